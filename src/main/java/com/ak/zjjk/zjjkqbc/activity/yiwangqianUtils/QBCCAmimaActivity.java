/*
 * Lets the user change the six-character certificate password, using three inputs for the old
 * password, the new one and its confirmation. A click on yzm_ok checks the inputs in order,
 * fetches the certificate subject id through QBCNewYwqUtils.onlyexistsCertSeal, and then sends an
 * update request through QBCNewYwq_Presenter. One progress dialog covers both network calls, and
 * the screen closes only when the update succeeds.
 */
package com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;

import org.json.JSONException;

public class QBCCAmimaActivity extends QBCCommonAppCompatActivity {

    /**
     * Old password, new password and repeated new password, in that order; each is read with
     * surrounding whitespace trimmed.
     */
    EditText EditText_Mima_0, EditText_Mima_1, EditText_Mima_2;
    /**
     * Submit button; its click listener runs the whole check, lookup and update chain.
     */
    TextView yzm_ok;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first so that findViewById in init can locate the views declared in
        // it.
        setContentView(R.layout.activity_qbccamima);
        initCreate();
    }

    @Override
    protected void init() {
        EditText_Mima_0 = findViewById(R.id.EditText_Mima_0);
        EditText_Mima_1 = findViewById(R.id.EditText_Mima_1);
        EditText_Mima_2 = findViewById(R.id.EditText_Mima_2);
        yzm_ok = findViewById(R.id.yzm_ok);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initListener() {
        yzm_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked one after another, so only the first failing field gets a
                // toast. Only the length after trim is tested: " 12345 " trims to five characters
                // and is rejected, while spaces inside the text still count.
                if (EditText_Mima_0.getText().toString().trim().length() == 6) {
                    if (EditText_Mima_1.getText().toString().trim().length() == 6) {
                        if (EditText_Mima_2.getText().toString().trim().length() == 6) {
                            // The confirmation is compared with the trimmed new password; nothing
                            // stops the new password from equalling the old one.
                            if (EditText_Mima_2.getText().toString().trim().equals(EditText_Mima_1.getText()
                                    .toString().trim())) {
                                // The dialog is shown once here and dismissed on every failing or
                                // finishing branch below; none of the local check failures show
                                // it.
                                showProgressDialog();
                                // Called only to get the certificate subject id, with no seal
                                // required; as a side effect it also rewrites
                                // QBCAppConfig.QBCCaNoSecret.
                                QBCNewYwqUtils.onlyexistsCertSeal(QBCCAmimaActivity.this, new QBCNewYwqUtils.QBCCaCallBack() {
                                    @Override
                                    public void CallBack(int code, String msg) {
                                        // On fail, msg is either the server error text or the
                                        // empty-id message, and it is shown unchanged.
                                        if (code == QBCNewYwqUtils.fail) {
                                            dismissProgressDialog();
                                            ToastCenterUtils.toastCentershow(msg);
                                        } else {
                                            // On ok, msg is the raw lookup JSON, so it parses back
                                            // into the same bean type the lookup used.
                                            QBCCagetByUserBean mQBCCagetByUserBean = GsonUtils.getGson()
                                                    .fromJson(msg, QBCCagetByUserBean.class);

                                            QBCNewYwq_Presenter mQBCNewYwq_Presenter = new QBCNewYwq_Presenter
                                                    (QBCCAmimaActivity.this);
                                            QBCCaupdatePasswordBody mQBCCaupdatePasswordBody = new
                                                    QBCCaupdatePasswordBody();
                                            // The subject id comes from this fresh lookup, and
                                            // both passwords are sent trimmed, exactly as
                                            // validated above.
                                            mQBCCaupdatePasswordBody.certSubjectId = mQBCCagetByUserBean
                                                    .getCertSubjectId();
                                            mQBCCaupdatePasswordBody.newPassword = EditText_Mima_1.getText()
                                                    .toString().trim();
                                            mQBCCaupdatePasswordBody.oldPassword = EditText_Mima_0.getText()
                                                    .toString().trim();

                                            mQBCNewYwq_Presenter.caupdatePassword(mQBCCaupdatePasswordBody,
                                                    new SubscriberNetWork<Object>() {
                                                        @Override
                                                        public void showErrorInfo(String s) {
                                                            ToastCenterUtils.toastCentershow(s);
                                                            dismissProgressDialog();
                                                        }

                                                        @Override
                                                        public void showNetResult(Object o) throws JSONException {
                                                            // Success is reported before finish closes this
                                                            // screen.
                                                            ToastCenterUtils.toastCentershow("密码修改成功");
                                                            dismissProgressDialog();
                                                            finish();
                                                        }
                                                    });
                                        }
                                    }
                                });
                            } else {
                                ToastCenterUtils.toastCentershow("两次新密码输入不一致");
                            }

                        } else {
                            ToastCenterUtils.toastCentershow("请确认6位新密码");
                        }

                    } else {
                        ToastCenterUtils.toastCentershow("请输入6位新密码");
                    }
                } else {
                    ToastCenterUtils.toastCentershow("请输入6位原密码");
                }

            }
        });

    }
}
