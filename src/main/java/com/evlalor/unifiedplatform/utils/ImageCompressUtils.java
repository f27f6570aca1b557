/*
 * Image helpers. One downsamples a local file by a power of two and saves it as a JPEG at QUALITY,
 * named by timestamp. One reads a file's pixel size from its header alone. One loads any image
 * through Glide and reports its size to a GetImageData callback.
 */
package com.evlalor.unifiedplatform.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩与尺寸获取
 */
public class ImageCompressUtils {

    //压缩后图片的最大边长
    private static final int MAX_SIZE = 1280;
    //压缩质量
    private static final int QUALITY = 80;

    /**
     * 获取图片宽高的回调，加载失败时宽高为 0
     */
    public interface GetImageData {
        void sendData(int width, int height);
    }

    /**
     * 按最大边长采样后以 jpg 压缩保存
     *
     * @param srcPath 原图路径
     * @param outDir  保存的目录（以 / 结尾）
     * @return 压缩后图片的路径
     */
    public static String simpleCompressImage(String srcPath, String outDir) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The bounds-only pass reads the size without allocating pixels. For an unreadable file,
        // outWidth and outHeight are -1, the loop below does not run, and the full decode returns
        // null.
        BitmapFactory.decodeFile(srcPath, options);
        int inSampleSize = 1;
        int maxSide = Math.max(options.outWidth, options.outHeight);
        // Doubles until the longest side fits: 4000x3000 goes 4000, 2000, then 1000, so
        // inSampleSize is 4 and the decoded bitmap is about 1000x750.
        while (maxSide / inSampleSize > MAX_SIZE) {
            inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            throw new IOException("图片解码失败：" + srcPath);
        }
        File dir = new File(outDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The file name is the current time in milliseconds. File(dir, name) places it inside
        // outDir whether or not the path ends with a slash.
        File outFile = new File(dir, System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = new FileOutputStream(outFile);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, fos);
            fos.flush();
        } finally {
            fos.close();
            bitmap.recycle();
        }
        return outFile.getAbsolutePath();
    }

    /**
     * 获取本地图片的宽高
     *
     * @return [0]宽 [1]高
     */
    public static int[] getImageWithHeigh(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Only the header is read, so this is cheap. A file that cannot be decoded yields -1 for
        // both values.
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    /**
     * 加载（网络或本地）图片得到宽高
     */
    public static void getImageWh(Context context, String imgUrl, final GetImageData getImageData) {
        // Glide.with(context) ties the request to that context's lifecycle. The callback receives
        // the decoded size, or 0 and 0 if loading fails.
        Glide.with(context).asBitmap().load(imgUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                getImageData.sendData(resource.getWidth(), resource.getHeight());
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                getImageData.sendData(0, 0);
            }
        });
    }
}
