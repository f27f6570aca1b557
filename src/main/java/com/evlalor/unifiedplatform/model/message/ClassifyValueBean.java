/*
 * One message-centre entry per category, carrying the category and its icon, a preview of the
 * latest message, the unread count, the linked inquiry record and the patient's gender. It extends
 * SelectedBean and adds manageMode to mark whether the list is being edited.
 */
package com.evlalor.unifiedplatform.model.message;

import com.evlalor.unifiedplatform.model.base.SelectedBean;

/**
 * 消息中心的分类消息
 */
public class ClassifyValueBean extends SelectedBean {
    private String classify;//分类
    private String classifyName;//分类名称
    private String icon;//图标
    /**
     * Only the value 1 is described; the class does not restrict other values.
     */
    private int type;//消息类型 1文字
    private String msgContent;//消息内容
    /**
     * The timestamp is kept as a string, so it has to be parsed before it can be compared or
     * formatted.
     */
    private String msgTime;//消息时间（时间戳）
    /**
     * Defaults to 0 when the server omits it, so 0 also stands for "no count given".
     */
    private int unread;//未读数
    private String inquiryRecId;//问诊记录id
    /**
     * The default 0 matches neither described value.
     */
    private int patientGender;//患者性别 1男 2女
    /**
     * UI state rather than message data; it stays false until set.
     */
    private boolean manageMode;//是否是编辑模式

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public String getInquiryRecId() {
        return inquiryRecId;
    }

    public void setInquiryRecId(String inquiryRecId) {
        this.inquiryRecId = inquiryRecId;
    }

    public int getPatientGender() {
        return patientGender;
    }

    public void setPatientGender(int patientGender) {
        this.patientGender = patientGender;
    }

    public boolean isManageMode() {
        return manageMode;
    }

    public void setManageMode(boolean manageMode) {
        this.manageMode = manageMode;
    }

}
