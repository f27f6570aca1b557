/*
 * Adds screen size and status bar height lookups to the inherited dp conversions. Both size
 * methods read the same display metrics and differ only in returning an array or a Point.
 */
package com.evlalor.unifiedplatform.utils;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸与单位换算工具类。
 * dip2px、px2dip 与 com.ak.commonlibrary.utils.ScreenUtils 相同（继承自它），这里加上屏幕尺寸与状态栏高度
 */
public class ScreenUtils extends com.ak.commonlibrary.utils.ScreenUtils {

    /**
     * 获取屏幕尺寸
     *
     * @return [0]宽 [1]高（px）
     */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    /**
     * 获取屏幕宽高
     *
     * @return x 为宽，y 为高（px）
     */
    public static Point getScreenMetrics(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new Point(dm.widthPixels, dm.heightPixels);
    }

    /**
     * 通过系统资源获取状态栏高度（px）
     */
    public static int getStatusBarHeightByRes(Context context) {
        int result = 0;
        // getIdentifier returns 0 when the platform has no status_bar_height dimension. The method
        // then reports 0 instead of failing.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
