package cn.org.bjca.signet.component.core.activity;

public class SignetCoreApi {
}
