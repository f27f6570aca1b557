/*
 * Holds one page of records as plain data: count, pageIndex and pageSize describe the page, and
 * list carries one ListBean per record. Every member is a private field with a getter and setter
 * that store and return the value unchanged, with no validation, parsing or copying. The int
 * fields start at 0 and list starts null until a setter or a reflection-based JSON binder such as
 * Gson fills them. ListBean keeps every value it holds as a String, including numbers, times and
 * codes, so callers that compute with them parse first.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set;

import java.util.List;

/**
 * Outer bean for a page of results; it has no constructor of its own, so the implicit no-argument
 * one is what a JSON binder uses to create it before filling the fields.
 */
public class QBCMenZhen_SetBean {

    /**
     * Read as a total across pages, as the activity in this package does with the count of its own
     * result beans, it gives a page total of ceil(count / pageSize): count 25 with pageSize 10 is
     * 2.5, rounded up to 3.
     */
    private int count;
    /**
     * Stored exactly as given; nothing here checks that pageIndex starts at 1 or that it stays
     * within the page total derived from count.
     */
    private int pageIndex;
    /**
     * Starts at 0 like the other ints, so a caller dividing count by pageSize must check that
     * pageSize has been set to a positive value first.
     */
    private int pageSize;
    /**
     * Stays null if never set, and Gson leaves it null when the JSON omits it, so a loop over
     * getList() needs a null check before calling size().
     */
    private List<ListBean> list;

    /**
     * Returns 0 when no count was set, which makes the derived page total 0 as well.
     */
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or clearing the result changes this
     * bean.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list reference; later changes the caller makes to that list show through
     * getList().
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so a ListBean holds no reference to an enclosing bean and can be
     * created and bound on its own; each instance is one entry of list.
     */
    public static class ListBean {

        /**
         * Kept as text under this name; like every field here it starts null and is returned
         * exactly as set.
         */
        private String avoirdupois;
        private String balanceState;
        /**
         * Cost is text, not a number: summing or ordering needs parsing first, and the caller must
         * handle null or non-numeric text.
         */
        private String cost;
        /**
         * Code-and-name pairs such as deptCode and deptName are independent fields; setting one
         * never updates the other, so a caller changing a code must set the matching name too if
         * both are shown.
         */
        private String deptCode;
        private String deptName;
        private String diagnoseCode;
        private String diagnoseName;
        /**
         * The three sub-code fields pair with the three sub-name fields by their suffixes I, Ii
         * and Iii; each one is null until set and is read on its own.
         */
        private String diagnoseSubCodeI;
        private String diagnoseSubCodeIi;
        private String diagnoseSubCodeIii;
        private String diagnoseSubNameI;
        private String diagnoseSubNameIi;
        private String diagnoseSubNameIii;
        /**
         * Kept as raw text; the values it may hold are not checked here, so compare it with equals
         * rather than parsing it.
         */
        private String firstFlag;
        /**
         * The two pressure fields are separate text values; nothing enforces that either is
         * numeric or that one exceeds the other.
         */
        private String highPressure;
        private String icCardNo;
        /**
         * idCardNo and icCardNo are distinct fields despite similar names; the setter for one
         * never touches the other.
         */
        private String idCardNo;
        private String lowPressure;
        private String mainDescribe;
        /**
         * The time fields are text, not dates: no format is enforced and validStartTime is not
         * checked to fall before validEndTime, so any comparison needs parsing first.
         */
        private String modifyTime;
        private String nowIllRecord;
        private String orgCode;
        private String pastIllRecord;
        /**
         * Age is text, so as strings "10" sorts before "9"; parse it before ordering or comparing
         * ages.
         */
        private String patientAge;
        private String patientId;
        private String patientName;
        /**
         * Follows the same code-and-name pattern as the rate type and register type pairs below,
         * with no link kept between the two halves.
         */
        private String patientSexCode;
        private String patientSexName;
        private String rateTypeCode;
        private String rateTypeName;
        private String registerTypeCode;
        private String registerTypeName;
        private String sickDeal;
        private String sickSynptom;
        private String subOrgCode;
        private String validEndTime;
        private String validStartTime;
        /**
         * A string of the same name is what the detail activity in this package receives as its
         * visitNo intent extra and sends with its requests.
         */
        private String visitNo;
        private String visitStaffName;
        private String visitStaffNo;
        private String visitStatusName;
        private String visitTime;

        /**
         * Each accessor below returns or assigns its field directly, so a getter returns null for
         * any field that neither a setter nor the parser filled.
         */
        public String getAvoirdupois() {
            return avoirdupois;
        }

        public void setAvoirdupois(String avoirdupois) {
            this.avoirdupois = avoirdupois;
        }

        public String getBalanceState() {
            return balanceState;
        }

        public void setBalanceState(String balanceState) {
            this.balanceState = balanceState;
        }

