/*
 * Takes the entry picked in the QBCBootom_List_Pop_mantebing popup and stores it in the fragment's
 * mantebing field before calling setmantebingview, so the refresh reads the new value.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_List_Pop_mantebing;

class QBCMantebingSelectListener implements QBCBootom_List_Pop_mantebing.IQBCBootom_Click {

    final QBCTianjiayaopinFragment fragment;
    QBCMantebingSelectListener(QBCTianjiayaopinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setData(QBCCancel_listBean listBean) {
        fragment.mantebing = listBean;
        fragment.setmantebingview();
    }
}
