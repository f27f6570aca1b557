/*
 * Shows a paged, pull-to-refresh list of documents fetched through HomeCtrl.getDocListByStaff for
 * the current organisation code, and opens each item's detail page in a web activity. onCreate
 * looks up the views, requests page 1, then attaches the listeners. A refresh resets mPageNum to
 * 1, and a load-more adds one to it, before both call the same request. The callback parses the
 * page wrapper and then its list string, and passes the result to setDocListView or setNoDataView.
 * Both of these use mPageNum and hasNoMoreData to decide whether to replace or append data and
 * whether more loads are allowed, and both stop the refresh spinners.
 */
package com.evlalor.unifiedplatform.view.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.adapter.HomeDocAdapter;
import com.evlalor.unifiedplatform.common.BaseApiCallback;
import com.evlalor.unifiedplatform.common.localctrl.HomeCtrl;
import com.evlalor.unifiedplatform.common.webctrl.WebCtrl;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.model.CommonOutPageModel;
import com.evlalor.unifiedplatform.model.home.HomeDocListBean;
import com.evlalor.unifiedplatform.utils.FastJsonUtil;
import com.evlalor.unifiedplatform.utils.LogUtil;
import com.evlalor.unifiedplatform.utils.MyIntentUtil;
import com.evlalor.unifiedplatform.utils.NetUtils;
import com.evlalor.unifiedplatform.utils.StringUtils;
import com.evlalor.unifiedplatform.utils.ToastUtil;
import com.evlalor.unifiedplatform.view.base.BaseAppCompatActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HomeNewsActivity extends BaseAppCompatActivity implements View.OnClickListener {

    private View mCommonBack;
    private TextView mTv_noData;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerview;

    /**
     * 1-based page index sent to the server; a refresh resets it to 1 and each accepted load-more
     * adds one before the request.
     */
    private int mPageNum = 1;
    /**
     * Kept as a string because the request takes it that way; setDocListView parses it with
     * Integer.valueOf to compare against the number of items returned.
     */
    private String mPageSize = "8";
    /**
     * Set when a page came back shorter than mPageSize, empty or failed; load-more then only stops
     * the spinner instead of requesting.
     */
    private boolean hasNoMoreData;

    private HomeDocAdapter mAdapter;
    /**
     * Backing list for the adapter; page 1 replaces it with the fetched list and later pages
     * append to it.
     */
    private List<HomeDocListBean> mDataList = new ArrayList<HomeDocListBean>();

    private HomeDocAdapter.ItemClickInterface mItemClickListenser = new HomeDocAdapter.ItemClickInterface() {
        @Override
        public void onItemClick(HomeDocListBean data, int pos) {
            // 查看详情，打开web页面
            String webUrl = WebCtrl.web_lookDoc;
            // The detail address is the base document address with the item id appended, then
            // passed through NetUtils.Judgeurl with the web host.
            webUrl += data.getId();
            webUrl = NetUtils.Judgeurl(webUrl, SConstant.Web_HOST);
            LogUtil.e("--新开web页面的url ： " + webUrl);
            MyIntentUtil.WebActivity(HomeNewsActivity.this, webUrl, true);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_news);
        // initView must run first, since the request's callback and the listeners use the views
        // and adapter it looks up.
        initView();
        initData();
        initListener();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        setImmerseLayout();
        setBottomBar();
        mCommonBack = findViewById(R.id.common_back);

        TextView mTitle = (TextView) findViewById(R.id.common_title);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText("行业资讯");

        mTv_noData = (TextView) findViewById(R.id.tv_noData);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.lay_refleshlayout);
        mRecyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        LinearLayoutManager mLLayoutManager = new LinearLayoutManager(this);
        mRecyclerview.setLayoutManager(mLLayoutManager);

        // The adapter starts with the empty list; setDocListView hands it the current list each
        // time data arrives.
        mAdapter = new HomeDocAdapter(this, mDataList, mItemClickListenser, false);
        mRecyclerview.setAdapter(mAdapter);

    }

    @Override
    protected void initData() {
        getDocListByStaff(mPageNum, mPageSize);
    }

    @Override
    protected void initListener() {
        mCommonBack.setOnClickListener(this);

        // 下拉刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                LogUtil.e("--- HomeNewsActivity -- 下拉刷新 ---");
                // Resetting the page and the end flag makes the next result count as page 1, so
                // setDocListView replaces the list rather than appending.
                mPageNum = 1;
                hasNoMoreData = false;
                initData();
            }
        });

        // 上拉加载
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                LogUtil.e("--- HomeNewsActivity -- 上拉加载更多 ---");
                // Once the end is reached no request is made, but closeLoading is still needed so
                // the load-more indicator stops.
                if (hasNoMoreData) {
                    closeLoading();
                } else {
                    mPageNum += 1;
                    initData();
                }
            }
        });
    }


    // 分页查询 政策文件、行业资讯、员工查询 数据信息。默认：每页8条
    public void getDocListByStaff(int pageIndex, String pageSize) {
        // The page index is sent as a string, and the organisation code is read from SConstant at
        // call time.
        HomeCtrl.getDocListByStaff(String.valueOf(pageIndex), pageSize, SConstant.getOrgCode(), new BaseApiCallback() {
            @Override
            protected void onAPISuccess(String data) {
                LogUtil.e("Home获取--员工信息和资讯数据--成功,data = " + data);
                CommonOutPageModel outPageData = FastJsonUtil.getObject(data, CommonOutPageModel.class);
                // The wrapper holds its items as a JSON string, so a missing wrapper or an empty
                // list string counts as no data; otherwise the string is parsed a second time into
                // beans.
                if (outPageData != null && !StringUtils.isEmpty(outPageData.getList())) {
                    List<HomeDocListBean> homeDocList = FastJsonUtil.getListObjects(outPageData.getList(), HomeDocListBean.class);
                    if (homeDocList != null && homeDocList.size() > 0) {
                        setDocListView(homeDocList);
                    } else {
                        setNoDataView();
                    }
                } else {
                    setNoDataView();
                }
            }

            @Override
            protected void onAPIFailure(String msg) {
                LogUtil.e("Home获取--员工信息和资讯数据----失败！" + msg);
                // A failure is handled like an empty page, which also sets hasNoMoreData and stops
                // the spinners; the message is then shown as a long toast.
                setNoDataView();
                ToastUtil.showMessage(msg, SConstant.LongToastTime);
            }
        });
    }

    // 文档列表
    private void setDocListView(List<HomeDocListBean> dataList) {
        mRecyclerview.setVisibility(View.VISIBLE);
        mTv_noData.setVisibility(View.GONE);

        // Example with page size 8: page 1 returning 8 items replaces the list and leaves
        // hasNoMoreData false, so pulling up requests page 2. If page 2 returns 3 items, 8 > 3
        // sets the flag, and the 3 items are appended to make 11.
        if (mPageNum > 1) {
            if (Integer.valueOf(mPageSize) > dataList.size()) {
                hasNoMoreData = true;
            } else {
                hasNoMoreData = false;
            }
            mDataList.addAll(dataList);
        } else {
            mDataList = dataList;
            if (Integer.valueOf(mPageSize) > dataList.size()) {
                hasNoMoreData = true;
            } else {
                hasNoMoreData = false;
            }
        }

        // The list is passed again because page 1 assigns a new list object to mDataList.
        mAdapter.setDataList(mDataList);
        mAdapter.notifyDataSetChanged();
        closeLoading();
    }

    // 对无数据处理
    private void setNoDataView() {
        // An empty or failed response blocks further load-more until a refresh clears the flag.
        hasNoMoreData = true;
        closeLoading();
        // The empty message is shown only for the first page; on later pages the items already
        // loaded stay visible.
        if (mPageNum == 1) {
            mRecyclerview.setVisibility(View.GONE);
            mTv_noData.setVisibility(View.VISIBLE);
        } else {
            mRecyclerview.setVisibility(View.VISIBLE);
            mTv_noData.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_back:
                onBackPressed();
                break;
        }
    }

    /**
     * Finishes both refresh and load-more, so callers need not know which gesture started the
     * request.
     */
    public void closeLoading() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }
}
