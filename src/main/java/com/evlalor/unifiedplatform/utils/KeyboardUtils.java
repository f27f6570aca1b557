/*
 * Adds two ways of hiding the soft keyboard to the inherited helper. One uses a view's application
 * window token and is skipped when no input method is active. The other uses the given view's own
 * window token through the activity's input method service.
 */
package com.evlalor.unifiedplatform.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具类：显示软键盘继承自 com.ak.commonlibrary.utils.KeyboardUtils，这里加上隐藏软键盘
 */
public class KeyboardUtils extends com.ak.commonlibrary.utils.KeyboardUtils {

    /**
     * 隐藏 view 所在窗口的软键盘
     */
    public static void HideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }

    /**
     * 隐藏软键盘
     */
    public static void hideSoftKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
