package cn.org.bjca.mssp.clientalg.util;

import android.util.Base64;

import java.math.BigInteger;

/**
 * Base64 and big integer conversions.
 */
public class EncodeUtil {

    public static byte[] base64Decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }

    public static String base64Encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * Unsigned big-endian bytes (no sign byte).
     */
    public static byte[] bigInteger2ByteArray(BigInteger value) {
        byte[] bytes = value.toByteArray();
        if (bytes.length > 1 && bytes[0] == 0) {
            byte[] tmp = new byte[bytes.length - 1];
            System.arraycopy(bytes, 1, tmp, 0, tmp.length);
            return tmp;
        }
        return bytes;
    }

    /**
     * Unsigned big-endian bytes, left-padded with zeros to length.
     */
    public static byte[] bigInteger2ByteArray(BigInteger value, int length) {
        byte[] bytes = bigInteger2ByteArray(value);
        if (bytes.length >= length) {
            return bytes;
        }
        byte[] out = new byte[length];
        System.arraycopy(bytes, 0, out, length - bytes.length, bytes.length);
        return out;
    }

    public static BigInteger byteArray2BigInteger(byte[] data) {
        return new BigInteger(1, data);
    }
}
