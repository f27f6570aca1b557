package cn.org.bjca.wsecx.soft.b;

public class b {
}
