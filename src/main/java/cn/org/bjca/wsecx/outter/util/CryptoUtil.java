/*
 * Implements SM3 in plain Java. sm3 pads the input, expands each 64-byte block into 132 words and
 * runs 64 compression rounds over an eight-word state, returning 32 bytes. generateSM3Key just
 * hashes the UTF-8 form of a char array.
 */
package cn.org.bjca.wsecx.outter.util;

import java.nio.charset.Charset;

/**
 * Key derivation of the engine: the SM3 digest (GB/T 32905) of the UTF-8 text.
 */
public class CryptoUtil {

    /**
     * Initial state from the SM3 standard; sm3 clones it on each call so the constant itself never
     * changes.
     */
    private static final int[] IV = {0x7380166f, 0x4914b2b9, 0x172442d7, 0xda8a0600,
            0xa96f30bc, 0x163138aa, 0xe38dee4d, 0xb0fb0e4e};

    public static byte[] generateSM3Key(char[] text) {
        // No salt is added: the same text always gives the same 32 bytes.
        return sm3(new String(text).getBytes(Charset.forName("UTF-8")));
    }

    private static int rotl(int x, int n) {
        // For n = 0, Java masks the shift of 32 down to 0, so the result is x itself; the round
        // with j = 0 relies on this.
        return (x << n) | (x >>> (32 - n));
    }

    private static int getInt(byte[] b, int o) {
        return ((b[o] & 0xff) << 24) | ((b[o + 1] & 0xff) << 16) | ((b[o + 2] & 0xff) << 8) | (b[o + 3] & 0xff);
    }

    /**
     * SM3 digest of binary data.
     */
    public static byte[] sm3(byte[] m) {
        // Cast before multiplying so that a long input does not overflow int when counted in bits.
        long bits = (long) m.length * 8;
        // Leaves room for the data, one 0x80 byte and an 8-byte length, rounded up to 64: 3 bytes
        // give 64, 55 give 64, and 56 give 128.
        int n = ((m.length + 9 + 63) / 64) * 64;
        byte[] p = new byte[n];
        System.arraycopy(m, 0, p, 0, m.length);
        p[m.length] = (byte) 0x80;
        for (int i = 0; i < 8; i++) {
            // Writes the bit count big-endian into the last eight bytes; the bytes between the
            // 0x80 marker and the length are already zero.
            p[n - 1 - i] = (byte) (bits >>> (8 * i));
        }
        int[] v = IV.clone();
        int[] w = new int[68];
        int[] w1 = new int[64];
        for (int off = 0; off < n; off += 64) {
            for (int j = 0; j < 16; j++) {
                w[j] = getInt(p, off + 4 * j);
            }
            for (int j = 16; j < 68; j++) {
                int x = w[j - 16] ^ w[j - 9] ^ rotl(w[j - 3], 15);
                // x ^ rotl(x, 15) ^ rotl(x, 23) is SM3's P1 permutation, applied during message
                // expansion.
                w[j] = (x ^ rotl(x, 15) ^ rotl(x, 23)) ^ rotl(w[j - 13], 7) ^ w[j - 6];
            }
            for (int j = 0; j < 64; j++) {
                // Each W' word combines a word with the one four places ahead, which is why w
                // needs 68 entries for 64 rounds.
                w1[j] = w[j] ^ w[j + 4];
            }
            int a = v[0], b = v[1], c = v[2], d = v[3], e = v[4], f = v[5], g = v[6], h = v[7];
            for (int j = 0; j < 64; j++) {
                // Standard constants: the first serves rounds 0 to 15 and the second the later
                // rounds; each is rotated by j mod 32.
                int tj = j < 16 ? 0x79cc4519 : 0x7a879d8a;
                int ss1 = rotl(rotl(a, 12) + e + rotl(tj, j % 32), 7);
                int ss2 = ss1 ^ rotl(a, 12);
                // Rounds 0 to 15 use XOR; later rounds use the majority function for ff and the
                // choose function for gg.
                int ff = j < 16 ? (a ^ b ^ c) : ((a & b) | (a & c) | (b & c));
                int gg = j < 16 ? (e ^ f ^ g) : ((e & f) | (~e & g));
                // int addition wraps modulo 2^32, which is the arithmetic SM3 specifies.
                int tt1 = ff + d + ss2 + w1[j];
                int tt2 = gg + h + ss1 + w[j];
                d = c;
                c = rotl(b, 9);
                b = a;
                a = tt1;
                h = g;
                g = rotl(f, 19);
                f = e;
                // P0 permutation of tt2.
                e = tt2 ^ rotl(tt2, 9) ^ rotl(tt2, 17);
            }
            // Feed-forward: the new state is the XOR of the old state and the round output.
            v[0] ^= a;
            v[1] ^= b;
            v[2] ^= c;
            v[3] ^= d;
            v[4] ^= e;
            v[5] ^= f;
            v[6] ^= g;
            v[7] ^= h;
        }
        byte[] out = new byte[32];
        for (int i = 0; i < 8; i++) {
            // State words are written big-endian, giving the 32-byte digest.
            out[4 * i] = (byte) (v[i] >>> 24);
            out[4 * i + 1] = (byte) (v[i] >>> 16);
            out[4 * i + 2] = (byte) (v[i] >>> 8);
            out[4 * i + 3] = (byte) v[i];
        }
        return out;
    }
}
