/*
 * Encrypts a string with DES in CBC mode and returns uppercase hex: encrypt derives both key and
 * IV from one terminal string, runs the cipher and passes the bytes to byte2hex. Key and IV live
 * in static fields shared by every instance, and each encrypt call overwrites whatever class
 * loading or an earlier call put there.
 */
package com.ak.zjjk.zjjkqbc.utils;

import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DesUtils_yunyingxiang {

    // 算法名称/加密模式/填充方式
    private static final String ALGORITHM = "DES/CBC/PKCS7Padding";
    private static byte[] SECRET_KEY = QBCAppConfig.terminal_zh.getBytes(StandardCharsets.UTF_8);  // 秘钥
    private static byte[] INIT_VECTOR ;



    /**
     * des 算法加密
     * @param terminal  秘钥及向量
     * @param valueToEncrypt  待加密字符串
     * @return  加密字符串
     * @throws Exception
     */
    public String encrypt(String terminal,
                          String valueToEncrypt) throws Exception {
        SECRET_KEY = terminal.getBytes(StandardCharsets.UTF_8);  // 秘钥
        // The IV reuses the key bytes, and DES in CBC mode takes an 8-byte IV, so terminal must
        // encode to exactly 8 UTF-8 bytes or cipher.init throws.
        INIT_VECTOR = terminal.getBytes(StandardCharsets.UTF_8);

        IvParameterSpec iv = new IvParameterSpec(INIT_VECTOR);
        SecretKeySpec skeySpec = new SecretKeySpec(SECRET_KEY, "DES");

        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);

        byte[] encrypted = cipher.doFinal(valueToEncrypt.getBytes(StandardCharsets.UTF_8));
        return byte2hex(encrypted);
    }

    /**
     * byte 转 16 进制
     *
     * @param data
     * @return
     */
    public  String byte2hex(byte[] data) {
        String hs = "";
        for (int i = 0; i < data.length; i++) {
            // Each byte is formatted on its own with %x, so a byte 0x3f adds "3f"; the joined
            // string is uppercased only at the end.
            String stmp = String.format("%x", data[i]);
            hs += stmp;
        }
        return hs.toUpperCase();
    }
}
