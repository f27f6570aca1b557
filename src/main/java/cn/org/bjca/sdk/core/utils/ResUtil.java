package cn.org.bjca.sdk.core.utils;

public class ResUtil {
}
