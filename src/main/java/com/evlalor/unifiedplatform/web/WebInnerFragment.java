/*
 * Shows a web page inside a fragment and links it to native features of the hosting screen.
 * newInstance stores the start URL, an optional script and two bar heights as arguments;
 * onViewCreated reads them, configures the WebView, builds a shared map of request headers,
 * registers the script bridge "andInvokeObj" and two client callbacks, then loads the page. Bridge
 * calls arrive off the UI thread, are posted to the WebView, parsed from JSON with FastJsonUtil
 * and mostly forwarded to the host activity, which is cast to WebOutShowBarActivity. The chrome
 * client drives the title, the loading overlay and fullscreen video, and the view client injects
 * the configured script after each page, shows the error overlay and sends foreign-host links to
 * another app. The host activity drives back navigation, reloads and page callbacks through the
 * public methods, which require onViewCreated to have run first.
 */
package com.evlalor.unifiedplatform.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.BuildConfig;
import com.ak.zjjk.zjjkqbc.QBCApplication;
import com.ak.zjjk.zjjkqbc.R;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlalor.unifiedplatform.config.CommonMethod;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.event.NotifyWebDataEvent;
import com.evlalor.unifiedplatform.model.GpsName;
import com.evlalor.unifiedplatform.model.PopWithPageModel;
import com.evlalor.unifiedplatform.model.web.ConfigNavigation;
import com.evlalor.unifiedplatform.model.web.GetSystemDataModel;
import com.evlalor.unifiedplatform.model.web.GlCallPhoneModel;
import com.evlalor.unifiedplatform.model.web.NotificationsWebModel;
import com.evlalor.unifiedplatform.model.web.PhotoBrowser;
import com.evlalor.unifiedplatform.model.web.PresentViewController;
import com.evlalor.unifiedplatform.model.web.PushViewController;
import com.evlalor.unifiedplatform.model.web.ShowAlertView;
import com.evlalor.unifiedplatform.model.web.ShowMenuView;
import com.evlalor.unifiedplatform.model.web.SoundRecorderModel;
import com.evlalor.unifiedplatform.model.web.WebParametersModel;
import com.evlalor.unifiedplatform.utils.AppSPUtils;
import com.evlalor.unifiedplatform.utils.FastJsonUtil;
import com.evlalor.unifiedplatform.utils.LogUtil;
import com.evlalor.unifiedplatform.utils.MyIntentUtil;
import com.evlalor.unifiedplatform.utils.NetUtils;
import com.evlalor.unifiedplatform.utils.StringUtils;
import com.evlalor.unifiedplatform.widget.CustomDialog;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WebInnerFragment extends Fragment {

    /**
     * Loading overlay: onProgressChanged shows it while progress is below 100 and hides it at 100.
     */
    private LinearLayout linerLayoutLogo;
    /**
     * Shows the loading percentage text that onProgressChanged writes while the page loads.
     */
    private TextView textViewlogo;
    private WebView mWebView;
    /**
     * Starts as the "api_url" argument and is replaced only by reload when that gets a non-empty
     * url; WebSetting, reload and mustReload all load this value.
     */
    private String webUrl;

    /**
     * Error overlay: onReceivedError makes it visible, while reflesh and any non-Enter key event
     * handled by shouldOverrideKeyEvent hide it again.
     */
    private LinearLayout errorLL;

    /**
     * Script body from the "doJavaScriptStr" argument; when non-empty, MyWebViewClient wraps it in
     * an immediately invoked function and runs it in the page after every finished load.
     */
    private String mDoJavaScriptStr;
    /**
     * Current UID from AppSPUtils, re-read each time the headers are rebuilt and sent as the
     * "Commons-Session" header.
     */
    private String mUUId;
    /**
     * Pixel heights from the arguments; they reach the page only as string header values, so 0 is
     * sent as "0".
     */
    private int mSetAddBarHeightPx;
    private int mStatusBarHeightPx;
    /**
     * Root view saved in onViewCreated; reload and mustReload do nothing while it is still null,
     * that is before the view has been created.
     */
    private View mView;
    /**
     * Extra HTTP request headers passed with every loadUrl call from this class. WebSetting and
     * reload rewrite the same six keys in place, so the map never holds more than six entries and
     * mustReload sends whatever values were last stored.
     */
    private Map<String, String> paramsMap = new HashMap<>();
    /**
     * Retry control on the error overlay; its click handler calls reflesh.
     */
    private TextView upPage;

    /**
     * Keeps the four values in the argument bundle under the keys that initViews reads back; the
     * fragment framework restores arguments when it recreates the fragment, so the values outlive
     * a recreation where plain fields would not.
     */
    public static WebInnerFragment newInstance(String api_url,String doJavaScriptStr,int SetAddBarHeightPx,int StatusBarHeightPx) {

        WebInnerFragment fragment = new WebInnerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("api_url",api_url);
        bundle.putString("doJavaScriptStr",doJavaScriptStr);
        bundle.putInt("SetAddBarHeightPx",SetAddBarHeightPx);
        bundle.putInt("StatusBarHeightPx",StatusBarHeightPx);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_web_inner, container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mView is assigned before initViews runs so that reload and mustReload treat the fragment
        // as ready once the first load has been started.
        mView = view;
        initViews(mView);
        LogUtil.e("--- WebInnerFragment --onViewCreated ----initViews");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 更新请求头后重新加载页面，url为空时加载原来的url
     */
    public void reload(String url) {
        // Rebuilds all six headers with a fresh UID, org code and version before loading, so a
        // session that changed since WebSetting is sent with this request.
        LogUtil.e("---   - WebInnerFragment --reload");
        try {
            if (mWebView != null && mView != null) {
                mUUId = AppSPUtils.getCurrentUID();
                paramsMap.put("Commons-Session",mUUId);
                //应用code
                paramsMap.put("App-Code",SConstant.appCode);
                //机构code
                paramsMap.put("Org-Code",SConstant.getOrgCode());
                paramsMap.put("SetAddBarHeightPx",String.valueOf(mSetAddBarHeightPx));
                paramsMap.put("StatusBarHeightPx",String.valueOf(mStatusBarHeightPx));
                //版本
                paramsMap.put("Version",String.valueOf(SConstant.getVersionCode()));
                LogUtil.e("--- Version = " + String.valueOf(SConstant.getVersionCode()));

                // When StringUtils.isEmptyWithNullStr reports the url as empty, the current webUrl
                // is loaded again; otherwise the new url replaces it, and later mustReload calls
                // also use the new one.
                if (!StringUtils.isEmptyWithNullStr(url)) {
                    webUrl = url;
                }

                LogUtil.e("----reload reload reload方法 webUrl = " + webUrl);
                mWebView.loadUrl(webUrl, paramsMap);
            }
            // The base onResume runs even when the WebView or view is still null; any exception in
            // the block is only printed, so callers never see a failure.
            super.onResume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
       强制重新加载当前页面
     */
    public void mustReload() {
        // Reloads webUrl with paramsMap exactly as stored, without rebuilding the headers, so the
        // session value is the one saved by WebSetting or the last reload.
        LogUtil.e("---  - WebInnerFragment --mustReload");
        if (mWebView != null && mView != null) {
            LogUtil.e("----mustReload webUrl = " + webUrl);
            mWebView.loadUrl(webUrl, paramsMap);
        }
    }

    /**
     * Arguments must be read before WebSetting, because WebSetting writes the bar heights into the
     * headers and loads webUrl; without arguments webUrl stays null and both heights stay 0.
     */
    private void initViews(View mView) {
        mWebView = mView.findViewById(R.id.frag_webView);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);

        if (getArguments() != null) {
            webUrl = getArguments().getString("api_url");
            mDoJavaScriptStr = getArguments().getString("doJavaScriptStr");
            mSetAddBarHeightPx = getArguments().getInt("SetAddBarHeightPx");
            mStatusBarHeightPx = getArguments().getInt("StatusBarHeightPx");
        }

        linerLayoutLogo = mView.findViewById(R.id.linerLayoutLogo);
        errorLL = mView.findViewById(R.id.errorPage);
        upPage = mView.findViewById(R.id.txt_upPage);

        textViewlogo = mView.findViewById(R.id.textViewlogo);

        WebSetting();


        //监听事件
        initListener();

    }

    /**
     * Builds the headers, configures the settings, then registers the bridge and both clients, and
     * only after that loads the page, so the first page already sees andInvokeObj and its
     * navigation events already go through MyWebViewClient.
     */
    private void WebSetting() {
        mUUId = AppSPUtils.getCurrentUID();
        paramsMap.put("Commons-Session",mUUId);
        //应用code
        paramsMap.put("App-Code",SConstant.appCode);
        //机构code
        paramsMap.put("Org-Code",SConstant.getOrgCode());
        paramsMap.put("SetAddBarHeightPx",String.valueOf(mSetAddBarHeightPx));
        paramsMap.put("StatusBarHeightPx",String.valueOf(mStatusBarHeightPx));
        //版本
        paramsMap.put("Version",String.valueOf(SConstant.getVersionCode()));
        LogUtil.e("--- Version = " + String.valueOf(SConstant.getVersionCode()));

        WebSettings settings = mWebView.getSettings();
        // From Lollipop on, third-party cookies are accepted and passive mixed content such as
        // images is allowed on https pages; older versions keep the platform defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //接受第三方Cookie
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
            //允许http,https混用中的图片等被动资源
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // On KitKat and later images load with the page; on older versions they start off, and
        // MyWebViewClient.onPageFinished switches them on after the first page finishes, so text
        // appears before images.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLoadsImagesAutomatically(true);

            //Web Debug 调试开关
            /**
             * 用于打开Web调试模式
             * chrome://inspect#devices
             */
            if (BuildConfig.DEBUG) {
                //lib 集成的debug模式
                if (!"1".equals(SConstant.LibStatus)) {
                    // Remote debugging is switched on only in debug builds and only when
                    // SConstant.LibStatus is not "1"; it is a static WebView setting, so it
                    // affects every WebView in the process.
                    WebView.setWebContentsDebuggingEnabled(true);
                }
            }
        } else {
            settings.setLoadsImagesAutomatically(false);
        }

        // Database and DOM storage let page scripts keep data on the device between loads.
        settings.setDatabaseEnabled(true);//开启数据库存储
        // 开启dom storage，js可以使用localstorage
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptEnabled(true);//支持js
        // Makes the WebView honour a page's viewport meta tag instead of laying the page out at
        // screen width.
        settings.setUseWideViewPort(true);

        settings.setJavaScriptCanOpenWindowsAutomatically(true);//允许js自动打开窗口
        settings.setSupportMultipleWindows(false);//不要开启多窗口

        // 缩放操作
        settings.setSupportZoom(true);         //支持缩放，默认为true。是下面那个的前提。
        settings.setBuiltInZoomControls(true); //设置内置的缩放控件。
        settings.setDisplayZoomControls(true); //显示原生的缩放控件
        settings.setSaveFormData(false);//不保存表单数据
        settings.setSavePassword(false);

        // Used only for pages that do not declare their own character encoding.
        settings.setDefaultTextEncodingName("utf-8");//设置编码格式

        settings.setGeolocationEnabled(true);

        String userAgentString = settings.getUserAgentString();
        // Appends a space, a fixed token and SConstant.getVersionName() to the platform user
        // agent, so the server and page scripts can detect this container and its version; a
        // version name "2.1" makes the agent end in "_2.1".
        settings.setUserAgentString(userAgentString + " native_ZJInternetHospital_" + SConstant.getVersionName());
        LogUtil.e("--UA修改后：" + settings.getUserAgentString());

        //注册供js调用的原生接口
        MyAndroidJavaScript myAndroidJavaScript = new MyAndroidJavaScript(mWebView);
        // Page scripts reach the bridge as window.andInvokeObj; on API 17 and later only its
        // methods annotated with JavascriptInterface can be called.
        mWebView.addJavascriptInterface(myAndroidJavaScript, "andInvokeObj");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Below API 17 the platform adds its own interface object under this name; removing it
            // leaves andInvokeObj as the bridge added here.
            mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        }

        //隐藏水平滚动条
        mWebView.setHorizontalScrollBarEnabled(false);

        //web视图中跳转页面监听
        mWebView.setWebViewClient(new MyWebViewClient());
        //设置webview的各种监听
        mWebView.setWebChromeClient(new MyWebChromeClient());

        // The headers in paramsMap are attached to this request only; links the page follows
        // afterwards are loaded without them.
        mWebView.loadUrl(webUrl, paramsMap);
    }

    /**
     * Wraps the video view in a black FullscreenHolder laid over the whole decor view, which is
     * cast to FrameLayout. Only one fullscreen view is kept: a second request is ended at once
     * through its own callback, and the saved callback is used later by hideCustomView.
     */
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        Window window = getActivity().getWindow();
        View decorView = window.getDecorView();
        FrameLayout decor = (FrameLayout) decorView;
        fullscreenContainer = new FullscreenHolder(getActivity());
        // The same match-parent parameters serve both calls, so the video fills the holder and the
        // holder fills the window.
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        // The status bar is hidden after the holder is shown; onShowCustomView has already hidden
        // the navigation bar.
        setStatusBarVisibility(false);
        customViewCallback = callback;
    }

    // 隐藏视频全屏
    private void hideCustomView() {
        // Returns early when no video is fullscreen, so onHideCustomView and backOrFinish can call
        // this without checking first.
        if (customView == null) {
            return;
        }
        setStatusBarVisibility(true);
        Window window = getActivity().getWindow();
        View decorView = window.getDecorView();
        FrameLayout decor = (FrameLayout) decorView;
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        // The callback is notified only after the holder has been removed, telling the page that
        // fullscreen has ended.
        customViewCallback.onCustomViewHidden();

        mWebView.setVisibility(View.VISIBLE);
    }

    /**
     * 设置状态栏显示或隐藏
     *
     * @param visible
     */
    private void setStatusBarVisibility(boolean visible) {
        // setFlags changes only the bits named by the mask: visible passes 0 and clears
        // FLAG_FULLSCREEN, hidden sets it, and every other window flag stays as it was.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getActivity().getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Non-null exactly while a fullscreen video is shown; backOrFinish uses it to close fullscreen
     * instead of navigating back.
     */
    private View customView;
    private FullscreenHolder fullscreenContainer;
    /**
     * Callback received from onShowCustomView, called once in hideCustomView when the video leaves
     * fullscreen.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * One static set of match-parent parameters shared by every use in showCustomView.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    /**
     * Black backdrop for fullscreen video; onTouchEvent returns true, so touches the video does
     * not handle end here instead of reaching the views underneath.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    public void initListener() {
        upPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is ignored when the fragment is detached or the WebView was never
                // created.
                if (getActivity() != null && mWebView != null){
                    LogUtil.e("--- WebInnerFragment 片段 mWebView不为空，刷新---");
                    reflesh();
                }
            }
        });

    }

    public void reflesh() {
        // Hides the error overlay, then calls the page functions goBack and setRefreshAction in
        // that order through javascript: URLs; webUrl is not reloaded, so the refresh depends on
        // the current page defining both functions.
        errorLL.setVisibility(View.GONE);

        //webview刷新
        LogUtil.e("--- WebInnerFragment 片段触发刷新Js的goBack刷新方法 goBack() " +
                "setRefreshAction() --- webUrl = " + webUrl);
        mWebView.loadUrl("javascript:" + "goBack()");
        mWebView.loadUrl("javascript:" + "setRefreshAction()");

    }

    /**
     * 激活右上角按钮
     *
     * @param mRightCallback
     */
    public void doRightMethod(String mRightCallback) {
        // The argument must be a complete script expression: "onSave()" becomes
        // "javascript:onSave()"; afterwards the soft keyboard is hidden.
        String doMethodName = "javascript:" + mRightCallback;
        mWebView.loadUrl(doMethodName);
        LogUtil.e("---webInner片段触发--右上角JS方法：" + doMethodName);

        hintKbTwo(getActivity());
    }

    /**
     * 通过webview执行回调的js方法
     *
     * @param replaceCallBacks
     */
    public void doHadParamsCallMethod(String replaceCallBacks) {
        LogUtil.e("---  - WebInnerFragment --doHadParamsCallMethod");

        // Same prefixing as doRightMethod; the caller passes the callback with its arguments
        // already filled in, and the keyboard is left as it is.
        String doMethodName = "javascript:" + replaceCallBacks;
        mWebView.loadUrl(doMethodName);
        LogUtil.e("---WebInnerFragment 片段触发--replaceCallBacks的回调函数：" + doMethodName);
    }

    /**
     * 返回上一页，或finish
     */
    public void backOrFinish(final Activity mActivity) {
        // Does nothing when the fragment has no WebView yet or no activity was given.
        if (mWebView == null || mActivity == null) return;

        // While a video is fullscreen, back only leaves fullscreen and the page history is not
        // touched.
        if (customView != null) {
            hideCustomView();
        } else {
            //切换到主线程操作ui
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WebBackForwardList webBackForwardList = mWebView.copyBackForwardList();

                    // Index 2 means entries 0, 1 and 2 exist, so the title of entry 1 goes to the
                    // header before going back; at index 0 or 1 the header keeps its text. The
                    // cast requires the host to be WebOutShowBarActivity.
                    if (webBackForwardList.getCurrentIndex() > 1) {
                        String title = webBackForwardList.getItemAtIndex(webBackForwardList.getCurrentIndex() - 1).getTitle();
                        LogUtil.e("---goToBack--历史title：" + title);

                        ((WebOutShowBarActivity) mActivity).setHeadTitle(title);
                    }

                    LogUtil.e("------ 调用了JS的canGoback方法,等待回调结果 ---------");

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // The page function canGoback decides first: evaluateJavascript returns
                        // its result JSON-encoded, so a boolean false arrives as the string
                        // "false" and stops the back step, while "true", "null" or any other value
                        // lets doLocalBackMyself run.
                        mWebView.evaluateJavascript("javascript:" + "canGoback()",
                                new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String value) {
                                        LogUtil.e("------ 调用了JS的canGoback方法，返回值是：" + value);

                                        if (!"false".equals(value)) {
                                            doLocalBackMyself(mActivity);
                                        }
                                    }
                                });

                    } else {
                        // Before KitKat there is no way to read a script result, so the native
                        // back step runs without asking the page.
                        doLocalBackMyself(mActivity);
                    }
                }
            });

        }
    }

    /**
     * Goes back in WebView history when there is an earlier entry, otherwise hides the keyboard
     * and finishes the activity. The cache mode set before goBack is never reset here, so every
     * later load also skips the cache.
     */
    private void doLocalBackMyself(final Activity activity) {//回退前关闭webview的缓存
        if (mWebView.canGoBack()) {
            LogUtil.e("---goToBack--web可以再canGoBack返回");
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//加载新的url则不用缓存
            mWebView.goBack();

        } else {
            LogUtil.e("---goToBack--web不能再goback,finish页面");
            if (activity != null) {
                hintKbTwo(activity);//隐藏键盘

                activity.finish();
            }
        }
    }

    public void doJSMethodAndGetBackValue(final String doMethodName) {
        // The string is evaluated unchanged, with no "javascript:" prefix added, and the result is
        // only logged; below KitKat nothing runs at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript(doMethodName, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    String getValueStr = value;

                    LogUtil.e("--------0000000---webInner片段触发方法---------getValueStr = " +
                            getValueStr);
                }
            });
        }
    }

    /**
     * 关闭正在显示的键盘
     */
    private void hintKbTwo(Context context) {
        // The input manager comes from the given context, but the focused view comes from the
        // fragment's activity, so nothing happens once the fragment is detached or when no view
        // has focus.
        if (context != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (getActivity() != null) {
                if (imm.isActive() && getActivity().getCurrentFocus() != null) {
                    if (getActivity().getCurrentFocus().getWindowToken() != null) {
                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        }
    }


    /**
     * Bridge object exposed to the page. Its methods run on a WebView background thread, so nearly
     * every one posts a Runnable to the WebView to reach the UI thread, parses the JSON argument
     * with FastJsonUtil and hands the result to the host activity; most calls are dropped when
     * parsing yields null or the fragment has no activity.
     */
    public class MyAndroidJavaScript {
        /**
         * The same WebView that WebSetting passed in; this field hides the fragment's field of the
         * same name inside the bridge.
         */
        private WebView mWebView;

        public MyAndroidJavaScript(WebView mWebView) {
            this.mWebView = mWebView;
        }

        @JavascriptInterface
        public void pushToLoginViewController() {
            LogUtil.e("-----  - WebInnerFragment---js调用了pushToLoginViewController弹出登录界面方法");
            if (mWebView != null) {
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        }

        @JavascriptInterface
        public void pushToLoginViewControllerNew() {
            LogUtil.e("-----  - WebInnerFragment---js调用了pushToLoginViewControllerNew直接弹出登录界面方法");
            if (mWebView != null) {
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        }

        @JavascriptInterface
        public void getSessionId(final String jsonParams) {
            LogUtil.e("---  - WebInnerFragment-----webinner -- js调用了getSessionId 获取sessionId(登录令牌)的方法:" + jsonParams);
            if (mWebView != null) {
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The parsed request and the answer are handled by the activity; nothing
                        // is returned to the script from here.
                        GetSystemDataModel geDataModel = FastJsonUtil.getObject(jsonParams, GetSystemDataModel.class);
                        WebOutShowBarActivity activity = (WebOutShowBarActivity) getActivity();
                        if (activity != null && geDataModel != null) {
                            activity.getSessionId(geDataModel);
                        }
                    }
                });
            }
        }

        @JavascriptInterface
        public void checkJSApi(final String jsonParams) {
            LogUtil.e("----  - WebInnerFragment---js调用了checkJSApi判断客户端是否支持指定js接口的方法" + jsonParams);
            if (mWebView != null) {
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        WebOutShowBarActivity activity = (WebOutShowBarActivity) getActivity();
                    }
                });
            }
        }

        @JavascriptInterface
        public void showAlertView(final String jsonParams) {
            LogUtil.e("----  - WebInnerFragment---js调用了showAlertView弹出alert窗口方法" + jsonParams);
            if (mWebView != null) {
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        ShowAlertView configNavigationData = FastJsonUtil.getObject(jsonParams, ShowAlertView.class);
                        WebOutShowBarActivity activity = (WebOutShowBarActivity) getActivity();
                        if (activity != null && configNavigationData != null) {
                            activity.setShowAlertView(configNavigationData);
                        }
                    }
                });
            }
        }

        @JavascriptInterface
        public void goback() {
            LogUtil.e("---  - WebInnerFragment-----js调用了goback返回/关闭页面方法");
            // Runs straight on the bridge thread; backOrFinish itself moves its history work onto
            // the UI thread.
            backOrFinish(getActivity());
        }

        @JavascriptInterface
        public void pushViewController(final String jsonParams) {
            LogUtil.e("-----  - WebInnerFragment---js调用了pushViewController新开一个浏览器或者跳转到原生的指定页面方法" + jsonParams);
            if (mWebView != null) {
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        PushViewController pushViewdata = FastJsonUtil.getObject(jsonParams, PushViewController.class);
                        // A non-empty nativeVC takes priority, so when both nativeVC and webUrl
                        // are sent the webUrl is ignored.
                        if (pushViewdata != null) {
                            String nativeVC = pushViewdata.getNativeVC();
                            if (!StringUtils.isEmptyWithNullStr(nativeVC)) {
                                pushViewdata.getParameters();
                                switch (nativeVC) {
                                    case "UKSChatVC":
                                        break;
                                    default:
                                        break;
                                }
                            } else if (!StringUtils.isEmptyWithNullStr(pushViewdata.getWebUrl())) {
                                boolean hiddenNav = pushViewdata.isHiddenNav();
                                // The page URL goes through NetUtils.Judgeurl together with
                                // SConstant.Web_HOST before a new web activity is opened; the last
                                // argument is !hiddenNav, so hiddenNav true opens the page without
                                // the native navigation bar.
                                String newWebUrl = NetUtils.Judgeurl(pushViewdata.getWebUrl(), SConstant.Web_HOST);
                                LogUtil.e("--新开web页面的url ： " + newWebUrl);
                                MyIntentUtil.WebActivity(getActivity(), newWebUrl, !hiddenNav);
                            }
                        }
                    }
                });
            }
        }

        @JavascriptInterface
        public void presentViewController(final String jsonParams) {
            LogUtil.e("-----  - WebInnerFragment------js调用了presentViewController从底部弹出方法" + jsonParams);
            if (mWebView != null) {
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        PresentViewController presentViewData = FastJsonUtil.getObject(jsonParams, PresentViewController.class);
                        // Same priority as pushViewController: a non-empty nativeVC is handled
                        // first and webUrl is used only when nativeVC is empty.
                        if (presentViewData != null) {
                            String nativeVC = presentViewData.getNativeVC();
                            if (!StringUtils.isEmptyWithNullStr(nativeVC)) {
                                String parameters = presentViewData.getParameters();
                                switch (nativeVC) {
                                    case "UKSChatVC": {
                                        LogUtil.e("--- 跳转到imsdk的聊天室");
                                        QBCApplication.getInstance().currentActivity();
                                        if (!StringUtils.isEmptyWithNullStr(parameters)) {
                                            WebParametersModel parametersModel = FastJsonUtil.getObject(parameters, WebParametersModel.class);
                                        }
                                        break;
                                    }
                                    case "UKSLoginVC": {
                                        LogUtil.e("--- UKSLoginVC 模态弹出登录页");
                                        // Asks whether to log out of the current account with a
                                        // yes button and a no button.
                                        final CustomDialog customDialog = new CustomDialog(getActivity(),
                                                "", "是否退出当前账号？", "是", "否", false, false);
                                        customDialog.show();
                                        // Not cancelable, so the back key or a tap outside cannot
                                        // close the dialog; one of the two buttons has to be
                                        // pressed.
                                        customDialog.setCancelable(false);
                                        customDialog.setClicklistener(new CustomDialog.ClickListenerInterface() {
                                            @Override
                                            public void doConfirm() {
                                                if (customDialog != null) {
                                                    customDialog.dismiss();
                                                    // The dialog is dismissed before CommonMethod.Logout
                                                    // is called with the fragment's activity and two
                                                    // true flags.
                                                    CommonMethod.Logout(getActivity(), true, true);
                                                }
                                            }

                                            @Override
                                            public void doCancel() {
                                                if (customDialog != null) {
                                                    customDialog.dismiss();
                                                }
                                            }
                                        });
                                        break;
                                    }
                                    default:
                                        break;
                                }
                            } else if (!StringUtils.isEmptyWithNullStr(presentViewData.getWebUrl())) {
                                boolean hiddenNav = presentViewData.isHiddenNav();
                                String newWebUrl = NetUtils.Judgeurl(presentViewData.getWebUrl(), SConstant.Web_HOST);
                                LogUtil.e("--新开web页面的url ： " + newWebUrl);
                                // Opens the page in a web activity that also receives the
                                // isLandscapeRight value from the request, with the navigation bar
                                // shown unless hiddenNav is true.
                                MyIntentUtil.WebActivityLandscapeRight(getActivity(), newWebUrl,
                                        presentViewData.getIsLandscapeRight(), !hiddenNav);
                            }
                        }
                    }
                });
            }
        }

        @JavascriptInterface
        public void configNavigation(final String jsonParams) {
            LogUtil.e("---  - WebInnerFragment----js调用了configNavigation配置导航栏方法" + jsonParams);
            if (mWebView != null) {
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The parsed navigation settings go to the activity only when parsing
                        // succeeded and the fragment is still attached.
                        ConfigNavigation configNavigationData = FastJsonUtil.getObject(jsonParams, ConfigNavigation.class);
                        WebOutShowBarActivity activity = (WebOutShowBarActivity) getActivity();
                        if (activity != null && configNavigationData != null) {
                            activity.setConfigNavigation(configNavigationData);
                        }
                    }
                });
            }
        }

        @JavascriptInterface
        public void showMenuView(final String jsonParams) {
            LogUtil.e("--  ----WebInnerFragment----js调用了showMenuView方法" + jsonParams);
            if (mWebView != null) {
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        ShowMenuView showMenuData = FastJsonUtil.getObject(jsonParams, ShowMenuView.class);
                        WebOutShowBarActivity activity = (WebOutShowBarActivity) getActivity();
                        if (activity != null && showMenuData != null) {
                            activity.setShowMenuView(showMenuData);
                        }
                    }
                });
            }
        }

        @JavascriptInterface
        public void photoBrowser(final String jsonParams) {
            LogUtil.e("---  - WebInnerFragment------webinner -- js调用了photoBrowser查看web图片（图片浏览器）的方法:" + jsonParams);
            if (mWebView != null) {
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        PhotoBrowser getPhotoBrowserData = FastJsonUtil.getObject(jsonParams, PhotoBrowser.class);
                        WebOutShowBarActivity activity = (WebOutShowBarActivity) getActivity();
                        if (activity != null && getPhotoBrowserData != null) {
                            // The raw JSON and the WebView are passed along with the parsed model,
                            // so the activity can run script callbacks in this page.
                            activity.setPhotoBrowser(getPhotoBrowserData, jsonParams, mWebView);
                        }
                    }
                });
            }
        }

        @JavascriptInterface
        public void parametersToNative(final String jsonParams) {
            LogUtil.e("---  - WebInnerFragment------webinner -- js调用了parametersToNative（H5通知原生）的通用方法:" + jsonParams);
            if (mWebView != null) {
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Parses the same PhotoBrowser model and calls the same setPhotoBrowser
                        // handler as photoBrowser, so both bridge names reach one activity method
                        // with the raw JSON.
                        PhotoBrowser getPhotoBrowserData = FastJsonUtil.getObject(jsonParams, PhotoBrowser.class);
                        WebOutShowBarActivity activity = (WebOutShowBarActivity) getActivity();
                        if (activity != null && getPhotoBrowserData != null) {
                            activity.setPhotoBrowser(getPhotoBrowserData, jsonParams, mWebView);
                        }
                    }
                });
            }
        }

        @JavascriptInterface
        public void networkReachabilityStatus(final String jsonParams) {
            LogUtil.e("---  - WebInnerFragment------webinner -- js调用了networkReachabilityStatus 获取当前网络状态的方法:" + jsonParams);
            if (mWebView != null) {
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        WebOutShowBarActivity activity = (WebOutShowBarActivity) getActivity();
                        PresentViewController object = FastJsonUtil.getObject(jsonParams, PresentViewController.class);
                    }
                });
            }
        }

        @JavascriptInterface
        public void generalPasteboard(final String jsonParams) {
            LogUtil.e("---  - WebInnerFragment-----webinner -- js调用了generalPasteboard 赋值到剪贴板的方法:" + jsonParams);
            if (mWebView != null) {
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        WebOutShowBarActivity activity = (WebOutShowBarActivity) getActivity();
                        PresentViewController object = FastJsonUtil.getObject(jsonParams, PresentViewController.class);
                    }
                });
            }
        }

        @JavascriptInterface
        public void isHasAppByScheme(final String jsonParams) {
            LogUtil.e("---  - WebInnerFragment------webinner -- js调用了isHasAppByScheme 本地是否安装了某app的方法:" + jsonParams);
            if (mWebView != null) {
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        WebOutShowBarActivity activity = (WebOutShowBarActivity) getActivity();
                        PresentViewController object = FastJsonUtil.getObject(jsonParams, PresentViewController.class);
                    }
                });
            }
        }

        @JavascriptInterface
        public void videoPlayerFullScreen(final String jsonParams) {
            LogUtil.e("---  - WebInnerFragment------webinner -- js调用了videoPlayerFullScreen h5网页视频横屏播放的方法:" + jsonParams);
            if (mWebView != null) {
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        WebOutShowBarActivity activity = (WebOutShowBarActivity) getActivity();
                    }
                });
            }
        }

        @JavascriptInterface
        public void initGLPlayer(final String jsonParams) {
            LogUtil.e("---  - WebInnerFragment------webinner -- js调用了initGLPlayer调用播放器的方法:" + jsonParams);
            if (mWebView != null) {
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        WebOutShowBarActivity activity = (WebOutShowBarActivity) getActivity();
                    }
                });
            }
        }

        @JavascriptInterface
        public void controlGLPlayer(final String jsonParams) {
            LogUtil.e("---  - WebInnerFragment------webinner -- js调用了controlGLPlayer 控制播放器行为的方法:" + jsonParams);
            if (mWebView != null) {
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        WebOutShowBarActivity activity = (WebOutShowBarActivity) getActivity();
                    }
                });
            }
        }

        @JavascriptInterface
        public void glCallPhone(final String jsonParams) {
            LogUtil.e("---  - WebInnerFragment------webinner -- js调用了glCallPhone  拨打电话的方法:" + jsonParams);
            if (mWebView != null) {
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Unlike most bridge calls, the model is forwarded even when parsing
                        // returned null, so takePhone receives whatever FastJsonUtil produced.
                        GlCallPhoneModel glCallPhoneModel = FastJsonUtil.getObject(jsonParams, GlCallPhoneModel.class);
                        WebOutShowBarActivity activity = (WebOutShowBarActivity) getActivity();
                        if (activity != null) {
                            activity.takePhone(glCallPhoneModel);
                        }
                    }
                });
            }
        }

        @JavascriptInterface
        public void gotoMap(final String jsonParams) {
            LogUtil.e("-----WebInnerFragment---webinner -- js调用了gotoMap跳转到第三方地图应用规划路线的方法:" + jsonParams);
            if (mWebView != null) {
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The parsed location is forwarded even when null; only a missing activity
                        // stops the call.
                        GpsName gpsData = FastJsonUtil.getObject(jsonParams, GpsName.class);
                        WebOutShowBarActivity activity = (WebOutShowBarActivity) getActivity();
                        if (activity != null) {
                            activity.gotoMap(gpsData);
                        }
                    }
                });
            }
        }

        @JavascriptInterface
        public void ywq_batchsignaAutoCheckList(final String jsonParams) {
            LogUtil.e("---  - WebInnerFragment------webinner -- js调用了ywq_batchsignaAutoCheckList  处方签名（批量全自动）的方法:" + jsonParams);
            if (mWebView != null) {
            }
        }

        @JavascriptInterface
        public void refreshNativePage(final String jsonParams) {
            LogUtil.e("---  - WebInnerFragment------webinner -- refreshNativePage " + jsonParams);
            if (mWebView != null) {
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Expects an object whose "refreshNames" field holds a JSON array;
                            // invalid JSON, a missing field or a non-array value throws, and the
                            // catch only logs it, so bad input is dropped.
                            String array = JSONObject.parseObject(jsonParams).getString("refreshNames");
                            JSONArray jsonArray = JSONArray.parseArray(array);
                            Object[] strs = jsonArray.toArray();
                            for (Object o : strs) {
                                if (o.equals("DrugAdverseEvent")) {
                                }
                            }
                        } catch (Exception e) {
                            LogUtil.e("H5参数转换错误");
                        }
                    }
                });
            }
        }

        @JavascriptInterface
        public void popWithPage(final String jsonParams) {
            LogUtil.e("---  - WebInnerFragment-----popWithPage -- js调用了popWithPage:" + jsonParams);
            if (mWebView != null) {
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        PopWithPageModel popWithPageModel = FastJsonUtil.getObject(jsonParams, PopWithPageModel.class);
                        // Only a positive page count is used: page 2 calls popWithActivity(2),
                        // while 0, a negative value or unparsable JSON is ignored.
                        if (popWithPageModel != null && popWithPageModel.getPage() > 0) {
                            QBCApplication.getInstance().popWithActivity(popWithPageModel.getPage());
                        }
                    }
                });
            }
        }

        @android.webkit.JavascriptInterface
        public void reloadWebRequest(final String json) {
            LogUtil.e("---  - WebInnerFragment-----reloadWebRequest -- js调用了reloadWebRequest,客户端重新加载url的方法:" + json);
            //被其他线程调用此js方法，导致代码在其他子线程中执行。
            if (mWebView != null) {
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The request is parsed with the PhotoBrowser model and forwarded even
                        // when parsing returned null.
                        PhotoBrowser getPhotoBrowserData = FastJsonUtil.getObject(json, PhotoBrowser.class);
                        WebOutShowBarActivity activity = (WebOutShowBarActivity) getActivity();
                        if (activity != null) {
                            activity.reloadWebRequest(getPhotoBrowserData);
                        }
                    }
                });
            }
        }

        @JavascriptInterface
        public void getSystemData(final String jsonParams) {
            LogUtil.e("--- - WebInnerFragment----- getSystemData -- js调用了getSystemData,获取系统固定参数值(比如uuid,实时定位等)的方法:" + jsonParams);
            if (mWebView != null) {
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        GetSystemDataModel getSystemDataModel = FastJsonUtil.getObject(jsonParams, GetSystemDataModel.class);
                        WebOutShowBarActivity activity = (WebOutShowBarActivity) getActivity();
                        if (activity != null && getSystemDataModel != null) {
                            // The raw JSON goes along with the parsed model so the activity can
                            // read fields the model does not cover.
                            activity.getSystemData(getSystemDataModel, jsonParams);
                        }
                    }
                });
            }
        }

        /**
         * 保存一些数据的方法
         *
         * @param jsonParams
         */
        @JavascriptInterface
        public void saveSystemData(final String jsonParams) {
            LogUtil.e("---  - WebInnerFragment----- saveSystemData -- js调用了saveSystemData,保存一些数据的方法:" + jsonParams);
            if (mWebView != null) {
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        GetSystemDataModel getSystemDataModel = FastJsonUtil.getObject(jsonParams, GetSystemDataModel.class);
                        WebOutShowBarActivity activity = (WebOutShowBarActivity) getActivity();
                        if (activity != null && getSystemDataModel != null) {
                            // Like getSystemData, this forwards both the parsed model and the raw
                            // JSON, and only when parsing succeeded.
                            activity.saveSystemData(getSystemDataModel, jsonParams);
                        }
                    }
                });
            }
        }

        /**
         * sound
         * 声音录制
         *
         * @param jsonParams
         */
        @JavascriptInterface
        public void soundRecorder(final String jsonParams) {
            LogUtil.e("---  - WebInnerFragment------- js调用了 soundRecorder,语音录制方法:" + jsonParams);
            if (mWebView != null) {
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        SoundRecorderModel soundRecorderModel = FastJsonUtil.getObject(jsonParams, SoundRecorderModel.class);
                        WebOutShowBarActivity activity = (WebOutShowBarActivity) getActivity();
                        if (activity != null && soundRecorderModel != null) {
                            // The recording request is forwarded only when parsing succeeded and
                            // the fragment is still attached.
                            activity.getSoundRecorder(soundRecorderModel);
                        }
                    }
                });
            }
        }

        /**
         * notifications
         * 对某个url页面发起通知的方法
         *
         * @param jsonParams
         */
        @JavascriptInterface
        public void notificationsWeb(final String jsonParams) {
            LogUtil.e("---  - WebInnerFragment------- js调用了 notificationsWeb,对某个url页面发起通知的方法:" + jsonParams);
            if (mWebView != null) {
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        NotificationsWebModel notificationsWebModel = FastJsonUtil.getObject(jsonParams, NotificationsWebModel.class);
                        // Both url and callbacks must be non-empty. A sticky post keeps the latest
                        // event of this type in EventBus, so a subscriber that registers later
                        // still receives it, and each new call replaces the previous one.
                        if (notificationsWebModel != null
                                && !StringUtils.isEmptyWithNullStr(notificationsWebModel.getUrl())
                                && !StringUtils.isEmptyWithNullStr(notificationsWebModel.getCallbacks())) {
                            EventBus.getDefault().postSticky(new NotifyWebDataEvent(notificationsWebModel));
                        }
                    }
                });
            }
        }

        /**
         * httpsRequestWithParameters
         * 帮H5请求平台接口的方法，并返回数据的方法
         *
         * @param jsonParams
         */
        @JavascriptInterface
        public void httpsRequestWithParameters(final String jsonParams) {
            LogUtil.e("---  - WebInnerFragment------- js调用了 httpsRequestWithParameters,帮H5请求平台接口的方法，并返回数据的方法:" + jsonParams);
            if (mWebView != null) {
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        WebOutShowBarActivity activity = (WebOutShowBarActivity) getActivity();
                        if (activity != null) {
                            // The raw string is forwarded unparsed, so every check of the request
                            // is left to the activity; only an attached activity is required.
                            activity.gethttpsRequestWithParameters(jsonParams);
                        }
                    }
                });
            }
        }


    }

    /**
     * Chrome client for page titles, loading progress, window requests and fullscreen video.
     */
    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onExceededDatabaseQuota(String url, String databaseIdentifier,
                                            long currentQuota, long estimatedSize,
                                            long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            super.onExceededDatabaseQuota(url, databaseIdentifier, currentQuota, estimatedSize,
                    totalUsedQuota, quotaUpdater);
        }

        @Override
        public void onReachedMaxAppCacheSize(long spaceNeeded,
                                             long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            super.onReachedMaxAppCacheSize(spaceNeeded, totalUsedQuota, quotaUpdater);
        }

        //不创建新窗口
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog,
                                      boolean isUserGesture, Message resultMsg) {
            // Returning true claims the request, but resultMsg is never used, so no new WebView is
            // created for the page.
            return true;

        }

        @Override
        public void onCloseWindow(WebView window) {
            super.onCloseWindow(window);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {

            LogUtil.e("------  - WebInnerFragment---onReceivedTitle 11= " + title);

            // The WebView's context is cast to WebOutShowBarActivity; the weak reference is read
            // at once, so it does not change how long the activity stays reachable.
            WeakReference<Context> ctx = new WeakReference<>(view.getContext());
            WebOutShowBarActivity activity = (WebOutShowBarActivity) ctx.get();
            boolean isHiddenTitle = false;
            //标题包含web域名时不显示
            if (activity != null) {
                if (!StringUtils.isEmpty(title)) {

                    if (SConstant.Web_HOST.split("//").length > 0) {
                        String contHost = SConstant.Web_HOST.split("//")[1];

                        if (title.toLowerCase().contains(contHost)) {
                            isHiddenTitle = true;
                        }
                    }
                }
            }

            // Empty or hidden titles leave the header text unchanged.
            if (!isHiddenTitle && activity != null && !StringUtils.isEmpty(title)) {
                activity.setHeadTitle(title);
            }

            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            if (mWebView != null && linerLayoutLogo != null && textViewlogo != null) {
                if (newProgress < 100) {
                    if (linerLayoutLogo.getVisibility() == View.GONE) {
                        linerLayoutLogo.setVisibility(View.VISIBLE);
                    }

                    // %d prints the progress and %% prints a literal percent sign, so 45 shows
                    // "...45%"; when progress reaches 100 the overlay is hidden and a gone WebView
                    // is shown again.
                    textViewlogo.setText(String.format(Locale.CHINESE, "正在加载中,请稍候...%d%%", newProgress));
                } else {
                    linerLayoutLogo.setVisibility(View.GONE);

                    if (mWebView.getVisibility() == View.GONE) {
                        mWebView.setVisibility(View.VISIBLE);
                    }

                }

                // The base call is skipped when any of the three views is still null.
                super.onProgressChanged(view, newProgress);
            }

        }

        @Nullable
        @Override
        public View getVideoLoadingProgressView() {
            LogUtil.e("------  - WebInnerFragment-----getVideoLoadingProgressView-----");
            // An empty full-size layout is shown while a video buffers; it needs the fragment to
            // be attached to an activity.
            FrameLayout frameLayout = new FrameLayout(getActivity());
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return frameLayout;
        }

        /**
         * html视频全屏播放
         */
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            LogUtil.e("------  - WebInnerFragment-----WebChromeClient-----调用了视频全屏方法 onShowCustomView()");
            // Hides the navigation bar in immersive mode before the video is placed fullscreen;
            // showCustomView then hides the status bar.
            mWebView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);//隐藏导航栏

            showCustomView(view, callback);

        }

        @Override
        public void onHideCustomView() {
            LogUtil.e("------  - WebInnerFragment-----WebChromeClient-----调用了视频取消全屏方法 onHideCustomView()");
            // Called when the page or the system ends fullscreen; hideCustomView ignores the call
            // if no video is shown.
            hideCustomView();

        }
    }


    /**
     * View client for page lifecycle events, load errors, key events, link navigation and scale
     * changes.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView webView, String url) {
            LogUtil.e("---onPageFinished--url = " + url);

            // Pairs with the pre-KitKat setting in WebSetting: images are switched on after the
            // first page finishes, and later pages find them already on.
            if (webView != null && !webView.getSettings().getLoadsImagesAutomatically()) {
                webView.getSettings().setLoadsImagesAutomatically(true);
            }

            String loadUrl = url;

            //过滤掉某些不显示的内容
            if (!StringUtils.isEmptyWithNullStr(mDoJavaScriptStr)) {
                LogUtil.e("---MyWebViewClient--过滤掉一些不显示的内容 : " + mDoJavaScriptStr);

                // With mDoJavaScriptStr "a();" this runs "javascript:(function(){a();})()" after
                // every finished load, including history and redirected pages; the wrapper keeps
                // the script's variables local, and the base class receives this string instead of
                // the page URL.
                loadUrl = "javascript:(function(){" + mDoJavaScriptStr + "})()";
                webView.loadUrl(loadUrl);
            }

            super.onPageFinished(webView, loadUrl);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            LogUtil.e("------ - WebInnerFragment---onPageStarted--url = " + url);

            //过滤掉某些不显示的内容
            String loadUrl = url;
            if (!StringUtils.isEmptyWithNullStr(mDoJavaScriptStr)) {
                // Nothing is run here: the script string only replaces the URL given to the base
                // class.
                loadUrl = "javascript:(function(){" + mDoJavaScriptStr + "})()";
            }
            super.onPageStarted(view, loadUrl, favicon);

        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            //证书校验失败时取消加载
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            LogUtil.e("------  - WebInnerFragment---onReceivedError-- failingUrl = " + failingUrl);

            // The overlay is shown for every error reported through this callback; reflesh or a
            // non-Enter key hides it again.
            errorLL.setVisibility(View.VISIBLE);
            super.onReceivedError(view, errorCode, description, failingUrl);
        }


        @Override
        public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
            boolean ismycatch_handle = false;
            // Returning true for Enter keeps the WebView from processing that key; any other key
            // first hides the error overlay and then gets the default handling.
            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                //回车键由应用处理
                ismycatch_handle = true;

            } else {
                LogUtil.e("------  - WebInnerFragment---shouldOverrideKeyEvent -- ");
                errorLL.setVisibility(View.GONE);

                ismycatch_handle = super.shouldOverrideKeyEvent(view, event);
            }

            return ismycatch_handle;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtil.e("---shouldOverrideUrlLoading--url = " + url);

            // Every navigation switches the WebView to LOAD_NO_CACHE, and the setting stays in
            // force for all later loads.
            view.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//加载新的url则不用缓存

            boolean canTriggerClik = false;
            String loadUrl = url;
            //过滤掉某些不显示的内容
            if (!StringUtils.isEmptyWithNullStr(mDoJavaScriptStr)) {
                // With a script configured, loadUrl becomes the wrapped script, so the first
                // branch below runs the script instead of loading url and the last branch passes
                // the script to the base class; the host check still uses url.
                loadUrl = "javascript:(function(){" + mDoJavaScriptStr + "})()";
            }

            //返回true表示由应用自行处理url，false交给WebView正常加载

            //view接收关于被触摸的信息，HitTestResult。
            WebView.HitTestResult hitTestResult = view.getHitTestResult();

            if (!TextUtils.isEmpty(loadUrl) && hitTestResult == null) {
                //hitTestResult == null 时视为重定向，直接加载
                LogUtil.e("------  - WebInnerFragment---shouldOverrideUrlLoading-- view.loadUrl(url)---" + loadUrl);
                // When getHitTestResult returns null, loadUrl is loaded directly and true is
                // returned, so the WebView does not load the original url itself.
                view.loadUrl(loadUrl);
                canTriggerClik = true;
            } else if (NetUtils.isJudgeurl(url) && !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(SConstant.Web_HOST).getHost())) {
                //别的站点的页面交给手机浏览器打开，不在带原生接口(andInvokeObj)的本页里打开
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                // When NetUtils.isJudgeurl accepts the url and its host differs from the host of
                // SConstant.Web_HOST, an ACTION_VIEW intent hands it to another app and true stops
                // the WebView from loading it in this page.
                canTriggerClik = true;
            } else {//非重定向的控件被触摸.
                // Otherwise the base result is returned, which lets the WebView load the
                // navigation itself.
                canTriggerClik = super.shouldOverrideUrlLoading(view, loadUrl);
            }

            return canTriggerClik;
        }

        @Override
        public void onScaleChanged(WebView view, float oldScale, float newScale) {
            super.onScaleChanged(view, oldScale, newScale);
            LogUtil.e("------  - WebInnerFragment---onScaleChanged-- oldScale ---" + oldScale + "----" +
                    " newScale = " + newScale);
            // Only a jump of more than 7 resets the initial scale: going from 1.0 to 9.0 gives a
            // difference of 8, and (1.0 / 9.0) * 100 = 11.1 is truncated to an initial scale of 11
            // percent.
            if (newScale - oldScale > 7) {
                view.setInitialScale((int) ((oldScale / newScale) * 100));
            }
        }
    }
}
