/*
 * Shows a four-tab screen, with each tab holding its own QBCYongYaoFragment. Each fragment gets a
 * "YONGYAO" argument from "0" to "3", which it turns into its list state.
 * QBCInterrogationVPAdapter pairs the title list with the fragment list by index, and the
 * SlidingTabLayout is then bound to the ViewPager. The activity also registers with EventBus while
 * it is being created.
 */
package com.ak.zjjk.zjjkqbc.activity.yongyao;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.wenzhen.QBCInterrogationVPAdapter;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class QBCYonYaoActivity extends QBCCommonAppCompatActivity {


    List<Fragment> mFragments;

    QBCInterrogationVPAdapter adapter;

    SlidingTabLayout qbc_wz_SlidingTabLayout;
    ViewPager qbc_wz_ViewPager;


    String Interrogation;
    QBCTitleView title_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_yongyao);

        // Registers this activity with EventBus as part of onCreate.
        eventBusRegister();

        qbc_wz_SlidingTabLayout = findViewById(R.id.qbc_wz_SlidingTabLayout);
        qbc_wz_ViewPager = findViewById(R.id.qbc_wz_ViewPager);

        title_view = findViewById(R.id.title_view);
        // The title order must match the order of mFragments, because the adapter pairs them by
        // index: title 0 goes with the fragment whose argument is "0".
        List<String> mTabTitle = new ArrayList<>();
        mTabTitle.add("待服务");
        mTabTitle.add("进行中");
        mTabTitle.add("已完成");
        mTabTitle.add("已取消");


        mFragments = new ArrayList<>();
//        定义4个Fragment
        QBCYongYaoFragment qbcYongYaoFragment0 = new QBCYongYaoFragment();
        Bundle arguments0 = new Bundle();
        arguments0.putString("YONGYAO", "0");
        qbcYongYaoFragment0.setArguments(arguments0);


        QBCYongYaoFragment qbcYongYaoFragment1 = new QBCYongYaoFragment();
        Bundle arguments1 = new Bundle();
        arguments1.putString("YONGYAO", "1");
        qbcYongYaoFragment1.setArguments(arguments1);

        QBCYongYaoFragment qbcYongYaoFragment2 = new QBCYongYaoFragment();
        Bundle arguments2 = new Bundle();
        arguments2.putString("YONGYAO", "2");
        qbcYongYaoFragment2.setArguments(arguments2);

        QBCYongYaoFragment qbcYongYaoFragment3 = new QBCYongYaoFragment();
        Bundle arguments3 = new Bundle();
        arguments3.putString("YONGYAO", "3");
        qbcYongYaoFragment3.setArguments(arguments3);
        mFragments.add(qbcYongYaoFragment0);
        mFragments.add(qbcYongYaoFragment1);
        mFragments.add(qbcYongYaoFragment2);
        mFragments.add(qbcYongYaoFragment3);
        //创建Adapter
        adapter = new QBCInterrogationVPAdapter(getSupportFragmentManager(), mTabTitle, mFragments);

        //设置Adapter
        qbc_wz_ViewPager.setAdapter(adapter);
        // Called after setAdapter, so the tab strip can read its pages and titles from the adapter
        // already on the ViewPager.
        qbc_wz_SlidingTabLayout.setViewPager(qbc_wz_ViewPager);
        // Runs last, once the tabs and pages are already wired.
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

    }
}
