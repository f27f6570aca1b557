/*
 * Shows the user's favourite medicines as a paged, pull-to-refresh list. From this list the user
 * can open a search screen, remove a favourite after confirming, or open a medicine's detail
 * screen. Refresh, load-more and the UpdateShoucangyaopin event all set the inherited pageIndex
 * and then call initData, which fetches that page. The response either replaces the list (page 1)
 * or appends to it, and turns load-more on or off from the server's total count. A successful
 * removal edits the local list and posts an event for other subscribers.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang;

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
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysiclistBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCYaopinxiangqingBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_yaopinxiangqing.QBCKaichufang_yaopinxiangqingActivity;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class QBCShoucangyaopinFragment extends QBCCommonFragment {


    RecyclerView mRecyclerView;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    AutoRelativeLayout rl_search;

    /**
     * Used for both the list fetch and removal; getypdata builds its own presenter instead.
     */
    QBCKaichufang_Presenter qbcKaichufang_presenter;
    QBCShoucangCehuayaopinAdapter mQBCChangyongyaopinAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qbc_fragment_changyongyaopin, container, false);
        // Must exist before initCreate, since the data-loading path calls it.
        qbcKaichufang_presenter = new QBCKaichufang_Presenter(getContext());
        mRecyclerView = (RecyclerView) view.findViewById(R.id.qbc_RecyclerView);
        rl_search = (AutoRelativeLayout) view.findViewById(R.id.rl_search);
        qbc_SmartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.qbc_SmartRefreshLayout);
        // Runs only after the views are looked up, because the init hooks use mRecyclerView,
        // rl_search and the refresh layout.
        initCreate();
        return view;
    }

    @Override
    protected void init() {
        eventBusRegister();
        // BaseQuickAdapter turns null data into an empty list, so the empty view shows until the
        // first page arrives. The adapter must be built here before initListener attaches its
        // child-click handler.
        mQBCChangyongyaopinAdapter = new QBCShoucangCehuayaopinAdapter(null);
        mQBCChangyongyaopinAdapter.setEmptyView(noDataView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mQBCChangyongyaopinAdapter);

    }

    @Override
    protected void initView() {
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the response replace the list instead of appending to
                // it.
                pageIndex = 1;
                initData();
            }
        });
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // If this request fails, showErrorInfo rolls the increment back.
                pageIndex++;
                initData();
            }
        });
    }


    /**
     * Delivered on the main thread, so the reload can touch views directly. Any exception during
     * the reload is swallowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Update(QBCEvent.UpdateShoucangyaopin event) {
        try {
            pageIndex = 1;
            initData();
        } catch (Exception e) {
        }
    }

    @Override
    protected void initData() {
        getData_getcyyp();
    }

    @Override
    protected void initListener() {

        rl_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QBCKuaisukaifang_SCYPSearchActivity.toActivity(getActivity(), QBCKuaisukaifang_SCYPSearchActivity.class);
            }
        });
        mQBCChangyongyaopinAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // The right view asks for confirmation before removing the favourite; the content
                // view opens the medicine's details.
                if (view.getId() == R.id.right) {
                    final QBCBasePop mQBCBasePop = new QBCBasePop(getActivity());
                    mQBCBasePop.neirong.setText("确定取消收藏该药品？");
                    mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Passes the entry at the clicked position; the removal callback
                            // matches it by item code, not by index.
                            removedrug(mQBCChangyongyaopinAdapter.getData().get(position));
                            mQBCBasePop.dismiss();
                        }
                    });
                    mQBCBasePop.close.setText("取消");
                    mQBCBasePop.queding.setText("确定");
                    mQBCBasePop.queding.setTextColor(getResources().getColor(R.color.qbc_main));
                    mQBCBasePop.showPopupWindow();
                } else if (view.getId() == R.id.content) {
                    // Only the item name is sent, so details are looked up again by name rather
                    // than taken from the favourite entry.
                    getypdata(mQBCChangyongyaopinAdapter.getData().get(position).getItemName());
                }
            }
        });
    }

    /**
     * Fetches medicine data by name through physiclist, passing 1 and 1 as the trailing arguments.
     * It then opens the detail screen with the first match.
     */
    public void getypdata(String ypname) {
        showProgressDialog();
        final QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(getActivity());
        mQBCKaichufang_Presenter.physiclist(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String error) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(error);
            }

            @Override
            public void showNetResult(Object mData) throws JSONException {
                dismissProgressDialog();
                String datajson = mData.toString();
                QBCPhysiclistBean mQBCDictlistBean = GsonUtils.getGson().fromJson(datajson, QBCPhysiclistBean.class);

                // A null bean, a null list or an empty list are all treated as the medicine being
                // unavailable.
                if (mQBCDictlistBean == null || mQBCDictlistBean.getList() == null || mQBCDictlistBean.getList().size() == 0) {
                    ToastCenterUtils.toastCentershow("该药品已经下架，请重新选择");
                } else {
                    // Only the first match is used. The detail bean gets that entry plus its
                    // outpatient default dosage.
                    QBCPhysiclistBean.ListBean listBean = mQBCDictlistBean.getList().get(0);
                    QBCYaopinxiangqingBean mQBCPhysicInfoABean = new QBCYaopinxiangqingBean();
                    mQBCPhysicInfoABean.setMyaopindata(listBean);
                    mQBCPhysicInfoABean.setPhysicCijiliang(listBean.getOutpatientDefaultDosage());
                    QBCKaichufang_yaopinxiangqingActivity.toActivitywithData(getActivity(), mQBCPhysicInfoABean);
                }


            }
        }, ypname, 1, 1);
    }

    /**
     * 获取收藏药品
     */
    private void getData_getcyyp() {

        showProgressDialog();
        // Requests page pageIndex of size PAGE_SIZE; the three empty strings are passed through
        // unchanged.
        qbcKaichufang_presenter.getscyp("", "", "", pageIndex, PAGE_SIZE, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String error) {
                dismissProgressDialog();
                // Undoes the load-more increment so that a retry asks for the same page again.
                // Page 1 is never reduced.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                // Both are finished because the failed request could have come from either
                // gesture.
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
            }

            @Override
            public void showNetResult(Object mData) throws JSONException {
                dismissProgressDialog();
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                String datajson = mData.toString();
                QBCgetcyypBean mQBCgetcyypBean = GsonUtils.getGson().fromJson(datajson, QBCgetcyypBean.class);
                List<QBCgetcyypBean.ListBean> list = mQBCgetcyypBean.getList();
                // Page 1 comes from a refresh or an event, so it replaces the list; later pages
                // append.
                if (pageIndex == 1) {
                    mQBCChangyongyaopinAdapter.setNewData(list);
                } else {
                    mQBCChangyongyaopinAdapter.addData(list);
                }
                // Multiplying by 1.0 forces floating division. For example, count 25 with
                // PAGE_SIZE 10 gives ceil(2.5) = 3 pages, so load-more turns off once pageIndex
                // reaches 3. A count of 0 gives 0 pages, which also disables it.
                int page = (int) Math.ceil(mQBCgetcyypBean.getCount() * 1.0 / PAGE_SIZE);
                if (pageIndex >= page) {
                    qbc_SmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    qbc_SmartRefreshLayout.setEnableLoadMore(true);
                }
                mQBCChangyongyaopinAdapter.notifyDataSetChanged();
            }
        });


    }

    /**
     * 去除收藏
     *
     * @param mdata
     */
    private void removedrug(final QBCgetcyypBean.ListBean mdata) {

        showProgressDialog();
        qbcKaichufang_presenter.removedrug(mdata, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String error) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(error);
            }

            @Override
            public void showNetResult(Object mData) throws JSONException {
                dismissProgressDialog();
                // Looks for the first entry whose item code equals the removed one, then stops.
                for (int i = 0; i < mQBCChangyongyaopinAdapter.getData().size(); i++) {

                    if (mQBCChangyongyaopinAdapter.getData().get(i).getItemCode().equals(mdata.getItemCode())) {
                        // Removing from getData() changes the backing list without notifying the
                        // adapter, which is why notifyDataSetChanged follows.
                        mQBCChangyongyaopinAdapter.getData().remove(i);
                        break;
                    }

                }
                ToastCenterUtils.toastCentershow("已取消收藏");
                mQBCChangyongyaopinAdapter.notifyDataSetChanged();
                // This is a different event type from the UpdateShoucangyaopin that this fragment
                // subscribes to, so the post does not reload this list.
                EventBus.getDefault().post(new QBCEvent.UpdateShoucangyaopin_changyongyaopin(""));
            }


        });
    }

}
