package cn.org.bjca.wsecx.soft.core;

public class KeyParamConvert {
}
