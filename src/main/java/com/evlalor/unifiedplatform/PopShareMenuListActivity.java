/*
 * Presents a share menu that slides away downward when closed. The ShareModel parcelable under
 * "defaultIntentKey" is read into mShareData, and every menu view is wired to the single onClick
 * handler. Tapping the outer area or cancel just finishes. Each of the five share entries hides
 * the keyboard and then finishes. finish is overridden so that every close path plays the
 * out_uptobottom exit animation.
 */
package com.evlalor.unifiedplatform;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.model.ShareModel;
import com.evlalor.unifiedplatform.view.base.BaseAppCompatActivity;

public class PopShareMenuListActivity extends BaseAppCompatActivity implements View.OnClickListener {
    private View     mLay_outview;
    private TextView mTv_toCancel;
    private TextView mTv_menu_QQ;
    private TextView mTv_menu_qqZone;
    private TextView mTv_menu_weixin;
    private TextView mTv_menu_pyquan;
    private TextView mTv_menu_sina;
    private ShareModel mShareData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pop_share_menu_list);
        init();
        initView();
        initData();
        initListener();
    }

    /**
     * This replaces the stored intent, but initData runs only from onCreate. mShareData therefore
     * keeps the value read at creation unless initData is called again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        setImmerseLayout();
        setBottomBar();
        mLay_outview = findViewById(R.id.lay_outview);
        mTv_toCancel = (TextView) findViewById(R.id.tv_toCancel);
        mTv_menu_QQ = (TextView) findViewById(R.id.tv_menu_QQ);
        mTv_menu_qqZone = (TextView) findViewById(R.id.tv_menu_qqZone);
        mTv_menu_weixin = (TextView) findViewById(R.id.tv_menu_weixin);
        mTv_menu_pyquan = (TextView) findViewById(R.id.tv_menu_pyquan);
        mTv_menu_sina = (TextView) findViewById(R.id.tv_menu_sina);
    }

    @Override
    protected void initData() {
        // getParcelableExtra returns null when no extra was supplied under this key.
        mShareData = getIntent().getParcelableExtra("defaultIntentKey");
    }

    @Override
    protected void initListener() {
        mLay_outview.setOnClickListener(this);
        mTv_menu_QQ.setOnClickListener(this);
        mTv_toCancel.setOnClickListener(this);
        mTv_menu_qqZone.setOnClickListener(this);
        mTv_menu_weixin.setOnClickListener(this);
        mTv_menu_pyquan.setOnClickListener(this);
        mTv_menu_sina.setOnClickListener(this);
    }

    @Override
    public void finish() {
        super.finish();
        // The 0 means no enter animation for the screen revealed underneath.
        overridePendingTransition(0, R.anim.out_uptobottom);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The outer area and cancel share one case through fall-through, and unlike the share
            // entries they skip hintKbTwo.
            case R.id.lay_outview:
            case R.id.tv_toCancel:
                finish();
                break;
            case R.id.tv_menu_QQ:
                hintKbTwo(this);
                finish();
                break;
            case R.id.tv_menu_qqZone:
                hintKbTwo(this);
                finish();
                break;
            case R.id.tv_menu_weixin:
                hintKbTwo(this);
                finish();
                break;
            case R.id.tv_menu_pyquan:
                hintKbTwo(this);
                finish();
                break;
            case R.id.tv_menu_sina:
                hintKbTwo(this);
                finish();
                break;
        }
    }
}
