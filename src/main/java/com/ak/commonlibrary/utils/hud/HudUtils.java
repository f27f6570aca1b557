/*
 * Holds one shared KProgressHUD spinner in static fields and shows or hides it for whichever
 * context last created it.
 */
package com.ak.commonlibrary.utils.hud;

import android.content.Context;

import com.kaopiz.kprogresshud.KProgressHUD;

public class HudUtils {
    public static KProgressHUD showHUD;

    private static Context showContext;

    /**
     * The HUD is a non-animated spinner with no dimming. Only the cancellable variant gets the
     * loading label.
     */
    public static void initZJJKProgressDialog(Context mContext, boolean Cancellable) {
        showContext = mContext;
        showHUD = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(Cancellable)
                .setAnimationSpeed(1)
                .setDimAmount(0);
        if (Cancellable) {
            showHUD.setLabel("加载中");
        }
    }

    public static void showZJJKProgressDialog(Context mContext) {
        // Lazily creates a cancellable HUD with the given context if none exists yet or it was
        // created with another context.
        if (showHUD == null || showContext != mContext) {
            initZJJKProgressDialog(mContext, true);
        }
        showHUD.show();
    }

    /**
     * When no HUD exists yet, one is created first so that dismiss() has an object to call.
     */
    public static void dissZJJKProgressDialog(Context mContext) {
        if (showHUD == null) {
            initZJJKProgressDialog(mContext, true);
        }
        showHUD.dismiss();
    }
}
