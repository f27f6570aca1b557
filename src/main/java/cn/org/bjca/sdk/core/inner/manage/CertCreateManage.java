package cn.org.bjca.sdk.core.inner.manage;

public class CertCreateManage {
}
