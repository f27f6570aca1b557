/*
 * Shows a paged list of monitoring records for a chosen date range, with a horizontal strip of
 * range chips (today, last week, last month, custom) above it. Chip clicks and the custom time
 * picker write StaTime and EndTime, reset pageIndex to 1 and call getData, which sends the page,
 * size and range to QBCJianCe_Presenter. getData then replaces or appends the list rows and turns
 * load-more on or off from the returned count. Row buttons either fetch the patient's archive
 * through getOnId or open QBCYIChangDataActivity with that row's fields. onResume reloads with the
 * current state.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiance;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.jiance.body.QBCJianCeListBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.QBCPatientJiankangdanganActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.QBCShiJIanAdapter;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.QBCTiem;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.ShiJianBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.TimePickerView;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientsimplegetBean;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXiezuo_workplat_Presenter;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;

/**
 *  监测中心
 */
public class QBCJianCeZhongXingActivity  extends QBCCommonAppCompatActivity {
    TextView ganyvjl;
    RecyclerView recyclerView_shijian;
    RecyclerView recyclerView_data;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    QBCJianCeAdapter qbcJianCeAdapter;
    QBCJianCe_Presenter qbcJianCe_presenter;
    QBCShiJIanAdapter qbcShiJIanAdapter;
    /**
     * Query range passed to getData. Both start as the current time, and only the chip clicks and
     * the picker confirm change them.
     */
    private String StaTime, EndTime;
    /**
     * Holds the custom range in its Sta and End text views, which the confirm callback reads.
     */
    TimePickerView timePickerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_jian_ce_zhong_xing);
        // The presenter must exist before onResume calls getData.
        qbcJianCe_presenter = new QBCJianCe_Presenter(this);
       findViewById(R.id.off).setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               finish();
           }
       });
        initCreate();
    }

    /**
     * Must run before initData and initListener, which use the two adapters and the picker built
     * here.
     */
    @Override
    protected void init() {
        // The custom chip (TYPE 1) is added last. The chip click handler relies on this when it
        // resets the last item's name.
        List<ShiJianBean> listShiJIan = new ArrayList<>();
        ShiJianBean shiJianBean = new ShiJianBean();
        shiJianBean.setName("今日");
        shiJianBean.setData(QBCTiem.getCurrentTime());
        shiJianBean.setTYPE(0);
        // Only "today" starts selected, which matches StaTime and EndTime both being the current
        // time.
        shiJianBean.setaBoolean(true);
        listShiJIan.add(shiJianBean);
        ShiJianBean shiJianBeans = new ShiJianBean();
        shiJianBeans.setName("近一周");
        shiJianBeans.setData(QBCTiem.getTimeAWeek());
        shiJianBeans.setTYPE(0);
        listShiJIan.add(shiJianBeans);
        ShiJianBean shiJianBeansss = new ShiJianBean();
        shiJianBeansss.setName("近一个月");
        shiJianBeansss.setData(QBCTiem.getTimeOneMonth(1));
        shiJianBeansss.setTYPE(0);
        listShiJIan.add(shiJianBeansss);
        ShiJianBean shiJianBeanddd = new ShiJianBean();
        shiJianBeanddd.setName("自定义");
        shiJianBeanddd.setData(QBCTiem.getTimeOneMonth(1));
        shiJianBeanddd.setTYPE(1);
        listShiJIan.add(shiJianBeanddd);
        qbcShiJIanAdapter = new QBCShiJIanAdapter(listShiJIan);
        EndTime = QBCTiem.getCurrentTime();
        StaTime = QBCTiem.getCurrentTime();
        Calendar calendar_end = Calendar.getInstance();
        calendar_end.setTime(new Date());
        //起始时间
        Calendar calendars = Calendar.getInstance();
        calendars.setTime(new Date());
        // Moves the date 100 years ahead and passes it as the first argument of setRangDate, with
        // now as the second.
        calendars.add(Calendar.YEAR, 100);
        //时间选择器
        timePickerView = new TimePickerView.Builder(QBCJianCeZhongXingActivity.this,
                new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View view) {
                        // The picker's wheel date is not used. The range comes from the Sta and
                        // End text fields.
                        StaTime = timePickerView.Sta.getText().toString();
                        EndTime = timePickerView.End.getText().toString();
                        // The range is applied only when QBCTiem.IS_Nian returns false for the
                        // pair. Otherwise the picker stays open and nothing is fetched.
                        if (!QBCTiem.IS_Nian(StaTime, EndTime)) {
                            if (qbcShiJIanAdapter != null) {
                                // Clears every chip, then selects the TYPE 1 chip and relabels it
                                // as "start - end" so the strip shows the custom range.
                                for (int i = 0; i < qbcShiJIanAdapter.getData().size(); i++) {
                                    qbcShiJIanAdapter.getData().get(i).setaBoolean(false);
                                    if (qbcShiJIanAdapter.getData().get(i).getTYPE() == 1) {
                                        qbcShiJIanAdapter.getData().get(i).setaBoolean(true);
                                        qbcShiJIanAdapter.getData().get(i).setName(StaTime+" - "+EndTime);
                                    }
                                }
                                qbcShiJIanAdapter.notifyDataSetChanged();
                            }
                            // Resetting to page 1 makes showNetResult replace the list instead of
                            // appending to it.
                            pageIndex=1;
                            getData();
                            timePickerView.dismiss();
                        }
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(calendars, calendar_end)
                .build();
        // Sets the initial picker state: End is the current time and Sta is the value from
        // QBCTiem.getTimeOneYear.
        timePickerView.IS_End = true;
        timePickerView.End.setText(QBCTiem.getCurrentTime());
        timePickerView.Sta.setText(QBCTiem.getTimeOneYear());
        timePickerView.End.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // STA_END records which field the wheel edits. The highlighted background moves to
                // End, and the wheel jumps to End's current date.
                timePickerView.STA_END = "end";
                timePickerView.End.setBackgroundResource(R.drawable.qbc_jkda_shjian_ok);
                timePickerView.Sta.setBackgroundResource(R.drawable.qbc_jkda_shjian);
                timePickerView.setDate(QBCTiem.getCalendar(timePickerView.End.getText().toString()));
            }
        });
        timePickerView.Sta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors the End handler, making Sta the field being edited.
                timePickerView.STA_END = "sta";
                timePickerView.Sta.setBackgroundResource(R.drawable.qbc_jkda_shjian_ok);
                timePickerView.End.setBackgroundResource(R.drawable.qbc_jkda_shjian);
                timePickerView.setDate(QBCTiem.getCalendar(timePickerView.Sta.getText().toString()));
            }
        });
        timePickerView.shijian_ts.setText("");
        // The wheel first opens on the date from QBCTiem.getTimeOneMonth(1), not on either field's
        // value.
        timePickerView.setDate(QBCTiem.getCalendar(QBCTiem.getTimeOneMonth(1)));
        // Starts with no rows. noDataView is shown whenever the list is empty.
        qbcJianCeAdapter = new QBCJianCeAdapter(null);
        qbcJianCeAdapter.setEmptyView(noDataView);
    }

    @Override
    protected void initView() {
        // Must run before initData and initListener, which use these views.
        ganyvjl = findViewById(R.id.ganyvjl);
        recyclerView_shijian = findViewById(R.id.recycleview_shijina);
        recyclerView_data = findViewById(R.id.recycleview_data);
        qbc_SmartRefreshLayout = findViewById(R.id.qbc_SmartRefreshLayout);
    }

    @Override
    protected void initData() {
        recyclerView_shijian.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView_shijian.setAdapter(qbcShiJIanAdapter);
        recyclerView_data.setLayoutManager(new LinearLayoutManager(this));
        recyclerView_data.setAdapter(qbcJianCeAdapter);
    }

    @Override
    protected void initListener() {
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh always restarts from page 1.
                pageIndex = 1;
                getData();

            }
        });
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Increments before fetching. If the request fails, showErrorInfo steps it back so
                // the same page is retried.
                pageIndex++;
                getData();
            }
        });
        qbcJianCeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The jkdd button looks up the patient by ID card number. The qbc_pj_ck button
                // opens the detail screen with the row's fields and a fixed "0" argument.
                if (view.getId() == R.id.jkdd) {
                    getOnId(qbcJianCeAdapter.getData().get(position).getIdCardNo());
                } else if (view.getId() == R.id.qbc_pj_ck) {
                    QBCYIChangDataActivity.toActivity(
                            QBCJianCeZhongXingActivity.this,
                            QBCYIChangDataActivity.class,
                            qbcJianCeAdapter.getData().get(position).getSourceId(),
                            qbcJianCeAdapter.getData().get(position).getSourceType(),
                            "0",
                            qbcJianCeAdapter.getData().get(position).getIdCardNo(),
                            qbcJianCeAdapter.getData().get(position).getId(),
                            qbcJianCeAdapter.getData().get(position).getPatientName(),
                            qbcJianCeAdapter.getData().get(position).getPatientAge(),
                            qbcJianCeAdapter.getData().get(position).getPatientGender(),
                            qbcJianCeAdapter.getData().get(position).getMobile(),
                            qbcJianCeAdapter.getData().get(position).get_mobile(),
                            qbcJianCeAdapter.getData().get(position).getArchiveId()
                            );
                }
            }
        });
        ganyvjl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QBCJianCeZhongXingJiLUActivity.toActivity(QBCJianCeZhongXingActivity.this,QBCJianCeZhongXingJiLUActivity.class);
            }
        });
        qbcShiJIanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The custom chip only opens the picker. Chip selection and data are updated
                // later, in onTimeSelect, and only if the range is accepted.
                if (qbcShiJIanAdapter.getData().get(position).getTYPE() == 1) {
                    timePickerView.show();
                } else {
                    // For preset chips, clears all selections and restores the custom chip's label
                    // to "自定义". StaTime becomes the chip's stored date and EndTime becomes now.
                    for(int i=0;i<qbcShiJIanAdapter.getData().size();i++){
                        qbcShiJIanAdapter.getData().get(i).setaBoolean(false);
                    }
                    qbcShiJIanAdapter.getData().get(qbcShiJIanAdapter.getData().size()-1).setName("自定义");
                    qbcShiJIanAdapter.getData().get(position).setaBoolean(true);
                    qbcShiJIanAdapter.notifyDataSetChanged();
                    EndTime = QBCTiem.getCurrentTime();
                    StaTime = qbcShiJIanAdapter.getData().get(position).getData();
                    pageIndex=1;
                    getData();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every return to the screen, using the current range and pageIndex.
        getData();
    }

    /**
     * Sends pageIndex, PAGE_SIZE, StaTime, EndTime and "0" to the presenter. Both callbacks stop
     * the refresh and load-more indicators.
     */
    private void getData() {
        qbcJianCe_presenter.getJianCeList(pageIndex, PAGE_SIZE, StaTime, EndTime, "0", new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                // Both finish calls are made because the layout may be in either state.
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                // Page 1 is never decremented, so a failed refresh leaves pageIndex at 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
               ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                // Closes the progress dialog that getOnId may have opened.
                dismissProgressDialog();
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                String datajson = o.toString();
                QBCJianCeListBean qbcJianCeListBean = GsonUtils.getGson().fromJson(datajson, QBCJianCeListBean.class);
                // Page 1 replaces the rows, from a refresh, chip, picker or first load. Later
                // pages append.
                if (pageIndex == 1) {
                    qbcJianCeAdapter.setNewData(qbcJianCeListBean.getList());
                } else {
                    qbcJianCeAdapter.addData(qbcJianCeListBean.getList());
                }
                // Rounds the page count up. For example, count 45 with PAGE_SIZE 20 gives
                // ceil(2.25) = 3, so load-more turns off once pageIndex reaches 3. Count 0 gives 0
                // pages, so load-more is off at page 1.
                int page = (int) Math.ceil(qbcJianCeListBean.getCount() * 1.0 / PAGE_SIZE);
                if (pageIndex >= page) {
                    qbc_SmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    qbc_SmartRefreshLayout.setEnableLoadMore(true);
                }
            }
        });
    }

    //拿到患者组织Id
    private void getOnId(String iD) {
        // The progress dialog opened here is closed in both callbacks. A new presenter is created
        // on each call.
        showProgressDialog();
        QBCXiezuo_workplat_Presenter mQBCXiezuo_workplat_Presenter = new QBCXiezuo_workplat_Presenter(QBCJianCeZhongXingActivity.this);
        mQBCXiezuo_workplat_Presenter.getOniD(iD, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                String json = o.toString();
                QBCPatientsimplegetBean patientsimplegetBean = GsonUtils.getGson().fromJson(json, QBCPatientsimplegetBean.class);
                // A non-null bean opens the health archive screen with it. A null bean shows a
                // popup saying the patient has no health archive, with only a "知道了" close button
                // because the confirm button is hidden.
                if (patientsimplegetBean != null) {
                    QBCPatientJiankangdanganActivity.toActivitywithinfo(QBCJianCeZhongXingActivity.this, patientsimplegetBean);
                } else {
                    QBCBasePop qbcBasePop = new QBCBasePop(QBCJianCeZhongXingActivity.this);
                    qbcBasePop.neirong.setText("该患者暂无健康档案");
                    qbcBasePop.close.setText("知道了");
                    qbcBasePop.queding.setVisibility(View.GONE);
                    qbcBasePop.showPopupWindow();
                }
            }
        });
    }
}
