/*
 * Shows a paged list of reports in a SmartRefreshLayout, using pageIndex, PAGE_SIZE and noDataView
 * from QBCCommonAppCompatActivity. Pull-to-refresh and onResume reset to page one, and load-more
 * advances the page. All three go through getList, whose callback either replaces or appends rows
 * and then turns load-more on or off from the server's total count. Tapping a row opens
 * QBCYaoPingNODataActivity with that row's id, and the add button opens it without one.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.yongyaobuliang;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.json.JSONException;

public class QBCYongYaoNoActivity extends QBCCommonAppCompatActivity {
    TextView textViewAdd;
    RecyclerView recycleview_YYNo;
    QBCYongYaoNoAdapter qbcYongYaoNoAdapter;
    QBCYaoPinNo_Presenter qbcYaoPinNo_presenter;
    SmartRefreshLayout smartRefreshLayout;

    @Override
    protected void init() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbcyong_yao_no);
        // getList calls the presenter, so the presenter must exist before initCreate runs.
        qbcYaoPinNo_presenter = new QBCYaoPinNo_Presenter(this);
        initCreate();
    }

    @Override
    protected void initView() {
        textViewAdd = findViewById(R.id.yyno_add);
        recycleview_YYNo = (RecyclerView) findViewById(R.id.recycleview_YYNo);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.SmartRefreshLayout_yybl);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                getList();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, and it is rolled back when the
                // request fails.
                pageIndex++;
                getList();
            }
        });
    }

    @Override
    protected void initData() {
        // The adapter starts with no rows, and the first successful response fills it. noDataView
        // is shown while the list is empty.
        qbcYongYaoNoAdapter = new QBCYongYaoNoAdapter(null);
        qbcYongYaoNoAdapter.setEmptyView(noDataView);
        qbcYongYaoNoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(QBCYongYaoNoActivity.this, QBCYaoPingNODataActivity.class);
                // The detail screen receives the tapped row's id under the "ID" extra.
                intent.putExtra("ID", qbcYongYaoNoAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
        recycleview_YYNo.setLayoutManager(new LinearLayoutManager(this));
        recycleview_YYNo.setAdapter(qbcYongYaoNoAdapter);
        getList();
    }

    @Override
    protected void initListener() {
        textViewAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QBCYaoPingNODataActivity.toActivity(QBCYongYaoNoActivity.this, QBCYaoPingNODataActivity.class);
            }
        });
    }

    private void getList() {

        // Each call asks for the single page pageIndex with PAGE_SIZE rows. Both refresh
        // indicators are stopped whichever way the request ends.
        qbcYaoPinNo_presenter.get_YaoPinNOList(pageIndex, PAGE_SIZE, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String message) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                // A failed load-more gives back the page it had claimed, so the next attempt asks
                // for the same page again. The page never drops below one.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                ToastCenterUtils.toastCentershow(message);
            }

            @Override
            public void showNetResult(Object data) throws JSONException {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                String datajson = data.toString();
                QBCYYBLListBean qbcyyblListBean = GsonUtils.getGson().fromJson(datajson, QBCYYBLListBean.class);
                List<QBCYYBLListBean.ListBean> list = qbcyyblListBean.getList();
                // Page one replaces all rows, and later pages are appended.
                if (pageIndex == 1) {
                    qbcYongYaoNoAdapter.setNewData(list);
                } else
                    qbcYongYaoNoAdapter.addData(list);

                // The page count is rounded up. For example, a count of 25 with a page size of 10
                // gives 3 pages, so load-more is turned off once page 3 has loaded. A count of 0
                // gives 0 pages, which turns it off on page one.
                int page = (int) Math.ceil(qbcyyblListBean.getCount() * 1.0 / PAGE_SIZE);
                if (pageIndex >= page) {
                    smartRefreshLayout.setEnableLoadMore(false);
                } else
                    smartRefreshLayout.setEnableLoadMore(true);
                qbcYongYaoNoAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading page one here replaces the list, so changes made on the detail screen show up
        // on return.
        pageIndex = 1;
        getList();
    }
}
