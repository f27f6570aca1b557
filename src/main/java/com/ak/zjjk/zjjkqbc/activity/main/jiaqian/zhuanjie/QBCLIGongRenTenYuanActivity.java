/*
 * Screen that lists the members of one team and hands the tapped member back to the screen that
 * started it. The team comes from the "teamId" extra. getdata asks
 * QBCJiaQian_Presenter.getMemberList for that team, parses the response into
 * QBCDoctorTeamItemBean.ListBean items and replaces the adapter's list; it runs on first load and
 * on every pull-to-refresh. A tap on a row's clickable child returns that row as JSON under
 * "data", with a result code chosen by the "TYPE" extra. The response callbacks use
 * qbc_SmartRefreshLayout, which is only assigned in initListener, so initListener must have run
 * before a response arrives.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.QBCJiaQian_Presenter;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCDoctorTeamItemBean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.json.JSONException;

public class QBCLIGongRenTenYuanActivity extends QBCCommonAppCompatActivity {
    RecyclerView rv_content;
    QBCJiaQian_Presenter qbcJiaQian_presenter;
    QBCLIGongRenYuanAdapter qbcliGongRenYuanAdapter;
    /**
     * Looked up in initListener rather than initView; both getdata callbacks dereference it to
     * stop the refresh indicator.
     */
    SmartRefreshLayout qbc_SmartRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbcligong_ren_ten_yuan);
        initCreate();
    }

    @Override
    protected void init() {
        qbcJiaQian_presenter = new QBCJiaQian_Presenter(this);
    }

    @Override
    protected void initView() {
        rv_content = findViewById(R.id.rv_content);
        rv_content.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data, so the empty view shows until the first response replaces the list.
        qbcliGongRenYuanAdapter = new QBCLIGongRenYuanAdapter(null);
        qbcliGongRenYuanAdapter.setEmptyView(noDataView);
        qbcliGongRenYuanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // TYPE is read from the launching intent at click time: "1" returns code 10132,
                // "2" returns 10243, and any other value or a missing extra ignores the tap and
                // keeps the screen open.
                if ("1".equals(getIntent().getStringExtra("TYPE"))) {
                    Intent mIntent = new Intent();
                    // Serialises the tapped ListBean with the shared Gson instance, so the caller
                    // can rebuild the same bean from the "data" string.
                    String Data = GsonUtils.getGson().toJson(qbcliGongRenYuanAdapter.getData().get(position));
                    mIntent.putExtra("data", Data);
                    setResult(10132, mIntent);
                    finish();
                } else if ("2".equals(getIntent().getStringExtra("TYPE"))) {
                    Intent mIntent = new Intent();
                    String Data = GsonUtils.getGson().toJson(qbcliGongRenYuanAdapter.getData().get(position));
                    mIntent.putExtra("data", Data);
                    setResult(10243, mIntent);
                    finish();
                }
            }
        });
        rv_content.setAdapter(qbcliGongRenYuanAdapter);
    }

    @Override
    protected void initData() {
        getdata();
    }

    @Override
    protected void initListener() {
        qbc_SmartRefreshLayout = findViewById(R.id.qbc_SmartRefreshLayout);
        // The whole member list arrives in one call, so only pull-to-refresh is enabled; load-more
        // is never triggered.
        qbc_SmartRefreshLayout.setEnableLoadMore(false);
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getdata();
            }
        });
    }


    private void getdata() {
        String teamId = getIntent().getStringExtra("teamId");
        // A missing or empty teamId sends no request and shows no progress dialog; only a centred
        // toast asks the user to pick a team first.
        if (!TextUtils.isEmpty(teamId)) {
            showProgressDialog();
            qbcJiaQian_presenter.getMemberList(teamId, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String errorInfo) {
                    // On failure the dialog and refresh indicator are closed but the adapter is
                    // not touched, so the previously shown members stay on screen.
                    dismissProgressDialog();
                    qbc_SmartRefreshLayout.finishRefresh();
                    qbc_SmartRefreshLayout.finishLoadMore();
                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    dismissProgressDialog();
                    qbc_SmartRefreshLayout.finishRefresh();
                    qbc_SmartRefreshLayout.finishLoadMore();
                    // The response is turned back into a string and parsed as a JSON array of
                    // ListBean through a TypeToken, because the subscriber only delivers a plain
                    // Object.
                    List<QBCDoctorTeamItemBean.ListBean> list = GsonUtils.getGson().fromJson(o.toString(), new TypeToken<List<QBCDoctorTeamItemBean.ListBean>>() {
                    }.getType());
                    // setNewData replaces the whole list instead of appending, so a refresh never
                    // duplicates members.
                    qbcliGongRenYuanAdapter.setNewData(list);
                    qbcliGongRenYuanAdapter.notifyDataSetChanged();
                }
            });
        } else {
            ToastCenterUtils.toastCentershow("请先选择团队");
        }
    }
}
