/*
 * Stand-in for the platform's backend server (the doctors' app's microservices gateway and the
 * unified platform's gateway), which cannot be had. Runs on this machine; see StandInBackend.
 * Crypto: the body encryption the app uses on some paths (request header X-ZJ-CRYPTO: AES):
 * AES/CBC with the terminal (header X-Zj-Terminal) as key and, as IV, characters 8..24 of the
 * lower-case hex MD5 of the timestamp (header X-ZJ-TIMESTAMP), upper-cased; text is Base64.
 * The slider puzzle's position and verification are AES/ECB with the puzzle's key (decryptEcb).
 */
package com.ak.standin.backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

class Crypto {

    // PKCS7 and PKCS5 padding are the same for AES's 16-byte blocks.
    private static final String ALGORITHM = "AES/CBC/PKCS5Padding";

    static String decrypt(String terminal, String timestamp, String base64) throws Exception {
        Cipher cipher = cipher(Cipher.DECRYPT_MODE, terminal, timestamp);
        byte[] plain = cipher.doFinal(Base64.getDecoder().decode(base64.trim()));
        return new String(plain, StandardCharsets.UTF_8);
    }

    static String encrypt(String terminal, String timestamp, String text) throws Exception {
        Cipher cipher = cipher(Cipher.ENCRYPT_MODE, terminal, timestamp);
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    /** The slider puzzle's texts: AES/ECB with the puzzle's key, Base64; an unreadable text gives "". */
    static String decryptEcb(String key, String base64) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(base64.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    private static Cipher cipher(int mode, String terminal, String timestamp) throws Exception {
        byte[] key = terminal.getBytes(StandardCharsets.UTF_8);
        byte[] iv = md5Hex(timestamp.trim()).substring(8, 24).toUpperCase().getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher;
    }

    private static String md5Hex(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
