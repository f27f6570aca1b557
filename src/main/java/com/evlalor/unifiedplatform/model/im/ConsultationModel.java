/*
 * Holds one flat record in which fields prefixed msg sit beside unprefixed fields with matching
 * roles, together with flags such as isSelf and isRead. It can be built empty and filled through
 * setters, or built in one step through the all-arguments constructor, which copies each parameter
 * into the field of the same name without checks. Unset references stay null, numeric primitives 0
 * and booleans false; formid is the only boxed number and so can also be null.
 */
package com.evlalor.unifiedplatform.model.im;

import com.evlalor.unifiedplatform.model.base.SelectedBean;

/**
 * It extends SelectedBean, so it also carries whatever state that superclass defines. Neither
 * constructor here calls super explicitly, so the superclass no-argument constructor runs.
 */
public class ConsultationModel extends SelectedBean {

    /**
     * formid is a Long, so getFormid can return null, and unboxing that into a long without a null
     * check throws NullPointerException.
     */
    private Long formid;//本地消息表id
    /**
     * Because the field is declared as isSelf, the accessors are getIsSelf and setIsSelf, and
     * JavaBeans introspection reports the property name as isSelf rather than self.
     */
    private boolean isSelf;//是否是医生自己
    private boolean isRead;//是否已读
    private boolean isChatGroup;//是否是群聊
    /**
     * sendStatus is a plain int with no range check, so any value given is stored as is.
     */
    private int sendStatus;

    public String getVisitRecModel() {
        return visitRecModel;
    }

    public void setVisitRecModel(String visitRecModel) {
        this.visitRecModel = visitRecModel;
    }

    /**
     * visitRecModel is declared here, but it sits after status in the constructor's parameter
     * list, so argument order does not follow field order.
     */
    private String visitRecModel;//接诊模式

    private String remark;

    private String staffId;
    private String inquiryRecId;// 问诊记录id
    private String orderId;
    /**
     * limitEndTime is a String, as are limitStartTime, startTime and the other times here, and
     * this class neither checks nor parses their format.
     */
    private String limitEndTime;// 未响应自动结束时间
    private int enabledFlag;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    /**
     * itemName comes right after visitRecModel among the constructor parameters, not where it is
     * declared here, so follow the constructor signature rather than this layout when passing
     * arguments.
     */
    private String itemName;


    private String updateBy;
    private String orgCode;
    private String inquiryCfgId;
    /**
     * imCount and limitImCount are stored independently: nothing here compares them or stops
     * imCount from exceeding limitImCount.
     */
    private int imCount;
    private String limitStartTime;// 未响应自动接诊时间
    private String startTime;// 开始问诊时间
    private String illState;
    private String deptId;
    private String updateTime;

    /**
     * inquiryTimeLeft is a primitive long, so an unset value reads 0, the same as a real zero.
     */
    private long inquiryTimeLeft;

    private String userId;
    private String sortNo;
    private String doctor;
    private String prodCode;// 商品编码
    private String createBy;// 创建者

    private String createTime;// 提交时间
    private String illData;// 病情信息
    private int limitImCount;
    private int status;
    private String patientBirthday;// 患者生日
    private String patientId;
    /**
     * patientGender is an int while patientAge is a String, and age is not computed from
     * patientBirthday here, so the two may disagree.
     */
    private int patientGender;// 患者性别
    private String patientAge;// 患者年龄
    private String patientName;
    /**
     * classify and groupId are separate Strings, and setting isChatGroup does not set or require a
     * groupId, nor the reverse.
     */
    private String classify;
    private String groupId;
    private String msgId;
    /**
     * timestamp is a long kept alongside the String msgTime, and neither is derived from the other
     * in this class.
     */
    private long timestamp;
    private String msgTime;
    private String msgUpdateTime;
    private String appCode;
    private String authorId;
    private int type;
    private String content;
    private int msgSortNo;
    /**
     * msgCreateBy, msgreateTime, msgUpdateBy and msgUpdateTime sit beside createBy, createTime,
     * updateBy and updateTime without any link, so setting one group leaves the other unchanged.
     */
    private String msgCreateBy;
    private String msgreateTime;
    private String msgUpdateBy;
    /**
     * msgOrgCode is separate from orgCode, and the constructor fills each from its own parameter.
     */
    private String msgOrgCode;
    private String visitNo;

