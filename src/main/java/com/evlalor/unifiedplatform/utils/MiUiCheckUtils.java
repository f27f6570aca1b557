/*
 * Asks AppOpsManager whether this app may perform an operation given by its numeric code. It calls
 * the int-based checkOp through reflection, passing Binder.getCallingUid() and the app's package
 * name.
 */
package com.evlalor.unifiedplatform.utils;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;

import java.lang.reflect.Method;

/**
 * 小米（MIUI）等系统的权限检查：通过 AppOpsManager 检查某个操作（op）是否被允许
 */
public class MiUiCheckUtils {

    /**
     * @param op AppOpsManager 中操作的编号，如 26 为相机
     * @return 是否被允许
     */
    public static boolean checkOp(Context context, int op) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            try {
                Method method = AppOpsManager.class.getDeclaredMethod("checkOp", int.class, int.class, String.class);
                int result = (Integer) method.invoke(manager, op, Binder.getCallingUid(), context.getPackageName());
                return AppOpsManager.MODE_ALLOWED == result;
            } catch (Exception e) {
                LogUtil.e("MiUiCheckUtils", "checkOp 失败：" + e.getMessage());
            }
        }
        // Below KitKat, and whenever the reflective call throws, the method answers true, so a
        // failed check reads as allowed.
        return true;
    }
}
