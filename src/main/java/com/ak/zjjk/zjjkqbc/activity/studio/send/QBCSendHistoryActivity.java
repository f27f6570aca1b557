/*
 * Shows a paged history of sent group messages and lets the user reopen each one or start a new
 * send. getData() asks the presenter for page pageIndex of PAGE_SIZE entries; the result is parsed
 * into QBCqfLslistBean and either replaces the adapter's data (page 1) or is appended to it.
 * Pull-to-refresh resets pageIndex to 1, and load-more advances it. Load-more is switched off once
 * the total count says the last page is loaded. An UpdateOff event either closes the screen or
 * reloads from page 1.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.send;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.QBCfuwuzhongxin_Presenter;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * 群发历史
 */
public class QBCSendHistoryActivity extends QBCCommonAppCompatActivity {
    RecyclerView recyclerView;
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Every page request goes through this presenter, so it is created in onCreate before any load
     * can run.
     */
    QBCfuwuzhongxin_Presenter qbCfuwuzhongxin_presenter;

    TextView qf_fs;
    QBCSendHistoryAdapter qbcSendHistoryAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_send_history);
        qbCfuwuzhongxin_presenter = new QBCfuwuzhongxin_Presenter(this);
        eventBusRegister();
        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {

        qf_fs     = findViewById(R.id.qf_fs);
        smartRefreshLayout = findViewById(R.id.easy_refresh_layout);
        recyclerView = findViewById(R.id.qfls_RecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        qbcSendHistoryAdapter = new QBCSendHistoryAdapter(this,null);
        // noDataView comes from the base class and is shown while the list is empty.
        qbcSendHistoryAdapter.setEmptyView(noDataView);
        qbcSendHistoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data. Type "1" opens the article
                // renderer with editType 0 and pageType 2, type "2" opens the form renderer with
                // editType 2 and pageType 4, and any other type does nothing on click.
                QBCqfLslistBean.ListBean listBean = qbcSendHistoryAdapter.getData().get(position);
                if (listBean.getMessageType().equals("1")) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", listBean.getEduId());
                    map.put("editType", "0");
                    map.put("pageType", "2");
                    map.put("Data", "");
                    map.put("qbcGetdialogueBean", "");
                    QBCUrlH5Config.toBrowser(QBCSendHistoryActivity.this, "/render-article", map);
                } else if (listBean.getMessageType().equals("2")) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", listBean.getEduId());
                    map.put("editType", "2");
                    map.put("pageType", "4");
                    map.put("Data", "");
                    map.put("QBCJKWJBean", "");
                    QBCUrlH5Config.toBrowser(QBCSendHistoryActivity.this, "/render-form", map);
                }
            }
        });
        recyclerView.setAdapter(qbcSendHistoryAdapter);

    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void initListener() {
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageIndex is advanced before the request. A failed load-more rolls it back in
                // getData(), so the next load-more asks for the same page again.
                pageIndex++;
                initData();
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes showNetResult replace the list instead of appending
                // to it.
                pageIndex = 1;
                initData();
            }
        });

        qf_fs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the compose screen for a new group send.
                QBCQungSendActivity.toActivityQBCQungSendActivity(QBCSendHistoryActivity.this, QBCQungSendActivity.class);
            }
        });
    }


    /**
     * Used for both refresh and load-more, so it reads the shared pageIndex at the moment of the
     * call.
     */
    private void getData(){
        qbCfuwuzhongxin_presenter.qfLslist(pageIndex, PAGE_SIZE, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                // Only pages beyond the first are rolled back; page 1 never drops to 0.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                // Both finish calls are made because the callback cannot tell whether a refresh or
                // a load-more started the request.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                String datajson = result.toString();
                QBCqfLslistBean qBCqfLslistBean = GsonUtils.getGson().fromJson(datajson, QBCqfLslistBean.class);
                // Page 1 replaces the data and later pages append, so the list stays in server
                // order across pages.
                if(pageIndex==1){
                    qbcSendHistoryAdapter.setNewData(qBCqfLslistBean.getList());
                }else{
                    qbcSendHistoryAdapter.addData(qBCqfLslistBean.getList());
                }

                // Example: count 25 and PAGE_SIZE 10 give ceil(2.5) = 3 pages, so load-more is
                // disabled once pageIndex reaches 3. A count of 0 gives 0 pages, so load-more is
                // disabled on page 1.
                int page = (int) Math.ceil(qBCqfLslistBean.getCount() * 1.0 / PAGE_SIZE);
                if (pageIndex >= page) {
                    smartRefreshLayout.setEnableLoadMore(false);
                } else {
                    smartRefreshLayout.setEnableLoadMore(true);
                }
                qbcSendHistoryAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * 启动本Activity
     *
     * @param context 上下文
     * @param clazz   本Activity.class
     */
    public static void toActivityQBCSendHistoryActivity(@NonNull Context context, @NonNull Class<?> clazz) {
        // Starts whatever class is passed in, not necessarily this activity.
        Intent intent = new Intent(context, clazz);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateOff(QBCEvent.UpdateOff event){
        // A non-empty message closes this screen; an empty one reloads the list from page 1.
        if(!TextUtils.isEmpty(event.msg)){
            finish();
        }else{
            pageIndex=1;
            initData();
        }
    }

}
