/*
 * Obtains the user's signing PIN from a stored copy or from a popup dialog, and keeps two stored
 * copies: one released by a fingerprint match and one that stays usable for a set number of days.
 * verify tries the timed PIN first, then a fingerprint check, and otherwise shows PinPopupWindow;
 * the stored-PIN paths post message 8101 with the PIN to the caller's Handler. To store a PIN, a
 * dialog feeds a PinHandler, which sends the RSA-encrypted PIN to the server's PIN-check URL and,
 * when the server accepts it, saves it under pinForFingerprint or pinForWithout. The server reply
 * is posted to the static pinHandler, so that field is set before each dialog opens.
 */
package cn.org.bjca.sdk.core.v3.cert;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.org.bjca.sdk.core.bean.FingerSignState;
import cn.org.bjca.sdk.core.bean.ResultBean;
import cn.org.bjca.sdk.core.inner.bean.NetBean;
import cn.org.bjca.sdk.core.inner.listener.IFingerprint;
import cn.org.bjca.sdk.core.inner.listener.INet;
import cn.org.bjca.sdk.core.inner.model.ServerConfig;
import cn.org.bjca.sdk.core.inner.values.ErrorHint;
import cn.org.bjca.sdk.core.kit.YWXListener;
import cn.org.bjca.sdk.core.utils.Logs;
import cn.org.bjca.sdk.core.utils.network.NetManage;
import cn.org.bjca.sdk.core.v3.util.FingerprintUtil;
import cn.org.bjca.sdk.core.v3.views.PinPopupWindow;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * PIN管理器
 */
public final class PinManager {
    
    /**
     * Removes only the timed PIN and its expiry time; the fingerprint PIN under pinForFingerprint
     * is kept. The context argument is not read.
     */
    public static void clearPins(Context context) {
        PrefStore.remove("pinForWithout");
        PrefStore.remove("pinForWithoutDays");
    }
    
    /**
     * The caller's own Handler goes to the dialog, so its messages reach that handler directly
     * instead of passing through PinHandler.
     */
    static void showPinDialog(Context context, Handler handler) {
        new PinPopupWindow(context, handler).show();
    }
    
    private static void sendPinMessage(Handler handler, String pin) {
        // obtainMessage binds the message to this handler, so sendMessage delivers it on the
        // thread of the handler's Looper.
        Message message = handler.obtainMessage();
        message.what = 8101;    // 获取PIN码成功
        message.obj = pin;
        handler.sendMessage(message);
    }
    
    private static void sendMessageWhat(Handler handler, int msgWhat) {
        Message message = handler.obtainMessage();
        message.what = msgWhat;
        handler.sendMessage(message);
    }
    
    /**
     * PIN加密
     */
    public static String encryptPin(String pin) {
        // Uses the fixed public key of the RsaEncryptor singleton; the result is Base64 text, or
        // null when encryption throws, because RsaEncryptor.encrypt catches the exception.
        return RsaEncryptor.getInstance().encrypt(pin);
    }
    
    /**
     * Returns its argument unchanged; savePinFingerprint and savePinTimed pass each PIN through it
     * before storing.
     */
    public static String identity(String pin) {
        return pin;
    }
    
    private static String getFingerprintPin() {
        // PrefStore.put encrypted the PIN on save, so it is read back through getDecrypted.
        return PrefStore.getDecrypted("pinForFingerprint");
    }
    
    private static String getTimedPin() {
        return PrefStore.getDecrypted("pinForWithout");
    }
    
    public static boolean hasFingerprintPin() {
        // True once a PIN has passed the server check in the fingerprint flow and has not since
        // been removed by toggleFingerSign with off.
        return !TextUtils.isEmpty(getFingerprintPin());
    }
    
    public static boolean hasValidTimedPin() {
        // An empty stored PIN returns false at once, and the expiry entry is not read.
        if (TextUtils.isEmpty(getTimedPin())) {
            return false;
        }
        // isKeepPinValid deletes the PIN and its expiry once the time has passed, so this check
        // can change stored state.
        return isKeepPinValid();
    }
    
    /**
     * 输入PIN码并按天数保存免密
     *
     * @param context     activity
     * @param tag         标识
     * @param keepDays    免密保存天数
     * @param ywxListener 进行回调的监听器
     */
    static void showKeepPinDialog(Context context, String tag, int keepDays, YWXListener ywxListener) {
        // The static pinHandler receives the server result from postPin, so it is set before the
        // dialog opens. The dialog gets its own PinHandler with the same listener, tag and days,
        // and that handler's 8101 message starts postPin. Calling again before the server answers
        // replaces pinHandler, and the reply then goes to the newer handler.
        pinHandler = new PinHandler(ywxListener, tag, keepDays);
        PinHandler dialogHandler = new PinHandler(ywxListener, tag, keepDays);
        new PinPopupWindow(context, dialogHandler).show();
    }
    
