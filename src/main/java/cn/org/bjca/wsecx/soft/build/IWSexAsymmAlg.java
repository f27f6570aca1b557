package cn.org.bjca.wsecx.soft.build;

import cn.org.bjca.wsecx.interfaces.WSecurityEngineException;

import java.util.Hashtable;

/**
 * Asymmetric algorithm of the soft device.
 */
public interface IWSexAsymmAlg {

    /**
     * New key pair: "PUBLICKEY" (X.509 SubjectPublicKeyInfo) and "PRIVATEKEY" (PKCS#8).
     */
    Hashtable<String, byte[]> generateKeyPairJNI() throws WSecurityEngineException;

    byte[] encrypt(byte[] plain, byte[] cert) throws WSecurityEngineException;

    /**
     * Public key (SubjectPublicKeyInfo) of an X.509 certificate.
     */
    byte[] getPubKeyByCert(byte[] cert) throws WSecurityEngineException;

    /**
     * Key algorithm name of an X.509 certificate, for example "RSA".
     */
    String getKeyAlg(byte[] cert) throws WSecurityEngineException;
}
