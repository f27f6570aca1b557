/*
 * Shows a patient's examination reports as a paged list with pull-to-refresh and load-more,
 * picking its data source and row adapter from the tenant flags in QBCAppConfig. onCreateView
 * copies the fragment arguments into fields, builds one of two adapters with its tap handler, then
 * calls initCreate. initData sends either the JIanCaNp request or report_jc, and both requests
 * share the inherited pageIndex: refresh sets it to 1, load-more raises it, a failure lowers it
 * again, page one replaces the rows and later pages append. Tapping a row either opens
 * QBCJianChaDataActivity or fetches a PDF address into QBCAppConfig.PDF_URL and then opens
 * QBCPDFActivity.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.QBCAllJianChaBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCJianCaBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCJianCaDataBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCJianChaDataAdapter;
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

public class QBCJianChaFragment extends QBCCommonFragment {

    /**
     * These are filled from the argument Bundle in onCreateView and passed on unchanged to the
     * report requests and detail intents; a key missing from the Bundle leaves its field null.
     */
    String id;
    String TYPE;
    String patientId;
    String visitNo;
    String sta;
    String end;
    String InTime;
    String OutTime;
    String p_crad;
    String HuanZhe;
    /**
     * Created in init() and used only by the report_jc path; the nanpi path builds its own
     * QBCPatientInfo_Presenter on each request.
     */
    QBCBdHs_Presenter qbcBdHs_presenter;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    RecyclerView recycleview;
    /**
     * Only one of these two adapters is created, chosen by is_nanpi_zuhu, and the other stays
     * null. Any code that touches one of them must therefore sit behind the same flag check.
     */
    QBCJianChaDataAdapter qbcJianChaAdapter;
    QBCJianChaAdapter qbcJianChaAdapter_np;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qbc_fragment_jianyanjilu, container, false);
        // getArguments() must return a Bundle here, so the fragment has to be created with its
        // arguments already set.
        id = getArguments().getString("ID");
        qbc_SmartRefreshLayout = view.findViewById(R.id.qbc_SmartRefreshLayout);
        recycleview = view.findViewById(R.id.recycleview);
        recycleview.setLayoutManager(new LinearLayoutManager(getContext()));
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
        if (QBCAppConfig.is_nanpi_zuhu) {
            qbcJianChaAdapter_np = new QBCJianChaAdapter(null);
            qbcJianChaAdapter_np.setEmptyView(noDataView);
            qbcJianChaAdapter_np.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (QBCAppConfig.is_nanpi_zuhu) {
                        Intent intent = new Intent(getContext(), QBCJianChaDataActivity.class);
                        // Each row's DATA holds the JSON of the raw list entry, written by
                        // JIanCaNp. It is parsed back here to get the lab bill number, visit
                        // number and patient id for the detail screen.
                        QBCJianCaBean.ListBean listBean = GsonUtils.getGson().fromJson(qbcJianChaAdapter_np.getData().get(position).getDATA(), QBCJianCaBean.ListBean.class);
                        intent.putExtra("Type", "0");
                        intent.putExtra("reportId", listBean.getDynamicContent().getLabBillNo());
                        intent.putExtra("visitNo", listBean.getDynamicContent().getVisitNo());
                        intent.putExtra("patientId", listBean.getDynamicContent().getPatientId());
                        intent.putExtra("HuanZhe", HuanZhe);
                        startActivity(intent);
                    }

                }
            });
            recycleview.setAdapter(qbcJianChaAdapter_np);
        } else {
            qbcJianChaAdapter = new QBCJianChaDataAdapter(null);
            qbcJianChaAdapter.setEmptyView(noDataView);
            qbcJianChaAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Under the non-nanpi adapter, shengeryuan opens a PDF described by the row's
                    // sourceExt, hengshuirenmin fetches a PDF by bill numbers, and every other
                    // tenant opens the detail screen with the whole row as JSON and Type "1".
                    if (QBCAppConfig.is_shengeryuan_zuhu) {
                        if(qbcJianChaAdapter.getData().get(position).getSourceExt() != null) {
                            // sourceExt is turned back into JSON and parsed again so that its
                            // contents map onto the PDFUrl fields. A row without sourceExt is
                            // ignored.
                            QBCJianCaDataBean.PDFUrl pdfUrl = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(qbcJianChaAdapter.getData().get(position).getSourceExt()), QBCJianCaDataBean.PDFUrl.class);
                            if(pdfUrl != null) {
                                getJianCha_PDF_SEY(pdfUrl.getPdfUrl(), pdfUrl.getExamNo());
                            }
                        }
                    } else if (QBCAppConfig.is_hengshuirenmin_zuhu) {
                        getJianCha_PDF_HS_SRM(qbcJianChaAdapter.getData().get(position));
                    } else {
                        Intent intent = new Intent(getContext(), QBCJianChaDataActivity.class);
                        intent.putExtra("DATA", GsonUtils.getGson().toJson(qbcJianChaAdapter.getData().get(position)));
                        intent.putExtra("Type", "1");
                        intent.putExtra("HuanZhe", QBCJiuZhenDataActivity.HuanZhe);
                        startActivity(intent);
                    }

                }
            });
            recycleview.setAdapter(qbcJianChaAdapter);
        }
        initCreate();
        return view;
    }



    @Override
    protected void init() {
        qbcBdHs_presenter = new QBCBdHs_Presenter(getContext());
    }

    @Override
    protected void initView() {
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Starting again from page 1 makes the response replace the list instead of adding
                // to it.
                pageIndex = 1;
                initData();
            }
        });
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // If this request fails, the error callback lowers pageIndex again, so the next
                // load-more asks for the same page.
                pageIndex = pageIndex + 1;
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        if (QBCAppConfig.is_nanpi_zuhu) {
            JIanCaNp();
        } else {
            showProgressDialog();
            // The admission and discharge times, the ids, TYPE, the sta/end range and the paging
            // values all come from the arguments and the inherited paging state.
            qbcBdHs_presenter.report_jc(InTime, OutTime, id, visitNo, patientId, TYPE, sta, end, pageIndex, PAGE_SIZE, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String errorInfo) {
                    dismissProgressDialog();
                    // This undoes the increment made by load-more. Page 1 is never lowered, so a
                    // failed refresh still starts again from page 1.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    qbc_SmartRefreshLayout.finishRefresh();
                    qbc_SmartRefreshLayout.finishLoadMore();
                    ToastCenterUtils.toastCentershow(errorInfo);
                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    // The error path above also finishes the refresh and load-more indicators.
                    dismissProgressDialog();
                    qbc_SmartRefreshLayout.finishRefresh();
                    qbc_SmartRefreshLayout.finishLoadMore();
                    String datajson = o.toString();
                    QBCJianCaDataBean qbcZhuYuanYiZhuBean = GsonUtils.getGson().fromJson(datajson, QBCJianCaDataBean.class);
                    // For example, if PAGE_SIZE were 20 and page 3 returned 7 items, those 7 would
                    // be appended and the check below would turn load-more off.
                    if (pageIndex == 1) {
                        qbcJianChaAdapter.setNewData(qbcZhuYuanYiZhuBean.getList());
                    } else {
                        qbcJianChaAdapter.addData(qbcZhuYuanYiZhuBean.getList());
                    }
                    // A page shorter than PAGE_SIZE is taken as the last one and turns load-more off.
                    qbc_SmartRefreshLayout.setEnableLoadMore(qbcZhuYuanYiZhuBean.getList() != null && qbcZhuYuanYiZhuBean.getList().size() == PAGE_SIZE);
                }
            });
        }
    }

    @Override
    protected void initListener() {
    }

    /**
     * Sends pdfUrl to getJianCha_PDF_SEY and treats the result as the address of the PDF to show.
     * examNo goes to QBCPDFActivity as its second argument.
     */
    private void getJianCha_PDF_SEY(String pdfUrl, String examNo) {
        showProgressDialog();
        QBCPatientInfo_Presenter mQBCPatientInfo_Presenter = new QBCPatientInfo_Presenter(getContext());
        mQBCPatientInfo_Presenter.getJianCha_PDF_SEY(pdfUrl, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                // The address is written to the shared static field before the activity starts,
                // because the toActivity call itself passes no address.
                QBCAppConfig.PDF_URL = o.toString();
                QBCPDFActivity.toActivity(getActivity(), examNo, "");
            }
        });
    }

    /**
     * This is the hengshuirenmin route: the PDF address is requested by the row's exam bill number
     * and HIS bill number, then handed over through QBCAppConfig.PDF_URL in the same way.
     */
    private void getJianCha_PDF_HS_SRM(QBCJianCaDataBean.ListBean data) {
        showProgressDialog();
        QBCPatientInfo_Presenter mQBCPatientInfo_Presenter = new QBCPatientInfo_Presenter(getContext());
        mQBCPatientInfo_Presenter.getJC_hs_rm(data.getExamBillNo(), data.getHisBillNo(), new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                QBCAppConfig.PDF_URL = o.toString();
                QBCPDFActivity.toActivity(getContext(), "", "");
            }
        });
    }

    /**
     * Loads reports for the nanpi tenant using the card number, a fixed "4", the page, the sta/end
     * range, patientId and visitNo. Each entry is flattened into a QBCAllJianChaBean for the row
     * adapter.
     */
    private void JIanCaNp() {
        showProgressDialog();
        QBCPatientInfo_Presenter mQBCPatientInfo_Presenter = new QBCPatientInfo_Presenter(getContext());
        mQBCPatientInfo_Presenter.JianJianYan_NP("", p_crad, "4", pageIndex, PAGE_SIZE, sta, end, patientId, visitNo, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                // getCount stays 0 when the response or its list is null. On page 1 that clears
                // the list, and it always turns load-more off.
                int getCount = 0;//获取数量
                QBCJianCaBean item = GsonUtils.getGson().fromJson(o.toString(), QBCJianCaBean.class);
                if (item != null && item.getList() != null) {
                    getCount = item.getList().size();
                }

                List<QBCAllJianChaBean> jianChaBeanList = new ArrayList<>();
                for (int i = 0; i < getCount; i++) {
                    QBCAllJianChaBean qbcAllJianYanBean = new QBCAllJianChaBean();
                    qbcAllJianYanBean.setName(item.getList().get(i).getDynamicContent().getReportTitle());
                    qbcAllJianYanBean.setShijian(item.getList().get(i).getDynamicContent().getReportTime());
                    qbcAllJianYanBean.setString_1(item.getList().get(i).getDynamicContent().getBarcodeNo());
                    qbcAllJianYanBean.setString_2(item.getList().get(i).getDynamicContent().getExamBillNo());
                    // The full entry is kept as JSON so the tap handler in onCreateView can read
                    // fields that the row does not display.
                    qbcAllJianYanBean.setDATA(GsonUtils.getGson().toJson(item.getList().get(i)));
                    jianChaBeanList.add(qbcAllJianYanBean);
                }
                if (pageIndex == 1) {
                    qbcJianChaAdapter_np.setNewData(jianChaBeanList);
                } else {
                    qbcJianChaAdapter_np.addData(jianChaBeanList);
                }
                // A count other than PAGE_SIZE is read as the last page. For example, with
                // PAGE_SIZE 20, a page of 20 keeps load-more on and a page of 12 turns it off.
                if (getCount != PAGE_SIZE) {
                    qbc_SmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    qbc_SmartRefreshLayout.setEnableLoadMore(true);

                }
            }

            @Override
            public void showErrorInfo(String errorInfo) {
                // Same rollback as in initData: only pages after the first are lowered, so the
                // failed page is asked for again on the next load-more.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                ToastCenterUtils.toastCentershow(errorInfo);
                dismissProgressDialog();
            }
        });
    }
}
