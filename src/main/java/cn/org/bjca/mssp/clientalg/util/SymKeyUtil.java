package cn.org.bjca.mssp.clientalg.util;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Random keys, and the one-time-password protection of key factors sent to the server:
 * AES-128/CBC/PKCS5 under the first 16 bytes of SHA-256(otp), zero IV.
 */
public class SymKeyUtil {

    private static final SecureRandom RANDOM = new SecureRandom();

    public static byte[] GenRandomKey(int len) {
        byte[] key = new byte[len];
        RANDOM.nextBytes(key);
        return key;
    }

    public static byte[] encryptByOTP(byte[] otp, byte[] secret) throws GeneralSecurityException {
        byte[] key = Arrays.copyOf(CipherUtil.hash("SHA256", otp), 16);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
        return cipher.doFinal(secret);
    }
}
