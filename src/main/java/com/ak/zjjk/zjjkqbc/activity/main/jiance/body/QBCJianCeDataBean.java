package com.ak.zjjk.zjjkqbc.activity.main.jiance.body;

import java.util.List;

/**
 * 一条异常监测记录的详情及干预情况
 */
public class QBCJianCeDataBean {
    private String sourceId;
    private String cardNo;
    private String monitorTime;
    private String highVoltage;
    private String lowVoltage;
    private String bloodSugar;
    private List<StatueRespListBean> statueRespList;
    private String visitStatus;
    private String interveneName;
    private String interveneType;
    private String interveneContent;

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getMonitorTime() {
        return monitorTime;
    }

    public void setMonitorTime(String monitorTime) {
        this.monitorTime = monitorTime;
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

    public String getBloodSugar() {
        return bloodSugar;
    }

    public void setBloodSugar(String bloodSugar) {
        this.bloodSugar = bloodSugar;
    }

    public List<StatueRespListBean> getStatueRespList() {
        return statueRespList;
    }

    public void setStatueRespList(List<StatueRespListBean> statueRespList) {
        this.statueRespList = statueRespList;
    }

    public String getVisitStatus() {
        return visitStatus;
    }

    public void setVisitStatus(String visitStatus) {
        this.visitStatus = visitStatus;
    }

    public String getInterveneName() {
        return interveneName;
    }

    public void setInterveneName(String interveneName) {
        this.interveneName = interveneName;
    }

    public String getInterveneType() {
        return interveneType;
    }

    public void setInterveneType(String interveneType) {
        this.interveneType = interveneType;
    }

    public String getInterveneContent() {
        return interveneContent;
    }

    public void setInterveneContent(String interveneContent) {
        this.interveneContent = interveneContent;
    }

    public static class StatueRespListBean {
        private String statue;

        public String getStatue() {
            return statue;
        }

        public void setStatue(String statue) {
            this.statue = statue;
        }
    }
}
