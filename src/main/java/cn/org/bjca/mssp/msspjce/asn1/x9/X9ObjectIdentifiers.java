package cn.org.bjca.mssp.msspjce.asn1.x9;

import cn.org.bjca.mssp.msspjce.asn1.ASN1ObjectIdentifier;

/**
 * Algorithm identifiers for SM2 signatures.
 */
public interface X9ObjectIdentifiers {
    ASN1ObjectIdentifier sm2_with_SM3 = new ASN1ObjectIdentifier("1.2.156.10197.1.501");
}
