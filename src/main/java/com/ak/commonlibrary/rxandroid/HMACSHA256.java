/*
 * Signs a UTF-8 message with a UTF-8 secret key using HmacSHA256 and hex-encodes the 32-byte
 * digest, two characters per byte.
 */
package com.ak.commonlibrary.rxandroid;

import java.nio.charset.Charset;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 请求签名：HmacSHA256，结果为小写十六进制串
 */
public class HMACSHA256 {

    public static String sha256_HMAC(String message, String secret) {
        String hash = "";
        try {
            Mac sha256_HMAC = Mac.getInstance("HmacSHA256");
            SecretKeySpec secret_key = new SecretKeySpec(secret.getBytes(Charset.forName("UTF-8")), "HmacSHA256");
            sha256_HMAC.init(secret_key);
            byte[] bytes = sha256_HMAC.doFinal(message.getBytes(Charset.forName("UTF-8")));
            hash = byteArrayToHexString(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hash;
    }

    private static String byteArrayToHexString(byte[] b) {
        StringBuilder hs = new StringBuilder();
        String stmp;
        for (int n = 0; b != null && n < b.length; n++) {
            // Masking turns a negative byte such as -1 into 255, giving "ff" rather than
            // "ffffffff".
            stmp = Integer.toHexString(b[n] & 0XFF);
            // Values below 16 get a leading zero: 10 gives "0a", not "a".
            if (stmp.length() == 1)
                hs.append('0');
            hs.append(stmp);
        }
        return hs.toString().toLowerCase();
    }
}
