/*
 * Builds a document-info request with request code 1063 from a QR code and a sign id; msspID stays
 * null because this constructor never sets it.
 */
package cn.org.bjca.signet.component.core.callback;

import android.content.Context;
import cn.org.bjca.signet.component.core.bean.results.DocuInfoResult;

/**
 * Request handed to SignetCoreApi.useCoreFunc: the constructor used picks the core operation
 * (request code) and its arguments; the core reports the outcome through onGetDocuInfo.
 */
public abstract class DocuInfoCallBack extends CoreCallBack {
    protected String qrCode;
    protected String signId;

    public DocuInfoCallBack(Context context, String qrCode, String signId) {
        this.context = context;
        this.qrCode = qrCode;
        this.signId = signId;
        this.reqCode = 1063;
    }

    /**
     * Implementations receive the DocuInfoResult and should check its inherited error code before
     * reading the document fields.
     */
    public abstract void onGetDocuInfo(DocuInfoResult result);
}
