/*
 * Builds the DER bytes of an RSA public key from its two integers. getEncoded computes them afresh
 * on each call.
 */
package cn.org.bjca.wsecx.core.asn1.x509;

import java.io.IOException;
import java.math.BigInteger;

import cn.org.bjca.mssp.msspjce.asn1.DEROutput;

/**
 * PKCS#1 RSAPublicKey: SEQUENCE { modulus INTEGER, publicExponent INTEGER }, DER encoded.
 */
public class RSAPublicKeyStructure {
    private final BigInteger modulus;
    private final BigInteger publicExponent;

    public RSAPublicKeyStructure(BigInteger modulus, BigInteger exponent) {
        this.modulus = modulus;
        this.publicExponent = exponent;
    }

    public byte[] getEncoded() throws IOException {
        // toByteArray gives minimal two's-complement bytes and adds a leading 0x00 when the top
        // bit is set, so each INTEGER stays positive; exponent 65537 becomes 01 00 01.
        return DEROutput.tlv(0x30, DEROutput.concat(DEROutput.tlv(0x02, modulus.toByteArray()), DEROutput.tlv(0x02, publicExponent.toByteArray())));
    }
}
