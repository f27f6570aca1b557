/*
 * Gives the certificate calls a result type of their own while reusing ResultBean's fields and its
 * toJson.
 */
package cn.org.bjca.sdk.core.bean;

/**
 * Result of the certificate calls (download, update, reset PIN, stamp), same JSON shape as
 * ResultBean.
 */
public class CertResultBean extends ResultBean {

    public CertResultBean(String status, String message) {
        super(status, message);
    }
}
