package cn.org.bjca.signet.component.core.interfaces;

public interface SignetWebReqInterface {
}
