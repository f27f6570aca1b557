/*
 * Drives the login screen, where the user signs in with a phone number plus either an SMS
 * verification code or a password, or through the WeWork (enterprise WeChat) client via its SDK.
 * onCreate clears the stored session id, binds the views, pre-fills the last saved phone number
 * and wires the listeners, and onClick then dispatches each tap by view id. The login button
 * checks the agreement box, the phone number and the field of the current mode. toLogin then calls
 * LoginCtrl, and if the response parses to a user record, judgeGoActivity stores the raw response
 * and replaces this screen with HomeActivity. isCaptchaType and mLoginType together hold the
 * current mode and are flipped in step, while MyCountDownTimer keeps the get-code button disabled
 * for its countdown.
 */
package com.evlalor.unifiedplatform.view.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.CustomSetIpTestActivity;
import com.evlalor.unifiedplatform.common.BaseApiNoValidCallback;
import com.evlalor.unifiedplatform.common.localctrl.LoginCtrl;
import com.evlalor.unifiedplatform.config.CommonMethod;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.constant.SState;
import com.evlalor.unifiedplatform.event.KickedOffEvent;
import com.evlalor.unifiedplatform.model.OperateLogModel;
import com.evlalor.unifiedplatform.model.login.LoginStatusModel;
import com.evlalor.unifiedplatform.model.login.UserInfoModel;
import com.evlalor.unifiedplatform.utils.AppSPUtils;
import com.evlalor.unifiedplatform.utils.FastJsonUtil;
import com.evlalor.unifiedplatform.utils.KeyboardUtils;
import com.evlalor.unifiedplatform.utils.LogUtil;
import com.evlalor.unifiedplatform.utils.MyIntentUtil;
import com.evlalor.unifiedplatform.utils.MySpManger;
import com.evlalor.unifiedplatform.utils.NetUtils;
import com.evlalor.unifiedplatform.utils.NoDoubleClickUtils;
import com.evlalor.unifiedplatform.utils.SPUtils;
import com.evlalor.unifiedplatform.utils.StringUtils;
import com.evlalor.unifiedplatform.utils.ToastUtil;
import com.evlalor.unifiedplatform.utils.ValidPhoneNumUtils;
import com.evlalor.unifiedplatform.view.base.BaseAppCompatActivity;
import com.evlalor.unifiedplatform.view.home.HomeActivity;
import com.tencent.wework.api.IWWAPI;
import com.tencent.wework.api.IWWAPIEventHandler;
import com.tencent.wework.api.WWAPIFactory;
import com.tencent.wework.api.model.BaseMessage;
import com.tencent.wework.api.model.WWAuthMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 登录界面
 */
public class LoginActivity extends BaseAppCompatActivity implements View.OnClickListener {
    private EditText mEdit_password;
    private EditText mEdit_idengtifyCode;
    private ImageView img_pwdChange;
    /**
     * Doubles as the countdown display: MyCountDownTimer rewrites its text each second and
     * re-enables it when finished.
     */
    private TextView mTv_getIdentifyCode;
    private TextView mTv_forgetPwd;
    /**
     * Login button; the editor actions of both input fields call performClick on it, so every
     * login check lives in the one onClick branch.
     */
    private TextView mTv_login;
    /**
     * Its label names the mode the user would switch to, not the current one: it reads "密码登录"
     * while code login is active.
     */
    private TextView mTv_changeLoginType;
    private TextView mTvlogin_wx;
    private TextView mTv_agreeProtocol;
    private TextView mTv_privacyPolicy;
    private TextView mTv_loginIcon;
    private TextView mDivideline1;//手机号横线
    /**
     * Shared by the code field and the password field, since only one of them is visible at a
     * time; both of their focus listeners recolor it.
     */
    private TextView mDivideline2;//验证码横线
    private View mLay_identifyCode;//验证码登录布局
    private View mLay_password;//密码登录布局

