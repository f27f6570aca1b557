/*
 * Shows this month's service counts. On creation it builds a range from the 1st to today, prints
 * that range, and asks the presenter for the report. The presenter answers through
 * showServiceReportList, which fills a plain list with one row per service or shows the no-data
 * text. The presenter is attached in init and detached in onDestroy.
 */
package com.evlalor.unifiedplatform.view.me;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.model.ServiceReportModel;
import com.evlalor.unifiedplatform.presenter.ServiceReportPresenter;
import com.evlalor.unifiedplatform.view.IView.IServiceReportView;
import com.evlalor.unifiedplatform.view.base.BaseAppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 服务报表：本月（1 日到今天）各项服务的服务量
 */
public class ServiceReportActivity extends BaseAppCompatActivity implements IServiceReportView, View.OnClickListener {

    private ServiceReportPresenter mPresenter;
    private TextView mTv_range;
    private TextView mTv_noData;
    private ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_report);
        // The order matters here: init creates the presenter and initView finds the views, and
        // initData then uses both.
        init();
        initView();
        initData();
        initListener();
    }

    @Override
    protected void init() {
        mPresenter = new ServiceReportPresenter();
        mPresenter.attachView(this);
        mPresenter.setContext(this);
    }

    @Override
    protected void initView() {
        mTv_range = (TextView) findViewById(R.id.tv_range);
        mTv_noData = (TextView) findViewById(R.id.tv_noData);
        mListView = (ListView) findViewById(R.id.listview);
    }

    @Override
    protected void initData() {
        // Locale.US keeps the digits ASCII whatever the device language, so the request always
        // carries the same yyyy-MM-dd form.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar calendar = Calendar.getInstance();
        // The end date is formatted before the calendar is moved back. If today is the 17th, the
        // range runs from the 1st to the 17th; on the 1st both ends are the same day.
        String endTime = format.format(calendar.getTime());
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        String startTime = format.format(calendar.getTime());
        mTv_range.setText(startTime + " 至 " + endTime);
        mPresenter.getReportData(startTime, endTime);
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
    public void showServiceReportList(List<ServiceReportModel> reportData) {
        // A null list is handled the same as an empty one.
        boolean empty = reportData == null || reportData.isEmpty();
        mTv_noData.setVisibility(empty ? View.VISIBLE : View.GONE);
        List<String> rows = new ArrayList<>();
        if (!empty) {
            for (ServiceReportModel item : reportData) {
                rows.add(item.getServiceName() + "：" + item.getServiceCount());
            }
        }
        // A new adapter is set even when there is no data, so rows left from an earlier call are
        // cleared.
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }
}
