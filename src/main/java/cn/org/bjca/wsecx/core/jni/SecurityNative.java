package cn.org.bjca.wsecx.core.jni;

public class SecurityNative {
}
