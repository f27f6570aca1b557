/*
 * Wires the IM layer into the app and reacts to its events, with every method static and reading
 * user data through the shared mContext. initimsdk starts the IM singleton with stored user ids
 * and tokens. On success it can clear the local IM database once, then calls loginWyy and
 * getallMSG. It also registers a callback that dispatches helper events by type string. Incoming
 * text messages are parsed, may trigger getallMSG and menu updates, and may raise a system
 * notification. getallMSG chains three IM requests and posts EventBus events, so screens refresh
 * whether each step succeeds or fails.
 */
package com.ak.zjjk.zjjkqbc;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.ak.commonlibrary.rxandroid.EventCommonBiz;
import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.utils.SPUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.commonlibrary.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCLoginInfoBean;
import com.ak.zjjk.zjjkqbc.activity.login.QBCLoginStates;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfo_PingtaiBean;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCApplicationHelper;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.myim.IMEvent;
import com.example.myim.ImSingleBean;
import com.example.myim.QBCImSingleBean;
import com.example.myim.QBCTXYHelper;
import com.example.myim.http.httpBean.GetDeviceBean;
import com.tencent.liteav.trtccalling.TUICallingImpl;
import com.tencent.qcloud.tim.tuiofflinepush.utils.BrandUtil;

import org.greenrobot.eventbus.EventBus;

public class QBCThridInitBean {


    /**
     * Every static method reads user and login beans through this context, so it must be assigned
     * before initimsdk, getallMSG or loginWyy run.
     */
    public static Context mContext;

    /**
     * Created eagerly. The instance holds no state of its own, since every method here is static.
     */
    private static QBCThridInitBean single = new QBCThridInitBean();
    private QBCThridInitBean() {
    }
    public static QBCThridInitBean getInstance() {
        return single;
    }


