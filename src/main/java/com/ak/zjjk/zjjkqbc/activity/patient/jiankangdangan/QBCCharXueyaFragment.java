/*
 * Shows one patient's readings for the key "pressure" over a chosen date range as a line chart, a
 * list, a latest-reading header and a pie of status shares with five count texts. The arguments
 * carry the period mode (type) and the patient bean, which onCreate reads back. onCreateView binds
 * every view before initCreate runs. init must create the presenter and adapter before initData
 * styles both charts, sets start_str and end_str from type and calls getdata. getdata sends two
 * requests with the same guid, range and key: the reading list feeds the adapter, setlineData and
 * settopdata, while the scale reply feeds setpieData. The two arrow listeners move the range one
 * period back or forward and call getdata again; xstrs is filled by setlineData and read later by
 * the axis formatter at draw time.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfo_Presenter;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientsimplegetBean;
import com.ak.zjjk.zjjkqbc.third.cos.QBCDateUtils;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.github.fenlaza.util.StringUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;

/**
 * Keeps the current range and period mode in fields, so the arrow listeners and getdata always
 * work from the range last shown on screen.
 */
public class QBCCharXueyaFragment extends QBCCommonFragment {
    LineChart mLineChart;
    PieChart mPieChart;

    QBCPatientInfo_Presenter mQBCPatientInfo_Presenter;

    QBCPatientsimplegetBean mQBCPatientsimplegetBean;

    QBCXueya_item_Adapter mQBCXueyaitem_Adapter;

    SmartRefreshLayout mSmartRefreshLayout;
    RecyclerView qbc_RecyclerView;

    /**
     * Period mode: 0, 1 and 2 each have a branch in setTime_type and both arrow listeners; any
     * other value leaves start_str and end_str unset.
     */
    public int type;
    /**
     * Dates as produced by QBCDateUtils.formatDefaultymd; the arrow listeners parse them back with
     * stringToDate1, so both must keep that format.
     */
    public String start_str;
    public String end_str;
    /**
     * Sent with both requests, and setpieData keeps only scale rows whose statue equals this
     * value.
     */
    public String key = "pressure";
    TextView start_time;
    TextView end_time;

    ImageView timejian;
    ImageView timejia;
    TextView zhitv;

    TextView pie_diyatv;
    TextView pie_zhengchangtv;
    TextView pie_qingdutv;
    TextView pie_zhongdutv;
    TextView pie_yanzhongtv;

    TextView top_xueya_value;
    ImageView top_yanse;
    TextView celiangshijian;

