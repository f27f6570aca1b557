package cn.org.bjca.wsecx.soft.a;

public class a {
}
