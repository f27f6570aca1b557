// Stand-in for AndroidUtilCode's ViewUtils (com.blankj.utilcode; the served 1.30.x builds need
// androidx).
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;

public final class ViewUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ViewUtils() {
    }

    /** Runs at once on the main thread, else posts to it. */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
