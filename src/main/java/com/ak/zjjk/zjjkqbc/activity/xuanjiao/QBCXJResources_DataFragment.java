/*
 * Shows a paged list of items for an id and department read from the fragment arguments, fetched
 * through QBCXuanJiao_Presenter.getXJlistData. Pull to refresh resets pageIndex to 1 and load more
 * raises it. Both, and the UpdateXuanJiao event, go through initData to getListData, which
 * replaces the list for page 1, appends for later pages, and turns load more off once the last
 * page is reached. A tap on a row's image toggles that row's flag, and getData returns the flagged
 * rows. Other child taps either return the row as JSON to the calling activity or open it in the
 * in-app browser. NotifyDataSetChanged lets a host switch the id and department and reload.
 */
package com.ak.zjjk.zjjkqbc.activity.xuanjiao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class QBCXJResources_DataFragment extends QBCCommonFragment {
    QBCXuanJiao_Presenter qbcXuanJiao_presenter;
    QBCXJResources_DataAdapter qbcxjResources_dataAdapter;
    RecyclerView xj_zy_data_RecyclerView;
    /**
     * Sent as the page size of each list request.
     */
    int pageSize = 20;
    SmartRefreshLayout smartRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qbc_fragment_qbcxjresources__data, container, false);
        // Registers with EventBus so that UpdateMsg receives QBCEvent.UpdateXuanJiao posts on the
        // main thread.
        eventBusRegister();
        qbcXuanJiao_presenter = new QBCXuanJiao_Presenter(getContext());
        smartRefreshLayout = view.findViewById(R.id.easy_refresh_layout);
        xj_zy_data_RecyclerView = view.findViewById(R.id.xj_zy_data_RecyclerView);
        // getArguments() must be non-null here. ID is the value getListData puts into its id list,
        // and deptCode is sent with every list request.
        ID = getArguments().getString("ID");
        deptCode = getArguments().getString("deptCode");

        // The adapter starts with no data; rows arrive only from getListData.
        qbcxjResources_dataAdapter = new QBCXJResources_DataAdapter(null, getContext());
        qbcxjResources_dataAdapter.setEmptyView(noDataView);
        qbcxjResources_dataAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.xj_zy_iv) {
                    // toggle the item's selected state
                    qbcxjResources_dataAdapter.getData().get(position).setIs(!qbcxjResources_dataAdapter.getData().get(position).isIs());
                    qbcxjResources_dataAdapter.notifyDataSetChanged();
                } else {
                    // The tapped row is turned into JSON once and used by both branches below.
                    String s = GsonUtils.getGson().toJson(qbcxjResources_dataAdapter.getData().get(position));
                    // QBCXuanJiaoActivity.ISQF is a static flag read from that activity; when it
                    // is set, a tap hands the row back to the caller instead of opening it.
                    if (QBCXuanJiaoActivity.ISQF) {
                        // hand the chosen item back to the calling activity
                        Intent intent = getActivity().getIntent();
                        intent.putExtra("Data", s);
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    } else {
                        // Otherwise the row opens in the in-app browser at /render-article, with
                        // editType "0" and with the page type and dialogue bean taken from
                        // QBCXuanJiaoActivity's static fields.
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("id", qbcxjResources_dataAdapter.getData().get(position).getId());
                        map.put("editType", "0");
                        map.put("pageType", QBCXuanJiaoActivity.Type);
                        map.put("Data", s);
                        map.put("qbcGetdialogueBean",QBCXuanJiaoActivity.qbcGetdialogueBean);
                        QBCUrlH5Config.toBrowser(getActivity(), "/render-article", map);
                    }
                }


            }
        });
        xj_zy_data_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        xj_zy_data_RecyclerView.setAdapter(qbcxjResources_dataAdapter);
        init();
        initView();
        initListener();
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
        // The refresh and load-more listeners and UpdateMsg all reach the server through here, so
        // each request uses the current ID and pageIndex.
        getListData(ID);
    }

    @Override
    protected void initListener() {

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageIndex is raised before the request; a failed load more rolls it back.
                pageIndex++;
                initData();
            }

        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull to refresh restarts at page 1, which makes getListData clear the list and
                // then replace it with the reply.
                pageIndex = 1;
                initData();
            }
        });
    }

    public static QBCXJMyDataDetailsFragment newInstance() {
        QBCXJMyDataDetailsFragment fragment = new QBCXJMyDataDetailsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns the rows whose toggle flag (isIs) is set, in list order. The list is empty when
     * nothing is toggled or when the adapter has not been built yet.
     */
    public List<QBCXJListDataBean.ListBean> getData() {
        List<QBCXJListDataBean.ListBean> list = new ArrayList<>();
        if (qbcxjResources_dataAdapter != null) {
            for (int i = 0; i < qbcxjResources_dataAdapter.getData().size(); i++) {
                if (qbcxjResources_dataAdapter.getData().get(i).isIs()) {
                    list.add(qbcxjResources_dataAdapter.getData().get(i));
                }
            }
        }
        return list;
    }

    /**
     * Switches the list to another id and department and reloads from page 1. Later refreshes and
     * load-more requests then use these stored values.
     */
    public void NotifyDataSetChanged(String id, String DeptCode) {
        pageIndex = 1;
        ID = id;
        deptCode = DeptCode;
        getListData(id);
    }

    String deptCode;
    String ID;

    private void getListData(String id) {
        showProgressDialog();
        // The request filters by a one-element list holding the given id; the second list is sent
        // empty.
        List<String> stringList = new ArrayList<>();
        List<String> stringList_ = new ArrayList<>();
        stringList.add(id);
        // The list is cleared before the reply only for the first page, so rows already shown
        // stay when loading the next page and addData appends to them.
        if (pageIndex == 1) {
            qbcxjResources_dataAdapter.setNewData(null);
        }
        qbcXuanJiao_presenter.getXJlistData(deptCode, "platform", stringList, pageIndex, pageSize, stringList_, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
                dismissProgressDialog();
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }

            @Override
            public void showNetResult(Object beanResult) throws JSONException {
                dismissProgressDialog();
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                String datajson = beanResult.toString();
                QBCXJListDataBean qbcxjListDataBean = GsonUtils.getGson().fromJson(datajson, QBCXJListDataBean.class);
                // Page 1 replaces the rows; later pages are appended to the ones already shown.
                if (pageIndex == 1) {
                    qbcxjResources_dataAdapter.setNewData(qbcxjListDataBean.getList());
                } else {
                    qbcxjResources_dataAdapter.addData(qbcxjListDataBean.getList());
                }

                // Total pages are the count divided by PAGE_SIZE, rounded up. For example, 45 rows
                // at 20 per page gives ceil(2.25) = 3, so load more stays on after pages 1 and 2
                // and turns off on page 3. A count of 0 gives 0 pages and turns it off at once.
                int page = (int) Math.ceil(qbcxjListDataBean.getCount() * 1.0 / PAGE_SIZE);
                if (pageIndex >= page) {
                    smartRefreshLayout.setEnableLoadMore(false);
                } else {
                    smartRefreshLayout.setEnableLoadMore(true);
                }
                qbcxjResources_dataAdapter.notifyDataSetChanged();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateMsg(QBCEvent.UpdateXuanJiao event) {
        // A message of "1" closes the host activity; any other message, including null or empty,
        // reloads the list from page 1.
        if (TextUtils.isEmpty(event.msg) || !event.msg.equals("1")) {
            pageIndex = 1;
            initData();
        } else {
            getActivity().finish();
        }
    }

}
