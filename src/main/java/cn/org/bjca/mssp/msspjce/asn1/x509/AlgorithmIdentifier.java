package cn.org.bjca.mssp.msspjce.asn1.x509;

import cn.org.bjca.mssp.msspjce.asn1.ASN1Object;
import cn.org.bjca.mssp.msspjce.asn1.ASN1ObjectIdentifier;
import cn.org.bjca.mssp.msspjce.asn1.DEROutput;

/**
 * AlgorithmIdentifier ::= SEQUENCE { algorithm OBJECT IDENTIFIER } (no parameters).
 */
public class AlgorithmIdentifier extends ASN1Object {

    private final ASN1ObjectIdentifier algorithm;

    public AlgorithmIdentifier(ASN1ObjectIdentifier algorithm) {
        this.algorithm = algorithm;
    }

    @Override
    public byte[] getEncoded() {
        return DEROutput.tlv(0x30, algorithm.getEncoded());
    }
}
