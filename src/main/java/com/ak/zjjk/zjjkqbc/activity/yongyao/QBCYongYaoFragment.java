/*
 * Shows one tab of the four-tab list. onCreateView maps the "YONGYAO" argument to a status label
 * and an int Type. It then builds a QBCYongYaoAdapter from a fixed list of string items, with the
 * base class's noDataView as the empty view. Pull-to-refresh resets pageIndex to 1 and load-more
 * increments it; both then call initData, which only dismisses the progress dialog. An
 * UpdateWenzhen event on EventBus calls initData as well.
 */
package com.ak.zjjk.zjjkqbc.activity.yongyao;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_onTask;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QBCYongYaoFragment extends QBCCommonFragment {
    SmartRefreshLayout qbc_gzs_SmartRefreshLayout;
    RecyclerView qbc_wz_RecyclerView;
    QBCYongYaoAdapter qbcYongYaoAdapter;
    String type;
    QBCBootom_onTask qbcBootom_onTask;
    int Type;

    public static QBCYongYaoFragment newInstance() {
        QBCYongYaoFragment fragment = new QBCYongYaoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments must hold a "YONGYAO" string, otherwise getString returns null and equals
        // throws. A value outside "0" to "3" leaves type null and Type at its default 0, so the
        // adapter gets "0".
        if (getArguments().getString("YONGYAO").equals("0")) {
            type = "待接诊";
            Type = 0;
        } else if (getArguments().getString("YONGYAO").equals("1")) {
            type = "进行中";
            Type = 1;
        } else if (getArguments().getString("YONGYAO").equals("2")) {
            type = "已完成";
            Type = 2;
        } else if (getArguments().getString("YONGYAO").equals("3")) {
            type = "已取消";
            Type = 3;
        }

        View view = inflater.inflate(R.layout.qbc_fragment_yongyao, container, false);
        qbc_gzs_SmartRefreshLayout = view.findViewById(R.id.qbc_gzs_SmartRefreshLayout);
        qbc_wz_RecyclerView = view.findViewById(R.id.qbc_wz_RecyclerView);
        List<String> stringList = new ArrayList<>();
        stringList.add("周明瑞");
        stringList.add("周明瑞");
        stringList.add("周明瑞");
        stringList.add("周明瑞");
        stringList.add("周明瑞");
        stringList.add("周明瑞");
        // Type + "" turns the int back into a string: for Type 2 the adapter receives "2" and
        // draws every row in the completed style.
        qbcYongYaoAdapter = new QBCYongYaoAdapter(stringList, Type + "");
        qbc_wz_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        qbc_wz_RecyclerView.setAdapter(qbcYongYaoAdapter);
        // The noDataView inherited from the base fragment is shown only while the adapter's list
        // is empty.
        qbcYongYaoAdapter.setEmptyView(noDataView);

        qbcYongYaoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        initCreate();
        return view;
    }

    @Override
    protected void init() {
        // Registration happens in init so that UpdateMsg starts receiving events once initCreate
        // runs.
        eventBusRegister();
    }

    @Override
    protected void initView() {
        // The progress dialog opened here is closed by initData, which runs next.
        showProgressDialog();
    }

    @Override
    public void initData() {
        dismissProgressDialog();

    }

    @Override
    protected void initListener() {
        qbc_gzs_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageIndex is inherited from the base fragment. Load-more raises it, for example
                // from 1 to 2, while refresh sets it back to 1.
                pageIndex = pageIndex + 1;
                initData();
            }
        });
        qbc_gzs_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                initData();
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateMsg(QBCEvent.UpdateWenzhen updateWenzhen) {
        try {
            initData();
        } catch (Exception e) {
        }

    }

}
