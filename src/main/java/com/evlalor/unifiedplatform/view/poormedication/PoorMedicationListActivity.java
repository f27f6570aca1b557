/*
 * Shows a paged list of completed adverse drug event questionnaire results, with pull-to-refresh
 * and load-more. mPageNum, mPageSize and hasNoMoreData hold the paging state. A refresh resets it
 * to page 1, and a load-more moves to the next page unless hasNoMoreData is set. Each response for
 * page 1 replaces mDataList, and later pages are appended to it, before the adapter is notified. A
 * sticky RefreshPageEvent reloads page 1. An item click opens that result's detail web page, and
 * the chat-room button opens the adverse event web page.
 */
package com.evlalor.unifiedplatform.view.poormedication;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.adapter.PoorMedicationListAdapter;
import com.evlalor.unifiedplatform.common.BaseApiCallback;
import com.evlalor.unifiedplatform.common.localctrl.ConsultCtrl;
import com.evlalor.unifiedplatform.common.webctrl.WebCtrl;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.event.RefreshPageEvent;
import com.evlalor.unifiedplatform.model.CommonOutPageModel;
import com.evlalor.unifiedplatform.model.QuestionResultModel;
import com.evlalor.unifiedplatform.utils.FastJsonUtil;
import com.evlalor.unifiedplatform.utils.LogUtil;
import com.evlalor.unifiedplatform.utils.MyIntentUtil;
import com.evlalor.unifiedplatform.utils.StringUtils;
import com.evlalor.unifiedplatform.utils.ToastUtil;
import com.evlalor.unifiedplatform.view.base.BaseAppCompatActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 *       药品不良事件
 * */
public class PoorMedicationListActivity extends BaseAppCompatActivity implements View.OnClickListener {
    private View mCommonBack;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerview;
    private TextView mTv_noData;

    private TextView tv_gotoChatRoom;

    private List<QuestionResultModel> mDataList = new ArrayList<>();
    private PoorMedicationListAdapter mAdapter;

