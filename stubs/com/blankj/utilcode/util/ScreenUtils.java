// Stand-in for AndroidUtilCode's ScreenUtils (com.blankj.utilcode; the served 1.30.x builds need
// androidx): the screen's size, and the part of it the app gets, in pixels.
package com.blankj.utilcode.util;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    private static WindowManager windowManager() {
        return (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
    }

    /** The whole screen's width, system bars included. */
    public static int getScreenWidth() {
        Point point = new Point();
        windowManager().getDefaultDisplay().getRealSize(point);
        return point.x;
    }

    public static int getAppScreenWidth() {
        Point point = new Point();
        windowManager().getDefaultDisplay().getSize(point);
        return point.x;
    }

    public static int getAppScreenHeight() {
        Point point = new Point();
        windowManager().getDefaultDisplay().getSize(point);
        return point.y;
    }
}
