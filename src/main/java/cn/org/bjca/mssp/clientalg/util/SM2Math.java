package cn.org.bjca.mssp.clientalg.util;

import cn.org.bjca.wsecx.outter.util.CryptoUtil;

import java.math.BigInteger;
import java.nio.charset.Charset;

/**
 * Arithmetic on the SM2 curve (GB/T 32918, 256-bit prime field) in affine coordinates, the
 * uncompressed point encoding 04||x||y, and the SM2 message digest e = SM3(ZA || M) with the
 * default user id "1234567812345678".
 */
public final class SM2Math {

    public static final BigInteger P = new BigInteger("FFFFFFFEFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF00000000FFFFFFFFFFFFFFFF", 16);
    public static final BigInteger A = new BigInteger("FFFFFFFEFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF00000000FFFFFFFFFFFFFFFC", 16);
    public static final BigInteger B = new BigInteger("28E9FA9E9D9F5E344D5A9E4BCF6509A7F39789F515AB8F92DDBCBD414D940E93", 16);
    public static final BigInteger N = new BigInteger("FFFFFFFEFFFFFFFFFFFFFFFFFFFFFFFF7203DF6B21C6052B53BBF40939D54123", 16);
    public static final BigInteger GX = new BigInteger("32C4AE2C1F1981195F9904466A39C9948FE30BBFF2660BE1715A4589334C74C7", 16);
    public static final BigInteger GY = new BigInteger("BC3736A2F4F6779C59BDCEE36B692153D0A9877CC62A474002DF32E52139F0A0", 16);
    public static final BigInteger[] G = {GX, GY};
    private static final byte[] DEFAULT_ID = "1234567812345678".getBytes(Charset.forName("US-ASCII"));

    private SM2Math() {
    }

    /**
     * Sum of two points; null is the point at infinity.
     */
    public static BigInteger[] add(BigInteger[] p, BigInteger[] q) {
        if (p == null) {
            return q;
        }
        if (q == null) {
            return p;
        }
        BigInteger l;
        if (p[0].equals(q[0])) {
            if (!p[1].equals(q[1]) || p[1].signum() == 0) {
                return null;
            }
            l = p[0].pow(2).multiply(BigInteger.valueOf(3)).add(A).multiply(p[1].shiftLeft(1).modInverse(P)).mod(P);
        } else {
            l = q[1].subtract(p[1]).multiply(q[0].subtract(p[0]).modInverse(P)).mod(P);
        }
        BigInteger x = l.pow(2).subtract(p[0]).subtract(q[0]).mod(P);
        BigInteger y = l.multiply(p[0].subtract(x)).subtract(p[1]).mod(P);
        return new BigInteger[]{x, y};
    }

    public static BigInteger[] multiply(BigInteger k, BigInteger[] point) {
        BigInteger[] r = null;
        BigInteger e = k.mod(N);
        for (int i = e.bitLength() - 1; i >= 0; i--) {
            r = add(r, r);
            if (e.testBit(i)) {
                r = add(r, point);
            }
        }
        return r;
    }

    /**
     * Scalar from bytes, reduced modulo the group order.
     */
    public static BigInteger scalar(byte[] data) {
        return new BigInteger(1, data).mod(N);
    }

    public static byte[] encode(BigInteger[] point) {
        byte[] out = new byte[65];
        out[0] = 0x04;
        System.arraycopy(EncodeUtil.bigInteger2ByteArray(point[0], 32), 0, out, 1, 32);
        System.arraycopy(EncodeUtil.bigInteger2ByteArray(point[1], 32), 0, out, 33, 32);
        return out;
    }

    /**
     * Point from 04||x||y (65 bytes) or x||y (64 bytes).
     */
    public static BigInteger[] decode(byte[] data) {
        int off = data.length == 65 ? 1 : 0;
        byte[] x = new byte[32];
        byte[] y = new byte[32];
        System.arraycopy(data, off, x, 0, 32);
        System.arraycopy(data, off + 32, y, 0, 32);
        return new BigInteger[]{new BigInteger(1, x), new BigInteger(1, y)};
    }

    /**
     * e = SM3(ZA || message) for the public key point.
     */
    public static byte[] digest(byte[] publicPoint, byte[] message) {
        BigInteger[] pub = decode(publicPoint);
        int entl = DEFAULT_ID.length * 8;
        byte[] za = CryptoUtil.sm3(concat(new byte[]{(byte) (entl >> 8), (byte) entl}, DEFAULT_ID,
                EncodeUtil.bigInteger2ByteArray(A, 32), EncodeUtil.bigInteger2ByteArray(B, 32),
                EncodeUtil.bigInteger2ByteArray(GX, 32), EncodeUtil.bigInteger2ByteArray(GY, 32),
                EncodeUtil.bigInteger2ByteArray(pub[0], 32), EncodeUtil.bigInteger2ByteArray(pub[1], 32)));
        return CryptoUtil.sm3(concat(za, message));
    }

    static byte[] concat(byte[]... parts) {
        int len = 0;
        for (byte[] part : parts) {
            len += part.length;
        }
        byte[] out = new byte[len];
        int off = 0;
        for (byte[] part : parts) {
            System.arraycopy(part, 0, out, off, part.length);
            off += part.length;
        }
        return out;
    }
}
