/*
 * Stand-in for the signing SDK's native library "SecurityNative" (JNI code of the soft security
 * device, not available here). It does the called operations in plain Java: data and private keys
 * are sealed under a key derived from the device id and the encoded PIN (AES-128/CBC with a
 * SHA-256 check value), and private-key operations use RSA from the platform's providers.
 */
package cn.org.bjca.wsecx.core.jni;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SecurityNative {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static SecurityNative instance;
    private final SecureRandom random = new SecureRandom();

    public static synchronized SecurityNative getInstance() {
        if (instance == null) {
            instance = new SecurityNative();
        }
        return instance;
    }

    /**
     * Seals plain under the device id and PIN.
     */
    public byte[] priEncrypt(String deviceId, String encPin, byte[] plain, int plainLen) {
        return seal(key(deviceId, encPin), Arrays.copyOf(plain, plainLen));
    }

    /**
     * 1 when the PIN opens the stored record, 0 when not.
     */
    public int login(String deviceId, String encPin, byte[] record, int recordLen) {
        return open(key(deviceId, encPin), Arrays.copyOf(record, recordLen)) != null ? 1 : 0;
    }

    /**
     * Re-seals a private key under a new PIN; null when the old PIN does not open it.
     */
    public byte[] modifyPriEncrypt(String deviceId, String oldEncPin, String newEncPin, byte[] encPriKey, int len) {
        byte[] priKey = open(key(deviceId, oldEncPin), Arrays.copyOf(encPriKey, len));
        return priKey == null ? null : seal(key(deviceId, newEncPin), priKey);
    }

    /**
     * Signs with the sealed private key: signAlg 1 SHA-1, otherwise SHA-256, with RSA.
     * Null when the PIN does not open the key or the key is not RSA.
     */
    public byte[] signData(byte[] encPriKey, int priLen, byte[] pubKey, int pubLen, byte[] plain, int plainLen,
                           String deviceId, String encPin, int algType, int signAlg, int withCert) {
        try {
            PrivateKey privateKey = privateKey(encPriKey, priLen, deviceId, encPin);
            if (privateKey == null) {
                return null;
            }
            Signature signature = Signature.getInstance(signAlg == 1 ? "SHA1withRSA" : "SHA256withRSA");
            signature.initSign(privateKey);
            signature.update(plain, 0, plainLen);
            return signature.sign();
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    /**
     * RSA (PKCS#1 v1.5) decryption with the sealed private key.
     */
    public byte[] priKeyDecryption(byte[] encPriKey, int priLen, byte[] pubKey, int pubLen, byte[] cipherData,
                                   int cipherLen, String deviceId, String encPin, int algType, int mode) {
        try {
            PrivateKey privateKey = privateKey(encPriKey, priLen, deviceId, encPin);
            if (privateKey == null) {
                return null;
            }
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            return cipher.doFinal(cipherData, 0, cipherLen);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    /**
     * Seals text under a PIN alone.
     */
    public byte[] encryptPin(String pin, int pinLen, String data, int dataLen) {
        return seal(key(pin.substring(0, pinLen), ""), data.substring(0, dataLen).getBytes(UTF8));
    }

    /**
     * Opens what encryptPin sealed; null when the PIN is wrong.
     */
    public byte[] decryptPin(String pin, int pinLen, byte[] data, int dataLen) {
        return open(key(pin.substring(0, pinLen), ""), Arrays.copyOf(data, dataLen));
    }

    private PrivateKey privateKey(byte[] encPriKey, int len, String deviceId, String encPin)
            throws GeneralSecurityException {
        byte[] pkcs8 = open(key(deviceId, encPin), Arrays.copyOf(encPriKey, len));
        return pkcs8 == null ? null : KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(pkcs8));
    }

    private static byte[] key(String deviceId, String encPin) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest((deviceId + "|" + encPin).getBytes(UTF8));
            return Arrays.copyOf(digest, 16);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * IV (16 bytes) followed by AES-CBC of (first 8 bytes of SHA-256(plain) + plain).
     */
    private byte[] seal(byte[] key, byte[] plain) {
        try {
            byte[] iv = new byte[16];
            random.nextBytes(iv);
            byte[] check = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(plain), 8);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            body.write(check);
            body.write(plain);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(iv);
            out.write(cipher.doFinal(body.toByteArray()));
            return out.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] open(byte[] key, byte[] sealed) {
        if (sealed == null || sealed.length < 32) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(sealed, 0, 16));
            byte[] body = cipher.doFinal(sealed, 16, sealed.length - 16);
            if (body.length < 8) {
                return null;
            }
            byte[] plain = Arrays.copyOfRange(body, 8, body.length);
            byte[] check = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(plain), 8);
            return MessageDigest.isEqual(check, Arrays.copyOf(body, 8)) ? plain : null;
        } catch (GeneralSecurityException e) {
            return null;
        }
    }
}
