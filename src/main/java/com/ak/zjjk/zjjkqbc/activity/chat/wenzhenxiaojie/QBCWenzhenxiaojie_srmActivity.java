/*
 * Shows a read-only record detail screen for one consultation, identified by the "id" and "no"
 * extras that toActivitywithdata puts on the launching intent. initData sends two independent
 * presenter requests: getWZData fills the patient name, gender and age lines behind a progress
 * dialog, and BinLi_info parses a QBCBinLiBean and fills the doctor, department, visit date and
 * the labelled diagnosis and history rows. Each row is a SpannableString whose label prefix is
 * bolded, with "--" shown when the field is empty. When the QBCAppConfig.QBC_null_hideZhenduan
 * flag is "1", some diagnosis rows are hidden if they are empty. Pull-to-refresh reruns initData,
 * and each response clears only the loading indicator its own request started.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCWenZhenDataBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.github.fenlaza.util.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoLinearLayout;

import org.json.JSONException;

/**
 * The views are bound once in initView and then rewritten by each network response. The two
 * responses write to different views, so the order in which they arrive does not change the
 * result.
 */
public class QBCWenzhenxiaojie_srmActivity extends QBCCommonAppCompatActivity {


    /**
     * Rows 1 to 6 receive, in order, the preliminary diagnosis (初步诊断), present illness (现病史),
     * allergy history (过敏史), signs (体征), auxiliary examination (辅助检查) and handling opinion (处理意见)
     * texts built in BinLi_info.
     */
    TextView qbc_wzxj_tv1;

    TextView qbc_wzxj_tv2;

    TextView qbc_wzxj_tv3;

    TextView qbc_wzxj_tv4;

    TextView qbc_wzxj_tv5;

    TextView qbc_wzxj_tv6;

    /**
     * The name, gender and age lines are written only by the success callback of getWZData.
     */
    TextView qbc_wzxj_name;

    TextView qbc_wzxj_xb;


    TextView qbc_wzxj_nl;


    /**
     * Receives the past-history row (既往史) from BinLi_info.
     */
    TextView qbc_wzxj_jws;

    QBCTitleView title_view;

    /**
     * Bound to R.id.qbc_wzxj_SmartRefreshLayout. Only pull-to-refresh is enabled on it.
     */
    SmartRefreshLayout qbc_gzs_SmartRefreshLayout;

    /**
     * Receives the chief-complaint row (主诉).
     */
    TextView qbc_wzxj_zs;

    /**
     * Receives the 证型 row, while qbc_wzxj_zx_zy below receives the 中医诊断 row.
     */
    TextView qbc_wzxj_zx;


    TextView qbc_wzxj_zx_zy;

    /**
     * Each of these four containers is hidden when its diagnosis field comes back empty and the
     * hide flag is "1": xyzd for the ICD name, fuzhuzhenduan for the auxiliary diagnosis,
     * zhengxingly for getChiDiagnoseName and zyzd for getChiDiagnosisName.
     */
    AutoLinearLayout xyzd_AutoLinearLayout;

    AutoLinearLayout fuzhuzhenduan_AutoLinearLayout;

    AutoLinearLayout zhengxingly;

    AutoLinearLayout zyzd_AutoLinearLayout;

    /**
     * The label of this row is taken from QBCAppConfig.QBC_fuzhuzhenduan_Name rather than a
     * literal, so its bold span length is computed at run time.
     */
    TextView qbc_fuzhuzhenduantv;


    /**
     * The doctor, department and visit-date lines come from the BinLi_info response.
     */
    TextView yisheng;

    TextView jzks;

    TextView jzsj;

