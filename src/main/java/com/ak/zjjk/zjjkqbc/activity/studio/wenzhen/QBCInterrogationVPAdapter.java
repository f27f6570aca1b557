/*
 * Serves fragments and titles by position from two lists held by reference, so both lists must
 * match in length and order.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.wenzhen;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over the fragments a tabbed screen builds, with one tab title per fragment; the
 * titles are what a tab layout bound to the pager shows.
 */
public class QBCInterrogationVPAdapter extends FragmentPagerAdapter {
    private List<String> mTabTitle;
    private List<Fragment> mFragments;

    public QBCInterrogationVPAdapter(FragmentManager fm, List<String> mTabTitle, List<Fragment> mFragments) {
        super(fm);
        this.mTabTitle = mTabTitle;
        this.mFragments = mFragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the caller's own fragment instance at that position.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the fragment list alone, so a shorter title list makes
        // getPageTitle throw for the positions it lacks.
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabTitle.get(position);
    }
}
