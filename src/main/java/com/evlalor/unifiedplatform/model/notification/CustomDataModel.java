/*
 * Wraps a single MsgReceiverBean under the property name customData, read and replaced through one
 * getter/setter pair.
 */
package com.evlalor.unifiedplatform.model.notification;

import com.evlalor.unifiedplatform.model.message.MsgReceiverBean;

public class CustomDataModel {
    private MsgReceiverBean customData;

    public MsgReceiverBean getCustomData() {
        return customData;
    }

    public void setCustomData(MsgReceiverBean customData) {
        this.customData = customData;
    }
}
