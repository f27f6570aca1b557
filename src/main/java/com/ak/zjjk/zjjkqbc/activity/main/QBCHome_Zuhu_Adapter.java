/*
 * Binds each tenant in the switch popup to a row with its project name, a circular logo and a
 * selection mark. ZuhuListCallback sets the issel flags before building this adapter, and
 * ZuhuItemClickListener handles the taps that are routed from the row container.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCListTenantBean;
import com.ak.zjjk.zjjkqbc.activity.login.QBCTenantInfoBean;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCGlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCHome_Zuhu_Adapter extends BaseQuickAdapter<QBCListTenantBean, AutoViewHolder> {
    public QBCHome_Zuhu_Adapter(@Nullable List<QBCListTenantBean> data) {
        super(R.layout.qbczuhu_list_item_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCListTenantBean item) {
        // Taps on the ly container go to the OnItemChildClickListener, which is
        // ZuhuItemClickListener.
        helper.addOnClickListener(R.id.ly);
        ImageView icon = helper.getView(R.id.iv_zuhu);
        ImageView sel = helper.getView(R.id.sel_iv);
        QBCTenantInfoBean tenantInfoBean = item.tenantInfo;
        if (tenantInfoBean != null) {
            helper.setText(R.id.qbc_task_off_data_tv, QBCBeanUtil.getString(tenantInfoBean.getProjectName()));
            // The logo is cropped to a circle, and the app login logo is used as its placeholder.
            QBCGlideUtils.loadCircleImage(mContext, QBCBeanUtil.getString(tenantInfoBean.getProjectLogo()), R.mipmap.qbc_login_logo, icon);
            // issel marks the tenant whose uid matches the logged-in user. A row whose tenantInfo
            // is null is left unbound.
            if (item.issel) {
                sel.setVisibility(View.VISIBLE);
            } else {
                sel.setVisibility(View.GONE);
            }
        }
    }


}
