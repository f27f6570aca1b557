/*
 * Pairs a GetSystemDataModel with a free-form info string. The constructor takes the model first
 * and the string second, the reverse of the field declaration order.
 */
package com.evlalor.unifiedplatform.event;

import com.evlalor.unifiedplatform.model.web.GetSystemDataModel;

//从web页面回调到原生的js方法回调的事件
public class SendJsMessageHandlerEvent {
    public String jsInfoStr;
    public GetSystemDataModel getSystemDataModel;

    public SendJsMessageHandlerEvent(GetSystemDataModel getSystemDataModel, String jsInfoStr) {
        this.jsInfoStr = jsInfoStr;
        this.getSystemDataModel = getSystemDataModel;
    }
}
