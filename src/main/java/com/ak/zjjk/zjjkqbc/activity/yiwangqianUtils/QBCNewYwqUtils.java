/*
 * Static helpers that gate electronic signing on the doctor's CA certificate and report through a
 * QBCCaCallBack with code ok (0) or fail (1) plus a message string. Three lookups fetch the
 * certificate record via QBCNewYwq_Presenter.cadoctorgetByUser, parse it into QBCCagetByUserBean,
 * and store whether password-free signing is on in the shared static QBCAppConfig.QBCCaNoSecret.
 * caCert and capwd read that flag to skip the password prompt, so it reflects whichever lookup ran
 * last. When a password is needed, PayPWDialogFragment collects it and capasswordcheck verifies it
 * before anything else proceeds. QBCAppConfig.app_allow short-circuits caCert, existsCert and
 * capwd with an immediate ok.
 */
package com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.utils.autograph.QBCAutographActivity;
import com.ak.zjjk.zjjkqbc.utils.pwd.PayPWDialogFragment;
import com.github.fenlaza.util.StringUtils;

import org.json.JSONException;

public class QBCNewYwqUtils {


    /**
     * Result codes passed as the first CallBack argument; callers compare the code against these
     * fields rather than against literals.
     */
    public static int fail = 1;
    public static int ok = 0;

