/*
 * Loads a drawable resource and returns a copy tinted with a color resource, or null when the
 * resource yields no drawable.
 */
package com.ak.zjjk.zjjkqbc.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;

/**
 * 图标着色
 */
public class QBCTintUtil {

    /**
     * 取图片资源并着成给定颜色（不影响其它使用该资源的地方）
     */
    public static Drawable tintDrawable(Context context, int drawableRes, int colorRes) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable == null) {
            return null;
        }
        // mutate() gives this drawable its own state, so the tint does not reach other users of
        // the same resource; wrap lets the compat tint work on older platforms.
        Drawable wrappedDrawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, colorRes));
        return wrappedDrawable;
    }
}
