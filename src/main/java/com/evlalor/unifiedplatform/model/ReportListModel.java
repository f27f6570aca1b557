/*
 * Holds one entry of the report-interpretation list: the record's id, status codes and time
 * strings, plus a nested InquiryInfoBean with the patient's display details. Every value is kept
 * exactly as set, with no parsing or checks. Status codes and times stay strings, so callers
 * compare and format them themselves. An entry with no inquiry info returns null from
 * getInquiryInfo.
 */
package com.evlalor.unifiedplatform.model;

/**
 * 报告解读列表条目
 */
public class ReportListModel {
    private String id;//解读记录id
    private String status;//状态 1已解读
    /**
     * Kept as a String, so the codes must be compared as text ("0" to "3"); an unset value is
     * null, not "0".
     */
    private String patientManageStatus;//管理状态 0 已管理 1未管理 2已邀请, 3已拒绝
    private String createTime;//创建时间
    private String triageTime;//分诊时间
    private String explainTime;//解读时间
    /**
     * Stays null until setInquiryInfo is called, so code reading the patient fields must check it
     * first.
     */
    private InquiryInfoBean inquiryInfo;//问诊信息

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPatientManageStatus() {
        return patientManageStatus;
    }

    public void setPatientManageStatus(String patientManageStatus) {
        this.patientManageStatus = patientManageStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTriageTime() {
        return triageTime;
    }

    public void setTriageTime(String triageTime) {
        this.triageTime = triageTime;
    }

    public String getExplainTime() {
        return explainTime;
    }

    public void setExplainTime(String explainTime) {
        this.explainTime = explainTime;
    }

    public InquiryInfoBean getInquiryInfo() {
        return inquiryInfo;
    }

    public void setInquiryInfo(InquiryInfoBean inquiryInfo) {
        this.inquiryInfo = inquiryInfo;
    }

    /**
     * 问诊的患者信息
     */
    public static class InquiryInfoBean {
        private String patientName;//患者姓名
        private String patientAge;//患者年龄
        /**
         * Gender is a String here, so the codes are the text "1" and "2"; InquiryBean keeps the
         * same codes as an int.
         */
        private String patientGender;//患者性别 1男 2女
        private String patientPhoto;//患者头像

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getPatientAge() {
            return patientAge;
        }

        public void setPatientAge(String patientAge) {
            this.patientAge = patientAge;
        }

        public String getPatientGender() {
            return patientGender;
        }

        public void setPatientGender(String patientGender) {
            this.patientGender = patientGender;
        }

        public String getPatientPhoto() {
            return patientPhoto;
        }

        public void setPatientPhoto(String patientPhoto) {
            this.patientPhoto = patientPhoto;
        }

    }

}
