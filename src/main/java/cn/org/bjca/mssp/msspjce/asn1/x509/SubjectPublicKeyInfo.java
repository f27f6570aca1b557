package cn.org.bjca.mssp.msspjce.asn1.x509;

import cn.org.bjca.mssp.msspjce.asn1.ASN1Object;
import cn.org.bjca.mssp.msspjce.asn1.ASN1Sequence;

/**
 * SubjectPublicKeyInfo, taken from the SEQUENCE a public key's X.509 encoding gives.
 */
public class SubjectPublicKeyInfo extends ASN1Object {

    private final ASN1Sequence sequence;

    public SubjectPublicKeyInfo(ASN1Sequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public byte[] getEncoded() {
        return sequence.getEncoded();
    }
}
