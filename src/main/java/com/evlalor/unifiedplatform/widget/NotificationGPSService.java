/*
 * Runs a started service that, when created, posts a high-priority notification which opens
 * HomeActivity. On Android 8.0 and later the service also moves itself to the foreground with that
 * same notification. The built notification is kept in a static field so other code can fetch it
 * through getGPSServiceNotification. Destroying the service cancels every notification of the app.
 * onBind returns null, so the service cannot be bound, and onStartCommand keeps the default return
 * value.
 */
package com.evlalor.unifiedplatform.widget;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;

import com.ak.zjjk.zjjkqbc.QBCApplication;
import com.evlalor.unifiedplatform.utils.LogUtil;
import com.evlalor.unifiedplatform.view.home.HomeActivity;
import com.pushsdk.R;

/**
 * 开启前台服务
 */
public class NotificationGPSService extends Service {
    private static final String TAG = "NotificationGPSService";

    private NotificationManager mNotificationManager;
    /**
     * Used as the notification channel id on Android 8.0 and later.
     */
    private String order_id = "1001";
    /**
     * Static so getGPSServiceNotification can read it without a service instance. It stays null
     * until onCreate has run once and keeps the last built notification after the service is
     * destroyed.
     */
    private static Notification mNotification;

    @Override
    public void onCreate() {
        super.onCreate();
        // Created before setShowNotificationView, which posts through it, and kept for onDestroy.
        mNotificationManager = (NotificationManager)QBCApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        LogUtil.e("NotificationGPSService 服务被创建了");
        setShowNotificationView();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancelAll removes every notification this app posted, not only the one with id 2.
        mNotificationManager.cancelAll();
        LogUtil.e("NotificationGPSService 服务销毁了");
    }

    /**
     * 设置后台通知显示
     */
    public void setShowNotificationView() {
        // Vibration pattern in milliseconds: wait 0, vibrate 800, pause 500, vibrate 800.
        long[] vibrate = {0, 800, 500, 800};
        String msgTitle = "" + getResources().getString(R.string.app_name);  //app名称
        String content = "后台服务";                                                                                //状态栏内容

        PendingIntent pendingIntent = setPendingIntent(QBCApplication.getContext());
        NotificationCompat.Builder builder;
        // From API 26 a notification must name an existing channel, so the channel is registered
        // before the builder uses its id. Older versions ignore the channel id given to the
        // builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // 8.0
            NotificationChannel mChannel = new NotificationChannel(order_id, "应用通知", NotificationManager.IMPORTANCE_HIGH);
            mNotificationManager.createNotificationChannel(mChannel);
            builder = new NotificationCompat.Builder(QBCApplication.getContext(), order_id);
        } else {
            builder = new NotificationCompat.Builder(QBCApplication.getContext(), "default");
        }
        builder.setContentTitle(msgTitle)
                .setContentText(content)
                .setSmallIcon(com.ak.zjjk.zjjkqbc.R.mipmap.ic_launcher_round)
                .setDefaults(Notification.DEFAULT_ALL)
                .setVibrate(vibrate)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setOngoing(false)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(Notification.DEFAULT_ALL)
                .setLights(0x4785FF, 3000, 3000);

        mNotification = builder.build();
        // The same id 2 is passed to notify and to startForeground, so the foreground notification
        // takes over the entry just posted instead of adding a second one.
        mNotificationManager.notify(2, mNotification);

        // Below Android 8.0 the service stays a plain background service and only the notification
        // is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(2, mNotification);
        }
    }

    /**
     * 点击状态栏 发出的Intent 的操作
     */
    private static PendingIntent setPendingIntent(Context ctx) {
        Intent intent = new Intent(ctx, HomeActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings back an existing HomeActivity instead of stacking a new
        // one. Request code 0 with FLAG_UPDATE_CURRENT makes every call update the same
        // PendingIntent.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return PendingIntent.getActivity(ctx, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static Notification getGPSServiceNotification() {
        if (mNotification != null) {
            return mNotification;
        } else {
            return null;
        }
    }
}
