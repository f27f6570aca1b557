package cn.org.bjca.mssp.clientalg.util;

import cn.org.bjca.wsecx.outter.util.CryptoUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digests by name: "SHA1", "SHA256", "SM3" (any case, with or without '-').
 */
public class CipherUtil {

    public static byte[] hash(String alg, byte[] data) {
        String name = alg.trim().toUpperCase().replace("-", "");
        if ("SM3".equals(name)) {
            return CryptoUtil.sm3(data);
        }
        if (name.startsWith("SHA")) {
            name = "SHA-" + name.substring(3);
        }
        try {
            return MessageDigest.getInstance(name).digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException("hash alg not support: " + alg, e);
        }
    }
}
