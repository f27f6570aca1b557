/*
 * Groups a NoticeDataModel with customData, which is kept here as a String, whereas
 * CustomDataModel uses the same property name for a MsgReceiverBean.
 */
package com.evlalor.unifiedplatform.model.notification;

public class NotificationModel {

    private NoticeDataModel noticeData;
    private String customData;

    public NoticeDataModel getNoticeData() {
        return noticeData;
    }

    public void setNoticeData(NoticeDataModel noticeData) {
        this.noticeData = noticeData;
    }

    public String getCustomData() {
        return customData;
    }

    public void setCustomData(String customData) {
        this.customData = customData;
    }

}
