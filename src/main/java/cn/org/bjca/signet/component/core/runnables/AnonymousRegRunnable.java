/*
 * Registers an anonymous user with the server on a worker thread. The constructor shows the
 * progress dialog, and run builds a registration request from the bundle's auth code and anonymous
 * id plus the stored app id and device info, then posts it as JSON. On a "0" error code, run saves
 * the returned user id, policy, token and mobile to shared storage, the result map and the local
 * database, then sends message 2114 to the main handler. A SignetApiException goes to
 * AndroidUtil.handleException instead, and the dialog is closed in finally either way.
 */
package cn.org.bjca.signet.component.core.runnables;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import cn.org.bjca.signet.component.core.bean.protocols.RegWithUserAccountRequest;
import cn.org.bjca.signet.component.core.bean.protocols.RegWithUserAccountResponse;
import cn.org.bjca.signet.component.core.database.CoreDataBaseDao;
import cn.org.bjca.signet.component.core.exceptions.SignetApiException;
import cn.org.bjca.signet.component.core.factory.SignetResultFactory;
import cn.org.bjca.signet.component.core.interfaces.CoreConstsInterface;
import cn.org.bjca.signet.component.core.utils.AndroidUtil;
import cn.org.bjca.signet.component.core.utils.DialogUtil;
import cn.org.bjca.signet.component.core.utils.HttpUtil;
import cn.org.bjca.signet.component.core.utils.JsonUtil;
import cn.org.bjca.signet.component.core.utils.ShareStoreUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 匿名用户注册的线程类
 */
public class AnonymousRegRunnable implements CoreConstsInterface.BundleConsts, CoreConstsInterface.ServInterfaceConst, Runnable {

    /**
     * Key under which the anonymous id from the bundle is placed in the request's userInfo map.
     */
    private final String USER_ACCOUNT = "USER_ACCOUNT";

    private Context context;
    private Handler mainHandler;

    private Bundle bundle;

    private AnonymousRegRunnable() {
    }

    /**
     * The dialog is shown here, before run starts, and is closed by the finally block in run, so
     * every constructed instance should be run.
     */
    public AnonymousRegRunnable(Context context, Handler mainHandler, Bundle bundle) {
        this.context = context;
        this.mainHandler = mainHandler;
        this.bundle = bundle;
        DialogUtil.showProcessDialog(context);
    }


    @Override
    public void run() {

        try {

            RegWithUserAccountRequest request = new RegWithUserAccountRequest();

            request.setAuthCode(bundle.getString("BUNDLE_KEY_ANONYMOUS_AUTHCODE"));

            String appId = ShareStoreUtil.getInfo(context, "APP_ID");
            request.setAppId(appId);

            request.setVersion("2.0");

            Map<String, String> userInfo = new HashMap<String, String>();
            userInfo.put(USER_ACCOUNT, bundle.getString("BUNDLE_KEY_ANONYMOUS_ID"));
            request.setUserInfo(userInfo);

            request.setDeviceInfo(AndroidUtil.getDeviceInfo(context));

            // Posts the serialized request to m2/regwithuseraccount and deserializes the reply
            // into RegWithUserAccountResponse.
            RegWithUserAccountResponse respone = HttpUtil.postRequest(context, "m2/regwithuseraccount", JsonUtil.object2Json(request), RegWithUserAccountResponse.class);

            String errCode = respone.getErrCode();
            // The comparison ignores case, and any code other than "0" aborts with the server's
            // errMsg before anything is stored.
            if (!errCode.equalsIgnoreCase("0")) {
                throw new SignetApiException(respone.getErrMsg());
            }

            // CURRENT_MSSP_ID becomes the new user id, which the auto-login, device-list and
            // offline-sign runnables later read.
            ShareStoreUtil.setInfo(context, "CURRENT_MSSP_ID", respone.getUserId());
            ShareStoreUtil.setInfo(context, "APP_POLICY", respone.getAppPolicy());

            SignetResultFactory.resultMap.put("USER_MSSPID", respone.getUserId());
            SignetResultFactory.resultMap.put("USER_MOBILE", respone.getMobile());

            //插入id
            CoreDataBaseDao.getDaoInstance(context).insertMsspID(respone.getUserId());
            //更新token
            CoreDataBaseDao.getDaoInstance(context).updateInfo(respone.getUserId(), "_TOKEN", respone.getAccessToken());
            //更新手机号
            CoreDataBaseDao.getDaoInstance(context).updateInfo(respone.getUserId(), "_USER_PHONE", respone.getMobile());

            // Message 2114 is sent only after every store above has succeeded.
            AndroidUtil.sendMessage(2114, null, mainHandler);

        } catch (SignetApiException e) {
            AndroidUtil.handleException(e, mainHandler);
        } finally {
            DialogUtil.closeProcessDialog();
        }
    }
}
