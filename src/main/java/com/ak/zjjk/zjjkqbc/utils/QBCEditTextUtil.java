/*
 * Focuses an input field and asks the input method to show the soft keyboard for it.
 */
package com.ak.zjjk.zjjkqbc.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 输入框
 */
public class QBCEditTextUtil {

    /**
     * 输入框获得焦点并弹出软键盘
     */
    public static void showKeyBord(EditText editText) {
        // requestFocus fails on a view that is not focusable, so both focus flags are set first.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
