/*
 * Renders each QBCJCBean as a row, with the title in tv_1 and the content in tv_2.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCJcDataAdapter extends BaseQuickAdapter<QBCJCBean, AutoViewHolder> {

    public QBCJcDataAdapter(@Nullable List<QBCJCBean> data) {
        super(R.layout.qbc_zljl_adata_xiaojie_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCJCBean item) {
        helper.setText(R.id.tv_1, item.string_1);
        helper.setText(R.id.tv_2, item.string_2);
        // setGone takes a visible flag, so the onv view is hidden when the content is null or ""
        // and shown otherwise.
        if(TextUtils.isEmpty(item.string_2)){
            helper.setGone(R.id.onv,false);
        }else{
            helper.setGone(R.id.onv,true);
        }

    }
}
