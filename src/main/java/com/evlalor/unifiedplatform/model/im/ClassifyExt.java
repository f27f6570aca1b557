/*
 * Groups a set of values, mostly Strings plus one int type and one boolean, each read and written
 * through a plain getter and setter. Nothing is validated or derived: unset references read as
 * null, type reads as 0 and showNotificationBar reads as false.
 */
package com.evlalor.unifiedplatform.model.im;

public class ClassifyExt {

    /**
     * type is a primitive int, so an unset value reads 0 and cannot be told apart from an explicit
     * 0.
     */
    private int type;
    // 图片类型的url
    private String url;
    private String otherExt;
    private String classify;
    private String groupId;
    private String source;
    private String customData;
    private String noticeData;
    private String sessionId;
    private String messageId;
    /**
     * surplusVideoCount is kept as a String, so it has to be parsed before any arithmetic and may
     * hold text that is not a number.
     */
    private String surplusVideoCount;

    private String appCode;
    // 问诊是否开启了消息栏
    private boolean showNotificationBar;

    private  String  dataId;

   //问诊记录id
    private String inquiryRecId;

    public String getInquiryRecId() {

        return inquiryRecId;
    }

    public void setInquiryRecId(String inquiryRecId) {
        this.inquiryRecId = inquiryRecId;
    }
    



    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getCustomData() {
        return customData;
    }

    public void setCustomData(String customData) {
        this.customData = customData;
    }

    public String getNoticeData() {
        return noticeData;
    }

    public void setNoticeData(String noticeData) {
        this.noticeData = noticeData;
    }

    /**
     * visitNo is declared among the accessors, but it is an ordinary instance field like the
     * others and is exposed through getVisitNo and setVisitNo further down.
     */
    private String visitNo;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getOtherExt() {
        return otherExt;
    }

    public void setOtherExt(String otherExt) {
        this.otherExt = otherExt;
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

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getVisitNo() {
        return visitNo;
    }

    public void setVisitNo(String visitNo) {
        this.visitNo = visitNo;
    }

    public String getSurplusVideoCount() {
        return surplusVideoCount;
    }

    public void setSurplusVideoCount(String surplusVideoCount) {
        this.surplusVideoCount = surplusVideoCount;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    /**
     * The getter uses the is prefix because the field is a primitive boolean, so JavaBeans tools
     * see the property as showNotificationBar.
     */
    public boolean isShowNotificationBar() {
        return showNotificationBar;
    }

    public void setShowNotificationBar(boolean showNotificationBar) {
        this.showNotificationBar = showNotificationBar;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}
