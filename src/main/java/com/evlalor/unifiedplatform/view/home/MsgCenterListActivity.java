/*
 * Lists message categories with their unread counts from the presenter and keeps two sticky
 * EventBus events in step with them. Loading the list or reading a category sums the unread counts
 * again into AllUnreadMsgCenterCountEvent, and reading also posts HasReadMsgEvent. Sticky posts
 * are kept, so subscribers that register later still receive the latest values.
 */
package com.evlalor.unifiedplatform.view.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.adapter.MsgCenterSystemAdapter;
import com.evlalor.unifiedplatform.event.AllUnreadMsgCenterCountEvent;
import com.evlalor.unifiedplatform.event.HasReadMsgEvent;
import com.evlalor.unifiedplatform.model.message.ClassifyValueBean;
import com.evlalor.unifiedplatform.presenter.MsgCenterListPresenter;
import com.evlalor.unifiedplatform.view.IView.IMsgCenterListView;
import com.evlalor.unifiedplatform.view.base.BaseAppCompatActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 消息中心：按分类列出消息和未读数，点一个分类即把它设为已读
 */
public class MsgCenterListActivity extends BaseAppCompatActivity implements IMsgCenterListView, View.OnClickListener {

    private MsgCenterListPresenter mPresenter;
    private TextView mTv_noData;
    private RecyclerView mRecyclerview;
    private MsgCenterSystemAdapter mAdapter;

    private MsgCenterSystemAdapter.ItemClickInterface mItemClickListener = new MsgCenterSystemAdapter.ItemClickInterface() {
        @Override
        public void onItemClick(ClassifyValueBean itemData, int position) {
            // Categories with no unread messages ignore clicks, so no read request or event is
            // sent for them.
            if (itemData.getUnread() > 0) {
                mPresenter.readForClassifyMsg(itemData.getClassify());
                // The count is zeroed here right after the request is made; this class waits for
                // no reply before updating the row and the total.
                itemData.setUnread(0);
                mAdapter.notifyItemChanged(position);
                postUnreadCount();
                //首页刷新未读数
                EventBus.getDefault().postSticky(new HasReadMsgEvent());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_center_list);
        init();
        initView();
        initData();
        initListener();
    }

    @Override
    protected void init() {
        mPresenter = new MsgCenterListPresenter();
        mPresenter.attachView(this);
        mPresenter.setContext(this);
    }

    @Override
    protected void initView() {
        mTv_noData = (TextView) findViewById(R.id.tv_noData);
        mRecyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MsgCenterSystemAdapter(this, null, mItemClickListener);
        mRecyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        //不传 defaultTime 即取当前时刻
        mPresenter.getListForClassifyMsg(null, null);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.common_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.common_back) {
            onBackPressed();
        }
    }

    @Override
    public void getClassifyMsgList(List<ClassifyValueBean> values) {
        mTv_noData.setVisibility(View.GONE);
        mRecyclerview.setVisibility(View.VISIBLE);
        mAdapter.setDataList(values);
        mAdapter.notifyDataSetChanged();
        postUnreadCount();
    }

    @Override
    public void setNoMsgView() {
        mRecyclerview.setVisibility(View.GONE);
        mTv_noData.setVisibility(View.VISIBLE);
    }

    //全部的未读消息数量
    private void postUnreadCount() {
        int count = 0;
        // Sums over the adapter's list, so it must run after setDataList; null entries add
        // nothing. For example, counts of 3, 0 and 2 post 5, and reading the first category then
        // posts 2.
        for (ClassifyValueBean item : mAdapter.getMenuList()) {
            count += item == null ? 0 : item.getUnread();
        }
        EventBus.getDefault().postSticky(new AllUnreadMsgCenterCountEvent(count));
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }
}
