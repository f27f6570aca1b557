/*
 * Builds an enterprise seal base request with code 1061 from a business id alone, leaving msspID
 * null.
 */
package cn.org.bjca.signet.component.core.callback;

import android.content.Context;
import cn.org.bjca.signet.component.core.bean.results.EnterpriseSealBaseInfo;

/**
 * Request handed to SignetCoreApi.useCoreFunc: the constructor used picks the core operation
 * (request code) and its arguments; the core reports the outcome through onGetEnterpriseSealBase.
 */
public abstract class EnterpriseSealBaseCallBack extends CoreCallBack {
    protected String businessId;

    public EnterpriseSealBaseCallBack(Context context, String businessId) {
        this.context = context;
        this.businessId = businessId;
        this.reqCode = 1061;
    }

    /**
     * Receives the EnterpriseSealBaseInfo, whose seal list is a raw List, so entries need casting
     * when read.
     */
    public abstract void onGetEnterpriseSealBase(EnterpriseSealBaseInfo result);
}
