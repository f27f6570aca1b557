package cn.org.bjca.wsecx.interfaces;

public interface WSecurityEngineException {
}
