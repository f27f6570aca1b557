/*
 * Shows a QBCBLSJBean's dictValue as the row label and picks the qbc_yuan_ok_lan or
 * qbc_xz_icon_check icon from its public ischeck flag.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.yongyaobuliang;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCWJSend_dianxS_Adapter extends BaseQuickAdapter<QBCBLSJBean, AutoViewHolder> {

    public QBCWJSend_dianxS_Adapter(@Nullable List<QBCBLSJBean> data) {
        super(R.layout.qbc_wjfs_dxs_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCBLSJBean item) {
        helper.setText(R.id.xj_zy_tv, item.getDictValue());
        // The flag is only read at bind time, so after a toggle the row needs a refresh to show
        // it.
        if (item.ischeck) {
            helper.setImageResource(R.id.xj_zy_iv, R.mipmap.qbc_yuan_ok_lan);
        } else {
            helper.setImageResource(R.id.xj_zy_iv, R.mipmap.qbc_xz_icon_check);
        }
    }
}
