/*
 * Settings-titled screen that applies immersive styling and a bottom bar, then wires its back
 * control to onBackPressed.
 */
package com.evlalor.unifiedplatform.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.view.base.BaseAppCompatActivity;

public class TestBaseActivity extends BaseAppCompatActivity implements View.OnClickListener {


    private View mCommonBack;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because findViewById needs it.
        setContentView(R.layout.activity_test_base);
        // initView must run before initListener, which uses the mCommonBack it assigns; reversing
        // them would throw NullPointerException.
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
        mTitle.setText("设置");

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        mCommonBack.setOnClickListener(this);

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Only common_back is handled, so clicks from any other view id do nothing.
        switch (v.getId()) {


            case R.id.common_back:
                onBackPressed();
                break;
        }
    }


}
