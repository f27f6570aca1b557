/*
 * Plain holder for three strings, domainKey, webUrl and callback, with getters and setters that
 * store values as given, null included; it has no serialization code of its own.
 */
package com.evlalor.unifiedplatform.model.web;

public class GetHtmlFullUrlWithDomainKey {
    private String domainKey;
    private String webUrl;
    private String callback;

    public String getDomainKey() {
        return domainKey;
    }

    public void setDomainKey(String domainKey) {
        this.domainKey = domainKey;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }
}
