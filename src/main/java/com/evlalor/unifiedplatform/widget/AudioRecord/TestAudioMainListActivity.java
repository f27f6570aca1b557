/*
 * Test screen for manual audio recording, where four buttons drive an AudioRecorderHideView. A
 * callback keeps the path of the latest saved file, so the play button can pass it to
 * MediaManager. onCreate must call initView before initListener, because the listener setup uses
 * the views and the recorder that initView creates. MediaManager is released on every pause and on
 * destroy, and the recorder's setCancelAudio is called when the screen is destroyed.
 */
package com.evlalor.unifiedplatform.widget.AudioRecord;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.greendaomanage.RecorderDaoUtils;
import com.evlalor.unifiedplatform.utils.LogUtil;
import com.evlalor.unifiedplatform.utils.StringUtils;
import com.evlalor.unifiedplatform.utils.ToastUtil;
import com.evlalor.unifiedplatform.view.base.BaseAppCompatActivity;

public class TestAudioMainListActivity extends BaseAppCompatActivity implements View.OnClickListener {


    private View      mCommonBack;
    /**
     * 开始录音
     */
    private TextView mTv_startAudio;


    /**
     * 停止录音
     */
    private TextView mTv_stopAudio;

    /**
     * 播放最新录音文件
     */
    private TextView mTv_playAudio;


    /**
     * 取消录音
     */
    private TextView tv_cancelAudio;


    /**
     * 记录最新存储的文件路径
     */
    private String  mLastSaveFilePath;


    /**
     * Built in code rather than found in the layout. It is created in initView and used by every
     * button handler, so it is non-null once onCreate has run.
     */
    private AudioRecorderHideView mBtn_audioRecorder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because its findViewById calls would otherwise
        // return null.
        setContentView(R.layout.activity_test_audio_main_list);
        initView();
        initData();
        initListener();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {

        setImmerseLayout();
        setBottomBar();

        mCommonBack  = findViewById(R.id.common_back);
        TextView mTitle = (TextView) findViewById(R.id.common_title);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText("语音录制测试页");

        mTv_startAudio = (TextView) findViewById(R.id.tv_startAudio);
        mTv_stopAudio = (TextView) findViewById(R.id.tv_StopAudio);
        mTv_playAudio = (TextView) findViewById(R.id.tv_playAudio);
        tv_cancelAudio = (TextView) findViewById(R.id.tv_cancelAudio);


        mBtn_audioRecorder = new AudioRecorderHideView(this);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

        mCommonBack.setOnClickListener(this);
        mTv_startAudio.setOnClickListener(this);
        mTv_stopAudio.setOnClickListener(this);
        mTv_playAudio.setOnClickListener(this);
        tv_cancelAudio.setOnClickListener(this);
        // Keeps the path of each segment the view saves, for the play button.
        mBtn_audioRecorder.setAudioFinishRecorderListener(new AudioRecorderHideView.AudioFinishRecorderListener() {
            @Override
            public void onFinish(String orderId, String randomFlagId) {
            }

            // Both record10 and stopRecord overwrite the path, so play uses whichever of the two
            // fired last. onFinish and recording leave the path unchanged.
            @Override
            public void record10(String fileName, String orderId) {
                mLastSaveFilePath = RecorderDaoUtils.getCompletePath(fileName);
            }

            @Override
            public void recording(String fileName, String orderId) {
            }

            @Override
            public void stopRecord(String fileName, String orderId) {
                mLastSaveFilePath = RecorderDaoUtils.getCompletePath(fileName);
            }
        });


    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Calls MediaManager.release on every pause, not only on destroy, so the player is let go
        // as soon as the screen leaves the foreground.
        MediaManager.release();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where onCreate never reached initView. setCancelAudio is
        // the same call the cancel button makes, applied to whatever state the recorder is in when
        // the screen is destroyed.
        if(mBtn_audioRecorder!=null){
            mBtn_audioRecorder.setCancelAudio();
        }

        MediaManager.release();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_back://点击返回按钮的事件处理
                onBackPressed();
                break;
            case R.id.tv_StopAudio://停止录音

                //  停止语音录制
                mBtn_audioRecorder.setStopAudio(false);
                break;
            case R.id.tv_cancelAudio://取消录音

                mBtn_audioRecorder.setCancelAudio();
                break;
            case R.id.tv_playAudio://播放录音文件

                // mLastSaveFilePath stays null until record10 or stopRecord fires, so pressing
                // play before any recording is saved shows a toast and skips playback.
                if (StringUtils.isEmptyWithNullStr(mLastSaveFilePath)) {
                    ToastUtil.showMessage("还没有播放的语音文件，先录制吧");
                    break;
                }
                // playSound reports failure through its return value. On false only a log line is
                // written, and the user sees nothing.
                boolean isOk     = MediaManager.playSound(mLastSaveFilePath, new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        LogUtil.e("--TestAudioMainListActivity  音乐播放完毕 --");
                    }
                });

                if(!isOk){

                    LogUtil.e("-- TestAudioMainListActivity 音乐播放错误，完毕 --");
                }


                break;
            case R.id.tv_startAudio://开始录音


                // Starts recording with the fixed id test123, which is used only on this test
                // page.
                mBtn_audioRecorder.setStartAudio("test123", false);


                break;


            default:
                break;
        }
    }


}
