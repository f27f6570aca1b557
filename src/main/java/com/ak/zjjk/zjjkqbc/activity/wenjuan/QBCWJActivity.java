/*
 * Hosts three tab fragments in one container and switches between them by hiding and showing,
 * never replacing. onCreate copies the launch extras into static fields (Type, ISQF,
 * qbcGetdialogueBean) before initCreate, so other classes can read them as shared state. initView
 * builds the tabs, reuses any fragments restored by tag after recreation, and then selects tab 0.
 */
package com.ak.zjjk.zjjkqbc.activity.wenjuan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCGetdialogueBean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCImmersionBarUtil;

/**
 * @Description:  问卷管理
 */

public class QBCWJActivity extends QBCCommonAppCompatActivity {
    TabLayout mTabLayout;
    FrameLayout mainContainer;
    /**
     * onTabItemFragmentSelected uses mTabRes for unselected tabs and mTabResPressed for the
     * selected one. Both arrays are indexed by tab position and must stay as long as mTabTitle
     * (3).
     */
    int[] mTabRes = {R.mipmap.qbc_wj_icon_foot_1_sel, R.mipmap.qbc_xj_icon_foot_2_sel, R.mipmap.qbc_xj_icon_foot_3_sel};
    int[] mTabResPressed = {R.mipmap.qbc_wj_icon_foot_1, R.mipmap.qbc_xj_icon_foot_2, R.mipmap.qbc_xj_icon_foot_3};
    String[] mTabTitle = {"我的库", "资源库","记录"};
    private FragmentManager fragmentManager;
    private Fragment[] mFragments;
    /**
     * -1 means no fragment has been shown yet, so there is nothing to hide.
     */
    private int previousFragmentPosition = -1;
    /**
     * Static, so it outlives the activity. It changes only when a TYPE extra is present, so a
     * launch without one keeps the previous value.
     */
    public static String Type = "0";
    /**
     * Recomputed on every onCreate: it is true only when the ISQF extra equals "ISQF".
     */
    public static boolean ISQF = false;

    /**
     * Overwritten on every onCreate, and null when the extra is absent.
     */
    public static QBCGetdialogueBean qbcGetdialogueBean;

    public static void toActivityQBCWJActivity(String type, @NonNull Context context, @NonNull Class<?> cls) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("TYPE", type);
        context.startActivity(intent);
    }

    /**
     * The bean is read back with getSerializableExtra, so it must be Serializable.
     */
    public static void toActivityQBCWJActivity_QBCChatActivity(QBCGetdialogueBean qbcGetdialogueBean, String type, @NonNull Context context, @NonNull Class<?> cls) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("TYPE", type);
        intent.putExtra("qbcGetdialogueBean", qbcGetdialogueBean);//传递参数
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        QBCImmersionBarUtil.WhitestatusBarfitsSystemWindows_full(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_qbcwj);
        if (getIntent().hasExtra("ISQF")) {
            if ("ISQF".equals(getIntent().getStringExtra("ISQF"))) {
                ISQF = true;
            } else {
                ISQF = false;
            }
        }else {
            ISQF = false;
        }
        if (getIntent().hasExtra("TYPE")) {
            Type = getIntent().getStringExtra("TYPE");
        }
        qbcGetdialogueBean = (QBCGetdialogueBean) getIntent().getSerializableExtra("qbcGetdialogueBean");//接收参数
        initCreate();
    }

    @Override
    protected void initView() {

        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mainContainer = (FrameLayout) findViewById(R.id.main_container);

        mFragments = new Fragment[mTabTitle.length];

        mFragments[0] = new QBCWJyDataFragment();//我的库
        mFragments[1] = new QBCWJResourcesFragment();//资源库
        mFragments[2] = new QBCWJJiLuFragment();//记录
        for (int i = 0; i < mFragments.length; i++) {
            // After recreation the FragmentManager has already restored the added fragments.
            // Taking them by tag "wj"+i replaces the fresh instances, so no duplicates are added,
            // and the visible one becomes previousFragmentPosition.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("wj" + i);
            if (restored != null) {
                mFragments[i] = restored;
                if (!restored.isHidden()) {
                    previousFragmentPosition = i;
                }
            }
        }
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                onTabItemFragmentSelected(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        for (int i = 0; i < mTabTitle.length; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setCustomView(getTabView(QBCWJActivity.this, i)));
        }

        // Applies tab 0's icons and fragment once all three custom tab views exist.
        onTabItemFragmentSelected(0);
    }

    /**
     * Recolours every tab, then uses one transaction to add the target if it is not added yet,
     * hide the previous fragment and show the target. Going from tab 0 to tab 2 adds fragment 2
     * under tag "wj2", hides 0, shows 2 and records 2. Reselecting the same tab hides and then
     * shows it, so it stays visible.
     */
    protected void onTabItemFragmentSelected(int position) {

        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab mTab = mTabLayout.getTabAt(i);
            View view = mTab.getCustomView();
            ImageView icon = (ImageView) view.findViewById(R.id.img);
            TextView text = (TextView) view.findViewById(R.id.tv_name);

            if (i == position) {
                icon.setImageResource(mTabResPressed[i]);
                text.setTextColor(ContextCompat.getColor(QBCWJActivity.this, R.color.colorPrimary));
            } else {
                icon.setImageResource(mTabRes[i]);
                text.setTextColor(ContextCompat.getColor(QBCWJActivity.this, R.color.text_gray));
            }
        }


        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Flushes earlier commits so that isAdded reflects them; otherwise a quick second
        // selection could add the same fragment twice.
        fragmentManager.executePendingTransactions();

        if (!mFragments[position].isAdded()) {
            fragmentTransaction.add(R.id.main_container, mFragments[position], "wj" + position);
        }
        if (previousFragmentPosition != -1) {
            fragmentTransaction.hide(mFragments[previousFragmentPosition]);
        }

        previousFragmentPosition = position;
        fragmentTransaction.show(mFragments[position]);
        fragmentTransaction.commit();
    }

    /**
     * Inflates without a parent and starts with the unselected icon; selection colours are applied
     * later.
     */
    View getTabView(Context context, int position) {
        View v = LayoutInflater.from(context).inflate(R.layout.qbc_tab_item, null);
        ImageView tabIcon = (ImageView) v.findViewById(R.id.img);
        tabIcon.setImageResource(mTabRes[position]);
        TextView tabText = (TextView) v.findViewById(R.id.tv_name);
        tabText.setText(mTabTitle[position]);

        return v;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
    }
}
