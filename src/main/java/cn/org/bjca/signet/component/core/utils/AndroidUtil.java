/*
 * Provides shared helpers for the SDK's Android layer. It records API errors into the shared
 * SignetResultFactory.resultMap and can post them to a Handler. It routes web-page callbacks by
 * method name onto a SignetWebReqInterface, builds DeviceInfo from device and stored values, loads
 * trust certificates from assets, and applies a fixed WebView setup. Error reporting works as a
 * pair: handleException writes ERR_CODE and ERR_MSG first, and then sends message 2110, so whoever
 * handles 2110 reads the codes from resultMap.
 */
package cn.org.bjca.signet.component.core.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.org.bjca.signet.component.core.bean.params.DeviceInfo;
import cn.org.bjca.signet.component.core.config.SignetCoreApiConfig;
import cn.org.bjca.signet.component.core.exceptions.SignetApiException;
import cn.org.bjca.signet.component.core.factory.SignetResultFactory;
import cn.org.bjca.signet.component.core.interfaces.CoreConstsInterface;
import cn.org.bjca.signet.component.core.interfaces.SignetWebReqInterface;

import java.io.IOException;
import java.io.InputStream;

/**
 * Android util
 */
public class AndroidUtil implements CoreConstsInterface.ErrCodeConsts, CoreConstsInterface.ExceptionCodeConsts {
    private static final String WEB_REACTIVE             = "reactive";
    private static final String WEB_ACTIVE_USER          = "activeUser";
    private static final String WEB_USER_ACTIVE_DEVICE   = "userActiveDevice";
    private static final String WEB_ENTER_ACTIVE_DEVICE  = "enterpriseActiveDevice";
    private static final String WEB_SIGN_SETTING_BACK    = "signSettingBack";
    private static final String WEB_BACK_TO_REG          = "backToRegister";
    private static final String WEB_ALERT_ERROR          = "alertWarnig";
    private static final String WEB_SHOW_TOAST           = "showToast";
    private static final String WEB_MSG_ERR_BACK         = "messgeErrorBack";
    private static final String WEB_MSG_ON_SUBMITINFO    = "onSubmitIDInfo";
    private static final String WEB_INPUT_NUMBER         = "inputNumber";

    /**
     * Picks the largest unit the seconds reach and truncates by integer division, so 7200 gives
     * "2小时", 150 gives "2分钟" and 45 gives "45秒". Exactly 3600 matches the first branch and gives
     * "1小时", and negative input falls through to seconds.
     */
    public static String showLockTime(long errorCodeNum) {
        String errorInfo = "";
        if (errorCodeNum >= 3600) {
            errorInfo = String.valueOf(errorCodeNum / 3600) + "小时";
        } else if (errorCodeNum >= 60 && errorCodeNum <= 3600) {
            errorInfo = String.valueOf(errorCodeNum / 60) + "分钟";
        } else {
            errorInfo = String.valueOf(errorCodeNum) + "秒";
        }
        return errorInfo;
    }

    public static void handleException(SignetApiException ex) {
        // A server-side code with an entry in servClientErrCodeMap is translated to its client
        // code, and any other code passes through unchanged.
        String errCode = SignetCoreApiConfig.servClientErrCodeMap.containsKey(ex.getSignetExceptionCode()) ?
                SignetCoreApiConfig.servClientErrCodeMap.get(ex.getSignetExceptionCode()) :
                ex.getSignetExceptionCode();
        // Writes into the static map shared by the whole SDK, replacing any earlier ERR_CODE and
        // ERR_MSG, so only the latest error is kept.
        SignetResultFactory.resultMap.put("ERR_CODE", errCode);
        SignetResultFactory.resultMap.put("ERR_MSG", ex.getMessage());

    }

    public static void handleException(SignetApiException ex, Handler handler) {
        String errCode = SignetCoreApiConfig.servClientErrCodeMap.containsKey(ex.getSignetExceptionCode()) ?
                SignetCoreApiConfig.servClientErrCodeMap.get(ex.getSignetExceptionCode()) :
                ex.getSignetExceptionCode();
        SignetResultFactory.resultMap.put("ERR_CODE", errCode);
        SignetResultFactory.resultMap.put("ERR_MSG", ex.getMessage());
        // Posted only after both map entries are written, so the handler of 2110 can read ERR_CODE
        // and ERR_MSG from resultMap.
        sendMessage(2110, null, handler);

    }

