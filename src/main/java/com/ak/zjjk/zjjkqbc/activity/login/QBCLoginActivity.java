/*
 * Runs the login screen, where the user enters a phone number and then either a password or an SMS
 * code, and may go on only after accepting the user agreement. Sending a code and password login
 * each first ask the server whether the block-puzzle captcha is on. If it is, the matching
 * BlockPuzzleDialog is shown and its result is forwarded; if not, an empty captcha string is used.
 * A successful login goes through LoginSuccessTo, which stores the login bean, may offer a tenant
 * choice, fetches the user profile with the token and opens the main screen. Debug builds add a
 * server switcher that clears data and exits.
 */
package com.ak.zjjk.zjjkqbc.activity.login;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.InputMethodUtil;
import com.ak.commonlibrary.utils.JudgeUtil;
import com.ak.commonlibrary.utils.SPUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.BuildConfig;
import com.ak.zjjk.zjjkqbc.QBCAppShortCutUtil;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.QBCHome_Zuhu_Adapter;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMainActivity;
import com.ak.zjjk.zjjkqbc.activity.main.myset.QBCMYSetMiMaActivity;
import com.ak.zjjk.zjjkqbc.activity.main.myset.QBCMYSetMiMaYZmActivity;
import com.ak.zjjk.zjjkqbc.activity.main.myset.QBCMySet_Presenter;
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.YwqUtils;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;
import com.ak.zjjk.zjjkqbc.config.ReportRequest;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop_one_bt;
import com.ak.zjjk.zjjkqbc.third.cos.QBCDateUtils;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCImmersionBarUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCStrUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCTintUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.myim.QBCImSingleBean;
import com.example.myim.QBCTXYHelper;
import com.github.fenlaza.util.DataCleanManager;
import com.github.fenlaza.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.android.tpush.service.util.SharePrefsUtil;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.drakeet.materialdialog.MaterialDialog;

import org.json.JSONException;
import org.json.JSONObject;

import razerdp.basepopup.BasePopupWindow;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Fields here are shared by click listeners and network callbacks. Every request and the countdown
 * observe on AndroidSchedulers.mainThread(), so they read and write these fields on the UI thread.
 */
public class QBCLoginActivity extends QBCCommonAppCompatActivity {

