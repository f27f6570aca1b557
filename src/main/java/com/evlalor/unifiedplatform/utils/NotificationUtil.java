/*
 * Reports whether the app's notifications are enabled, using NotificationManagerCompat on the
 * application context. It can also open the system settings page where the user changes that.
 */
package com.evlalor.unifiedplatform.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

import com.ak.zjjk.zjjkqbc.QBCApplication;

/**
 * 系统通知权限：检查是否开启、跳转到系统的通知设置页
 */
public class NotificationUtil {

    /**
     * 应用的系统通知是否已开启
     */
    public static boolean checkIsOpenSysNotification() {
        return NotificationManagerCompat.from(QBCApplication.getContext()).areNotificationsEnabled();
    }

    /**
     * 打开本应用的系统通知设置页
     */
    public static void toSetting(Context context) {
        Intent intent = new Intent();
        // From Android O, the dedicated notification settings page takes the package as an extra.
        // Earlier versions fall back to the app details page, addressed by a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        // NEW_TASK lets a context that is not an activity start the settings screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
