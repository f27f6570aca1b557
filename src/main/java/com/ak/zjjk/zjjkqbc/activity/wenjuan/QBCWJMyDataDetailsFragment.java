/*
 * Lists questionnaire data for one category key read from the "ID" argument. The key "Recently"
 * loads a single unpaged list, and any other key loads pages through getWjData with scope "my".
 * The right-hand swipe button asks for confirmation and then either removes a row by its manage id
 * or deletes it by its id. After either succeeds, it posts an UpdateWenJuan event and reloads from
 * page 1. Tapping the onv view either returns the row as JSON to the calling activity or opens the
 * "/render-form" web page. Which one happens depends on QBCWJActivity's static ISQF flag.
 */
package com.ak.zjjk.zjjkqbc.activity.wenjuan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class QBCWJMyDataDetailsFragment extends QBCCommonFragment {
    RecyclerView recyclerView;
    SmartRefreshLayout smartRefreshLayout;
    QBCWenJuan_Presenter qbcWenJuan_presenter;
    QBCWJMyDataDetailsAdapter qbcwjMyDataDetailsAdapter;
    /**
     * This is the category key. It selects the data source in initData and is sent along with
     * UpdateWenJuan events.
     */
    public String id;
    /**
     * This size is sent with getWjData page requests.
     */
    int pageSize = 20;
    /**
     * A new confirmation popup is created on each right-button tap.
     */
    QBCBasePop zjjkPop;

    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qbc_fragment_qbcwjmy_data_details, container, false);
        qbcWenJuan_presenter = new QBCWenJuan_Presenter(getContext());
        smartRefreshLayout = view.findViewById(R.id.easy_refresh_layout);
        // initData calls equals on this value, so the arguments must contain an "ID" string before
        // the view is created.
        id = getArguments().getString("ID");
        recyclerView = view.findViewById(R.id.qbc_xj_data_RecyclerView);
        qbcwjMyDataDetailsAdapter = new QBCWJMyDataDetailsAdapter(null);
        qbcwjMyDataDetailsAdapter.setEmptyView(noDataView);
        qbcwjMyDataDetailsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The right swipe button opens the confirmation flow. Any other registered child,
                // the onv view, opens or returns the row.
                if (view.getId() == R.id.right) {
                    QBCWJDataBean.ListBean listBean = (QBCWJDataBean.ListBean) adapter.getData().get(position);
                    zjjkPop = new QBCBasePop(getActivity());
                    // z stays empty when neither flag allows a change. This matches the adapter's
                    // blank grey button and leads to the "cannot modify" toast.
                    String z = "";
                    if (listBean.getModifiedFlag().equals("0")) {
                        z = "移除";
                    } else if (listBean.getRemoveFlag().equals("1")) {
                        z = "删除";
                    }
                    if (TextUtils.isEmpty(z)) {
                        ToastCenterUtils.toastCentershow("当前数据无法修改");
                    } else {
                        // A separate final copy is needed because the anonymous click listener can
                        // only capture an effectively final variable, and z is reassigned above.
                        String finalZ = z;
                        zjjkPop.neirong.setText("是否" + z + "这条数据");
                        zjjkPop.showPopupWindow();
                        zjjkPop.queding.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Delete goes through OFFData with the row's own id. Remove goes
                                // through delData with the row's manage id.
                                if ("删除".equals(finalZ)) {
                                    OFFData(listBean.getId());
                                } else {
                                    delData(listBean.getManageId());
                                }

                                // The popup closes right after the request is started. The result
                                // arrives later through the request's callbacks.
                                zjjkPop.dismiss();
                            }
                        });
                        zjjkPop.queding.setText("确定");
                        zjjkPop.close.setText("取消");
                        zjjkPop.showPopupWindow();
                    }
                } else {
                    QBCWJDataBean.ListBean listBean = (QBCWJDataBean.ListBean) adapter.getData().get(position);
                    String data = GsonUtils.getGson().toJson(listBean);
                    // In selection mode the row is serialized with Gson and placed as "Data" on
                    // the activity's own launching intent. That intent is returned with RESULT_OK
                    // and the activity finishes.
                    if (QBCWJActivity.ISQF) {
                        Intent intent = getActivity().getIntent();
                        intent.putExtra("Data", data);
                        (getActivity()).setResult(Activity.RESULT_OK, intent);
                        (getActivity()).finish();
                    } else {
                        // Otherwise the web form is opened with editType "2" and the row JSON.
                        // pageType and the dialogue bean are taken from QBCWJActivity's static
                        // fields.
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", listBean.getId());
                        map.put("editType", "2");
                        map.put("pageType", QBCWJActivity.Type);
                        map.put("Data", data);
                        map.put("qbcGetdialogueBean", QBCWJActivity.qbcGetdialogueBean);
                        QBCUrlH5Config.toBrowser(getActivity(), "/render-form", map);
                    }
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(qbcwjMyDataDetailsAdapter);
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
        // The "Recently" key switches to the recent-items request, which ignores pageIndex.
        if (id.equals("Recently")) {
            getDataXin();
        } else {
            getData();
        }

    }

    @Override
    protected void initListener() {
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more advances the page before reloading. getData steps it back if the
                // request fails.
                pageIndex++;
                initData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                initData();
            }
        });

    }


    /**
     * This only attaches an empty argument bundle. The caller must add the "ID" entry before
     * onCreateView reads it.
     */
    public static QBCWJMyDataDetailsFragment newInstance() {
        QBCWJMyDataDetailsFragment fragment = new QBCWJMyDataDetailsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void getData() {
        // The page and size come from pageIndex and pageSize, and the empty first argument and
        // "my" are passed as they are.
        qbcWenJuan_presenter.getWjData("", "my", id, pageIndex, pageSize, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                // A failed load-more rolls pageIndex back so the next attempt asks for the same
                // page again. The check keeps it from dropping below 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }

            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                String datajson = o.toString();
                QBCWJDataBean qbcwjDataBean = GsonUtils.getGson().fromJson(datajson, QBCWJDataBean.class);
                if (pageIndex == 1) {
                    qbcwjMyDataDetailsAdapter.setNewData(qbcwjDataBean.getList());
                } else {
                    qbcwjMyDataDetailsAdapter.addData(qbcwjDataBean.getList());
                }
                // The page count rounds up. For example, a count of 41 with PAGE_SIZE 20 gives 3
                // pages, so load-more turns off once pageIndex reaches 3. A count of 0 gives 0
                // pages, which disables load-more right away.
                int page = (int) Math.ceil(qbcwjDataBean.getCount() * 1.0 / PAGE_SIZE);
                if (pageIndex >= page) {
                    smartRefreshLayout.setEnableLoadMore(false);
                } else {
                    smartRefreshLayout.setEnableLoadMore(true);
                }
                qbcwjMyDataDetailsAdapter.notifyDataSetChanged();
            }
        });

    }

    private void getDataXin() {
        qbcWenJuan_presenter.getXin20Data(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();

            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                // The recent list arrives as one batch, so load-more is disabled and the rows
                // always replace the adapter's data whatever pageIndex holds.
                smartRefreshLayout.setEnableLoadMore(false);
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                String datajson = o.toString();
                // The response is a JSON array, so a TypeToken supplies the generic list type that
                // Gson cannot get from a plain class literal.
                List<QBCWJDataBean.ListBean> list = GsonUtils.getGson().fromJson(datajson,
                        new TypeToken<List<QBCWJDataBean.ListBean>>() {
                        }.getType());
                qbcwjMyDataDetailsAdapter.setNewData(list);
                qbcwjMyDataDetailsAdapter.notifyDataSetChanged();
            }
        });
    }


    public String getID() {
        return id;
    }

    //移除问卷数据
    private void delData(String ManageId) {
        // The progress dialog stays up until one of the two callbacks dismisses it.
        showProgressDialog();
        qbcWenJuan_presenter.DelWJ(ManageId, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(msg);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow("问卷已移除");
                // The event carries this fragment's key so other subscribers can refresh the
                // matching list. The list then reloads from page 1 because row positions have
                // shifted.
                EventBus.getDefault().post(new QBCEvent.UpdateWenJuan(id, ""));
                pageIndex = 1;
                initData();
            }
        });

    }


    //删除问卷数据
    private void OFFData(String Id) {
        // Same flow as delData, but the request targets the row's own id instead of its manage id.
        showProgressDialog();
        qbcWenJuan_presenter.OFfDelWJ(Id, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(msg);

            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow("问卷已移除");
                // As after a removal, subscribers are notified with this fragment's key and the
                // list is reloaded from its first page.
                EventBus.getDefault().post(new QBCEvent.UpdateWenJuan(id, ""));
                pageIndex = 1;
                initData();
            }
        });
    }
}
