/*
 * Shows a paged list of report records for one patient and visit, with pull-to-refresh and
 * load-more. onCreateView reads the query values from the fragment arguments and uses
 * QBCAppConfig.is_nanpi_zuhu to build one of two adapters. initData later picks the request by the
 * same flag, either QBCBdHs_Presenter.report or JIanYanNp. Each response replaces the list on page
 * 1 and is appended on later pages. The inherited pageIndex is set by the refresh and load-more
 * listeners and read by the response callbacks. Tapping a row opens a report detail screen or,
 * under is_shengeryuan_zuhu, fetches a PDF link and opens a PDF viewer.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.QBCAllJianYanBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCJianCaDataBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCJianYanBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCJianYanDataAdapter;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCJianYandataBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfo_Presenter;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.ak.zjjk.zjjkqbc.utils.QBCPDFActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class QBCjinayanjlFragment extends QBCCommonFragment {
    RecyclerView recycleview;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    /**
     * Adapter for the default branch; it is only created when is_nanpi_zuhu is false.
     */
    QBCJianYanDataAdapter qbcJianYanAdapter;

    /**
     * Query values copied from the arguments in onCreateView and passed unchanged to the list
     * requests.
     */
    String id;
    String TYPE;
    String sta;
    String end;
    String visitNo;
    String patientId;
    String InTime;
    String OutTime;
    QBCBdHs_Presenter qbcBdHs_presenter;
    String p_crad;
    String HuanZhe;
    /**
     * Adapter used only when is_nanpi_zuhu is set; each of its rows keeps the full server record
     * as JSON in DATA.
     */
    QBCJianYanAdapter qbcJianYanAdapter_np;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qbc_fragment_jianyanjilu, container, false);

        // getArguments() must not be null here, and any key the caller did not put in the Bundle
        // leaves its field null.
        id = getArguments().getString("ID");
        TYPE = getArguments().getString("TYPE");
        sta = getArguments().getString("sta");
        end = getArguments().getString("end");
        visitNo = getArguments().getString("visitNo");
        patientId = getArguments().getString("patientId");
        InTime = getArguments().getString("InTime");
        OutTime = getArguments().getString("OutTime");
        p_crad = getArguments().getString("p_crad");
        HuanZhe = getArguments().getString("HuanZhe");
        qbc_SmartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.qbc_SmartRefreshLayout);
        recycleview = (RecyclerView) view.findViewById(R.id.recycleview);
        recycleview.setLayoutManager(
                new LinearLayoutManager(getContext()));
        // The flag must stay the same for the life of the view, because initData chooses the
        // request by it and only the matching adapter exists.
        if (QBCAppConfig.is_nanpi_zuhu) {
            qbcJianYanAdapter_np = new QBCJianYanAdapter(null);
            qbcJianYanAdapter_np.setEmptyView(noDataView);
            qbcJianYanAdapter_np.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (QBCAppConfig.is_nanpi_zuhu) {
                        Intent intent = new Intent(getContext(), QBCJianYandataActivity.class);
                        // DATA holds the JSON of one server record written by JIanYanNp; parsing
                        // it back recovers the bill number, visit number and patient id that the
                        // detail screen needs.
                        QBCJianYanBean.ListBean listBean = GsonUtils.getGson().fromJson(qbcJianYanAdapter_np.getData().get(position).getDATA(), QBCJianYanBean.ListBean.class);
                        intent.putExtra("Type", "1");
                        intent.putExtra("reportId", listBean.getDynamicContent().getLabBillNo());
                        intent.putExtra("visitNo", listBean.getDynamicContent().getVisitNo());
                        intent.putExtra("patientId", listBean.getDynamicContent().getPatientId());
                        intent.putExtra("HuanZhe", HuanZhe);
                        startActivity(intent);
                    }
                }
            });
            recycleview.setAdapter(qbcJianYanAdapter_np);
        } else {
            qbcJianYanAdapter = new QBCJianYanDataAdapter(null);
            qbcJianYanAdapter.setEmptyView(noDataView);
            qbcJianYanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                    // Under is_shengeryuan_zuhu, sourceExt is serialised to JSON and read back as
                    // a PDFUrl, and a PDF is fetched only when both are non-null; other setups
                    // open the detail screen with the whole row as JSON, type "1", and
                    // QBCJiuZhenDataActivity's static HuanZhe rather than this fragment's field.
                    if (QBCAppConfig.is_shengeryuan_zuhu) {
                        if (qbcJianYanAdapter.getData().get(position).getSourceExt() != null) {
                            QBCJianCaDataBean.PDFUrl pdfUrl = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(qbcJianYanAdapter.getData().get(position).getSourceExt()), QBCJianCaDataBean.PDFUrl.class);
                            if (pdfUrl != null) {
                                getJianCha_PDF_SEY(pdfUrl.getPdfUrl());
                            }
                        }
                    } else {
                        QBCJianYandataActivity.QBCJianYanDataActivitytoActivity(getContext(), QBCJianYandataActivity.class, GsonUtils.getGson().toJson(qbcJianYanAdapter.getData().get(position)), "1", QBCJiuZhenDataActivity.HuanZhe);
                    }
                }
            });
            recycleview.setAdapter(qbcJianYanAdapter);
        }
        initCreate();
        return view;
    }

    @Override
    protected void init() {
        // The default branch of initData uses this presenter, so init has to run before the first
        // load.
        qbcBdHs_presenter = new QBCBdHs_Presenter(getContext());

    }

    @Override
    protected void initView() {
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts again at page 1, so the response replaces the list instead of
                // being appended to it.
                pageIndex = 1;
                initData();
            }
        });
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageIndex goes up before the request is made. A failed request rolls it back, so
                // the next load-more asks for that page again.
                ++pageIndex;
                initData();
            }
        });
    }


    @Override
    protected void initData() {
        if (QBCAppConfig.is_nanpi_zuhu) {
            JIanYanNp();
        } else {
            showProgressDialog();
            // Sends the arguments with the current pageIndex and the base class's PAGE_SIZE; both
            // callbacks close the progress dialog opened just above.
            qbcBdHs_presenter.report(InTime, OutTime, id, visitNo, patientId, TYPE, sta, end, pageIndex, PAGE_SIZE, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String errorInfo) {
                    dismissProgressDialog();
                    // The guard keeps pageIndex at 1 or above when a refresh fails.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    // Both finish calls run because the request may have come from either the
                    // refresh or the load-more gesture.
                    qbc_SmartRefreshLayout.finishRefresh();
                    qbc_SmartRefreshLayout.finishLoadMore();
                    ToastCenterUtils.toastCentershow(errorInfo);
                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    dismissProgressDialog();
                    qbc_SmartRefreshLayout.finishRefresh();
                    qbc_SmartRefreshLayout.finishLoadMore();
                    String datajson = o.toString();
                    QBCJianYandataBean qbcZhuYuanYiZhuBean = GsonUtils.getGson().fromJson(datajson, QBCJianYandataBean.class);
                    // With a page size of 10, for example, page 1 sets the list to its 10 rows and
                    // page 2 appends 10 more, giving 20.
                    if (pageIndex == 1) {
                        qbcJianYanAdapter.setNewData(qbcZhuYuanYiZhuBean.getList());
                    } else {
                        qbcJianYanAdapter.addData(qbcZhuYuanYiZhuBean.getList());
                    }
                    // The count stays 0 when the body or its list is null, which turns load-more
                    // off.
                    int getCount = 0;
                    if (qbcZhuYuanYiZhuBean != null && qbcZhuYuanYiZhuBean.getList() != null) {
                        getCount = qbcZhuYuanYiZhuBean.getList().size();
                    }
                    // A page shorter than PAGE_SIZE is taken as the last one and turns load-more off.
                    qbc_SmartRefreshLayout.setEnableLoadMore(getCount == PAGE_SIZE);
                }
            });
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * Asks the presenter to resolve the given PDF url, then stores the result in the static
     * QBCAppConfig.PDF_URL before starting QBCPDFActivity with two empty strings.
     */
    private void getJianCha_PDF_SEY(String url) {
        showProgressDialog();
        QBCPatientInfo_Presenter mQBCPatientInfo_Presenter = new QBCPatientInfo_Presenter(getContext());
        mQBCPatientInfo_Presenter.getJianCha_PDF_SEY(url, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                QBCAppConfig.PDF_URL = o.toString();
                QBCPDFActivity.toActivity(getActivity(), "", "");
            }
        });
    }

    /**
     * Queries with an empty first argument, p_crad, "3", the current page and the date, patient
     * and visit values. Each returned record becomes a QBCAllJianYanBean holding its title, time
     * and full JSON.
     */
    private void JIanYanNp() {
        showProgressDialog();
        QBCPatientInfo_Presenter mQBCPatientInfo_Presenter = new QBCPatientInfo_Presenter(getContext());
        mQBCPatientInfo_Presenter.JianJianYan_NP("", p_crad, "3", pageIndex, PAGE_SIZE, sta, end, patientId, visitNo, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                // A failed later page rolls pageIndex back so the next load-more asks for it
                // again; unlike the default branch, the dialog is dismissed last here.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                ToastCenterUtils.toastCentershow(s);
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                int getCount = 0;
                List<QBCAllJianYanBean> jianYanBeanList = new ArrayList<>();
                QBCJianYanBean item = GsonUtils.getGson().fromJson(o.toString(), QBCJianYanBean.class);
                if (item != null && item.getList() != null) {
                    getCount = item.getList().size();
                }
                // getCount is 0 when the body or its list is null, so an empty list goes to the
                // adapter, and on page 1 that clears the shown rows.
                for (int i = 0; i < getCount; i++) {
                    QBCAllJianYanBean qbcAllJianYanBean = new QBCAllJianYanBean();
                    qbcAllJianYanBean.setName(item.getList().get(i).getDynamicContent().getReportTitle());
                    qbcAllJianYanBean.setShijian(item.getList().get(i).getDynamicContent().getReportTime());
                    // The full record is kept as JSON so the click handler can rebuild it for the
                    // detail screen.
                    qbcAllJianYanBean.setDATA(GsonUtils.getGson().toJson(item.getList().get(i)));
                    jianYanBeanList.add(qbcAllJianYanBean);
                }

                if (pageIndex == 1) {
                    qbcJianYanAdapter_np.setNewData(jianYanBeanList);
                } else {
                    qbcJianYanAdapter_np.addData(jianYanBeanList);
                }

                // A full page means more records may follow
                if (getCount != PAGE_SIZE) {
                    qbc_SmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    qbc_SmartRefreshLayout.setEnableLoadMore(true);
                }
            }
        });

    }
}
