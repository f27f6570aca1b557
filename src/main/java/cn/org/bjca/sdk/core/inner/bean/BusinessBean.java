/*
 * Holds just stampType, which has no setter and so is read-only from outside.
 */
package cn.org.bjca.sdk.core.inner.bean;

/**
 * Business data kept in the old store's cookie.
 */
public class BusinessBean {
    private String stampType;

    public String getStampType() {
        return stampType;
    }
}
