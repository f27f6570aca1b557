/*
 * Saves images to a "yjhnurse" folder on external storage and tells the media scanner about each
 * new file. savePicToLocal is the entry point: it stashes context, source and callback in static
 * fields and asks for storage permission on API 23 and later. saveImageToLocal then either sends a
 * URL through Glide's download cache and copyFile on a background thread, or decodes any other
 * string as base64 on the calling thread. Results travel back through SaveResultCallback, and the
 * inner callbacks forward to the stashed one.
 */
package com.evlalor.unifiedplatform.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * 图片保存到本地
 */
public class FileUtils {

    /**
     * These three statics carry state from savePicToLocal to the permission listener. A second
     * call before the permission result arrives overwrites them, so both results go to the latest
     * caller.
     */
    private static Context mContext;
    private static String mSavePicUrl;
    private static SaveResultCallback mSavePicResultCallback;
    /**
     * Label inserted into the permission request and rationale prompt.
     */
    private static String mPermissionDescribe = "存储";

    public interface SaveResultCallback {
        void onSavedSuccess();

        void onSavedFailed();
    }


    /**
     * 判断SDCARD是否存在 [当没有外挂SD卡时，内置ROM也被识别为存在sd卡]
     *
     * @return
     */
    public static boolean isValidState() {
        // True when storage is mounted, or when the external storage is built in rather than
        // removable, even if it is not reported as mounted.
        return android.os.Environment.MEDIA_MOUNTED.equals(
                android.os.Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable();
    }

    /**
     * 保存图片至本地
     *
     * @param
     */

    public static void savePhoto(final Context context, final String url, final boolean urlPath
            , final SaveResultCallback saveResultCallback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // With urlPath false, url is already a local file path and is copied directly.
                String path = url;
                if (urlPath) {
                    // Blocks this worker thread until Glide has the file; a null path makes
                    // copyFile fail, which ends in onSavedFailed.
                    path = getImagePath(url, context);
                }
                // When this check fails, nothing is written and neither callback runs.
                if (FileUtils.isValidState()) {
                    File appDir = new File(Environment
                            .getExternalStorageDirectory(), "yjhnurse/");
                    if (!appDir.exists()) {
                        appDir.mkdir();
                    }
                    // File names carry the time only to the second, so two saves in the same
                    // second target the same file and the later one replaces the earlier.
                    SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
                    try {
                        String fileName = df.format(new Date()) + ".png";
                        File file = new File(appDir, fileName);
                        String imagePath = appDir + "/" + fileName;   //保存本地图片的path
                        LogUtil.e( "---保存的imagePath --- " + imagePath);
                        // copyFile handles its own errors and does nothing when the source is
                        // missing; either way it returns false and the save is reported failed.
                        if (!copyFile(path, imagePath)) {
                            throw new IOException("copyFile failed");
                        }
                        // 最后通知图库更新
                        Intent intentBroadcast = new Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intentBroadcast.setData(Uri.fromFile(file));
                        // The scan broadcast is sent before success is reported.
                        context.sendBroadcast(intentBroadcast);

                        LogUtil.e( "---保存成功--- ");

                        // Callbacks run on this background thread, so any UI work in them must be
                        // posted to the main thread.
                        saveResultCallback.onSavedSuccess();


                    } catch (Exception e) {
                        LogUtil.e( "----savePhoto: Exception --- ");
                        saveResultCallback.onSavedFailed();
                        e.printStackTrace();

                    }
                }
            }
        }).start();


    }

    /**
     * Same as savePhoto with urlPath false, but without the storage-state check: url must already
     * be a local file path, and it is copied as is.
     */
    public static void saveImgByUrl(final Context context, final String url, final SaveResultCallback saveResultCallback) {
        new Thread(new Runnable() {
            @Override
            public void run() {

                String path = url;

                File appDir = new File(Environment
                        .getExternalStorageDirectory(), "yjhnurse/");
                if (!appDir.exists()) {
                    appDir.mkdir();
                }
                SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
                try {
                    String fileName = df.format(new Date()) + ".png";
                    File file = new File(appDir, fileName);
                    String imagePath = appDir + "/" + fileName;   //保存本地图片的path
                    LogUtil.e( "---保存的imagePath --- " + imagePath);
                    if (!copyFile(path, imagePath)) {
                        throw new IOException("copyFile failed");
                    }
                    // 最后通知图库更新
                    Intent intentBroadcast = new Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intentBroadcast.setData(Uri.fromFile(file));
                    context.sendBroadcast(intentBroadcast);

                    LogUtil.e( "---保存成功--- ");

                    saveResultCallback.onSavedSuccess();


                } catch (Exception e) {
                    LogUtil.e( "----savePhoto: Exception --- ");
                    saveResultCallback.onSavedFailed();
                    e.printStackTrace();

                }

            }
        }).start();

    }


    /**
     * Runs on the caller's thread; an empty or null string returns at once without calling either
     * callback.
     */
    public static void saveBase64ImgToLocal(final Context context, final String result, final SaveResultCallback saveResultCallback) {
        LogUtil.e("--- FileUtils saveBase64ImgToLocal");
        if (!TextUtils.isEmpty(result)) {
            FileOutputStream fos = null;
            try {
                // Only the exact JPEG data-URI prefix is stripped. Input that is still not valid
                // base64 after that makes Base64.decode throw IllegalArgumentException, which is
                // reported as onSavedFailed.
                byte[] bt = Base64.decode(result.replaceAll("data:image/jpeg;base64,", ""), Base64.DEFAULT);//将字符串转换为byte数组
                for (int i = 0; i < bt.length; ++i) {
                    if (bt[i] < 0) {
                        bt[i] += 256;
                    }
                }
                File appDir = new File(Environment
                        .getExternalStorageDirectory(), "yjhnurse/");
                if (!appDir.exists()) {
                    appDir.mkdir();
                }
                // The file is named by epoch milliseconds and always gets a .png extension,
                // whatever the decoded format.
                File imageFile = new File(appDir, System.currentTimeMillis() + ".png");
                fos = new FileOutputStream(imageFile);
                fos.write(bt);
                fos.flush();
                fos.close();
                // Success is reported before the media-scanner broadcast, the reverse of the order
                // in the copy-based saves.
                saveResultCallback.onSavedSuccess();
                //保存图片后发送广播通知更新数据库
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageFile)));
            } catch (Exception e1) {
                saveResultCallback.onSavedFailed();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        }

    }

    /**
     * 复制单个文件
     *
     * @param oldPath String 原文件路径
     * @param newPath String 复制后路径
     * @return 是否已复制
     */
    public static boolean copyFile(String oldPath, String newPath) {
        // Returns true only after a full copy. A missing source returns false without creating the
        // target, and any exception is logged and also gives false.
        try {
            int bytesum = 0;
            int byteread = 0;
            File oldfile = new File(oldPath);
            if (oldfile.exists()) { //文件存在时
                InputStream inStream = new FileInputStream(oldPath); //读入原文件
                FileOutputStream fs = new FileOutputStream(newPath);
                byte[] buffer = new byte[1444];
                // Copies in fixed-size chunks, writing exactly the byteread bytes of each read; an
                // existing target file is overwritten.
                while ((byteread = inStream.read(buffer)) != -1) {
                    bytesum += byteread; //字节数 文件大小
                    System.out.println(bytesum);
                    fs.write(buffer, 0, byteread);
                }
                inStream.close();
                fs.close();
                return true;
            }
        } catch (Exception e) {
            LogUtil.e("----FileUtils --copyFile : Exception --- ");
            e.printStackTrace();
        }
        return false;

    }


    /**
     * 使用Glide获取当前图片的保存路径
     * 就是根据图片链接缓存到本地的路径
     */
    public static String getImagePath(String url, Context context) {
        // future.get() below blocks until the download finishes, so this must not run on the main
        // thread; savePhoto calls it from its worker thread.
        FutureTarget<File> future = Glide.with(context)
                // 这里可以是String URL，Uri，File，resourceId，byte[]
                .load(url)
                // 这里填写width和height
                .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE);
        String path = null;
        try {
            File cacheFile = future.get();
            path = cacheFile.getAbsolutePath();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        // Null when the download is interrupted or fails.
        return path;
    }



    /*

    保存图片

     */

    public static void savePicToLocal(Context context,String url,FileUtils.SaveResultCallback saveResultCallback) {


        mContext = context;
        mSavePicUrl = url;
        mSavePicResultCallback = saveResultCallback;
        // Runtime storage permission is requested only from Android 6.0 (API 23) on; older
        // versions save at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtil.dexterMultipleCheck(mContext, permissionsListener, mPermissionDescribe,
                    "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        } else {
            saveImageToLocal(mContext, mSavePicUrl);
        }


    }


    private static MultiplePermissionsListener permissionsListener = new MultiplePermissionsListener() {
        @Override
        public void onPermissionsChecked(MultiplePermissionsReport report) {
            // If any permission is refused, nothing is saved and the stored callback is never
            // told.
            if (report.areAllPermissionsGranted()) {
                saveImageToLocal(mContext, mSavePicUrl);
            }
        }

        @Override
        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
            LogUtil.e("onPermissionRationale", "无授权&&非第一次授权&&非勾选“不再提醒” 时会打开。");
            // Hands the token on to PermissionUtil together with the prompt text built from the
            // permission label.
            PermissionUtil.onPermissionRationaleShouldBeShown(mContext, token,
                    "应用需要" + mPermissionDescribe + "权限,请开启");
        }
    };

    private static void saveImageToLocal(final Context context, String imageUrl) {
        // Sources that NetUtils.isJudgeurl accepts go through Glide and a file copy; anything else
        // is treated as base64 image data.
        if (NetUtils.isJudgeurl(imageUrl)) {
            savePhoto(context, imageUrl, true, new FileUtils.SaveResultCallback() {
                @Override
                public void onSavedSuccess() {
                    // The static callback is read when the result arrives, not when the save
                    // started.
                    mSavePicResultCallback.onSavedSuccess();
                }
                @Override
                public void onSavedFailed() {
                    mSavePicResultCallback.onSavedFailed();
                }
            });
        } else {
            try {
                FileUtils.saveBase64ImgToLocal(context, imageUrl, new FileUtils.SaveResultCallback() {
                    @Override
                    public void onSavedSuccess() {
                        mSavePicResultCallback.onSavedSuccess();
                    }
                    @Override
                    public void onSavedFailed() {
                        mSavePicResultCallback.onSavedFailed();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
