/*
 * Shows a Base64-encoded document held in QBCAppConfig.PDF_URL, either as a bitmap in an ImageView
 * or as a PDF in a PDFView, and can open an external imaging viewer for the record passed in.
 * onCreate sets the layout and asks for storage permissions, calling initCreate only once they are
 * granted; it also decides whether the viewer button appears. init decodes the shared config
 * string and picks the display widget by QBCAppConfig.is_shengeryuan_zuhu, the same flag that
 * enables the button. toActivity is the entry point that supplies the "pdfstr" extra, which geturl
 * later encrypts into the viewer address.
 */
package com.ak.zjjk.zjjkqbc.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.blankj.utilcode.util.ToastUtils;
import com.github.barteksc.pdfviewer.PDFView;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.Subscriber;

public class QBCPDFActivity extends QBCCommonAppCompatActivity {
    QBCTitleView titleView;
    PDFView mPDFView;
    TextView backtv;
    ImageView imageView;
    TextView yunyingButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbcpdf);

        // Both storage permissions are requested together, and onNext gets one Boolean for the
        // pair, so refusing either shows the toast and nothing is rendered.
        RxPermissions.getInstance(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (!aBoolean) {
                    ToastUtils.showShort("获取权限失败,无法预览");
                } else {
                    initCreate();
                }
            }
        });
        // The button stays hidden unless the caller passed a non-empty "pdfstr" extra and the flag
        // is set, so geturl is reached only when there is a value to encrypt.
        yunyingButton = (TextView) findViewById(R.id.yungyx);
        yunyingButton.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("pdfstr"))) {
            if (QBCAppConfig.is_shengeryuan_zuhu) {
                yunyingButton.setVisibility(View.VISIBLE);
                yunyingButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Encryption failures are caught here and only logged, so the tap then
                        // does nothing visible.
                        try {
                            geturl();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }


    }

    @Override
    protected void init() {
        imageView = (ImageView) findViewById(R.id.im);
        backtv = (TextView) findViewById(R.id.backtv);
        backtv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView = (QBCTitleView) findViewById(R.id.title_view);
        // The content comes from the shared config field, not from this activity's intent extras,
        // so that field must be filled before the activity starts.
        String pdf = QBCAppConfig.PDF_URL;
        mPDFView = (PDFView) findViewById(R.id.pdf);

        // A malformed Base64 string makes decode throw IllegalArgumentException, which nothing
        // here catches.
        byte[] imageBytes = Base64.decode(pdf, Base64.DEFAULT);

        imageView.setVisibility(View.GONE);
        mPDFView.setVisibility(View.GONE);
        // Both widgets are hidden first and exactly one is shown. With the flag set the bytes are
        // treated as an image, otherwise as a PDF; if BitmapFactory cannot decode them it returns
        // null and the ImageView stays empty.
        if (QBCAppConfig.is_shengeryuan_zuhu) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageBitmap(BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length));

        } else {
            mPDFView.setVisibility(View.VISIBLE);
            mPDFView.fromBytes(imageBytes).load();
        }

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    public static void toActivity(@NonNull Context context, String pdfstr, String title) {
        Intent intent = new Intent(context, QBCPDFActivity.class);
        intent.putExtra("pdfstr", pdfstr);
        intent.putExtra("title", title);

        context.startActivity(intent);
    }

    /**
     * The "pdfstr" value and the current time in milliseconds are each encrypted with the same
     * key, appended as query parameters, and the finished address is handed to
     * QBCUrlH5Config.toBrowser. Exceptions from AesUtils_yunyingxiang propagate to the click
     * handler.
     */
    public void geturl() throws Exception {
        String urlNo = AesUtils_yunyingxiang.Encrypt(getIntent().getStringExtra("pdfstr"), "PLACEHOLDER_KEY!");
        String urlTimeStamp = AesUtils_yunyingxiang.Encrypt("" + System.currentTimeMillis(), "PLACEHOLDER_KEY!");
        String finalUrl = "https://imaging.example/tcloud/TCloudViewer.html?accessionNos=" + urlNo + "&hospcode=" + "HOSPITAL_CODE_PLACEHOLDER" + "&timestap=" + urlTimeStamp;
        QBCUrlH5Config.toBrowser(this, finalUrl, null);
    }

}
