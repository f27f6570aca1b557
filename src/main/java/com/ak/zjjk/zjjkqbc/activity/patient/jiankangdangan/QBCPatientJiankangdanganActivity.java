/*
 * Shows one patient's health record: a header, the latest blood-pressure and blood-sugar cards
 * with a chart and a bar, and a paged record list. onCreate picks the flow from QBCAppConfig
 * tenant flags. By default a tag row sets a type code and getdatalist pages one event list. With
 * IS_BDHS, tabs and a date range drive getZhenliao, which routes the request by tenant and passes
 * the reply to jxshujv for four adapters. Every new query resets the shared pageIndex to 1,
 * load-more raises it and failures lower it. setDataView starts the first load once init has read
 * the patient bean.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ScreenUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.QBCJianChaAdapter;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.QBCJianChaDataActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.QBCJianYanAdapter;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.QBCJianYandataActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.QBCJiuZhenDataActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.QBCMenZhenAdapter;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.QBCShiJIanAdapter;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.QBCTiem;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.QBCZhuYuanAdapter;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.ShiJianBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.TimePickerView;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCJianCaBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCJianYanBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCMenZhenBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCZhuaYuanBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCJianCha_SetBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCJianYan_SetBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCMenZhen_SetBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCMzZyADatactivity;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCNzJainYanBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCZhuYuanJianYanBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCZhuYuan_SetBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu.QBCJcDataActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu.QBCJianYanData_Activity;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu.QBCZhuYuanActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu.menzhen.QBCMenZhenActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfo_Presenter;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientappointBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientsimplegetBean;
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCImmersionBarUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCPDFActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.ak.zjjk.zjjkqbc.utils.TokenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * pageIndex, PAGE_SIZE, noDataView, statusBarHeight, showProgressDialog and dismissProgressDialog
 * are not declared in this class and come from QBCCommonAppCompatActivity. pageIndex is the page
 * counter that every request here reads and every callback adjusts.
 */
public class QBCPatientJiankangdanganActivity extends QBCCommonAppCompatActivity {
    RecyclerView qbc_tagflow_RecyclerView;
    TagFlowLayout mTagFlowLayout;
    RecyclerView qbc_jkjc_RecyclerView;
    RecyclerView qbc_zljl_RecyclerView;
    QBCZhenliao_BiaotiAdapter mQBCZhenliao_BiaotiAdapter;
    QBCZhenxiaoxinxi_Adapter mQBCZhenxiaoxinxi_Adapter;
    /**
     * Built only in the IS_BDHS branch of initView. Its Sta and End text fields hold the custom
     * range being edited, and the chip listener shows the picker when the entry whose TYPE is 1 is
     * tapped.
     */
    TimePickerView timePickerView;
    /**
     * Start and end of the query range, kept as strings. They are passed straight to the
     * custom-flow requests and shown in the custom chip label. onCreate seeds them for IS_BDHS
     * tenants. A preset chip replaces StaTime with the chip's stored date and EndTime with the
     * current time.
     */
    private String StaTime;
    private String EndTime;
    /**
     * Set only by getHIs from the server reply, and passed to the is_shengertong_zuhu requests and
     * detail screens; it stays null until that reply arrives.
     */
    String patientId;
    /**
     * Becomes "1" once setDataView sees an activeStatus of "1". setDataView picks the badge
     * colours from it, so any value other than "0" gets the activated style.
     */
    String statesCode = "0";
    /**
     * Record-type filter sent with every list request. The default flow sends the combined
     * "1,2,4,5,6" or one code picked by tag. The custom flow uses single codes "1" to "4", or "7"
     * and "8" for is_shengertong_zuhu. getZhenliao and jxshujv branch on it to pick the adapter
     * and the list to show.
     */
    String type = "1,2,4,5,6";
    QBCPatientInfo_Presenter mQBCPatientInfo_Presenter;
    QBCPatientsimplegetBean mQBCPatientsimplegetBean;
    TextView qbc_patient_360;
    LineChart mLineChart;
    TextView xuetang_time;
    TextView xuetang_time_detial;
    TextView xuetang_value_tv;
    TextView xueya_time;
    TextView xueya_value_tv;
    AutoLinearLayout xuetang_value_ly;
    AutoLinearLayout xueya_value_ly;

    AutoLinearLayout xuetangly;
    AutoLinearLayout xueyaly;
    SmartRefreshLayout mSmartRefreshLayout;
    //    基本信息
    QBCUserHeadView qbc_patient_icon;
    TextView qbc_patient_name;
    TextView jihuostates;
    ImageView qbc_patient_sex;
    TextView qbc_patient_age;
    TextView zhanweitv;
    ImageView xuetanglinebg;
    ImageView qbc_icon_dw;
    TextView zhanweibar;


    //    定制租户
    QBCMenZhenAdapter qbcMenZhenAdapter;
    QBCZhuYuanAdapter qbcZhuYuanAdapter;
    QBCJianYanAdapter qbcJianYanAdapter;
    QBCJianChaAdapter qbcJianChaAdapter;
    AutoRelativeLayout mzr, zyr, jcr, jyr;
    View mzv, zyv, jcv, jyv;
    AutoLinearLayout zljl, bdhs_data;
    TextView mz, zy, jy, jc;
    RecyclerView recyclerView_1, recyclerView_2, recyclerView_3, recyclerView_4;
    /**
     * True when onCreate matched one of the tenant flags. initView, initData and the refresh and
     * load-more listeners branch on it to choose the tab-and-date flow over the tag-and-event
     * flow.
     */
    boolean IS_BDHS = false;
    /**
     * Sub-list choice under type "7" (Set_MZ) and type "8" (Set_ZY). A value of 1 shows and loads
     * qbcJianYanAdapter in recyclerView_3; a value of 2 shows and loads qbcJianChaAdapter in
     * recyclerView_4. The jianyan_set and jiancha_set clicks change them, and each value is kept
     * when the user switches tabs.
     */
    int Set_MZ = 1, Set_ZY = 1;
    /**
     * Pixel width last given to zhanweibar by setjinduData.
     */
    public int tubiaozhanwei = 0;
    //    事件
    RecyclerView recycleview_shuijian;
    QBCShiJIanAdapter qbcShiJIanAdapter;
    //状态
    TextView jianyan_set;
    TextView jiancha_set;
    AutoLinearLayout set_jcjy;
    /**
     * ID-card number from the patient bean, empty until setDataView runs. It identifies the
     * patient in the custom-flow, report and 360 requests.
     */
    String p_crad = "";
    AutoLinearLayout jinduly;
    /**
     * Labels for both filter rows. The click handlers map a label to a type code by its text, not
     * by its position.
     */
    List<String> zhenliaos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置contentView
        setContentView(R.layout.qbc_activity_patient_jiankangdangan);

        // Tenants matched here get the custom flow, with single-type queries starting at type "1"
        // (the first tab) and a default range ending now. For is_nanpi_zuhu the range starts one
        // year back; for the rest it starts one month back. These fields are set before
        // initCreate() so that anything it triggers already sees IS_BDHS, type and the range.
        if (QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu || QBCAppConfig.is_hengshui_zuhu ||
                QBCAppConfig.is_252_zuhu || QBCAppConfig.is_shengertong_zuhu || QBCAppConfig.is_shengeryuan_zuhu ||
                QBCAppConfig.is_hengshuirenmin_zuhu || QBCAppConfig.is_nanpi_zuhu) {
            IS_BDHS = true;
            type = "1";
            EndTime = QBCTiem.getCurrentTime();
            if (QBCAppConfig.is_nanpi_zuhu){
                StaTime = QBCTiem.getTimeOneYear();
            }else {
                StaTime = QBCTiem.getTimeOneMonth(1);
            }
        }
        initCreate();
    }

    @Override
    protected void init() {
        QBCImmersionBarUtil.WhitestatusBarfitsSystemWindows_full(this);
        mQBCPatientInfo_Presenter = new QBCPatientInfo_Presenter(this);
        // The patient bean is optional in the intent. When it is missing, setDataView, getdatalist
        // and getZhenliao skip all loading because they check it for null.
        if (getIntent().hasExtra("patientInfo")) {
            mQBCPatientsimplegetBean = (QBCPatientsimplegetBean) getIntent().getSerializableExtra("patientInfo");
        }
    }

    @Override
    protected void initView() {
        qbc_tagflow_RecyclerView = (RecyclerView) findViewById(R.id.qbc_tagflow_RecyclerView);
        qbc_patient_360 = (TextView) findViewById(R.id.qbc_patient_360);
        jinduly = (AutoLinearLayout) findViewById(R.id.jinduly);
        jinduly.setVisibility(View.GONE);
        xuetanglinebg = (ImageView) findViewById(R.id.xuetanglinebg);
        qbc_icon_dw = (ImageView) findViewById(R.id.qbc_icon_dw);
        zhanweibar = (TextView) findViewById(R.id.zhanweibar);
        xueya_time = (TextView) findViewById(R.id.xueya_time);
        xueya_value_tv = (TextView) findViewById(R.id.xueya_value_tv);
        xuetang_time = (TextView) findViewById(R.id.xuetang_time);
        xuetang_time_detial = (TextView) findViewById(R.id.xuetang_time_detial);
        xuetang_value_tv = (TextView) findViewById(R.id.xuetang_value_tv);
        xuetang_value_ly = (AutoLinearLayout) findViewById(R.id.xuetang_value_ly);
        xueya_value_ly = (AutoLinearLayout) findViewById(R.id.xueya_value_ly);
        mLineChart = (LineChart) findViewById(R.id.linechart);
        xuetangly = (AutoLinearLayout) findViewById(R.id.xuetangly);
        xueyaly = (AutoLinearLayout) findViewById(R.id.xueyaly);
        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.qbc_SmartRefreshLayout);
        qbc_patient_icon = (QBCUserHeadView) findViewById(R.id.qbc_patient_icon);
        qbc_patient_name = (TextView) findViewById(R.id.qbc_patient_name);
        jihuostates = (TextView) findViewById(R.id.jihuostates);
        qbc_patient_sex = (ImageView) findViewById(R.id.qbc_patient_sex);
        qbc_patient_age = (TextView) findViewById(R.id.qbc_patient_age);
        zhanweitv = (TextView) findViewById(R.id.zhanweitv);
        // Spacer sized to statusBarHeight so the header content starts below the status bar.
        zhanweitv.setHeight(statusBarHeight);
        mTagFlowLayout = (TagFlowLayout) findViewById(R.id.tagflowlayout);
        qbc_jkjc_RecyclerView = (RecyclerView) findViewById(R.id.qbc_jkjc_RecyclerView);
        qbc_zljl_RecyclerView = (RecyclerView) findViewById(R.id.qbc_zljl_RecyclerView);
        bdhs_data = (AutoLinearLayout) findViewById(R.id.bdhs_data);
        recyclerView_1 = (RecyclerView) findViewById(R.id.recycleview_1);
        recyclerView_2 = (RecyclerView) findViewById(R.id.recycleview_2);
        recyclerView_3 = (RecyclerView) findViewById(R.id.recycleview_3);
        recyclerView_4 = (RecyclerView) findViewById(R.id.recycleview_4);
        recycleview_shuijian = (RecyclerView) findViewById(R.id.recycleview_shuijian);
        zljl = (AutoLinearLayout) findViewById(R.id.zljl);
        mz = (TextView) findViewById(R.id.zjl_1);
        zy = (TextView) findViewById(R.id.zjl_2);
        jy = (TextView) findViewById(R.id.zjl_3);
        jc = (TextView) findViewById(R.id.zjl_4);
        mzv = findViewById(R.id.zjl_1_v);
        zyv = findViewById(R.id.zjl_2_v);
        jyv = findViewById(R.id.zjl_3_v);
        jcv = findViewById(R.id.zjl_4_v);
        mzr = (AutoRelativeLayout) findViewById(R.id.zlj_r_1);
        zyr = (AutoRelativeLayout) findViewById(R.id.zlj_r_2);
        jyr = (AutoRelativeLayout) findViewById(R.id.zlj_r_3);
        jcr = (AutoRelativeLayout) findViewById(R.id.zlj_r_4);
        jianyan_set = (TextView) findViewById(R.id.jianyan_set);
        jiancha_set = (TextView) findViewById(R.id.jiancha_set);
        set_jcjy = (AutoLinearLayout) findViewById(R.id.set_jcjy);

        // Custom flow: hides the tag-filter area zljl, shows the tab lists and builds the
        // date-range picker.
        if (IS_BDHS) {
            // For is_shengertong_zuhu the four tabs are relabelled 门诊记录, 住院记录, 门诊报告 and 住院报告.
            // setOnv then sends the third and fourth tabs as types "7" and "8" instead of "3" and
            // "4".
            if (QBCAppConfig.is_shengertong_zuhu) {
                mz.setText("门诊记录");
                zy.setText("住院记录");
                jy.setText("门诊报告");
                jc.setText("住院报告");
            }
            zljl.setVisibility(View.GONE);
            Calendar calendar_end = Calendar.getInstance();
            calendar_end.setTime(new Date());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            // Range passed to setRangDate. For is_252_zuhu the lower bound is today minus 90 days,
            // which matches the hint text set below; the upper bound is today.
            if (QBCAppConfig.is_252_zuhu) {
                calendar.add(calendar.DATE, -90);
            } else {
                calendar.add(Calendar.YEAR, 100);
            }
            // Runs when the picker confirms. The dates are read from the Sta and End fields rather
            // than from the date argument, because both ends of the range are edited in those
            // fields. The range is applied only when QBCTiem.IS_Nian returns false: the TYPE 1
            // chip becomes the only selected one and shows "start - end", paging restarts and the
            // picker closes. Otherwise the picker stays open and nothing is reloaded.
            timePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    StaTime = timePickerView.Sta.getText().toString();
                    EndTime = timePickerView.End.getText().toString();
                    if (!QBCTiem.IS_Nian(StaTime, EndTime)) {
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
                        // Page 1, so that jxshujv replaces the list instead of appending to the
                        // results of the previous range.
                        pageIndex = 1;
                        getZhenliao();
                        timePickerView.dismiss();
                    }
                }
            }).setType(new boolean[]{true, true, true, false, false, false}).setRangDate(calendar, calendar_end).build();
            // Initial picker texts: the end is now and the start is one year back. The chip
            // listener overwrites them with the current StaTime and EndTime each time the picker
            // opens.
            timePickerView.End.setText(QBCTiem.getCurrentTime());
            timePickerView.Sta.setText(QBCTiem.getTimeOneYear());

