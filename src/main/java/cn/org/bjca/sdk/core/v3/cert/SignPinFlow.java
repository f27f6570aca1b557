/*
 * Saves a PIN for signing on the newer path. startSignPin checks the haveCert flag, keeps the
 * request fields and asks PinManager to verify the PIN; the outcome arrives on SignPinHandler. A
 * verified PIN (8101) is encrypted and posted with firmId, timeOut and grantedUserId to the
 * keep-pin URL from ServerConfig, and the reply comes back to the handler as 8301. Cancellation
 * (8102 or 8103) becomes status 3000. Each of these endings passes JSON to the listener once and
 * then releases the handler.
 */
package cn.org.bjca.sdk.core.v3.cert;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import cn.org.bjca.sdk.core.inner.bean.NetBean;
import cn.org.bjca.sdk.core.inner.listener.INet;
import cn.org.bjca.sdk.core.inner.model.ServerConfig;
import cn.org.bjca.sdk.core.inner.values.ErrorHint;
import cn.org.bjca.sdk.core.kit.YWXListener;
import cn.org.bjca.sdk.core.utils.DialogUtils;
import cn.org.bjca.sdk.core.utils.network.NetManage;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 保存PIN码流程
 */
public final class SignPinFlow {

    private YWXListener listener;
    private String firmId;
    private int timeOut;
    private String grantedUserId;
    private SignPinHandler handler;
    /**
     * Held weakly so a pending network call does not keep the activity alive. If the activity has
     * been collected, showLoading receives null.
     */
    private WeakReference<Activity> activityRef;

    public void startSignPin(Activity context, String clientId, String firmId, String grantedUserId, int timeOut, YWXListener ywxListener) {
        if (!CertDispatcher.hasCert()) {
            ywxListener.callback(new NetBean("1014", ErrorHint.CERT_NOT_EXISTS).toJson());
            return;
        }
        if (!CertDispatcher.hasCert()) {
            ywxListener.callback(new NetBean("1014", ErrorHint.CERT_NOT_SERVER).toJson());
            return;
        }

        // A new handler is created for each call, so replies are tied to this instance.
        this.handler = new SignPinHandler(this);
        this.activityRef = new WeakReference<>(context);
        this.listener = ywxListener;
        this.firmId = firmId;
        this.timeOut = timeOut;
        this.grantedUserId = grantedUserId;
        //校验手势密码
        PinManager.verify(context, handler);
    }

    /**
     * 直接提交服务器
     *
     * @param originPin
     */
    private void postSignPin(final String originPin) {
        Map<String, Object> map = new HashMap<>();
        // PinManager encrypts the PIN before it goes into the map; the plain value is not sent.
        map.put("pin", PinManager.encryptPin(originPin));
        map.put("firmId", firmId);
        map.put("timeOut", timeOut);
        map.put("grantedUserId", grantedUserId);
        final String signUrl = ServerConfig.getInstance().getKeepPinUrl();
        DialogUtils.showLoading(activityRef.get());
        NetManage.post(signUrl, map, new INet() {
            @Override
            public void callback(NetBean netBean) {
                DialogUtils.closeLoading();
                // The reply is posted back through the handler instead of being handled here, so
                // result handling runs on the thread whose looper created the handler.
                Message msg = handler.obtainMessage();
                msg.what = 8301;
                msg.obj = netBean;
                handler.sendMessage(msg);
            }
        });
    }

    private void handleResult(NetBean netBean) {
        finish(netBean.toJson());
    }

    private void finish(String json) {
        listener.callback(json);
        // Queued messages are removed and the flow reference is cleared, so any later message hits
        // the null check in handleMessage and is ignored.
        handler.removeCallbacksAndMessages(null);
        //释放资源
        handler.release();
    }

    /**
     * 通知发生器
     */
    static class SignPinHandler extends Handler {

        private SignPinFlow flow;

        SignPinHandler(SignPinFlow flow) {
            this.flow = flow;
        }

        @Override
        public void handleMessage(Message msg) {
            if (flow == null)
                return;
            switch (msg.what) {
                case 8101:
                    // If the verify message carries no PIN, nothing is posted and the listener is
                    // not called.
                    if (msg.obj != null) {
                        String pin = String.valueOf(msg.obj);
                        flow.postSignPin(pin);
                    }
                    break;
                case 8102://用户取消
                case 8103:
                    NetBean netBean = new NetBean("3000", ErrorHint.USER_CANCEL);
                    flow.handleResult(netBean);
                    break;
                case 8301:
                    flow.handleResult((NetBean) msg.obj);
                    break;
            }
        }

        public void release() {
            this.flow = null;
        }
    }
}
