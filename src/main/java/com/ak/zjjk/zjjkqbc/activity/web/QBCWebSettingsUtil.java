/*
 * Applies one set of WebView settings in a single call and returns the settings object, so a
 * caller can adjust further afterwards. It has to run before the first load for the settings to
 * apply to that page.
 */
package com.ak.zjjk.zjjkqbc.activity.web;

import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * App 内 H5 页面统一的 WebView 设置：开 JS、DOM/数据库存储、文件访问、自适应屏宽，允许 http/https
 * 混合内容中的图片等被动资源和第三方 Cookie。
 */
public class QBCWebSettingsUtil {

    public static WebSettings setWebSettingConfig(WebView webView) {
        WebSettings settings = webView.getSettings();
        // The third-party cookie and mixed-content settings exist only from API 21. On older
        // versions the WebView keeps its defaults for both.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        // Together with overview mode, a page that has no viewport tag is laid out wide and zoomed
        // out to fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);
        // With multiple windows off, links that target a new window load in this same WebView,
        // because no onCreateWindow handling is needed.
        settings.setSupportMultipleWindows(false);
        settings.setDefaultTextEncodingName("utf-8");
        webView.setHorizontalScrollBarEnabled(false);
        return settings;
    }
}
