/*
 * Shows the doctor's electronic seal certificate screen and toggles password-free signing. On load
 * it checks through QBCNewYwqUtils.onlyexistsCertSeal that a certificate and seal exist, then
 * shows the QBCAppConfig.QBCCaNoSecret flag on a switch icon. Tapping the switch confirms the
 * certificate with existsCertwithoutwhite and parses the returned JSON for its certSubjectId. When
 * enabling, it asks for the certificate password, verifies it and then sets no-secret signing.
 * When disabling, it clears the setting and then fires the auto-renew-off and close-CA calls. The
 * seal-configuration and certificate rows open their screens only after the same existence check
 * passes.
 */
package com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.org.bjca.sdk.core.kit.BJCASDK;
import cn.org.bjca.sdk.core.values.EnvType;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.ak.zjjk.zjjkqbc.utils.autograph.QBCAutographActivity;
import com.ak.zjjk.zjjkqbc.utils.pwd.PayPWDialogFragment;
import com.zhy.autolayout.AutoRelativeLayout;

import org.json.JSONException;

/**
 * 电子签章
 */

public class YwqActivity extends QBCCommonAppCompatActivity {

    TextView ca_tips;
    /**
     * Created only inside the switch's click listener, so the presenter calls in the nested
     * callbacks depend on a tap having happened first.
     */
    QBCNewYwq_Presenter mQBCNewYwq_Presenter;
    QBCTitleView titleView;
    ImageView iv;
    ImageView zs_zsmm;
    AutoRelativeLayout llXiazaizhengshu;
    AutoRelativeLayout llZhengshugengxin;
    AutoRelativeLayout llChongzhimima;
    AutoRelativeLayout llQianzhangpeizhi;
    AutoRelativeLayout llZhengshuxinxi;
    AutoRelativeLayout llYichuzhengshu;

    AutoRelativeLayout ll_zhengshumainmi;

    AutoRelativeLayout ll_zhengshumainmi_off;


    /**
     * Mirrors the switch state: loaded from QBCAppConfig in initData and flipped only after a
     * setNoSecret call succeeds, so a failed request leaves the icon and this flag in agreement.
     */
    boolean issel = false;


