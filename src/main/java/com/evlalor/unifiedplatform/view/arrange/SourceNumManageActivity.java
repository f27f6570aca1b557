/*
 * Manages appointment slots: a horizontal list of visiting dates on top, and the selected date's
 * slots below, where an open slot can be closed. The presenter first delivers the dates to
 * setArrangeWork, which selects the first date and requests its slots; the slots arrive in
 * setSourceNum or setNoSourceNum. Closing a slot takes three steps. A click asks for the slot's
 * waiting-patient count, setHasLeftSeviceCount shows a confirm dialog with a reason field, and
 * closeSourceSuccess marks the slot closed locally.
 */
package com.evlalor.unifiedplatform.view.arrange;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.adapter.DoctorworkdayAdapter;
import com.evlalor.unifiedplatform.adapter.SourceNumManageAdapter;
import com.evlalor.unifiedplatform.model.arrange.ArrangeWorkDayModel;
import com.evlalor.unifiedplatform.model.arrange.SourceNumModel;
import com.evlalor.unifiedplatform.presenter.SourceNumManagePresenter;
import com.evlalor.unifiedplatform.utils.ToastUtil;
import com.evlalor.unifiedplatform.view.IView.ISouceNumManageView;
import com.evlalor.unifiedplatform.view.base.BaseAppCompatActivity;
import com.evlalor.unifiedplatform.widget.EditDialog;

import java.util.List;

/**
 * 号源管理：出诊日期（DoctorworkdayAdapter），选中日期的号源（SourceNumManageAdapter），可停诊一个号源
 */
public class SourceNumManageActivity extends BaseAppCompatActivity implements ISouceNumManageView, View.OnClickListener {

    private SourceNumManagePresenter mPresenter;
    private TextView mTv_noData;
    private RecyclerView mRecyclerview_date;
    private RecyclerView mRecyclerview;
    private DoctorworkdayAdapter mDateAdapter;
    private SourceNumManageAdapter mAdapter;
    private List<ArrangeWorkDayModel> mDateList;
    private List<SourceNumModel> mSourceList;

    //选择出诊日期
    private DoctorworkdayAdapter.ItemClickInterface mDateClickListener = new DoctorworkdayAdapter.ItemClickInterface() {
        @Override
        public void onItemClick(ArrangeWorkDayModel model, int position) {
            chooseDate(position);
        }
    };

    //停诊：先查该号源待服务的人数
    private SourceNumManageAdapter.ItemClickInterface mSourceClickListener = new SourceNumManageAdapter.ItemClickInterface() {
        @Override
        public void onItemClick(SourceNumModel data, int position) {
            // Only slots with status 1 can be closed; clicks on any other status, such as the 0
            // set after closing, do nothing.
            if (1 == data.getStatus()) {
                mPresenter.getSourceCount(data.getId());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_source_num_manage);
        init();
        initView();
        initData();
        initListener();
    }

    @Override
    protected void init() {
        mPresenter = new SourceNumManagePresenter();
        mPresenter.attachView(this);
        mPresenter.setContext(this);
    }

    @Override
    protected void initView() {
        mTv_noData = (TextView) findViewById(R.id.tv_noData);
        mRecyclerview_date = (RecyclerView) findViewById(R.id.recyclerview_date);
        mRecyclerview_date.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mDateAdapter = new DoctorworkdayAdapter(this, null, mDateClickListener);
        mRecyclerview_date.setAdapter(mDateAdapter);
        mRecyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SourceNumManageAdapter(this, null, mSourceClickListener);
        mRecyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mPresenter.getDateList();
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

    /**
     * Marks exactly one date selected and redraws all date items before loading that date's slots.
     * For example, position 2 of five dates clears the flag on 0, 1, 3 and 4.
     */
    private void chooseDate(int position) {
        for (int i = 0; i < mDateList.size(); i++) {
            mDateList.get(i).setSelected(i == position);
        }
        mDateAdapter.notifyDataSetChanged();
        // Only the date is passed and the first two arguments stay null; every date switch fetches
        // the slot list again.
        mPresenter.getDateSourceList(null, null, mDateList.get(position).getDate());
    }

    @Override
    public void setArrangeWork(List<ArrangeWorkDayModel> dataList) {
        // The activity keeps the same list the adapter shows, so the setSelected changes in
        // chooseDate reach the adapter directly.
        mDateList = dataList;
        mDateAdapter.setDataList(mDateList);
        chooseDate(0);
    }

    @Override
    public void setNoArrangeData() {
        mTv_noData.setText("暂无出诊安排");
        // With no dates there are no slots either, so the slot list is hidden as well.
        setNoSourceNum();
    }

    @Override
    public void setSourceNum(List<SourceNumModel> sourceNumList) {
        // The same list object goes to the adapter, which lets closeSourceSuccess edit items in
        // place.
        mSourceList = sourceNumList;
        mTv_noData.setVisibility(View.GONE);
        mRecyclerview.setVisibility(View.VISIBLE);
        mAdapter.setDataList(mSourceList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setNoSourceNum() {
        mRecyclerview.setVisibility(View.GONE);
        mTv_noData.setVisibility(View.VISIBLE);
    }

    @Override
    public void setHasLeftSeviceCount(final String serviceCode, int leftCount) {
        final EditDialog dialog = new EditDialog(this,
                leftCount > 0 ? "该时段还有" + leftCount + "位患者待服务，确定停诊？" : "确定停诊该时段？", null, "停诊", "取消", 0);
        dialog.show();
        dialog.setHint("停诊原因");
        dialog.setClicklistener(new EditDialog.ClickListenerInterface() {
            @Override
            public void doConfirm(String editContent) {
                dialog.dismiss();
                // editContent is the reason typed into the dialog, sent together with the slot
                // code from the count request.
                mPresenter.closeSource(editContent, serviceCode);
            }

            @Override
            public void doCancel() {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void closeSourceSuccess(String position) {
        // Compares the given value with each slot's id and sets every match to status 0, which
        // also blocks further close clicks on it; the whole list is then redrawn.
        for (SourceNumModel item : mSourceList) {
            if (position.equals(item.getId())) {
                item.setStatus(0);
            }
        }
        mAdapter.notifyDataSetChanged();
        ToastUtil.showMessage("已停诊");
    }

    //号源时长由设置时长的页面使用，本页不请求
    @Override
    public void setSourceNumTime(ArrangeWorkDayModel arrangeWorkDayModel) {
    }

    @Override
    public void setNoSourceNumTime() {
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
        // Detaches from the presenter before the activity is torn down.
        mPresenter.detachView();
        super.onDestroy();
    }
}
