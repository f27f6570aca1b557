/*
 * Encrypts a string with AES in ECB mode with PKCS5 padding and returns the ciphertext as
 * uppercase hex, two characters per byte.
 */
package com.ak.zjjk.zjjkqbc.utils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 云影像链接参数的 aes 加密
 */
public class AesUtils_yunyingxiang {

    // 算法名称/加密模式/填充方式
    private static final String ALGORITHM = "AES/ECB/PKCS5Padding";

    /**
     * aes 算法加密
     * @param src  待加密字符串
     * @param key  秘钥（16位）
     * @return  加密后的16进制大写字符串
     * @throws Exception
     */
    public static String Encrypt(String src, String key) throws Exception {
        // The key is the UTF-8 bytes of the string, so it must come to 16, 24 or 32 bytes, or init
        // throws.
        SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        byte[] encrypted = cipher.doFinal(src.getBytes(StandardCharsets.UTF_8));
        StringBuilder hs = new StringBuilder();
        for (byte b : encrypted) {
            // A negative byte prints as unsigned, so -1 becomes FF and 10 becomes 0A. A 5-byte
            // input pads to 16 bytes, which gives 32 characters.
            hs.append(String.format("%02X", b));
        }
        return hs.toString();
    }
}
