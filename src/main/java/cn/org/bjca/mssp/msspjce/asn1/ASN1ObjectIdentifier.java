package cn.org.bjca.mssp.msspjce.asn1;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;

/**
 * OBJECT IDENTIFIER in dotted form, for example "1.3.14.3.2.29".
 */
public class ASN1ObjectIdentifier extends ASN1Object {

    private final String id;

    public ASN1ObjectIdentifier(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    @Override
    public byte[] getEncoded() {
        String[] arcs = id.split("\\.");
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        writeArc(body, new BigInteger(arcs[0]).multiply(BigInteger.valueOf(40)).add(new BigInteger(arcs[1])));
        for (int i = 2; i < arcs.length; i++) {
            writeArc(body, new BigInteger(arcs[i]));
        }
        return DEROutput.tlv(0x06, body.toByteArray());
    }

    private static void writeArc(ByteArrayOutputStream out, BigInteger arc) {
        int groups = Math.max(1, (arc.bitLength() + 6) / 7);
        for (int i = groups - 1; i >= 0; i--) {
            int b = arc.shiftRight(7 * i).intValue() & 0x7f;
            out.write(i > 0 ? (b | 0x80) : b);
        }
    }
}
