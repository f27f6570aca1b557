/*
 * Shows the logged-in doctor's service evaluations in a pull-to-refresh list with two tabs, rated
 * and unrated. appraiseStatus holds the selected tab and pageIndex holds the last requested page.
 * Both feed getdata, which asks the presenter for one page and either replaces or appends the
 * adapter's rows. Refresh, load-more and tab clicks each set these two fields before calling
 * getdata, and each response decides whether load-more stays enabled. Tapping a row's view button
 * opens QBCMyPinJiaDataActivity for that record.
 */
package com.ak.zjjk.zjjkqbc.activity.mypinjia;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.mypinjia.body.QBCGetMyPinJiaBean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoLinearLayout;

import org.json.JSONException;

public class QBCMyPinJiaActivity extends QBCCommonAppCompatActivity {
    RecyclerView lsbl_RecyclerView;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    QBCMYPingJiaAdapter qbcPingJiaAdapter;
    QBCMYPinJia_Presenter  qbcPinJia_presenter;
    AutoLinearLayout ypj,wpj;
    TextView ypj_tv,wpj_tv;
    View ypj_v,wpj_v;
    String appraiseStatus;//评价状态(0-未评价 1-已评价)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myqbcpin_jia);
        qbcPinJia_presenter = new QBCMYPinJia_Presenter(this);
        initCreate();

    }

    @Override
    protected void init() {
        // Starts on the unrated tab, "0".
        appraiseStatus = "0";
    }

    @Override
    protected void initView() {
        qbc_SmartRefreshLayout= (SmartRefreshLayout) findViewById(R.id.qbc_SmartRefreshLayout);
        lsbl_RecyclerView = (RecyclerView) findViewById(R.id.lsbl_RecyclerView);
        lsbl_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Built with no list; rows arrive later through setNewData or addData in getdata, and
        // noDataView is shown while the list is empty.
        qbcPingJiaAdapter = new QBCMYPingJiaAdapter(null);
        qbcPingJiaAdapter.setEmptyView(noDataView);
        // Fires only for child views the adapter registers, here qbc_pj_ck. The position indexes
        // the adapter's current data, so the bizId, archiveId and servicePackItemId sent to the
        // detail screen belong to the tapped row.
        qbcPingJiaAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                QBCMyPinJiaDataActivity.toActivityQBCPinJiaDataActivity(QBCMyPinJiaActivity.this, QBCMyPinJiaDataActivity.class,
                        qbcPingJiaAdapter.getData().get(position).getBizId(),
                        qbcPingJiaAdapter.getData().get(position).getArchiveId(),
                        qbcPingJiaAdapter.getData().get(position).getServicePackItemId()
                        );
            }
        });
        lsbl_RecyclerView.setAdapter(qbcPingJiaAdapter);
        ypj= (AutoLinearLayout) findViewById(R.id.pj_ypj);
        wpj= (AutoLinearLayout) findViewById(R.id.pj_wpj);
        ypj_tv= (TextView) findViewById(R.id.pj_ypj_tv);
        wpj_tv= (TextView) findViewById(R.id.pj_wpj_tv);
        ypj_v=findViewById(R.id.pj_ypj_v);
        wpj_v=findViewById(R.id.pj_wpj_v);


    }

    @Override
    protected void initData() {

        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes the response replace the list instead of appending to
                // it.
                pageIndex = 1;
                getdata();

            }
        });
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances before the request is sent; showErrorInfo steps it back if the request
                // fails.
                pageIndex = pageIndex + 1;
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
                // Switching tabs restarts at page 1 so the other tab's rows are replaced rather
                // than mixed in.
                appraiseStatus = "1";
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
                appraiseStatus = "0";
                pageIndex = 1;
                getdata();
            }
        });

    }

    /**
     * Shows a progress dialog and requests page pageIndex of PAGE_SIZE rows for the current
     * appraiseStatus. Both callbacks close the dialog and end any refresh or load-more animation.
     */
    private void getdata() {
        showProgressDialog();
        qbcPinJia_presenter.getpjList(pageIndex, PAGE_SIZE, appraiseStatus, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again; for example, a failed request for page 3 leaves pageIndex at 2. Page
                // 1 is never lowered.
                if (pageIndex > 1) {
                    pageIndex = pageIndex - 1;
                }
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                final QBCGetMyPinJiaBean qbcPinJiaListBean = GsonUtils.getGson().fromJson(o.toString(), QBCGetMyPinJiaBean.class);
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                // A page-1 response, from a refresh, a tab switch or the first load, replaces the
                // rows; any later page is appended.
                if (pageIndex == 1) {
                    qbcPingJiaAdapter.setNewData(qbcPinJiaListBean.getList());
                } else {
                    qbcPingJiaAdapter.addData(qbcPinJiaListBean.getList());
                }
                // Total pages is the server count divided by the page size and rounded up. With a
                // count of 25 and a PAGE_SIZE of 10, ceil(2.5) gives 3, so load-more turns off
                // once pageIndex reaches 3. A count of 0 gives 0 pages, which also turns it off on
                // page 1.
                int page = (int) Math.ceil(qbcPinJiaListBean.getCount()
                        * 1.0 / PAGE_SIZE);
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
