/*
 * Builds an enterprise seal total request with code 1060 from a business id, with msspID left
 * null; it mirrors the base seal request, which uses 1061.
 */
package cn.org.bjca.signet.component.core.callback;

import android.content.Context;
import cn.org.bjca.signet.component.core.bean.results.EnterpriseSealTotalInfo;

/**
 * Request handed to SignetCoreApi.useCoreFunc: the constructor used picks the core operation
 * (request code) and its arguments; the core reports the outcome through onEnterpriseSealTotal.
 */
public abstract class EnterpriseSealTotalCallBack extends CoreCallBack {
    protected String businessId;

    public EnterpriseSealTotalCallBack(Context context, String businessId) {
        this.context = context;
        this.businessId = businessId;
        this.reqCode = 1060;
    }

    /**
     * Receives the EnterpriseSealTotalInfo holding one EnterpriseResultInfo, or an error code.
     */
    public abstract void onEnterpriseSealTotal(EnterpriseSealTotalInfo result);
}
