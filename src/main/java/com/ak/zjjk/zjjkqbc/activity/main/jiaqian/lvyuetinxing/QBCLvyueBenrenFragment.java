/*
 * Shows the logged-in doctor's reminder entries as a two-column grid, fetched through
 * `QBCJiaQian_Presenter.getLvYue` and filled through `QBCLvyueAdapter`. `onCreateView` binds the
 * views, builds the presenter and reads the doctor uid before handing off to `initCreate`.
 * `initView` must run before `initListener`, because the item-click listener is attached to the
 * adapter that `initView` creates. Refresh, load-more and `initData` all go through `getDataLY`.
 * Tapping a cell opens the H5 detail page with the doctor, `allteamId` and that cell's person
 * type.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.lvyuetinxing;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.pop.ZJJKPop;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.QBCJiaQian_Presenter;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.lvyuetinxing.bean.QBCLvyueBenrenBean;
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class QBCLvyueBenrenFragment extends QBCCommonFragment {
    QBCLvyueAdapter lvyueAdapter;
    RecyclerView rvContent;
    /**
     * Sent as `teamId` when a cell is clicked. Nothing in this class writes it, so it stays empty
     * unless outside code assigns it.
     */
    public String allteamId = "";
    QBCJiaQian_Presenter qbcJiaQian_presenter;

    /**
     * `doctorUid` is filled in `onCreateView`. `personType` and `teamIds` keep their empty
     * defaults here and are sent unchanged on every request.
     */
    String doctorUid = "";
    String personType = "";
    List<String> teamIds = new ArrayList<>();
    public String startTime = "";
    public String endTime = "";
    SmartRefreshLayout qbc_SmartRefreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lvtx_br_2, container, false);
        AutoUtils.auto(view);
        rvContent = view.findViewById(R.id.rv_content);
        qbc_SmartRefreshLayout = view.findViewById(R.id.qbc_SmartRefreshLayout);
        qbcJiaQian_presenter = new QBCJiaQian_Presenter(getContext());
        // Must be set before `initCreate`, since any fetch started during setup reads `doctorUid`.
        doctorUid = QBCUserInfoBean.getQBCUserInfoBean(getContext()).getUid();
        //初始化
        initCreate();
        return view;
    }

    @Override
    protected void init() {
        /**
         * EventBus注册
         */
        eventBusRegister();
    }
    /**
     * Confirmation dialog for ignoring an entry. It is built in `initView`, and its confirm button
     * only dismisses it.
     */
    public ZJJKPop hulvZJJKPop;

    @Override
    protected void initView() {
        hulvZJJKPop = new ZJJKPop(getActivity());
        hulvZJJKPop.neirong.setText("确定忽略此条履约?");
        hulvZJJKPop.queding.setText("确定");
        hulvZJJKPop.close.setText("取消");
        hulvZJJKPop.queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hulvZJJKPop.dismiss();
            }
        });

        rvContent.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Starts with no data so `noDataView` shows until the first response calls `setNewData`.
        lvyueAdapter = new QBCLvyueAdapter(null);
        lvyueAdapter.setEmptyView(noDataView);
        rvContent.setAdapter(lvyueAdapter);

    }

    @Override
    public void initData() {
        pageIndex = 1;
        getDataLY();
    }

    @Override
    protected void initListener() {
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // `pageIndex` is advanced here and reset to 1 on refresh and in `initData`.
                pageIndex++;
                getDataLY();
            }
        });

        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                getDataLY();
            }
        });
        lvyueAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // `position` indexes the adapter's current list, which is the filtered list for
                // most users.
                QBCLvyueBenrenBean benrenBean = (QBCLvyueBenrenBean) baseQuickAdapter.getData().get(position);
                Map<String, Object> map = new HashMap<>();
                // The uid is read again from the stored user info and matches the `doctorUid` sent
                // in list requests.
                map.put("doctorId", QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getUid());
                map.put("teamId", allteamId);
                map.put("personType", benrenBean.getPersonType());
                QBCUrlH5Config.toBrowser(getActivity(), "/doctor/perform-remind-detail", map);
            }
        });
    }

    private void getDataLY() {
        // Every call, whether from refresh, load-more or `initData`, sends the same three
        // arguments and replaces the adapter's data when it succeeds.
        qbcJiaQian_presenter.getLvYue(doctorUid, personType, teamIds, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
                // Both indicators are stopped on every response because the callback does not know
                // which gesture started it. On error the list is left as it was.
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                String data = result.toString();
                // Expects `result.toString()` to be a JSON array of beans.
                List<QBCLvyueBenrenBean> beanList = GsonUtils.getGson().fromJson(data, new TypeToken<List<QBCLvyueBenrenBean>>() {
                }.getType());
                // This one account sees every entry; everyone else only sees entries with pending reminders
                if ("10000000000".equals(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getPhone())) {
                    lvyueAdapter.setNewData(beanList);
                } else {
                    // Keeps only entries with `getRemindNum() > 0`, in their original order. For
                    // example, counts [0, 3, 0, 1] leave two cells, showing 3 and 1.
                    List<QBCLvyueBenrenBean> benrenBeans = new ArrayList<>();
                    for (int i = 0; i < beanList.size(); i++) {
                        if (beanList.get(i).getRemindNum() > 0) {
                            benrenBeans.add(beanList.get(i));
                        }
                    }
                    lvyueAdapter.setNewData(benrenBeans);
                }
            }
        });
    }
}
