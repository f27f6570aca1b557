package cn.org.bjca.wsecx.soft.a;

public interface b {
}
