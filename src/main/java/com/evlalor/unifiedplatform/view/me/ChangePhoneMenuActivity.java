/*
 * Serves as the entry screen for changing the mobile number. It shows the number stored in the
 * saved staff profile and offers two ways to verify the user. Each way opens ModifyPhoneActivity
 * with a boolean IsPasswordFlag extra that marks which route was chosen. In onCreate the views are
 * bound, filled and wired in that order.
 */
package com.evlalor.unifiedplatform.view.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.model.me.StaffModel;
import com.evlalor.unifiedplatform.utils.MySpManger;
import com.evlalor.unifiedplatform.utils.StringUtils;
import com.evlalor.unifiedplatform.view.base.BaseAppCompatActivity;

//更换手机号
public class ChangePhoneMenuActivity extends BaseAppCompatActivity implements View.OnClickListener {
    private View mCommonBack;
    private TextView mTvPhoneNum;
    private TextView mTvMsgToValid;
    private TextView mTvPwdToValid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone_menu);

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
        mTitle.setText("更换手机号");
        mTvPhoneNum = (TextView) findViewById(R.id.tv_phoneNum);
        mTvMsgToValid = (TextView) findViewById(R.id.tv_msgToValid);
        mTvPwdToValid = (TextView) findViewById(R.id.tv_pwdToValid);
    }

    @Override
    protected void initData() {
        StaffModel staffInfoModel = MySpManger.getStaffInfoModel(this);
        // The number label keeps its layout default when there is no saved profile or the profile
        // has no mobile.
        if (staffInfoModel != null && !StringUtils.isEmpty(staffInfoModel.getMobile())) {
            mTvPhoneNum.setText(staffInfoModel.getMobile());
        }
    }

    @Override
    protected void initListener() {
        mCommonBack.setOnClickListener(this);
        mTvMsgToValid.setOnClickListener(this);
        mTvPwdToValid.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;

        switch (v.getId()) {
            case R.id.common_back:
                onBackPressed();
                break;
            case R.id.tv_msgToValid:
                intent = new Intent(this, ModifyPhoneActivity.class);
                // The message-verification entry passes false.
                intent.putExtra("IsPasswordFlag", false);
                startActivity(intent);
                break;
            case R.id.tv_pwdToValid:
                intent = new Intent(this, ModifyPhoneActivity.class);
                // The password-verification entry passes true. Both entries open the same activity
                // and leave this menu on the back stack.
                intent.putExtra("IsPasswordFlag", true);
                startActivity(intent);
                break;
        }
    }


}
