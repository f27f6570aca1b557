/*
 * Wraps one WebView. The constructor applies shared settings and appends appCode to the user
 * agent. Setters return this, so clients, JavaScript interfaces and headers can be chained.
 * headerMap holds default headers that are merged into every loadUrlWithHeader call. destroy
 * detaches and destroys the view, so it must be the last call.
 */
package com.ak.zjjk.zjjkqbc.activity.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("SetJavaScriptEnabled")
public class QBCWebViewManager {
    private WebView webView;
    /**
     * setHeaderMap may replace this with null; loadUrlWithHeader checks for that.
     */
    private Map<String, String> headerMap = new HashMap<>();
    private Context parentContext;

    public QBCWebViewManager(@NonNull Context parentContext, @NonNull WebView webView, @NonNull String appCode) {
        this.webView = webView;
        this.parentContext = parentContext;
        initSetting(appCode);
    }

    public WebView getWebView() {
        return webView;
    }

    public Map<String, String> getHeaderMap() {
        return headerMap;
    }

    public QBCWebViewManager setHeaderMap(Map<String, String> headerMap) {
        this.headerMap = headerMap;
        return this;
    }

    @SuppressLint("JavascriptInterface")
    public QBCWebViewManager addJavascriptInterface(Object object, String name) {
        webView.addJavascriptInterface(object, name);
        //Below 4.2, remove the built-in searchBoxJavaBridge_
        // js interface to avoid vulnerabilities
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
        }
        return this;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void loadUrlWithDefaultHeader(String url) {
        loadUrlWithHeader(url, headerMap);
    }

    /**
     * The defaults are put into the caller's map last, so they win on clashes: caller {"A":"1"}
     * with default {"A":"2"} sends A=2. The caller's map is modified in place.
     * loadUrlWithDefaultHeader passes headerMap itself, so it merges into itself unchanged.
     */
    public void loadUrlWithHeader(String url, Map<String, String> additionalHttpHeaders) {
        if (additionalHttpHeaders == null) {
            additionalHttpHeaders = new HashMap<>();
        }
        if (headerMap != null) {
            additionalHttpHeaders.putAll(headerMap);
        }
        webView.loadUrl(url, additionalHttpHeaders);
    }

    /**
     * Expects parentContext to be an Activity whose content view's first child holds the WebView.
     * If that lookup fails, the exception is swallowed and destroy still runs.
     */
    public void destroy() {
        try {
            webView.setVisibility(View.GONE);
            ViewGroup parent = (ViewGroup) ((Activity) parentContext).findViewById(android.R.id.content);
            ViewGroup frameLayout = (ViewGroup) parent.getChildAt(0);
            frameLayout.removeView(webView);
            webView.removeAllViews();
        } catch (Exception e) {
        }
        this.webView.destroy();
    }

    public QBCWebViewManager setBaseWebViewClient(QBCBaseWebViewClient client) {
        this.webView.setWebViewClient(client);
        return this;
    }


    public QBCWebViewManager setBaseWebChromeClient(QBCBaseWebChromeClient client) {
        this.webView.setWebChromeClient(client);
        return this;
    }

    /**
     * The user agent becomes the default string plus a space and appCode, so scripts and servers
     * see appCode at its end.
     */
    public void initSetting(String appCode) {
        QBCWebSettingsUtil.setWebSettingConfig(this.webView)
                .setUserAgentString(webView.getSettings().getUserAgentString() + " " + appCode);
    }
}
