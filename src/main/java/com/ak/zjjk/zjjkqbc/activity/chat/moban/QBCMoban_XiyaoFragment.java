/*
 * Shows a paged, searchable list of saved prescription templates for one yuanType, with edit and
 * delete on each row and an add button at the bottom. onCreateView reads yuanType and calls
 * initCreate; init must create the presenter before initData builds the adapter and loads page 1,
 * and initListener needs that adapter. getDatay_cycf sends the shared pageIndex, PAGE_SIZE and
 * trimmed search text to the presenter, then replaces or appends rows. A delete posts
 * UpdateChufangMoban, and this fragment's subscriber reloads page 1 in response.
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
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang.QBCgetcycfBean;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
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

public class QBCMoban_XiyaoFragment extends QBCCommonFragment {

    /**
     * Created in init() and used by both network calls, so it must exist before initData triggers
     * the first getDatay_cycf.
     */
    QBCKaichufang_Presenter qbcKaichufang_presenter;

    /**
     * Built in initData and dereferenced by initListener, so initListener has to run after
     * initData.
     */
    QBCMoban_XiyaoAdapter mQBCMoban_XiyaoAdapter;

    SmartRefreshLayout qbc_SmartRefreshLayout;
    RecyclerView qbc_RecyclerView;
    EditText serach_et;

    /**
     * Tapping this opens the template editor with no template, i.e. for a new one.
     */
    LinearLayout bottom_ly;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qbc_fragment_moban_xiyao, container, false);
        qbc_SmartRefreshLayout = view.findViewById(R.id.qbc_SmartRefreshLayout);
        qbc_RecyclerView = view.findViewById(R.id.qbc_RecyclerView);
        serach_et = view.findViewById(R.id.et_search);

        bottom_ly = view.findViewById(R.id.bottom_ly);


        serach_et.setHint("输入模板名称或名称首字母");


        // getArguments() is dereferenced directly, so the fragment must be created with an
        // arguments Bundle; without the key, yuanType keeps its default "0".
        if (getArguments().containsKey("yuanType")) {
            yuanType = getArguments().getString("yuanType");
        }


        initCreate();
        return view;
    }


    /**
     * Used as the first query argument and copied into QBCAppConfig.QBC_Kaifang_Type before the
     * editor opens, so the list and the editor work on the same type.
     */
    public String yuanType = "0";


    @Override
    protected void init() {
        qbcKaichufang_presenter = new QBCKaichufang_Presenter(getContext());
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initData() {

        // Starts with no rows; noDataView is shown until a page arrives or when page 1 comes back
        // empty.
        mQBCMoban_XiyaoAdapter = new QBCMoban_XiyaoAdapter(null);
        mQBCMoban_XiyaoAdapter.setEmptyView(noDataView);
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        qbc_RecyclerView.setAdapter(mQBCMoban_XiyaoAdapter);
        qbc_RecyclerView.setNestedScrollingEnabled(false);

        getDatay_cycf();

    }


    @Override
    protected void initListener() {
        mQBCMoban_XiyaoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Written before checking which child was tapped, so it is set for delete as well
                // as edit.
                QBCAppConfig.QBC_Kaifang_Type = yuanType;

                if (view.getId() == R.id.yaopinxiangqing_shanchu) {
                    try {
                        QBCBasePop mQBCBasePop = new QBCBasePop(getActivity());
                        mQBCBasePop.neirong.setText("确定删除该处方");
                        mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The row is looked up by the clicked position only when the user
                                // confirms, and its id is handed to collecteddelete.
                                QBCgetcycfBean.ListBean listBean = mQBCMoban_XiyaoAdapter.getData().get(position);
                                collecteddelete(listBean.getId());
                                mQBCBasePop.dismiss();
                            }
                        });
                        mQBCBasePop.close.setText("取消");
                        mQBCBasePop.queding.setText("删除");
                        mQBCBasePop.queding.setTextColor(getResources().getColor(R.color.qbc_red));
                        mQBCBasePop.showPopupWindow();
                    } catch (Exception e) {
                    }

                }

                if (view.getId() == R.id.yaopinxiangqing_xiugai) {
                    // The existing template is passed so the editor opens prefilled.
                    QBCgetcycfBean.ListBean listBean = mQBCMoban_XiyaoAdapter.getData().get(position);
                    QBCMoban_Xiyao_Add_Activity.toActivitywithData(getContext(), listBean);
                }


            }
        });

        serach_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Accepts the keyboard's search action or an Enter key event; event is null for
                // plain editor actions, hence the check. Resetting to page 1 makes the new keyword
                // replace the list instead of appending.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    serach_et.clearFocus();
                    hideKeyboard();
                    pageIndex = 1;
                    getDatay_cycf();
                    handled = true;
                }
                return handled;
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
                // Incremented before the request; showErrorInfo steps it back on failure, so the
                // next load-more asks for the same page again.
                pageIndex = pageIndex +1;
                getDatay_cycf();
            }
        });


        bottom_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QBCAppConfig.QBC_Kaifang_Type = yuanType;
                QBCMoban_Xiyao_Add_Activity.toActivitywithData(getContext(), null);
            }
        });

    }



    /**
     * The adapter is not edited here; on success the posted UpdateChufangMoban event reaches this
     * fragment's own subscriber, which refetches page 1. The progress dialog is dismissed on both
     * success and error.
     */
    private void collecteddelete(String id) {
        showProgressDialog();
        qbcKaichufang_presenter.collecteddelete(id, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object s) throws JSONException {
                dismissProgressDialog();
                // the list reloads through UpdateChufangMoban
                EventBus.getDefault().post(new QBCEvent.UpdateChufangMoban("",""));
            }

            @Override
            public void showErrorInfo(String message) {
                ToastCenterUtils.toastCentershow(message.toString());
                dismissProgressDialog();
            }
        });
    }


    /**
     * The same trimmed search text fills two argument slots, alongside the fixed "A" and empty
     * strings, with the current pageIndex and PAGE_SIZE selecting the page.
     */
    private void getDatay_cycf() {
        showProgressDialog();
        qbcKaichufang_presenter.getcycf_yuanneiwai(yuanType, "", "A", serach_et.getText().toString().trim(), serach_et.getText().toString().trim(), "",pageIndex,PAGE_SIZE, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String message) {
                ToastCenterUtils.toastCentershow(message.toString());
                dismissProgressDialog();
                // Undoes the load-more increment, never going below page 1.
                if (pageIndex > 1) {
                    pageIndex = pageIndex - 1;
                }
                // Both indicators are stopped whichever gesture started the request, so neither
                // stays spinning.
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();

                String datajson = o.toString();
                // The response object's string form is parsed as JSON into the bean.
                QBCgetcycfBean mQBCgetcycfBean = GsonUtils.getGson().fromJson(datajson, QBCgetcycfBean.class);
                if (mQBCgetcycfBean != null && mQBCgetcycfBean.getList() != null) {

                    List<QBCgetcycfBean.ListBean> list = mQBCgetcycfBean.getList();

                    // Page 1 (search, refresh, reload event) replaces the rows; later pages
                    // append.
                    if(pageIndex==1){
                        mQBCMoban_XiyaoAdapter.setNewData(list);
                    }else{
                        mQBCMoban_XiyaoAdapter.addData(list);
                    }
                    // stop loading more once the last page is reached
                    int pagecount = (int) Math.ceil(mQBCgetcycfBean.getCount()*1.0 / PAGE_SIZE);
                    // Example: if count is 45 and PAGE_SIZE is 20, 45.0 / 20 = 2.25 rounds up to
                    // 3, so load-more turns off once page 3 arrives. A count of 0 gives 0 pages,
                    // which also turns it off on page 1.
                    if (pageIndex >= pagecount) {
                        qbc_SmartRefreshLayout.setEnableLoadMore(false);
                    } else {
                        qbc_SmartRefreshLayout.setEnableLoadMore(true);
                    }
                    mQBCMoban_XiyaoAdapter.notifyDataSetChanged();
                } else {
                    // A missing body or list clears the rows only on page 1; on later pages the
                    // rows already shown are kept.
                    if(pageIndex==1){
                        mQBCMoban_XiyaoAdapter.setNewData(null);
                    }
                }
            }
        });
    }

    /**
     * Runs on the main thread for any posted UpdateChufangMoban, including the one this fragment
     * posts after a delete, and reloads from page 1 using the current search text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateChufangMoban(QBCEvent.UpdateChufangMoban event) {
        pageIndex = 1;
        getDatay_cycf();
    }

}
