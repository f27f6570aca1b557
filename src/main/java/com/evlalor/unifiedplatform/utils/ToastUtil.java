/*
 * Every method forwards its text to ToastCenterUtils.toastCentershow, so the overloads differ only
 * in signature, not in placement or duration.
 */
package com.evlalor.unifiedplatform.utils;

import com.ak.commonlibrary.utils.ToastCenterUtils;

public class ToastUtil {

    public static void showMessage(String msg) {
        ToastCenterUtils.toastCentershow(msg);
    }

    /**
     * The int argument is ignored; a fixed repeated-click warning is always shown.
     */
    public static void showMessage(int msg) {
        String message = "请勿重复点击";
        ToastCenterUtils.toastCentershow(message);
    }

    public static void showMessageLong(String msg) {
        ToastCenterUtils.toastCentershow(msg);
    }

    /**
     * len is ignored, and a null msg throws NullPointerException on toString().
     */
    public static void showMessage(CharSequence msg, int len) {
        ToastCenterUtils.toastCentershow(msg.toString());
    }

    public static void showToastBottom(String content) {
        ToastCenterUtils.toastCentershow(content);
    }

    public static void showLongToastBottom(String content) {
        ToastCenterUtils.toastCentershow(content);
    }



}
