/*
 * Shows the templates of the type named by the templateType extra and returns the one the doctor
 * taps. getMoBan fetches the list through QBCKaichufang_Presenter and fills QBCMobanAdapter; it
 * runs from initData, on pull-to-refresh and on every onResume. Tapping a row's clickable child
 * sends the template text back under result code QBCBianjichufangActivity.QBCMoBNa. The footer
 * opens QBCTianjiamobanActivity to add a template.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_bianji;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

import org.json.JSONException;

public class QBCMobanActivity extends QBCCommonAppCompatActivity {
    RecyclerView qbc_RecyclerView;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    QBCKaichufang_Presenter qbcKaichufang_presenter;
    QBCMobanAdapter mQBCMobanAdapter;
    AutoLinearLayout xiayibuly;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbcmoban);
        qbcKaichufang_presenter = new QBCKaichufang_Presenter(this);
        qbc_SmartRefreshLayout = findViewById(R.id.qbc_SmartRefreshLayout);
        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        xiayibuly = findViewById(R.id.xiayibu_ly);
        qbc_RecyclerView = findViewById(R.id.qbc_RecyclerView);
        mQBCMobanAdapter = new QBCMobanAdapter(null);
        // noDataView is shown whenever the adapter's list is empty or null.
        mQBCMobanAdapter.setEmptyView(noDataView);
        // Child clicks fire only for views the adapter registered with addOnClickListener, here
        // R.id.onv, not for the whole row.
        mQBCMobanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                QBCMoBanListBean qbcMoBanListBean = (QBCMoBanListBean) adapter.getData().get(position);
                Intent mIntent = new Intent();
                mIntent.putExtra("data", qbcMoBanListBean.getTemplateContent());
                setResult(QBCBianjichufangActivity.QBCMoBNa, mIntent);
                finish();
            }
        });
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        qbc_RecyclerView.setAdapter(mQBCMobanAdapter);
        // Starts with no data, so the empty view is shown until the first response arrives.
        mQBCMobanAdapter.setNewData(null);
    }

    @Override
    protected void initData() {
        getMoBan();
    }

    @Override
    protected void initListener() {
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });
        qbc_SmartRefreshLayout.setEnableLoadMore(true);
        xiayibuly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(QBCMobanActivity.this, QBCTianjiamobanActivity.class);
                intent.putExtra("templateType", getIntent().getStringExtra("templateType")); //用于区分模板类型
                // Started without expecting a result; the new template appears because onResume
                // reloads the list on return.
                startActivity(intent);

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        getMoBan();
    }

    private void getMoBan() {
        qbcKaichufang_presenter.getmoban(getIntent().getStringExtra("templateType"), "", "", new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                // On failure only the refresh and load-more indicators are stopped, and the list
                // already shown stays as it was.
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                // The response object is turned back into text and parsed by Gson as a list of
                // QBCMoBanListBean, so its toString must produce a JSON array.
                String datajson = o.toString();
                List<QBCMoBanListBean> list = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCMoBanListBean>>() {
                }.getType());
                // setNewData replaces the whole list instead of appending to it.
                mQBCMobanAdapter.setNewData(list);
                mQBCMobanAdapter.notifyDataSetChanged();
            }
        });
    }
}
