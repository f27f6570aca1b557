package cn.org.bjca.mssp.msspjce.asn1.x9;

public class X9ObjectIdentifiers {
}
