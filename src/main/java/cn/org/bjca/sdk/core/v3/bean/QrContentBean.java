/*
 * Plain mutable holder for the fields read from a business QR code: scene, user, unique and
 * request ids, sign process id, client id and name, system tag and timestamp. Every field is a
 * String and stays null until its setter runs. No setter checks, trims or converts its value, so
 * whatever text the code carried is kept as it is.
 */
package cn.org.bjca.sdk.core.v3.bean;

/**
 * Content of a business QR code.
 */
public class QrContentBean {
    private String scene;
    private String userId;
    private String uniqueId;
    private String requestId;
    private String signProcessId;
    private String clientId;
    private String clientName;
    private String sysTag;
    /**
     * Kept as text; no parsing or format check happens here, so an unreadable or empty timestamp
     * is stored unchanged.
     */
    private String timestamp;

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getSignProcessId() {
        return signProcessId;
    }

    public void setSignProcessId(String signProcessId) {
        this.signProcessId = signProcessId;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getSysTag() {
        return sysTag;
    }

    public void setSysTag(String sysTag) {
        this.sysTag = sysTag;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
