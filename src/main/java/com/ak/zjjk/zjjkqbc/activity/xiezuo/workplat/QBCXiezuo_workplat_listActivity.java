/*
 * Shows the cooperation list as four tabs: pending, in progress, completed and cancelled. Each tab
 * holds its own QBCXiezuo_workplat_listFragment, built from a Bundle whose "Interrogation" value
 * is the status code "0" to "3". That code matches the codes the list adapter switches on. Titles
 * and fragments go to QBCInterrogationVPAdapter in matching order, and the tab strip is bound to
 * the pager after that. On every resume except the first, an Update_XiezuoList event is posted on
 * the default EventBus for any subscriber to reload.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.wenzhen.QBCInterrogationVPAdapter;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QBCXiezuo_workplat_listActivity extends QBCCommonAppCompatActivity {

    SlidingTabLayout qbc_wz_SlidingTabLayout;
    ViewPager qbc_wz_ViewPager;
    QBCInterrogationVPAdapter adapter;
    List<Fragment> mFragments;
    QBCTitleView title_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_xiezuo_workplat_list);
        eventBusRegister();

        qbc_wz_SlidingTabLayout = (SlidingTabLayout) findViewById(R.id.qbc_wz_SlidingTabLayout);
        qbc_wz_ViewPager = (ViewPager) findViewById(R.id.qbc_wz_ViewPager);
        title_view = (QBCTitleView) findViewById(R.id.title_view);
        // Title order here must match the order the fragments are added below, since both lists
        // are handed to the adapter side by side.
        List<String> mTabTitle = new ArrayList<>();
        mTabTitle.add("待接诊");
        mTabTitle.add("进行中");
        mTabTitle.add("已完成");
        mTabTitle.add("已取消");

        mFragments = new ArrayList<>();
        QBCXiezuo_workplat_listFragment QBCXiezuo_workplat_listFragment0 = new QBCXiezuo_workplat_listFragment();
        Bundle args0 = new Bundle();
        // "0" selects the pending status for this tab. Interrogation_lx is empty for all four
        // tabs.
        args0.putString("Interrogation", "0");
        args0.putString("Interrogation_lx", "");
        QBCXiezuo_workplat_listFragment0.setArguments(args0);

        QBCXiezuo_workplat_listFragment QBCXiezuo_workplat_listFragment1 = new QBCXiezuo_workplat_listFragment();
        Bundle args1 = new Bundle();
        args1.putString("Interrogation", "1");
        args1.putString("Interrogation_lx", "");
        QBCXiezuo_workplat_listFragment1.setArguments(args1);

        QBCXiezuo_workplat_listFragment QBCXiezuo_workplat_listFragment2 = new QBCXiezuo_workplat_listFragment();
        Bundle args2 = new Bundle();
        args2.putString("Interrogation", "2");
        args2.putString("Interrogation_lx", "");
        QBCXiezuo_workplat_listFragment2.setArguments(args2);

        QBCXiezuo_workplat_listFragment QBCXiezuo_workplat_listFragment3 = new QBCXiezuo_workplat_listFragment();
        Bundle args3 = new Bundle();
        args3.putString("Interrogation", "3");
        args3.putString("Interrogation_lx", "");
        QBCXiezuo_workplat_listFragment3.setArguments(args3);

        mFragments.add(QBCXiezuo_workplat_listFragment0);
        mFragments.add(QBCXiezuo_workplat_listFragment1);
        mFragments.add(QBCXiezuo_workplat_listFragment2);
        mFragments.add(QBCXiezuo_workplat_listFragment3);

        adapter = new QBCInterrogationVPAdapter(getSupportFragmentManager(), mTabTitle, mFragments);
        qbc_wz_ViewPager.setAdapter(adapter);
        // The pager already has its adapter at this point, which is what the tab layout reads its
        // pages and titles from.
        qbc_wz_SlidingTabLayout.setViewPager(qbc_wz_ViewPager);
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
        qbc_wz_ViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Starts true so the first onResume, which comes right after onCreate built the fragments, is
     * skipped. It stays false for the rest of the activity's life.
     */
    boolean isfirst = true;
    @Override
    protected void onResume() {
        super.onResume();

        // refresh the lists when coming back, but not on the first show
        if(isfirst){
            isfirst=false;
        }else {
            // The payload string is empty. Every resume after the first posts exactly one event.
            EventBus.getDefault().post(new QBCEvent.Update_XiezuoList(""));
        }
    }
}
