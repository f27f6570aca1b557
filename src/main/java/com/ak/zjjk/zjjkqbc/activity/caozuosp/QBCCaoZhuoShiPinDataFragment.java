/*
 * Shows one category's items as a paged list. The category id comes from the "ID" argument, and
 * each page is fetched through QBCczsp_Presenter.getcaspData; the result either replaces or
 * extends the adapter's rows. Pull-to-refresh resets to page 1, load-more advances the page, and
 * setName restarts at page 1 with a title filter, all funnelling through initData into getData.
 * Tapping an item's child view opens the article H5 page for that item's informationId.
 */
package com.ak.zjjk.zjjkqbc.activity.caozuosp;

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
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class QBCCaoZhuoShiPinDataFragment extends QBCCommonFragment {

    QBCCzspDetailsAdapter qbcxjMyDataDetailsAdapter;
    RecyclerView recyclerView;
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Category id read from the "ID" argument; while it is empty, getData sends no request.
     */
    public String id;
    /**
     * Title filter sent with every page request; it stays null until setName is called.
     */
    String name;
    QBCczsp_Presenter qbcXuanJiao_presenter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qbc_caozhuoshipin_details, container, false);
        smartRefreshLayout = (SmartRefreshLayout)view.findViewById(R.id.easy_refresh_layout);
        // Fragments built by newInstance carry an empty bundle, so id is null for them and no list
        // is ever requested.
        id = getArguments().getString("ID");
        qbcXuanJiao_presenter = new QBCczsp_Presenter(getContext());
        recyclerView = (RecyclerView)view.findViewById(R.id.qbc_xj_data_RecyclerView);
        // Starts with no rows, so the empty view shows until getData delivers a page.
        qbcxjMyDataDetailsAdapter = new QBCCzspDetailsAdapter(getContext(), null);
        View nodata  = View.inflate(getContext(),R.layout.qbc_common_nodata,null);
        qbcxjMyDataDetailsAdapter.setEmptyView(nodata);
        qbcxjMyDataDetailsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String Data = GsonUtils.getGson().toJson(qbcxjMyDataDetailsAdapter.getData().get(position));

                Map mHashMap = new HashMap<String, Object>();
                // Only the tapped row's informationId reaches the H5 page; Data and QBCJKWJBean
                // are sent as empty strings.
                mHashMap.put("id", qbcxjMyDataDetailsAdapter.getData().get(position).getInformationId());
                mHashMap.put("editType", "0");
                mHashMap.put("pageType", "2");
                mHashMap.put("Data", "");
                mHashMap.put("QBCJKWJBean", ""); QBCUrlH5Config.toBrowser(getActivity(), "/render-article", mHashMap);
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
        getData();
    }

    @Override
    protected void initListener() {
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request; an error rolls it back so the next
                // load-more retries that page.
                pageIndex += 1;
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
    /**
     * Rows asked for in each page request.
     */
    int pageSize = 20;
    public static QBCCaoZhuoShiPinDataFragment newInstance() {
        QBCCaoZhuoShiPinDataFragment fragment = new QBCCaoZhuoShiPinDataFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Runs for refresh, load-more and search alike. It reads pageIndex when the response arrives
     * to decide between replacing and appending rows.
     */
    private void getData(){
        if (!TextUtils.isEmpty(id)){
            qbcXuanJiao_presenter.getcaspData( id,pageIndex, pageSize,name, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String s) {
                    // Page 1 is never decremented, so a failed first load keeps pageIndex at 1.
                    if (pageIndex > 1) {
                        pageIndex -= 1;
                    }
                    // Both spinners are stopped because this one callback serves refresh and
                    // load-more.
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                }

                @Override
                public void showNetResult(Object Data) throws JSONException {
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    String datajson = Data.toString();
                    QBCCzspDataBean qbcJKMyDataDatailsBean = GsonUtils.getGson().fromJson(datajson, QBCCzspDataBean.class);
                    // Page 1 replaces the rows, so a refresh or a new search drops the old
                    // results; later pages append.
                    if (pageIndex==1){
                        qbcxjMyDataDetailsAdapter.setNewData(qbcJKMyDataDatailsBean.getList());
                    }else {
                        qbcxjMyDataDetailsAdapter.addData(qbcJKMyDataDatailsBean.getList());
                    }

                    // Total pages is count divided by PAGE_SIZE, rounded up. When count is 45 and
                    // PAGE_SIZE is 20, ceil(2.25) gives 3, so load-more stays on after pages 1 and
                    // 2 and turns off once pageIndex reaches 3.
                    int page= (int)Math.ceil(qbcJKMyDataDatailsBean.getCount()*1.0/PAGE_SIZE);
                    if(pageIndex >=page){
                        smartRefreshLayout.setEnableLoadMore(false);
                    }else {
                        smartRefreshLayout.setEnableLoadMore(true);
                    }
                    qbcxjMyDataDetailsAdapter.notifyDataSetChanged();
                }
            });
        }


    }

    /**
     * Ignored until onCreateView has built the adapter, and the name is not kept for a later load
     * in that case. Otherwise it stores the title filter and reloads from page 1, and an empty
     * string is sent as the title unchanged.
     */
    public void setName(String Name) {
        if (qbcxjMyDataDetailsAdapter!=null){
            this.name = Name;
            pageIndex = 1;
            initData();
        }

    }
}
