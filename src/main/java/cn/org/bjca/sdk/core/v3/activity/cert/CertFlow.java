/*
 * Covers the certificate enrollment steps that run outside any screen. It saves the issued
 * certificate's identity into the local stores, and it posts SMS-code send and verify requests
 * whose results come back as Handler messages. Both network calls pass the raw NetBean to the
 * caller's Handler with a distinct what code: 1000 for sending and 1001 for verifying. One Handler
 * can therefore serve both calls and branch on msg.what.
 */
package cn.org.bjca.sdk.core.v3.activity.cert;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.org.bjca.sdk.core.inner.bean.NetBean;
import cn.org.bjca.sdk.core.inner.listener.INet;
import cn.org.bjca.sdk.core.inner.model.ServerConfig;
import cn.org.bjca.sdk.core.utils.network.NetManage;
import cn.org.bjca.sdk.core.v3.cert.PinManager;
import cn.org.bjca.sdk.core.v3.cert.PrefStore;
import cn.org.bjca.sdk.core.v3.cert.StampStore;
import cn.org.bjca.sdk.core.v3.bean.NetRequestBean;

import java.util.HashMap;
import java.util.Map;

public class CertFlow {

    //保存证书信息到本地
    public static void saveCertInfo(String certClientId, String userId, NetBean netBean) {
        // The device id is read before clearAll wipes the store and is written back afterwards, so
        // it survives a certificate replacement while every other stored value is reset.
        String deviceId = PrefStore.getDecrypted("deviceId");
        PrefStore.clearAll();
        // The old stamp is always cleared, and a new one is stored only when the response carries
        // a non-empty stampPic.
        StampStore.getInstance().clearStamp();
        String stampPic = netBean.getDataBean().getStampPic();
        if (!TextUtils.isEmpty(stampPic)) {
            StampStore.getInstance().setStamp(stampPic);
        }
        if (!TextUtils.isEmpty(deviceId)) {
            PrefStore.put("deviceId", deviceId);
        }
        PrefStore.put("userId", userId);
        PrefStore.put("certClientId", certClientId);
        PrefStore.put("haveCert", true);
    }

    /**
     * 发送短信验证码
     *
     * @param mobile  手机号
     * @param handler 接收结果的Handler
     */
    public static void sendSmsCode(String mobile, final Handler handler) {
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("phoneNum", mobile);
        maps.put("type", 0);
        NetManage.post(
                ServerConfig.getInstance().getSendSmsCodeUrl(),
                maps,
                new INet() {
                    @Override
                    public void callback(NetBean obj) {
                        // Sending through the Handler delivers the result on the thread of the
                        // Handler's Looper, whatever thread runs this callback.
                        Message msg = handler.obtainMessage();
                        msg.what = 1000;
                        msg.obj = obj;
                        handler.sendMessage(msg);
                    }
                }
        );
    }

    /**
     * 校验短信验证码
     *
     * @param pin        PIN码
     * @param verifyCode 短信验证码
     * @param userId     用户Id
     * @param handler    接收结果的Handler
     */
    public static void verifySmsCode(String pin, String verifyCode, String userId, final Handler handler) {
        NetRequestBean bean = new NetRequestBean();
        // The PIN leaves the device only in the form that PinManager.encryptPin returns, not as
        // typed.
        bean.setPin(PinManager.encryptPin(pin));
        bean.setUserId(userId);
        bean.setVerifyCode(verifyCode);
        NetManage.post(
                ServerConfig.getInstance().getVerifySmsCodeUrl(),
                bean,
                new INet() {
                    @Override
                    public void callback(NetBean obj) {
                        Message msg = handler.obtainMessage();
                        msg.what = 1001;
                        msg.obj = obj;
                        handler.sendMessage(msg);
                    }
                }
        );
    }

    public static boolean notEquals(String one, String another) {
        return !TextUtils.equals(one, another);
    }


}
