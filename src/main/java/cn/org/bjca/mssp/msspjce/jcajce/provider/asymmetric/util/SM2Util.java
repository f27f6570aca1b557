package cn.org.bjca.mssp.msspjce.jcajce.provider.asymmetric.util;

import cn.org.bjca.mssp.clientalg.util.SM2Math;

/**
 * SM2 signature helpers.
 */
public class SM2Util {

    /**
     * The digest an SM2 signature is made over: SM3(ZA || data) for the public point 04||x||y.
     */
    public static byte[] SM3ForSignature(byte[] data, byte[] publicPoint) {
        return SM2Math.digest(publicPoint, data);
    }
}