    /**
     * Both presenters are created in init and must exist before initData runs, because each
     * request method dereferences one of them.
     */
    QBCWEnzhenxiaojie_Presenter mQBCWEnzhenxiaojie_Presenter;
    QBCStudio_Presenter mQBCStudio_Presenter;
/**
 * id stays "" when the "id" extra is absent, and Type stays null when "Type" is absent. The two
 * request methods read "id" and "no" straight from the intent rather than from these fields.
 */
String id="",Type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before any findViewById call in initView, or every lookup
        // returns null.
        setContentView(R.layout.qbc_activity_wenzhenxiaojie_srm);
        initCreate();
    }
    @Override
    protected void init() {
        // The hasExtra guards keep the defaults above when the launcher supplied no value.
        if (getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
        }
        if (getIntent().hasExtra("Type")) {
            Type = getIntent().getStringExtra("Type");
        }
        mQBCWEnzhenxiaojie_Presenter=new QBCWEnzhenxiaojie_Presenter(this);
        mQBCStudio_Presenter=new QBCStudio_Presenter(this);
    }

    @Override
    protected void initView() {
        xyzd_AutoLinearLayout = (AutoLinearLayout) findViewById(R.id.xyzd_AutoLinearLayout);
        fuzhuzhenduan_AutoLinearLayout = (AutoLinearLayout) findViewById(R.id.fuzhuzhenduan_AutoLinearLayout);
        zyzd_AutoLinearLayout = (AutoLinearLayout) findViewById(R.id.zyzd_AutoLinearLayout);
        zhengxingly = (AutoLinearLayout) findViewById(R.id.zhengxingly);
        qbc_fuzhuzhenduantv = (TextView) findViewById(R.id.qbc_fuzhuzhenduantv);
        qbc_wzxj_zx = (TextView) findViewById(R.id.qbc_wzxj_zx);
        qbc_wzxj_tv1 = (TextView) findViewById(R.id.qbc_wzxj_tv1);
        qbc_wzxj_tv2 = (TextView) findViewById(R.id.qbc_wzxj_tv2);
        qbc_wzxj_tv3 = (TextView) findViewById(R.id.qbc_wzxj_tv3);
        qbc_wzxj_tv4 = (TextView) findViewById(R.id.qbc_wzxj_tv4);
        qbc_wzxj_tv5 = (TextView) findViewById(R.id.qbc_wzxj_tv5);
        qbc_wzxj_tv6 = (TextView) findViewById(R.id.qbc_wzxj_tv6);
        qbc_wzxj_name = (TextView) findViewById(R.id.qbc_wzxj_name);
        qbc_wzxj_xb = (TextView) findViewById(R.id.qbc_wzxj_xb);
        qbc_wzxj_nl = (TextView) findViewById(R.id.qbc_wzxj_nl);
        qbc_wzxj_jws = (TextView) findViewById(R.id.qbc_wzxj_jws);
        title_view = (QBCTitleView) findViewById(R.id.title_view);
        qbc_gzs_SmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.qbc_wzxj_SmartRefreshLayout);
        qbc_wzxj_zs = (TextView) findViewById(R.id.qbc_wzxj_zs);
        qbc_wzxj_zx_zy = (TextView) findViewById(R.id.qbc_wzxj_zx_zy);
        yisheng = (TextView) findViewById(R.id.yisheng);
        jzks = (TextView) findViewById(R.id.jzks);
        jzsj = (TextView) findViewById(R.id.jzsj);
        // The title is fixed to 病历详情 (record details) whatever the launch parameters are.
        title_view.getTvTitle().setText("病历详情");
    }

    @Override
    protected void initData() {

        // Both requests are sent back to back without waiting on each other. Only getWZData shows
        // the progress dialog, and only BinLi_info stops the refresh header.
        getWZData();
        BinLi_info();


    }

    @Override
    protected void initListener() {
        qbc_gzs_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The inherited pageIndex is reset before initData sends both requests again. A
                // refresh therefore also brings the progress dialog back through getWZData.
                pageIndex = 1;
                initData();
            }
        });
        // Load-more is switched off, so the only way to re-query is the pull-to-refresh gesture.
        qbc_gzs_SmartRefreshLayout.setEnableLoadMore(false);

    }

    /**
     * Launches this screen. Each argument is stored under its own extra key: wenzhenid as "id", no
     * as "no" and Type as "Type". A null argument is stored as a null extra, which getStringExtra
     * later returns as null.
     */
    public static void toActivitywithdata(Context mContext, String wenzhenid, String Type, String no) {
        Intent intent = new Intent(mContext, QBCWenzhenxiaojie_srmActivity.class);
        intent.putExtra("id", wenzhenid);
        intent.putExtra("no", no);
        intent.putExtra("Type", Type);
        mContext.startActivity(intent);
    }

    /**
     * 获取问诊 信息
     */
    private void getWZData() {
        // The dialog is shown before the call and dismissed in both callbacks, so a failed request
        // does not leave it on screen.
        showProgressDialog();
        // getStringExtra returns null for a missing extra, and that null is passed to the
        // presenter unchanged.
        mQBCStudio_Presenter.wenzhengetData(getIntent().getStringExtra("id"), getIntent().getStringExtra("no"), new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                // On failure only the dialog is dismissed. The name, gender and age lines keep
                // whatever text they had before.
                QBCWenzhenxiaojie_srmActivity.this.dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object netResult) throws JSONException {
QBCWenzhenxiaojie_srmActivity.this.dismissProgressDialog();
                String datajson =netResult.toString();
                // The result object is turned into a string and parsed by Gson into
                // QBCWenZhenDataBean. The three lines below are filled from that bean.
                QBCWenZhenDataBean wenZhenDataBean = GsonUtils.getGson().fromJson(datajson, QBCWenZhenDataBean.class);
                qbc_wzxj_name.setText("姓名；" + wenZhenDataBean.getPatientName());
                // The raw gender and age values pass through the QBCUserUtil helpers before being
                // appended to their labels.
                qbc_wzxj_xb.setText("性别；" + QBCUserUtil.getsex(wenZhenDataBean.getPatientGender()));
                qbc_wzxj_nl.setText("年龄；" + QBCUserUtil.getage(wenZhenDataBean.getPatientAge()));
            }
        });
    }

    /**
     * 获取病历详情
     */
    private void BinLi_info() {

        // Uses the same "id" and "no" extras as getWZData, so both responses describe the same
        // consultation.
        mQBCWEnzhenxiaojie_Presenter.BinLi_info(getIntent().getStringExtra("id"),
                getIntent().getStringExtra("no"),
                new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String errorInfo) {
                        // Both finish calls run on error as well, so the refresh header stops even
                        // when nothing is redrawn and the rows keep their earlier content.
                        qbc_gzs_SmartRefreshLayout.finishRefresh();
                        qbc_gzs_SmartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void showNetResult(Object netResult) throws JSONException {
                        qbc_gzs_SmartRefreshLayout.finishRefresh();
                        qbc_gzs_SmartRefreshLayout.finishLoadMore();
                        String json = netResult.toString();
                        QBCBinLiBean wenZhuiXiaoJieBean = GsonUtils.getGson().fromJson(json, QBCBinLiBean.class);
                        // Placeholder appended after a label whenever a field is empty, so an
                        // empty row still shows its label.
                        String empty_str="--";

                        yisheng.setText("医生：" + wenZhuiXiaoJieBean.getVisitDoctorName());
                        jzks.setText("科室：" + wenZhuiXiaoJieBean.getDeptName());

                        // A value longer than 10 characters, such as a 19-character date-time,
                        // keeps only its first 10 characters. A null value, or one of 10
                        // characters or fewer, goes to the else branch and is appended as it is.
                        if(wenZhuiXiaoJieBean.getVisitTime()!=null&&wenZhuiXiaoJieBean.getVisitTime().length()>10){
                            jzsj.setText("就诊时间：" + wenZhuiXiaoJieBean.getVisitTime().substring(0,10));
                        }else{
                            jzsj.setText("就诊时间：" + wenZhuiXiaoJieBean.getVisitTime());
                        }

                        //辅助诊断
                        if (StringUtils.isBlank(wenZhuiXiaoJieBean.auxiliaryDiagnosisName)) {

                            // The auxiliary-diagnosis emptiness test uses the imported
                            // StringUtils.isBlank, while every other row uses TextUtils.isEmpty.
                            // The bold span runs from 0 to the label length plus 1, covering the
                            // label and its ASCII colon: with a four-character label the span is 0
                            // to 5.
                            SpannableString spannableString
                                    = new SpannableString(QBCAppConfig.QBC_fuzhuzhenduan_Name + ":" + empty_str);
                            StyleSpan italicSpan = new StyleSpan(Typeface.BOLD);
                            spannableString.setSpan(italicSpan, 0,
                                    QBCAppConfig.QBC_fuzhuzhenduan_Name.length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                            qbc_fuzhuzhenduantv.setText(spannableString);
                            // The row is hidden only when the flag string equals "1". Otherwise
                            // the label with "--" stays visible.
                            if(QBCAppConfig.QBC_null_hideZhenduan.equals("1")){
                                fuzhuzhenduan_AutoLinearLayout.setVisibility(View.GONE);
                            }
                        } else {
                            // Same span arithmetic as the empty branch, so only the label and
                            // colon are bold and the diagnosis text after them stays regular.
                            SpannableString spannableString = new SpannableString(QBCAppConfig.QBC_fuzhuzhenduan_Name + ":" + wenZhuiXiaoJieBean.auxiliaryDiagnosisName);
                            StyleSpan italicSpan = new StyleSpan(Typeface.BOLD);
                            spannableString.setSpan(italicSpan,
                                    0, QBCAppConfig.QBC_fuzhuzhenduan_Name.length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                            qbc_fuzhuzhenduantv.setText(spannableString);
                        }



                        // "初步诊断：" is four characters plus a full-width colon, so the span end of 5
                        // bolds exactly the label and colon. If the label text changes, the span
                        // end must change with it, or the bolding will cut into the value or stop
                        // short.
                        if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getIcdName())) {

                            SpannableString spannableString
                                    = new SpannableString("初步诊断：" + empty_str);
                            StyleSpan italicSpan = new StyleSpan(Typeface.BOLD);
                            spannableString.setSpan(italicSpan, 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            qbc_wzxj_tv1.setText(spannableString);
                            if(QBCAppConfig.QBC_null_hideZhenduan.equals("1")){
                                xyzd_AutoLinearLayout.setVisibility(View.GONE);
                            }

                        } else {
                            SpannableString spannableString = new SpannableString("初步诊断：" + wenZhuiXiaoJieBean.getIcdName());
                            StyleSpan italicSpan = new StyleSpan(Typeface.BOLD);
                            spannableString.setSpan(italicSpan, 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            qbc_wzxj_tv1.setText(spannableString);
                        }




                        // "现病史：" is three characters plus the colon, so the span ends at 4. This
                        // row and the rest down to past history are never hidden, whatever the
                        // flag says.
                        if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getNowIllRecord())) {

                            SpannableString spannableString
                                    = new SpannableString("现病史：" + empty_str);
                            StyleSpan italicSpan = new StyleSpan(Typeface.BOLD);
                            spannableString.setSpan(italicSpan, 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            qbc_wzxj_tv2.setText(spannableString);
                        } else {
                            SpannableString spannableString = new SpannableString("现病史：" + wenZhuiXiaoJieBean.getNowIllRecord());
                            StyleSpan italicSpan = new StyleSpan(Typeface.BOLD);
                            spannableString.setSpan(italicSpan, 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            qbc_wzxj_tv2.setText(spannableString);
                        }

                        // "过敏史：" is also three characters plus the colon, hence the span end of 4.
                        if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getAllergyHistory())) {

                            SpannableString spannableString
                                    = new SpannableString("过敏史：" + empty_str);
                            StyleSpan italicSpan = new StyleSpan(Typeface.BOLD);
                            spannableString.setSpan(italicSpan, 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            qbc_wzxj_tv3.setText(spannableString);
                        } else {
                            SpannableString spannableString = new SpannableString("过敏史：" + wenZhuiXiaoJieBean.getAllergyHistory());
                            StyleSpan italicSpan = new StyleSpan(Typeface.BOLD);
                            spannableString.setSpan(italicSpan, 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            qbc_wzxj_tv3.setText(spannableString);
                        }

                        // "体征：" is two characters plus the colon, so the span ends at 3.
                        if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getLifeSignsExam())) {

                            SpannableString spannableString
                                    = new SpannableString("体征：" + empty_str);
                            StyleSpan italicSpan = new StyleSpan(Typeface.BOLD);
                            spannableString.setSpan(italicSpan, 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            qbc_wzxj_tv4.setText(spannableString);
                        } else {
                            SpannableString spannableString = new SpannableString(
                                    "体征：" + wenZhuiXiaoJieBean.getLifeSignsExam());
                            StyleSpan italicSpan = new StyleSpan(Typeface.BOLD);
                            spannableString.setSpan(italicSpan, 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            qbc_wzxj_tv4.setText(spannableString);
                        }

                        // "辅助检查：" is four characters plus the colon, so the span ends at 5.
                        if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getHealthChecks())) {

                            SpannableString spannableString
                                    = new SpannableString("辅助检查：" + empty_str);
                            StyleSpan italicSpan = new StyleSpan(Typeface.BOLD);
                            spannableString.setSpan(italicSpan, 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            qbc_wzxj_tv5.setText(spannableString);
                        } else {
                            SpannableString spannableString = new SpannableString(
                                    "辅助检查：" + wenZhuiXiaoJieBean.getHealthChecks());
                            StyleSpan italicSpan = new StyleSpan(Typeface.BOLD);
                            spannableString.setSpan(italicSpan, 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            qbc_wzxj_tv5.setText(spannableString);
                        }

                        // "处理意见：" is four characters plus the colon, so the span ends at 5. This
                        // is the last row written into the numbered text views.
                        if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getHealthCure())) {

                            SpannableString spannableString
                                    = new SpannableString("处理意见：" + empty_str);
                            StyleSpan italicSpan = new StyleSpan(Typeface.BOLD);
                            spannableString.setSpan(italicSpan, 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            qbc_wzxj_tv6.setText(spannableString);
                        } else {
                            SpannableString spannableString = new SpannableString(
                                    "处理意见：" + wenZhuiXiaoJieBean.getHealthCure());
                            StyleSpan italicSpan = new StyleSpan(Typeface.BOLD);
                            spannableString.setSpan(italicSpan, 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            qbc_wzxj_tv6.setText(spannableString);
                        }

                        // The emptiness test runs on the raw value, but a non-empty value is
                        // passed through QBCBeanUtil.getString before display. "既往史：" is four
                        // characters, hence the span end of 4.
                        if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getPastIllRecord())) {

                            SpannableString spannableString
                                    = new SpannableString("既往史：" + empty_str);
                            StyleSpan italicSpan = new StyleSpan(Typeface.BOLD);
                            spannableString.setSpan(italicSpan, 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            qbc_wzxj_jws.setText(spannableString);
                        } else {
                            SpannableString spannableString = new SpannableString(
                                    "既往史：" + QBCBeanUtil.getString(wenZhuiXiaoJieBean.getPastIllRecord()));
                            StyleSpan italicSpan = new StyleSpan(Typeface.BOLD);
                            spannableString.setSpan(italicSpan, 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            qbc_wzxj_jws.setText(spannableString);

                        }



                        // "证型：" is three characters. An empty value can hide the zhengxingly
                        // container when the flag is "1", and a non-empty one is routed through
                        // QBCBeanUtil.getString.
                        if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getChiDiagnoseName())) {

                            SpannableString spannableString
                                    = new SpannableString("证型：" + empty_str);
                            StyleSpan italicSpan = new StyleSpan(Typeface.BOLD);
                            spannableString.setSpan(italicSpan, 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            qbc_wzxj_zx.setText(spannableString);

                            if(QBCAppConfig.QBC_null_hideZhenduan.equals("1")){
                                zhengxingly.setVisibility(View.GONE);
                            }
                        } else {
                            SpannableString spannableString = new SpannableString("证型：" + QBCBeanUtil.getString(wenZhuiXiaoJieBean.getChiDiagnoseName()));
                            StyleSpan italicSpan = new StyleSpan(Typeface.BOLD);
                            spannableString.setSpan(italicSpan, 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            qbc_wzxj_zx.setText(spannableString);
                        }

                        // "中医诊断：" is five characters. This field comes from getChiDiagnosisName,
                        // which is a different getter from the getChiDiagnoseName used for the row
                        // above, and an empty value can hide zyzd_AutoLinearLayout.
                        if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getChiDiagnosisName())) {

                            SpannableString spannableString
                                    = new SpannableString("中医诊断：" + empty_str);
                            StyleSpan italicSpan = new StyleSpan(Typeface.BOLD);
                            spannableString.setSpan(italicSpan, 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            qbc_wzxj_zx_zy.setText(spannableString);

                            if(QBCAppConfig.QBC_null_hideZhenduan.equals("1")){
                                zyzd_AutoLinearLayout.setVisibility(View.GONE);
                            }


                        } else {
                            SpannableString spannableString = new SpannableString("中医诊断：" + wenZhuiXiaoJieBean.getChiDiagnosisName());
                            StyleSpan italicSpan = new StyleSpan(Typeface.BOLD);
                            spannableString.setSpan(italicSpan, 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            qbc_wzxj_zx_zy.setText(spannableString);
                        }



                        // The chief-complaint row is the last one filled. "主诉：" is three
                        // characters, and a non-empty value passes through QBCBeanUtil.getString
                        // like the past-history and 证型 rows.
                        if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getMainDescribe())) {

                            SpannableString spannableString
                                    = new SpannableString("主诉：" + empty_str);
                            StyleSpan italicSpan = new StyleSpan(Typeface.BOLD);
                            spannableString.setSpan(italicSpan, 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            qbc_wzxj_zs.setText(spannableString);
                        } else {
                            SpannableString spannableString = new SpannableString("主诉：" + QBCBeanUtil.getString(wenZhuiXiaoJieBean.getMainDescribe()));
                            StyleSpan italicSpan = new StyleSpan(Typeface.BOLD);
                            spannableString.setSpan(italicSpan, 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            qbc_wzxj_zs.setText(spannableString);
                        }

                    }
                });

    }




}
