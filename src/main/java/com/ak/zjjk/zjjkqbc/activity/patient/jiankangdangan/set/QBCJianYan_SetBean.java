/*
 * Holds one page of lab records: count, pageIndex and pageSize describe the page, and list carries
 * its ListBean entries. Each ListBean is a flat record covering the people, times, diagnosis,
 * specimen and report text of one lab order, all Strings with plain accessors and no checks. The
 * page fields are ints that start at 0 and the list starts null. A caller reading an unset or
 * empty response must therefore handle a null list before iterating.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set;

import java.util.List;

public class QBCJianYan_SetBean {

    /**
     * count is stored apart from list, and nothing here ties it to list.size(), so a page can hold
     * fewer entries than count.
     */
    private int count;
    /**
     * pageIndex and pageSize are kept exactly as set, with no check for zero or negative values. A
     * caller that computes a page total as (count + pageSize - 1) / pageSize gets 3 for count 45
     * and pageSize 20. The same formula throws ArithmeticException when pageSize is 0.
     */
    private int pageIndex;
    private int pageSize;
    private List<ListBean> list;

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
     * Returns the stored list reference itself, not a copy, so adding or removing through it
     * changes this bean; it is null until setList is called.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the given list by reference, so later edits the caller makes to that list show
     * through here; null is accepted.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One lab record; being a static nested class, it can be created without an enclosing page
     * instance.
     */
    public static class ListBean {

        /**
         * Every field is a String that starts as null; the setters store whatever they get without
         * trimming, parsing or validation.
         */
        private String applyDept;
        private String applyOperator;
        /**
         * Times are kept as text, so ordering records by time needs the caller to parse them,
         * unless the format happens to sort correctly as plain strings.
         */
        private String applyTime;
        private String auditOperator;
        private String auditTime;
        /**
         * barcodeNo, hisBillNo, labBillNo and prescribeNo are separate identifiers; nothing here
         * links them or checks one against another.
         */
        private String barcodeNo;
        private String bedNo;
        private String bizExtResp;
        private String diagnoseCode;
        private String diagnoseName;
        private String displayType;
        private String hisBillNo;
        private String idCardNo;
        private String labBillNo;
        private String labDept;
        private String labName;
        private String labOperator;
        private String labTime;
        private String lisType;
        private String lisTypeName;
        private String orgCode;
        /**
         * patientAge is text, so any numeric use such as range checks needs parsing first, and
         * that parse fails on values carrying units or words.
         */
        private String patientAge;
        private String patientId;
        private String patientName;
        private String patientSex;
        private String prescribeNo;
        private String prescribePriority;
        private String remark;
        private String reportContent;
        private String reportOperator;
        /**
         * reportStatus is free text; this class defines no set of allowed values, so code
         * branching on it must compare with equals against the exact strings it expects.
         */
        private String reportStatus;
        private String reportTime;
        private String reportTitle;
        private String rnw;
        private String sourceExt;
        private String sourceExtSub;
        private String specimenAcceptOperator;
        private String specimenAcceptTime;
        private String specimenCollectOperator;
        private String specimenCollectTime;
        private String specimenTypeName;
        private String subOrgCode;
        private String visitDeptName;
        private String visitNo;
        private String visitType;

        public String getApplyDept() {
            return applyDept;
        }

        public void setApplyDept(String applyDept) {
            this.applyDept = applyDept;
        }

        public String getApplyOperator() {
            return applyOperator;
        }

        public void setApplyOperator(String applyOperator) {
            this.applyOperator = applyOperator;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public String getAuditOperator() {
            return auditOperator;
        }

        public void setAuditOperator(String auditOperator) {
            this.auditOperator = auditOperator;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public String getBarcodeNo() {
            return barcodeNo;
        }

        /**
         * Overwrites the barcode with any value, null included.
         */
        public void setBarcodeNo(String barcodeNo) {
            this.barcodeNo = barcodeNo;
        }

        public String getBedNo() {
            return bedNo;
        }

        public void setBedNo(String bedNo) {
            this.bedNo = bedNo;
        }

        public String getBizExtResp() {
            return bizExtResp;
        }

        public void setBizExtResp(String bizExtResp) {
            this.bizExtResp = bizExtResp;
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

        /**
         * displayType is stored and returned unchanged; nothing in this class branches on it.
         */
        public String getDisplayType() {
            return displayType;
        }

        public void setDisplayType(String displayType) {
            this.displayType = displayType;
        }

        public String getHisBillNo() {
            return hisBillNo;
        }

        public void setHisBillNo(String hisBillNo) {
            this.hisBillNo = hisBillNo;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public void setIdCardNo(String idCardNo) {
            this.idCardNo = idCardNo;
        }

        public String getLabBillNo() {
            return labBillNo;
        }

        public void setLabBillNo(String labBillNo) {
            this.labBillNo = labBillNo;
        }

        public String getLabDept() {
            return labDept;
        }

        public void setLabDept(String labDept) {
            this.labDept = labDept;
        }

        public String getLabName() {
            return labName;
        }

        public void setLabName(String labName) {
            this.labName = labName;
        }

        public String getLabOperator() {
            return labOperator;
        }

        public void setLabOperator(String labOperator) {
            this.labOperator = labOperator;
        }

        public String getLabTime() {
            return labTime;
        }

        public void setLabTime(String labTime) {
            this.labTime = labTime;
        }

        /**
         * lisType and lisTypeName are stored independently, so a code can be present without its
         * name or the reverse.
         */
        public String getLisType() {
            return lisType;
        }

        public void setLisType(String lisType) {
            this.lisType = lisType;
        }

        public String getLisTypeName() {
            return lisTypeName;
        }

        public void setLisTypeName(String lisTypeName) {
            this.lisTypeName = lisTypeName;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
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

        public String getPatientSex() {
            return patientSex;
        }

        public void setPatientSex(String patientSex) {
            this.patientSex = patientSex;
        }

        public String getPrescribeNo() {
            return prescribeNo;
        }

        public void setPrescribeNo(String prescribeNo) {
            this.prescribeNo = prescribeNo;
        }

        public String getPrescribePriority() {
            return prescribePriority;
        }

        public void setPrescribePriority(String prescribePriority) {
            this.prescribePriority = prescribePriority;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getReportContent() {
            return reportContent;
        }

        public void setReportContent(String reportContent) {
            this.reportContent = reportContent;
        }

        public String getReportOperator() {
            return reportOperator;
        }

        public void setReportOperator(String reportOperator) {
            this.reportOperator = reportOperator;
        }

        /**
         * Returns the status String as stored; comparing it with == instead of equals tests
         * identity, not text.
         */
        public String getReportStatus() {
            return reportStatus;
        }

        public void setReportStatus(String reportStatus) {
            this.reportStatus = reportStatus;
        }

        /**
         * Returns the report time as stored text, or null if it was never set.
         */
        public String getReportTime() {
            return reportTime;
        }

        public void setReportTime(String reportTime) {
            this.reportTime = reportTime;
        }

        public String getReportTitle() {
            return reportTitle;
        }

        public void setReportTitle(String reportTitle) {
            this.reportTitle = reportTitle;
        }

        public String getRnw() {
            return rnw;
        }

        public void setRnw(String rnw) {
            this.rnw = rnw;
        }

        public String getSourceExt() {
            return sourceExt;
        }

        public void setSourceExt(String sourceExt) {
            this.sourceExt = sourceExt;
        }

        public String getSourceExtSub() {
            return sourceExtSub;
        }

        public void setSourceExtSub(String sourceExtSub) {
            this.sourceExtSub = sourceExtSub;
        }

        public String getSpecimenAcceptOperator() {
            return specimenAcceptOperator;
        }

        public void setSpecimenAcceptOperator(String specimenAcceptOperator) {
            this.specimenAcceptOperator = specimenAcceptOperator;
        }

        public String getSpecimenAcceptTime() {
            return specimenAcceptTime;
        }

        public void setSpecimenAcceptTime(String specimenAcceptTime) {
            this.specimenAcceptTime = specimenAcceptTime;
        }

        public String getSpecimenCollectOperator() {
            return specimenCollectOperator;
        }

        public void setSpecimenCollectOperator(String specimenCollectOperator) {
            this.specimenCollectOperator = specimenCollectOperator;
        }

        public String getSpecimenCollectTime() {
            return specimenCollectTime;
        }

        public void setSpecimenCollectTime(String specimenCollectTime) {
            this.specimenCollectTime = specimenCollectTime;
        }

        public String getSpecimenTypeName() {
            return specimenTypeName;
        }

        public void setSpecimenTypeName(String specimenTypeName) {
            this.specimenTypeName = specimenTypeName;
        }

        public String getSubOrgCode() {
            return subOrgCode;
        }

        public void setSubOrgCode(String subOrgCode) {
            this.subOrgCode = subOrgCode;
        }

        public String getVisitDeptName() {
            return visitDeptName;
        }

        public void setVisitDeptName(String visitDeptName) {
            this.visitDeptName = visitDeptName;
        }

        public String getVisitNo() {
            return visitNo;
        }

        public void setVisitNo(String visitNo) {
            this.visitNo = visitNo;
        }

        /**
         * visitType is free text here, matching the String visitType taken by QBCJyanChaSETBody
         * and QBCJyanYanSETBody.
         */
        public String getVisitType() {
            return visitType;
        }

        public void setVisitType(String visitType) {
            this.visitType = visitType;
        }
    }
}
