/*
 * Screen listing service groups with their patients, with pull-to-refresh and a search entry. The
 * caller passes a type extra, which init copies into the field and initData hands to
 * QBCFuwuzhongxinAdapter to control checkbox visibility. initData ends with autoRefresh, and each
 * refresh calls getqbcdata, which asks QBCfuwuzhongxin_Presenter for the group list, parses it
 * with Gson, fills each group's mdatas from its patientList and replaces the adapter's data.
 * Tapping a nested patient opens QBCPatientInfoActivity for that patient's archive id.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientlist.qbcfwzx;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfoActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.QBCPatientQBC_SearchActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.QBCUserservicelistBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.QBCfuwuzhongxin_Presenter;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

import org.json.JSONException;

public class QBCFuwuzhongxinListActivity extends QBCCommonAppCompatActivity {

    /**
     * Stays "0" when the starting intent carries no type extra.
     */
    String type = "0";

    /**
     * Starts this screen; the type given here reaches both the group adapter and its nested
     * adapters and sets checkbox visibility there.
     */
    public static void toActivitywithType(@NonNull Context mContext, String type) {
        Intent mIntent = new Intent(mContext, QBCFuwuzhongxinListActivity.class);
        mIntent.putExtra("type", type);
        mContext.startActivity(mIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_fuwuzhongxin_list);
        initCreate();
    }

    @Override
    protected void init() {
        // An extra stored as null still passes hasExtra and sets type to null.
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }
        mQBCfuwuzhongxin_Presenter = new QBCfuwuzhongxin_Presenter(this);
    }

    AutoRelativeLayout rl_search;
    RecyclerView qbc_RecyclerView;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    @Override
    protected void initView() {
        rl_search = findViewById(R.id.rl_search);
        qbc_RecyclerView = findViewById(R.id.qbc_RecyclerView);
        qbc_SmartRefreshLayout = findViewById(R.id.qbc_SmartRefreshLayout);
        // Turns off nested scrolling for the outer list, so it does not pass its scroll events to
        // a nested-scrolling parent.
        qbc_RecyclerView.setNestedScrollingEnabled(false);
    }

    QBCfuwuzhongxin_Presenter mQBCfuwuzhongxin_Presenter;
    QBCFuwuzhongxinAdapter mQBCFuwuzhongxinAdapter;
    @Override
    protected void initData() {
        // Created with null data, which BaseQuickAdapter treats as an empty list, so the empty
        // view shows until the first refresh fills it.
        mQBCFuwuzhongxinAdapter = new QBCFuwuzhongxinAdapter(null);
        mQBCFuwuzhongxinAdapter.setEmptyView(noDataView);
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        qbc_RecyclerView.setAdapter(mQBCFuwuzhongxinAdapter);
        // Runs only after the adapter exists; setType also rebinds the rows.
        mQBCFuwuzhongxinAdapter.setType(type);
        // Starts the refresh, whose listener set in initListener calls getqbcdata for the first
        // load.
        qbc_SmartRefreshLayout.autoRefresh();
    }

    /**
     * Uses rl_search and mQBCFuwuzhongxinAdapter, so it depends on initView and initData having
     * run first.
     */
    @Override
    protected void initListener() {
        rl_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Search always opens with type "0", whatever this screen's own type is.
                QBCPatientQBC_SearchActivity.toActivitywithType(QBCFuwuzhongxinListActivity.this, "0");
            }
        });
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getqbcdata();
            }
        });
        mQBCFuwuzhongxinAdapter.setOnTwoSelClickListener(new QBCFuwuzhongxinAdapter.OnTwoSelClickListener() {
            @Override
            public void OnTwoSelClickListener(int postion, int partentpostion,View view) {
                // partentpostion picks the group from getData() and postion picks the patient in
                // that group's mdatas; e.g. postion 1 with partentpostion 0 opens the second
                // patient of the first group.
                QBCPatientInfoActivity.toActivitywithid(QBCFuwuzhongxinListActivity.this,mQBCFuwuzhongxinAdapter.getData().get(partentpostion).getMdatas().get(postion).getPatientArchiveId());
            }
        });
    }

    
    /**
     * Both callbacks stop the refresh indicator; on error the previous list stays on screen
     * unchanged.
     */
    public void getqbcdata() {
        mQBCfuwuzhongxin_Presenter.userservicelist(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                qbc_SmartRefreshLayout.finishRefresh();
            }
            @Override
            public void showNetResult(Object o) throws JSONException {
                qbc_SmartRefreshLayout.finishRefresh();
                // The result is turned back into a string and parsed as a JSON array of groups.
                String datajson = o.toString();
                List<QBCUserservicelistBean> list = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCUserservicelistBean>>() {
                }.getType());
                // Each group's raw patientList is converted here into the mdatas the nested
                // adapter binds, before the list reaches the adapter.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setMdatas(QBCUserUtil.getQBCPatientInfoqbcs(list.get(i).patientList));
                }
                // setNewData replaces the whole list and rebinds, so expanded and checked flags on
                // the old group objects are not carried over.
                mQBCFuwuzhongxinAdapter.setNewData(list);
            }
        });
    }
}
