/*
 * Handles a tap on a tenant row in the switch popup. The popup is always closed first. If the
 * chosen tenant differs from the logged-in one, it stores that tenant's terminal in QBCAppConfig
 * and in preferences, shows progress, and starts grantlogin with GrantLoginCallback.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import android.view.View;
import android.widget.PopupWindow;

import com.ak.commonlibrary.utils.SPUtils;
import com.ak.zjjk.zjjkqbc.activity.login.QBCListTenantBean;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

class ZuhuItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    final PopupWindow window;
    /**
     * The same list that backs the adapter, so the click position indexes the tapped tenant
     * directly.
     */
    final List listBeans;
    final ZuhuListCallback callback;

    ZuhuItemClickListener(ZuhuListCallback callback, PopupWindow window, List listBeans) {

        this.callback = callback;
        this.window = window;
        this.listBeans = listBeans;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        window.dismiss();
        // Tapping the current tenant only closes the popup.
        if (!((QBCListTenantBean) listBeans.get(position)).getUid().equals(QBCUserInfoBean.getQBCUserInfoBean(callback.clickListener.fragment.getActivity()).getUid())) {
            // As at login, the chosen tenant's terminal is kept before grantlogin, so the calls after
            // it carry that tenant's key.
            QBCAppConfig.terminal_zh = ((QBCListTenantBean) listBeans.get(position)).tenantInfo.terminal;
            // Persists the terminal in SPUtils, using terminal_zh_sp as both the file name and the
            // key.
            SPUtils.put(callback.clickListener.fragment.getActivity(), QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal_zh);
            callback.clickListener.fragment.showProgressDialog();
            callback.clickListener.fragment.mQBCLogin_Presenter.grantlogin(((QBCListTenantBean) listBeans.get(position)).getUid(), new GrantLoginCallback(this));
        }
    }
}
