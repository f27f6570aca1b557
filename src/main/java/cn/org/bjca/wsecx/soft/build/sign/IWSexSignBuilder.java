package cn.org.bjca.wsecx.soft.build.sign;

import cn.org.bjca.wsecx.interfaces.WSecurityEngineException;

/**
 * Gives the signature check for a key algorithm and a signature algorithm.
 */
public interface IWSexSignBuilder {
    IWSexSign buildSign(String keyAlg, int signAlg) throws WSecurityEngineException;
}
