package cn.org.bjca.sdk.core.inner.bean;

/**
 * Temporary data passed between the app and the SDK; GlobalValue holds it.
 */
public class TempBean {
}
