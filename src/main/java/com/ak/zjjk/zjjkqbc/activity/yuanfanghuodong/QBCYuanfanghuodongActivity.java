/*
 * Shows the organisation's activities in a paged, pull-to-refresh list and acts on taps. initData
 * wires refresh and load-more to getdata. getdata fetches the page held in the inherited pageIndex
 * and either replaces or extends the adapter's rows. Pull-to-refresh and a successful application
 * both restart from page 1. A row tap fetches the full activity and hands it to the H5 article
 * page, and the row button sends an application. Every request goes through the one presenter
 * built in onCreate, and pageIndex is the only paging state, shared by refresh, load-more and the
 * error rollback.
 */
package com.ak.zjjk.zjjkqbc.activity.yuanfanghuodong;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * 机构活动: the activities of the organisation of the user. A row opens the activity page; its button applies for the activity. The title bar leads to the activities the user has applied for.
 */
public class QBCYuanfanghuodongActivity extends QBCCommonAppCompatActivity {

    QBCYuanfanghuodongPresenter mQBCYuanfanghuodongPresenter;
    QBCTitleView title_view;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    RecyclerView yfhd_RecyclerView;
    QBCYuanfanghuodongAdapter mQBCYuanfanghuodongAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbcyuanfanghuodong);
        // Set before initCreate, so the presenter exists for any setup step that sends a request.
        mQBCYuanfanghuodongPresenter = new QBCYuanfanghuodongPresenter(this);
        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        title_view = findViewById(R.id.title_view);
        title_view.getTvTitle().setText("机构活动");
        // Made visible here because this screen, unlike the history screen, links to the user's
        // own applications.
        title_view.getRightTv().setVisibility(View.VISIBLE);
        title_view.getRightTv().setText("我的活动");
        title_view.getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QBCYuanfanghuodongHistoryActivity.toActivity(QBCYuanfanghuodongActivity.this, QBCYuanfanghuodongHistoryActivity.class);
            }
        });
        qbc_SmartRefreshLayout = findViewById(R.id.qbc_SmartRefreshLayout);
        yfhd_RecyclerView = findViewById(R.id.yfhd_RecyclerView);
        yfhd_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Null data starts with an empty list, and false selects the apply wording for the row
        // button.
        mQBCYuanfanghuodongAdapter = new QBCYuanfanghuodongAdapter(null, false);
        // noDataView comes from the base activity and is shown whenever the adapter holds no rows,
        // including after a first page that comes back empty.
        mQBCYuanfanghuodongAdapter.setEmptyView(noDataView);
        yfhd_RecyclerView.setAdapter(mQBCYuanfanghuodongAdapter);
    }

    @Override
    protected void initData() {
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, so getdata replaces the list instead of
                // appending to it.
                pageIndex = 1;
                getdata();
            }
        });
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request. If the request fails, getdata's error path steps
                // it back, so the same page is asked for again next time.
                pageIndex++;
                getdata();
            }
        });
        // Loads the first page on entry without a pull gesture and without going through the
        // refresh listener.
        getdata();
    }

    @Override
    protected void initListener() {
        mQBCYuanfanghuodongAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Takes the id from the row at the tapped position in the adapter's current data.
                // showActivity then fetches the full record for that id.
                showActivity(mQBCYuanfanghuodongAdapter.getData().get(position).getId());
            }
        });
        mQBCYuanfanghuodongAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the button is registered as a clickable child in the adapter. The id check
                // still keeps any other child view from sending an application.
                if (view.getId() == R.id.yfhd_btn) {
                    apply(mQBCYuanfanghuodongAdapter.getData().get(position).getId());
                }
            }
        });
    }

    /**
     * Fetches the activity by id and opens it in the H5 article page, as the message screen does
     * for an activity reminder.
     */
    private void showActivity(String id) {
        // The dialog is dismissed on both the error path and the success path, so it cannot stay
        // open after either outcome.
        showProgressDialog();
        mQBCYuanfanghuodongPresenter.activityget(id, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(s);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                // The raw result is turned back into JSON text with toString and parsed again with
                // the shared Gson instance.
                QBCActivitylistByIdBean mQBCActivitylistByIdBean = GsonUtils.getGson().fromJson(o.toString(), QBCActivitylistByIdBean.class);
                Map<String, Object> map = new HashMap<>();
                // The H5 page receives the id taken from the fetched record, not from the row. It
                // also gets the whole record as activity_data and the fixed type hospitalactivity.
                map.put("id", mQBCActivitylistByIdBean.id);
                map.put("activity_data", mQBCActivitylistByIdBean);
                map.put("type", "hospitalactivity");
                QBCUrlH5Config.toBrowser(QBCYuanfanghuodongActivity.this, "/render-article", map);
            }
        });
    }

    /**
     * Applies for the activity; the list is reloaded afterwards.
     */
    private void apply(String id) {
        showProgressDialog();
        mQBCYuanfanghuodongPresenter.activityapplyadd(id, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(s);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow("报名成功");
                // Reloading from page 1 re-reads every row's application status, so the tapped
                // row's button turns from 报名 to 已报名.
                pageIndex = 1;
                getdata();
            }
        });
    }

    /**
     * Requests one page for the current pageIndex; page 1 replaces the list, later pages extend it.
     */
    private void getdata() {
        mQBCYuanfanghuodongPresenter.activitylist(pageIndex, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                // The request may have come from either a refresh or a load-more, so both are
                // finished.
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                // Undoes the load-more increment so the failed page is retried next time; page 1
                // is never stepped below. Unlike showActivity and apply, this path shows no toast.
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                QBCActivitylistBean mQBCActivitylistBean = GsonUtils.getGson().fromJson(o.toString(), QBCActivitylistBean.class);
                // Page 1 replaces the list, also on the reload after an application. Any later
                // page is appended.
                if (pageIndex == 1) {
                    mQBCYuanfanghuodongAdapter.setNewData(mQBCActivitylistBean.getList());
                } else {
                    mQBCYuanfanghuodongAdapter.addData(mQBCActivitylistBean.getList());
                }
                // Derives the page count from the total. A count of 25 with a page size of 10
                // gives ceil(2.5) = 3, and a count of 0 gives 0.
                int page = (int) Math.ceil(mQBCActivitylistBean.getCount() * 1.0 / PAGE_SIZE);
                // Load-more is switched off once the page just shown is the last one or beyond. In
                // the example it stays on after pages 1 and 2 and goes off after page 3. With a
                // count of 0 it goes off right after page 1.
                if (pageIndex >= page) {
                    qbc_SmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    qbc_SmartRefreshLayout.setEnableLoadMore(true);
                }
            }
        });
    }
}
