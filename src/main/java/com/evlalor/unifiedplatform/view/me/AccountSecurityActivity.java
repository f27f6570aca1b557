/*
 * Runs the account-security screen: it sets the title and back button, then one click listener
 * sends the two rows to the change-phone menu and the password screen.
 */
package com.evlalor.unifiedplatform.view.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.view.base.BaseAppCompatActivity;

/**
 * 账号安全
 */
public class AccountSecurityActivity extends BaseAppCompatActivity implements View.OnClickListener{
    private View mCommonBack;
    private View mLay_modifyPhone;
    private View mLay_modifyPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_security);
        // init is not called here. initView must come first, because initListener attaches
        // listeners to the views it finds.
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
        TextView mTitle=findViewById(R.id.common_title);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText("账号安全");
        mLay_modifyPhone = findViewById(R.id.lay_modifyPhone);
        mLay_modifyPwd = findViewById(R.id.lay_modifyPwd);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        mCommonBack.setOnClickListener(this);
        mLay_modifyPhone.setOnClickListener(this);
        mLay_modifyPwd.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Each row opens a fresh activity on every tap, and ids without a case are ignored.
        switch (v.getId()) {
            case R.id.common_back:
                onBackPressed();
                break;
            case R.id.lay_modifyPhone:
                startActivity(new Intent(this,ChangePhoneMenuActivity.class));
                break;
            case R.id.lay_modifyPwd:
                startActivity(new Intent(this,ModifyPasswordActivity.class));
                break;

        }
    }

}
