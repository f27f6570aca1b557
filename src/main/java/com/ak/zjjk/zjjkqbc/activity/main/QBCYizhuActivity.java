/*
 * Shows a titled page whose only behaviour is the back button. setContentView must run before
 * initCreate, because initView looks up title_view in that layout and would get null otherwise.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import android.os.Bundle;
import android.view.View;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;

/**
 * 医生助手（首页“医生助手”入口打开的页面）。
 */
public class QBCYizhuActivity extends QBCCommonAppCompatActivity {
    QBCTitleView title_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_yizhu);
        initCreate();
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initView() {
        title_view = findViewById(R.id.title_view);
        title_view.getTvTitle().setText("医生助手");
    }

    /**
     * Nothing is loaded here; the page content comes entirely from the layout.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        title_view.getBackTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing the activity returns the user to whichever screen opened it.
                finish();
            }
        });
    }
}
