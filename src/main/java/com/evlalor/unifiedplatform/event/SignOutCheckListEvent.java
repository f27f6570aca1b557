/*
 * Carries one string, jsonParams, which this class stores without parsing it.
 */
package com.evlalor.unifiedplatform.event;

//签出，跳转到使用登记报表记录画面
public class SignOutCheckListEvent {
    public String jsonParams;

    public SignOutCheckListEvent(String jsonParams) {
        this.jsonParams = jsonParams;
    }
}
