/*
 * Shows a patient's medication records for one visit as a scrollable list with pull-to-refresh.
 * Arguments read in onCreateView identify the patient, visit and time range, and initData passes
 * them to the presenter's physic request. The response is parsed as a JSON array of
 * QBCYongYaoDataBean and given to QBCYongYaoJiLuAdapter. The presenter is created in init, and the
 * arguments are read before initCreate, so both are ready before any request is made.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs;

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
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCYongYaoDataBean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.json.JSONException;

public class QBCYongYaoFragment   extends QBCCommonFragment {
    /**
     * Request parameters copied from the fragment arguments; TYPE is read but not passed to
     * physic.
     */
    String id, TYPE, sta, end, visitNo, patientId, Name;
    RecyclerView recycleview;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    QBCYongYaoJiLuAdapter qbcYongYaoJiLuAdapter;
    QBCBdHs_Presenter qbcBdHs_presenter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qbc_fragment_yaonyaojilu, container, false);
        id = getArguments().getString("ID");
        qbc_SmartRefreshLayout = view.findViewById(R.id.qbc_SmartRefreshLayout);
        recycleview = view.findViewById(R.id.recycleview);
        recycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no rows; the base-class noDataView is shown whenever its list is
        // empty.
        qbcYongYaoJiLuAdapter = new QBCYongYaoJiLuAdapter(null);
        qbcYongYaoJiLuAdapter.setEmptyView(noDataView);
        recycleview.setAdapter(qbcYongYaoJiLuAdapter);


        id = getArguments().getString("ID");
        TYPE = getArguments().getString("TYPE");
        sta = getArguments().getString("sta");
        end = getArguments().getString("end");
        visitNo = getArguments().getString("visitNo");
        patientId = getArguments().getString("patientId");
        Name = getArguments().getString("Name");
        initCreate();
        return view;
    }

    @Override
    protected void init() {
        qbcBdHs_presenter = new QBCBdHs_Presenter(getContext());
    }

    @Override
    protected void initView() {
        // Pull-to-refresh resets pageIndex to 1 and sends the whole request again.
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                initData();
            }
        });

        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageIndex is advanced here, but the physic call in initData does not take it as
                // a parameter.
                pageIndex = pageIndex + 1;
                initData();
            }
        });
    }

    @Override
    protected void initListener() {

    }

    /**
     * Depends on qbcBdHs_presenter, so init must have run before this is called.
     */
    @Override
    protected void initData() {
        showProgressDialog();
        // The progress dialog is dismissed on both the error and the success path; the
        // refresh and load-more spinners are finished on both paths as well.
        qbcBdHs_presenter.physic(Name,id,visitNo,patientId,sta,end,new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object response) throws JSONException {
                dismissProgressDialog();
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                // Gson throws if the text is not a JSON array of records, and that exception
                // escapes showNetResult.
                String datajson = response.toString();
                List<QBCYongYaoDataBean> QBCYongYaoDataBean = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCYongYaoDataBean>>() {}.getType());
                // setNewData replaces the list rather than appending, so a refresh never
                // duplicates rows.
                qbcYongYaoJiLuAdapter.setNewData(QBCYongYaoDataBean);
                // Load-more is switched off after the first successful load, so scrolling to the
                // end sends no further requests; pull-to-refresh still works.
                qbc_SmartRefreshLayout.setEnableLoadMore(false);
            }
        });
    }
}
