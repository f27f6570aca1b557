/*
 * Stand-in for the Tencent TRTC / LiteAV real-time audio-video SDK, which needs the vendor's
 * native media engine and cloud. Written from the calls this app makes. Rooms are kept in this
 * process with no media: entering and leaving a room and the remote users' events only.
 * ContextUtils: the application context the SDK was started with (TRTCCloud.sharedInstance),
 * else the running application's.
 */
package com.tencent.liteav.base;

import android.content.Context;

public class ContextUtils {
    private static Context applicationContext;

    public static synchronized void initApplicationContext(Context context) {
        if (applicationContext == null && context != null) {
            applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static synchronized Context getApplicationContext() {
        if (applicationContext == null) {
            try {
                applicationContext = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return applicationContext;
    }
}
