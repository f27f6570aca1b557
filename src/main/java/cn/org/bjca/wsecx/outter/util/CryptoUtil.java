package cn.org.bjca.wsecx.outter.util;

public class CryptoUtil {
}
