/*
 * Bridges calls from page JavaScript in a WebView to native actions on the hosting Activity. A
 * page script calls toNativeFunction with a command type and a JSON param string. The optional
 * ZjjkJavascriptInterface callback sees every call first, and then a switch runs the matching
 * native action. Types with no case are posted on EventBus as a JavaScriptEvent. Results go back
 * to the page by loading javascript: URLs into the same WebView, always through runOnUiThread,
 * because JavascriptInterface methods are invoked on a WebView background thread rather than the
 * UI thread. hintTip and closeSelf are separate entry points for a toast and for closing the page.
 */
package com.ak.zjjk.zjjkqbc.activity.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import com.ak.commonlibrary.utils.RxPermissionsUtil;
import com.ak.commonlibrary.utils.SPUtils;
import com.ak.zjjk.zjjkqbc.activity.main.ZJJKQBCScanQrcodeActivity;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCApplicationHelper;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import me.drakeet.materialdialog.MaterialDialog;

import org.greenrobot.eventbus.EventBus;

public class QBCJavaScriptObject {
    private String mCallMetod;
    /**
     * Host activity that every command acts on; several cases dereference it without a null check,
     * so it must be non-null.
     */
    private Activity mContext;
    /**
     * The view that the results and answers are written back into, as javascript: URLs.
     */
    private WebView webView;
    public static final String RIGHT_BUTTON_TYPE_GOODS_SETTING = "GOODS_SETTING";

    public String getmCallMetod() {
        return mCallMetod;
    }

    private void setmCallMetod(String mCallMetod) {
        this.mCallMetod = mCallMetod;
    }

    public QBCJavaScriptObject(Activity context, WebView webView) {
        mContext = context;
        this.webView = webView;
    }

    /**
     * Optional observer; when non-null it receives every toNativeFunction call on the bridge
     * thread before the switch runs, and it cannot stop that handling.
     */
    public ZjjkJavascriptInterface mZjjkJavascriptInterface = null;

    public QBCJavaScriptObject(Activity context, WebView webView, ZjjkJavascriptInterface curZjjkJavascriptInterface) {
        mContext = context;
        this.webView = webView;
        mZjjkJavascriptInterface = curZjjkJavascriptInterface;
    }

    public void setmZjjkJavascriptInterface(ZjjkJavascriptInterface mZjjkJavascriptInterface) {
        this.mZjjkJavascriptInterface = mZjjkJavascriptInterface;
    }

    /**
     * Callback contract that receives the type and param exactly as the page sent them.
     */
    interface ZjjkJavascriptInterface {
        void callBack(String type, String param);
    }

