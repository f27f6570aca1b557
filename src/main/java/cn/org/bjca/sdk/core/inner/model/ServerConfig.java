/*
 * Builds the v3 interface addresses by appending a path to the base address EnvCheck gives for the
 * current environment type. It is a process-wide singleton: setEnvType changes every address
 * returned after it, while addresses already handed out keep the old base. The environment is
 * PUBLIC until setEnvType is called.
 */
package cn.org.bjca.sdk.core.inner.model;

import android.content.Context;

import cn.org.bjca.sdk.core.values.EnvCheck;
import cn.org.bjca.sdk.core.values.EnvType;

/**
 * Addresses of the signing server's interfaces used by the v3 certificate and signing flows.
 */
public class ServerConfig {

    private static ServerConfig instance;
    private Context context;
    private EnvType envType = EnvType.PUBLIC;

    public static synchronized ServerConfig getInstance() {
        if (instance == null) {
            instance = new ServerConfig();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setEnvType(EnvType envType) {
        this.envType = envType;
    }

    private String url(String path) {
        // Plain concatenation, so the EnvCheck base must end with a slash for a path such as
        // v3/sms/send to form a valid address.
        return EnvCheck.getUrlByEnvType(envType) + path;
    }

    public String getSendSmsCodeUrl() {
        return url("v3/sms/send");
    }

    /**
     * The SMS code is verified at the certificate download path, not at a separate check path.
     */
    public String getVerifySmsCodeUrl() {
        return url("v3/cert/download");
    }

    public String getUserInfoUrl() {
        return url("v3/user/info");
    }

    public String getUserStatusUrl() {
        return url("v3/user/status");
    }

    public String getSignUrl() {
        return url("v3/sign");
    }

    public String getSignListUrl() {
        return url("v3/sign/list");
    }

    public String getUuidSignUrl() {
        return url("v3/sign/uuid");
    }

    public String getSysTagSignUrl() {
        return url("v3/sign/systag");
    }

    public String getSignCheckUrl() {
        return url("v3/sign/check");
    }

    public String getSignIdUrl() {
        return url("v3/sign/id");
    }

    public String getPinCheckUrl() {
        return url("v3/pin/check");
    }

    public String getKeepPinUrl() {
        return url("v3/pin/keep");
    }

    public String getStampUrl() {
        return url("v3/stamp/save");
    }

    public String getOauthUrl() {
        return url("v3/oauth");
    }

    public String getQrContentUrl() {
        return url("v3/qr/content");
    }
}