    private AutoLinearLayout doudongly;
    private AutoRelativeLayout llConfirm;
    private ImageView ivPwdHint;
    private TextView tvForget, tvVerification;
    private EditText etTel;
    private TextView banbenhao;
    private TextView app_title;
    private EditText etVerification;
    private ImageView iv_phone_hint, iv_agreement_icon;
    private TextView qieku_tv, zuhuid_tv;
    /**
     * Starts true, so the agreement counts as accepted by default. The confirm button sends
     * nothing while it is false, and initData and the icon listener choose the tinted or grey icon
     * from it.
     */
    private boolean isagree = true;
    /**
     * Read before it is flipped in the eye-icon listener: when it is true at tap time the field
     * shows plain text, and when false it is masked.
     */
    private boolean isShowpwd = false;
    /**
     * 1 is SMS-code login and 2 is password login. It starts at 2, so the first showLoginView call
     * draws the password form. The confirm button uses it to pick the request.
     */
    private int loginType = 2;
    private TextView tvSwitchCode;
    private TextView tvSwitchPwd;
    /**
     * Handle to the one-second countdown. A new successful send cancels a running one through it,
     * and the final tick uses it to stop itself.
     */
    private Subscription subscriptionInterval;
    /**
     * Seconds left before the code can be requested again. It is reset to 60 on each successful
     * send and drops by one per tick.
     */
    private int countI = 60;
    private View viewPwd;
    private View viewCode;
    QBCLogin_Presenter mQBCLogin_Presenter;
    /**
     * Phone number of the last successful login, read from preferences in init. It prefills etTel
     * and is compared in LoginSuccessTo to detect that a different number is logging in.
     */
    String phone_num = "";
    /**
     * Captcha dialog that guards password login; its result string becomes the jiami argument of
     * pwdLogin.
     */
    BlockPuzzleDialog blockPuzzleDialog;
    /**
     * Captcha dialog that guards sending an SMS code; its result string becomes the
     * captchaVerification argument of sendyzm.
     */
    BlockPuzzleDialog blockPuzzleDialog_yzm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_login);
        // The host configuration is set up before initCreate runs the rest of the screen setup.
        QBCAppConfig.initHost(getApplicationContext());
        initCreate();
        blockPuzzleDialog = new BlockPuzzleDialog(this);
        // Each listener forwards the puzzle result straight into the request it guards. So when
        // the captcha is on, that request goes out only after the puzzle is solved.
        blockPuzzleDialog.setOnResultsListener(new BlockPuzzleDialog.OnResultsListener() {
            @Override
            public void onResultsClick(String jiameistr) {
                pwdLogin(jiameistr);
            }
        });
        blockPuzzleDialog_yzm = new BlockPuzzleDialog(this);
        blockPuzzleDialog_yzm.setOnResultsListener(new BlockPuzzleDialog.OnResultsListener() {
            @Override
            public void onResultsClick(String result) {
                sendyzm(result);
            }
        });

        QBCImmersionBarUtil.WhitestatusBarfitsSystemWindows_full(this);
        // Any exception while resetting the launcher badge count to 0 is swallowed, so the screen
        // still opens.
        try {
            QBCAppShortCutUtil.setCount(0, this);
        } catch (Exception e) {
        }
        QBCAppConfig.MSG_H5OPENAPP = "";
    }

    @Override
    protected void init() {
        // The empty-string default keeps phone_num non-null, which the equals comparison in
        // LoginSuccessTo relies on.
        phone_num = (String) SPUtils.get(this, QBCAppConfig.old_phone, QBCAppConfig.old_phone, "");
        // Stored login state is cleared and the IM session is logged out each time init runs, so
        // this screen starts signed out.
        QBCLoginStates.cleardata(this);
        QBCTXYHelper.getInstance().doLoginout();

        mQBCLogin_Presenter = new QBCLogin_Presenter(QBCLoginActivity.this);
        // The report action list is replaced with an empty one. The tab switches and the login
        // success callbacks append page-open and success actions to it through
        // ReportRequest.addactions.
        ReportRequest.getInstance().actions = new ArrayList<ReportRequest.ReportRequestAction>();
    }

    @Override
    protected void initView() {
        app_title = findViewById(R.id.app_title);
        String titlestr = "智慧医疗健康服务平台";
        // The title defaults to the general platform name; only the QBC_SEY and QBC_SEYPT app
        // types get the health-centre title.
        if (QBCAppConfig.getappType().equals(QBCAppConfig.QBC_SEY) || QBCAppConfig.getappType().equals(QBCAppConfig.QBC_SEYPT)) {
            titlestr = "示范健康中心";
        }
        app_title.setText(titlestr);
        banbenhao = findViewById(R.id.banbenhao);
        // The version label is a fixed string, not read from the build config.
        banbenhao.setText("V1.1.4");
        iv_phone_hint = findViewById(R.id.iv_phone_hint);
        iv_phone_hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etTel.setText("");
            }
        });
        iv_agreement_icon = findViewById(R.id.iv_agreement_icon);
        doudongly = findViewById(R.id.xieyily);
        llConfirm = findViewById(R.id.ll_confirm);
        ivPwdHint = findViewById(R.id.iv_pwd_hint);
        tvForget = findViewById(R.id.tv_forget);
        tvVerification = findViewById(R.id.tv_verification);
        etTel = findViewById(R.id.et_tel);
        etVerification = findViewById(R.id.et_verification);
        qieku_tv = findViewById(R.id.tv_debug);
        zuhuid_tv = findViewById(R.id.tv_zuhu);

        // tvSwitchPwd is bound to tv_switch and tvSwitchCode to tv_switch_pws. The sizes set here
        // (code tab 16sp, password tab 14sp) last only until showLoginView sets the sizes for the
        // current mode.
        tvSwitchPwd = findViewById(R.id.tv_switch);
        tvSwitchCode = findViewById(R.id.tv_switch_pws);
        viewPwd = findViewById(R.id.view_pwd);
        viewCode = findViewById(R.id.view_code);
        tvSwitchCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvSwitchPwd.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    }

    @Override
    protected void initData() {
        // Overwrites the stored "listBean_jb" value with an empty string.
        SharePrefsUtil.setString(this, "listBean_jb", "");
        // The agreement icon mirrors isagree: tinted checked icon when true, grey empty icon when
        // false.
        if (isagree) {
            iv_agreement_icon.setImageDrawable(QBCTintUtil.tintDrawable(this, R.mipmap.qbc_login_yuedu, R.color.qbc_main));
        } else {
            iv_agreement_icon.setImageDrawable(QBCTintUtil.tintDrawable(this, R.mipmap.qbc_login_null, R.color.qbc_text_e5));
        }

        // The server-type label and switcher exist only in debug builds.
        if (BuildConfig.DEBUG) {
            debugSet();
        }
        // Draws the form for the current loginType, which is password at this point.
        showLoginView();
    }

    @Override
    protected void initListener() {
        tvForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forgot password opens the SMS verification screen, passing "1" as its extra
                // argument.
                QBCMYSetMiMaYZmActivity.toActivityQBCMYSetMiMaActivity(QBCLoginActivity.this, QBCMYSetMiMaYZmActivity.class, "1");
            }
        });
        etTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(etTel.getText().toString().trim())) {
                    iv_phone_hint.setVisibility(View.INVISIBLE);
                } else {
                    iv_phone_hint.setVisibility(View.VISIBLE);
                }
                if (JudgeUtil.isMobile(etTel.getText().toString().trim())) {
                    if (tvVerification.getText().toString().trim() != null) {
                        if (!tvVerification.getText().toString().trim().contains("重新获取(")) {
                            tvVerification.setTextColor(ContextCompat.getColor(QBCLoginActivity.this, R.color.qbc_main));
                            tvVerification.setClickable(true);
                        }
                    }
                } else {
                    tvVerification.setTextColor(ContextCompat.getColor(QBCLoginActivity.this, R.color.text_color_bbb));
                    tvVerification.setClickable(false);
                }
            }
        });
        tvVerification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getOpenFlag with captchaType blockPuzzle asks whether the captcha is required.
                // If the result's trimmed, lower-cased text is "true", the SMS captcha dialog is
                // shown. Any other result, or a request error, sends the code at once with an
                // empty captcha string.
                showProgressDialog();
                Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap("");
                headmap.put("captchaType", "blockPuzzle");
                QBCBaseBody mQBCBaseBody = new QBCBaseBody();
                Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.
                        getApiServer().getOpenFlag(mQBCBaseBody, headmap);
                httpResultObservable.
                        map(new QBCHttpResultStrFunc<Object>()).
                        subscribeOn(Schedulers.io()).
                        unsubscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).
                        onBackpressureDrop().
                        subscribe(new SubscriberNetWork<Object>() {
                            @Override
                            public void showErrorInfo(String s) {
                                // On error the progress dialog stays up; sendyzm shows it again
                                // and dismisses it when its own request ends.
                                sendyzm("");
                            }

                            @Override
                            public void showNetResult(Object o) throws JSONException {
                                dismissProgressDialog();
                                String datajson = o.toString();
                                // The lower-case comparison already accepts "True", "TRUE" or "
                                // true "; values such as "1" or "false" fall through to sending
                                // without captcha.
                                if (datajson.trim().toLowerCase().equals("true") || datajson.trim().equals("True")) {
                                    blockPuzzleDialog_yzm.show();
                                } else {
                                    sendyzm("");
                                }
                            }
                        });
            }
        });
        tvSwitchCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switching to the code tab re-lays out the shared input field and records a
                // page-open action stamped with the current time.
                loginType = 1;
                showLoginView();
                //数据记录
                ReportRequest.ReportRequestAction curReportRequestAction = new ReportRequest.ReportRequestAction();
                curReportRequestAction.actionCode = "020010001002001";
                curReportRequestAction.actionName = "验证码登录页面";
                curReportRequestAction.actionType = "OPEN";
                curReportRequestAction.triggerTime = QBCDateUtils.formatCurTime_ymdhmssss();
                ReportRequest.addactions(curReportRequestAction);

            }
        });
        tvSwitchPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switching to the password tab does the same, with the password page's action
                // code and name.
                loginType = 2;
                showLoginView();
                //数据记录
                ReportRequest.ReportRequestAction curReportRequestAction = new ReportRequest.ReportRequestAction();
                curReportRequestAction.actionCode = "020010001001001";
                curReportRequestAction.actionName = "密码登录页面";
                curReportRequestAction.actionType = "OPEN";
                curReportRequestAction.triggerTime = QBCDateUtils.formatCurTime_ymdhmssss();
                ReportRequest.addactions(curReportRequestAction);
            }
        });

        ivPwdHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches act on the flag before it flips. Starting from false in password
                // mode, the first tap re-applies masking to an already masked field and the second
                // tap reveals the text.
                if (isShowpwd) {
                    ivPwdHint.setImageDrawable(QBCTintUtil.tintDrawable(QBCLoginActivity.this, R.mipmap.qbc_dl_yan_ok, R.color.qbc_main));
                    etVerification.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    ivPwdHint.setImageDrawable(QBCTintUtil.tintDrawable(QBCLoginActivity.this, R.mipmap.qbc_dl_yan_off, R.color.qbc_main));
                    etVerification.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                isShowpwd = !isShowpwd;
            }
        });

        iv_agreement_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips acceptance and redraws the icon; nothing else reads the flag until the
                // next confirm tap.
                isagree = !isagree;
                if (isagree) {
                    iv_agreement_icon.setImageDrawable(QBCTintUtil.tintDrawable(QBCLoginActivity.this, R.mipmap.qbc_login_yuedu, R.color.qbc_main));
                } else {
                    iv_agreement_icon.setImageDrawable(QBCTintUtil.tintDrawable(QBCLoginActivity.this, R.mipmap.qbc_login_null, R.color.qbc_text_e5));
                }
            }
        });

        llConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in order: agreement, non-empty phone, then length rules for the mode.
                // A code of "123" (3 chars) is rejected and "1234" passes. A trimmed password of
                // "abc12" (5 chars) is rejected and "abc123" passes, with 16 as the upper bound
                // from the input filter. Each rejection re-enables the button and sends nothing.
                if (isagree) {
                    if (etTel.getText().length() <= 0) {
                        ToastCenterUtils.toastCentershow("手机号不允许为空");
                        llConfirm.setClickable(true);
                    } else {
                        if (loginType == 1) {//验证码登录
                            if (etVerification.getText().length() < 4) {
                                ToastCenterUtils.toastCentershow("请输入正确验证码");
                                llConfirm.setClickable(true);
                            } else {
                                login();
                            }
                        } else if (loginType == 2) {
                            //密码登录
                            if (etVerification.getText().toString().trim().length() < 6) {
                                ToastCenterUtils.toastCentershow("请输入6到16位密码！");
                                llConfirm.setClickable(true);
                            } else {
                                // Password login uses the same captcha-flag check as sending a
                                // code. A solved puzzle passes its string to pwdLogin. If the flag
                                // is not "true", or the request fails, pwdLogin gets an empty
                                // string.
                                showProgressDialog();
                                Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap("");
                                headmap.put("captchaType", "blockPuzzle");
                                QBCBaseBody mQBCBaseBody = new QBCBaseBody();
                                Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.
                                        getApiServer().getOpenFlag(mQBCBaseBody, headmap);
                                httpResultObservable.
                                        map(new QBCHttpResultStrFunc<Object>()).
                                        subscribeOn(Schedulers.io()).
                                        unsubscribeOn(Schedulers.io()).
                                        observeOn(AndroidSchedulers.mainThread()).
                                        onBackpressureDrop().
                                        subscribe(new SubscriberNetWork<Object>() {
                                            @Override
                                            public void showErrorInfo(String s) {
                                                pwdLogin("");
                                            }

                                            @Override
                                            public void showNetResult(Object o) throws JSONException {
                                                dismissProgressDialog();
                                                String datajson = o.toString();
                                                if (datajson.trim().toLowerCase().equals("true") || datajson.trim().equals("True")) {
                                                    blockPuzzleDialog.show();
                                                } else {
                                                    pwdLogin("");
                                                }
                                            }
                                        });
                            }
                        }
                    }
                } else {
                    // Without acceptance nothing is sent: a toast asks for it, the keyboard is
                    // hidden and the agreement row is shaken to draw attention.
                    llConfirm.setClickable(true);
                    ToastCenterUtils.toastCentershow("请阅读并接受用户协议和隐私政策");
                    hideKeyboard();
                    if (doudongly != null) {
                        QBCStrUtil.Shakeview(doudongly);
                    }
                }

            }
        });
        // Order matters here. The link is disabled first, and then setText(phone_num) fires the
        // text watcher, which enables it again if the saved number is a valid mobile. In the
        // reverse order a valid prefilled number would leave the link disabled.
        tvVerification.setClickable(false);

        etTel.setText(phone_num);

        findViewById(R.id.tv_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both agreement links open the same /protocol H5 page; protocolType selects the
                // user agreement ("1") or the privacy policy ("2").
                Map<String, Object> map = new HashMap<>();
                // protocolType 协议类型 1 用户协议 2 隐私政策
                map.put("protocolType", "1");
                QBCUrlH5Config.toBrowser(QBCLoginActivity.this, "/protocol", map);
            }
        });
        findViewById(R.id.tv_yinsiagreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                // protocolType 协议类型 1 用户协议 2 隐私政策
                map.put("protocolType", "2");
                QBCUrlH5Config.toBrowser(QBCLoginActivity.this, "/protocol", map);
            }
        });
    }

    /**
     * Requests an SMS code for the phone as typed (untrimmed), with the captcha string, which is
     * empty when the captcha is off. Failure only dismisses the progress dialog and toasts the
     * message. Success fills the code field in some build types, locks the send link and starts
     * the resend countdown.
     */
    public void sendyzm(String captchaVerification) {
        showProgressDialog();
        mQBCLogin_Presenter.captchasend(etTel.getText().toString(),captchaVerification, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object s) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow("验证码发送成功");
                // Build types 2, 3 and 4 put the response text into the code field, build type 1
                // clears it, and any other value leaves the field as it was.
                if (QBCAppConfig.appBuildType == 1) {
                    etVerification.setText("");
                } else if (QBCAppConfig.appBuildType == 2) {
                    etVerification.setText(s.toString());
                } else if (QBCAppConfig.appBuildType == 3) {
                    etVerification.setText(s.toString());
                } else if (QBCAppConfig.appBuildType == 4) {
                    etVerification.setText(s.toString());
                }
                tvVerification.setTextColor(getResources().getColor(R.color.text_color_bbb));
                tvVerification.setClickable(false);
                countI = 60;
                // Any earlier countdown is cancelled first, so two timers never both decrement
                // countI or overwrite the link label.
                if (subscriptionInterval != null) {
                    if (subscriptionInterval.isUnsubscribed() == false) {
                        subscriptionInterval.unsubscribe();
                    }
                }
                // The first tick comes after one second. With countI at 60, tick 1 shows "(59)"
                // and tick 60 shows "(0)". Tick 61 sees 0, restores the plain label and main
                // colour, re-enables the link and unsubscribes, so the link comes back about 61
                // seconds after the send.
                subscriptionInterval = Observable.interval(1, 1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .onBackpressureDrop()
                        .subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                if (countI <= 0) {
                                    tvVerification.setText("重新获取");
                                    tvVerification.setTextColor(ContextCompat.getColor(QBCLoginActivity.this, R.color.qbc_main));
                                    tvVerification.setClickable(true);
                                    if (subscriptionInterval != null) {
                                        if (subscriptionInterval.isUnsubscribed() == false) {
                                            subscriptionInterval.unsubscribe();
                                        }
                                    }
                                } else {
                                    countI--;
                                    tvVerification.setText("重新获取(" + countI + ")");
                                    tvVerification.setTextColor(ContextCompat.getColor(QBCLoginActivity.this, R.color.qbc_text_777));
                                    tvVerification.setClickable(false);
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

    public void showLoginView() {
        // Code mode: digits only, unmasked, at most 6 characters, send link visible and eye icon
        // gone. The forgot link ends up visible but with empty text and paint flags cleared to 0.
        // The shared field is cleared on every mode change, so text typed in one mode never
        // carries into the other.
        if (loginType == 1) {
            //验证码登录
            etVerification.setText("");
            tvVerification.setVisibility(View.VISIBLE);
            tvForget.setVisibility(View.INVISIBLE);
            etVerification.setHint("验证码");
            etVerification.setInputType(InputType.TYPE_CLASS_NUMBER);
            etVerification.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            etVerification.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            ivPwdHint.setImageDrawable(QBCTintUtil.tintDrawable(QBCLoginActivity.this, R.mipmap.qbc_dl_yan_ok, R.color.qbc_main));
            tvSwitchPwd.setTextColor(getResources().getColor(R.color.text_color_999));
            tvSwitchCode.setTextColor(getResources().getColor(R.color.text_color_333));
            tvSwitchCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvSwitchPwd.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            viewCode.setVisibility(View.VISIBLE);
            viewPwd.setVisibility(View.GONE);
            tvForget.setVisibility(View.VISIBLE);
            tvForget.setText("");
            tvForget.setTextColor(getResources().getColor(R.color.text_color_333));
            tvForget.getPaint().setFlags(0);
            ivPwdHint.setVisibility(View.GONE);
            tvVerification.setVisibility(View.VISIBLE);
        } else {
            // Password mode: masked, at most 16 characters, eye icon shown, forgot link shown in
            // the main colour. The send link ends up INVISIBLE, because the later setVisibility
            // call overrides the earlier GONE.
            etVerification.setText("");
            tvVerification.setVisibility(View.GONE);
            tvForget.setVisibility(View.VISIBLE);
            etVerification.setHint("请输入密码");
            etVerification.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            etVerification.setTransformationMethod(PasswordTransformationMethod.getInstance());
            etVerification.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
            ivPwdHint.setImageDrawable(QBCTintUtil.tintDrawable(QBCLoginActivity.this, R.mipmap.qbc_dl_yan_off, R.color.qbc_main));
            tvSwitchPwd.setTextColor(getResources().getColor(R.color.text_color_333));
            tvSwitchCode.setTextColor(getResources().getColor(R.color.text_color_999));
            tvSwitchCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvSwitchPwd.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            viewCode.setVisibility(View.GONE);
            viewPwd.setVisibility(View.VISIBLE);
            tvForget.setVisibility(View.VISIBLE);
            tvForget.setTextColor(getResources().getColor(R.color.qbc_main));
            tvForget.setText("忘记密码?");
            tvForget.getPaint().setAntiAlias(true);
            ivPwdHint.setVisibility(View.VISIBLE);
            tvVerification.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * SMS-code login with the trimmed phone and code. On success it records the success action and
     * passes the raw result text to LoginSuccessTo. On failure it toasts the message and dismisses
     * the progress dialog.
     */
    private void login() {
        hideKeyboard();
        showProgressDialog();
        mQBCLogin_Presenter.captchalogin(etTel.getText().toString().trim(),
                etVerification.getText().toString().trim(), new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String s) {
                        ToastCenterUtils.toastCentershow(s);
                        dismissProgressDialog();
                    }

                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        ReportRequest.ReportRequestAction curReportRequestAction = new ReportRequest.ReportRequestAction();
                        curReportRequestAction.actionCode = "020010001002002";
                        curReportRequestAction.actionName = "验证码登录成功";
                        curReportRequestAction.actionType = "OPEN";
                        curReportRequestAction.triggerTime = QBCDateUtils.formatCurTime_ymdhmssss();
                        ReportRequest.addactions(curReportRequestAction);
                        String datajson = o.toString();
                        LoginSuccessTo(datajson);
                    }
                });
    }

    /**
     * jiami is the puzzle verification string, or empty when no captcha was shown. On success the
     * login bean is parsed and stored at once, before any password-strength handling.
     */
    private void pwdLogin(String jiami) {
        hideKeyboard();
        showProgressDialog();
        mQBCLogin_Presenter.powlogin(jiami,
                etTel.getText().toString().trim(), etVerification.getText().toString().trim(),
                new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String s) {
                        ToastCenterUtils.toastCentershow(s);
                        dismissProgressDialog();
                    }

                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        ReportRequest.ReportRequestAction curReportRequestAction = new ReportRequest.ReportRequestAction();
                        curReportRequestAction.actionCode = "020010001001002";
                        curReportRequestAction.actionName = "密码登录成功";
                        curReportRequestAction.actionType = "OPEN";
                        curReportRequestAction.triggerTime = QBCDateUtils.formatCurTime_ymdhmssss();
                        ReportRequest.addactions(curReportRequestAction);
                        QBCLoginInfoBean mQBCLoginInfoBean = GsonUtils.getGson().fromJson(o.toString(), QBCLoginInfoBean.class);
                        QBCLoginInfoBean.setQBCLoginInfoBean(QBCLoginActivity.this, mQBCLoginInfoBean);
                        // Only the QBC_SET app type checks password strength. A trimmed password
                        // under 8 characters, for example "abc123", shows the weak-password prompt
                        // with no request. Longer ones go to MIMA_jy, where level "1" shows the
                        // prompt. When the prompt shows, LoginSuccessTo is not called, so the user
                        // stays here even though the login bean is already stored.
                        if (QBCAppConfig.getappType().equals(QBCAppConfig.QBC_SET)) {
                            dismissProgressDialog();
                            if (etVerification.getText().toString().trim().length() < 8) {
                                showsetmima();
                            } else {
                                QBCMySet_Presenter qbcMySet_presenter = new QBCMySet_Presenter(QBCLoginActivity.this);
                                showProgressDialog();
                                // An error from the strength check does not block login: it
                                // continues with the original login response, as a non-"1" level
                                // does.
                                qbcMySet_presenter.MIMA_jy(etVerification.getText().toString().trim(), new SubscriberNetWork<Object>() {
                                    @Override
                                    public void showErrorInfo(String errorInfo) {
                                        dismissProgressDialog();
                                        String datajson = o.toString();
                                        LoginSuccessTo(datajson);
                                    }

                                    @Override
                                    public void showNetResult(Object yzmima) throws JSONException {
                                        dismissProgressDialog();
                                        MIMQJYBean mimqjyBean = GsonUtils.getGson().fromJson(yzmima.toString(), MIMQJYBean.class);
                                        if ("1".equals(mimqjyBean.getLevel())) {
                                            InputMethodUtil.closeSoftKeyboard(QBCLoginActivity.this);
                                            showsetmima();
                                        } else {
                                            String datajson = o.toString();
                                            LoginSuccessTo(datajson);
                                        }
                                    }
                                });
                            }
                        } else {
                            String datajson = o.toString();
                            LoginSuccessTo(datajson);
                        }
                    }
                });
    }

    private void showsetmima() {

        // The popup's button builds a fresh user-info bean holding only the typed phone, stores
        // it, and opens the change-password screen. This activity is not finished.
        QBCBasePop_one_bt zjjkPop = new QBCBasePop_one_bt(this);
        zjjkPop.neirong.setText("检测到您的密码过弱，请修改后使用");
        zjjkPop.queding.setText("前往修改");
        zjjkPop.showPopupWindow();
        zjjkPop.queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    zjjkPop.dismiss();
                    QBCUserInfoBean mQBCUserInfoBean = new QBCUserInfoBean();
                    mQBCUserInfoBean.setPhone(etTel.getText().toString().trim());
                    QBCUserInfoBean.setQBCUserInfoBean(QBCLoginActivity.this, mQBCUserInfoBean);
                    QBCMYSetMiMaActivity.toActivityQBCMYSetMiMaActivity(QBCLoginActivity.this, QBCMYSetMiMaActivity.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void LoginSuccessTo(String json) {
        // json must parse as QBCLoginInfoBean; it is stored before any follow-up request.
        QBCLoginInfoBean mQBCLoginInfoBean = GsonUtils.getGson().fromJson(json, QBCLoginInfoBean.class);
        QBCLoginInfoBean.setQBCLoginInfoBean(QBCLoginActivity.this, mQBCLoginInfoBean);
        // When the number differs from the last successful one, the stored certificate is cleared,
        // and any exception from that is ignored. An empty phone_num on first use also counts as
        // different.
        if (!phone_num.equals(etTel.getText().toString().trim())) {
            try {
                YwqUtils.clearCert(QBCLoginActivity.this);
            } catch (Exception e) {
            }
        }
        phone_num = etTel.getText().toString().trim();
        // The current number becomes the saved last phone before the follow-up requests, so it is
        // prefilled next time even if the profile fetch fails.
        SPUtils.put(QBCLoginActivity.this, QBCAppConfig.old_phone, QBCAppConfig.old_phone, phone_num);
        // With tenant switching enabled, the user's tenant list is fetched and the token comes
        // from a per-tenant grant. Otherwise the login response's own token is used directly in
        // the else branch.
        if (QBCAppConfig.canChangeZuhu()) {
            showProgressDialog();
            mQBCLogin_Presenter.userlistTenantUser(new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String showresult) {
                    dismissProgressDialog();
                    ToastCenterUtils.toastCentershow(showresult);
                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    String datajson = o.toString();
                    List<QBCListTenantBean> listBeans = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCListTenantBean>>() {
                    }.getType());
                    // A null or empty list only dismisses the progress dialog, leaving the user on
                    // this screen.
                    if (null != listBeans && listBeans.size() > 0) {
                        if (listBeans.size() == 1) {
                            // Exactly one tenant: its terminal is saved to config and preferences,
                            // then grantlogin is called with its uid without asking the user.
                            QBCAppConfig.terminal_zh = listBeans.get(0).tenantInfo.terminal;
                            SPUtils.put(QBCLoginActivity.this, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal_zh);
                            //直接登录并跳转到主页
                            mQBCLogin_Presenter.grantlogin(listBeans.get(0).getUid(), new SubscriberNetWork<Object>() {
                                @Override
                                public void showNetResult(Object o) throws JSONException {
                                    String datajson = o.toString();
                                    JSONObject mJSONObject = new JSONObject(datajson);
                                    // A grant response without a "token" key just dismisses the
                                    // progress dialog; nothing is stored and there is no
                                    // navigation.
                                    if (mJSONObject.has("token")) {
                                        String token = mJSONObject.getString("token");
                                        mQBCLogin_Presenter.userget(token, new SubscriberNetWork<Object>() {
                                            @Override
                                            public void showNetResult(Object o) throws JSONException {
                                                String datajson = o.toString();
                                                QBCUserInfo_PingtaiBean mQBCUserInfo_PingtaiBean = GsonUtils.getGson().fromJson(datajson, QBCUserInfo_PingtaiBean.class);
                                                QBCUserInfo_PingtaiBean.setQBCUserInfo_PingtaiBean(QBCLoginActivity.this, mQBCUserInfo_PingtaiBean);
                                                // The user-info bean is made by writing the platform
                                                // bean to JSON and parsing that as QBCUserInfoBean,
                                                // so fields with matching JSON names carry over. The
                                                // grant token is then added, as the profile response
                                                // does not supply it here.
                                                QBCUserInfoBean mQBCUserInfoBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(mQBCUserInfo_PingtaiBean), QBCUserInfoBean.class);
                                                mQBCUserInfoBean.setToken(token);
                                                QBCUserInfoBean.setQBCUserInfoBean(QBCLoginActivity.this, mQBCUserInfoBean);
                                                goMain();
                                            }

                                            @Override
                                            public void showErrorInfo(String showresult) {
                                                ToastCenterUtils.toastCentershow(showresult);
                                                dismissProgressDialog();
                                            }
                                        });
                                    } else {
                                        dismissProgressDialog();
                                    }
                                }

                                @Override
                                public void showErrorInfo(String showresult) {
                                    ToastCenterUtils.toastCentershow(showresult);
                                    dismissProgressDialog();
                                }
                            });
                        } else {
                            // Several tenants: a full-screen focusable popup lists them and its
                            // back button only closes it. The list listens for clicks on item
                            // children, not whole rows.
                            dismissProgressDialog();
                            if (null != listBeans && listBeans.size() > 0) {
                                View contentView = LayoutInflater.from(QBCLoginActivity.this).inflate(R.layout.qbc_pop_shouye_zuhulist, null, false);
                                PopupWindow window = new PopupWindow(contentView,
                                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                                window.setBackgroundDrawable(new ColorDrawable(0x00000000));
                                window.setOutsideTouchable(false);
                                window.setTouchable(true);
                                window.showAtLocation(llConfirm, Gravity.CENTER, 0, 0);
                                window.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {

                                    }
                                });
                                contentView.findViewById(R.id.common_back).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        window.dismiss();
                                    }
                                });
                                RecyclerView mRecyclerView = contentView.findViewById(R.id.mRecyclerView);
                                mRecyclerView.setLayoutManager(new LinearLayoutManager(QBCLoginActivity.this));
                                QBCHome_Zuhu_Adapter mQBCHome_Zuhu_Adapter = new QBCHome_Zuhu_Adapter(listBeans);
                                mRecyclerView.setAdapter(mQBCHome_Zuhu_Adapter);
                                mQBCHome_Zuhu_Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                        // The chosen tenant's terminal is saved before the grant.
                                        // The popup is dismissed only after goMain, so on any
                                        // failure it stays open for another choice.
                                        QBCAppConfig.terminal_zh = listBeans.get(position).tenantInfo.terminal;
                                        SPUtils.put(QBCLoginActivity.this, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal_zh);
                                        showProgressDialog();
                                        mQBCLogin_Presenter.grantlogin(listBeans.get(position).getUid(), new SubscriberNetWork<Object>() {
                                            @Override
                                            public void showNetResult(Object o) throws JSONException {
                                                String datajson = o.toString();
                                                JSONObject mJSONObject = new JSONObject(datajson);
                                                if (mJSONObject.has("token")) {
                                                    String token = mJSONObject.getString("token");
                                                    mQBCLogin_Presenter.userget(token, new SubscriberNetWork<Object>() {
                                                        @Override
                                                        public void showNetResult(Object o) throws JSONException {
                                                            dismissProgressDialog();
                                                            String datajson = o.toString();
                                                            QBCUserInfo_PingtaiBean mQBCUserInfo_PingtaiBean = GsonUtils.getGson().fromJson(datajson, QBCUserInfo_PingtaiBean.class);
                                                            QBCUserInfo_PingtaiBean.setQBCUserInfo_PingtaiBean(QBCLoginActivity.this, mQBCUserInfo_PingtaiBean);
                                                            QBCUserInfoBean mQBCUserInfoBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(mQBCUserInfo_PingtaiBean), QBCUserInfoBean.class);
                                                            mQBCUserInfoBean.setToken(token);
                                                            QBCUserInfoBean.setQBCUserInfoBean(QBCLoginActivity.this, mQBCUserInfoBean);
                                                            goMain();
                                                            window.dismiss();
                                                        }

                                                        @Override
                                                        public void showErrorInfo(String showresult) {
                                                            ToastCenterUtils.toastCentershow(showresult);
                                                            dismissProgressDialog();
                                                        }
                                                    });
                                                } else {
                                                    dismissProgressDialog();
                                                }
                                            }

                                            @Override
                                            public void showErrorInfo(String showresult) {
                                                ToastCenterUtils.toastCentershow(showresult);
                                                dismissProgressDialog();
                                            }
                                        });

                                    }
                                });
                            } else {
                                dismissProgressDialog();
                            }
                        }

                    } else {
                        dismissProgressDialog();
                    }
                }
            });
        } else {
            showProgressDialog();
            // The token from the login bean parsed at the top of this method is used for the
            // profile fetch.
            String token = mQBCLoginInfoBean.getToken();
            mQBCLogin_Presenter.userget(token, new SubscriberNetWork<Object>() {
                @Override
                public void showNetResult(Object o) throws JSONException {
                    dismissProgressDialog();
                    String datajson = o.toString();
                    QBCUserInfo_PingtaiBean mQBCUserInfo_PingtaiBean = GsonUtils.getGson().fromJson(datajson, QBCUserInfo_PingtaiBean.class);
                    QBCUserInfo_PingtaiBean.setQBCUserInfo_PingtaiBean(QBCLoginActivity.this, mQBCUserInfo_PingtaiBean);
                    QBCUserInfoBean mQBCUserInfoBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(mQBCUserInfo_PingtaiBean), QBCUserInfoBean.class);
                    mQBCUserInfoBean.setToken(token);
                    QBCUserInfoBean.setQBCUserInfoBean(QBCLoginActivity.this, mQBCUserInfoBean);
                    goMain();
                }

                @Override
                public void showErrorInfo(String showresult) {
                    ToastCenterUtils.toastCentershow(showresult);
                    dismissProgressDialog();
                }
            });
        }


    }

    /**
     * Finishing after starting the main screen takes this screen off the back stack, so back from
     * the main screen does not return to login.
     */
    public void goMain() {
        QBCMainActivity.toActivity(QBCLoginActivity.this, QBCMainActivity.class);
        finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isonkeydown = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == event.ACTION_DOWN) {

            Intent backHome = new Intent(Intent.ACTION_MAIN);
            backHome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            backHome.addCategory(Intent.CATEGORY_HOME);
            startActivity(backHome);
            isonkeydown = true;
        } else {
            isonkeydown = super.onKeyDown(keyCode, event);
        }
        return isonkeydown;
    }

    /**
     * Reads SERVICE_TYPE from the "qbcConfig" preferences and labels it. An empty or unknown value
     * is labelled the same as "release". Long-pressing the label opens the switcher, and returning
     * false leaves the event unconsumed.
     */
    private void debugSet() {
        final String curType = (String) SPUtils.get(this, "qbcConfig", "SERVICE_TYPE", "");
        qieku_tv.setVisibility(View.VISIBLE);
        String curName = "";
        if ("release".equals(curType)) {
            curName = "正式库";
        } else if ("preRelease".equals(curType)) {
            curName = "测试库";
        } else if ("debug".equals(curType)) {
            curName = "开发库";
        } else if ("ShenXin".equals(curType)) {
            curName = "深信/华为";
        } else if ("Huidu".equals(curType)) {
            curName = "正式(灰度)";
        } else {
            curName = "正式库";
        }
        qieku_tv.setText(curName);
        qieku_tv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showMaterialDialog(curType);
                return false;
            }
        });

        // The tenant label stays hidden even in debug builds.
        zuhuid_tv.setVisibility(View.GONE);
    }

    /**
     * Kept as fields so the dialog's own button listeners can dismiss it.
     */
    MaterialDialog materialDialog;
    MaterialDialog materialDialogterminal;

    /**
     * The radio matching the current type is pre-checked. An empty or unknown type leaves no radio
     * checked. Radio ceshi maps to "debug" and yufabu to "preRelease".
     */
    protected void showMaterialDialog(String curType) {
        View tanview = View.inflate(this, R.layout.qbc_libchangemenupop, null);
        final RadioGroup rg = tanview.findViewById(R.id.menurg);
        if (curType.equals("release")) {
            rg.check(R.id.zhengshi);
        } else if (curType.equals("debug")) {
            rg.check(R.id.ceshi);
        } else if (curType.equals("preRelease")) {
            rg.check(R.id.yufabu);
        } else if (curType.equals("ShenXin")) {
            rg.check(R.id.ShenXin);
        } else if (curType.equals("Huidu")) {
            rg.check(R.id.Huidu);
        }
        materialDialog = new MaterialDialog(this).setTitle("切换").setContentView(tanview)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The IM database is cleared on every confirm, before the branches. With
                        // no radio checked none of the branches runs, so that clear is all that
                        // happens and the dialog stays open.
                        QBCImSingleBean.getInstance().cleardb(QBCLoginActivity.this);
                        // Each branch clears application data, then writes the new SERVICE_TYPE.
                        // After 1000 ms it toasts, finishes and calls System.exit(0), so the app
                        // starts fresh with the new type on its next launch.
                        if (rg.getCheckedRadioButtonId() == R.id.ceshi) {
                            showProgressDialog();
                            materialDialog.dismiss();
                            DataCleanManager.cleanApplicationData(QBCLoginActivity.this, "");
                            SPUtils.put(QBCLoginActivity.this, "qbcConfig", "SERVICE_TYPE", "debug");
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dismissProgressDialog();
                                    ToastCenterUtils.toastCentershow("切换成功");
                                    finish();
                                    System.exit(0);
                                }
                            }, 1000);
                        } else if (rg.getCheckedRadioButtonId() == R.id.yufabu) {
                            showProgressDialog();
                            materialDialog.dismiss();
                            DataCleanManager.cleanApplicationData(QBCLoginActivity.this, "");
                            SPUtils.put(QBCLoginActivity.this, "qbcConfig", "SERVICE_TYPE", "preRelease");
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dismissProgressDialog();
                                    ToastCenterUtils.toastCentershow("切换成功");
                                    finish();
                                    System.exit(0);
                                }
                            }, 1000);
                        } else if (rg.getCheckedRadioButtonId() == R.id.zhengshi) {
                            showProgressDialog();
                            materialDialog.dismiss();
                            DataCleanManager.cleanApplicationData(QBCLoginActivity.this, "");
                            SPUtils.put(QBCLoginActivity.this, "qbcConfig", "SERVICE_TYPE", "release");
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dismissProgressDialog();
                                    ToastCenterUtils.toastCentershow("切换成功");
                                    finish();
                                    System.exit(0);
                                }
                            }, 1000);
                        } else if (rg.getCheckedRadioButtonId() == R.id.ShenXin) {
                            showProgressDialog();
                            materialDialog.dismiss();
                            DataCleanManager.cleanApplicationData(QBCLoginActivity.this, "");
                            SPUtils.put(QBCLoginActivity.this, "qbcConfig", "SERVICE_TYPE", "ShenXin");
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dismissProgressDialog();
                                    ToastCenterUtils.toastCentershow("切换成功");
                                    finish();
                                    System.exit(0);
                                }
                            }, 1000);
                        } else if (rg.getCheckedRadioButtonId() == R.id.Huidu) {
                            showProgressDialog();
                            materialDialog.dismiss();
                            DataCleanManager.cleanApplicationData(QBCLoginActivity.this, "");
                            SPUtils.put(QBCLoginActivity.this, "qbcConfig", "SERVICE_TYPE", "Huidu");
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dismissProgressDialog();
                                    ToastCenterUtils.toastCentershow("切换成功");
                                    finish();
                                    System.exit(0);
                                }
                            }, 1000);
                        }
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        materialDialog.dismiss();
                    }
                });
        materialDialog.show();
    }

    protected void showMaterialDialogterminal() {
    }

}
