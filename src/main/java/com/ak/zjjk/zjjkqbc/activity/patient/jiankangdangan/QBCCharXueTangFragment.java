/*
 * Shows one patient's blood-sugar readings for a chosen day, week or month as a summary, a line
 * chart, a pie chart of status shares and a scrollable list. The caller passes the range type and
 * the patient bean through getInstance, and onCreate reads them back. initData styles both charts,
 * sets the date range, then starts two requests that share that range and the key filter. The list
 * response fills the adapter, the line chart and the top summary, and the status-share response
 * fills the pie chart and its three text rows. The arrow buttons move the range back or forward
 * and fetch again.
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
import java.util.Comparator;
import java.util.List;

import org.json.JSONException;

/**
 * The view fields are bound in onCreateView, and every later method assumes they are set.
 */
public class QBCCharXueTangFragment extends QBCCommonFragment {
    TextView max_value, min_value, top_xueya_value, celiangshijian;
    ImageView top_yanse, timejian, timejia;
    TextView pie_diyatv, pie_zhengchangtv, pie_qingdutv, pie_zhongdutv, pie_yanzhongtv, start_time, zhitv, end_time;
    LineChart mLineChart;
    PieChart mPieChart;
    SmartRefreshLayout mSmartRefreshLayout;
    RecyclerView qbc_RecyclerView;

    QBCPatientsimplegetBean mQBCPatientsimplegetBean;
    /**
     * Range mode from the arguments: 0 is a single day, 1 is a week and 2 is a month. setTime_type
     * and both arrow listeners branch on it, and any other value matches none of their branches.
     */
    public int type;
    /**
     * Sent to both requests as the filter value. It is also matched against each status entry's
     * getStatue(), so the top label and the pie chart only use entries for this key.
     */
    public String key = "sugar";
    QBCPatientInfo_Presenter mQBCPatientInfo_Presenter;
    /**
     * start_str and end_str hold the current range as strings built by QBCDateUtils. They are
     * passed to both requests and are the input the arrow buttons shift from, so they must be set
     * before getdata runs.
     */
    public String start_str;
    public String end_str;
    /**
     * One adapter instance is kept for the fragment's life and gets new rows through setNewData on
     * each load.
     */
    QBCXuetang_item_Adapter mQBCXuetang_item_Adapter;

    /**
     * Packs the range type under "type" and the serializable patient bean under "data". onCreate
     * reads them back under the same keys, so the two must stay in step.
     */
    public static QBCCharXueTangFragment getInstance(int mtype, QBCPatientsimplegetBean curQBCPatientsimplegetBean) {
        QBCCharXueTangFragment mQBCChatXueyaFragment = new QBCCharXueTangFragment();
        Bundle mBundle = new Bundle();
        mBundle.putInt("type", mtype);
        mBundle.putSerializable("data", curQBCPatientsimplegetBean);

        mQBCChatXueyaFragment.setArguments(mBundle);
        return mQBCChatXueyaFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, type stays 0 (day mode) and the patient bean stays null.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            mQBCPatientsimplegetBean = (QBCPatientsimplegetBean) getArguments().getSerializable("data");
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Every view field below is looked up before initCreate() is called, so any setup it runs
        // can use them.
        View view = inflater.inflate(R.layout.qbc_fragment_char_xuetang, container, false);
        max_value = (TextView) view.findViewById(R.id.max_value);
        min_value = (TextView) view.findViewById(R.id.min_value);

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
        // Created with null data because nothing has loaded yet; showNetResult hands it the parsed
        // list later.
        mQBCXuetang_item_Adapter = new QBCXuetang_item_Adapter(null);
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        qbc_RecyclerView.setAdapter(mQBCXuetang_item_Adapter);
        // Nested scrolling is turned off so the list moves with its enclosing scroll container
        // instead of scrolling on its own.
        qbc_RecyclerView.setNestedScrollingEnabled(false);

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The order matters: the charts are styled first, setTime_type then fills start_str and
        // end_str, and only then does getdata send them.
        setmLineChart();
        setmPieChart();
        setTime_type(type);
        getdata();

    }

