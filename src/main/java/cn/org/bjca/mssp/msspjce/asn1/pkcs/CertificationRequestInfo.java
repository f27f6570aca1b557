package cn.org.bjca.mssp.msspjce.asn1.pkcs;

import cn.org.bjca.mssp.msspjce.asn1.ASN1Object;
import cn.org.bjca.mssp.msspjce.asn1.ASN1Sequence;
import cn.org.bjca.mssp.msspjce.asn1.DEROutput;
import cn.org.bjca.mssp.msspjce.asn1.x500.X500Name;
import cn.org.bjca.mssp.msspjce.asn1.x509.SubjectPublicKeyInfo;

/**
 * PKCS#10 CertificationRequestInfo ::= SEQUENCE { version INTEGER (0), subject Name,
 * subjectPKInfo SubjectPublicKeyInfo, attributes [0] IMPLICIT SET OF Attribute }.
 */
public class CertificationRequestInfo extends ASN1Object {

    private final X500Name subject;
    private final SubjectPublicKeyInfo publicKeyInfo;
    private final ASN1Sequence attributes;

    /**
     * attributes: the encoded attributes, or null for none.
     */
    public CertificationRequestInfo(X500Name subject, SubjectPublicKeyInfo publicKeyInfo, ASN1Sequence attributes) {
        this.subject = subject;
        this.publicKeyInfo = publicKeyInfo;
        this.attributes = attributes;
    }

    @Override
    public byte[] getEncoded() {
        byte[] version = DEROutput.tlv(0x02, new byte[]{0});
        byte[] attrs = DEROutput.tlv(0xa0, attributes == null ? new byte[0] : attributes.getEncoded());
        return DEROutput.tlv(0x30, DEROutput.concat(version, subject.getEncoded(), publicKeyInfo.getEncoded(), attrs));
    }
}
