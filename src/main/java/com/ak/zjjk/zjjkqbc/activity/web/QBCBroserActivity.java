/*
 * Configures a WebView through QBCWebViewManager with the client classes and the "android" script
 * object, then loads the URL from the Intent. Calls from the page that the script object passes on
 * are sent to the registered MainJsInterface together with this activity, which answers through
 * the public webViewManager. The back button and the title bar's back view both step back through
 * page history before they close the screen. The manager is destroyed before the activity.
 */
package com.ak.zjjk.zjjkqbc.activity.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.example.myim.QBCImSingleBean;

import java.io.Serializable;
import java.util.Map;

/**
 * App 内打开 H5 页面的浏览器。Intent 带 BrowserUrl（要打开的地址）、type、PARAMS（参数表），
 * isFragment 为 "1" 时作为别的页面里嵌入的视图，不显示标题栏。页面通过 QBCJavaScriptObject 调用
 * 原生功能；这里不处理的调用转给 QBCImSingleBean 登记的 MainJsInterface（录音、取系统信息等），
 * 由它通过 webViewManager 回调页面。
 */
public class QBCBroserActivity extends QBCCommonAppCompatActivity {
    /**
     * This is public so the registered MainJsInterface can reach the page of the activity it was
     * handed.
     */
    public QBCWebViewManager webViewManager;
    QBCTitleView title_view;
    WebView webView;
    ProgressBar progressBar;
    String browserUrl;
    String type;
    String isFragment;
    Map<String, Object> PARAMS;

    public static void toActivity(@NonNull Context context, String browserUrl, String type, Map<String, Object> PARAMS) {
        Intent intent = new Intent(context, QBCBroserActivity.class);
        intent.putExtra("BrowserUrl", browserUrl);
        intent.putExtra("type", type);
        // A Map that is not Serializable, or a null map, is left out of the Intent, and init then
        // leaves PARAMS null. This helper never sets isFragment; a caller that wants it must put
        // the extra itself.
        if (PARAMS instanceof Serializable) {
            intent.putExtra("PARAMS", (Serializable) PARAMS);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_broser);
        initCreate();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void init() {
        browserUrl = getIntent().getStringExtra("BrowserUrl");
        type = getIntent().getStringExtra("type");
        isFragment = getIntent().getStringExtra("isFragment");
        // Reading only when the extra exists keeps PARAMS null, not an empty map, when none was
        // sent.
        if (getIntent().hasExtra("PARAMS")) {
            PARAMS = (Map<String, Object>) getIntent().getSerializableExtra("PARAMS");
        }
    }

    @Override
    protected void initView() {
        title_view = findViewById(R.id.title_view);
        webView = findViewById(R.id.webview);
        progressBar = findViewById(R.id.progressbar);
        // Only the exact text "1" hides the title bar. A null or any other value keeps it shown.
        if ("1".equals(isFragment)) {
            title_view.setVisibility(View.GONE);
        }
        // The clients and the "android" interface are attached before initData loads the URL, so
        // the first page already has them.
        webViewManager = new QBCWebViewManager(this, webView, QBCAppConfig.identType);
        webViewManager.setBaseWebViewClient(new QBCBaseWebViewClient(this))
                .setBaseWebChromeClient(new QBCBaseWebChromeClient(progressBar, title_view.getTvTitle()))
                .addJavascriptInterface(new QBCJavaScriptObject(this, webView, new QBCJavaScriptObject.ZjjkJavascriptInterface() {
                    @Override
                    public void callBack(String type, String param) {
                        QBCImSingleBean imSingleBean = QBCImSingleBean.getInstance();
                        // When nothing is registered on QBCImSingleBean, the call from the page is
                        // dropped without an answer.
                        if (imSingleBean.mMainJsInterface != null) {
                            imSingleBean.mMainJsInterface.MainJsInterface(type, param, QBCBroserActivity.this);
                        }
                    }
                }), "android");
    }

    @Override
    protected void initData() {
        // With no BrowserUrl extra, nothing is loaded and the WebView stays blank.
        if (browserUrl != null) {
            webViewManager.loadUrl(browserUrl);
        }
    }

    @Override
    protected void initListener() {
        title_view.getBackTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBackOrFinish();
            }
        });
    }

    /**
     * Steps back one page in the WebView's history, and closes the screen only when there is no
     * earlier page.
     */
    private void goBackOrFinish() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the same rule as the title bar's back view. When there is
        // no page history, super handles the key and normally closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The null check covers the activity being destroyed before initView created the manager.
        if (webViewManager != null) {
            webViewManager.destroy();
        }
        super.onDestroy();
    }
}
