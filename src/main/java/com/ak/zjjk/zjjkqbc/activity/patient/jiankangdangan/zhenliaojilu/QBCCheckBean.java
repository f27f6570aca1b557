/*
 * Models one lab report: report-level fields such as requesting department, operators, times, bill
 * numbers and patient details, plus a list of per-item result rows held in the nested
 * HisLabDetailRespListBean. Each value, including numbers, times and results, is kept as a String,
 * so leading zeros and non-numeric results survive unchanged, and no parsing or checking happens
 * here. Values arrive only through the setters and leave only through the getters. Detail rows are
 * tied to their report in the sample because each row repeats the report's labBillNo.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu;

import java.util.List;

public class QBCCheckBean {


    /**
     * applyDeptName : 内分泌科门诊
     * reportTitle : 甲状腺功能测定
     * applyDept : 072404
     * applyOperator : 000120
     * applyTime : 2020-01-03 08:46:34
     * auditOperator : 000120
     * auditTime : 2020-01-05 20:08:00
     * barcodeNo : 20139796
     * billNo : 1000044740
     * id : 1202001030075
     * labBillNo : 1000044740
     * lisType : 1
     * patientAge : 028岁
     * patientId : 99
     * patientSex : 女
     * specimenId : 1
     * visitNo : 250977
     * visitType : 4
     * hisLabDetailRespList : [{"billSubNo":"10000447401","germCount":"","germName":"","id":"12020010300001","inhibitoryDiameter":"","itemChiName":"甲状腺球蛋白",
     * "itemCode":"TM002","itemEngName":"thyroglobulin","itemResult":"0.30","itemResultFlag":"","itemResultUnit":"μg/L","itemSortNo":"3",
     * "labBillNo":"1000044740","minInhibitoryConcentration":"","orgCode":"3061","ranges":"","reagentMethod":"","referenceDesc":"",
     * "referenceHighLimit":"1","referenceLowLimit":"0","remark":"","subOrgCode":"30611"},{"billSubNo":"10000447402","germCount":"",
     * "germName":"","id":"12020010300002","inhibitoryDiameter":"","itemChiName":"FT3.FT4.TSH.TGAB.TPOAB",
     * "itemCode":"FT3.FT4.TSH.TGAB.TPOAB","itemEngName":"FT3.FT4.TSH.TGAB.TPOAB","itemResult":"检测结果","itemResultFlag":"","itemResultUnit":"",
     * "itemSortNo":"4","labBillNo":"1000044740","minInhibitoryConcentration":"","orgCode":"3061","ranges":"","reagentMethod":"",
     * "referenceDesc":"","referenceHighLimit":"","referenceLowLimit":"","remark":"","subOrgCode":"30611"},{"billSubNo":"10000447403",
     * "germCount":"","germName":"","id":"12020010300003","inhibitoryDiameter":"","itemChiName":"甲胎蛋白","itemCode":"TM003",
     * "itemEngName":"alpha fetoprotein","itemResult":"1.43","itemResultFlag":"","itemResultUnit":"ng/ml","itemSortNo":"5",
     * "labBillNo":"1000044740","minInhibitoryConcentration":"","orgCode":"3061","ranges":"","reagentMethod":"","referenceDesc":"",
     * "referenceHighLimit":"2.20","referenceLowLimit":"0.00","remark":"","subOrgCode":"30611"},{"billSubNo":"10000447404","germCount":"",
     * "germName":"","id":"12020010300004","inhibitoryDiameter":"","itemChiName":"癌胚抗原","itemCode":"TM004",
     * "itemEngName":"Carcino-Embryonic Antigen","itemResult":"1.86","itemResultFlag":"","itemResultUnit":"ng/ml","itemSortNo":"7",
     * "labBillNo":"1000044740","minInhibitoryConcentration":"","orgCode":"3061","ranges":"","reagentMethod":"","referenceDesc":"",
     * "referenceHighLimit":"5","referenceLowLimit":"0","remark":"","subOrgCode":"30611"},{"billSubNo":"10000447405","germCount":"",
     * "germName":"","id":"12020010300005","inhibitoryDiameter":"","itemChiName":"CA125","itemCode":"TM006","itemEngName":"CA125",
     * "itemResult":"9.92","itemResultFlag":"","itemResultUnit":"U/ml","itemSortNo":"11","labBillNo":"1000044740","minInhibitoryConcentration":"",
     * "orgCode":"3061","ranges":"","reagentMethod":"","referenceDesc":"","referenceHighLimit":"35","referenceLowLimit":"0","remark":"",
     * "subOrgCode":"30611"},{"billSubNo":"10000447406","germCount":"","germName":"","id":"12020010300006","inhibitoryDiameter":"",
     * "itemChiName":"CA19-9","itemCode":"TM005","itemEngName":"CA199","itemResult":"<2","itemResultFlag":"","itemResultUnit":"U/ml",
     * "itemSortNo":"12","labBillNo":"1000044740","minInhibitoryConcentration":"","orgCode":"3061","ranges":"","reagentMethod":"",
     * "referenceDesc":"","referenceHighLimit":"37","referenceLowLimit":"0","remark":"","subOrgCode":"30611"}]
     */

    private String applyDeptName;
    private String reportTitle;
    /**
     * Kept as text because codes carry leading zeros: the sample "072404" would become 72404 as an
     * int.
     */
    private String applyDept;
    /**
     * Same reason as applyDept: "000120" keeps its zeros only as a string.
     */
    private String applyOperator;
    /**
     * A year-month-day hour:minute:second string that is never parsed here. Because it is
     * fixed-width and zero-padded, plain string comparison orders two such times correctly.
     */
    private String applyTime;
    private String auditOperator;
    /**
     * Same format as applyTime, so the two can be compared as strings.
     */
    private String auditTime;
    private String barcodeNo;
    /**
     * In the sample this equals labBillNo, but nothing here enforces that.
     */
    private String billNo;
    /**
     * The sample id has 13 digits, which exceeds int's maximum of 2147483647 (10 digits), so it is
     * stored as a String.
     */
    private String id;
    /**
     * Absent from the sample, so it stays null unless a setter is called; the same holds for
     * patientName and visitDeptName.
     */
    private String idCardNo;
    private String labBillNo;
    private String lisType;
    /**
     * Raw text such as "028岁": a zero-padded number followed by a unit character, not a bare
     * number.
     */
    private String patientAge;
    private String patientId;
    private String patientName;
    /**
     * Plain text such as "女", not a numeric code.
     */
    private String patientSex;
    private String specimenId;
    private String visitDeptName;
    private String visitNo;
    private String visitType;
    /**
     * The item rows of this report, six in the sample. The field is null until
     * setHisLabDetailRespList runs.
     */
    private List<HisLabDetailRespListBean> hisLabDetailRespList;

    public String getApplyDeptName() {
        return applyDeptName;
    }

    public void setApplyDeptName(String applyDeptName) {
        this.applyDeptName = applyDeptName;
    }

    public String getReportTitle() {
        return reportTitle;
    }

    public void setReportTitle(String reportTitle) {
        this.reportTitle = reportTitle;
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

    public void setBarcodeNo(String barcodeNo) {
        this.barcodeNo = barcodeNo;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getLisType() {
        return lisType;
    }

    public void setLisType(String lisType) {
        this.lisType = lisType;
    }

    /**
     * Returns the raw text, so Integer.parseInt on "028岁" would throw NumberFormatException;
     * callers must strip the unit first.
     */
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

    public String getSpecimenId() {
        return specimenId;
    }

    public void setSpecimenId(String specimenId) {
        this.specimenId = specimenId;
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

    public String getVisitType() {
        return visitType;
    }

    public void setVisitType(String visitType) {
        this.visitType = visitType;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller change this bean.
     * It may be null, so check before iterating.
     */
    public List<HisLabDetailRespListBean> getHisLabDetailRespList() {
        return hisLabDetailRespList;
    }

    /**
     * Stores the caller's list reference without copying it.
     */
    public void setHisLabDetailRespList(List<HisLabDetailRespListBean> hisLabDetailRespList) {
        this.hisLabDetailRespList = hisLabDetailRespList;
    }

    /**
     * One result row of the report. Every value is a String so that blank entries, symbols such as
     * "<" and units pass through unchanged. The rows come in whatever order the list holds, and
     * itemSortNo is the only ordering value given.
     */
    public static class HisLabDetailRespListBean {
        /**
         * billSubNo : 10000447401
         * germCount :
         * germName :
         * id : 12020010300001
         * inhibitoryDiameter :
         * itemChiName : 甲状腺球蛋白
         * itemCode : TM002
         * itemEngName : thyroglobulin
         * itemResult : 0.30
         * itemResultFlag :
         * itemResultUnit : μg/L
         * itemSortNo : 3
         * labBillNo : 1000044740
         * minInhibitoryConcentration :
         * orgCode : 3061
         * ranges :
         * reagentMethod :
         * referenceDesc :
         * referenceHighLimit : 1
         * referenceLowLimit : 0
         * remark :
         * subOrgCode : 30611
         */

        private String billSubNo;
        /**
         * Blank in every sample row, as are germName, inhibitoryDiameter and
         * minInhibitoryConcentration.
         */
        private String germCount;
        private String germName;
        private String id;
        private String inhibitoryDiameter;
        /**
         * In the sample this is display text; in one row it, itemEngName and itemCode all hold the
         * same string.
         */
        private String itemChiName;
        private String itemCode;
        private String itemEngName;
        /**
         * Not always numeric: the sample holds "0.30", "<2" and a text result.
         * Double.parseDouble("<2") throws, so guard any numeric use.
         */
        private String itemResult;
        /**
         * Blank in every sample row, so no flag values can be shown from the data.
         */
        private String itemResultFlag;
        /**
         * Varies per row ("μg/L", "ng/ml", "U/ml") and is blank for the row whose result is text.
         */
        private String itemResultUnit;
        /**
         * Compare as numbers, not strings: the sample values "3", "11" and "12" sort as "11",
         * "12", "3" lexically.
         */
        private String itemSortNo;
        /**
         * Matches the parent report's labBillNo in the sample, linking each row back to its
         * report.
         */
        private String labBillNo;
        private String minInhibitoryConcentration;
        /**
         * Repeated on every row, with the same orgCode and subOrgCode values across the sample.
         */
        private String orgCode;
        private String ranges;
        private String reagentMethod;
        private String referenceDesc;
        /**
         * Numeric text such as "2.20", or blank in the text-result row. Worked example: the result
         * "1.43" lies between the limits "0.00" and "2.20" only when compared as numbers; as
         * strings, "10" would count as less than "2".
         */
        private String referenceHighLimit;
        /**
         * Pairs with referenceHighLimit; the sample rows use "0" or "0.00".
         */
        private String referenceLowLimit;
        private String remark;
        private String subOrgCode;

        public String getBillSubNo() {
            return billSubNo;
        }

        public void setBillSubNo(String billSubNo) {
            this.billSubNo = billSubNo;
        }

        public String getGermCount() {
            return germCount;
        }

        public void setGermCount(String germCount) {
            this.germCount = germCount;
        }

        public String getGermName() {
            return germName;
        }

        public void setGermName(String germName) {
            this.germName = germName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInhibitoryDiameter() {
            return inhibitoryDiameter;
        }

        public void setInhibitoryDiameter(String inhibitoryDiameter) {
            this.inhibitoryDiameter = inhibitoryDiameter;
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

        public String getItemEngName() {
            return itemEngName;
        }

        public void setItemEngName(String itemEngName) {
            this.itemEngName = itemEngName;
        }

        /**
         * Returns the raw result string; any range check against the reference limits is left to
         * the caller.
         */
        public String getItemResult() {
            return itemResult;
        }

        public void setItemResult(String itemResult) {
            this.itemResult = itemResult;
        }

        public String getItemResultFlag() {
            return itemResultFlag;
        }

        public void setItemResultFlag(String itemResultFlag) {
            this.itemResultFlag = itemResultFlag;
        }

        public String getItemResultUnit() {
            return itemResultUnit;
        }

        public void setItemResultUnit(String itemResultUnit) {
            this.itemResultUnit = itemResultUnit;
        }

        /**
         * Raw string; parse it before sorting rows, as noted on the field.
         */
        public String getItemSortNo() {
            return itemSortNo;
        }

        public void setItemSortNo(String itemSortNo) {
            this.itemSortNo = itemSortNo;
        }

        public String getLabBillNo() {
            return labBillNo;
        }

        public void setLabBillNo(String labBillNo) {
            this.labBillNo = labBillNo;
        }

        public String getMinInhibitoryConcentration() {
            return minInhibitoryConcentration;
        }

        public void setMinInhibitoryConcentration(String minInhibitoryConcentration) {
            this.minInhibitoryConcentration = minInhibitoryConcentration;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public String getRanges() {
            return ranges;
        }

        public void setRanges(String ranges) {
            this.ranges = ranges;
        }

        public String getReagentMethod() {
            return reagentMethod;
        }

        public void setReagentMethod(String reagentMethod) {
            this.reagentMethod = reagentMethod;
        }

        public String getReferenceDesc() {
            return referenceDesc;
        }

        public void setReferenceDesc(String referenceDesc) {
            this.referenceDesc = referenceDesc;
        }

        /**
         * Raw string that may be blank; check before parsing.
         */
        public String getReferenceHighLimit() {
            return referenceHighLimit;
        }

        public void setReferenceHighLimit(String referenceHighLimit) {
            this.referenceHighLimit = referenceHighLimit;
        }

        public String getReferenceLowLimit() {
            return referenceLowLimit;
        }

        public void setReferenceLowLimit(String referenceLowLimit) {
            this.referenceLowLimit = referenceLowLimit;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSubOrgCode() {
            return subOrgCode;
        }

        public void setSubOrgCode(String subOrgCode) {
            this.subOrgCode = subOrgCode;
        }
    }
}
