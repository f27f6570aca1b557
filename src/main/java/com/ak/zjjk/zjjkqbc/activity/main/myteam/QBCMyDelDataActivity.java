/*
 * Shows the members of the team named by the teamId extra and lets the user check or uncheck any
 * of them. Members whose uid appears in the IS_data extra start checked. Both the off_tuandui
 * button and back split the rows into checked and unchecked lists. These go back as JSON in the
 * "data" and "data_" extras under result code 24123, and the screen then closes. A pull-to-refresh
 * reloads the members and re-reads IS_data, so checks return to their initial state.
 */
package com.ak.zjjk.zjjkqbc.activity.main.myteam;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.QBCJiaQian_Presenter;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class QBCMyDelDataActivity extends QBCCommonAppCompatActivity {
    SmartRefreshLayout qbc_SmartRefreshLayout;
    RecyclerView rv_content;
    QBCMydeldataAdapter qbcliGongRenYuanAdapter;
    QBCJiaQian_Presenter qbcJiaQian_presenter;
    ImageView common_back;

    /**
     * Preselected members, replaced from the IS_data extra on every getdata call.
     */
    List<QBCMyyishengBean> IS_list=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_dael);
        initCreate();
    }

    @Override
    protected void init() {
        // getdata needs the presenter created here.
        qbcJiaQian_presenter = new QBCJiaQian_Presenter(this);
    }

    @Override
    protected void initView() {
        common_back = findViewById(R.id.common_back);
        rv_content = findViewById(R.id.rv_content);
        rv_content.setLayoutManager(new LinearLayoutManager(this));
        qbcliGongRenYuanAdapter = new QBCMydeldataAdapter(null);
        qbcliGongRenYuanAdapter.setEmptyView(noDataView);
        qbcliGongRenYuanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every row can be toggled; the flag is only read when the result is built.
                qbcliGongRenYuanAdapter.getData().get(position).setaBoolean(!qbcliGongRenYuanAdapter.getData().get(position).isaBoolean());
                qbcliGongRenYuanAdapter.notifyDataSetChanged();
            }
        });
        rv_content.setAdapter(qbcliGongRenYuanAdapter);
        // Confirm button: returns the split lists exactly as onBackPressed does.
        findViewById(R.id.off_tuandui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                  List<QBCMyyishengBean> list=new ArrayList<>();
                  List<QBCMyyishengBean> list_=new ArrayList<>();
                if (qbcliGongRenYuanAdapter!=null){
                    for (int i=0;i<qbcliGongRenYuanAdapter.getData().size();i++){
                        if(qbcliGongRenYuanAdapter.getData().get(i).isaBoolean()){
                            list.add(qbcliGongRenYuanAdapter.getData().get(i));
                        }else {
                            list_.add(qbcliGongRenYuanAdapter.getData().get(i));
                        }
                    }
                }
                Intent mIntent = new Intent();
                String  Data=GsonUtils.getGson().toJson(list);
                String  Data_=GsonUtils.getGson().toJson(list_);
                mIntent.putExtra("data",Data);
                mIntent.putExtra("data_",Data_);
                // The same code and extras are used on back, so the caller gets the same result
                // shape either way.
                setResult(24123, mIntent);
                finish();
            }
        });

    }

    @Override
    protected void initData() {
        getdata();
    }

    @Override
    protected void initListener() {


        common_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow goes through onBackPressed and so also returns the current
                // selection.
                onBackPressed();
            }
        });

        qbc_SmartRefreshLayout = findViewById(R.id.qbc_SmartRefreshLayout);
        // Members come in one request, so only pull-down refresh is enabled.
        qbc_SmartRefreshLayout.setEnableLoadMore(false);
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getdata();
            }
        });
    }

    private void getdata() {
        // Re-read each time, so a refresh discards the user's toggles and restores the initial
        // checks.
        IS_list = GsonUtils.getGson().fromJson(getIntent().getStringExtra("IS_data"),new TypeToken<List<QBCMyyishengBean>>(){}.getType());
        String teamId = getIntent().getStringExtra("teamId");
        // Without a teamId nothing is requested and the list keeps its current rows.
        if (!TextUtils.isEmpty(teamId)) {
            showProgressDialog();
            qbcJiaQian_presenter.getMemberList(teamId, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String errorInfo) {
                    // On error only the dialog and refresh spinners are closed; the rows stay as
                    // they were and no message is shown.
                    dismissProgressDialog();
                    qbc_SmartRefreshLayout.finishRefresh();
                    qbc_SmartRefreshLayout.finishLoadMore();
                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    dismissProgressDialog();
                    qbc_SmartRefreshLayout.finishRefresh();
                    qbc_SmartRefreshLayout.finishLoadMore();
                    List<QBCMyyishengBean> list = GsonUtils.getGson().fromJson(o.toString(), new TypeToken<List<QBCMyyishengBean>>() {
                    }.getType());
                    // Example: IS_data holds uid X and the members are X and Y, so X is checked
                    // and Y unchecked.
                    if (IS_list != null && IS_list.size() > 0) {
                        for (int i = 0; i < IS_list.size(); i++) {
                            for (int j = 0; j < list.size(); j++) {
                                if (IS_list.get(i).getDoctorUid().equals(list.get(j).getDoctorUid())) {
                                    list.get(j).setaBoolean(true);
                                }
                            }
                        }
                    }
                    qbcliGongRenYuanAdapter.setNewData(list);
                    qbcliGongRenYuanAdapter.notifyDataSetChanged();
                }
            });
        } else {
            ToastCenterUtils.toastCentershow("请先选择团队");
        }
    }

    /**
     * Back is overridden so it always returns the selection. Example: rows A (checked) and B
     * (unchecked) put [A] in "data" and [B] in "data_". With no rows, both are empty JSON arrays.
     */
    @Override
    public void onBackPressed() {
        List<QBCMyyishengBean> list=new ArrayList<>();
        List<QBCMyyishengBean> list_=new ArrayList<>();
        if (qbcliGongRenYuanAdapter!=null){
            for (int i=0;i<qbcliGongRenYuanAdapter.getData().size();i++){
                if(qbcliGongRenYuanAdapter.getData().get(i).isaBoolean()){
                    list.add(qbcliGongRenYuanAdapter.getData().get(i));
                }else {
                    list_.add(qbcliGongRenYuanAdapter.getData().get(i));
                }
            }
        }
        Intent mIntent = new Intent();
        String  Data=GsonUtils.getGson().toJson(list);
        String  Data_=GsonUtils.getGson().toJson(list_);
        mIntent.putExtra("data",Data);
        mIntent.putExtra("data_",Data_);
        setResult(24123, mIntent);
        finish();
    }


}
