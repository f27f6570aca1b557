/*
 * A standalone serialisable result with status, message and callback type. It does not extend
 * ResultEntity, so receivers cannot treat it as one.
 */
package cn.org.bjca.signet.sdk;

import java.io.Serializable;

/**
 * Offline signing result broadcast by SignetSDKInstance2.
 */
public class OfflineSignResultEntity implements Serializable {
    private String status;
    private String msg;
    private String callBackType;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * callBackType has a setter only; its value is still written when the object is serialised.
     */
    public void setCallBackType(String callBackType) {
        this.callBackType = callBackType;
    }
}
