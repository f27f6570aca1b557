/*
 * Adds no behavior to QBCInterrogationVPAdapter: it only passes the fragment manager, tab titles
 * and fragments to it, so all paging behavior lives in that class.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.ak.zjjk.zjjkqbc.activity.studio.wenzhen.QBCInterrogationVPAdapter;

import java.util.List;

/**
 * Pager adapter of the fast-prescribing tabs (and the other tabbed lists that reuse it): one
 * fragment and one tab title per page, as QBCInterrogationVPAdapter does.
 */
public class QBCKuaisukaifangVPAdapter extends QBCInterrogationVPAdapter {

    /**
     * Both lists go to the superclass unchanged.
     */
    public QBCKuaisukaifangVPAdapter(FragmentManager fm, List<String> mTabTitle, List<Fragment> mFragments) {
        super(fm, mTabTitle, mFragments);
    }
}
