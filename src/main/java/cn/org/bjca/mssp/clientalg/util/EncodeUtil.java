package cn.org.bjca.mssp.clientalg.util;

public class EncodeUtil {
}
