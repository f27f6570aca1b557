/*
 * Paged list of one patient's past records for the current doctor, loaded through
 * QBCLiShi_Presenter with the id card number from the "sfzh" extra. Pull-to-refresh goes back to
 * page 1 and replaces the list; load-more asks for the next page and appends it. getlist uses the
 * response count to switch load-more on or off. Tapping an item child opens QBCLsBlDataActivity
 * with that record's id, and a QBCEvent.FuyongBL event closes the screen.
 */
package com.ak.zjjk.zjjkqbc.activity.main.lieshibingli;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class QBCLsBlActivity extends QBCCommonAppCompatActivity {

    SmartRefreshLayout qbc_SmartRefreshLayout;
    RecyclerView recyclerView;
    QBCLsBlAdapter qbcLsBlAdapter;
    QBCLiShi_Presenter qbcLiShi_presenter;
    /**
     * Sent unchanged as patientIdCardNo on every page request.
     */
    String patientIdCardNo;
    /**
     * Passed to the adapter when it is created, so it must be read from the intent before
     * initCreate runs.
     */
    String Name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbcls_bl);
        qbcLiShi_presenter = new QBCLiShi_Presenter(this);

        patientIdCardNo = getIntent().getStringExtra("sfzh");
        Name = getIntent().getStringExtra("Name");
        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        qbc_SmartRefreshLayout = findViewById(R.id.qbc_SmartRefreshLayout);
        recyclerView = findViewById(R.id.lsbl_RecyclerView);
        // Starts with no data, so the empty view shows until the first page arrives.
        qbcLsBlAdapter = new QBCLsBlAdapter(null, Name);
        qbcLsBlAdapter.setEmptyView(noDataView);
        // position indexes the adapter's current data, which holds every page loaded so far.
        qbcLsBlAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                QBCLsBlDataActivity.toActivityQBCLsBlDataActivity(QBCLsBlActivity.this, QBCLsBlDataActivity.class, qbcLsBlAdapter.getData().get(position).getId());
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(qbcLsBlAdapter);
    }

    @Override
    protected void initData() {
        getlist();
    }

    @Override
    protected void initListener() {
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes showNetResult replace the list instead of appending to it.
                pageIndex = 1;
                getlist();
            }
        });
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageIndex is raised before the request and lowered again on error, so a failed
                // load-more asks for that page again on the next try.
                pageIndex++;
                getlist();
            }
        });
    }

    private void getlist() {
        showProgressDialog();
        qbcLiShi_presenter.getListLisShi(patientIdCardNo, pageIndex, PAGE_SIZE, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String pMsg) {
                dismissProgressDialog();
                // Page 1 is never lowered, so a failed refresh retries page 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                ToastCenterUtils.toastCentershow(pMsg);
                // Either gesture may have started this request, so both indicators are stopped.
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
            }

            @Override
            public void showNetResult(Object pModule) throws JSONException {
                dismissProgressDialog();
                QBCLsblBean qbcLsblBean = GsonUtils.getGson().fromJson(pModule.toString(), QBCLsblBean.class);
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                // Page 1 replaces the adapter data; later pages append to it.
                if (pageIndex == 1) {
                    qbcLsBlAdapter.setNewData(qbcLsblBean.getList());
                } else {
                    qbcLsBlAdapter.addData(qbcLsblBean.getList());
                }
                // Total pages come from rounding up the count; with 25 records and a PAGE_SIZE of
                // 10 this gives 3, so load-more turns off once page 3 is shown. A count of 0 gives
                // 0 pages, which also turns it off.
                int page = (int) Math.ceil(qbcLsblBean.getCount() * 1.0 / PAGE_SIZE);
                if (pageIndex >= page) {
                    qbc_SmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    qbc_SmartRefreshLayout.setEnableLoadMore(true);
                }
                qbcLsBlAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The card number goes in "sfzh" and the display name in "Name", the keys onCreate reads.
     */
    public static void toActivityQBCLsBlActivity(@NonNull Context context, @NonNull Class<?> cls, String sfzh, String name) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("sfzh", sfzh);
        intent.putExtra("Name", name);
        context.startActivity(intent);
    }

    /**
     * Called on the main thread when a FuyongBL event is posted, and only while this activity is
     * registered with EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SendIMMSG(QBCEvent.FuyongBL event) {
        finish();
    }
}
