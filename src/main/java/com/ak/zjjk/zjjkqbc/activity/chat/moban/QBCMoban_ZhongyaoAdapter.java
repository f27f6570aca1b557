/*
 * Outer list adapter for prescription groups. Each row holds a nested RecyclerView that lists the
 * group's drugs through QBCTianjiayaopin_xiangqingAdapter.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.moban;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCTianjiayaopin_xiangqingAdapter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCYaopinchufangRpBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCMoban_ZhongyaoAdapter extends BaseQuickAdapter<QBCYaopinchufangRpBean, AutoViewHolder> {
    public QBCMoban_ZhongyaoAdapter(List<QBCYaopinchufangRpBean> data) {
        super(R.layout.qbc_moban_zhongyao_item, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCYaopinchufangRpBean item) {

        // The nested list is set up only when the group carries a drug list.
        if (item.yaopinList != null){
            RecyclerView mRecyclerView = (RecyclerView) helper.getView(R.id.yaopinrv);
            // A new layout manager and a new adapter are created on every bind, so each rebind
            // replaces the nested list as a whole.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            QBCTianjiayaopin_xiangqingAdapter mQBCTianjiayaopinAdapter = new QBCTianjiayaopin_xiangqingAdapter(item.yaopinList);
            mRecyclerView.setAdapter(mQBCTianjiayaopinAdapter);
        }
    }
}
