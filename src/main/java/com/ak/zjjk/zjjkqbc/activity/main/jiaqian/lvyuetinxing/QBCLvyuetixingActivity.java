/*
 * Hosts two tabs, the personal reminder fragment and the team reminder fragment, in a ViewPager
 * bound to a SlidingTabLayout. initData builds both fragments with a "diagnose" argument taken
 * from the diagnose field, pairs each one with a title, and hands both lists to the pager adapter.
 * The close button finishes the activity, and the page listener records the selected tab index.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.lvyuetinxing;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class QBCLvyuetixingActivity extends QBCCommonAppCompatActivity {


    //分割条
    SlidingTabLayout vpTablayout;


    ViewPager vpOrder;


    //设置tablayout和viewpager的
    private QBCMytablayoutvpAdapter adapter;
    //设置tablayout和viewpager的,Fragment下标
    private int viewPagerPosition = 0;
    //设置tablayout和viewpager的,Fragments
    private Fragment[] mFragments;
    //设置tablayout和viewpager的,Fragment数组
    private List<Fragment> mFragment = new ArrayList<>();
    //设置tablayout和viewpager的,title数组
    private List<String> mTitle = new ArrayList<>();
    //设置tablayout和viewpager的,title
    private String[] mTabTitle;

    /**
     * Passed unchanged to both fragments as their "diagnose" argument; this class never assigns
     * it.
     */
    private String diagnose = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lvyuetixing);
        initCreate();
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initView() {
        findViewById(R.id.off).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        vpTablayout = (SlidingTabLayout)findViewById(R.id.vp_tablayout);
        vpOrder = (ViewPager)findViewById(R.id.zixunvp);
    }

    @Override
    protected void initData() {

        // Fragments and titles are matched by index, so mTabTitle needs at least as many entries
        // as mFragments or the loop below goes past its end.
        mFragments = new Fragment[2];
        mFragments[0] = new QBCLvyueBenrenFragment();
        Bundle bundle = new Bundle();
        bundle.putString("diagnose",diagnose);
        mFragments[0].setArguments(bundle);
        mFragments[1] = new QBCLvyueTuanDuiFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("diagnose",diagnose);
        mFragments[1].setArguments(bundle1);

        mTabTitle = new String[]{ "本人签约", "团队签约"};
        for(int i = 0; i < mFragments.length; i++) {
            mFragment.add(mFragments[i]);
            mTitle.add(mTabTitle[i]);
        }
        // The adapter gets the fragment manager plus the title and fragment lists built just
        // above.
        adapter = new QBCMytablayoutvpAdapter(getSupportFragmentManager(),mTitle,mFragment);
        vpOrder.setAdapter(adapter);
        // Bound after the pager has its adapter, so the tab strip can read the page titles.
        vpTablayout.setViewPager(vpOrder);
        vpOrder.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The only place viewPagerPosition changes; it starts at 0, the first tab.
                viewPagerPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initListener() {

    }
}
