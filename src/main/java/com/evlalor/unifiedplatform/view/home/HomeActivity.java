package com.evlalor.unifiedplatform.view.home;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlalor.unifiedplatform.view.IView.IMainView;
import com.evlalor.unifiedplatform.view.base.BaseAppCompatActivity;

/**
 * 主页：底部三个标签（主页、接单管理、我的），每个标签是一个嵌入的 H5 页面（MainShowWebOutFragment）
 */
public class HomeActivity extends BaseAppCompatActivity implements IMainView, View.OnClickListener {

    //标签名称，下标即 MainShowWebOutFragment 的 goWebIndex
    private static final String[] TAB_NAMES = {"主页", "接单管理", "我的"};
    private static final int COLOR_SELECTED = Color.parseColor("#4785FF");
    private static final int COLOR_NORMAL = Color.parseColor("#999999");

    private Fragment[] mFragments = new Fragment[TAB_NAMES.length];
    private TextView[] mTabViews = new TextView[TAB_NAMES.length];
    private int mContainerId;
    private int mCurrentIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        initView();
        initData();
        initListener();
    }

    @Override
    protected void init() {
        mContainerId = View.generateViewId();
    }

    @Override
    protected void initView() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        FrameLayout container = new FrameLayout(this);
        container.setId(mContainerId);
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        View divider = new View(this);
        divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
        root.addView(divider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        LinearLayout tabBar = new LinearLayout(this);
        tabBar.setOrientation(LinearLayout.HORIZONTAL);
        int tabHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        for (int i = 0; i < TAB_NAMES.length; i++) {
            TextView tab = new TextView(this);
            tab.setText(TAB_NAMES[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setTextColor(COLOR_NORMAL);
            tab.setTag(i);
            mTabViews[i] = tab;
            tabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        root.addView(tabBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, tabHeight));

        setContentView(root);
    }

    @Override
    protected void initData() {
        selectTab(0);
    }

    @Override
    protected void initListener() {
        for (TextView tab : mTabViews) {
            tab.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        selectTab((Integer) v.getTag());
    }

    /**
     * 切换标签：已创建的页面只做显示/隐藏，不重新创建
     */
    private void selectTab(int index) {
        if (index == mCurrentIndex) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrentIndex >= 0 && mFragments[mCurrentIndex] != null) {
            transaction.hide(mFragments[mCurrentIndex]);
            mTabViews[mCurrentIndex].setTextColor(COLOR_NORMAL);
        }
        if (mFragments[index] == null) {
            mFragments[index] = MainShowWebOutFragment.newInstance(index);
            transaction.add(mContainerId, mFragments[index]);
        } else {
            transaction.show(mFragments[index]);
        }
        transaction.commitAllowingStateLoss();
        mTabViews[index].setTextColor(COLOR_SELECTED);
        mCurrentIndex = index;
    }
}
