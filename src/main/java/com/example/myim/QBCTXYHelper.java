/*
 * Wraps login, logout, incoming one-to-one message forwarding and the start of calls and rooms in
 * one lazily created singleton. Callers run init first to store a context, then doLogin, because
 * login, permission prompts and calling instances all read that stored context. The login success
 * callback goes through doLoginCall to set isLogin, and every sendCall variant checks that flag
 * before requesting permissions and starting a video, audio or group call or creating a room.
 * Login, kick-off and incoming messages reach one registered ThridCallBackInterface as an
 * operation name plus two strings, while login and connect failures post IMEvent.UpdateloginWyy on
 * the default EventBus.
 */
package com.example.myim;

import android.Manifest;
import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.liteav.trtccalling.TUICalling;
import com.tencent.liteav.trtccalling.TUICallingImpl;
import com.tencent.liteav.trtccalling.model.TRTCCalling;
import com.tencent.liteav.trtccalling.ui.base.Status;
import com.tencent.liteav.tuiroom.TUIRoom;
import com.tencent.liteav.tuiroom.model.TUIRoomCoreDef;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuicore.interfaces.TUILoginListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import rx.Subscriber;

public class QBCTXYHelper {
    /**
     * Created on the first getInstance call and then returned to every caller.
     */
    private static QBCTXYHelper mTXYHelper;
    /**
     * App id passed to TUILogin.login.
     */
    private static int sdkAppID = 1400716036;
    /**
     * Null until init or setContext runs; doLogin, the permission requests, the calling instances
     * and the busy-toast resource lookup all read it.
     */
    private Context context;
    /**
     * Copied from doLogin's arguments and read back in the login success callback.
     */
    public String account = "";
    public String pwd = "";
    /**
     * Set only through doLoginCall after a successful login and cleared only by doLoginout; each
     * sendCall variant refuses to start while it is false.
     */
    public boolean isLogin = false;
    private static String TAG = "QBCTXYHelper";
    /**
     * May be null; every call site checks it before invoking.
     */
    public  ThridCallBackInterface mThridCallBackInterface;
    /**
     * Holds the last curdialoguleId given to sendCall or sendCall_yuyin; the group and room
     * variants leave it unchanged.
     */
    public String dialoguleId="";


    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setmThridCallBackInterface(ThridCallBackInterface curThridCallBackInterface) {
        this.mThridCallBackInterface = curThridCallBackInterface;
    }

    public static QBCTXYHelper getInstance() {
        if (mTXYHelper == null) {
            mTXYHelper = new QBCTXYHelper();
        }
        return mTXYHelper;
    }

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private QBCTXYHelper() {
    }

    /**
     * Must run before doLogin and before any sendCall variant, because they use the context stored
     * here.
     */
    public void init(Context context) {
        // Stores on the singleton, which is the same object as this when the method is reached
        // through getInstance.
        getInstance().setContext(context);
        V2TIMSDKConfig config = new V2TIMSDKConfig();
        config.setLogLevel(V2TIMSDKConfig.V2TIM_LOG_DEBUG);

    }

    /**
     * Clears isLogin before the SDK logout, so calls are refused from then on even if logout
     * throws; any exception is swallowed.
     */
    public void doLoginout() {
        try {
            isLogin = false;
            // A null callback means the logout outcome is not reported.
            TUILogin.logout(null);
        } catch (Exception e) {
        }
    }

