/*
 * Holds one managed service with its id, code and three string flags.
 */
package com.ak.zjjk.zjjkqbc.activity.studio;

import java.io.Serializable;

/**
 * One service of the doctor in service management, with its switches.
 */
public class QBCFtglBean implements Serializable {
    /**
     * automaticContinuationFlag and workScheduleFlag have getters only; enabledFlag can also be
     * set.
     */
    private String automaticContinuationFlag;
    /**
     * Flags are strings, so they are compared as text rather than as booleans.
     */
    private String enabledFlag;
    private String id;
    private String serviceCode;
    private String workScheduleFlag;

    public String getAutomaticContinuationFlag() {
        return automaticContinuationFlag;
    }

    public String getEnabledFlag() {
        return enabledFlag;
    }

    public void setEnabledFlag(String enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public String getWorkScheduleFlag() {
        return workScheduleFlag;
    }
}
