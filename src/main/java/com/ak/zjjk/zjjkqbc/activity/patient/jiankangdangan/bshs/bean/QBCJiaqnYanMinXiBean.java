/*
 * Holds one lab result line as plain mutable data. It carries an item's code, names, result, flag
 * and unit, and its reference limits and description. It also has germ-related fields (count,
 * name, inhibitory diameter, minimum inhibitory concentration) and the bill numbers, org codes and
 * pdfUrl that tie the line to a report. Every field is a String read and written through its own
 * getter/setter pair with no checks, so any field never set stays null.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean;

public class QBCJiaqnYanMinXiBean {

    /**
     * All fields start as null and change only through their setter; no setter trims, parses or
     * validates its argument.
     */
    private String billSubNo;
    /**
     * Kept as a String like every other field, so any arithmetic or comparison on it needs the
     * caller to parse it first, and that parse fails on non-numeric text.
     */
    private String germCount;
    private String germName;
    private String inhibitoryDiameter;
    private String itemChiName;
    private String itemCode;
    private String itemEngName;
    /**
     * The result, its flag and its unit are separate fields; nothing here checks the result
     * against the reference limits or sets the flag from it.
     */
    private String itemResult;
    private String itemResultFlag;
    private String itemResultUnit;
    /**
     * itemSortNo is a String, so sorting by it with compareTo is lexical: "10" comes before "9"
     * unless the caller parses the values to numbers first.
     */
    private String itemSortNo;
    private String labBillNo;
    private String minInhibitoryConcentration;
    private String orgCode;
    private String pdfUrl;
    private String ranges;
    private String reagentMethod;
    private String referenceDesc;
    /**
     * The two limits are independent Strings; nothing here checks that either is numeric or that
     * referenceLowLimit is below referenceHighLimit.
     */
    private String referenceHighLimit;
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
     * Returns the stored text unchanged, or null if setItemResult was never called.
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

    /**
     * Overwrites the flag with whatever is passed, null included, with no check on its value.
     */
    public void setItemResultFlag(String itemResultFlag) {
        this.itemResultFlag = itemResultFlag;
    }

    public String getItemResultUnit() {
        return itemResultUnit;
    }

    public void setItemResultUnit(String itemResultUnit) {
        this.itemResultUnit = itemResultUnit;
    }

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

    /**
     * Returns the stored text exactly as set; nothing here checks that it is a well-formed
     * address.
     */
    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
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