    public static void initimsdk() {

        String url=QBCBeanUtil.getString(QBCUserInfoBean.getQBCUserInfoBean(mContext).getToken());
        // Passes, in order: the user uid, the platform uid, the login token, the user-info token,
        // the build type, "6", and the microservices base URL. Follow-up work runs only in the
        // success callback.
        QBCImSingleBean.getInstance().init(mContext,QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid() , QBCUserInfo_PingtaiBean.getQBCUserInfo_PingtaiBean(mContext).getUid(), QBCLoginInfoBean.getQBCLoginInfoBean(mContext).getToken(),url, QBCAppConfig.appBuildType, "6", QBCAppConfig.ApiUrls.microservicesUrl(), new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String params) {
                try {
                    if(QBCAppConfig.is_shengertong_zuhu){
                        // The "ClearData" preference defaults to "1". On a fresh install the first
                        // successful init sees "1", clears the IM database and stores "2". Later
                        // inits read "2" and skip the clear.
                        String huancun= (String) SPUtils.get(mContext,"ClearData","ClearData","1");
                        Log.e("huancunhuancun: ",huancun );
                        if(huancun.equals("1")){
                            QBCImSingleBean.getInstance().cleardb(mContext);
                            SPUtils.put(mContext,"ClearData","ClearData","2");
                        }
                    }
                    // Login is started before the message refresh. Both calls sit in one try, so
                    // an exception thrown by loginWyy skips getallMSG.
                    QBCThridInitBean.loginWyy();
                    QBCThridInitBean.getallMSG();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void fail(String params) {

            }
        });


        // Types not matched below, including onRecvC2CCustomMessage, cause no action.
        QBCTXYHelper.getInstance().setmThridCallBackInterface(new QBCTXYHelper.ThridCallBackInterface() {
            @Override
            public void zjjkThridCallBackInterface(String type, String params, String msgId) {
                if(type.equals("Login")){
                    // After IM login, enables the call float window and pushes the stored avatar
                    // and real name to the calling component.
                    TUICallingImpl.sharedInstance(mContext).enableFloatWindow(true);
                    TUICallingImpl.sharedInstance(mContext).setUserAvatar(QBCUserInfoBean.getQBCUserInfoBean(mContext).getAvatar(),null);
                    TUICallingImpl.sharedInstance(mContext).setUserNickname(QBCUserInfoBean.getQBCUserInfoBean(mContext).getRealName(),null);
                }else if(type.equals("onRecvC2CTextMessage")){

                    try {
                        // Empty defaults keep the equals checks below false instead of failing on
                        // null when a key is missing.
                        String sendPlatform="";
                        String sendUid="";
                        String command="";
                        String msg="";
                        boolean isSystemSend=false;
                        // sender and msg arrive as nested JSON strings and are parsed a second
                        // time. Any parse error lands in the catch below, and nothing more runs
                        // for that message, including the notification.
                        JSONObject mJSONObject = JSON.parseObject(params);
                        if (mJSONObject.containsKey("sender")) {
                            JSONObject mJSONObject_sender = JSON.parseObject(mJSONObject.getString("sender"));
                            if( mJSONObject_sender.containsKey("sendPlatform")){
                                sendPlatform=mJSONObject_sender.getString("sendPlatform");
                            }
                            if( mJSONObject_sender.containsKey("sendUid")){
                                sendUid=mJSONObject_sender.getString("sendUid");
                            }
                            if( mJSONObject_sender.containsKey("isSystemSend")){
                                isSystemSend=mJSONObject_sender.getBoolean("isSystemSend");
                            }
                            // Both spellings of the key are read. If both are present, the
                            // capitalised one is read last and wins.
                            if( mJSONObject_sender.containsKey("IsSystemSend")){
                                isSystemSend=mJSONObject_sender.getBoolean("IsSystemSend");
                            }

                        }
                        if (mJSONObject.containsKey("msg")) {
                            JSONObject mJSONObject_msg  = JSON.parseObject(mJSONObject.getString("msg"));
                            if( mJSONObject_msg.containsKey("command")){
                                command=mJSONObject_msg.getString("command");
                            }
                            if( mJSONObject_msg.containsKey("msg")){
                                msg=mJSONObject_msg.getString("msg");
                            }
                        }
                        // Skips the IM refresh only for a message this user sent from platform
                        // "AN" that is not system-sent. Example: "AN" with the own uid and
                        // isSystemSend false gives no refresh. The same message with isSystemSend
                        // true does refresh, and any other platform or uid refreshes.
                        if(!(sendPlatform.equals("AN")&&sendUid.equals(QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid()))||isSystemSend){
                            if(command.equals("IM")){
                                QBCThridInitBean.getallMSG();
                            }
                        }
                        // PUSH commands refresh regardless of sender and also ask the menu to
                        // update.
                        if(command.equals("PUSH")){
                            QBCThridInitBean.getallMSG();

                            EventBus.getDefault().post(new QBCEvent.UpdateMenu(""));
                        }
                        // Reached for every parsed text message whatever its command.
                        // setShowNotificationView decides whether anything is shown.
                        setShowNotificationView(mContext,"您收到了一条新消息");
                    }catch (Exception e){

                    }

                }else if(type.equals("onRecvC2CCustomMessage")){

                }else if(type.equals("outLogin")){
                    // Server-side logout: a toast, then a ForceLogoutEvent that subscribers
                    // handle.
                    ToastCenterUtils.toastCentershow("登录信息已过期，请重新登录");
                    EventBus.getDefault().post(new EventCommonBiz.ForceLogoutEvent());
                }
            }
        });

    }