//            自定义时间筛选
            timePickerView.End.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // STA_END records which end of the range the wheel now edits. The active field
                    // gets the highlighted background, and the wheel jumps to that field's current
                    // date. The Sta listener below mirrors this.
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
            if (QBCAppConfig.is_252_zuhu) {
                timePickerView.shijian_ts.setText("最长可查找近９０天的数据");
            }

            // Only recyclerView_1 is shown at first because type starts at "1". Each of the four
            // lists gets its own LinearLayoutManager, and getZhenliao later toggles their
            // visibility.
            recycleview_shuijian.setVisibility(View.VISIBLE);
            bdhs_data.setVisibility(View.VISIBLE);
            recyclerView_1.setVisibility(View.VISIBLE);
            recyclerView_1.setLayoutManager(new LinearLayoutManager(this));
            recyclerView_2.setLayoutManager(new LinearLayoutManager(this));
            recyclerView_3.setLayoutManager(new LinearLayoutManager(this));
            recyclerView_4.setLayoutManager(new LinearLayoutManager(this));
        } else {
            // Default flow: the tag-filtered list zljl is shown and the custom list area is
            // hidden.
            zljl.setVisibility(View.VISIBLE);
            bdhs_data.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the header from mQBCPatientsimplegetBean and starts the first record load; it does
     * nothing when no bean arrived in the intent. A blank name falls back to an empty string. For
     * is_shengertong_zuhu the load goes through getHIs, because those requests need patientId and
     * getHIs fetches it first. All other tenants call getZhenliao directly.
     */
    public void setDataView() {
        if (mQBCPatientsimplegetBean != null) {
            String patient_name = "";
            String detailedAddress = "";
            String states = "未激活";
            if (!StringUtils.isBlank(mQBCPatientsimplegetBean.getPatientName())) {
                patient_name = mQBCPatientsimplegetBean.getPatientName();
            } else {
                patient_name = "";
            }
            if (!StringUtils.isBlank(mQBCPatientsimplegetBean.getDetailedAddress())) {
                detailedAddress = mQBCPatientsimplegetBean.getDetailedAddress();
            } else {
                detailedAddress = "";
            }
            // The status label defaults to 未激活. Only an activeStatus of exactly "1" switches the
            // label and statesCode to the activated state.
            if (!StringUtils.isBlank(mQBCPatientsimplegetBean.getActiveStatus())) {
                if (mQBCPatientsimplegetBean.getActiveStatus().equals("1")) {
                    states = "已激活";
                    statesCode = "1";
                }
            }
            p_crad = QBCBeanUtil.getString(mQBCPatientsimplegetBean.getIdCardNo());
            qbc_patient_icon.setheadview(patient_name, "");
            qbc_patient_name.setText(patient_name);
            qbc_patient_age.setText("年龄:" + QBCUserUtil.getage(mQBCPatientsimplegetBean.getPatientAge()));
            if (statesCode.equals("0")) {
                jihuostates.setTextColor(getResources().getColor(R.color.qbc_hz_weijihuo));
                jihuostates.setBackground(getResources().getDrawable(R.drawable.qbc_hz_weijihuo_5dp));
            } else {
                jihuostates.setTextColor(getResources().getColor(R.color.qbc_hz_jihuo));
                jihuostates.setBackground(getResources().getDrawable(R.drawable.qbc_hz_jihuo_5dp));
            }
            jihuostates.setText(states);
            if (QBCAppConfig.is_shengertong_zuhu) {
                getHIs(p_crad, patient_name);
            } else {
                // In the default flow type holds "1,2,4,5,6" and IS_BDHS is false. getZhenliao
                // therefore matches no list branch and sends no list request; it only refreshes
                // the monitor cards and hides the custom lists, and getdatalist loads the event
                // list.
                getZhenliao();
            }
        }
    }

    //    设置图表
    public void setmLineChart() {
        // Sets up the pressure chart: an empty description, a hidden legend, and an x axis with no
        // line, grid or labels that steps by whole units, so each reading sits on one integer x.
        // The text sizes on both axes are 0, and setlineData later disables the left and right
        // axes, so only the two lines and their points are drawn.
        Description description = new Description();
        description.setText("");
        description.setTextColor(0);
        mLineChart.setDescription(description);
        Legend mLegend = mLineChart.getLegend();
        mLegend.setEnabled(false);//是否显示图例展示
        mLegend.setForm(Legend.LegendForm.DEFAULT);//图例的形状，默认是给图例前面添加一个正方形
        mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);//图例内容显示的排列方式
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);

//         X轴设定
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setTextColor(Color.parseColor("#333333"));
        xAxis.setTextSize(0);
        xAxis.setAxisMinimum(0);
        xAxis.setDrawAxisLine(false);// 是否绘制坐标轴的线.
        xAxis.setDrawGridLines(false);// 是否沿着坐标轴绘制网格线
        xAxis.setDrawLabels(false);// 不画文字
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);// 设置x轴显示的位置
        xAxis.setGranularity(1f);

