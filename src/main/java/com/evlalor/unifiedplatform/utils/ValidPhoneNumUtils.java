/*
 * Checks a phone number by pattern alone: spaces, dashes or a country prefix make it fail, and
 * null answers false.
 */
package com.evlalor.unifiedplatform.utils;

/**
 * 手机号校验
 */
public class ValidPhoneNumUtils {

    /**
     * 是否是 1 开头的 11 位手机号
     */
    public static boolean isRightPhoneText(String phone) {
        return phone != null && phone.matches("^1\\d{10}$");
    }
}
