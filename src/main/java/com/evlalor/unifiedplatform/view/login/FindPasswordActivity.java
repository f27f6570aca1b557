/*
 * Resets a forgotten password in two steps: a verification code is requested for a phone number
 * with the "forgetPwd" code, then phone, code and new password are sent to SettingCtrl.resetPwd.
 * Both steps go through onClick, which applies a repeated-click guard from NoDoubleClickUtils
 * before each network call. Requesting a code disables its button and starts MyCountDownTimer,
 * which shows the remaining seconds and re-enables the button after sixty seconds. After a
 * successful reset, CommonMethod.Logout runs and the screen finishes. The eye icon switches the
 * new password between plain and masked text, and the drawable id kept in its tag records the
 * current state.
 */
package com.evlalor.unifiedplatform.view.login;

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
import com.evlalor.unifiedplatform.config.CommonMethod;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.utils.KeyboardUtils;
import com.evlalor.unifiedplatform.utils.LogUtil;
import com.evlalor.unifiedplatform.utils.NoDoubleClickUtils;
import com.evlalor.unifiedplatform.utils.StringUtils;
import com.evlalor.unifiedplatform.utils.ToastUtil;
import com.evlalor.unifiedplatform.utils.ValidPhoneNumUtils;
import com.evlalor.unifiedplatform.view.base.BaseAppCompatActivity;

/** @描述 找回（重置）密码*/
public class FindPasswordActivity extends BaseAppCompatActivity implements View.OnClickListener {
    private View mCommonBack,mLay_outView;
    private ImageView img_pwdChange;
    private EditText mEdit_phoneNum, mEdit_validationCode, mEdit_idengtifyCode, mEdit_newPassword;
    private TextView mTv_getIdentifyCode, mTv_sure;

