package cn.org.bjca.sdk.core.sign;

public class CertSignApi {
}
