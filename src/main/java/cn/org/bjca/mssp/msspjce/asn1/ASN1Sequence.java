package cn.org.bjca.mssp.msspjce.asn1;

public class ASN1Sequence {
}
