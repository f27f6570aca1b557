/*
 * Feeds page-load callbacks into two views that the hosting screen passes in. Either view may be
 * null, and then that part is skipped while the WebView still gets its default handling through
 * super.
 */
package com.ak.zjjk.zjjkqbc.activity.web;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 把加载进度显示在进度条上（加载完隐藏），把网页标题显示在标题栏上。
 */
public class QBCBaseWebChromeClient extends WebChromeClient {
    private final ProgressBar progressBar;
    private final TextView titleView;

    public QBCBaseWebChromeClient(ProgressBar progressBar, TextView titleView) {
        this.progressBar = progressBar;
        this.titleView = titleView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (progressBar != null) {
            progressBar.setProgress(newProgress);
            // The bar is shown for any value below 100, so a later load starting at 10 shows it
            // again after it was hidden at 100.
            progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // A title that starts with "http", such as a bare address, leaves the header text as it
        // was.
        if (titleView != null && title != null && !title.startsWith("http")) {
            titleView.setText(title);
        }
        super.onReceivedTitle(view, title);
    }
}
