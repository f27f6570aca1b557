/*
 * Static helpers that ask the PackageManager whether a package is installed and read this app's
 * version code.
 */
package com.evlalor.unifiedplatform.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用信息工具类
 */
public class AppUtils {

    /**
     * 检查手机上是否安装了某个应用
     *
     * @param packageName 应用包名
     */
    public static boolean checkPackage(Context context, String packageName) {
        // An empty name is answered false without asking the PackageManager.
        if (StringUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // Only whether the lookup succeeds matters: the returned info is discarded, and
            // NameNotFoundException means the package is not installed.
            context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 获取当前应用的版本号
     */
    public static int getVerCode(Context context) {
        // Stays -1 when this app's own package cannot be found, so callers can tell it apart from
        // a real version code.
        int verCode = -1;
        try {
            verCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verCode;
    }
}
