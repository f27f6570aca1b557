/*
 * Screen that lists the teams returned by QBCJiaQian_Presenter.gettuandui and hands the tapped
 * team back to the screen that started it. getData runs on first load and on every
 * pull-to-refresh; each run parses the response into QBCQueryTeamInfoByDoctorIdBean.ListBean items
 * and replaces the adapter's list. A tap on a row's clickable child returns that team as JSON
 * under "data" with result code 10131 and closes the screen. The refresh layout is assigned in
 * initView, before initListener attaches the refresh callback to it.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.QBCJiaQian_Presenter;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCQueryTeamInfoByDoctorIdBean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.json.JSONException;

public class QBCLiGangTuanDuiActivity extends QBCCommonAppCompatActivity {
    QBCTuanDuiAdapter qbcTuanDuiAdapter;
    RecyclerView recycler_view;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    QBCJiaQian_Presenter qbcJiaQian_presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbcli_gang_tuan_dui);
        initCreate();
    }

    @Override
    protected void init() {
        qbcJiaQian_presenter = new QBCJiaQian_Presenter(this);
    }

    @Override
    protected void initView() {
        recycler_view = findViewById(R.id.recycler_view);
        // Starts with no data, so the empty view shows until the first response arrives.
        qbcTuanDuiAdapter = new QBCTuanDuiAdapter(null);
        qbcTuanDuiAdapter.setEmptyView(noDataView);
        qbcTuanDuiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent mIntent = new Intent();
                // The tapped team bean is serialised with the shared Gson instance, so the caller
                // can rebuild it from the "data" extra.
                String Data = GsonUtils.getGson().toJson(qbcTuanDuiAdapter.getData().get(position));
                mIntent.putExtra("data", Data);
                // Every tap returns the same code, 10131, whichever row was chosen.
                setResult(10131, mIntent);
                finish();
            }
        });
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(qbcTuanDuiAdapter);
        qbc_SmartRefreshLayout = findViewById(R.id.qbc_SmartRefreshLayout);
        // The team list comes back in a single response, so load-more is disabled and only
        // pull-to-refresh reloads.
        qbc_SmartRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void initListener() {
        // A pull-to-refresh repeats the same request as the first load.
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
    }


    private void getData() {
        showProgressDialog();
        // Unlike the member screen, this request takes no intent extra, so it is always sent.
        qbcJiaQian_presenter.gettuandui(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                // On failure the dialog and refresh indicator are closed but the list is left as
                // it was.
                dismissProgressDialog();
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                // The Object result is stringified and parsed as a JSON array of ListBean through
                // a TypeToken.
                List<QBCQueryTeamInfoByDoctorIdBean.ListBean> list = GsonUtils.getGson().fromJson(o.toString(), new TypeToken<List<QBCQueryTeamInfoByDoctorIdBean.ListBean>>() {
                }.getType());
                // Replaces rather than appends, so repeated refreshes do not duplicate teams.
                qbcTuanDuiAdapter.setNewData(list);
                qbcTuanDuiAdapter.notifyDataSetChanged();
            }
        });
    }
}
