/*
 * Turns stored file paths into loadable addresses, captures views as bitmaps, writes bitmaps to
 * app storage or the system gallery, and launches the installer for a downloaded package. Address
 * building reads the current storage configuration on every call. The save methods first have the
 * file manager create the storage folders and set their paths, then write.
 */
package com.ak.zjjk.zjjkqbc.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.third.cos.COSBean;
import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.github.fenlaza.util.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 文件地址与图片文件：补全文件/H5地址、控件截图、保存图片、安装安装包
 */
public class QBCFileUrlUtil {

    /**
     * 文件地址：完整地址和本地路径原样返回，相对路径补上存储根地址（存储参数的 RemotePath，没有时为接口地址）
     */
    public static String getUrl(String url) {
        if (StringUtils.isBlank(url)) {
            return "";
        }
        // Absolute web, file and content URIs, and absolute local paths, already point somewhere,
        // so they pass through unchanged.
        if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file:")
                || url.startsWith("content:") || url.startsWith("/")) {
            return url;
        }
        String root = QBCAppConfig.ApiUrls.microservicesUrl();
        try {
            if (!StringUtils.isBlank(QBCAppConfig.CANSHUFENFA_COS)) {
                // The storage configuration is parsed on every call; a parse failure is caught and
                // leaves the API root in place.
                COSBean mCOSBean = GsonUtils.getGson().fromJson(QBCAppConfig.CANSHUFENFA_COS, COSBean.class);
                if (mCOSBean != null && !StringUtils.isBlank(mCOSBean.RemotePath)) {
                    root = mCOSBean.RemotePath;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Avoids a doubled or missing slash: a root of "a/" or "a" with url "b.png" both give
        // "a/b.png".
        if (root.endsWith("/")) {
            return root + url;
        }
        return root + "/" + url;
    }

    /**
     * H5页面地址：H5域名 + 路径
     */
    public static String getH5Url(String path) {
        // Plain concatenation, so the separator between root and path must come from one of them.
        return QBCAppConfig.ApiUrls.h5Url() + path;
    }

    /**
     * 控件截图（按控件当前大小绘制，白底）
     */
    public static Bitmap loadBitmapFromViewBySystem(View view) {
        // A view that has not been laid out has zero size and cannot back a bitmap, so null is
        // returned.
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The canvas is filled white first, so transparent areas of the view come out white.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 控件截图（用于分享，取控件的绘制缓存）
     */
    public static Bitmap setViewgetBitmap(View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap cache = view.getDrawingCache();
        // The cache bitmap is copied because destroyDrawingCache releases it. When no cache can be
        // built and getDrawingCache returns null, the view is drawn directly instead.
        Bitmap bitmap = cache == null ? loadBitmapFromViewBySystem(view) : Bitmap.createBitmap(cache);
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * 保存到相册
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        // Makes sure the picture folder exists and its path is set before the file is created
        // there.
        QBCFileManager.getInstance().initRootDirectoryPath();
        File file = new File(QBCFileManager.rootDirectoryPath_zanjia_Pic, System.currentTimeMillis() + ".jpg");
        if (!writeBitmap(bitmap, file)) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // From API level Q on, the image is inserted into the shared Pictures collection and
        // written again through the resolver; the return value reflects that second write.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            try {
                Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    return false;
                }
                try (OutputStream os = context.getContentResolver().openOutputStream(uri)) {
                    return os != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        // Below API level Q, the gallery entry points at the local file. An insert failure is only
        // logged, the scan broadcast is still sent, and true is returned once the local file has
        // been written.
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        try {
            context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }

    /**
     * 图片存为文件，返回路径；失败时返回空串
     */
    public static String saveBitmapFile(Bitmap bitmap) {
        QBCFileManager.getInstance().initRootDirectoryPath();
        File file = new File(QBCFileManager.rootDirectoryPath_zanjia_JCamera, "picture_" + System.currentTimeMillis() + ".jpg");
        if (writeBitmap(bitmap, file)) {
            return file.getAbsolutePath();
        }
        return "";
    }

    private static boolean writeBitmap(Bitmap bitmap, File file) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Writes at quality 100. Success here means the stream opened and flushed without an
            // IOException.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 安装下载好的安装包（7.0 起经 FileProvider 授权）
     */
    public static void installApp(Context context, String filePath, String authority) {
        File apkFile = new File(filePath);
        // If the file is missing, the method returns without starting anything.
        if (!apkFile.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets a context that is not an activity start the installer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API level N on, a FileProvider content URI under the given authority replaces
            // the file URI, and read access is granted to the installer.
            uri = FileProvider.getUriForFile(context, authority, apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
