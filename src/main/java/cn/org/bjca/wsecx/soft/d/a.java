package cn.org.bjca.wsecx.soft.d;

public class a {
}
