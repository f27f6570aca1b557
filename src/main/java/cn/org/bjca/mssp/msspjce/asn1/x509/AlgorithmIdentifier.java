package cn.org.bjca.mssp.msspjce.asn1.x509;

public class AlgorithmIdentifier {
}
