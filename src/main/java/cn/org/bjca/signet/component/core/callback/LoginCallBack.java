/*
 * Builds a QR login request; its two constructors differ only in the data argument and the request
 * code they set.
 */
package cn.org.bjca.signet.component.core.callback;

import android.content.Context;
import cn.org.bjca.signet.component.core.bean.results.LoginResult;

/**
 * Request handed to SignetCoreApi.useCoreFunc: the constructor used picks the core operation
 * (request code) and its arguments; the core reports the outcome through onLoginResult.
 */
public abstract class LoginCallBack extends CoreCallBack {
    protected String qrCode;
    protected String data;

    /**
     * With data, the request code is 1008.
     */
    public LoginCallBack(Context context, String qrCode, String data) {
        this.context = context;
        this.qrCode = qrCode;
        this.data = data;
        this.reqCode = 1008;
    }

    /**
     * Without data, the code is 1079 and data stays null, so the core can tell the two flows apart
     * by code alone.
     */
    public LoginCallBack(Context context, String qrCode) {
        this.context = context;
        this.qrCode = qrCode;
        this.reqCode = 1079;
    }

    public abstract void onLoginResult(LoginResult result);
}
