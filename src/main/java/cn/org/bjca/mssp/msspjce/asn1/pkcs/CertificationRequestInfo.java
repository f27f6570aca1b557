package cn.org.bjca.mssp.msspjce.asn1.pkcs;

public class CertificationRequestInfo {
}
