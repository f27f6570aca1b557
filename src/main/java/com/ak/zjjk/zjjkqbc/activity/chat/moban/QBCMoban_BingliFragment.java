/*
 * Shows a paged, searchable list of medical-record templates and lets the user open, edit, delete
 * or add one. onCreateView reads the "type" argument and finds the views before calling
 * initCreate. The code needs init to run before initData, and initData before initListener,
 * because each uses the presenter or adapter the earlier step creates. Every load goes through
 * getDatay_cycf, driven by the shared inherited pageIndex. A delete posts an UpdateChufangMoban
 * event, and the subscriber method here reloads page one on that event.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.moban;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.activity.main.lieshibingli.QBCLsBlDataActivity;
import com.ak.zjjk.zjjkqbc.activity.main.lieshibingli.QBCLsblDataBean;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * 记录
 */

public class QBCMoban_BingliFragment extends QBCCommonFragment {

    /**
     * Stays "0" unless the arguments carry a "type" key; it decides whether the add button shows
     * and which flag the detail screen gets.
     */
    String type = "0";//0：我的模板 1：医院模板
    QBCMoban_BingliAdapter mQBCMoban_BingliAdapter;
    QBCKaichufang_Presenter qbcKaichufang_presenter;

    SmartRefreshLayout qbc_SmartRefreshLayout;
    RecyclerView qbc_RecyclerView;//数据
    EditText serach_et;
    LinearLayout bottom_ly;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qbc_fragment_moban_bingli, container, false);
        // getArguments() must be non-null here, so the fragment has to be created with an
        // arguments bundle even when no type is given.
        if (getArguments().containsKey("type")) {
            type = getArguments().getString("type");
        }
        qbc_SmartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.qbc_SmartRefreshLayout);
        qbc_RecyclerView = (RecyclerView) view.findViewById(R.id.qbc_RecyclerView);
        serach_et = view.findViewById(R.id.et_search);
        bottom_ly = view.findViewById(R.id.bottom_ly);
        serach_et.setHint("搜索病历模板名称");
        // Runs only after every view field is assigned, because initData and initListener touch
        // those views.
        initCreate();
        return view;
    }

    @Override
    protected void init() {
        // initData's first request and later deletes both call this presenter.
        qbcKaichufang_presenter = new QBCKaichufang_Presenter(getContext());
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initData() {
        // Starts with no data, so the empty view shows until the first response fills the list.
        mQBCMoban_BingliAdapter = new QBCMoban_BingliAdapter(null);
        mQBCMoban_BingliAdapter.setEmptyView(noDataView);
        mQBCMoban_BingliAdapter.setType(type);
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        qbc_RecyclerView.setAdapter(mQBCMoban_BingliAdapter);
        qbc_RecyclerView.setNestedScrollingEnabled(false);
        // First request uses whatever pageIndex currently holds; its result replaces the list only
        // when that value is 1.
        getDatay_cycf();
    }

    @Override
    protected void initListener() {
        mQBCMoban_BingliAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                // Asks for confirmation first; the clicked position is captured and read again
                // only when the user confirms.
                if (view.getId() == R.id.yaopinxiangqing_shanchu) {
                    // Any exception while building or showing the popup is swallowed, so the click
                    // then does nothing.
                    try {

                        final QBCBasePop mQBCBasePop = new QBCBasePop(getActivity());
                        mQBCBasePop.neirong.setText("确认删除该病历模板？");
                        mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                QBCLsblDataBean listBean = mQBCMoban_BingliAdapter.getData().get(position);
                                // The row is not removed locally; the list changes only when the
                                // delete succeeds and the posted event triggers a page-one reload.
                                collecteddelete(listBean.getId());
                                mQBCBasePop.dismiss();
                            }
                        });
                        mQBCBasePop.close.setText("取消");
                        mQBCBasePop.queding.setText("确定");
                        mQBCBasePop.queding.setTextColor(getResources().getColor(R.color.qbc_red));
                        mQBCBasePop.showPopupWindow();
                    } catch (Exception e) {

                    }

                }
                // Edit opens the add screen pre-filled with the clicked template.
                if (view.getId() == R.id.yaopinxiangqing_xiugai) {
                    QBCLsblDataBean listBean = mQBCMoban_BingliAdapter.getData().get(position);
                    QBCMoban_Bingli_Add_Activity.toActivitywithData(getContext(), listBean);
                }
            }
        });

        serach_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on the keyboard's search action or on Enter; event can be null for IME
                // actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    serach_et.clearFocus();
                    hideKeyboard();
                    // Resetting to page 1 makes the search result replace the list instead of
                    // being appended.
                    pageIndex = 1;
                    getDatay_cycf();
                    return true;
                }
                return false;
            }
        });

        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                getDatay_cycf();

            }
        });

        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; showErrorInfo rolls it back if this page fails.
                pageIndex = pageIndex + 1;
                getDatay_cycf();
            }
        });

        bottom_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QBCMoban_Bingli_Add_Activity.toActivity(getContext(), QBCMoban_Bingli_Add_Activity.class);
            }
        });
        // Adding is offered only for type "0".
        if (type.equals("0")) {
            bottom_ly.setVisibility(View.VISIBLE);
        } else {
            bottom_ly.setVisibility(View.GONE);
        }

        mQBCMoban_BingliAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                QBCLsblDataBean listBean = mQBCMoban_BingliAdapter.getData().get(i);
                // The flag is inverted: type "0" sends "1" to the detail screen, any other type
                // sends "0".
                if (type.equals("0")) {
                    QBCLsBlDataActivity.toActivityQBCLsBlDataActivityqbcLsblDataBean(getActivity(), QBCLsBlDataActivity.class, listBean, "1");
                } else {
                    QBCLsBlDataActivity.toActivityQBCLsBlDataActivityqbcLsblDataBean(getActivity(), QBCLsBlDataActivity.class, listBean, "0");
                }

            }
        });

    }

    private void collecteddelete(String id) {
        // Both callbacks dismiss this dialog, so it cannot stay open after the request ends.
        showProgressDialog();
        qbcKaichufang_presenter.templatedelete(id, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                // Empty arguments; any subscriber, including this fragment's UpdateChufangMoban,
                // reloads on it.
                EventBus.getDefault().post(new QBCEvent.UpdateChufangMoban("", ""));
            }

            @Override
            public void showErrorInfo(String s) {
                ToastCenterUtils.toastCentershow(s.toString());
                dismissProgressDialog();
            }
        });
    }


    private void getDatay_cycf() {
        showProgressDialog();
        // The trimmed search text is passed in two argument slots; pageIndex and PAGE_SIZE select
        // the slice.
        qbcKaichufang_presenter.gettemplatelist("1", "", "A", serach_et.getText().toString().trim(), serach_et.getText().toString().trim(), "", pageIndex, PAGE_SIZE, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                ToastCenterUtils.toastCentershow(s.toString());
                dismissProgressDialog();
                // Undoes the load-more increment, e.g. a failed page 3 puts pageIndex back at 2 so
                // the next pull retries page 3; page 1 is never lowered.
                if (pageIndex > 1) {
                    pageIndex = pageIndex - 1;
                }
                // Both are finished because either a refresh or a load-more may have started this
                // request.
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();

            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                String datajson = o.toString();
                QBCgettemplatelistBean mQBCgetcycfBean = GsonUtils.getGson().fromJson(datajson, QBCgettemplatelistBean.class);
                if (mQBCgetcycfBean != null && mQBCgetcycfBean.getList() != null) {
                    List<QBCLsblDataBean> list = mQBCgetcycfBean.getList();
                    // Page 1 replaces the data; later pages append.
                    if (pageIndex == 1) {
                        mQBCMoban_BingliAdapter.setNewData(list);
                    } else {
                        mQBCMoban_BingliAdapter.addData(list);
                    }
                    // Total pages from the count, e.g. count 25 with PAGE_SIZE 10 gives ceil(2.5)
                    // = 3, so loading page 3 turns load-more off; the 1.0 avoids integer division,
                    // and a count of 0 gives 0 pages, which also disables it.
                    int page = (int) Math.ceil((mQBCgetcycfBean.getCount() * 1.0 / PAGE_SIZE));
                    if (pageIndex >= page) {
                        qbc_SmartRefreshLayout.setEnableLoadMore(false);//禁止上拉加载更多
                    } else {
                        qbc_SmartRefreshLayout.setEnableLoadMore(true);
                    }
                    mQBCMoban_BingliAdapter.notifyDataSetChanged();
                } else {
                    // With no usable body, only page 1 clears the list so the empty view shows; a
                    // later page keeps its rows and the load-more setting.
                    if (pageIndex == 1) {

                        mQBCMoban_BingliAdapter.setNewData(null);
                    }
                }
            }
        });

    }

    /**
     * Runs on the main thread because the reload updates views; it always starts again from page
     * 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateChufangMoban(QBCEvent.UpdateChufangMoban event) {
        pageIndex = 1;
        getDatay_cycf();
    }

}
