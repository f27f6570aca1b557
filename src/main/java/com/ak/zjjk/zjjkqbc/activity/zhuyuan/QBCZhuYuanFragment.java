/*
 * Shows a paged patient list on a fragment whose behaviour depends on the "type" argument: "0" and
 * "1" send "in" and "out" as inOrOut, and "2" switches the department group to "MZ". The list is
 * filtered by a management-status tab, a status dictionary entry, a department, a staff member,
 * search texts and a date range, all held in fields. Each filter change, a pull-to-refresh and
 * onResume set pageIndex to 1 and call getListdata, which reads those fields and asks
 * QBCZhuyuan_Presenter for one page; load-more asks for the next page. Nothing loads until the
 * department popup's first callback sets curQBC_dept_groupBean and a default staff member. Row
 * child clicks lead to the ignore dialog, patient pages, archive creation through go_jiandang, or
 * an H5 page.
 */
package com.ak.zjjk.zjjkqbc.activity.zhuyuan;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.DateUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCDicttreelistBean;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCTianjiaFuwufanganActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientBaseInfoActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientBiaoqian;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfoActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfo_Presenter;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientsimplegetBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_Keshi_tree_DATA;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_List_Pop_Yisheng;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_Zhuyuanzhuangtai;
import com.ak.zjjk.zjjkqbc.pop.QBCISHuLuePop;
import com.ak.zjjk.zjjkqbc.pop.QBCJiandangPop;
import com.ak.zjjk.zjjkqbc.pop.QBCTongJIPop;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class QBCZhuYuanFragment extends QBCCommonFragment {
    /**
     * Tab type taken from the "type" argument in onCreateView. init, getListdata and getTongJi
     * branch on "0", "1" and "2"; any other value matches none of their branches, so deptGroup
     * stays "ZY", no date range is read and the name/bed search text is sent empty.
     */
    String curtype = "0";
    /**
     * Management-status tab sent as manageStatus: "0" for the daiguanlily tab (the starting tab),
     * "4" for yiwanchengly and "9" for quanbuly.
     */
    String curmanageStatus = "0";
    ImageView keshi_jiantou, TJ;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // chronictype keeps its field default "0" unless the caller passed the key. It is later
        // handed to the adapter, to the presenter and to each patient page opened from a row.
        if (getArguments().containsKey("chronictype")) {
            chronictype = getArguments().getString("chronictype");
        }
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.qbc_fragment_qbczhu_yuan, container, false);
        // Read before the adapter is built just below, because the adapter takes curtype in its
        // constructor.
        curtype = getArguments().getString("type");
        qbc_zy_RecyclerView = (RecyclerView) view.findViewById(R.id.qbc_zy_RecyclerView);
        serach_ly = (AutoRelativeLayout) view.findViewById(R.id.serach_ly);
        keshily = (AutoLinearLayout) view.findViewById(R.id.keshily);
        keshi_jiantou = (ImageView) view.findViewById(R.id.keshi_jiantou);
        yishengly = (AutoLinearLayout) view.findViewById(R.id.yishengly);
        keshi_name = (TextView) view.findViewById(R.id.keshi_name);
        doctor_name = (TextView) view.findViewById(R.id.doctor_name);
        yiwanchengly = (AutoRelativeLayout) view.findViewById(R.id.yiwanchengly);
        daiguanlily = (AutoRelativeLayout) view.findViewById(R.id.daiguanlily);
        zhuangtaily = (AutoLinearLayout) view.findViewById(R.id.zhuangtaily);
        zhuangtai_name = (TextView) view.findViewById(R.id.zhuangtai_name);
        // The status filter row starts visible; only the yiwanchengly tab hides it, and the other
        // two tabs show it again.
        zhuangtaily.setVisibility(View.VISIBLE);
        quanbuly = (AutoRelativeLayout) view.findViewById(R.id.quanbuly);
        mSmartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.mSmartRefreshLayout);
        daiguanli_tv = (TextView) view.findViewById(R.id.daiguanli_tv);
        daiguanli_tv_bootom = (TextView) view.findViewById(R.id.daiguanli_tv_bootom);
        yiwancheng_tv = (TextView) view.findViewById(R.id.yiwancheng_tv);
        yiwancheng_tv_bootom = (TextView) view.findViewById(R.id.yiwancheng_tv_bootom);
        quanbu_tv = (TextView) view.findViewById(R.id.quanbu_tv);
        quanbu_tv_bootom = (TextView) view.findViewById(R.id.quanbu_tv_bootom);
        hzsx_iv=(ImageView) view.findViewById(R.id.hzsx_iv);
        TJ=(ImageView) view.findViewById(R.id.chuyuan_tongji);
        // The adapter starts with no data; the first successful page fills it through setNewData,
        // and later pages are appended.
        qbcZhuYuanAdapter = new QBCZhuYuanAdapter(null, curtype,chronictype);
        qbc_zy_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        qbc_zy_RecyclerView.setAdapter(qbcZhuYuanAdapter);
        // noDataView is what the list shows while the adapter holds no rows, for example when a
        // filter matches no patient.
        qbcZhuYuanAdapter.setEmptyView(noDataView);
        saixuan_AutoLinearLayout = view.findViewById(R.id.saixuan_AutoLinearLayout);
        Chuyuan_1 = view.findViewById(R.id.chuyuan_1);
        Zhuyuan_1 = view.findViewById(R.id.zhuyuan_1);
        Menzhen_1 = view.findViewById(R.id.menzhen_1);
        shjiaxiuan_view = view.findViewById(R.id.shjiaxiuan_view);
        startdate = view.findViewById(R.id.startdate);
        enddate = view.findViewById(R.id.enddate);
        menzhenstartdate = view.findViewById(R.id.menzhenstartdate);
        menzhenenddate = view.findViewById(R.id.menzhenenddate);
        // et_search_zy is the name search box for curtype "0" and "2"; getListdata and getTongJi
        // read it for both.
        et_search_zy=(EditText) view.findViewById(R.id.et_search_zy);
        // The field et_search_cy is bound to the layout id et_search, and getListdata reads it as
        // the name/bed search text for curtype "1" only.
        et_search_cy=(EditText) view.findViewById(R.id.et_search);
        // editText_outDiagnoseName is bound to the layout id et_search_cy; its trimmed text is
        // sent as outDiagnoseName for every curtype.
        editText_outDiagnoseName=(EditText) view.findViewById(R.id.et_search_cy);
        menzhengx=(TextView) view.findViewById(R.id.menzhengx);
        // Toggles the filter panel and swaps the filter icon to match. The panel is also closed by
        // the two panel searches and by touching the list, which set the same "off" icon.
        shjiaxiuan_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (saixuan_AutoLinearLayout.getVisibility() == View.GONE) {
                    saixuan_AutoLinearLayout.setVisibility(View.VISIBLE);
                    hzsx_iv.setImageResource(R.mipmap.qbc_hz_sx_ok);
                } else {
                    saixuan_AutoLinearLayout.setVisibility(View.GONE);
                    hzsx_iv.setImageResource(R.mipmap.qbc_hz_sx_off);
                }
            }
        });
        // Called after every view field above has been assigned, so the setup it runs can use
        // them.
        initCreate();
        return view;
    }

    AutoRelativeLayout serach_ly;

    @Override
    protected void init() {
        // Hidden by default; only curtype "2" with QBCAppConfig.is_shirenmin_zuhu set shows it.
        menzhengx.setVisibility(View.GONE);
        // Per type: "0" shows Zhuyuan_1 and hides the statistics icon and filter toggle; "1" shows
        // Chuyuan_1 with its date fields, the statistics icon and the filter toggle; "2" uses
        // deptGroup "MZ" and shows Menzhen_1. deptGroup must be set here because the department
        // popup's first load below passes it.
        if ("0".equals(curtype)) {
            TJ.setVisibility(View.GONE);
            deptGroup = "ZY";
            Chuyuan_1.setVisibility(View.GONE);
            Zhuyuan_1.setVisibility(View.VISIBLE);
            shjiaxiuan_view.setVisibility(View.GONE);
        } else if ("1".equals(curtype)) {
            TJ.setVisibility(View.VISIBLE);
            deptGroup = "ZY";
            Chuyuan_1.setVisibility(View.VISIBLE);
            Zhuyuan_1.setVisibility(View.GONE);
            shjiaxiuan_view.setVisibility(View.VISIBLE);
        }else if ("2".equals(curtype)) {
            if(QBCAppConfig.is_shirenmin_zuhu){
                menzhengx.setVisibility(View.VISIBLE);
            }
            et_search_zy.setHint("请输入姓名搜索");
            TJ.setVisibility(View.GONE);
            deptGroup = "MZ";
            Chuyuan_1.setVisibility(View.GONE);
            Zhuyuan_1.setVisibility(View.VISIBLE);
            shjiaxiuan_view.setVisibility(View.GONE);
            Menzhen_1.setVisibility(View.VISIBLE);
        }
        // Created once here; getTongJi fills it with each statistics result before showing it.
        qbcTongJIPop=new QBCTongJIPop(getActivity());
        // Default status filter with code "9" and value 全部. It has to exist before any getListdata
        // call, since that call and getTongJi read its dictCode; the status popup replaces it on
        // selection.
        zhuyuan_Zhuantai = new QBCCancel_listBean();
        zhuyuan_Zhuantai.setDictCode("9");
        zhuyuan_Zhuantai.setDictValue("全部");
        zhuangtai_name.setText(zhuyuan_Zhuantai.getDictValue());
        // Starts on the "0" tab, and the styling below matches what the daiguanlily click applies:
        // its underline shown, its text 18sp bold, the others 15sp normal.
        curmanageStatus = "0";
        daiguanli_tv_bootom.setVisibility(View.VISIBLE);
        quanbu_tv_bootom.setVisibility(View.GONE);
        yiwancheng_tv_bootom.setVisibility(View.GONE);
        daiguanli_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        daiguanli_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        yiwancheng_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        yiwancheng_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        quanbu_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        quanbu_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        // This calendar becomes the earliest selectable date for both pickers; setRangDate is
        // given no end, so no upper bound is set here.
        Calendar calendar = Calendar.getInstance();
        calendar.set(2022, 7, 16);
        // Start picker. An accepted date is written to both startdate and menzhenstartdate, so the
        // "1" and "2" layouts show the same range, and the picker's own selection moves to it
        // before page 1 is reloaded. A rejected date only shows a toast and leaves the fields
        // unchanged.
        pvTimestart = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The dates are compared as strings, so the order is correct only while
                // formatDefaultymd writes a fixed-width, year-first form. timeend is the value
                // stored by the last getListdata call, or the end field's text before any call.
                int datei = DateUtils.formatDefaultymd(date).compareTo(timeend != null ? timeend : enddate.getText().toString().trim());
                if (datei > 0) {
                    ToastCenterUtils.toastCentershow(getActivity(), "开始日期不能大于结束日期");
                    dismissProgressDialog();
                } else {
                    startdate.setText(DateUtils.formatDefaultymd(date));
                    menzhenstartdate.setText(DateUtils.formatDefaultymd(date));
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);
                    pvTimestart.setDate(cal);
                    pageIndex = 1;
                    getListdata();
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setRangDate(calendar, null).build();
        // The range starts one month back. Calendar.add clamps the day, so day 31 in a month whose
        // previous month has 30 days becomes day 30.
        Calendar cals = Calendar.getInstance();
        cals.add(Calendar.MONTH, -1);
        pvTimestart.setDate(cals);
        // End picker, mirroring the start picker: an accepted date goes to both enddate and
        // menzhenenddate and reloads page 1.
        pvTimeend = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The same string comparison as the start picker, against timestart from the last
                // getListdata call, or the start field's text before any call.
                int datei = (timestart != null ? timestart : startdate.getText().toString().trim()).compareTo(DateUtils.formatDefaultymd(date));
                if (datei > 0) {
                    ToastCenterUtils.toastCentershow(getActivity(), "开始日期不能大于结束日期");
                    dismissProgressDialog();
                } else {
                    enddate.setText(DateUtils.formatDefaultymd(date));
                    menzhenenddate.setText(DateUtils.formatDefaultymd(date));
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);
                    pvTimeend.setDate(cal);
                    pageIndex = 1;
                    getListdata();
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setRangDate(calendar, null).build();
        // The end picker opens on today until the user picks something else; the text fields below
        // get the same start and end values as the pickers.
        pvTimeend.setDate(Calendar.getInstance());
        startdate.setText(DateUtils.formatDefaultymd(cals.getTime()));
        menzhenstartdate.setText(DateUtils.formatDefaultymd(cals.getTime()));
        enddate.setText(DateUtils.formatDefaultymd(Calendar.getInstance().getTime()));
        menzhenenddate.setText(DateUtils.formatDefaultymd(Calendar.getInstance().getTime()));
        // 住院状态选择
        mQBCBootom_Zhuyuanzhuangtai = new QBCBootom_Zhuyuanzhuangtai(getActivity(), new QBCBootom_Zhuyuanzhuangtai.IQBCBootom_Click() {
            @Override
            public void setData(QBCCancel_listBean listBean) {
                zhuyuan_Zhuantai = listBean;
                zhuangtai_name.setText(zhuyuan_Zhuantai.getDictValue());
                pageIndex = 1;
                getListdata();
            }
        });
        mQBCBootom_Zhuyuanzhuangtai.getdata();
        // Department popup for later user choices. The Gson round trip builds a new
        // QBCDicttreelistBean, so curQBC_dept_groupBean does not share an instance with the
        // popup's list entry.
        mQBCBootom_List_Pop_Keshi = new QBCBootom_Keshi_tree_DATA(getActivity(), new QBCBootom_Keshi_tree_DATA.IQBCBootom_Click() {
            @Override
            public void setData(QBCDicttreelistBean listBean) {
                curQBC_dept_groupBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(listBean), QBCDicttreelistBean.class);
                keshi_name.setText(curQBC_dept_groupBean.getDeptName());
                // mQBCBootom_List_Pop_Yisheng is assigned further down in init, but this listener
                // runs only on a later user choice, when the field is set. The staff search text
                // is cleared before the staff list is reloaded for the new department.
                mQBCBootom_List_Pop_Yisheng.et_search.setText("");
                // When the staff list for the new department arrives, the staff filter is reset to
                // 全部 with an empty hisStaffNo and page 1 reloads; an error leaves the previous
                // staff filter in place.
                mQBCBootom_List_Pop_Yisheng.getdata(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getOrgCode(), curQBC_dept_groupBean.getDeptCode(), new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object data) throws JSONException {
                        curQBC_staff_listGrantBean = new QBC_staff_listGrantBean();
                        curQBC_staff_listGrantBean.setRealName("全部");
                        curQBC_staff_listGrantBean.setHisStaffNo("");
                        doctor_name.setText(curQBC_staff_listGrantBean.getRealName());
                        pageIndex = 1;
                        getListdata();
                    }

                    @Override
                    public void showErrorInfo(String errorInfo) {

                    }
                });
                mQBCBootom_List_Pop_Yisheng.getdata(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getOrgCode(), curQBC_dept_groupBean.getDeptCode());
            }
        });
        mQBCBootom_List_Pop_Keshi.content.setText("科室");
        // First department load. Its callback supplies the starting department and is the first
        // place curQBC_dept_groupBean is set; before that, getListdata and getTongJi do nothing.
        // The callback also makes the logged-in user the staff filter and starts the first real
        // list load.
        mQBCBootom_List_Pop_Keshi.getdata(false, deptGroup, new QBCBootom_Keshi_tree_DATA.IQBCBootom_Click() {
            @Override
            public void setData(QBCDicttreelistBean mQBC_dept_groupBean) {
                curQBC_dept_groupBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(mQBC_dept_groupBean), QBCDicttreelistBean.class);
                keshi_name.setText(curQBC_dept_groupBean.getDeptName());
                mQBCBootom_List_Pop_Yisheng.getdata(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getOrgCode(), curQBC_dept_groupBean.getDeptCode());
                curQBC_staff_listGrantBean = new QBC_staff_listGrantBean();
                curQBC_staff_listGrantBean.setRealName(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getRealName());
                // When the logged-in user has a blank hisStaffNo, the fixed value "zjjk000" is
                // sent as the staff filter instead.
                if (StringUtils.isBlank(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getHisStaffNo())) {
                    curQBC_staff_listGrantBean.setHisStaffNo("zjjk000");
                } else {
                    curQBC_staff_listGrantBean.setHisStaffNo(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getHisStaffNo());
                }
                doctor_name.setText(curQBC_staff_listGrantBean.getRealName());
                pageIndex = 1;
                getListdata();
            }
        });
        // Staff popup: it hands back the chosen entry as a JSON string, which is parsed so its
        // hisStaffNo becomes the staff filter, and page 1 reloads.
        mQBCBootom_List_Pop_Yisheng = new QBCBootom_List_Pop_Yisheng(getActivity(), new QBCBootom_List_Pop_Yisheng.IQBCBootom_Click() {
            @Override
            public void setData(String listBean) {
                curQBC_staff_listGrantBean = GsonUtils.getGson().fromJson(listBean, QBC_staff_listGrantBean.class);
                doctor_name.setText(curQBC_staff_listGrantBean.getRealName());
                pageIndex = 1;
                getListdata();
            }
        });
        mQBCBootom_List_Pop_Yisheng.content.setText("医生");
    }

    @Override
    protected void initView() {
        // Each date field opens its picker on the date it shows. If the text cannot be parsed, the
        // exception is printed and the picker opens on the date it last held. Both start fields
        // share pvTimestart and both end fields share pvTimeend.
        startdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Date curdate = DateUtils.stringToDate1(startdate.getText().toString().trim());
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(curdate);
                    pvTimestart.setDate(cal);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                hideKeyboard();
                pvTimestart.show();
            }
        });
        menzhenstartdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Date curdate = DateUtils.stringToDate1(menzhenstartdate.getText().toString().trim());
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(curdate);
                    pvTimestart.setDate(cal);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                hideKeyboard();
                pvTimestart.show();
            }
        });
        enddate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Date curdate = DateUtils.stringToDate1(enddate.getText().toString().trim());
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(curdate);
                    pvTimeend.setDate(cal);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                hideKeyboard();
                pvTimeend.show();
            }
        });
        menzhenenddate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Date curdate = DateUtils.stringToDate1(menzhenenddate.getText().toString().trim());
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(curdate);
                    pvTimeend.setDate(cal);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                hideKeyboard();
                pvTimeend.show();
            }
        });
    }

    @Override
    protected void initData() {
        // Created here, while getListdata needs it only once a department is set; that happens
        // through the department popup's callback, which is registered in init.
        mQBCZhuyuan_Presenter = new QBCZhuyuan_Presenter(getActivity());
    }


    /**
     * One start and one end picker shared by the "1" and "2" date fields; each accepted pick
     * updates the text of both layouts.
     */
    TimePickerView pvTimestart, pvTimeend;


    @Override
    public void onResume() {
        super.onResume();
        pageIndex = 1;
        getListdata();
    }

    /**
     * Chooses how to open archive creation for a row. Type "0" opens the base-info page directly
     * with CurPageType "1"; type "1" first asks through QBCJiandangPop. With a blank ID card the
     * age decides: "5" gives 5 <= 6 and type "1", "30" gives type "0", and unparsable text such as
     * "abc" leaves age 0, so type "1". With an ID card, QBCUserUtil.isSFZ decides.
     */
    public void go_jiandang(QBC_hospital_patientBean.ListBean item) {
        // Every branch below assigns type, so this starting value is never the one used.
        String type="1";
        if(StringUtils.isBlank(item.getIdCardNo())){
            type="1";
            String patientAge = item.getPatientAge();
            int age = 0;
            try {
                age = Integer.parseInt(patientAge);
            } catch (Exception ex) {
            }
            if (age <= 6) {
                type = "1";
            } else {
                type = "0";
            }
        }else {
            if(!QBCUserUtil.isSFZ(item.getIdCardNo())){
                type="1";
            }else {
                type="0";
            }
        }
        if(type.equals("0")){
            // The bean carries the row itself as curhospital_patientBean plus copies of its
            // fields, including the _idCardNo and _mobile fields assigned directly.
            QBCPatientsimplegetBean mQBCPatientsimplegetBean=  new QBCPatientsimplegetBean();
            mQBCPatientsimplegetBean.curhospital_patientBean=item;
            mQBCPatientsimplegetBean.setPatientName(QBCBeanUtil.getString(item.getPatientName()));
            mQBCPatientsimplegetBean.setDetailedAddress(QBCBeanUtil.getString(item.getPresentAddress()));
            mQBCPatientsimplegetBean._idCardNo=item._idCardNo;
            mQBCPatientsimplegetBean._mobile=item._mobile;
            mQBCPatientsimplegetBean.setBirthday(item.getPatientBirthdate());
            mQBCPatientsimplegetBean.setGender(item.getPatientSexName());
            mQBCPatientsimplegetBean.setIdCardNo(QBCBeanUtil.getString(item.getIdCardNo()));
            mQBCPatientsimplegetBean.setMobile(item.getMobile());
            mQBCPatientsimplegetBean.setCurPageType("1");
            mQBCPatientsimplegetBean.setPaProvinceCode(item.getPaProvinceCode());
            mQBCPatientsimplegetBean.setPaCityCode(item.getPaCityCode());
            mQBCPatientsimplegetBean.setPaCountyCode(item.getPaCountyCode());
            mQBCPatientsimplegetBean.setPaProvince(item.getPaProvinceName());
            mQBCPatientsimplegetBean.setPaCity(item.getPaCityName());
            mQBCPatientsimplegetBean.setPaCounty(item.getPaCountyName());
            mQBCPatientsimplegetBean.setPaAreaCode(item.getPaAreaCode());
            mQBCPatientsimplegetBean.setNationName(item.getNationName());
            mQBCPatientsimplegetBean.setNationCode(item.getNationCode());
            mQBCPatientsimplegetBean.chronictype=chronictype;
            QBCPatientBaseInfoActivity.toActivitywithinfo(getActivity(),mQBCPatientsimplegetBean);
        }else {
            // Two choices. yingyouer copies the row's name, birthday and sex into its infant
            // fields, sends CurPageType "2" and sets no patient name; putong builds the same bean
            // as the direct path with CurPageType "1". Each button dismisses the popup before
            // navigating.
            QBCJiandangPop mQBCJiandangPop=new QBCJiandangPop(getActivity());
            mQBCJiandangPop.yingyouer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mQBCJiandangPop.dismiss();
                    QBCPatientsimplegetBean mQBCPatientsimplegetBean=  new QBCPatientsimplegetBean();
                    // These setters change the row object held by the adapter, so its infant
                    // fields stay filled until the list is reloaded.
                    item.setInfantName(QBCBeanUtil.getString(item.getPatientName()));
                    item.setInfantBirthday(QBCBeanUtil.getString(item.getPatientBirthdate()));
                    item.setInfantSexName(QBCBeanUtil.getString(item.getPatientSexName()));
                    mQBCPatientsimplegetBean.curhospital_patientBean=item;
                    mQBCPatientsimplegetBean.setCurPageType("2");
                    mQBCPatientsimplegetBean.setDetailedAddress(QBCBeanUtil.getString(item.getPresentAddress()));
                    mQBCPatientsimplegetBean._idCardNo=item._idCardNo;
                    mQBCPatientsimplegetBean._mobile=item._mobile;
                    mQBCPatientsimplegetBean.setBirthday(item.getPatientBirthdate());
                    mQBCPatientsimplegetBean.setGender(item.getPatientSexName());
                    mQBCPatientsimplegetBean.setIdCardNo(QBCBeanUtil.getString(item.getIdCardNo()));
                    mQBCPatientsimplegetBean.setMobile(item.getMobile());
                    mQBCPatientsimplegetBean.setPaProvinceCode(item.getPaProvinceCode());
                    mQBCPatientsimplegetBean.setPaCityCode(item.getPaCityCode());
                    mQBCPatientsimplegetBean.setPaCountyCode(item.getPaCountyCode());
                    mQBCPatientsimplegetBean.setPaProvince(item.getPaProvinceName());
                    mQBCPatientsimplegetBean.setPaCity(item.getPaCityName());
                    mQBCPatientsimplegetBean.setPaCounty(item.getPaCountyName());
                    mQBCPatientsimplegetBean.setPaAreaCode(item.getPaAreaCode());
                    mQBCPatientsimplegetBean.setNationName(item.getNationName());
                    mQBCPatientsimplegetBean.setNationCode(item.getNationCode());
                    mQBCPatientsimplegetBean.chronictype=chronictype;
                    QBCPatientBaseInfoActivity.toActivitywithinfo(getActivity(),mQBCPatientsimplegetBean);
                }
            });
            mQBCJiandangPop.putong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mQBCJiandangPop.dismiss();
                    QBCPatientsimplegetBean mQBCPatientsimplegetBean=  new QBCPatientsimplegetBean();
                    mQBCPatientsimplegetBean.curhospital_patientBean=item;
                    mQBCPatientsimplegetBean.setPatientName(QBCBeanUtil.getString(item.getPatientName()));
                    mQBCPatientsimplegetBean.setDetailedAddress(QBCBeanUtil.getString(item.getPresentAddress()));
                    mQBCPatientsimplegetBean._idCardNo=item._idCardNo;
                    mQBCPatientsimplegetBean._mobile=item._mobile;
                    mQBCPatientsimplegetBean.setBirthday(item.getPatientBirthdate());
                    mQBCPatientsimplegetBean.setGender(item.getPatientSexName());
                    mQBCPatientsimplegetBean.setIdCardNo(QBCBeanUtil.getString(item.getIdCardNo()));
                    mQBCPatientsimplegetBean.setMobile(item.getMobile());
                    mQBCPatientsimplegetBean.setCurPageType("1");
                    mQBCPatientsimplegetBean.setPaProvinceCode(item.getPaProvinceCode());
                    mQBCPatientsimplegetBean.setPaCityCode(item.getPaCityCode());
                    mQBCPatientsimplegetBean.setPaCountyCode(item.getPaCountyCode());
                    mQBCPatientsimplegetBean.setPaProvince(item.getPaProvinceName());
                    mQBCPatientsimplegetBean.setPaCity(item.getPaCityName());
                    mQBCPatientsimplegetBean.setPaCounty(item.getPaCountyName());
                    mQBCPatientsimplegetBean.setPaAreaCode(item.getPaAreaCode());
                    mQBCPatientsimplegetBean.setNationName(item.getNationName());
                    mQBCPatientsimplegetBean.setNationCode(item.getNationCode());
                    mQBCPatientsimplegetBean.chronictype=chronictype;
                    QBCPatientBaseInfoActivity.toActivitywithinfo(getActivity(),mQBCPatientsimplegetBean);
                }
            });
            mQBCJiandangPop.showPopupWindow();
        }
    }

    @Override
    protected void initListener() {
        // 统计
        TJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getTongJi();
            }
        });
        qbcZhuYuanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        qbcZhuYuanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is looked up by its current adapter position, and the ignore callbacks
                // reuse this position to update the row after the request returns.
                QBC_hospital_patientBean.ListBean item = qbcZhuYuanAdapter.getData().get(position);
                // A new popup is built on every child click and kept in qbcisHuLuePop, replacing
                // the previous one.
                qbcisHuLuePop = new QBCISHuLuePop(getActivity());
                if (view.getId() == R.id.right) {
                    // 忽略
                    if (item.getIgnoreFlag().equals("1")) {
                        qbcisHuLuePop.pop_tv_t.setText("提示");
                        qbcisHuLuePop.neirong.setText("确定取消忽略吗？");
                        qbcisHuLuePop.zhushi.setText("注：取消后该患者将记入考核统计范围");
                        qbcisHuLuePop.HL_autoLinearLayout.setVisibility(View.GONE);
                    } else {
                        qbcisHuLuePop.pop_tv_t.setText("忽略原因");
                        qbcisHuLuePop.neirong.setText("忽略原因：");
                        qbcisHuLuePop.zhushi.setText("注：忽略后的患者不计入考核统计范围");
                        qbcisHuLuePop.HL_autoLinearLayout.setVisibility(View.VISIBLE);
                        // QT_LL, part of the reason inputs, is shown unless the logged-in user's
                        // managementLevel is "2" or "3".
                        if(!QBCBeanUtil.getString(QBCUserInfoBean.getQBCUserInfoBean(getContext()).getManagementLevel()).equals("2") && !QBCBeanUtil.getString(QBCUserInfoBean.getQBCUserInfoBean(getContext()).getManagementLevel()).equals("3")){
                            qbcisHuLuePop.QT_LL.setVisibility(View.VISIBLE);
                        }else {
                            qbcisHuLuePop.QT_LL.setVisibility(View.GONE);
                        }
                    }
                    qbcisHuLuePop.queding.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // On confirm: an ignored row is restored with its stored reason and
                            // code. Otherwise, when imageView_sw's tag is "1", the fixed reason
                            // with code "1" is sent; else the typed reason is required and sent
                            // with code "9". An empty reason only shows a toast and the popup
                            // stays open.
                            if (item.getIgnoreFlag().equals("1")) {
                                ignore_off(item.getIgnoreReason(), item.getIgnoreReasonCode(), item.getVisitNo(), item.getHisPatientId(), position);
                                qbcisHuLuePop.dismiss();
                            } else {
                                if ("1".equals(qbcisHuLuePop.imageView_sw.getTag())) {
                                    ignore("患者已死亡", "1", item.getVisitNo(), item.getHisPatientId(), position);
                                    qbcisHuLuePop.dismiss();
                                } else {
                                    if (TextUtils.isEmpty(qbcisHuLuePop.editText_yy.getText().toString())) {
                                        ToastCenterUtils.toastCentershow("请填写忽略原因");
                                    } else {
                                        ignore(qbcisHuLuePop.editText_yy.getText().toString(), "9", item.getVisitNo(), item.getHisPatientId(), position);
                                        qbcisHuLuePop.dismiss();
                                    }
                                }
                            }
                        }
                    });
                    qbcisHuLuePop.showPopupWindow();
                } else if (view.getId() == R.id.onv) {
                    if (StringUtils.isBlank(item.getArchiveId())) {
                        ToastCenterUtils.toastCentershow("未获取到患者信息");
                    } else {
                        QBCPatientInfoActivity.toActivitywithid(getActivity(), item.getArchiveId());
                    }
                } else if (view.getId() == R.id.tianjianfangantv) {
                    if (QBCBeanUtil.getString(item.getManageStatus()).equals("2")) {
                        if (StringUtils.isBlank(item.getArchiveId())) {
                            go_jiandang(item);
                        } else {
                            QBCPatientsimplegetBean mQBCPatientsimplegetBean=new QBCPatientsimplegetBean();
                            mQBCPatientsimplegetBean.curhospital_patientBean = item;
                            if(!StringUtils.isBlank(GsonUtils.getGson().toJson(mQBCPatientsimplegetBean.curhospital_patientBean.getIdCardNo()))){
                                try {
                                    // The dialog is shown before the request and dismissed in both
                                    // callbacks. The surrounding catch discards any exception
                                    // thrown while building or starting the request.
                                    showProgressDialog();
                                    QBCPatientInfo_Presenter mQBCPatientInfo_Presenter = new QBCPatientInfo_Presenter(getActivity());
                                    mQBCPatientInfo_Presenter.patientgetarchive(mQBCPatientsimplegetBean.curhospital_patientBean.getIdCardNo(), new SubscriberNetWork<Object>() {
                                        @Override
                                        public void showErrorInfo(String errorInfo) {
                                            ToastCenterUtils.toastCentershow(errorInfo);
                                            dismissProgressDialog();
                                        }

                                        @Override
                                        public void showNetResult(Object data) throws JSONException {
                                            dismissProgressDialog();
                                            // The archive response overwrites name, ID card,
                                            // address, mobile, region and nation, while
                                            // curhospital_patientBean stays the clicked row.
                                            String datajson = data.toString();
                                            QBCPatientsimplegetBean jiuzhenren_QBCPatientsimplegetBean =GsonUtils.getGson().fromJson(datajson,QBCPatientsimplegetBean.class);
                                            mQBCPatientsimplegetBean.setPatientName(QBCBeanUtil.getString(jiuzhenren_QBCPatientsimplegetBean.getPatientName()));
                                            mQBCPatientsimplegetBean.setIdCardNo(QBCBeanUtil.getString(jiuzhenren_QBCPatientsimplegetBean.getIdCardNo()));
                                            mQBCPatientsimplegetBean.setDetailedAddress(QBCBeanUtil.getString(jiuzhenren_QBCPatientsimplegetBean.getDetailedAddress()));
                                            mQBCPatientsimplegetBean.setMobile(jiuzhenren_QBCPatientsimplegetBean.getMobile());
                                            mQBCPatientsimplegetBean._idCardNo=QBCBeanUtil.getString(jiuzhenren_QBCPatientsimplegetBean.getIdCardNo());
                                            mQBCPatientsimplegetBean._mobile=jiuzhenren_QBCPatientsimplegetBean.getMobile();
                                            mQBCPatientsimplegetBean.setPaProvinceCode(jiuzhenren_QBCPatientsimplegetBean.getPaProvinceCode());
                                            mQBCPatientsimplegetBean.setPaCityCode(jiuzhenren_QBCPatientsimplegetBean.getPaCityCode());
                                            mQBCPatientsimplegetBean.setPaCountyCode(jiuzhenren_QBCPatientsimplegetBean.getPaCountyCode());
                                            mQBCPatientsimplegetBean.setPaProvince(jiuzhenren_QBCPatientsimplegetBean.getPaProvince());
                                            mQBCPatientsimplegetBean.setPaCity(jiuzhenren_QBCPatientsimplegetBean.getPaCity());
                                            mQBCPatientsimplegetBean.setPaCounty(jiuzhenren_QBCPatientsimplegetBean.getPaCounty());
                                            mQBCPatientsimplegetBean.setPaAreaCode(jiuzhenren_QBCPatientsimplegetBean.getPaAreaCode());
                                            mQBCPatientsimplegetBean.setNationName(jiuzhenren_QBCPatientsimplegetBean.getNationName());
                                            mQBCPatientsimplegetBean.setNationCode(jiuzhenren_QBCPatientsimplegetBean.getNationCode());
                                            mQBCPatientsimplegetBean.setCurPageType("1");
                                            // CurPageType becomes "2" when the row has an infant
                                            // name, such as one written earlier by the yingyouer
                                            // choice in go_jiandang; otherwise it stays "1".
                                            if(! StringUtils.isBlank(mQBCPatientsimplegetBean.curhospital_patientBean.getInfantName())){
                                                mQBCPatientsimplegetBean.setCurPageType("2");
                                            }
                                            mQBCPatientsimplegetBean.chronictype=chronictype;
                                            QBCPatientBaseInfoActivity.toActivitywithinfo(getActivity(),mQBCPatientsimplegetBean);
                                        }
                                    });
                                }catch (Exception ex){}
                            }
                        }
                    }
                    if (QBCBeanUtil.getString(item.getManageStatus()).equals("3")) {
                        getdata_patient(item.getArchiveId(), item.getManageStatus(), item);
                    }
                    if (QBCBeanUtil.getString(item.getManageStatus()).equals("4")) {
                    }
                } else if (view.getId() == R.id.naruguanlitv) {
                    // Requires an archive id and a blank managedId; either failure only shows a
                    // toast. Otherwise the chronic label decides which H5 page opens.
                    if (StringUtils.isBlank(item.getArchiveId())) {
                        ToastCenterUtils.toastCentershow("未获取到患者信息");
                    } else {
                        if (!StringUtils.isBlank(item.managedId)) {
                            ToastCenterUtils.toastCentershow("该患者已纳入管理");
                        } else {
                            // Stays "1" when the label list is null or empty.
                            String manbingtype = "1";
                            // Gson writes a null list as the text null, which is not blank, so the
                            // null check below is what handles a missing list.
                            String toJson = GsonUtils.getGson().toJson(item.patientChronicLabelList);
                            if (!StringUtils.isBlank(toJson)) {
                                if (item.patientChronicLabelList != null) {
                                    if (!StringUtils.isBlank(item.patientChronicLabelList.toString())) {
                                        List<QBCPatientBiaoqian> QBCPatientBiaoqians = new ArrayList<>();
                                        // The JSON round trip turns whatever
                                        // patientChronicLabelList holds into typed
                                        // QBCPatientBiaoqian objects. Only the first label is
                                        // examined.
                                        QBCPatientBiaoqians = GsonUtils.getGson().fromJson(toJson, new TypeToken<List<QBCPatientBiaoqian>>() {
                                        }.getType());
                                        if (QBCPatientBiaoqians != null && QBCPatientBiaoqians.size() > 0) {
                                            // The checks run in order and later matches win: a
                                            // group code containing both "001" and "003" ends as
                                            // "3", and one containing none keeps "1".
                                            if (QBCPatientBiaoqians.get(0).getLabelGroupCode().contains("001")) {
                                                manbingtype = "1";
                                            }
                                            if (QBCPatientBiaoqians.get(0).getLabelGroupCode().contains("002")) {
                                                manbingtype = "2";
                                            }
                                            if (QBCPatientBiaoqians.get(0).getLabelGroupCode().contains("003")) {
                                                manbingtype = "3";
                                            }
                                        }
                                    }
                                }
                            }
                            // Passed empty; the page gets its parameters only through the query
                            // string built below.
                            Map<String, Object> map = new HashMap<>();
                            String url = QBCAppConfig.ApiUrls.h5Url();
                            // Exactly one branch adds a path, since manbingtype holds one of the
                            // three values; the labelCode values are sent as they stand.
                            if (manbingtype.equals("1")) {
                                url += "/chronic/project-informations?archiveId=" + item.getArchiveId() + "&labelCode=0010001";
                            }
                            if (manbingtype.equals("2")) {
                                url += "/chronic/project-informations?archiveId=" + item.getArchiveId() + "&labelCode=0020001";
                            }
                            if (manbingtype.equals("3")) {
                                url += "/chronic/select-managed-chronic?archiveId=" + item.getArchiveId();
                            }
                            QBCUrlH5Config.toBrowser(getActivity(), url, map);
                        }
                    }
                }
            }
        });


        yishengly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                mQBCBootom_List_Pop_Yisheng.showPopupWindow();
            }
        });


        // The department popup's clear is called each time before it is shown; the null check
        // skips both calls while the popup is not yet built.
        keshily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                if (mQBCBootom_List_Pop_Keshi != null) {
                    mQBCBootom_List_Pop_Keshi.clear();
                    mQBCBootom_List_Pop_Keshi.showPopupWindow();
                }
            }
        });
        // The arrow beside the department name is shown for every curtype.
        keshi_jiantou.setVisibility(View.VISIBLE);
        zhuangtaily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                mQBCBootom_Zhuyuanzhuangtai.showPopupWindow();
            }
        });
        // The three tabs follow one pattern: set curmanageStatus, show only the chosen tab's
        // underline, make it 18sp bold and the others 15sp normal, then reload page 1. Only this
        // tab hides the status filter row; zhuyuan_Zhuantai keeps its value and getListdata still
        // sends it.
        yiwanchengly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                curmanageStatus = "4";
                zhuangtaily.setVisibility(View.GONE);
                daiguanli_tv_bootom.setVisibility(View.GONE);
                quanbu_tv_bootom.setVisibility(View.GONE);
                yiwancheng_tv_bootom.setVisibility(View.VISIBLE);
                yiwancheng_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                yiwancheng_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                daiguanli_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                daiguanli_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                quanbu_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                quanbu_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                pageIndex = 1;
                getListdata();
            }
        });
        daiguanlily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                curmanageStatus = "0";
                zhuangtaily.setVisibility(View.VISIBLE);
                daiguanli_tv_bootom.setVisibility(View.VISIBLE);
                quanbu_tv_bootom.setVisibility(View.GONE);
                yiwancheng_tv_bootom.setVisibility(View.GONE);
                daiguanli_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                daiguanli_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                yiwancheng_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                yiwancheng_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                quanbu_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                quanbu_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                pageIndex = 1;
                getListdata();
            }
        });
        quanbuly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                curmanageStatus = "9";
                zhuangtaily.setVisibility(View.VISIBLE);
                daiguanli_tv_bootom.setVisibility(View.GONE);
                quanbu_tv_bootom.setVisibility(View.VISIBLE);
                yiwancheng_tv_bootom.setVisibility(View.GONE);
                quanbu_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                quanbu_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                daiguanli_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                daiguanli_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                yiwancheng_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                yiwancheng_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                pageIndex = 1;
                getListdata();
            }
        });
        // Refresh restarts at page 1. Load-more advances pageIndex first, and getListdata's error
        // path steps it back, so a failed load retries the same page next time.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                getListdata();
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                getListdata();
            }
        });
        // Does nothing until a staff filter exists. The staff member's hisStaffNo is sent to
        // menzhen_info and page 1 reloads on success; an error only closes the dialog.
        menzhengx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (curQBC_staff_listGrantBean == null) {
                    return;
                }
                showProgressDialog();
                mQBCZhuyuan_Presenter.menzhen_info(curQBC_staff_listGrantBean.getHisStaffNo(), new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String errorInfo) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void showNetResult(Object data) throws JSONException {
                        dismissProgressDialog();
                        pageIndex = 1;
                        getListdata();
                    }
                });
            }
        });
        // Searches on the keyboard's search action or an Enter key event. Returning true only in
        // that case consumes the event, so other actions keep their default handling.
        et_search_zy.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isSearch = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    isSearch = true;
                    hideKeyboard();
                    pageIndex = 1;
                    getListdata();
                }
                return isSearch;
            }
        });
        // Same search trigger as the box above, but also closes the filter panel before reloading.
        et_search_cy.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isSearch = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    isSearch = true;
                    hideKeyboard();
                    saixuan_AutoLinearLayout.setVisibility(View.GONE);
                    hzsx_iv.setImageResource(R.mipmap.qbc_hz_sx_off);
                    pageIndex = 1;
                    getListdata();
                }
                return isSearch;
            }
        });
        // Same trigger again for the diagnosis field; it also closes the filter panel.
        editText_outDiagnoseName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isSearch = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    isSearch = true;
                    hideKeyboard();
                    saixuan_AutoLinearLayout.setVisibility(View.GONE);
                    hzsx_iv.setImageResource(R.mipmap.qbc_hz_sx_off);
                    pageIndex = 1;
                    getListdata();
                }
                return isSearch;
            }
        });
        // Any touch on the list closes an open filter panel and hides the keyboard; returning
        // false leaves scrolling and row clicks to the RecyclerView.
        qbc_zy_RecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (saixuan_AutoLinearLayout.getVisibility() == View.VISIBLE) {
                    saixuan_AutoLinearLayout.setVisibility(View.GONE);
                    hzsx_iv.setImageResource(R.mipmap.qbc_hz_sx_off);
                    hideKeyboard();
                }
                return false;
            }
        });
    }

    /**
     * Staff filter. It is set by the department callbacks (the logged-in user at first, 全部 with an
     * empty hisStaffNo after a department change) and by the staff popup; its hisStaffNo goes to
     * the list, statistics and menzhen_info requests.
     */
    QBC_staff_listGrantBean curQBC_staff_listGrantBean;


    /**
     * Loads one page with the current filters. It returns without a request until a department is
     * set, and it stores timestart and timeend, which the date pickers later compare against.
     */
    public void getListdata() {
        if (curQBC_dept_groupBean != null) {
            String patientNameOrBedNo = "";
            outDiagnoseName=editText_outDiagnoseName.getText().toString().trim();
            // curtype "0" sends no date range and writes empty strings into timestart and timeend;
            // "1" reads the startdate/enddate pair and "2" the menzhen pair, so each type sends
            // its own layout's fields.
            if ("0".equals(curtype)) {
                timestart = "";
                timeend = "";
                patientNameOrBedNo = et_search_zy.getText().toString().trim();
            } else if ("1".equals(curtype)) {
                patientNameOrBedNo = et_search_cy.getText().toString().trim();
                timestart = startdate.getText().toString().trim();
                timeend = enddate.getText().toString().trim();
            }else if ("2".equals(curtype)) {
                patientNameOrBedNo = et_search_zy.getText().toString().trim();
                timestart = menzhenstartdate.getText().toString().trim();
                timeend = menzhenenddate.getText().toString().trim();
            }
            // Stays empty for curtype "2", so only "0" and "1" send a direction.
            String inOrOut = "";
            if (curtype.equals("0")) {
                inOrOut = "in";
            }
            if (curtype.equals("1")) {
                inOrOut = "out";
            }
            String manageStatus = curmanageStatus;
            // Shown for every request and dismissed in both callbacks.
            showProgressDialog();
            mQBCZhuyuan_Presenter.hospitalpatientlist(curtype, zhuyuan_Zhuantai.getDictCode(), curQBC_dept_groupBean.getThirdDeptCode(), curQBC_staff_listGrantBean.getHisStaffNo(), inOrOut, manageStatus, QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getOrgCode(), patientNameOrBedNo, timestart, timeend,outDiagnoseName, pageIndex, PAGE_SIZE, chronictype, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String errorInfo) {
                    dismissProgressDialog();
                    // Undoes the load-more increment so the next load-more asks for the same page
                    // again; page 1 is left as it is.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    // Both are finished on each outcome because nothing records whether a refresh
                    // or a load-more started the request.
                    mSmartRefreshLayout.finishRefresh();
                    mSmartRefreshLayout.finishLoadMore();
                }

                @Override
                public void showNetResult(Object data) throws JSONException {
                    dismissProgressDialog();
                    mSmartRefreshLayout.finishRefresh();
                    mSmartRefreshLayout.finishLoadMore();
                    String datajson = data.toString();
                    // A blank response leaves the adapter rows and the load-more state unchanged.
                    if (!StringUtils.isBlank(datajson)) {
                        QBC_hospital_patientBean mQBC_hospital_patientBean = GsonUtils.getGson().fromJson(datajson, QBC_hospital_patientBean.class);
                        if (mQBC_hospital_patientBean != null) {
                            if (mQBC_hospital_patientBean.getList() != null) {
                                // Rows with a blank inDeptCode or inDeptName take deptCode or
                                // deptName instead, so later readers of the in-dept fields find a
                                // value.
                                for (int i = 0; i < mQBC_hospital_patientBean.getList().size(); i++) {
                                    QBC_hospital_patientBean.ListBean listBean = mQBC_hospital_patientBean.getList().get(i);
                                    if (StringUtils.isBlank(listBean.getInDeptCode())) {
                                        mQBC_hospital_patientBean.getList().get(i).setInDeptCode(mQBC_hospital_patientBean.getList().get(i).getDeptCode());
                                    }
                                    if (StringUtils.isBlank(listBean.getInDeptName())) {
                                        mQBC_hospital_patientBean.getList().get(i).setInDeptName(mQBC_hospital_patientBean.getList().get(i).getDeptName());
                                    }
                                }
                            }
                        }
                        // Page 1 replaces the adapter data and later pages append to it.
                        if (pageIndex == 1) {
                            qbcZhuYuanAdapter.setNewData(mQBC_hospital_patientBean.getList());
                        } else {
                            qbcZhuYuanAdapter.addData(mQBC_hospital_patientBean.getList());
                        }
                        // The page count is the total rounded up; the 1.0 forces a double
                        // division, since int division would drop the rest. With PAGE_SIZE 20, a
                        // count of 45 gives 2.25, so 3 pages, and load-more is turned off once
                        // pageIndex reaches 3. A count of 0 gives 0 pages, so it is turned off at
                        // once.
                        int page = (int) Math.ceil(mQBC_hospital_patientBean.getCount() * 1.0 / PAGE_SIZE);
                        if (pageIndex >= page) {
                            mSmartRefreshLayout.setEnableLoadMore(false);
                        } else {
                            mSmartRefreshLayout.setEnableLoadMore(true);
                        }
                    }
                }
            });
        }
    }

    /**
     * Status dictionary filter: set to code "9" in init and replaced by each status popup choice;
     * its dictCode is sent to the list and statistics requests.
     */
    QBCCancel_listBean zhuyuan_Zhuantai;

    /*获取某个病人的信息*/
    public void getdata_patient(String id, String manageStatus, QBC_hospital_patientBean.ListBean item) {
        // Loads the patient's simple record by archive id. Only manageStatus "3" acts on it,
        // opening the service-plan page with CurPageType "1", the row as curhospital_patientBean
        // and the row's patientUid as uid; other statuses and errors just close the dialog.
        showProgressDialog();
        QBCPatientInfo_Presenter mQBCPatientInfo_Presenter = new QBCPatientInfo_Presenter(getActivity());
        mQBCPatientInfo_Presenter.patientsimpleget(id, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object data) throws JSONException {
                dismissProgressDialog();
                String datajson = data.toString();
                QBCPatientsimplegetBean mQBCPatientsimplegetBean = GsonUtils.getGson().fromJson(datajson, QBCPatientsimplegetBean.class);
                if (QBCBeanUtil.getString(manageStatus).equals("1")) {
                }
                if (QBCBeanUtil.getString(manageStatus).equals("2")) {
                }
                if (QBCBeanUtil.getString(manageStatus).equals("3")) {
                    mQBCPatientsimplegetBean.setCurPageType("1");
                    mQBCPatientsimplegetBean.curhospital_patientBean = item;
                    mQBCPatientsimplegetBean.setUid(item.getPatientUid());
                    QBCTianjiaFuwufanganActivity.toActivitywithinfo(getActivity(), mQBCPatientsimplegetBean);
                }
                if (QBCBeanUtil.getString(manageStatus).equals("4")) {
                }
            }

            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
            }
        });
    }


    /**
     * Shown only for curtype "2" when QBCAppConfig.is_shirenmin_zuhu is set; its click handler
     * needs a staff filter.
     */
    TextView menzhengx;


    /**
     * Built once in init and reused for each statistics result.
     */
    QBCTongJIPop qbcTongJIPop;
    /**
     * Holds the popup from the most recent row child click; each click replaces it.
     */
    QBCISHuLuePop qbcisHuLuePop;

    /**
     * 患者忽略
     * 注:ignoreReasonCode 原因代码（ 1 : 死亡 ; 9 :其他）
     * visitNo 患者就诊单号
     * hisPatientId 医院患者 uid
     */
    private void ignore(String ignoreReason, String ignoreReasonCode, String visitNo, String id, int p) {
        // On success only the local row at position p is changed to ignoreFlag "1" and the whole
        // list redrawn; the list is not fetched again. An error shows its message and leaves the
        // row as it was.
        showProgressDialog();
        mQBCZhuyuan_Presenter.ignore(curtype, ignoreReason, ignoreReasonCode, visitNo, id, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                ToastCenterUtils.toastCentershow(errorInfo);
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object data) throws JSONException {
                dismissProgressDialog();
                qbcZhuYuanAdapter.getData().get(p).setIgnoreFlag("1");
                qbcZhuYuanAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Mirror of ignore: on success row p gets ignoreFlag "0" and the list is redrawn; on error the
     * message is shown and nothing changes.
     */
    private void ignore_off(String ignoreReason, String ignoreReasonCode, String visitNo, String id, int p) {
        showProgressDialog();
        mQBCZhuyuan_Presenter.ignore_off(curtype, ignoreReason, ignoreReasonCode, visitNo, id, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                ToastCenterUtils.toastCentershow(errorInfo);
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object data) throws JSONException {
                dismissProgressDialog();
                if (qbcZhuYuanAdapter != null) {
                    qbcZhuYuanAdapter.getData().get(p).setIgnoreFlag("0");
                    qbcZhuYuanAdapter.notifyDataSetChanged();
                }
            }
        });
    }
    /**
     * Gathers the same filters as getListdata, writing timestart and timeend the same way, but
     * sends no curtype, page or chronictype. The response is parsed into QBCStatisticsBean and
     * shown in qbcTongJIPop; without a department it only closes the dialog it just opened.
     */
    private void getTongJi(){
        showProgressDialog();
        if (curQBC_dept_groupBean != null) {
            String patientNameOrBedNo = "";
            outDiagnoseName = editText_outDiagnoseName.getText().toString().trim();
            if ("0".equals(curtype)) {
                timestart = "";
                timeend = "";
                patientNameOrBedNo = et_search_zy.getText().toString().trim();
            } else if ("1".equals(curtype)) {
                patientNameOrBedNo = et_search_cy.getText().toString().trim();
                timestart = startdate.getText().toString().trim();
                timeend = enddate.getText().toString().trim();
            }else if ("2".equals(curtype)) {
                patientNameOrBedNo = et_search_zy.getText().toString().trim();
                timestart = menzhenstartdate.getText().toString().trim();
                timeend = menzhenenddate.getText().toString().trim();
            }
            String inOrOut = "";
            if (curtype.equals("0")) {
                inOrOut = "in";
            }
            if (curtype.equals("1")) {
                inOrOut = "out";
            }
            String manageStatus = curmanageStatus;
            showProgressDialog();
            mQBCZhuyuan_Presenter.statistics(zhuyuan_Zhuantai.getDictCode(), curQBC_dept_groupBean.getThirdDeptCode(), curQBC_staff_listGrantBean.getHisStaffNo(), inOrOut, manageStatus, QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getOrgCode(), patientNameOrBedNo, timestart, timeend,outDiagnoseName, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String errorInfo) {
                    dismissProgressDialog();
                }

                @Override
                public void showNetResult(Object data) throws JSONException {
                    dismissProgressDialog();
                    String datajson=data.toString();
                    QBCStatisticsBean qbcStatisticsBean=GsonUtils.getGson().fromJson(datajson, QBCStatisticsBean.class);
                    if(qbcTongJIPop!=null){
                        qbcTongJIPop.setData(qbcStatisticsBean);
                        qbcTongJIPop.showPopupWindow();
                    }
                }
            });
        } else {
            dismissProgressDialog();
        }
    }

    RecyclerView qbc_zy_RecyclerView;
    QBCBootom_Keshi_tree_DATA mQBCBootom_List_Pop_Keshi;
    QBCBootom_List_Pop_Yisheng mQBCBootom_List_Pop_Yisheng;
    QBCBootom_Zhuyuanzhuangtai mQBCBootom_Zhuyuanzhuangtai;
    QBCZhuYuanAdapter qbcZhuYuanAdapter;
    TextView keshi_name, doctor_name, zhuangtai_name;
    AutoRelativeLayout yiwanchengly, daiguanlily, quanbuly, Chuyuan_1, Zhuyuan_1,Menzhen_1;
    AutoLinearLayout yishengly, keshily, zhuangtaily, shjiaxiuan_view;
    TextView daiguanli_tv, yiwancheng_tv, quanbu_tv, startdate, enddate,menzhenstartdate,menzhenenddate, daiguanli_tv_bootom, yiwancheng_tv_bootom, quanbu_tv_bootom;
    SmartRefreshLayout mSmartRefreshLayout;
    AutoRelativeLayout saixuan_AutoLinearLayout;
    ImageView hzsx_iv;
    EditText et_search_zy,et_search_cy,editText_outDiagnoseName;
    /**
     * Null until the first getListdata or getTongJi call fills them; the picker callbacks fall
     * back to the date fields' text while they are null.
     */
    String timestart, timeend,outDiagnoseName;
    /**
     * Null until the first department callback; getListdata and getTongJi do nothing while it is
     * null. Its thirdDeptCode is what they send as the department filter.
     */
    QBCDicttreelistBean curQBC_dept_groupBean;
    /**
     * Set by curtype in init before the first department load, which passes it to pick "ZY" or
     * "MZ" departments.
     */
    public String deptGroup = "ZY";
    /**
     * Default "0" unless the "chronictype" argument is present; it is passed on to the adapter,
     * the list request and the patient pages.
     */
    public String chronictype = "0";
    QBCZhuyuan_Presenter mQBCZhuyuan_Presenter;
}
