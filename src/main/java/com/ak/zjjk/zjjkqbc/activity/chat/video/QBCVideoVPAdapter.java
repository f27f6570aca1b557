/*
 * Feeds a ViewPager from the fragment list passed in, keeping that very list as its data, so
 * updatePage refills it in place and then calls notifyDataSetChanged. getItemPosition reports
 * POSITION_NONE for fragments no longer in the list. getItemId uses each fragment's hashCode, so
 * FragmentPagerAdapter's fragment tags follow the fragment rather than its slot.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.video;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class QBCVideoVPAdapter extends FragmentPagerAdapter {
    private List<Fragment> views;
    FragmentManager mfm;

    public QBCVideoVPAdapter(FragmentManager fm, List<Fragment> views) {
        super(fm);
        this.views = views;
        this.mfm = fm;
    }

    @Override
    public Fragment getItem(int i) {
        return views.get(i);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    // 不销毁页面，保留已创建的 Fragment
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public int getItemPosition(Object object) {
        int index;
        if (object instanceof Fragment) {
            index = views.indexOf(object);
            // indexOf gives -1 for a fragment removed from the list, and that maps to
            // POSITION_NONE so the pager drops that page.
            index = index == -1 ? POSITION_NONE : index;
        } else {
            index = super.getItemPosition(object);
        }
        return index;
    }
    @Override
    public long getItemId(int position) {
        return views.get(position).hashCode();
    }
    public void updatePage(List<Fragment> fragmentList) {
        views.clear();
        for (int i = 0; i < fragmentList.size(); i++) {
            views.add(fragmentList.get(i));
        }
        notifyDataSetChanged();
    }
}