    /**
     * Each call registers a new connection listener, logs in, and creates the shared message
     * listener only if none exists yet.
     */
    public void doLogin(String lodaccount, String lodToken) {
        account = lodaccount;
        pwd = lodToken;
        // Connect failure posts an empty UpdateloginWyy event, kick-off is reported as "outLogin",
        // and the other states are only logged; isLogin is not changed here.
        TUILogin.addLoginListener(new TUILoginListener() {
            @Override
            public void onConnecting() {
                super.onConnecting();
                Log.e(TAG, "onConnecting: ");
            }

            @Override
            public void onConnectSuccess() {
                super.onConnectSuccess();
                Log.e(TAG, "onConnectSuccess: ");
            }

            @Override
            public void onConnectFailed(int errorCode, String errorMsg) {
                super.onConnectFailed(errorCode, errorMsg);
                EventBus.getDefault().post(new IMEvent.UpdateloginWyy("", ""));
                Log.e(TAG, "onConnectFailed: ");
            }

            @Override
            public void onKickedOffline() {
                super.onKickedOffline();
                Log.e(TAG, "onKickedOffline: ");
                // The callback gets ("outLogin", "0", "").
                if (mThridCallBackInterface!=null) {
                    mThridCallBackInterface.zjjkThridCallBackInterface("outLogin","0","");
                }
            }

            @Override
            public void onUserSigExpired() {
                super.onUserSigExpired();
                Log.e(TAG, "onUserSigExpired: ");
            }
        });
        // Uses the stored context, so init must have run; the result arrives asynchronously in the
        // callback below.
        TUILogin.login(context,
                sdkAppID,
                lodaccount,
                lodToken,
                new TUICallback() {
                    @Override
                    public void onSuccess() {
                        Log.e(TAG, "登录onSuccess: "+account );
                        // Sets isLogin before listeners are told "Login", so a call started from
                        // that callback passes the login check.
                        doLoginCall(account, pwd);
                        if (mThridCallBackInterface!=null) {
                            mThridCallBackInterface.zjjkThridCallBackInterface("Login","0","");
                        }
                    }
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        Log.d(TAG, "errorCode: " + errorCode + " errorMsg:" + errorMsg);
                        // Posts the same empty event as a connect failure, so subscribers cannot
                        // tell the two apart.
                        EventBus.getDefault().post(new IMEvent.UpdateloginWyy("", ""));
                    }
                }
        );
        // The field stays non-null after this, so later doLogin calls skip creating and
        // registering another listener.
        if (v2TIMSimpleMsgListener == null) {
            v2TIMSimpleMsgListener = new V2TIMSimpleMsgListener() {
                @Override
                public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
                    super.onRecvC2CTextMessage(msgID, sender, text);
                    String curmsgid="";
                    try {
                        JSONObject mJSONObject=new JSONObject(text);
                        if (mJSONObject.has("msg")) {
                             curmsgid = mJSONObject.getString("msg");
                            if (mThridCallBackInterface!=null) {
                                mThridCallBackInterface.zjjkThridCallBackInterface("onRecvC2CTextMessage",text,curmsgid);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A parse failure happens before curmsgid is assigned, so the callback
                        // then gets two empty strings.
                        if (mThridCallBackInterface!=null) {
                            mThridCallBackInterface.zjjkThridCallBackInterface("onRecvC2CTextMessage",curmsgid,curmsgid);
                        }
                    }
                }

                @Override
                public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
                    super.onRecvC2CCustomMessage(msgID, sender, customData);
                    Log.e(TAG, "onRecvC2CCustomMessage2: "+new String(customData));
                    String curmsgid="";
                    try {
                        // only forward payloads that parse as JSON
                        new JSONObject(new String(customData));
                        if (mThridCallBackInterface!=null) {
                            mThridCallBackInterface.zjjkThridCallBackInterface("onRecvC2CTextMessage",new String(customData),curmsgid);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (mThridCallBackInterface!=null) {
                            // Non-JSON payloads are reported as two empty strings rather than
                            // their content.
                            mThridCallBackInterface.zjjkThridCallBackInterface("onRecvC2CTextMessage",curmsgid,curmsgid);
                        }
                    }
                }
            };
            V2TIMManager.getInstance().addSimpleMsgListener(v2TIMSimpleMsgListener);
        }
    }


    /**
     * Only flips isLogin; its arguments are not read.
     */
    public void doLoginCall(String lodaccount, String lodToken) {
        isLogin = true;
    }

