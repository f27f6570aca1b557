/*
 * Opens the fragment's qbcBootom_list_pop_mantebing popup on any click, with no state besides the
 * fragment reference.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import android.view.View;

class QBCMantebingPopClickListener implements View.OnClickListener {

    final QBCTianjiayaopinFragment fragment;
    QBCMantebingPopClickListener(QBCTianjiayaopinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.qbcBootom_list_pop_mantebing.showPopupWindow();
    }
}
