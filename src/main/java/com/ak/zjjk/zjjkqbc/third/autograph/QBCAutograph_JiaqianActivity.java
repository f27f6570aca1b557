/*
 * Captures a hand-drawn signature, saves it to a fixed file in the app's files directory, uploads
 * it through QBCCosServiceCfg, and on success posts the resulting URL on EventBus as
 * QBCEvent.ImUrl before closing. initView requests storage permission. When that request
 * completes, the signature view is bound only if permission was granted. The flag hasquanxian is
 * shared between the permission subscriber and the save button. The reset and save handlers both
 * null-check viewSignature, because it stays unbound until permission is granted.
 */
package com.ak.zjjk.zjjkqbc.third.autograph;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.third.cos.QBCCosServiceCfg;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class QBCAutograph_JiaqianActivity extends QBCCommonAppCompatActivity {
    /**
     * This stays null while permission is denied or still pending, so both button handlers must
     * check it.
     */
    QBCGestureSignatureView viewSignature = null;
    /**
     * Holds the last Boolean emitted by the permission request and gates the save button.
     */
    boolean hasquanxian = false;

    public static void toActivity(Activity activity) {
        Intent intent = new Intent(activity, QBCAutograph_JiaqianActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_autograph);
        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        RxPermissions.getInstance(QBCAutograph_JiaqianActivity.this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
                // onCompleted runs after onNext, so the flag already holds the grant result. If
                // permission is denied, the view is never bound, and reset and save do nothing.
                if (hasquanxian)
                    viewSignature = findViewById(R.id.view_signature);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                hasquanxian = aBoolean;
                if (aBoolean == false) {
                    // Denial only shows this toast; the screen stays open.
                    ToastCenterUtils.toastCentershow(QBCAutograph_JiaqianActivity.this, "获取权限失败，签名功能受限");
                }
            }
        });
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initListener() {
        //重写
        findViewById(R.id.btn_reset_signature).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset has no effect until the view has been bound after permission was granted.
                if (viewSignature != null) {
                    viewSignature.clear();
                }
            }
        });
        //保存
        findViewById(R.id.btn_save_signature).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving requires three things in turn: permission granted, the view bound, and at
                // least one stroke drawn.
                if (hasquanxian) {
                    // 保存文件
                    if (viewSignature != null) {
                        if (viewSignature.getTouched()) {
                            try {
                                if (viewSignature != null) {

                                    // Each save overwrites the same pic.jpg, because getSaveFile
                                    // always returns one fixed name.
                                    viewSignature.save(FileUtil.getSaveFile(QBCAutograph_JiaqianActivity.this.getApplication()).getAbsolutePath());
                                    final String filePath;

                                    // The path is rebuilt from the application context; it points
                                    // at the same files directory and name as the file just
                                    // written.
                                    filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();


                                    // The dialog opens only after save has succeeded. An
                                    // IOException from save therefore reaches the catch before the
                                    // dialog is shown.
                                    showProgressDialog();
                                    File file = new File(filePath);

                                    // 上传签名图片
                                    COSXMLUploadTask cosxmlUploadTask = QBCCosServiceCfg.instance(QBCAutograph_JiaqianActivity.this).sendfilenew(file, 4, "1");
                                    // sendfilenew returns the task, so the listener is attached
                                    // here. Filetype "1" gives the object key a .jpg suffix under
                                    // the normal path prefix.
                                    cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
                                        @Override
                                        public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                                            // The access URL goes to EventBus subscribers, and the
                                            // activity then closes without returning an Intent
                                            // result.
                                            dismissProgressDialog();
                                            String url = result.accessUrl;
                                            EventBus.getDefault().post(new QBCEvent.ImUrl(url));
                                            finish();

                                        }

                                        @Override
                                        public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                                            // On failure the screen stays open so the user can
                                            // retry. The toast is posted to the UI thread.
                                            dismissProgressDialog();
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ToastCenterUtils.toastCentershow(QBCAutograph_JiaqianActivity.this, "图片上传失败，请检查网络环境!");
                                                }
                                            });
                                        }
                                    });

                                }

                            } catch (IOException e) {
                                // The progress dialog is dismissed even though a failure in save
                                // means it was never shown.
                                dismissProgressDialog();
                                e.printStackTrace();
                            }

                        } else {
                            // getTouched is false when nothing has been drawn, so no empty image
                            // is saved or uploaded.
                            Toast.makeText(QBCAutograph_JiaqianActivity.this, "您没有签名~", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(QBCAutograph_JiaqianActivity.this, "获取存储权限失败，签名功能不可用", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    public static class FileUtil {

        /**
         * The name is fixed, so concurrent or repeated saves share one file.
         */
        public static File getSaveFile(Context context) {
            return new File(context.getFilesDir(), "pic.jpg");
        }
    }
}
