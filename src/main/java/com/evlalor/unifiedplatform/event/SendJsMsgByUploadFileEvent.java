/*
 * Wraps one ShowMenuView, the same field as SendJsMsgByRecordDeviceEvent, so receivers must tell
 * them apart by class.
 */
package com.evlalor.unifiedplatform.event;

import com.evlalor.unifiedplatform.model.web.ShowMenuView;

//将上传文件的结果发送到js
public class SendJsMsgByUploadFileEvent {

    public SendJsMsgByUploadFileEvent(ShowMenuView showMenuData) {
        this.showMenuData = showMenuData;
    }

    public ShowMenuView showMenuData;

}
