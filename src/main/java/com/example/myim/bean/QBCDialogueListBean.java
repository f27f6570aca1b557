/*
 * Holds one conversation entry with its member list and latest QBCMessageListBean, plus loginId, a
 * long timestamp and the String fields unreadCount and needSendMsg. It is filled by the
 * 16-argument constructor, which assigns every field in declaration order, or by the empty
 * constructor and setters. Unlike DialogueListBean, it has no prodCode, friend or user-id fields.
 * Its getScene also returns the raw field, so a null scene stays null. The nested message and the
 * member list have matching converters in this package, QBCMessageListBeanConverter and
 * QBCDialogueMembersConverter, which turn them into Gson JSON strings.
 */
package com.example.myim.bean;

import java.util.List;

public class QBCDialogueListBean {
    private String dialogueId;
    private  int type;
    private  String scene;
    private  String name;
    private  String icon;
    private  String dialogueDesc;
    private  String notice;
    /**
     * updateTime is text and timestamp a long; nothing here keeps them consistent.
     */
    private  String updateTime;
    private  String lastcontent;
    private  int dialogueType;
    private  QBCMessageListBean lastMessageListBean;
    /**
     * Kept by reference: the constructor, setter and getter pass the same list object, so a caller
     * that later edits its list changes this bean too.
     */
    private  List<QBCDialogueMembersBean> dialogueMembers;
    private  String loginId;
    private  long timestamp;
    private  String unreadCount;
    private  String needSendMsg;

    /**
     * Parameter order follows the fields; several neighbouring Strings, such as unreadCount and
     * needSendMsg, can be swapped without a compile error.
     */
    public QBCDialogueListBean(String dialogueId, int type, String scene, String name, String icon, String dialogueDesc, String notice, String updateTime, String lastcontent, int dialogueType, QBCMessageListBean lastMessageListBean, List<QBCDialogueMembersBean> dialogueMembers, String loginId, long timestamp, String unreadCount, String needSendMsg) {
        this.dialogueId = dialogueId;
        this.type = type;
        this.scene = scene;
        this.name = name;
        this.icon = icon;
        this.dialogueDesc = dialogueDesc;
        this.notice = notice;
        this.updateTime = updateTime;
        this.lastcontent = lastcontent;
        this.dialogueType = dialogueType;
        this.lastMessageListBean = lastMessageListBean;
        this.dialogueMembers = dialogueMembers;
        this.loginId = loginId;
        this.timestamp = timestamp;
        this.unreadCount = unreadCount;
        this.needSendMsg = needSendMsg;
    }

    /**
     * Leaves references null, ints 0 and timestamp 0L until setters run.
     */
    public QBCDialogueListBean() {
    }

    public String getDialogueId() {
        return dialogueId;
    }

    public void setDialogueId(String dialogueId) {
        this.dialogueId = dialogueId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns null when scene is null, where DialogueListBean.getScene would return "" for the
     * same value, so code moving between the two beans must handle null here.
     */
    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDialogueDesc() {
        return dialogueDesc;
    }

    public void setDialogueDesc(String dialogueDesc) {
        this.dialogueDesc = dialogueDesc;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getLastcontent() {
        return lastcontent;
    }

    public void setLastcontent(String lastcontent) {
        this.lastcontent = lastcontent;
    }

    public int getDialogueType() {
        return dialogueType;
    }

    public void setDialogueType(int dialogueType) {
        this.dialogueType = dialogueType;
    }

    public QBCMessageListBean getLastMessageListBean() {
        return lastMessageListBean;
    }

    public void setLastMessageListBean(QBCMessageListBean lastMessageListBean) {
        this.lastMessageListBean = lastMessageListBean;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(String unreadCount) {
        this.unreadCount = unreadCount;
    }

    public String getNeedSendMsg() {
        return needSendMsg;
    }

    public void setNeedSendMsg(String needSendMsg) {
        this.needSendMsg = needSendMsg;
    }

    public List<QBCDialogueMembersBean> getDialogueMembers() {
        return dialogueMembers;
    }

    public void setDialogueMembers(List<QBCDialogueMembersBean> dialogueMembers) {
        this.dialogueMembers = dialogueMembers;
    }
}
