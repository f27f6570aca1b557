/*
 * Wraps one PhotoBrowser object, passed in and stored as paramsData.
 */
package com.evlalor.unifiedplatform.event;

import com.evlalor.unifiedplatform.model.web.PhotoBrowser;

//进入患者聊天页面，直接提交到支付页面
public class SendIMtoPayEvent {
    public PhotoBrowser paramsData;
    public SendIMtoPayEvent(PhotoBrowser paramsData){
        this.paramsData=paramsData;
    }
}
