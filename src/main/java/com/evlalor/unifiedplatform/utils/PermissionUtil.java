/*
 * Starts Dexter multi-permission requests whose results go both to the caller's listener and to a
 * dialog listener. That dialog listener is built from either a generated message or
 * caller-supplied text. Both entry points do nothing while another Dexter request is in progress.
 * The rationale callbacks simply let the request continue.
 */
package com.evlalor.unifiedplatform.utils;

import android.content.Context;

import com.evlalor.unifiedplatform.widget.MyDialogOnAnyDeniedMultiplePermissionsListener;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

public class PermissionUtil {

    public static void dexterMultipleCheck(Context context, MultiplePermissionsListener feedbackListener,String describeMsg, String... permissions) {
        // A request made while another is running is dropped, not queued, so its feedback listener
        // never fires.
        if (!Dexter.isRequestOngoing()) {
            CompositeMultiplePermissionsListener compositeMultiplePermissionsListener = new CompositeMultiplePermissionsListener(feedbackListener,
                    getMultipleSnack(context,describeMsg));
            Dexter.checkPermissions(compositeMultiplePermissionsListener, permissions);
        }
    }

    public static void dexterMultipleCheckByCustom(Context context, MultiplePermissionsListener feedbackListener,String permitsItemDescribeMsg,String showContent, String... permissions) {
        if (!Dexter.isRequestOngoing()) {
            CompositeMultiplePermissionsListener compositeMultiplePermissionsListener = new CompositeMultiplePermissionsListener(feedbackListener,
                    getMultipleSnackByCustom(context,permitsItemDescribeMsg,showContent));
            Dexter.checkPermissions(compositeMultiplePermissionsListener, permissions);
        }
    }

    //通过自定义的dialog
    public static MyDialogOnAnyDeniedMultiplePermissionsListener getMultipleSnackByCustom(Context context, String describeMsg, String showContent) {
        // The dialog text comes entirely from showContent, with a fixed title and button label.
        return MyDialogOnAnyDeniedMultiplePermissionsListener.Builder
          .withContext(context)
          .withTitle("温馨提示")
          .withMessage(showContent)
          .withButtonText("我知道了")
          .build();
    }


    public static MyDialogOnAnyDeniedMultiplePermissionsListener getMultipleSnack(Context context, String describeMsg) {
        return MyDialogOnAnyDeniedMultiplePermissionsListener.Builder
          .withContext(context)
          .withTitle("需要"+describeMsg+"权限")
          .withMessage("没有"+describeMsg+"这个权限,部分应用的功能可能受限！")
          .withButtonText(android.R.string.ok)
          .build();
    }




    public static void onPermissionRationaleShouldBeShown(Context context, PermissionToken token,String title) {
        // Continues straight to the system permission prompt without showing any rationale.
        token.continuePermissionRequest();
    }
    public static void onPermissionRationaleShouldBeShown(Context context, PermissionToken token,String title ,String msg) {
        token.continuePermissionRequest();
    }
}
