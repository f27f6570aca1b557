/*
 * Confirmation screen for a PC login started by scanning a code. The scanned ticket arrives in the
 * "ID" extra and is kept in NO. The buttons and the back key send either grant or cancelGrant
 * through QBCMain_Presenter with that ticket. Confirm closes the screen only on success and shows
 * a toast on error. The cancel button also closes only on success. The off button and the back key
 * close the screen on either outcome. Start the screen through toActivityQBCPCLoginActivity, which
 * writes the ticket under the same "ID" key that onCreate reads.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;

import org.json.JSONException;

public class QBCPCLoginActivity extends QBCCommonAppCompatActivity {
    QBCMain_Presenter qbcMain_presenter;
    /**
     * Login ticket taken from the intent. It is replaced in onCreate and is null if the "ID" extra
     * was not supplied.
     */
    String NO = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbcpclogin_activity);
        qbcMain_presenter = new QBCMain_Presenter(this);
        // Read before initCreate, so the ticket is in place when the listeners fire.
        NO = getIntent().getStringExtra("ID");
        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        findViewById(R.id.pc_dl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress dialog is dismissed in both callbacks below, so it closes on
                // success and on failure.
                showProgressDialog();
                qbcMain_presenter.grant(NO, new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String errorInfo) {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow(errorInfo);
                    }

                    @Override
                    public void showNetResult(Object result) throws JSONException {
                        dismissProgressDialog();
                        // The screen closes only after the server accepts the grant. On error it
                        // stays open so the user can retry.
                        finish();
                    }
                });
            }
        });
        findViewById(R.id.pc_qx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressDialog();
                // On error the toast is shown and the screen stays open. Only a successful cancel
                // closes it.
                qbcMain_presenter.cancelGrant(NO, new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String errorInfo) {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow(errorInfo);
                    }

                    @Override
                    public void showNetResult(Object result) throws JSONException {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow("取消登录");
                        finish();
                    }
                });
            }
        });
        findViewById(R.id.pc_off).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No progress dialog is shown before this call. Both callbacks finish the
                // activity, so the screen closes even when the cancel request fails.
                qbcMain_presenter.cancelGrant(NO, new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String errorInfo) {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow(errorInfo);
                        finish();
                    }

                    @Override
                    public void showNetResult(Object result) throws JSONException {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow("取消登录");
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Writes the ticket under the "ID" key that onCreate reads. The target class is passed in, so
     * the caller chooses which activity opens.
     */
    public static void toActivityQBCPCLoginActivity(@NonNull Context context, @NonNull Class<?> activity, String Id) {
        Intent intent = new Intent(context, activity);
        intent.putExtra("ID", Id);
        context.startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends cancelGrant and lets the callbacks close the screen, so the server is told
        // about the cancel before the activity finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            qbcMain_presenter.cancelGrant(NO, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String errorInfo) {
                    dismissProgressDialog();
                    ToastCenterUtils.toastCentershow(errorInfo);
                    finish();
                }

                @Override
                public void showNetResult(Object result) throws JSONException {
                    dismissProgressDialog();
                    ToastCenterUtils.toastCentershow("取消登录");
                    finish();
                }
            });
        }
        // Returning true consumes every key, not just back. The default back handling never runs,
        // so the screen closes only through the cancel callbacks.
        return true;
    }
}
