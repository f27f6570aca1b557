/*
 * Checks a string against a mobile-number pattern: 1 followed by exactly ten more digits, with
 * null giving false.
 */
package com.ak.commonlibrary.utils;

import java.util.regex.Pattern;

/**
 * 格式校验
 */
public class JudgeUtil {

    /**
     * 手机号：1开头的11位数字
     */
    public static boolean isMobile(String mobile) {
        if (mobile == null) {
            return false;
        }
        return Pattern.matches("^1[0-9]{10}$", mobile);
    }
}
