package cn.org.bjca.mssp.msspjce.asn1.pkcs;

import cn.org.bjca.mssp.msspjce.asn1.ASN1Object;
import cn.org.bjca.mssp.msspjce.asn1.DERBitString;
import cn.org.bjca.mssp.msspjce.asn1.DEROutput;
import cn.org.bjca.mssp.msspjce.asn1.x509.AlgorithmIdentifier;

/**
 * PKCS#10 CertificationRequest ::= SEQUENCE { certificationRequestInfo, signatureAlgorithm,
 * signature BIT STRING }.
 */
public class CertificationRequest extends ASN1Object {

    private final CertificationRequestInfo info;
    private final AlgorithmIdentifier algorithm;
    private final DERBitString signature;

    public CertificationRequest(CertificationRequestInfo info, AlgorithmIdentifier algorithm, DERBitString signature) {
        this.info = info;
        this.algorithm = algorithm;
        this.signature = signature;
    }

    @Override
    public byte[] getEncoded() {
        return DEROutput.tlv(0x30, DEROutput.concat(info.getEncoded(), algorithm.getEncoded(), signature.getEncoded()));
    }
}