    /**
     * Pages are 1-based; page 1 controls whether a response replaces or appends the list and
     * whether the no-data view may appear.
     */
    private int mPageNum = 1;
    /**
     * Kept as a string because the request takes a string, and parsed with Integer.valueOf
     * whenever it is compared with a response size.
     */
    private String mPageSize = "10";
    /**
     * Set when a page comes back shorter than mPageSize or empty; while set, load-more only stops
     * its animation and sends no request.
     */
    private boolean hasNoMoreData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poor_medication_list);
        init();
        initView();
        initData();
        initListener();

        // The isRegistered check avoids a second registration, which EventBus rejects. Registering
        // also delivers a sticky RefreshPageEvent that was posted earlier.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        setImmerseLayout();
        setBottomBar();

        mCommonBack =  findViewById(R.id.common_back);
        TextView mTitle = findViewById(R.id.common_title);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText("药品不良事件");

        tv_gotoChatRoom = findViewById(R.id.tv_gotoChatRoom);
        mTv_noData = findViewById(R.id.tv_noData);
        mRefreshLayout = findViewById(R.id.lay_refleshlayout);
        mRecyclerview = findViewById(R.id.recyclerview);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with the initial mDataList reference, but that field is reassigned
        // when page 1 arrives, so setHasDataShowView hands the list over again through
        // setDataList.
        mAdapter = new PoorMedicationListAdapter(this, mDataList,mItemClickListener);
        mRecyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        getQuestionResult(mPageNum,mPageSize);
    }

    @Override
    protected void initListener() {
        tv_gotoChatRoom.setOnClickListener(this);
        mCommonBack.setOnClickListener(this);

        //下拉刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                LogUtil.e("--- HistoryConsultListActivity -- 下拉刷新 ---");
                // Resetting both the page and hasNoMoreData makes the next response replace the
                // list and lets load-more work again.
                mPageNum = 1;
                hasNoMoreData = false;
                initData();
            }
        });
        //上拉加载更多
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                LogUtil.e("--- HistoryConsultListActivity -- 上拉加载更多 ---");
                if (hasNoMoreData){
                    closeLoading();
                }else {
                    // The page number is advanced before the request, and getQuestionResult reads
                    // it, so setHasDataShowView treats the response as a later page and appends
                    // it.
                    mPageNum++;
                    initData();
                }
            }
        });
    }

    //不良药品事件（已完成）
    private void getQuestionResult(int pageNum, String pageSize){
        ConsultCtrl.getQuestionresult(String.valueOf(pageNum),pageSize,new BaseApiCallback(){
            @Override
            protected void onAPISuccess(String data) {
                LogUtil.e("不良药品事件（已完成） --数据成功  = "+data);
                mRecyclerview.setVisibility(View.VISIBLE);
                mTv_noData.setVisibility(View.GONE);
                CommonOutPageModel pageOutData = FastJsonUtil.getObject(data,CommonOutPageModel.class);
                // The page model holds the rows as a JSON string, which is parsed a second time
                // into QuestionResultModel objects; an empty string or an empty parsed list both
                // take the no-data path.
                if (null != pageOutData && !StringUtils.isEmpty(pageOutData.getList())){
                    List<QuestionResultModel> questionList = FastJsonUtil.getListObjects(pageOutData.getList(),QuestionResultModel.class);
                    if (null != questionList && questionList.size() > 0){
                        setHasDataShowView(questionList);
                    }else {
                        setNoDataView();
                    }
                }else {
                    setNoDataView();
                }
                closeLoading();
            }

            @Override
            protected void onAPIFailure(String msg) {
                LogUtil.e("不良药品事件 --数据失败！"+msg);
                setNoDataView();
                closeLoading();
                ToastUtil.showMessage(msg, SConstant.LongToastTime);
            }
        });
    }

    private void setHasDataShowView(List<QuestionResultModel> dataList){
        mRecyclerview.setVisibility(View.VISIBLE);
        mTv_noData.setVisibility(View.GONE);
        // Example with page size 10: page 3 returning 4 rows sets hasNoMoreData, since 10 > 4;
        // returning 10 rows clears it and allows one more load.
        if (mPageNum > 1){
            if (Integer.valueOf(mPageSize) > dataList.size()){
                hasNoMoreData = true;
            }else {
                hasNoMoreData = false;
            }
            mDataList.addAll(dataList);
        }else {
            // Page 1 takes the response list itself as mDataList, so later pages are appended to
            // that list object.
            mDataList = dataList;
            if (Integer.valueOf(mPageSize) > dataList.size()){
                hasNoMoreData = true;
            }else {
                hasNoMoreData = false;
            }
        }
        mAdapter.setDataList(mDataList);
        mAdapter.notifyDataSetChanged();
        closeLoading();
    }

    private void setNoDataView(){
        // Any empty or failed response stops further load-more. On a later page the rows already
        // loaded stay visible instead of the no-data text.
        hasNoMoreData = true;
        closeLoading();
        if (mPageNum == 1){//第一次进入加载药品不良事件就没有数据
            mRecyclerview.setVisibility(View.GONE);
            mTv_noData.setVisibility(View.VISIBLE);
        }else {//已经加载一次以上了，不显示无数据的页面，要显示已经加载过的数据
            mRecyclerview.setVisibility(View.VISIBLE);
            mTv_noData.setVisibility(View.GONE);
        }
    }

    //问卷结果详情
    private PoorMedicationListAdapter.ItemClickInterface mItemClickListener = new PoorMedicationListAdapter.ItemClickInterface() {
        @Override
        public void onItemClick(QuestionResultModel data, int pos) {
            if (data != null) {
                // The detail URL is built from the tapped result's id; a null item is ignored.
                String url = MyIntentUtil.getAdverseDetail(data.getId());
                MyIntentUtil.WebActivity(PoorMedicationListActivity.this, url,true);
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.common_back:
                onBackPressed();
                break;
            case R.id.tv_gotoChatRoom://打开不良事件网页
                String url = WebCtrl.web_adverse;
                MyIntentUtil.WebActivity(this,url,true);
                break;
        }
    }

    //页面加载完成，刷新时关闭刷新/加载动画
    public void closeLoading() {
        // Both animations are finished because it is not tracked whether a refresh or a load-more
        // is in progress.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    //EventBus
    @Subscribe(sticky = true)
    public void onEventMainThread(RefreshPageEvent event) {
        // Sticky, so an event posted before this activity registered is still handled. It is
        // removed after handling so it is not delivered again on a later registration, and the
        // reload always starts from page 1.
        LogUtil.e("---WebOutShowBarActivity -- 收到主动刷新web数据--RefreshPageEvent");
        mPageNum = 1;
        hasNoMoreData = false;
        getQuestionResult(1,mPageSize);
        EventBus.getDefault().removeStickyEvent(event);
    }
}
