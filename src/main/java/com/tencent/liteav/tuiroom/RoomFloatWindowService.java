/*
 * startFloatService stores the view in the static sFloatView, because an Intent cannot carry a
 * View, and then starts the service. onCreate takes the view from there and adds it as an overlay
 * window. onDestroy removes it and clears both sFloatView and Status.mIsShowFloatWindow. A service
 * started with no stored view stops itself at once.
 */
package com.tencent.liteav.tuiroom;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.tencent.liteav.trtccalling.ui.base.Status;

/**
 * Shows the floating window of a minimised room call over other apps while it runs, and marks the
 * call as minimised in Status.mIsShowFloatWindow. Needs the "display over other apps" permission.
 */
public class RoomFloatWindowService extends Service {

    private static View sFloatView;

    private WindowManager windowManager;
    private View shownView;

    public static void startFloatService(Context context, View floatView) {
        sFloatView = floatView;
        context.startService(new Intent(context, RoomFloatWindowService.class));
    }

    public static void stopService(Context context) {
        context.stopService(new Intent(context, RoomFloatWindowService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Without a stored view there is nothing to show, so the service ends before touching the
        // window manager.
        if (sFloatView == null) {
            stopSelf();
            return;
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Android O and later accept only TYPE_APPLICATION_OVERLAY for such windows; older
        // versions use TYPE_PHONE.
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        params.format = PixelFormat.RGBA_8888;
        // The window is not focusable, so key input keeps going to the app beneath it while the
        // window still takes taps.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.gravity = Gravity.END | Gravity.TOP;
        float density = getResources().getDisplayMetrics().density;
        // The size is in dp, anchored at the top end corner: on a screen with density 3 the window
        // is 330 by 480 pixels.
        params.width = (int) (110 * density);
        params.height = (int) (160 * density);
        shownView = sFloatView;
        windowManager.addView(shownView, params);
        Status.mIsShowFloatWindow = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shownView is null when onCreate stopped early, so in that case there is nothing to
        // remove.
        if (shownView != null) {
            windowManager.removeView(shownView);
            shownView = null;
        }
        sFloatView = null;
        Status.mIsShowFloatWindow = false;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
