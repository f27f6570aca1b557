/*
 * Holds the state of one conversation entry: ids, display text and images, a nested
 * MessageListBean for its latest message, the owning loginId and a numeric timestamp. Instances
 * are filled in one of two ways. The 21-argument constructor assigns every field in declaration
 * order, or the empty constructor is followed by setters. No method validates, copies or derives
 * values, except getScene, which turns a null or empty scene into "". The object is mutable and
 * nothing synchronizes it, so callers that share one instance across threads must coordinate
 * themselves.
 */
package com.example.myim.bean;

import com.blankj.utilcode.util.StringUtils;

public class DialogueListBean {
    private String dialogueId;
    /**
     * Separate from dialogueType below; both are plain ints with no range check, so any value is
     * accepted.
     */
    private  int type;
    private  String scene;
    private  String name;
    private  String icon;
    private  String dialogueDesc;
    private  String notice;
    private  String prodCode;
    /**
     * Kept as text beside the long timestamp; nothing here parses it or keeps the two in step.
     */
    private  String updateTime;
    private  String lastcontent;
    private  String friendName;
    private  String friendPortrait;
    private  int dialogueType;
    private  String userId;
    private  String patientId;
    private  String otheruserId;
    /**
     * Holds a whole message bean. MessageListBeanConverter maps such a value to a Gson JSON string
     * and back, and each read builds a new object, so later edits to one copy are not seen in the
     * other.
     */
    private  MessageListBean lastMessageListBean;
    private  String loginId;
    private  long timestamp;
    /**
     * A String rather than a number, and null when the empty constructor is used and no setter
     * runs, so callers must parse it and handle null.
     */
    private  String unreadCount;
    private  String needSendMsg;

    public int getDialogueType() {
        return dialogueType;
    }

    public void setDialogueType(int dialogueType) {
        this.dialogueType = dialogueType;
    }

    public String getFriendName() {
        return friendName;
    }

    public void setFriendName(String friendName) {
        this.friendName = friendName;
    }

    public String getFriendPortrait() {
        return friendPortrait;
    }

    public void setFriendPortrait(String friendPortrait) {
        this.friendPortrait = friendPortrait;
    }

    public MessageListBean getLastMessageListBean() {
        return lastMessageListBean;
    }

    public void setLastMessageListBean(MessageListBean lastMessageListBean) {
        this.lastMessageListBean = lastMessageListBean;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    /**
     * Arguments follow field order. Neighbouring same-typed pairs such as scene/name or
     * unreadCount/needSendMsg can be swapped without a compile error, so check the order when
     * adding a field.
     */
    public DialogueListBean(String dialogueId, int type, String scene, String name, String icon, String dialogueDesc, String notice, String prodCode, String updateTime, String lastcontent, String friendName, String friendPortrait, int dialogueType, String userId, String patientId, String otheruserId,MessageListBean lastMessageListBean,String loginId, long timestamp,String unreadCount, String needSendMsg) {
        this.dialogueId = dialogueId;
        this.type = type;
        this.scene = scene;
        this.name = name;
        this.icon = icon;
        this.dialogueDesc = dialogueDesc;
        this.notice = notice;
        this.prodCode = prodCode;
        this.updateTime = updateTime;
        this.lastcontent = lastcontent;
        this.friendName = friendName;
        this.friendPortrait = friendPortrait;
        this.dialogueType = dialogueType;
        this.userId = userId;
        this.patientId = patientId;
        this.otheruserId = otheruserId;
        this.lastMessageListBean = lastMessageListBean;
        this.loginId = loginId;
        this.timestamp = timestamp;
        this.unreadCount = unreadCount;
        this.needSendMsg = needSendMsg;
    }

    public DialogueListBean() {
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

    public String getScene() {
        // StringUtils.isEmpty is true for both null and "", so both return "" and callers can use
        // the result without a null check. setScene still stores null as given, and the other
        // getters return their raw fields.
        return StringUtils.isEmpty(scene) ? "" : scene;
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

    public String getProdCode() {
        return prodCode;
    }

    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getOtheruserId() {
        return otheruserId;
    }

    public void setOtheruserId(String otheruserId) {
        this.otheruserId = otheruserId;
    }
}
