/*
 * Creates one SDKYWXManager on the first call and returns that same instance afterwards; it is
 * synchronized so two concurrent first calls cannot create two.
 */
package cn.org.bjca.sdk.core.kit;

import cn.org.bjca.sdk.core.v3.SDKYWXManager;

/**
 * Entry point of the signing SDK for the app: BJCASDK.getInstance() gives the SDK interface.
 */
public class BJCASDK {

    private static SdkInterface instance;

    public static synchronized SdkInterface getInstance() {
        if (instance == null) {
            instance = new SDKYWXManager();
        }
        return instance;
    }
}
