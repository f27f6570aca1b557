/*
 * Shows a paged list of records fetched through the presenter's findPage call, inside a
 * pull-to-refresh layout. The shared pageIndex drives every request: refresh and onResume reset it
 * to 1 so the list is replaced, load-more advances it so results are appended, and the success
 * callback compares it with the page count from the response to switch load-more on or off.
 * Tapping an item child opens QBCZhuanJIeActivity with that item serialized to JSON.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.QBCJiaQian_Presenter;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCZhuanJiJiLuBean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONException;

public class QBCZhuaNjieJiLuActivity extends QBCCommonAppCompatActivity {
    RecyclerView recycler_view;
    QBCZhuanJieJiLuAdapter qbcZhuanJieJiLuAdapter;
    QBCJiaQian_Presenter qbcJiaQian_presenter;
    SmartRefreshLayout qbc_smartRefreshLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbczhua_njie_ji_lu);
        initCreate();
    }

    protected void init() {
        // getData dereferences this presenter, so it has to exist before any load is started.
        qbcJiaQian_presenter=new QBCJiaQian_Presenter(this);
    }

    protected void initView() {
        recycler_view=findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the adapter shows noDataView whenever its list is empty, for
        // example when the first page returns no entries.
        qbcZhuanJieJiLuAdapter=new QBCZhuanJieJiLuAdapter(null);
        qbcZhuanJieJiLuAdapter.setEmptyView(noDataView);
        recycler_view.setAdapter(qbcZhuanJieJiLuAdapter);
        qbc_smartRefreshLayout=findViewById(R.id.qbc_SmartRefreshLayout);
    }

    protected void initData() {
        getData();
    }

    protected void initListener() {
        // Dereferences the adapter and refresh layout, so initView must have run before this.
        qbcZhuanJieJiLuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(QBCZhuaNjieJiLuActivity.this,QBCZhuanJIeActivity.class);
                // Type is passed as the string "0", and DATA carries the clicked entry as JSON,
                // looked up by position in the adapter's current list.
                intent.putExtra("Type","0");
                intent.putExtra("DATA",GsonUtils.getGson().toJson(qbcZhuanJieJiLuAdapter.getData().get(position)));
                startActivity(intent);
            }
        });
        qbc_smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the success callback replace the list instead of appending
                // to it.
                pageIndex=1;
                getData();
            }
        });
        qbc_smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request. A failed load steps the index back, so the next
                // load-more requests that page again.
                pageIndex++;
                getData();
            }
        });
    }
    private void getData(){
        qbcJiaQian_presenter.findPage(pageIndex,PAGE_SIZE,new SubscriberNetWork<Object>(){
            @Override
            public void showErrorInfo(String errorInfo) {
                qbc_smartRefreshLayout.finishRefresh();
                qbc_smartRefreshLayout.finishLoadMore();
                // Only later pages are rolled back; the first page stays at 1, so a failed refresh
                // never leaves the index at 0.
                if (pageIndex>1){
                    pageIndex--;
                }
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                qbc_smartRefreshLayout.finishRefresh();
                qbc_smartRefreshLayout.finishLoadMore();
                String json=o.toString();
                QBCZhuanJiJiLuBean qbcZhuanJiJiLuBean=GsonUtils.getGson().fromJson(json,QBCZhuanJiJiLuBean.class);
                // The first page replaces the whole list, dropping stale entries; any later page
                // is appended.
                if (pageIndex==1){
                    qbcZhuanJieJiLuAdapter.setNewData(qbcZhuanJiJiLuBean.getList());
                }else {
                    qbcZhuanJieJiLuAdapter.addData(qbcZhuanJiJiLuBean.getList());
                }

                // total number of pages, used to decide whether more can be loaded
                int page=(int) Math.ceil(qbcZhuanJiJiLuBean.getCount()*1.0/PAGE_SIZE);
                // With PAGE_SIZE 10 and a count of 25, ceil(2.5) gives 3 pages, so load-more stays
                // on at pages 1 and 2 and is turned off at page 3. The *1.0 keeps the division in
                // floating point; integer division would give 2 and hide the last page. A count of
                // 0 gives 0 pages, so load-more is off after the first load.
                if (pageIndex>=page){
                    qbc_smartRefreshLayout.setEnableLoadMore(false);
                }else {
                    qbc_smartRefreshLayout.setEnableLoadMore(true);
                }
                qbcZhuanJieJiLuAdapter.notifyDataSetChanged();

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen comes back to the foreground, the list is reloaded from page 1, so
        // it reflects data changed elsewhere.
        pageIndex=1;
        getData();
    }
}