    /**
     * Fires two independent requests for the same guid, range and key. Each callback closes the
     * progress dialog on its own, so the dialog goes away as soon as the first response or error
     * arrives, while the other request may still be running.
     */
    public void getdata() {
        showProgressDialog();
        // The first request returns the raw reading list. It drives the adapter, the line chart
        // and the top summary.
        mQBCPatientInfo_Presenter.monitorlist(mQBCPatientsimplegetBean.getGuid(), start_str, end_str, key, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(msg);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                // The result object's toString() is parsed as a JSON array of
                // QBCMonitorguidgetBean through a Gson TypeToken, which keeps the element type for
                // the generic list.
                dismissProgressDialog();
                String datajson = o.toString();
                List<QBCMonitorguidgetBean> listBean = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCMonitorguidgetBean>>() {
                }.getType());
                mQBCXuetang_item_Adapter.setNewData(listBean);
                setlineData(listBean);
                // The same list object goes to the adapter and both chart methods. settopdata
                // sorts only its own copy, so the adapter's row order is left as received.
                settopdata(listBean);
            }
        });
        // The second request returns per-status counts plus a total count, and only the pie chart
        // uses it.
        mQBCPatientInfo_Presenter.statuescaleget(mQBCPatientsimplegetBean.getGuid(), start_str, end_str, key, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(msg);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                String datajson = o.toString();
                // Parsed as one object, not a list; setpieData handles a null result by hiding the
                // pie.
                QBCStatuescalegetBean listBean = GsonUtils.getGson().fromJson(datajson, QBCStatuescalegetBean.class);
                setpieData(listBean);

            }
        });

    }


    @Override
    protected void initListener() {
        // Pull-to-refresh and load-more are both off, so the layout serves only as a container and
        // reloads come only from the arrow buttons.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(false);
        timejian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Day mode moves both ends back by one day, so the one-day range stays one day
                // long.
                if (type == 0) {
                    end_str = QBCDateUtils.formatDefaultymd(QBCDateUtils.getSpecifiedDaysDate(QBCDateUtils.stringToDate1(end_str), -1));
                    start_str = QBCDateUtils.formatDefaultymd(QBCDateUtils.getSpecifiedDaysDate(QBCDateUtils.stringToDate1(start_str), -1));
                    start_time.setText(start_str);
                    end_time.setText(end_str);
                }

                if (type == 1) {
                    end_str = QBCDateUtils.getWeekend(QBCDateUtils.formatDefaultymd(QBCDateUtils.getSpecifiedDaysDate(QBCDateUtils.stringToDate1(start_str), -1)));
                    start_str = QBCDateUtils.getWeekstart(QBCDateUtils.formatDefaultymd(QBCDateUtils.getSpecifiedDaysDate(QBCDateUtils.stringToDate1(start_str), -1)));
                    start_time.setText(start_str);
                    end_time.setText(end_str);
                }
                if (type == 2) {
                    // Month mode follows the same pattern: the day before the current month's
                    // start lies in the previous month, so getMonthend and getMonthstart of that
                    // day give the whole previous month.
                    end_str = QBCDateUtils.getMonthend(QBCDateUtils.formatDefaultymd(QBCDateUtils.getSpecifiedDaysDate(QBCDateUtils.stringToDate1(start_str), -1)));
                    start_str = QBCDateUtils.getMonthstart(QBCDateUtils.formatDefaultymd(QBCDateUtils.getSpecifiedDaysDate(QBCDateUtils.stringToDate1(start_str), -1)));
                    start_time.setText(start_str);
                    end_time.setText(end_str);
                }
                // Refetches with the new range in every mode. For a type other than 0, 1 or 2 the
                // range is unchanged, so the same data loads again.
                getdata();
            }
        });
        timejia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 0) {
                    // Day mode moves both ends forward by one day. Each end is shifted from its
                    // own old value, so the order of these two lines does not matter.
                    start_str = QBCDateUtils.formatDefaultymd(QBCDateUtils.getSpecifiedDaysDate(QBCDateUtils.stringToDate1(start_str), 1));
                    end_str = QBCDateUtils.formatDefaultymd(QBCDateUtils.getSpecifiedDaysDate(QBCDateUtils.stringToDate1(end_str), 1));
                    start_time.setText(start_str);
                    end_time.setText(end_str);
                }

                if (type == 1) {
                    start_str = QBCDateUtils.getWeekstart(QBCDateUtils.formatDefaultymd(QBCDateUtils.getSpecifiedDaysDate(QBCDateUtils.stringToDate1(end_str), 1)));
                    end_str = QBCDateUtils.getWeekend(QBCDateUtils.formatDefaultymd(QBCDateUtils.getSpecifiedDaysDate(QBCDateUtils.stringToDate1(end_str), 1)));
                    start_time.setText(start_str);
                    end_time.setText(end_str);
                }
                if (type == 2) {
                    // Month mode: the day after the current month's end is the first day of the
                    // next month, which gives that month's start and end.
                    start_str = QBCDateUtils.getMonthstart(QBCDateUtils.formatDefaultymd(QBCDateUtils.getSpecifiedDaysDate(QBCDateUtils.stringToDate1(end_str), 1)));
                    end_str = QBCDateUtils.getMonthend(QBCDateUtils.formatDefaultymd(QBCDateUtils.getSpecifiedDaysDate(QBCDateUtils.stringToDate1(end_str), 1)));
                    start_time.setText(start_str);
                    end_time.setText(end_str);
                }
                getdata();
            }
        });
    }

    /**
     * Only sets the styling that does not depend on data. Data, label formatting, zoom and the
     * two-row label renderer are applied later in setlineData.
     */
    public void setmLineChart() {
        Description description = new Description();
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
        xAxis.setTextColor(Color.parseColor("#333333"));//文字颜色
        // Leaves room below the axis for the second row of each x label that CustomXAxisRenderer
        // draws.
        mLineChart.setExtraBottomOffset(20);//X轴下标离底部位置
        xAxis.setTextSize(10f);//字体大小
        xAxis.setAxisMinimum(0f);//最小值
        xAxis.setDrawAxisLine(false); // X轴线不显示
        xAxis.setDrawGridLines(false);//设置网格线是否显示
        xAxis.setDrawLabels(true);//是否显示
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//X轴下标显示的位置
        // A granularity of 1 keeps axis labels on whole x positions, which match the integer
        // indexes the value formatter looks up in xstrs.
        xAxis.setGranularity(1f);
        YAxis yAxis = mLineChart.getAxisLeft();//左边Y轴
        yAxis.setAxisMinimum(0f);//最小值
        yAxis.setDrawAxisLine(true); // Y轴线显示
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxis.setDrawGridLines(true);//设置网格线是否显示
        yAxis.setDrawZeroLine(true);
        yAxis.setTextSize(10f);
        yAxis.setXOffset(15);
        // Asks for about 8 left-axis labels. With force set to false, the chart may adjust the
        // count to get round values.
        yAxis.setLabelCount(8, false);


    }

    /**
     * Several settings are set twice, and the later call is the one in effect: the rotation angle
     * ends at 0, and both rotation and tap highlighting end up disabled.
     */
    public void setmPieChart() {
        mPieChart.getDescription().setEnabled(false);
        mPieChart.setExtraOffsets(20.f, 15f, 20.f, 15f);
        mPieChart.setDragDecelerationFrictionCoef(0.95f);//设置拖拽后直到停止画布停留时间系数，0~1，值越小停止越快
        mPieChart.setDrawHoleEnabled(true);//内孔画白是否启用
        mPieChart.setHoleColor(Color.WHITE);//设置内孔颜色
        mPieChart.setTransparentCircleColor(Color.WHITE);//设置内孔和饼图交界线前圆的颜色，也就是一条宽的边线
        mPieChart.setTransparentCircleAlpha(110);// 设置交界线圆的透明度
        mPieChart.setHoleRadius(50f);//设置内孔半径，以拿中心半径的百分比(0~100)表示
        mPieChart.setTransparentCircleRadius(50f);//设置内孔和饼图交界线前圆的半径(0~100)
        mPieChart.setRotationAngle(270f);//设置画布开始位置角度
        mPieChart.setRotationEnabled(true);//设置饼图旋转
        mPieChart.setHighlightPerTapEnabled(true);//设置是否高亮
        mPieChart.setDrawEntryLabels(false);//禁止显示饼图区域文字说明
        mPieChart.setEntryLabelColor(R.color.colorAccent);
        mPieChart.setEntryLabelTextSize(14f);
        mPieChart.setEntryLabelTypeface(Typeface.DEFAULT_BOLD);
        mPieChart.setDrawCenterText(false);//禁止在饼图中心显示文字
        mPieChart.setCenterText("");
        // Overrides the 270 set above, so the first slice starts from angle 0.
        mPieChart.setRotationAngle(0);//设置画布旋转角度0~360°
        mPieChart.setRotationEnabled(false);//禁止画布整体旋转
        mPieChart.setHighlightPerTapEnabled(false);//禁止高亮
        Legend mLegend = mPieChart.getLegend();
        mLegend.setEnabled(false);//禁止饼图示例说明
    }

    /**
     * Sets the initial range from the current date and shows or hides the "to" label and end field
     * to match the mode. This must run before the first getdata, because the requests and the
     * arrow buttons both read start_str and end_str.
     */
    public void setTime_type(int type) {
        // A day range sets start_str and end_str to the same date and shows only the start field,
        // though end_time still gets the text for later arrow clicks.
        if (type == 0) {
            start_time.setVisibility(View.VISIBLE);
            zhitv.setVisibility(View.GONE);
            end_time.setVisibility(View.GONE);
            // Calendar.getInstance() is called separately for each end. Both calls format to the
            // same day unless midnight passes between them.
            start_str = QBCDateUtils.formatDefaultymd(Calendar.getInstance().getTime());
            end_str = QBCDateUtils.formatDefaultymd(Calendar.getInstance().getTime());
            start_time.setText(start_str);
            end_time.setText(end_str);
        }
        // Week and month ranges show both ends joined by zhitv. The bounds come from QBCDateUtils
        // applied to today's formatted date.
        if (type == 1) {
            start_time.setVisibility(View.VISIBLE);
            zhitv.setVisibility(View.VISIBLE);
            end_time.setVisibility(View.VISIBLE);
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
     * First hides all summary views, so an empty or null list leaves the top area blank instead of
     * showing the previous range's values.
     */
    public void settopdata(List<QBCMonitorguidgetBean> oldlistBean) {
        // A copy is sorted below so the caller's list, which the adapter also holds, keeps its
        // order.
        List<QBCMonitorguidgetBean> listBean = new ArrayList<>();
        min_value.setVisibility(View.GONE);
        max_value.setVisibility(View.GONE);
        top_yanse.setVisibility(View.GONE);
        top_xueya_value.setVisibility(View.GONE);
        celiangshijian.setVisibility(View.GONE);
        if (oldlistBean != null && oldlistBean.size() != 0) {
            for (int i = 0; i < oldlistBean.size(); i++) {
                listBean.add(oldlistBean.get(i));
            }
            // The summary label shows the first element in the received order. This is taken
            // before the copy is sorted by value.
            QBCMonitorguidgetBean monitorguidgetBean = listBean.get(0);
            if (monitorguidgetBean != null) {
                top_yanse.setVisibility(View.VISIBLE);
                top_xueya_value.setVisibility(View.VISIBLE);
                celiangshijian.setVisibility(View.VISIBLE);
                String statueName = "";
                try {
                    List<QBCMonitorguidgetBean.StatueRespListBean> statueRespList = monitorguidgetBean.getStatueRespList();
                    // Takes the statueName of the entry whose statue equals key; if several match,
                    // the last one wins. A null status list throws inside the try, so statueName
                    // stays empty and the color and label use an empty name.
                    for (int i = 0; i < statueRespList.size(); i++) {
                        if (statueRespList.get(i).getStatue().equals(key)) {
                            statueName = statueRespList.get(i).getStatueName();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // QBCColorUtil maps the status name to a circle drawable for the indicator next to
                // the value.
                Drawable circleColor = QBCColorUtil.getCircleColor(getContext(), statueName);
                celiangshijian.setText("测量时间 " + QBCBeanUtil.getString(monitorguidgetBean.getMonitorTime()));
                top_yanse.setImageDrawable(circleColor);
                top_xueya_value.setText(statueName + ":  " + QBCBeanUtil.getString(monitorguidgetBean.getBloodSugar()) + "mmol/L");
            }
            // Sorts the copy in ascending order of blood sugar parsed as float, so every reading's
            // getBloodSugar() must parse. For example, 5.2, 7.8 and 4.1 sort to 4.1, 5.2, 7.8,
            // which gives 4.1 as the lowest and 7.8 as the highest.
            Collections.sort(listBean, new Comparator<QBCMonitorguidgetBean>() {
                @Override
                public int compare(QBCMonitorguidgetBean o1, QBCMonitorguidgetBean o2) {
                    return Float.parseFloat(o1.getBloodSugar()) > Float.parseFloat(o2.getBloodSugar()) ? 1 : (Float.parseFloat(o1.getBloodSugar()) < Float.parseFloat(o2.getBloodSugar()) ? -1 : 0);
                }
            });

            min_value.setVisibility(View.VISIBLE);
            max_value.setVisibility(View.VISIBLE);
            // The raw strings are shown unchanged, so the min and max keep the server's
            // formatting, such as trailing zeros.
            min_value.setText(listBean.get(0).getBloodSugar()+"\n血糖最低");
            max_value.setText(listBean.get(listBean.size() - 1).getBloodSugar()+"\n血糖最高");
        }
    }

    /**
     * Holds the x-axis label strings. The formatter set in setlineData reads it when the chart
     * draws, not when the formatter is made, so clearing and refilling it on each load changes the
     * labels of the current chart.
     */
    List<String> xstrs = new ArrayList<>();

    /**
     * Turns each reading with a usable time into a point whose x value is its position and whose y
     * value is its blood sugar. It fills xstrs with two-line labels, zooms so about seven points
     * fit on one screen, and installs the multi-line label renderer. An empty or null list clears
     * the chart and resets its zoom.
     */
    public void setlineData(List<QBCMonitorguidgetBean> listBean) {
        if (listBean != null && listBean.size() != 0) {
            ArrayList<Float> xValueList = new ArrayList<>();
            ArrayList<Float> yValueList = new ArrayList<>();
            xstrs.clear();
            for (int i = 0; i < listBean.size(); i++) {
                QBCMonitorguidgetBean qbcMonitorguidgetBean = listBean.get(i);

                // Readings with a blank time are left out of the labels, x values and y values.
                if (StringUtils.isBlank(qbcMonitorguidgetBean.getMonitorTime())) {

                } else {
                    String MonitorTime = qbcMonitorguidgetBean.getMonitorTime();
                    try {
                        // For a time laid out as yyyy-MM-dd HH:mm..., characters 5 to 9 give MM-dd
                        // and 11 to 15 give HH:mm. The two are joined with a newline for
                        // CustomXAxisRenderer. A shorter string throws here, and the catch skips
                        // that reading.
                        String MonitorTime_ymd = MonitorTime.substring(5, 10);
                        String MonitorTime_ms = MonitorTime.substring(11, 16);
                        xstrs.add(MonitorTime_ymd + "\n" + MonitorTime_ms);
                        // The x value is a counter of kept points, so it stays dense like xstrs
                        // even after a blank or malformed time is skipped.
                        xValueList.add((float) xValueList.size());
                        yValueList.add(Float.parseFloat(qbcMonitorguidgetBean.getBloodSugar()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Both lists are reversed because the server list is assumed newest first, so the
            // chart reads oldest to newest from left to right. xValueList is not reversed, since
            // it only holds positions.
            Collections.reverse(xstrs);
            Collections.reverse(yValueList);
            // Replaces the formatter on each load. The float axis value is cast to an index into
            // xstrs.
            mLineChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    String string = "";
                    try {
                        // Positions outside xstrs, such as axis values past the last point, throw
                        // here and get an empty label instead of failing the draw.
                        string = xstrs.get((int) value);
                    } catch (Exception e) {

                    }
                    return string;
                }
            });

            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            List<Entry> entries = new ArrayList<>();
            List<Entry> au_entries = new ArrayList<>();
            // Pairs the i-th x value with the i-th y value. This relies on the two lists growing
            // together in the loop above.
            for (int i = 0; i < xValueList.size(); i++) {
                entries.add(new Entry(xValueList.get(i), yValueList.get(i)));
            }
            LineDataSet dataSet = new LineDataSet(entries, "血糖");       //数据集合
            dataSet.setCubicIntensity(0f);//设置曲线弧度
            dataSet.setDrawCircleHole(false);//不绘制圆点中心的空洞
            dataSet.setDrawFilled(false);//绘制填充区域
            dataSet.setDrawCircles(true);//图标显示点
            dataSet.setLineWidth(1f);//设置线宽
            dataSet.setCircleSize(2f);//设置点的大小
            int color = getResources().getColor(R.color.qbc_xueya_diya);
            dataSet.setHighLightColor(color);//高亮线颜色
            dataSet.setCircleColor(color);//圆圈颜色平时看到的小圆点颜色
            dataSet.setColor(color);//设置线的颜色
            dataSet.setFillColor(color);//填充区的颜色
            dataSets.add(dataSet);

            mLineChart.setDrawGridBackground(false); //是否显示表格颜色
            mLineChart.setDrawBorders(false); //禁止绘制外部线
            mLineChart.setScaleEnabled(false);//禁止放大缩小
            mLineChart.getAxisRight().setEnabled(false);//隐藏右边Y轴
            mLineChart.setDragEnabled(true);//允许拖动
            mLineChart.setTouchEnabled(true);
            Matrix mMatrix = new Matrix();
            // With more than 7 points, the chart is zoomed so about 7 fit on one screen. For
            // example, 21 points give scaleX 3, and the rest are reached by dragging. The viewport
            // is reset first, so zoom from an earlier load does not compound.
            mLineChart.getViewPortHandler().refresh(mMatrix, mLineChart, true);
            // Above seven points, the zoom comment applies. At seven or fewer, the label count is
            // forced to exactly the number of points; with 5 points that gives 5 labels at x = 0
            // to 4, one under each point.
            if (xValueList.size() > 7) {
                float scaleX = xValueList.size() / 7f;
                mLineChart.zoom(scaleX, 1f, 0, 0);//zoom(scaleX, scaleY, x, y)，一屏显示7个点

            } else {
                // Forcing the count keeps one label per point. Without it, the chart could place
                // labels between points, and those would map to the wrong xstrs entry after the
                // int cast.
                mLineChart.getXAxis().setLabelCount(xValueList.size(), true);
                mLineChart.zoom(1f, 1f, 0, 0);//zoom(scaleX, scaleY, x, y)

            }


            LineData lineData = new LineData(dataSets);


            // A new renderer is made on each load with the chart's current viewport handler, x
            // axis and left-axis transformer. It draws the two-line labels that xstrs holds.
            mLineChart.setXAxisRenderer(
                    new CustomXAxisRenderer(
                            mLineChart.getViewPortHandler(),
                            mLineChart.getXAxis(),
                            mLineChart.getTransformer(YAxis.AxisDependency.LEFT)
                    ));
            mLineChart.setData(lineData);//最后设置数据
            mLineChart.notifyDataSetChanged();
            mLineChart.invalidate();
        } else {


            // An empty LineData clears old lines when the new range has no readings.
            LineData lineData = new LineData(new ArrayList<>());


            // Resets the scale floor and the viewport matrix, so zoom from an earlier, longer
            // range does not carry over to the empty chart.
            mLineChart.setScaleMinima(1f, 1f);//重置缩放
            mLineChart.getViewPortHandler().refresh(new Matrix(), mLineChart, true);
            mLineChart.setData(lineData);//最后设置数据
            mLineChart.notifyDataSetChanged();
            mLineChart.invalidate();
        }


    }

    /**
     * Splits the response into three status buckets, named "偏低", "正常" and "偏高", each holding its
     * count and its share of the total. It draws them as pie slices and writes "count次  percent%"
     * into the first three text views. A null response or null list hides the pie and leaves those
     * texts as they were.
     */
    public void setpieData(QBCStatuescalegetBean listBean) {
        // INVISIBLE rather than GONE keeps the pie's space in the layout, so the views around it
        // do not move.
        if (listBean == null || listBean.getStatueScaleResps() == null) {
            mPieChart.setVisibility(View.INVISIBLE);
        } else {
            mPieChart.setVisibility(View.VISIBLE);
            ArrayList<Float> xValueList = new ArrayList<>();  //存放占比例
            ArrayList<String> xCishuList = new ArrayList<>();  //存放次数
            ArrayList<Integer> yValueList = new ArrayList<>();//生成饼状图标题，也就是每块上面显示的语句
            //筛选当前类型的数据
            List<QBCStatuescalegetBean.StatueScaleRespsBean> statueScaleResps = listBean.getStatueScaleResps();
            List<QBCStatuescalegetBean.StatueScaleRespsBean> showstatueScaleResps = new ArrayList<>();

            // Keeps only the entries whose statue equals key, so other kinds of status in the
            // response are ignored.
            for (int i = 0; i < statueScaleResps.size(); i++) {
                if (statueScaleResps.get(i).getStatue().equals(key)) {
                    showstatueScaleResps.add(statueScaleResps.get(i));
                }
            }
            //分类
            for (int i = 0; i < 3; i++) {
                float curf = 0;
                String cishu = "0";
                if (i == 0) {
                    for (int j = 0; j < showstatueScaleResps.size(); j++) {
                        if(showstatueScaleResps.get(j).getStatueName().equals("偏低")){
                            // The share is this status's num divided by the overall count, both
                            // parsed from strings. For example, num "3" and count "12" give 0.25,
                            // which is later shown as "3次  25.00%". If a name appears more than
                            // once, the last match wins.
                            curf = Float.parseFloat(showstatueScaleResps.get(j).getNum()) / Float.parseFloat(listBean.getCount());
                            cishu = showstatueScaleResps.get(j).getNum();
                        }
                    }
                    xCishuList.add(cishu);
                    xValueList.add(curf);
                }
                if (i == 1) {
                    for (int j = 0; j < showstatueScaleResps.size(); j++) {
                        if(showstatueScaleResps.get(j).getStatueName().equals("正常")){
                            curf = Float.parseFloat(showstatueScaleResps.get(j).getNum()) / Float.parseFloat(listBean.getCount());
                            cishu = showstatueScaleResps.get(j).getNum();
                        }
                    }
                    xCishuList.add(cishu);
                    xValueList.add(curf);
                }

                if (i == 2) {
                    for (int j = 0; j < showstatueScaleResps.size(); j++) {
                        if(showstatueScaleResps.get(j).getStatueName().equals("偏高")){
                            curf = Float.parseFloat(showstatueScaleResps.get(j).getNum()) / Float.parseFloat(listBean.getCount());
                            cishu = showstatueScaleResps.get(j).getNum();
                        }
                    }
                    xCishuList.add(cishu);
                    xValueList.add(curf);
                }
                // Gives the labels 0, 2 and 4. Entry labels are turned off in setmPieChart, so
                // these labels are never drawn.
                yValueList.add(i * 2);
            }

            ArrayList<PieEntry> pieEntries = new ArrayList<>();
            for (int i = 0; i < yValueList.size(); i++) {
                pieEntries.add(new PieEntry(xValueList.get(i), ""+String.valueOf(yValueList.get(i))));
            }
            // The empty label is never shown, since the pie's legend is disabled.
            PieDataSet dataSet = new PieDataSet(pieEntries, "");//（对应pieEntries），每一个饼块上的表述
            dataSet.setSliceSpace(0);
            dataSet.setSelectionShift(20);
            //以下为设置连接线
            dataSet.setValueLinePart1OffsetPercentage(80); // 设置数据连接线距图形的偏移量比
            dataSet.setValueLinePart1Length(0.5f); //线1的长度比例
            dataSet.setValueLinePart2Length(0.5f); //线2的长度比例
            dataSet.setValueLineVariableLength(true); // 设置数据连接线可变长度
            dataSet.setValueLineWidth(1f); // 设置数据连接线的宽度
            dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE); // 设置饼状图Entry的value放到饼状图的外面
            dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            //以下为设置颜色，用颜色集合set
            ArrayList<Integer> colors = new ArrayList<>();
            for (int c : QBCColorUtil.COLORFUL_COLORSXUETANG) {
                colors.add(c);
            }
            dataSet.setColors(colors);
            // This later call replaces the shift of 20 set above, so a selected slice does not
            // move outward.
            dataSet.setSelectionShift(0);
            PieData data = new PieData(dataSet);
            data.setValueFormatter(new PercentFormatter());
            data.setValueTextSize(10f);//表示文字的大小
            data.setValueTextColor(Color.BLACK);//表示文字颜色
            // Values are not drawn on the pie, so the PercentFormatter and text settings above
            // have no visible effect. The percentages appear only in the text views below.
            data.setDrawValues(false);
            mPieChart.setData(data);
            mPieChart.highlightValues(null);
            mPieChart.invalidate();
            // Runs after setData, so the text rows and slices come from the same xValueList and
            // xCishuList indexes: 0 is low, 1 is normal and 2 is high.
            for (int i = 0; i < xValueList.size(); i++) {
                // "##0.00" always prints two decimals and at least one integer digit, so a share
                // of 0 shows as "0.00".
                DecimalFormat decimalFormat = new DecimalFormat("##0.00");
                String p = decimalFormat.format(xValueList.get(i) * 100);
                String mString = xCishuList.get(i) + "次  " + p + "%";
                if (i == 0) {
                    pie_diyatv.setText(mString);
                }
                if (i == 1) {
                    pie_zhengchangtv.setText(mString);
                }
                if (i == 2) {
                    pie_qingdutv.setText(mString);
                }
            }
        }
    }

    /**
     * Replaces the library's single-line label drawing. It splits each formatted label on newlines
     * and draws each part one text height lower than the one before. A label such as
     * "MM-dd\nHH:mm" therefore shows the date above the time at each x position.
     */
    private static class CustomXAxisRenderer extends XAxisRenderer {

        public CustomXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
            super(viewPortHandler, xAxis, trans);
        }

        // Draws labels containing newline characters on multiple lines
        @Override
        protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
            // Split the formatted label by newlines
            String[] lines = formattedLabel.split("\n");

            for (int i = 0; i < lines.length; i++) {
                float vOffset = i * mAxisLabelPaint.getTextSize();

                // Draw each line on a new line
                Utils.drawXAxisValue(c, lines[i], x, y + vOffset, mAxisLabelPaint, anchor, angleDegrees);
            }
        }
    }
}
