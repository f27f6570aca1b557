/*
 * Shows patients for one label group as a grouped list, and picks the group from the "type" extra.
 * init turns the type into labelGroupCode. getqbcdata sends that code to the presenter, parses the
 * JSON reply into groups and fills each group's nested patients from its patientList before
 * handing the groups to the adapter. The list reloads on every onResume and on pull to refresh. A
 * bottom pop-up loads plans for the same labelGroupCode, and picking one opens the plan screen.
 */
package com.ak.zjjk.zjjkqbc.activity.manbing.qbcmb;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.manbing.QBCManBing_Presenter;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCPlanusersimplelistBean;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCShezhiFuwufanganActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfoActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.QBCUserservicelistBean;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_List_Pop_Mb_yaoqinghuanzhe;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

import org.json.JSONException;

public class QBCMbPatientListActivity extends QBCCommonAppCompatActivity {
    AutoRelativeLayout rl_search;
    RecyclerView qbc_RecyclerView;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    QBCTitleView title_view;
    TextView xiayibu_tv;
    QBCMbPatientListAdapter mQBCMbPatientListAdapter;
    QBCManBing_Presenter mQBCManBing_Presenter;
    QBCBootom_List_Pop_Mb_yaoqinghuanzhe mQBCBootom_List_Pop_Mb_yaoqinghuanzhe;
    /**
     * Raw value of the "type" extra; it stays "0" when the extra is absent.
     */
    String type = "0";
    //高危人群 002
    // 慢病 003
    String labelGroupCode = "001";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_manbing_patient_list);
        initCreate();
    }

    @Override
    protected void init() {
        title_view = findViewById(R.id.title_view);
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }
        // Example: toActivitywithType(ctx, "1") sets "003" and the chronic-patient title. Other
        // type values keep whatever title the layout gives.
        if (type.equals("0")) {
            labelGroupCode = "002";
            title_view.getTvTitle().setText("高危人群");
        } else if (type.equals("1")) {
            labelGroupCode = "003";
            title_view.getTvTitle().setText("慢病患者");
        }
        mQBCManBing_Presenter = new QBCManBing_Presenter(this);
        mQBCBootom_List_Pop_Mb_yaoqinghuanzhe = new QBCBootom_List_Pop_Mb_yaoqinghuanzhe(this);
    }

    @Override
    protected void initView() {
        rl_search = findViewById(R.id.rl_search);
        xiayibu_tv = findViewById(R.id.xiayibu_tv);
        qbc_RecyclerView = findViewById(R.id.qbc_RecyclerView);
        qbc_SmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.qbc_SmartRefreshLayout);
        qbc_RecyclerView.setNestedScrollingEnabled(false);
    }


    @Override
    protected void initData() {

        // Starts with no data. Rows arrive only when getqbcdata's reply is passed to setNewData,
        // and the empty view shows until then or when the reply is an empty list.
        mQBCMbPatientListAdapter = new QBCMbPatientListAdapter(null);
        mQBCMbPatientListAdapter.setEmptyView(noDataView);
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        qbc_RecyclerView.setAdapter(mQBCMbPatientListAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, rather than once at creation, refreshes the list each time the user
        // comes back from the search, patient or plan screens started by this activity.
        getqbcdata();
    }

    @Override
    protected void initListener() {

        rl_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QBCMbPatientSearchActivity.toActivitywithType(QBCMbPatientListActivity.this, type);
            }
        });
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getqbcdata();
            }
        });
        mQBCMbPatientListAdapter.setOnTwoSelClickListener(new QBCMbPatientListAdapter.OnTwoSelClickListener() {
            @Override
            public void OnTwoSelClickListener(int postion, int partentpostion, View view) {
                // partentpostion selects the group and postion the patient inside that group's
                // mdatas, matching the nested lists built in getqbcdata.
                QBCPatientInfoActivity.toActivitywithid(QBCMbPatientListActivity.this, mQBCMbPatientListAdapter.getData().get(partentpostion).getMdatas().get(postion).getPatientArchiveId());
            }
        });
        xiayibu_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Loads the pop-up's plans for the current labelGroupCode before showing it, so
                // the choices follow the screen's type.
                mQBCBootom_List_Pop_Mb_yaoqinghuanzhe.getdata(labelGroupCode);
                mQBCBootom_List_Pop_Mb_yaoqinghuanzhe.showPopupWindow();
            }
        });
        mQBCBootom_List_Pop_Mb_yaoqinghuanzhe.mQBCYaoqingfangan_Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                QBCPlanusersimplelistBean.ListBean mListBean = mQBCBootom_List_Pop_Mb_yaoqinghuanzhe.mQBCYaoqingfangan_Adapter.getData().get(position);
                // Only the chosen plan is passed on; the two other arguments are null.
                QBCShezhiFuwufanganActivity.toActivitywithinfo_yaoqing(QBCMbPatientListActivity.this, null, null, mListBean);
            }
        });
    }


    public void getqbcdata() {
        mQBCManBing_Presenter.chronicpatientapplist(labelGroupCode, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
                // The error path still ends the pull-to-refresh animation; the list keeps its
                // previous data.
                qbc_SmartRefreshLayout.finishRefresh();
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                qbc_SmartRefreshLayout.finishRefresh();
                String datajson = result.toString();
                // The reply's toString is parsed as a JSON array of groups. Each group's
                // patientList is then converted into mdatas, which the nested rows and the click
                // handler above read.
                List<QBCUserservicelistBean> list = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCUserservicelistBean>>() {
                }.getType());


                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setMdatas(QBCUserUtil.getQBCPatientInfoqbcs(list.get(i).patientList));
                }
                mQBCMbPatientListAdapter.setNewData(list);
            }
        });
    }


    /**
     * Starts this screen with the given type, which init reads back from the "type" extra.
     */
    public static void toActivitywithType(@NonNull Context context, String type) {
        Intent intent = new Intent(context, QBCMbPatientListActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
