package cn.org.bjca.wsecx.soft.d;

public interface c_2 {
}