    /**
     * Assigns all 53 parameters by position, and many of them are adjacent Strings, so swapping
     * two still compiles but stores the values in the wrong fields; msgTime and msgUpdateTime, for
     * example, are neighbouring Strings. It does no null or range checks, and a null first
     * argument is accepted because formid is a Long.
     */
    public ConsultationModel(Long formid, boolean isSelf, boolean isRead, boolean isChatGroup, int sendStatus, String remark, String staffId, String inquiryRecId, String orderId, String limitEndTime, int enabledFlag, String updateBy, String orgCode, String inquiryCfgId, int imCount, String limitStartTime, String startTime, String illState, String deptId, String updateTime, long inquiryTimeLeft, String userId, String sortNo, String doctor, String prodCode, String createBy, String createTime, String illData, int limitImCount, int status, String visitRecModel, String itemName, String patientBirthday, String patientId, int patientGender, String patientAge, String patientName, String classify, String groupId, String msgId, long timestamp, String msgTime, String msgUpdateTime, String appCode, String authorId, int type, String content, int msgSortNo, String msgCreateBy, String msgreateTime, String msgUpdateBy, String msgOrgCode, String visitNo) {
        this.formid = formid;
        this.isSelf = isSelf;
        this.isRead = isRead;
        this.isChatGroup = isChatGroup;
        this.sendStatus = sendStatus;
        this.remark = remark;
        this.staffId = staffId;
        this.inquiryRecId = inquiryRecId;
        this.orderId = orderId;
        this.limitEndTime = limitEndTime;
        this.enabledFlag = enabledFlag;
        this.updateBy = updateBy;
        this.orgCode = orgCode;
        this.inquiryCfgId = inquiryCfgId;
        this.imCount = imCount;
        this.limitStartTime = limitStartTime;
        this.startTime = startTime;
        this.illState = illState;
        this.deptId = deptId;
        this.updateTime = updateTime;
        this.inquiryTimeLeft = inquiryTimeLeft;
        this.userId = userId;
        this.sortNo = sortNo;
        this.doctor = doctor;
        this.prodCode = prodCode;
        this.createBy = createBy;
        this.createTime = createTime;
        this.illData = illData;
        this.limitImCount = limitImCount;
        this.status = status;
        this.visitRecModel = visitRecModel;
        this.itemName = itemName;
        this.patientBirthday = patientBirthday;
        this.patientId = patientId;
        this.patientGender = patientGender;
        this.patientAge = patientAge;
        this.patientName = patientName;
        this.classify = classify;
        this.groupId = groupId;
        this.msgId = msgId;
        this.timestamp = timestamp;
        this.msgTime = msgTime;
        this.msgUpdateTime = msgUpdateTime;
        this.appCode = appCode;
        this.authorId = authorId;
        this.type = type;
        this.content = content;
        this.msgSortNo = msgSortNo;
        this.msgCreateBy = msgCreateBy;
        this.msgreateTime = msgreateTime;
        this.msgUpdateBy = msgUpdateBy;
        this.msgOrgCode = msgOrgCode;
        this.visitNo = visitNo;
    }

    /**
     * Leaves every field at its default, so callers fill only what they need through setters and
     * any String field they skip stays null.
     */
    public ConsultationModel() {
    }

    public Long getFormid() {
        return formid;
    }

    public void setFormid(Long formid) {
        this.formid = formid;
    }

    /**
     * Returns the primitive field, so the result is never null, and an object built with the
     * no-argument constructor reports false.
     */
    public boolean getIsSelf() {
        return isSelf;
    }

    /**
     * The parameter is named self but the method writes the isSelf field; the unqualified
     * assignment works because the two names differ.
     */
    public void setIsSelf(boolean self) {
        isSelf = self;
    }

    public boolean getIsRead() {
        return isRead;
    }

    /**
     * isRead stays false until this is called with true, and nothing in this class flips it
     * automatically.
     */
    public void setIsRead(boolean read) {
        isRead = read;
    }

    public boolean getIsChatGroup() {
        return isChatGroup;
    }

