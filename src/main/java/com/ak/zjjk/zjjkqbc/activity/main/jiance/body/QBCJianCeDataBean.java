/*
 * Holds one abnormal monitoring record: the blood-pressure and blood-sugar readings, the visit
 * status, the intervention name, type and content, and a list of status entries. All values are
 * strings with getters only, so parsing alone fills them, and any field missing from the reply
 * stays null.
 */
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

    public String getCardNo() {
        return cardNo;
    }

    public String getMonitorTime() {
        return monitorTime;
    }

    public String getHighVoltage() {
        return highVoltage;
    }

    public String getLowVoltage() {
        return lowVoltage;
    }

    public String getBloodSugar() {
        return bloodSugar;
    }

    public List<StatueRespListBean> getStatueRespList() {
        return statueRespList;
    }

    public String getVisitStatus() {
        return visitStatus;
    }

    public String getInterveneName() {
        return interveneName;
    }

    public String getInterveneType() {
        return interveneType;
    }

    public String getInterveneContent() {
        return interveneContent;
    }

    /**
     * Each entry wraps a single statue string, so one record can carry several statuses.
     */
    public static class StatueRespListBean {
        private String statue;

        public String getStatue() {
            return statue;
        }
    }
}
