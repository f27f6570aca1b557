/*
 * Holds a single renewType string that has a getter and no setter.
 */
package com.ak.zjjk.zjjkqbc.activity.main.xvyue;

/**
 * 续约方式配置
 */
public class QBCGeXuyueTypeBean {
    private String renewType;

    public String getRenewType() {
        return renewType;
    }
}
