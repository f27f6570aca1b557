/*
 * Decides where a link tapped in the WebView opens: returning true stops the WebView from loading
 * it itself, and false lets it load in place.
 */
package com.ak.zjjk.zjjkqbc.activity.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;

/**
 * App 的 H5 站点内的跳转留在当前 WebView；别的站点的页面交给手机浏览器；tel: 链接交给拨号盘。
 */
public class QBCBaseWebViewClient extends WebViewClient {
    private final Activity mActivity;

    public QBCBaseWebViewClient(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The dialer opens with the number filled in; nothing is called until the user confirms.
        if (url != null && url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            mActivity.startActivity(intent);
            return true;
        }
        // Hosts must match exactly, so a subdomain of the H5 host counts as another site; null
        // URLs and non-http schemes other than tel: return false.
        if (url != null && url.startsWith("http") && !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(QBCAppConfig.ApiUrls.h5Url()).getHost())) {
            // 别的站点的页面不在带原生接口(QBCJavaScriptObject)的本页里打开
            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
        }
        return false;
    }
}
