/*
 * Writes and locates one named JPEG in the app's private files folder. Both methods build the path
 * from the same folder and name, so a file saved under a name is found again by that name.
 */
package com.baidu.aip.fl.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps the captured face image as a JPEG under the app's files folder, by name, so the screen that
 * started the capture can read it back from the same name.
 */
public class ImageSaveUtil {

    /**
     * Writes the bitmap as JPEG to the named file, replacing an earlier one. Returns false when the
     * file cannot be written.
     */
    public static boolean saveCameraBitmap(Context context, Bitmap bitmap, String name) {
        FileOutputStream out = null;
        try {
            // Opening the stream truncates an existing file, and fails with an IOException
            // subclass when the folder cannot be written.
            out = new FileOutputStream(new File(context.getFilesDir(), name));
            // Quality is 90 out of 100; compress reports false on failure, which the caller treats
            // like a write error.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // When opening threw, out is still null and nothing is closed; otherwise the stream is
            // closed even after a failed compress, and close errors are only logged.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The path of the named image file; the file exists only after saveCameraBitmap wrote it.
     */
    public static String loadCameraBitmapPath(Context context, String name) {
        return new File(context.getFilesDir(), name).getAbsolutePath();
    }
}
