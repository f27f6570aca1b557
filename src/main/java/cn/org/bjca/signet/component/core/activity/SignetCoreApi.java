/*
 * Runs one screen-based signet request at a time and routes its outcome back to the matching
 * callback. useCoreFunc marks the shared config busy, stores the callback as current, seeds the
 * shared result map with its request code and launches SignetCoreApiActivity. The activity reads
 * getCurrent, writes the outcome into SignetResultFactory.resultMap and, when done, calls
 * finishRequest, which clears the busy flag and then delivers. deliver picks a result builder by
 * the callback's type. The builders shown here clear the map after reading it, so a result must be
 * delivered before the next request seeds the map.
 */
package cn.org.bjca.signet.component.core.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.org.bjca.signet.component.core.bean.params.SignDataInfos;
import cn.org.bjca.signet.component.core.bean.results.OfflineSignResult;
import cn.org.bjca.signet.component.core.bean.results.SignDataResult;
import cn.org.bjca.signet.component.core.bean.results.SignetBaseResult;
import cn.org.bjca.signet.component.core.callback.CoreCallBack;
import cn.org.bjca.signet.component.core.callback.DocuInfoCallBack;
import cn.org.bjca.signet.component.core.callback.EnterpriseSealBaseCallBack;
import cn.org.bjca.signet.component.core.callback.EnterpriseSealImgCallBack;
import cn.org.bjca.signet.component.core.callback.EnterpriseSealTotalCallBack;
import cn.org.bjca.signet.component.core.callback.FindBackUserCallBack;
import cn.org.bjca.signet.component.core.callback.LoginCallBack;
import cn.org.bjca.signet.component.core.callback.OcrCallBack;
import cn.org.bjca.signet.component.core.callback.RegisterCallBack;
import cn.org.bjca.signet.component.core.callback.SetFingerCallBack;
import cn.org.bjca.signet.component.core.callback.SetSignImageCallBack;
import cn.org.bjca.signet.component.core.callback.SignDataBackPinCallBack;
import cn.org.bjca.signet.component.core.callback.SignDataCallBack;
import cn.org.bjca.signet.component.core.config.SignetCoreApiConfig;
import cn.org.bjca.signet.component.core.factory.DocuInfoFactory;
import cn.org.bjca.signet.component.core.factory.EnterpriseSealBaseFactory;
import cn.org.bjca.signet.component.core.factory.EnterpriseSealImgFactory;
import cn.org.bjca.signet.component.core.factory.EnterpriseSealTotalFactory;
import cn.org.bjca.signet.component.core.factory.FindBackUserFactory;
import cn.org.bjca.signet.component.core.factory.LoginResultFactory;
import cn.org.bjca.signet.component.core.factory.RegResultFactory;
import cn.org.bjca.signet.component.core.factory.SetSignImageFactory;
import cn.org.bjca.signet.component.core.factory.SignDataPinFactory;
import cn.org.bjca.signet.component.core.factory.SignetResultFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Entry of the signet core's screen-based operations. useCoreFunc starts the core screen
 * (SignetCoreApiActivity) for the request the callback describes; when the screen ends, the
 * outcome in the shared result map is turned into the callback's result and delivered.
 * One request runs at a time.
 */
public class SignetCoreApi {

    /**
     * Callback of the running request: set by useCoreFunc, read by the activity, and reset to null
     * by finishRequest before delivery.
     */
    private static CoreCallBack current;

    /**
     * synchronized on the class, like finishRequest, so the busy check and the setting of the flag
     * cannot interleave between two callers.
     */
    public static synchronized void useCoreFunc(CoreCallBack callBack) {
        // A second request while one runs is answered at once, on the caller's thread, with an
        // error built from a freshly cleared map. current still points to the running request.
        if (SignetCoreApiConfig.isUsing) {
            SignetResultFactory.clearData();
            SignetResultFactory.resultMap.put("ERR_CODE", "0x12200000");
            SignetResultFactory.resultMap.put("ERR_MSG", "上一个请求尚未结束");
            deliver(callBack);
            return;
        }
        // Set before the screen starts, so a call arriving in between is refused.
        SignetCoreApiConfig.isUsing = true;
        current = callBack;
        SignetResultFactory.clearData();
        // Cleared first so leftovers from an earlier request cannot reach this one's result;
        // REQ_CODE is then the only entry.
        SignetResultFactory.resultMap.put("REQ_CODE", callBack.getReqCode());
        Context context = callBack.getContext();
        Intent intent = new Intent(context, SignetCoreApiActivity.class);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK on
        // Android; from an Activity, the screen joins the caller's task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    static CoreCallBack getCurrent() {
        return current;
    }

    /**
     * Ends the running request: its result goes to its callback.
     */
    static synchronized void finishRequest() {
        // The callback is taken and the flag cleared before delivery, so a callback that starts a
        // new request from inside its result method is accepted rather than refused as busy.
        CoreCallBack callBack = current;
        current = null;
        SignetCoreApiConfig.isUsing = false;
        // Null when no request is pending; then nothing is delivered.
        if (callBack != null) {
            deliver(callBack);
        }
    }

