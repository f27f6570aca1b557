/*
 * Null-tolerant string and Base64 helpers.
 */
package cn.org.bjca.signet.component.core.utils;

import android.util.Base64;

/**
 * String helpers of the signet core.
 */
public class StringUtil {

    public static boolean isEmpty(String str) {
        // Whitespace is not treated as empty: " " gives false.
        return str == null || str.length() == 0;
    }

    public static String base64Encode(byte[] data) {
        if (data == null) {
            return "";
        }
        // NO_WRAP keeps the output on a single line.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] base64Decode(String data) {
        if (data == null) {
            return new byte[0];
        }
        // DEFAULT accepts line breaks in the input; invalid Base64 makes decode throw
        // IllegalArgumentException.
        return Base64.decode(data, Base64.DEFAULT);
    }
}
