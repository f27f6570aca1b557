/*
 * Binds each collaboration participant row to the view: the doctor's name, the organisation, and
 * an in-call status shown in colour.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCXiezuo_Rylist_Adapter extends BaseQuickAdapter<QBCXiezuo_Rylist_Bean.ListBean, AutoViewHolder> {


    public QBCXiezuo_Rylist_Adapter(@Nullable List<QBCXiezuo_Rylist_Bean.ListBean> data) {
        super(R.layout.qbc_xzwz_list_adapter, data);

    }

    @Override
    protected void convert(AutoViewHolder helper, QBCXiezuo_Rylist_Bean.ListBean item) {

        helper.setText(R.id.tv_2, "医生：" + item.getName());//	名字
        helper.setText(R.id.tv_1, item.getOrgName());// 机构

        //0-未进入 其他-视频中
        if ("0".equals(item.getStatus())) {
            helper.setText(R.id.tv_3, "未进入 ");
            helper.setTextColor(R.id.tv_3, Color.parseColor("#FF4C4C"));
        } else {
            helper.setText(R.id.tv_3, "视频中 ");
            helper.setTextColor(R.id.tv_3, Color.parseColor("#0FB464"));
        }
    }


}
