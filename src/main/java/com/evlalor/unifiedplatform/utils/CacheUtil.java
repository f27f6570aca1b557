/*
 * Measures and clears the app's internal cache directory and, while external storage is mounted,
 * its external cache directory. Sizes are summed recursively and formatted into a short string in
 * K, M or G.
 */
package com.evlalor.unifiedplatform.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 应用缓存（内部与外部缓存目录）的大小计算与清理
 */
public class CacheUtil {

    /**
     * 获取缓存总大小
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        // Counted only while storage is mounted. getExternalCacheDir can still return null, and
        // getFolderSize turns that into 0.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * 清除缓存
     */
    public static void clearAllCache(Context context) {
        // Removes the cache directories themselves as well as their contents. A failure inside the
        // internal cache does not stop the external one from being tried.
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Works depth first, removing children before their parent because File.delete fails on a
     * non-empty directory. The first child that cannot be deleted ends the walk with false and
     * leaves the rest in place. A null dir counts as success.
     */
    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    boolean success = deleteDir(new File(dir, child));
                    if (!success) {
                        return false;
                    }
                }
            }
        }
        return dir == null || dir.delete();
    }

    /**
     * Adds file lengths recursively. A null file, or one that cannot be listed, contributes 0.
     */
    private static long getFolderSize(File file) {
        long size = 0;
        if (file == null) {
            return size;
        }
        File[] fileList = file.listFiles();
        if (fileList == null) {
            return size;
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
     * 格式化大小：K、M、G
     */
    private static String getFormatSize(double size) {
        // Divides by 1024 at each step and stops at the first unit below 1024, rounding half up to
        // two decimals. 512 bytes is under 1K and shows as "0.0M", 1536 bytes gives "1.50K", and
        // 3145728 bytes gives "3.00M".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0.0M";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
        }
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "G";
    }
}
