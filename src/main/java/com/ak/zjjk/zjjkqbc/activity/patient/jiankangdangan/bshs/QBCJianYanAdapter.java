/*
 * Binds each QBCAllJianYanBean to a row, putting the name in tv_1 and a time in tv_2. It also
 * registers the onv view for child clicks, so the host's OnItemChildClickListener receives the
 * taps.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.QBCAllJianYanBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCJianYanBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCJianYanAdapter extends BaseQuickAdapter<QBCAllJianYanBean, AutoViewHolder> {
    public QBCJianYanAdapter(@Nullable List<QBCAllJianYanBean> data) {
        super(R.layout.qbc_jkda_jy_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCAllJianYanBean item) {
        helper.addOnClickListener(R.id.onv);
        helper.setText(R.id.tv_1, item.getName());
        // For hengshuirenmin the time is read from the JSON entry in DATA rather than from
        // shijian.
        if (QBCAppConfig.is_hengshuirenmin_zuhu) {
            // DATA has to hold a serialized QBCJianYanBean.ListBean for this parse to produce the
            // event time.
            QBCJianYanBean.ListBean qbcJianYanBean = GsonUtils.getGson().fromJson(item.getDATA(), QBCJianYanBean.ListBean.class);
            helper.setText(R.id.tv_2, qbcJianYanBean.getEventTime());
        } else {
            helper.setText(R.id.tv_2, item.getShijian());
        }
    }
}
