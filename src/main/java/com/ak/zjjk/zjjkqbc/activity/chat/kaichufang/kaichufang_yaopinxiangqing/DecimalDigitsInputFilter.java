/*
 * Judges each edit by the whole text it would produce rather than by the inserted characters
 * alone, so pastes and edits in the middle of the text are checked too.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_yaopinxiangqing;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter for decimal numbers that refuses an edit which would leave more than the given
 * number of digits after the point. For example, with 3 digits "1.25" may become "1.255" but not
 * "1.2555".
 */
public class DecimalDigitsInputFilter implements InputFilter {

    private final int decimalDigits;

    public DecimalDigitsInputFilter(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The text as it would read after this edit.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        int point = result.indexOf(".");
        // Counts every character after the first point. For "1.255" plus a typed "5", the point is
        // at index 1 and 6 - 1 - 1 = 4, which exceeds 3.
        if (point >= 0 && result.length() - point - 1 > decimalDigits) {
            // Returning an empty replacement drops the inserted characters. Returning null accepts
            // the edit as typed.
            return "";
        }
        return null;
    }
}