//        Y轴设定
        YAxis yAxis = mLineChart.getAxisLeft();
        // The y axis starts at 0, so the curves are drawn against a zero baseline rather than
        // fitted to the lowest reading.
        yAxis.setAxisMinimum(0);
        yAxis.setDrawAxisLine(false);
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);// 设置y软轴显示的位置
        yAxis.setDrawGridLines(false);// 是否沿着坐标轴绘制网格线
        yAxis.setDrawZeroLine(false);
        yAxis.setTextSize(0);
        yAxis.setXOffset(15);
        yAxis.setLabelCount(0, false);
    }

    /**
     * Draws the sugar gauge as a bar whose width is proportional to the reading, on a 0 to 20
     * scale spanning xuetanglinebg's width minus 15dp. The calculation runs in post() so the
     * background's width is read after layout; before layout getWidth() can return 0. Example: a
     * 600px background, 15dp as 45px and a reading of 6.5 give (600-45)*6.5/20 = 180.375, stored
     * as 180. A blank reading gives a width of 0.
     */
    public void setjinduData(QBCBloodSugarBody mQBCBloodSugarBody) {
        jinduly.setVisibility(View.VISIBLE);
        xuetanglinebg.post(new Runnable() {
            @Override
            public void run() {
                double sugar = 0.00;
                if (!StringUtils.isBlank(QBCBeanUtil.getString(mQBCBloodSugarBody.bloodSugar))) {
                    sugar = Double.parseDouble(QBCBeanUtil.getString(mQBCBloodSugarBody.bloodSugar));
                }
                tubiaozhanwei = (int) ((xuetanglinebg.getWidth() - ScreenUtils.dip2px(15)) * sugar / 20.0);
                zhanweibar.setWidth(tubiaozhanwei);
            }

        });
    }

    /**
     * Plots systolic and diastolic readings as two lines. Items with a blank monitorTime, or whose
     * substrings or numbers fail to parse, are dropped inside the loop. x is the item's position
     * in listBean, so a dropped item leaves a gap in x. With no readings the chart is cleared, its
     * zoom is reset and the view is hidden.
     */
    public void setlineData(List<QBCPressureAndheartoBody> listBean) {
        if (listBean != null && listBean.size() != 0) {
            mLineChart.setVisibility(View.VISIBLE);

            ArrayList<Float> xValueList = new ArrayList<>();
            ArrayList<Integer> yValueList = new ArrayList<>();
            ArrayList<Integer> yValueList2 = new ArrayList<>();
            for (int i = 0; i < listBean.size(); i++) {
                QBCPressureAndheartoBody qbcMonitorguidgetBean = listBean.get(i);
                if (!StringUtils.isBlank(qbcMonitorguidgetBean.getMonitorTime())) {
                    String monitorTime = qbcMonitorguidgetBean.getMonitorTime();
                    try {
                        String month = monitorTime.substring(5, 10);
                        String time = monitorTime.substring(11, 16);
                        // Using the original index spaces the points by list position, not by
                        // time.
                        float x = i;
                        int high = Integer.parseInt(qbcMonitorguidgetBean.getHighVoltage());
                        int low = Integer.parseInt(qbcMonitorguidgetBean.getLowVoltage());
                        xValueList.add(x);
                        yValueList.add(high);
                        yValueList2.add(low);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Only the y values are reversed; x stays ascending, so the last list item is drawn at
            // x 0. Example: highs of 120, 130 and 140 at x 0, 1 and 2 become the points (0,140),
            // (1,130) and (2,120).
            Collections.reverse(yValueList);
            Collections.reverse(yValueList2);
            // Returns blank text for every x value, so no labels appear under the points.
            mLineChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return "";
                }
            });
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();

            List<Entry> entries = new ArrayList<Entry>();
            List<Entry> entries2 = new ArrayList<Entry>();
            //        X-1,Y-1
            for (int i = 0; i < xValueList.size(); i++) {
                entries.add(new Entry(xValueList.get(i), yValueList.get(i)));
            }
            LineDataSet dataSet = new LineDataSet(entries, "收缩压");
            //        X-2,Y-2
            for (int i = 0; i < xValueList.size(); i++) {
                entries2.add(new Entry(xValueList.get(i), yValueList2.get(i)));
            }
            LineDataSet dataSet2 = new LineDataSet(entries2, "舒张压");

            dataSet.setCubicIntensity(0f);
            dataSet.setDrawCircleHole(false);
            dataSet.setDrawFilled(false);//设置包括的范围区域填充颜色
            dataSet.setDrawCircles(true);//设置有圆点
            dataSet.setLineWidth(1f);//设置线的宽度
            dataSet.setCircleSize(2f);//设置小圆的大小
            int color = getResources().getColor(R.color.qbc_xueya_diya);
            dataSet.setHighLightColor(color);
            dataSet.setCircleColor(color);
            dataSet.setColor(color);
            dataSet.setFillColor(color);
            dataSet.setDrawValues(false);
            dataSet.setHighlightEnabled(false);

            dataSet2.setCubicIntensity(0f);
            dataSet2.setDrawCircleHole(false);
            dataSet2.setDrawFilled(false);//设置包括的范围区域填充颜色
            dataSet2.setDrawCircles(true);//设置有圆点
            dataSet2.setLineWidth(1f);//设置线的宽度
            dataSet2.setCircleSize(2f);//设置小圆的大小
            int color2 = getResources().getColor(R.color.qbc_xueya_zhengchang);
            dataSet2.setCircleColor(color2);
            dataSet2.setHighLightColor(color2);
            dataSet2.setColor(color2);
            dataSet2.setFillColor(color2);
            dataSet2.setDrawValues(false);
            dataSet2.setHighlightEnabled(false);

            dataSets.add(dataSet);
            dataSets.add(dataSet2);
            mLineChart.setDrawGridBackground(false);
            mLineChart.setDrawBorders(false);
            mLineChart.setScaleEnabled(false);
            mLineChart.getAxisRight().setEnabled(false);
            mLineChart.getAxisLeft().setEnabled(false);
            mLineChart.setDragEnabled(false);// 是否开启拖拽
            mLineChart.setTouchEnabled(false);// 设置是否可以触摸
            Matrix matrix = new Matrix();
//          通过Matrix 设置布局的大小，来过渡  点的数量多
            if (xValueList.size() > 7) {
                mLineChart.getXAxis().setLabelCount(7, true);
                float ratio = (float) xValueList.size() / 20;
                matrix.postScale(ratio, 1f);//两个参数分别是x,y轴的缩放比例
                mLineChart.getViewPortHandler().refresh(matrix, mLineChart, false);
            } else {
                mLineChart.getXAxis().setLabelCount(xValueList.size(), true);
                matrix.postScale(1f, 1f);//两个参数分别是x,y轴的缩放比例
                mLineChart.getViewPortHandler().refresh(matrix, mLineChart, false);
            }

            LineData lineData = new LineData(dataSets);
            mLineChart.setData(lineData);
            mLineChart.notifyDataSetChanged();
            mLineChart.invalidate();
        } else {
            // Empty or null input: an empty LineData replaces any old lines, the scale limits and
            // the viewport matrix return to 1, and the chart is hidden while keeping its space
            // (INVISIBLE).
            LineData lineData = new LineData(new ArrayList<ILineDataSet>());
            mLineChart.setScaleMinima(1f, 1f);
            mLineChart.getViewPortHandler().refresh(new Matrix(), mLineChart, true);
            mLineChart.setData(lineData);
            mLineChart.notifyDataSetChanged();
            mLineChart.invalidate();
            mLineChart.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void initData() {
        // Custom flow: wires the tabs, builds the date chips and the four lists, and configures
        // the chart and tag row. setDataView then starts the first load.
        if (IS_BDHS) {
            onvView();
            recycleview_shuijian.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            // Date chips. Each preset chip is TYPE 0 and stores its start date in data. The 自定义
            // chip is TYPE 1 and opens the picker instead. The first chip starts selected.
            // is_252_zuhu gets only the first two chips, so it has no custom chip.
            List<ShiJianBean> listShiJIan = new ArrayList<>();
            ShiJianBean shiJianBean = new ShiJianBean();
            shiJianBean.setName("近1个月");
            shiJianBean.setData(QBCTiem.getTimeOneMonth(1));
            shiJianBean.setTYPE(0);
            shiJianBean.setaBoolean(true);
            listShiJIan.add(shiJianBean);
            ShiJianBean shiJianBean2 = new ShiJianBean();
            shiJianBean2.setName("近3个月");
            shiJianBean2.setData(QBCTiem.getTimeOneMonth(3));
            shiJianBean2.setTYPE(0);
            listShiJIan.add(shiJianBean2);
            if (!QBCAppConfig.is_252_zuhu) {
                ShiJianBean shiJianBean3 = new ShiJianBean();
                shiJianBean3.setName("近6个月");
                shiJianBean3.setData(QBCTiem.getTimeOneMonth(6));
                shiJianBean3.setTYPE(0);
                listShiJIan.add(shiJianBean3);
                ShiJianBean shiJianBean4 = new ShiJianBean();
                shiJianBean4.setName("自定义");
                shiJianBean4.setData(QBCTiem.getTimeOneYear());
                shiJianBean4.setTYPE(1);
                listShiJIan.add(shiJianBean4);
            }
            qbcShiJIanAdapter = new QBCShiJIanAdapter(listShiJIan);
            recycleview_shuijian.setAdapter(qbcShiJIanAdapter);
            // Chip taps. The TYPE 1 chip only opens the picker, preloaded with the current range;
            // the new range applies when the picker confirms. A preset chip becomes the only
            // selected one, sets the range from its stored start date to now, and reloads from
            // page 1.
            qbcShiJIanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (qbcShiJIanAdapter.getData().get(position).getTYPE() == 1) {
                        timePickerView.show();
                        timePickerView.setDate(QBCTiem.getCalendar(StaTime));
                        timePickerView.Sta.setText(StaTime);
                        timePickerView.End.setText(EndTime);
                    } else {
                        for (int i = 0; i < qbcShiJIanAdapter.getData().size(); i++) {
                            qbcShiJIanAdapter.getData().get(i).setaBoolean(false);
                        }
                        // When the last entry is the custom one (TYPE 1), it is relabelled "自定义",
                        // so a custom range shown there is cleared when a preset is chosen.
                        if (qbcShiJIanAdapter.getData().get(qbcShiJIanAdapter.getData().size() - 1).getTYPE() == 1) {
                            qbcShiJIanAdapter.getData().get(qbcShiJIanAdapter.getData().size() - 1).setName("自定义");
                        }
                        qbcShiJIanAdapter.getData().get(position).setaBoolean(true);
                        qbcShiJIanAdapter.notifyDataSetChanged();
                        EndTime = QBCTiem.getCurrentTime();
                        StaTime = qbcShiJIanAdapter.getData().get(position).getData();
                        pageIndex = 1;
                        getZhenliao();
                    }
                }
            });

            // Taps in qbcMenZhenAdapter's list. is_shengertong_zuhu items carry their own visit
            // time and visitNo for QBCMzZyADatactivity. Other tenants pass the item's raw JSON
            // (DATA, set in jxshujv) to QBCJiuZhenDataActivity, along with the current range and
            // the patient bean as JSON. The "0" argument marks this list; qbcZhuYuanAdapter below
            // opens the same screens with "1".
            qbcMenZhenAdapter = new QBCMenZhenAdapter(null);
            qbcMenZhenAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (QBCAppConfig.is_shengertong_zuhu) {
                        QBCMzZyADatactivity.toActivity(QBCPatientJiankangdanganActivity.this, QBCMzZyADatactivity.class,
                                p_crad, patientId, qbcMenZhenAdapter.getData().get(position).getJinzhengshijian(), "0",
                                qbcMenZhenAdapter.getData().get(position).getVisitNo());
                    } else {
                        QBCJiuZhenDataActivity.toActivity(QBCPatientJiankangdanganActivity.this, QBCJiuZhenDataActivity.class,
                                p_crad, qbc_patient_name.getText().toString(), "0", qbcMenZhenAdapter.getData().get(position).getDATA(),
                                StaTime, EndTime, GsonUtils.getGson().toJson(mQBCPatientsimplegetBean));
                    }
                }
            });
            // noDataView is shared with the default-flow adapter, but only one of the two branches
            // runs, so it gets a single parent. The other three lists inflate their own empty
            // view, because a view can sit in only one parent.
            qbcMenZhenAdapter.setEmptyView(noDataView);
            recyclerView_1.setAdapter(qbcMenZhenAdapter);
            recyclerView_1.setNestedScrollingEnabled(false);

            qbcZhuYuanAdapter = new QBCZhuYuanAdapter(null);
            qbcZhuYuanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (QBCAppConfig.is_shengertong_zuhu) {
                        QBCMzZyADatactivity.toActivity(QBCPatientJiankangdanganActivity.this, QBCMzZyADatactivity.class,
                                p_crad, patientId, qbcZhuYuanAdapter.getData().get(position).getJiuZhengShiJIan(), "1",
                                qbcZhuYuanAdapter.getData().get(position).getVisitNo());
                    } else {
                        QBCJiuZhenDataActivity.toActivity(QBCPatientJiankangdanganActivity.this, QBCJiuZhenDataActivity.class,
                                p_crad, qbc_patient_name.getText().toString(), "1", qbcZhuYuanAdapter.getData().get(position).getDATA(),
                                StaTime, EndTime, GsonUtils.getGson().toJson(mQBCPatientsimplegetBean));
                    }
                }
            });
            qbcZhuYuanAdapter.setEmptyView(View.inflate(this, R.layout.qbc_common_nodata, null));
            recyclerView_2.setNestedScrollingEnabled(false);
            recyclerView_2.setAdapter(qbcZhuYuanAdapter);

            // Taps in recyclerView_3's list open a report, chosen by tenant. For
            // is_shengertong_zuhu a PDF is fetched: under type "8" the item string is the URL from
            // the unpaged list, and under type "7" it is the labBillNo. is_shengeryuan_zuhu sends
            // the item JSON to getJianCha_PDF_SEY. is_nanpi_zuhu parses the JSON and passes the
            // lab bill, visit and patient ids with Type "1". Other tenants pass the raw JSON with
            // "0".
            qbcJianYanAdapter = new QBCJianYanAdapter(null);
            qbcJianYanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (QBCAppConfig.is_shengertong_zuhu) {
                        if ("8".equals(type)) {
                            getJY_PDF(qbcJianYanAdapter.getData().get(position).getString());
                        } else if ("7".equals(type)) {
                            getMZJY_PDF(qbcJianYanAdapter.getData().get(position).getString());
                        }

                    } else if (QBCAppConfig.is_shengeryuan_zuhu) {
                        getJianCha_PDF_SEY(qbcJianYanAdapter.getData().get(position).getDATA());
                    } else if (QBCAppConfig.is_nanpi_zuhu) {
                        Intent intent = new Intent(QBCPatientJiankangdanganActivity.this, QBCJianYandataActivity.class);
                        QBCJianYanBean.ListBean listBean = GsonUtils.getGson().fromJson(qbcJianYanAdapter.getData().get(position).getDATA(),
                                QBCJianYanBean.ListBean.class);
                        intent.putExtra("Type", "1");
                        intent.putExtra("reportId",listBean.getDynamicContent().getLabBillNo());
                        intent.putExtra("visitNo",listBean.getDynamicContent().getVisitNo());
                        intent.putExtra("patientId",listBean.getDynamicContent().getPatientId());
                        intent.putExtra("HuanZhe", GsonUtils.getGson().toJson(mQBCPatientsimplegetBean));
                        startActivity(intent);
                    }else {
                        QBCJianYandataActivity.QBCJianYanDataActivitytoActivity(QBCPatientJiankangdanganActivity.this,
                                QBCJianYandataActivity.class, qbcJianYanAdapter.getData().get(position).getDATA(), "0",
                                GsonUtils.getGson().toJson(mQBCPatientsimplegetBean));
                    }
                }
            });
            qbcJianYanAdapter.setEmptyView(View.inflate(this, R.layout.qbc_common_nodata, null));
            recyclerView_3.setNestedScrollingEnabled(false);
            recyclerView_3.setAdapter(qbcJianYanAdapter);


            // Taps in recyclerView_4's list. is_shengertong_zuhu requests the PDF with the barcode
            // and exam bill number that jxshujv stored in String_1 and String_2.
            // is_shengeryuan_zuhu and is_hengshuirenmin_zuhu request a PDF built from the item
            // JSON. is_nanpi_zuhu passes ids with Type "0", and other tenants pass the raw JSON.
            qbcJianChaAdapter = new QBCJianChaAdapter(null);
            qbcJianChaAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (QBCAppConfig.is_shengertong_zuhu) {
                        getJianCha_PDF(qbcJianChaAdapter.getData().get(position).getString_1(), qbcJianChaAdapter.getData().get(position).getString_2());
                    } else if (QBCAppConfig.is_shengeryuan_zuhu) {
                        getJianCha_PDF_SEY_(qbcJianChaAdapter.getData().get(position).getDATA());
                    } else if (QBCAppConfig.is_hengshuirenmin_zuhu) {
                        getJianCha_PDF_HS_SRM(qbcJianChaAdapter.getData().get(position).getDATA());
                    } else if (QBCAppConfig.is_nanpi_zuhu) {
                        Intent intent = new Intent(QBCPatientJiankangdanganActivity.this, QBCJianChaDataActivity.class);
                        QBCJianCaBean.ListBean listBean = GsonUtils.getGson().fromJson(qbcJianChaAdapter.getData().get(position).getDATA(),
                                QBCJianCaBean.ListBean.class);
                        intent.putExtra("Type", "0");
                        intent.putExtra("reportId",listBean.getDynamicContent().getLabBillNo());
                        intent.putExtra("visitNo",listBean.getDynamicContent().getVisitNo());
                        intent.putExtra("patientId",listBean.getDynamicContent().getPatientId());
                        intent.putExtra("HuanZhe", GsonUtils.getGson().toJson(mQBCPatientsimplegetBean));
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(QBCPatientJiankangdanganActivity.this, QBCJianChaDataActivity.class);
                        intent.putExtra("DATA", qbcJianChaAdapter.getData().get(position).getDATA());
                        intent.putExtra("Type", "0");
                        intent.putExtra("HuanZhe", GsonUtils.getGson().toJson(mQBCPatientsimplegetBean));
                        startActivity(intent);
                    }
                }
            });
            qbcJianChaAdapter.setEmptyView(View.inflate(this, R.layout.qbc_common_nodata, null));
            recyclerView_4.setNestedScrollingEnabled(false);
            recyclerView_4.setAdapter(qbcJianChaAdapter);

            // The chart stays hidden until setlineData receives readings.
            mLineChart.setVisibility(View.INVISIBLE);
            setmLineChart();
            setTagFlowLayout();
            // Starts the first load through getZhenliao, or through getHIs for
            // is_shengertong_zuhu.
            setDataView();
            pageIndex = 1;


        } else {
            // Default flow: builds the tag row and one event list; setDataView then fills the
            // header, and getdatalist loads page 1.
            setmLineChart();
            setTagFlowLayout();
            mQBCZhenxiaoxinxi_Adapter = new QBCZhenxiaoxinxi_Adapter(null);
            mQBCZhenxiaoxinxi_Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // An event tap opens a detail screen chosen by the item's type code. Codes "1"
                    // and "2" pass patientHisId, the visit number, "0" or "1", and sourceId; "4"
                    // and "5" pass an empty third argument instead. Code "6" opens the
                    // /render-form web page for the item's rlatId. Type "3" and blank types do
                    // nothing.
                    QBCEventpagelistBean.ListBean item = mQBCZhenxiaoxinxi_Adapter.getData().get(position);
                    if (!StringUtils.isBlank(item.getType())) {
                        if (item.getType().equals("1")) {
                            QBCMenZhenActivity.toActivityQBCMenZhenActivity(QBCPatientJiankangdanganActivity.this, QBCMenZhenActivity.class,
                                    item.getDynamicContentJson().getPatientHisId(),
                                    item.getDynamicContentJson().getVisitNo(), "0", item.getSourceId());
                        }
                        if (item.getType().equals("2")) {
                            QBCZhuYuanActivity.toActivityQBCZhuYuanActivity(QBCPatientJiankangdanganActivity.this, QBCZhuYuanActivity.class,
                                    item.getDynamicContentJson().getPatientHisId(),
                                    item.getDynamicContentJson().getVisitNo(), "1", item.getSourceId());
                        }
                        if (item.getType().equals("3")) {
                        }


                        if (item.getType().equals("4")) {
                            QBCJianYanData_Activity.toActivityQQBCJianYanDataActivity(QBCPatientJiankangdanganActivity.this,
                                    QBCJianYanData_Activity.class,
                                    item.getDynamicContentJson().getPatientHisId(),
                                    item.getDynamicContentJson().getVisitNo(), "",
                                    item.getSourceId());
                        }

                        if (item.getType().equals("5")) {
                            QBCJcDataActivity.toActivityQBCJcDataActivity(QBCPatientJiankangdanganActivity.this,
                                    QBCJcDataActivity.class,
                                    item.getDynamicContentJson().getPatientHisId(),
                                    item.getDynamicContentJson().getVisitNo(), "",
                                    item.getSourceId());
                        }

                        if (item.getType().equals("6")) {
                            String rlatId = item.getDynamicContentJson().getRlatId();
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", rlatId);
                            map.put("editType", "0");
                            map.put("pageType", "2");
                            map.put("Data", "");
                            map.put("QBCJKWJBean", "");
                            QBCUrlH5Config.toBrowser(QBCPatientJiankangdanganActivity.this, "/render-form", map);
                        }
                    }
                }
            });
            mQBCZhenxiaoxinxi_Adapter.setEmptyView(noDataView);
            qbc_zljl_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
            qbc_zljl_RecyclerView.setAdapter(mQBCZhenxiaoxinxi_Adapter);
            qbc_zljl_RecyclerView.setNestedScrollingEnabled(false);

            mLineChart.setVisibility(View.INVISIBLE);
            setDataView();
            pageIndex = 1;
            getdatalist();
        }
    }

    /**
     * Default-flow loader. It refreshes the monitor cards when the patient has a guid, then
     * requests page pageIndex of the event list for the current type. One progress dialog is
     * shown, and only the event-list callbacks close it. Page 1 replaces the adapter data and
     * later pages append. A failure steps pageIndex back, so the next load-more asks for the same
     * page again.
     */
    public void getdatalist() {
        if (mQBCPatientsimplegetBean != null) {
            showProgressDialog();
            if (!StringUtils.isBlank(mQBCPatientsimplegetBean.getGuid())) {
                // Without a guid the monitor request is skipped, and the cards keep their current
                // content.
                mQBCPatientInfo_Presenter.monitorguidget(mQBCPatientsimplegetBean.getGuid(), new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String errorInfo) {
                    }

                    @Override
                    public void showNetResult(Object result) throws JSONException {
                        // The reply is a JSON object whose pressureAndhearto and sugar values are
                        // JSON list strings, parsed with Gson. All card texts are reset first, so
                        // a key missing from this reply leaves the placeholder instead of an older
                        // reading.
                        JSONObject mJSONObject = new JSONObject(result.toString());

                        xueya_value_ly.setVisibility(View.GONE);
                        xuetang_value_ly.setVisibility(View.GONE);
                        xueya_time.setText("血压变化 精准掌握");
                        xuetang_time.setText("掌握血糖 随心生活");
                        xuetang_time_detial.setText("");
                        jinduly.setVisibility(View.GONE);
                        if (mJSONObject.has("pressureAndhearto")) {
                            String pressureAndhearto = mJSONObject.getString("pressureAndhearto");
                            if (!StringUtils.isBlank(pressureAndhearto)) {
                                // The first pressure item fills the card, and the whole list goes
                                // to setlineData for the chart.
                                List<QBCPressureAndheartoBody> listBean = GsonUtils.getGson().fromJson(pressureAndhearto, new TypeToken<List<QBCPressureAndheartoBody>>() {
                                }.getType());
                                if (listBean != null && !listBean.isEmpty()) {
                                    QBCPressureAndheartoBody mQBCPressureAndheartoBody = listBean.get(0);
                                    xueya_value_ly.setVisibility(View.VISIBLE);
                                    xueya_time.setText(QBCBeanUtil.getString(mQBCPressureAndheartoBody.monitorTime));
                                    xueya_value_tv.setText(QBCBeanUtil.getString(mQBCPressureAndheartoBody.highVoltage + "/" + mQBCPressureAndheartoBody.lowVoltage));
                                    setlineData(listBean);
                                }
                            }
                        }

                        if (mJSONObject.has("sugar")) {
                            String sugar = mJSONObject.getString("sugar");
                            if (!StringUtils.isBlank(sugar)) {
                                // Only the first sugar item is shown, and it also sizes the gauge
                                // bar.
                                List<QBCBloodSugarBody> listBean = GsonUtils.getGson().fromJson(sugar, new TypeToken<List<QBCBloodSugarBody>>() {
                                }.getType());
                                if (listBean != null && !listBean.isEmpty()) {
                                    QBCBloodSugarBody mQBCBloodSugarBody = listBean.get(0);
                                    xuetang_value_ly.setVisibility(View.VISIBLE);
                                    xuetang_value_tv.setText(QBCBeanUtil.getString(mQBCBloodSugarBody.bloodSugar));
                                    xuetang_time.setText(QBCBeanUtil.getString(mQBCBloodSugarBody.monitorTime));
                                    xuetang_time_detial.setText(QBCBeanUtil.getString(mQBCBloodSugarBody.monitorPeriod));
                                    setjinduData(mQBCBloodSugarBody);
                                }
                            }
                        }
                    }
                });
            }

            mQBCPatientInfo_Presenter.eventpagelist(mQBCPatientsimplegetBean.getId(), type, pageIndex, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String errorInfo) {
                    dismissProgressDialog();
                    mSmartRefreshLayout.finishLoadMore();
                    mSmartRefreshLayout.finishRefresh();
                    // Only an advanced page is rolled back; a failed page-1 load stays on page 1.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                }

                @Override
                public void showNetResult(Object result) throws JSONException {
                    dismissProgressDialog();
                    mSmartRefreshLayout.finishLoadMore();
                    mSmartRefreshLayout.finishRefresh();
                    String datajson = result.toString();
                    QBCEventpagelistBean mQBCEventpagelistBean = GsonUtils.getGson().fromJson(datajson, QBCEventpagelistBean.class);

                    // Page 1 replaces the rows, so a new type or a refresh does not mix with the
                    // previous results; later pages append.
                    if (pageIndex == 1) {
                        mQBCZhenxiaoxinxi_Adapter.setNewData(mQBCEventpagelistBean.getList());
                    } else {
                        mQBCZhenxiaoxinxi_Adapter.addData(mQBCEventpagelistBean.getList());
                    }
                    // Total pages come from the server count. Example: a count of 23 with a
                    // PAGE_SIZE of 10 gives ceil(2.3) = 3, so load-more turns off once page 3 has
                    // loaded. A count of 0 gives 0 pages and turns load-more off on page 1.
                    int page = (int) Math.ceil(mQBCEventpagelistBean.getCount() * 1.0 / PAGE_SIZE);
                    if (pageIndex >= page) {
                        //加载完毕
                        mSmartRefreshLayout.setEnableLoadMore(false);
                    } else {
                        mSmartRefreshLayout.setEnableLoadMore(true);
                    }
                }
            });
        }
    }

    @Override
    protected void initListener() {
//        指定租户显示360入口
        qbc_patient_360.setVisibility(View.GONE);
        // The 360 entry is hidden unless the logged-in user's tenant id equals this literal.
        if (QBCUserInfoBean.getQBCUserInfoBean(QBCPatientJiankangdanganActivity.this).getTenantId().equals("7955438633646395591")) {
            qbc_patient_360.setVisibility(View.VISIBLE);
        }
        // Looks up the patient by ID card with a separate presenter and takes the first list
        // item's patientId. Without one, a toast is shown; otherwise the browser opens with what
        // TokenUtils.getToken builds from that id.
        qbc_patient_360.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressDialog();
                QBCPatientInfo_Presenter mQBCPatientInfo_Presenter = new QBCPatientInfo_Presenter(QBCPatientJiankangdanganActivity.this);
                mQBCPatientInfo_Presenter.appointmentpatientinfo("" + p_crad, new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object result) throws JSONException {
                        dismissProgressDialog();
                        String hisPatientId = "";
                        String datajson = result.toString();
                        QBCPatientappointBean mQBCPatientappointBean = GsonUtils.getGson().fromJson(datajson, QBCPatientappointBean.class);
                        if (mQBCPatientappointBean != null && mQBCPatientappointBean.getList() != null && mQBCPatientappointBean.getList().size() > 0) {
                            hisPatientId = mQBCPatientappointBean.getList().get(0).getPatientId();
                        }
                        if (StringUtils.isBlank(hisPatientId)) {
                            ToastCenterUtils.toastCentershow("未获取到患者信息");
                        } else {
                            QBCUrlH5Config.toBrowser(QBCPatientJiankangdanganActivity.this, TokenUtils.getToken(QBCPatientJiankangdanganActivity.this, hisPatientId), null);
                        }
                    }

                    @Override
                    public void showErrorInfo(String errorInfo) {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow("未获取到患者信息");
                    }
                });

            }
        });
