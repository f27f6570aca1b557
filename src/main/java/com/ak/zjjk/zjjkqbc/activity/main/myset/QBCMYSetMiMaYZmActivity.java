/*
 * Drives a password reset by SMS code. When type is "0" the phone number comes from the stored
 * account and is locked; otherwise the user types it in. Requesting a code first asks the server
 * whether a slider puzzle is needed, and the puzzle's result, or an empty string, goes to sendyzm.
 * sendyzm sends the SMS and starts a one-second countdown that keeps the request button disabled.
 * Submitting checks the fields locally, then has the server rate the new password; only if the
 * level is not "1" does resetBySms send phone, code and password and close the screen.
 */
package com.ak.zjjk.zjjkqbc.activity.main.myset;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.InputMethodUtil;
import com.ak.commonlibrary.utils.JudgeUtil;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.BlockPuzzleDialog;
import com.ak.zjjk.zjjkqbc.activity.login.QBCLogin_Presenter;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;

import org.json.JSONException;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 通过短信验证码重设密码。type "1"：从登录页“忘记密码”进入，手机号自己填写；
 * type "0"：已登录时从设置进入，手机号取当前账号。
 */
public class QBCMYSetMiMaYZmActivity extends QBCCommonAppCompatActivity {
    EditText editText_sjh;
    EditText editText_yzm;
    EditText editText_mima1;
    EditText editText_mima2;
    TextView textView_yzm;
    TextView ok;
    /**
     * Defaults to "0" when no extra is given, so a plain start behaves as the account flow with a
     * locked phone field.
     */
    String type = "0";
    QBCMySet_Presenter qbcMySet_presenter;
    QBCLogin_Presenter qbcLogin_presenter;
    BlockPuzzleDialog blockPuzzleDialog_yzm;
    /**
     * Seconds left in the resend countdown; reset to 60 on each successful send and decremented by
     * the interval timer on the main thread.
     */
    private int countI = 60;
    /**
     * Handle to the running countdown, kept so that a new send can cancel the old timer and
     * onDestroy can stop it.
     */
    private Subscription subscriptionInterval;

