/*
 * Security settings screen with three rows: one opens the password screen, one opens the account
 * cancellation screen and one opens the phone number change screen, each through that screen's
 * static starter. The label for the current phone number is filled in onResume from the stored
 * user info rather than in onCreate.
 */
package com.ak.zjjk.zjjkqbc.activity.main.myset;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 设置-安全设置
 */
public class QBCMySetAnQuanActivity extends QBCCommonAppCompatActivity {

    /**
     * 修改密码
     */
    AutoRelativeLayout myset_1;
    /**
     * 注销账号
     */
    AutoRelativeLayout myset_2;
    /**
     * 更换手机号
     */
    AutoRelativeLayout myset_3;
    /**
     * 当前手机号
     */
    TextView myset_3_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_qbcmy_an_quan);
        myset_1= (AutoRelativeLayout)findViewById(R.id.myset_1);
        myset_2= (AutoRelativeLayout)findViewById(R.id.myset_2);
        myset_3= (AutoRelativeLayout)findViewById(R.id.myset_3);
        // Phone label, filled on every resume.
        myset_3_tv= (TextView)findViewById(R.id.myset_3_tv);
        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        myset_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The password screen's starter is given "0" as its extra argument.
                QBCMYSetMiMaYZmActivity.toActivityQBCMYSetMiMaActivity(QBCMySetAnQuanActivity.this, QBCMYSetMiMaYZmActivity.class,"0");
            }
        });
        myset_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QBCMySetOffActivity.toActivityQBCMySetOffActivity(QBCMySetAnQuanActivity.this, QBCMySetOffActivity.class);
            }
        });
        myset_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QBCXiuGaiActivity.toActivity(QBCMySetAnQuanActivity.this, QBCXiuGaiActivity.class);
            }
        });
    }

    /**
     * Starts whatever activity class the caller passes, with no extras.
     */
    public static void toActivityQBCMyAnQuanActivity(@NonNull Context context, @NonNull Class<?> clazz) {
        Intent mIntent = new Intent(context, clazz);
        context.startActivity(mIntent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The number is read again on every resume, so a change made on the phone change screen
        // shows up on return without recreating this screen.
        myset_3_tv.setText(QBCUserInfoBean.getQBCUserInfoBean(this).getPhone());
    }
}
