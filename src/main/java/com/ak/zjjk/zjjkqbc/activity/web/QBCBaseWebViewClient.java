/*
 * Lets the WebView load every link itself, except tel: links, which open the phone's dial screen
 * with the number filled in.
 */
package com.ak.zjjk.zjjkqbc.activity.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 页面内跳转留在当前 WebView；tel: 链接交给拨号盘。
 */
public class QBCBaseWebViewClient extends WebViewClient {
    private final Activity mActivity;

    public QBCBaseWebViewClient(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url != null && url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            mActivity.startActivity(intent);
            // Returning true stops the WebView from trying to load the tel: address itself.
            // ACTION_DIAL only opens the dialer, so no call is placed without the user.
            return true;
        }
        // false hands every other URL, including null, back to the WebView to load in place.
        return false;
    }
}
