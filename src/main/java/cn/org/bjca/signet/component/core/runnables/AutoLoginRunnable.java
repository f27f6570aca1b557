/*
 * Logs in again for the user stored as CURRENT_MSSP_ID by posting the app id, device info and MSSP
 * id to m2/userlogin. The outcome depends on the response's errCode and on the REQ_CODE placed
 * earlier in SignetResultFactory.resultMap. When REQ_CODE is 1080, the result is always reported
 * as a success with message 2110, and USER_STATE_CODE carries the outcome. For other request
 * codes, a successful login refreshes the stored token and handwriting image and sends 2117, and a
 * failed one throws a SignetApiException that is passed to handleException.
 */
package cn.org.bjca.signet.component.core.runnables;

import android.content.Context;
import android.os.Handler;

import cn.org.bjca.signet.component.core.bean.protocols.UserAutoLoginRequest;
import cn.org.bjca.signet.component.core.bean.protocols.UserAutoLoginResponse;
import cn.org.bjca.signet.component.core.database.CoreDataBaseDao;
import cn.org.bjca.signet.component.core.exceptions.SignetApiException;
import cn.org.bjca.signet.component.core.factory.SignetResultFactory;
import cn.org.bjca.signet.component.core.interfaces.CoreConstsInterface;
import cn.org.bjca.signet.component.core.utils.AndroidUtil;
import cn.org.bjca.signet.component.core.utils.DialogUtil;
import cn.org.bjca.signet.component.core.utils.HttpUtil;
import cn.org.bjca.signet.component.core.utils.JsonUtil;
import cn.org.bjca.signet.component.core.utils.ShareStoreUtil;

/**
 * 自动登录的线程类
 */
public class AutoLoginRunnable implements CoreConstsInterface.ServInterfaceConst, Runnable {

    private Context mContext;

    private Handler mainHandler;

    private AutoLoginRunnable() {
    }

    public AutoLoginRunnable(Context mContext, Handler handler) {
        this.mContext = mContext;
        this.mainHandler = handler;
        DialogUtil.showProcessDialog(mContext);
    }

    @Override
    public void run() {
        try {
            UserAutoLoginRequest request = new UserAutoLoginRequest();

            request.setAppId(ShareStoreUtil.getInfo(mContext, "APP_ID"));
            request.setDeviceInfo(AndroidUtil.getDeviceInfo(mContext));
            request.setMsspID(ShareStoreUtil.getInfo(mContext, "CURRENT_MSSP_ID"));

            UserAutoLoginResponse response = HttpUtil.postRequest(mContext, "m2/userlogin", JsonUtil.object2Json(request), UserAutoLoginResponse.class);
            // REQ_CODE must already be in resultMap and be numeric. String.valueOf accepts either
            // an Integer or a String, so 1080 and "1080" both parse to 1080.
            int prev_req_code = Integer.parseInt(String.valueOf(SignetResultFactory.resultMap.get("REQ_CODE")));

            // Success with request code 1080 goes here; this path writes nothing to the database.
            if (response.getErrCode().equalsIgnoreCase("0") && prev_req_code == 1080) {
                // Fallback state code, used when the current user has no local database record.
                String stateCode = "0x14300001";

                boolean isUserExist = CoreDataBaseDao.getDaoInstance(mContext).
                        localHasRecord(ShareStoreUtil.getInfo(mContext, "CURRENT_MSSP_ID"));

                // When a local record exists, stateCode becomes the response code, which is "0" on
                // this path.
                if(isUserExist){
                    stateCode = response.getErrCode();
                }

                SignetResultFactory.putSuccessInfo();
                SignetResultFactory.resultMap.put("USER_STATE_CODE", stateCode);
                AndroidUtil.sendMessage(2110, null, mainHandler);
            } else {

                // Reached only when REQ_CODE is not 1080, so a successful login stores the new
                // token and signature image under the current MSSP id.
                if(response.getErrCode().equalsIgnoreCase("0")){
                    CoreDataBaseDao.getDaoInstance(mContext).
                            updateInfo(ShareStoreUtil.getInfo(mContext, "CURRENT_MSSP_ID"), "_TOKEN", response.getAccessToken());
                    CoreDataBaseDao.getDaoInstance(mContext).
                            updateInfo(ShareStoreUtil.getInfo(mContext, "CURRENT_MSSP_ID"), "_HANDWRITE_IMG", response.getSignImage());
                    AndroidUtil.sendMessage(2117, null, mainHandler);
                } else {

                    // A failed login throws only for request codes other than 1080. For 1080, the
                    // server's error code is instead reported as USER_STATE_CODE alongside success
                    // info.
                    if(prev_req_code != 1080){
                        throw new SignetApiException(response.getErrCode(), response.getErrMsg());
                    } else {
                        SignetResultFactory.putSuccessInfo();
                        SignetResultFactory.resultMap.put("USER_STATE_CODE", response.getErrCode());
                        AndroidUtil.sendMessage(2110, null, mainHandler);
                    }
                }

            }
        } catch (SignetApiException e) {
            AndroidUtil.handleException(e, mainHandler);
        }
    }
}
