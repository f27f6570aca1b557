/*
 * Shows a paged list of drugs and lets the user mark or unmark each one as a favorite. initData
 * calls getallshoucanglist, which loads the user's favorites into listBean (an empty list on
 * failure) and then calls getphysiclist. getphysiclist loads page pageIndex of the drug list,
 * flags each drug whose code appears in listBean, and either replaces or appends the adapter's
 * rows. Pull-to-refresh and the Update event restart at page 1, while load-more advances pageIndex
 * and a failed load steps it back. Tapping a row flips its flag at once and calls adddrug or
 * removedrug, whose success handlers keep listBean in step so later pages are flagged the same
 * way.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang;

import android.os.Bundle;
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
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysiclistBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCYaopinxiangqingBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_yaopinxiangqing.QBCKaichufang_yaopinxiangqingActivity;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class QBCChangyongyaopinFragment extends QBCCommonFragment {
    AutoRelativeLayout rl_search;
    RecyclerView mRecyclerView;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    QBCChangyongyaopinAdapter mQBCChangyongyaopinAdapter;
    QBCKaichufang_Presenter qbcKaichufang_presenter;
    /**
     * Favorite entries, matched against drugs by comparing getItemCode with getPhysicCode.
     * getallshoucanglist replaces the whole list on each reload, while adddrug and removedrug add
     * or drop single entries between reloads.
     */
    ArrayList<QBCgetcyypBean.ListBean> listBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qbc_fragment_changyongyaopin, container, false);

        // This one presenter serves the favorite and list requests below; getypdata builds its own
        // from the activity instead.
        qbcKaichufang_presenter = new QBCKaichufang_Presenter(getContext());
        mRecyclerView = view.findViewById(R.id.qbc_RecyclerView);
        rl_search = view.findViewById(R.id.rl_search);
        qbc_SmartRefreshLayout = view.findViewById(R.id.qbc_SmartRefreshLayout);

        initCreate();
        return view;
    }

    @Override
    protected void init() {
        eventBusRegister();
        listBean = new ArrayList<>();
        // The adapter starts with no data, and the base adapter shows noDataView whenever its row
        // list is empty, for example after a first page that returns no drugs.
        mQBCChangyongyaopinAdapter = new QBCChangyongyaopinAdapter(null);
        mQBCChangyongyaopinAdapter.setEmptyView(noDataView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mQBCChangyongyaopinAdapter);
    }

    @Override
    protected void initView() {
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 makes getphysiclist replace the rows instead of appending them.
                pageIndex = 1;
                initData();
            }
        });
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request is sent; getphysiclist steps it back if the request
                // fails, so the next load-more asks for the same page again.
                pageIndex++;
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        getallshoucanglist();
    }

    @Override
    protected void initListener() {

        /**
         * 点击搜索
         */
        rl_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QBCKuaisukaifang_CYYPSearchActivity.toActivity(getActivity(),QBCKuaisukaifang_CYYPSearchActivity.class);
            }
        });

        /**
         * 点击收藏
         */
        mQBCChangyongyaopinAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Removing a favorite needs confirmation in a popup, while adding happens on the
                // first tap. Either way the flag is flipped and the row redrawn before the server
                // answers.
                if (mQBCChangyongyaopinAdapter.getData().get(position).isIsshoucang()) {//已收藏
                    QBCBasePop mQBCBasePop = new QBCBasePop(getActivity());
                    mQBCBasePop.neirong.setText("确定取消收藏该药品？");
                    mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The item is looked up by the position captured when the row was
                            // tapped, at the moment the confirm button is pressed.
                            mQBCChangyongyaopinAdapter.getData().get(position).setIsshoucang(!mQBCChangyongyaopinAdapter.getData().get(position).isIsshoucang());
                            mQBCChangyongyaopinAdapter.notifyItemChanged(position);
                            removedrug(mQBCChangyongyaopinAdapter.getData().get(position));
                            mQBCBasePop.dismiss();
                        }
                    });
                    mQBCBasePop.close.setText("取消");
                    mQBCBasePop.queding.setText("确定");
                    mQBCBasePop.queding.setTextColor(getResources().getColor(R.color.qbc_main));
                    mQBCBasePop.showPopupWindow();
                } else {
                    mQBCChangyongyaopinAdapter.getData().get(position).setIsshoucang(!mQBCChangyongyaopinAdapter.getData().get(position).isIsshoucang());
                    mQBCChangyongyaopinAdapter.notifyItemChanged(position);
                    adddrug(mQBCChangyongyaopinAdapter.getData().get(position));
                }
            }
        });

        /**
         * 刷新
         */
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                initData();
            }
        });
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                initData();
            }
        });
    }

    /**
     * Runs on the main thread when QBCEvent.UpdateShoucangyaopin_changyongyaopin is posted and
     * reloads favorites and drugs from page 1; any exception thrown while starting the reload is
     * dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Update(QBCEvent.UpdateShoucangyaopin_changyongyaopin event) {
        try {
            pageIndex = 1;
            initData();
        } catch (Exception e) {
        }
    }

    /**
     * 调取获取药品详情接口
     */
    public void getypdata(String ypname) {
        // Looks the drug up by name with page 1 and page size 1, so only the first match is used.
        // When one exists, it is wrapped with its outpatient default dosage and handed to the
        // drug-detail activity; a null or empty result shows a toast saying the drug is no longer
        // available.
        showProgressDialog();
        QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(getActivity());
        mQBCKaichufang_Presenter.physiclist(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(msg);
            }

            @Override
            public void showNetResult(Object data) throws JSONException {
                dismissProgressDialog();
                String datajson = data.toString();
                QBCPhysiclistBean mQBCDictlistBean = GsonUtils.getGson().fromJson(datajson, QBCPhysiclistBean.class);
                if (mQBCDictlistBean != null && mQBCDictlistBean.getList() != null && mQBCDictlistBean.getList().size() != 0) {
                    QBCPhysiclistBean.ListBean listBean = mQBCDictlistBean.getList().get(0);
                    QBCYaopinxiangqingBean mQBCPhysicInfoABean = new QBCYaopinxiangqingBean();
                    mQBCPhysicInfoABean.setMyaopindata(listBean);
                    mQBCPhysicInfoABean.setPhysicCijiliang(listBean.getOutpatientDefaultDosage());
                    QBCKaichufang_yaopinxiangqingActivity.toActivitywithData(getActivity(), mQBCPhysicInfoABean);
                } else {
                    ToastCenterUtils.toastCentershow("该药品已经下架，请重新选择");
                }
            }
        }, ypname, 1, 1);
    }

    /**
     * 收藏
     */
    private void adddrug(QBCPhysiclistBean.ListBean mdata) {
        // On failure only the server message is shown; the row's flag, already set by the click
        // handler, is left as it is.
        qbcKaichufang_presenter.adddrug(mdata, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
                ToastCenterUtils.toastCentershow(msg);
            }

            @Override
            public void showNetResult(Object data) throws JSONException {
                //发送收藏成功通知
                EventBus.getDefault().post(new QBCEvent.UpdateShoucangyaopin(""));
                ToastCenterUtils.toastCentershow("收藏成功");
                // A local entry with only code and name is enough for getphysiclist, which
                // compares codes only; creating the list when null lets later pages flag this drug
                // without refetching favorites.
                QBCgetcyypBean.ListBean mlistBean = new QBCgetcyypBean.ListBean();
                mlistBean.setItemCode(mdata.getPhysicCode());
                mlistBean.setItemName(mdata.getPhysicName());
                if (listBean == null) {
                    listBean = new ArrayList<>();
                }
                listBean.add(mlistBean);
            }
        });
    }

    /**
     * 取消收藏
     */
    private void removedrug(QBCPhysiclistBean.ListBean mdata) {
        qbcKaichufang_presenter.removedrug(mdata, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
                ToastCenterUtils.toastCentershow(msg);
            }

            @Override
            public void showNetResult(Object data) throws JSONException {
                // Drops the first entry whose item code equals the drug's code; the break stops
                // after one removal, so a code listed twice keeps its second entry.
                for (int j = 0; j < listBean.size(); j++) {
                    if (listBean.get(j).getItemCode().equals(mdata.getPhysicCode())) {
                        listBean.remove(j);
                        break;
                    }
                }
                ToastCenterUtils.toastCentershow("已取消收藏");
            }
        });
    }

    /**
     * 获取收藏的药品列表
     */
    private void getallshoucanglist() {
        showProgressDialog();
        // Favorites are loaded first so getphysiclist can flag the drugs; the drug list is
        // requested only after this call finishes, whether it succeeds or fails.
        qbcKaichufang_presenter.collecteddrugs(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
                dismissProgressDialog();
                // With an empty list, the flag loop in getphysiclist is skipped, so drugs keep
                // whatever isshoucang value they were parsed with.
                listBean = new ArrayList<>();
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                getphysiclist();
            }

            @Override
            public void showNetResult(Object data) throws JSONException {
                dismissProgressDialog();
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                String datajson = data.toString();
                // The response text is parsed as a JSON array of favorite entries and replaces
                // listBean.
                listBean = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCgetcyypBean.ListBean>>() {
                }.getType());
                getphysiclist();
            }
        });
    }

    /**
     * 获取药品列表
     */
    private void getphysiclist() {
        // Requests page pageIndex of PAGE_SIZE drugs with an empty name, then reads getList and
        // getCount from the reply.
        qbcKaichufang_presenter.physiclist(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                // Only a load-more page is rolled back; page 1 stays at 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                ToastCenterUtils.toastCentershow(msg);
            }

            @Override
            public void showNetResult(Object data) throws JSONException {
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                String datajson = data.toString();
                QBCPhysiclistBean mQBCgetcyypBean = GsonUtils.getGson().fromJson(datajson, QBCPhysiclistBean.class);
                List<QBCPhysiclistBean.ListBean> list = mQBCgetcyypBean.getList();
                // Each drug is first cleared and then set if its code matches any favorite; for
                // example, page codes A, B, C against favorites [B] give false, true, false.
                // TextUtils.equals treats two null codes as equal.
                if (listBean != null && listBean.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setIsshoucang(false);
                        for (int j = 0; j < listBean.size(); j++) {
                            if (TextUtils.equals(list.get(i).getPhysicCode(), listBean.get(j).getItemCode())) {
                                list.get(i).setIsshoucang(true);
                                break;
                            }
                        }
                    }
                }

                // Page 1 replaces the adapter rows; later pages are appended after the existing
                // ones.
                if (pageIndex == 1) {
                    mQBCChangyongyaopinAdapter.setNewData(list);
                } else {
                    mQBCChangyongyaopinAdapter.addData(list);
                }

                // 根据总数判断是否还能加载更多
                int page = (int) Math.ceil(mQBCgetcyypBean.getCount() * 1.0 / PAGE_SIZE);
                // If PAGE_SIZE were 20, a count of 45 gives ceil(2.25) = 3 pages, so load-more is
                // turned off once pageIndex reaches 3; a count of 0 gives 0 pages and turns it off
                // on page 1.
                if (pageIndex >= page) {
                    qbc_SmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    qbc_SmartRefreshLayout.setEnableLoadMore(true);
                }
                mQBCChangyongyaopinAdapter.notifyDataSetChanged();
            }
        }, "", pageIndex, PAGE_SIZE);
    }
}
