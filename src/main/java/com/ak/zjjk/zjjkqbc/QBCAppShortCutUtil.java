/*
 * Sets the launcher icon badge count. It looks up the launcher activity class from the package's
 * launch intent, then tries two delivery routes, each in its own try block. A launcher that
 * supports neither route just ignores the count.
 */
package com.ak.zjjk.zjjkqbc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.net.Uri;

/**
 * 桌面图标角标（未读数）
 */
public class QBCAppShortCutUtil {

    /**
     * 设置角标数，0 为清除。按常见桌面的方式发送：角标广播，以及华为桌面的 change_badge
     */
    public static void setCount(int count, Context context) {
        // A negative count is clamped to 0, which clears the badge. For example, -3 sends 0.
        if (count < 0) {
            count = 0;
        }
        String launcherClassName = getLauncherClassName(context);
        // Without a launch intent there is no class name to address the badge to, so nothing is
        // sent.
        if (launcherClassName == null) {
            return;
        }
        try {
            Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
            intent.putExtra("badge_count", count);
            intent.putExtra("badge_count_package_name", context.getPackageName());
            intent.putExtra("badge_count_class_name", launcherClassName);
            // This broadcast is sent inside its own try, so a failure here still lets the provider
            // call below run.
            context.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Bundle bundle = new Bundle();
            bundle.putString("package", context.getPackageName());
            bundle.putString("class", launcherClassName);
            bundle.putInt("badgenumber", count);
            // Calls the change_badge method on the launcher content provider with the package,
            // class and count in a Bundle. Any exception, for example when no such provider
            // exists, is ignored.
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                    "change_badge", null, bundle);
        } catch (Exception e) {
            // 非华为桌面没有该 provider
        }
    }

    private static String getLauncherClassName(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        // This is the fully qualified name of the activity that handles the package's launcher
        // intent.
        return intent.getComponent().getClassName();
    }
}
