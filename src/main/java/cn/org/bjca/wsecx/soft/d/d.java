package cn.org.bjca.wsecx.soft.d;

public interface d {
}
