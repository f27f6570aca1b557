/*
 * Plays a single video URL full screen with JZVideoPlayerStandard. toActivitywithinfo puts a
 * QBCVideoBean under "data"; init reads it back, or uses an empty bean, and hides the system bars.
 * initData releases any other JZ playback, sets up the URL and starts playing at once. Pausing
 * releases all videos, and a back press first goes to the player.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.video;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

public class QBCShipinVideoActivity extends QBCCommonAppCompatActivity {

    QBCVideoBean mQBCVideoBean;
    JZVideoPlayerStandard jcview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_shipin_video);
        initCreate();
    }

    @Override
    protected void init() {
        // Without the extra, a new QBCVideoBean is used, so getUrl returns that bean's default.
        if (getIntent().hasExtra("data")) {
            mQBCVideoBean = (QBCVideoBean) getIntent().getSerializableExtra("data");
        } else {
            mQBCVideoBean = new QBCVideoBean();
        }

        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .transparentStatusBar()  //透明状态栏，不写默认透明色
            .statusBarColor(R.color.transparent)     //状态栏颜色，不写默认透明色
            .navigationBarEnable(false).fitsSystemWindows(false).keyboardEnable(false)
            .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            .init();  //必须调用方可沉浸式
    }

    @Override
    protected void initView() {
        jcview = (JZVideoPlayerStandard) findViewById(R.id.jcview);

        // These are static fields on JZVideoPlayer, so they apply to every JZ player in the
        // process: progress is not saved, full screen is landscape and normal mode is portrait.
        JZVideoPlayer.SAVE_PROGRESS = false;

        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;

        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    protected void initData() {
        // Releases any video still playing elsewhere before this one is set up and started.
        JZVideoPlayer.releaseAllVideos();
        jcview.setUp(mQBCVideoBean.getUrl(), JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
        jcview.batteryTimeLayout.setVisibility(View.INVISIBLE);
        jcview.backButton.setVisibility(View.VISIBLE);
        jcview.startVideo();
    }

    @Override
    protected void initListener() {
        jcview.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Nothing shown restarts playback when the activity resumes.
        JZVideoPlayer.releaseAllVideos();

    }

    @Override
    public void onBackPressed() {
        // JZVideoPlayer.backPress returns true when the player handled the press itself, such as
        // leaving full screen, and the activity then stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    public static void toActivitywithinfo(@NonNull Context curActivity, QBCVideoBean mQBCVideoBean) {
        Intent mIntent = new Intent(curActivity, QBCShipinVideoActivity.class);
        mIntent.putExtra("data", mQBCVideoBean);
        curActivity.startActivity(mIntent);
    }
}
