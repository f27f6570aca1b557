/*
 * Deletes the contents of the app's own storage areas and of any extra paths given.
 * cleanApplicationData is the one public entry point. It runs the cleaners in a fixed order:
 * internal cache, external cache, databases, preferences, files, and then each extra path. Every
 * cleaner hands its directory to deleteFilesByDirectory.
 */
package com.github.fenlaza.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 清除本应用的数据：缓存、数据库、SharedPreferences、files，以及给定的目录
 */
public class DataCleanManager {

    /**
     * 清除本应用内部缓存(/data/data/包名/cache)
     */
    private static void cleanInternalCache(Context context) {
        deleteFilesByDirectory(context.getCacheDir());
    }

    /**
     * 清除本应用所有数据库(/data/data/包名/databases)
     */
    private static void cleanDatabases(Context context) {
        deleteFilesByDirectory(new File(context.getApplicationInfo().dataDir + "/databases"));
    }

    /**
     * 清除本应用SharedPreference(/data/data/包名/shared_prefs)
     */
    private static void cleanSharedPreference(Context context) {
        deleteFilesByDirectory(new File(context.getApplicationInfo().dataDir + "/shared_prefs"));
    }

    /**
     * 清除/data/data/包名/files下的内容
     */
    private static void cleanFiles(Context context) {
        deleteFilesByDirectory(context.getFilesDir());
    }

    /**
     * 清除外部cache下的内容(/mnt/sdcard/android/data/包名/cache)
     */
    private static void cleanExternalCache(Context context) {
        // External storage may be absent or read-only, so the external cache is emptied only when
        // its state is mounted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteFilesByDirectory(context.getExternalCacheDir());
        }
    }

    /**
     * 清除自定义路径下的文件
     */
    private static void cleanCustomCache(String filePath) {
        // Null or empty entries among the extra paths are skipped and have no effect.
        if (filePath == null || filePath.length() == 0) {
            return;
        }
        deleteFilesByDirectory(new File(filePath));
    }

    /**
     * 清除本应用所有的数据
     */
    public static void cleanApplicationData(Context context, String... filepath) {
        cleanInternalCache(context);
        cleanExternalCache(context);
        cleanDatabases(context);
        cleanSharedPreference(context);
        cleanFiles(context);
        // Only an explicit null varargs array reaches this return. A call with no extra arguments
        // gets an empty array, and the loop does nothing.
        if (filepath == null) {
            return;
        }
        for (String filePath : filepath) {
            cleanCustomCache(filePath);
        }
    }

    /**
     * Empties the directory but leaves the directory itself in place. Each subdirectory is emptied
     * first, because File.delete does not remove a non-empty directory, and then deleted. The
     * result of delete is not checked.
     */
    private static void deleteFilesByDirectory(File directory) {
        if (directory != null && directory.exists() && directory.isDirectory()) {
            for (File item : directory.listFiles()) {
                if (item.isDirectory()) {
                    deleteFilesByDirectory(item);
                }
                item.delete();
            }
        }
    }
}
