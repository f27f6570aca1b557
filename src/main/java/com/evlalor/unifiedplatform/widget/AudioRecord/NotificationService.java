/*
 * Keeps a "recording" notification on screen for as long as the service lives. onCreate gets the
 * NotificationManager from the application context and right away builds and posts the
 * notification under id 2. On Android 8.0 and above, the same notification also moves the service
 * to the foreground. onDestroy cancels this app's notifications. The service cannot be bound, and
 * start commands use the default Service behaviour.
 */
package com.evlalor.unifiedplatform.widget.AudioRecord;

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
import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.utils.LogUtil;
import com.evlalor.unifiedplatform.view.home.HomeActivity;

/**
 * 常驻通知服务
 */
public class NotificationService  extends Service {
    private static final String TAG = "NotificationService";
    private NotificationManager mNotificationManager;
    /**
     * Used as the notification channel id on Android 8.0 and above, so the channel that is created
     * and the builder both take this value.
     */
    private String order_id="111";

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be set before setShowNotificationView, which uses it to create the channel and to
        // post the notification.
        mNotificationManager = (NotificationManager) QBCApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        LogUtil.e("服务被创建了");
        setShowNotificationView();

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent,int flags,int startId){
        return super.onStartCommand(intent,flags,startId);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancelAll clears every notification this app has posted, not only the one with id 2.
        mNotificationManager.cancelAll();
        LogUtil.e("服务销毁了");
    }

    public  void setShowNotificationView() {

        NotificationCompat.Builder builder ;
        // Android vibration pattern in milliseconds: wait 0, vibrate 800, pause 500, vibrate 800.
        long vibrate[] = {0, 800, 500, 800};

        String msgTitle = "全病程服务";
        String content = "录音中";
        Context context = QBCApplication.getContext();
        //点击通知跳转到
        PendingIntent contentIntent = setPendingIntent(context);
        // 大于8.0
        if (android.os.Build.VERSION.SDK_INT >=   android.os.Build.VERSION_CODES.O ) {
            // Channels exist only from Android 8.0. Creating a channel whose id already exists
            // does no harm. On those versions the builder must name this same id, or the
            // notification is not shown.
            NotificationChannel mChannel = new NotificationChannel(order_id, "应用通知", NotificationManager.IMPORTANCE_HIGH);

            mNotificationManager.createNotificationChannel(mChannel);

            builder = new NotificationCompat.Builder(QBCApplication.getContext(), order_id);

        } else {
            // Below 8.0 the channel id is ignored, so any string works here.
            builder = new NotificationCompat.Builder(context, "default");
        }

        builder.setContentTitle(msgTitle) // title为通知标题

                .setContentText(content) // content为通知内容
                .setSmallIcon(R.mipmap.ic_launcher_round)// 通知提示小图标

                .setDefaults(Notification.DEFAULT_ALL)// 三项为默认配置
                .setVibrate(vibrate)
                .setContentIntent(contentIntent)// 点击后焦点
                .setAutoCancel(true)// 点击后收起



                .setOngoing(false)// true，设置他为一个正在进行的通知。他们通常是用来表示一个后台任务,用户积极参与(如播放音乐)或以某种方式正在等待,因此占用设备(如一个文件下载,同步操作,主动网络连接)
                .setVisibility(Notification.VISIBILITY_PUBLIC)// 设置屏幕锁屏通知展示

                .setPriority(Notification.PRIORITY_HIGH)

                .setDefaults(Notification.DEFAULT_ALL)
                .setLights(0x4785ff, 3000, 3000);
        Notification notification = builder.build();


        // Posting with id 2 and then calling startForeground with id 2 keeps a single notification
        // entry, because the same id replaces the existing one.
        mNotificationManager.notify(2, notification);

        // Below 8.0 the service is not moved to the foreground, and only the notify call above
        // shows the notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(2, notification);// 开始前台服务
        }

    }

    /**
     * Tapping opens HomeActivity. If it is already in the task, CLEAR_TOP with SINGLE_TOP closes
     * the activities above it and hands the intent to that instance. With request code 0,
     * FLAG_UPDATE_CURRENT makes repeated calls reuse one PendingIntent.
     */
    private static PendingIntent setPendingIntent(Context context) {
        final Intent intent = new Intent(context, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // 两个进行绑定

        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        return pendingIntent;
    }
}
