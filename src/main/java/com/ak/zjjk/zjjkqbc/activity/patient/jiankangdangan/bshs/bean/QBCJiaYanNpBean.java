/*
 * Holds one page of lab report results as plain getter/setter beans: the outer object carries
 * paging numbers and a list of ListBean reports, each report carries identity, visit, specimen,
 * lab and audit fields as strings, and SourceExtSubBean models one result item with its value,
 * flag and reference range. Nothing here parses or validates, and every field is stored exactly as
 * set, so null or malformed values pass straight through to callers. QBCJianYanMinXiData_NPAdapter
 * renders SourceExtSubBean items and colors rows by their itemResultFlag, while
 * ListBean.sourceExtSub stays an untyped Object that a caller must turn into such items before
 * they can be shown.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean;

import java.util.List;

/**
 * Mutable response bean; no constructor is declared, so the default one leaves count, pageSize and
 * pageIndex at 0 and list at null until setters run.
 */
public class QBCJiaYanNpBean {

    /**
     * Stored separately from list, so nothing keeps it equal to list.size(); a count of 0 with a
     * non-empty list, or the reverse, is accepted.
     */
    private int count;
    /**
     * Not checked against the list length; a page may hold fewer or more entries than this number
     * and no error arises.
     */
    private int pageSize;
    /**
     * No base or range is enforced here: 0, 1 or a negative index is kept as given.
     */
    private int pageIndex;
    /**
     * Null until set, so callers that iterate it need a null check when the response left it out.
     */
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    /**
     * Returns the stored reference, not a copy, so adding or removing entries through it changes
     * this bean's list.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list object itself: later changes the caller makes to that list show up
     * here, and null is accepted.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One report row. Every field is a string except sourceExtSub, so ages, times and statuses
     * arrive as text, and any numeric or date handling falls to the reader.
     */
    public static class ListBean {

        private String applyDept;
        private String barcodeNo;
        private String bedNo;
        private String hisBillNo;
        private String idCardNo;
        private String labBillNo;
        private String lisType;
        private String lisTypeName;
        private String orgCode;
        /**
         * Kept as text; nothing here converts it to a number, so sorting or comparing ages needs a
         * parse first.
         */
        private String patientAge;
        private String patientId;
        private String patientName;
        private String patientSex;
        private String reportStatus;
        /**
         * A time held as a string with no format check; comparing two values as strings orders
         * them correctly only when every value shares one fixed-width layout.
         */
        private String reportTime;
        private String reportTitle;
        private String visitDeptName;
        private String visitNo;
        private String visitType;
        private String subOrgCode;
        private String labDept;
        private String labTime;
        private String applyOperator;
        /**
         * rnw is stored and returned unchanged; nothing in this class interprets it.
         */
        private String rnw;
        /**
         * Plain text, separate from sourceExtSub: setting one leaves the other untouched, so the
         * two can disagree.
         */
        private String sourceExt;

        /**
         * Raw string kept as received; no structure is parsed from it here.
         */
        private String bizExtResp;

        public String getBizExtResp() {
            return bizExtResp;
        }

        public void setBizExtResp(String bizExtResp) {
            this.bizExtResp = bizExtResp;
        }

        public String getSourceExt() {
            return sourceExt;
        }

        public void setSourceExt(String sourceExt) {
            this.sourceExt = sourceExt;
        }

        public String getRnw() {
            return rnw;
        }

        public void setRnw(String rnw) {
            this.rnw = rnw;
        }

