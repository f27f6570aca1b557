/*
 * Builds an OCR request whose code follows from the operation kind; the outcome arrives as a
 * string map instead of a result bean.
 */
package cn.org.bjca.signet.component.core.callback;

import android.content.Context;
import cn.org.bjca.signet.component.core.enums.OcrOperType;
import java.util.Map;

/**
 * Request handed to SignetCoreApi.useCoreFunc: the constructor used picks the core operation
 * (request code) and its arguments; the core reports the outcome through onOcrResult.
 */
public abstract class OcrCallBack extends CoreCallBack {
    protected OcrOperType ocrOperType;

    public OcrCallBack(Context context, OcrOperType ocrOperType) {
        this.context = context;
        this.ocrOperType = ocrOperType;
        // REGISTER gives 1012. GET_INFO, or a null ocrOperType, gives 1016, because null never
        // equals REGISTER.
        this.reqCode = ocrOperType == OcrOperType.REGISTER ? 1012 : 1016;
    }

    public abstract void onOcrResult(Map<String, String> result);
}
