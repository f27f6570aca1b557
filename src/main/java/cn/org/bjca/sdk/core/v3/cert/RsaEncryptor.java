/*
 * Encrypts short strings with a fixed RSA public key, built once from the modulus and exponent
 * below, through a lazily created singleton. The output is PKCS#1 v1.5-padded RSA cipher text in
 * Base64, with line breaks because of Base64.DEFAULT; any failure is printed and turned into null.
 */
package cn.org.bjca.sdk.core.v3.cert;

import android.util.Base64;

import cn.org.bjca.sdk.core.utils.RSAUtil;

import java.security.interfaces.RSAPublicKey;

import javax.crypto.Cipher;

/**
 *  RSA加密工具。
 */
final class RsaEncryptor {
  
  private final String modulus =
      "165852313643044465397769601026466344922172481818154288852298450141597116313361230148771778845799121668132454761551295853977271109458687363337575031752641567954412905537469520525487168341446614933527308043247153902267167063584952844845296195689032318491853421731633405173327407503442748592991346921376381811021";
  private final String exponent = "65537";
  private final String publicKeyText =
      "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDsLnkJaVr5hdNlqPNhU+YW4LctrwuDCeUb+GHS\n" +
          "PNd/g83nNGibYWqNmYgyVw2jZPTDNrZDw/piWhPsV9iWY0Ie6zuUbrKRQEWBEuQxXhEoRv92nw1B\n" +
          "Wzd7vvOk63Xss7iWqLn8PvE6a4OJC90mWPDQFfiLl49SYbK5QvfD5lY5TQIDAQAB";
  
  private RsaEncryptor() {
    // Field initializers run before the constructor body, so modulus and exponent are already set
    // when the key is built.
    this.publicKey = RSAUtil.getPublicKey(modulus, exponent);
  }
  
  private RSAPublicKey publicKey;
  
  private static RsaEncryptor instance;
  
  /**
   * The first test without a lock skips synchronization once the instance exists; the second test,
   * under the lock, stops two threads from both creating one.
   */
  public static RsaEncryptor getInstance() {
    if (instance == null) {
      synchronized (RsaEncryptor.class) {
        if (instance == null) {
          instance = new RsaEncryptor();
        }
      }
    }
    return instance;
  }
  
  /**
   * Returns null when encryption throws, for example on null data or on data longer than one RSA
   * block allows.
   */
  public String encrypt(String data) {
    String encData = null;
    
    try {
      encData = rsaEncrypt(data, publicKey);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return encData;
  }
  
  private static String rsaEncrypt(String data, RSAPublicKey publicKey) throws Exception {
    final Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
    rsa.init(Cipher.ENCRYPT_MODE, publicKey);
    // getBytes uses the platform default charset, which is UTF-8 on Android.
    return Base64.encodeToString(rsa.doFinal(data.getBytes()), Base64.DEFAULT);
  }
  
}
