/*
 * Shows a bar chart of daily order counts for a date range the user picks with two date pickers.
 * initData sets the range to the last seven days and calls getdata. Each accepted pick stores the
 * new date in startTime or endTime, updates its label and fetches again. getdata sends a
 * QBCOrderCountBody through the presenter's orderCount and parses the reply into QBCOrderCountBean
 * items. It then fills xstrs and the bar entries at the same indexes, so the x-axis formatter can
 * look labels up by bar position. getdata uses the presenter built in init and the chart found in
 * initView, so both must run before it.
 */
package com.ak.zjjk.zjjkqbc.activity.yddy;

import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.DateUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCImmersionBarUtil;
import com.bigkoo.pickerview.TimePickerView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;

public class QBCCharsActivity extends QBCCommonAppCompatActivity {
    QBCYaoDian_Presenter mQBCYaoDian_Presenter;
    BarChart mChart;
    /**
     * These are the x-axis labels. Label i belongs to the bar at x = i, and the list is cleared
     * and refilled on every response.
     */
    List<String> xstrs = new ArrayList<String>();
    ImageView xjjl_common_back;
    TextView zhanweitv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_qbcchars);
        initCreate();
    }

    @Override
    protected void init() {
        QBCImmersionBarUtil.WhitestatusBarfitsSystemWindows_full(this);
        mQBCYaoDian_Presenter = new QBCYaoDian_Presenter(QBCCharsActivity.this);
    }

    TextView sj_sta, sj_end;

    TimePickerView pvTimestart_end;
    TimePickerView pvTimestart_sta;

    @Override
    protected void initView() {
        sj_sta = (TextView) findViewById(R.id.qbc_cfsh_staTV);
        sj_end = (TextView) findViewById(R.id.qbc_cfsh_endTV);
        mChart = (BarChart) findViewById(R.id.barChart);
        zhanweitv = (TextView) findViewById(R.id.zhanweitv);
        xjjl_common_back = (ImageView) findViewById(R.id.xjjl_common_back);
        xjjl_common_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        zhanweitv.setHeight(statusBarHeight);
        // The chart stays hidden until the first successful response makes it visible.
        mChart.setVisibility(View.INVISIBLE);
        XAxis xAxis = mChart.getXAxis();
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineColor(Color.parseColor("#4cffffff"));
        xAxis.setDrawGridLines(true);
        xAxis.setGridColor(Color.parseColor("#30FFFFFF"));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(11f);
        IAxisValueFormatter formatter = new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axisBase) {
                // The float axis value is cut down to a list index. Positions outside the list,
                // for example -1 or xstrs.size(), get an empty label.
                int index = (int) v;
                if (index >= 0 && index < xstrs.size()) {
                    return xstrs.get(index);
                } else {
                    return "";
                }
            }
        };
        xAxis.setValueFormatter(formatter);
        // This later call overrides the 11f set above, so the x-axis labels draw at 10.
        xAxis.setTextSize(10f);
        YAxis yAxis = mChart.getAxisLeft();
        // The y axis starts at zero because order counts cannot be negative.
        yAxis.setAxisMinimum(0);
        yAxis.setDrawAxisLine(true);
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxis.setDrawGridLines(true);
        yAxis.setDrawZeroLine(true);
        yAxis.setTextSize(11f);
        yAxis.setXOffset(15);
        // Asks for about five labels without forcing the count, so the chart can pick round steps.
        yAxis.setLabelCount(5, false);
    }

    @Override
    protected void initData() {
        pvTimestart_sta = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The new start date is accepted only when there is no end date yet, or when
                // getTimeCompareSize does not return 1. A start later than the current end returns
                // 1 and shows a toast, and nothing changes. A date that fails to parse returns 0
                // and is accepted.
                if (TextUtils.isEmpty(sj_end.getText().toString()) || 1 != getTimeCompareSize(DateUtils.formatDefaultymd(date), sj_end.getText().toString())) {
                    sj_sta.setText(DateUtils.formatDefaultymd(date));
                    startTime = DateUtils.formatDefaultymd(date);
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);
                    // Keeps the picker's selected date in step with the label, so reopening the
                    // picker shows the chosen day.
                    pvTimestart_sta.setDate(cal);
                    pageIndex = 1;
                    getdata();
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
        Calendar cal1 = Calendar.getInstance();
        // Starting six days back makes the default range cover seven days, today included.
        cal1.add(Calendar.DATE, -6);
        pvTimestart_sta.setDate(cal1);

        sj_sta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvTimestart_sta.show();
            }
        });
        sj_sta.setText(DateUtils.formatDefaultymd(cal1.getTime()));
        startTime = DateUtils.formatDefaultymd(cal1.getTime());

        pvTimestart_end = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Works like the start picker, but compares the current start label with the newly
                // picked end date.
                if (TextUtils.isEmpty(sj_sta.getText().toString()) || 1 != getTimeCompareSize(sj_sta.getText().toString(), DateUtils.formatDefaultymd(date))) {
                    sj_end.setText(DateUtils.formatDefaultymd(date));
                    endTime = DateUtils.formatDefaultymd(date);
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);
                    pvTimestart_end.setDate(cal);
                    pageIndex = 1;
                    getdata();
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
        Calendar cal2 = Calendar.getInstance();
        pvTimestart_end.setDate(cal2);

        sj_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvTimestart_end.show();
            }
        });
        sj_end.setText(DateUtils.formatDefaultymd(cal2.getTime()));
        endTime = DateUtils.formatDefaultymd(cal2.getTime());
        // Fetches once for the default seven-day range.
        getdata();
    }

    String endTime;
    String startTime;

    public void getdata() {
        QBCOrderCountBody mQBCOrderCountBody = new QBCOrderCountBody();
        // The plain dates are widened to full days: the start gets midnight and the end gets the
        // last second of its day.
        mQBCOrderCountBody.startTime = startTime + " 00:00:00";
        mQBCOrderCountBody.endTime = endTime + " 23:59:59";
        mQBCOrderCountBody.orderType = "3";
        List<String> deliveryModeArray = new ArrayList<String>();
        deliveryModeArray.add("122");
        deliveryModeArray.add("190");
        // The list is named deliveryModeArray, but it is sent as the order status filter.
        mQBCOrderCountBody.orderStatusArray = deliveryModeArray;
        mQBCYaoDian_Presenter.orderCount(mQBCOrderCountBody, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorinfo) {
            }

            @Override
            public void showNetResult(Object model) throws JSONException {
                String datajson = model.toString();
                // The string form of the response is parsed as a JSON array of QBCOrderCountBean.
                List<QBCOrderCountBean> listBean = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCOrderCountBean>>() {
                }.getType());
                List<BarEntry> entries = new ArrayList<BarEntry>();
                // The labels are cleared before refilling, so that label indexes match the new bar
                // indexes.
                xstrs.clear();
                for (int i = 0; i < listBean.size(); i++) {
                    String xstr="";
                    try {
                        // Keeps the last five characters of the day. A yyyy-MM-dd value leaves
                        // only its MM-dd part. A null day or one shorter than five characters
                        // throws, and that bar's label stays empty.
                        xstr = listBean.get(i).getDay().substring(listBean.get(i).getDay().length() - 5, listBean.get(i).getDay().length());
                    } catch (Exception e) {
                    }
                    String ystr = listBean.get(i).getCoun();
                    xstrs.add(xstr);
                    float x = i;
                    float y = 0;
                    try {
                        // A count that is null or not numeric leaves the bar at height 0.
                        y = Float.parseFloat(ystr);
                    } catch (Exception e) {
                    }
                    // The x value is the list index, so the axis formatter maps each bar back to
                    // its label.
                    BarEntry mBarEntry = new BarEntry(x, y);
                    entries.add(mBarEntry);
                }
                Legend legend=mChart.getLegend();
                legend.setEnabled(false);
                BarDataSet set1 = new BarDataSet(entries, "订单数");
                set1.setValueTextColor(getResources().getColor(R.color.qbc_main));
                set1.setColor(getResources().getColor(R.color.qbc_main));
                ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                dataSets.add(set1);
                BarData data = new BarData(dataSets);
                data.setValueTextSize(11f);
                data.setValueTextColor(getResources().getColor(R.color.qbc_main));
                data.setValueFormatter(new IValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, Entry entry, int datasetindex, ViewPortHandler vh) {
                        String text = "0";
                        try {
                            text = (int) value + "";
                        } catch (Exception e) {
                        }
                        return text;
                    }
                });
                // An empty, transparent description hides the chart's default description text.
                Description description = new Description();
                description.setText("");
                description.setTextColor(Color.TRANSPARENT);
                mChart.setDescription(description);
                mChart.setDrawGridBackground(false);
                mChart.setDrawBorders(false);
                mChart.setScaleEnabled(false);
                mChart.getAxisRight().setEnabled(false);
                mChart.setDragEnabled(true);
                mChart.setTouchEnabled(true);
                Matrix matrix = new Matrix();
                // With more than seven bars, seven labels are shown and the viewport is scaled by
                // count / 20. For example, 40 bars give a scale of 2, so half the bars are in view
                // and dragging scrolls through the rest.
                if (entries.size() > 7) {
                    mChart.getXAxis().setLabelCount(7, false);
                    float scaleX = entries.size() / 20f;
                    matrix.postScale(scaleX, 1f);
                    mChart.getViewPortHandler().refresh(matrix, mChart, false);
                } else {
                    // With seven or fewer bars, each bar gets a label and the bar width grows with
                    // the count, for example 5 bars give a width of 0.25. A scale of 1 clears any
                    // zoom left over from a larger earlier result.
                    mChart.getXAxis().setLabelCount(entries.size(), false);
                    data.setBarWidth(0.05f * entries.size());
                    matrix.postScale(1f, 1f);
                    mChart.getViewPortHandler().refresh(matrix, mChart, false);
                }
                // The data is set after the viewport is configured. Then the chart is notified and
                // redrawn, and finally revealed.
                mChart.setData(data);
                mChart.notifyDataSetChanged();
                mChart.invalidate();
                mChart.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void initListener() {

    }

    /**
     * Empties the given chart and shows a white no-data message in its place, then redraws it.
     */
    public static void NotShowNoDataText(Chart mChart) {
        mChart.clear();
        mChart.notifyDataSetChanged();
        mChart.setNoDataText("没有记录数据");
        mChart.setNoDataTextColor(Color.WHITE);
        mChart.invalidate();
    }

    /**
     * Parses both strings as yyyy-MM-dd. It returns 0 when either string fails to parse, and in
     * the case where the end is earlier than the start it also shows a toast.
     */
    public int getTimeCompareSize(String startTime, String endTime) {
        int n = 0;
        //注意：传过来的时间格式必须要和这里填入的时间格式相同
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date1 = dateFormat.parse(startTime);//开始时间
            Date date2 = dateFormat.parse(endTime);//结束时间
            // 结束早于开始返回1，相等返回2，结束晚于开始返回3
            if (date2.getTime() < date1.getTime()) {
                n = 1;
                ToastCenterUtils.toastCentershow(QBCCharsActivity.this, "结束时间小于开始时间");
            } else if (date2.getTime() == date1.getTime()) {
                n = 2;
            } else if (date2.getTime() > date1.getTime()) {
                n = 3;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return n;
    }
}
