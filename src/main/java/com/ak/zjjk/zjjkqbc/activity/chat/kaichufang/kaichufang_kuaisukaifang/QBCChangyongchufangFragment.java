/*
 * Shows a pull-to-refresh, paged list of QBCgetcycfBean entries that
 * QBCKaichufang_Presenter.getcycf loads. The inherited pageIndex drives both gestures: refresh
 * sets it to 1 and load-more advances it. getDatay_cycf replaces the adapter data when pageIndex
 * is 1 and appends otherwise, and it steps the counter back when a later page fails. The total
 * count in each response decides whether load-more stays enabled. Tapping a row opens
 * QBCKuaisukaifang_ChufangYaopinActivity with that row's detail list, and the search row opens the
 * CYCF search activity.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * describe: 常用处方的fragment类
 */

public class QBCChangyongchufangFragment extends QBCCommonFragment {
    RecyclerView mRecyclerView;
    QBCKaichufang_Presenter qbcKaichufang_presenter;
    QBCChangyongchufangAdapter mQBCChangyongchufangAdapter;
    AutoRelativeLayout rl_search;
    SmartRefreshLayout qbc_SmartRefreshLayout;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter and views are assigned before initCreate, since init, initData and
        // initListener below all dereference them.
        View view = inflater.inflate(R.layout.qbc_fragment_changyongchufang, container, false);
        qbcKaichufang_presenter = new QBCKaichufang_Presenter(getContext());
        mRecyclerView = (RecyclerView) view.findViewById(R.id.qbc_RecyclerView);
        rl_search = (AutoRelativeLayout) view.findViewById(R.id.rl_search);
        qbc_SmartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.qbc_SmartRefreshLayout);
        initCreate();
        return view;
    }

    @Override
    protected void init() {
        // With a null list the adapter starts from its own empty list, so noDataView shows until
        // the first page arrives.
        mQBCChangyongchufangAdapter = new QBCChangyongchufangAdapter(null);
        mQBCChangyongchufangAdapter.setEmptyView(noDataView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mQBCChangyongchufangAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        getDatay_cycf();
    }

    @Override
    protected void initListener() {
        rl_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QBCKuaisukaifang_CYYPSearchActivity.toActivity(getActivity(), QBCKuaisukaifang_CYCFSearchActivity.class);
            }
        });

        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the next response replace the list instead of being
                // appended to it.
                pageIndex = 1;
                initData();
            }
        });
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request. If that request fails, getDatay_cycf steps
                // it back so the same page is asked for again.
                pageIndex++;
                initData();
            }
        });
        mQBCChangyongchufangAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast requires the detail list to be an ArrayList at runtime; any other list
                // type throws ClassCastException.
                QBCKuaisukaifang_ChufangYaopinActivity.toActivitywithdata(getActivity(), (ArrayList) mQBCChangyongchufangAdapter.getData().get(position).getRecipeDetailRecOneRespList());
            }
        });
    }

    /**
     * @description 获取常用处方数据
     */
    private void getDatay_cycf() {
        // Both callbacks dismiss the dialog and finish both refresh and load-more, since the first
        // load or either gesture may have started the request.
        showProgressDialog();
        qbcKaichufang_presenter.getcycf("", "A", "", "", "", pageIndex, PAGE_SIZE, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorinfo) {
                dismissProgressDialog();
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                // A failed later page is rolled back so pageIndex still names the last page that
                // loaded, and it never drops below 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                String datajson = o.toString();
                QBCgetcycfBean mQBCgetcycfBean = GsonUtils.getGson().fromJson(datajson, QBCgetcycfBean.class);
                // A null bean or null list leaves both the adapter data and the load-more state
                // unchanged.
                if (null != mQBCgetcycfBean && mQBCgetcycfBean.getList() != null) {
                    List<QBCgetcycfBean.ListBean> list = mQBCgetcycfBean.getList();
                    if (pageIndex == 1) {
                        mQBCChangyongchufangAdapter.setNewData(list);
                    } else {
                        mQBCChangyongchufangAdapter.addData(list);
                    }
                    // Multiplying by 1.0 makes the division floating, so ceil rounds a partial
                    // page up. Count 25 with PAGE_SIZE 10 gives 2.5, so 3 pages, and load-more
                    // turns off once pageIndex reaches 3. Count 0 gives 0 pages, so load-more is
                    // off after the first page.
                    int page = (int) Math.ceil(mQBCgetcycfBean.getCount() * 1.0 / PAGE_SIZE);
                    if (pageIndex >= page) {
                        qbc_SmartRefreshLayout.setEnableLoadMore(false);
                    } else {
                        qbc_SmartRefreshLayout.setEnableLoadMore(true);
                    }
                    mQBCChangyongchufangAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
