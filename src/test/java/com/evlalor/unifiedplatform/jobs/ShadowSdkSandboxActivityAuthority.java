/*
 * A Robolectric shadow that answers false for every intent, so ActivityThread never takes the home
 * tabs' embedded activities for sandbox ones; it names the class by string because that class is
 * not in the public SDK.
 */
package com.evlalor.unifiedplatform.jobs;

import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric's package manager cannot answer the SDK-sandbox question that ActivityThread asks
 * when LocalActivityManager (the home tabs) launches an embedded activity; no app intent is one.
 */
@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
public class ShadowSdkSandboxActivityAuthority {

    @Implementation
    protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
        return false;
    }
}