    public static QBCBasePop zjjkPop;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before initCreate because findViewById in initView returns null until
        // this content view is in place.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_ywq);
        initCreate();
    }

    @Override
    protected void init() {
        // The SDK's server environment is read here only to be logged.
        EnvType envType= BJCASDK.getInstance().getServerEnvType();
        Log.e("YwqActivity", "init: "+envType);
    }

    @Override
    protected void initView() {
        ca_tips = (TextView) findViewById(R.id.ca_tips);
        titleView = (QBCTitleView) findViewById(R.id.title_view);
        iv = (ImageView) findViewById(R.id.iv);
        zs_zsmm = (ImageView) findViewById(R.id.zs_zsmm);
        llXiazaizhengshu = (AutoRelativeLayout) findViewById(R.id.ll_xiazaizhengshu);
        llZhengshugengxin = (AutoRelativeLayout) findViewById(R.id.ll_zhengshugengxin);
        llChongzhimima = (AutoRelativeLayout) findViewById(R.id.ll_chongzhimima);
        llQianzhangpeizhi = (AutoRelativeLayout) findViewById(R.id.ll_qianzhangpeizhi);
        llZhengshuxinxi = (AutoRelativeLayout) findViewById(R.id.ll_zhengshuxinxi);
        llYichuzhengshu = (AutoRelativeLayout) findViewById(R.id.ll_yichuzhengshu);
        ll_zhengshumainmi = (AutoRelativeLayout) findViewById(R.id.ll_zhengshumainmi);
        ll_zhengshumainmi_off = (AutoRelativeLayout) findViewById(R.id.ll_zhengshumainmi_off);

        // Only the trailing phrase of this text is made clickable; the rest stays plain tip text.
        String mstr = "安全提示：证书初始密码123456，请及时修改。修改证书密码";
        SpannableString mSpannableString = new SpannableString(mstr);
        ClickableSpan mAgreeService = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Tapping the link opens the certificate password screen.
                QBCCAmimaActivity.toActivity(YwqActivity.this,QBCCAmimaActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the underline after the default drawing so the phrase still looks like a
                // link.
                ds.setUnderlineText(true);
            }
        };
        // The phrase starts at index 24 of this 30-character text. Adding 6, its length, gives 30,
        // so both spans cover exactly the last six characters.
        mSpannableString.setSpan(mAgreeService, mstr.indexOf("修改证书密码"), mstr.indexOf("修改证书密码") + 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mSpannableString.setSpan(new ForegroundColorSpan(Color.BLUE), mstr.indexOf("修改证书密码"), mstr.indexOf("修改证书密码") + 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ca_tips.setText(mSpannableString);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan. The
        // transparent highlight hides the selection colour shown while pressing.
        ca_tips.setMovementMethod(LinkMovementMethod.getInstance());
        ca_tips.setHighlightColor(Color.TRANSPARENT);

    }

    @Override
    protected void initData() {

        QBCNewYwqUtils.onlyexistsCertSeal(this, new QBCNewYwqUtils.QBCCaCallBack() {
            @Override
            public void CallBack(int code, String msg) {
                dismissProgressDialog();
                // On failure issel stays false and the icon keeps its layout default, so a later
                // tap takes the enabling branch.
                if (code != QBCNewYwqUtils.fail) {
                    issel=QBCAppConfig.QBCCaNoSecret;
                    if (issel) {
                        zs_zsmm.setImageResource(R.mipmap.qbc_ffgl_icon_switch_on);
                    } else {
                        zs_zsmm.setImageResource(R.mipmap.qbc_ffgl_icon_switch_off);
                    }

                }

            }
        });
    }

    @Override
    protected void initListener() {

        zs_zsmm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mQBCNewYwq_Presenter = new QBCNewYwq_Presenter(YwqActivity.this);
                showProgressDialog();
                QBCNewYwqUtils.existsCertwithoutwhite(YwqActivity.this, new QBCNewYwqUtils.QBCCaCallBack() {
                    @Override
                    public void CallBack(int code, String msg) {
                        dismissProgressDialog();
                        if (code == QBCNewYwqUtils.fail) {
                            ToastCenterUtils.toastCentershow(msg);
                        } else {
                            // On success msg carries the certificate info as JSON; its
                            // certSubjectId identifies the certificate in both branches below.
                            QBCCagetByUserBean mQBCCagetByUserBean = GsonUtils.getGson().fromJson(msg, QBCCagetByUserBean.class);
                            // A false issel means the setting is currently off, so this branch
                            // enables it and needs the password first.
                            if (!issel) {//需要开启
                                // Cancelling does nothing because the progress dialog was already
                                // dismissed before this dialog opened.
                                PayPWDialogFragment.newInstance().setOnCancelListener(new PayPWDialogFragment.OnCancelListener() {
                                    @Override
                                    public void onCancel() {
                                    }
                                }).setOnCompleteListener(new PayPWDialogFragment.OnCompleteListener() {
                                    @Override
                                    public void onComplete(final String content) {
                                        // The password is verified first, and setNoSecret runs
                                        // only from the check's success callback, reusing the same
                                        // entered password.
                                        showProgressDialog();
                                        QBCCacheckBody curQBCCacheckBody=new QBCCacheckBody();
                                        curQBCCacheckBody.certSubjectId = mQBCCagetByUserBean.getCertSubjectId();
                                        curQBCCacheckBody.password = content;

                                        mQBCNewYwq_Presenter.capasswordcheck(curQBCCacheckBody, new SubscriberNetWork<Object>() {
                                            @Override
                                            public void showNetResult(Object o) throws JSONException {
                                                QBCCasetNoSecretBody mQBCCasetNoSecretBody = new QBCCasetNoSecretBody();
                                                mQBCCasetNoSecretBody.certSubjectId = mQBCCagetByUserBean.getCertSubjectId();
                                                // "1" enables password-free signing and is sent
                                                // together with the verified password.
                                                mQBCCasetNoSecretBody.signNoSecret = "1";
                                                mQBCCasetNoSecretBody.password = content;

                                                mQBCNewYwq_Presenter.setNoSecret(mQBCCasetNoSecretBody, new SubscriberNetWork<Object>() {
                                                    @Override
                                                    public void showNetResult(Object o) throws JSONException {
                                                        dismissProgressDialog();
                                                        zs_zsmm.setImageResource(R.mipmap.qbc_ffgl_icon_switch_on);
                                                        // Because the flag is flipped only here, the next
                                                        // tap takes the disabling branch.
                                                        issel = !issel;

                                                    }

                                                    @Override
                                                    public void showErrorInfo(String s) {
                                                        dismissProgressDialog();
                                                        ToastCenterUtils.toastCentershow(s.toString());

                                                    }
                                                });
                                            }

                                            @Override
                                            public void showErrorInfo(String s) {

                                                dismissProgressDialog();
                                                // A rejected password ends the flow here;
                                                // setNoSecret is never called, so the switch stays
                                                // off.
                                                ToastCenterUtils.toastCentershow(s.toString());
                                            }
                                        });




                                    }
                                }).show(getFragmentManager(), "startpwd");


                            } else {


                                // Disabling sends "0" without any password prompt.
                                QBCCasetNoSecretBody mQBCCasetNoSecretBody = new QBCCasetNoSecretBody();
                                mQBCCasetNoSecretBody.certSubjectId = mQBCCagetByUserBean.getCertSubjectId();
                                mQBCCasetNoSecretBody.signNoSecret = "0";
                                showProgressDialog();

                                mQBCNewYwq_Presenter.setNoSecret(mQBCCasetNoSecretBody, new SubscriberNetWork<Object>() {
                                    @Override
                                    public void showNetResult(Object o) throws JSONException {
                                        dismissProgressDialog();
                                        zs_zsmm.setImageResource(R.mipmap.qbc_ffgl_icon_switch_off);
                                        issel = !issel;

                                        // These two calls start only after disabling succeeds, run
                                        // without any order between them, and ignore both results,
                                        // so their failures are silent.
                                        mQBCNewYwq_Presenter.scheduleoffauto(new SubscriberNetWork<Object>() {
                                            @Override
                                            public void showNetResult(Object o) throws JSONException {

                                            }

                                            @Override
                                            public void showErrorInfo(String s) {
                                            }
                                        });
                                        mQBCNewYwq_Presenter.closecontinuation(new SubscriberNetWork<Object>() {
                                            @Override
                                            public void showNetResult(Object o) throws JSONException {

                                            }

                                            @Override
                                            public void showErrorInfo(String s) {
                                            }
                                        });


                                    }

                                    @Override
                                    public void showErrorInfo(String s) {
                                        dismissProgressDialog();
                                        ToastCenterUtils.toastCentershow(s.toString());

                                    }
                                });


                            }
                        }

                    }
                });


            }
        });
        //电子签章
        llQianzhangpeizhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressDialog();
                // The signature screen opens only if the existence check passes; otherwise its
                // failure message is shown.
                QBCNewYwqUtils.onlyexistsCertSeal(YwqActivity.this, new QBCNewYwqUtils.QBCCaCallBack() {
                    @Override
                    public void CallBack(int code, String msg) {
                        dismissProgressDialog();
                        if (code == QBCNewYwqUtils.fail) {
                            ToastCenterUtils.toastCentershow(msg);
                        } else {
                            QBCAutographActivity.toActivity(YwqActivity.this, QBCAutographActivity.class);
                        }
                    }
                });
            }
        });
        // This row opens the same certificate password screen as the link in the tip, but only
        // after the certificate check passes.
        llYichuzhengshu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressDialog();
                QBCNewYwqUtils.onlyexistsCertSeal(YwqActivity.this, new QBCNewYwqUtils.QBCCaCallBack() {
                    @Override
                    public void CallBack(int code, String msg) {
                        dismissProgressDialog();
                        if (code == QBCNewYwqUtils.fail) {
                            ToastCenterUtils.toastCentershow(msg);
                        } else {
                            QBCCAmimaActivity.toActivity(YwqActivity.this, QBCCAmimaActivity.class);
                        }
                    }
                });

            }
        });
    }
}
