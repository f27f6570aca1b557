/*
 * Shows the logged-in doctor's collaboration schedule as a horizontal list of dates above a paged
 * list of scheduling records. The dates load once, from the user's uid, organisation, department
 * and the "COOP_CONSULT" event. Tapping a usable date marks it as the only selected one, stores it
 * in qbcXzPaiBan and loads page 1 of its records. Pull-to-refresh and load-more reuse that stored
 * date and only close their indicators until one has been picked. pageIndex and PAGE_SIZE are
 * inherited and are shared by all of these paths. Tapping a record opens the detail activity with
 * its id.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.adapter.QBCXzPaiBanADApter;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.adapter.QBCXzpbDataAdapter;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCPaiBanDataBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCXzPaiBan;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCXzPaiBanBean;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXiezuoOneDetialActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.json.JSONException;

public class QBCXiezuo_PaibanActivity extends QBCCommonAppCompatActivity {

    SmartRefreshLayout qbc_SmartRefreshLayout;
    RecyclerView xzpb_RecyclerView,xzpb_data_RecyclerView;
    QBCXzPaiBanADApter qbcXzPaiBanADApterr;
    QBCXzpbDataAdapter qbcXzpbDataAdapter;
    QBCXieZhuo_Presenter qbcXieZhuo_presenter;
    /**
     * The date entry last tapped; it stays null until the first accepted tap, and refresh and
     * load-more only send requests once it is set.
     */
    QBCXzPaiBan qbcXzPaiBan;
    TextView shijian;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbcxiezuo_paiban);
        qbcXieZhuo_presenter = new QBCXieZhuo_Presenter(this);
        initCreate();
    }

    @Override
    protected void init() {


    }

    @Override
    protected void initView() {
        qbc_SmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.qbc_SmartRefreshLayout);
        xzpb_RecyclerView = (RecyclerView) findViewById(R.id.xzpb_RecyclerView);
        xzpb_data_RecyclerView = (RecyclerView) findViewById(R.id.xzpb_data_RecyclerView);
        shijian = (TextView) findViewById(R.id.shijian);

        qbcXzPaiBanADApterr = new QBCXzPaiBanADApter(null);
        qbcXzPaiBanADApterr.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {


                // A date with zero appointments and zero sources is refused with a toast and
                // leaves the current selection and list unchanged; if either count is non-zero,
                // the tap is accepted.
                if (qbcXzPaiBanADApterr.getData().get(position).getAppointNumber() == 0 && qbcXzPaiBanADApterr.getData().get(position).getSourceNumber() == 0) {
                    ToastCenterUtils.toastCentershow("当前时间可不用");
                } else {
                    // Every flag is cleared before the tapped one is set, so exactly one date
                    // shows as selected.
                    for (int i = 0; i < qbcXzPaiBanADApterr.getData().size(); i++) {
                        qbcXzPaiBanADApterr.getData().get(i).setIS(false);
                    }
                    qbcXzPaiBanADApterr.getData().get(position).setIS(true);
                    qbcXzPaiBanADApterr.notifyDataSetChanged();
                    // Reset before the request so that the response replaces the record list
                    // instead of appending to it.
                    pageIndex = 1;
                    qbcXzPaiBan = qbcXzPaiBanADApterr.getData().get(position);
                    shijian.setText(qbcXzPaiBan.getScheduleDate());
                    getPaiBanData(qbcXzPaiBan);
                }

            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        xzpb_RecyclerView.setLayoutManager(linearLayoutManager);
        xzpb_RecyclerView.setAdapter(qbcXzPaiBanADApterr);

        qbcXzpbDataAdapter = new QBCXzpbDataAdapter(null);
        // noDataView is inherited and appears whenever the record adapter holds no items,
        // including before any date is tapped.
        qbcXzpbDataAdapter.setEmptyView(noDataView);
        qbcXzpbDataAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                QBCXiezuoOneDetialActivity.toActivityQBCXiezuoOneDetialActivity(QBCXiezuo_PaibanActivity.this,
                        QBCXiezuoOneDetialActivity.class,
                        qbcXzpbDataAdapter.getData().get(position).getId());

            }
        });

        xzpb_data_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        xzpb_data_RecyclerView.setAdapter(qbcXzpbDataAdapter);

    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void initListener() {
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, so the result replaces whatever pages were
                // loaded.
                pageIndex = 1;
                if (qbcXzPaiBan != null) {
                    getPaiBanData(qbcXzPaiBan);
                } else {
                    qbc_SmartRefreshLayout.finishRefresh();
                    qbc_SmartRefreshLayout.finishLoadMore();
                }


            }
        });

        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is incremented before the request and is rolled back if the
                // request fails, so the next load-more asks for that page again.
                pageIndex++;
                if (qbcXzPaiBan != null) {
                    getPaiBanData(qbcXzPaiBan);
                } else {
                    qbc_SmartRefreshLayout.finishRefresh();
                    qbc_SmartRefreshLayout.finishLoadMore();
                }
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    //获取时间
    private void getData() {

        showProgressDialog();
        qbcXieZhuo_presenter.date_list(QBCUserInfoBean.getQBCUserInfoBean(this).getUid(),//查询的医生id
                QBCUserInfoBean.getQBCUserInfoBean(this).getOrgCode(),//机构id
                QBCUserInfoBean.getQBCUserInfoBean(this).getDeptCode(),//用户科室
                "COOP_CONSULT",//协作事件
                new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        dismissProgressDialog();
                        // The response text from toString is parsed as a JSON array of
                        // QBCXzPaiBan, and setNewData replaces the whole date list.
                        List<QBCXzPaiBan> beanList = new Gson().fromJson(o.toString(), new TypeToken<List<QBCXzPaiBan>>() {
                        }.getType());
                        qbcXzPaiBanADApterr.setNewData(beanList);

                    }

                    @Override
                    public void showErrorInfo(String e) {
                        dismissProgressDialog();
                    }
                });


    }

    //点击时间获取排班数据
    private void getPaiBanData(QBCXzPaiBan qbcXzPaiBan) {
        // Reads pageIndex as it stands, so every caller sets or changes it first; the doctor uid
        // and scheduling ids come from the tapped date.
        QBCPaiBanDataBody qbcPaiBanDataBody = new QBCPaiBanDataBody();


        qbcPaiBanDataBody.acceptUid = qbcXzPaiBan.getDoctorUid();
        qbcPaiBanDataBody.schedulingIds = qbcXzPaiBan.getSchedulingIds();
        qbcPaiBanDataBody.pageIndex = pageIndex;
        qbcPaiBanDataBody.pageSize = PAGE_SIZE;

        qbcXieZhuo_presenter.PaiBan_Data(qbcPaiBanDataBody,
                new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        qbc_SmartRefreshLayout.finishRefresh();
                        qbc_SmartRefreshLayout.finishLoadMore();
                        dismissProgressDialog();
                        QBCXzPaiBanBean qbcXzPaiBanBean = GsonUtils.getGson().fromJson(o.toString(), QBCXzPaiBanBean.class);
                        // Page 1 replaces the adapter's data, and any later page is appended to
                        // it.
                        if (pageIndex == 1) {
                            qbcXzpbDataAdapter.setNewData(qbcXzPaiBanBean.getList());
                        } else {
                            qbcXzpbDataAdapter.addData(qbcXzPaiBanBean.getList());
                        }

                        // Example: count 25 with PAGE_SIZE 10 gives ceil(2.5) = 3, so load-more
                        // stays on after pages 1 and 2 and turns off once page 3 arrives; count 0
                        // gives 0 and turns it off at once.
                        int page = (int) Math.ceil(qbcXzPaiBanBean.getCount() * 1.0 / PAGE_SIZE);
                        if (pageIndex >= page) {
                            qbc_SmartRefreshLayout.setEnableLoadMore(false);
                        } else {
                            qbc_SmartRefreshLayout.setEnableLoadMore(true);
                        }
                        qbcXzpbDataAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void showErrorInfo(String e) {
                        qbc_SmartRefreshLayout.finishRefresh();
                        qbc_SmartRefreshLayout.finishLoadMore();
                        // Page 1 is never decremented, so the index never drops below 1.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }

                    }
                });

    }


}
