package cn.org.bjca.sdk.core.utils.network;

public class SSLContextUtil {
}
