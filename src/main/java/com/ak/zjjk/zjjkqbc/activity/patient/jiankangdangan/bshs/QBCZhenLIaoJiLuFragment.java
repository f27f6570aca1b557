/*
 * Shows one visit's treatment record as either an outpatient or an inpatient form in the same
 * layout. TYPE "0" selects the outpatient block; any other value, including null, selects the
 * inpatient block. Name, sex and age come from patient JSON held statically by
 * QBCJiuZhenDataActivity. All other fields come from the presenter's getDiagnosisRecordInfo
 * response. Tenant flags in QBCAppConfig hide some rows, and on the inpatient form, rows whose
 * value is empty are hidden as well.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCZljlDataBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientsimplegetBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.zhy.autolayout.AutoLinearLayout;

import org.json.JSONException;

public class QBCZhenLIaoJiLuFragment extends QBCCommonFragment {
    /**
     * Request parameters copied from the fragment arguments. Unlike the medication request, TYPE
     * is also sent to the server.
     */
    String id, TYPE, sta, end, visitNo, patientId, Name;

    TextView textView_1, textView_2, textView_3, textView_4, textView_5, textView_6,
            textView_7, textView_8, textView_9, textView_10, textView_11, textView_12,textView_13,textView_14;

    TextView textView_1_zy, textView_2_zy, textView_3_zy, textView_4_zy, textView_6_zy,
            textView_7_zy, textView_8_zy, textView_9_zy, textView_10_zy, textView_11_zy;

    QBCBdHs_Presenter qbcBdHs_presenter;
    AutoLinearLayout MZ_data, Zy_data,ll_1,ll_2,zzd;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qbc_fragment_zljl, container, false);
        // QBCJiuZhenDataActivity.HuanZhe must already hold the patient JSON when this view is
        // created; showNetResult reads name, gender and age from the parsed bean in both branches.
        mQBCPatientsimplegetBean = GsonUtils.getGson().fromJson(QBCJiuZhenDataActivity.HuanZhe, QBCPatientsimplegetBean.class);
        id = getArguments().getString("ID");
        TYPE = getArguments().getString("TYPE");
        sta = getArguments().getString("sta");
        end = getArguments().getString("end");
        visitNo = getArguments().getString("visitNo");
        patientId = getArguments().getString("patientId");
        Name = getArguments().getString("Name");

        //门诊数据绑定
        MZ_data = view.findViewById(R.id.menzhen_data);
        Zy_data = view.findViewById(R.id.zyyuan_data);
        zzd=view.findViewById(R.id.zzd);
        ll_1=view.findViewById(R.id.ll_1);
        ll_2=view.findViewById(R.id.ll_2);
        // The constant comes first, so a null TYPE goes to the inpatient branch instead of
        // throwing.
        if ("0".equals(TYPE)) {
            Zy_data.setVisibility(View.GONE);
            MZ_data.setVisibility(View.VISIBLE);
        } else {
            Zy_data.setVisibility(View.VISIBLE);
            MZ_data.setVisibility(View.GONE);
        }

        hengshuishowly = view.findViewById(R.id.hengshuishowly);
        // If any of the three tenant flags is set, the block is made INVISIBLE, not GONE, so it
        // keeps its space in the layout.
        if (QBCAppConfig.is_hengshui_zuhu || QBCAppConfig.is_hengshuirenmin_zuhu ||QBCAppConfig.is_nanpi_zuhu){
            hengshuishowly.setVisibility(View.INVISIBLE);
        }else{
            hengshuishowly.setVisibility(View.VISIBLE);
        }

        textView_1 = view.findViewById(R.id.tv_1);
        textView_2 = view.findViewById(R.id.tv_2);
        textView_3 = view.findViewById(R.id.tv_3);
        textView_4 = view.findViewById(R.id.tv_4);
        textView_5 = view.findViewById(R.id.tv_5);
        textView_6 = view.findViewById(R.id.tv_6);
        textView_7 = view.findViewById(R.id.tv_7);
        textView_8 = view.findViewById(R.id.tv_8);
        textView_9 = view.findViewById(R.id.tv_9);
        textView_10 = view.findViewById(R.id.tv_10);
        textView_11 = view.findViewById(R.id.tv_11);
        textView_12 = view.findViewById(R.id.tv_12);
        textView_13 = view.findViewById(R.id.tv_13);
        textView_14 = view.findViewById(R.id.tv_14);

        // The inpatient text views skip number 5; only these ten are bound in showNetResult.
        textView_1_zy = view.findViewById(R.id.tv_1_zy);
        textView_2_zy = view.findViewById(R.id.tv_2_zy);
        textView_3_zy = view.findViewById(R.id.tv_3_zy);
        textView_4_zy = view.findViewById(R.id.tv_4_zy);
        textView_6_zy = view.findViewById(R.id.tv_6_zy);
        textView_7_zy = view.findViewById(R.id.tv_7_zy);
        textView_8_zy = view.findViewById(R.id.tv_8_zy);
        textView_9_zy = view.findViewById(R.id.tv_9_zy);
        textView_10_zy = view.findViewById(R.id.tv_10_zy);
        textView_11_zy = view.findViewById(R.id.tv_11_zy);

        // Inpatient row containers. Most of them are hidden in showNetResult when their value is
        // empty or when a tenant flag applies.
        ll_1_zy = view.findViewById(R.id.ll_1_zy);
        ll_2_zy = view.findViewById(R.id.ll_2_zy);
        ll_3_zy = view.findViewById(R.id.ll_3_zy);
        ll_4_zy = view.findViewById(R.id.ll_4_zy);
        ll_5_zy = view.findViewById(R.id.ll_5_zy);
        ll_6_zy = view.findViewById(R.id.ll_6_zy);
        ll_7_zy = view.findViewById(R.id.ll_7_zy);
        ll_8_zy = view.findViewById(R.id.ll_8_zy);
        initCreate();
        return view;
    }

    /**
     * initData dereferences qbcBdHs_presenter, so this must run before any request.
     */
    @Override
    protected void init() {
        qbcBdHs_presenter = new QBCBdHs_Presenter(getContext());
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        showProgressDialog();
        // The progress dialog is dismissed on both the error and the success path. On error,
        // nothing is bound and the views keep their layout defaults.
        qbcBdHs_presenter.getDiagnosisRecordInfo(Name, id, visitNo, patientId, TYPE, sta, end, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                ToastCenterUtils.toastCentershow(errorInfo);
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object response) throws JSONException {
                dismissProgressDialog();
                // The whole response is one JSON object, and every getDiagnosisInfo() call below
                // reads from this single parsed bean.
                QBCZljlDataBean qbcZljlDataBean = GsonUtils.getGson().fromJson(response.toString(), QBCZljlDataBean.class);
                if ("0".equals(TYPE)) {
                    textView_1.setText(mQBCPatientsimplegetBean.getPatientName());
                    textView_2.setText(QBCUserUtil.getsex(mQBCPatientsimplegetBean.getGender()) +"  "+ QBCUserUtil.getage(mQBCPatientsimplegetBean.getPatientAge()));
                    textView_3.setText(qbcZljlDataBean.getDiagnosisInfo().get_idCardNo());
                    textView_4.setText(qbcZljlDataBean.getDiagnosisInfo().getDeptName());
                    // FirstFlag "0" shows 初诊; any other value, including null, shows 复诊.
                    if ("0".equals(qbcZljlDataBean.getDiagnosisInfo().getFirstFlag())) {
                        textView_5.setText("初诊");
                    }else{
                        textView_5.setText("复诊");
                    }
                    // Visibility is only ever set to GONE here. These three outpatient rows stay
                    // as the layout defines them unless the nanpi tenant flag is set.
                    if (QBCAppConfig.is_nanpi_zuhu){
                        zzd.setVisibility(View.GONE);
                        ll_1.setVisibility(View.GONE);
                        ll_2.setVisibility(View.GONE);
                    }
                    textView_6.setText(qbcZljlDataBean.getDiagnosisInfo().getVisitTime());
                    textView_7.setText(qbcZljlDataBean.getDiagnosisInfo().getDiagnoseName());
                    textView_8.setText(qbcZljlDataBean.getDiagnosisInfo().getMainDescribe());
                    textView_9.setText(qbcZljlDataBean.getDiagnosisInfo().getNowIllRecord());
                    textView_10.setText(qbcZljlDataBean.getDiagnosisInfo().getPastIllRecord());
                    textView_11.setText(qbcZljlDataBean.getDiagnosisInfo().getAllergyHistory());
                    // The two readings are joined with a slash, so 120 and 80 show "120/80", and a
                    // missing reading shows as "null".
                    textView_12.setText(qbcZljlDataBean.getDiagnosisInfo().getHighPressure() + "/" + qbcZljlDataBean.getDiagnosisInfo().getLowPressure());
                    textView_13.setText(qbcZljlDataBean.getDiagnosisInfo().getSickSynptom());
                    textView_14.setText(qbcZljlDataBean.getDiagnosisInfo().getSickDeal());
                } else {
                    textView_1_zy.setText(mQBCPatientsimplegetBean.getPatientName());
                    textView_2_zy.setText(QBCUserUtil.getsex(mQBCPatientsimplegetBean.getGender()) +"  "+ QBCUserUtil.getage(mQBCPatientsimplegetBean.getPatientAge()));
                    textView_3_zy.setText(qbcZljlDataBean.getDiagnosisInfo().getVisitNo());
                    textView_4_zy.setText(qbcZljlDataBean.getDiagnosisInfo().getDiagnoseName());
                    textView_6_zy.setText(qbcZljlDataBean.getDiagnosisInfo().getRateTypeName());
                    textView_7_zy.setText(qbcZljlDataBean.getDiagnosisInfo().getReleaseCost());
                    textView_8_zy.setText(qbcZljlDataBean.getDiagnosisInfo().getInDeptName());
                    textView_9_zy.setText(qbcZljlDataBean.getDiagnosisInfo().getDoctorStaffName());
                    textView_10_zy.setText(qbcZljlDataBean.getDiagnosisInfo().getBedNo());
                    // The length checks guard substring(0, 10) against strings shorter than 10
                    // characters. For example, "YYYY-MM-DD hh:mm" becomes "YYYY-MM-DD". If both
                    // times are long enough, both are cut. If the out time is empty, the text ends
                    // with 至今. A short out time is shown as it is. If the in time is empty or
                    // short, both values are shown uncut.
                    if (!TextUtils.isEmpty(qbcZljlDataBean.getDiagnosisInfo().getInTime()) && qbcZljlDataBean.getDiagnosisInfo().getInTime().length() >= 10) {
                        if (!TextUtils.isEmpty(qbcZljlDataBean.getDiagnosisInfo().getOutTime()) && qbcZljlDataBean.getDiagnosisInfo().getOutTime().length() >= 10) {
                            textView_11_zy.setText(qbcZljlDataBean.getDiagnosisInfo().getInTime().substring(0, 10) + " 至 " + qbcZljlDataBean.getDiagnosisInfo().getOutTime().substring(0, 10));
                        } else if (TextUtils.isEmpty(qbcZljlDataBean.getDiagnosisInfo().getOutTime())) {
                            textView_11_zy.setText(qbcZljlDataBean.getDiagnosisInfo().getInTime().substring(0, 10) + " 至今");
                        } else {
                            textView_11_zy.setText(qbcZljlDataBean.getDiagnosisInfo().getInTime().substring(0, 10) + " 至 " + qbcZljlDataBean.getDiagnosisInfo().getOutTime());
                        }
                    } else {
                        textView_11_zy.setText(qbcZljlDataBean.getDiagnosisInfo().getInTime() + " 至 " + qbcZljlDataBean.getDiagnosisInfo().getOutTime());
                    }
                    // Rows are hidden only when their value is empty and are never set back to
                    // VISIBLE, so the layout's default visibility is the starting state for each
                    // new view.
                    if (TextUtils.isEmpty(qbcZljlDataBean.getDiagnosisInfo().getVisitNo())) {
                        ll_1_zy.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(qbcZljlDataBean.getDiagnosisInfo().getDiagnoseName())) {
                        ll_2_zy.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(qbcZljlDataBean.getDiagnosisInfo().getRateTypeName())) {
                        ll_3_zy.setVisibility(View.GONE);
                    }
                    // For the nanpi tenant, this row is hidden whatever the response contains.
                    if (QBCAppConfig.is_nanpi_zuhu){
                        ll_4_zy.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(qbcZljlDataBean.getDiagnosisInfo().getInDeptName())) {
                        ll_5_zy.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(qbcZljlDataBean.getDiagnosisInfo().getDoctorStaffName())) {
                        ll_6_zy.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(qbcZljlDataBean.getDiagnosisInfo().getBedNo())) {
                        ll_7_zy.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    AutoLinearLayout ll_4_zy;
    AutoLinearLayout ll_5_zy;
    AutoLinearLayout ll_6_zy;
    AutoLinearLayout ll_1_zy;
    AutoLinearLayout ll_2_zy;
    AutoLinearLayout ll_3_zy;
    AutoLinearLayout hengshuishowly;
    AutoLinearLayout ll_7_zy;
    AutoLinearLayout ll_8_zy;
    private QBCPatientsimplegetBean qbcPatientsimplegetBean;
    /**
     * The patient summary parsed in onCreateView. It is the source of the name, sex and age text
     * in both forms.
     */
    QBCPatientsimplegetBean mQBCPatientsimplegetBean;
}