    /**
     * Dispatches one page callback by its name, and an unknown name is ignored by the default
     * branch. A null methodName throws NullPointerException, because switch on a String
     * dereferences it.
     */
    public static void reqWebRequest(SignetWebReqInterface ssiWebReq, String methodName, String params) {
        switch (methodName) {
            case WEB_REACTIVE:
                ssiWebReq.reactive();
                break;
            case WEB_ACTIVE_USER:
                ssiWebReq.activeUser(params);
                break;
            case WEB_USER_ACTIVE_DEVICE:
                ssiWebReq.userActiveDevice(params);
                break;
            case WEB_ENTER_ACTIVE_DEVICE:
                ssiWebReq.enterpriseActiveDevice(params);
                break;
            case WEB_SIGN_SETTING_BACK:
                ssiWebReq.signSettingBack();
                break;
            case WEB_BACK_TO_REG:
                ssiWebReq.signSettingBack();
                break;
            case WEB_ALERT_ERROR:
                ssiWebReq.alertWarnig(params);
                break;
            case WEB_SHOW_TOAST:
                ssiWebReq.showToast(params);
                break;
            case WEB_MSG_ERR_BACK:
                ssiWebReq.messgeErrorBack();
                break;
            case WEB_MSG_ON_SUBMITINFO:
                ssiWebReq.onSubmitIDInfo(params);
                break;
            case WEB_INPUT_NUMBER:
                ssiWebReq.inputNumber(params);
                break;
            default:
                break;
        }
    }

    public static void sendMessage(int what, Object obj, Handler handler) {
        // Message.obtain takes a message from the platform pool, and obj is set only when given,
        // so a null obj leaves the field at its cleared value. The handler must be non-null.
        Message msg = Message.obtain();
        msg.what = what;
        if (obj != null) {
            msg.obj = obj;
        }
        handler.sendMessage(msg);
    }

    /**
     * 获取终端设备相关信息
     */
    public static DeviceInfo getDeviceInfo(Context context) {
        DeviceInfo deviceInfo = new DeviceInfo();
        // When a value exists under KEY_SEED_RANDOM, the stored PROJECT_SUFFIX, or "SIGNET_SDK2.1"
        // if none is stored, is appended to the device id. With no such value the bare device id
        // is used.
        if (!StringUtil.isEmpty(ShareStoreUtil.getOldInfo(context, "KEY_SEED_RANDOM"))) {
            deviceInfo.setImei(DeviceInfoUtil.getDeviceId(context) + ShareStoreUtil.getInfo(context, "PROJECT_SUFFIX", "SIGNET_SDK2.1"));
        } else {
            deviceInfo.setImei(DeviceInfoUtil.getDeviceId(context));
        }
        deviceInfo.setImsi(DeviceInfoUtil.getMobile(context));
        deviceInfo.setOsVersion(DeviceInfoUtil.getOSVersion());
        deviceInfo.setDeviceName(DeviceInfoUtil.getName());
        deviceInfo.setWifiSSID(DeviceInfoUtil.getWifiSSID(context));
        deviceInfo.setWifiSSID("");
        deviceInfo.setAppVersion("");

        return deviceInfo;
    }

    public static String[] getTrustCert(Context context) throws Exception {
        InputStream is = null;
        AssetManager assetManager = context.getResources().getAssets();

        // The returned array follows the order of this listing, with one entry per asset file, and
        // an empty folder gives an empty array.
        String[] trustCertList = assetManager.list("MsspClient/certs");
        String[] trustCerts = new String[trustCertList.length];
        String trustCert = "";
        for (int i = 0; i < trustCertList.length; i++) {
            try {
                is = assetManager.open("MsspClient/certs/" + trustCertList[i]);
                byte[] by = new byte[is.available()];
                is.read(by);
                // Only the PEM armour lines are removed and the ends trimmed, so line breaks
                // inside the Base64 body stay in the string.
                trustCert = new String(by, "UTF-8").replace("-----BEGIN CERTIFICATE-----", "").replace(
                        "-----END CERTIFICATE-----", "").trim();
                trustCerts[i] = trustCert;
            } catch (IOException e) {
                // Read failures are reported with the message stored under 2002 in
                // signetExceptionMap, and any other failure keeps its own message.
                throw new SignetApiException(SignetCoreApiConfig.signetExceptionMap.get(2002));
            } catch (Exception e) {
                throw new SignetApiException(e.getMessage());
            } finally {
                is.close();
            }

        }
        return trustCerts;
    }

    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    public static void initWebView(WebView webView, Context context) {
        webView.setWebChromeClient(new WebChromeClient());
        // Blocks file and content URL access from pages while enabling JavaScript and DOM storage,
        // which the page callbacks routed through reqWebRequest need.
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowContentAccess(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setCacheMode(0);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Below API 17 the platform adds a built-in JavaScript interface with this name, so it is
        // removed only on those versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
        }
    }

}
