/*
 * Asks at runtime for a set of Android permissions on behalf of a calling Activity and reports
 * back through the activity result. start packs the permission names into the launching Intent,
 * onResume checks them with PermissionChecker and either requests the missing ones or finishes at
 * once. onRequestPermissionsResult then either finishes or shows a dialog offering to exit or open
 * the app's settings screen. Result code 0 means all were granted and 1 means the user chose to
 * exit.
 */
package cn.org.bjca.sdk.core.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

/**
 * ClassName: PermissionActivity
 * Description: 权限请求activity
 */
public class PermissionActivity extends Activity {
    private PermissionChecker permissionChecker;
    /**
     * Set false after a denial so the onResume that follows the system permission dialog skips the
     * check and leaves the denial dialog showing; that onResume sets it true again, so returning
     * from the settings screen re-checks.
     */
    private boolean checkOnResume;//是否在onResume阶段才检测权限信息

    public static void start(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionActivity.class);
        intent.putExtra("com.example.permission.extra_permission", permissions);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //保证只能通过start方法启动
        if (getIntent() == null || !getIntent().hasExtra("com.example.permission.extra_permission")) {
            // Without the extra, getRequestedPermissions would return null when onResume reads it.
            throw new RuntimeException("PermissionsActivity需要使用静态startActivityForResult方法启动!");
        }
        this.permissionChecker = new PermissionChecker(this);
        checkOnResume = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (checkOnResume) {
            String[] permissions = getRequestedPermissions();
            if (permissionChecker.lacksAny(permissions)) {//缺少权限
                requestNeededPermissions(permissions);
            } else {
                finishWithResult();
            }
        } else {
            checkOnResume = true;
        }
    }

    private String[] getRequestedPermissions() {
        return getIntent().getStringArrayExtra("com.example.permission.extra_permission");
    }

    private void requestNeededPermissions(String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code 0 is the value onRequestPermissionsResult tests for.
            requestPermissions(permissions, 0);
        } else {
            // Below Android 6.0 permissions cannot be requested at runtime, so the activity
            // finishes without calling setResult.
            this.finish();
        }
    }

    private void finishWithResult() {
        setResult(0);
        finish();
    }


    /**
     * android6.0权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults array counts as all granted, so that case also ends with result 0.
        if (requestCode == 0 && allGranted(grantResults)) {
            checkOnResume = true;
            finishWithResult(); //如果用户同意了权限申请，直接执行命令
        } else {
            checkOnResume = false; //设置后，在用户从设置中返回时，不直接执行命令
            showDeniedDialog();
        }
    }

    private boolean allGranted(int[] grantResults) {
        boolean allGranted = true;
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                allGranted = false;
                break;
            }
        }
        return allGranted;
    }

    private void showDeniedDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(PermissionActivity.this);
        builder.setTitle("帮助");
        builder.setMessage("当前应用缺少必要权限\n请点击\"设置\"-\"权限\"打开所需权限");

        builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setResult(1);
                finish();
            }
        });

        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openAppSettings();
            }
        });

        builder.show();
    }

    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }


}
