/*
 * Shows one exam report for a patient: eleven text rows plus an auditor field, filled from a
 * patient bean and a report bean. onCreate parses the patient from the "HuanZhe" extra and then
 * calls initCreate, and initView reads that patient. When QBCAppConfig.is_nanpi_zuhu is set,
 * initView fetches the report through QBCBdHs_Presenter and hides rows whose value is empty.
 * Otherwise it parses the report from the "DATA" extra, with the "Type" extra choosing between a
 * flat bean shape and one nested under getDynamicContent(). toActivity starts a given activity
 * class with only the "DATA" and "HuanZhe" extras set.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCJianCaBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCJianCaDataBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientsimplegetBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.zhy.autolayout.AutoLinearLayout;

import org.json.JSONException;

public class QBCJianChaDataActivity extends QBCCommonAppCompatActivity {

    /**
     * In every fill branch, textView_1 to textView_11 receive, in order: patient name, sex and
     * age, visit number, visit department, exam clinic name, exam time, image description, visit
     * state, report operator, report time and applying doctor.
     */
    TextView textView_1;
    TextView textView_2;
    TextView textView_3;
    TextView textView_4;
    TextView textView_5;
    TextView textView_6;
    TextView textView_7;
    TextView textView_8;
    TextView textView_9;
    TextView textView_10;
    TextView textView_11;
    /**
     * Receives the report's audit operator in every fill branch.
     */
    TextView tv_shys;


    /**
     * Row containers that are hidden only in the is_nanpi_zuhu branch. ll_1 to ll_8 pair with
     * visit number through report time, ll_9 with the audit operator and ll_10 with the applying
     * doctor.
     */
    AutoLinearLayout ll_1, ll_2, ll_3, ll_4, ll_5, ll_6, ll_7, ll_8, ll_9, ll_10;
    TextView tv_top;

    /**
     * Source of the name, sex and age rows; it must be set before initView fills any row.
     */
    QBCPatientsimplegetBean mQBCPatientsimplegetBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbcjian_cha_data);

        // Parsed before initCreate so that the view code run afterwards can read the patient.
        mQBCPatientsimplegetBean = GsonUtils.getGson().fromJson(getIntent().getStringExtra("HuanZhe"), QBCPatientsimplegetBean.class);
        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {

        textView_1 = findViewById(R.id.tv_1);
        textView_2 = findViewById(R.id.tv_2);
        textView_3 = findViewById(R.id.tv_3);
        textView_4 = findViewById(R.id.tv_4);
        textView_5 = findViewById(R.id.tv_5);
        textView_6 = findViewById(R.id.tv_6);
        textView_7 = findViewById(R.id.tv_7);
        textView_8 = findViewById(R.id.tv_8);
        textView_9 = findViewById(R.id.tv_9);
        textView_10 = findViewById(R.id.tv_10);
        textView_11 = findViewById(R.id.tv_11);
        tv_shys = findViewById(R.id.tv_shys);

        ll_1 = findViewById(R.id.ll_1);
        ll_2 = findViewById(R.id.ll_2);
        ll_3 = findViewById(R.id.ll_3);
        ll_4 = findViewById(R.id.ll_4);
        ll_5 = findViewById(R.id.ll_5);
        ll_6 = findViewById(R.id.ll_6);
        ll_7 = findViewById(R.id.ll_7);
        ll_8 = findViewById(R.id.ll_8);
        ll_9 = findViewById(R.id.ll_9);
        ll_10 = findViewById(R.id.ll_10);

        tv_top = findViewById(R.id.tv_top);

        QBCBdHs_Presenter qbcBdHs_presenterc = new QBCBdHs_Presenter(this);
        if (QBCAppConfig.is_nanpi_zuhu) {
            // In this branch the visit-number row is hidden before any data arrives, whatever the
            // report later holds.
            ll_1.setVisibility(View.GONE);

            // Both the error callback and the success callback dismiss this dialog, so neither
            // outcome leaves it on screen.
            showProgressDialog();
            // The report is looked up by three intent extras, visitNo, patientId and reportId,
            // which toActivity does not set.
            qbcBdHs_presenterc.JianChan_Np(getIntent().getStringExtra("visitNo"), getIntent().getStringExtra("patientId"), getIntent().getStringExtra("reportId"), new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String errorInfo) {
                    dismissProgressDialog();
                    ToastCenterUtils.toastCentershow(errorInfo);
                }

                @Override
                public void showNetResult(Object s) throws JSONException {
                    dismissProgressDialog();

                    // The result object is turned back into a string and re-parsed as JSON into
                    // the list wrapper bean.
                    QBCJianCaDataBean qbcJianCaDataBean = GsonUtils.getGson().fromJson(s.toString(), QBCJianCaDataBean.class);

                    // Only the first report in the list is shown. A null result, null list or
                    // empty list leaves every view as inflated, with no text set and no extra rows
                    // hidden.
                    if (qbcJianCaDataBean != null && qbcJianCaDataBean.getList() != null && !qbcJianCaDataBean.getList().isEmpty()) {
                        QBCJianCaDataBean.ListBean listBean = qbcJianCaDataBean.getList().get(0);

                        tv_shys.setText(listBean.getAuditOperator());

                        // Name, sex and age come from the patient passed in the intent, not from
                        // the fetched report.
                        textView_1.setText(mQBCPatientsimplegetBean.getPatientName());

                        // QBCUserUtil.getsex and QBCUserUtil.getage results are joined with two
                        // spaces into a single row.
                        textView_2.setText(QBCUserUtil.getsex(mQBCPatientsimplegetBean.getGender()) + "  " + QBCUserUtil.getage(mQBCPatientsimplegetBean.getPatientAge()));

                        textView_3.setText(listBean.getVisitNo());

                        textView_4.setText(listBean.getVisitDept());

                        textView_5.setText(listBean.getExamClinicName());

                        textView_6.setText(listBean.getExamTime());

                        textView_7.setText(listBean.getExamImgDesc());

                        textView_8.setText(listBean.getVisitStateDesc());

                        textView_9.setText(listBean.getReportOperator());

                        textView_10.setText(listBean.getReportTime());
                        textView_11.setText(listBean.getApplyDoctorName());


                        // Hide rows whose value is empty
                        if (TextUtils.isEmpty(listBean.getVisitNo())) {
                            ll_1.setVisibility(View.GONE);

                        }

                        if (TextUtils.isEmpty(listBean.getVisitDept())) {
                            ll_2.setVisibility(View.GONE);
                        }

                        if (TextUtils.isEmpty(listBean.getExamClinicName())) {
                            ll_3.setVisibility(View.GONE);
                        }

                        if (TextUtils.isEmpty(listBean.getExamTime())) {
                            ll_4.setVisibility(View.GONE);
                        }

                        if (TextUtils.isEmpty(listBean.getExamImgDesc())) {
                            ll_5.setVisibility(View.GONE);
                        }


                        if (TextUtils.isEmpty(listBean.getVisitStateDesc())) {
                            ll_6.setVisibility(View.GONE);
                        }

                        if (TextUtils.isEmpty(listBean.getReportOperator())) {
                            ll_7.setVisibility(View.GONE);
                        }

                        if (TextUtils.isEmpty(listBean.getReportTime())) {
                            ll_8.setVisibility(View.GONE);
                        }

                        // The audit operator fills tv_shys above, but its row is ll_9, so the row
                        // pairing is not one-to-one with textView_N.
                        if (TextUtils.isEmpty(listBean.getAuditOperator())) {
                            ll_9.setVisibility(View.GONE);
                        }

                        if (TextUtils.isEmpty(listBean.getApplyDoctorName())) {
                            ll_10.setVisibility(View.GONE);
                        }


                    }

                }
            });

        } else {

            // Without a "DATA" extra nothing is filled and every row stays visible with its layout
            // text.
            if (getIntent().hasExtra("DATA")) {

                String DATA = getIntent().getStringExtra("DATA");
                // A "Type" of "1" means DATA is a flat QBCJianCaDataBean.ListBean. Any other
                // value, including a missing "Type", means a QBCJianCaBean.ListBean whose fields
                // sit under getDynamicContent(). Neither branch hides empty rows.
                if ("1".equals(getIntent().getStringExtra("Type"))) {
                    QBCJianCaDataBean.ListBean listBean = GsonUtils.getGson().fromJson(DATA, QBCJianCaDataBean.ListBean.class);

                    if (listBean != null) {
                        textView_1.setText(mQBCPatientsimplegetBean.getPatientName());

                        textView_2.setText(QBCUserUtil.getsex(mQBCPatientsimplegetBean.getGender()) + "  " + QBCUserUtil.getage(mQBCPatientsimplegetBean.getPatientAge()));
                        tv_shys.setText(listBean.getAuditOperator());

                        textView_3.setText(listBean.getVisitNo());

                        textView_4.setText(listBean.getVisitDept());

                        textView_5.setText(listBean.getExamClinicName());

                        textView_6.setText(listBean.getExamTime());

                        textView_7.setText(listBean.getExamImgDesc());

                        textView_8.setText(listBean.getVisitStateDesc());

                        textView_9.setText(listBean.getReportOperator());

                        textView_10.setText(listBean.getReportTime());

                        textView_11.setText(listBean.getApplyDoctorName());


                    }
                } else {
                    // Every field below is read through getDynamicContent(), so this shape needs
                    // that nested object present in the JSON.
                    QBCJianCaBean.ListBean listBean = GsonUtils.getGson().fromJson(DATA, QBCJianCaBean.ListBean.class);
                    if (listBean != null) {

                        tv_shys.setText(listBean.getDynamicContent().getAuditOperator());

                        textView_1.setText(mQBCPatientsimplegetBean.getPatientName());

                        textView_2.setText(QBCUserUtil.getsex(mQBCPatientsimplegetBean.getGender()) + "  " + QBCUserUtil.getage(mQBCPatientsimplegetBean.getPatientAge()));
                        textView_3.setText(listBean.getDynamicContent().getVisitNo());

                        textView_4.setText(listBean.getDynamicContent().getVisitDept());

                        textView_5.setText(listBean.getDynamicContent().getExamClinicName());

                        textView_6.setText(listBean.getDynamicContent().getExamTime());

                        textView_7.setText(listBean.getDynamicContent().getExamImgDesc());

                        textView_8.setText(listBean.getDynamicContent().getVisitStateDesc());

                        textView_9.setText(listBean.getDynamicContent().getReportOperator());

                        textView_10.setText(listBean.getDynamicContent().getReportTime());

                        textView_11.setText(listBean.getDynamicContent().getApplyDoctorName());


                    }
                }
            }

        }

    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initListener() {

    }

    /**
     * Builds an intent for destinationCls carrying the report JSON as "DATA" and the patient JSON
     * as "HuanZhe", then starts it from the given context. "Type" is not set here, so a target
     * reading it takes its non-"1" path.
     */
    public static void toActivity(@NonNull Context context,
                                  @NonNull Class<?> destinationCls, String DATA, String HuanZhe) {
        Intent intent = new Intent(context, destinationCls);
        intent.putExtra("DATA", DATA);
        intent.putExtra("HuanZhe", HuanZhe);
        context.startActivity(intent);
    }
}
