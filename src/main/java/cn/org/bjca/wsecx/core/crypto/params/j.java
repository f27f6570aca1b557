package cn.org.bjca.wsecx.core.crypto.params;

public class j {
}
