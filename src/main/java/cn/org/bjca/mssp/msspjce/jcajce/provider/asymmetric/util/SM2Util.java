package cn.org.bjca.mssp.msspjce.jcajce.provider.asymmetric.util;

public class SM2Util {
}
