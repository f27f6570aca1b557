// Stand-in for AndroidUtilCode's StringUtils (com.blankj.utilcode; the served 1.30.x builds need
// androidx).
package com.blankj.utilcode.util;

public final class StringUtils {
    private StringUtils() {
    }

    /** true for null or "". */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
