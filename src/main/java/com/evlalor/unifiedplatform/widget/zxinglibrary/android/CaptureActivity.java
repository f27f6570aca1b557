/*
 * Runs a camera QR scanner screen and hands the first decoded text back to the caller. onCreate
 * reads the optional config and wires up the scanner view and the back button. onStart opens the
 * camera and starts spotting, onStop closes the camera, and onDestroy releases the view. When the
 * scanner reports a result, onScanQRCodeSuccess gives the configured beep and vibration, sets
 * RESULT_OK with the text and finishes.
 */
package com.evlalor.unifiedplatform.widget.zxinglibrary.android;

import android.content.Intent;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.widget.zxinglibrary.bean.ZxingConfig;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

/**
 * 扫码页面：扫到二维码后按配置（"zxingConfig"）提示音/震动，
 * 以 "codedContent" 返回扫码结果并关闭（与首页扫码用同一个扫码布局）
 */
public class CaptureActivity extends AppCompatActivity implements QRCodeView.Delegate {

    private ZXingView mZXingView;
    private ZxingConfig mConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake while the camera is aimed, because scanning can outlast the
        // screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.zjjk_activity_zxing);

        mConfig = (ZxingConfig) getIntent().getSerializableExtra("zxingConfig");
        // A caller that passes no config gets the defaults, which turn on both the beep and the
        // vibration.
        if (mConfig == null) {
            mConfig = new ZxingConfig();
        }

        mZXingView = (ZXingView) findViewById(R.id.zxingview);
        // Restricts decoding to QR codes only and passes no extra decoding hints.
        mZXingView.setType(BarcodeType.ONLY_QR_CODE, null);
        mZXingView.changeToScanQRCodeStyle();
        mZXingView.setDelegate(this);

        findViewById(R.id.common_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera opens on every onStart and closes in onStop, so coming back from the
        // background restarts scanning.
        mZXingView.startCamera();
        mZXingView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        mZXingView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        if (mConfig.isPlayBeep()) {
            // Volume 80 on ToneGenerator's 0 to 100 scale, giving a 150 ms beep on the
            // notification stream.
            ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80);
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        }
        if (mConfig.isShake()) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // getSystemService may return null for the vibrator, so this check skips the vibration
            // instead of crashing.
            if (vibrator != null) {
                vibrator.vibrate(200);
            }
        }
        // The caller reads the decoded text from the "codedContent" extra of the result Intent.
        Intent data = new Intent();
        data.putExtra("codedContent", result);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }
}
