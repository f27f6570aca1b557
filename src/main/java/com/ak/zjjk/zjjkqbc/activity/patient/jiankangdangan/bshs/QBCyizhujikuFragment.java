/*
 * Shows a patient's order records in one list with pull-to-refresh. onCreateView reads the query
 * values from the arguments and finds the views. init then binds a QBCyizhujiluAdapter and creates
 * the QBCBdHs_Presenter. initData calls recipeList with the inherited pageIndex and PAGE_SIZE,
 * replacing the rows on page 1 and appending them otherwise. Every successful response turns
 * load-more off, so after it only a refresh starts a new request.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCZhuYuanYiZhuBean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONException;

public class QBCyizhujikuFragment extends QBCCommonFragment {
    RecyclerView recycleview;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    QBCyizhujiluAdapter qbcJianYanAdapter;

    String id;
    String TYPE;
    String sta;
    String end;
    String visitNo;
    String patientId;
    QBCBdHs_Presenter qbcBdHs_presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qbc_fragment_jianyanjilu, container, false);
        // getArguments() must not be null; a missing key leaves its field null, and that null is
        // passed to recipeList as is.
        id = getArguments().getString("ID");
        TYPE = getArguments().getString("TYPE");
        sta = getArguments().getString("sta");
        end = getArguments().getString("end");
        visitNo = getArguments().getString("visitNo");
        patientId = getArguments().getString("patientId");

        qbc_SmartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.qbc_SmartRefreshLayout);
        recycleview = (RecyclerView) view.findViewById(R.id.recycleview);
        recycleview.setLayoutManager(
                new LinearLayoutManager(getContext()));
        initCreate();
        return view;
    }

    @Override
    protected void init() {
        // init uses recycleview, so it must run after onCreateView has found the views.
        qbcJianYanAdapter = new QBCyizhujiluAdapter(null);
        qbcJianYanAdapter.setEmptyView(noDataView);
        recycleview.setAdapter(qbcJianYanAdapter);
        qbcBdHs_presenter = new QBCBdHs_Presenter(getContext());
    }

    @Override
    protected void initView() {
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the next response replace the list.
                pageIndex = 1;
                initData();
            }
        });
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request and reverted when the request fails.
                ++pageIndex;
                initData();
            }
        });
    }


    @Override
    protected void initData() {
        showProgressDialog();
        // Passes the argument values with the current page number and page size; each callback
        // dismisses the progress dialog shown just above.
        qbcBdHs_presenter.recipeList(id, visitNo, patientId, TYPE, sta, end, pageIndex, PAGE_SIZE, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                // Errors close the dialog, stop the refresh spinners and show the message.
                dismissProgressDialog();
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                if (pageIndex > 1) {
                    pageIndex--;
                }
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                String datajson = o.toString();
                QBCZhuYuanYiZhuBean qbcZhuYuanYiZhuBean = GsonUtils.getGson().fromJson(datajson, QBCZhuYuanYiZhuBean.class);
                // Page 1 replaces the adapter's rows; any later page is appended after the rows
                // already shown.
                if (pageIndex == 1) {
                    qbcJianYanAdapter.setNewData(qbcZhuYuanYiZhuBean.getList());
                } else {
                    qbcJianYanAdapter.addData(qbcZhuYuanYiZhuBean.getList());
                }
                int getCount = (int) Math.ceil(qbcZhuYuanYiZhuBean.getCount() * 1.0 / PAGE_SIZE);
                // Load-more is switched off after every successful response, whatever the server
                // returned.
                qbc_SmartRefreshLayout.setEnableLoadMore(false);
            }
        });
    }

    @Override
    protected void initListener() {

    }

}
