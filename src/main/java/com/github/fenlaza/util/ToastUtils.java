/*
 * Shows short toast messages through one static Toast, created on first use and then reused by
 * swapping its text.
 */
package com.github.fenlaza.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 短提示，连续提示时复用同一个Toast
 */
public class ToastUtils {

    private static Toast toast;

    public static void showToast(Context context, String msg) {
        if (context == null) {
            return;
        }
        if (toast == null) {
            // Uses the application context, because the static Toast outlives any caller's
            // Activity.
            toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }
}
