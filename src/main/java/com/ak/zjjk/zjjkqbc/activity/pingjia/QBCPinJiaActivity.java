/*
 * Shows a paged list of appraisal records loaded through QBCPinJia_Presenter, with two tabs that
 * switch the appraiseStatus filter between "1" and "2". Pull-to-refresh, load-more and tab clicks
 * all end in getdata, which asks for page pageIndex of PAGE_SIZE rows. The response replaces the
 * adapter's rows when pageIndex is 1 and appends them otherwise. pageIndex is shared mutable
 * state: each caller sets or advances it before calling getdata, and the error path may roll it
 * back. Tapping a row's child view opens QBCPinJiaDataActivity with that row's id.
 */
package com.ak.zjjk.zjjkqbc.activity.pingjia;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.pingjia.bean.QBCPinJiaListBean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoLinearLayout;

import org.json.JSONException;

public class QBCPinJiaActivity extends QBCCommonAppCompatActivity {

    QBCPinJia_Presenter qbcPinJia_presenter;
    /**
     * Filter sent with every list request: the wpj tab sets it to "1" and the ypj tab sets it to
     * "2"; init starts it at "1".
     */
    String appraiseStatus;

    SmartRefreshLayout qbc_SmartRefreshLayout;
    RecyclerView lsbl_RecyclerView;
    QBCPingJiaAdapter qbcPingJiaAdapter;

    AutoLinearLayout ypj;
    AutoLinearLayout wpj;
    TextView ypj_tv;
    TextView wpj_tv;
    View ypj_v;
    View wpj_v;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbcpin_jia);
        // The presenter is created before initCreate, so it already exists for any request made
        // during the init steps.
        qbcPinJia_presenter=new QBCPinJia_Presenter(this);
        initCreate();

    }

    @Override
    protected void init() {
        appraiseStatus = "1";
    }

    @Override
    protected void initView() {
        qbc_SmartRefreshLayout = findViewById(R.id.qbc_SmartRefreshLayout);
        lsbl_RecyclerView = findViewById(R.id.lsbl_RecyclerView);
        lsbl_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; the first successful response fills it through
        // setNewData.
        qbcPingJiaAdapter = new QBCPingJiaAdapter(null);
        qbcPingJiaAdapter.setEmptyView(noDataView);
        qbcPingJiaAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current rows, so the id passed on comes from the
                // list as it stands at click time.
                QBCPinJiaDataActivity.toActivityQBCPinJiaDataActivity(QBCPinJiaActivity.this, QBCPinJiaDataActivity.class, qbcPingJiaAdapter.getData().get(position).getId());
            }
        });
        lsbl_RecyclerView.setAdapter(qbcPingJiaAdapter);
        ypj = findViewById(R.id.pj_ypj);
        wpj = findViewById(R.id.pj_wpj);
        ypj_tv = findViewById(R.id.pj_ypj_tv);
        wpj_tv = findViewById(R.id.pj_wpj_tv);
        ypj_v = findViewById(R.id.pj_ypj_v);
        wpj_v = findViewById(R.id.pj_wpj_v);
    }

    @Override
    protected void initData() {
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the response replace the list instead of appending to
                // it.
                pageIndex = 1;
                getdata();
            }
        });
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageIndex is advanced before the request and is rolled back in getdata if it fails.
                pageIndex++;
                getdata();
            }
        });
        getdata();
    }

    @Override
    protected void initListener() {
        ypj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ypj_tv.setTextColor(Color.parseColor("#4785FF"));
                wpj_tv.setTextColor(Color.parseColor("#333333"));
                ypj_v.setVisibility(View.VISIBLE);
                wpj_v.setVisibility(View.GONE);
                // Each tab switch resets to page 1, so rows from the other status are replaced
                // rather than mixed in.
                appraiseStatus = "2";
                pageIndex = 1;
                getdata();
            }
        });

        wpj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wpj_tv.setTextColor(Color.parseColor("#4785FF"));
                ypj_tv.setTextColor(Color.parseColor("#333333"));
                ypj_v.setVisibility(View.GONE);
                wpj_v.setVisibility(View.VISIBLE);
                appraiseStatus = "1";
                pageIndex = 1;
                getdata();
            }
        });
    }

    private void getdata() {
        // requestedPage records the page at send time. Example: load-more moves pageIndex from 2
        // to 3 and the request fails; requestedPage 3 equals pageIndex 3, so pageIndex drops back
        // to 2. If a refresh had set pageIndex to 1 in the meantime, no rollback happens.
        final int requestedPage = pageIndex;
        qbcPinJia_presenter.getpjList(pageIndex, PAGE_SIZE, appraiseStatus, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String code) {
                // Page 1 is never decremented, so pageIndex cannot fall below 1 here.
                if (requestedPage > 1 && pageIndex == requestedPage) {
                    pageIndex--;
                }
                // Both finish calls run because the indicator that is active could belong to
                // either a refresh or a load-more.
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
            }

            @Override
            public void showNetResult(Object data) throws JSONException {
                QBCPinJiaListBean qbcPinJiaListBean = GsonUtils.getGson().fromJson(data.toString(), QBCPinJiaListBean.class);
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                // The branch reads the current pageIndex, not requestedPage, to choose between
                // replacing and appending.
                if (pageIndex == 1) {
                    qbcPingJiaAdapter.setNewData(qbcPinJiaListBean.getList());
                } else {
                    qbcPingJiaAdapter.addData(qbcPinJiaListBean.getList());
                }
                // Total pages is the count rounded up. Example: count 25 with PAGE_SIZE 10 gives
                // ceil(2.5) = 3, so load-more turns off once page 3 arrives; a count of 0 gives 0
                // pages and turns it off at once.
                int page = (int) Math.ceil(qbcPinJiaListBean.getCount() * 1.0 / PAGE_SIZE);
                if (pageIndex >= page) {
                    qbc_SmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    qbc_SmartRefreshLayout.setEnableLoadMore(true);
                }
                qbcPingJiaAdapter.notifyDataSetChanged();
            }
        });
    }
}
