package cn.org.bjca.mssp.msspjce.asn1.x500;

import cn.org.bjca.mssp.msspjce.asn1.ASN1Object;
import cn.org.bjca.mssp.msspjce.asn1.ASN1ObjectIdentifier;
import cn.org.bjca.mssp.msspjce.asn1.DEROutput;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * Distinguished name from text such as "C=CN;CN=Name;UID=id" (parts split by ';' or ','), encoded
 * as a SEQUENCE of one-attribute RDNs in the order written. C is a PrintableString, the others
 * UTF8String.
 */
public class X500Name extends ASN1Object {

    private static final Map<String, String> OIDS = new HashMap<>();

    static {
        OIDS.put("C", "2.5.4.6");
        OIDS.put("CN", "2.5.4.3");
        OIDS.put("O", "2.5.4.10");
        OIDS.put("OU", "2.5.4.11");
        OIDS.put("L", "2.5.4.7");
        OIDS.put("ST", "2.5.4.8");
        OIDS.put("SERIALNUMBER", "2.5.4.5");
        OIDS.put("E", "1.2.840.113549.1.9.1");
        OIDS.put("UID", "0.9.2342.19200300.100.1.1");
    }

    private final String dn;

    public X500Name(String dn) {
        this.dn = dn;
    }

    @Override
    public byte[] getEncoded() {
        Charset utf8 = Charset.forName("UTF-8");
        ByteArrayOutputStream rdns = new ByteArrayOutputStream();
        for (String part : dn.split("[;,]")) {
            int eq = part.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String key = part.substring(0, eq).trim().toUpperCase();
            String value = part.substring(eq + 1).trim();
            String oid = OIDS.get(key);
            if (oid == null) {
                throw new IllegalArgumentException("unknown attribute " + key);
            }
            byte[] valueDer = DEROutput.tlv("C".equals(key) ? 0x13 : 0x0c, value.getBytes(utf8));
            byte[] attr = DEROutput.tlv(0x30, DEROutput.concat(new ASN1ObjectIdentifier(oid).getEncoded(), valueDer));
            byte[] rdn = DEROutput.tlv(0x31, attr);
            rdns.write(rdn, 0, rdn.length);
        }
        return DEROutput.tlv(0x30, rdns.toByteArray());
    }
}
