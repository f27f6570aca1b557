/*
 * Shows a pull-to-refresh list of plans loaded through QBCFuwufangan_Presenter.configureapplist
 * and opens QBCShezhiFuwufanganActivity for the tapped row. The lifecycle hooks share the view and
 * adapter fields, so initView must run before initData and initData before initListener, since
 * each uses what the earlier one set. The list is fetched again on every onResume and on each
 * pull, and every answer replaces the rows shown.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.json.JSONException;

public class QBCFuwufanganYaoqingActivity extends QBCCommonAppCompatActivity {
    SmartRefreshLayout qbc_SmartRefreshLayout;
    RecyclerView qbc_RecyclerView;
    QBCYaoqingfangan_Adapter mQBCYaoqingfangan_Adapter;
    QBCFuwufangan_Presenter mQBCFuwufangan_Presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_patient_yaoqingfuwufangan);
        initCreate();
    }
    @Override
    protected void init() {
        mQBCFuwufangan_Presenter =new QBCFuwufangan_Presenter(this);
    }

    @Override
    protected void initView() {
        qbc_SmartRefreshLayout = findViewById(R.id.qbc_SmartRefreshLayout);
        qbc_RecyclerView = findViewById(R.id.qbc_RecyclerView);
    }

    private void getdata(){
        mQBCFuwufangan_Presenter.configureapplist(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errortak) {
                // On failure only the spinner stops; rows from the last successful load stay on
                // screen.
                qbc_SmartRefreshLayout.finishRefresh();
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                // Stopped before parsing so the spinner ends even if the JSON conversion throws.
                qbc_SmartRefreshLayout.finishRefresh();
                String datajson =result.toString();
                // The TypeToken keeps the generic List element type that erasure would lose, so
                // Gson builds ListBean objects rather than maps from the string form of result.
                List<QBCPlanusersimplelistBean.ListBean> datas= GsonUtils.getGson().fromJson(datajson,new TypeToken<List<QBCPlanusersimplelistBean.ListBean>>() {}.getType());
                mQBCYaoqingfangan_Adapter.setNewData(datas);
            }
        });
    }
    @Override
    protected void initData() {
        // Starts with no data so the empty view shows until the first answer arrives.
        mQBCYaoqingfangan_Adapter=new QBCYaoqingfangan_Adapter(null);
        mQBCYaoqingfangan_Adapter.setEmptyView(noDataView);
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        qbc_RecyclerView.setAdapter(mQBCYaoqingfangan_Adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and again every time the screen comes back to the front, so the
        // list is reloaded each time.
        getdata();
    }

    @Override
    protected void initListener() {
        mQBCYaoqingfangan_Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current list, which the last setNewData replaced.
                QBCPlanusersimplelistBean.ListBean data=mQBCYaoqingfangan_Adapter.getData().get(position);
                QBCShezhiFuwufanganActivity.toActivitywithinfo_yaoqing(QBCFuwufanganYaoqingActivity.this,null,null,data);
            }
        });
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getdata();
            }
        });
    }
}
