package cn.org.bjca.wsecx.core.crypto.params;

import java.math.BigInteger;

/**
 * RSA public key parameters: modulus and public exponent.
 */
public class j {
    private final BigInteger a;
    private final BigInteger b;

    public j(BigInteger modulus, BigInteger exponent) {
        this.a = modulus;
        this.b = exponent;
    }

    /**
     * Modulus.
     */
    public BigInteger b() {
        return a;
    }

    /**
     * Public exponent.
     */
    public BigInteger c() {
        return b;
    }
}
