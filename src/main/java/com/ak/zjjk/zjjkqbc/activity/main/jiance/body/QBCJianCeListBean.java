/*
 * Holds one page of abnormal monitoring records: count is the total across all pages, and list
 * holds this page. Each row carries the patient's identity and contact, the reading summary in
 * content, the monitoring time and a status name, all as strings. sourceId also appears in
 * QBCJianCeDataBean, the detail bean.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiance.body;

import java.util.List;

/**
 * 监测中心异常记录列表（分页）
 */
public class QBCJianCeListBean {
    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String id;
        private String sourceId;
        private String archiveId;
        private String idCardNo;
        private String mobile;
        /**
         * _mobile is a separate field from mobile and has a getter only; this class does not keep
         * the two in step.
         */
        private String _mobile;
        private String patientName;
        private String patientGender;
        private String patientAge;
        /**
         * sourceType, monitorTime and statueName have getters only, so they are set solely by
         * parsing.
         */
        private String sourceType;
        private String content;
        private String monitorTime;
        private String statueName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSourceId() {
            return sourceId;
        }

        public String getArchiveId() {
            return archiveId;
        }

        public void setArchiveId(String archiveId) {
            this.archiveId = archiveId;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public void setIdCardNo(String idCardNo) {
            this.idCardNo = idCardNo;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String get_mobile() {
            return _mobile;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getPatientGender() {
            return patientGender;
        }

        public void setPatientGender(String patientGender) {
            this.patientGender = patientGender;
        }

        public String getPatientAge() {
            return patientAge;
        }

        public void setPatientAge(String patientAge) {
            this.patientAge = patientAge;
        }

        public String getSourceType() {
            return sourceType;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getMonitorTime() {
            return monitorTime;
        }

        public String getStatueName() {
            return statueName;
        }
    }
}
