/*
 * Codes are lower-cased before the lookup, so "0X11000001" also becomes "3000". A code not in the
 * table, such as "500", comes back unchanged, and null gives an empty string.
 */
package cn.org.bjca.sdk.core.inner.values;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns signet core codes into the SDK's result codes; other codes pass through unchanged.
 */
public class ErrorCode {

    private static final Map<String, String> CODES = new HashMap<>();

    static {
        CODES.put("0x00000000", "0");
        CODES.put("0x11000001", "3000");
        CODES.put("0x14300001", "1001");
    }

    public static String getErrorCode(String code) {
        if (code == null) {
            return "";
        }
        String mapped = CODES.get(code.toLowerCase());
        return mapped != null ? mapped : code;
    }
}
