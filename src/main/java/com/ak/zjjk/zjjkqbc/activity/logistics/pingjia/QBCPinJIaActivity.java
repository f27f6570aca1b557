/*
 * Shows a two-tab screen of appraisals, a SlidingTabLayout bound to a ViewPager that pages between
 * two QBCPinJiaDataFragment instances titled 待回复 (awaiting reply) and 已回复 (replied). onCreate sets
 * the layout and then calls the inherited initCreate. initView looks up both views, builds the
 * fragments and wires the pager to the tabs; init, initData and initListener are left empty.
 */
package com.ak.zjjk.zjjkqbc.activity.logistics.pingjia;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.wenzhen.QBCInterrogationVPAdapter;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class QBCPinJIaActivity extends QBCCommonAppCompatActivity {

    /**
     * Both views stay null until initView assigns them from the layout set in onCreate.
     */
    SlidingTabLayout qbc_wl_SlidingTabLayout;
    ViewPager qbc_wl_ViewPager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbcpin_jia2);
        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        qbc_wl_SlidingTabLayout =(SlidingTabLayout) findViewById(R.id.qbc_wl_SlidingTabLayout);
        qbc_wl_ViewPager = (ViewPager) findViewById(R.id.qbc_wl_ViewPager);

        List<String> mTabTitle = new ArrayList<>();

        mTabTitle.add("待回复");
        mTabTitle.add("已回复");

        //添加fragment
        List<Fragment> mFragments = new ArrayList<>();

        QBCPinJiaDataFragment qbcLogisticsFragment = new QBCPinJiaDataFragment();
        Bundle b1 = new Bundle();
        // Each fragment learns which tab it serves from the "logistics" string argument, "0" for
        // the first title and "1" for the second, so mFragments must stay in the same order as
        // mTabTitle.
        b1.putString("logistics","0");
        qbcLogisticsFragment.setArguments(b1);

        QBCPinJiaDataFragment qbcLogisticsFragment1 = new QBCPinJiaDataFragment();
        Bundle b2 = new Bundle();
        b2.putString("logistics","1");
        qbcLogisticsFragment1.setArguments(b2);

        mFragments.add(qbcLogisticsFragment);
        mFragments.add(qbcLogisticsFragment1);

        //初始化适配器
        QBCInterrogationVPAdapter adapter = new QBCInterrogationVPAdapter(getSupportFragmentManager(), mTabTitle, mFragments);
        qbc_wl_ViewPager.setAdapter(adapter);
        // This call needs the adapter already set on the pager, because the tab strip builds its
        // tabs from the pager's adapter and page titles.
        qbc_wl_SlidingTabLayout.setViewPager(qbc_wl_ViewPager);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
