/*
 * Changes the signed-in user's password. initData prefills the account field with the mobile
 * number from the cached staff record, and the two eye toggles switch the old and new password
 * fields between masked and plain input. Save trims all three fields, checkData requires each to
 * be non-empty, and updatePwd sends them to SettingCtrl.updatePwd behind a progress dialog. Any
 * response other than the literal string "false" counts as success, after which the page closes
 * and CommonMethod.Logout runs.
 */
package com.evlalor.unifiedplatform.view.me;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.common.BaseApiCallback;
import com.evlalor.unifiedplatform.common.localctrl.SettingCtrl;
import com.evlalor.unifiedplatform.config.CommonMethod;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.model.me.StaffModel;
import com.evlalor.unifiedplatform.utils.LogUtil;
import com.evlalor.unifiedplatform.utils.MySpManger;
import com.evlalor.unifiedplatform.utils.StringUtils;
import com.evlalor.unifiedplatform.utils.ToastUtil;
import com.evlalor.unifiedplatform.view.base.BaseAppCompatActivity;

public class ModifyPasswordActivity extends BaseAppCompatActivity implements  View.OnClickListener {

    private View mCommonBack;
    private EditText mEdit_phoneNum;
    private EditText mEdit_password;
    private EditText mEdit_newPassword;
    private View mViewIfSeePwd, mViewIfSeeNewPwd;
    private ImageView mImg_seepwd, mImg_pwdClose;
    private View mLay_outview;
    private TextView mTvSave;
    private ImageView mImg_seeNewpwd;
    private ImageView mImg_newPwdClose;

    /**
     * Whether the old and new password fields currently show plain text; each toggle tap flips its
     * own flag, so the first tap switches that field to plain text.
     */
    private boolean isOpen = false;
    private boolean isNewOpen = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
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
        mCommonBack = findViewById(R.id.common_back);
        TextView mTitle = (TextView) findViewById(R.id.common_title);
        mTitle.setVisibility(View.VISIBLE);//标题
        mTitle.setText("修改密码");