//        刷新
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads page 1 through the loader of the active flow. Load-more
                // below increments pageIndex first, and the error callbacks decrement it again.
                pageIndex = 1;
                if (IS_BDHS) {
                    getZhenliao();
                } else {
                    getdatalist();
                }
            }
        });
//        加载
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                if (IS_BDHS) {
                    getZhenliao();
                } else {
                    getdatalist();
                }
            }
        });
//          事件跳转
        xueyaly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank guid is treated as not activated, so the pressure and sugar history
                // screens are not opened.
                if (StringUtils.isBlank(mQBCPatientsimplegetBean.getGuid())) {
                    ToastCenterUtils.toastCentershow("该用户未激活,无法查看");
                } else {
                    QBCXueyaActivity.toActivitywithinfo(QBCPatientJiankangdanganActivity.this, mQBCPatientsimplegetBean);
                }

            }
        });
        xuetangly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isBlank(mQBCPatientsimplegetBean.getGuid())) {
                    ToastCenterUtils.toastCentershow("该用户未激活,无法查看");
                } else {
                    QBCXueTangActivity.toActivitywithinfo(QBCPatientJiankangdanganActivity.this, mQBCPatientsimplegetBean);
                }
            }
        });

    }

    /**
     * Builds the two filter rows from zhenliaos: a horizontal RecyclerView with one checked label,
     * and a TagFlowLayout that allows a single selection. Both rows start on 全部, whose type is the
     * combined "1,2,4,5,6".
     */
    public void setTagFlowLayout() {
        qbc_tagflow_RecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        qbc_tagflow_RecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The type code comes from the label text, so 检查 maps to "5" and 检验 maps to "4" even
        // though 检查 is listed first.
        zhenliaos.add("全部");
        zhenliaos.add("门诊");
        zhenliaos.add("住院");
        zhenliaos.add("检查");
        zhenliaos.add("检验");
        zhenliaos.add("问卷");
        List<QBCZhenliao_BiaotiBean> mQBCZhenliao_BiaotiBeans = new ArrayList<>();
        for (int i = 0; i < zhenliaos.size(); i++) {
            if (i == 0) {
                mQBCZhenliao_BiaotiBeans.add(new QBCZhenliao_BiaotiBean(zhenliaos.get(i), true));
            } else {
                mQBCZhenliao_BiaotiBeans.add(new QBCZhenliao_BiaotiBean(zhenliaos.get(i), false));
            }
        }
        mQBCZhenliao_BiaotiAdapter = new QBCZhenliao_BiaotiAdapter(mQBCZhenliao_BiaotiBeans);
        qbc_tagflow_RecyclerView.setAdapter(mQBCZhenliao_BiaotiAdapter);
        mQBCZhenliao_BiaotiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Starts from the combined type, so 全部, or any label without a mapping, queries
                // all the types. Only the tapped label is checked; it sets type, resets paging and
                // reloads.
                type = "1,2,4,5,6";

                for (int i = 0; i < mQBCZhenliao_BiaotiAdapter.getData().size(); i++) {
                    if (i == position) {
                        mQBCZhenliao_BiaotiAdapter.getData().get(i).ischeck = true;
                        if (mQBCZhenliao_BiaotiAdapter.getData().get(i).name.equals("门诊")) {
                            type = "1";
                        }
                        if (mQBCZhenliao_BiaotiAdapter.getData().get(i).name.equals("住院")) {
                            type = "2";
                        }
                        if (mQBCZhenliao_BiaotiAdapter.getData().get(i).name.equals("随访")) {
                            type = "3";
                        }
                        if (mQBCZhenliao_BiaotiAdapter.getData().get(i).name.equals("检验")) {
                            type = "4";
                        }
                        if (mQBCZhenliao_BiaotiAdapter.getData().get(i).name.equals("检查")) {
                            type = "5";
                        }
                        if (mQBCZhenliao_BiaotiAdapter.getData().get(i).name.equals("问卷")) {
                            type = "6";
                        }
                        pageIndex = 1;
                        getdatalist();
                    } else {
                        mQBCZhenliao_BiaotiAdapter.getData().get(i).ischeck = false;
                    }
                }
                mQBCZhenliao_BiaotiAdapter.notifyDataSetChanged();
            }
        });
        // Each tag inflates its own view, and onSelected and unSelected restyle the text colour
        // and background to mark the chosen tag.
        TagAdapter mTagAdapter = new TagAdapter(zhenliaos) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                View flowView = View.inflate(QBCPatientJiankangdanganActivity.this, R.layout.qbc_flow_item_zhenliao, null);
                TextView flowtv = (TextView) flowView.findViewById(R.id.flow_tv);
                flowtv.setText(zhenliaos.get(position));
                return flowView;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                TextView flowtv = (TextView) view.findViewById(R.id.flow_tv);
                flowtv.setTextColor(getResources().getColor(R.color.white));
                flowtv.setBackground(getResources().getDrawable(R.drawable.qbc_bg_main_15px));
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                TextView flowtv = (TextView) view.findViewById(R.id.flow_tv);
                flowtv.setTextColor(getResources().getColor(R.color.qbc_text_777));
                flowtv.setBackground(getResources().getDrawable(R.drawable.qbc_bg_base_bg_15px));
            }
        };
        // At most one tag can be chosen, and setSelectedList(0) preselects 全部 to match the default
        // type.
        mTagFlowLayout.setMaxSelectCount(1);
        mTagFlowLayout.setAdapter(mTagAdapter);
        mTagAdapter.setSelectedList(0);
        mTagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Same label-to-code mapping as the RecyclerView row above; each tap resets paging
                // and reloads the event list.
                type = "1,2,4,5,6";
                if (zhenliaos.get(position).equals("门诊")) {
                    type = "1";
                }
                if (zhenliaos.get(position).equals("住院")) {
                    type = "2";
                }
                if (zhenliaos.get(position).equals("随访")) {
                    type = "3";
                }
                if (zhenliaos.get(position).equals("检验")) {
                    type = "4";
                }
                if (zhenliaos.get(position).equals("检查")) {
                    type = "5";
                }
                if (zhenliaos.get(position).equals("问卷")) {
                    type = "6";
                }
                pageIndex = 1;
                getdatalist();
                return false;
            }
        });
    }

    /**
     * Entry point. The bean goes under the key that init() reads, so callers must pass the patient
     * bean for this screen to load anything.
     */
    public static void toActivitywithinfo(Context from, QBCPatientsimplegetBean curQBCPatientsimplegetBean) {
        Intent intent = new Intent(from, QBCPatientJiankangdanganActivity.class);
        intent.putExtra("patientInfo", curQBCPatientsimplegetBean);
        from.startActivity(intent);
    }

    /**
     * Custom-flow loader, also called once from setDataView in the default flow. It refreshes the
     * monitor cards, hides the type-7/8 switch and all four lists, and clears the current type's
     * adapter when loading page 1. It then shows the list that matches type, Set_MZ and Set_ZY,
     * and sends the list request: by type for is_shengertong_zuhu, or through getData_hsbd for
     * other IS_BDHS tenants. The dialog shown here is closed by those list callbacks.
     */
    private void getZhenliao() {
        if (mQBCPatientsimplegetBean != null) {
            showProgressDialog();
            if (!StringUtils.isBlank(mQBCPatientsimplegetBean.getGuid())) {
                mQBCPatientInfo_Presenter.monitorguidget(mQBCPatientsimplegetBean.getGuid(), new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String errorInfo) {
                    }

                    @Override
                    public void showNetResult(Object result) throws JSONException {
                        JSONObject mJSONObject = new JSONObject(result.toString());

                        xueya_value_ly.setVisibility(View.GONE);
                        xuetang_value_ly.setVisibility(View.GONE);
                        xueya_time.setText("血压变化 精准掌握");
                        xuetang_time.setText("掌握血糖 随心生活");
                        xuetang_time_detial.setText("");
                        jinduly.setVisibility(View.GONE);
                        if (mJSONObject.has("pressureAndhearto")) {
                            String pressureAndhearto = mJSONObject.getString("pressureAndhearto");
                            if (!StringUtils.isBlank(pressureAndhearto)) {
                                List<QBCPressureAndheartoBody> listBean = GsonUtils.getGson().fromJson(pressureAndhearto, new TypeToken<List<QBCPressureAndheartoBody>>() {
                                }.getType());
                                if (listBean != null && !listBean.isEmpty()) {
                                    QBCPressureAndheartoBody mQBCPressureAndheartoBody = listBean.get(0);
                                    xueya_value_ly.setVisibility(View.VISIBLE);
                                    xueya_time.setText(QBCBeanUtil.getString(mQBCPressureAndheartoBody.monitorTime));
                                    xueya_value_tv.setText(QBCBeanUtil.getString(mQBCPressureAndheartoBody.highVoltage + "/" + mQBCPressureAndheartoBody.lowVoltage));
                                    setlineData(listBean);
                                }
                            }
                        }

                        if (mJSONObject.has("sugar")) {
                            String sugar = mJSONObject.getString("sugar");
                            if (!StringUtils.isBlank(sugar)) {
                                List<QBCBloodSugarBody> listBean = GsonUtils.getGson().fromJson(sugar, new TypeToken<List<QBCBloodSugarBody>>() {
                                }.getType());
                                if (listBean != null && !listBean.isEmpty()) {
                                    QBCBloodSugarBody mQBCBloodSugarBody = listBean.get(0);
                                    xuetang_value_ly.setVisibility(View.VISIBLE);
                                    xuetang_value_tv.setText(QBCBeanUtil.getString(mQBCBloodSugarBody.bloodSugar));
                                    xuetang_time.setText(QBCBeanUtil.getString(mQBCBloodSugarBody.monitorTime));
                                    xuetang_time_detial.setText(QBCBeanUtil.getString(mQBCBloodSugarBody.monitorPeriod));
                                    setjinduData(mQBCBloodSugarBody);
                                }
                            }
                        }

                    }
                });
            }
