/*
 * Fills one list row per QBCShaiXuanBean item. The result value goes to the first text view, and
 * the creation time, cut to ten characters, goes to the second.
 */
package com.ak.zjjk.zjjkqbc.activity.manbing;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCShaiXuanAdapter extends BaseQuickAdapter<QBCShaiXuanBean.ListBean, AutoViewHolder> {
    public QBCShaiXuanAdapter(@Nullable List<QBCShaiXuanBean.ListBean> data) {
        super(R.layout.qbc_mbsx_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCShaiXuanBean.ListBean item) {
            helper.setText(R.id.mbsf_tv_1,item.getResultValue());
            String time= QBCBeanUtil.getString(item.getCreateTime());
            // A 19-character timestamp keeps only its first 10 characters; a string of 10 or fewer
            // characters is shown as it is.
            if(time.length()>10){
                time=time.substring(0,10);
            }
            helper.setText(R.id.mbsf_tv_2,time);
    }
}
