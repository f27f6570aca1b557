package cn.org.bjca.sdk.core.inner.callback;

public class CertActiveNotifier {
}
