package cn.org.bjca.mssp.msspjce.asn1.oiw;

public class OIWObjectIdentifiers {
}