    /**
     * Shape of param depends on type. A null type throws NullPointerException at the string
     * switch, after the observer has already been called.
     */
    @JavascriptInterface
    public void toNativeFunction(final String type, final String param) {
        // Logs param and type joined with no separator, at error level.
        Log.e("javaScriptObject-type", param + type);
        if (mZjjkJavascriptInterface != null) {
            mZjjkJavascriptInterface.callBack(type, param);
        }
        switch (type) {
            //pushViewController	array	打开H5页面	type:view type
            case "pushViewController":
                if (null != mContext) {
                    // toBrowser starts UI work, so it is posted to the main thread.
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            QBCUrlH5Config.toBrowser(mContext, param);
                        }
                    });
                }

                break;
            //返回执行页
            case "backWithNum":
                try {
                    // For param {"page":2}, finishNActivity receives 2, and then UpdateHZ_List is
                    // posted so the list refreshes. If "page" is missing, getInteger returns null
                    // and unboxing it throws; the catch then simply finishes the current activity.
                    JSONObject object = JSON.parseObject(param);
                    int num = object.getInteger("page");
                   //回诊列表刷新
                    QBCApplicationHelper.getInstance().finishNActivity(num,mContext);
                    EventBus.getDefault().post(new QBCEvent.UpdateHZ_List(""));
                } catch (Exception e) {
                    e.printStackTrace();
                    mContext.finish();
                }
                break;


            case "pushPhoneBrowser":
                // Expects {"url":"..."} and hands the URI to any app that handles ACTION_VIEW.
                // Unlike the neighbouring cases there is no try/catch, so malformed JSON or no
                // matching app raises an exception out of toNativeFunction.
                JSONObject pushObject = JSON.parseObject(param);
                String url = pushObject.getString("url");
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri uri = Uri.parse(url);
                intent.setData(uri);
                mContext.startActivity(intent);
                break;
           //closeSelf	bool	关闭自己	true
            case "gotoNativeVC":
                try {
                    JSONObject object = JSON.parseObject(param);
                    // Defaults apply when a key is absent: no target class, extras {"type":"1"},
                    // and the page stays open.
                    String nativeVC = "";
                    String parameters = "{\"type\":\"1\"}";
                    String closeSelf = "false";
                    if (object.containsKey("nativeVC")) {
                        nativeVC = object.getString("nativeVC");
                    }
                    if (object.containsKey("parameters")) {
                        parameters = object.getString("parameters");
                    }
                    if (object.containsKey("closeSelf")) {
                        closeSelf = object.getString("closeSelf");
                    }
                    // nativeVC must be a fully qualified activity class name. When it is absent it
                    // stays empty, Class.forName throws, and the catch below means nothing is
                    // started.
                    Intent webintent = new Intent(mContext, Class.forName(nativeVC));

                    Map<String, Object> maps = new HashMap<String, Object>();
                    // Gson turns JSON numbers in an untyped map into Double, so the String cast
                    // succeeds only for string values. {"id":"5"} becomes extra id="5", but
                    // {"id":5} throws ClassCastException and the whole navigation is dropped.
                    maps = new Gson().fromJson(parameters, maps.getClass());
                    Iterator it = maps.keySet().iterator();
                    while (it.hasNext()) {
                        String key = it.next().toString();
                        String value = (String) maps.get(key);
                        webintent.putExtra(key, value);
                    }
                    mContext.startActivity(webintent);
                    // Only the exact text "true" closes this page, and only after the new activity
                    // has been started.
                    if (!TextUtils.isEmpty(closeSelf) && closeSelf.equals("true")) {
                        mContext.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "closeSelf":
                if (null != mContext) {
                    // The isFinishing check keeps an already-closing activity from being finished
                    // again.
                    if (!mContext.isFinishing())
                        mContext.finish();
                }
                break;
            case "openScanning":
                // The scan type lives in shared global config, so it is set inside granted(),
                // before the scan screen opens; nothing happens if permission is denied.
                RxPermissionsUtil.requestCamera(mContext, new RxPermissionsUtil.CameraObserver(mContext) {
                    @Override
                    public void granted() {
                        super.granted();
                       QBCAppConfig.Scan_Type = "0";
                        ZJJKQBCScanQrcodeActivity.toActivity(mContext);
                    }
                });
                break;
            case "setKeyValue":
                try {
                    org.json.JSONObject jsonObj = new org.json.JSONObject(param);
                    // Expects {"key":"k","value":"v"}. The key is passed as both the second and
                    // third argument, the same pairing getValueForKey reads with, so a later read
                    // finds the value. Errors are silently ignored.
                    SPUtils.put(mContext,jsonObj.getString("key"),jsonObj.getString("key"),jsonObj.getString("value"));
                } catch (Exception e) {
                }
                break;
            case "getValueForKey":
                try {
                    // The outer Runnable already runs on the UI thread, so the inner runOnUiThread
                    // executes immediately rather than being queued.
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                org.json.JSONObject jsonObj = new org.json.JSONObject(param);
                                // A key that was never stored reads back as "", and the page then
                                // receives getValueForKey("k","").
                                String getValueForKeyStr = (String) SPUtils.get(mContext,jsonObj.getString("key"),jsonObj.getString("key"),"");
                                mContext.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // quote both values so they stay plain JS string literals
                                            webView.loadUrl("javascript:getValueForKey("+org.json.JSONObject.quote(jsonObj.getString("key"))+","+org.json.JSONObject.quote(getValueForKeyStr)+")");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "call":
                // Expects {"mobile":"..."} and asks for confirmation first. Cancel reports '0' and
                // confirm reports '1' to the page through the one-argument form of getValueForKey.
                JSONObject callobj = JSON.parseObject(param);
                final Uri data = Uri.parse("tel:" + callobj.getString("mobile"));
                final MaterialDialog callDialog = new MaterialDialog(mContext);
                callDialog.setMessage("是否拨打"+callobj.getString("mobile")+"的电话");
                callDialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callDialog.dismiss();
                        try {
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    webView.loadUrl("javascript:getValueForKey('0')");
                                }
                            });
                        } catch (Exception e) {
                        }
                    }
                });
                callDialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callDialog.dismiss();
                        try {
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    webView.loadUrl("javascript:getValueForKey('1')");
                                }
                            });
                        } catch (Exception e) {
                        }
                        // Created inside onClick on the UI thread, so the Handler uses the main
                        // looper. It opens the dialer 100 ms after the dialog is dismissed and the
                        // page is told '1'. ACTION_DIAL only pre-fills the number and does not
                        // place the call.
                        Handler mhHandler = new Handler(new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message message) {
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                intent.setData(data);

                                mContext.startActivity(intent);
                                return false;
                            }
                        });
                        mhHandler.sendEmptyMessageDelayed(0, 100);
                    }
                });
                callDialog.show();
                break;
            default:
                // Any other type becomes an event tagged with that type and carrying the raw
                // param, for subscribers elsewhere; it is posted from the bridge thread.
                QBCEvent.JavaScriptEvent<String> javaScriptEvent = new QBCEvent.JavaScriptEvent<>(type);
                javaScriptEvent.setT(param);
                EventBus.getDefault().post(javaScriptEvent);
                break;
        }
    }


    /**
     * Shows param as a short toast; nothing is shown when the activity is null or already
     * finishing.
     */
    @JavascriptInterface
    public void hintTip(final String param) {
        if (null != mContext) {
            if (!mContext.isFinishing())
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, param, Toast.LENGTH_SHORT).show();
                    }
                });
        }
    }

    /**
     * The finishing check runs on the bridge thread, while finish itself is posted to the UI
     * thread.
     */
    @JavascriptInterface
    public void closeSelf() {
        if (null != mContext) {
            if (!mContext.isFinishing())
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mContext.finish();
                    }
                });
        }
    }
}
