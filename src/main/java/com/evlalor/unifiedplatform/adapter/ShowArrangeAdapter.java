/*
 * Shows one row per weekday template, using show_arrange_item with BaseQuickAdapter, which
 * inflates rows and calls convert for each item. convert writes the week name and splits the
 * comma-separated time list into strings. Those strings go to a new ShowArrangeChildAdapter, shown
 * as a two-column grid inside the row.
 */
package com.evlalor.unifiedplatform.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlalor.unifiedplatform.model.setting.ServeManageBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 显示排班的适配器
 * */
public class ShowArrangeAdapter extends BaseQuickAdapter<ServeManageBean.InquiryListBean.TemplateWeekListBean, BaseViewHolder> {
    public ShowArrangeAdapter(List<ServeManageBean.InquiryListBean.TemplateWeekListBean> mData) {
        super(R.layout.show_arrange_item, mData);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ServeManageBean.InquiryListBean.TemplateWeekListBean item) {
        if (item != null){
            //星期几
            helper.setText(R.id.tv_week, item.getWeekName());

            //每个星期几对应的固定班次
            List<String> SourceList = new ArrayList<>();
            String times = item.getTimeList();
            // split drops trailing empty strings, so "a,b," yields two entries. A value with no
            // comma yields a single entry.
            String[] arry_times = times.split(",");
            Collections.addAll(SourceList, arry_times);

            //子adapter
            RecyclerView rv_childSource = helper.getView(R.id.rv_childSource);
            // A new grid layout manager and child adapter are set on every convert, so a recycled
            // row's inner grid is rebuilt for the current weekday.
            rv_childSource.setLayoutManager(new GridLayoutManager(mContext, 2));
            ShowArrangeChildAdapter showArrangeChildAdapter = new ShowArrangeChildAdapter(SourceList);
            rv_childSource.setAdapter(showArrangeChildAdapter);
        }
    }
}