    private TextView mTv_libName;//数据库状态
    private View mLay_outview;//点击后隐藏键盘
    private EditText mEdit_phone;
    private ImageView mImg_clear;
    /**
     * Must be checked for the login branch to proceed; when unchecked, the keyboard is hidden and
     * a prompt is shown instead.
     */
    private CheckBox chk_agree;//用户协议的勾选

    private long exitTime;

    /**
     * Flipped only in the tv_changeLoginType branch, together with mLoginType; isCaptchaType
     * decides which field is validated, mLoginType is the value sent to the server.
     */
    private boolean isCaptchaType=true;// true验证码登录  false密码登录  默认验证码登录
    /**
     * 1 = code login, 0 = password login; toLogin uses it to pick the operation log text and sends
     * it to LoginCtrl.toLogin as "1" or "0".
     */
    private int mLoginType=1;//默认验证码登录（对应接口）


    /**
     * Recreated on each code request in toGetIdentifyCode.
     */
    private MyCountDownTimer mTimer;

    /**
     * Resource id of the application label, resolved with getString into the app name carried by
     * the WeWork auth request.
     */
    private int stringId;
    /**
     * APPID, AGENTID and SCHEMA are copied into each WWAuthMessage.Req built by
     * toAuthorLoginWithWX.
     */
    private static final String APPID = "YOUR_WEWORK_APP_ID"; //运营商给的应用id
    private static final String AGENTID = "YOUR_WEWORK_AGENT_ID"; //运营商给的应用对应的id
    private static final String SCHEMA = "YOUR_WEWORK_SCHEMA"; //运营商给予的应用的schema
    /**
     * Created in onCreate and released with unregisterApp in onDestroy.
     */
    private IWWAPI iwwapi;