//        隐藏事件页
            set_jcjy.setVisibility(View.GONE);
            recyclerView_1.setVisibility(View.GONE);
            recyclerView_2.setVisibility(View.GONE);
            recyclerView_3.setVisibility(View.GONE);
            recyclerView_4.setVisibility(View.GONE);
            // Clearing on page 1 makes the empty view show while the new page loads, instead of
            // rows from the previous type or range. Type "3" clears qbcJianYanAdapter and type "4"
            // clears qbcJianChaAdapter, the same adapters jxshujv fills for those types.
            if (pageIndex == 1) {
                if ("1".equals(type)) {
                    qbcMenZhenAdapter.setNewData(null);
                } else if ("2".equals(type)) {
                    qbcZhuYuanAdapter.setNewData(null);
                } else if ("3".equals(type)) {
                    qbcJianYanAdapter.setNewData(null);
                } else if ("4".equals(type)) {
                    qbcJianChaAdapter.setNewData(null);
                } else if ("7".equals(type)) {
                    if (Set_MZ == 1) {
                        qbcJianYanAdapter.setNewData(null);
                    } else {
                        qbcJianChaAdapter.setNewData(null);
                    }
                } else if ("8".equals(type)) {
                    if (Set_ZY == 1) {
                        qbcJianYanAdapter.setNewData(null);
                    } else {
                        qbcJianChaAdapter.setNewData(null);
                    }
                }
            }
            if ("1".equals(type)) {
                recyclerView_1.setVisibility(View.VISIBLE);
            }
            if ("2".equals(type)) {
                recyclerView_2.setVisibility(View.VISIBLE);
            }
            if ("3".equals(type)) {
                recyclerView_3.setVisibility(View.VISIBLE);
            }
            if ("4".equals(type)) {
                recyclerView_4.setVisibility(View.VISIBLE);
            }
            // Types "7" and "8" also show the switch row. Set_MZ or Set_ZY then picks
            // recyclerView_3 (value 1) or recyclerView_4 (value 2).
            if ("7".equals(type)) {
                set_jcjy.setVisibility(View.VISIBLE);
                if (Set_MZ == 1) {
                    recyclerView_3.setVisibility(View.VISIBLE);
                }
                if (Set_MZ == 2) {
                    recyclerView_4.setVisibility(View.VISIBLE);
                }
            }
            if ("8".equals(type)) {
                set_jcjy.setVisibility(View.VISIBLE);
                if (Set_ZY == 1) {
                    recyclerView_3.setVisibility(View.VISIBLE);
                }
                if (Set_ZY == 2) {
                    recyclerView_4.setVisibility(View.VISIBLE);
                }
            }

            // is_shengertong_zuhu uses a separate endpoint per type, keyed by patientId; under
            // types 7 and 8 the switch value picks getJY_SET or getJC_SET. Every other IS_BDHS
            // tenant uses the single getData_hsbd request with type as a parameter.
            if (QBCAppConfig.is_shengertong_zuhu) {
                if ("1".equals(type)) {
                    getMZ_Set();
                }
                if ("2".equals(type)) {
                    getZY_Set();
                }
                if ("7".equals(type)) {
                    if (Set_MZ == 1) {
                        getJY_SET();
                    } else {
                        getJC_SET();
                    }
                }
                if ("8".equals(type)) {
                    if (Set_ZY == 1) {
                        getJY_SET();
                    } else {
                        getJC_SET();
                    }
                }
            } else if (IS_BDHS) {
                getData_hsbd();
            }

        }
    }

    /**
     * Turns a list reply into adapter beans for the current type and updates paging. Page 1
     * replaces the adapter data and later pages append. Load-more stays on only when the reply
     * holds exactly PAGE_SIZE items: with a PAGE_SIZE of 10, a reply of 10 keeps it on and a reply
     * of 7 turns it off. is_shengertong_zuhu replies are flat lists. Other tenants nest their
     * fields under dynamicContent, and the whole item is kept as JSON in DATA for the detail
     * screens.
     */
    private void jxshujv(String JSON) {
        if ("1".equals(type)) {
            List<QBCAllMenZhenBean> list_mz = new ArrayList<>();
            type = "1";
            int Count = 0;
            // Keeps visitTime and visitNo for the QBCMzZyADatactivity tap handler set up in
            // initData.
            if (QBCAppConfig.is_shengertong_zuhu) {
                QBCMenZhen_SetBean qbcMenZhen_setBean = GsonUtils.getGson().fromJson(JSON, QBCMenZhen_SetBean.class);
                if (qbcMenZhen_setBean != null && qbcMenZhen_setBean.getList() != null)
                    Count = qbcMenZhen_setBean.getList().size();
                for (int i = 0; i < qbcMenZhen_setBean.getList().size(); i++) {
                    QBCAllMenZhenBean qbcAllMenZhenBean = new QBCAllMenZhenBean();
                    qbcAllMenZhenBean.setName(qbcMenZhen_setBean.getList().get(i).getDiagnoseName());
                    qbcAllMenZhenBean.setKeshi(qbcMenZhen_setBean.getList().get(i).getDeptName());
                    qbcAllMenZhenBean.setYisheng(qbcMenZhen_setBean.getList().get(i).getVisitStaffName());
                    qbcAllMenZhenBean.setHuanzheId(qbcMenZhen_setBean.getList().get(i).getPatientId());
                    qbcAllMenZhenBean.setJinzhengshijian(qbcMenZhen_setBean.getList().get(i).getVisitTime());
                    qbcAllMenZhenBean.setVisitNo(qbcMenZhen_setBean.getList().get(i).getVisitNo());
                    list_mz.add(qbcAllMenZhenBean);
                }
            } else {
                // Keeps the item JSON in DATA, which the tap handler passes to
                // QBCJiuZhenDataActivity.
                QBCMenZhenBean mQBCEventpagelistBean = GsonUtils.getGson().fromJson(JSON, QBCMenZhenBean.class);
                if (mQBCEventpagelistBean != null && mQBCEventpagelistBean.getList() != null)
                    Count = mQBCEventpagelistBean.getList().size();
                for (int i = 0; i < mQBCEventpagelistBean.getList().size(); i++) {
                    QBCAllMenZhenBean qbcAllMenZhenBean = new QBCAllMenZhenBean();
                    qbcAllMenZhenBean.setName(mQBCEventpagelistBean.getList().get(i).getDynamicContent().getDiagnoseName());
                    qbcAllMenZhenBean.setKeshi(mQBCEventpagelistBean.getList().get(i).getDynamicContent().getDeptName());
                    qbcAllMenZhenBean.setYisheng(mQBCEventpagelistBean.getList().get(i).getDynamicContent().getVisitStaffName());
                    qbcAllMenZhenBean.setHuanzheId(mQBCEventpagelistBean.getList().get(i).getDynamicContent().getPatientId());
                    qbcAllMenZhenBean.setJinzhengshijian(mQBCEventpagelistBean.getList().get(i).getDynamicContent().getVisitTime());
                    qbcAllMenZhenBean.setDATA(GsonUtils.getGson().toJson(mQBCEventpagelistBean.getList().get(i)));
                    list_mz.add(qbcAllMenZhenBean);
                }
            }
            if (pageIndex == 1) {
                qbcMenZhenAdapter.setNewData(list_mz);
            } else {
                qbcMenZhenAdapter.addData(list_mz);
            }
            if (Count != PAGE_SIZE) {
                mSmartRefreshLayout.setEnableLoadMore(false);
            } else {
                mSmartRefreshLayout.setEnableLoadMore(true);
            }
            recyclerView_1.setVisibility(View.VISIBLE);
        }
        if ("2".equals(type)) {
            type = "2";
            List<QBCAllZhuYuanBean> zhuYuanBeanList = new ArrayList<>();
            int Count = 0;
            if (QBCAppConfig.is_shengertong_zuhu) {
                QBCZhuYuan_SetBean qbcZhuYuan_setBean = GsonUtils.getGson().fromJson(JSON, QBCZhuYuan_SetBean.class);
                if (qbcZhuYuan_setBean != null && qbcZhuYuan_setBean.getList() != null)
                    Count = qbcZhuYuan_setBean.getList().size();
                for (int i = 0; i < qbcZhuYuan_setBean.getList().size(); i++) {
                    QBCAllZhuYuanBean zhuYuanBean = new QBCAllZhuYuanBean();
                    zhuYuanBean.setName(qbcZhuYuan_setBean.getList().get(i).getDiagnoseName());
                    zhuYuanBean.setZhuYuan_Id(qbcZhuYuan_setBean.getList().get(i).getMedical());
                    zhuYuanBean.setFeiBie(qbcZhuYuan_setBean.getList().get(i).getRateTypeCode());
                    zhuYuanBean.setKeshi(qbcZhuYuan_setBean.getList().get(i).getInDeptName());
                    zhuYuanBean.setYiShen(qbcZhuYuan_setBean.getList().get(i).getDoctorStaffName());
                    zhuYuanBean.setJiuZhengShiJIan(qbcZhuYuan_setBean.getList().get(i).getFcDate());
                    zhuYuanBean.setChuangHao(qbcZhuYuan_setBean.getList().get(i).getBedNo());
                    zhuYuanBean.setVisitNo(qbcZhuYuan_setBean.getList().get(i).getVisitNo());
                    zhuYuanBeanList.add(zhuYuanBean);
                }
            } else {
                QBCZhuaYuanBean item = GsonUtils.getGson().fromJson(JSON, QBCZhuaYuanBean.class);
                if (item != null && item.getList() != null)
                    Count = item.getList().size();
                for (int i = 0; i < item.getList().size(); i++) {
                    QBCAllZhuYuanBean zhuYuanBean = new QBCAllZhuYuanBean();
                    zhuYuanBean.setName(item.getList().get(i).getDynamicContent().getDiagnoseName());
                    zhuYuanBean.setZhuYuan_Id(item.getList().get(i).getDynamicContent().getVisitNo());
                    zhuYuanBean.setZhenDuang(item.getList().get(i).getDynamicContent().getDiagnoseName());
                    zhuYuanBean.setFeiBie(item.getList().get(i).getDynamicContent().getRateTypeName());
                    zhuYuanBean.setKeshi(item.getList().get(i).getDynamicContent().getInDeptName());
                    zhuYuanBean.setYiShen(item.getList().get(i).getDynamicContent().getDoctorStaffName());
                    zhuYuanBean.setChuangHao(item.getList().get(i).getDynamicContent().getBedNo());
                    String JZSj = "";
                    // The time text is inTime followed by " - " and outTime. When either time is
                    // empty, it becomes inTime followed by " 至 今".
                    if (TextUtils.isEmpty(item.getList().get(i).getDynamicContent().getInTime()) || TextUtils.isEmpty(item.getList().get(i).getDynamicContent().getOutTime())) {
                        JZSj = item.getList().get(i).getDynamicContent().getInTime() + " 至 今";
                    } else {
                        JZSj = item.getList().get(i).getDynamicContent().getInTime() + " - " + item.getList().get(i).getDynamicContent().getOutTime();
                    }
                    zhuYuanBean.setJiuZhengShiJIan(JZSj);
                    zhuYuanBean.setDATA(GsonUtils.getGson().toJson(item.getList().get(i)));
                    zhuYuanBeanList.add(zhuYuanBean);
                }
            }
            if (pageIndex == 1) {
                qbcZhuYuanAdapter.setNewData(zhuYuanBeanList);
            } else {
                qbcZhuYuanAdapter.addData(zhuYuanBeanList);
            }
            if (Count != PAGE_SIZE) {
                mSmartRefreshLayout.setEnableLoadMore(false);
            } else {
                mSmartRefreshLayout.setEnableLoadMore(true);
            }
            recyclerView_2.setVisibility(View.VISIBLE);
        }
        if ("3".equals(type)) {
            type = "3";
            List<QBCAllJianYanBean> jianYanBeanList = new ArrayList<>();
            QBCJianYanBean item = GsonUtils.getGson().fromJson(JSON, QBCJianYanBean.class);
            int Count = 0;
            if (item != null && item.getList() != null)
                Count = item.getList().size();
            for (int i = 0; i < item.getList().size(); i++) {
                QBCAllJianYanBean qbcAllJianYanBean = new QBCAllJianYanBean();
                qbcAllJianYanBean.setName(item.getList().get(i).getDynamicContent().getReportTitle());
                qbcAllJianYanBean.setShijian(item.getList().get(i).getDynamicContent().getReportTime());
                qbcAllJianYanBean.setDATA(GsonUtils.getGson().toJson(item.getList().get(i)));
                jianYanBeanList.add(qbcAllJianYanBean);
            }
            if (pageIndex == 1) {
                qbcJianYanAdapter.setNewData(jianYanBeanList);
            } else {
                qbcJianYanAdapter.addData(jianYanBeanList);
            }
            if (Count != PAGE_SIZE) {
                mSmartRefreshLayout.setEnableLoadMore(false);
            } else {
                mSmartRefreshLayout.setEnableLoadMore(true);
            }
            recyclerView_3.setVisibility(View.VISIBLE);
        }
        if ("4".equals(type)) {
            type = "4";
            QBCJianCaBean item = GsonUtils.getGson().fromJson(JSON, QBCJianCaBean.class);
            int Count = 0;
            if (item != null && item.getList() != null)
                Count = item.getList().size();
            List<QBCAllJianChaBean> jianChaBeanList = new ArrayList<>();
            for (int i = 0; i < item.getList().size(); i++) {
                QBCAllJianChaBean qbcAllJianYanBean = new QBCAllJianChaBean();
                qbcAllJianYanBean.setName(item.getList().get(i).getDynamicContent().getReportTitle());
                qbcAllJianYanBean.setShijian(item.getList().get(i).getDynamicContent().getReportTime());
                // String_1 and String_2 carry barcodeNo and examBillNo, which the
                // is_shengertong_zuhu tap handler sends to getJianCha_PDF.
                qbcAllJianYanBean.setString_1(item.getList().get(i).getDynamicContent().getBarcodeNo());
                qbcAllJianYanBean.setString_2(item.getList().get(i).getDynamicContent().getExamBillNo());
                qbcAllJianYanBean.setDATA(GsonUtils.getGson().toJson(item.getList().get(i)));
                jianChaBeanList.add(qbcAllJianYanBean);
            }
            if (pageIndex == 1) {
                qbcJianChaAdapter.setNewData(jianChaBeanList);
            } else {
                qbcJianChaAdapter.addData(jianChaBeanList);
            }
            if (Count != PAGE_SIZE) {
                mSmartRefreshLayout.setEnableLoadMore(false);
            } else {
                mSmartRefreshLayout.setEnableLoadMore(true);
            }
            recyclerView_4.setVisibility(View.VISIBLE);
        }
        if ("7".equals(type)) {
            type = "7";
            // Type "7" comes from the third tab for is_shengertong_zuhu and reads a paged flat
            // list. With Set_MZ at 1 it fills qbcJianYanAdapter, storing labBillNo in each row's
            // string for getMZJY_PDF. Otherwise it fills qbcJianChaAdapter with the barcode and
            // exam bill number.
            if (Set_MZ == 1) {
                List<QBCAllJianYanBean> jianYanBeanList = new ArrayList<>();
                QBCJianYan_SetBean item = GsonUtils.getGson().fromJson(JSON, QBCJianYan_SetBean.class);
                int Count = 0;
                if (item != null && item.getList() != null)
                    Count = item.getList().size();
                for (int i = 0; i < item.getList().size(); i++) {
                    QBCAllJianYanBean qbcAllJianYanBean = new QBCAllJianYanBean();
                    qbcAllJianYanBean.setName(item.getList().get(i).getReportTitle());
                    qbcAllJianYanBean.setShijian(item.getList().get(i).getReportTime());
                    qbcAllJianYanBean.setString(item.getList().get(i).getLabBillNo());
                    qbcAllJianYanBean.setDATA(GsonUtils.getGson().toJson(item.getList().get(i)));
                    jianYanBeanList.add(qbcAllJianYanBean);
                }
                if (pageIndex == 1) {
                    qbcJianYanAdapter.setNewData(jianYanBeanList);
                } else {
                    qbcJianYanAdapter.addData(jianYanBeanList);
                }
                if (Count != PAGE_SIZE) {
                    mSmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    mSmartRefreshLayout.setEnableLoadMore(true);
                }
                recyclerView_3.setVisibility(View.VISIBLE);
            } else {
                QBCJianCha_SetBean item = GsonUtils.getGson().fromJson(JSON, QBCJianCha_SetBean.class);
                int Count = 0;
                if (item != null && item.getList() != null)
                    Count = item.getList().size();
                List<QBCAllJianChaBean> jianChaBeanList = new ArrayList<>();
                for (int i = 0; i < item.getList().size(); i++) {
                    QBCAllJianChaBean qbcAllJianYanBean = new QBCAllJianChaBean();
                    qbcAllJianYanBean.setName(item.getList().get(i).getReportTitle());
                    qbcAllJianYanBean.setShijian(item.getList().get(i).getReportTime());
                    qbcAllJianYanBean.setString_1(item.getList().get(i).getBarcodeNo());
                    qbcAllJianYanBean.setString_2(item.getList().get(i).getExamBillNo());
                    qbcAllJianYanBean.setDATA(GsonUtils.getGson().toJson(item.getList().get(i)));
                    jianChaBeanList.add(qbcAllJianYanBean);
                }
                if (pageIndex == 1) {
                    qbcJianChaAdapter.setNewData(jianChaBeanList);
                } else {
                    qbcJianChaAdapter.addData(jianChaBeanList);
                }
                if (Count != PAGE_SIZE) {
                    mSmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    mSmartRefreshLayout.setEnableLoadMore(true);
                }
                recyclerView_4.setVisibility(View.VISIBLE);
            }
        }
        if ("8".equals(type)) {
            type = "8";
            // With Set_ZY at 1 the reply is a bare JSON array with no paging. It always replaces
            // the adapter data and turns load-more off, whatever pageIndex is. Each row keeps its
            // url for getJY_PDF.
            if (Set_ZY == 1) {
                List<QBCZhuYuanJianYanBean> listBeans = GsonUtils.getGson().fromJson(JSON.toString(),
                        new TypeToken<List<QBCZhuYuanJianYanBean>>() {
                        }.getType());
                List<QBCAllJianYanBean> jianYanBeanList = new ArrayList<>();
                for (int i = 0; i < listBeans.size(); i++) {
                    QBCAllJianYanBean qbcAllJianYanBean = new QBCAllJianYanBean();
                    qbcAllJianYanBean.setName(listBeans.get(i).getLabItemName());
                    qbcAllJianYanBean.setShijian(listBeans.get(i).getReportDate());
                    qbcAllJianYanBean.setString(listBeans.get(i).getUrl());
                    qbcAllJianYanBean.setDATA(GsonUtils.getGson().toJson(listBeans.get(i)));
                    jianYanBeanList.add(qbcAllJianYanBean);
                }
                qbcJianYanAdapter.setNewData(jianYanBeanList);
                mSmartRefreshLayout.setEnableLoadMore(false);
                recyclerView_3.setVisibility(View.VISIBLE);
            } else {
                // With Set_ZY at 2 the reply is read with the same QBCJianCha_SetBean shape as the
                // second list under type 7.
                QBCJianCha_SetBean item = GsonUtils.getGson().fromJson(JSON, QBCJianCha_SetBean.class);
                int Count = 0;
                if (item != null && item.getList() != null)
                    Count = item.getList().size();
                List<QBCAllJianChaBean> jianChaBeanList = new ArrayList<>();
                for (int i = 0; i < item.getList().size(); i++) {
                    QBCAllJianChaBean qbcAllJianYanBean = new QBCAllJianChaBean();
                    qbcAllJianYanBean.setName(item.getList().get(i).getReportTitle());
                    qbcAllJianYanBean.setShijian(item.getList().get(i).getReportTime());
                    qbcAllJianYanBean.setString_1(item.getList().get(i).getBarcodeNo());
                    qbcAllJianYanBean.setString_2(item.getList().get(i).getExamBillNo());
                    qbcAllJianYanBean.setDATA(GsonUtils.getGson().toJson(item.getList().get(i)));
                    jianChaBeanList.add(qbcAllJianYanBean);
                }
                if (pageIndex == 1) {
                    qbcJianChaAdapter.setNewData(jianChaBeanList);
                } else {
                    qbcJianChaAdapter.addData(jianChaBeanList);
                }
                if (Count != PAGE_SIZE) {
                    mSmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    mSmartRefreshLayout.setEnableLoadMore(true);
                }
                recyclerView_4.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Tab and switch wiring for the custom flow. The third tab (jyr) maps to setOnv(3) and the
     * fourth (jcr) to setOnv(4). The switch buttons only change a value under type "7" or "8":
     * they set Set_MZ or Set_ZY, recolour themselves and call setOnv(0), which reloads without
     * changing the tab.
     */
    private void onvView() {
//        事件跳转
        mzr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnv(1);
            }
        });
        zyr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnv(2);
            }
        });
        jcr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnv(4);
            }
        });
        jyr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnv(3);
            }
        });
