/*
 * Feeds a ViewPager from a list of fragments the caller builds: position i shows
 * mFragments.get(i), and the page count is the size of the fragment list.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.chakantupian;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pager adapter of the image preview: one preview fragment per image uri. Pages that leave the
 * screen are destroyed, so only a few large images are held at a time.
 */
public class QBCPreviewVPAdapter extends FragmentStatePagerAdapter {
    private List<String> imgUri;
    private List<Fragment> mFragments;

    public QBCPreviewVPAdapter(FragmentManager fm, List<String> imgUri, List<Fragment> mFragments) {
        super(fm);
        this.imgUri = imgUri;
        this.mFragments = mFragments;
    }

    @Override
    public Fragment getItem(int position) {
        // This returns the caller's own instance rather than creating one, so the list must stay
        // in step with the pager, and notifyDataSetChanged must be called after the list changes.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
