/*
 * Holds the treatment record of one visit inside a single DiagnosisInfoBean, reached through
 * getDiagnosisInfo. That one type mixes visit fields such as deptName, visitTime and the illness
 * and allergy records with stay fields such as inDeptName, bedNo, inTime and outTime. Nothing
 * requires either group to be present. Every value is a string returned unchanged, and only
 * deptName, visitNo and inDeptName can be set in code.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean;

/**
 * Treatment record of one visit (outpatient or inpatient).
 */
public class QBCZljlDataBean {
    /**
     * No setter, so this is null unless filled from outside; check it before reading any detail.
     */
    private DiagnosisInfoBean diagnosisInfo;

    public DiagnosisInfoBean getDiagnosisInfo() {
        return diagnosisInfo;
    }

    /**
     * The diagnosis and the record of the visit.
     */
    public static class DiagnosisInfoBean {
        /**
         * Read-only. The accessor keeps the underscore in its name, get_idCardNo, so code that
         * expects getIdCardNo will not find it.
         */
        private String _idCardNo;
        private String deptName;
        /**
         * Kept as a string, not a boolean, and nothing here interprets it, so any comparison is by
         * text.
         */
        private String firstFlag;
        private String visitTime;
        private String diagnoseName;
        private String mainDescribe;
        private String nowIllRecord;
        private String pastIllRecord;
        private String allergyHistory;
        /**
         * highPressure and lowPressure are separate strings that are never parsed as numbers. A
         * reading of 120 over 80 arrives as the two texts "120" and "80", so any range check or
         * arithmetic belongs to the caller.
         */
        private String highPressure;
        private String lowPressure;
        private String sickSynptom;
        private String sickDeal;
        private String visitNo;
        private String rateTypeName;
        /**
         * A string, not a number. Summing or formatting it needs parsing by the caller, and
         * parsing fails on empty or non-numeric text.
         */
        private String releaseCost;
        private String inDeptName;
        private String doctorStaffName;
        private String bedNo;
        private String inTime;
        private String outTime;

        public String get_idCardNo() {
            return _idCardNo;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getFirstFlag() {
            return firstFlag;
        }

        public String getVisitTime() {
            return visitTime;
        }

        public String getDiagnoseName() {
            return diagnoseName;
        }

        public String getMainDescribe() {
            return mainDescribe;
        }

        public String getNowIllRecord() {
            return nowIllRecord;
        }

        public String getPastIllRecord() {
            return pastIllRecord;
        }

        public String getAllergyHistory() {
            return allergyHistory;
        }

        public String getHighPressure() {
            return highPressure;
        }

        public String getLowPressure() {
            return lowPressure;
        }

        public String getSickSynptom() {
            return sickSynptom;
        }

        public String getSickDeal() {
            return sickDeal;
        }

        public String getVisitNo() {
            return visitNo;
        }

        public void setVisitNo(String visitNo) {
            this.visitNo = visitNo;
        }

        public String getRateTypeName() {
            return rateTypeName;
        }

        public String getReleaseCost() {
            return releaseCost;
        }

        public String getInDeptName() {
            return inDeptName;
        }

        public void setInDeptName(String inDeptName) {
            this.inDeptName = inDeptName;
        }

        public String getDoctorStaffName() {
            return doctorStaffName;
        }

        public String getBedNo() {
            return bedNo;
        }

        public String getInTime() {
            return inTime;
        }

        public String getOutTime() {
            return outTime;
        }

    }
}
