/*
 * Makes a view focusable, focuses it and asks the input method to show the keyboard for it.
 */
package com.ak.commonlibrary.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘显示
 */
public class KeyboardUtils {

    /**
     * 让控件获得焦点并弹出软键盘
     */
    public static void ShowKeyboard(View v) {
        // Focusability is set first because requestFocus fails on a view that cannot take focus.
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
