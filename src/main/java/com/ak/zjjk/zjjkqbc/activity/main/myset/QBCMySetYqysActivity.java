/*
 * Invite screen. It encodes a fixed app-download address into a 105dp square QR bitmap and shows
 * it. The address is first written to the static QBCAppConfig.xiazaidizhiUrl, and the encoder then
 * reads it back from there. The save button captures main_containerly into the gallery. The two
 * share buttons are shown only for the QBC_PT app type. Each one checks haweixin and then hands a
 * capture of the same container to WinXinPay, either as a chat image or as a moments image.
 */
package com.ak.zjjk.zjjkqbc.activity.main.myset;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.ak.commonlibrary.utils.ScreenUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCEncodingUtils;
import com.ak.zjjk.zjjkqbc.utils.QBCFileUrlUtil;
import com.ak.zjjk.zjjkqbc.wxapi.WinXinPay;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class QBCMySetYqysActivity extends QBCCommonAppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_qbcmy_ste_yqys);
        initCreate();
    }

    @Override
    protected void init() {
    }

    AutoRelativeLayout main_containerly;
    AutoLinearLayout baocunly,wx_fx, pyqq_fx;
    ImageView xiazaierweima_iv;

    @Override
    protected void initView() {
        xiazaierweima_iv = (ImageView) findViewById(R.id.xiazaierweima_iv);
        main_containerly = (AutoRelativeLayout) findViewById(R.id.main_containerly);
        baocunly = (AutoLinearLayout) findViewById(R.id.baocunly);
        wx_fx = (AutoLinearLayout) findViewById(R.id.wx_fx);
        pyqq_fx = (AutoLinearLayout) findViewById(R.id.pyq_fx);
        if (QBCAppConfig.getappType().equals(QBCAppConfig.QBC_PT)) {
            wx_fx.setVisibility(View.VISIBLE);
            pyqq_fx.setVisibility(View.VISIBLE);
        } else {
            wx_fx.setVisibility(View.GONE);
            pyqq_fx.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        String erweimajson="https://a.app.qq.com/o/simple.jsp?pkgname=com.ak.zjjk.zjjkqbc";
        // This assignment overwrites the shared static field. Any other code that reads
        // xiazaidizhiUrl after this screen opens sees this value.
        QBCAppConfig.xiazaidizhiUrl=erweimajson;
        // The QR is built from the static field, not the local string, so it encodes whatever the
        // field holds at this moment. 105dp is converted to pixels for both sides.
        Bitmap figureBitmp = QBCEncodingUtils.Create2DCodeNew(QBCAppConfig.xiazaidizhiUrl, ScreenUtils.dip2px(105), ScreenUtils.dip2px(105));
        xiazaierweima_iv.setImageBitmap(figureBitmp);
    }

    @Override
    protected void initListener() {
        //保存图片
        baocunly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The save is synchronous on the UI thread. The success toast is shown only when
                // the image was written.
                showProgressDialog();
                Bitmap bitmap = QBCFileUrlUtil.loadBitmapFromViewBySystem(main_containerly);
                boolean saved = QBCFileUrlUtil.saveImageToGallery(QBCMySetYqysActivity.this, bitmap);
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(saved ? "保存成功" : "保存失败");
            }
        });


        wx_fx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WinXinPay mWinXinPay = new WinXinPay(QBCMySetYqysActivity.this);
                // When haweixin returns false, the tap does nothing at all, with no toast and no
                // capture.
                if (mWinXinPay.haweixin()) {
                    //分享会话
                    Bitmap b = QBCFileUrlUtil.loadBitmapFromViewBySystem(main_containerly);
                    mWinXinPay.WXfXImg(b);
                }
            }
        });
        pyqq_fx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WinXinPay mWinXinPay = new WinXinPay(QBCMySetYqysActivity.this);
                if (mWinXinPay.haweixin()) {
                    Bitmap b = QBCFileUrlUtil.loadBitmapFromViewBySystem(main_containerly);
                    // This uses the same capture as the chat share above, but sends it through
                    // PYQfXImg instead of WXfXImg.
                    mWinXinPay.PYQfXImg(b);
                }
            }
        });
    }

    /**
     * The caller supplies the target class, so this only starts a plain Intent.
     */
    public static void toActivityQBCMySteYqysActivity(@NonNull Context mContext,@NonNull Class<?> cls) {
        Intent intent = new Intent(mContext, cls);
        mContext.startActivity(intent);
    }
}
