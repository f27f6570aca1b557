/*
 * Loads the pharmacy's express-delivery orders in one status, page by page, into a pull-to-refresh
 * list. Before getData can run, the presenter must be built in init, the adapter in initView and
 * the listeners in initListener. All loads share the inherited pageIndex: page 1 replaces the
 * rows, later pages append to them, and a failed load-more steps the page back. The shipping event
 * and the refresh gesture both reload from page 1, and the order's arrow and row clicks act on the
 * bean at the clicked position.
 */
package com.ak.zjjk.zjjkqbc.activity.logistics;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.activity.yddy.GetYAOListBean;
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
import org.json.JSONException;

/**
 * One tab of the delivery orders: the express-delivery orders of the pharmacy in the order status
 * given as the "logistics" argument (121 waiting to be shipped, 190 completed). A row opens the
 * order for shipping; the arrow unfolds its drug lines.
 */
public class QBCLogisticsFragment extends QBCCommonFragment {
    SmartRefreshLayout qbc_SmartRefreshLayout;
    RecyclerView qbc_RecyclerView;
    QBCYlogisticsAdapter qbcYlogisticsAdapter;
    QBCLogIstics_Presenter qbcLogIstics_presenter;

    String orderStatus;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qbc_fragment_logistics, container, false);
        qbc_SmartRefreshLayout = view.findViewById(R.id.qbc_SmartRefreshLayout);
        qbc_RecyclerView = view.findViewById(R.id.qbc_RecyclerView);
        // getArguments() returns null when the fragment was created without arguments, so a
        // "logistics" string must always be supplied or this line throws.
        orderStatus = getArguments().getString("logistics");
        // Without this registration UpdateFaHuo never receives QBCEvent.UpdateFaHuo posts.
        eventBusRegister();
        initCreate();
        return view;
    }

    @Override
    protected void init() {
        qbcLogIstics_presenter = new QBCLogIstics_Presenter(getContext());
    }

    @Override
    protected void initView() {
        // The adapter starts with no rows, so noDataView shows until the first response fills it
        // through setNewData.
        qbcYlogisticsAdapter = new QBCYlogisticsAdapter(null, getContext());
        qbcYlogisticsAdapter.setEmptyView(noDataView);
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        qbc_RecyclerView.setAdapter(qbcYlogisticsAdapter);
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void initListener() {
        qbcYlogisticsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the adapter's own list, so the bean is the one drawn in the
                // clicked row.
                GetYAOListBean.ListBean item = qbcYlogisticsAdapter.getData().get(position);
                if (view.getId() == R.id.qbc_yaodian_xx) {
                    // Flipping the bean's flag and redrawing every row is what unfolds or folds
                    // that order's drug lines.
                    item.setIsData(!item.isData());
                    qbcYlogisticsAdapter.notifyDataSetChanged();
                } else if (view.getId() == R.id.onv || view.getId() == R.id.qbc_yaodian_Data) {
                    // Both the row body and the data area open the shipping screen for this
                    // order's id.
                    QBCWuSendActivity.toActivityQBCWuSendActivity(getContext(), QBCWuSendActivity.class, item.getId());
                }
            }
        });
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request, and showErrorInfo undoes it on failure, so
                // the next pull retries the same page.
                pageIndex++;
                getData();
            }
        });
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes showNetResult replace the rows instead of appending, which
                // drops any pages loaded earlier.
                pageIndex = 1;
                getData();
            }
        });
    }

    private void getData() {
        List<String> statusList = new ArrayList<>();
        statusList.add(orderStatus);
        // Express delivery only; pickup orders are listed by the pharmacy order screens.
        List<String> deliveryModeArray = new ArrayList<>();
        deliveryModeArray.add("1");
        showProgressDialog();
        // pageIndex and PAGE_SIZE are inherited from QBCCommonFragment and are shared by the
        // refresh, load-more and event paths.
        qbcLogIstics_presenter.getYaoLIst(pageIndex, PAGE_SIZE, statusList, "", deliveryModeArray, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String message) {
                dismissProgressDialog();
                // Both indicators are finished because this callback cannot tell whether a refresh
                // or a load-more started the request.
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                // This rolls back the load-more increment but never below page 1, so a failed
                // refresh stays on page 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                ToastCenterUtils.toastCentershow(message);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                // The reply object is turned back into its string form and parsed by Gson into the
                // list bean.
                GetYAOListBean getYAOListBean = GsonUtils.getGson().fromJson(o.toString(), GetYAOListBean.class);
                if (pageIndex == 1) {
                    qbcYlogisticsAdapter.setNewData(getYAOListBean.getList());
                } else {
                    qbcYlogisticsAdapter.addData(getYAOListBean.getList());
                }
                // The page count rounds up. If PAGE_SIZE were 10, a count of 25 gives ceil(2.5) =
                // 3, so load-more stays on through page 2 and turns off on page 3. A count of 0
                // gives 0 pages and disables it at once.
                int page = (int) Math.ceil(getYAOListBean.getCount() * 1.0 / PAGE_SIZE);
                qbc_SmartRefreshLayout.setEnableLoadMore(pageIndex < page);
            }
        });
    }

    /**
     * A shipped order leaves the waiting list, so the list reloads from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateFaHuo(QBCEvent.UpdateFaHuo event) {
        // ThreadMode.MAIN lets the handler reset the page and touch the adapter directly on the UI
        // thread.
        pageIndex = 1;
        getData();
    }
}
