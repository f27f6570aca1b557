/*
 * Encrypts and decrypts strings with AES in CBC mode, using the caller's terminal string as the
 * key and an IV taken from the md5 of the timestamp. A value only decrypts with the same terminal
 * and timestamp that were used to encrypt it. Ciphertext is carried as Base64 with no line breaks.
 */
package com.ak.zjjk.zjjkqbc.http;

import android.util.Base64;

import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCStrUtil;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加密算法
 * 偏移量取时间戳 md5 的第 8~24 位并转为大写。
 */

public class AesUtils {

    private static byte[] SECRET_KEY = QBCAppConfig.terminal_zh.getBytes(StandardCharsets.UTF_8);//密钥
    private static byte[] INIT_VECTOR;//偏移量

    private static final String ALGORITHM = "AES/CBC/PKCS7Padding";

    public String encrypt(String terminal, String valueToEncrypt,String timestamp) throws Exception {
        // AES accepts only 16, 24 or 32 key bytes, so cipher.init throws if the terminal does not
        // encode to one of these lengths.
        byte[] SECRET_KEY = terminal.getBytes(StandardCharsets.UTF_8);
        // substring(8, 24) keeps 16 characters, which encode to the 16-byte IV that CBC needs when
        // they are single-byte characters. An md5 string shorter than 24 characters makes
        // substring throw.
        byte[] INIT_VECTOR = QBCStrUtil.md5(timestamp).substring(8, 24).toUpperCase().getBytes(StandardCharsets.UTF_8);
        IvParameterSpec iv = new IvParameterSpec(INIT_VECTOR);
        SecretKeySpec skeySpec = new SecretKeySpec(SECRET_KEY, "AES");
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
        byte[] encrypted = cipher.doFinal(valueToEncrypt.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);

    }

    public String decrypt(String terminal, String valueToDecrypt,String timestamp) throws Exception {
        byte[] SECRET_KEY = terminal.getBytes(StandardCharsets.UTF_8);
        byte[] INIT_VECTOR = QBCStrUtil.md5(timestamp).substring(8, 24).toUpperCase().getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        SecretKeySpec secretKeySpec = new SecretKeySpec(SECRET_KEY, "AES");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(INIT_VECTOR);
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
        // This must mirror encrypt, with a NO_WRAP Base64 decode, then the same key and IV. A
        // wrong terminal or timestamp usually makes doFinal throw on the padding check.
        byte[] decryptedBytes = cipher.doFinal(Base64.decode(valueToDecrypt, Base64.NO_WRAP));
        return new String(decryptedBytes);
    }
}
