/*
 * Receives the outcome of a certificate binding and passes it to the app's listener as JSON. On
 * success it first records the ids from the bean in PrefStore. A failure is passed on with nothing
 * stored.
 */
package cn.org.bjca.sdk.core.inner.callback;

import android.content.Context;

import cn.org.bjca.sdk.core.bean.CertResultBean;
import cn.org.bjca.sdk.core.inner.bean.CertActiveBean;
import cn.org.bjca.sdk.core.inner.listener.ICertActive;
import cn.org.bjca.sdk.core.kit.YWXListener;
import cn.org.bjca.sdk.core.v3.cert.PrefStore;

/**
 * Reports the end of a signet core certificate download to the app. On success it records the
 * core user id (msspId), the app id and the user id under which the certificate is kept.
 */
public class CertActiveNotifier implements ICertActive {

    private final Context context;
    private final YWXListener listener;

    public CertActiveNotifier(Context context, YWXListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void success(CertActiveBean bean) {
        // The ids are written before the callback, so the app can use the stored values as soon as
        // it is called.
        PrefStore.put("msspId", bean.getAppId());
        PrefStore.put("appId", bean.getMsspAppId());
        PrefStore.put("userId", bean.getUserId());
        // With a null listener the ids are still stored; only the report is skipped.
        if (listener != null) {
            listener.callback(bean.toJson());
        }
    }

    @Override
    public void failure(CertActiveBean bean) {
        if (listener != null) {
            listener.callback(bean.toJson());
        }
    }
}
