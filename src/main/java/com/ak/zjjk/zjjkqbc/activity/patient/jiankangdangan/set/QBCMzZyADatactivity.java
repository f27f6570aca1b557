/*
 * Shows a paged, pull-to-refresh list of rows, each an item name with its cost, for the record
 * chosen by the launch extras. TYPE "0" fetches through getMz and sets one title; any other value,
 * null included, fetches through getZY and sets the other. Both requests share the inherited
 * pageIndex with the refresh and load-more listeners: refresh resets it to 1, load-more raises it,
 * a failure lowers it again, and each success either replaces or appends rows and switches
 * load-more off once the last page is reached.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set;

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
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfo_Presenter;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class QBCMzZyADatactivity extends QBCCommonAppCompatActivity {
    QBCTitleView qbcTitleView;
    RecyclerView recyclerView;
    QBCMZZyDataAdapter qbcmzZyDataAdapter;
    String idCardNo;
    String patientId;
    /**
     * Holds the label-prefixed text shown in tv_jzsj, not the raw extra.
     */
    String jzsj;
    /**
     * Only ever compared through "0".equals, so a null TYPE takes the non-"0" branch instead of
     * throwing.
     */
    String TYPE;
    QBCPatientInfo_Presenter qbcPatientInfo_presenter;
    TextView tv_jzsj;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    String visitNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbcnz_zy);
        qbcPatientInfo_presenter = new QBCPatientInfo_Presenter(this);
        idCardNo = getIntent().getStringExtra("idCardNo");
        patientId = getIntent().getStringExtra("patientId");
        // String concatenation turns a missing extra into the label followed by the text null
        // rather than throwing.
        jzsj = "就诊时间：" + getIntent().getStringExtra("jzsj");
        TYPE = getIntent().getStringExtra("TYPE");
        visitNo = getIntent().getStringExtra("visitNo");
        // Runs last, once every extra above is stored, because the view and data hooks read them.
        initCreate();
    }

    @Override
    protected void init() {
        // Starts with no data, so the inherited noDataView stands in as the empty view until rows
        // arrive.
        qbcmzZyDataAdapter = new QBCMZZyDataAdapter(null);
        qbcmzZyDataAdapter.setEmptyView(noDataView);
    }

    @Override
    protected void initView() {
        tv_jzsj = findViewById(R.id.tv_jzsj);
        recyclerView = findViewById(R.id.recycleview);
        qbcTitleView = findViewById(R.id.title_view);
        qbc_SmartRefreshLayout = findViewById(R.id.qbc_SmartRefreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Attaches the adapter built in init(); if init() has not run before this, the view gets a
        // null adapter and later results have nowhere to go.
        recyclerView.setAdapter(qbcmzZyDataAdapter);
        tv_jzsj.setText(jzsj);
        if ("0".equals(TYPE)) {
            qbcTitleView.getTvTitle().setText("门诊详情");
        } else {
            qbcTitleView.getTvTitle().setText("住院详情");
        }
        findViewById(R.id.off).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        if ("0".equals(TYPE)) {
            getMz();
        } else {
            getZY();
        }
    }

    @Override
    protected void initListener() {
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to the first page so the next success replaces rows through setNewData
                // instead of appending to them.
                pageIndex = 1;
                initData();
            }
        });
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is incremented before the request; a failed request rolls it back, so
                // the next load-more asks for that page again.
                pageIndex += 1;
                initData();
            }
        });
    }

    private void getMz() {
        // The dialog opened here is dismissed on both the error path and the success path.
        showProgressDialog();
        qbcPatientInfo_presenter.getMenZhenData_Set(idCardNo, patientId, visitNo, pageIndex, PAGE_SIZE, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                // Undoes the step load-more took, but never below 1; after a failed refresh
                // pageIndex is already 1 and stays there.
                if (pageIndex > 1) {
                    pageIndex -= 1;
                }
                // Both are finished because either gesture may have started this request.
                qbc_SmartRefreshLayout.finishLoadMore();
                qbc_SmartRefreshLayout.finishRefresh();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                qbc_SmartRefreshLayout.finishLoadMore();
                qbc_SmartRefreshLayout.finishRefresh();
                // The callback hands the body over as an Object; its toString() text is parsed
                // again as JSON into the result bean.
                QBCMzData_SetBean qbcMzData_setBean = GsonUtils.getGson().fromJson(o.toString(), QBCMzData_SetBean.class);
                List<QBCMZZYAllBean> qbcmzzyAllBeanList = new ArrayList<>();
                // Each result item becomes one row, its item name in tv_1 and its cost in tv_2, in
                // the order received.
                for (int i = 0; i < qbcMzData_setBean.getList().size(); i++) {
                    QBCMZZYAllBean qbcmzzyAllBean = new QBCMZZYAllBean();
                    qbcmzzyAllBean.setTv_1(qbcMzData_setBean.getList().get(i).getItemName());
                    qbcmzzyAllBean.setTv_2(qbcMzData_setBean.getList().get(i).getCost());
                    qbcmzzyAllBeanList.add(qbcmzzyAllBean);
                }
                // Page 1 replaces every row, so a refresh drops the pages loaded earlier; later
                // pages are appended after the rows already shown.
                if (pageIndex == 1) {
                    qbcmzZyDataAdapter.setNewData(qbcmzzyAllBeanList);
                } else {
                    qbcmzZyDataAdapter.addData(qbcmzzyAllBeanList);
                }
                // Multiplying by 1.0 forces floating division so a partial last page counts: count
                // 25 with PAGE_SIZE 10 gives 2.5, rounded up to 3, where integer division would
                // give 2 and stop one page early. A count of 0 gives 0 pages, which switches
                // load-more off at once.
                int page = (int) Math.ceil((qbcMzData_setBean.getCount() * 1.0 / PAGE_SIZE));
                if (pageIndex >= page) {
                    qbc_SmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    qbc_SmartRefreshLayout.setEnableLoadMore(true);
                }
            }
        });
    }

    private void getZY() {
        // Unlike getMenZhenData_Set, this call takes pageIndex and PAGE_SIZE before visitNo, so
        // keep that argument order when editing; this path also opens no progress dialog.
        qbcPatientInfo_presenter.getZuYuanData_Set(idCardNo, patientId, pageIndex, PAGE_SIZE, visitNo, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                if (pageIndex > 1) {
                    pageIndex -= 1;
                }
                qbc_SmartRefreshLayout.finishLoadMore();
                qbc_SmartRefreshLayout.finishRefresh();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                qbc_SmartRefreshLayout.finishLoadMore();
                qbc_SmartRefreshLayout.finishRefresh();
                QBCZhuYUanData_SetBean qbcMzData_setBean = GsonUtils.getGson().fromJson(o.toString(), QBCZhuYUanData_SetBean.class);
                List<QBCMZZYAllBean> qbcmzzyAllBeanList = new ArrayList<>();
                // Items sit one level deeper here, under getListRespList(), and the total used for
                // paging comes from that same nested object.
                for (int i = 0; i < qbcMzData_setBean.getListRespList().getList().size(); i++) {
                    QBCMZZYAllBean qbcmzzyAllBean = new QBCMZZYAllBean();
                    qbcmzzyAllBean.setTv_1(qbcMzData_setBean.getListRespList().getList().get(i).getItemName());
                    qbcmzzyAllBean.setTv_2(qbcMzData_setBean.getListRespList().getList().get(i).getCost());
                    qbcmzzyAllBeanList.add(qbcmzzyAllBean);
                }
                if (pageIndex == 1) {
                    qbcmzZyDataAdapter.setNewData(qbcmzzyAllBeanList);
                } else {
                    qbcmzZyDataAdapter.addData(qbcmzzyAllBeanList);
                }
                int page = (int) Math.ceil((qbcMzData_setBean.getListRespList().getCount() * 1.0 / PAGE_SIZE));
                if (pageIndex >= page) {
                    qbc_SmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    qbc_SmartRefreshLayout.setEnableLoadMore(true);
                }
            }
        });
    }

    /**
     * The extra keys must match those read in onCreate; cls comes from the caller, so this starts
     * whatever activity class it is given.
     */
    public static void toActivity(@NonNull Context context, @NonNull Class<?> cls, String idCardNo, String patientId, String jzsj, String TYPE, String visitNo) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("idCardNo", idCardNo);  // 身份证号码
        intent.putExtra("patientId", patientId); // 病人ID
        intent.putExtra("jzsj", jzsj); // 就诊时间
        intent.putExtra("TYPE", TYPE); // 0门诊 其他住院
        intent.putExtra("visitNo", visitNo);
        context.startActivity(intent);
    }
}
