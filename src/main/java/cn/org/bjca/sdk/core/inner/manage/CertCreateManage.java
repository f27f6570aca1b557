/*
 * Chains two asynchronous steps. PinManage first fetches a signing job id for the client. On
 * success SignManage signs that job for the comma-joined document ids and answers the listener. If
 * fetching the id fails, the listener gets the server's status and message instead.
 */
package cn.org.bjca.sdk.core.inner.manage;

import android.content.Context;
import android.text.TextUtils;

import cn.org.bjca.sdk.core.bean.ResultBean;
import cn.org.bjca.sdk.core.inner.listener.ISignGetId;
import cn.org.bjca.sdk.core.kit.YWXListener;

import java.util.List;

/**
 * Signing of documents with a certificate made by the signet core: a signing job is requested
 * from the server, signed through the core and the signature posted for the document ids.
 */
public final class CertCreateManage {

    public static void signFirm(final Context context, String clientId, String firmId,
                                final List<String> signTarget, final YWXListener listener) {
        // Joins the ids with commas, so ["a","b"] gives "a,b" and an empty list gives "".
        final String uuid = TextUtils.join(",", signTarget);
        PinManage.fetchSignId(clientId, new ISignGetId() {
            @Override
            public void signIdGetSuccess(String signID, String ecostoreSubOrderId) {
                SignManage.sign(context, signID, uuid, listener);
            }

            @Override
            public void signIdGetFailure(String status, String message) {
                // The failure goes straight to the listener as a ResultBean JSON, and no signing
                // is attempted.
                listener.callback(new ResultBean(status, message).toJson());
            }
        });
    }
}
