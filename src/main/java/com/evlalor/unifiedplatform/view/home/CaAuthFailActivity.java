/*
 * Authorization failure screen titled "授权". It shows the message passed under the intent extra
 * "result_key". onCreate inflates the layout, then binds views, fills data and attaches listeners,
 * in that order. The back and confirm buttons both leave through onBackPressed.
 */
package com.evlalor.unifiedplatform.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.view.base.BaseAppCompatActivity;

public class CaAuthFailActivity extends BaseAppCompatActivity implements View.OnClickListener {

    private View mCommonBack;
    private TextView tv_result;
    private TextView tv_sure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ca_auth_fail);
        // initData and initListener use tv_result and tv_sure, so initView must bind them first.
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
        mTitle.setText("授权");

        tv_result = (TextView) findViewById(R.id.tv_result);
        tv_sure = (TextView) findViewById(R.id.tv_sure);
    }

    @Override
    protected void initData() {
        Intent intent=getIntent();
        // Same extra key as AuthFailActivity, so a caller can fill either screen the same way.
        String str=intent.getStringExtra("result_key");
        tv_result.setText(str);
    }


    @Override
    protected void initListener() {
        mCommonBack.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The first case falls through, so back and confirm share one branch.
            case R.id.common_back:
            case R.id.tv_sure:
                onBackPressed();
                break;
        }
    }
}
