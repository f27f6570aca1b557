package cn.org.bjca.wsecx.soft.build;

import cn.org.bjca.wsecx.interfaces.WSecurityEngineException;

/**
 * Gives the soft device's algorithm implementations.
 */
public interface IWSexAlgBuilder {

    IWSexSymmAlg buildSymm(int symType) throws WSecurityEngineException;

    IWSexAsymmAlg buildAsymm(int algType) throws WSecurityEngineException;

    IWSexAsymmAlg buildAsymm(byte[] cert) throws WSecurityEngineException;

    IWSexDigest buildDigest(int digestType);

    byte[] genRandomNum(int count);

    boolean isCertSupported(byte[] cert);
}