    /**
     * Use this factory to create the fragment, since getdata calls getGuid on the bean read from
     * these arguments; the bean goes in through putSerializable, so it must be Serializable.
     */
    public static QBCCharXueyaFragment getInstance(int mtype, QBCPatientsimplegetBean curQBCPatientsimplegetBean) {
        QBCCharXueyaFragment mQBCChatXueyaFragment = new QBCCharXueyaFragment();
        Bundle mBundle = new Bundle();
        mBundle.putInt("type", mtype);
        mBundle.putSerializable("data", curQBCPatientsimplegetBean);
        mQBCChatXueyaFragment.setArguments(mBundle);
        return mQBCChatXueyaFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, type stays 0 and the bean stays null.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            mQBCPatientsimplegetBean = (QBCPatientsimplegetBean) getArguments().getSerializable("data");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // All views are looked up before initCreate, because init, initData and initListener use
        // them directly.
        View view = inflater.inflate(R.layout.qbc_fragment_char_xueya, container, false);
        top_xueya_value = (TextView) view.findViewById(R.id.top_xueya_value);
        celiangshijian = (TextView) view.findViewById(R.id.celiangshijian);
        top_yanse = (ImageView) view.findViewById(R.id.top_yanse);
        timejian = (ImageView) view.findViewById(R.id.timejian);
        timejia = (ImageView) view.findViewById(R.id.timejia);
        pie_diyatv = (TextView) view.findViewById(R.id.pie_diyatv);
        pie_zhengchangtv = (TextView) view.findViewById(R.id.pie_zhengchangtv);
        pie_qingdutv = (TextView) view.findViewById(R.id.pie_qingdutv);
        pie_zhongdutv = (TextView) view.findViewById(R.id.pie_zhongdutv);
        pie_yanzhongtv = (TextView) view.findViewById(R.id.pie_yanzhongtv);
        start_time = (TextView) view.findViewById(R.id.start_time);
        zhitv = (TextView) view.findViewById(R.id.zhitv);
        end_time = (TextView) view.findViewById(R.id.end_time);
        mLineChart = (LineChart) view.findViewById(R.id.linechart);
        mPieChart = (PieChart) view.findViewById(R.id.piechart);
        mSmartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.mSmartRefreshLayout);
        qbc_RecyclerView = (RecyclerView) view.findViewById(R.id.qbc_RecyclerView);
        initCreate();
        return view;
    }

    @Override
    protected void init() {
        mQBCPatientInfo_Presenter = new QBCPatientInfo_Presenter(getActivity());
        // The adapter starts empty and gets its rows later from setNewData in the monitorlist
        // callback.
        mQBCXueyaitem_Adapter = new QBCXueya_item_Adapter(null);
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        qbc_RecyclerView.setAdapter(mQBCXueyaitem_Adapter);
        // Turning off nested scrolling stops the list from handling nested scroll events itself,
        // so it scrolls with the layout around it.
        qbc_RecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Order matters: setTime_type must fill start_str and end_str before getdata sends them,
        // or both requests would go out with null dates.
        setmLineChart();
        setmPieChart();
        setTime_type(type);
        getdata();
    }

    public void getdata() {
        // One dialog covers both requests; each callback dismisses it, so it closes on whichever
        // reply or error comes back first.
        showProgressDialog();
        // The reading list feeds three views. settopdata shows element 0, and setlineData reverses
        // the list, so element 0 is drawn last, at the right end.
        mQBCPatientInfo_Presenter.monitorlist(mQBCPatientsimplegetBean.getGuid(), start_str, end_str, key, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(s);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                String datajson = o.toString();
                // The TypeToken keeps the element type of the generic list, so Gson builds
                // QBCMonitorguidgetBean objects rather than maps.
                List<QBCMonitorguidgetBean> listBean = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCMonitorguidgetBean>>() {
                }.getType());
                mQBCXueyaitem_Adapter.setNewData(listBean);
                setlineData(listBean);
                settopdata(listBean);
            }
        });
        mQBCPatientInfo_Presenter.statuescaleget(mQBCPatientsimplegetBean.getGuid(), start_str, end_str, key, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(s);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                String datajson = o.toString();
                // One object holds the total count and the per-status rows that setpieData turns
                // into the five shares.
                QBCStatuescalegetBean listBean = GsonUtils.getGson().fromJson(datajson, QBCStatuescalegetBean.class);
                setpieData(listBean);
            }
        });
    }

    @Override
    protected void initListener() {
        // Refresh and load-more are both off, so the layout only hosts the content and starts no
        // reload by itself.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(false);
        timejian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Day mode: start and end are the same day, and each moves back one day on its
                // own, so the order of these two lines does not matter.
                if (type == 0) {
                    end_str = QBCDateUtils.formatDefaultymd(QBCDateUtils.getSpecifiedDaysDate(QBCDateUtils.stringToDate1(end_str), -1));
                    start_str = QBCDateUtils.formatDefaultymd(QBCDateUtils.getSpecifiedDaysDate(QBCDateUtils.stringToDate1(start_str), -1));
                    start_time.setText(start_str);
                    end_time.setText(end_str);
                }
                // Week mode: the day before start_str lies in the previous period, and both bounds
                // are taken from that day.
                if (type == 1) {
                    // end_str is set first because both lines read the old start_str; setting
                    // start_str first would push end_str one more period back.
                    end_str = QBCDateUtils.getWeekend(QBCDateUtils.formatDefaultymd(QBCDateUtils.getSpecifiedDaysDate(QBCDateUtils.stringToDate1(start_str), -1)));
                    start_str = QBCDateUtils.getWeekstart(QBCDateUtils.formatDefaultymd(QBCDateUtils.getSpecifiedDaysDate(QBCDateUtils.stringToDate1(start_str), -1)));
                    start_time.setText(start_str);
                    end_time.setText(end_str);
                }
                // Month mode works like week mode, with the month bounds from QBCDateUtils and the
                // same order rule.
                if (type == 2) {
                    end_str = QBCDateUtils.getMonthend(QBCDateUtils.formatDefaultymd(QBCDateUtils.getSpecifiedDaysDate(QBCDateUtils.stringToDate1(start_str), -1)));
                    start_str = QBCDateUtils.getMonthstart(QBCDateUtils.formatDefaultymd(QBCDateUtils.getSpecifiedDaysDate(QBCDateUtils.stringToDate1(start_str), -1)));
                    start_time.setText(start_str);
                    end_time.setText(end_str);
                }
                // The labels are updated before the reload, so they show the new range while the
                // requests are running.
                getdata();
            }
        });

        timejia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the back arrow: here each step reads the day after end_str, which lies
                // in the next period.
                if (type == 0) {
                    start_str = QBCDateUtils.formatDefaultymd(QBCDateUtils.getSpecifiedDaysDate(QBCDateUtils.stringToDate1(start_str), 1));
                    end_str = QBCDateUtils.formatDefaultymd(QBCDateUtils.getSpecifiedDaysDate(QBCDateUtils.stringToDate1(end_str), 1));
                    start_time.setText(start_str);
                    end_time.setText(end_str);
                }
                if (type == 1) {
                    // start_str is set first because both lines read the old end_str; setting
                    // end_str first would move start_str one more period forward.
                    start_str = QBCDateUtils.getWeekstart(QBCDateUtils.formatDefaultymd(QBCDateUtils.getSpecifiedDaysDate(QBCDateUtils.stringToDate1(end_str), 1)));
                    end_str = QBCDateUtils.getWeekend(QBCDateUtils.formatDefaultymd(QBCDateUtils.getSpecifiedDaysDate(QBCDateUtils.stringToDate1(end_str), 1)));
                    start_time.setText(start_str);
                    end_time.setText(end_str);
                }
                if (type == 2) {
                    start_str = QBCDateUtils.getMonthstart(QBCDateUtils.formatDefaultymd(QBCDateUtils.getSpecifiedDaysDate(QBCDateUtils.stringToDate1(end_str), 1)));
                    end_str = QBCDateUtils.getMonthend(QBCDateUtils.formatDefaultymd(QBCDateUtils.getSpecifiedDaysDate(QBCDateUtils.stringToDate1(end_str), 1)));
                    start_time.setText(start_str);
                    end_time.setText(end_str);
                }
                // Each press sends both requests again, so repeated presses can have several
                // replies in flight.
                getdata();
            }
        });
    }

    /**
     * Styles the line chart once; setlineData adds the data, formatter and renderer on every load.
     */
    public void setmLineChart() {
        Description description = new Description();
        // An empty description with a transparent color keeps the corner text from showing.
        description.setText("");
        description.setTextColor(Color.TRANSPARENT);
        mLineChart.setDescription(description);
        Legend mLegend = mLineChart.getLegend();
        mLegend.setEnabled(true);
        mLegend.setForm(Legend.LegendForm.DEFAULT);
        mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setTextColor(Color.parseColor("#333333"));
        // The extra bottom offset leaves room for the two-line x labels that CustomXAxisRenderer
        // draws.
        mLineChart.setExtraBottomOffset(20f);
        xAxis.setTextSize(10f);
        xAxis.setAxisMinimum(0f);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps x labels on whole numbers, and those whole numbers are the indexes
        // the formatter looks up in xstrs.
        xAxis.setGranularity(1f);
        YAxis yAxis = mLineChart.getAxisLeft();
        // The y axis starts at 0 whatever the readings are.
        yAxis.setAxisMinimum(0f);
        yAxis.setDrawAxisLine(true);
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxis.setDrawGridLines(true);
        yAxis.setDrawZeroLine(true);
        yAxis.setTextSize(10f);
        yAxis.setXOffset(15f);
        // Asks for about 8 y labels without forcing that exact count.
        yAxis.setLabelCount(8, false);
    }

    /**
     * Styles the pie once. Some settings are set twice here, and the later call wins: rotation
     * angle 0, rotation off and tap highlight off.
     */
    public void setmPieChart() {
        mPieChart.getDescription().setEnabled(false);
        mPieChart.setExtraOffsets(20, 15, 20, 15);
        mPieChart.setDragDecelerationFrictionCoef(0.95f);
        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setHoleColor(Color.WHITE);
        mPieChart.setTransparentCircleColor(Color.WHITE);
        mPieChart.setTransparentCircleAlpha(110);
        mPieChart.setHoleRadius(50f);
        mPieChart.setTransparentCircleRadius(50f);
        mPieChart.setRotationAngle(270);
        mPieChart.setRotationEnabled(true);
        mPieChart.setHighlightPerTapEnabled(true);
        // Entry labels and the legend are off; setpieData puts the counts and percentages in the
        // five text views instead.
        mPieChart.setDrawEntryLabels(false);
        mPieChart.setEntryLabelColor(R.color.colorAccent);
        mPieChart.setEntryLabelTextSize(14f);
        mPieChart.setEntryLabelTypeface(Typeface.DEFAULT_BOLD);
        mPieChart.setDrawCenterText(false);
        mPieChart.setCenterText("");
        mPieChart.setRotationAngle(0);
        mPieChart.setRotationEnabled(false);
        mPieChart.setHighlightPerTapEnabled(false);
        Legend mLegend = mPieChart.getLegend();
        mLegend.setEnabled(false);
    }

    /**
     * The parameter hides the field of the same name; initData passes the field. Only day mode
     * hides zhitv and end_time, since start and end are the same day.
     */
    public void setTime_type(int type) {
        if (type == 0) {
            start_time.setVisibility(View.VISIBLE);
            zhitv.setVisibility(View.GONE);
            end_time.setVisibility(View.GONE);
            // Both bounds come from today's date, formatted separately.
            start_str = QBCDateUtils.formatDefaultymd(Calendar.getInstance().getTime());
            end_str = QBCDateUtils.formatDefaultymd(Calendar.getInstance().getTime());
            start_time.setText(start_str);
            end_time.setText(end_str);
        }
        if (type == 1) {
            start_time.setVisibility(View.VISIBLE);
            zhitv.setVisibility(View.VISIBLE);
            end_time.setVisibility(View.VISIBLE);
            // Today is formatted first, because getWeekstart and getWeekend take the formatted
            // string and not a Date.
            start_str = QBCDateUtils.getWeekstart(QBCDateUtils.formatDefaultymd(Calendar.getInstance().getTime()));
            end_str = QBCDateUtils.getWeekend(QBCDateUtils.formatDefaultymd(Calendar.getInstance().getTime()));
            start_time.setText(start_str);
            end_time.setText(end_str);
        }
        if (type == 2) {
            start_time.setVisibility(View.VISIBLE);
            zhitv.setVisibility(View.VISIBLE);
            end_time.setVisibility(View.VISIBLE);
            start_str = QBCDateUtils.getMonthstart(QBCDateUtils.formatDefaultymd(Calendar.getInstance().getTime()));
            end_str = QBCDateUtils.getMonthend(QBCDateUtils.formatDefaultymd(Calendar.getInstance().getTime()));
            start_time.setText(start_str);
            end_time.setText(end_str);
        }
    }

    /**
     * Hides the three header views first, so an empty or null list leaves the header hidden and
     * never shows an older reading.
     */
    public void settopdata(List<QBCMonitorguidgetBean> listBean) {
        top_yanse.setVisibility(View.GONE);
        top_xueya_value.setVisibility(View.GONE);
        celiangshijian.setVisibility(View.GONE);
        if (listBean == null || listBean.size() == 0) return;
        QBCMonitorguidgetBean monitorguidgetBean = listBean.get(0);
        if (monitorguidgetBean != null) {
            top_yanse.setVisibility(View.VISIBLE);
            top_xueya_value.setVisibility(View.VISIBLE);
            celiangshijian.setVisibility(View.VISIBLE);
            String statueName = "";
            // The catch covers a null status list or a null statue; the header still shows, with
            // statueName as far as the loop got.
            try {
                List<QBCMonitorguidgetBean.StatueRespListBean> statueRespList = monitorguidgetBean.getStatueRespList();
                for (int i = 0; i < statueRespList.size(); i++) {
                    // When several entries match "pressure", the last one wins; when none match,
                    // statueName stays empty and is still passed to getCircleColor.
                    if (statueRespList.get(i).getStatue().equals("pressure")) {
                        statueName = statueRespList.get(i).getStatueName();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Drawable circleColor = QBCColorUtil.getCircleColor(getContext(), statueName);
            celiangshijian.setText("测量时间 " + QBCBeanUtil.getString(monitorguidgetBean.getMonitorTime()));
            top_yanse.setImageDrawable(circleColor);
            // Builds the status name, then high/low and the unit, e.g. a reading with 120 and 80
            // gives the name followed by ":  120/80mmhg".
            top_xueya_value.setText(statueName + ":  " + QBCBeanUtil.getString(monitorguidgetBean.getHighVoltage()) + "/" + QBCBeanUtil.getString(monitorguidgetBean.getLowVoltage()) + "mmhg");
        }
    }

    /**
     * Labels shared with the axis formatter; setlineData rebuilds them on each non-empty load, and
     * the formatter reads them whenever the chart redraws.
     */
    List<String> xstrs = new ArrayList<>();

    public void setlineData(List<QBCMonitorguidgetBean> listBean) {
        // For an empty result, the chart gets empty data and a reset scale and viewport, so
        // earlier points and zoom vanish; the formatter and renderer from the last load stay set.
        if (listBean == null || listBean.size() == 0) {
            LineData lineData = new LineData(new ArrayList<>());
            mLineChart.setScaleMinima(1f, 1f);
            mLineChart.getViewPortHandler().refresh(new Matrix(), mLineChart, true);
            mLineChart.setData(lineData);
            mLineChart.notifyDataSetChanged();
            mLineChart.invalidate();
            return;
        }
        ArrayList<Float> xValueList = new ArrayList<>();
        ArrayList<Integer> yValueList = new ArrayList<>();
        ArrayList<Integer> yValueList2 = new ArrayList<>();
        xstrs.clear();
        for (int i = 0; i < listBean.size(); i++) {
            QBCMonitorguidgetBean qbcMonitorguidgetBean = listBean.get(i);
            // Readings without a time are left out of every list, so the chart can have fewer
            // points than the adapter has rows.
            if (!StringUtils.isBlank(qbcMonitorguidgetBean.getMonitorTime())) {
                String monitorTime = qbcMonitorguidgetBean.getMonitorTime();
                try {
                    // For a time shaped like yyyy-MM-dd HH:mm:ss, these give MM-dd and HH:mm; a
                    // shorter string throws, and the catch skips that reading.
                    String monitorTime_ymd = monitorTime.substring(5, 10);
                    String monitorTime_ms = monitorTime.substring(11, 16);
                    int highVoltage = Integer.parseInt(qbcMonitorguidgetBean.getHighVoltage());
                    int lowVoltage = Integer.parseInt(qbcMonitorguidgetBean.getLowVoltage());
                    xstrs.add(monitorTime_ymd + "\n" + monitorTime_ms);
                    // The x value is a running count of the points kept, so x runs 0..n-1 and
                    // matches the label index. Both values are parsed before any list grows, so
                    // a value that fails to parse skips the whole reading.
                    xValueList.add(Float.valueOf(xValueList.size()));
                    yValueList.add(highVoltage);
                    yValueList2.add(lowVoltage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Only the labels and y values are reversed, while x stays 0..n-1 ascending. For list
        // elements A, B, C, x 0, 1, 2 carry C, B, A, and the label at x 0 is C's time.
        Collections.reverse(xstrs);
        Collections.reverse(yValueList);
        Collections.reverse(yValueList2);
        // The float x is cast to an index; an index outside xstrs throws, the exception is
        // swallowed, and that tick gets an empty label.
        mLineChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String string = "";
                try {
                    string = xstrs.get((int) value);
                } catch (Exception e) {
                }
                return string;
            }
        });
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        List<Entry> entries = new ArrayList<>();
        List<Entry> entries2 = new ArrayList<>();
        // xValueList, yValueList and yValueList2 grow together in the loop above, so all three
        // have the same length and each index matches.
        for (int i = 0; i < xValueList.size(); i++) {
            entries.add(new Entry(xValueList.get(i), yValueList.get(i)));
        }
        // The first set holds the high values and the second the low values; each gets its label
        // string and its own resource color.
        LineDataSet dataSet = new LineDataSet(entries, "收缩压");
        for (int i = 0; i < xValueList.size(); i++) {
            entries2.add(new Entry(xValueList.get(i), yValueList2.get(i)));
        }
        LineDataSet dataSet2 = new LineDataSet(entries2, "舒张压");

        // Both sets draw straight, unfilled lines with solid 2-size dots, so the two sets differ
        // only in color.
        dataSet.setCubicIntensity(0f);
        dataSet.setDrawCircleHole(false);
        dataSet.setDrawFilled(false);
        dataSet.setDrawCircles(true);
        dataSet.setLineWidth(1f);
        dataSet.setCircleSize(2f);
        int color = getResources().getColor(R.color.qbc_xueya_diya);
        dataSet.setHighLightColor(color);
        dataSet.setCircleColor(color);
        dataSet.setColor(color);
        dataSet.setFillColor(color);

        dataSet2.setCubicIntensity(0f);
        dataSet2.setDrawCircleHole(false);
        dataSet2.setDrawFilled(false);
        dataSet2.setDrawCircles(true);
        dataSet2.setLineWidth(1f);
        dataSet2.setCircleSize(2f);
        int color2 = getResources().getColor(R.color.qbc_xueya_zhengchang);
        dataSet2.setCircleColor(color2);
        dataSet2.setHighLightColor(color2);
        dataSet2.setColor(color2);
        dataSet2.setFillColor(color2);

        dataSets.add(dataSet);
        dataSets.add(dataSet2);
        mLineChart.setDrawGridBackground(false);
        mLineChart.setDrawBorders(false);
        // Scaling by gesture is off, but dragging is on, so the user can pan the zoom set below
        // without changing it.
        mLineChart.setScaleEnabled(false);
        mLineChart.getAxisRight().setEnabled(false);
        mLineChart.setDragEnabled(true);
        mLineChart.setTouchEnabled(true);
        Matrix mMatrix = new Matrix();
        // The zoom from an earlier load is reset, so the zoom below starts from the full view.
        mLineChart.getViewPortHandler().refresh(mMatrix, mLineChart, true);
        // Show at most 7 points at once; more points are reached by dragging
        if (xValueList.size() > 7) {
            // The ratio is points over 7, so 14 points give a zoom of 2 and the view shows about 7
            // of them; zooming about 0,0 keeps the left end, with the last reading, in view.
            float ratio = (float) xValueList.size() / 7.0f;
            mLineChart.zoom(ratio, 1f, 0f, 0f);
        } else {
            // Forcing n labels over the axis from 0 to n-1 puts them 1 apart, so each point gets
            // its own label.
            mLineChart.getXAxis().setLabelCount(xValueList.size(), true);
            // The scale was reset above, so zoom at factor 1 keeps this branch at the full view
            // whatever the previous load set.
            mLineChart.zoom(1f, 1f, 0f, 0f);
        }
        LineData lineData = new LineData(dataSets);
        // A new renderer is set on every load, built with the left-axis transformer, so the labels
        // line up with the plotted points.
        mLineChart.setXAxisRenderer(new CustomXAxisRenderer(mLineChart.getViewPortHandler(), mLineChart.getXAxis(), mLineChart.getTransformer(YAxis.AxisDependency.LEFT)));
        mLineChart.setData(lineData);
        mLineChart.notifyDataSetChanged();
        mLineChart.invalidate();
    }


    // Draws x-axis labels that contain line breaks as several stacked lines
    private static class CustomXAxisRenderer extends XAxisRenderer {
        public CustomXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
            super(viewPortHandler, xAxis, trans);
        }

        @Override
        protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
            // Each part of the label is drawn one text size lower than the one before. MM-dd and
            // HH:mm from setlineData end up as two stacked lines, the date on top.
            String[] lines = formattedLabel.split("\n");
            for (int i = 0; i < lines.length; i++) {
                float vOffset = i * mAxisLabelPaint.getTextSize();
                Utils.drawXAxisValue(c, lines[i], x, y + vOffset, mAxisLabelPaint, anchor, angleDegrees);
            }
        }
    }

    /**
     * A null bean or a null row list hides the pie but keeps its space, and returns before any
     * text view changes, so the five texts keep their last values.
     */
    public void setpieData(QBCStatuescalegetBean listBean) {
        if (listBean != null && listBean.getStatueScaleResps() != null) {
            mPieChart.setVisibility(View.VISIBLE);
        } else {
            mPieChart.setVisibility(View.INVISIBLE);
            return;
        }
        ArrayList<Float> xValueList = new ArrayList<>();
        ArrayList<String> xCishuList = new ArrayList<>();
        ArrayList<Integer> yValueList = new ArrayList<>();
        List<QBCStatuescalegetBean.StatueScaleRespsBean> statueScaleResps = listBean.getStatueScaleResps();
        List<QBCStatuescalegetBean.StatueScaleRespsBean> showstatueScaleResps = new ArrayList<>();
        // Only rows whose statue equals key are kept; rows for other statues are ignored.
        for (int i = 0; i < statueScaleResps.size(); i++) {
            if (statueScaleResps.get(i).getStatue().equals(key)) {
                showstatueScaleResps.add(statueScaleResps.get(i));
            }
        }
        // Five fixed slots in a fixed order, each matched to a status name by exact string. A slot
        // with no match keeps share 0 and count "0"; if a name appears twice, the last row wins.
        for (int i = 0; i < 5; i++) {
            float curf = 0f;
            String cishu = "0";
            if (i == 0) {
                for (int j = 0; j < showstatueScaleResps.size(); j++) {
                    if (showstatueScaleResps.get(j).getStatueName().equals("低压")) {
                        // Share is num over the reply's count as floats, e.g. num "3" and count
                        // "12" give 0.25. A count of "0" gives Infinity or NaN, and text that does
                        // not parse throws out of this method.
                        curf = Float.parseFloat(showstatueScaleResps.get(j).getNum()) / Float.parseFloat(listBean.getCount());
                        cishu = showstatueScaleResps.get(j).getNum();
                    }
                }
                xCishuList.add(cishu);
                xValueList.add(Float.valueOf(curf));
            }
            if (i == 1) {
                for (int j = 0; j < showstatueScaleResps.size(); j++) {
                    if (showstatueScaleResps.get(j).getStatueName().equals("正常高值")) {
                        curf = Float.parseFloat(showstatueScaleResps.get(j).getNum()) / Float.parseFloat(listBean.getCount());
                        cishu = showstatueScaleResps.get(j).getNum();
                    }
                }
                xCishuList.add(cishu);
                xValueList.add(Float.valueOf(curf));
            }
            if (i == 2) {
                for (int j = 0; j < showstatueScaleResps.size(); j++) {
                    if (showstatueScaleResps.get(j).getStatueName().equals("轻度")) {
                        curf = Float.parseFloat(showstatueScaleResps.get(j).getNum()) / Float.parseFloat(listBean.getCount());
                        cishu = showstatueScaleResps.get(j).getNum();
                    }
                }
                xCishuList.add(cishu);
                xValueList.add(Float.valueOf(curf));
            }
            if (i == 3) {
                for (int j = 0; j < showstatueScaleResps.size(); j++) {
                    if (showstatueScaleResps.get(j).getStatueName().equals("中度")) {
                        curf = Float.parseFloat(showstatueScaleResps.get(j).getNum()) / Float.parseFloat(listBean.getCount());
                        cishu = showstatueScaleResps.get(j).getNum();
                    }
                }
                xCishuList.add(cishu);
                xValueList.add(Float.valueOf(curf));
            }
            if (i == 4) {
                for (int j = 0; j < showstatueScaleResps.size(); j++) {
                    if (showstatueScaleResps.get(j).getStatueName().equals("重度")) {
                        curf = Float.parseFloat(showstatueScaleResps.get(j).getNum()) / Float.parseFloat(listBean.getCount());
                        cishu = showstatueScaleResps.get(j).getNum();
                    }
                }
                xCishuList.add(cishu);
                xValueList.add(Float.valueOf(curf));
            }
            // Holds 0, 2, 4, 6, 8, used only as the entry label strings, which are not drawn since
            // entry labels are off.
            yValueList.add(i * 2);
        }
        ArrayList<PieEntry> pieEntries = new ArrayList<>();
        for (int i = 0; i < yValueList.size(); i++) {
            // The slice values are the shares, so each slice's size follows num over count for its
            // slot.
            pieEntries.add(new PieEntry(xValueList.get(i), "" + String.valueOf(yValueList.get(i))));
        }
        PieDataSet dataSet = new PieDataSet(pieEntries, "");
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(20f);
        dataSet.setValueLinePart1OffsetPercentage(80f);
        dataSet.setValueLinePart1Length(0.5f);
        dataSet.setValueLinePart2Length(.5f);
        dataSet.setValueLineVariableLength(true);
        dataSet.setValueLineWidth(1f);
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        ArrayList<Integer> colors = new ArrayList<>();
        // Slice i takes color i from QBCColorUtil.COLORFUL_COLORS, so the slot order above decides
        // the color of each status.
        for (int i : QBCColorUtil.COLORFUL_COLORS) {
            colors.add(i);
        }
        dataSet.setColors(colors);
        // This overrides the shift of 20 set a few lines above; the later value applies.
        dataSet.setSelectionShift(0f);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(10f);
        data.setValueTextColor(Color.BLACK);
        // Values are not drawn on the chart; the percentages appear only in the text views below.
        data.setDrawValues(false);
        mPieChart.setData(data);
        // Clearing highlights keeps a slice from an earlier load from staying selected.
        mPieChart.highlightValues(null);
        mPieChart.invalidate();
        for (int i = 0; i < xValueList.size(); i++) {
            // The pattern gives two decimals and at least one integer digit, e.g. share 0.25
            // becomes 25.00, and the text is the count, its suffix, then "25.00%".
            DecimalFormat decimalFormat = new DecimalFormat("##0.00");
            String p = decimalFormat.format(xValueList.get(i) * 100f);
            String mString = xCishuList.get(i) + "次  " + p + "%";
            // Slots map to the text views in the same order as the five-slot loop above, so
            // changing one order means changing the other.
            if (i == 0) {
                pie_diyatv.setText(mString);
            }
            if (i == 1) {
                pie_zhengchangtv.setText(mString);
            }
            if (i == 2) {
                pie_qingdutv.setText(mString);
            }
            if (i == 3) {
                pie_zhongdutv.setText(mString);
            }
            if (i == 4) {
                pie_yanzhongtv.setText(mString);
            }
        }
    }
}
