package cn.org.bjca.mssp.msspjce.asn1;

/**
 * A DER SEQUENCE read from its encoding; it keeps the encoding as it is.
 */
public class ASN1Sequence extends ASN1Object {

    private final byte[] encoded;

    private ASN1Sequence(byte[] encoded) {
        this.encoded = encoded;
    }

    /**
     * Checks that the bytes are one complete DER SEQUENCE.
     */
    public static ASN1Sequence getInstance(byte[] encoded) {
        if (encoded == null || encoded.length < 2 || encoded[0] != 0x30) {
            throw new IllegalArgumentException("not a DER SEQUENCE");
        }
        int len = encoded[1] & 0xff;
        int header = 2;
        if (len > 0x80) {
            int bytes = len & 0x7f;
            len = 0;
            for (int i = 0; i < bytes; i++) {
                len = (len << 8) | (encoded[2 + i] & 0xff);
            }
            header += bytes;
        } else if (len == 0x80) {
            throw new IllegalArgumentException("indefinite length is not DER");
        }
        if (header + len != encoded.length) {
            throw new IllegalArgumentException("DER SEQUENCE length mismatch");
        }
        return new ASN1Sequence(encoded.clone());
    }

    @Override
    public byte[] getEncoded() {
        return encoded.clone();
    }
}
