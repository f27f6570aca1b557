package cn.org.bjca.sdk.core.api;

public class CertSession {
}
