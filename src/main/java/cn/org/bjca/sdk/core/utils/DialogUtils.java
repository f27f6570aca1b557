/*
 * Keeps at most one loading dialog in a static field. showLoading always dismisses the previous
 * one first, and shows nothing when the context is null or a finishing activity.
 */
package cn.org.bjca.sdk.core.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * The SDK's one loading dialog; showing a new one closes the previous.
 */
public class DialogUtils {

    private static ProgressDialog loading;

    public static void showLoading(Context context) {
        closeLoading();
        // A dialog cannot attach its window to a finishing activity, so none is shown and the
        // field stays null.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        loading = new ProgressDialog(context);
        loading.setMessage("加载中...");
        loading.setCancelable(false);
        loading.show();
    }

    public static void closeLoading() {
        if (loading != null) {
            try {
                loading.dismiss();
            } catch (IllegalArgumentException e) {
                // the window of a finished activity is already gone
            }
            loading = null;
        }
    }
}
