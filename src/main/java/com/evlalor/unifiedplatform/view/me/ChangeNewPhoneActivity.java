/*
 * Lets a signed-in staff member move their account to a new mobile number. The saved staff profile
 * supplies the current number. A code-request button sends a verification code to the typed new
 * number and then locks itself behind a 60-second countdown. The confirm button, or the keyboard's
 * Done action, checks both fields before asking the server to swap the old number for the new one.
 * A successful swap closes the screen and calls the shared logout helper, while a failure only
 * shows the server's message as a long toast.
 */
package com.evlalor.unifiedplatform.view.me;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.common.BaseApiCallback;
import com.evlalor.unifiedplatform.common.BaseApiNoValidCallback;
import com.evlalor.unifiedplatform.common.localctrl.LoginCtrl;
import com.evlalor.unifiedplatform.common.localctrl.SettingCtrl;
import com.evlalor.unifiedplatform.config.CommonMethod;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.model.me.StaffModel;
import com.evlalor.unifiedplatform.utils.LogUtil;
import com.evlalor.unifiedplatform.utils.MySpManger;
import com.evlalor.unifiedplatform.utils.NoDoubleClickUtils;
import com.evlalor.unifiedplatform.utils.StringUtils;
import com.evlalor.unifiedplatform.utils.ToastUtil;
import com.evlalor.unifiedplatform.utils.ValidPhoneNumUtils;
import com.evlalor.unifiedplatform.view.base.BaseAppCompatActivity;

