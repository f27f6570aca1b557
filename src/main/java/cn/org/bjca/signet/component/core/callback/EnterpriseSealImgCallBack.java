/*
 * Builds an enterprise seal image request with code 1062; unlike the base and total seal requests,
 * it names a user through msspID and a seal job instead of a business id.
 */
package cn.org.bjca.signet.component.core.callback;

import android.content.Context;
import cn.org.bjca.signet.component.core.bean.results.EnterpriseSealImg;

/**
 * Request handed to SignetCoreApi.useCoreFunc: the constructor used picks the core operation
 * (request code) and its arguments; the core reports the outcome through onGetEnterpriseSealImgResult.
 */
public abstract class EnterpriseSealImgCallBack extends CoreCallBack {
    protected String sealJobId;

    public EnterpriseSealImgCallBack(Context context, String msspID, String sealJobId) {
        this.context = context;
        this.msspID = msspID;
        this.sealJobId = sealJobId;
        this.reqCode = 1062;
    }

    /**
     * Implementations get the EnterpriseSealImg for this request and should read its error code
     * first.
     */
    public abstract void onGetEnterpriseSealImgResult(EnterpriseSealImg result);
}
