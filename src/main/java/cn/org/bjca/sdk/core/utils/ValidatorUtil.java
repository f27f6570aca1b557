/*
 * A phone number passes only as exactly 11 digits with a leading 1, so spaces, dashes or a country
 * prefix fail.
 */
package cn.org.bjca.sdk.core.utils;

import java.util.regex.Pattern;

/**
 * Input checks.
 */
public class ValidatorUtil {

    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    /**
     * Mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }
}
