/*
 * Shows a paged list of questionnaires for one category id and department code, fetched with the
 * "platform" type. Refresh resets to page one and replaces the rows, load-more advances the page
 * and appends, and a failed load-more moves the page back. Tapping a title either returns that row
 * as the activity's result in picking mode or opens it in a web form. Tapping the icon toggles its
 * checked flag, and the parent reads the checked rows through getData. An EventBus subscription
 * reloads the list or closes the activity.
 */
package com.ak.zjjk.zjjkqbc.activity.wenjuan;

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

public class QBCWJResources_DataFragment extends QBCCommonFragment {

    RecyclerView xj_zy_data_RecyclerView;
    SmartRefreshLayout smartRefreshLayout;
    QBCWJResources_DataAdapter qbcwjResources_dataAdapter;
    /**
     * Page size sent with each request.
     */
    int pageSize = 20;
    List<String> list;
    /**
     * Current category id; stored by NotifyDataSetChanged so that later refreshes and load-mores
     * use it.
     */
    String ID;
    String deptCode;
    QBCWenJuan_Presenter qbcWenJuan_presenter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.qbc_fragment_wjdata, container, false);
        // Registered here so UpdateMsg receives events once the view is created.
        eventBusRegister();
        // Needs arguments to be set: the parent sets ID and deptCode, while newInstance gives an
        // empty bundle, which leaves both null.
        ID = getArguments().getString("ID");
        deptCode = getArguments().getString("deptCode");
        xj_zy_data_RecyclerView = (RecyclerView) view.findViewById(R.id.xj_zy_data_RecyclerView);
        smartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.easy_refresh_layout);
        qbcWenJuan_presenter = new QBCWenJuan_Presenter(getContext());
        // Starts with no rows, so the inherited noDataView shows until the first response arrives.
        qbcwjResources_dataAdapter = new QBCWJResources_DataAdapter(null);
        qbcwjResources_dataAdapter.setEmptyView(noDataView);
        qbcwjResources_dataAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.xj_zy_tv) {
                    // The tapped row serialized to JSON, used both as the picked result and as the
                    // form's Data parameter.
                    String s = GsonUtils.getGson().toJson(qbcwjResources_dataAdapter.getData().get(position));
                    if (QBCWJActivity.ISQF) {
                        // In picking mode the row goes back through the hosting activity's own
                        // intent, and the activity finishes.
                        Intent intent = getActivity().getIntent();
                        intent.putExtra("Data", s);
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    } else {
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", qbcwjResources_dataAdapter.getData().get(position).getId());
                        // Opens the "/render-form" page for this questionnaire, with editType "2"
                        // and the page type and dialogue bean held by QBCWJActivity.
                        map.put("editType", "2");
                        map.put("pageType", QBCWJActivity.Type);
                        map.put("Data", s);
                        map.put("qbcGetdialogueBean", QBCWJActivity.qbcGetdialogueBean);
                        QBCUrlH5Config.toBrowser(getActivity(), "/render-form", map);
                    }
                } else {
                    // Icon taps only flip the flag; the rebind from notifyDataSetChanged then
                    // clears it again on rows whose addFlag is not "0".
                    qbcwjResources_dataAdapter.getData().get(position).setIs(!qbcwjResources_dataAdapter.getData().get(position).isIs());
                    qbcwjResources_dataAdapter.notifyDataSetChanged();
                }
            }
        });
        xj_zy_data_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        xj_zy_data_RecyclerView.setAdapter(qbcwjResources_dataAdapter);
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
        getListData(ID);
    }

    @Override
    protected void initListener() {
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page before fetching; a failed request moves it back in
                // showErrorInfo.
                pageIndex = pageIndex + 1;
                initData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                initData();
            }
        });
    }

    public static QBCWJResources_DataFragment newInstance() {
        QBCWJResources_DataFragment fragment = new QBCWJResources_DataFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 获取选中
     */
    public List<QBCWJLIstData.ListBean> getData() {
        List<QBCWJLIstData.ListBean> list = new ArrayList<>();
        if (qbcwjResources_dataAdapter != null) {
            for (int i = 0; i < qbcwjResources_dataAdapter.getData().size(); i++) {
                if (qbcwjResources_dataAdapter.getData().get(i).isIs()) {
                    list.add(qbcwjResources_dataAdapter.getData().get(i));
                }
            }
        }

        return list;
    }

    public void NotifyDataSetChanged(String id, String DeptCode) {
        // A new category or department always starts again from page one, so the response replaces
        // the old rows.
        pageIndex = 1;
        ID = id;
        deptCode = DeptCode;
        getListData(id);
    }

    private void getListData(String id) {
        showProgressDialog();
        qbcWenJuan_presenter.getWjData(deptCode, "platform", id, pageIndex, pageSize, new SubscriberNetWork() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                // Moves back only past page one, so that a load-more which failed on page 3 leaves
                // pageIndex at 2 and the next load-more asks for page 3 again.
                if (pageIndex > 1) {
                    pageIndex = pageIndex - 1;
                }
            }

            @Override
            public void showNetResult(Object data) throws JSONException {
                dismissProgressDialog();
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                String datajson = data.toString();
                QBCWJLIstData qbcwjlIstData = GsonUtils.getGson().fromJson(datajson, QBCWJLIstData.class);
                // Page one replaces the adapter's rows; any later page is appended.
                if (pageIndex == 1) {
                    qbcwjResources_dataAdapter.setNewData(qbcwjlIstData.getList());
                } else {
                    qbcwjResources_dataAdapter.addData(qbcwjlIstData.getList());
                }
                //总页数
                int page = (int) Math.ceil(qbcwjlIstData.getCount() * 1.0 / PAGE_SIZE);
                // With a count of 45 and a PAGE_SIZE of 20 there are 3 pages, so loading page 3
                // turns load-more off; a count of 0 gives 0 pages and turns it off on page one.
                if (pageIndex >= page) {
                    smartRefreshLayout.setEnableLoadMore(false);
                } else {
                    smartRefreshLayout.setEnableLoadMore(true);
                }
                qbcwjResources_dataAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * A message of "2" finishes the activity; otherwise the list reloads from page one when the
     * event type equals the current ID or is "Recently", as after the parent's add.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateMsg(QBCEvent.UpdateWenJuan event) {
        if (!TextUtils.isEmpty(event.msg) && event.msg.equals("2")) {
            getActivity().finish();
        } else {
            if (event.type.equals(ID)) {
                pageIndex = 1;
                initData();
            } else if (event.type.equals("Recently")) {
                pageIndex = 1;
                initData();
            }
        }

    }
}
