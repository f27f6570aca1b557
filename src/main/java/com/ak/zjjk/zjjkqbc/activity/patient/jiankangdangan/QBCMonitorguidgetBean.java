/*
 * One measurement with its time, sugar value, high and low pressure values and source name, all
 * strings and all getter-only. statueRespList can hold several statuses, told apart by statue.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan;

import java.util.List;

/**
 * One blood sugar or blood pressure measurement of a patient, with the status names the server
 * gave it.
 */
public class QBCMonitorguidgetBean {
    private String monitorTime;
    private String bloodSugar;
    private String highVoltage;
    private String lowVoltage;
    private String sourceTypeName;
    /**
     * May be null, since nothing in this class sets it.
     */
    private List<StatueRespListBean> statueRespList;

    public String getMonitorTime() {
        return monitorTime;
    }

    public String getBloodSugar() {
        return bloodSugar;
    }

    public String getHighVoltage() {
        return highVoltage;
    }

    public String getLowVoltage() {
        return lowVoltage;
    }

    public String getSourceTypeName() {
        return sourceTypeName;
    }

    public List<StatueRespListBean> getStatueRespList() {
        return statueRespList;
    }

    /**
     * One status of the measurement: statue is "sugar" or "pressure", statueName its text and
     * sugarName the time of day of a sugar value.
     */
    public static class StatueRespListBean {
        private String statue;
        private String statueName;
        private String sugarName;

        public String getStatue() {
            return statue;
        }

        public String getStatueName() {
            return statueName;
        }

        public String getSugarName() {
            return sugarName;
        }

    }
}
