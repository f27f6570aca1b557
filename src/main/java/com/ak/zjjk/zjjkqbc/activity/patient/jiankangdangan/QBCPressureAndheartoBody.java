/*
 * Holds lowVoltage, highVoltage and monitorTime as strings. The fields are public, and each
 * accessor only reads or writes its field. Direct field access and the accessors therefore behave
 * the same.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan;

public class QBCPressureAndheartoBody {

    public String lowVoltage;
    public String highVoltage;
    public String monitorTime;

    public String getLowVoltage() {
        return lowVoltage;
    }

    public void setLowVoltage(String lowVoltage) {
        this.lowVoltage = lowVoltage;
    }

    public String getHighVoltage() {
        return highVoltage;
    }

    public void setHighVoltage(String highVoltage) {
        this.highVoltage = highVoltage;
    }

    public String getMonitorTime() {
        return monitorTime;
    }

    public void setMonitorTime(String monitorTime) {
        this.monitorTime = monitorTime;
    }
}
