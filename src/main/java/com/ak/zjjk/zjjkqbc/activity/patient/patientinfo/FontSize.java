/*
 * Chooses between a default and an enlarged text size, or line count, for a view, based on one
 * shared-preferences entry (file "FontSize", key "FontSize"). Each of the four static helpers
 * reads that entry again on every call and treats any non-empty string as "enlarged", whatever its
 * content; the empty string passed as the read's default means "normal". Nothing is cached, so a
 * changed setting shows only on views that call a helper again. The helpers differ only in how
 * they apply the size: as a span over the text, on the view itself, as a line count, or on a tab
 * layout.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.widget.TextView;

import com.ak.commonlibrary.utils.SPUtils;
import com.flyco.tablayout.SlidingTabLayout;

public class FontSize {
    /**
     * 用来设置不同的字体尺寸
     *
     * @param context
     * @param view            设置字体的控件
     * @param size            默认尺寸
     * @param defaultsizePlus 放大字体时的尺寸增量
     */
    public static void setViewSize(Context context, TextView view, int size, int defaultsizePlus) {
        // Only index 0 of this one-element array is ever read; the stored value matters only for
        // being empty or not.
        String[] values = new String[]{(String) SPUtils.get(context, "FontSize", "FontSize", "")};
        if (!TextUtils.isEmpty(values[0])) {
            // The text is rebuilt from a plain string, so any spans already on the view's text are
            // dropped.
            SpannableString msp = new SpannableString(view.getText().toString());
            // The span covers the text from 0 to its full length and, with the true flag, is in
            // dip; for example 13 plus 3 gives 16 dip. Text set on the view later does not carry
            // this span, so the helper must run again after each text change.
            msp.setSpan(new AbsoluteSizeSpan(size + defaultsizePlus, true), 0, view.getText().toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(msp);
        } else {
            SpannableString msp = new SpannableString(view.getText().toString());
            msp.setSpan(new AbsoluteSizeSpan(size, true), 0, view.getText().toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(msp);
        }
    }

    /**
     * 用来设置不同的字体尺寸
     *
     * @param context
     * @param size            默认尺寸
     * @param defaultsizePlus 放大字体时的尺寸增量
     */
    public static void setViewSizeadapter(Context context, TextView view, int size, int defaultsizePlus) {
        String[] values = new String[]{(String) SPUtils.get(context, "FontSize", "FontSize", "")};
        if (!TextUtils.isEmpty(values[0])) {
            // The size is set on the view rather than on its text, so it still holds after
            // setText, which suits recycled adapter rows; for example 11 plus 5 gives 16 dip.
            view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size + defaultsizePlus);
        } else {
            view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        }
    }

    /**
     * 用来设置不同字体下的行数
     *
     * @param context
     * @param Lines     默认行数
     * @param defaultLinesPlus 放大字体时的行数
     */
    public static void setViewLines(Context context, TextView view, int Lines, int defaultLinesPlus) {
        String[] values = new String[]{(String) SPUtils.get(context, "FontSize", "FontSize", "")};
        if (!TextUtils.isEmpty(values[0])) {
            // In the enlarged case, defaultLinesPlus is used as the whole line count and is not
            // added to Lines.
            view.setLines(defaultLinesPlus);
        } else {
            view.setLines(Lines);
        }
    }

    /**
     * TabLayout的字体设置
     *
     * @param context
     * @param slidingTabLayout
     * @param size             默认尺寸
     * @param defaultsizePlus  放大字体时的尺寸增量
     */
    public static void setSlidingTabLayout(Context context, SlidingTabLayout slidingTabLayout, int size, int defaultsizePlus) {
        String[] values = new String[]{(String) SPUtils.get(context, "FontSize", "FontSize", "")};
        if (!TextUtils.isEmpty(values[0])) {
            // The summed value goes to the tab layout unchanged; the unit is whatever that
            // library's setTextsize uses.
            slidingTabLayout.setTextsize((size + defaultsizePlus));
        } else {
            slidingTabLayout.setTextsize((size));
        }
    }

}