    /**
     * Starts a one-to-one video call to the user id in content; visitId is not read.
     */
    public void sendCall(String content,String visitId,String curdialoguleId) {
        // Cleared on the shared calling instance before the guards, so it is reset even when the
        // call is then refused.
        TRTCCalling.sharedInstance(context).haspeople=false;
        // When not logged in, an empty UpdateloginWyy event is posted and a toast reports that the
        // third-party audio/video service failed to register.
        if (!isLogin) {
            EventBus.getDefault().post(new IMEvent.UpdateloginWyy("", ""));
            ToastUtils.showShort("第三方音视频服务注册失败");
            return;
        }
        // A showing float window means a call is already active, so a second one is refused with
        // the calling library's busy text.
        if (Status.mIsShowFloatWindow) {
            ToastUtils.showShort(context.getString(com.tencent.liteav.trtccalling.R.string.trtccalling_is_calling));
            return;
        }
        dialoguleId=curdialoguleId;
        // RxPermissions emits true only when every requested permission is granted; the call
        // starts only then.
        RxPermissions.getInstance(context).request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE).
                subscribe(new Subscriber<Boolean>() {
                    // Completion and errors are ignored; only the onNext result acts.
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
                        } else {
                            TUICalling callingImpl=TUICallingImpl.sharedInstance(context);
                            // content is taken as one user id, so this array always has exactly
                            // one element.
                            String[] strings = {content};
                            callingImpl.call(strings, TUICalling.Type.VIDEO);
                        }
                    }
                });
    }
    /**
     * Same flow as sendCall but starts an audio call; the toast and event run in the other order
     * when not logged in.
     */
    public void sendCall_yuyin(String content,String visitId,String curdialoguleId) {
        TRTCCalling.sharedInstance(context).haspeople=false;
        if (!isLogin) {
            ToastUtils.showShort("第三方音视频服务注册失败");
            EventBus.getDefault().post(new IMEvent.UpdateloginWyy("", ""));
            return;
        }
        if (Status.mIsShowFloatWindow) {
            ToastUtils.showShort(context.getString(com.tencent.liteav.trtccalling.R.string.trtccalling_is_calling));
            return;
        }
        dialoguleId=curdialoguleId;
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
                        } else {
                            TUICalling callingImpl=TUICallingImpl.sharedInstance(context);
                            String[] strings = {content};
                            callingImpl.call(strings, TUICalling.Type.AUDIO);
                        }
                    }
                });
    }

    /**
     * Starts a video call to every id in contents. Unlike sendCall, it neither resets haspeople
     * nor checks for an active call window, and it leaves dialoguleId unchanged.
     */
    public void sendCall_qun(List<String> contents, String visitId) {
        if (!isLogin) {
            ToastUtils.showShort("第三方音视频服务注册失败");
            EventBus.getDefault().post(new IMEvent.UpdateloginWyy("", ""));
            return;
        }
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
                        } else {
                            TUICalling callingImpl=TUICallingImpl.sharedInstance(context);
                            // contents is read only when the permission result arrives, so changes
                            // made to the list before then are included; an empty list gives an
                            // empty array.
                            String[] strings = new String[contents.size()];
                            for (int i = 0; i < contents.size(); i++) {
                                strings[i] = contents.get(i);
                                Log.e(TAG, "发起1对1视频通话: userId为" + strings[i]);
                            }
                            callingImpl.call(strings, TUICalling.Type.VIDEO);
                        }
                    }
                });

    }

    /**
     * The permission prompt uses the stored context, but the room is created with mContext. content
     * is the room number, as digits.
     */
    public void sendCall_huiyi(Context mContext,String content) {
        // Same login guard as the other call methods.
        if (!isLogin) {
            ToastUtils.showShort("第三方音视频服务注册失败");
            EventBus.getDefault().post(new IMEvent.UpdateloginWyy("", ""));
            return;
        }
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
                        } else {
                            TUIRoom mTUIRoom=TUIRoom.sharedInstance(mContext);
                            // content must parse as an int, so "1234" creates room 1234;
                            // non-numeric text makes Integer.parseInt throw NumberFormatException.
                            mTUIRoom.createRoom(Integer.parseInt(content), TUIRoomCoreDef.SpeechMode.FREE_SPEECH,true,true);
                        }
                    }
                });

    }
    /**
     * Public and shared; null until the first doLogin creates and registers it.
     */
    public V2TIMSimpleMsgListener v2TIMSimpleMsgListener = null;
    /**
     * The operation names passed in this class are "Login", "outLogin" and "onRecvC2CTextMessage".
     */
    public interface ThridCallBackInterface{
        void zjjkThridCallBackInterface(String operationName, String operationId, String options);
    }
}
