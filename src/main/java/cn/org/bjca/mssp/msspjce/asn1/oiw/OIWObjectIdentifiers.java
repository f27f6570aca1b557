package cn.org.bjca.mssp.msspjce.asn1.oiw;

import cn.org.bjca.mssp.msspjce.asn1.ASN1ObjectIdentifier;

/**
 * Algorithm identifiers of the OIW arc.
 */
public interface OIWObjectIdentifiers {
    ASN1ObjectIdentifier sha1WithRSA = new ASN1ObjectIdentifier("1.3.14.3.2.29");
}
