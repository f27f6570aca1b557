/*
 * Shows a full-screen camera scanner limited to QR codes and hands the first decoded text back
 * through EventBus rather than an activity result. onCreate makes the window edge-to-edge and
 * wires the ZXingView with this activity as its delegate. The camera starts in onStart, stops in
 * onStop, and the view is released in onDestroy. On success the screen vibrates and posts a
 * QrEventBusBean if it was opened with the "param" extra, or a QRResultEventBusBean otherwise,
 * then finishes. The caller must be registered with EventBus to receive either event.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.ak.commonlibrary.thirdparty.zxing.QRResultEventBusBean;
import com.ak.commonlibrary.thirdparty.zxing.QrEventBusBean;
import com.ak.zjjk.zjjkqbc.R;

import org.greenrobot.eventbus.EventBus;

public class ZJJKQBCScanQrcodeActivity extends AppCompatActivity implements QRCodeView.Delegate {
    private ZXingView mZXingView;
    private TextView common_back;

    private static final String TAG = ZJJKQBCScanQrcodeActivity.class.getSimpleName();
    private static final int REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY = 666;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // On KitKat the status bar is made translucent. On Lollipop and later, the next block
        // clears that flag again and uses layout flags with transparent bar colours instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.zjjk_activity_zxing);

        mZXingView= (ZXingView) findViewById(R.id.zxingview);
        mZXingView.setType(BarcodeType.ONLY_QR_CODE, null);
        mZXingView.changeToScanQRCodeStyle();
        mZXingView.setDelegate(this);

        common_back= (TextView) findViewById(R.id.common_back);
        common_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera is opened before detection starts, so recognition runs on a live preview; the
        // two are undone in onStop and onDestroy.
        mZXingView.startCamera();
        mZXingView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        // The camera is released before the superclass stops, so it is free when another screen
        // takes over.
        mZXingView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {

        mZXingView.onDestroy();

        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 milliseconds; this needs the VIBRATE permission in the manifest.
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();

        // 带 param 启动时发送 QrEventBusBean，否则发送 QRResultEventBusBean
        if(getIntent().getStringExtra("param")!=null) {
            QrEventBusBean c = new QrEventBusBean(result);
            EventBus.getDefault().post(c);
        }else {
            // The plain result event goes out with an empty Bundle, so receivers get only the
            // scanned text.
            QRResultEventBusBean c = new QRResultEventBusBean(result, new Bundle());
            EventBus.getDefault().post(c);
        }
        finish();

    }

    /**
     * A camera open failure is ignored: no message is shown, and the screen stays open until the
     * user leaves.
     */
    @Override
    public void onScanQRCodeOpenCameraError() {
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    /**
     * Opens the scanner without the "param" extra, so the result arrives as a
     * QRResultEventBusBean.
     */
    public static void toActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ZJJKQBCScanQrcodeActivity.class));
    }
    /**
     * Puts the extra that makes a scan post a QrEventBusBean. A null param counts as absent,
     * because getStringExtra then returns null.
     */
    public static void toActivity(Activity activity,String param) {
        activity.startActivity(new Intent(activity, ZJJKQBCScanQrcodeActivity.class)
                .putExtra("param",param));
    }


}
