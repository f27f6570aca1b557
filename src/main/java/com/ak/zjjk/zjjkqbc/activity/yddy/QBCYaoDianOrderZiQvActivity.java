/*
 * Shows pharmacy order lists in a ViewPager with a sliding tab strip, all set up in onCreate. Each
 * page is a QBCYaoDianOrderZiQvFragment that gets a status code under the "qbcYaoDianOrderZiQv"
 * argument: "124" for the first page and "190" for the second. Without a non-blank "code" extra,
 * both tabs are shown. With one, only the first fragment is used, the code is passed on to it, the
 * tab strip is hidden and the title changes. toActivitywithdata starts the screen with a code. The
 * other lifecycle hooks are empty.
 */
package com.ak.zjjk.zjjkqbc.activity.yddy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.wenzhen.QBCInterrogationVPAdapter;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.flyco.tablayout.SlidingTabLayout;
import com.github.fenlaza.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class QBCYaoDianOrderZiQvActivity extends QBCCommonAppCompatActivity {
    SlidingTabLayout qbc_ydddzq_SlidingTabLayout;

    QBCInterrogationVPAdapter adapter;
    ViewPager qbc_ydddzq_ViewPager;

    QBCTitleView title_view;

    /**
     * Defaults to empty, so a missing extra leads to the two-tab layout.
     */
    String code = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbcyao_dian_order_zi_qv);
        if (getIntent().hasExtra("code"))
            code = getIntent().getStringExtra("code");
        qbc_ydddzq_SlidingTabLayout = (SlidingTabLayout) findViewById(R.id.qbc_ydddzq_SlidingTabLayout);
        qbc_ydddzq_ViewPager = (ViewPager) findViewById(R.id.qbc_ydddzq_ViewPager);
        title_view = (QBCTitleView) findViewById(R.id.title_view);
        List<String> mTabTitle = new ArrayList<>();
        mTabTitle.add("待取药");
        // Titles and fragments are added under the same isBlank check, so the two lists always
        // have the same length and order when they reach the adapter.
        if (StringUtils.isBlank(code))
            mTabTitle.add("已完成");
        List<Fragment> mFragments = new ArrayList<>();
        QBCYaoDianOrderZiQvFragment qbcYaoDianOrderZiQvFragment = new QBCYaoDianOrderZiQvFragment();//在其内在做具体区分待取药那个
        Bundle args2 = new Bundle();
        args2.putString("qbcYaoDianOrderZiQv", "124");
        // When there is a code, the single page takes it as a fragment argument, the tabs are
        // hidden and the title is set to the order list title.
        if (!StringUtils.isBlank(code)) {
            title_view.getTvTitle().setText("订单列表");
            qbc_ydddzq_SlidingTabLayout.setVisibility(View.GONE);
            args2.putString("code", code);
        }
        qbcYaoDianOrderZiQvFragment.setArguments(args2);
        // The second fragment is always built, but it is only added when the code is blank.
        QBCYaoDianOrderZiQvFragment qbcYaoDianOrderZiQvFragment1 = new QBCYaoDianOrderZiQvFragment();
        Bundle args3 = new Bundle();
        args3.putString("qbcYaoDianOrderZiQv", "190");
        qbcYaoDianOrderZiQvFragment1.setArguments(args3);
        mFragments.add(qbcYaoDianOrderZiQvFragment);
        if (StringUtils.isBlank(code))
            mFragments.add(qbcYaoDianOrderZiQvFragment1);
        // The title list and the fragment list go to the adapter together, and the tab strip reads
        // its tabs from the ViewPager.
        adapter = new QBCInterrogationVPAdapter(getSupportFragmentManager(), mTabTitle, mFragments);
        qbc_ydddzq_ViewPager.setAdapter(adapter);
        qbc_ydddzq_SlidingTabLayout.setViewPager(qbc_ydddzq_ViewPager);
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

    /**
     * Starts this screen with the given code. A blank code gives the two-tab layout, and any other
     * code gives the single filtered list.
     */
    public static void toActivitywithdata(@NonNull Context context, String code) {
        Intent intent = new Intent(context, QBCYaoDianOrderZiQvActivity.class);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }
}
