/*
 * Lists doctors for selection. Each row shows an avatar built from the doctor's name, the name
 * itself, the title, and an org and dept line. A click on the xzhaoyuan view goes through the
 * child-click listener, so the hosting screen handles the choice.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.adapter;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCYiShenBean;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCXuanzehaoyuanAdapter extends BaseQuickAdapter<QBCYiShenBean.ListBean, AutoViewHolder> {
    public QBCXuanzehaoyuanAdapter(@Nullable List<QBCYiShenBean.ListBean> data) {
        super(R.layout.qbc_sqxz_haoyuan_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCYiShenBean.ListBean item) {
        helper.addOnClickListener(R.id.xzhaoyuan);
        QBCUserHeadView xzsq_QBCUserHeadView = helper.getView(R.id.xzsq_QBCUserHeadView);
        xzsq_QBCUserHeadView.setheadview(item.getDoctorName(), "");
        helper.setText(R.id.xzsq_name, item.getDoctorName());
        helper.setText(R.id.xzsq_zc, item.getDoctorTitleName());
        // Two spaces separate the org and the dept, and string concatenation turns a null on
        // either side into the text "null".
        helper.setText(R.id.xzsq_yy, item.getOrgName() + "  " + item.getDeptName());
    }
}