    /**
     * 切换指纹签名状态
     *
     * @param context      activity
     * @param fingerSignState     状态
     * @param ywxListener 进行回调的监听器
     */
    static void toggleFingerSign(Context context, FingerSignState fingerSignState, YWXListener ywxListener) {
        // On means a fingerprint PIN is stored. Asking for the state already in place returns 1011
        // for on or 1012 for off and changes nothing.
        if (currentFingerState() == fingerSignState) {
            //当前状态和用户需要切换的状态一致，反馈信息。
            if (fingerSignState == FingerSignState.on) {
                ResultBean newResult = new ResultBean("1011",
                        "\u6307\u7eb9\u7b7e\u540d\u5df2\u7ecf\u5f00\u542f\uff0c\u8bf7\u52ff\u91cd\u590d\u64cd\u4f5c");
                ywxListener.callback(newResult.toJson());
            } else {
                ResultBean newResult = new ResultBean("1012",
                        "\u6307\u7eb9\u7b7e\u540d\u5df2\u7ecf\u5173\u95ed\uff0c\u8bf7\u52ff\u91cd\u590d\u64cd\u4f5c");
                ywxListener.callback(newResult.toJson());
            }
        } else {
            // Turning off needs no PIN and no server call: removing the stored PIN is the whole
            // change, and success is reported at once.
            if (fingerSignState == FingerSignState.off) {
                //将保存的指纹签名PIN码清空
                PrefStore.remove("pinForFingerprint");
                ResultBean resultBean = new ResultBean("0", ErrorHint.SUCCESS);
                ywxListener.callback(resultBean.toJson());
            } else {
                // 点击即跳转到PIN码输入界面
                pinHandler = new PinHandler(ywxListener);
                new PinPopupWindow(context, pinHandler)
                        .show();
            }
        }
    }
    
    /**
     * 获取当前指纹签名的开关状态
     */
    static FingerSignState currentFingerState() {
        return PinManager.hasFingerprintPin() ? FingerSignState.on : FingerSignState.off;
    }
    
    /**
     * Receives dialog and server messages on the thread that created it and turns them into
     * listener callbacks. keepDays chooses which store a passed check writes: 0 or less, including
     * the default -1, selects the fingerprint store, and above 0 selects the timed store.
     */
    static class PinHandler extends Handler {
        
        WeakReference<YWXListener> listenerRef;
        YWXListener listener;
        private String tag;
        private int keepDays = -1;    //免密保存天数
        
        public PinHandler(YWXListener ywxListener) {
            listenerRef = new WeakReference<>(ywxListener);
            listener = ywxListener;
        }
        
        public PinHandler(YWXListener ywxListener, String tag, int keepDays) {
            listenerRef = new WeakReference<>(ywxListener);
            listener = ywxListener;
            this.tag = tag;
            this.keepDays = keepDays;
        }
        
        /**
         * Does nothing when listener is null; otherwise sends code and message to the listener as
         * ResultBean JSON.
         */
        void reply(String code, String msg) {
            if (listener != null) {
                ResultBean resultBean = new ResultBean(code, msg);
                listener.callback(resultBean.toJson());
            }
        }
        
