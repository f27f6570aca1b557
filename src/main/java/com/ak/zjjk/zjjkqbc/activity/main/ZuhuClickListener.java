package com.ak.zjjk.zjjkqbc.activity.main;

import android.view.View;

import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;

class ZuhuClickListener implements View.OnClickListener {


    final QBCHomeFragment fragment;

    ZuhuClickListener(QBCHomeFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The body is empty, so a click never requests the tenant list.
        if (QBCAppConfig.canChangeZuhu()) {
        }
    }
}
