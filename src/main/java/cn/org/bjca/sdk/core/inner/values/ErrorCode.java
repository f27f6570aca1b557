package cn.org.bjca.sdk.core.inner.values;

public class ErrorCode {
}
