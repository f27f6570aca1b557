package cn.org.bjca.sdk.core.inner.model;

public class CertRepository {
}
