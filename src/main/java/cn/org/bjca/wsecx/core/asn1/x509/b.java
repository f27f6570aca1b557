package cn.org.bjca.wsecx.core.asn1.x509;

public class b {
}
