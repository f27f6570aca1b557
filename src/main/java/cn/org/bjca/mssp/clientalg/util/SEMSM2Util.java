package cn.org.bjca.mssp.clientalg.util;

import android.util.Base64;

import cn.org.bjca.mssp.msspjce.asn1.DERBitString;
import cn.org.bjca.mssp.msspjce.asn1.DEROutput;
import cn.org.bjca.mssp.msspjce.asn1.x509.AlgorithmIdentifier;
import cn.org.bjca.mssp.msspjce.asn1.x9.X9ObjectIdentifiers;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.PublicKey;
import java.security.SecureRandom;

/**
 * SM2 with the private key shared between client and server. The client holds d1 (its secret,
 * sent to the server only as the point d1*G), the server d2, and the key pair is defined by
 * (1 + d)^-1 = d2 * d1^-1 (mod n). A signature (r, s) is the ordinary SM2 signature
 * s = (1 + d)^-1 (k + r) - r.
 */
public class SEMSM2Util {

    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * k*G for the scalar k.
     */
    public static byte[] calckG(byte[] k) {
        return SM2Math.encode(SM2Math.multiply(SM2Math.scalar(k), SM2Math.G));
    }

    /**
     * The public point d*G of a secret d.
     */
    public static byte[] generateSM2PublicKeyPoint(byte[] secret) {
        return calckG(secret);
    }

    /**
     * The public point 04||x||y of an SM2 key, read from its X.509 encoding (the last 65 bytes of
     * the subjectPublicKey BIT STRING).
     */
    public static byte[] getPoint(PublicKey publicKey) {
        byte[] spki = publicKey.getEncoded();
        byte[] point = new byte[65];
        System.arraycopy(spki, spki.length - 65, point, 0, 65);
        return point;
    }

    /**
     * SM2 digest e = SM3(ZA || data) for the key.
     */
    public static byte[] sm3ForSM2(PublicKey publicKey, byte[] data) {
        return SM2Math.digest(getPoint(publicKey), data);
    }

    /**
     * Checks an SM2 signature (r||s, 64 bytes, or DER SEQUENCE of two INTEGERs) over the digest e.
     */
    public static boolean verify(PublicKey publicKey, byte[] signature, byte[] e) {
        BigInteger[] rs = readSignature(signature);
        BigInteger r = rs[0];
        BigInteger s = rs[1];
        BigInteger n = SM2Math.N;
        if (r.signum() <= 0 || r.compareTo(n) >= 0 || s.signum() <= 0 || s.compareTo(n) >= 0) {
            return false;
        }
        BigInteger t = r.add(s).mod(n);
        if (t.signum() == 0) {
            return false;
        }
        BigInteger[] pub = SM2Math.decode(getPoint(publicKey));
        BigInteger[] point = SM2Math.add(SM2Math.multiply(s, SM2Math.G), SM2Math.multiply(t, pub));
        return point != null && new BigInteger(1, e).add(point[0]).mod(n).equals(r);
    }

    /**
     * The client's share of a signature that the server completes. signParame is the server's
     * point Q2 = k2*G for this job; the result is r, u = k1/d1 and v = r/d1, from which the server
     * forms s = d2*k2*u + d2*v - r.
     */
    public static byte[][] semsign2(byte[] signParame, byte[] secret, byte[] e) {
        BigInteger n = SM2Math.N;
        BigInteger d1Inv = SM2Math.scalar(secret).modInverse(n);
        BigInteger[] q2 = SM2Math.decode(signParame);
        while (true) {
            BigInteger k1 = new BigInteger(256, RANDOM).mod(n);
            if (k1.signum() == 0) {
                continue;
            }
            BigInteger[] point = SM2Math.multiply(k1, q2);
            BigInteger r = new BigInteger(1, e).add(point[0]).mod(n);
            if (r.signum() == 0) {
                continue;
            }
            return new byte[][]{EncodeUtil.bigInteger2ByteArray(r, 32),
                    EncodeUtil.bigInteger2ByteArray(k1.multiply(d1Inv).mod(n), 32),
                    EncodeUtil.bigInteger2ByteArray(r.multiply(d1Inv).mod(n), 32)};
        }
    }

    /**
     * Completes a signature the server prepared: r, w = d2*(k + r) and the x of k*G (not needed
     * here), each as Base64 text. Returns r||s (64 bytes); s = w/d1 - r.
     */
    public static byte[] clientSemSign(byte[] r, byte[] w, byte[] x, byte[] secret, byte[] serverPubKey) {
        BigInteger n = SM2Math.N;
        BigInteger rv = new BigInteger(1, text(r));
        BigInteger wv = new BigInteger(1, text(w));
        BigInteger s = wv.multiply(SM2Math.scalar(secret).modInverse(n)).subtract(rv).mod(n);
        return SM2Math.concat(EncodeUtil.bigInteger2ByteArray(rv, 32), EncodeUtil.bigInteger2ByteArray(s, 32));
    }

    /**
     * PKCS#10 request from the DER CertificationRequestInfo and its SM2 signature (r||s, written
     * as a DER SEQUENCE of two INTEGERs).
     */
    public static byte[] packCertReq(byte[] tbsCertReq, byte[] signature) {
        BigInteger[] rs = readSignature(signature);
        byte[] der = DEROutput.tlv(0x30, DEROutput.concat(DEROutput.tlv(0x02, rs[0].toByteArray()),
                DEROutput.tlv(0x02, rs[1].toByteArray())));
        return DEROutput.tlv(0x30, DEROutput.concat(tbsCertReq,
                new AlgorithmIdentifier(X9ObjectIdentifiers.sm2_with_SM3).getEncoded(),
                new DERBitString(der).getEncoded()));
    }

    private static byte[] text(byte[] base64Text) {
        return Base64.decode(new String(base64Text, Charset.forName("US-ASCII")), Base64.DEFAULT);
    }

    private static BigInteger[] readSignature(byte[] sig) {
        if (sig.length == 64) {
            byte[] r = new byte[32];
            byte[] s = new byte[32];
            System.arraycopy(sig, 0, r, 0, 32);
            System.arraycopy(sig, 32, s, 0, 32);
            return new BigInteger[]{new BigInteger(1, r), new BigInteger(1, s)};
        }
        int off = (sig[1] & 0x80) != 0 ? 2 + (sig[1] & 0x7f) : 2;
        BigInteger[] out = new BigInteger[2];
        for (int i = 0; i < 2; i++) {
            int len = sig[off + 1] & 0xff;
            byte[] v = new byte[len];
            System.arraycopy(sig, off + 2, v, 0, len);
            out[i] = new BigInteger(1, v);
            off += 2 + len;
        }
        return out;
    }
}
