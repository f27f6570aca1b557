package cn.org.bjca.mssp.msspjce.jce.provider;

public class MSSPProvider {
}