    private static void deliver(CoreCallBack callBack) {
        // The first matching instanceof branch wins, so SignDataBackPinCallBack is tested before
        // SignDataCallBack. A callback matching no branch gets no result at all.
        if (callBack instanceof RegisterCallBack) {
            ((RegisterCallBack) callBack).onRegisterResult(RegResultFactory.getInstance().createRegResult());
        } else if (callBack instanceof SignDataBackPinCallBack) {
            ((SignDataBackPinCallBack) callBack).onSignDataPinResult(SignDataPinFactory.getInstance().createSignDataPinResult());
        } else if (callBack instanceof SignDataCallBack) {
            ((SignDataCallBack) callBack).onSignDataResult(createSignDataResult());
        } else if (callBack instanceof LoginCallBack) {
            ((LoginCallBack) callBack).onLoginResult(LoginResultFactory.getInstance().createLoginResult());
        } else if (callBack instanceof SetFingerCallBack) {
            ((SetFingerCallBack) callBack).onSetFingerResult(createBaseResult());
        } else if (callBack instanceof SetSignImageCallBack) {
            ((SetSignImageCallBack) callBack).onSetSignImageResult(SetSignImageFactory.getInstance().createSetSignImageResult());
        } else if (callBack instanceof EnterpriseSealTotalCallBack) {
            ((EnterpriseSealTotalCallBack) callBack).onEnterpriseSealTotal(EnterpriseSealTotalFactory.getInstance().createEnterpriseTotalInfo());
        } else if (callBack instanceof EnterpriseSealBaseCallBack) {
            ((EnterpriseSealBaseCallBack) callBack).onGetEnterpriseSealBase(EnterpriseSealBaseFactory.getInstance().createEnterpriseSealBaseResult());
        } else if (callBack instanceof EnterpriseSealImgCallBack) {
            ((EnterpriseSealImgCallBack) callBack).onGetEnterpriseSealImgResult(EnterpriseSealImgFactory.getInstance().createEnterpriseSealImgResult());
        } else if (callBack instanceof DocuInfoCallBack) {
            ((DocuInfoCallBack) callBack).onGetDocuInfo(DocuInfoFactory.getInstance().createDocuInfoResult());
        } else if (callBack instanceof FindBackUserCallBack) {
            ((FindBackUserCallBack) callBack).onFindBackResult(FindBackUserFactory.getInstance().createFindBackUserResult());
        } else if (callBack instanceof OcrCallBack) {
            // Every map entry is turned into text with String.valueOf, so a null value becomes the
            // text "null". REQ_CODE, seeded by useCoreFunc, is included while it is still in the
            // map.
            Map<String, String> map = new HashMap<>();
            for (Map.Entry<String, Object> entry : SignetResultFactory.resultMap.entrySet()) {
                map.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
            // Cleared after copying and before the callback runs, so the callback may start
            // another request with an empty map.
            SignetResultFactory.clearData();
            ((OcrCallBack) callBack).onOcrResult(map);
        }
    }

    /**
     * Only ERR_CODE and ERR_MSG are used; a missing key becomes the text "null" through
     * String.valueOf, not a null field.
     */
    private static SignetBaseResult createBaseResult() {
        SignetBaseResult result = new SignetBaseResult();
        result.setErrCode(String.valueOf(SignetResultFactory.resultMap.get("ERR_CODE")));
        result.setErrMsg(String.valueOf(SignetResultFactory.resultMap.get("ERR_MSG")));
        SignetResultFactory.clearData();
        return result;
    }

    @SuppressWarnings("unchecked")
    private static SignDataResult createSignDataResult() {
        // Reads what signJob stores: USER_CERT, SIGN_DATA_LIST and SIGN_DATA_JOB_ID. The OFFLINE_
        // entries are not written by signJob; when absent, they become the text "null".
        Map<String, Object> map = SignetResultFactory.resultMap;
        SignDataResult result = new SignDataResult();
        result.setErrCode(String.valueOf(map.get("ERR_CODE")));
        result.setErrMsg(String.valueOf(map.get("ERR_MSG")));
        result.setCert(String.valueOf(map.get("USER_CERT")));
        // Unchecked cast of whatever signJob stored from the server reply; this one field stays
        // null when the key is absent, unlike the String fields.
        result.setSignDataInfos((List<SignDataInfos>) map.get("SIGN_DATA_LIST"));
        result.setSignDataJobId(String.valueOf(map.get("SIGN_DATA_JOB_ID")));
        OfflineSignResult offline = new OfflineSignResult();
        offline.setSignatrue(String.valueOf(map.get("OFFLINE_SIGNATURE")));
        offline.setSignCert(String.valueOf(map.get("OFFLINE_CERT")));
        result.setOfflineSignResult(offline);
        // Cleared only after every field is copied; clearing first would leave every String field
        // as "null".
        SignetResultFactory.clearData();
        return result;
    }
}
