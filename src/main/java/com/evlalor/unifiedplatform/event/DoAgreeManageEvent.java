/*
 * Wraps a single agree-or-not answer for whoever receives it.
 */
package com.evlalor.unifiedplatform.event;

//执行同意管理事件
public class DoAgreeManageEvent {
    /**
     * The field is boxed, but the constructor takes a primitive, so it starts non-null.
     */
    public Boolean isAgreeManage; // 是否同意管理

    public DoAgreeManageEvent(boolean isAgreeManage) {
        this.isAgreeManage = isAgreeManage;
    }
}
