/*
 * Holds one onlineFlag string, which can be read but not set here.
 */
package com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.body;

/**
 * 医生云诊室的在线状态
 */
public class QBCYzsZtBean {
    private String onlineFlag;

    public String getOnlineFlag() {
        return onlineFlag;
    }
}
