/*
 * Null-safe emptiness checks for any CharSequence.
 */
package com.github.fenlaza.util;

/**
 * 字符串判空
 */
public class StringUtils {

    /**
     * null 或长度为0
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * null、长度为0或只含空白字符
     */
    public static boolean isBlank(CharSequence str) {
        // For example, "  \t" holds only whitespace and returns true, " a " returns false when it
        // reaches 'a', and "" skips the loop and returns true.
        if (str == null) {
            return true;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
