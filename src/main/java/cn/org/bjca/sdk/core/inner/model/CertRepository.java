/*
 * Reads and clears the user's certificate state. The server user id and the core's msspId come
 * decrypted from PrefStore, and the certificate itself comes from the signet core under that
 * msspId. Server queries send the user id and a client id through NetManage.get. init must run
 * before getCert or deleteCert, because both use the stored application context. A certificate
 * counts as present whenever a non-empty msspId is stored; the core is not asked.
 */
package cn.org.bjca.sdk.core.inner.model;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cn.org.bjca.sdk.core.inner.listener.INet;
import cn.org.bjca.sdk.core.sign.CertSignApi;
import cn.org.bjca.sdk.core.utils.network.NetManage;
import cn.org.bjca.sdk.core.v3.cert.PrefStore;
import cn.org.bjca.sdk.core.values.DoctorUrl;
import cn.org.bjca.signet.component.core.activity.SignetToolApi;
import cn.org.bjca.signet.component.core.enums.CertType;

import java.util.HashMap;
import java.util.Map;

/**
 * The user's certificate state kept by the SDK: the server's user id (also the openId) and, for
 * certificates made by the signet core, the core's user id (msspId) under which the core keeps the
 * keys and certificates.
 */
public class CertRepository {

    private static Context context;

    public static void init(Context ctx) {
        // Keeps the application context rather than an activity, because it lives in a static
        // field for the whole process.
        context = ctx.getApplicationContext();
    }

    public static String getUserId() {
        return PrefStore.getDecrypted("userId");
    }

    /**
     * The user's id at the signing server.
     */
    public static String getOpenId() {
        return getUserId();
    }

    /**
     * The signet core's id of the user holding the certificate.
     */
    public static String getCertId() {
        return PrefStore.getDecrypted("msspId");
    }

    public static boolean hasCert() {
        return !TextUtils.isEmpty(getCertId());
    }

    public static boolean existsCert() {
        return hasCert();
    }

    /**
     * Base64 of the RSA signing certificate.
     */
    public static String getCert() {
        return CertSignApi.getCert(context, getCertId(), CertType.RSA_SIGN_CERT);
    }

    public static void deleteCert() {
        SignetToolApi.clearCert(context, getCertId(), CertType.ALL_CERT);
        // Once the core's certificates are cleared, the stored ids go too, so hasCert turns false;
        // the userId stays.
        PrefStore.remove("msspId");
        PrefStore.remove("appId");
    }

    /**
     * The server's information about the user's certificate (phone number, dates).
     */
    public static void queryCert(Context context, String clientId, INet iNet) {
        Map<String, String> params = new HashMap<>();
        // queryCert and queryCertDetail send the same two parameters and differ only in the
        // DoctorUrl address.
        params.put("userId", getUserId());
        params.put("clientId", clientId);
        NetManage.get(DoctorUrl.getInstance(context).getUserInfo(), params, iNet);
    }

    public static void queryCertDetail(Activity activity, String clientId, INet iNet) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", getUserId());
        params.put("clientId", clientId);
        NetManage.get(DoctorUrl.getInstance(activity).getCertDetail(), params, iNet);
    }
}
