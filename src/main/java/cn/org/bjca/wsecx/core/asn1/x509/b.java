package cn.org.bjca.wsecx.core.asn1.x509;

import java.io.IOException;
import java.math.BigInteger;

import cn.org.bjca.mssp.msspjce.asn1.DEROutput;

/**
 * PKCS#1 RSAPublicKey: SEQUENCE { modulus INTEGER, publicExponent INTEGER }, DER encoded.
 */
public class b {
    private final BigInteger a;
    private final BigInteger b;

    public b(BigInteger modulus, BigInteger exponent) {
        this.a = modulus;
        this.b = exponent;
    }

    public byte[] getEncoded() throws IOException {
        return DEROutput.tlv(0x30, DEROutput.concat(DEROutput.tlv(0x02, a.toByteArray()), DEROutput.tlv(0x02, b.toByteArray())));
    }
}
