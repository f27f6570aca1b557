package cn.org.bjca.wsecx.outter;

public class WSecurityEnginePackage {
}