        mEdit_phoneNum = (EditText) findViewById(R.id.edit_phoneNum);
        mEdit_password = (EditText) findViewById(R.id.edit_password);
        mEdit_newPassword = (EditText) findViewById(R.id.edit_newPassword);
        mViewIfSeePwd = findViewById(R.id.view_ifseepwd);
        mViewIfSeeNewPwd = findViewById(R.id.view_ifSeeNewpwd);
        mImg_seepwd = (ImageView) findViewById(R.id.img_seepwd);
        mImg_pwdClose = (ImageView) findViewById(R.id.img_pwdClose);
        mImg_seeNewpwd = (ImageView) findViewById(R.id.img_seeNewpwd);
        mImg_newPwdClose = (ImageView) findViewById(R.id.img_newPwdClose);
        mTvSave = (TextView) findViewById(R.id.tv_save);
        mLay_outview = findViewById(R.id.lay_outview);

    }

    @Override
    protected void initData() {

        StaffModel staffInfoModel = MySpManger.getStaffInfoModel(this);
        // Without a cached record, or with an empty mobile, the account field keeps whatever the
        // layout gives it.
        if (staffInfoModel != null) {
            String mobile = staffInfoModel.getMobile();
            if (!StringUtils.isEmptyWithNullStr(mobile)) {
                mEdit_phoneNum.setText(mobile);
            }
        }

    }

    @Override
    protected void initListener() {
        mCommonBack.setOnClickListener(this);
        mViewIfSeePwd.setOnClickListener(this);
        mViewIfSeeNewPwd.setOnClickListener(this);
        mLay_outview.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            //左上角标题 返回按钮
            case R.id.common_back:
                // The back button uses the default back handling; this page has no unsaved-change
                // prompt.
                onBackPressed();
                break;
            //是否查看旧密码
            case R.id.view_ifseepwd:
            case R.id.img_seepwd:
                isOpen = !isOpen;
                if (isOpen) {//明文
                    // Pairing the text class with the visible-password variation shows the
                    // characters as typed; the masked branch below uses the password variation
                    // instead.
                    mEdit_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    mImg_seepwd.setVisibility(View.VISIBLE);
                    mImg_pwdClose.setVisibility(View.GONE);
                    // Changing the input type can move the cursor, so it is put back at the end;
                    // the position uses the trimmed length, so for "abc " the cursor lands after
                    // the c, before the trailing space.
                    String content = mEdit_password.getText().toString().trim();
                    mEdit_password.setSelection(content.length());
                } else {//密文
                    mEdit_password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    mImg_seepwd.setVisibility(View.GONE);
                    mImg_pwdClose.setVisibility(View.VISIBLE);
                    String content = mEdit_password.getText().toString().trim();
                    mEdit_password.setSelection(content.length());
                }
                break;
            //是否查看新密码
            case R.id.view_ifSeeNewpwd:
            case R.id.img_seeNewpwd:
                // Same toggle as the old-password case, with its own flag and its own pair of
                // icons for the new-password field.
                isNewOpen = !isNewOpen;
                if (isNewOpen) {//明文
                    mImg_seeNewpwd.setVisibility(View.VISIBLE);
                    mImg_newPwdClose.setVisibility(View.GONE);
                    mEdit_newPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    String content = mEdit_newPassword.getText().toString().trim();
                    mEdit_newPassword.setSelection(content.length());
                } else {//密文
                    mImg_newPwdClose.setVisibility(View.VISIBLE);
                    mImg_seeNewpwd.setVisibility(View.GONE);
                    mEdit_newPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    String content = mEdit_newPassword.getText().toString().trim();
                    mEdit_newPassword.setSelection(content.length());
                }
                break;
            //点击屏幕任何位置， 隐藏软键盘
            case R.id.lay_outview:
                hintKbTwo(this);
                break;
            //点击保存，修改密码
            case R.id.tv_save:
                // The account value is what updatePwd receives as its first argument, alongside
                // the old and new passwords.
                String editNum = mEdit_phoneNum.getText().toString().trim();
                String oldPwd = mEdit_password.getText().toString().trim();
                String newPwd = mEdit_newPassword.getText().toString().trim();
                // checkData shows a toast for the first empty field and returns false, so nothing
                // is sent.
                if (checkData(editNum, oldPwd, newPwd)) {
                    updatePwd(editNum, oldPwd, newPwd);
                }
                break;
        }

    }

    /**
     * 修改密码
     *
     * @param oid
     * @param original
     * @param now
     */
    private void updatePwd(String oid, String original, String now) {

        //隐藏键盘
        hintKbTwo(this);

        // The progress dialog is dismissed in both callbacks before any toast is shown.
        showProgressDialog();
        SettingCtrl.updatePwd(oid, original, now, new BaseApiCallback() {
            @Override
            protected void onAPISuccess(String data) {
                dismissProgressDialog();
                // Only the exact string "false" is treated as a failed change; any other data is
                // success.
                if (!"false".equals(data)) {
                    LogUtil.e("密码修改成功" + data);
                    ToastUtil.showMessage("密码修改成功");
                    // finish runs before Logout, so this page is already closing when the logout
                    // starts.
                    finish();
                    //修改成功，跳转到登录页面
                    CommonMethod.Logout(ModifyPasswordActivity.this, true, false);

                } else {
                    ToastUtil.showMessage("密码修改失败!");
                }
            }

            @Override
            protected void onAPIFailure(String msg) {
                dismissProgressDialog();
                LogUtil.e("密码修改失败!" + msg);
                // The error message is shown with the long toast duration from SConstant, and the
                // fields keep their input for another attempt.
                ToastUtil.showMessage(msg,SConstant.LongToastTime);
            }
        });
    }

    /**
     * 检验信息
     *
     * @param editNum
     * @param oldPwd
     * @param newPwd
     * @return
     */
    private boolean checkData(String editNum, String oldPwd, String newPwd) {
        // Checks run in the order account, old password, new password, and test emptiness only;
        // with all three empty, only the account message appears.
        if (StringUtils.isEmpty(editNum)) {
            ToastUtil.showMessage("账号不能为空");
        } else if (StringUtils.isEmpty(oldPwd)) {
            ToastUtil.showMessage("请输入原密码");
        } else if (StringUtils.isEmpty(newPwd)) {
            ToastUtil.showMessage("请输入新密码");
        } else {
            return true;
        }
        return false;
    }
}
