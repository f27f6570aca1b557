/*
 * Wraps the IM SDK directly in a lazily created singleton: init stores the context and initializes
 * the SDK, whose listener reports kick-off as "outLogin". doLogin logs in with the stored account
 * and token, reports "Login" on success, and registers one shared message listener. That listener
 * reads the "msg" and "source" fields of JSON message bodies and forwards matches, or any
 * unparsable body, to one ThridCallBackInterface. Unlike QBCTXYHelper it keeps no login flag and
 * posts no EventBus events.
 */
package com.example.myim;

import android.Manifest;
import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;

import org.json.JSONObject;

import rx.Subscriber;

public class TXYHelper {
    private static TXYHelper mTXYHelper;
    /**
     * Null until init or setContext runs; sendCall's permission request reads it.
     */
    private Context context;
    /**
     * App id passed to initSDK.
     */
    private static int sdkAppID = 1400716036;
    private static String TAG = "TXYHelper";
    public  ThridCallBackInterface mThridCallBackInterface;


    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setmThridCallBackInterface(ThridCallBackInterface curThridCallBackInterface) {
        this.mThridCallBackInterface = curThridCallBackInterface;
    }

    public static TXYHelper getInstance() {
        if (mTXYHelper == null) {
            mTXYHelper = new TXYHelper();
        }
        return mTXYHelper;
    }

    private TXYHelper() {
    }

    /**
     * Must run before doLogin, since the SDK login depends on initSDK having been called with this
     * id.
     */
    public void init(Context context) {
        getInstance().setContext(context);
        V2TIMSDKConfig config = new V2TIMSDKConfig();
        config.setLogLevel(V2TIMSDKConfig.V2TIM_LOG_DEBUG);

        // Connection states are only logged; kick-off alone reaches the callback, as ("outLogin",
        // "0", "").
        V2TIMManager.getInstance().initSDK(context, sdkAppID, config, new V2TIMSDKListener() {
            @Override
            public void onConnecting() {
                Log.e(TAG, "onConnecting: 初始化");
            }

            @Override
            public void onConnectSuccess() {
                Log.e(TAG, "onConnectSuccess: 初始化");
            }

            @Override
            public void onConnectFailed(int code, String error) {
                Log.e(TAG, "onConnectFailed: 初始化");
            }

            @Override
            public void onKickedOffline() {
                super.onKickedOffline();
                Log.e(TAG, "onKickedOffline: ");
                if (mThridCallBackInterface!=null) {
                    mThridCallBackInterface.zjjkThridCallBackInterface("outLogin","0","");
                }
            }
        });

    }

    /**
     * The logout result is ignored, and an exception thrown while starting it is only logged.
     */
    public void doLoginout() {
        try {
            V2TIMManager.getInstance().logout(new V2TIMCallback() {
                @Override
                public void onSuccess() {
                }
                @Override
                public void onError(int code, String desc) {
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "doLoginout: ");
        }
    }

    /**
     * Copied from doLogin's arguments and passed to the SDK login.
     */
    public String account = "";
    public String pwd = "";

    public void doLogin(String lodaccount, String lodToken) {
        account = lodaccount;
        pwd = lodToken;
        // A login failure is only logged; nothing is posted or reported to the callback.
        V2TIMManager.getInstance().login(account, pwd, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                Log.e(TAG, "登录onSuccess: ");
                doLoginCall(account, pwd);
                if (mThridCallBackInterface!=null) {
                    mThridCallBackInterface.zjjkThridCallBackInterface("Login","0","");
                }
            }
            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "code" + code + desc);
            }
        });
        // Created and registered only once; later doLogin calls reuse the existing listener.
        if (v2TIMSimpleMsgListener == null) {
            v2TIMSimpleMsgListener = new V2TIMSimpleMsgListener() {
                @Override
                public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
                    super.onRecvC2CTextMessage(msgID, sender, text);
                    try {
                        JSONObject mJSONObject=new JSONObject(text);
                        if (mJSONObject.has("msg")) {
                            String curmsgid = mJSONObject.getString("msg");
                            if (mThridCallBackInterface!=null) {
                                mThridCallBackInterface.zjjkThridCallBackInterface("onRecvC2CTextMessage",curmsgid,curmsgid);
                            }
                        }
                        if (mJSONObject.has("source")) {
                            String source = mJSONObject.getString("source");
                            // Only this exact source value forwards the whole message; any other
                            // value is dropped.
                            if (source.equals("xmzjjk")) {
                                if (mThridCallBackInterface!=null) {
                                    mThridCallBackInterface.zjjkThridCallBackInterface("onRecvC2CCustomMessage",text,text);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Text that is not JSON is forwarded whole as a custom message.
                        if (mThridCallBackInterface!=null) {
                            mThridCallBackInterface.zjjkThridCallBackInterface("onRecvC2CCustomMessage",text,text);
                        }
                    }
                }
                @Override
                public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
                    super.onRecvC2CCustomMessage(msgID, sender, customData);
                    Log.e(TAG, "onRecvC2CCustomMessage2: "+new String(customData));
                    try {
                        JSONObject mJSONObject=new JSONObject(new String(customData));
                        if (mJSONObject.has("msg")) {
                            String curmsgid = mJSONObject.getString("msg");
                            if (mThridCallBackInterface!=null) {
                                mThridCallBackInterface.zjjkThridCallBackInterface("onRecvC2CTextMessage",curmsgid,curmsgid);
                            }
                        }
                        if (mJSONObject.has("source")) {
                            String source = mJSONObject.getString("source");
                            if (source.equals("xmzjjk")) {
                                if (mThridCallBackInterface!=null) {
                                    mThridCallBackInterface.zjjkThridCallBackInterface("onRecvC2CCustomMessage",new String(customData),new String(customData));
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (mThridCallBackInterface!=null) {
                            mThridCallBackInterface.zjjkThridCallBackInterface("onRecvC2CCustomMessage",new String(customData),new String(customData));
                        }
                    }
                }

            };
            V2TIMManager.getInstance().addSimpleMsgListener(v2TIMSimpleMsgListener);
        }
    }

    public void sendMsg(String content) {

    }

    public void doLoginCall(String lodaccount, String lodToken) {
    }

    /**
     * Requests the four media and storage permissions and shows a toast when any of them is
     * refused.
     */
    public void sendCall(String content) {
        RxPermissions.getInstance(context).request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE).
                subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (!aBoolean) {
                            ToastUtils.showShort("获取权限失败");
                        }
                    }
                });
    }

    /**
     * Public and shared; null until the first doLogin.
     */
    public V2TIMSimpleMsgListener v2TIMSimpleMsgListener = null;

    /**
     * The operation names passed in this class are "Login", "outLogin", "onRecvC2CTextMessage" and
     * "onRecvC2CCustomMessage".
     */
    public interface ThridCallBackInterface{
        public void zjjkThridCallBackInterface(String operationName, String operationId, String options);
    }
}
