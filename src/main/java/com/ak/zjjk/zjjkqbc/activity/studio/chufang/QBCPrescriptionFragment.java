/*
 * Loads one page of prescriptions through the presenter for the status in its "type" argument and
 * shows them in a refreshable list. Pull-to-refresh restarts at page 1 and load-more asks for the
 * next page. A single callback either replaces or appends rows, then enables load-more only while
 * pages remain. pageIndex, PAGE_SIZE and noDataView come from the base fragment, and pageIndex is
 * the shared state that every paging step reads and changes.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.chufang;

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
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCPrescriptionDetailsActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCCFauditBean;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCCFaudit_YSAdapter;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONException;

/**
 * One status tab of the prescription flow: the doctor's prescriptions in the status given as the
 * "type" argument, paged, as prescription cards with their review result. A card opens the
 * prescription details as the prescribing doctor.
 */
public class QBCPrescriptionFragment extends QBCCommonFragment {
    SmartRefreshLayout qbc_SmartRefreshLayout;
    RecyclerView qbc_RecyclerView;
    QBCCFaudit_YSAdapter mAdapter;
    QBCStudio_Presenter qbcStudio_presenter;
    String type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qbc_fragment_prescription, container, false);
        qbc_SmartRefreshLayout = view.findViewById(R.id.qbc_SmartRefreshLayout);
        qbc_RecyclerView = view.findViewById(R.id.qbc_RecyclerView);
        // getArguments() must be non-null and carry a "type" string, as the prescription activity
        // sets up; a fragment created without arguments throws on this line.
        type = getArguments().getString("type");
        // The views are found before initCreate, so the init methods can use them; initListener
        // also relies on initView having already created mAdapter.
        initCreate();
        return view;
    }

    @Override
    protected void init() {
        qbcStudio_presenter = new QBCStudio_Presenter(getContext());
    }

    @Override
    protected void initView() {
        mAdapter = new QBCCFaudit_YSAdapter(null, getContext());
        // The adapter shows this view whenever its data is empty, including after a page-1 result
        // with no rows.
        mAdapter.setEmptyView(noDataView);
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        qbc_RecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void initListener() {
        // A tap on the card and a tap on its onv child both open the same details screen.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                opendetails(position);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.onv) {
                    opendetails(position);
                }
            }
        });
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                getData();
            }
        });
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number moves before the request; showErrorInfo steps it back so that a
                // retry asks for the same page again.
                pageIndex++;
                getData();
            }
        });
    }

    private void opendetails(int position) {
        QBCCFauditBean.ListBean item = mAdapter.getData().get(position);
        // A blank or null prescribeType keeps this default of "1" before it is passed on.
        String prescribeType = "1";
        if (!StringUtils.isBlank(item.prescribeType)) {
            prescribeType = item.prescribeType;
        }
        QBCPrescriptionDetailsActivity.toActivityQBCPrescriptionDetailsActivity(getContext(), QBCPrescriptionDetailsActivity.class, "2", item.getRecipeId(), item.prescribeNo, item.getPrescribeGroupNo(), prescribeType);
    }

    public void getData() {
        showProgressDialog();
        qbcStudio_presenter.prescription(pageIndex, PAGE_SIZE, type, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                // Undoes the increment from load-more; page 1 is never decreased, so pageIndex
                // stays at least 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                // Both finish calls run whichever gesture started the request, so neither
                // indicator is left spinning.
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                QBCCFauditBean bean = GsonUtils.getGson().fromJson(o.toString(), QBCCFauditBean.class);
                // Page 1 replaces the rows, so a refresh drops earlier pages; later pages are
                // appended in order.
                if (pageIndex == 1) {
                    mAdapter.setNewData(bean.getList());
                } else {
                    mAdapter.addData(bean.getList());
                }
                // Pages = ceil(count / PAGE_SIZE). For instance, 25 records at 10 per page give
                // ceil(2.5) = 3, so load-more stays on for pages 1 and 2 and turns off on page 3.
                // A count of 0 gives 0 pages and disables load-more at once.
                int page = (int) Math.ceil(bean.getCount() * 1.0 / PAGE_SIZE);
                qbc_SmartRefreshLayout.setEnableLoadMore(pageIndex < page);
            }
        });
    }
}
