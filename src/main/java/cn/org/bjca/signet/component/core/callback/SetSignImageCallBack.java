/*
 * Builds a signature image request for one user, using code 1036 for both capture kinds;
 * setSignImgType tells the core which capture to run.
 */
package cn.org.bjca.signet.component.core.callback;

import android.content.Context;
import cn.org.bjca.signet.component.core.bean.results.SignImageResult;
import cn.org.bjca.signet.component.core.enums.SetSignImgType;

/**
 * Request handed to SignetCoreApi.useCoreFunc: the constructor used picks the core operation
 * (request code) and its arguments; the core reports the outcome through onSetSignImageResult.
 */
public abstract class SetSignImageCallBack extends CoreCallBack {
    protected SetSignImgType setSignImgType;

    public SetSignImageCallBack(Context context, String msspID, SetSignImgType setSignImgType) {
        this.context = context;
        this.msspID = msspID;
        this.setSignImgType = setSignImgType;
        this.reqCode = 1036;
    }

    /**
     * Receives the SignImageResult; read signImageSrc only after checking its error code.
     */
    public abstract void onSetSignImageResult(SignImageResult result);
}