//        检验检查分度表展示
        jianyan_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("7".equals(type)) {
                    Set_MZ = 1;
                } else if ("8".equals(type)) {
                    Set_ZY = 1;
                }
                jianyan_set.setTextColor(Color.parseColor("#4785FF"));
                jiancha_set.setTextColor(Color.parseColor("#333333"));
                setOnv(0);
            }
        });
        jiancha_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("7".equals(type)) {
                    Set_MZ = 2;
                } else if ("8".equals(type)) {
                    Set_ZY = 2;
                }
                jianyan_set.setTextColor(Color.parseColor("#333333"));
                jiancha_set.setTextColor(Color.parseColor("#4785FF"));
                setOnv(0);
            }
        });
    }

    /**
     * Applies a tab choice and reloads page 1. Any non-zero value clears all tab highlights before
     * marking the chosen tab, while 0 keeps type and the highlights and only reloads. For
     * is_shengertong_zuhu, tabs 3 and 4 become types "7" and "8" and recolour the switch from the
     * stored Set_MZ or Set_ZY; for other tenants they become types "3" and "4".
     */
    private void setOnv(int i) {
        if (i != 0) {
            mzv.setVisibility(View.GONE);
            zyv.setVisibility(View.GONE);
            jcv.setVisibility(View.GONE);
            jyv.setVisibility(View.GONE);
            mz.setTextColor(Color.parseColor("#333333"));
            zy.setTextColor(Color.parseColor("#333333"));
            jc.setTextColor(Color.parseColor("#333333"));
            jy.setTextColor(Color.parseColor("#333333"));
        }
        if (i == 1) {
            type = "1";
            mzv.setVisibility(View.VISIBLE);
            mz.setTextColor(Color.parseColor("#4785FF"));
        }
        if (i == 2) {
            type = "2";
            zyv.setVisibility(View.VISIBLE);
            zy.setTextColor(Color.parseColor("#4785FF"));
        }
        if (i == 3) {
            jyv.setVisibility(View.VISIBLE);
            jy.setTextColor(Color.parseColor("#4785FF"));
            if (QBCAppConfig.is_shengertong_zuhu) {
                type = "7";
                if (Set_MZ == 1) {
                    jianyan_set.setTextColor(Color.parseColor("#4785FF"));
                    jiancha_set.setTextColor(Color.parseColor("#333333"));
                } else {
                    jiancha_set.setTextColor(Color.parseColor("#4785FF"));
                    jianyan_set.setTextColor(Color.parseColor("#333333"));
                }
            } else {
                type = "3";
            }
        }
        if (i == 4) {
            jcv.setVisibility(View.VISIBLE);
            jc.setTextColor(Color.parseColor("#4785FF"));
            if (QBCAppConfig.is_shengertong_zuhu) {
                type = "8";
                if (Set_ZY == 1) {
                    jianyan_set.setTextColor(Color.parseColor("#4785FF"));
                    jiancha_set.setTextColor(Color.parseColor("#333333"));
                } else {
                    jiancha_set.setTextColor(Color.parseColor("#4785FF"));
                    jianyan_set.setTextColor(Color.parseColor("#333333"));
                }
            } else {
                type = "4";
            }
        }
        // Every tab or switch change restarts at page 1, so jxshujv replaces the rows rather than
        // appending to them.
        pageIndex = 1;
        getZhenliao();
    }

