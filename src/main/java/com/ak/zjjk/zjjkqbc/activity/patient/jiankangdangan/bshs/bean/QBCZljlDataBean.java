package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean;

/**
 * Treatment record of one visit (outpatient or inpatient).
 */
public class QBCZljlDataBean {
    private DiagnosisInfoBean diagnosisInfo;

    public DiagnosisInfoBean getDiagnosisInfo() {
        return diagnosisInfo;
    }

    public void setDiagnosisInfo(DiagnosisInfoBean diagnosisInfo) {
        this.diagnosisInfo = diagnosisInfo;
    }

    /**
     * The diagnosis and the record of the visit.
     */
    public static class DiagnosisInfoBean {
        private String _idCardNo;
        private String deptName;
        private String firstFlag;
        private String visitTime;
        private String diagnoseName;
        private String mainDescribe;
        private String nowIllRecord;
        private String pastIllRecord;
        private String allergyHistory;
        private String highPressure;
        private String lowPressure;
        private String sickSynptom;
        private String sickDeal;
        private String visitNo;
        private String rateTypeName;
        private String releaseCost;
        private String inDeptName;
        private String doctorStaffName;
        private String bedNo;
        private String inTime;
        private String outTime;

        public String get_idCardNo() {
            return _idCardNo;
        }

        public void set_idCardNo(String _idCardNo) {
            this._idCardNo = _idCardNo;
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

        public void setFirstFlag(String firstFlag) {
            this.firstFlag = firstFlag;
        }

        public String getVisitTime() {
            return visitTime;
        }

        public void setVisitTime(String visitTime) {
            this.visitTime = visitTime;
        }

        public String getDiagnoseName() {
            return diagnoseName;
        }

        public void setDiagnoseName(String diagnoseName) {
            this.diagnoseName = diagnoseName;
        }

        public String getMainDescribe() {
            return mainDescribe;
        }

        public void setMainDescribe(String mainDescribe) {
            this.mainDescribe = mainDescribe;
        }

        public String getNowIllRecord() {
            return nowIllRecord;
        }

        public void setNowIllRecord(String nowIllRecord) {
            this.nowIllRecord = nowIllRecord;
        }

        public String getPastIllRecord() {
            return pastIllRecord;
        }

        public void setPastIllRecord(String pastIllRecord) {
            this.pastIllRecord = pastIllRecord;
        }

        public String getAllergyHistory() {
            return allergyHistory;
        }

        public void setAllergyHistory(String allergyHistory) {
            this.allergyHistory = allergyHistory;
        }

        public String getHighPressure() {
            return highPressure;
        }

        public void setHighPressure(String highPressure) {
            this.highPressure = highPressure;
        }

        public String getLowPressure() {
            return lowPressure;
        }

        public void setLowPressure(String lowPressure) {
            this.lowPressure = lowPressure;
        }

        public String getSickSynptom() {
            return sickSynptom;
        }

        public void setSickSynptom(String sickSynptom) {
            this.sickSynptom = sickSynptom;
        }

        public String getSickDeal() {
            return sickDeal;
        }

        public void setSickDeal(String sickDeal) {
            this.sickDeal = sickDeal;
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

        public void setRateTypeName(String rateTypeName) {
            this.rateTypeName = rateTypeName;
        }

        public String getReleaseCost() {
            return releaseCost;
        }

        public void setReleaseCost(String releaseCost) {
            this.releaseCost = releaseCost;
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

        public void setDoctorStaffName(String doctorStaffName) {
            this.doctorStaffName = doctorStaffName;
        }

        public String getBedNo() {
            return bedNo;
        }

        public void setBedNo(String bedNo) {
            this.bedNo = bedNo;
        }

        public String getInTime() {
            return inTime;
        }

        public void setInTime(String inTime) {
            this.inTime = inTime;
        }

        public String getOutTime() {
            return outTime;
        }

        public void setOutTime(String outTime) {
            this.outTime = outTime;
        }

    }
}
