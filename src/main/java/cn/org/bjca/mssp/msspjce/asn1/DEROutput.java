package cn.org.bjca.mssp.msspjce.asn1;

import java.io.ByteArrayOutputStream;

/**
 * DER encoding of one tag-length-value element (definite length).
 */
public final class DEROutput {

    private DEROutput() {
    }

    public static byte[] tlv(int tag, byte[] value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream(value.length + 6);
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
        out.write(value, 0, value.length);
        return out.toByteArray();
    }

    /**
     * Concatenation of already encoded elements.
     */
    public static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }
}
