package cn.org.bjca.sdk.core.legacy;

public class CertSignApi {
}
