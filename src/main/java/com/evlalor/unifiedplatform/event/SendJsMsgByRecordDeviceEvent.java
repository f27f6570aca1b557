/*
 * Wraps one ShowMenuView as showMenuData; SendJsMsgByUploadFileEvent has the same field, so only
 * the class separates them.
 */
package com.evlalor.unifiedplatform.event;

import com.evlalor.unifiedplatform.model.web.ShowMenuView;

//将设备信息发送到js
public class SendJsMsgByRecordDeviceEvent {

    public ShowMenuView showMenuData;

    public SendJsMsgByRecordDeviceEvent(ShowMenuView showMenuData) {
        this.showMenuData = showMenuData;
    }

}
