package cn.org.bjca.signet.component.core.runnables;

public class ActiveDeviceRunnable {
}
