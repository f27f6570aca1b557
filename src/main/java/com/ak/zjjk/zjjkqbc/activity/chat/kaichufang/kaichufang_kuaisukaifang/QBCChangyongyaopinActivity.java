/*
 * Hosts two tab pages in a QBCViewPagerNoScroll with a SlidingTabLayout strip on the
 * qbc_activity_kuaisukaifang layout. initData builds the titles and fragments, passes them to
 * QBCKuaisukaifangVPAdapter and then binds the tab strip to the pager.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCViewPagerNoScroll;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * describe: 常用药品页面
 */

public class QBCChangyongyaopinActivity extends QBCCommonAppCompatActivity {
    SlidingTabLayout qbc_SlidingTabLayout;
    QBCKuaisukaifangVPAdapter adapter;
    QBCViewPagerNoScroll qbc_ViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_kuaisukaifang);
        qbc_SlidingTabLayout = (SlidingTabLayout) findViewById(R.id.qbc_SlidingTabLayout);
        qbc_ViewPager = (QBCViewPagerNoScroll) findViewById(R.id.qbc_ViewPager);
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
        // Titles and fragments are paired by index: 收藏药品 goes with QBCShoucangyaopinFragment and
        // 常用药品 with QBCChangyongyaopinFragment, so both lists must keep the same length and order.
        List<String> mTabTitle = new ArrayList();
        mTabTitle.add("收藏药品");
        mTabTitle.add("常用药品");
        List<Fragment> mFragments=new ArrayList();
        mFragments.add(new QBCShoucangyaopinFragment());
        mFragments.add(new QBCChangyongyaopinFragment());
        adapter=new QBCKuaisukaifangVPAdapter(getSupportFragmentManager(),mTabTitle,mFragments);
        qbc_ViewPager.setAdapter(adapter);
        // The tab strip builds its tabs from the pager's adapter, so it is bound only after
        // setAdapter.
        qbc_SlidingTabLayout.setViewPager(qbc_ViewPager);
    }

    @Override
    protected void initListener() {

    }
}
