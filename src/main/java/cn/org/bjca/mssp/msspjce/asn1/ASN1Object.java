package cn.org.bjca.mssp.msspjce.asn1;

/**
 * An ASN.1 value that can give its DER encoding.
 */
public abstract class ASN1Object {

    public abstract byte[] getEncoded();
}
