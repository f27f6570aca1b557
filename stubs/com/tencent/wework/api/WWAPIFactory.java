/*
 * Stand-in for the WeWork (enterprise WeChat) open SDK (com.tencent.wework.api), which hands
 * requests to the WeWork app. Written from the calls this app makes; nothing is sent anywhere.
 * WWAPIFactory: makes the handle. A request is taken only while the package com.tencent.wework is
 * on the device; the WeWork app that would answer a sign-in request is not here.
 */
package com.tencent.wework.api;

import android.content.Context;
import android.content.pm.PackageManager;

import com.tencent.wework.api.model.BaseMessage;

public class WWAPIFactory {
    static final String WEWORK_PACKAGE = "com.tencent.wework";

    public static IWWAPI createWWAPI(final Context context) {
        return new IWWAPI() {
            // Starts true, so nothing needs registering; the WeWork SDK expects registerApp with
            // the app's scheme before requests are sent.
            private boolean registered = true;

            @Override
            public boolean sendMessage(BaseMessage req, IWWAPIEventHandler handler) {
                return registered && isWeWorkInstalled(context);
            }

            @Override
            public void unregisterApp() {
                registered = false;
            }
        };
    }

    private static boolean isWeWorkInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(WEWORK_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
