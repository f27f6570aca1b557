/*
 * Shows one paged list of teaching-material entries in a RecyclerView inside a SmartRefreshLayout.
 * With a non-empty category id it requests the "my" list filtered by that id; with an empty id it
 * requests the newest entries instead. Pull-to-refresh sets pageIndex to 1 and load-more
 * increments it, and both go through initData into getData, whose callbacks replace or append
 * adapter data and decide whether load-more stays enabled. Tapping an item's right child asks for
 * confirmation and then deletes or removes the entry. Tapping elsewhere either returns the entry
 * as JSON to the calling activity or opens it in an H5 page, depending on
 * QBCXuanJiaoActivity.ISQF. A successful delete posts an UpdateXuanJiao event and reloads page 1.
 */
package com.ak.zjjk.zjjkqbc.activity.xuanjiao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class QBCXJMyDataDetailsFragment extends QBCCommonFragment {
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Category id read from the "ID" argument; an empty or null value selects the newest-entries
     * request in getData. The parent reads it through getID to match refresh events.
     */
    public String id;
    /**
     * Sent as the page size with every list request.
     */
    int pageSize = 20;
    QBCXuanJiao_Presenter qbcXuanJiao_presenter;

    QBCXJMyDataDetailsAdapter qbcxjMyDataDetailsAdapter;
    RecyclerView recyclerView;

    QBCBasePop zjjkPop;

    /**
     * Puts an empty Bundle in the arguments, so "ID" reads as null and getData takes the
     * newest-entries branch.
     */
    public static QBCXJMyDataDetailsFragment newInstance() {
        QBCXJMyDataDetailsFragment fragment = new QBCXJMyDataDetailsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qbc_fragment_qbcxjmy_data_details,
                container, false);
        smartRefreshLayout = view.findViewById(R.id.easy_refresh_layout);
        // Arguments must be set before the view is created; the parent sets a Bundle with "ID" on
        // each tab.
        id = getArguments().getString("ID");
        qbcXuanJiao_presenter = new QBCXuanJiao_Presenter(getContext());
        recyclerView = view.findViewById(R.id.qbc_xj_data_RecyclerView);
        // Starts with no data, so the no-data view set below shows until the first page arrives.
        qbcxjMyDataDetailsAdapter = new QBCXJMyDataDetailsAdapter(getContext(), null);
        View noView = View.inflate(getContext(), R.layout.qbc_common_nodata, null);
        qbcxjMyDataDetailsAdapter.setEmptyView(noView);
        qbcxjMyDataDetailsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The right child starts a delete; a click on any other child opens or returns the
                // entry.
                if (view.getId() == R.id.right) {
                    QBCXJListDataBean.ListBean listBean = (QBCXJListDataBean.ListBean) adapter.getData().get(position);
                    zjjkPop = new QBCBasePop(getActivity());
                    String string;
                    // Only the prompt word depends on this check: "删除" when the entry id equals
                    // its creator field, otherwise "移除". The request itself is chosen by
                    // originalFlag below.
                    if (listBean.getId().equals(listBean.getCreateBy())) {
                        string = "删除";
                    } else {
                        string = "移除";
                    }
                    zjjkPop.neirong.setText("是否" + string + "这条数据");
                    zjjkPop.showPopupWindow();
                    zjjkPop.queding.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // An originalFlag of "1" deletes by the entry id through OFFDelXJ; any
                            // other value deletes by manageId through Det.
                            if (listBean.getOriginalFlag().equals("1")) {
                                OFFDelXJ(listBean.getId());
                            } else {
                                Det(listBean.getManageId());
                            }
                            zjjkPop.dismiss();
                        }
                    });
                    zjjkPop.queding.setText("确定");
                    zjjkPop.close.setText("取消");
                    zjjkPop.showPopupWindow();
                } else {
                    // The whole entry is serialized with Gson, either as the activity result or as
                    // the "Data" parameter of the H5 page.
                    String s = GsonUtils.getGson().toJson(qbcxjMyDataDetailsAdapter.getData().get(position));
                    // In picking mode the entry goes back to the caller: the activity's own launch
                    // intent carries it as the result, and the activity then finishes.
                    if (QBCXuanJiaoActivity.ISQF) {
                        Intent intent = getActivity().getIntent();
                        intent.putExtra("Data", s);
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    } else {
                        // Parameters for the "/render-article" H5 page: the entry id, editType
                        // "0", the page type and the dialogue bean kept as static fields of the
                        // activity, and the serialized entry.
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", qbcxjMyDataDetailsAdapter.getData().get(position).getId());
                        map.put("editType", "0");
                        map.put("pageType", QBCXuanJiaoActivity.Type);
                        map.put("Data", s);
                        map.put("qbcGetdialogueBean", QBCXuanJiaoActivity.qbcGetdialogueBean);
                        QBCUrlH5Config.toBrowser(getActivity(), "/render-article", map);
                    }
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(qbcxjMyDataDetailsAdapter);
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
        // Refresh, load-more, a successful delete and the parent fragment all reload through this
        // method, so every load uses the current pageIndex.
        getData();
    }

    @Override
    protected void initListener() {
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before the request; the error callback lowers it
                // again.
                pageIndex++;
                initData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // With pageIndex back at 1, the success callback replaces the list instead of
                // appending to it.
                pageIndex = 1;
                initData();
            }
        });
    }

    private void getData() {
        // stringList carries the single category id filter; stringList_ is always sent empty.
        List<String> stringList = new ArrayList<>();
        List<String> stringList_ = new ArrayList<>();
        if (!TextUtils.isEmpty(id)) {
            stringList.add(id);
            qbcXuanJiao_presenter.getXJlistData("", "my",
                    stringList, pageIndex, pageSize, stringList_, new SubscriberNetWork<Object>() {
                        @Override
                        public void showErrorInfo(String s) {
                            // Rolls back the load-more increment. If loading page 3 fails,
                            // pageIndex returns to 2, so the next load-more asks for page 3 again.
                            // Page 1 is never lowered.
                            if (pageIndex > 1) {
                                pageIndex--;
                            }
                            // Both finish calls run because the callback cannot tell whether a
                            // refresh or a load-more started the request.
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                        }

                        @Override
                        public void showNetResult(Object o) throws JSONException {
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                            String datajson = o.toString();
                            QBCXJListDataBean qbcxjListDataBean = GsonUtils.getGson().fromJson(datajson, QBCXJListDataBean.class);
                            if (pageIndex == 1) {
                                qbcxjMyDataDetailsAdapter.setNewData(qbcxjListDataBean.getList());
                            } else {
                                qbcxjMyDataDetailsAdapter.addData(qbcxjListDataBean.getList());
                            }
                            // The last page number comes from the total count and PAGE_SIZE, not
                            // from the pageSize field. For example, a count of 45 with a page size
                            // of 20 gives ceil(2.25) = 3. A count of 0 gives 0, so load-more is
                            // turned off on page 1.
                            int page = (int) Math.ceil(qbcxjListDataBean.getCount() * 1.0 / PAGE_SIZE);
                            if (pageIndex >= page) {
                                smartRefreshLayout.setEnableLoadMore(false);
                            } else {
                                smartRefreshLayout.setEnableLoadMore(true);
                            }
                            qbcxjMyDataDetailsAdapter.notifyDataSetChanged();
                        }
                    });
        } else {
            // The same handling as the id branch, but the request takes only paging values.
            qbcXuanJiao_presenter.GetXJNew20(pageIndex, pageSize, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String s) {
                    Log.e("showErrorInfo", s);
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    String datajson = o.toString();
                    QBCXJListDataBean qbcxjListDataBean = GsonUtils.getGson().fromJson(datajson, QBCXJListDataBean.class);
                    if (pageIndex == 1) {
                        qbcxjMyDataDetailsAdapter.setNewData(qbcxjListDataBean.getList());
                    } else {
                        qbcxjMyDataDetailsAdapter.addData(qbcxjListDataBean.getList());
                    }
                    int page = (int) Math.ceil(qbcxjListDataBean.getCount() * 1.0 / PAGE_SIZE);
                    if (pageIndex >= page) {
                        smartRefreshLayout.setEnableLoadMore(false);
                    } else {
                        smartRefreshLayout.setEnableLoadMore(true);
                    }
                    qbcxjMyDataDetailsAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    //删除我的选教
    private void Det(String id) {
        // Removes an entry by its manageId. On success it notifies the other lists through
        // EventBus and reloads this list from page 1. On failure it shows the server message.
        showProgressDialog();
        qbcXuanJiao_presenter.DelXJ(id, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(s);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow("已移除");
                // The event type is this list's category id and the message is empty. The parent
                // uses the type to pick which tabs reload, and the empty message keeps receivers
                // from finishing the activity.
                EventBus.getDefault().post(new QBCEvent.UpdateXuanJiao(QBCXJMyDataDetailsFragment.this.id, ""));
                pageIndex = 1;
                initData();
            }
        });
    }

    //有源删除我的选教
    private void OFFDelXJ(String Id) {
        // Follows the same flow as Det, but calls the presenter's OFFDelXJ with the entry id.
        showProgressDialog();
        qbcXuanJiao_presenter.OFFDelXJ(Id, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(s);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow("已移除");
                EventBus.getDefault().post(new QBCEvent.UpdateXuanJiao(QBCXJMyDataDetailsFragment.this.id, ""));
                pageIndex = 1;
                initData();
            }
        });
    }

    /**
     * The parent compares this value with an event's type to decide whether to reload this tab.
     */
    public String getID() {
        return id;
    }

    /**
     * A message of "1" closes the host activity; any other message reloads this list from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateMsg(QBCEvent.UpdateXuanJiao updateXuanJiao) {

        if (!TextUtils.isEmpty(updateXuanJiao.msg) && updateXuanJiao.msg.equals("1")) {
            getActivity().finish();
        } else {
            pageIndex = 1;
            initData();
        }
    }

}
