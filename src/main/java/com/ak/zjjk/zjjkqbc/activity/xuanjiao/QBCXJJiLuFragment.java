/*
 * Shows a paged list of records fetched through QBCWenJuan_Presenter with type "1", plus three
 * summary counts in the header. onCreateView wires the views and the adapter before it calls
 * initCreate. Pull-to-refresh sets pageIndex to 1 and load-more increments it. getListData then
 * replaces or appends the adapter data depending on that shared pageIndex. onResume reloads both
 * the counts and page one. pageIndex, PAGE_SIZE, statusBarHeight and noDataView are not declared
 * here and come from the superclass.
 */
package com.ak.zjjk.zjjkqbc.activity.xuanjiao;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.wenjuan.QBCGetConutBean;
import com.ak.zjjk.zjjkqbc.activity.wenjuan.QBCGetLishieduBean;
import com.ak.zjjk.zjjkqbc.activity.wenjuan.QBCWenJuan_Presenter;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONException;

public class QBCXJJiLuFragment extends QBCCommonFragment {

    QBCWenJuan_Presenter qbcWenJuan_presenter;
    RecyclerView qbc_xjjl_RecyclerView;
    QBCXJJiLuAdapter qbcxjJiLuAdapter;
    SmartRefreshLayout smartRefreshLayout;
    TextView zhanweitv;
    TextView wj_jl_t_tv1;
    TextView wj_jl_t_tv2;
    TextView wj_jl_t_tv3;
    TextView xj_jlsj;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qbcxjji_lu, container, false);
        qbcWenJuan_presenter = new QBCWenJuan_Presenter(getContext());

        qbc_xjjl_RecyclerView = view.findViewById(R.id.qbc_xjjl_RecyclerView);
        zhanweitv = view.findViewById(R.id.zhanweitv);
        zhanweitv.setHeight(statusBarHeight);
        // The adapter starts with no data. Rows arrive later through setNewData or addData in
        // getListData, and noDataView is shown while the list is empty.
        qbcxjJiLuAdapter = new QBCXJJiLuAdapter(null);
        qbcxjJiLuAdapter.setEmptyView(noDataView);

        qbc_xjjl_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        qbc_xjjl_RecyclerView.setAdapter(qbcxjJiLuAdapter);


        view.findViewById(R.id.xjjl_common_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        wj_jl_t_tv1 = view.findViewById(R.id.wj_jl_t_tv1);

        wj_jl_t_tv2 = view.findViewById(R.id.wj_jl_t_tv2);
        wj_jl_t_tv3 = view.findViewById(R.id.wj_jl_t_tv3);

        smartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.easy_refresh_layout);
        xj_jlsj = view.findViewById(R.id.xj_jlsj);
        // Called only after every view field is assigned, so any overridden init hook it reaches
        // can use them.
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
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageIndex advances before the request. If the load fails, showErrorInfo steps it
                // back, so the next load-more asks for the same page again.
                pageIndex = pageIndex + 1;
                 getListData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                 // Resetting pageIndex to 1 makes getListData replace the list rather than append
                 // to it.
                 pageIndex = 1;

                getListData();
            }
        });

    }

    /**
     * 获取今日、近30天及总计数量
     */
    private void getCount() {
        // The response is parsed with Gson into QBCGetConutBean, and the today, 30-day and overall
        // totals go into the three header views. Errors are ignored, so the previous values stay
        // on screen.
        qbcWenJuan_presenter.getCount("1", new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                String datajson = result.toString();
                QBCGetConutBean qbcGetConutBean = GsonUtils.getGson().fromJson(datajson, QBCGetConutBean.class);
                wj_jl_t_tv1.setText(qbcGetConutBean.getTodayTotal());
                wj_jl_t_tv2.setText(qbcGetConutBean.getThirtyTotal());
                wj_jl_t_tv3.setText(qbcGetConutBean.getTotal());
            }
        });
    }

    private void getListData() {
        qbcWenJuan_presenter.getLishiedu(pageIndex,PAGE_SIZE, "1", new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
                // Both indicators are stopped because either a refresh or a load-more may have
                // started this request.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                // Undoes the increment made in onLoadMore so the failed page can be retried. Page
                // 1 is left unchanged.
                if (pageIndex > 1) {
                    pageIndex = pageIndex - 1;
                }
            }

            @Override
            public void showNetResult(Object result) throws JSONException {

                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();

                String datajson = result.toString();
                QBCGetLishieduBean qbcGetConutBean = GsonUtils.getGson().fromJson(datajson, QBCGetLishieduBean.class);


                // The header shows the server's total count, not the number of rows loaded so far.
                xj_jlsj.setText("宣教记录（" + qbcGetConutBean.getCount() + "）");
                if (pageIndex == 1) {
                    qbcxjJiLuAdapter.setNewData(qbcGetConutBean.getList());
                } else {
                    qbcxjJiLuAdapter.addData(qbcGetConutBean.getList());
                }
                // The page total is count divided by PAGE_SIZE, rounded up. For example, a count
                // of 25 with PAGE_SIZE 10 gives 3 pages, so load-more turns off once pageIndex
                // reaches 3. A count of 0 gives 0 pages, which also turns it off.
                int page = (int) Math.ceil(qbcGetConutBean.getCount() * 1.0 / PAGE_SIZE);
                if (pageIndex >= page) {
                    smartRefreshLayout.setEnableLoadMore(false);
                } else {
                    smartRefreshLayout.setEnableLoadMore(true);
                }
                qbcxjJiLuAdapter.notifyDataSetChanged();

            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so coming back to this screen reloads both the counts and the
        // first page.
        getCount();
        // pageIndex must be reset before getListData so the reloaded first page replaces the list
        // instead of being appended.
        pageIndex = 1;
        getListData();
    }
}
