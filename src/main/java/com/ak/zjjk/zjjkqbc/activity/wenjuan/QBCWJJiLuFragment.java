/*
 * Shows a user's questionnaire records. Each time the fragment resumes it requests two things with
 * type "2": summary counts for today, thirty days and overall, which go into three header text
 * views, and a page of records, which fills the list. The list request works with the inherited
 * pageIndex and PAGE_SIZE. Page 1 replaces the rows, later pages are appended, and the total
 * decides whether load-more stays enabled. Tapping a registered child view in a row opens the
 * record detail activity with that row's id.
 */
package com.ak.zjjk.zjjkqbc.activity.wenjuan;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONException;

/**
 * 问卷记录
 */
public class QBCWJJiLuFragment extends QBCCommonFragment {

    QBCWenJuan_Presenter qbcWenJuan_presenter;
    RecyclerView qbc_xjjl_RecyclerView;
    QBCWJJiLuAdapter qbcwjJiLuAdapter;
    SmartRefreshLayout smartRefreshLayout;
    TextView wj_jl_t_tv1, wj_jl_t_tv2, wj_jl_t_tv3, wj_jlsj, zhanweitv;


    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qbc_fragment_qbcwjji_lu, container, false);
        qbcWenJuan_presenter = new QBCWenJuan_Presenter(getContext());
        qbc_xjjl_RecyclerView = view.findViewById(R.id.qbc_xjjl_RecyclerView);
        smartRefreshLayout = view.findViewById(R.id.easy_refresh_layout);
        // The adapter starts with no rows. getListData fills it through setNewData or addData once
        // a response arrives.
        qbcwjJiLuAdapter = new QBCWJJiLuAdapter(null);
        // This fires only for child views the adapter registers for clicks. The position indexes
        // into the adapter's current data list.
        qbcwjJiLuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                QBCWJjiluActivity.toActivityQBCWJjiluActivity(qbcwjJiLuAdapter.getData().get(position).getId(), getContext(),QBCWJjiluActivity.class);
            }
        });
        // noDataView is inherited from the base fragment and is shown while the adapter holds no
        // rows.
        qbcwjJiLuAdapter.setEmptyView(noDataView);
        qbc_xjjl_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        qbc_xjjl_RecyclerView.setAdapter(qbcwjJiLuAdapter);

        // The back control finishes the whole hosting activity, not only this fragment.
        view.findViewById(R.id.xjjl_common_back).setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });


        wj_jl_t_tv1 = view.findViewById(R.id.wj_jl_t_tv1);
        wj_jl_t_tv2 = view.findViewById(R.id.wj_jl_t_tv2);
        wj_jl_t_tv3 = view.findViewById(R.id.wj_jl_t_tv3);
        wj_jlsj = view.findViewById(R.id.wj_jlsj);
        zhanweitv = view.findViewById(R.id.zhanweitv);

        // The spacer view is given the inherited status bar height so the header content starts
        // below the system status bar.
        zhanweitv.setHeight(statusBarHeight);
        initCreate();
        return view;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Load-more advances the shared pageIndex and refresh resets it to 1. getListData uses
        // that value to choose between replacing and appending rows.
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                initData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                initData();
            }
        });

    }


    /**
     * Both requests run again on every resume, so the counts and the list update after returning
     * from the detail screen. The list request uses whatever pageIndex currently holds.
     */
    @Override
    public void onResume() {
        super.onResume();
        getCount();
        getListData();
    }

    //获取列表数据
    private void getListData() {
        qbcWenJuan_presenter.getLishiedu(pageIndex, PAGE_SIZE, "2", new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
                // Both the refresh and the load-more indicators are stopped on failure so the
                // layout does not stay in a loading state. The list is left unchanged.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                String datajson = o.toString();
                // The response object is converted to a string and parsed again with Gson into the
                // list bean.
                QBCGetLishieduBean qbcGetConutBean = GsonUtils.getGson().fromJson(datajson, QBCGetLishieduBean.class);
                // The header title shows the server's total record count, not the number of rows
                // loaded so far.
                wj_jlsj.setText("问卷记录（" + qbcGetConutBean.getCount() + "）");
                if (pageIndex == 1) {
                    qbcwjJiLuAdapter.setNewData(qbcGetConutBean.getList());
                } else {
                    qbcwjJiLuAdapter.addData(qbcGetConutBean.getList());
                }
                // Multiplying by 1.0 makes the division floating-point so a partial last page
                // counts. For example, a count of 45 with a PAGE_SIZE of 20 gives ceil(2.25) = 3.
                // A count of 0 gives 0 pages, so load-more is switched off even on page 1.
                int page = (int) Math.ceil(qbcGetConutBean.getCount() * 1.0 / PAGE_SIZE);
                if (pageIndex >= page) {
                    smartRefreshLayout.setEnableLoadMore(false);
                } else {
                    smartRefreshLayout.setEnableLoadMore(true);
                }
                qbcwjJiLuAdapter.notifyDataSetChanged();
            }
        });
    }


    //获取统计的数量
    private void getCount() {
        // The same type "2" is used here as for the list, so the counts and the list describe the
        // same set of records.
        qbcWenJuan_presenter.getCount("2", new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                String datajson = o.toString();
                QBCGetConutBean qbcGetConutBean = GsonUtils.getGson().fromJson(datajson, QBCGetConutBean.class);
                wj_jl_t_tv1.setText(qbcGetConutBean.getTodayTotal());
                wj_jl_t_tv2.setText(qbcGetConutBean.getThirtyTotal());
                wj_jl_t_tv3.setText(qbcGetConutBean.getTotal());
            }
        });
    }


}
