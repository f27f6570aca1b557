/*
 * A Glide bitmap transformation that centre-crops the source to a square and draws it as an
 * antialiased circle on an ARGB_8888 bitmap taken from the pool. equals, hashCode and
 * updateDiskCacheKey all derive from the fixed ID, so Glide treats every instance as the same
 * transformation in its memory and disk caches.
 */
package com.evlalor.unifiedplatform.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Glide 圆形图片
 */
public class GlideCircleTransform extends BitmapTransformation {

    private static final String ID = "com.evlalor.unifiedplatform.utils.GlideCircleTransform";

    public GlideCircleTransform(Context context) {
        super();
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Crops to the shorter side, centred: a 300x200 source gives size 200, x 50 and y 0.
        // outWidth and outHeight are not used, so the result is always size by size.
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        int x = (toTransform.getWidth() - size) / 2;
        int y = (toTransform.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);

        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // If the drawing changes but ID does not, the disk cache keeps serving circles drawn the
        // old way.
        messageDigest.update(ID.getBytes(CHARSET));
    }
}
