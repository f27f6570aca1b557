/*
 * Shows in one list the inquiries that the presenter reports for the current staff member, loaded
 * once when the page is created. Results come back through setHasDataShowView or setNoDataView,
 * which switch between the list and the empty-state text. Rows cannot be clicked because the
 * adapter gets no listener, and the presenter's message callback is left empty.
 */
package com.evlalor.unifiedplatform.view.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.adapter.ServingAdapter;
import com.evlalor.unifiedplatform.model.consult.InquiryBean;
import com.evlalor.unifiedplatform.model.im.ConsultationModel;
import com.evlalor.unifiedplatform.presenter.ServingBillingPresenter;
import com.evlalor.unifiedplatform.view.IView.IServingView;
import com.evlalor.unifiedplatform.view.base.BaseAppCompatActivity;

import java.util.List;

/**
 * 服务中：医生服务中的问诊（ServingBillingPresenter.getListByStaff，状态 2）
 */
public class ServingBillingActivity extends BaseAppCompatActivity implements IServingView, View.OnClickListener {

    /**
     * Kept as a string because getListByStaff takes its paging values as strings. Only one page of
     * up to 50 is requested and no further page follows, so any further entries are not shown.
     */
    private static final String PAGE_SIZE = "50";

    private ServingBillingPresenter mPresenter;
    private TextView mTv_noData;
    private RecyclerView mRecyclerview;
    private ServingAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serving_billing);
        init();
        initView();
        initData();
        initListener();
    }

    @Override
    protected void init() {
        mPresenter = new ServingBillingPresenter();
        mPresenter.attachView(this);
        mPresenter.setContext(this);
    }

    @Override
    protected void initView() {
        mTv_noData = (TextView) findViewById(R.id.tv_noData);
        mRecyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        //平台没有接诊的对话页面，行不接点击
        mAdapter = new ServingAdapter(this, null, null);
        mRecyclerview.setAdapter(mAdapter);
    }

    /**
     * Requests page "1" once; nothing refreshes it later, so the list reflects the moment the page
     * opened.
     */
    @Override
    protected void initData() {
        //不限问诊类型和续方
        mPresenter.getListByStaff("", "1", PAGE_SIZE, "");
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
    public void setNoDataView() {
        mRecyclerview.setVisibility(View.GONE);
        mTv_noData.setVisibility(View.VISIBLE);
    }

    @Override
    public void setHasDataShowView(List<InquiryBean> serviceData) {
        mTv_noData.setVisibility(View.GONE);
        mRecyclerview.setVisibility(View.VISIBLE);
        // Hands the presenter's list to the adapter as is and redraws all rows.
        mAdapter.setDataList(serviceData);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void backNewUnReadMsg(String inquiryId_OP, List<ConsultationModel> sendMsgItemData) {
        //平台不收问诊的即时消息，没有调用者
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
