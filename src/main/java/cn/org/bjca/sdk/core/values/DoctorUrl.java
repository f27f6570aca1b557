/*
 * Lazily created singleton that builds the older flow's endpoint addresses by appending fixed
 * paths to one base URL. The base comes from EnvCheck for the global environment type when the
 * instance is made. initUrl must be called again after that type changes, or every address keeps
 * the old base.
 */
package cn.org.bjca.sdk.core.values;

import android.content.Context;

import cn.org.bjca.sdk.core.inner.values.GlobalValue;

/**
 * Addresses of the signing server's interfaces used by the older (signet core) certificate flow.
 * initUrl recomputes them after the environment changes.
 */
public class DoctorUrl {

    private static DoctorUrl instance;
    private String baseUrl;

    private DoctorUrl() {
        initUrl();
    }

    /**
     * The context argument is not used. synchronized keeps two first callers from creating two
     * instances.
     */
    public static synchronized DoctorUrl getInstance(Context context) {
        if (instance == null) {
            instance = new DoctorUrl();
        }
        return instance;
    }

    public void initUrl() {
        baseUrl = EnvCheck.getUrlByEnvType(GlobalValue.getInstance().getEnvType());
    }

    public String getActiveCode() {
        return baseUrl + "legacy/cert/activecode";
    }

    public String bindCert() {
        return baseUrl + "legacy/cert/bind";
    }

    public String getUserInfo() {
        return baseUrl + "legacy/user/info";
    }

    public String getCertDetail() {
        return baseUrl + "legacy/cert/detail";
    }

    public String getSignAutoInfo() {
        return baseUrl + "legacy/signauto/info";
    }

    public String getSignAuto() {
        return baseUrl + "legacy/signauto/sign";
    }

    /**
     * Address of the signet core's MSSP server.
     */
    public String getMsspServer() {
        return baseUrl + "MSSPServer/";
    }
}
