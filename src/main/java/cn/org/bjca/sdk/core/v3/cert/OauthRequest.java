/*
 * Confirms a QR-code authorization with the server after the user passes the PIN check. start
 * saves the request's ids and listener in fields, then PinManager.verify reports through a
 * Handler. A PIN leads to postOauth, which posts the ids, the current user id and the encrypted
 * PIN to the authorization URL and hands the server's reply to the listener as JSON. Cancels and
 * errors from the PIN step go to the same listener.
 */
package cn.org.bjca.sdk.core.v3.cert;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.org.bjca.sdk.core.inner.bean.NetBean;
import cn.org.bjca.sdk.core.inner.listener.INet;
import cn.org.bjca.sdk.core.inner.model.CertRepository;
import cn.org.bjca.sdk.core.inner.model.ServerConfig;
import cn.org.bjca.sdk.core.inner.values.ErrorHint;
import cn.org.bjca.sdk.core.kit.YWXListener;
import cn.org.bjca.sdk.core.utils.DialogUtils;
import cn.org.bjca.sdk.core.utils.network.NetManage;

import java.util.HashMap;
import java.util.Map;

/**
 * 扫码授权：取得PIN码后，向服务端确认授权请求，结果原样回调。
 */
final class OauthRequest {

    /**
     * Filled by start before the PIN check begins, because the handler and the network callback
     * read them only later.
     */
    private Context context;
    private String clientId;
    private String signProcessId;
    private String requestId;
    private YWXListener listener;

    void start(Context context, String clientId, String signProcessId, String requestId, YWXListener listener) {
        this.context = context;
        this.clientId = clientId;
        this.signProcessId = signProcessId;
        this.requestId = requestId;
        this.listener = listener;
        // new Handler() binds to the calling thread's Looper, so start must run on a thread that
        // has one, such as the main thread.
        PinManager.verify(context, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 8101:
                        if (msg.obj != null) {
                            postOauth(String.valueOf(msg.obj));
                        }
                        break;
                    // Both codes end as error 3000 with the user-cancel hint.
                    case 8102:
                    case 8103:
                        OauthRequest.this.listener.callback(new NetBean("3000", ErrorHint.USER_CANCEL).toJson());
                        break;
                    // 8109 already carries a NetBean, passed on unchanged.
                    case 8109:
                        OauthRequest.this.listener.callback(((NetBean) msg.obj).toJson());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void postOauth(String pin) {
        Map<String, Object> params = new HashMap<>();
        params.put("clientId", clientId);
        params.put("signProcessId", signProcessId);
        params.put("requestId", requestId);
        params.put("userId", CertRepository.getUserId());
        params.put("pin", PinManager.encryptPin(pin));
        DialogUtils.showLoading(context);
        NetManage.post(ServerConfig.getInstance().getOauthUrl(), params, new INet() {
            @Override
            public void callback(NetBean netBean) {
                DialogUtils.closeLoading();
                // On a failed check the data is dropped, so the listener gets only the code and
                // message.
                if (!netBean.check()) {
                    netBean.setData(null);
                }
                listener.callback(netBean.toJson());
            }
        });
    }
}
