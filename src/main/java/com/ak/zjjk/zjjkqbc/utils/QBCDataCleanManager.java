/*
 * Measures and clears the app's cache directories. The internal cache is always included; the
 * external cache is included only while external storage is mounted. Sizes are summed recursively
 * over every file and rendered as a short string. Clearing deletes recursively and removes each
 * cache directory itself along with its contents.
 */
package com.ak.zjjk.zjjkqbc.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存：统计大小、清除内部和外部缓存目录
 */
public class QBCDataCleanManager {

    /**
     * 内部和外部缓存目录的总大小，如 "1.25MB"
     */
    public static String getCacheSize(Context context) {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * 清除内部和外部缓存目录
     */
    public static void clearIntExtCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    private static boolean deleteDir(File dir) {
        // getExternalCacheDir can return null, so a null directory is a no-op that reports false.
        if (dir == null) {
            return false;
        }
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    deleteDir(new File(dir, child));
                }
            }
        }
        // Children are removed first because a directory must be empty before it can be deleted.
        // Only this entry's result is returned; failures on children are ignored.
        return dir.delete();
    }

    private static long getFolderSize(File file) {
        long size = 0;
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] fileList = file.listFiles();
        if (fileList == null) {
            // listFiles gives null for a plain file, and that file's own length is then its size.
            return file.length();
        }
        for (File f : fileList) {
            if (f.isDirectory()) {
                size = size + getFolderSize(f);
            } else {
                size = size + f.length();
            }
        }
        return size;
    }

    /**
     * 字节数 转 B/KB/MB/GB，保留两位小数
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0KB";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // A BigDecimal built from the decimal string rounds the printed value rather than the
            // binary double. For example, 1536 bytes gives 1.5 and prints "1.50KB", and 1310720
            // bytes prints "1.25MB". Anything under 1024 bytes, including 0, prints "0KB".
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
