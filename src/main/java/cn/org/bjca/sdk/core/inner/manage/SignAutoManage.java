/*
 * Wraps the server calls for silent signing. Each call sends the client details and the user id
 * stored in CertRepository, shows a loading dialog, and hands the server's reply to the listener
 * as JSON once the dialog is closed. The stop call does not reach the server from here: it hands
 * everything to CertDispatcher.
 */
package cn.org.bjca.sdk.core.inner.manage;

import android.app.Activity;

import cn.org.bjca.sdk.core.inner.bean.NetBean;
import cn.org.bjca.sdk.core.inner.listener.INet;
import cn.org.bjca.sdk.core.inner.model.CertRepository;
import cn.org.bjca.sdk.core.kit.YWXListener;
import cn.org.bjca.sdk.core.utils.DialogUtils;
import cn.org.bjca.sdk.core.utils.network.NetManage;
import cn.org.bjca.sdk.core.v3.cert.CertDispatcher;
import cn.org.bjca.sdk.core.values.DoctorUrl;

import java.util.HashMap;
import java.util.Map;

/**
 * Silent (automatic) signing: the rules the user granted are kept by the server, which signs a
 * document under such a rule on request.
 */
public final class SignAutoManage {

    /**
     * The user's silent signing rules.
     */
    public static void signAutoInfo(Activity context, String clientId, final YWXListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("clientId", clientId);
        // The user id is whatever CertRepository holds at call time.
        params.put("userId", CertRepository.getUserId());
        DialogUtils.showLoading(context);
        NetManage.get(DoctorUrl.getInstance(context).getSignAutoInfo(), params, new INet() {
            @Override
            public void callback(NetBean netBean) {
                DialogUtils.closeLoading();
                // The reply goes out unchanged, data included, whatever its status.
                listener.callback(netBean.toJson());
            }
        });
    }

    /**
     * Asks the server to sign the document under the silent signing rule signAutoId.
     */
    public static void signAuto(Activity context, String clientId, String firmId, String signAutoId,
                                final YWXListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("clientId", clientId);
        params.put("firmId", firmId);
        params.put("signAutoId", signAutoId);
        params.put("userId", CertRepository.getUserId());
        DialogUtils.showLoading(context);
        NetManage.post(DoctorUrl.getInstance(context).getSignAuto(), params, new INet() {
            @Override
            public void callback(NetBean netBean) {
                DialogUtils.closeLoading();
                if (!netBean.check()) {
                    // On failure the data is dropped; since Gson omits null fields, the JSON then
                    // holds only status and message.
                    netBean.setData(null);
                }
                listener.callback(netBean.toJson());
            }
        });
    }

    /**
     * Stops the silent signing of a document (the SDK's stopSignAuto): the uuid business is
     * signed once more with the user's PIN, on whichever kind of certificate the user has.
     */
    public static void drawStamp(Activity context, String clientId, String firmId, YWXListener listener, String uuid) {
        // Delegates entirely to CertDispatcher, which takes uuid before listener, the reverse of
        // this method's argument order.
        CertDispatcher.stopSignAuto(context, clientId, firmId, uuid, listener);
    }
}
