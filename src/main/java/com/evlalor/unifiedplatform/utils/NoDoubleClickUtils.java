/*
 * A single static timestamp serves every caller, so taps on two different buttons within a second
 * count as a repeat.
 */
package com.evlalor.unifiedplatform.utils;

/**
 * 防止重复点击
 */
public class NoDoubleClickUtils {

    private static long lastClickTime;
    private final static int SPACE_TIME = 1000;

    /**
     * 距上次点击不足 1 秒时为重复点击
     */
    public synchronized static boolean isDoubleClick() {
        long currentTime = System.currentTimeMillis();
        boolean isClick2 = currentTime - lastClickTime <= SPACE_TIME;
        // The timestamp is updated even on a repeat, so steady taps every 800 ms all stay repeats
        // after the first one.
        lastClickTime = currentTime;
        return isClick2;
    }
}
