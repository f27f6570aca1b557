package cn.org.bjca.wsecx.outter.encoder;

public class Base64 {
}
