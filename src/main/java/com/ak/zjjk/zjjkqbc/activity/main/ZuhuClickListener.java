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
        // Requests the tenant list; ZuhuListCallback shows it as a popup under this view.
        if (QBCAppConfig.canChangeZuhu()) {
            fragment.showProgressDialog();
            fragment.mQBCLogin_Presenter.userlistTenantUser(new ZuhuListCallback(this));
        }
    }
}
