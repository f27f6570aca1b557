/*
 * Runs on a worker thread to activate a registered user on this device. It turns the bundled
 * activation code into an authorization request, posts it to the server, and on success stores the
 * returned identity in the core database and the shared store. Results reach the caller only
 * through SignetResultFactory.resultMap and a message to mainHandler, so the handler must read the
 * map after the message arrives.
 */
package cn.org.bjca.signet.component.core.runnables;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import cn.org.bjca.signet.component.core.bean.params.ActiveCodeBean;
import cn.org.bjca.signet.component.core.bean.protocols.RegWithAuthCodeResponse;
import cn.org.bjca.signet.component.core.bean.protocols.RegwithAuthCodeRequest;
import cn.org.bjca.signet.component.core.database.CoreDataBaseDao;
import cn.org.bjca.signet.component.core.exceptions.SignetApiException;
import cn.org.bjca.signet.component.core.factory.SignetResultFactory;
import cn.org.bjca.signet.component.core.utils.AndroidUtil;
import cn.org.bjca.signet.component.core.utils.DialogUtil;
import cn.org.bjca.signet.component.core.utils.HttpUtil;
import cn.org.bjca.signet.component.core.utils.JsonUtil;
import cn.org.bjca.signet.component.core.utils.ShareStoreUtil;
import cn.org.bjca.signet.component.core.utils.StringUtil;

/**
 * Activates an already registered user on this device with the authorization code: the server
 * answers like a registration, and the user's id, phone, name and token are stored (message 2114).
 */
public class ActiveDeviceRunnable implements Runnable {
    private final Context context;
    private final Handler mainHandler;
    private final Bundle bundle;

    public ActiveDeviceRunnable(Context context, Handler mainHandler, Bundle bundle) {
        this.context = context;
        this.mainHandler = mainHandler;
        this.bundle = bundle;
        // Called on the constructing thread, so the dialog is already up before run starts its
        // network work.
        DialogUtil.showProcessDialog(context);
    }

    @Override
    public void run() {
        // Gives this thread its own message queue so that code needing a Looper can run here.
        // Looper.prepare throws if the thread already has one, so each instance must run on a
        // fresh thread.
        Looper.prepare();
        try {
            String activeCode = bundle.getString("BUNDLE_KEY_ACTIVE_CODE");
            // A null bean (from empty or malformed JSON) is allowed: the request then falls back
            // to the raw code string and a PERSONAL user type.
            ActiveCodeBean activeCodeBean = JsonUtil.json2Object(activeCode, ActiveCodeBean.class);
            RegwithAuthCodeRequest request = new RegwithAuthCodeRequest();
            request.setAppId(ShareStoreUtil.getInfo(context, "APP_ID"));
            // Only an operType starting with ActiveEnterprise selects ENTERPRISE; a missing bean
            // or a missing operType gives PERSONAL.
            request.setUserType(activeCodeBean != null && activeCodeBean.getOperType() != null
                    && activeCodeBean.getOperType().startsWith("ActiveEnterprise") ? "ENTERPRISE" : "PERSONAL");
            // A parsed code is re-serialised and sent as Base64 of its UTF-8 JSON, so the server
            // receives the bean's fields rather than the caller's original text.
            request.setAuthCode(activeCodeBean != null
                    ? StringUtil.base64Encode(JsonUtil.object2Json(activeCodeBean).getBytes("utf-8")) : activeCode);
            request.setDeviceInfo(AndroidUtil.getDeviceInfo(context));
            RegWithAuthCodeResponse response = HttpUtil.postRequest(context, "m2/activedevice",
                    JsonUtil.object2Json(request), RegWithAuthCodeResponse.class);
            // Any errCode other than 0 (case ignored) counts as failure. A null errCode throws
            // here and ends up in the generic catch below.
            if (!response.getErrCode().equalsIgnoreCase("0")) {
                // On failure the server's message and a fixed code go into the shared map before
                // message 2111 is sent.
                SignetResultFactory.resultMap.put("ERR_CODE", "0x81200001");
                SignetResultFactory.resultMap.put("ERR_MSG", response.getErrMsg());
                AndroidUtil.sendMessage(2111, null, mainHandler);
            } else {
                CoreDataBaseDao dao = CoreDataBaseDao.getDaoInstance(context);
                // The id is inserted before the three updateInfo calls that are keyed by it.
                dao.insertMsspID(response.getMsspID());
                dao.updateInfo(response.getMsspID(), "_USER_PHONE", response.getMobile());
                dao.updateInfo(response.getMsspID(), "_USER_NAME", response.getName());
                dao.updateInfo(response.getMsspID(), "_TOKEN", response.getAccessToken());
                // The app policy and the current id go to the shared store; the result map
                // receives the user's id, phone and name for the handler.
                ShareStoreUtil.setInfo(context, "APP_POLICY", response.getAppPolicy());
                ShareStoreUtil.setInfo(context, "CURRENT_MSSP_ID", response.getMsspID());
                SignetResultFactory.resultMap.put("USER_MSSPID", response.getMsspID());
                SignetResultFactory.resultMap.put("USER_MOBILE", response.getMobile());
                SignetResultFactory.resultMap.put("USER_NAME", response.getName());
                AndroidUtil.sendMessage(2114, null, mainHandler);
            }
        } catch (SignetApiException e) {
            AndroidUtil.handleException(e, mainHandler);
        } catch (Exception e) {
            // Any other failure, including a null field in the response, is wrapped with only its
            // message, so the original exception type and stack are not passed on.
            AndroidUtil.handleException(new SignetApiException(e.getMessage()), mainHandler);
        }
        // Keeps the thread in its message loop after the result has been sent; run does not return
        // until that loop is quit.
        Looper.loop();
    }
}
