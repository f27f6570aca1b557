/*
 * Resolves the app's storage root and creates the picture, voice and camera folders under it, plus
 * a download folder on demand. The static path fields stay empty until initRootDirectoryPath runs,
 * so callers must run it before reading them. The download folder is resolved separately on every
 * call.
 */
package com.ak.zjjk.zjjkqbc.utils;

import android.content.Context;
import android.os.Environment;

import com.ak.zjjk.zjjkqbc.QBCApplication;

import java.io.File;

/**
 * 本地文件目录：根目录为应用的外部文件目录（不可用时为内部 files），下分图片、语音、拍摄、下载
 */
public class QBCFileManager {

    private static QBCFileManager instance;

    public static String rootDirectoryPath = "";
    public static String rootDirectoryPath_zanjia_Pic = "";
    public static String rootDirectoryPath_zanjia_Yuyin = "";
    public static String rootDirectoryPath_zanjia_JCamera = "";

    public static QBCFileManager getInstance() {
        if (instance == null) {
            instance = new QBCFileManager();
        }
        return instance;
    }

    private static File getRootDirectory() {
        Context context = QBCApplication.getContext();
        File root = null;
        // Prefers the app-specific external files directory when storage is mounted, and falls
        // back to internal files when that directory is unavailable or null.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            root = context.getExternalFilesDir(null);
        }
        if (root == null) {
            root = context.getFilesDir();
        }
        return root;
    }

    private static String mkdirs(File dir) {
        if (!dir.exists()) {
            // The result of mkdirs is not checked; the path is returned whether or not the folder
            // now exists.
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 建好各目录并记下路径
     */
    public void initRootDirectoryPath() {
        File root = getRootDirectory();
        rootDirectoryPath = mkdirs(root);
        rootDirectoryPath_zanjia_Pic = mkdirs(new File(root, "zanjia/pic"));
        rootDirectoryPath_zanjia_Yuyin = mkdirs(new File(root, "zanjia/yuyin"));
        rootDirectoryPath_zanjia_JCamera = mkdirs(new File(root, "zanjia/jcamera"));
    }

    /**
     * 下载目录（安装包等）
     */
    public static String getStorageDownLoadDirectory() {
        // Ends with a separator so a file name can be appended directly.
        return mkdirs(new File(getRootDirectory(), "download")) + File.separator;
    }
}
