package cn.org.bjca.wsecx.core.asn1.x509;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;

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
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        writeTlv(body, 0x02, a.toByteArray());
        writeTlv(body, 0x02, b.toByteArray());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeTlv(out, 0x30, body.toByteArray());
        return out.toByteArray();
    }

    private static void writeTlv(ByteArrayOutputStream out, int tag, byte[] value) throws IOException {
        out.write(tag);
        int len = value.length;
        if (len < 0x80) {
            out.write(len);
        } else {
            int bytes = 0;
            for (int l = len; l > 0; l >>= 8) {
                bytes++;
            }
            out.write(0x80 | bytes);
            for (int i = bytes - 1; i >= 0; i--) {
                out.write(len >> (8 * i));
            }
        }
        out.write(value);
    }
}
