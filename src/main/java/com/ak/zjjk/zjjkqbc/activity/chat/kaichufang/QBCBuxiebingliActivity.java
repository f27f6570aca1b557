/*
 * Lists the records that the server returns for one dialogue id and opens the chat screen for
 * whichever row is tapped. The id arrives as an Intent extra, and toActivity writes that extra
 * under the same key that init reads. getdata calls QBCChatPresenter.fwdlist and replaces the
 * adapter's data with the parsed list. getdata runs in two cases: on every onResume and on every
 * pull-to-refresh.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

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
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatPresenter;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCWenzhenlistBean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.json.JSONException;

public class QBCBuxiebingliActivity extends QBCCommonAppCompatActivity {
    SmartRefreshLayout qbc_SmartRefreshLayout;
    RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buxiebingli);
        // Called after setContentView so that the findViewById calls in initView find the inflated
        // views.
        initCreate();
    }

    String dialoguleId = "";

    @Override
    protected void init() {
        // Without the extra, dialoguleId stays "" and that value is passed to fwdlist.
        if (getIntent().hasExtra("dialoguleId"))
            dialoguleId = getIntent().getStringExtra("dialoguleId");
    }

    @Override
    protected void initView() {
        qbc_SmartRefreshLayout = findViewById(R.id.qbc_SmartRefreshLayout);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; rows appear only once getdata calls setNewData.
        mQBCBuxiebingliAdapter = new QBCBuxiebingliAdapter(null);
        mRecyclerView.setAdapter(mQBCBuxiebingliAdapter);
    }

    @Override
    protected void initData() {
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getdata();
            }
        });
        // Only pull-to-refresh reloads, and each reload replaces the whole list because there is
        // no paging.
        qbc_SmartRefreshLayout.setEnableLoadMore(false);
    }

    QBCBuxiebingliAdapter mQBCBuxiebingliAdapter;

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads every time the activity comes back to the foreground, for example after
        // returning from the chat screen, so it reflects server changes made meanwhile.
        getdata();
    }

    @Override
    protected void initListener() {
        mQBCBuxiebingliAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes six values from the tapped row to the chat screen: the row's dialogue id,
                // apply time, end time, the fixed string "1", the applicant name and the row id.
                // Each value is read again from the adapter's current data at the given position.
                QBCChatActivity.
                        toChatActivityWithDialoguleIdwithTime(mQBCBuxiebingliAdapter.getData().get(position).getDialogueId()
                                ,mQBCBuxiebingliAdapter.getData().get(position).getApplyTime()
                                ,mQBCBuxiebingliAdapter.getData().get(position).getEndTime(),"1"
                                ,mQBCBuxiebingliAdapter.getData().get(position).getApplyRealname()
                                ,mQBCBuxiebingliAdapter.getData().get(position).getId(),QBCBuxiebingliActivity.this,QBCChatActivity.class);
             }
        });

    }

    private void getdata() {
        // The dialog shown here is dismissed on both the success path and the error path, along
        // with the end of the refresh animation.
        super.showProgressDialog();
        QBCChatPresenter mapi = new QBCChatPresenter(this);
        mapi.fwdlist(dialoguleId,new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object data) throws JSONException {
                dismissProgressDialog();
                qbc_SmartRefreshLayout.finishRefresh();
                String datajson = data.toString();
                try {
                    // data.toString() must be a JSON array of QBCWenzhenlistBean.ListBean. If
                    // parsing throws, the exception is swallowed and the previous rows stay on
                    // screen.
                    List<QBCWenzhenlistBean.ListBean> mlist = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCWenzhenlistBean.ListBean>>() {
                    }.getType());
                    mQBCBuxiebingliAdapter.setNewData(mlist);
                } catch (Exception e) {

                }
            }

            @Override
            public void showErrorInfo(String errorInfo) {
                // On failure only the dialog and the refresh state are reset; the list keeps its
                // previous rows.
                dismissProgressDialog();
                qbc_SmartRefreshLayout.finishRefresh();

            }
        });
    }

    /**
     * The caller chooses the target class through cls, and the id travels under the "dialoguleId"
     * key that init checks.
     */
    public static void toActivity(@NonNull Context context, String dialoguleId, @NonNull Class<?> cls) {
        Intent activity = new Intent(context, cls);
        activity.putExtra("dialoguleId", dialoguleId);
        context.startActivity(activity);
    }
}
