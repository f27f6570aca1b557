/*
 * Holds one appraisal record as plain string properties with a getter and setter for each. It
 * covers the business and order identifiers, the label and satisfaction, the appraisal text, time
 * and author, the reply with its time and replier, the delivery mode, the shield flag and reason,
 * and the organization and hospital codes and names. No value is converted or checked, so times,
 * flags and satisfaction stay text exactly as set, and any field that was never set reads as null.
 */
package com.ak.zjjk.zjjkqbc.activity.logistics.pingjia;

public class QBCPinJiaBean {
    /**
     * The record's own id, kept apart from businessId and orderCode; the list request body
     * QBCGetPinJiaListBody has no field for it.
     */
    private String id;
    private String businessId;
    private String businessType;
    private String orderCode;
    private String label;
    private String satisfaction;
    private String appraiseDescribe;
    /**
     * Stored as text in whatever format was set; nothing here parses or compares times.
     */
    private String appraiseTime;
    private String appraiseName;
    private String appraiseReply;
    /**
     * The reply fields are set one by one, so a reply text can be present without a reply time or
     * replier, and the other way round.
     */
    private String replyTime;
    private String replyUid;
    private String replyName;
    private String replyOrgCode;
    private String replyOrgName;
    private String deliveryMode;
    /**
     * A String rather than a boolean, so any flag value is kept exactly as it was set.
     */
    private String shieldFlag;
    private String shieldReason;
    private String orgCode;//机构Id
    private String orgName;//机构名称
    private String hospitalOrgCode;//医院机构id
    private String hospitalOrgName;//医院机构名称

    /**
     * Each accessor below only reads or writes its matching field, with no null checks and no
     * conversion.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getSatisfaction() {
        return satisfaction;
    }

    public void setSatisfaction(String satisfaction) {
        this.satisfaction = satisfaction;
    }

    public String getAppraiseDescribe() {
        return appraiseDescribe;
    }

    public void setAppraiseDescribe(String appraiseDescribe) {
        this.appraiseDescribe = appraiseDescribe;
    }

    public String getAppraiseTime() {
        return appraiseTime;
    }

    public void setAppraiseTime(String appraiseTime) {
        this.appraiseTime = appraiseTime;
    }

    public String getAppraiseName() {
        return appraiseName;
    }

    public void setAppraiseName(String appraiseName) {
        this.appraiseName = appraiseName;
    }

    public String getAppraiseReply() {
        return appraiseReply;
    }

    public void setAppraiseReply(String appraiseReply) {
        this.appraiseReply = appraiseReply;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public String getReplyUid() {
        return replyUid;
    }

    public void setReplyUid(String replyUid) {
        this.replyUid = replyUid;
    }

    public String getReplyName() {
        return replyName;
    }

    public void setReplyName(String replyName) {
        this.replyName = replyName;
    }

    public String getReplyOrgCode() {
        return replyOrgCode;
    }

    public void setReplyOrgCode(String replyOrgCode) {
        this.replyOrgCode = replyOrgCode;
    }

    public String getReplyOrgName() {
        return replyOrgName;
    }

    public void setReplyOrgName(String replyOrgName) {
        this.replyOrgName = replyOrgName;
    }

    public String getDeliveryMode() {
        return deliveryMode;
    }

    public void setDeliveryMode(String deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    public String getShieldFlag() {
        return shieldFlag;
    }

    public void setShieldFlag(String shieldFlag) {
        this.shieldFlag = shieldFlag;
    }

    public String getShieldReason() {
        return shieldReason;
    }

    public void setShieldReason(String shieldReason) {
        this.shieldReason = shieldReason;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getHospitalOrgCode() {
        return hospitalOrgCode;
    }

    public void setHospitalOrgCode(String hospitalOrgCode) {
        this.hospitalOrgCode = hospitalOrgCode;
    }

    public String getHospitalOrgName() {
        return hospitalOrgName;
    }

    public void setHospitalOrgName(String hospitalOrgName) {
        this.hospitalOrgName = hospitalOrgName;
    }
}
