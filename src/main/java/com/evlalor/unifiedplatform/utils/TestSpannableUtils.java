/*
 * Shortens a TextView's already laid-out text to the characters of its first three lines, then
 * adds "..." and a colored, clickable tail such as "更多". The layout read here belongs to whatever
 * text the view shows now, so the caller sets content on the view and waits for layout before
 * calling. When there is no layout, or the text fits in three lines or fewer, the view is left
 * untouched.
 */
package com.evlalor.unifiedplatform.utils;

import android.support.annotation.NonNull;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

/**
 * 文字超过三行时截断，末尾加上可点击的"更多"文字
 */
public class TestSpannableUtils {

    private static final int MAX_LINES = 3;
    private static final String ELLIPSIS = "...";

    /**
     * @param textView 显示的 TextView（已完成布局）
     * @param content  原文字
     * @param moreStr  末尾追加的文字
     * @param color    追加文字的颜色
     * @param listener 追加文字的点击事件
     */
    public static void setEllipsize(TextView textView, String content, String moreStr, final int color, final View.OnClickListener listener) {
        Layout layout = textView.getLayout();
        if (layout == null || content == null || layout.getLineCount() <= MAX_LINES) {
            return;
        }
        int lineEnd = layout.getLineEnd(MAX_LINES - 1);
        // Leaves room for the ellipsis and the tail within the three lines' character count. With
        // lineEnd 60 and tail "更多", cut is 60 - 2 - 3 = 55, so 55 + 3 + 2 = 60 characters. The max
        // keeps cut at 0 when the lines hold fewer characters than the ellipsis and tail need.
        int cut = Math.max(0, Math.min(content.length(), lineEnd) - moreStr.length() - ELLIPSIS.length());
        SpannableStringBuilder builder = new SpannableStringBuilder(content.substring(0, cut));
        builder.append(ELLIPSIS);
        int start = builder.length();
        builder.append(moreStr);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (listener != null) {
                    listener.onClick(widget);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Replaces the default link color and underline with the caller's color.
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
        // Without this movement method the ClickableSpan receives no clicks.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
