/*
 * Runs the first half of a phone-number change: the user proves ownership of the stored number,
 * either with an SMS code or with the login password, and the number is unbound on the server
 * before the next page opens. onCreate looks up the views first. initData then reads the stored
 * staff mobile and the "IsPasswordFlag" extra, which decides which input layout is shown, which
 * field check() requires and which type unbindMobile sends. Requesting a code disables the button
 * and starts a 60 s countdown on it. Confirming validates the input, calls
 * SettingCtrl.unbindMobile and, on success, opens ChangeNewPhoneActivity.
 */
package com.evlalor.unifiedplatform.view.me;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.common.BaseApiCallback;
import com.evlalor.unifiedplatform.common.BaseApiNoValidCallback;
import com.evlalor.unifiedplatform.common.localctrl.LoginCtrl;
import com.evlalor.unifiedplatform.common.localctrl.SettingCtrl;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.model.me.StaffModel;
import com.evlalor.unifiedplatform.utils.LogUtil;
import com.evlalor.unifiedplatform.utils.MySpManger;
import com.evlalor.unifiedplatform.utils.NoDoubleClickUtils;
import com.evlalor.unifiedplatform.utils.StringUtils;
import com.evlalor.unifiedplatform.utils.ToastUtil;
import com.evlalor.unifiedplatform.utils.ValidPhoneNumUtils;
import com.evlalor.unifiedplatform.view.base.BaseAppCompatActivity;

/**
 * 修改手机号：验证原手机号（验证码或密码）后解绑，再跳转到更换新手机号的页面
 */
public class ModifyPhoneActivity extends BaseAppCompatActivity implements View.OnClickListener {


    private View mLay_outview;
    private TextView mTv_getIdentifyCode;/*获取验证码的按钮*/
    /**
     * Created anew on each code request in toGetIdentifyCode, and null until the first request.
     */
    private MyCountDownTimer mTimer;/*倒计时器*/
    private TextView mTv_phoneNum;/*手机号码*/
    private EditText mEdit_validationCode;/*验证码*/
    private EditText mEdit_password;/*密码*/
    private TextView mTv_sure;/*确定的按钮*/
    private ImageView img_pwdChange;
    private View mCommonBack;

