/*
 * Shows a paged list of store orders filtered by one order status from the fragment arguments,
 * optionally narrowed by a card code. onCreateView reads the arguments, builds the adapter and its
 * click handling, then calls initCreate. initData, pull-to-refresh, load-more and the UpdateDiDian
 * event all lead into getData, which asks QBCYaoDian_Presenter for the page held in pageIndex. The
 * callback replaces or appends the adapter data and turns load-more on or off. pageIndex is shared
 * by all these paths, so each one that changes it sets it before calling initData.
 */
package com.ak.zjjk.zjjkqbc.activity.yddy;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.RxPermissionsUtil;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.logistics.pingjia.QBCYaopinPinJiaDataActivity;
import com.ak.zjjk.zjjkqbc.activity.main.ZJJKQBCScanQrcodeActivity;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class QBCYaoDianOrderZiQvFragment extends QBCCommonFragment {
    SmartRefreshLayout SmartRefreshLayout;
    RecyclerView qbc_ydddzq_RecyclerView;
    QBCYaoDianOrderZiQvAdapter qbcYaoDianOrderZiQvAdapter;
    QBCYaoDian_Presenter qbcYaoDian_presenter;

    /**
     * Order status sent as the single entry of the status list in each request, read from the
     * argument key qbcYaoDianOrderZiQv.
     */
    String Id;

    /**
     * Optional card code from the code argument that stays empty when that key is absent. When
     * non-blank it filters the request and changes what the scan button does.
     */
    String code = "";


    /**
     * The Bundle is returned empty. onCreateView calls getString on getArguments() directly, so
     * the arguments must stay set, and the qbcYaoDianOrderZiQv key supplies the status.
     */
    public static QBCYaoDianOrderZiQvFragment newInstance() {
        QBCYaoDianOrderZiQvFragment fragment = new QBCYaoDianOrderZiQvFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_qbcyao_dian_order_zi_qv, container, false);
        SmartRefreshLayout = view.findViewById(R.id.qbc_ydddzq_SmartRefreshLayout);
        qbcYaoDian_presenter = new QBCYaoDian_Presenter(getContext());
        Id = getArguments().getString("qbcYaoDianOrderZiQv");
        if (getArguments().containsKey("code")) {
            code = getArguments().getString("code");
        }
        qbc_ydddzq_RecyclerView = view.findViewById(R.id.qbc_ydddzq_RecyclerView);
        qbcYaoDianOrderZiQvAdapter = new QBCYaoDianOrderZiQvAdapter(null, getContext());
        if (!StringUtils.isBlank(code)) {
            qbcYaoDianOrderZiQvAdapter.setCode(code);
        }
        qbcYaoDianOrderZiQvAdapter.setEmptyView(noDataView);
        qbc_ydddzq_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        qbcYaoDianOrderZiQvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail toggle flips the row's isData flag and redraws the whole list so the
                // adapter binds the row from the new flag.
                if (view.getId() == R.id.qbc_yaodian_xx) {
                    if (qbcYaoDianOrderZiQvAdapter.getData().get(position).isData()) {
                        qbcYaoDianOrderZiQvAdapter.getData().get(position).setIsData(false);
                    } else {
                        qbcYaoDianOrderZiQvAdapter.getData().get(position).setIsData(true);
                    }
                    qbcYaoDianOrderZiQvAdapter.notifyDataSetChanged();
                }
                if (view.getId() == R.id.yddy_smfy) {

                    // With no card code, the scan button asks for camera permission and only on
                    // grant sets the scan type and opens the scanner. With a code, it opens this
                    // row's order detail instead.
                    if (StringUtils.isBlank(code)) {
                        RxPermissionsUtil.requestCamera(getActivity(), new RxPermissionsUtil.CameraObserver(getActivity()){
                            @Override
                            public void granted() {
                                super.granted();
                                QBCAppConfig.Scan_Type = "1";
                                ZJJKQBCScanQrcodeActivity.toActivity(getActivity());
                            }
                        });
                    } else {
                        QBCYaoDianOrderZiQvDataActivity.toActivityQBCYaoDianOrderZiQvDataActivity(getContext(),QBCYaoDianOrderZiQvDataActivity.class,qbcYaoDianOrderZiQvAdapter.getData().get(position).getId(), "");
                    }

                }
                if (view.getId() == R.id.yddy_huifu) {
                    // Opens the first appraisal of the row, so the row's appraise list must hold
                    // at least one entry.
                    QBCYaopinPinJiaDataActivity.toActivityQBCPinJiaDataActivity(getContext(), QBCYaopinPinJiaDataActivity.class, qbcYaoDianOrderZiQvAdapter.getData().get(position).getAppraiseList().get(0).getId());

                }
            }
        });
        qbc_ydddzq_RecyclerView.setAdapter(qbcYaoDianOrderZiQvAdapter);
        // Registers for the UpdateDiDian event, which reloads the list from page 1.
        eventBusRegister();
        initCreate();
        return view;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void initListener() {
        SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The next page is requested. If the request fails, pageIndex is rolled back.
                pageIndex++;
                initData();
            }
        });
        SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 so the result replaces the list instead of being
                // appended.
                pageIndex = 1;
                initData();
            }
        });
    }


    private void getData() {
        List<String> stringList = new ArrayList<>();
        // Id becomes the only order status. The presenter asks for appraisal data only when this
        // status equals 190.
        stringList.add(Id);
        List<String> deliveryModeArray = new ArrayList<>();
        deliveryModeArray.add("2");
        deliveryModeArray.add("3");

        showProgressDialog();
        qbcYaoDian_presenter.getYaoLIst(code, pageIndex, PAGE_SIZE, stringList, "", deliveryModeArray, new SubscriberNetWork<Object>() {

            @Override
            public void showErrorInfo(String message) {
                dismissProgressDialog();
                // A failed first page keeps pageIndex at 1. A failed later page steps back, so the
                // next load-more asks for the same page again.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                SmartRefreshLayout.finishRefresh();
                SmartRefreshLayout.finishLoadMore();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                SmartRefreshLayout.finishRefresh();
                SmartRefreshLayout.finishLoadMore();
                String datajson = o.toString();
                GetYAOListBean getYAOListBean = GsonUtils.getGson().fromJson(datajson, GetYAOListBean.class);

                // Page 1 replaces the list, and later pages are appended to it.
                if (pageIndex == 1) {
                    qbcYaoDianOrderZiQvAdapter.setNewData(getYAOListBean.getList());
                } else {
                    qbcYaoDianOrderZiQvAdapter.addData(getYAOListBean.getList());
                }
                // The page count is rounded up. For example, a count of 25 with a page size of 10
                // gives 3, so load-more turns off once pageIndex reaches 3. A count of 0 gives 0
                // and turns it off on the first page.
                int page = (int) Math.ceil(getYAOListBean.getCount() * 1.0 / PAGE_SIZE);
                if (pageIndex >= page) {
                    SmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    SmartRefreshLayout.setEnableLoadMore(true);
                }
                qbcYaoDianOrderZiQvAdapter.notifyDataSetChanged();
            }


        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateDiDian(QBCEvent.UpdateDiDian event) {
        // The event is delivered on the main thread and reloads from page 1.
        pageIndex = 1;
        initData();
    }

}
