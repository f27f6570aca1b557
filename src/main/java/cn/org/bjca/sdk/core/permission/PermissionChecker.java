/*
 * Checks whether the current process holds given Android permissions; REQUIRED_PERMISSIONS lists
 * the two the SDK needs, and PermissionActivity calls lacksAny to decide whether to ask the user.
 */
package cn.org.bjca.sdk.core.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import cn.org.bjca.sdk.core.utils.Logs;

/**
 * ClassName: PermissionChecker
 * Description: 权限检查器
 */
public class PermissionChecker {
    //SDK所需权限设置
    public static final String[] REQUIRED_PERMISSIONS = new String[]{Manifest.permission.READ_PHONE_STATE
            , Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final Context context;

    public PermissionChecker(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Stops at the first missing permission; an empty argument list returns false.
     */
    public boolean lacksAny(String... permissions) {
        boolean lackAny = false;
        for (String permission : permissions) {
            if (lacksPermission(permission)) {
                lackAny = true;
                break;
            }
        }
        return lackAny;
    }

    private boolean lacksPermission(String permission) {
        boolean lack = false;
        try {
            lack = context.checkPermission(permission, android.os.Process.myPid(),
                    android.os.Process.myUid()) == PackageManager.PERMISSION_DENIED;
        } catch (Exception e) {
          Logs.e("lacksPermission",e);
        }

        return lack;
    }

}
