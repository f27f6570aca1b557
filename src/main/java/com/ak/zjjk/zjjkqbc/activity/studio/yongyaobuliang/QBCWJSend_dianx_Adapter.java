/*
 * Shows a QBCBLSJBean's dictValue as the row label and picks the qbc_icon_cf_ok or qbc_icon_cf_off
 * icon from its public ischeck flag.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.yongyaobuliang;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCWJSend_dianx_Adapter extends BaseQuickAdapter<QBCBLSJBean, AutoViewHolder> {

    public QBCWJSend_dianx_Adapter(@Nullable List<QBCBLSJBean> data) {
        super(R.layout.qbc_wjfs_dx_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCBLSJBean item) {
        helper.setText(R.id.xj_zy_tv, item.getDictValue());
        // ischeck is read only when binding, so flipping it needs a notify on that position.
        if (item.ischeck) {
            helper.setImageResource(R.id.xj_zy_iv, R.mipmap.qbc_icon_cf_ok);
        } else {
            helper.setImageResource(R.id.xj_zy_iv, R.mipmap.qbc_icon_cf_off);
        }
    }
}