    public void setIsChatGroup(boolean chatGroup) {
        isChatGroup = chatGroup;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public String getInquiryRecId() {
        return inquiryRecId;
    }

    public void setInquiryRecId(String inquiryRecId) {
        this.inquiryRecId = inquiryRecId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getLimitEndTime() {
        return limitEndTime;
    }

    public void setLimitEndTime(String limitEndTime) {
        this.limitEndTime = limitEndTime;
    }

    public int getEnabledFlag() {
        return enabledFlag;
    }

    /**
     * enabledFlag is an int, so any integer is stored, not just two states.
     */
    public void setEnabledFlag(int enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getInquiryCfgId() {
        return inquiryCfgId;
    }

    public void setInquiryCfgId(String inquiryCfgId) {
        this.inquiryCfgId = inquiryCfgId;
    }

    public int getImCount() {
        return imCount;
    }

    /**
     * Replaces imCount rather than incrementing it, so any counting happens outside this class.
     */
    public void setImCount(int imCount) {
        this.imCount = imCount;
    }

    public String getLimitStartTime() {
        return limitStartTime;
    }

    public void setLimitStartTime(String limitStartTime) {
        this.limitStartTime = limitStartTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getIllState() {
        return illState;
    }

    public void setIllState(String illState) {
        this.illState = illState;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Returns the stored long unchanged; it is not counted down from startTime or limitEndTime
     * here.
     */
    public long getInquiryTimeLeft() {
        return inquiryTimeLeft;
    }

    public void setInquiryTimeLeft(long inquiryTimeLeft) {
        this.inquiryTimeLeft = inquiryTimeLeft;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSortNo() {
        return sortNo;
    }

    /**
     * sortNo is a String while msgSortNo is an int, so ordering by sortNo with String comparison
     * puts "10" before "9", unlike msgSortNo.
     */
    public void setSortNo(String sortNo) {
        this.sortNo = sortNo;
    }

    public String getDoctor() {
        return doctor;
    }

    public void setDoctor(String doctor) {
        this.doctor = doctor;
    }

    public String getProdCode() {
        return prodCode;
    }

    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getIllData() {
        return illData;
    }

    public void setIllData(String illData) {
        this.illData = illData;
    }

    public int getLimitImCount() {
        return limitImCount;
    }

    public void setLimitImCount(int limitImCount) {
        this.limitImCount = limitImCount;
    }

    /**
     * Returns status exactly as stored, and this class enforces no transitions between its values.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPatientBirthday() {
        return patientBirthday;
    }

    public void setPatientBirthday(String patientBirthday) {
        this.patientBirthday = patientBirthday;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public int getPatientGender() {
        return patientGender;
    }

    public void setPatientGender(int patientGender) {
        this.patientGender = patientGender;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

    public String getMsgUpdateTime() {
        return msgUpdateTime;
    }

    public void setMsgUpdateTime(String msgUpdateTime) {
        this.msgUpdateTime = msgUpdateTime;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public int getType() {
        return type;
    }

    /**
     * type is stored as given, and content is not interpreted according to it here.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getMsgSortNo() {
        return msgSortNo;
    }

    public void setMsgSortNo(int msgSortNo) {
        this.msgSortNo = msgSortNo;
    }

    public String getMsgCreateBy() {
        return msgCreateBy;
    }

    public void setMsgCreateBy(String msgCreateBy) {
        this.msgCreateBy = msgCreateBy;
    }

    /**
     * The accessor names keep the field's spelling msgreateTime, so JavaBeans tools expose the
     * property as msgreateTime.
     */
    public String getMsgreateTime() {

        return msgreateTime;
    }

    public void setMsgreateTime(String msgreateTime) {
        this.msgreateTime = msgreateTime;
    }

    public String getMsgUpdateBy() {
        return msgUpdateBy;
    }

    public void setMsgUpdateBy(String msgUpdateBy) {
        this.msgUpdateBy = msgUpdateBy;
    }

    public String getMsgOrgCode() {
        return msgOrgCode;
    }

    public void setMsgOrgCode(String msgOrgCode) {
        this.msgOrgCode = msgOrgCode;
    }

    /**
     * visitNo is both the last constructor parameter and the last field, and getVisitNo returns
     * null if neither the constructor nor the setter set it.
     */
    public String getVisitNo() {
        return visitNo;
    }

    public void setVisitNo(String visitNo) {
        this.visitNo = visitNo;
    }
}
