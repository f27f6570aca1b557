/*
 * Screen that takes a JSON payload and a type string from its intent, collects the ids to sign,
 * and on confirm runs a CA certificate signing flow. onCreate parses the "ID" extra into a
 * QBCBeanKAIFan and fills stringList, which is shared by the signing call and the later presenter
 * call. caSign picks one of two certificate paths from QBCAppConfig.CANSHUFENFA_CA. After a
 * successful signature, TYPE selects one QBCMain_Presenter call, and a successful response closes
 * the screen.
 */
package com.ak.zjjk.zjjkqbc.activity.main.kaifan_pc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMain_Presenter;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCCagetByUserBean;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCCasignBody;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCNewYwqUtils;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.YwqUtils;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;

import java.util.ArrayList;

import org.json.JSONException;

public class QBCPCKaiFanActivity extends QBCCommonAppCompatActivity {
    /**
     * Parsed from the "ID" extra and stays null when that extra is empty; the confirm button then
     * shows a toast and closes instead of signing.
     */
    QBCBeanKAIFan qbcBeanKAIFan;

    /**
     * Filled once in onCreate, either from the id list or from the single id, and never changed
     * afterwards.
     */
    ArrayList<String> stringList;
    TextView data_tv;
    QBCMain_Presenter qbcMain_presenter;
    /**
     * The empty default is replaced in onCreate, and becomes null when the intent has no "ID"
     * extra.
     */
    String NO = "";
    //输入对应的类型
    String TYPE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbcpckaifan_activity);
        qbcMain_presenter = new QBCMain_Presenter(this);
        NO = getIntent().getStringExtra("ID");
        stringList = new ArrayList<>();
        // With no payload nothing is parsed, so stringList stays empty and qbcBeanKAIFan stays
        // null.
        if (!TextUtils.isEmpty(NO)) {
            Log.e("NO", NO);
            qbcBeanKAIFan = GsonUtils.getGson().fromJson(NO, QBCBeanKAIFan.class);
            // The list wins over the single id: uniqueIds ["a","b"] with uniqueId "c" gives
            // stringList ["a","b"]. When neither is set, the activity finishes.
            if (qbcBeanKAIFan.getUniqueIds() != null && qbcBeanKAIFan.getUniqueIds().size() > 0) {
                stringList.addAll(qbcBeanKAIFan.getUniqueIds());
            } else if (!TextUtils.isEmpty(qbcBeanKAIFan.getUniqueId())) {
                stringList.add(qbcBeanKAIFan.getUniqueId());
            } else {
                // finish() only schedules the close, so onCreate goes on to read TYPE and run
                // initCreate.
                finish();
            }
        }
        // Compared exactly, trailing colon included, against "REPICE_PC:", "BINGLI_PC:" and
        // "CHECKREPICE_PC:" after a successful signature; any other value runs no presenter call.
        TYPE = getIntent().getStringExtra("TYPE");

        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        data_tv = findViewById(R.id.data_tv);

    }

    @Override
    protected void initData() {
        // The title comes from the tenant project name in the stored user info.
        data_tv.setText(QBCUserInfoBean.getQBCUserInfoBean(this).tenantInfo.getProjectName());
    }

    @Override
    protected void initListener() {
        // Confirm button: it signs only when a payload was parsed in onCreate.
        findViewById(R.id.pc_dl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //CA签名
                if (qbcBeanKAIFan != null) {
                    caSign();
                } else {
                    ToastCenterUtils.toastCentershow("无开方信息");
                    finish();
                }
            }
        });
        // Both the cancel and close buttons just finish the activity, with no signing.
        findViewById(R.id.pc_qx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.pc_off).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Id must be the JSON of a QBCBeanKAIFan, and type selects the follow-up call after signing.
     * cls is the activity to start.
     */
    public static void toActivityQBCPCKaiFanActivity(@NonNull Context context, @NonNull Class<?> cls, String Id, String type) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("ID", Id);
        intent.putExtra("TYPE", type);
        context.startActivity(intent);
    }

    //CA调用组
    private void caSign() {
        // With "0", QBCNewYwqUtils first looks up the user's certificate and then signs with its
        // subject id. Any other value uses YwqUtils to sign stringList directly.
        if (QBCAppConfig.CANSHUFENFA_CA.equals("0")) {
            // Every callback branch below dismisses this dialog: on failure, on a non-ok lookup
            // result, and inside the caCert callback.
            showProgressDialog();
            QBCNewYwqUtils.existsCert(this, new QBCNewYwqUtils.QBCCaCallBack() {
                @Override
                public void CallBack(int i, String s) {
                    if (i == QBCNewYwqUtils.fail) {
                        //失败了
                        ToastCenterUtils.toastCentershow(s);
                        dismissProgressDialog();
                    } else {
                        if (i == QBCNewYwqUtils.ok) {
                            String datajson = s;
                            // On success s holds the certificate lookup JSON, and only its
                            // certSubjectId is used.
                            QBCCagetByUserBean mQBCCagetByUserBean = GsonUtils.getGson().fromJson(datajson, QBCCagetByUserBean.class);

                            QBCCasignBody mQBCCasignBody = new QBCCasignBody();
                            mQBCCasignBody.certSubjectId = mQBCCagetByUserBean.getCertSubjectId();
                            // This body carries only the subject id, so the ids reach the server
                            // only through the presenter call made after this succeeds.
                            QBCNewYwqUtils.caCert(QBCPCKaiFanActivity.this, mQBCCasignBody, new QBCNewYwqUtils.QBCCaCallBack() {
                                @Override
                                public void CallBack(int i, String s) {
                                    dismissProgressDialog();
                                    // A code of 0 is success; any other code shows the message and
                                    // leaves the screen open, so the user can try again.
                                    if (i == 0) {
                                        // These are separate ifs, but TYPE can equal only one of
                                        // the three strings, so at most one presenter call runs.
                                        if ("REPICE_PC:".equals(TYPE)) {
                                            CA_pwd();
                                        }
                                        if ("BINGLI_PC:".equals(TYPE)) {
                                            CA_pwd_BL();
                                        }

                                        if ("CHECKREPICE_PC:".equals(TYPE)) {
                                            CA_pwd_PCCHECK();
                                        }
                                    } else {
                                        ToastCenterUtils.toastCentershow("" + s);
                                    }
                                }
                            });


                        } else {
                            dismissProgressDialog();
                        }
                    }
                }
            });
        } else {
            // When this returns false, the confirm tap does nothing further: no toast and no
            // dialog.
            Boolean booleanz = YwqUtils.existsCertWithDown(this);
            if (booleanz) {
                // Signs every id in stringList in one call, then on code 0 runs the same TYPE
                // dispatch as the other path.
                YwqUtils.certsigns(this, stringList, new YwqUtils.QBCCaCallBack() {
                    @Override
                    public void CallBack(int i, String s) {
                        if (i == 0) {
                            if ("REPICE_PC:".equals(TYPE)) {
                                CA_pwd();
                            }
                            if ("BINGLI_PC:".equals(TYPE)) {
                                CA_pwd_BL();
                            }
                            if ("CHECKREPICE_PC:".equals(TYPE)) {
                                CA_pwd_PCCHECK();
                            }


                        } else {

                            ToastCenterUtils.toastCentershow("" + s);
                            // On failure the message is shown and signing stops; the doctor can
                            // tap to sign again.

                        }
                    }
                });
            }
        }
    }

    //处方签名
    private void CA_pwd() {
        // Sends the ids to the prescription signing endpoint. Success closes the screen; failure
        // shows the message and keeps the screen open for a retry.
        qbcMain_presenter.CA_pwd(stringList, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String pMsg) {
                ToastCenterUtils.toastCentershow(pMsg);

            }

            @Override
            public void showNetResult(Object pModule) throws JSONException {

                finish();

            }
        });

    }

    //病历签名
    private void CA_pwd_BL() {
        // Same pattern for medical record signing: the screen closes only on success.
        qbcMain_presenter.CA_pwd_BL(stringList, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String pMsg) {
                ToastCenterUtils.toastCentershow(pMsg);

            }

            @Override
            public void showNetResult(Object pModule) throws JSONException {

                finish();


            }
        });
    }


    //审核处方签名
    private void CA_pwd_PCCHECK() {
        // Same pattern for reviewed prescription signing: an error message leaves the screen open.
        qbcMain_presenter.CA_pwd_PCCHECK(stringList, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String pMsg) {
                ToastCenterUtils.toastCentershow(pMsg);

            }

            @Override
            public void showNetResult(Object pModule) throws JSONException {
                finish();

            }
        });
    }

}
