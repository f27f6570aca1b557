package cn.org.bjca.wsecx.soft.build.sign;

import cn.org.bjca.wsecx.interfaces.WSecurityEngineException;

/**
 * Signature check of the soft device.
 */
public interface IWSexSign {

    /**
     * Checks signData over orignData with the public key (SubjectPublicKeyInfo).
     */
    boolean verify(byte[] orignData, byte[] signData, byte[] pubKey, boolean hasCert) throws WSecurityEngineException;
}
