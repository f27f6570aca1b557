/*
 * Shows the current doctor's teams in a pull-to-refresh list. The list comes from
 * QBCJiaQian_Presenter.gettuandui and is parsed into QBCMyTeamBean rows. The TYPE extra set by
 * toActivity decides the title and what a row tap does. With TYPE "1" a tap opens the sign-data
 * statistics H5 page with the team id and leadFlag; otherwise it opens QBCMyTeamDataActivity with
 * the bean serialized as JSON. The list reloads on each onResume and on each pull-down.
 */
package com.ak.zjjk.zjjkqbc.activity.main.myteam;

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
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.QBCJiaQian_Presenter;
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 我的团队
 */
public class QBCMyTeamActivity extends QBCCommonAppCompatActivity {

    QBCJiaQian_Presenter qbcJiaQian_presenter;
    RecyclerView recyclerView;
    SmartRefreshLayout smartRefreshLayout;
    QBCMyTeamAdapter qbcMyTeamAdapter;
    QBCTitleView title_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbcmy_team);
        title_view = findViewById(R.id.title_view);
        // Only the exact string "1" selects the alternate title; a missing extra (null) or any
        // other value gets the default. The click handler below repeats the same test, so both
        // places must change together.
        if ("1".equals(getIntent().getStringExtra("TYPE"))) {
            title_view.getTvTitle().setText("选择团队");
        } else {
            title_view.getTvTitle().setText("我的团队");
        }
        qbcJiaQian_presenter = new QBCJiaQian_Presenter(this);
        // The adapter starts with no data, and rows arrive only after getData runs in onResume.
        // Until then, or when the server returns an empty list, the base activity's noDataView is
        // shown.
        qbcMyTeamAdapter = new QBCMyTeamAdapter(null);
        qbcMyTeamAdapter.setEmptyView(noDataView);
        // This is a child-click listener, so only views registered with addOnClickListener in
        // QBCMyTeamAdapter.convert (onv) fire it; taps elsewhere on a row do nothing.
        qbcMyTeamAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if ("1".equals(getIntent().getStringExtra("TYPE"))) {
                    Map<String, Object> urlMap = new HashMap<>();
                    urlMap.put("teamId", qbcMyTeamAdapter.getData().get(position).getId());
                    urlMap.put("leadFlag", qbcMyTeamAdapter.getData().get(position).getLeadFlag());
                    QBCUrlH5Config.toBrowser(QBCMyTeamActivity.this, "/doctor/sign-data-statistics", urlMap);
                } else {
                    // The detail screen re-parses this JSON with the same Gson instance, so every
                    // field it needs must survive a Gson round trip.
                    QBCMyTeamDataActivity.toActivity(QBCMyTeamActivity.this, QBCMyTeamDataActivity.class, GsonUtils.getGson().toJson(qbcMyTeamAdapter.getData().get(position)));
                }
            }
        });
        recyclerView = findViewById(R.id.recycleview);
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(qbcMyTeamAdapter);
        // Load-more is off because one response carries the whole list, and only pull-down refresh
        // requests it again.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        initCreate();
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

    }

    /**
     * Both callbacks dismiss the progress dialog and stop the refresh header, so a pull-down ends
     * whether the request succeeds or fails.
     */
    private void getData() {
        showProgressDialog();
        qbcJiaQian_presenter.gettuandui(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                // The result arrives as an untyped Object, and its toString is parsed as a JSON
                // array. The TypeToken supplies the List element type that erasure would otherwise
                // lose.
                String json = o.toString();
                Type type = new TypeToken<List<QBCMyTeamBean>>() {
                }.getType();
                List<QBCMyTeamBean> beanList = GsonUtils.getGson().fromJson(json, type);
                // setNewData replaces the whole list rather than appending, so repeated refreshes
                // never duplicate rows.
                qbcMyTeamAdapter.setNewData(beanList);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here covers the first display and each return to the foreground, such as coming
        // back from the team detail screen.
        getData();
    }

    /**
     * Pass "1" for the selection mode; any other value, including null, gives the normal team
     * view.
     */
    public static void toActivity(@NonNull Context context, @NonNull Class<?> cls, String Type) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("TYPE", Type);
        context.startActivity(intent);
    }
}
