package cn.org.bjca.mssp.msspjce.asn1.x500;

public class X500Name {
}
