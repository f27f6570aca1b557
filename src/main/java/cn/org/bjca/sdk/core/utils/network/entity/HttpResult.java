/*
 * Mutable holder pairing an HTTP status code with the response body text; they stay 0 and null
 * until set.
 */
package cn.org.bjca.sdk.core.utils.network.entity;

/**
 * HTTP status and body of a request.
 */
public class HttpResult {
    private int status;
    private String content;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
