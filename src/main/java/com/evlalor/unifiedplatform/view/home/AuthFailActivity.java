/*
 * Shows a scan result passed in the launching intent, under the title "扫描结果". onCreate inflates
 * the layout, then binds views, fills data and attaches listeners, in that order. The back button
 * in the title bar is the only click handled. init is left empty and never called.
 */
package com.evlalor.unifiedplatform.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.view.base.BaseAppCompatActivity;

public class AuthFailActivity extends BaseAppCompatActivity implements View.OnClickListener {
    private View mCommonBack;
    private TextView tv_result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_fail);
        // initData writes to tv_result, so initView must run first to bind it.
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
        mTitle.setText("扫描结果");

        tv_result = (TextView) findViewById(R.id.tv_result);
    }

    @Override
    protected void initData() {
        Intent intent=getIntent();
        // The text is read from the "result_key" extra; whatever the caller put there is shown
        // unchanged.
        String str=intent.getStringExtra("result_key");
        tv_result.setText(str);
    }

    @Override
    protected void initListener() {
        mCommonBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_back:
                onBackPressed();
                break;
        }
    }
}
