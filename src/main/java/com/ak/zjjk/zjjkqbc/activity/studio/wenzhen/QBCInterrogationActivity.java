/*
 * Shows a tabbed list of consultations of one kind, picked by the "QBCStudio" string extra that
 * the static launcher puts on the Intent. onCreate reads that extra to set the title, the second
 * tab's label and a consultation type code. It then builds five list fragments, each given the
 * type code and a status argument, and binds them through a pager adapter to a sliding tab strip.
 * Tab titles and fragments are paired by their position in two separate lists.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.wenzhen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class QBCInterrogationActivity extends QBCCommonAppCompatActivity {

    SlidingTabLayout qbc_wz_SlidingTabLayout;
    ViewPager qbc_wz_ViewPager;
    QBCTitleView title_view;
    QBCInterrogationVPAdapter adapter;
    List<Fragment> mFragments;
    /**
     * Type code handed to every fragment as "Interrogation_lx"; it stays empty when QBCStudio
     * matches none of the handled values.
     */
    String Interrogation = "";

    @Override
    protected void init() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_interrogation);
        eventBusRegister();
        qbc_wz_SlidingTabLayout = (SlidingTabLayout) findViewById(R.id.qbc_wz_SlidingTabLayout);
        // Above a font scale of 1.1, each tab sizes to its own text plus a padding of 10 instead
        // of taking an equal share of the width.
        if (fontScale > 1.1f) {
             qbc_wz_SlidingTabLayout.setTabPadding(10);
            qbc_wz_SlidingTabLayout.setTabSpaceEqual(false);
        } else {
            // Equal widths share the screen among all the tabs; without side padding a
            // three-character title keeps to one line.
            qbc_wz_SlidingTabLayout.setTabPadding(0);
            qbc_wz_SlidingTabLayout.setTabSpaceEqual(true);
        }
        qbc_wz_ViewPager = (ViewPager) findViewById(R.id.qbc_wz_ViewPager);
        title_view = (QBCTitleView) findViewById(R.id.title_view);

        // Titles must line up with mFragments by index: 全部, then 待接诊 or 待服务, then 进行中, 已完成 and
        // 已取消, which makes five entries for any QBCStudio value from "0" to "7".
        List<String> mTabTitle = new ArrayList<>();
        mTabTitle.add("全部");
        // A missing extra makes getStringExtra return null, and this call then throws
        // NullPointerException, so the activity must be started with QBCStudio set.
        if (getIntent().getStringExtra("QBCStudio").equals("0")) {
            title_view.getTvTitle().setText("图文问诊");
            mTabTitle.add("待接诊");
            Interrogation = "GRAPHIC_CONSULT";
        } else if (getIntent().getStringExtra("QBCStudio").equals("1")) {
            title_view.getTvTitle().setText("视频问诊");
            Interrogation = "VIDEO_CONSULT";
            mTabTitle.add("待接诊");
        } else if (getIntent().getStringExtra("QBCStudio").equals("2")) {
            title_view.getTvTitle().setText("用药咨询");
            Interrogation = "MEDICATION_CONSULT";
            mTabTitle.add("待服务");
        } else if (getIntent().getStringExtra("QBCStudio").equals("3")) {
            title_view.getTvTitle().setText("发热咨询");
            Interrogation = "FEVER_CONSULT";
            mTabTitle.add("待服务");
        } else if (getIntent().getStringExtra("QBCStudio").equals("4")) {
            title_view.getTvTitle().setText("健康咨询");
            Interrogation = "HEALTH_CONSULT";
            mTabTitle.add("待服务");
        } else if (getIntent().getStringExtra("QBCStudio").equals("6")) {
            title_view.getTvTitle().setText("护理咨询");
            Interrogation = "NURSE_CONSULT";
            mTabTitle.add("待服务");
        }

        // Values "5" and "7" are tested in separate ifs outside the chain, but the values are
        // distinct, so at most one branch in total adds a second title.
        if (getIntent().getStringExtra("QBCStudio").equals("5")) {
            title_view.getTvTitle().setText("复诊续方");
            Interrogation = "CONTINUATION_CONSULT";
            mTabTitle.add("待服务");
        }

        if (getIntent().getStringExtra("QBCStudio").equals("7")) {
            title_view.getTvTitle().setText("语音问诊");
            Interrogation = "VOICE_CONSULT";
            mTabTitle.add("待接诊");
        }

        mTabTitle.add("进行中");
        mTabTitle.add("已完成");
        mTabTitle.add("已取消");


        // The fragment with an empty status is added first, so the order is "" under 全部, "0" under
        // the second tab, "1" under 进行中, "2" under 已完成 and "3" under 已取消.
        mFragments = new ArrayList<>();
        QBCInterrogationFragment qbcInterrogationFragment0 = new QBCInterrogationFragment();
        Bundle bundle0 = new Bundle();
        bundle0.putString("Interrogation", "0");
        bundle0.putString("Interrogation_lx", Interrogation);
        qbcInterrogationFragment0.setArguments(bundle0);

        QBCInterrogationFragment qbcInterrogationFragment1 = new QBCInterrogationFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("Interrogation", "1");
        bundle1.putString("Interrogation_lx", Interrogation);
        qbcInterrogationFragment1.setArguments(bundle1);

        QBCInterrogationFragment qbcInterrogationFragment2 = new QBCInterrogationFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("Interrogation", "2");
        bundle2.putString("Interrogation_lx", Interrogation);
        qbcInterrogationFragment2.setArguments(bundle2);

        QBCInterrogationFragment qbcInterrogationFragment3 = new QBCInterrogationFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putString("Interrogation", "3");
        bundle3.putString("Interrogation_lx", Interrogation);
        qbcInterrogationFragment3.setArguments(bundle3);

        QBCInterrogationFragment qbcInterrogationFragment = new QBCInterrogationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Interrogation", "");
        bundle.putString("Interrogation_lx", Interrogation);
        qbcInterrogationFragment.setArguments(bundle);

        mFragments.add(qbcInterrogationFragment);
        mFragments.add(qbcInterrogationFragment0);
        mFragments.add(qbcInterrogationFragment1);
        mFragments.add(qbcInterrogationFragment2);
        mFragments.add(qbcInterrogationFragment3);
        // The adapter pairs mTabTitle and mFragments by index, so reordering one list without the
        // other puts titles over the wrong lists.
        adapter = new QBCInterrogationVPAdapter(getSupportFragmentManager(), mTabTitle, mFragments);
        qbc_wz_ViewPager.setAdapter(adapter);
        // SlidingTabLayout builds its tabs from the pager's adapter, so the adapter has to be set
        // before this call.
        qbc_wz_SlidingTabLayout.setViewPager(qbc_wz_ViewPager);

        initCreate();
    }

    /**
     * Puts QBCStudio under the key that onCreate reads; tClass is the activity actually started,
     * and QBCStudio "0" to "7" selects the consultation kind.
     */
    public static void toActivityQBCInterrogationActivity(@NonNull Context context, @NonNull Class<?> tClass, String QBCStudio) {
        Intent intent = new Intent(context, tClass);
        intent.putExtra("QBCStudio", QBCStudio);
        context.startActivity(intent);
    }

    /**
     * Left empty; views are looked up in onCreate instead.
     */
    @Override
    protected void initView() {

    }

    /**
     * Left empty; the activity itself loads nothing, and each fragment receives only its
     * arguments.
     */
    @Override
    protected void initData() {

    }

    /**
     * Left empty; tab switching is handled by the SlidingTabLayout bound to the pager.
     */
    @Override
    protected void initListener() {

    }
}