    private static void setShowNotificationView(Context mcontext, String customContent) {



        // A notification appears only while the app is in the background and
        // BrandUtil.isBrandHuawei() returns false.
        if(!QBCApplicationHelper.isAppOnForeground_new(mcontext)&&!BrandUtil.isBrandHuawei()){

            /**
             * vibrate表示震动的节奏，从0开始，每两个数字表示不震动时间和震动时间，单位为毫秒（ms），
             * 这里的意思是不停顿直接震动800ms，停500ms，再震动800ms
             */
            long[] vibrate = {0, 800, 500, 800};

            String appName = mcontext.getString(R.string.app_name);

            String content = customContent;
            PendingIntent pendingIntent = setPendingIntent(mcontext,content);
            NotificationManager mNotificationManager = (NotificationManager)mcontext.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder builder;
            // The same channel id names the channel created on Android O and later and the builder
            // that posts into it.
            String order_id="order_id";
            //Android O 开始必须使用通知渠道
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The user-visible name of the channel.
                CharSequence name = "应用通知";
                int importance = NotificationManager.IMPORTANCE_HIGH;

                NotificationChannel mChannel = new NotificationChannel(order_id, name,importance);
                //下面这一些属性只有在第一次创建渠道时才有效果,后续修改android端不会生效,除非删除应用重装
                mNotificationManager.createNotificationChannel(mChannel);
                builder = new NotificationCompat.Builder(mcontext, order_id);

            } else {//低版本使用
                // Below Android O the platform ignores the channel id, so any string works here.
                builder = new NotificationCompat.Builder(mcontext, "default");
            }
            builder.setContentText(content)//通知栏内容
                    //设置状态栏的通知小图标
                    .setSmallIcon(R.mipmap.ic_launcher_round)
                    //设置通知方式
                    .setDefaults(Notification.DEFAULT_ALL)
                    //设置震动
                    .setVibrate(vibrate)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setOngoing(false) //true 为一直存在 false为滑动时消失
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setLights(4687359, 3000, 3000);
            Notification notification = builder.build();
            // A fixed id of 2 means each new notification replaces the previous one instead of
            // stacking.
            mNotificationManager.notify(2, notification);
        }
    }


    /**
     * 创建Pending Intent
     *
     * @param context
     * @param msg
     */
    private static PendingIntent setPendingIntent(Context context, String msg) {

        // A tap reopens an activity of the same class as the one QBCApplicationHelper reports on
        // top. CLEAR_TOP with SINGLE_TOP brings an existing instance forward and delivers the
        // intent to it, instead of starting a new copy.
        Intent intent = new Intent(context, QBCApplicationHelper.getInstance().currentActivity().getClass());
        intent.putExtra("notification",msg);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites its
        // "notification" extra with the latest msg.
        return PendingIntent.getActivity(context, 0,intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }


    /**
     * Requests unread messages for the stored uid; neither callback acts on the reply.
     */
    public static void getimMSG() {
        QBCImSingleBean.getInstance().getUnReadMsgByUserIndexId(QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid(), new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String params) {

            }

            @Override
            public void fail(String params) {

            }
        });
    }

    public static void getxgMSG() {
        QBCImSingleBean.getInstance().MSGgetBoxList(QBCAppConfig.identType, new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String params) {
                // The offset from getMSGmaxoffset() is read only after MSGgetBoxList has
                // succeeded.
                QBCImSingleBean.getInstance().MSGpullPushList(QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid(), QBCAppConfig.identType, QBCImSingleBean.getInstance().getMSGmaxoffset().getOffset(), "99", new ImSingleBean.ImDataCallbackInterface() {
                    @Override
                    public void success(String params) {
                    }

                    @Override
                    public void fail(String params) {
                    }
                });
            }

            @Override
            public void fail(String params) {
            }
        });

    }

    /**
     * Chains three IM requests: unread messages, then the box list, then a push list pulled from
     * the max offset. Every branch that ends the chain posts UpdateMsg, so listeners refresh even
     * when a step fails.
     */
    public static void getallMSG() {
        QBCImSingleBean.getInstance().getUnReadMsgByUserIndexId(QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid(), new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String params) {

                // Only a successful unread fetch posts UpdateXiezuoMsg, carrying the raw reply
                // string.
                EventBus.getDefault().post(new QBCEvent.UpdateXiezuoMsg(params));

                QBCImSingleBean.getInstance().MSGgetBoxList(QBCAppConfig.identType, new ImSingleBean.ImDataCallbackInterface() {
                    @Override
                    public void success(String params) {
                        // As in getxgMSG, the max offset is read only after the box list succeeds.
                        QBCImSingleBean.getInstance().MSGpullPushList(QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid(), QBCAppConfig.identType, QBCImSingleBean.getInstance().getMSGmaxoffset().getOffset(), "99", new ImSingleBean.ImDataCallbackInterface() {
                            @Override
                            public void success(String params) {
                                EventBus.getDefault().post(new QBCEvent.UpdateMsg(""));
                            }

                            @Override
                            public void fail(String params) {
                                EventBus.getDefault().post(new QBCEvent.UpdateMsg(""));
                            }
                        });
                    }

                    @Override
                    public void fail(String params) {
                        EventBus.getDefault().post(new QBCEvent.UpdateMsg(""));
                    }
                });
            }
            // An unread failure skips UpdateXiezuoMsg but still runs the same box-list and
            // push-list chain.
            @Override
            public void fail(String params) {
                QBCImSingleBean.getInstance().MSGgetBoxList(QBCAppConfig.identType, new ImSingleBean.ImDataCallbackInterface() {
                    @Override
                    public void success(String params) {
                        QBCImSingleBean.getInstance().MSGpullPushList(QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid(), QBCAppConfig.identType, QBCImSingleBean.getInstance().getMSGmaxoffset().getOffset(), "99", new ImSingleBean.ImDataCallbackInterface() {
                            @Override
                            public void success(String params) {
                                EventBus.getDefault().post(new QBCEvent.UpdateMsg(""));
                            }

                            @Override
                            public void fail(String params) {
                                EventBus.getDefault().post(new QBCEvent.UpdateMsg(""));
                            }
                        });
                    }

                    @Override
                    public void fail(String params) {
                        EventBus.getDefault().post(new QBCEvent.UpdateMsg(""));
                    }
                });
            }
        });

    }






    public static void loginWyy(){

        // Does nothing unless QBCLoginStates reports a logged-in user.
        if(QBCLoginStates.haslogin(mContext)) {
            QBCImSingleBean.getInstance().getDeviceId(new ImSingleBean.ImDataCallbackInterface() {
                @Override
                public void success(String params) {

                    try {
                        GetDeviceBean mGetDeviceBean = GsonUtils.getGson().fromJson(params, GetDeviceBean.class);
                        String pwd = "";
                        String accid=mGetDeviceBean.getDeviceId();
                        // meta is itself a JSON string. A null or malformed value throws into the
                        // catch below.
                        JSONObject mjson = JSON.parseObject(mGetDeviceBean.getMeta());
                        if(mjson.containsKey("accid")){
                            accid=mjson.getString("accid");
                        }
                        accid=mGetDeviceBean.getDeviceId();
                        // If meta carries both userSig and token, token is read last and becomes
                        // the password.
                        if(mjson.containsKey("userSig")){
                            pwd=mjson.getString("userSig");
                        }
                        if(mjson.containsKey("token")){
                            pwd=mjson.getString("token");
                        }
                        // Starts the IM login with the resolved account id and password.
                        QBCTXYHelper.getInstance().doLogin(accid,pwd);
                    }catch (Exception e){
                        e.printStackTrace();
                        // A parse failure posts the same empty UpdateloginWyy event as the fail
                        // path, so listeners hear about both kinds of failure alike.
                        EventBus.getDefault().post(new IMEvent.UpdateloginWyy("", ""));
                    }
                }

                @Override
                public void fail(String params) {
                    EventBus.getDefault().post(new IMEvent.UpdateloginWyy("", ""));
                }
            });
        }
    }

}
