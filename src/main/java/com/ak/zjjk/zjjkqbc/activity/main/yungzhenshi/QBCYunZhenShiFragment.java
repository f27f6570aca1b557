/*
 * Shows one consultation category as a row of service tabs above a list of consultation records.
 * On each resume, getfwsl loads the tab list and folds the codes of the later tabs into the first
 * tab as a combined code. It then picks the selected tab and calls getData, which loads records
 * for curServiceCode. Types 2, 4 and 5 load page by page through pageIndex; type 3 loads in one
 * request, is merged with chat-session data and is sorted newest first. Tab clicks,
 * pull-to-refresh, load-more and chat-update events all reload through getData.
 */
package com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi;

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
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatActivity;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.body.QBCYungFwBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCWenzhenlistBean;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCInterrogationDetailsActivity;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.third.cos.QBCDateUtils;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.myim.ImSingleBean;
import com.example.myim.QBCImSingleBean;
import com.example.myim.bean.QBCDialogueListBean;
import com.github.fenlaza.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class QBCYunZhenShiFragment extends QBCCommonFragment{

    RecyclerView recyclerView_data,recyclerView_t;
    ZhenShi_DataAdapter zhenShi_dataAdapter;
    ZhenShi_TAdapter zhenShi_tAdapter;
    QBCYunZhenShiu_Presenter qbcYunZhenShiu_presenter;
    QBCStudio_Presenter qbcStudio_presenter;
    /**
     * Category code read from the "TYPE" argument; getData and the item click handler branch on
     * it.
     */
    String Type="";
    /**
     * Service code filter sent with every list request; blank means no tab chosen yet, and the
     * literal "null" is used when the server returns no services.
     */
    String curServiceCode="";
    /**
     * Attaches an argument bundle so getArguments() in onCreateView returns a bundle rather than
     * null.
     */
    public static QBCYunZhenShiFragment newInstance() {
        QBCYunZhenShiFragment fragment = new QBCYunZhenShiFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    SmartRefreshLayout smartRefreshLayout;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yuan_zhen_shi, container, false);
        recyclerView_data = (RecyclerView) view.findViewById(R.id.RecyclerView_data);
        recyclerView_t = (RecyclerView) view.findViewById(R.id.RecyclerView_t);
        Type = getArguments().getString("TYPE");//1.问诊 2.图文
        smartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.qbc_SmartRefreshLayout);
        initCreate();
        return view;
    }

    @Override
    protected void init() {
        qbcYunZhenShiu_presenter = new QBCYunZhenShiu_Presenter(this.getContext());
        qbcStudio_presenter = new QBCStudio_Presenter(getContext());
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Both adapters start with no data; getfwsl and getData fill them later through setNewData
        // and addData.
        zhenShi_tAdapter = new ZhenShi_TAdapter(null,Type);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView_t.setLayoutManager(linearLayoutManager);
        recyclerView_t.setAdapter(zhenShi_tAdapter);

        zhenShi_dataAdapter = new ZhenShi_DataAdapter(null);
        // noDataView comes from the base fragment and is shown whenever the record list is empty.
        zhenShi_dataAdapter.setEmptyView(noDataView);
        recyclerView_data.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView_data.setAdapter(zhenShi_dataAdapter);

    }

    @Override
    protected void initListener() {
        // Clears every tab's selected flag and then sets only the clicked one, so exactly one tab
        // shows as selected. The reload starts from page 1 because the filter has changed.
        zhenShi_tAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i <zhenShi_tAdapter.getData().size() ; i++) {
                    zhenShi_tAdapter.getData().get(i).setaBoolean(false);
                }
                zhenShi_tAdapter.getData().get(position).setaBoolean(true);
                zhenShi_tAdapter.notifyDataSetChanged();
                pageIndex = 1;
                curServiceCode = zhenShi_tAdapter.getData().get(position).getServiceCode();
                showProgressDialog();
                getData(curServiceCode);
            }
        });
        // Where a tap goes depends on the category: types 2 and 5 open the record details, type 4
        // opens a chat with the appointment time window, and type 3 opens an IM chat. Type 1 has
        // no branch here, so taps do nothing.
        zhenShi_dataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(Type.equals("2")||Type.equals("5")){//1.问诊 2.图文 3.咨询 4.预约 5.视频
                    QBCInterrogationDetailsActivity.toActivityQBCInterrogationDetailsActivity(getContext(),QBCInterrogationDetailsActivity.class,zhenShi_dataAdapter.getData().get(position).getConsultStatus(),zhenShi_dataAdapter.getData().get(position).getId(),
                            zhenShi_dataAdapter.getData().get(position).getServiceCode(),zhenShi_dataAdapter.getData().get(position).consultNo);
                }else if(Type.equals("4")){//跳到预约
                    // Passes the record's dialogue id, apply and end times, the fixed flag "1",
                    // the applicant name and the record id.
                    QBCChatActivity.toChatActivityWithDialoguleIdwithTime(zhenShi_dataAdapter.getData().get(position).getDialogueId(),zhenShi_dataAdapter.getData().get(position).getApplyTime(),
                            zhenShi_dataAdapter.getData().get(position).getEndTime(), "1",zhenShi_dataAdapter.getData().get(position).getApplyRealname(),zhenShi_dataAdapter.getData().get(position).getId(), getActivity(), QBCChatActivity.class);
                }else if(Type.equals("3")){//跳到im
                    // Registers the dialogue for the logged-in user before opening the chat. Both
                    // callbacks open the same chat, so the chat opens whether or not registration
                    // succeeds.
                    QBCImSingleBean.getInstance().addDialogue(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getUid(), zhenShi_dataAdapter.getData().get(position).getDialogueId(), new ImSingleBean.ImDataCallbackInterface() {
                        @Override
                        public void success(String params) {
                            QBCChatActivity.toChatActivityWithDialoguleIdsendmsg(zhenShi_dataAdapter.getData().get(position).getDialogueId(), getActivity(), QBCChatActivity.class, 1);
                        }
                        @Override
                        public void fail(String params) {
                            QBCChatActivity.toChatActivityWithDialoguleIdsendmsg(zhenShi_dataAdapter.getData().get(position).getDialogueId(), getActivity(), QBCChatActivity.class, 1);
                        }
                    });
                }
            }
        });
        // Pull-to-refresh keeps the current tab filter and resets only the page.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex=1;
                getData(curServiceCode);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageIndex is bumped before the request and is rolled back if the request
                // fails.
                pageIndex = pageIndex + 1;
                getData(curServiceCode);
            }
        });
    }
    /**
     * Called from onResume with the category code as its argument. The progress dialog shown here
     * is dismissed by getData's callbacks when the list is not empty, or by showErrorInfo if this
     * request fails.
     */
    private void getfwsl(String consultStatus) {//服务数量
        showProgressDialog();
        qbcYunZhenShiu_presenter.YungFw(consultStatus,new SubscriberNetWork() {
            @Override
            public void showErrorInfo(String params) {
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object params) throws JSONException {
                List<QBCYungFwBean> qbcYungFwBeanList = new Gson().fromJson(params.toString(), new TypeToken<List<QBCYungFwBean>>() {
                }.getType());

                zhenShi_tAdapter.setNewData(qbcYungFwBeanList);
                // The tab row appears only with three or more entries. With one or two entries,
                // the combined first tab already covers everything.
                if(qbcYungFwBeanList!=null&&qbcYungFwBeanList.size()>2){
                    recyclerView_t.setVisibility(View.VISIBLE);
                }else{
                    recyclerView_t.setVisibility(View.GONE);
                }

                if(qbcYungFwBeanList!=null&&qbcYungFwBeanList.size()>0){
                    String all = "";
                    // Joins the service codes of entries 1..n-1 with commas and adds no trailing
                    // comma. For example, codes [X, A, B, C] give "A,B,C", and [X, A] gives "A".
                    // That string then replaces the first entry's own code.
                    for (int i=1;i<qbcYungFwBeanList.size();i++){
                        if(i<qbcYungFwBeanList.size()-1){
                            all+=qbcYungFwBeanList.get(i).getServiceCode()+",";
                        }else{
                            all+=qbcYungFwBeanList.get(i).getServiceCode();
                        }
                    }
                    // A lone entry has no later codes to join, so its filter becomes the literal
                    // "null".
                    if(qbcYungFwBeanList.size()==1){//全部为空
                        all="null";
                    }
                    qbcYungFwBeanList.get(0).setServiceCode(all);
                    int selp = 0;
                    // On the first load, the combined first tab is selected and becomes the
                    // filter.
                    if(StringUtils.isBlank(curServiceCode)){
                        qbcYungFwBeanList.get(0).setaBoolean(true);
                        curServiceCode = qbcYungFwBeanList.get(0).getServiceCode();
                    }else{
                        // Looks for the previous filter among the new tabs. If it is not found,
                        // selp stays 0, and the first tab is selected with its freshly combined
                        // code.
                        for (int i = 0; i <zhenShi_tAdapter.getData().size() ; i++) {
                            zhenShi_tAdapter.getData().get(i).setaBoolean(false);
                            if(zhenShi_tAdapter.getData().get(i).getServiceCode().equals(curServiceCode)){
                                selp = i;
                            }
                        }
                        // This also covers a match at index 0. The first tab's code is rebuilt on
                        // every load, so the stored filter is refreshed to the current combined
                        // string.
                        if(selp==0){
                            curServiceCode = qbcYungFwBeanList.get(0).getServiceCode();
                        }
                        zhenShi_tAdapter.getData().get(selp).setaBoolean(true);
                    }
                    zhenShi_tAdapter.notifyDataSetChanged();
                    pageIndex=1;
                    getData(curServiceCode);
                }else{
                    // With no services returned, the records are still loaded, using the literal
                    // "null" as the filter.
                    curServiceCode="null";
                    pageIndex=1;
                    getData(curServiceCode);
                    dismissProgressDialog();
                }
            }
        });
    }
    /**
     * Uses pageIndex and curServiceCode as set by the caller. Any category other than 2, 3, 4 or 5
     * sends no request.
     */
    public void getData(String serviceCode) {
        if (Type.equals("2")||Type.equals("5")||Type.equals("4")) {
            qbcStudio_presenter.wenzhenlist(pageIndex, PAGE_SIZE, Type, serviceCode, new SubscriberNetWork() {
                @Override
                public void showErrorInfo(String params) {
                    ToastCenterUtils.toastCentershow(params.toString());
                    dismissProgressDialog();
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    // Undoes the increment made by onLoadMore, so the next load-more asks for the
                    // same page again. A failed first page keeps pageIndex at 1.
                    if (pageIndex > 1) {
                        pageIndex = pageIndex - 1;
                    }
                }

                @Override
                public void showNetResult(Object params) throws JSONException {
                    dismissProgressDialog();
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    String datajson = params.toString();
                    QBCWenzhenlistBean wenzhenlistBean;
                    try {
                        wenzhenlistBean = GsonUtils.getGson().fromJson(datajson, QBCWenzhenlistBean.class);
                    } catch (Exception e) {
                        // A response that cannot be parsed empties the list, even when it came
                        // from a load-more.
                        zhenShi_dataAdapter.setNewData(null);
                        return;
                    }
                    // Page 1 replaces the list, for example after a tab change or a refresh. Later
                    // pages are appended.
                    if (pageIndex ==  1) {
                        zhenShi_dataAdapter.setNewData(wenzhenlistBean.getList());
                    } else {
                        zhenShi_dataAdapter.addData(wenzhenlistBean.getList());
                    }
                    // Total pages is the record count divided by the page size, rounded up. For
                    // example, a count of 25 with a page size of 10 gives 3 pages, so load-more
                    // turns off once pageIndex reaches 3. A count of 0 gives 0 pages and turns it
                    // off at once.
                    int page = (int) Math.ceil(wenzhenlistBean.getCount() * 1.0 / PAGE_SIZE);
                    if (pageIndex >= page) {
                        smartRefreshLayout.setEnableLoadMore(false);
                    } else {
                        smartRefreshLayout.setEnableLoadMore(true);
                    }
                    zhenShi_dataAdapter.notifyDataSetChanged();
                }
            });
        } else if (Type.equals("3")) {
            // Type 3 asks for ALL_PAGE_SIZE records in one request. Load-more is disabled after
            // each success, and pageIndex is not rolled back on error.
            qbcStudio_presenter.wenzhenlist(pageIndex, ALL_PAGE_SIZE, Type, serviceCode, new SubscriberNetWork() {
                @Override
                public void showErrorInfo(String params) {
                    ToastCenterUtils.toastCentershow(params.toString());
                    dismissProgressDialog();
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                }

                @Override
                public void showNetResult(Object params) throws JSONException {
                    dismissProgressDialog();
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    String datajson = params.toString();
                    QBCWenzhenlistBean wenzhenlistBean;
                    try {
                        wenzhenlistBean = GsonUtils.getGson().fromJson(datajson, QBCWenzhenlistBean.class);
                    } catch (Exception e) {
                        zhenShi_dataAdapter.setNewData(null);
                        return;
                    }
                    List<QBCWenzhenlistBean.ListBean> list = wenzhenlistBean.getList();
                    // Each record first gets its display time from the apply time, its text from
                    // the illness description and an unread count of "0". If the IM layer holds a
                    // dialogue for its dialogueId, these are replaced with the last message, its
                    // timestamp and the unread count.
                    for (int i = 0; i <list.size() ; i++) {
                        list.get(i).zjjkTime =list.get(i).getApplyTime();
                        list.get(i).zjjkContent =QBCBeanUtil.getString(list.get(i).getIllnessDescribe());
                        list.get(i).zjjkNum ="0";
                        String dialogueId =list.get(i).getDialogueId();
                        QBCDialogueListBean qbcDialogueListBean = QBCImSingleBean.getInstance().getOneDialogue(dialogueId);
                        if(qbcDialogueListBean!=null){
                            // Each override has its own try block, so a failure keeps that field's
                            // earlier value without losing the others.
                            try {
                                list.get(i).zjjkContent =qbcDialogueListBean.getLastcontent();
                            } catch (Exception e) {
                            }
                            try {
                                list.get(i).zjjkTime =QBCDateUtils.getTime(qbcDialogueListBean.getTimestamp());
                            } catch (Exception e) {
                            }
                            try {
                                list.get(i).zjjkNum =qbcDialogueListBean.getUnreadCount();
                            } catch (Exception e) {
                            }
                        }
                        // The display time, whether from the apply time or the chat timestamp, is
                        // parsed to milliseconds so SortByTime can compare records.
                        list.get(i).zjjkTimeLong = QBCDateUtils.stringToDate( list.get(i).zjjkTime).getTime();
                    }
                    // Sorting happens after all times are filled in, so records with recent chat
                    // activity come before older applications.
                    Collections.sort(list,new SortByTime());
                    zhenShi_dataAdapter.setNewData(list);

                    // The whole type-3 list arrives in one request, so there is nothing more to
                    // load.
                    smartRefreshLayout.setEnableLoadMore(false);
                    zhenShi_dataAdapter.notifyDataSetChanged();
                }
            });
        }

    }
    // Newest first
    class SortByTime implements Comparator {
        /**
         * Returns 1 when the first record is older, which puts the larger timestamp first. The
         * casts mean the list may hold only QBCWenzhenlistBean.ListBean items.
         */
        @Override
        public int compare(Object o1, Object o2) {
            QBCWenzhenlistBean.ListBean s1 = (QBCWenzhenlistBean.ListBean) o1;
            QBCWenzhenlistBean.ListBean s2 = (QBCWenzhenlistBean.ListBean) o2;
            if(s1.zjjkTimeLong<s2.zjjkTimeLong){
                return 1;
            }else if(s1.zjjkTimeLong>s2.zjjkTimeLong){
                return -1;
            }else{
                return 0;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen reloads the tabs and then the records
        // for the remembered filter.
        getfwsl(Type);
    }
    /**
     * Delivered on the main thread. Only type 3 reloads, because only that list shows chat-derived
     * text, times and unread counts. pageIndex is not reset here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateMsg(QBCEvent.UpdateMsg updateMsg) {
        if(Type.equals("3")){
            getData(curServiceCode);// 1.问诊 2.图文 3.咨询 4.预约 5.视频
        }
    }
}
