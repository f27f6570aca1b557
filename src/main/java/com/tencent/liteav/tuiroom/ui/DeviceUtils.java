/*
 * A single static helper that a call screen passes its Window to.
 */
package com.tencent.liteav.tuiroom.ui;

import android.view.Window;
import android.view.WindowManager;

/**
 * Window settings of the call screens.
 */
public class DeviceUtils {

    /** Lets the call screen show over the lock screen, turn the screen on and keep it on. */
    public static void setScreenLockParams(Window window) {
        // The four flags go into one addFlags call as a bitwise OR, and flags already set on the
        // window stay set.
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
    }
}
