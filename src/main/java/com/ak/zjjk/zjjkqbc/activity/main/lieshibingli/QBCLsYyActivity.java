/*
 * Lists a patient's records page by page, queried by the ID-card number from the intent, and opens
 * QBCYyDataActivity for the tapped row. getlist is the only loader. Refresh resets pageIndex to 1
 * and replaces the adapter data, while load-more increments it and appends. A failed request rolls
 * the increment back. Load-more is turned off once pageIndex reaches the page count derived from
 * the server's total. Receiving a FuyongXY event closes the screen.
 */
package com.ak.zjjk.zjjkqbc.activity.main.lieshibingli;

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
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

//用药纪录列表页
public class QBCLsYyActivity extends QBCCommonAppCompatActivity {

    RecyclerView recyclerView;
    QBCLsBlAdapter qbcLsBlAdapter;
    QBCLiShi_Presenter qbcLiShi_presenter;
    String patientIdCardNo;//身份证号
    /**
     * This value is handed to the adapter, which shows it after each row's visit time.
     */
    String Name;//就诊类型
    SmartRefreshLayout qbc_SmartRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbcls_yy);
        qbcLiShi_presenter = new QBCLiShi_Presenter(this);
        patientIdCardNo=getIntent().getStringExtra("sfzh");
        Name=getIntent().getStringExtra("Name");
        initCreate();
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initView() {

        qbc_SmartRefreshLayout=findViewById(R.id.qbc_SmartRefreshLayout);

        recyclerView=findViewById(R.id.lsbl_RecyclerView);
        // The adapter starts with no data; getlist fills it.
        qbcLsBlAdapter=new QBCLsBlAdapter(null,Name);
        qbcLsBlAdapter.setEmptyView(noDataView);
        qbcLsBlAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {


                // Only the presence of TYPE matters here. Its value is never read, and the literal
                // "Type" is forwarded instead.
                if( QBCLsYyActivity.this.getIntent().hasExtra("TYPE")){
                    QBCYyDataActivity.toActivityQBCYyDataActivity(QBCLsYyActivity.this, QBCYyDataActivity.class, qbcLsBlAdapter.getData().get(position).getId(),"Type");
                }else {
                    QBCYyDataActivity.toActivityQBCYyDataActivity(QBCLsYyActivity.this, QBCYyDataActivity.class, qbcLsBlAdapter.getData().get(position).getId());
                }


            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(qbcLsBlAdapter);
    }

    @Override
    protected void initData() {
        getlist();
    }

    @Override
    protected void initListener() {

        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                QBCLsYyActivity.this.pageIndex = 1;
                getlist();
            }
        });
        //加载更多
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageIndex is advanced before the request; a failed request steps it back.
                QBCLsYyActivity.this.pageIndex = QBCLsYyActivity.this.pageIndex + 1;
                getlist();
            }
        });
    }


    /**
     * Both callbacks dismiss the progress dialog and stop the refresh and load-more animations, so
     * neither gesture stays stuck after a response.
     */
    private void getlist() {
        showProgressDialog();
        qbcLiShi_presenter.getMasterList(patientIdCardNo,pageIndex,PAGE_SIZE,new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(s);
                // Rolls back the step taken by load-more so the same page is requested again next
                // time. This step never takes pageIndex below 1.
                if (QBCLsYyActivity.this.pageIndex > 1) {
                    QBCLsYyActivity.this.pageIndex = QBCLsYyActivity.this.pageIndex - 1;
                }
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                QBCLsblBean  qbcLsblBean= GsonUtils.getGson().fromJson(o.toString(),QBCLsblBean.class);
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                // Page 1 (the first load or a refresh) replaces the list; later pages are
                // appended.
                if (QBCLsYyActivity.this.pageIndex == 1) {
                    qbcLsBlAdapter.setNewData(qbcLsblBean.getList());
                } else {
                    qbcLsBlAdapter.addData(qbcLsblBean.getList());
                }

                // For example, with a count of 25 and a page size of 10, ceil(2.5) gives 3 pages,
                // so load-more turns off once page 3 has loaded. A count of 0 gives 0 pages and
                // turns it off at once.
                int pageCount = (int) Math.ceil(qbcLsblBean.getCount() * 1.0 / QBCLsYyActivity.PAGE_SIZE);
                if (QBCLsYyActivity.this.pageIndex >= pageCount) {
                    qbc_SmartRefreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
                } else {
                    qbc_SmartRefreshLayout.setEnableLoadMore(true);
                }
                qbcLsBlAdapter.notifyDataSetChanged();



            }
        });
    }


    /*启动当前Activity*/
    public static void toActivityQBCLsYyActivity(@NonNull Context context, @NonNull Class<?> activity,String sfzh,String Name) {
        Intent intent = new Intent(context, activity);
        intent.putExtra("sfzh", sfzh);
        intent.putExtra("Name", Name);
        context.startActivity(intent);
    }

    public static void toActivityQBCLsYyActivity(@NonNull Context context, @NonNull Class<?> activity,String sfzh,String Name,String TYPE) {
        Intent intent = new Intent(context, activity);
        intent.putExtra("sfzh", sfzh);
        intent.putExtra("Name", Name);
        intent.putExtra("TYPE", TYPE);
        context.startActivity(intent);
    }

    /**
     * Closes this list when a FuyongXY event is delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SendIMMSG(QBCEvent.FuyongXY  modBean) {
        this.finish();
    }
}
