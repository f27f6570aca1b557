/*
 * Hosts the quick-prescribing screen: a ViewPager fed by QBCKuaisukaifangVPAdapter with one page,
 * QBCChangyongchufangFragment, under the tab title 常用处方, plus a SlidingTabLayout bound to that
 * pager. onCreate finds both views before initCreate is called. All the setup happens in initData;
 * the other hooks are empty.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 快速开方
 */
public class QBCKuaisukaifangActivity extends QBCCommonAppCompatActivity {
    SlidingTabLayout qbc_SlidingTabLayout;
    ViewPager qbc_ViewPager;
    QBCKuaisukaifangVPAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_kuaisukaifang);

        qbc_SlidingTabLayout = findViewById(R.id.qbc_SlidingTabLayout);
        qbc_ViewPager = findViewById(R.id.qbc_ViewPager);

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
        List<String> mTabTitle = new ArrayList<>();
        mTabTitle.add("常用处方");
        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(new QBCChangyongchufangFragment());
        adapter = new QBCKuaisukaifangVPAdapter(getSupportFragmentManager(),mTabTitle,mFragments);
        qbc_ViewPager.setAdapter(adapter);
        // The tab layout builds its tabs from the pager's adapter, so the adapter has to be set on
        // the pager first.
        qbc_SlidingTabLayout.setViewPager(qbc_ViewPager);
        // With a single page, hiding the strip leaves only the fragment on screen; GONE also
        // removes the strip's space from the layout.
        qbc_SlidingTabLayout.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {

    }
}
