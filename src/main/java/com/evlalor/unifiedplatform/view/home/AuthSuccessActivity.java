/*
 * Authorization screen titled "授权" with a back button and a confirm button. onCreate inflates the
 * layout, then binds views, fills data and attaches listeners, in that order. The screen carries
 * no data, so initData and init are empty. Both buttons close the screen, by different routes.
 */
package com.evlalor.unifiedplatform.view.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.view.base.BaseAppCompatActivity;

public class AuthSuccessActivity extends BaseAppCompatActivity implements View.OnClickListener {
    private View mCommonBack;
    private TextView tv_sure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_success);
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

        tv_sure = (TextView) findViewById(R.id.tv_sure);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        mCommonBack.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_back:
                onBackPressed();
                break;
            case R.id.tv_sure:
                // Confirm calls finish directly and does not go through onBackPressed, unlike the
                // back button.
                finish();
                break;
        }
    }
}
