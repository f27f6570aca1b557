/*
 * Holds one result item as text fields, each with a getter and setter that store and return the
 * value unchanged.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set;

public class QBCNzJainYanBean {

    /**
     * Every field is a String that starts null; nothing here parses, trims or validates it.
     */
    private String billSubNo;
    private String germCount;
    private String germName;
    private String inhibitoryDiameter;
    private String itemChiName;
    private String itemCode;
    private String itemEngName;
    /**
     * The result stays text and may be non-numeric, so compare it with the reference limits only
     * after parsing both sides.
     */
    private String itemResult;
    private String itemResultFlag;
    private String itemResultUnit;
    /**
     * Sort order is text: as strings "10" comes before "9", so parse it to a number before
     * ordering rows by it.
     */
    private String itemSortNo;
    private String labBillNo;
    private String minInhibitoryConcentration;
    /**
     * orgCode and subOrgCode are stored separately, with no link kept between them.
     */
    private String orgCode;
    /**
     * Stored exactly as given; a caller opening this address must handle null itself.
     */
    private String pdfUrl;
    /**
     * Free text kept apart from referenceLowLimit and referenceHighLimit; setting one never fills
     * or checks the others.
     */
    private String ranges;
    private String reagentMethod;
    private String referenceDesc;
    /**
     * The two limits are independent text; nothing enforces that the low one is below the high
     * one, and either stays null unless set.
     */
    private String referenceHighLimit;
    private String referenceLowLimit;
    private String remark;
    private String subOrgCode;

    /**
     * Accessors below read and write fields directly; with no equals or hashCode defined, items
     * with equal fields are still distinct objects.
     */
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