        public String getCost() {
            return cost;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public String getDeptCode() {
            return deptCode;
        }

        public void setDeptCode(String deptCode) {
            this.deptCode = deptCode;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getDiagnoseCode() {
            return diagnoseCode;
        }

        public void setDiagnoseCode(String diagnoseCode) {
            this.diagnoseCode = diagnoseCode;
        }

        public String getDiagnoseName() {
            return diagnoseName;
        }

        public void setDiagnoseName(String diagnoseName) {
            this.diagnoseName = diagnoseName;
        }

        public String getDiagnoseSubCodeI() {
            return diagnoseSubCodeI;
        }

        public void setDiagnoseSubCodeI(String diagnoseSubCodeI) {
            this.diagnoseSubCodeI = diagnoseSubCodeI;
        }

        public String getDiagnoseSubCodeIi() {
            return diagnoseSubCodeIi;
        }

        public void setDiagnoseSubCodeIi(String diagnoseSubCodeIi) {
            this.diagnoseSubCodeIi = diagnoseSubCodeIi;
        }

        public String getDiagnoseSubCodeIii() {
            return diagnoseSubCodeIii;
        }

        public void setDiagnoseSubCodeIii(String diagnoseSubCodeIii) {
            this.diagnoseSubCodeIii = diagnoseSubCodeIii;
        }

        public String getDiagnoseSubNameI() {
            return diagnoseSubNameI;
        }

        public void setDiagnoseSubNameI(String diagnoseSubNameI) {
            this.diagnoseSubNameI = diagnoseSubNameI;
        }

        public String getDiagnoseSubNameIi() {
            return diagnoseSubNameIi;
        }

        public void setDiagnoseSubNameIi(String diagnoseSubNameIi) {
            this.diagnoseSubNameIi = diagnoseSubNameIi;
        }

        public String getDiagnoseSubNameIii() {
            return diagnoseSubNameIii;
        }

        public void setDiagnoseSubNameIii(String diagnoseSubNameIii) {
            this.diagnoseSubNameIii = diagnoseSubNameIii;
        }

        public String getFirstFlag() {
            return firstFlag;
        }

        public void setFirstFlag(String firstFlag) {
            this.firstFlag = firstFlag;
        }

        public String getHighPressure() {
            return highPressure;
        }

        public void setHighPressure(String highPressure) {
            this.highPressure = highPressure;
        }

        public String getIcCardNo() {
            return icCardNo;
        }

        public void setIcCardNo(String icCardNo) {
            this.icCardNo = icCardNo;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public void setIdCardNo(String idCardNo) {
            this.idCardNo = idCardNo;
        }

        public String getLowPressure() {
            return lowPressure;
        }

        public void setLowPressure(String lowPressure) {
            this.lowPressure = lowPressure;
        }

        public String getMainDescribe() {
            return mainDescribe;
        }

        public void setMainDescribe(String mainDescribe) {
            this.mainDescribe = mainDescribe;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public String getNowIllRecord() {
            return nowIllRecord;
        }

        public void setNowIllRecord(String nowIllRecord) {
            this.nowIllRecord = nowIllRecord;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public String getPastIllRecord() {
            return pastIllRecord;
        }

        public void setPastIllRecord(String pastIllRecord) {
            this.pastIllRecord = pastIllRecord;
        }

        public String getPatientAge() {
            return patientAge;
        }

        public void setPatientAge(String patientAge) {
            this.patientAge = patientAge;
        }

        public String getPatientId() {
            return patientId;
        }

        public void setPatientId(String patientId) {
            this.patientId = patientId;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getPatientSexCode() {
            return patientSexCode;
        }

        public void setPatientSexCode(String patientSexCode) {
            this.patientSexCode = patientSexCode;
        }

        public String getPatientSexName() {
            return patientSexName;
        }

        public void setPatientSexName(String patientSexName) {
            this.patientSexName = patientSexName;
        }

        public String getRateTypeCode() {
            return rateTypeCode;
        }

        public void setRateTypeCode(String rateTypeCode) {
            this.rateTypeCode = rateTypeCode;
        }

        public String getRateTypeName() {
            return rateTypeName;
        }

        public void setRateTypeName(String rateTypeName) {
            this.rateTypeName = rateTypeName;
        }

        public String getRegisterTypeCode() {
            return registerTypeCode;
        }

        public void setRegisterTypeCode(String registerTypeCode) {
            this.registerTypeCode = registerTypeCode;
        }

        public String getRegisterTypeName() {
            return registerTypeName;
        }

        public void setRegisterTypeName(String registerTypeName) {
            this.registerTypeName = registerTypeName;
        }

        public String getSickDeal() {
            return sickDeal;
        }

        public void setSickDeal(String sickDeal) {
            this.sickDeal = sickDeal;
        }

        public String getSickSynptom() {
            return sickSynptom;
        }

        public void setSickSynptom(String sickSynptom) {
            this.sickSynptom = sickSynptom;
        }

        public String getSubOrgCode() {
            return subOrgCode;
        }

        public void setSubOrgCode(String subOrgCode) {
            this.subOrgCode = subOrgCode;
        }

        public String getValidEndTime() {
            return validEndTime;
        }

        public void setValidEndTime(String validEndTime) {
            this.validEndTime = validEndTime;
        }

        public String getValidStartTime() {
            return validStartTime;
        }

        public void setValidStartTime(String validStartTime) {
            this.validStartTime = validStartTime;
        }

        public String getVisitNo() {
            return visitNo;
        }

        public void setVisitNo(String visitNo) {
            this.visitNo = visitNo;
        }

        public String getVisitStaffName() {
            return visitStaffName;
        }

        public void setVisitStaffName(String visitStaffName) {
            this.visitStaffName = visitStaffName;
        }

        public String getVisitStaffNo() {
            return visitStaffNo;
        }

        public void setVisitStaffNo(String visitStaffNo) {
            this.visitStaffNo = visitStaffNo;
        }

        public String getVisitStatusName() {
            return visitStatusName;
        }

        public void setVisitStatusName(String visitStatusName) {
            this.visitStatusName = visitStatusName;
        }

        public String getVisitTime() {
            return visitTime;
        }

        /**
         * Last setter of ListBean; the class defines no equals, hashCode or toString, so two
         * records with equal fields are still different objects in sets or maps.
         */
        public void setVisitTime(String visitTime) {
            this.visitTime = visitTime;
        }
    }
}
