/*
 * Lets a clinician set up a service plan for one patient in one of three modes chosen by the
 * launching intent: add (type 0), modify (type 1) or QR-code invitation (type 2). init reads the
 * extras and fixes type and the scene bean. initView binds views and builds a start-date picker.
 * initData fills doctorTeam and adds one tappable row per team role. Picking a date or a doctor
 * calls getdata, which uses cangetdata to gate the buttons and then fetches a preview schedule
 * into the RecyclerView. The save button sends the plan through an add, inpatient-add or modify
 * request; the QR button first records the team on the plan and then shows a generated invitation
 * code, with doctorTeam, startTime and type as state shared by the preview, save and QR paths.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.DateUtils;
import com.ak.commonlibrary.utils.ScreenUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMain_Presenter;
import com.ak.zjjk.zjjkqbc.activity.main.QBCQrcodeBuildBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientsimplegetBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_ErweimaYisheng_Adapter;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_ShangjiYisheng_ALL;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_XiajiYisheng_ALL;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_Yisheng_ALL;
import com.ak.zjjk.zjjkqbc.pop.QBCFanganYaoqingErweimaPop;
import com.ak.zjjk.zjjkqbc.third.cos.QBCDateUtils;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCEncodingUtils;
import com.bigkoo.pickerview.TimePickerView;
import com.github.fenlaza.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class QBCShezhiFuwufanganActivity extends QBCCommonAppCompatActivity {

    /**
     * Plan item passed in by whichever launcher opened the screen. In add and invitation modes it
     * supplies the day-count offset and any saved team. In modify mode it supplies the saved start
     * date, team and id. In invitation mode it also provides the id and scene name used by the QR
     * flow.
     */
    QBCPlanusersimplelistBean.ListBean curQBCPlanusersimplelistBeanListBean;

    /**
     * Looked up again on every cangetdata call, which restyles both as enabled or inactive.
     */
    TextView xiayibu_tv, yaoqing_tv;
    /**
     * Screen mode: 0 is add and is also the default when no plan extra is present, 1 is modify, 2
     * is invitation by QR code; set in init and read by initView, initData and savedata.
     */
    public int type = 0;

    /**
     * Both refresh and load-more are switched off in initListener.
     */
    SmartRefreshLayout qbc_SmartRefreshLayout;

    TextView fangan_title;

    /**
     * Issues the preview, add, inpatient-add, modify and configuration requests used below.
     */
    QBCFuwufangan_Presenter mQBCFuwufangan_Presenter;
    QBCGuanlifangan_jihuaAdapter mQBCGuanlifanganjihuaAdapter;

    TextView starttv;
    /**
     * One entry per team role, kept at the same index as its row in mly_yisheng so that row's
     * chooser callback can overwrite doctorTeam.get(i) in place; an entry with a blank doctor id
     * is left out of the save and QR requests.
     */
    List<QBCUserpreviewlistBody.DoctorTeamBean> doctorTeam;
    TimePickerView pvTimestart_tp;
    AutoLinearLayout guanliyishengly, guanlijianguanshily, kaishishijianly;

    TextView guanliyisheng_name, jianguanshi_name;
    RecyclerView mRecyclerView;
    AutoLinearLayout mly_yisheng, savely, erweimaly;
    /**
     * Chosen start date as text from DateUtils.formatDefaultymd, or the saved startDate string in
     * modify mode; sent with both the preview and save requests and parsed back for the QR day
     * count.
     */
    String startTime;

    /**
     * Patient passed as patientInfo; its curPageType and zhuanzhenPageType flags decide the save
     * endpoint, and savedata stops with a toast while it is null.
     */
    QBCPatientsimplegetBean mQBCPatientsimplegetBean;

    /**
     * Scene being configured. In modify and invitation modes init rebuilds it from the plan item.
     * In add and invitation modes its comma-separated team string decides which role rows exist.
     */
    QBCUserscenelistBean mQBCUserscenelistBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_patient_shezhifuwufangan);
        // getdata reads doctorTeam and startTime, so it comes after initCreate; being the first
        // call, it loads the preview even when roles are still unassigned.
        initCreate();
        getdata();
    }

    /**
     * Reads the launch extras. Each launcher below puts exactly one of the three plan keys, so a
     * normal launch runs only one of the branches that set curQBCPlanusersimplelistBeanListBean;
     * the later checks would win if several were present.
     */
    @Override
    protected void init() {
        mQBCFuwufangan_Presenter = new QBCFuwufangan_Presenter(this);
        if (getIntent().hasExtra("patientInfo")) {
            mQBCPatientsimplegetBean = (QBCPatientsimplegetBean) getIntent().getSerializableExtra("patientInfo");
        }
        if (getIntent().hasExtra("fanganInfo")) {
            mQBCUserscenelistBean = (QBCUserscenelistBean) getIntent().getSerializableExtra("fanganInfo");
        }
        if (getIntent().hasExtra("ContentAddInfo")) {
            curQBCPlanusersimplelistBeanListBean = (QBCPlanusersimplelistBean.ListBean) getIntent().getSerializableExtra("ContentAddInfo");
        }
        if (getIntent().hasExtra("ContentXiugaiInfo")) {
            type = 1;
            curQBCPlanusersimplelistBeanListBean = (QBCPlanusersimplelistBean.ListBean) getIntent().getSerializableExtra("ContentXiugaiInfo");
            // Modify mode discards any fanganInfo scene and rebuilds one from the plan item's
            // scene fields; team is not copied, because this mode builds its rows from the plan's
            // doctorTeamList instead.
            mQBCUserscenelistBean = new QBCUserscenelistBean();
            mQBCUserscenelistBean.setScene(curQBCPlanusersimplelistBeanListBean.getScene());
            mQBCUserscenelistBean.setSceneId(curQBCPlanusersimplelistBeanListBean.getSceneId());
            mQBCUserscenelistBean.setSceneName(curQBCPlanusersimplelistBeanListBean.getSceneName());
            mQBCUserscenelistBean.setSceneAlias(curQBCPlanusersimplelistBeanListBean.getSceneAlias());
        }
        if (getIntent().hasExtra("ContentXiugai_yaoqing")) {
            type = 2;
            curQBCPlanusersimplelistBeanListBean = (QBCPlanusersimplelistBean.ListBean) getIntent().getSerializableExtra("ContentXiugai_yaoqing");
            // Invitation mode also rebuilds the scene but copies team as well, since initData
            // splits that string to create the role rows in this mode.
            mQBCUserscenelistBean = new QBCUserscenelistBean();
            mQBCUserscenelistBean.setScene(curQBCPlanusersimplelistBeanListBean.getScene());
            mQBCUserscenelistBean.setSceneId(curQBCPlanusersimplelistBeanListBean.getSceneId());
            mQBCUserscenelistBean.setSceneName(curQBCPlanusersimplelistBeanListBean.getSceneName());
            mQBCUserscenelistBean.setTeam(curQBCPlanusersimplelistBeanListBean.getTeam());
            mQBCUserscenelistBean.setSceneAlias(curQBCPlanusersimplelistBeanListBean.getSceneAlias());
        }
    }

    @Override
    protected void initView() {
        fangan_title = findViewById(R.id.fangan_title);
        mly_yisheng = findViewById(R.id.mly_yisheng);
        savely = findViewById(R.id.savely);
        erweimaly = findViewById(R.id.erweimaly);
        qbc_SmartRefreshLayout = findViewById(R.id.qbc_SmartRefreshLayout);

        starttv = findViewById(R.id.starttv);
        guanliyisheng_name = findViewById(R.id.guanliyisheng_name);
        jianguanshi_name = findViewById(R.id.jianguanshi_name);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        guanliyishengly = findViewById(R.id.guanliyishengly);
        guanlijianguanshily = findViewById(R.id.guanlijianguanshily);
        kaishishijianly = findViewById(R.id.kaishishijianly);

        // Adding zero days leaves cals at the current moment, which becomes the earliest date the
        // picker allows; the end of the range is passed as null.
        Calendar cals = Calendar.getInstance();
        cals.add(Calendar.DAY_OF_MONTH, 0);
        // The six flags show year, month and day and hide hour, minute and second. On selection
        // the date is shown and stored in the same text format, the picker is reset to it so
        // reopening starts there, and getdata refreshes the preview subject to the team gate.
        pvTimestart_tp = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                starttv.setText(DateUtils.formatDefaultymd(date));
                startTime = DateUtils.formatDefaultymd(date);
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                pvTimestart_tp.setDate(cal);
                getdata();
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setRangDate(cals, null).build();

        // Add and modify modes save through savely; invitation mode hides it and shows erweimaly,
        // the QR button, instead.
        erweimaly.setVisibility(View.GONE);
        savely.setVisibility(View.VISIBLE);
        if (type == 2) {
            savely.setVisibility(View.GONE);
            erweimaly.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        // The title is left unset when no scene was supplied.
        if (mQBCUserscenelistBean != null) {
            fangan_title.setText(mQBCUserscenelistBean.getSceneName());
        }
        // The adapter starts with no data and shows noDataView until getdata delivers the preview
        // list; it is also given the patient bean.
        mQBCGuanlifanganjihuaAdapter = new QBCGuanlifangan_jihuaAdapter(null);
        mQBCGuanlifanganjihuaAdapter.setmQBCPatientsimplegetBean(mQBCPatientsimplegetBean);
        mQBCGuanlifanganjihuaAdapter.setEmptyView(noDataView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mQBCGuanlifanganjihuaAdapter);

        // These two layouts are hidden in every mode.
        guanliyishengly.setVisibility(View.GONE);
        guanlijianguanshily.setVisibility(View.GONE);
        // Modify mode: restore the saved start date and team from the plan item.
        if (type == 1) {
            Calendar cal1 = Calendar.getInstance();
            try {
                // startTime takes the saved string before parsing. If stringToDate1 throws, the
                // exception is swallowed and the text view stays unset. The picker then falls back
                // to today while startTime still holds the saved value.
                startTime = curQBCPlanusersimplelistBeanListBean.getStartDate();
                Date date = QBCDateUtils.stringToDate1(startTime);
                cal1.setTime(date);
                starttv.setText(startTime);
            } catch (Exception e) {
            }
            pvTimestart_tp.setDate(cal1);

            // Copies each saved DoctorTeamListBean field by field into the request-side
            // DoctorTeamBean type; a null doctorTeamList leaves the team empty, which cangetdata
            // treats as complete because zero of zero entries match.
            doctorTeam = new ArrayList<>();
            List<QBCPlanusersimplelistBean.ListBean.DoctorTeamListBean> doctorTeamList = curQBCPlanusersimplelistBeanListBean.getDoctorTeamList();
            doctorTeam.clear();
            for (int i = 0; doctorTeamList != null && i < doctorTeamList.size(); i++) {
                QBCUserpreviewlistBody.DoctorTeamBean curDoctorTeamBean = new QBCUserpreviewlistBody.DoctorTeamBean();
                curDoctorTeamBean.setLabel(doctorTeamList.get(i).getLabel());
                curDoctorTeamBean.setValue(doctorTeamList.get(i).getValue());
                curDoctorTeamBean.setDoctorName(doctorTeamList.get(i).getDoctorName());
                curDoctorTeamBean.setDoctorId(doctorTeamList.get(i).getDoctorId());
                curDoctorTeamBean.setDeptCode(doctorTeamList.get(i).getDeptCode());
                curDoctorTeamBean.setDeptName(doctorTeamList.get(i).getDeptName());
                curDoctorTeamBean.setOrgCode(doctorTeamList.get(i).getOrgCode());
                curDoctorTeamBean.setOrgName(doctorTeamList.get(i).getOrgName());

                doctorTeam.add(curDoctorTeamBean);
            }
            // Earlier rows are cleared before one row is added per team entry, keeping row i tied
            // to doctorTeam index i.
            mly_yisheng.removeAllViews();
            for (int i = 0; i < doctorTeam.size(); i++) {
                View inflate = View.inflate(this, R.layout.qbc_tianjiafangan_yisheng_item, null);
                // finalI copies the loop index so the listeners can capture it; it is the only
                // link from a row back to its doctorTeam entry.
                int finalI = i;
                TextView name = inflate.findViewById(R.id.yisheng_name);
                // Row label is the display name QBCAppConfig gives for the role code; the value
                // text is the assigned doctor.
                name.setText("" + QBCAppConfig.getSTAFFName(doctorTeam.get(finalI).getValue()));
                TextView viewByvalue = inflate.findViewById(R.id.yisheng_value);
                viewByvalue.setText(doctorTeam.get(finalI).getDoctorName());
                inflate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Chooses which staff chooser opens. BASIC_DOCTOR and BASIC_ASSISTANT use
                        // QBCBootom_XiajiYisheng_ALL only while QBCAppConfig.startHuanzhegongguan
                        // is on. SUPERIOR_GUIDANCE uses QBCBootom_ShangjiYisheng_ALL. Every other
                        // role, including the two base roles with the flag off, uses
                        // QBCBootom_Yisheng_ALL.
                        if ((doctorTeam.get(finalI).getValue().equals("BASIC_DOCTOR") || doctorTeam.get(finalI).getValue().equals("BASIC_ASSISTANT")) && QBCAppConfig.startHuanzhegongguan) {
                            QBCBootom_XiajiYisheng_ALL mQBCBootom_XiajiYisheng_ALL = new QBCBootom_XiajiYisheng_ALL(QBCShezhiFuwufanganActivity.this, new QBCBootom_XiajiYisheng_ALL.IQBCBootom_Click() {
                                @Override
                                public void setData(QBCStafflistByStaffTypeBean listBean) {
                                    // All three callbacks do the same work: overwrite this entry's
                                    // organisation, department and doctor with the chosen staff,
                                    // keep its role code, recompute its label, update only this
                                    // row's value text, then call getdata to re-run the gate and
                                    // the preview.
                                    doctorTeam.get(finalI).setDeptCode(listBean.getDeptCode());
                                    doctorTeam.get(finalI).setDeptName(listBean.getDeptName());
                                    doctorTeam.get(finalI).setOrgCode(listBean.getOrgCode());
                                    doctorTeam.get(finalI).setOrgName(listBean.getOrgName());
                                    doctorTeam.get(finalI).setDoctorId(listBean.getUid());
                                    doctorTeam.get(finalI).setDoctorName(listBean.getRealName());
                                    doctorTeam.get(finalI).setValue("" + doctorTeam.get(finalI).getValue());
                                    doctorTeam.get(finalI).setLabel(QBCAppConfig.getSTAFFName(doctorTeam.get(finalI).getValue()));
                                    TextView viewByvalue = inflate.findViewById(R.id.yisheng_value);
                                    viewByvalue.setText(listBean.getRealName());
                                    getdata();
                                }
                            });
                            // The chooser is given the role code as its staff type before its own
                            // getdata loads the list, then titled with the role's display name and
                            // shown.
                            mQBCBootom_XiajiYisheng_ALL.setStaffType(doctorTeam.get(finalI).getValue());
                            mQBCBootom_XiajiYisheng_ALL.getdata();
                            mQBCBootom_XiajiYisheng_ALL.setContent(QBCAppConfig.getSTAFFName(doctorTeam.get(finalI).getValue()));
                            mQBCBootom_XiajiYisheng_ALL.showPopupWindow();
                        } else if (doctorTeam.get(finalI).getValue().equals("SUPERIOR_GUIDANCE")) {
                            // Despite the variable name, this holds a
                            // QBCBootom_ShangjiYisheng_ALL.
                            QBCBootom_ShangjiYisheng_ALL mQBCBootom_XiajiYisheng_ALL = new QBCBootom_ShangjiYisheng_ALL(QBCShezhiFuwufanganActivity.this, new QBCBootom_ShangjiYisheng_ALL.IQBCBootom_Click() {
                                @Override
                                public void setData(QBCStafflistByStaffTypeBean listBean) {
                                    doctorTeam.get(finalI).setDeptCode(listBean.getDeptCode());
                                    doctorTeam.get(finalI).setDeptName(listBean.getDeptName());
                                    doctorTeam.get(finalI).setOrgCode(listBean.getOrgCode());
                                    doctorTeam.get(finalI).setOrgName(listBean.getOrgName());
                                    doctorTeam.get(finalI).setDoctorId(listBean.getUid());
                                    doctorTeam.get(finalI).setDoctorName(listBean.getRealName());
                                    doctorTeam.get(finalI).setValue("" + doctorTeam.get(finalI).getValue());
                                    doctorTeam.get(finalI).setLabel(QBCAppConfig.getSTAFFName(doctorTeam.get(finalI).getValue()));
                                    TextView viewByvalue = inflate.findViewById(R.id.yisheng_value);
                                    viewByvalue.setText(listBean.getRealName());
                                    getdata();
                                }
                            });
                            mQBCBootom_XiajiYisheng_ALL.setStaffType(doctorTeam.get(finalI).getValue());
                            mQBCBootom_XiajiYisheng_ALL.getdata();
                            mQBCBootom_XiajiYisheng_ALL.setContent(QBCAppConfig.getSTAFFName(doctorTeam.get(finalI).getValue()));
                            mQBCBootom_XiajiYisheng_ALL.showPopupWindow();
                        } else {
                            // Chooser for all remaining role codes.
                            QBCBootom_Yisheng_ALL mQBCBootom_Yisheng_ALL = new QBCBootom_Yisheng_ALL(QBCShezhiFuwufanganActivity.this, new QBCBootom_Yisheng_ALL.IQBCBootom_Click() {
                                @Override
                                public void setData(QBCStafflistByStaffTypeBean listBean) {
                                    doctorTeam.get(finalI).setDeptCode(listBean.getDeptCode());
                                    doctorTeam.get(finalI).setDeptName(listBean.getDeptName());
                                    doctorTeam.get(finalI).setOrgCode(listBean.getOrgCode());
                                    doctorTeam.get(finalI).setOrgName(listBean.getOrgName());
                                    doctorTeam.get(finalI).setDoctorId(listBean.getUid());
                                    doctorTeam.get(finalI).setDoctorName(listBean.getRealName());
                                    doctorTeam.get(finalI).setValue("" + doctorTeam.get(finalI).getValue());
                                    doctorTeam.get(finalI).setLabel(QBCAppConfig.getSTAFFName(doctorTeam.get(finalI).getValue()));
                                    TextView viewByvalue = inflate.findViewById(R.id.yisheng_value);
                                    viewByvalue.setText(listBean.getRealName());
                                    getdata();
                                }
                            });
                            mQBCBootom_Yisheng_ALL.setStaffType(doctorTeam.get(finalI).getValue());
                            mQBCBootom_Yisheng_ALL.getdata();
                            mQBCBootom_Yisheng_ALL.setContent(QBCAppConfig.getSTAFFName(doctorTeam.get(finalI).getValue()));
                            mQBCBootom_Yisheng_ALL.showPopupWindow();
                        }
                    }
                });
                mly_yisheng.addView(inflate);
            }
        }
        // Add and invitation modes: derive the default start date from the plan's day count and
        // build the rows from the scene's team string.
        if (type == 2 || type == 0) {
            Calendar cal1 = Calendar.getInstance();
            // curday stays 0 when getDateCount is missing or not an integer, so the offset passed
            // on is zero; a count of "7" passes 7 as the offset to getSpecifiedDaysDate.
            int curday = 0;
            try {
                curday = Integer.parseInt(curQBCPlanusersimplelistBeanListBean.getDateCount());
            } catch (Exception e) {
            }

            // If the helper throws, cal1 stays at the current moment and startTime keeps its
            // previous value; the picker is still set to cal1 just after.
            try {
                Date specifiedDaysDate = QBCDateUtils.getSpecifiedDaysDate(cal1.getTime(), curday);
                cal1.setTime(specifiedDaysDate);
                pvTimestart_tp.setDate(cal1);
                starttv.setText(DateUtils.formatDefaultymd(cal1.getTime()));
                startTime = DateUtils.formatDefaultymd(cal1.getTime());
            } catch (Exception e) {
            }
            pvTimestart_tp.setDate(cal1);
            // A fresh list is made even when the scene has no team, so doctorTeam is not null
            // after this branch and an empty team passes cangetdata.
            doctorTeam = new ArrayList<>();
            if (mQBCUserscenelistBean != null && !StringUtils.isBlank(mQBCUserscenelistBean.getTeam())) {

                mly_yisheng.removeAllViews();
                // Each comma-separated role code becomes one row and one doctorTeam entry, so
                // "BASIC_DOCTOR,SUPERIOR_GUIDANCE" yields two rows in that order.
                String[] split = mQBCUserscenelistBean.getTeam().split(",");

                doctorTeam.clear();
                for (int i = 0; i < split.length; i++) {
                    View inflate = View.inflate(this, R.layout.qbc_tianjiafangan_yisheng_item, null);
                    int finalI = i;
                    QBCUserpreviewlistBody.DoctorTeamBean doctorTeamBean = new QBCUserpreviewlistBody.DoctorTeamBean();
                    // With no team on the plan item, one entry is built per role in the logged-in
                    // user's comma-separated staffType, each pointing at that user; this local
                    // list is rebuilt on every pass of the outer loop. A user whose staffType is
                    // BASIC_DOCTOR is thus preassigned to a BASIC_DOCTOR row.
                    List<QBCPlanusersimplelistBean.ListBean.DoctorTeamListBean> doctorTeamList = curQBCPlanusersimplelistBeanListBean.getDoctorTeamList();
                    if (doctorTeamList == null || doctorTeamList.size() == 0) {
                        doctorTeamList = new ArrayList<>();
                        doctorTeamList.clear();

                        String staffType = QBCUserInfoBean.getQBCUserInfoBean(this).getStaffType();
                        if (!StringUtils.isBlank(staffType)) {
                            String[] strings = staffType.split(",");
                            for (int j = 0; j < strings.length; j++) {
                                QBCPlanusersimplelistBean.ListBean.DoctorTeamListBean cur_doctorTeamBean = new QBCPlanusersimplelistBean.ListBean.DoctorTeamListBean();
                                cur_doctorTeamBean.setDeptCode(QBCUserInfoBean.getQBCUserInfoBean(this).getDeptCode());
                                cur_doctorTeamBean.setDeptName(QBCUserInfoBean.getQBCUserInfoBean(this).getDeptName());
                                cur_doctorTeamBean.setOrgCode(QBCUserInfoBean.getQBCUserInfoBean(this).getOrgCode());
                                cur_doctorTeamBean.setOrgName(QBCUserInfoBean.getQBCUserInfoBean(this).getOrgName());
                                cur_doctorTeamBean.setDoctorId(QBCUserInfoBean.getQBCUserInfoBean(this).getUid());
                                cur_doctorTeamBean.setDoctorName(QBCUserInfoBean.getQBCUserInfoBean(this).getRealName());
                                cur_doctorTeamBean.setValue("" + strings[j]);
                                cur_doctorTeamBean.setLabel(QBCAppConfig.getSTAFFName(strings[j]));
                                doctorTeamList.add(cur_doctorTeamBean);
                            }
                        }
                    }

                    if (doctorTeamList != null) {
                        for (int j = 0; j < doctorTeamList.size(); j++) {
                            // Takes the last entry whose role matches this row and converts it to
                            // DoctorTeamBean by a Gson round trip, which gives a separate object
                            // from the plan's list. SUPERIOR_GUIDANCE is not prefilled this way,
                            // and an unmatched role keeps an empty bean with no doctor.
                            if (doctorTeamList.get(j).getValue().equals(split[finalI]) && !split[finalI].equals("SUPERIOR_GUIDANCE")) {
                                doctorTeamBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(doctorTeamList.get(j)), QBCUserpreviewlistBody.DoctorTeamBean.class);
                            }
                        }
                    }
                    // A SUPERIOR_GUIDANCE row gets only its role code and label here, so it has no
                    // doctor unless the referral case below applies.
                    if (split[finalI].equals("SUPERIOR_GUIDANCE")) {
                        doctorTeamBean.setValue(split[finalI]);
                        doctorTeamBean.setLabel(QBCAppConfig.getSTAFFName(split[finalI]));
                    }
                    // Referral case: when the patient's zhuanzhenPageType is "1" and the global
                    // referral item has referralType "2", the superior role is filled with that
                    // referral's applicant doctor, department and organisation.
                    if (doctorTeamBean != null && "SUPERIOR_GUIDANCE".equals(doctorTeamBean.getValue()) && mQBCPatientsimplegetBean.zhuanzhenPageType.equals("1") && QBCAppConfig.QBC_Shuangxiangzhuanzhen_item != null && QBCAppConfig.QBC_Shuangxiangzhuanzhen_item.getReferralType().equals("2")) {
                        doctorTeamBean.setDoctorId(QBCAppConfig.QBC_Shuangxiangzhuanzhen_item.getApplyUid());
                        doctorTeamBean.setOrgCode(QBCAppConfig.QBC_Shuangxiangzhuanzhen_item.getApplyOrgCode());
                        doctorTeamBean.setDoctorName(QBCAppConfig.QBC_Shuangxiangzhuanzhen_item.getApplyDoctorName());
                        doctorTeamBean.setDeptCode(QBCAppConfig.QBC_Shuangxiangzhuanzhen_item.getApplyDeptCode());
                        doctorTeamBean.setDeptName(QBCAppConfig.QBC_Shuangxiangzhuanzhen_item.getApplyDeptName());
                        doctorTeamBean.setOrgName(QBCAppConfig.QBC_Shuangxiangzhuanzhen_item.getApplyOrgName());
                        doctorTeamBean.setValue("SUPERIOR_GUIDANCE");
                        doctorTeamBean.setLabel(QBCAppConfig.getSTAFFName("SUPERIOR_GUIDANCE"));
                    }
                    // One add per pass on a cleared list keeps this entry at index finalI,
                    // matching its row.
                    doctorTeam.add(doctorTeamBean);

                    TextView name = inflate.findViewById(R.id.yisheng_name);
                    name.setText("" + QBCAppConfig.getSTAFFName(split[finalI]));
                    TextView viewByvalue = inflate.findViewById(R.id.yisheng_value);
                    // Value text shows the doctor name through QBCBeanUtil.getString, so a row for
                    // an unassigned role shows whatever that helper returns for a missing name.
                    viewByvalue.setText(QBCBeanUtil.getString(doctorTeam.get(finalI).getDoctorName()));
                    inflate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Same chooser selection as in modify mode, but keyed on the role code
                            // from split rather than on the entry's value, and each callback
                            // resets the entry's value and label from that code.
                            if ((split[finalI].equals("BASIC_DOCTOR") || split[finalI].equals("BASIC_ASSISTANT")) && QBCAppConfig.startHuanzhegongguan) {
                                QBCBootom_XiajiYisheng_ALL mQBCBootom_XiajiYisheng_ALL = new QBCBootom_XiajiYisheng_ALL(QBCShezhiFuwufanganActivity.this, new QBCBootom_XiajiYisheng_ALL.IQBCBootom_Click() {
                                    @Override
                                    public void setData(QBCStafflistByStaffTypeBean listBean) {
                                        doctorTeam.get(finalI).setDeptCode(listBean.getDeptCode());
                                        doctorTeam.get(finalI).setDeptName(listBean.getDeptName());
                                        doctorTeam.get(finalI).setOrgCode(listBean.getOrgCode());
                                        doctorTeam.get(finalI).setOrgName(listBean.getOrgName());
                                        doctorTeam.get(finalI).setDoctorId(listBean.getUid());
                                        doctorTeam.get(finalI).setDoctorName(listBean.getRealName());
                                        doctorTeam.get(finalI).setValue("" + split[finalI]);
                                        doctorTeam.get(finalI).setLabel(QBCAppConfig.getSTAFFName(split[finalI]));
                                        TextView viewByvalue = inflate.findViewById(R.id.yisheng_value);
                                        viewByvalue.setText(listBean.getRealName());
                                        getdata();
                                    }
                                });
                                mQBCBootom_XiajiYisheng_ALL.setStaffType(split[finalI]);
                                mQBCBootom_XiajiYisheng_ALL.getdata();
                                mQBCBootom_XiajiYisheng_ALL.setContent(QBCAppConfig.getSTAFFName(split[finalI]));
                                mQBCBootom_XiajiYisheng_ALL.showPopupWindow();
                            } else if (split[finalI].equals("SUPERIOR_GUIDANCE")) {
                                QBCBootom_ShangjiYisheng_ALL mQBCBootom_XiajiYisheng_ALL = new QBCBootom_ShangjiYisheng_ALL(QBCShezhiFuwufanganActivity.this, new QBCBootom_ShangjiYisheng_ALL.IQBCBootom_Click() {
                                    @Override
                                    public void setData(QBCStafflistByStaffTypeBean listBean) {
                                        doctorTeam.get(finalI).setDeptCode(listBean.getDeptCode());
                                        doctorTeam.get(finalI).setDeptName(listBean.getDeptName());
                                        doctorTeam.get(finalI).setOrgCode(listBean.getOrgCode());
                                        doctorTeam.get(finalI).setOrgName(listBean.getOrgName());
                                        doctorTeam.get(finalI).setDoctorId(listBean.getUid());
                                        doctorTeam.get(finalI).setDoctorName(listBean.getRealName());
                                        doctorTeam.get(finalI).setValue("" + split[finalI]);
                                        doctorTeam.get(finalI).setLabel(QBCAppConfig.getSTAFFName(split[finalI]));
                                        TextView viewByvalue = inflate.findViewById(R.id.yisheng_value);
                                        viewByvalue.setText(listBean.getRealName());
                                        getdata();
                                    }
                                });
                                mQBCBootom_XiajiYisheng_ALL.setStaffType(split[finalI]);
                                mQBCBootom_XiajiYisheng_ALL.getdata();
                                mQBCBootom_XiajiYisheng_ALL.setContent(QBCAppConfig.getSTAFFName(split[finalI]));
                                mQBCBootom_XiajiYisheng_ALL.showPopupWindow();
                            } else {
                                QBCBootom_Yisheng_ALL mQBCBootom_Yisheng_ALL = new QBCBootom_Yisheng_ALL(QBCShezhiFuwufanganActivity.this, new QBCBootom_Yisheng_ALL.IQBCBootom_Click() {
                                    @Override
                                    public void setData(QBCStafflistByStaffTypeBean listBean) {
                                        doctorTeam.get(finalI).setDeptCode(listBean.getDeptCode());
                                        doctorTeam.get(finalI).setDeptName(listBean.getDeptName());
                                        doctorTeam.get(finalI).setOrgCode(listBean.getOrgCode());
                                        doctorTeam.get(finalI).setOrgName(listBean.getOrgName());
                                        doctorTeam.get(finalI).setDoctorId(listBean.getUid());
                                        doctorTeam.get(finalI).setDoctorName(listBean.getRealName());
                                        doctorTeam.get(finalI).setValue("" + split[finalI]);
                                        doctorTeam.get(finalI).setLabel(QBCAppConfig.getSTAFFName(split[finalI]));
                                        TextView viewByvalue = inflate.findViewById(R.id.yisheng_value);
                                        viewByvalue.setText(listBean.getRealName());
                                        getdata();
                                    }
                                });
                                mQBCBootom_Yisheng_ALL.setStaffType(split[finalI]);
                                mQBCBootom_Yisheng_ALL.getdata();
                                mQBCBootom_Yisheng_ALL.setContent(QBCAppConfig.getSTAFFName(split[finalI]));
                                mQBCBootom_Yisheng_ALL.showPopupWindow();
                            }
                        }
                    });
                    mly_yisheng.addView(inflate);
                }
            }
        }
    }

    /**
     * Fetches the preview schedule for the current scene, team and start date. On the first call
     * cangetdata only restyles the buttons and its result is ignored, so the initial preview loads
     * even with unassigned roles. Every later call returns early unless cangetdata reports the
     * team ready. With two roles and one doctor id, the first call still requests, but a later
     * date change does nothing.
     */
    private void getdata() {
        if (firstcanload) {//第一次
            cangetdata();
        } else {//2次以上
            if (!cangetdata()) {
                return;
            }
        }

        // Cleared after the gate, so it also flips when the first call had an incomplete team.
        firstcanload = false;

        // The dialog closes on both error and success; on error the adapter keeps its previous
        // list.
        showProgressDialog();
        mQBCFuwufangan_Presenter.userpreviewlist(mQBCUserscenelistBean, doctorTeam, startTime, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object resultBody) throws JSONException {
                dismissProgressDialog();
                // The response's toString is parsed as a JSON array of QBCUserpreviewlistBean, and
                // setNewData replaces the adapter's whole list.
                String datajson = resultBody.toString();
                //转换
                List<QBCUserpreviewlistBean> list = GsonUtils.getGson()
                        .fromJson(datajson, new TypeToken<List<QBCUserpreviewlistBean>>() {
                        }.getType());
                mQBCGuanlifanganjihuaAdapter.setNewData(list);
            }
        });
    }

    /**
     * Builds the plan request from the current team, scene, patient and start date and sends it to
     * the endpoint chosen by type and the patient's page flags. Each success posts
     * QBCEvent.UpdateFangan with the response text and closes the screen. Only modes 0 and 1 have
     * a request branch; the save button is hidden in mode 2.
     */
    private void savedata() {
        // Both beans are read below, so missing data stops here with a toast before the progress
        // dialog opens.
        if (mQBCPatientsimplegetBean == null) {
            ToastCenterUtils.toastCentershow("未获取到患者详情");
            return;
        }
        if (mQBCUserscenelistBean == null) {
            ToastCenterUtils.toastCentershow("未获取到方案详情");
            return;
        }
        //拼接团队
        QBCPlanuseraddBody mQBCPlanuseraddBody = new QBCPlanuseraddBody();
        // Only entries with a doctor id are sent, so an unassigned SUPERIOR_GUIDANCE role, which
        // cangetdata accepts, is left out of the request.
        List<QBCUserpreviewlistBody.DoctorTeamBean> curdoctorTeam = new ArrayList<>();
        for (int i = 0; i < doctorTeam.size(); i++) {
            if (doctorTeam != null && !StringUtils.isBlank(doctorTeam.get(i).getDoctorId())) {
                curdoctorTeam.add(doctorTeam.get(i));
            }
        }
        if (curdoctorTeam != null && curdoctorTeam.size() == 0) {
        }
        showProgressDialog();
        mQBCPlanuseraddBody.setDoctorTeamList(curdoctorTeam);


        // Organisation and department come from the logged-in user, not from the team. The empty
        // strings and the user and object type codes "1" are fixed. Source "3" is the default,
        // changed to "7" below for referrals.
        mQBCPlanuseraddBody.setDeptClass("");
        mQBCPlanuseraddBody.setDeptCode(QBCUserInfoBean.getQBCUserInfoBean(this).getDeptCode());
        mQBCPlanuseraddBody.setDeptName(QBCUserInfoBean.getQBCUserInfoBean(this).getDeptName());
        mQBCPlanuseraddBody.setFullOrgCode("");
        mQBCPlanuseraddBody.setOrgCode(QBCUserInfoBean.getQBCUserInfoBean(this).getOrgCode());
        mQBCPlanuseraddBody.setOrgName(QBCUserInfoBean.getQBCUserInfoBean(this).getOrgName());
        mQBCPlanuseraddBody.setPlanUserOrderId("");
        mQBCPlanuseraddBody.setSceneAlias(mQBCUserscenelistBean.getSceneAlias());
        mQBCPlanuseraddBody.setScene(mQBCUserscenelistBean.getScene());
        mQBCPlanuseraddBody.setSceneId(mQBCUserscenelistBean.getSceneId());
        mQBCPlanuseraddBody.setSceneName(mQBCUserscenelistBean.getSceneName());
        mQBCPlanuseraddBody.setServiceObjectId(mQBCPatientsimplegetBean.getId());
        mQBCPlanuseraddBody.setServiceObjectName(mQBCPatientsimplegetBean.getPatientName());
        mQBCPlanuseraddBody.setServiceObjectType("1");
        mQBCPlanuseraddBody.setSource("3");
        mQBCPlanuseraddBody.setStartDate(startTime);
        mQBCPlanuseraddBody.setUid(mQBCPatientsimplegetBean.getUid());
        mQBCPlanuseraddBody.setUserType("1");

        if (type == 0) {//新增
            // Inpatient path: when curPageType is "1" the body is wrapped together with an
            // inpatient-management part carrying visitType "1" and the patient's
            // hisBizInpatientManageId, and sent through userhisadd instead of planuseradd.
            if (mQBCPatientsimplegetBean.getCurPageType().equals("1")) {
                QBCPlanuseraddALLBody mQBCPlanuseraddALLBody = new QBCPlanuseraddALLBody();
                mQBCPlanuseraddALLBody.planUserRecCommonReq = mQBCPlanuseraddBody;
                mQBCPlanuseraddALLBody.hisInpatientManageReq = new QBCPlanuseradd2Body();
                mQBCPlanuseraddALLBody.hisInpatientManageReq.visitType = "1";
                mQBCPlanuseraddALLBody.hisInpatientManageReq.hisBizInpatientManageId = mQBCPatientsimplegetBean.curhospital_patientBean.getHisBizInpatientManageId();
                mQBCFuwufangan_Presenter.userhisadd(mQBCPlanuseraddALLBody, new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String msg) {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow(msg);
                    }

                    @Override
                    public void showNetResult(Object resultBody) throws JSONException {
                        dismissProgressDialog();
                        String datajson = resultBody.toString();
                        EventBus.getDefault().post(new QBCEvent.UpdateFangan(datajson));
                        finish();
                    }
                });
            } else {
                // Referral add: source becomes "7", and after the plan is added SXZZ_modify is
                // called with the global referral id and "2" before the screen closes.
                if (mQBCPatientsimplegetBean.zhuanzhenPageType.equals("1")) {
                    mQBCPlanuseraddBody.setSource("7");
                }
                mQBCFuwufangan_Presenter.planuseradd(mQBCPlanuseraddBody, new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String msg) {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow(msg);
                    }

                    @Override
                    public void showNetResult(Object resultBody) throws JSONException {
                        dismissProgressDialog();
                        String datajson = resultBody.toString();
                        // datajson is kept so the event posted after the second request still
                        // carries the plan-add result; if that second request fails the dialog
                        // closes without a message and the screen stays open.
                        if (mQBCPatientsimplegetBean.zhuanzhenPageType.equals("1")) {
                            showProgressDialog();
                            QBCStudio_Presenter qbcWenZhen_presenter = new QBCStudio_Presenter(QBCShezhiFuwufanganActivity.this);
                            qbcWenZhen_presenter.SXZZ_modify(QBCAppConfig.QBC_Shuangxiangzhuanzhen_Id, "2", "", new SubscriberNetWork<Object>() {
                                @Override
                                public void showErrorInfo(String msg) {
                                    dismissProgressDialog();
                                }

                                @Override
                                public void showNetResult(Object resultBody) throws JSONException {
                                    dismissProgressDialog();
                                    EventBus.getDefault().post(new QBCEvent.UpdateFangan(datajson));
                                    finish();
                                }
                            });
                        } else {
                            EventBus.getDefault().post(new QBCEvent.UpdateFangan(datajson));
                            finish();
                        }
                    }
                });
            }
        } else if (type == 1) {//修改
            // Modify sends the same body plus the existing plan id.
            mQBCPlanuseraddBody.setId(curQBCPlanusersimplelistBeanListBean.getId());
            mQBCFuwufangan_Presenter.planusermodify(mQBCPlanuseraddBody, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String msg) {
                    dismissProgressDialog();
                    ToastCenterUtils.toastCentershow(msg);
                }

                @Override
                public void showNetResult(Object resultBody) throws JSONException {
                    dismissProgressDialog();
                    String datajson = resultBody.toString();
                    EventBus.getDefault().post(new QBCEvent.UpdateFangan(datajson));
                    finish();
                }
            });
        }
    }

    /**
     * True until the first getdata call passes its gate; see getdata.
     */
    boolean firstcanload = true;

    /**
     * Reports whether every team entry is ready, and restyles both buttons and sets their
     * clickability to match. An entry counts as ready when it has a non-blank doctor id or is the
     * SUPERIOR_GUIDANCE role, and a null team counts as ready. With BASIC_DOCTOR having an id,
     * SUPERIOR_GUIDANCE without one and BASIC_ASSISTANT without one, two of three entries qualify,
     * so the result is false.
     */
    public boolean cangetdata() {
        xiayibu_tv = findViewById(R.id.xiayibu_tv);
        yaoqing_tv = findViewById(R.id.yaoqing_tv);
        boolean can = false;
        if (doctorTeam != null) {
            List<QBCUserpreviewlistBody.DoctorTeamBean> curdoctorTeam = new ArrayList<>();
            for (int i = 0; i < doctorTeam.size(); i++) {
                if (doctorTeam != null && !StringUtils.isBlank(doctorTeam.get(i).getDoctorId())) {
                    curdoctorTeam.add(doctorTeam.get(i));
                } else if ("SUPERIOR_GUIDANCE".equals(doctorTeam.get(i).getValue())) {
                    curdoctorTeam.add(doctorTeam.get(i));
                }
            }
            if (curdoctorTeam.size() == doctorTeam.size()) {
                can = true;
            }
        } else {
            can = true;
        }
        // Both the save and QR controls are styled and toggled together, though only one of them
        // is visible in a given mode.
        if (can) {
            yaoqing_tv.setBackground(getResources().getDrawable(R.drawable.qbc_bg_main_15px));
            xiayibu_tv.setBackground(getResources().getDrawable(R.drawable.qbc_bg_main_15px));
            savely.setClickable(true);
            erweimaly.setClickable(true);
        } else {
            yaoqing_tv.setBackground(getResources().getDrawable(R.drawable.qbc_bg_weijihuo_bg_15px));
            xiayibu_tv.setBackground(getResources().getDrawable(R.drawable.qbc_bg_weijihuo_bg_15px));
            erweimaly.setClickable(false);
            savely.setClickable(false);
        }
        return can;
    }

    @Override
    protected void initListener() {
        // In this file the list is only replaced by getdata, not by pull gestures.
        qbc_SmartRefreshLayout.setEnableRefresh(false);
        qbc_SmartRefreshLayout.setEnableLoadMore(false);

        savely.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savedata();
            }
        });

        // QR button: records the team and day offset on the plan through configuremodify, then
        // requests the invitation code in a second call.
        erweimaly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As in savedata, only entries with a doctor id are sent.
                List<QBCUserpreviewlistBody.DoctorTeamBean> curdoctorTeam = new ArrayList<>();
                for (int i = 0; i < doctorTeam.size(); i++) {
                    if (doctorTeam != null && !StringUtils.isBlank(doctorTeam.get(i).getDoctorId())) {
                        curdoctorTeam.add(doctorTeam.get(i));
                    }
                }
                if (curdoctorTeam != null && curdoctorTeam.size() == 0) {
                }
                showProgressDialog();

                // Day offset from today's date to startTime, computed by
                // differentDaysByMillisecond; today is first reduced to year-month-day text and
                // parsed back, and any exception along the way leaves "0".
                String datecount = "0";
                try {
                    datecount = "" + QBCDateUtils.differentDaysByMillisecond(QBCDateUtils.stringToDate1(QBCDateUtils.formatYY_MM_DD(QBCDateUtils.getCurrentTimeInLong())), QBCDateUtils.stringToDate1(startTime));
                } catch (Exception e) {
                }
                // The QR code is only requested after this call succeeds; a failure closes the
                // dialog and shows the message.
                mQBCFuwufangan_Presenter.configuremodify("1", datecount, curQBCPlanusersimplelistBeanListBean.getId(), curdoctorTeam, new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object resultBody) throws JSONException {

                        QBCMain_Presenter mQBCMain_Presenter = new QBCMain_Presenter(QBCShezhiFuwufanganActivity.this);
                        // senceId joins the plan id and the current user's uid as text, so plan id
                        // 12 and uid u5 give "12u5".
                        String sence = "SERVICE_PLAN_QuickSet";
                        String senceId = curQBCPlanusersimplelistBeanListBean.getId() + QBCUserInfoBean.getQBCUserInfoBean(QBCShezhiFuwufanganActivity.this).getUid();

                        // A Gson round trip copies the plan item, so clearing its team and setting
                        // the current user as doctor with scene SERVICE_PLAN_QuickSet does not
                        // change curQBCPlanusersimplelistBeanListBean; the copy is serialized as
                        // the QR's scene data.
                        QBCPlanusersimplelistBean.ListBean nodoctorbean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(curQBCPlanusersimplelistBeanListBean), QBCPlanusersimplelistBean.ListBean.class);
                        nodoctorbean.setDoctorTeamList(new ArrayList<>());
                        nodoctorbean.setDoctorUid(QBCUserInfoBean.getQBCUserInfoBean(QBCShezhiFuwufanganActivity.this).getUid());
                        nodoctorbean.setDoctorName(QBCUserInfoBean.getQBCUserInfoBean(QBCShezhiFuwufanganActivity.this).getRealName());
                        nodoctorbean.setScene("SERVICE_PLAN_QuickSet");

                        String senceJson = GsonUtils.getGson().toJson(nodoctorbean);

                        // QBCAppConfig.CANSHUFENFA_QRCODE picks the code format. "0" requests with
                        // flag "1" and encodes the returned qrcode string as is. Any other value
                        // requests with "0" and encodes a jump URL built from the microservices
                        // base URL, the user's tenant id and that qrcode.
                        if (QBCAppConfig.CANSHUFENFA_QRCODE.equals("0")) {
                            mQBCMain_Presenter.qrcodebuild_long(sence, senceId, senceJson, "1", new SubscriberNetWork<Object>() {
                                @Override
                                public void showErrorInfo(String msg) {
                                    dismissProgressDialog();
                                    ToastCenterUtils.toastCentershow(msg.toString());
                                }

                                @Override
                                public void showNetResult(Object resultBody) throws JSONException {
                                    dismissProgressDialog();
                                    String json = resultBody.toString();
                                    QBCQrcodeBuildBean mQBCQrcodeBuildBean = GsonUtils.getGson().fromJson(json, QBCQrcodeBuildBean.class);
                                    QBCFanganYaoqingErweimaPop mQBCFanganYaoqingErweimaPop = new QBCFanganYaoqingErweimaPop(QBCShezhiFuwufanganActivity.this);
                                    mQBCFanganYaoqingErweimaPop.showPopupWindow();
                                    // The code is drawn 160 dp square; the popup is already shown
                                    // before its image and list are filled in.
                                    Bitmap qrBitmap = QBCEncodingUtils.Create2DCodeNew(mQBCQrcodeBuildBean.getQrcode(), ScreenUtils.dip2px(160), ScreenUtils.dip2px(160));
                                    mQBCFanganYaoqingErweimaPop.erweimaiv.setImageBitmap(qrBitmap);
                                    mQBCFanganYaoqingErweimaPop.yisheng_RecyclerView.setLayoutManager(new GridLayoutManager(QBCShezhiFuwufanganActivity.this, 2));
                                    // Doctor list under the code: one "label:doctorName" line per
                                    // entry with a doctor id, laid out in a two-column grid.
                                    List<String> mlists = new ArrayList<>();
                                    for (int i = 0; i < doctorTeam.size(); i++) {
                                        if (doctorTeam != null && !StringUtils.isBlank(doctorTeam.get(i).getDoctorId())) {
                                            mlists.add(doctorTeam.get(i).getLabel() + ":" + doctorTeam.get(i).getDoctorName());
                                        }
                                    }
                                    QBCBootom_ErweimaYisheng_Adapter mQBCBootom_ErweimaYisheng_Adapter = new QBCBootom_ErweimaYisheng_Adapter(mlists);
                                    mQBCFanganYaoqingErweimaPop.yisheng_RecyclerView.setAdapter(mQBCBootom_ErweimaYisheng_Adapter);
                                    // Title is the plan item's scene name.
                                    mQBCFanganYaoqingErweimaPop.title.setText(curQBCPlanusersimplelistBeanListBean.getSceneName());
                                }
                            });
                        } else {
                            mQBCMain_Presenter.qrcodebuild_long(sence, senceId, senceJson, "0", new SubscriberNetWork<Object>() {
                                @Override
                                public void showErrorInfo(String msg) {
                                    dismissProgressDialog();
                                    ToastCenterUtils.toastCentershow(msg.toString());
                                }

                                @Override
                                public void showNetResult(Object resultBody) throws JSONException {
                                    dismissProgressDialog();
                                    String json = resultBody.toString();
                                    QBCQrcodeBuildBean mQBCQrcodeBuildBean = GsonUtils.getGson().fromJson(json, QBCQrcodeBuildBean.class);
                                    QBCFanganYaoqingErweimaPop mQBCFanganYaoqingErweimaPop = new QBCFanganYaoqingErweimaPop(QBCShezhiFuwufanganActivity.this);
                                    mQBCFanganYaoqingErweimaPop.showPopupWindow();
                                    // Same popup filling as the other branch, differing only in
                                    // the text encoded into the code.
                                    String extentJson = "" + QBCAppConfig.ApiUrls.microservicesUrl() + "/urm-his/qrcode/" + QBCUserInfoBean.getQBCUserInfoBean(QBCShezhiFuwufanganActivity.this).getTenantId() + "/jump?qrCode=" + mQBCQrcodeBuildBean.getQrcode();
                                    Bitmap qrBitmap = QBCEncodingUtils.Create2DCodeNew(extentJson, ScreenUtils.dip2px(160), ScreenUtils.dip2px(160));
                                    mQBCFanganYaoqingErweimaPop.erweimaiv.setImageBitmap(qrBitmap);
                                    mQBCFanganYaoqingErweimaPop.yisheng_RecyclerView.setLayoutManager(new GridLayoutManager(QBCShezhiFuwufanganActivity.this, 2));
                                    List<String> mlists = new ArrayList<>();
                                    for (int i = 0; i < doctorTeam.size(); i++) {
                                        if (doctorTeam != null && !StringUtils.isBlank(doctorTeam.get(i).getDoctorId())) {
                                            mlists.add(doctorTeam.get(i).getLabel() + ":" + doctorTeam.get(i).getDoctorName());
                                        }
                                    }
                                    QBCBootom_ErweimaYisheng_Adapter mQBCBootom_ErweimaYisheng_Adapter = new QBCBootom_ErweimaYisheng_Adapter(mlists);
                                    mQBCFanganYaoqingErweimaPop.yisheng_RecyclerView.setAdapter(mQBCBootom_ErweimaYisheng_Adapter);
                                    mQBCFanganYaoqingErweimaPop.title.setText(curQBCPlanusersimplelistBeanListBean.getSceneName());
                                }
                            });
                        }
                    }

                    @Override
                    public void showErrorInfo(String msg) {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow(msg.toString());
                    }
                });
            }
        });

        // In this file the date picker is the only place that changes startTime after initData.
        kaishishijianly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvTimestart_tp.show();
            }
        });
    }

    /**
     * Opens the screen in add mode (type 0) with the plan item whose day count and team prefill
     * the form.
     */
    public static void toActivitywithinfo_add(@NonNull Context context, QBCPatientsimplegetBean curQBCPatientsimplegetBean, QBCUserscenelistBean curQBCUserscenelistBean, QBCPlanusersimplelistBean.ListBean curQBCPlanusersimplelistBeanListBean) {
        Intent intent = new Intent(context, QBCShezhiFuwufanganActivity.class);
        intent.putExtra("patientInfo", curQBCPatientsimplegetBean);
        intent.putExtra("fanganInfo", curQBCUserscenelistBean);
        intent.putExtra("ContentAddInfo", curQBCPlanusersimplelistBeanListBean);
        context.startActivity(intent);
    }

    /**
     * Opens in modify mode (type 1); init then builds the scene from the plan item, replacing the
     * fanganInfo scene.
     */
    public static void toActivitywithinfo(@NonNull Context context, QBCPatientsimplegetBean curQBCPatientsimplegetBean, QBCUserscenelistBean curQBCUserscenelistBean, QBCPlanusersimplelistBean.ListBean curQBCPlanusersimplelistBeanListBean) {
        Intent intent = new Intent(context, QBCShezhiFuwufanganActivity.class);
        intent.putExtra("patientInfo", curQBCPatientsimplegetBean);
        intent.putExtra("fanganInfo", curQBCUserscenelistBean);
        intent.putExtra("ContentXiugaiInfo", curQBCPlanusersimplelistBeanListBean);
        context.startActivity(intent);
    }

    /**
     * Opens in invitation mode (type 2), where save is hidden and the QR button is shown.
     */
    public static void toActivitywithinfo_yaoqing(@NonNull Context context, QBCPatientsimplegetBean curQBCPatientsimplegetBean, QBCUserscenelistBean curQBCUserscenelistBean, QBCPlanusersimplelistBean.ListBean curQBCPlanusersimplelistBeanListBean) {
        Intent intent = new Intent(context, QBCShezhiFuwufanganActivity.class);
        intent.putExtra("patientInfo", curQBCPatientsimplegetBean);
        intent.putExtra("fanganInfo", curQBCUserscenelistBean);
        intent.putExtra("ContentXiugai_yaoqing", curQBCPlanusersimplelistBeanListBean);
        context.startActivity(intent);
    }
}
