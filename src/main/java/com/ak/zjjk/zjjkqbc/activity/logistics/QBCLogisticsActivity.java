/*
 * Builds the tabs once in initData. Each title is paired with a fragment created from its status
 * code, the pager receives both lists through the adapter, and the tab bar is then bound to the
 * pager. init and initListener are empty hooks here.
 */
package com.ak.zjjk.zjjkqbc.activity.logistics;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.wenzhen.QBCInterrogationVPAdapter;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Delivery order screen of the pharmacy: two tabs, orders waiting to be shipped (121) and
 * completed orders (190).
 */
public class QBCLogisticsActivity extends QBCCommonAppCompatActivity {
    SlidingTabLayout qbc_logistics_SlidingTabLayout;
    ViewPager qbc_logistics_ViewPager;
    QBCInterrogationVPAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_logistics);
        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        qbc_logistics_SlidingTabLayout = (SlidingTabLayout) findViewById(R.id.qbc_logistics_SlidingTabLayout);
        qbc_logistics_ViewPager = (ViewPager) findViewById(R.id.qbc_logistics_ViewPager);
    }

    @Override
    protected void initData() {
        List<String> mTabTitle = new ArrayList<>();
        List<Fragment> mFragments = new ArrayList<>();
        mTabTitle.add("待发药");
        mFragments.add(newFragment("121"));
        mTabTitle.add("已完成");
        mFragments.add(newFragment("190"));
        // Titles and fragments are matched by index, so add them in pairs. setViewPager reads the
        // titles through the pager's adapter, so it runs after setAdapter.
        adapter = new QBCInterrogationVPAdapter(getSupportFragmentManager(), mTabTitle, mFragments);
        qbc_logistics_ViewPager.setAdapter(adapter);
        qbc_logistics_SlidingTabLayout.setViewPager(qbc_logistics_ViewPager);
    }

    private QBCLogisticsFragment newFragment(String orderStatus) {
        QBCLogisticsFragment fragment = new QBCLogisticsFragment();
        Bundle args = new Bundle();
        // The status travels in the arguments bundle under the key "logistics". The bundle
        // survives fragment re-creation, which constructor parameters would not.
        args.putString("logistics", orderStatus);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initListener() {

    }
}
