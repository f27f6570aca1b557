/*
 * Compresses an image file with Luban into a fixed folder on external storage. Luban's start,
 * success and error callbacks pass unchanged to a caller-supplied ImageZipListener. The path
 * helpers create their folder when asked and return it with a trailing slash.
 */
package com.ak.commonlibrary.widget.multiImageselector;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ImageCompressUtil {

    public static void compression(Context context, File mfile, final ImageZipListener listener) {
        Luban.with(context)
                .load(mfile)
                .ignoreBy(1000)//小于该大小(KB)的图片不压缩
                .setTargetDir(getPath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // listener must be non-null, because each callback calls it directly.
                        listener.onStart();
                    }

                    @Override
                    public void onSuccess(File file) {
                        listener.onSuccess(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError(e);
                    }
                }).launch();
    }

    /**
     * 压缩文件地址
     */
    public static String getPath() {
        String path = Environment.getExternalStorageDirectory()
                + "/" + "compression" + "/" + "image" + "/";
        File file = new File(path);
        // mkdirs returns false when the folder already exists or cannot be made. In every case the
        // same path string is returned.
        if (file.mkdirs()) {
        }
        return path;
    }

    public static String getzjPath() {

        String path = Environment.getExternalStorageDirectory().getPath()
                + "/" + "zanjia" + "/";
        File file = new File(path);
        if (file.mkdirs()) {
        }
        return path;

    }

    /**
     * Mirrors Luban's OnCompressListener, so callers implement this type instead of a Luban one.
     */
    public interface ImageZipListener {
        void onStart();

        void onSuccess(File file);

        void onError(Throwable e);


    }
}