//    定制租户的接口方式
    private void getData_hsbd() {
        // Single list request for IS_BDHS tenants other than is_shengertong_zuhu. The patient name
        // is read back from the header text view, so setDataView must have filled it before this
        // runs. On failure pageIndex is stepped back if it had been advanced; on success jxshujv
        // handles the reply.
        showProgressDialog();
        String Name = qbc_patient_name.getText().toString();
        mQBCPatientInfo_Presenter.getzljl_bdhs(Name, p_crad + "", type, pageIndex, PAGE_SIZE, StaTime, EndTime, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                dismissProgressDialog();
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
                // Hands the raw reply to jxshujv, which decides from type how to parse it.
                jxshujv(result.toString());
            }
        });
    }

    /**
     * Passes the patientId obtained by getHIs. getZhenliao has already shown the progress dialog,
     * so these callbacks only close it; getZY_Set below follows the same pattern.
     */
    private void getMZ_Set() {
        mQBCPatientInfo_Presenter.getmz_set("" + p_crad, pageIndex, PAGE_SIZE, StaTime, EndTime, patientId, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                dismissProgressDialog();
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
                jxshujv(result.toString());
            }
        });
    }

    private void getZY_Set() {
        mQBCPatientInfo_Presenter.getzy_set("" + p_crad, pageIndex, PAGE_SIZE, StaTime, EndTime, patientId, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                dismissProgressDialog();
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
                jxshujv(result.toString());
            }
        });
    }

    /**
     * Type "7" sends VisitType "0" to getJianYan_SET. Type "8" goes to getMaster, whose reply is
     * the bare array that jxshujv reads for Set_ZY 1.
     */
    private void getJY_SET() {
        String VisitType = "";
        if ("7".equals(type)) {
            VisitType = "0";
            mQBCPatientInfo_Presenter.getJianYan_SET("" + p_crad, VisitType, pageIndex, PAGE_SIZE, StaTime, EndTime, patientId, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String s) {
                    dismissProgressDialog();
                    mSmartRefreshLayout.finishLoadMore();
                    mSmartRefreshLayout.finishRefresh();
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                }

                @Override
                public void showNetResult(Object result) throws JSONException {
                    dismissProgressDialog();
                    mSmartRefreshLayout.finishLoadMore();
                    mSmartRefreshLayout.finishRefresh();
                    jxshujv(result.toString());
                }
            });
        }
        if ("8".equals(type)) {
            mQBCPatientInfo_Presenter.getMaster("" + p_crad, VisitType, pageIndex, PAGE_SIZE, StaTime, EndTime, patientId, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String s) {
                    dismissProgressDialog();
                    mSmartRefreshLayout.finishLoadMore();
                    mSmartRefreshLayout.finishRefresh();
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                }

                @Override
                public void showNetResult(Object result) throws JSONException {
                    dismissProgressDialog();
                    mSmartRefreshLayout.finishLoadMore();
                    mSmartRefreshLayout.finishRefresh();
                    jxshujv(result.toString());
                }
            });
        }
    }

    /**
     * VisitType is "0" under type 7 and "1" under type 8. Unlike the other loaders, this one also
     * shows the error text as a toast.
     */
    private void getJC_SET() {
        String VisitType = "";
        if ("7".equals(type)) {
            VisitType = "0";
        }
        if ("8".equals(type)) {
            VisitType = "1";
        }
        mQBCPatientInfo_Presenter.getJianCha_SET("" + p_crad, VisitType, pageIndex, PAGE_SIZE, StaTime, EndTime, patientId, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                ToastCenterUtils.toastCentershow(s);
                dismissProgressDialog();
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                dismissProgressDialog();
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
                jxshujv(result.toString());
            }
        });
    }

    /**
     * Resolves patientId from the ID card and name. The reply's string form is stored as
     * patientId, and then the records load. On error only a toast appears, so patientId stays
     * unset and no list is requested.
     */
    private void getHIs(String ID, String Name) {
        showProgressDialog();
        mQBCPatientInfo_Presenter.getHis(ID, Name, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                dismissProgressDialog();
                patientId = result.toString();
                getZhenliao();
            }
        });
    }

    /**
     * The PDF helpers share one handoff: the URL goes into the static QBCAppConfig.PDF_URL, and
     * then QBCPDFActivity opens. Here the reply itself is the URL.
     */
    private void getJY_PDF(String URL) {
        showProgressDialog();
        mQBCPatientInfo_Presenter.getZYJY_PDF(URL, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                dismissProgressDialog();
                QBCAppConfig.PDF_URL = result.toString();
                QBCPDFActivity.toActivity(QBCPatientJiankangdanganActivity.this, "", "");
            }
        });
    }

    /**
     * The reply is a list, and only the first item's pdfUrl is used; an empty list opens nothing.
     */
    private void getMZJY_PDF(String URL) {
        showProgressDialog();
        mQBCPatientInfo_Presenter.getMZJY_PDF(URL, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                dismissProgressDialog();
                List<QBCNzJainYanBean> listBeans = GsonUtils.getGson().fromJson(result.toString(),
                        new TypeToken<List<QBCNzJainYanBean>>() {
                        }.getType());
                if (listBeans != null && listBeans.size() > 0) {
                    QBCAppConfig.PDF_URL = listBeans.get(0).getPdfUrl();
                    QBCPDFActivity.toActivity(QBCPatientJiankangdanganActivity.this, "", "");
                }
            }
        });
    }

    private void getJianCha_PDF(String s1, String s2) {
        showProgressDialog();
        mQBCPatientInfo_Presenter.getJianCha_PDF(s1, s2, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                dismissProgressDialog();
                QBCAppConfig.PDF_URL = result.toString();
                QBCPDFActivity.toActivity(QBCPatientJiankangdanganActivity.this, "", "");
            }
        });
    }


    /**
     * The item JSON is parsed back into a bean to take its reportContent; if parsing yields null,
     * no request is sent.
     */
    private void getJianCha_PDF_SEY(String s2) {
        showProgressDialog();
        QBCJianYanBean.ListBean bean = GsonUtils.getGson().fromJson(s2, QBCJianYanBean.ListBean.class);
        if (bean != null) {
            mQBCPatientInfo_Presenter.getJianCha_PDF_SEY(bean.getDynamicContent().getReportContent(), new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String errorInfo) {
                    dismissProgressDialog();
                    ToastCenterUtils.toastCentershow(errorInfo);
                }

                @Override
                public void showNetResult(Object result) throws JSONException {
                    dismissProgressDialog();
                    QBCAppConfig.PDF_URL = result.toString();
                    QBCPDFActivity.toActivity(QBCPatientJiankangdanganActivity.this, "", "");
                }
            });
        }
    }

    private void getJianCha_PDF_SEY_(String s2) {
        showProgressDialog();
        QBCJianCaBean.ListBean bean = GsonUtils.getGson().fromJson(s2, QBCJianCaBean.ListBean.class);
        if (bean != null) {
            mQBCPatientInfo_Presenter.getJianCha_PDF_SEY(bean.getDynamicContent().getReportContent(), new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String errorInfo) {
                    dismissProgressDialog();
                    ToastCenterUtils.toastCentershow(errorInfo);
                }

                @Override
                public void showNetResult(Object result) throws JSONException {
                    dismissProgressDialog();
                    QBCAppConfig.PDF_URL = result.toString();
                    // The exam number goes to the PDF screen as the first argument, where
                    // getJY_PDF passes an empty string.
                    QBCPDFActivity.toActivity(QBCPatientJiankangdanganActivity.this, bean.getDynamicContent().getExamNo(), "");
                }
            });
        }
    }

    /**
     * Requests the PDF with the exam bill number and the HIS bill number taken from the item JSON.
     */
    private void getJianCha_PDF_HS_SRM(String s2) {
        showProgressDialog();
        QBCJianCaBean.ListBean bean = GsonUtils.getGson().fromJson(s2, QBCJianCaBean.ListBean.class);
        if (bean != null) {
            mQBCPatientInfo_Presenter.getJC_hs_rm(bean.getDynamicContent().getExamBillNo(), bean.getDynamicContent().getHisBillNo(), new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String errorInfo) {
                    dismissProgressDialog();
                    ToastCenterUtils.toastCentershow(errorInfo);
                }

                @Override
                public void showNetResult(Object result) throws JSONException {
                    dismissProgressDialog();
                    QBCAppConfig.PDF_URL = result.toString();
                    QBCPDFActivity.toActivity(QBCPatientJiankangdanganActivity.this, bean.getDynamicContent().getExamNo(), "");
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the shared PDF URL whenever this screen returns to the front, so a URL from an
        // earlier report is not left in it when the next one is fetched.
        QBCAppConfig.PDF_URL = "";
    }
}
