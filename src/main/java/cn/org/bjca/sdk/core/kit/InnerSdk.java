/*
 * Forwards to InnerSdkManager.get on every call and keeps no state of its own.
 */
package cn.org.bjca.sdk.core.kit;

import cn.org.bjca.sdk.core.v3.inner.InnerInterface;
import cn.org.bjca.sdk.core.v3.inner.InnerSdkManager;

/**
 * Access to the SDK's internal signing entry points (InnerSdkManager) from the kit package.
 */
public class InnerSdk {

    public static InnerInterface get() {
        return InnerSdkManager.get();
    }
}
