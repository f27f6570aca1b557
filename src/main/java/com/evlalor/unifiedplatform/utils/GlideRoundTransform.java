/*
 * Makes the shared rounded-corner transformation available in this package. The constructor only
 * forwards the context and the dp radius to the parent.
 */
package com.evlalor.unifiedplatform.utils;

import android.content.Context;

/**
 * Glide 圆角图片：与 com.ak.commonlibrary.widget.imageloader.GlideRoundTransform 相同（先居中裁剪再画圆角）
 */
public class GlideRoundTransform extends com.ak.commonlibrary.widget.imageloader.GlideRoundTransform {

    /**
     * @param dp 圆角半径（dp）
     */
    public GlideRoundTransform(Context context, int dp) {
        super(context, dp);
    }
}
