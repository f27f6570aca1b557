package cn.org.bjca.mssp.msspjce.asn1;

/**
 * BIT STRING of whole bytes (no unused bits).
 */
public class DERBitString extends ASN1Object {

    private final byte[] data;

    public DERBitString(byte[] data) {
        this.data = data.clone();
    }

    @Override
    public byte[] getEncoded() {
        byte[] value = new byte[data.length + 1];
        System.arraycopy(data, 0, value, 1, data.length);
        return DEROutput.tlv(0x03, value);
    }
}
