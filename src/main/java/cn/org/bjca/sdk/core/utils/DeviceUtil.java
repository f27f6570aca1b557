/*
 * Gives the installation a stable random id: the first call creates it and stores it in PrefStore,
 * and later calls return it until clearDeviceId removes it, after which a new one is made. Also
 * hashes strings with MD5.
 */
package cn.org.bjca.sdk.core.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.org.bjca.sdk.core.v3.cert.PrefStore;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * Device id of this installation (made once and kept in the SDK's store) and MD5 helper.
 */
public class DeviceUtil {

    private static final String KEY_DEVICE_ID = "deviceId";

    public static String getDeviceId(Context context) {
        String deviceId = PrefStore.getDecrypted(KEY_DEVICE_ID);
        if (TextUtils.isEmpty(deviceId)) {
            // With the dashes removed, the id is 32 lower-case hex characters.
            deviceId = UUID.randomUUID().toString().replace("-", "");
            PrefStore.put(KEY_DEVICE_ID, deviceId);
        }
        return deviceId;
    }

    public static void clearDeviceId() {
        PrefStore.remove(KEY_DEVICE_ID);
    }

    /**
     * Lower-case hex MD5 of the UTF-8 bytes.
     */
    public static String getMd5Value(String content) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest(content.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff stops negative bytes from sign-extending, and %02x pads, so
                // byte 0x0A becomes "0a" and the result is always 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // Every Java platform must support MD5 and UTF-8, so this is reached only on a runtime
            // without them.
            throw new IllegalStateException(e);
        }
    }
}
