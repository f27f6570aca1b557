/*
 * Turns a string into AES ciphertext as one-line Base64; encode checks the inputs and catches
 * failures, while encrypt does the cipher work.
 */
package com.example.verificationcodejavademo.utils;

import android.text.TextUtils;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS7Padding 对称加密
 */
public class AESUtil {
    //加密算法
    private static final String ALGORITHM = "AES";
    //算法模块
    private static final String ALGORITHMSTR = "AES/ECB/PKCS7Padding";

    /**
     * 加密并转为去掉换行的 Base64；内容或密钥为空时原样返回，出错时返回空串
     */
    public static String encode(String content, String key) {
        if (!TextUtils.isEmpty(content) && null != key && !key.isEmpty()) {
            try {
                String s = Base64.encodeToString(encrypt(key, content), Base64.DEFAULT);
                // Base64.DEFAULT wraps long output and ends it with a newline, so every newline is
                // removed to leave one unbroken string.
                if (s.contains("\n")) {
                    s = s.replace("\n", "");
                }
                content = s;
            } catch (Exception e) {
                e.printStackTrace();
                content = "";
            }
        }
        return content;
    }

    private static byte[] encrypt(String encryptKey, String content) throws Exception {
        // The key string's bytes are the raw AES key, so they must be 16, 24 or 32 bytes long;
        // otherwise init throws and encode returns an empty string.
        SecretKeySpec key = new SecretKeySpec(encryptKey.getBytes(), ALGORITHM);
        Cipher cipher = Cipher.getInstance(ALGORITHMSTR);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher.doFinal(content.getBytes("UTF-8"));
    }

}
