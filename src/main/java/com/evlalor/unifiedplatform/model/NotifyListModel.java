/*
 * Read-only holder for a notice's text and send time; there are no setters, so code here cannot
 * change either value.
 */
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

    public String getSendTime() {
        return sendTime;
    }

}
