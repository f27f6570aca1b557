/*
 * Wraps a single NotificationsWebModel so it travels as one object; the model reference is stored
 * unchanged, so edits on either side are shared.
 */
package com.evlalor.unifiedplatform.event;

import com.evlalor.unifiedplatform.model.web.NotificationsWebModel;

//通知web页面数据
public class NotifyWebDataEvent {
    public NotificationsWebModel notificationsWebModel;

    public NotifyWebDataEvent(NotificationsWebModel notificationsWebModel) {
        this.notificationsWebModel = notificationsWebModel;
    }
}
