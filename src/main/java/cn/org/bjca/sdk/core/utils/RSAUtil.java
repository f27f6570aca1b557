/*
 * Encrypts and decrypts strings with an RSA-2048 key pair that loadKeys generates once, stores in
 * the security engine's data store and caches in static fields. encode splits the UTF-8 bytes into
 * blocks, encrypts each with the public key and Base64-encodes the joined output; decode reverses
 * this block by block with the private key. Both log any failure and return "", so an empty result
 * means either empty input or failure. getPublicKey separately builds a key from a decimal modulus
 * and exponent.
 */
package cn.org.bjca.sdk.core.utils;

import android.text.TextUtils;
import android.util.Base64;

import cn.org.bjca.wsecx.interfaces.WSecurityEngineException;
import cn.org.bjca.wsecx.outter.WSecurityEnginePackage;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA helpers. encode/decode protect the SDK's stored strings with an RSA key pair of this
 * installation, made on first use and kept in the security engine's data store (so
 * WSecurityEnginePackage.init must have run, which PrefStore.init does first).
 */
public class RSAUtil {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final String KEY_PUBLIC = "YWX_STORE_RSA_PUB";
    private static final String KEY_PRIVATE = "YWX_STORE_RSA_PRI";
    /**
     * Largest plain block for a 2048-bit key with PKCS#1 v1.5 padding.
     */
    private static final int PLAIN_BLOCK = 245;
    /**
     * Each block a 2048-bit key encrypts comes out as exactly 256 bytes, so decode cuts the
     * ciphertext at this size.
     */
    private static final int CIPHER_BLOCK = 256;

    /**
     * loadKeys fills both fields together; a non-null public key is taken to mean both are loaded.
     */
    private static PublicKey storePublicKey;
    private static PrivateKey storePrivateKey;

    /**
     * Public key from a decimal modulus and exponent.
     */
    public static RSAPublicKey getPublicKey(String modulus, String exponent) {
        try {
            // Both strings are read as base-10 numbers; non-numeric text throws and ends in null.
            RSAPublicKeySpec spec = new RSAPublicKeySpec(new BigInteger(modulus), new BigInteger(exponent));
            return (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(spec);
        } catch (Exception e) {
            Logs.e("getPublicKey", e);
            return null;
        }
    }

    /**
     * Base64 of the text encrypted block by block; "" for empty text or on failure.
     */
    public static String encode(String data) {
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        try {
            loadKeys();
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, storePublicKey);
            byte[] plain = data.getBytes(UTF8);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // For example, 500 bytes become blocks of 245, 245 and 10, giving 768 bytes of
            // ciphertext.
            for (int off = 0; off < plain.length; off += PLAIN_BLOCK) {
                out.write(cipher.doFinal(plain, off, Math.min(PLAIN_BLOCK, plain.length - off)));
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            Logs.e("encode", e);
            return "";
        }
    }

    /**
     * Text of what encode produced; "" for empty input or when it cannot be decrypted.
     */
    public static String decode(String data) {
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        try {
            loadKeys();
            byte[] encrypted = Base64.decode(data, Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, storePrivateKey);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Text that encode did not produce with this key pair fails to decrypt here and yields
            // "".
            for (int off = 0; off < encrypted.length; off += CIPHER_BLOCK) {
                out.write(cipher.doFinal(encrypted, off, Math.min(CIPHER_BLOCK, encrypted.length - off)));
            }
            // The blocks are joined before decoding UTF-8, so a character split across two blocks
            // is rebuilt whole.
            return new String(out.toByteArray(), UTF8);
        } catch (Exception e) {
            Logs.e("decode", e);
            return "";
        }
    }

    /**
     * Synchronized so two first calls cannot each generate and store a different key pair.
     */
    private static synchronized void loadKeys() throws Exception {
        if (storePublicKey != null) {
            return;
        }
        WSecurityEnginePackage.DataInterface data = WSecurityEnginePackage.getConstainer().loadWSecXDataInterface();
        byte[] pub = data.readData(KEY_PUBLIC);
        byte[] pri = data.readData(KEY_PRIVATE);
        KeyFactory factory = KeyFactory.getInstance("RSA");
        // A new pair is generated when either half is missing, and it replaces both halves.
        if (pub == null || pri == null) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            KeyPair keyPair = generator.generateKeyPair();
            pub = keyPair.getPublic().getEncoded();
            pri = keyPair.getPrivate().getEncoded();
            // writeData must return 1 for each half; otherwise this throws rather than use a pair
            // that was not saved.
            if (data.writeData(KEY_PUBLIC, pub) != 1 || data.writeData(KEY_PRIVATE, pri) != 1) {
                throw new WSecurityEngineException(1005, "store key could not be saved");
            }
        }
        storePublicKey = factory.generatePublic(new X509EncodedKeySpec(pub));
        storePrivateKey = factory.generatePrivate(new PKCS8EncodedKeySpec(pri));
    }
}
