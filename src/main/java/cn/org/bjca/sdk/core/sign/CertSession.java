/*
 * A process-wide singleton for the server session. clearSession removes the stored cookie from
 * PrefStore, and getNetModel returns a new NetModel on each call for session requests.
 */
package cn.org.bjca.sdk.core.sign;

import android.content.Context;

import cn.org.bjca.sdk.core.inner.model.NetModel;
import cn.org.bjca.sdk.core.v3.cert.PrefStore;

/**
 * The user's session with the signing server (the stored cookie).
 */
public class CertSession {

    private static CertSession instance;

    /**
     * Protected so subclasses can extend it; otherwise only getInstance creates it.
     */
    protected CertSession() {
    }

    public static synchronized CertSession getInstance(Context context) {
        if (instance == null) {
            instance = new CertSession();
        }
        return instance;
    }

    public static NetModel getNetModel(Context context) {
        return new NetModel();
    }

    public void clearSession(Context context) {
        PrefStore.remove("cookie");
    }
}
