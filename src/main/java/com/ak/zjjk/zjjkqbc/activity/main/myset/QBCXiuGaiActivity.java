/*
 * Lets the signed-in user replace their account phone number. getyzm checks the typed number and
 * asks the server whether a slider-puzzle captcha is required. It then requests an SMS code
 * through sendyzm, either directly or after the puzzle dialog returns its result. A successful
 * send starts a 60-second countdown on the send button, shared through countI and
 * subscriptionInterval. genhuan submits the number and code, and on success genxing reloads the
 * profile, stores it locally, posts an EventBus event and closes the screen.
 */
package com.ak.zjjk.zjjkqbc.activity.main.myset;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.JudgeUtil;
import com.ak.commonlibrary.utils.SPUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.BlockPuzzleDialog;
import com.ak.zjjk.zjjkqbc.activity.login.QBCLogin_Presenter;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfo_PingtaiBean;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class QBCXiuGaiActivity extends QBCCommonAppCompatActivity {
    TextView textView_sjh;
    TextView textView_yzm;
    EditText editText_sjh;
    EditText editText_yzm;
    TextView ok;
    QBCMySet_Presenter qbcMySet_presenter;
    QBCLogin_Presenter qbcLogin_presenter;
    /**
     * Seconds left before the send button is enabled again; each successful send resets it to 60.
     */
    private int countI = 60;
    /**
     * Handle of the running countdown timer. It is unsubscribed when the count reaches zero, or
     * before a new countdown replaces it.
     */
    private Subscription subscriptionInterval;
    BlockPuzzleDialog blockPuzzleDialog_yzm;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbcxiu_gai);
        initCreate();
        // The dialog's result string becomes the captchaVerification argument of sendyzm, so the
        // SMS request carries the solved puzzle.
        blockPuzzleDialog_yzm = new BlockPuzzleDialog(this);
        blockPuzzleDialog_yzm.setOnResultsListener(
                new BlockPuzzleDialog.OnResultsListener() {
                    @Override
                    public void onResultsClick(String result) {
                        sendyzm(result);
                    }
                }
        );
    }

    @Override
    protected void init() {
        qbcMySet_presenter = new QBCMySet_Presenter(this);
        qbcLogin_presenter = new QBCLogin_Presenter(this);
    }

    @Override
    protected void initView() {
        textView_sjh = (TextView) findViewById(R.id.sjh_tv);
        textView_yzm = (TextView) findViewById(R.id.get_yzm);
        editText_sjh = (EditText) findViewById(R.id.EditText_sjh);
        editText_yzm = (EditText) findViewById(R.id.EditText_yzm);
        ok = (TextView) findViewById(R.id.yzm_ok);
    }

    @Override
    protected void initData() {
        // The current number shown here comes from the locally stored user bean, the same value
        // getyzm compares the new number against.
        textView_sjh.setText("更换手机号后，下次登录可使用新手机号登录。当前手机号" + QBCUserInfoBean.getQBCUserInfoBean(this).getPhone());
    }

    @Override
    protected void initListener() {
        textView_yzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getyzm();
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                genhuan();
            }
        });
    }

    /**
     * Requests an SMS code for the typed number. captchaVerification is the puzzle result, or an
     * empty string when the flag check returns anything but true or fails.
     */
    public void sendyzm(String captchaVerification) {
        String sjh = editText_sjh.getText().toString();
        showProgressDialog();
        qbcLogin_presenter.Getsend(sjh, captchaVerification, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object s) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow("验证码发送成功");
                // Build types 2 to 4 copy the response value into the code field, type 1 clears
                // the field, and any other type leaves it unchanged.
                if (QBCAppConfig.appBuildType == 1) {
                    editText_yzm.setText("");
                } else if (QBCAppConfig.appBuildType == 2) {
                    editText_yzm.setText(s.toString());
                } else if (QBCAppConfig.appBuildType == 3) {
                    editText_yzm.setText(s.toString());
                } else if (QBCAppConfig.appBuildType == 4) {
                    editText_yzm.setText(s.toString());
                }
                // The button is disabled at once so it cannot be tapped during the second before
                // the first timer tick.
                textView_yzm.setTextColor(getResources().getColor(R.color.text_color_bbb));
                textView_yzm.setClickable(false);
                countI = 60;
                // Stops any countdown still running, so two timers never decrement countI at the
                // same time.
                if (subscriptionInterval != null && !subscriptionInterval.isUnsubscribed()) {
                    subscriptionInterval.unsubscribe();
                }
                //启动定时器，隔1秒进行回调一次
                subscriptionInterval = Observable.interval(1, 1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .onBackpressureDrop()
                        .subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                // Trace: countI starts at 60 and the first tick shows 59. The 60th
                                // tick shows 0, and the 61st tick restores the label, colour and
                                // clickability, then stops the timer.
                                if (countI <= 0) {
                                    textView_yzm.setText("发送验证码");
                                    textView_yzm.setTextColor(ContextCompat.getColor(QBCXiuGaiActivity.this, R.color.qbc_main));
                                    textView_yzm.setClickable(true);
                                    if (subscriptionInterval != null && !subscriptionInterval.isUnsubscribed()) {
                                        subscriptionInterval.unsubscribe();
                                    }
                                    return;
                                } else {
                                    countI--;
                                    textView_yzm.setText("重新获取(" + countI + ")");
                                    textView_yzm.setTextColor(ContextCompat.getColor(QBCXiuGaiActivity.this, R.color.qbc_text_777));
                                    textView_yzm.setClickable(false);
                                    return;
                                }
                            }
                        });
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });

    }

    private void getyzm() {
        // Checks run in order: the field is not empty, then the trimmed text is a valid mobile
        // number, then it differs from the stored phone. Each failure shows a toast and sends
        // nothing.
        if (!TextUtils.isEmpty(editText_sjh.getText().toString())) {
            if (JudgeUtil.isMobile(editText_sjh.getText().toString().trim())) {
                if (editText_sjh.getText().toString().equals(QBCUserInfoBean.getQBCUserInfoBean(this).getPhone()) == true) {
                    ToastCenterUtils.toastCentershow("新手机号与当前手机号相同");
                    return;
                }
                showProgressDialog();
                // The blockPuzzle captcha type is sent as a header on the flag request; the
                // response decides whether the puzzle dialog is shown.
                Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap("");
                headmap.put("captchaType", "blockPuzzle");

                QBCBaseBody mQBCBaseBody = new QBCBaseBody();
                Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getOpenFlag(mQBCBaseBody, headmap);
                httpResultObservable
                        .map(new QBCHttpResultStrFunc<>())
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onBackpressureDrop()
                        .subscribe(new SubscriberNetWork<Object>() {
                            @Override
                            public void showErrorInfo(String s) {
                                // If the flag request fails, the code is requested without a
                                // puzzle, using an empty verification string.
                                sendyzm("");
                            }

                            @Override
                            public void showNetResult(Object o) throws JSONException {
                                dismissProgressDialog();
                                String datajson = o.toString();
                                // Accepts "true" in any letter case with surrounding spaces
                                // ignored. Any other value skips the puzzle.
                                if (datajson.trim().toLowerCase().equals("true") || datajson.trim().equals("True")) {
                                    blockPuzzleDialog_yzm.show();
                                } else {
                                    sendyzm("");
                                }
                            }
                        });
            } else {
                ToastCenterUtils.toastCentershow("手机号格式错误");
            }
        } else {
            ToastCenterUtils.toastCentershow("请输入手机号");
        }
    }

    /**
     * Only checks that a code was entered. The phone field is sent as it currently reads and is
     * not validated again here.
     */
    private void genhuan() {
        showProgressDialog();
        if (TextUtils.isEmpty(editText_yzm.getText().toString())) {
            dismissProgressDialog();
            ToastCenterUtils.toastCentershow("请先获取验证码");
        } else {
            QBCSetUpdateBody qbcbody = new QBCSetUpdateBody();
            qbcbody.captcha = editText_yzm.getText().toString();
            qbcbody.phone = editText_sjh.getText().toString();
            qbcMySet_presenter.setupdate(qbcbody, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String s) {
                    dismissProgressDialog();
                    ToastCenterUtils.toastCentershow(s);
                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    dismissProgressDialog();
                    ToastCenterUtils.toastCentershow("修改完成");
                    // The profile is reloaded only after the server confirms the change, so the
                    // stored user data picks up the new number.
                    genxing();
                }
            });
        }
    }

    private void genxing() {
        // The token is read before the stored bean is overwritten, so it can be copied into the
        // rebuilt bean below.
        final String token = QBCUserInfoBean.getQBCUserInfoBean(this).getToken();
        qbcLogin_presenter.userget(token, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {

            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                String datajson = o.toString();
                // The platform bean is stored first, and then it is used to build the general user
                // bean.
                QBCUserInfo_PingtaiBean mQBCUserInfo_PingtaiBean = GsonUtils.getGson().fromJson(datajson, QBCUserInfo_PingtaiBean.class);
                QBCUserInfo_PingtaiBean.setQBCUserInfo_PingtaiBean(QBCXiuGaiActivity.this, mQBCUserInfo_PingtaiBean);

                // A JSON round trip copies the fields with matching names from the platform bean
                // into a user bean. The captured token is then set so the stored session keeps it.
                QBCUserInfoBean mQBCUserInfoBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(mQBCUserInfo_PingtaiBean), QBCUserInfoBean.class);
                mQBCUserInfoBean.setToken(token);
                QBCUserInfoBean.setQBCUserInfoBean(QBCXiuGaiActivity.this, mQBCUserInfoBean);
                // Listeners elsewhere are told to refresh their user information before this
                // screen closes.
                EventBus.getDefault().post(new QBCEvent.UpdateZuhu_Info(""));
                finish();
            }
        });
        //保存手机号
        String phone_num = editText_sjh.getText().toString();
        // This runs right after the profile request is started, without waiting for its answer,
        // and stores the new number under QBCAppConfig.old_phone, which is used as both the
        // preference name and the key.
        SPUtils.put(QBCXiuGaiActivity.this, QBCAppConfig.old_phone, QBCAppConfig.old_phone, phone_num);
    }
}
