/*
 * Applies one of a few fixed ImmersionBar setups to an Activity or Fragment, each with dark
 * status-bar text, the navigation bar left at its default color, and init at the end of the chain
 * applying everything. The variants differ in status-bar color, in whether content is fitted below
 * the status bar, and in how the window reacts to the soft keyboard. Each call builds and applies
 * its own configuration, so calling a different variant later replaces the earlier look.
 */
package com.ak.zjjk.zjjkqbc.utils;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.WindowManager;

import com.ak.zjjk.zjjkqbc.R;
import com.gyf.immersionbar.ImmersionBar;

public class QBCImmersionBarUtil {
    /**
     * 统一设置状态栏颜色白色
     */
    public static void WhitestatusBarfitsSystemWindows_chat(Activity mcontext) {
        // The only variant that turns on ImmersionBar's keyboard handling and pans the window with
        // ADJUST_PAN instead of resizing it.
        ImmersionBar.with(mcontext)
                .statusBarDarkFont(true)//状态栏字体，深色黑色，是否需要切换字体颜色（true为深  false为浅）非必须
                .transparentStatusBar()//状态栏颜色透明
                .statusBarColor(R.color.white)//状态栏颜色白色
                .navigationBarEnable(false)  // 是否可以修改导航栏颜色，默认为true false 底部导航栏颜色还是默认色（一般是黑色）
                .fitsSystemWindows(true)    // 使用该属性,必须指定状态栏颜色,
                .keyboardEnable(true)  //解决软键盘与底部输入框冲突问题，默认false（必须）
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN) //单独指定软键盘模式
                .init();
    }

    /**
     * 统一设置状态栏颜色白色
     */
    public static void WhitestatusBarfitsSystemWindows(Activity mcontext) {
        // Standard white bar: fitsSystemWindows(true) keeps content below the status bar,
        // ADJUST_RESIZE shrinks the layout when the keyboard opens, and STATE_ALWAYS_HIDDEN keeps
        // the keyboard closed when the screen gains focus.
        ImmersionBar.with(mcontext)
                .statusBarDarkFont(true)//状态栏字体，深色黑色，是否需要切换字体颜色（true为深  false为浅）非必须
                .transparentStatusBar()//状态栏颜色透明
                .statusBarColor(R.color.white)//状态栏颜色白色
                .navigationBarEnable(false)  // 是否可以修改导航栏颜色，默认为true false 底部导航栏颜色还是默认色（一般是黑色）
                .fitsSystemWindows(true)    // 使用该属性,必须指定状态栏颜色,
                .keyboardEnable(false)  //解决软键盘与底部输入框冲突问题，默认false（必须）
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN) //单独指定软键盘模式
                .init();
    }

    /**
     * 统一设置状态栏颜色白色
     */
    public static void WhitestatusBarfitsSystemWindows(Fragment mcontext) {
        // Same settings as the Activity overload, applied through the Fragment form of
        // ImmersionBar.with.
        ImmersionBar.with(mcontext)
                .statusBarDarkFont(true)//状态栏字体，深色黑色，是否需要切换字体颜色（true为深  false为浅）非必须
                .transparentStatusBar()//状态栏颜色透明
                .statusBarColor(R.color.white)//状态栏颜色白色
                .navigationBarEnable(false)  // 是否可以修改导航栏颜色，默认为true false 底部导航栏颜色还是默认色（一般是黑色）
                .fitsSystemWindows(true)    // 使用该属性,必须指定状态栏颜色,
                .keyboardEnable(false)  //解决软键盘与底部输入框冲突问题，默认false（必须）
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN) //单独指定软键盘模式
                .init();
    }

    /**
     * 统一设置状态栏颜色透明(全屏模式）
     */
    public static void WhitestatusBarfitsSystemWindows_full(Activity mcontext) {
        // Full-screen variant: a transparent bar with fitsSystemWindows(false), so the layout
        // draws under the status bar and must leave its own room at the top.
        ImmersionBar.with(mcontext)
                .statusBarDarkFont(true)//状态栏字体，深色黑色，是否需要切换字体颜色（true为深  false为浅）非必须
                .transparentStatusBar()//状态栏颜色透明
                .statusBarColor(R.color.transparent)//状态栏颜色透明
                .navigationBarEnable(false)  // 是否可以修改导航栏颜色，默认为true false 底部导航栏颜色还是默认色（一般是黑色）
                .fitsSystemWindows(false)    // 使用该属性,必须指定状态栏颜色,
                .keyboardEnable(false)  //解决软键盘与底部输入框冲突问题，默认false（必须）
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN) //单独指定软键盘模式
                .init();
    }
    /**
     * 统一设置状态栏颜色透明(全屏模式）
     */
    public static void WhitestatusBarfitsSystemWindows_full_fragment(Fragment mcontext) {
        // Fragment counterpart of the full-screen Activity setup, with identical settings.
        ImmersionBar.with(mcontext)
                .statusBarDarkFont(true)//状态栏字体，深色黑色，是否需要切换字体颜色（true为深  false为浅）非必须
                .transparentStatusBar()//状态栏颜色透明
                .statusBarColor(R.color.transparent)//状态栏颜色透明
                .navigationBarEnable(false)  // 是否可以修改导航栏颜色，默认为true false 底部导航栏颜色还是默认色（一般是黑色）
                .fitsSystemWindows(false)    // 使用该属性,必须指定状态栏颜色,
                .keyboardEnable(false)  //解决软键盘与底部输入框冲突问题，默认false（必须）
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN) //单独指定软键盘模式
                .init();
    }
}
