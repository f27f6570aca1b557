/*
 * Gives the prescribing pager its own adapter type while all paging behaviour comes unchanged from
 * QBCInterrogationVPAdapter.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.ak.zjjk.zjjkqbc.activity.studio.wenzhen.QBCInterrogationVPAdapter;

import java.util.List;

/**
 * Pager adapter of the prescribing screen's steps (medical record, then drugs or orders): one
 * fragment and one title per page, as QBCInterrogationVPAdapter does.
 */
public class QBCKaichufangVPAdapter extends QBCInterrogationVPAdapter {

    /**
     * Titles and fragments are matched by index, so both lists need the same order.
     */
    public QBCKaichufangVPAdapter(FragmentManager fm, List<String> mTabTitle, List<Fragment> mFragments) {
        super(fm, mTabTitle, mFragments);
    }
}
