/*
 * Builds a fingerprint setting request for one user. Enabling and disabling share request code
 * 1015, so setFingerOperType is the only field that tells them apart.
 */
package cn.org.bjca.signet.component.core.callback;

import android.content.Context;
import cn.org.bjca.signet.component.core.bean.results.SignetBaseResult;
import cn.org.bjca.signet.component.core.enums.SetFingerOperType;

/**
 * Request handed to SignetCoreApi.useCoreFunc: the constructor used picks the core operation
 * (request code) and its arguments; the core reports the outcome through onSetFingerResult.
 */
public abstract class SetFingerCallBack extends CoreCallBack {
    protected SetFingerOperType setFingerOperType;

    public SetFingerCallBack(Context context, String msspID, SetFingerOperType operType) {
        this.context = context;
        this.msspID = msspID;
        this.setFingerOperType = operType;
        this.reqCode = 1015;
    }

    /**
     * Receives only the base result, since this request has no payload beyond the error code and
     * message.
     */
    public abstract void onSetFingerResult(SignetBaseResult result);
}
