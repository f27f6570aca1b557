/*
 * Converts dp to pixels by screen density, adding 0.5 before truncating to round: 9 dp at density
 * 1.5 is 13.5, which gives 14.
 */
package cn.org.bjca.sdk.core.utils;

import android.content.Context;

/**
 * Size conversions for the SDK's screens.
 */
public class ImageUtils {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