        /**
         * Clears the data payload, then sends the server's NetBean to the listener as JSON.
         */
        void replyNet(NetBean netBean) {
            netBean.setData(null);
            listener.callback(netBean.toJson());
        }
    
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 8101: {    // 获取PIN码成功
                    String pin = String.valueOf(msg.obj);
                    // Example: keepDays 7 gives 8107, so a passed check saves a timed PIN for 7
                    // days; keepDays -1 or 0 gives 8106 and saves the fingerprint PIN. The chosen
                    // code goes through postPin and comes back as a message to pinHandler.
                    int what = keepDays <= 0 ? 8106 : 8107;
                    postPin(tag, pin, what);
                    break;
                }
                case 8102:    // 对话框取消
                    reply("3000", "\u7528\u6237\u53d6\u6d88");
                    break;
                case 8106:    // 指纹签名PIN码校验通过
                    // msg.obj is the plain PIN that postPin put back into the message, not the
                    // encrypted form sent to the server.
                    String pin = String.valueOf(msg.obj);
                    savePinFingerprint(pin);
                    reply("0", "\u64cd\u4f5c\u6210\u529f");
                    break;
                case 8107:    // 免密PIN码校验通过
                    savePinTimed(String.valueOf(msg.obj), keepDays);
                    reply("0", "\u64cd\u4f5c\u6210\u529f");
                    break;
                case 8108: {    // 服务端校验失败
                    // The server's status and message are passed on unchanged, and the NetBean
                    // data is not sent.
                    NetBean netBean = (NetBean) msg.obj;
                    reply(netBean.getStatus(), netBean.getMessage());
                    break;
                }
                case 8109:
                    replyNet((NetBean) msg.obj);
                    break;
            }
        }
    }
    
    /**
     * Shared target for postPin results, set by showKeepPinDialog and toggleFingerSign before they
     * open a dialog; only one pending check is tracked at a time.
     */
    private static PinHandler pinHandler;
    
    /**
     * 请求服务端请求PIN码调用
     *
     * @param tag     标识
     * @param pin     PIN码
     * @param what    POST成功后，Handler请求码
     */
    private static void postPin(String tag, String pin, int what) {
        // Only the encrypted PIN goes to the server. When netBean.check() passes, the callback
        // posts the plain pin with the given code; otherwise it posts the whole NetBean as 8108.
        // pinHandler is read when the reply arrives, so the handler current at that moment
        // receives it.
        String url = ServerConfig.getInstance().getPinCheckUrl();
        Map<String, String> params = new HashMap<>();
        params.put("pin", encryptPin(pin));
        NetManage.post(url, params, new INet() {
            @Override
            public void callback(NetBean netBean) {
                Message message = pinHandler.obtainMessage();
                if (netBean.check()) {
                    message.what = what;
                    message.obj = pin;
                } else {
                    //将原消息对象传递给获取方。
                    message.what = 8108;
                    message.obj = netBean;
                }
                pinHandler.sendMessage(message);
            }
        });
    }
    
    /**
     * 保存指纹签名PIN码
     *
     * @param pin PIN码
     */
    private static void savePinFingerprint(String pin) {
        //deal Pin 安全控制 .
        pin = identity(pin);
        // PrefStore.put encrypts String values before writing them.
        PrefStore.put("pinForFingerprint", pin);
    }
    
    /**
     * 保存PIN码
     *
     * @param pin PIN码
     * @param keepDay 保存天数
     */
    private static void savePinTimed(String pin, int keepDay) {
        //deal Pin 安全控制 .
        pin = identity(pin);
        long curTime = new Date().getTime();
        // The L suffixes make the product long. Example: keepDay 7 gives 7*24*60*60*1000 =
        // 604800000 ms, which is added to the current time to get the expiry instant.
        long interval = keepDay * 24L * 60L * 60L * 1000L;
        long keepTime = curTime + interval;
        Log.i("keepPin", "keepDay=" + keepDay + "\tkeep=" + interval + "\tkeepTime=" + keepTime);
        PrefStore.put("pinForWithout", pin);
        //将过期时间保存入SharedPreferences
        PrefStore.put("pinForWithoutDays", keepTime);
    }
    
    /**
     * 判断PIN码是否过期
     */
    private static boolean isKeepPinValid() {
        try {
            //取免密数据防止失败 SharedPreferences的key
            long keepTime = PrefStore.getLong("pinForWithoutDays");
            Date curTime = new Date();
            // Example: an expiry 1000 ms ahead gives intervalMilli 1000, so the PIN is valid. A
            // missing expiry entry reads as -1 from getLong, which gives a negative interval, so
            // the PIN counts as expired and is removed.
            long intervalMilli = keepTime - curTime.getTime();        //如果间隔大于0，代表未过期
            Log.i("keepPin", "pinValid "
                    + "\tcurTime=" + curTime
                    + "\tkeepTime=" + keepTime
                    + "\tintervalMilli=" + intervalMilli);
            if (intervalMilli > 0) {
                return true;
            }
        } catch (Exception e) {
            // A read failure returns false and leaves both stored entries in place.
            Logs.e("pinValid", e);
            return false;
        }
        //过期，清除PIN码和过期时间
        PrefStore.remove("pinForWithoutDays");
        PrefStore.remove("pinForWithout");
        return false;
    }
    
    static void verify(Context context, final Handler handler) {
        // Order of preference: a valid timed PIN needs no user action, and a fingerprint PIN needs
        // a fingerprint match. Otherwise the PIN dialog is shown with the caller's handler, so the
        // dialog reports to the caller directly.
        if (hasValidTimedPin()) {
            //兼容原版本接口，定时免密码
            String pin = getTimedPin();
            sendPinMessage(handler, pin);
        } else if (PinManager.hasFingerprintPin()) {
            FingerprintUtil.authenticate(context, new IFingerprint() {
                @Override
                public void success() {
                    String pin = getFingerprintPin();
                    sendPinMessage(handler, pin);
                }
                
                @Override
                public void cancel() {
                    Log.w("finger", "cancel");
                    // 用户取消指纹验证
                    sendMessageWhat(handler, 8103);
                }
                
                @Override
                public void failure(int errMsgId, String s) {
                    Log.w("finger", "failure errMsgId= " + errMsgId + "\t reason = " + s);
                    switch (errMsgId) {
                        // 7 falls back to the PIN dialog; -1, a finger not matched, sends
                        // nothing, as the system prompt stays open; other codes end the check as
                        // a cancel (8103).
                        case 10:
                        case 5:
                        default:
                            sendMessageWhat(handler, 8103);
                            break;
                        case 7:
                            showPinDialog(context, handler);
                            break;
                        case -1:
                            break;
                    }
                }
                
                @Override
                public void disable() {
                    Log.w("finger", "disable");
                    // When fingerprint use is unavailable, the check falls back to the PIN dialog,
                    // as failure code 7 does.
                    showPinDialog(context, handler);
                }
            });
        } else {
            showPinDialog(context, handler);
        }
    }

    /**
     * 输入PIN码并保存免密 keepDays 天
     */
    static void startPinSign(Context context, String clientId, int keepDays, YWXListener ywxListener) {
        // clientId is passed on as the tag of the PinHandlers.
        showKeepPinDialog(context, clientId, keepDays, ywxListener);
    }
}
