package cn.org.bjca.wsecx.interfaces;

public interface BJCAWirelessInterface {
}
