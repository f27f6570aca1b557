/*
 * Immutable pair of RSA public values: both fields are final and BigInteger cannot change, so one
 * instance can be shared freely.
 */
package cn.org.bjca.wsecx.core.crypto.params;

import java.math.BigInteger;

/**
 * RSA public key parameters: modulus and public exponent.
 */
public class RSAKeyParameters {
    private final BigInteger modulus;
    private final BigInteger exponent;

    /**
     * Neither value is checked for null or sign.
     */
    public RSAKeyParameters(BigInteger modulus, BigInteger exponent) {
        this.modulus = modulus;
        this.exponent = exponent;
    }

    /**
     * Modulus.
     */
    public BigInteger getModulus() {
        return modulus;
    }

    /**
     * Public exponent.
     */
    public BigInteger getExponent() {
        return exponent;
    }
}
