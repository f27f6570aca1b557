/*
 * Builds one of five signing requests. Each constructor sets its own request code and its own
 * subset of fields, and the getters return null for any field the chosen constructor did not set.
 * The params field is shared by three constructors and means something different under each code.
 */
package cn.org.bjca.signet.component.core.callback;

import android.content.Context;
import cn.org.bjca.signet.component.core.bean.params.SignDataInfos;
import cn.org.bjca.signet.component.core.bean.results.SignDataResult;
import cn.org.bjca.signet.component.core.enums.AlgoPolicy;
import cn.org.bjca.signet.component.core.enums.DataType;
import cn.org.bjca.signet.component.core.enums.SignType;
import java.util.List;

/**
 * Request handed to SignetCoreApi.useCoreFunc: the constructor used picks the core operation
 * (request code) and its arguments; the core reports the outcome through onSignDataResult.
 */
public abstract class SignDataCallBack extends CoreCallBack {
    protected String signJobId;
    protected String params;
    protected AlgoPolicy algoPolicy;
    protected DataType dataType;
    protected SignType signType;
    protected List<SignDataInfos> signDataInfos;

    /**
     * Signs the server job signJobId for msspID, code 1001.
     */
    public SignDataCallBack(Context context, String msspID, String signJobId) {
        this.context = context;
        this.msspID = msspID;
        this.signJobId = signJobId;
        this.reqCode = 1001;
    }

    /**
     * Code 1001's arguments plus an extra params string, code 1002.
     */
    public SignDataCallBack(Context context, String msspID, String signJobId, String params) {
        this.context = context;
        this.msspID = msspID;
        this.signJobId = signJobId;
        this.params = params;
        this.reqCode = 1002;
    }

    /**
     * Code 1042: signs the caller's own SignDataInfos list with the given algorithm, data form and
     * key use, under a job id; the list reference is kept as given.
     */
    public SignDataCallBack(Context context, String msspID, AlgoPolicy algoPolicy, DataType dataType, SignType signType, String signJobId, List<SignDataInfos> signDataInfos) {
        this.context = context;
        this.msspID = msspID;
        this.algoPolicy = algoPolicy;
        this.dataType = dataType;
        this.signType = signType;
        this.signJobId = signJobId;
        this.signDataInfos = signDataInfos;
        this.reqCode = 1042;
    }

    /**
     * Code 1051: the single text to sign goes into params, not signDataInfos, so getParams returns
     * the text and getSignDataInfos returns null.
     */
    public SignDataCallBack(Context context, String msspID, AlgoPolicy algoPolicy, DataType dataType, SignType signType, String dataText) {
        this.context = context;
        this.msspID = msspID;
        this.algoPolicy = algoPolicy;
        this.dataType = dataType;
        this.signType = signType;
        this.params = dataText;
        this.reqCode = 1051;
    }

    /**
     * Code 1009: the QR code also goes into params, and msspID stays null.
     */
    public SignDataCallBack(Context context, String qrCode) {
        this.context = context;
        this.params = qrCode;
        this.reqCode = 1009;
    }

    public String getSignJobId() {
        return signJobId;
    }

    /**
     * Returns the params string under 1002, the data text under 1051 or the QR code under 1009.
     */
    public String getParams() {
        return params;
    }

    public AlgoPolicy getAlgoPolicy() {
        return algoPolicy;
    }

    public DataType getDataType() {
        return dataType;
    }

    public SignType getSignType() {
        return signType;
    }

    public List<SignDataInfos> getSignDataInfos() {
        return signDataInfos;
    }

    public abstract void onSignDataResult(SignDataResult result);
}
