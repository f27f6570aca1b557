/*
 * Holds one chat message as mutable state: messageId, dialogueId, userId and userIndexId, type,
 * content, timing, status, userName and two portrait strings, the owning loginId, a read flag and
 * free-form extend and offset strings. It is created through the 19-argument constructor, or
 * through the empty constructor plus setters. Every accessor reads or writes its field directly
 * with no checks. MessageListBeanConverter stores such a bean as Gson JSON, and DialogueListBean
 * embeds one as its latest message.
 */
package com.example.myim.bean;

public class MessageListBean {
    private  String messageId;
    private  String dialogueId;
    private  String userId;
    private  String userIndexId;
    private  int type;
    private  String content;
    /**
     * Stored as an int with no range check; nothing here reads it to change how content is held.
     */
    private  int enabledEncry;
    /**
     * timestamp and timstampFmt are independent fields; setting one leaves the other unchanged, so
     * callers must set both if both are read.
     */
    private  long timestamp;
    private  String timstampFmt;
    private  int status;
    /**
     * Starts as "", so a bean made by the empty constructor never returns null here until a setter
     * or the full constructor supplies null.
     */
    private  String prodCode = "";
    private  String userName;
    private  String portrait;
    private  String loginId;
    private  boolean readFlag = false;  //存储读取状态
    private  String extend;
    private  String offset;
    private  String userPortrait;
    /**
     * Also defaults to "". Read and written through getIdentityType and setIdentityType.
     */
    private  String identityType = "";

    public String getUserPortrait() {
        return userPortrait;
    }

    public void setUserPortrait(String userPortrait) {
        this.userPortrait = userPortrait;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    /**
     * Assigns all 19 fields in declaration order. Passing null for prodCode or identityType
     * replaces their "" defaults with null, and neighbouring Strings such as userId and
     * userIndexId can be swapped without a compile error.
     */
    public MessageListBean(String messageId, String dialogueId, String userId, String userIndexId, int type, String content, int enabledEncry, long timestamp, String timstampFmt, int status, String prodCode, String userName, String portrait, String loginId,boolean readFlag, String extend, String offset, String userPortrait, String identityType) {
        this.messageId = messageId;
        this.dialogueId = dialogueId;
        this.userId = userId;
        this.userIndexId = userIndexId;
        this.type = type;
        this.content = content;
        this.enabledEncry = enabledEncry;
        this.timestamp = timestamp;
        this.timstampFmt = timstampFmt;
        this.status = status;
        this.prodCode = prodCode;
        this.userName = userName;
        this.portrait = portrait;
        this.loginId = loginId;
        this.readFlag = readFlag;
        this.extend = extend;
        this.offset = offset;
        this.userPortrait = userPortrait;
        this.identityType = identityType;
    }

    /**
     * Keeps the initializers: prodCode and identityType "", readFlag false, numbers 0, other
     * references null. Gson uses this constructor when MessageListBeanConverter reads JSON, so
     * keys absent from the JSON keep these values.
     */
    public MessageListBean() {
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getDialogueId() {
        return dialogueId;
    }

    public void setDialogueId(String dialogueId) {
        this.dialogueId = dialogueId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserIndexId() {
        return userIndexId;
    }

    public void setUserIndexId(String userIndexId) {
        this.userIndexId = userIndexId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getEnabledEncry() {
        return enabledEncry;
    }

    public void setEnabledEncry(int enabledEncry) {
        this.enabledEncry = enabledEncry;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getTimstampFmt() {
        return timstampFmt;
    }

    public void setTimstampFmt(String timstampFmt) {
        this.timstampFmt = timstampFmt;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns prodCode. It is set through the full constructor or setProdCode.
     */
    public String getProdCode() {
        return prodCode;
    }

    /**
     * Writes prodCode.
     */
    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    /**
     * False both when never set and when explicitly set to false, so an unset flag cannot be told
     * apart from a cleared one.
     */
    public boolean getReadFlag() {
        return readFlag;
    }

    public void setReadFlag(boolean readFlag) {
        this.readFlag = readFlag;
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public String getIdentityType() {
        return identityType;
    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
    }
}
