/*
 * Builds a signing request with code 1078 for a user and a sign job. It takes the same arguments
 * as the SignDataCallBack code 1001 constructor, but answers with a SignDataPinResult, which also
 * carries the PIN.
 */
package cn.org.bjca.signet.component.core.callback;

import android.content.Context;
import cn.org.bjca.signet.component.core.bean.results.SignDataPinResult;

/**
 * Request handed to SignetCoreApi.useCoreFunc: the constructor used picks the core operation
 * (request code) and its arguments; the core reports the outcome through onSignDataPinResult.
 */
public abstract class SignDataBackPinCallBack extends CoreCallBack {
    protected String signJobId;

    public SignDataBackPinCallBack(Context context, String msspID, String signJobId) {
        this.context = context;
        this.msspID = msspID;
        this.signJobId = signJobId;
        this.reqCode = 1078;
    }

    public String getSignJobId() {
        return signJobId;
    }

    public abstract void onSignDataPinResult(SignDataPinResult result);
}