    private View mLay_msgToValid;//验证码验证 布局
    private View mLay_pwdToValid;//密码验证 布局
    /**
     * Set once in initData from the launching Intent; it drives the visible layout, the field
     * check() requires and the type sent by unbindMobile.
     */
    private boolean mIsPasswordFlag;//是否是密码验证, 否则就是验证码验证


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_phone);
        // initView must run before initData and initListener, because both use the views it looks
        // up.
        initView();
        initData();
        initListener();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        setImmerseLayout();
        setBottomBar();

        img_pwdChange = (ImageView) findViewById(R.id.img_pwdChange);
        // The tag holds the id of the drawable now shown; onClick casts and unboxes it to compare,
        // so it must be set before the first click or unboxing a null tag would throw.
        img_pwdChange.setTag(R.drawable.closeeyes_gray);//设置密码图片切换默认状态

        mCommonBack = findViewById(R.id.common_back);
        TextView mTitle = (TextView) findViewById(R.id.common_title);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText("更换手机号");

        mLay_outview = findViewById(R.id.lay_outview);
        mTv_getIdentifyCode = (TextView) findViewById(R.id.tv_getIdentifyCode);
        mTv_phoneNum = (TextView) findViewById(R.id.tv_phoneNum);
        mEdit_validationCode = (EditText) findViewById(R.id.edit_validationCode);
        mTv_sure = (TextView) findViewById(R.id.tv_sure);

        mLay_msgToValid = findViewById(R.id.lay_msgToValid);
        mLay_pwdToValid = findViewById(R.id.lay_pwdToValid);
        mEdit_password = (EditText) findViewById(R.id.edit_password);
    }

    @Override
    protected void initData() {
        //设置手机号码
        StaffModel staffInfoModel = MySpManger.getStaffInfoModel(this);
        // When no staff info or mobile is stored, the phone text stays as laid out, and both the
        // code request and check() later reject it.
        if (staffInfoModel != null && !StringUtils.isEmpty(staffInfoModel.getMobile())) {
            mTv_phoneNum.setText(staffInfoModel.getMobile());
        }

        // Defaults to SMS-code verification when the extra is absent.
        mIsPasswordFlag = getIntent().getBooleanExtra("IsPasswordFlag", false);
        if (mIsPasswordFlag) {
            mLay_pwdToValid.setVisibility(View.VISIBLE);
            mLay_msgToValid.setVisibility(View.GONE);
        } else {
            mLay_msgToValid.setVisibility(View.VISIBLE);
            mLay_pwdToValid.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initListener() {
        img_pwdChange.setOnClickListener(this);
        mCommonBack.setOnClickListener(this);
        mTv_getIdentifyCode.setOnClickListener(this);
        mTv_sure.setOnClickListener(this);
        mLay_outview.setOnClickListener(this);
        // Pressing the keyboard's done action in the code field acts as the confirm button;
        // returning true consumes that action, and other actions fall through to the default
        // handling.
        mEdit_validationCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isPerform = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    mTv_sure.performClick();
                    isPerform = true;
                }
                return isPerform;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_back:
                onBackPressed();
                break;
            case R.id.tv_getIdentifyCode:
                //防止重复点击
                if (NoDoubleClickUtils.isDoubleClick()) {
                    ToastUtil.showMessage(R.string.NoDoubleClick);
                    return;
                }

                ToastUtil.showMessage("获取验证码");
                String phoneNumStr = mTv_phoneNum.getText().toString().trim();
                if (StringUtils.isEmpty(phoneNumStr)) {
                    ToastUtil.showMessage("未获取到有效的手机号");
                    break;
                }
                // A number that fails isRightPhoneText is dropped here with no message; only a
                // valid number starts the countdown and the request.
                if (ValidPhoneNumUtils.isRightPhoneText(phoneNumStr)) {//手机号码正确
                    toGetIdentifyCode(phoneNumStr);
                }

                break;
            case R.id.tv_sure:
                // All three inputs are read whatever the mode; check() requires only the field for
                // the current mode, and all three are passed on to the unbind call.
                String phoneNum = mTv_phoneNum.getText().toString().trim();//原手机号码
                String validCode = mEdit_validationCode.getText().toString().trim();//短信验证码
                String password = mEdit_password.getText().toString().trim();//密码
                //检查输入
                if (check(phoneNum, validCode, password)) {
                    //防止重复点击
                    if (NoDoubleClickUtils.isDoubleClick()) {
                        ToastUtil.showMessage(R.string.NoDoubleClick);
                        return;
                    }
                    //跳转到下一个页面之前先执行解绑手机号码
                    unbindMobile(phoneNum, validCode, password);
                }
                break;
            case R.id.lay_outview:
                // Tapping the outer layout hides the soft keyboard through the base class helper.
                hintKbTwo(this);
                break;

            case R.id.img_pwdChange:
                Integer imgTag = (Integer) img_pwdChange.getTag();
                if (R.drawable.closeeyes_gray == imgTag) {
                    //明文显示
                    img_pwdChange.setImageResource(R.drawable.openeyes_gray);
                    img_pwdChange.setTag(R.drawable.openeyes_gray);
                    //设置EditText文本为可见的
                    mEdit_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mEdit_password.setSelection(mEdit_password.length());//把光标设置 EditText文件最后  以保证光标为最后显示
                } else {//密文显示
                    img_pwdChange.setImageResource(R.drawable.closeeyes_gray);
                    img_pwdChange.setTag(R.drawable.closeeyes_gray);
                    //设置EditText文本为隐藏的
                    mEdit_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mEdit_password.setSelection(mEdit_password.length());//把光标设置 EditText文件最后  以保证光标为最后显示
                }
                break;
            default:

                break;
        }
    }

    /**
     * 解绑手机号码
     */
    private void unbindMobile(String oid, String captcha, String password) {
        // The keyboard is hidden before the request so the server's reply toast is not covered.
        hintKbTwo(this);
        String type = "0";//密码验证方式 0:手机验证码验证 1:旧登录密码验证
        if (mIsPasswordFlag) {
            type = "1";
        }
        // oid carries the original phone number read in onClick; the next page opens only after
        // the server confirms the unbind.
        SettingCtrl.unbindMobile(oid, captcha, password, type, new BaseApiCallback() {
            @Override
            protected void onAPISuccess(String data) {
                LogUtil.e("解绑原手机 -- 成功：" + data);
                //跳转到 更换新手机号码的页面
                startActivity(new Intent(ModifyPhoneActivity.this, ChangeNewPhoneActivity.class));
            }

            @Override
            protected void onAPIFailure(String msg) {
                LogUtil.e("解绑原手机  -- 设置失败：" + msg);
                // The server's message is shown for the long toast time, and the user stays on
                // this page to try again.
                ToastUtil.showMessage(msg, SConstant.LongToastTime);
            }
        });
    }

    /**
     * 检查输入
     *
     * @param phoneNum 手机号码
     * @param validCode   验证码
     * @param password   密码
     */
    private boolean check(String phoneNum, String validCode, String password) {
        //手机号码检查
        if (!ValidPhoneNumUtils.isRightPhoneText(phoneNum)) {
            ToastUtil.showMessage("未获取到有效的手机号");
            return false;
        }

        //验证方式
        if (mIsPasswordFlag) {//密码验证
            if (StringUtils.isEmpty(password)) {
                ToastUtil.showMessage("请输入密码");
                // A failed check also empties the field of the hidden mode: the SMS code field in
                // password mode, the password field in SMS mode.
                mEdit_validationCode.setText("");
                return false;
            }
        } else {//短信验证
            if (StringUtils.isEmpty(validCode)) {
                ToastUtil.showMessage("请输入验证码");
                mEdit_password.setText("");
                return false;
            }
        }

        return true;
    }

    /**
     * 去获取验证码
     */
    private void toGetIdentifyCode(String phoneNum) {
        // The button is disabled and the countdown starts before the request returns, so the
        // button stays disabled for the full 60 s whether or not the code is sent; only onFinish
        // enables it again.
        mTv_getIdentifyCode.setEnabled(false);
        //点击获取验证码  则 让其倒计时
        mTimer = new MyCountDownTimer(60000, 1000);//60s倒计时  每1s回调一次
        mTimer.start();

        // Passed to LoginCtrl.getIdentifyCode together with the org code from SConstant as the
        // event name for this code request.
        String parmHandle = "swapMobileByOld";//换绑事件
        LoginCtrl.getIdentifyCode(phoneNum, parmHandle, SConstant.getOrgCode(),
                new BaseApiNoValidCallback() {
                    @Override
                    protected void onAPISuccess(String data) {
                        LogUtil.e("调用获取验证码接口成功：" + data);
                        ToastUtil.showMessage("验证码已发送");
                    }

                    @Override
                    protected void onAPIFailure(String msg) {
                        LogUtil.e("获取验证码失败" + msg);
                        ToastUtil.showMessage(msg, SConstant.LongToastTime);
                    }
                });
    }

    /**
     * 获取验证码 倒计时使用
     */
    class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        //倒计时结束时调用
        @Override
        public void onFinish() {
            mTv_getIdentifyCode.setText(getString(R.string.get_validationCode));
            mTv_getIdentifyCode.setEnabled(true);
        }

        /**
         * 倒计时过程中调用
         *
         * @param millisUntilFinished 剩余时间(毫秒)
         */
        @Override
        public void onTick(long millisUntilFinished) {
            //倒计时过程中调用的方法
            mTv_getIdentifyCode.setText(millisUntilFinished / 1000 + "s");
        }
    }


}
