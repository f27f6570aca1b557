/*
 * Binds each QBC_YQBean.ListBean row into the qbc_yq_srm_adapter layout. It sets the name text
 * from getDeptClassName and picks a header image and a second text line by getDeptClass. It also
 * routes clicks on the onv child to the adapter's item-child listener, which QBC_SQYQ_Pop_srm uses
 * to choose an entry.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBC_SQYQ_Pop_Adapter extends BaseQuickAdapter<QBC_YQBean.ListBean, AutoViewHolder> {
    public QBC_SQYQ_Pop_Adapter(@Nullable List<QBC_YQBean.ListBean> data) {
        super(R.layout.qbc_yq_srm_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBC_YQBean.ListBean item) {
        QBCUserHeadView qbcUserHeadView = ((QBCUserHeadView) helper.getView(R.id.yun_data_QBCUserHeadView));
        helper.setText(R.id.name, item.getDeptClassName());
        // Clicks on onv go to the OnItemChildClickListener rather than to an item click listener,
        // and the popup's selection depends on that.
        helper.addOnClickListener(R.id.onv);
        // The codes "A", "C" and "D" each get a fixed image and a fixed text line. Any other
        // value, including null (because "A".equals(null) is false), falls back to the first image
        // and sets the data text to "", so a recycled row never keeps an earlier row's text.
        if ("A".equals(item.getDeptClass())) {
            qbcUserHeadView.setheadview(QBCBeanUtil.getString(item.getDeptClassName()),
                "https://assets.example/mini/disease/demo/hos1.png");
            helper.setText(R.id.data, "示例省示例市示例区示例路1号");
        } else if ("C".equals(item.getDeptClass())) {
            qbcUserHeadView.setheadview(QBCBeanUtil.getString(item.getDeptClassName()),
                "https://assets.example/mini/disease/demo/hos2.png");
            helper.setText(R.id.data, "示例省示例市示例区示例路2号");

        } else if ("D".equals(item.getDeptClass())) {
            qbcUserHeadView.setheadview(QBCBeanUtil.getString(item.getDeptClassName()),
                "https://assets.example/mini/disease/demo/hos3.png");
            helper.setText(R.id.data, "示例省示例市示例区示例路3号");
        } else {
            qbcUserHeadView.setheadview(QBCBeanUtil.getString(item.getDeptClassName()),
                "https://assets.example/mini/disease/demo/hos1.png");
            helper.setText(R.id.data, "");


        }


    }
}
