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
    private List<StatueRespListBean> statueRespList;

    public String getMonitorTime() {
        return monitorTime;
    }

    public void setMonitorTime(String monitorTime) {
        this.monitorTime = monitorTime;
    }

    public String getBloodSugar() {
        return bloodSugar;
    }

    public void setBloodSugar(String bloodSugar) {
        this.bloodSugar = bloodSugar;
    }

    public String getHighVoltage() {
        return highVoltage;
    }

    public void setHighVoltage(String highVoltage) {
        this.highVoltage = highVoltage;
    }

    public String getLowVoltage() {
        return lowVoltage;
    }

    public void setLowVoltage(String lowVoltage) {
        this.lowVoltage = lowVoltage;
    }

    public String getSourceTypeName() {
        return sourceTypeName;
    }

    public void setSourceTypeName(String sourceTypeName) {
        this.sourceTypeName = sourceTypeName;
    }

    public List<StatueRespListBean> getStatueRespList() {
        return statueRespList;
    }

    public void setStatueRespList(List<StatueRespListBean> statueRespList) {
        this.statueRespList = statueRespList;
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

        public void setStatue(String statue) {
            this.statue = statue;
        }

        public String getStatueName() {
            return statueName;
        }

        public void setStatueName(String statueName) {
            this.statueName = statueName;
        }

        public String getSugarName() {
            return sugarName;
        }

        public void setSugarName(String sugarName) {
            this.sugarName = sugarName;
        }

    }
}
