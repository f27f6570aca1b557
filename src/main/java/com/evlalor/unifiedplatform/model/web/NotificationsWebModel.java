/*
 * Request parameters an H5 page hands to the app: a url, a parameters string, a callbacks string
 * and the loading text shown while the request runs.
 */
package com.evlalor.unifiedplatform.model.web;

/**
 * H5 发起的通知（请求）参数
 */
public class NotificationsWebModel {
    private String url;
    /**
     * Kept as one raw string; this class does not parse or check it.
     */
    private String parameters;
    private String callbacks;
    private String loadingTipStr;//加载提示文字

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getParameters() {
        return parameters;
    }

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    public String getCallbacks() {
        return callbacks;
    }

    public void setCallbacks(String callbacks) {
        this.callbacks = callbacks;
    }

    public String getLoadingTipStr() {
        return loadingTipStr;
    }

    public void setLoadingTipStr(String loadingTipStr) {
        this.loadingTipStr = loadingTipStr;
    }

}
