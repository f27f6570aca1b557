/*
 * Hosts a room screen inside this activity: a LocalActivityManager starts the room activity from a
 * "roomId" extra, and that window's decor view is kept in a static field and placed in the layout
 * container. Because the view, container and activity are static, other code can swap the hosted
 * view through updateBaseView or close the screen through finishActivity. A static callback lets
 * outside code either minimise, moving the view into a float window service, or close the room.
 * Each resume re-attaches the view, clears notifications and stops any float window; destroy
 * detaches the view and drops it.
 */
package com.tencent.liteav.tuiroom.ui;

import android.app.LocalActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.liteav.trtccalling.model.impl.base.TRTCLogger;
import com.tencent.liteav.trtccalling.model.util.PermissionUtil;
import com.tencent.liteav.trtccalling.ui.base.Status;
import com.tencent.liteav.tuiroom.R;
import com.tencent.liteav.tuiroom.RoomFloatCallView;
import com.tencent.liteav.tuiroom.RoomFloatWindowService;
import com.tencent.liteav.tuiroom.TUIRoom;
import com.tencent.liteav.tuiroom.model.TUIRoomCoreDef;

public class QBCRoomBaseCallActivity extends AppCompatActivity {
    private static final String TAG = QBCRoomBaseCallActivity.class.getSimpleName();

    /**
     * Static so it outlives this activity instance; onCreate reads a non-null value as a room
     * already in progress.
     */
    private static View mBaseCallView;
    private static RelativeLayout mLayoutContainer;
    public static AppCompatActivity mActivity;
    LocalActivityManager manager;      //创建一个LocalActivityManager管理我们的房间页面
    public static VideoCallBackInterface mVideoCallBackInterface; //三方回调

    /**
     * Stores the view even when no container exists yet, in which case initView attaches it on the
     * next resume. A view may have only one parent, so it is detached from its current holder
     * first.
     */
    public static void updateBaseView(View baseView) {
        mBaseCallView = baseView;
        if (mLayoutContainer != null && mBaseCallView != null) {
            mLayoutContainer.removeAllViews();
            if (mBaseCallView.getParent() != null) {
                ((ViewGroup) mBaseCallView.getParent()).removeView(mBaseCallView);
            }
            mLayoutContainer.addView(mBaseCallView);
        }
    }

    public static void finishActivity(){
        if (mActivity != null){
            mActivity.finish();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceUtils.setScreenLockParams(getWindow());
        // Kept so the static finishActivity can close whichever instance is current.
        mActivity = this;
        if (getIntent().hasExtra("roomId")){
            // Single mode means only one hosted activity runs at a time. Lifecycle events reach
            // the room activity only through the dispatch calls in this class.
            manager = new LocalActivityManager(this , true);
            manager.dispatchCreate(savedInstanceState);
            // The room ID arrives as a string extra and is parsed to an int for the room intent.
            TUIRoom room = TUIRoom.sharedInstance(this);
            //需要打开整个房间页面
            //传过来房间ID,需要取出来
            Intent intent = room.createRoomIntent(this,Integer.parseInt(getIntent().getStringExtra("roomId")), TUIRoomCoreDef.SpeechMode.FREE_SPEECH,true,true);
            // finish() does not return from onCreate, so this branch returns after the toast.
            if (Status.mIsShowFloatWindow){//证明在会议中
                ToastUtils.showShort("您已在会议中");
                finish();//直接销毁
                return;
            }
            //看现在是不是在会议中,有一个参数可以根据确定是否在会议中
            if (mBaseCallView == null){//证明不是在会议中,直接开启会议
                try {
                    // The returned window belongs to the hosted room activity, and its decor view
                    // becomes the content shown here.
                    Window window = manager.startActivity("RoomMainActivity", intent);
                    View decorView = window.getDecorView();
                    updateBaseView(decorView);
                } catch (Exception e){
                    finishActivity();
                    System.exit(0);
                }
            } else {//证明在会议中,直接销毁
                ToastUtils.showShort("您已在会议中");
                finish();
            }
        }
        //三方管理类回调,判断是最小化还是直接关闭
        setmThridCallBackInterface(new QBCRoomBaseCallActivity.VideoCallBackInterface() {
            @Override
            public void zjjkVideoCallBackInterface(String type) {
                Log.e("zjjkVideoCallBack" , type);
                //type是0,最小化,type是1,直接关闭
                if (type.equals("0")){
                    // The room goes on in the float window, so its hosted activity is not paused
                    // or destroyed with this screen.
                    manager = null;
                    // The float view wraps mBaseCallView, so it must be built before this activity
                    // finishes. Without overlay permission, only a log line is written and no
                    // float window appears.
                    startFloatService();
                    finishActivity();
                    QBCRoomBaseCallActivity.this.finish();
                }
                if (type.equals("1")){
                    removeFloatWindow();
                    finishActivity();
                    QBCRoomBaseCallActivity.this.finish();
                }
            }
        });
        // The container is looked up later, in initView during onResume, which runs after this
        // layout is set.
        setContentView(R.layout.tuicalling_im_room_activity);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (manager != null) {
            manager.dispatchResume();
        }
        initView();
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears every notification this app has posted, not just those for the room.
        notificationManager.cancelAll();
        // By now initView has already moved the view back into this screen, so the float service
        // is no longer needed.
        removeFloatWindow();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (manager != null) {
            manager.dispatchPause(isFinishing());
        }
    }

    private void initView() {
        mLayoutContainer = findViewById(R.id.rl_container);
        mLayoutContainer.removeAllViews();
        if (mBaseCallView != null) {
            if (mBaseCallView.getParent() != null) {
                ((ViewGroup) mBaseCallView.getParent()).removeView(mBaseCallView);
            }
            mLayoutContainer.addView(mBaseCallView);
        }
    }

    /**
     * The back key is swallowed, so this screen closes only through the callback or
     * finishActivity.
     */
    @Override
    public void onBackPressed() {
        //这个拦截返回键,否则默认会销毁
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (manager != null) {
            manager.dispatchDestroy(isFinishing());
        }
        if (mBaseCallView != null && mBaseCallView.getParent() != null) {
            ((ViewGroup) mBaseCallView.getParent()).removeView(mBaseCallView);
        }
        // Clearing the view lets the next launch with a room ID start a new room instead of
        // reporting one in progress.
        mBaseCallView = null;
    }

    public interface VideoCallBackInterface {
        void zjjkVideoCallBackInterface(String type);
    }

    /**
     * Replaces any earlier callback; onCreate installs one bound to the current instance.
     */
    public static void setmThridCallBackInterface(QBCRoomBaseCallActivity.VideoCallBackInterface curThridCallBackInterface) {
        QBCRoomBaseCallActivity.mVideoCallBackInterface = curThridCallBackInterface;
    }

    private void startFloatService() {
        if (PermissionUtil.hasPermission(this)) {
            RoomFloatCallView floatView = new RoomFloatCallView(this, mBaseCallView);
            RoomFloatWindowService.startFloatService(this, floatView);
        } else {
            TRTCLogger.i(TAG, "please open Display over other apps permission");
        }
    }

    private void removeFloatWindow() {
        TRTCLogger.i(TAG, "removeFloatWindow: show = " + Status.mIsShowFloatWindow);
        // The float service is stopped only while the shared flag says a float window is showing.
        if (!Status.mIsShowFloatWindow) {
            return;
        }
        RoomFloatWindowService.stopService(this);
    }


}