public class ChangeNewPhoneActivity extends BaseAppCompatActivity implements View.OnClickListener {
    private View mCommonBack;
    private View mLay_outview;
    private TextView mTv_getIdentifyCode;
    private EditText mEdit_phoneNum;
    private EditText mEdit_validationCode;
    private TextView mTv_sure;
    private MyCountDownTimer mTimer;
    /**
     * Holds the current number read from the saved staff profile in initData, and is sent as the
     * old number in swapMobile. It stays null when there is no profile or the profile's mobile is
     * empty.
     */
    private String mOriginalMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_new_phone);

        // Views must be bound before initListener attaches handlers to them. init() is empty and
        // is not called on this screen.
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
        mCommonBack = findViewById(R.id.common_back);
        TextView mTitle = (TextView) findViewById(R.id.common_title);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText("修改手机号");
        mLay_outview = findViewById(R.id.lay_outview);

        mTv_getIdentifyCode = (TextView) findViewById(R.id.tv_getIdentifyCode);
        mEdit_phoneNum = (EditText) findViewById(R.id.edit_phoneNum);
        mEdit_validationCode = (EditText) findViewById(R.id.edit_validationCode);
        mTv_sure = (TextView) findViewById(R.id.tv_sure);
    }

    @Override
    protected void initData() {
        StaffModel staffInfoModel = MySpManger.getStaffInfoModel(this);
        if (staffInfoModel != null && !StringUtils.isEmpty(staffInfoModel.getMobile())) {
            mOriginalMobile = staffInfoModel.getMobile();
        }
    }

    @Override
    protected void initListener() {
        mCommonBack.setOnClickListener(this);
        mTv_getIdentifyCode.setOnClickListener(this);
        mTv_sure.setOnClickListener(this);
        mLay_outview.setOnClickListener(this);

// 点击键盘上完成键，触发确定按钮
        mEdit_validationCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action is consumed, and it is routed through the confirm button so
                // it gets the same validation and double-click guard. Other actions return false
                // and keep their default handling.
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    mTv_sure.performClick();
                    handled = true;
                }
                return handled;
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
            case R.id.lay_outview:
                hintKbTwo(this);
                break;
            case R.id.tv_getIdentifyCode:
                // Repeated taps are throttled by the shared double-click helper before any request
                // or countdown happens.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    ToastUtil.showMessage(R.string.NoDoubleClick);
                    break;
                }
                ToastUtil.showMessage("获取验证码");
                String phoneNumStr = mEdit_phoneNum.getText().toString().trim();
                // An empty field stops here with a prompt. A non-empty number that fails the
                // format check falls through without a request, and no countdown starts.
                if (StringUtils.isEmpty(phoneNumStr)) {
                    ToastUtil.showMessage("请输入手机号");
                    break;
                }

                if (ValidPhoneNumUtils.isRightPhoneText(phoneNumStr)) {
                    toGetIdentifyCode(phoneNumStr);
                }

                break;
            case R.id.tv_sure:
                String phoneNum = mEdit_phoneNum.getText().toString().trim();
                String validCode = mEdit_validationCode.getText().toString().trim();

                // Validation runs before the double-click guard, so bad input always gets its
                // message even on rapid taps. Only a number and code that pass the check reach the
                // server.
                if (check(phoneNum, validCode)) {
                    if (NoDoubleClickUtils.isDoubleClick()) {
                        ToastUtil.showMessage(R.string.NoDoubleClick);
                        break;
                    }
                    swapMobile(validCode, phoneNum);
                }
                break;
        }
    }


    private void swapMobile(String captcha, String now) {
        // Hides the soft keyboard before the request goes out.
        hintKbTwo(this);
        SettingCtrl.swapMobile(mOriginalMobile, captcha, now, new BaseApiCallback() {
            @Override
            protected void onAPISuccess(String data) {
                LogUtil.e("更换手机 -- 成功：" + data);
                ToastUtil.showMessage("设置成功");
                // On success the screen closes first, and then the logout helper runs with this
                // activity as its context.
                ChangeNewPhoneActivity.this.finish();
                CommonMethod.Logout(ChangeNewPhoneActivity.this, true, false);
            }

            @Override
            protected void onAPIFailure(String msg) {
                LogUtil.e("更换手机  -- 设置失败：" + msg);
                ToastUtil.showMessage(msg, SConstant.LongToastTime);

            }
        });
    }

    /**
     * Returns true only when the number passes the phone-format check and the code is non-empty.
     * The first rule that fails shows its own toast, so each tap produces at most one message.
     */
    private boolean check(String phoneNum, String validCode) {
        boolean valid = false;

        if (!ValidPhoneNumUtils.isRightPhoneText(phoneNum)) {
            ToastUtil.showMessage("请输入有效的11位中国大陆手机号码");

        } else if (StringUtils.isEmpty(validCode)) {
            ToastUtil.showMessage("请输入验证码");
        } else {
            valid = true;
        }


        return valid;
    }

    /**
     * Counts down the lock on the code-request button. It writes directly into that button on each
     * tick and when it finishes.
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
            // Shows whole seconds left using integer division, so 59400 ms becomes "59s". The
            // button stays disabled until onFinish restores its label and re-enables it.
            mTv_getIdentifyCode.setText(millisUntilFinished / 1000 + "s");

        }
    }


    /***
     * 获取验证码
     */
    private void toGetIdentifyCode(String phoneNum) {
        // The button is disabled and the 60-second countdown with 1-second ticks starts before the
        // request is sent. Because of this, a failed request still keeps the button locked until
        // the timer ends.
        mTv_getIdentifyCode.setEnabled(false);
        mTimer = new MyCountDownTimer(60 * 1000, 1000);
        mTimer.start();
        String code = "swapMobileByNew";
        // Sends the fixed code string together with the organisation code from SConstant. Both
        // success and failure only log and show a toast.
        LoginCtrl.getIdentifyCode(phoneNum, code, SConstant.getOrgCode(), new BaseApiNoValidCallback() {
            @Override
            protected void onAPISuccess(String data) {
                LogUtil.e("调用获取验证码接口成功：" + data);
                ToastUtil.showMessage("验证码已发送");
            }

            @Override
            protected void onAPIFailure(String msg) {
                LogUtil.e("获取验证码失败" + msg);
                ToastUtil.showMessage(msg,
                        SConstant.LongToastTime);
            }
        });
    }

}
