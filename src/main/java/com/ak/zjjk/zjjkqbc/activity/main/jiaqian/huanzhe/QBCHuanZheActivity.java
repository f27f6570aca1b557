/*
 * Hosts two patient-list fragments in a swipeable pager with a sliding tab strip, titled "本人签约"
 * and "团队签约". initView binds the close button and the two widgets. initData builds the fragments,
 * gives each the diagnose value in its arguments, and wires the adapter and tab strip.
 * initListener then asks both fragments to refresh through setView. initData uses the widgets
 * found in initView, and setView casts the fragments built in initData, so these hooks must run in
 * that order; setvpTab lets outside code switch pages.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.lvyuetinxing.QBCMytablayoutvpAdapter;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class QBCHuanZheActivity extends QBCCommonAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbchuan_zhe);
        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        // The close control simply finishes the activity, with no result set.
        findViewById(R.id.off).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        vpTablayout = (SlidingTabLayout) findViewById(R.id.vp_tablayout);
        vpOrder = (ViewPager) findViewById(R.id.zixunvp);
    }

    SlidingTabLayout vpTablayout;
    ViewPager vpOrder;//滑动窗体

    private QBCMytablayoutvpAdapter adapter;
    private List<Fragment> mFragment = new ArrayList<>();
    private List<String> mTitle = new ArrayList<>();
    private Fragment[] mFragments;
    private String[] mTabTitle;
    private int viewPagerPosition = 0;

    @Override
    protected void initData() {
        // Each fragment gets its own Bundle holding the diagnose field under the key "diagnose",
        // read at this moment.
        mFragments = new Fragment[2];
        mFragments[0] = new QBCPatientBenrenFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("diagnose", diagnose);
        mFragments[0].setArguments(bundle1);
        mFragments[1] = new QBCPatientTuanduiFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("diagnose", diagnose);
        mFragments[1].setArguments(bundle2);

        mTabTitle = new String[]{"本人签约", "团队签约"};
        // Copies the array and titles in the same index order, so title i labels fragment i;
        // mTabTitle must be at least as long as mFragments.
        for (int i = 0; i < mFragments.length; i++) {
            mFragment.add(mFragments[i]);
            mTitle.add(mTabTitle[i]);
        }

        adapter = new QBCMytablayoutvpAdapter(getSupportFragmentManager(), mTitle, mFragment);
        vpOrder.setAdapter(adapter);
        vpTablayout.setViewPager(vpOrder);
        vpOrder.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Only page selection does work, recording the index in viewPagerPosition.
            @Override
            public void onPageSelected(int position) {
                viewPagerPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 外部设置ViewPager 到指定页
     *
     * @param pageIn 指定页
     */
    public void setvpTab(int pageIn) {
        // The null check covers calls made before initView has bound the pager; any exception is
        // printed and swallowed.
        try {
            if (vpOrder != null) {
                vpOrder.setCurrentItem(pageIn);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {
        setView();
    }

    private boolean showback;

    private String diagnose = "";
    private Set<Integer> sets = new HashSet<>();

    public void setView() {
        if (vpTablayout != null) {
        }

        // mFragments is null until initData runs, so calling setView earlier does nothing; slot 0
        // must stay a QBCPatientBenrenFragment and slot 1 a QBCPatientTuanduiFragment, or the
        // casts throw.
        if (mFragments != null) {
            if (mFragments.length >= 1) {
                ((QBCPatientBenrenFragment) mFragments[0]).setView();
            }
            if (mFragments.length >= 2) {
                ((QBCPatientTuanduiFragment) mFragments[1]).setView();
            }
        }
    }

}