    /**
     * The target class is a parameter, so the caller chooses which activity starts with the type
     * extra.
     */
    public static void toActivityQBCMYSetMiMaActivity(@NonNull Context context, @NonNull Class<?> activityCls, String type) {
        Intent intent = new Intent(context, activityCls);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_mima_yzm);
        // Replaces the default only when the extra exists; an extra explicitly set to null makes
        // type null, which initData treats like "1".
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }
        initCreate();
        // Built after initCreate; its result goes straight to sendyzm as the captcha verification
        // value.
        blockPuzzleDialog_yzm = new BlockPuzzleDialog(this);
        blockPuzzleDialog_yzm.setOnResultsListener(new BlockPuzzleDialog.OnResultsListener() {
            @Override
            public void onResultsClick(String result) {
                sendyzm(result);
            }
        });
    }

    @Override
    protected void init() {
        qbcMySet_presenter = new QBCMySet_Presenter(this);
        qbcLogin_presenter = new QBCLogin_Presenter(this);
    }

    @Override
    protected void initView() {
        editText_sjh = findViewById(R.id.EditText_sjh);
        editText_yzm = findViewById(R.id.EditText_yzm);
        editText_mima1 = findViewById(R.id.EditText_mima1);
        editText_mima2 = findViewById(R.id.EditText_mima2);
        textView_yzm = findViewById(R.id.get_yzm);
        ok = findViewById(R.id.yzm_ok);
    }

    @Override
    protected void initData() {
        // Any value other than "0", including "1" or null, leaves the phone field empty and
        // editable.
        if ("0".equals(type)) {
            editText_sjh.setText(QBCUserInfoBean.getQBCUserInfoBean(this).getPhone());
            editText_sjh.setEnabled(false);
        }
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
                // Checks run in order: code present, both passwords present, passwords equal. The
                // phone number is not re-checked here, only when a code is requested.
                String yzm = editText_yzm.getText().toString().trim();
                String mima1 = editText_mima1.getText().toString().trim();
                String mima2 = editText_mima2.getText().toString().trim();
                if (TextUtils.isEmpty(yzm)) {
                    ToastCenterUtils.toastCentershow("请输入验证码");
                } else if (TextUtils.isEmpty(mima1) || TextUtils.isEmpty(mima2)) {
                    ToastCenterUtils.toastCentershow("请输入新密码");
                } else if (!mima1.equals(mima2)) {
                    ToastCenterUtils.toastCentershow("两次输入的密码不一致");
                } else {
                    JiaoYan();
                }
            }
        });
    }

    /**
     * 先问服务端是否要做滑块验证，要则弹出拼图，通过后再发短信。
     */
    private void getyzm() {
        String sjh = editText_sjh.getText().toString().trim();
        if (TextUtils.isEmpty(sjh)) {
            ToastCenterUtils.toastCentershow("请输入手机号");
            return;
        }
        if (!JudgeUtil.isMobile(sjh)) {
            ToastCenterUtils.toastCentershow("手机号格式错误");
            return;
        }
        showProgressDialog();
        // captchaType goes in the header map so the server can answer whether the blockPuzzle
        // check is on.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap("");
        headmap.put("captchaType", "blockPuzzle");
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getOpenFlag(new QBCBaseBody(), headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String s) {
                        // A failed flag check does not block the user: the SMS is sent without a
                        // puzzle, and sendyzm's callbacks dismiss the progress dialog left open
                        // here.
                        sendyzm("");
                    }

                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        dismissProgressDialog();
                        // The result is compared as text, so a Boolean true and the string "TRUE"
                        // both open the puzzle; anything else, including "false", sends the code
                        // directly.
                        if (o.toString().trim().equalsIgnoreCase("true")) {
                            blockPuzzleDialog_yzm.show();
                        } else {
                            sendyzm("");
                        }
                    }
                });
    }

    /**
     * Public so the puzzle callback can call it; an empty captchaVerification means no puzzle was
     * shown.
     */
    public void sendyzm(String captchaVerification) {
        showProgressDialog();
        qbcLogin_presenter.Getsend(editText_sjh.getText().toString().trim(), captchaVerification, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object s) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow("验证码发送成功");
                countI = 60;
                // Cancels any earlier countdown so that two timers never decrement countI at once.
                if (subscriptionInterval != null && !subscriptionInterval.isUnsubscribed()) {
                    subscriptionInterval.unsubscribe();
                }
                textView_yzm.setClickable(false);
                // The first tick comes after one second: 60 becomes 59 and the label shows
                // 重新获取(59). After 60 ticks it reads 重新获取(0), and the 61st tick restores the
                // button, so the button stays disabled for about 61 seconds.
                subscriptionInterval = Observable.interval(1, 1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .onBackpressureDrop()
                        .subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                if (countI <= 0) {
                                    textView_yzm.setText("发送验证码");
                                    textView_yzm.setTextColor(ContextCompat.getColor(QBCMYSetMiMaYZmActivity.this, R.color.qbc_main));
                                    textView_yzm.setClickable(true);
                                    // The field is already assigned here because subscribe returns
                                    // before the first delayed tick.
                                    subscriptionInterval.unsubscribe();
                                } else {
                                    countI--;
                                    textView_yzm.setText("重新获取(" + countI + ")");
                                    textView_yzm.setTextColor(ContextCompat.getColor(QBCMYSetMiMaYZmActivity.this, R.color.qbc_text_777));
                                }
                            }
                        });
            }
        });
    }

    /**
     * 密码强度校验，level 为 "1" 表示过弱。
     */
    private void JiaoYan() {
        // Rates the first password field, which equals the second because the click handler
        // checked that.
        qbcMySet_presenter.MIMA_jy(editText_mima1.getText().toString().trim(), new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                InputMethodUtil.closeSoftKeyboard(QBCMYSetMiMaYZmActivity.this);
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                // Parsed from the result's toString into this package's MIMQJYBean; any level
                // other than "1", including null, lets the reset go ahead.
                MIMQJYBean mimqjyBean = GsonUtils.getGson().fromJson(o.toString(), MIMQJYBean.class);
                if ("1".equals(mimqjyBean.getLevel())) {
                    InputMethodUtil.closeSoftKeyboard(QBCMYSetMiMaYZmActivity.this);
                    ToastCenterUtils.toastCentershow("密码过弱，请输入数字、字母混合密码");
                } else {
                    resetBySms();
                }
            }
        });
    }

    private void resetBySms() {
        showProgressDialog();
        QBCResetBySmsBody body = new QBCResetBySmsBody();
        body.phone = editText_sjh.getText().toString().trim();
        body.captcha = editText_yzm.getText().toString().trim();
        // Sends the second password field, which equals the first after the click handler's check.
        body.password = editText_mima2.getText().toString().trim();
        qbcMySet_presenter.resetBySms(body, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                InputMethodUtil.closeSoftKeyboard(QBCMYSetMiMaYZmActivity.this);
                ToastCenterUtils.toastCentershow("修改完成");
                // The screen closes only on success, so after an error the entered values stay in
                // place for a retry.
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its callback no longer updates textView_yzm after the activity is
        // gone.
        if (subscriptionInterval != null && !subscriptionInterval.isUnsubscribed()) {
            subscriptionInterval.unsubscribe();
        }
        super.onDestroy();
    }
}
