/*
 * Shows a paged list of monitoring records filtered by a time range, which the user picks from a
 * horizontal row of preset chips or from a custom start/end date picker. init builds the chips,
 * the picker and the record adapter; initView finds the views; initData attaches the adapters and
 * calls getData, which asks QBCJianCe_Presenter for one page with state "1". StaTime, EndTime and
 * the inherited pageIndex are the shared state. Chip taps, picker confirmation and pull-to-refresh
 * reset pageIndex to 1 before fetching, and load-more increments it. The network callback replaces
 * or appends rows and turns load-more off on the last page.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiance;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.jiance.body.QBCJianCeListBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.QBCShiJIanAdapter;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.QBCTiem;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.ShiJianBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.TimePickerView;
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

public class QBCJianCeZhongXingJiLUActivity extends QBCCommonAppCompatActivity {
    /**
     * Query bounds read by getData; chip taps and picker confirmation overwrite them before each
     * refetch.
     */
    private String EndTime;
    private String StaTime;
    RecyclerView recyclerView_data;
    RecyclerView recyclerView_shijian;
    QBCShiJIanAdapter qbcShiJIanAdapter;
    QBCJianCeJiLUAdapter qbcJianCeAdapter;
    QBCJianCe_Presenter qbcJianCe_presenter;
    TimePickerView timePickerView;
    SmartRefreshLayout qbc_SmartRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jian_ce_zhong_xing_jilu);
        // The presenter keeps this activity as its Context for building request headers.
        qbcJianCe_presenter = new QBCJianCe_Presenter(this);
        findViewById(R.id.off).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initCreate();
    }

    @Override
    protected void init() {
        // Preset chips are today, last week, last month and custom, each storing the date its
        // range starts at. TYPE 1 marks the custom chip, which opens the picker instead of
        // querying directly. Only the first chip starts selected.
        List<ShiJianBean> listShiJIan = new ArrayList<>();
        ShiJianBean shiJianBean = new ShiJianBean();
        shiJianBean.setName("今日");
        shiJianBean.setData(QBCTiem.getCurrentTime());
        shiJianBean.setTYPE(0);
        shiJianBean.setaBoolean(true);
        listShiJIan.add(shiJianBean);
        ShiJianBean shiJianBean1 = new ShiJianBean();
        shiJianBean1.setName("近一周");
        shiJianBean1.setData(QBCTiem.getTimeAWeek());
        shiJianBean1.setTYPE(0);
        listShiJIan.add(shiJianBean1);
        ShiJianBean shiJianBean2 = new ShiJianBean();
        shiJianBean2.setName("近一个月");
        shiJianBean2.setData(QBCTiem.getTimeOneMonth(1));
        shiJianBean2.setTYPE(0);
        listShiJIan.add(shiJianBean2);
        ShiJianBean shiJianBean3 = new ShiJianBean();
        shiJianBean3.setName("自定义");
        shiJianBean3.setData(QBCTiem.getTimeOneMonth(1));
        shiJianBean3.setTYPE(1);
        listShiJIan.add(shiJianBean3);
        qbcShiJIanAdapter = new QBCShiJIanAdapter(listShiJIan);
        // Matches the selected 今日 chip: start and end are both today, so the first load covers
        // today only.
        EndTime = QBCTiem.getCurrentTime();
        StaTime = QBCTiem.getCurrentTime();
        Calendar calendar_end = Calendar.getInstance();
        calendar_end.setTime(new Date());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.YEAR, 100);
        // On confirm, the picker's two text fields, not the wheel's date argument, become the new
        // range.
        timePickerView = new TimePickerView.Builder(QBCJianCeZhongXingJiLUActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                StaTime = timePickerView.Sta.getText().toString();
                EndTime = timePickerView.End.getText().toString();
                // When QBCTiem.IS_Nian returns true, the picker stays open and nothing is fetched.
                // Otherwise the custom chip becomes the only selected one, is labelled "start -
                // end", and the list reloads from page 1.
                if (QBCTiem.IS_Nian(StaTime, EndTime)) {

                } else {
                    if (qbcShiJIanAdapter != null) {
                        for (int i = 0; i < qbcShiJIanAdapter.getData().size(); i++) {
                            qbcShiJIanAdapter.getData().get(i).setaBoolean(false);
                            if (qbcShiJIanAdapter.getData().get(i).getTYPE() == 1) {
                                qbcShiJIanAdapter.getData().get(i).setaBoolean(true);
                                qbcShiJIanAdapter.getData().get(i).setName(StaTime + " - " + EndTime);
                            }
                        }
                        qbcShiJIanAdapter.notifyDataSetChanged();
                    }
                    pageIndex = 1;
                    getData();
                    timePickerView.dismiss();
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(calendar, calendar_end)//起始终止年月日设定
                .build();
        // Initial picker state: End is the active field, End shows today and Sta a date one year
        // back, while the wheel starts at one month back.
        timePickerView.IS_End = true;
        timePickerView.End.setText(QBCTiem.getCurrentTime());
        timePickerView.Sta.setText(QBCTiem.getTimeOneYear());
        // Tapping End or Sta switches which field the wheel edits (STA_END), swaps the highlighted
        // background, and moves the wheel to the date already in that field.
        timePickerView.End.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timePickerView.STA_END = "end";
                timePickerView.End.setBackgroundResource(R.drawable.qbc_jkda_shjian_ok);
                timePickerView.Sta.setBackgroundResource(R.drawable.qbc_jkda_shjian);
                timePickerView.setDate(QBCTiem.getCalendar(timePickerView.End.getText().toString()));
            }
        });
        timePickerView.Sta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timePickerView.STA_END = "sta";
                timePickerView.Sta.setBackgroundResource(R.drawable.qbc_jkda_shjian_ok);
                timePickerView.End.setBackgroundResource(R.drawable.qbc_jkda_shjian);
                timePickerView.setDate(QBCTiem.getCalendar(timePickerView.Sta.getText().toString()));
            }
        });
        timePickerView.shijian_ts.setText("");
        timePickerView.setDate(QBCTiem.getCalendar(QBCTiem.getTimeOneMonth(1)));

        // Created with no data; the inherited noDataView shows whenever the list is empty.
        qbcJianCeAdapter = new QBCJianCeJiLUAdapter(null);
        qbcJianCeAdapter.setEmptyView(noDataView);
    }

    @Override
    protected void initView() {
        recyclerView_shijian = findViewById(R.id.recycleview_shijina);
        recyclerView_data = findViewById(R.id.recycleview_data);
        qbc_SmartRefreshLayout = findViewById(R.id.qbc_SmartRefreshLayout);
    }

    @Override
    protected void initData() {
        // Relies on init and initView having run, since it uses the adapters and views they
        // create. Refresh and load-more also come through here, so the adapters are re-attached
        // before each of those fetches.
        recyclerView_shijian.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView_shijian.setAdapter(qbcShiJIanAdapter);

        recyclerView_data.setLayoutManager(new LinearLayoutManager(this));
        recyclerView_data.setAdapter(qbcJianCeAdapter);

        getData();
    }

    @Override
    protected void initListener() {
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 so the callback replaces rather than appends.
                pageIndex = 1;
                initData();
            }
        });
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the next page; getData rolls this back if the request fails.
                pageIndex = pageIndex + 1;
                initData();
            }
        });
        qbcJianCeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the qbc_pj_ck child opens QBCYIChangDataActivity, passing the tapped
                // record's identifiers and patient details plus the literal "1".
                if (view.getId() == R.id.qbc_pj_ck) {
                    QBCYIChangDataActivity.toActivity(QBCJianCeZhongXingJiLUActivity.this, QBCYIChangDataActivity.class
                            , qbcJianCeAdapter.getData().get(position).getSourceId()
                            , qbcJianCeAdapter.getData().get(position).getSourceType()
                            , "1"
                            , qbcJianCeAdapter.getData().get(position).getIdCardNo()
                            , qbcJianCeAdapter.getData().get(position).getId()
                            , qbcJianCeAdapter.getData().get(position).getPatientName()
                            , qbcJianCeAdapter.getData().get(position).getPatientAge()
                            , qbcJianCeAdapter.getData().get(position).getPatientGender()
                            , qbcJianCeAdapter.getData().get(position).getMobile()
                            , qbcJianCeAdapter.getData().get(position).get_mobile()
                            , qbcJianCeAdapter.getData().get(position).getArchiveId()
                    );
                }
            }
        });
        qbcShiJIanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The custom chip only opens the picker; selection and data change once the picker
                // is confirmed.
                if (qbcShiJIanAdapter.getData().get(position).getTYPE() == 1) {
                    timePickerView.show();
                } else {
                    for (int i = 0; i < qbcShiJIanAdapter.getData().size(); i++) {
                        qbcShiJIanAdapter.getData().get(i).setaBoolean(false);
                    }
                    // Resets the custom chip's label after a custom range was shown, relying on
                    // that chip being the last item as built in init.
                    qbcShiJIanAdapter.getData().get(qbcShiJIanAdapter.getData().size() - 1).setName("自定义");
                    qbcShiJIanAdapter.getData().get(position).setaBoolean(true);
                    qbcShiJIanAdapter.notifyDataSetChanged();
                    // The preset's stored date becomes the start and now the end, e.g. 近一周 gives
                    // one week ago to today.
                    EndTime = QBCTiem.getCurrentTime();
                    StaTime = qbcShiJIanAdapter.getData().get(position).getData();
                    pageIndex = 1;
                    getData();
                }
            }
        });
    }

    private void getData() {
        // Fetches page pageIndex of PAGE_SIZE records between StaTime and EndTime with state "1".
        // Both callbacks run on the main thread because the presenter observes there.
        qbcJianCe_presenter.getJianCeList(pageIndex, PAGE_SIZE, StaTime, EndTime, "1", new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                // Undo the load-more increment so the next attempt asks for the same page; page 1
                // is left as is.
                if (pageIndex > 1) {
                    pageIndex = pageIndex - 1;
                }
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                String datajson = o.toString();
                QBCJianCeListBean qbcJianCeListBean = GsonUtils.getGson().fromJson(datajson, QBCJianCeListBean.class);
                // Page 1 replaces the list (refresh or new range); later pages append.
                if (pageIndex == 1) {
                    qbcJianCeAdapter.setNewData(qbcJianCeListBean.getList());
                } else {
                    qbcJianCeAdapter.addData(qbcJianCeListBean.getList());
                }
                // Total pages come from the server count. For example, a count of 25 with
                // PAGE_SIZE 10 gives ceil(2.5) = 3, so load-more turns off once pageIndex reaches
                // 3. A count of 0 gives 0 pages and disables it at once.
                int page = (int) Math.ceil((qbcJianCeListBean.getCount() * 1.0) / PAGE_SIZE);
                if (pageIndex >= page) {
                    qbc_SmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    qbc_SmartRefreshLayout.setEnableLoadMore(true);
                }
            }
        });
    }
}