    /**
     * Signs mQBCCasignBody and passes the server result's toString as the ok message. With
     * app_allow set, no request is made and the message is JSON with an empty certSubjectId. With
     * the no-secret flag set, the body is sent as it is. Otherwise the user types a password,
     * which is verified against the body's certSubjectId before signing.
     */
    public static void caCert(Activity mActivity, QBCCasignBody mQBCCasignBody, QBCCaCallBack mQBCCaCallBack) {


        if (QBCAppConfig.app_allow) {
            mQBCCaCallBack.CallBack(ok, "{\"certSubjectId\":\"\"}");

        } else {
            QBCNewYwq_Presenter mQBCNewYwq_Presenter = new QBCNewYwq_Presenter(mActivity);
            if (QBCAppConfig.QBCCaNoSecret) {
                // No password is attached on this path; the body keeps whatever password field the
                // caller already set.
                mQBCNewYwq_Presenter.QBCCasignBody(mQBCCasignBody, new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String s) {
                        mQBCCaCallBack.CallBack(fail, s + "");

                    }

                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        String datajson = o.toString();
                        mQBCCaCallBack.CallBack(ok, datajson + "");

                    }
                });
            } else {
                // The dialog is shown on the activity's fragment manager, with the activity's
                // local class name as its tag.
                PayPWDialogFragment.newInstance().setOnCancelListener(new PayPWDialogFragment.OnCancelListener() {
                    @Override
                    public void onCancel() {

                        // Cancelling ends the flow with fail and a user-cancelled message, and no
                        // request is sent.
                        mQBCCaCallBack.CallBack(fail, "用户取消输入");
                    }
                }).setOnCompleteListener(new PayPWDialogFragment.OnCompleteListener() {
                    @Override
                    public void onComplete(String content) {
                        QBCCacheckBody curQBCCacheckBody = new QBCCacheckBody();
                        curQBCCacheckBody.certSubjectId = mQBCCasignBody.certSubjectId;
                        curQBCCacheckBody.password = content;

                        // Verification comes first: a wrong password fails here, and the sign
                        // request is never sent.
                        mQBCNewYwq_Presenter.capasswordcheck(curQBCCacheckBody, new SubscriberNetWork<Object>() {
                            @Override
                            public void showNetResult(Object o) throws JSONException {
                                // The verified password is written into the caller's own body
                                // object, so that object still holds it after this call.
                                mQBCCasignBody.password = content;
                                mQBCNewYwq_Presenter.QBCCasignBody(mQBCCasignBody, new SubscriberNetWork<Object>() {
                                    @Override
                                    public void showErrorInfo(String s) {
                                        mQBCCaCallBack.CallBack(fail, s + "");

                                    }

                                    @Override
                                    public void showNetResult(Object o) throws JSONException {
                                        String datajson = o.toString();
                                        mQBCCaCallBack.CallBack(ok, datajson + "");

                                    }
                                });

                            }

                            @Override
                            public void showErrorInfo(String s) {
                                // The verification error text becomes the fail message unchanged.
                                mQBCCaCallBack.CallBack(fail, s.toString());

                            }
                        });
                    }
                })
                        .show(mActivity.getFragmentManager(), mActivity.getLocalClassName());
            }

        }

    }

    /***
     * 检查有无证书
     * @param mActivity
     * @param mQBCCaCallBack
     */
    public static void existsCert(Activity mActivity, QBCCaCallBack mQBCCaCallBack) {
        // The bypass reports ok with JSON whose certSubjectId is empty, a state that the lookup
        // path below reports as fail.
        if (QBCAppConfig.app_allow) {
            mQBCCaCallBack.CallBack(ok, "{\"certSubjectId\":\"\"}");

        } else {
            QBCNewYwq_Presenter mQBCNewYwq_Presenter = new QBCNewYwq_Presenter(mActivity);
            mQBCNewYwq_Presenter.cadoctorgetByUser(new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String s) {
                    mQBCCaCallBack.CallBack(fail, s + "");

                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    String datajson = o.toString();
                    QBCCagetByUserBean mQBCCagetByUserBean = GsonUtils.getGson().fromJson(datajson,
                            QBCCagetByUserBean.class);

                    // Only the exact string "1" enables password-free signing; null, blank or any
                    // other value clears the flag, so each lookup replaces the previous setting.
                    if (!StringUtils.isBlank(mQBCCagetByUserBean.getSignNoSecret()) && "1".equals(mQBCCagetByUserBean
                            .getSignNoSecret())) {
                        QBCAppConfig.QBCCaNoSecret = true;

                    } else {
                        QBCAppConfig.QBCCaNoSecret = false;
                    }
                    Log.e("CallBack: ", mQBCCagetByUserBean.getCertSubjectId() + "");
                    // A blank or missing subject id means no certificate: the callback fails with
                    // the empty-id message and no popup is shown.
                    if (StringUtils.isBlank(mQBCCagetByUserBean.getCertSubjectId())) {
                        mQBCCaCallBack.CallBack(fail, "证书id为空");
                    } else {
                        // sealInfo may hold any JSON shape, so its text is what gets tested. Null
                        // maps to "", and text made of two double quotes counts the same as blank.
                        String sealInfo = "";
                        if (mQBCCagetByUserBean.getSealInfo() != null) {
                            sealInfo = mQBCCagetByUserBean.getSealInfo().toString();
                        }
                        if (StringUtils.isBlank(sealInfo) || sealInfo.equals("\"\"")) {
                            // When no seal is configured, the user is offered the signature setup
                            // screen; the confirm button dismisses the popup and opens
                            // QBCAutographActivity.
                            QBCBasePop zjjkPop = new QBCBasePop(mActivity);
                            zjjkPop.neirong.setText("没有设置签章，是否前去设置");
                            zjjkPop.showPopupWindow();
                            zjjkPop.queding.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    zjjkPop.dismiss();
                                    QBCAutographActivity.toActivity(mActivity, QBCAutographActivity.class);
                                }
                            });
                            zjjkPop.queding.setText("确定");
                            zjjkPop.close.setText("取消");

                            zjjkPop.showPopupWindow();
                            // The callback reports fail with an empty message at once, without
                            // waiting for the user's choice in the popup.
                            mQBCCaCallBack.CallBack(fail, "");
                        } else {
                            // ok carries the raw lookup JSON rather than the parsed bean, so
                            // callers must parse it again to read any field.
                            mQBCCaCallBack.CallBack(ok, o.toString() + "");

                        }


                    }

                }
            });
        }

    }

    /***
     * 检查有无证书
     * @param mActivity
     * @param mQBCCaCallBack
     */
    public static void existsCertwithoutwhite(Activity mActivity, QBCCaCallBack mQBCCaCallBack) {
        {
            // Same lookup, flag update and seal check as existsCert, but app_allow is not
            // consulted, so the server is queried on every call.
            QBCNewYwq_Presenter mQBCNewYwq_Presenter = new QBCNewYwq_Presenter(mActivity);
            mQBCNewYwq_Presenter.cadoctorgetByUser(new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String s) {
                    mQBCCaCallBack.CallBack(fail, s + "");

                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    String datajson = o.toString();
                    QBCCagetByUserBean mQBCCagetByUserBean = GsonUtils.getGson().fromJson(datajson,
                            QBCCagetByUserBean.class);

                    if (!StringUtils.isBlank(mQBCCagetByUserBean.getSignNoSecret()) && "1".equals(mQBCCagetByUserBean
                            .getSignNoSecret())) {
                        QBCAppConfig.QBCCaNoSecret = true;

                    } else {
                        QBCAppConfig.QBCCaNoSecret = false;
                    }
                    Log.e("CallBack: ", mQBCCagetByUserBean.getCertSubjectId() + "");
                    if (StringUtils.isBlank(mQBCCagetByUserBean.getCertSubjectId())) {
                        mQBCCaCallBack.CallBack(fail, "证书id为空");
                    } else {
                        String sealInfo = "";
                        if (mQBCCagetByUserBean.getSealInfo() != null) {
                            sealInfo = mQBCCagetByUserBean.getSealInfo().toString();
                        }
                        if (StringUtils.isBlank(sealInfo) || sealInfo.equals("\"\"")) {
                            QBCBasePop zjjkPop = new QBCBasePop(mActivity);
                            zjjkPop.neirong.setText("没有设置签章，是否前去设置");
                            zjjkPop.showPopupWindow();
                            zjjkPop.queding.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    zjjkPop.dismiss();
                                    QBCAutographActivity.toActivity(mActivity, QBCAutographActivity.class);
                                }
                            });
                            zjjkPop.queding.setText("确定");
                            zjjkPop.close.setText("取消");

                            zjjkPop.showPopupWindow();
                            // As in existsCert, fail is reported while the popup may still be
                            // open.
                            mQBCCaCallBack.CallBack(fail, "");
                        } else {
                            mQBCCaCallBack.CallBack(ok, o.toString() + "");
                        }


                    }

                }
            });
        }

    }

    /***
     * 检查有无证书，不检查有无印章
     * @param mActivity
     * @param mQBCCaCallBack
     */
    public static void onlyexistsCertSeal(Activity mActivity, QBCCaCallBack mQBCCaCallBack) {
        {
            // Lookup with no app_allow bypass and no seal check: the callback reports ok as soon
            // as the subject id is non-blank, even when sealInfo is empty.
            QBCNewYwq_Presenter mQBCNewYwq_Presenter = new QBCNewYwq_Presenter(mActivity);
            mQBCNewYwq_Presenter.cadoctorgetByUser(new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String s) {
                    mQBCCaCallBack.CallBack(fail, s + "");

                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    String datajson = o.toString();
                    QBCCagetByUserBean mQBCCagetByUserBean = GsonUtils.getGson().fromJson(datajson,
                            QBCCagetByUserBean.class);

                    if (!StringUtils.isBlank(mQBCCagetByUserBean.getSignNoSecret()) && "1".equals(mQBCCagetByUserBean
                            .getSignNoSecret())) {
                        // This path also updates the shared no-secret flag, so callers such as the
                        // password change screen refresh the flag as well.
                        QBCAppConfig.QBCCaNoSecret = true;

                    } else {
                        QBCAppConfig.QBCCaNoSecret = false;
                    }
                    Log.e("CallBack: ", mQBCCagetByUserBean.getCertSubjectId() + "");
                    if (StringUtils.isBlank(mQBCCagetByUserBean.getCertSubjectId())) {
                        mQBCCaCallBack.CallBack(fail, "证书id为空");
                    } else {
                        mQBCCaCallBack.CallBack(ok, o.toString() + "");

                    }

                }
            });
        }

    }


    /***
     * 输入并校验证书密码
     * @param mActivity
     * @param mQBCCasignBody
     * @param mQBCCaCallBack
     */
    public static void capwd(Activity mActivity, QBCCasignBody mQBCCasignBody, QBCCaCallBack mQBCCaCallBack) {


        // Collects and verifies the certificate password without signing. On ok the message is the
        // verified password, or empty when app_allow or the no-secret flag skips the prompt; an
        // empty message therefore means no password was asked for.
        if (QBCAppConfig.app_allow) {
            mQBCCaCallBack.CallBack(ok, "");

        } else {
            QBCNewYwq_Presenter mQBCNewYwq_Presenter = new QBCNewYwq_Presenter(mActivity);
            if (QBCAppConfig.QBCCaNoSecret) {
                mQBCCaCallBack.CallBack(ok, "");

            } else {
                PayPWDialogFragment.newInstance().setOnCancelListener(new PayPWDialogFragment.OnCancelListener() {
                    @Override
                    public void onCancel() {

                        mQBCCaCallBack.CallBack(fail, "用户取消输入");
                    }
                }).setOnCompleteListener(new PayPWDialogFragment.OnCompleteListener() {
                    @Override
                    public void onComplete(String content) {
                        QBCCacheckBody curQBCCacheckBody = new QBCCacheckBody();
                        // Verification uses the certSubjectId from the caller's body, but unlike
                        // caCert this method leaves the body's password field untouched.
                        curQBCCacheckBody.certSubjectId = mQBCCasignBody.certSubjectId;

                        curQBCCacheckBody.password = content;

                        mQBCNewYwq_Presenter.capasswordcheck(curQBCCacheckBody, new SubscriberNetWork<Object>() {
                            @Override
                            public void showNetResult(Object o) throws JSONException {
                                // The verified password is handed back as the message so the
                                // caller can put it in its own request.
                                mQBCCaCallBack.CallBack(ok, curQBCCacheckBody.password);
                            }

                            @Override
                            public void showErrorInfo(String s) {
                                mQBCCaCallBack.CallBack(fail, s.toString());

                            }
                        });
                    }
                }).show(mActivity.getFragmentManager(), mActivity.getLocalClassName());

            }

        }

    }


    /**
     * Single-method callback: i is ok or fail, and s is the message or JSON that each helper above
     * describes.
     */
    public interface QBCCaCallBack {
        void CallBack(int i, String s);
    }
}
