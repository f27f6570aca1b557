package cn.org.bjca.wsecx.soft.build;

import cn.org.bjca.wsecx.interfaces.WSecurityEngineException;

/**
 * Symmetric algorithm of the soft device.
 */
public interface IWSexSymmAlg {
    byte[] encrypt(byte[] plain, byte[] key, int symtype, int ctlMode, byte[] initVector) throws WSecurityEngineException;

    byte[] decrypt(byte[] cipher, byte[] key, int symtype, int ctlMode, byte[] initVector) throws WSecurityEngineException;
}
