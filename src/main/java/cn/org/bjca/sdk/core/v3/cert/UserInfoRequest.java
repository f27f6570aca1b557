/*
 * Sends two GET requests for the stored user, each with the userId read from PrefStore and the
 * given clientId. Replies are not parsed here. Each is posted to the caller's handler as msg.obj:
 * what 8002 for user info and 8003 for user status. The caller handles it on that handler's
 * thread.
 */
package cn.org.bjca.sdk.core.v3.cert;

import android.os.Handler;
import android.os.Message;

import cn.org.bjca.sdk.core.inner.bean.NetBean;
import cn.org.bjca.sdk.core.inner.listener.INet;
import cn.org.bjca.sdk.core.inner.model.ServerConfig;
import cn.org.bjca.sdk.core.utils.network.NetManage;

import java.util.HashMap;

public class UserInfoRequest {

    public static void getUserInfo(final String clientId, final Handler handler) {
        String url = ServerConfig.getInstance().getUserInfoUrl();
        final String userId = PrefStore.getDecrypted("userId");
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("clientId", clientId);
        NetManage.get(url, params, new INet() {
            @Override
            public void callback(NetBean response) {
                // obtainMessage returns a pooled Message already targeted at this handler.
                Message msg = handler.obtainMessage();
                msg.what = 8002;
                msg.obj = response;
                handler.sendMessage(msg);
            }
        });
    }

    public static void getUserStatus(final String clientId, final Handler handler) {
        String url = ServerConfig.getInstance().getUserStatusUrl();
        final String userId = PrefStore.getDecrypted("userId");
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("clientId", clientId);
        NetManage.get(url, params, new INet() {
            @Override
            public void callback(NetBean response) {
                Message msg = handler.obtainMessage();
                msg.what = 8003;
                msg.obj = response;
                handler.sendMessage(msg);
            }
        });
    }
}
