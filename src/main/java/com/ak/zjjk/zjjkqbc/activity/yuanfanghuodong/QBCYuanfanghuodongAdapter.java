/*
 * Binds each activity item to a row with the title, the start and end time joined by " - ", a
 * pending-review label and one button. The history flag, fixed at construction, picks the button
 * text. The button is registered as a child click, so the screens handle it apart from the row
 * tap.
 */
package com.ak.zjjk.zjjkqbc.activity.yuanfanghuodong;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Rows of the hospital activity screens: title, time and a button. On the activity list the button
 * applies for the activity; on the history list (history true) it cancels the application.
 */
public class QBCYuanfanghuodongAdapter extends BaseQuickAdapter<QBCActivitylistBean.ListBean, AutoViewHolder> {
    /**
     * Set once in the constructor; true on the history screen.
     */
    boolean history;

    public QBCYuanfanghuodongAdapter(@Nullable List<QBCActivitylistBean.ListBean> data, boolean history) {
        super(R.layout.qbc_yuanfanghuodong_adapter, data);
        this.history = history;
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCActivitylistBean.ListBean item) {
        helper.setText(R.id.yfhd_title, QBCBeanUtil.getString(item.getTitle()));
        helper.setText(R.id.yfhd_time, QBCBeanUtil.getString(item.getStartTime()) + " - " + QBCBeanUtil.getString(item.getEndTime()));
        // Application state "0" is still waiting for approval; an activity without one is not applied for.
        helper.setText(R.id.yfhd_status, "0".equals(item.getApplyStatus()) ? "待审核" : "");
        // Outside history mode, any non-null applyStatus, including "0", shows 已报名. In history
        // mode the status is ignored for the button.
        helper.setText(R.id.yfhd_btn, history ? "取消报名" : item.getApplyStatus() == null ? "报名" : "已报名");
        // Routes button taps to the adapter's OnItemChildClickListener instead of the row click
        // listener.
        helper.addOnClickListener(R.id.yfhd_btn);
    }
}
