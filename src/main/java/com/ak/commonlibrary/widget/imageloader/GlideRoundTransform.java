/*
 * Glide transformation that center-crops the bitmap to the requested size and then draws it into a
 * bitmap from the pool through a rounded-rectangle shader. The corner radius is fixed in pixels at
 * construction. equals, hashCode and updateDiskCacheKey all depend on the radius, so Glide caches
 * results separately for each radius.
 */
package com.ak.commonlibrary.widget.imageloader;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆角变换：先居中裁剪，再按 dp 圆角绘制
 */
public class GlideRoundTransform extends BitmapTransformation {

    /**
     * The identity string is mixed into the hash and disk cache key so they differ from those of
     * other transformations.
     */
    private static final String ID = "com.ak.commonlibrary.widget.imageloader.GlideRoundTransform";

    private final float radius;

    /**
     * 默认 4dp 圆角
     */
    public GlideRoundTransform(Context context) {
        this(context, 4);
    }

    public GlideRoundTransform(Context context, int dp) {
        // The dp value is converted with the system density, not the given context's density. For
        // example, 4 dp at density 3.0 gives a 12 px radius.
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // ARGB_8888 keeps an alpha channel, so the area outside the rounded corners can be
        // transparent.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // CLAMP stretches the edge pixels, but the shader bitmap is exactly the size of the
        // rectangle drawn, so no stretching shows.
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // A radius of 12.0 px contributes 12000, so radii that differ by at least 0.001 px usually
        // give different hashes.
        return ID.hashCode() + (int) (radius * 1000);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The radius is written into the digest so that disk cache entries are keyed per radius.
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }
}
