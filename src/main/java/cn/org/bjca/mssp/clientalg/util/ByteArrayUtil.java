package cn.org.bjca.mssp.clientalg.util;

import java.util.Arrays;

/**
 * Byte array helpers.
 */
public class ByteArrayUtil {

    public static boolean equalValue(byte[] a, byte[] b) {
        return Arrays.equals(a, b);
    }
}
