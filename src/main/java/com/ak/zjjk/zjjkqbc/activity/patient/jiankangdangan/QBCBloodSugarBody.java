/*
 * Carries a blood sugar value with its period and time as three public, unchecked strings.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan;

public class QBCBloodSugarBody {
    public String bloodSugar;
    public String monitorPeriod;
    public String monitorTime;
}