        /**
         * Explicit no-argument constructor; with no other constructor declared, every field starts
         * null.
         */
        public ListBean(){
        }
        public String getOrgCode() {
            return orgCode;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public String getSubOrgCode() {
            return subOrgCode;
        }

        public void setSubOrgCode(String subOrgCode) {
            this.subOrgCode = subOrgCode;
        }

        public String getLabBillNo() {
            return labBillNo;
        }

        public void setLabBillNo(String labBillNo) {
            this.labBillNo = labBillNo;
        }

        public String getHisBillNo() {
            return hisBillNo;
        }

        public void setHisBillNo(String hisBillNo) {
            this.hisBillNo = hisBillNo;
        }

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

        public String getBarcodeNo() {
            return barcodeNo;
        }

        public void setBarcodeNo(String barcodeNo) {
            this.barcodeNo = barcodeNo;
        }

        public String getPatientId() {
            return patientId;
        }

        public void setPatientId(String patientId) {
            this.patientId = patientId;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public void setIdCardNo(String idCardNo) {
            this.idCardNo = idCardNo;
        }

        public String getPatientSex() {
            return patientSex;
        }

        public void setPatientSex(String patientSex) {
            this.patientSex = patientSex;
        }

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

        public String getVisitNo() {
            return visitNo;
        }

        public void setVisitNo(String visitNo) {
            this.visitNo = visitNo;
        }

        public String getVisitType() {
            return visitType;
        }

        public void setVisitType(String visitType) {
            this.visitType = visitType;
        }

        public String getVisitDeptName() {
            return visitDeptName;
        }

        public void setVisitDeptName(String visitDeptName) {
            this.visitDeptName = visitDeptName;
        }

        public String getBedNo() {
            return bedNo;
        }

        public void setBedNo(String bedNo) {
            this.bedNo = bedNo;
        }

        /**
         * prescribeNo and the other fields read from here on are declared further down the class,
         * which Java allows because field order does not limit where methods use them.
         */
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

        public String getReportTitle() {
            return reportTitle;
        }

        public void setReportTitle(String reportTitle) {
            this.reportTitle = reportTitle;
        }

        public String getReportStatus() {
            return reportStatus;
        }

        public void setReportStatus(String reportStatus) {
            this.reportStatus = reportStatus;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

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

        public String getSpecimenCollectTime() {
            return specimenCollectTime;
        }

        public void setSpecimenCollectTime(String specimenCollectTime) {
            this.specimenCollectTime = specimenCollectTime;
        }

        public String getSpecimenCollectOperator() {
            return specimenCollectOperator;
        }

        public void setSpecimenCollectOperator(String specimenCollectOperator) {
            this.specimenCollectOperator = specimenCollectOperator;
        }

        public String getSpecimenAcceptTime() {
            return specimenAcceptTime;
        }

        public void setSpecimenAcceptTime(String specimenAcceptTime) {
            this.specimenAcceptTime = specimenAcceptTime;
        }

        public String getSpecimenAcceptOperator() {
            return specimenAcceptOperator;
        }

        public void setSpecimenAcceptOperator(String specimenAcceptOperator) {
            this.specimenAcceptOperator = specimenAcceptOperator;
        }

        public String getLabTime() {
            return labTime;
        }

        public void setLabTime(String labTime) {
            this.labTime = labTime;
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

        public String getReportTime() {
            return reportTime;
        }

        public void setReportTime(String reportTime) {
            this.reportTime = reportTime;
        }

        public String getReportOperator() {
            return reportOperator;
        }

        public void setReportOperator(String reportOperator) {
            this.reportOperator = reportOperator;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public String getAuditOperator() {
            return auditOperator;
        }

        public void setAuditOperator(String auditOperator) {
            this.auditOperator = auditOperator;
        }

        public String getReportContent() {
            return reportContent;
        }

        public void setReportContent(String reportContent) {
            this.reportContent = reportContent;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSpecimenTypeName() {
            return specimenTypeName;
        }

        public void setSpecimenTypeName(String specimenTypeName) {
            this.specimenTypeName = specimenTypeName;
        }

        public String getDisplayType() {
            return displayType;
        }

        public void setDisplayType(String displayType) {
            this.displayType = displayType;
        }

        /**
         * Returns an untyped Object, so callers must check it and cast or convert it before
         * treating it as SourceExtSubBean items; a wrong cast throws ClassCastException at
         * runtime.
         */
        public Object getSourceExtSub() {
            return sourceExtSub;
        }

        /**
         * Accepts any object without checking, including null or a list of a different element
         * type.
         */
        public void setSourceExtSub(Object sourceExtSub) {
            this.sourceExtSub = sourceExtSub;
        }

        /**
         * None of these fields has an initializer, so each starts null, like the ones declared
         * near the top of ListBean.
         */
        private  String prescribeNo;
        private  String prescribePriority;
        private String diagnoseCode;
        private String diagnoseName;
        private String applyTime;
        private String specimenCollectTime;
        private String specimenCollectOperator;
        private String specimenAcceptTime;
        private String specimenAcceptOperator;
        private String labName;
        private String labOperator;
        private String reportOperator;
        private String auditTime;
        private String auditOperator;
        private String reportContent;
        private String remark;
        private String specimenTypeName;
        private String displayType;
        /**
         * Declared as Object rather than a list of SourceExtSubBean, so its runtime shape depends
         * entirely on what was assigned to it.
         */
        private Object sourceExtSub;

        /**
         * One result item of a report, rendered row by row by QBCJianYanMinXiData_NPAdapter, which
         * highlights a row only when itemResultFlag is exactly "L" or "H".
         */
        public static class SourceExtSubBean {
            /**
             * billSubNo : 1
             * itemChiName : 红细胞数
             * itemCode : JY008
             * itemEngName : RBC
             * itemResult : 3.82
             * itemResultFlag : L
             * itemResultUnit : 10^12/L
             * itemSortNo : 1
             * labBillNo : wsx202102011533350128
             * ranges : 3.50-5.50
             */

            private String billSubNo;
            private String itemChiName;
            private String itemCode;
            private String itemEngName;
            /**
             * A string, not a number: with the sample value 3.82 and range 3.50-5.50, nothing here
             * compares the two, so the adapter's highlighting depends on itemResultFlag alone.
             */
            private String itemResult;
            /**
             * Matched case-sensitively by the adapter: "L" and "H" are highlighted, while "l", "M"
             * or null render in the plain grey style.
             */
            private String itemResultFlag;
            private String itemResultUnit;
            /**
             * Held as text, so comparing values as strings puts "10" before "2"; parse it to a
             * number before sorting items.
             */
            private String itemSortNo;
            /**
             * Shares its name with ListBean.labBillNo; nothing here checks that an item's value
             * matches the report that holds it.
             */
            private String labBillNo;
            /**
             * Free text in the shape of the sample 3.50-5.50; it is shown as is and never split
             * into bounds in this code.
             */
            private String ranges;
            /**
             * No-argument constructor; all ten fields start null until their setters run.
             */
            public SourceExtSubBean(){}

            public String getItemEngName() {
                return itemEngName;
            }

            public void setItemEngName(String itemEngName) {
                this.itemEngName = itemEngName;
            }

            public String getItemSortNo() {
                return itemSortNo;
            }

            public void setItemSortNo(String itemSortNo) {
                this.itemSortNo = itemSortNo;
            }

            public String getItemResult() {
                return itemResult;
            }

            public void setItemResult(String itemResult) {
                this.itemResult = itemResult;
            }

            public String getRanges() {
                return ranges;
            }

            public void setRanges(String ranges) {
                this.ranges = ranges;
            }

            public String getItemChiName() {
                return itemChiName;
            }

            public void setItemChiName(String itemChiName) {
                this.itemChiName = itemChiName;
            }

            public String getItemCode() {
                return itemCode;
            }

            public void setItemCode(String itemCode) {
                this.itemCode = itemCode;
            }

            public String getBillSubNo() {
                return billSubNo;
            }

            public void setBillSubNo(String billSubNo) {
                this.billSubNo = billSubNo;
            }

            public String getLabBillNo() {
                return labBillNo;
            }

            public void setLabBillNo(String labBillNo) {
                this.labBillNo = labBillNo;
            }

            public String getItemResultUnit() {
                return itemResultUnit;
            }

            public void setItemResultUnit(String itemResultUnit) {
                this.itemResultUnit = itemResultUnit;
            }

            /**
             * Returns the raw flag with no trimming, so a flag with surrounding spaces fails the
             * adapter's exact "L" and "H" match.
             */
            public String getItemResultFlag() {
                return itemResultFlag;
            }

            public void setItemResultFlag(String itemResultFlag) {
                this.itemResultFlag = itemResultFlag;
            }
        }
    }
}
