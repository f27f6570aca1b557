// Stand-in for AndroidUtilCode's Utils (com.blankj.utilcode; the served 1.30.x builds need
// androidx): finds the running Application for the other utils.
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {
    private Utils() {
    }

    /**
     * Reflection only; the library first uses one given to init().
     */
    public static Application getApp() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            return (Application) activityThread.getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no running application", e);
        }
    }
}