    private MyCountDownTimer mTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The init hook is not called here; it is empty in this class.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password_jht);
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
        img_pwdChange = (ImageView) findViewById(R.id.img_pwdChange);
        // The tag holds the id of the drawable currently shown, and the toggle in onClick compares
        // against it; setting it here also prevents the int cast from failing on a null tag at the
        // first tap.
        img_pwdChange.setTag(R.drawable.closeeyes_gray);

        mCommonBack = findViewById(R.id.common_back);
        mLay_outView = findViewById(R.id.lay_outview);

        TextView mTitle = (TextView) findViewById(R.id.common_title);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText("找回密码");

        mEdit_phoneNum = (EditText) findViewById(R.id.edit_phone);
        mEdit_validationCode = (EditText) findViewById(R.id.edit_validationCode);
        mTv_getIdentifyCode = (TextView) findViewById(R.id.tv_getIdentifyCode);
        mEdit_idengtifyCode = (EditText) findViewById(R.id.edit_idengtifyCode);
        mEdit_newPassword = (EditText) findViewById(R.id.edit_newPassword);
        mTv_sure = (TextView) findViewById(R.id.tv_sure);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        img_pwdChange.setOnClickListener(this);
        mCommonBack.setOnClickListener(this);
        mTv_getIdentifyCode.setOnClickListener(this);
        mTv_sure.setOnClickListener(this);
        mLay_outView.setOnClickListener(this);
        mEdit_newPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Pressing Done on the password keyboard runs the same validation and reset path
                // as tapping the confirm button.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    mTv_sure.performClick();
                    flag = true;
                }
                return flag;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_back:
                KeyboardUtils.hideSoftKeyboard(FindPasswordActivity.this, v);
                onBackPressed();
                break;
            case R.id.img_pwdChange:
                // 切换新密码的明文/密文显示
                int imgTag = (int) img_pwdChange.getTag();
                // Both branches move the cursor to the end, because swapping the transformation
                // method would otherwise leave it somewhere else in the text.
                if (R.drawable.closeeyes_gray == imgTag) {
                    img_pwdChange.setImageResource(R.drawable.openeyes_gray);
                    img_pwdChange.setTag(R.drawable.openeyes_gray);

                    mEdit_newPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mEdit_newPassword.setSelection(mEdit_newPassword.length()); //光标
                } else {
                    img_pwdChange.setImageResource(R.drawable.closeeyes_gray);
                    img_pwdChange.setTag(R.drawable.closeeyes_gray);

                    mEdit_newPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mEdit_newPassword.setSelection(mEdit_newPassword.length()); //光标
                }

                break;
            case R.id.lay_outview:
                KeyboardUtils.hideSoftKeyboard(FindPasswordActivity.this, v);
                break;
            case R.id.tv_getIdentifyCode://验证码
                // The guard runs before any input check, so a rapid second tap only shows the
                // no-double-click message.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    ToastUtil.showMessage(R.string.NoDoubleClick);
                    break;
                }
                ToastUtil.showMessage("获取验证码");
                String phoneNumStr = mEdit_phoneNum.getText().toString().trim();
                if (StringUtils.isEmpty(phoneNumStr)) {
                    ToastUtil.showMessage("请输入手机号");
                    break;
                }
                // An invalid number produces no request here, and isRightPhoneText alone decides
                // whether one is sent.
                if (ValidPhoneNumUtils.isRightPhoneText(phoneNumStr)) {
                    toGetIdentifyCode(phoneNumStr);
                }
                break;
            case R.id.tv_sure:
                String phoneNum = mEdit_phoneNum.getText().toString().trim();
                String validCode = mEdit_validationCode.getText().toString().trim();
                String newPassword = mEdit_newPassword.getText().toString().trim();
                // Validation runs before the double-click guard, so a tap that fails validation
                // still shows its toast.
                if (check(phoneNum, validCode, newPassword)) {
                    if (NoDoubleClickUtils.isDoubleClick()){
                        ToastUtil.showMessage(R.string.NoDoubleClick);
                        break;
                    }
                    toResetPassword(phoneNum, validCode, newPassword);
                }
                break;
        }
    }

    /**
     * @des 找回（重置）密码
     */
    private void toResetPassword(String oid, String captcha, String password) {

        hintKbTwo(FindPasswordActivity.this);

        SettingCtrl.resetPwd(oid, captcha, password, new BaseApiCallback() {
            @Override
            protected void onAPISuccess(String data) {
                LogUtil.e("找回(重置)密码成功，回到登录页：" + data);

                // Logout is called after the password changes, then this screen closes.
                CommonMethod.Logout(FindPasswordActivity.this, true, false);
                finish();
            }

            @Override
            protected void onAPIFailure(String msg) {
                LogUtil.e("找回(重置)密码设置失败：" + msg);
                // Failures are shown as a long toast and the form keeps its input so the user can
                // retry.
                ToastUtil.showMessage(msg,SConstant.LongToastTime);
            }
        });

    }

    /**
     * @des 验证手机号等信息输入
     */
    private boolean check(String phoneNum, String validCode, String newPassword) {
        // Checks run in order (phone, then code, then password) and stop at the first failure, so
        // only one toast is shown per attempt.
        boolean flag = false;
        if (!ValidPhoneNumUtils.isRightPhoneText(phoneNum)) {
            ToastUtil.showMessage("请输入有效的11位中国大陆手机号码");
        } else if (StringUtils.isEmpty(validCode)) {
            ToastUtil.showMessage("请输入验证码");
        } else if (StringUtils.isEmpty(newPassword)) {
            ToastUtil.showMessage("请输入新密码");
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * @des 获取验证码
     */
    private void toGetIdentifyCode(String phoneNum) {
        // The countdown starts before the request is sent, so the button stays disabled for the
        // full sixty seconds whether the request succeeds or fails.
        mTv_getIdentifyCode.setEnabled(false);
        // Sixty seconds in total, ticking once per second; a new timer object is made for each
        // request.
        mTimer = new MyCountDownTimer(60000, 1000);
        mTimer.start();
        String code = "forgetPwd";
        LoginCtrl.getIdentifyCode(phoneNum, code, SConstant.getOrgCode(), new BaseApiNoValidCallback() {
            @Override
            protected void onAPISuccess(String data) {
                LogUtil.e("调用获取验证码接口成功：" + data);
                ToastUtil.showMessage("验证码已发送");
            }

            @Override
            protected void onAPIFailure(String msg) {
                LogUtil.e("获取验证码失败" + msg);
                ToastUtil.showMessage(msg,SConstant.LongToastTime);
            }
        });

    }



    //验证码按钮倒计时，结束后恢复可点击
    class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long startTime, long destTime) {
            super(startTime, destTime);
        }

        @Override
        public void onFinish() {
            // Restores the default label and makes the button clickable again after the countdown
            // ends.
            mTv_getIdentifyCode.setText(getString(R.string.get_validationCode));
            mTv_getIdentifyCode.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 59400 ms left shows as "59s".
            mTv_getIdentifyCode.setText(millisUntilFinished / 1000 + "s");
        }

    }

}
