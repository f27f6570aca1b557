/*
 * Supplies fragments and tab titles to a pager from two lists matched by index; both lists are
 * kept by reference, so later changes to them show through.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.lvyuetinxing;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 带标题的 Fragment 分页适配器：标题与页面按下标一一对应，供顶部标签栏取标题。
 */
public class QBCMytablayoutvpAdapter extends FragmentPagerAdapter {
    private List<String> mTitle;
    private List<Fragment> mFragment;

    public QBCMytablayoutvpAdapter(FragmentManager fm, List<String> mTitle, List<Fragment> mFragment) {
        super(fm);
        this.mTitle = mTitle;
        this.mFragment = mFragment;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragment.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the fragment list alone, so mTitle needs at least as many
        // entries or getPageTitle throws IndexOutOfBoundsException.
        return mFragment.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitle.get(position);
    }
}
