/*
 * Shows a short, centered toast with white text on a translucent black background, using the
 * blankj ToastUtils static setters.
 */
package com.ak.commonlibrary.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import com.blankj.utilcode.util.ToastUtils;

/**
 * 居中的吐司提示
 */

public class ToastCenterUtils {
    public static void toastCentershow(String code){
        // A null or empty message returns without changing styles or showing anything.
        if (code!=null&&!code.equals("")) {
            // The styles are applied through static setters before each show.
            ToastUtils.setMsgColor(android.graphics.Color.WHITE);//字体颜色
            ToastUtils.setBgColor(Color.parseColor("#c0000000"));//背景颜色
            ToastUtils.setGravity(Gravity.CENTER, 0, 0);//位置
            ToastUtils.showShort(code);//显示内容
        }
    }

    /**
     * The context argument is never read; this overload behaves exactly like the one-argument
     * version.
     */
    public static void toastCentershow(Context mcontext,String code){
        if (code!=null&&!code.equals("")) {
            ToastUtils.setMsgColor(android.graphics.Color.WHITE);//字体颜色
            ToastUtils.setBgColor(Color.parseColor("#c0000000"));//背景颜色
            ToastUtils.setGravity(Gravity.CENTER, 0, 0);//位置
            ToastUtils.showShort(code);//显示内容
        }
    }
}
