/*
 * A greenDAO entity for one chat message, used both when a server page is parsed and in the local
 * table. The constructor takes the server fields first, then the local loginId and readFlag. The
 * empty constructor leaves readFlag false until the message is marked as read.
 */
package com.example.myim.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Index;

/**
 * One chat message of the QBC IM service, as it comes from the server and as it is stored locally.
 * uid is the sender; loginId and readFlag are local only, keeping each login's rows and read state
 * apart. offset is the server's running message number, so ordering by it gives the send order.
 */
@Entity
public class QBCMessageListBean {
    /**
     * A message fetched again, for example on a reloaded page, has the same messageId and so
     * clashes with its earlier row instead of being stored twice.
     */
    @Index(unique = true)
    private  String messageId;
    private  String dialogueId;
    private  String uid;
    private  int type;
    private  String content;
    /**
     * A long here, unlike the text timestamp of MSGpullPushListBean, so it sorts numerically.
     */
    private  long timestamp;
    private  int status;
    private  long offset;
    private  String loginId;
    /**
     * Starts false, so a message built with the empty constructor counts as unread until code
     * marks it and saves it.
     */
    private  boolean readFlag = false;  //存储读取状态

    public QBCMessageListBean(String messageId, String dialogueId, String uid, int type, String content, long timestamp, int status, long offset, String loginId, boolean readFlag) {
        this.messageId = messageId;
        this.dialogueId = dialogueId;
        this.uid = uid;
        this.type = type;
        this.content = content;
        this.timestamp = timestamp;
        this.status = status;
        this.offset = offset;
        this.loginId = loginId;
        this.readFlag = readFlag;
    }

    public QBCMessageListBean() {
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

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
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

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getOffset() {
        return offset;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public boolean getReadFlag() {
        return readFlag;
    }

    public void setReadFlag(boolean readFlag) {
        this.readFlag = readFlag;
    }
}
