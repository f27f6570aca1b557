/*
 * Shows a non-cancelable offline-notice dialog whose text comes from the "value" intent extra.
 * Confirming dismisses the dialog, finishes this activity and then calls
 * CommonMethod.ToPopLoginWithNoClearNoAlert, while cancel only dismisses. onDestroy dismisses the
 * dialog as well, so it does not outlive the activity window.
 */
package com.evlalor.unifiedplatform;

import android.app.Activity;
import android.os.Bundle;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.config.CommonMethod;
import com.evlalor.unifiedplatform.widget.CustomDialog;

public class DialogActivity extends Activity {

    private CustomDialog mCustomDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);

        initView();
        initData();
    }

    protected void init() {
    }

    protected void initView() {
    }

    protected void initData() {
        String content = getIntent().getStringExtra("value");

        mCustomDialog = new CustomDialog(this, "下线通知", content, "我知道了", false, false);
        if (mCustomDialog != null && (!DialogActivity.this.isFinishing() || !mCustomDialog.isShowing())) {
            mCustomDialog.show();
        }

        // Back presses cannot close the dialog, which leaves its buttons as the way out.
        mCustomDialog.setCancelable(false);
        mCustomDialog.setClicklistener(new CustomDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                if (mCustomDialog != null) {
                    mCustomDialog.dismiss();
                    finish();
                    CommonMethod.ToPopLoginWithNoClearNoAlert(DialogActivity.this);
                }
            }

            @Override
            public void doCancel() {
                if (mCustomDialog != null) {
                    mCustomDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void finish() {
        super.finish();

        // Passing 0 for both animations closes this screen with no transition, so the dialog
        // simply disappears.
        overridePendingTransition(0, 0);

        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mCustomDialog != null) {
            mCustomDialog.dismiss();
        }
    }
}
