/*
 * Captures a photo or records a video with JCameraView and returns the result to the caller. A
 * photo is saved to a file and returned as "picstr" with "videostr" empty, under
 * REQUEST_LUXIANGPAIZHAOFanhui. A recording returns the video path plus a saved first-frame image,
 * under REQUEST_LUXIANGFanhui. The left button finishes without setting a result, and the camera
 * view is resumed and paused along with the activity.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.video;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCFileManager;
import com.ak.zjjk.zjjkqbc.utils.QBCFileUrlUtil;
import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;

public class QBCVideoActivity extends QBCCommonAppCompatActivity {

    /**
     * These values are passed to setResult as result codes. A photo arrives as 111 and a video as
     * 110, and REQUEST_LUXIANG shares the value 110.
     */
    public static int REQUEST_LUXIANG = 110;
    public static int REQUEST_LUXIANGFanhui = 110;
    public static int REQUEST_LUXIANGPAIZHAOFanhui = 111;
    JCameraView jCameraView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_qbcvideo);
        initCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera view follows the activity lifecycle here and in onPause.
        jCameraView.onResume();
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initView() {
        jCameraView = (JCameraView) findViewById(R.id.jcameraview);
        //设置视频保存路径
        jCameraView.setSaveVideoPath(QBCFileManager.rootDirectoryPath_zanjia_JCamera);

        //设置只能录像或只能拍照或两种都可以（默认两种都可以）
        jCameraView.setFeatures(JCameraView.BUTTON_STATE_BOTH);
        //设置视频质量
        jCameraView.setMediaQuality(1600000);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // Both error callbacks do nothing, so a camera or audio-permission error leaves the
        // activity open with no result.
        jCameraView.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
                //错误监听
            }

            @Override
            public void AudioPermissionError() {

            }
        });
        //JCameraView监听
        jCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                //获取图片bitmap
                String picstr = QBCFileUrlUtil.saveBitmapFile(bitmap);
                Intent mIntent = new Intent();
                mIntent.putExtra("picstr", picstr);
                mIntent.putExtra("videostr", "");
                setResult(REQUEST_LUXIANGPAIZHAOFanhui, mIntent);
                finish();
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                //获取视频路径
                String picstr = QBCFileUrlUtil.saveBitmapFile(firstFrame);

                Intent mIntent = new Intent();
                mIntent.putExtra("picstr", picstr);
                mIntent.putExtra("videostr", url);

                setResult(REQUEST_LUXIANGFanhui, mIntent);
                finish();
            }
        });
        jCameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                // No result is set, so under standard Android the caller gets RESULT_CANCELED with
                // no data. The log line still runs because finish does not return early.
                finish();
                Log.e("JCameraView", "url = 左边按钮点击事件");
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        jCameraView.onPause();
    }
}
