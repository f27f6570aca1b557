package com.evlalor.unifiedplatform.model;

/**
 * 通知列表条目
 */
public class NotifyListModel {
    private String noticeContent;//通知内容
    private String sendTime;//发送时间

    public String getNoticeContent() {
        return noticeContent;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

}