    /**
     * Package checked with CommonMethod.isInstallApp before starting WeWork login; if it is absent
     * the user only gets a prompt to install the client.
     */
    public static final String PACK_NAME = "com.tencent.wework";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_jht);

        //清空SeeionId
        AppSPUtils.ToClearSessionId(this);


        // Set before any tap can reach toAuthorLoginWithWX, which passes it to getString.
        stringId = this.getApplicationInfo().labelRes;
        iwwapi = WWAPIFactory.createWWAPI(this);

        // Order matters: initData and initListener use the views that initView looks up, so
        // running them earlier would dereference null fields.
        init();

        initView();
        initData();
        initListener();

        // Guarded because EventBus throws when the same subscriber object is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void init() {
        // Slide-up enter transition; the overridden finish applies the matching slide-down exit.
        overridePendingTransition(R.anim.in_bottomtoup, 0);
    }


    @Override
    protected void initView() {
        setImmerseLayout();
        setStatusBarTransparent();

        rel_otherLogin = (RelativeLayout) findViewById(R.id.rel_otherLogin);
        img_pwdChange = (ImageView) findViewById(R.id.img_pwdChange);
        mLay_outview = findViewById(R.id.lay_outview);
        mTv_getIdentifyCode = (TextView) findViewById(R.id.tv_getIdentifyCode);
        mEdit_phone = (EditText) findViewById(R.id.edit_phone);
        mImg_clear = (ImageView) findViewById(R.id.img_clear);
        mDivideline1 = (TextView) findViewById(R.id.divideline1);
        mTv_libName = (TextView) findViewById(R.id.tv_libName);
        mEdit_idengtifyCode = (EditText) findViewById(R.id.edit_idengtifyCode);
        mDivideline2 = (TextView) findViewById(R.id.divideline2);
        mEdit_password = (EditText) findViewById(R.id.edit_password);
        mTv_forgetPwd = (TextView) findViewById(R.id.tv_forgetPwd);
        // The tag records which eye icon is showing and is the only state the visibility toggle in
        // onClick reads; it must be set here because onClick unboxes it to int, and a null tag
        // would throw.
        img_pwdChange.setTag(R.drawable.closeeyes_gray);
        mTv_login = (TextView) findViewById(R.id.tv_login);
        mTv_loginIcon = (TextView) findViewById(R.id.tv_loginIcon);
        mTv_changeLoginType = (TextView) findViewById(R.id.tv_changeLoginType);
        mTvlogin_wx = (TextView) findViewById(R.id.wx_login);
        mTv_agreeProtocol = (TextView) findViewById(R.id.tv_agreeProtocol);
        mTv_privacyPolicy = (TextView) findViewById(R.id.tv_privacyPolicy);

        mLay_identifyCode = findViewById(R.id.lay_identifyCode);
        mLay_password = findViewById(R.id.lay_password);

        // For this app code the alternative-login row and the WeWork button are hidden, so the
        // WeWork login path cannot be started from the screen.
        if ("ZJIH-LYXYY-D-AN".equals(SConstant.appCode)){
            rel_otherLogin.setVisibility(View.GONE);
            mTvlogin_wx.setVisibility(View.GONE);
        }

        chk_agree = (CheckBox) findViewById(R.id.chk_agree);

    }
    private RelativeLayout rel_otherLogin;

    @Override
    protected void initData() {
        //回显操作
        LoginStatusModel mInfoModel = MySpManger.getLoginUserInfoModel(this);
        // Pre-fills the phone field from the last stored login; the cursor goes to the end and the
        // clear icon is shown because the field is now non-empty.
        if (null != mInfoModel) {
            String mobile = mInfoModel.getMobile();
            if (!StringUtils.isEmptyWithNullStr(mobile)) {
                mEdit_phone.setText(mobile);
                mEdit_phone.setSelection(mobile.length());

                mImg_clear.setVisibility(View.VISIBLE);
            }
        }

        // In debug builds the label shows which backend the stored switch selects, and the value
        // is also written into the static SConstant.LibStatus. With nothing stored, the default
        // "0" falls to the default branch and the label is hidden, as it always is in release
        // builds.
        if (SState.isDebug){
            mTv_libName.setVisibility(View.VISIBLE);
            //连接的是哪个库  1-正式库  2-测试库  3-开发库
            SConstant.LibStatus = (String) SPUtils.get(LoginActivity.this, SConstant.Key_Connect_Lib, SConstant.Key_Connect_Lib, "0");
            switch (SConstant.LibStatus) {
                case "1":
                    mTv_libName.setText("正式库");
                    break;
                case "2":
                    mTv_libName.setText("测试库");
                    break;
                case "3":
                    mTv_libName.setText("开发库");
                    break;
                default:
                    mTv_libName.setVisibility(View.GONE);
                    break;
            }
        }else {
            mTv_libName.setVisibility(View.GONE);
        }
    }


    @Override
    protected void initListener() {
        img_pwdChange.setOnClickListener(this);
        mTv_getIdentifyCode.setOnClickListener(this);
        mTv_forgetPwd.setOnClickListener(this);
        mTv_login.setOnClickListener(this);
        mTv_changeLoginType.setOnClickListener(this);
        mTvlogin_wx.setOnClickListener(this);
        mLay_outview.setOnClickListener(this);
        mImg_clear.setOnClickListener(this);
        mTv_agreeProtocol.setOnClickListener(this);
        mTv_privacyPolicy.setOnClickListener(this);
        // Only debug builds get a click listener on the logo, which leads to the IP test screen;
        // release builds clear it.
        if (SState.isDebug) {
            mTv_loginIcon.setOnClickListener(this);
        } else {
            mTv_loginIcon.setOnClickListener(null);
        }
        //手机号的EditText输入框 焦点改变监听
        mEdit_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus highlights the phone underline and greys the lower one; losing
                // focus only greys its own line, leaving the newly focused field's listener to set
                // its highlight.
                if(hasFocus) {
                    mDivideline1.setBackgroundColor(ContextCompat.getColor(LoginActivity.this,R.color.blue_4785ff));
                    mDivideline2.setBackgroundColor(ContextCompat.getColor(LoginActivity.this,R.color.gray_f5f5f5));
                } else {
                    mDivideline1.setBackgroundColor(ContextCompat.getColor(LoginActivity.this, R.color.gray_f5f5f5));
                }
            }
        });

        //验证码的EditText输入框 焦点改变监听
        mEdit_idengtifyCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    mDivideline2.setBackgroundColor(ContextCompat.getColor(LoginActivity.this,R.color.blue_4785ff));
                    mDivideline1.setBackgroundColor(ContextCompat.getColor(LoginActivity.this,R.color.gray_f5f5f5));
                } else {
                    mDivideline2.setBackgroundColor(ContextCompat.getColor(LoginActivity.this, R.color.gray_f5f5f5));
                }
            }
        });

        //密码登录的EditText输入框 焦点改变监听
        mEdit_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Same scheme as the code field, because both fields share mDivideline2.
                if(hasFocus) {
                    mDivideline2.setBackgroundColor(ContextCompat.getColor(LoginActivity.this,R.color.blue_4785ff));
                    mDivideline1.setBackgroundColor(ContextCompat.getColor(LoginActivity.this,R.color.gray_f5f5f5));
                } else {
                    mDivideline2.setBackgroundColor(ContextCompat.getColor(LoginActivity.this, R.color.gray_f5f5f5));
                }
            }
        });

        mEdit_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon follows the content: INVISIBLE (still taking its space) when
                // empty, VISIBLE otherwise.
                String keyword = s.toString();
                if (TextUtils.isEmpty(keyword)) {
                    mImg_clear.setVisibility(View.INVISIBLE);
                } else {
                    mImg_clear.setVisibility(View.VISIBLE);
                }
            }
        });

        //完成 按钮
        mEdit_idengtifyCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the DONE action starts login; any other action returns false so the
                // keyboard's default handling continues.
                if(actionId == EditorInfo.IME_ACTION_DONE) {
                    mTv_login.performClick();
                    handled = true;
                }
                return handled;
            }
        });

        mEdit_password.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // The password field reacts to GO rather than DONE; either way it goes through the
                // same login click handler with all its checks.
                if(actionId == EditorInfo.IME_ACTION_GO) {
                    mTv_login.performClick();
                    handled = true;
                }
                return handled;
            }
        });

        // These click listeners only turn the cursor back on, in the first two onClick branches.
        mEdit_password.setOnClickListener(this);
        mEdit_idengtifyCode.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_idengtifyCode://设置验证码输入框的光标可见
                mEdit_idengtifyCode.setCursorVisible(true);
                break;

            case R.id.edit_password:
                mEdit_password.setCursorVisible(true);
                break;

            case R.id.img_clear://清空输入的手机号
                mEdit_phone.setText("");
                break;
            case R.id.img_pwdChange://眼睛的点击监听
                // Toggles on the stored tag: with the closed-eye tag the password is shown in
                // plain text and the open-eye icon set; otherwise it is masked again.
                if(R.drawable.closeeyes_gray == (int)(img_pwdChange.getTag())) {
                    //打开
                    img_pwdChange.setImageResource(R.drawable.openeyes_gray);
                    img_pwdChange.setTag(R.drawable.openeyes_gray);
                    mEdit_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示密码
                } else {
                    //关闭
                    img_pwdChange.setImageResource(R.drawable.closeeyes_gray);
                    img_pwdChange.setTag(R.drawable.closeeyes_gray);
                    mEdit_password.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏密码
                }
                // Keeps the cursor at the end of the text after the transformation changes.
                mEdit_password.setSelection(mEdit_password.length());
                break;
            case R.id.lay_outview:
            	KeyboardUtils.hideSoftKeyboard(this, v);
                break;
            case R.id.tv_agreeProtocol://用户协议
                // The relative path is joined with SConstant.Web_HOST by NetUtils.Judgeurl before
                // the web screen opens; the privacy-policy branch differs only in type=2.
                String webUrl = "/nurseVisitAgreement?type=1";
                webUrl = NetUtils.Judgeurl(webUrl, SConstant.Web_HOST);
                LogUtil.e("--新开web页面(用户协议)的url ： "+webUrl);
                MyIntentUtil.WebActivity(this, webUrl, false);
                break;
            case R.id.tv_changeLoginType://验证码和密码切换登录
                // Flips the mode first, then animates: the outgoing group fades out and the
                // incoming group fades in, with fillAfter holding each at its end state.
                isCaptchaType=!isCaptchaType;
                if(isCaptchaType) {
                    mLoginType=1;

                    Animation animationout = AnimationUtils.loadAnimation(LoginActivity.this, R.anim.fade_out_login);
                    animationout.setFillAfter(true);//动画结束后停留在结束位置，优先于xml fillAfter属性。

                    mLay_password.setAnimation(animationout);
                    mTv_forgetPwd.setAnimation(animationout);

                    Animation animationin = AnimationUtils.loadAnimation(LoginActivity.this, R.anim.fade_in_login);
                    animationin.setFillAfter(true);//动画结束后停留在结束位置，优先于xml fillAfter属性。

                    mTv_getIdentifyCode.setAnimation(animationin);
                    mLay_identifyCode.setAnimation(animationin);

                    // Visibility, enabled state and focus are applied 70 ms later on the UI
                    // thread, after the animations are attached; requesting focus then lets the
                    // field's focus listener highlight the underline.
                    mTv_changeLoginType.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            mLay_password.setVisibility(View.INVISIBLE);
                            mTv_changeLoginType.setText("密码登录");

                            mTv_getIdentifyCode.setVisibility(View.VISIBLE);
                            mTv_getIdentifyCode.setEnabled(true);
                            mLay_identifyCode.setVisibility(View.VISIBLE);
                            mTv_forgetPwd.setVisibility(View.INVISIBLE);

                            mEdit_idengtifyCode.setVisibility(View.VISIBLE);
                            mEdit_idengtifyCode.setFocusable(true);
                            mEdit_idengtifyCode.setFocusableInTouchMode(true);
                            mEdit_idengtifyCode.requestFocus();
                        }
                    }, 70);

                } else {
                    mLoginType=0;

                    Animation animationout = AnimationUtils.loadAnimation(LoginActivity.this, R.anim.fade_out_login);
                    animationout.setFillAfter(true);//动画结束后停留在结束位置，优先于xml fillAfter属性。
                    mTv_getIdentifyCode.setAnimation(animationout);
                    mLay_identifyCode.setAnimation(animationout);

                    Animation animationin = AnimationUtils.loadAnimation(LoginActivity.this, R.anim.fade_in_login);
                    animationin.setFillAfter(true);//动画结束后停留在结束位置，优先于xml fillAfter属性。
                    mLay_password.setAnimation(animationin);
                    mTv_forgetPwd.setAnimation(animationin);

                    mTv_changeLoginType.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            mTv_changeLoginType.setText("验证码登录");

                            mTv_getIdentifyCode.setVisibility(View.INVISIBLE);
                            mTv_getIdentifyCode.setEnabled(false);
                            mLay_identifyCode.setVisibility(View.INVISIBLE);
                            // The code field becomes GONE while its layout is only INVISIBLE; the
                            // code-mode branch sets it VISIBLE again.
                            mEdit_idengtifyCode.setVisibility(View.GONE);

                            mLay_password.setVisibility(View.VISIBLE);
                            mTv_forgetPwd.setVisibility(View.VISIBLE);
                            mEdit_password.setFocusable(true);
                            mEdit_password.setFocusableInTouchMode(true);
                            mEdit_password.requestFocus();
                        }
                    }, 70);
                }
                break;
            case R.id.tv_forgetPwd:
                startActivity(new Intent(LoginActivity.this, FindPasswordActivity.class));
                break;
            case R.id.tv_getIdentifyCode:
                //获取验证码的监听(1.手机号码在去发送接口，2.否则提示手机号码正确的提示)
                if(NoDoubleClickUtils.isDoubleClick()) {
                    ToastUtil.showMessage(R.string.NoDoubleClick);
                    return;
                }
                String phoneNum = mEdit_phone.getText().toString().trim();
                if(checkPhoneNum(phoneNum)) {
                    // The toast is shown before the request is made; a failed request adds its own
                    // message from onAPIFailure.
                    ToastUtil.showMessage("验证码已发送，请耐心等待");
                    toGetIdentifyCode(phoneNum);
                }
                break;
            case R.id.tv_login://登录的监听
                // The web-resource first-load flag is saved on every tap, before the double-click
                // guard, so even a rejected tap records it.
                MySpManger.saveFirstLoadWebSourceFlag(this);//记录web资源首次加载标志
                if(NoDoubleClickUtils.isDoubleClick()) {
                    ToastUtil.showMessage(R.string.NoDoubleClick);
                    return;
                }

                // Check order: agreement box, phone number, then the field of the current mode;
                // the first failure stops with a toast.
                if (chk_agree.isChecked()) {
                    String phoneNum2 = mEdit_phone.getText().toString().trim();
                    if (checkPhoneNum(phoneNum2)) {//判断手机号
                        final String phoneStr = mEdit_phone.getText().toString().trim();

                        if (isCaptchaType) {//true验证码登录  false密码登录
                            // In code mode the password is sent empty and in password mode the
                            // code is sent empty, so each request carries one credential.
                            final String pwdStr = "";
                            final String captcha = mEdit_idengtifyCode.getText().toString().trim();
                            if (StringUtils.isEmpty(captcha)) {
                                ToastUtil.showMessage("验证码不能为空");
                                return;
                            }
                            toLogin(mLoginType, phoneStr, pwdStr, captcha);
                        } else {
                            final String pwdStr = mEdit_password.getText().toString().trim();
                            String captcha = "";
                            if (StringUtils.isEmpty(pwdStr)) {
                                ToastUtil.showMessage("密码不能为空");
                                return;
                            }
                            toLogin(mLoginType, phoneStr, pwdStr, captcha);
                        }
                    }
                } else {
                    KeyboardUtils.hideSoftKeyboard(this, v);
                    ToastUtil.showMessage("请仔细阅读并勾选相关协议");
                    return;
                }
                break;
            case R.id.wx_login:
                if(NoDoubleClickUtils.isDoubleClick()) {
                    ToastUtil.showMessage(R.string.NoDoubleClick);
                    return;
                }
                // WeWork auth is only attempted when the client package is installed.
                if(CommonMethod.isInstallApp(this, PACK_NAME)){
                    toAuthorLoginWithWX();
                }else {
                    ToastUtil.showMessage("请先安装企业微信客户端");
                }
                break;
            case R.id.tv_privacyPolicy://隐私政策
                String webUrl2 = "/nurseVisitAgreement?type=2";
                webUrl2 = NetUtils.Judgeurl(webUrl2, SConstant.Web_HOST);
                LogUtil.e("--新开web页面(隐私政策)的url ： "+webUrl2);
                MyIntentUtil.WebActivity(this, webUrl2, false);
                break;
            case R.id.tv_loginIcon:
                // Opens the IP test screen only in debug builds and only when isDoubleClick
                // returns true, the case that the other buttons reject.
                if (SState.isDebug && NoDoubleClickUtils.isDoubleClick()){
                    startActivity(new Intent(this, CustomSetIpTestActivity.class));
                }
                break;

        }
    }

    /**
     * Builds an auth request with this app's schema, ids, label and package and hands it to the
     * WeWork client; the reply arrives in handleResp. errCode -1 and 1 show cancel and failure
     * toasts, 0 exchanges rsp.code through LoginCtrl.toLoginFromWX and then continues like a
     * normal login, and any other code is ignored. No progress dialog is shown here, and a server
     * failure is only logged.
     */
    private void toAuthorLoginWithWX(){
        final WWAuthMessage.Req req = new WWAuthMessage.Req();
        req.sch = SCHEMA; //schema
        req.appId = APPID; //appid
        req.agentId = AGENTID; //agentId
        req.state = "dd45435435435wrewr";
        req.appName = getString(stringId);
        req.appPkg = getPackageName();

        iwwapi.sendMessage(req, new IWWAPIEventHandler() {
            @Override
            public void handleResp(BaseMessage resp) {
                if (resp instanceof WWAuthMessage.Resp) {
                    WWAuthMessage.Resp rsp = (WWAuthMessage.Resp) resp;
                    if (rsp.errCode == -1){
                        Toast.makeText(LoginActivity.this, "登录取消", Toast.LENGTH_SHORT).show();
                        LogUtil.e("=======WWAuthMessage===登录取消：");
                    }else if (rsp.errCode == 1){
                        Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                        LogUtil.e("=======WWAuthMessage===登录失败");
                    }else if (rsp.errCode == 0){

                        // rsp.code is logged only when non-empty but is passed to toLoginFromWX in
                        // every errCode 0 case.
                        if (!StringUtils.isEmpty(rsp.code)){
                            LogUtil.e("---rsp.code："+rsp.code);
                        }

                        LoginCtrl.toLoginFromWX(rsp.code, new BaseApiNoValidCallback() {
                            @Override
                            protected void onAPISuccess(String data) {
                                LogUtil.e("---微信登录成功 -- data = " + data);
                                UserInfoModel userInfoModel = FastJsonUtil.getObject(data, UserInfoModel.class);
                                if (userInfoModel != null) {
                                    judgeGoActivity(data, userInfoModel);
                                } else {
                                    ToastUtil.showMessage("登录失败,获取个人数据失败");
                                }
                            }

                            @Override
                            protected void onAPIFailure(String msg) {
                                LogUtil.e("企业微信登录失败："+msg);
                            }
                        });


                    }
                }
            }
        });
    }

    /**
     * 登录接口调用
     *
     * @param type   1手机验证码登录  0密码登录
     * @param oid    手机号码
     * @param pwdStr 密码
     * @param code   验证码
     */
    private void toLogin(int type, String oid, String pwdStr, String code) {
        // The dialog stays up until one of the two callbacks dismisses it.
        showProgressDialog();

        OperateLogModel logModel=new OperateLogModel();
        // Module "1" with a description chosen by type: 1 gives the code-login text, anything else
        // the password-login text.
        logModel.setModule("1");
        if(1==type){
            logModel.setOperationDesc("APP验证码登录");
        }else{
            logModel.setOperationDesc("APP密码登录");
        }
        CommonMethod.setOperateLog(logModel);

        //清空Seeion
        AppSPUtils.ToClearSessionId(LoginActivity.this);

        // type goes as its string form, "1" or "0"; which of pwdStr and code is empty depends on
        // the mode.
        LoginCtrl.toLogin(String.valueOf(type), oid, pwdStr, code, new BaseApiNoValidCallback() {
            @Override
            protected void onAPISuccess(String data) {
                LogUtil.e("---登录成功 -- data = " + data);
                // A response that FastJsonUtil cannot turn into a UserInfoModel is reported as a
                // failed login even though the API call itself succeeded.
                UserInfoModel userInfoModel = FastJsonUtil.getObject(data, UserInfoModel.class);
                if (userInfoModel != null) {
                    judgeGoActivity(data, userInfoModel);
                } else {
                    ToastUtil.showMessage("登录失败,获取个人数据失败");
                }

                // Dismissed on both paths; on success this runs after judgeGoActivity has already
                // started HomeActivity and called finish.
                dismissProgressDialog();
            }

            @Override
            protected void onAPIFailure(String msg) {
                LogUtil.e("----登录失败:" + msg);
                ToastUtil.showMessage(msg, SConstant.LongToastTime);

                dismissProgressDialog();
            }
        });



    }

    /**
     * 登录成功后保存个人信息并跳转首页
     *
     * @param data
     * @param userInfoModel
     */
    private void judgeGoActivity(String data, UserInfoModel userInfoModel) {

        //保存一份个人信息的Sp
        MySpManger.saveLoginUserInfoModel(this, data);

        hintKbTwo(this);// 隐藏键盘
        // FLAG_ACTIVITY_NO_ANIMATION suppresses the transition into HomeActivity; finish
        // afterwards removes this screen from the back stack, so Back from home does not return
        // here.
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }

    /**
     * 判断手机号码
     *
     * @param phoneNum
     * @return
     */
    private boolean checkPhoneNum(String phoneNum) {
        // Returns true only for a number that ValidPhoneNumUtils accepts; an empty number gets a
        // toast, and a non-empty number that fails validation returns false with no message.
        boolean isPhone = false;
        if (StringUtils.isEmpty(phoneNum)) {
            ToastUtil.showMessage("请输入手机号");
        } else if (ValidPhoneNumUtils.isRightPhoneText(phoneNum)) {
            isPhone = true;
        }
        return isPhone;
    }

    /**
     * 获取验证码的接口调用
     *
     * @param mobile 手机号码
     */
    private void toGetIdentifyCode(String mobile) {
        // The button is disabled and the 60-second countdown started before the request, so a new
        // request stays blocked whatever the server answers; only the timer's onFinish re-enables
        // it.
        mTv_getIdentifyCode.setEnabled(false);
        mTimer = new MyCountDownTimer(60000, 1000);
        mTimer.start();

        // "signIn" is the purpose code sent with the mobile number and the organization code from
        // SConstant.
        String code = "signIn";
        LoginCtrl.getIdentifyCode(mobile, code, SConstant.getOrgCode(), new BaseApiNoValidCallback() {
            @Override
            protected void onAPISuccess(String data) {
                LogUtil.e("调用获取验证码接口成功：" + data);
            }

            @Override
            protected void onAPIFailure(String msg) {
                LogUtil.e("获取验证码失败" + msg);
                ToastUtil.showMessage("获取验证码失败！"+msg, SConstant.LongToastTime);

            }
        });

    }

    /**
     * Counts down 60 000 ms in 1 000 ms steps, as created in toGetIdentifyCode. onTick shows whole
     * seconds by integer division, for example 45 300 ms left gives "45s", and onFinish restores
     * the button text and enables it. As an inner class it writes straight to the activity's
     * views.
     */
    class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            mTv_getIdentifyCode.setText(getString(R.string.get_validationCode));
            mTv_getIdentifyCode.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mTv_getIdentifyCode.setText(millisUntilFinished / 1000 + "s");
        }
    }


    @Override
    public void finish() {
        super.finish();
        // Exit transition matching the slide-up set in init; it applies to every finish, including
        // the one after a successful login.
        overridePendingTransition(0, R.anim.out_uptobottom);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WeWork API created in onCreate, then unregisters from EventBus under the
        // same guard used for registration.
        iwwapi.unregisterApp();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Sticky subscription: a KickedOffEvent posted before this screen registered is delivered as
     * soon as it registers in onCreate. The handler only logs it and removes the sticky event, so
     * it is not delivered again to subscribers that register later.
     */
    @Subscribe(sticky = true)
    public void onEventMainThread(KickedOffEvent event) {
        LogUtil.e("----LoginActivity ---event收到token失效，要强制下线---");

        //移除此粘性事件
        EventBus.getDefault().removeStickyEvent(event);
    }
}
