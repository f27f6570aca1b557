/*
 * Shows a paged, pull-to-refresh list of evaluation records for one logistics id, fetched through
 * QBCLogIstics_Presenter.GetPinJiaList. pageIndex is the state shared by every path:
 * pull-to-refresh and the UpdateFaHuo event reset it to 1, load-more increments it, and all of
 * them then call initData, which calls getData. getData's callback parses the reply into
 * QBCGetPinJiaBean, replaces the list on page 1 or appends on later pages, and turns load-more off
 * once the last page by count is reached.
 */
package com.ak.zjjk.zjjkqbc.activity.logistics.pingjia;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCLogIstics_Presenter;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * 评价Fragment
 */
public class QBCPinJiaDataFragment extends QBCCommonFragment {
    QBCLogIstics_Presenter qbcLogIstics_presenter;
    RecyclerView qbc_wl_RecyclerView;
    SmartRefreshLayout SmartRefreshLayout;
    QBCPinJiaDataAdapter qbcYlogisticsAdapter;

    String Id;

    public static QBCPinJiaDataFragment newInstance() {
        QBCPinJiaDataFragment fragment = new QBCPinJiaDataFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pinjia_data, container, false);
        qbcLogIstics_presenter = new QBCLogIstics_Presenter(getContext());
        // Id comes from the "logistics" argument and is sent with every list request.
        Id = getArguments().getString("logistics");
        // Registration is what lets UpdateFaHuo receive events, so it must happen before any event
        // is expected.
        eventBusRegister();
        qbc_wl_RecyclerView = (RecyclerView) view.findViewById(R.id.qbc_wl_RecyclerView);
        SmartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.qbc_ydddzq_SmartRefreshLayout);
        // Starts with no data; rows arrive only through setNewData or addData in getData, and
        // noDataView shows while the list is empty.
        qbcYlogisticsAdapter = new QBCPinJiaDataAdapter(null, getContext());
        qbcYlogisticsAdapter.setEmptyView(noDataView);
        qbc_wl_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        qbcYlogisticsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping this child only flips the row's isData flag, so repeated taps alternate
                // between true and false without a request.
                if (view.getId() == R.id.qbc_yaodian_xx) {
                    if (qbcYlogisticsAdapter.getData().get(position).isData()) {
                        qbcYlogisticsAdapter.getData().get(position).setisData(false);
                    } else {
                        qbcYlogisticsAdapter.getData().get(position).setisData(true);
                    }
                    // Redraws the list so the flipped flag takes effect in the row's binding.
                    qbcYlogisticsAdapter.notifyDataSetChanged();

                } else {
                    // Any other clickable child opens the detail screen for this row's id.
                    QBCYaopinPinJiaDataActivity.toActivityQBCPinJiaDataActivity(getContext(), QBCYaopinPinJiaDataActivity.class,qbcYlogisticsAdapter.getData().get(position).getId());
                }
            }
        });
        qbc_wl_RecyclerView.setAdapter(qbcYlogisticsAdapter);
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
        getData();
    }

    @Override
    protected void initListener() {
        //加载更多
        SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is bumped before the request and is rolled back on error.
                pageIndex = pageIndex + 1;
                initData();
            }
        });
        //下拉刷新
        SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the callback replace the list rather than append to it.
                pageIndex = 1;
                initData();
            }
        });

    }

    private void getData() {
        qbcLogIstics_presenter.GetPinJiaList(pageIndex, PAGE_SIZE, Id, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                //关闭刷新
                SmartRefreshLayout.finishRefresh();
                //关闭加载更多
                SmartRefreshLayout.finishLoadMore();
                // Only pages above 1 are rolled back, so a failed first load keeps pageIndex at 1
                // and the next load-more requests page 2.
                if (pageIndex > 1) {
                    pageIndex = pageIndex - 1;
                }
            }

            @Override
            public void showNetResult(Object oo) throws JSONException {
                dismissProgressDialog();
                //关闭刷新
                SmartRefreshLayout.finishRefresh();
                //关闭加载更多
                SmartRefreshLayout.finishLoadMore();
                String datajson = oo.toString();
                QBCGetPinJiaBean getYAOListBean = GsonUtils.getGson().fromJson(datajson, QBCGetPinJiaBean.class);
                // Page 1 replaces everything, which drops rows from earlier pages after a refresh
                // or event.
                if (pageIndex == 1) {
                    qbcYlogisticsAdapter.setNewData(getYAOListBean.getList());
                } else {
                    qbcYlogisticsAdapter.addData(getYAOListBean.getList());
                }
                // Total page count rounded up, e.g. if count were 25 and PAGE_SIZE 10, ceil(2.5)
                // gives 3, so load-more stays on for pages 1 and 2 and turns off on page 3; a
                // count of 0 gives 0 and turns it off at once.
                int page = (int) Math.ceil(getYAOListBean.getCount() * 1.0 / PAGE_SIZE);
                if (pageIndex >= page) {
                    SmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    SmartRefreshLayout.setEnableLoadMore(true);
                }
                qbcYlogisticsAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Runs on the main thread because it touches pageIndex and the list, and reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateFaHuo(QBCEvent.UpdateFaHuo event) {
        pageIndex = 1;
        initData();

    }


}
