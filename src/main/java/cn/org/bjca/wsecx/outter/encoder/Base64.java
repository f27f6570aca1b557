/*
 * Thin wrapper over android.util.Base64, so it needs the Android runtime.
 */
package cn.org.bjca.wsecx.outter.encoder;

/**
 * Base64 text of binary data (no line breaks).
 */
public class Base64 {

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
