/*
 * Carries one page of collaboration requests: an int count and a list of summaries. Each summary
 * names the applying and accepting doctors and organisations, the patient and the source number,
 * with cancellation details, dates and a status, all as strings. isTop is the only public field
 * and the only one that is not a string.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat;

import java.io.Serializable;
import java.util.List;

/**
 * A page of collaboration requests; isTop marks a request pinned to the top of the list.
 */
public class QBCcoopDiagnosisReclistBean implements Serializable {
    /**
     * Starts at 0 and is set on its own, so it need not equal list.size(); paging code that
     * compares the two must read both.
     */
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

    public static class ListBean implements Serializable {
        private String acceptDoctorName;
        private String acceptOrgName;
        private String acceptUid;
        private String applyDoctorName;
        private String applyOrgName;
        private String applyUid;
        /**
         * The three cancel fields have getters only and stay null when never filled.
         */
        private String cancelBy;
        private String cancelReason;
        private String cancelTime;
        /**
         * Read through a getter only and held as a string, so compare it with equals.
         */
        private String complianceFlag;
        /**
         * endTime, orderEndDate and serveEndDate are three separate strings; none is derived from
         * another here, and only endTime has a setter.
         */
        private String endTime;
        private String id;
        private String orderEndDate;
        private String patientAge;
        private String patientGender;
        private String patientName;
        private String recipeMasterId;
        private String serveEndDate;
        private String sourceNum;
        private String status;
        /**
         * Public and false by default, so any holder can mark or unmark the row directly; nothing
         * in this class orders rows by it.
         */
        public boolean isTop;

        public String getAcceptDoctorName() {
            return acceptDoctorName;
        }

        public String getAcceptOrgName() {
            return acceptOrgName;
        }

        public String getAcceptUid() {
            return acceptUid;
        }

        public String getApplyDoctorName() {
            return applyDoctorName;
        }

        public String getApplyOrgName() {
            return applyOrgName;
        }

        public String getApplyUid() {
            return applyUid;
        }

        public void setApplyUid(String applyUid) {
            this.applyUid = applyUid;
        }

        public String getCancelBy() {
            return cancelBy;
        }

        public String getCancelReason() {
            return cancelReason;
        }

        public String getCancelTime() {
            return cancelTime;
        }

        public String getComplianceFlag() {
            return complianceFlag;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderEndDate() {
            return orderEndDate;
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

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getRecipeMasterId() {
            return recipeMasterId;
        }

        public String getServeEndDate() {
            return serveEndDate;
        }

        public String getSourceNum() {
            return sourceNum;
        }

        public void setSourceNum(String sourceNum) {
            this.sourceNum = sourceNum;
        }

        public String getStatus() {
            return status;
        }

        /**
         * With this setter, a row's state can be changed in place without replacing the list item.
         */
        public void setStatus(String status) {
            this.status = status;
        }
    }
}
