/*
 * Posts a sign check to the server and, when the server accepts it, passes a one-item uniqueId
 * list to CertDispatcher.sign; otherwise the server's NetBean is sent to the listener as JSON.
 */
package cn.org.bjca.sdk.core.v3.cert;

import android.content.Context;

import cn.org.bjca.sdk.core.inner.bean.NetBean;
import cn.org.bjca.sdk.core.inner.listener.INet;
import cn.org.bjca.sdk.core.inner.model.CertRepository;
import cn.org.bjca.sdk.core.inner.model.ServerConfig;
import cn.org.bjca.sdk.core.kit.YWXListener;
import cn.org.bjca.sdk.core.utils.network.NetManage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 签名相关服务端请求。
 */
class SignRequest {

    /**
     * 验签 post 请求
     *
     * @param uniqueId  唯一标识
     * @param timestamp 时间戳
     * @param iNet      回调接口，网络情况回调
     */
    static void postSignCheck(String uniqueId, String timestamp, INet iNet) {
        // The userId sent is the one held in CertRepository at call time, not a value taken from
        // the QR code.
        String urlSign = ServerConfig.getInstance().getSignCheckUrl();
        Map<String, String> mapSign = new HashMap<>();
        mapSign.put("uniqueId", uniqueId);
        mapSign.put("timestamp", timestamp);
        mapSign.put("userId", CertRepository.getUserId());
        NetManage.post(urlSign, mapSign, iNet);
    }

    /**
     * 先向服务端校验，成功后进行签名。
     */
    static void checkAndSign(final Context context, final String accountToken,
                             final String orderId, final String uniqueId,
                             String timestamp, final YWXListener ywxListener) {
        // accountToken reaches sign as its second argument and orderId as its third; when called
        // from QrSceneRouter, these are the account id and the QR's clientId.
        SignRequest.postSignCheck(uniqueId, timestamp, new INet() {
            @Override
            public void callback(final NetBean netBean) {
                if (netBean.check()) {
                    List<String> uniqueIds = new ArrayList<>();
                    uniqueIds.add(uniqueId);
                    CertDispatcher.sign(context, accountToken, orderId,
                            uniqueIds, ywxListener);
                } else {
                    // 回调校验失败信息
                    ywxListener.callback(netBean.toJson());
                }
            }
        });
    }

}
