/*
 * Holds a conversation together with its full message list and member list, plus display fields,
 * prodCode, friend name and portrait, and dialogueType. It has only the implicit empty
 * constructor, so it is filled by setters or by Gson, which reads and writes fields by their
 * declared names.
 */
package com.example.myim.bean;

import java.util.List;

public class QBCDialogueMsgBean {
    private  String dialogueId;
    private  int type;
    private  String scene;
    private  String name;
    private  String icon;
    private  String dialogueDesc;
    private  String notice;
    private  String prodCode;
    private  String updateTime;
    private  String friendName;
    private  String friendPortrait;
    private  int dialogueType;
    /**
     * List references are stored and returned as given, without copying, so callers share the list
     * with this bean.
     */
    private List<QBCMessageListBean> messageList;
    /**
     * Gson keys this as "dialogueMembers" after the field, while its accessors are named
     * getDialogueMembersBeanList and setDialogueMembersBeanList. Renaming the field changes the
     * JSON key; renaming the accessors does not.
     */
    private List<QBCDialogueMembersBean> dialogueMembers;

    /**
     * dialogueType is independent of type; both accept any int.
     */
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

    /**
     * Returns the dialogueMembers field itself, which is null until set.
     */
    public List<QBCDialogueMembersBean> getDialogueMembersBeanList() {
        return dialogueMembers;
    }

    public void setDialogueMembersBeanList(List<QBCDialogueMembersBean> dialogueMembersBeanList) {
        this.dialogueMembers = dialogueMembersBeanList;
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

    /**
     * Null until set; no method here sorts the messages.
     */
    public List<QBCMessageListBean> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<QBCMessageListBean> messageList) {
        this.messageList = messageList;
    }
}
