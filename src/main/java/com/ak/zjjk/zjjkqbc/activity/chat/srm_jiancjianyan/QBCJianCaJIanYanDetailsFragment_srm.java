/*
 * Fragment that loads one record by the ID argument and shows its patient, department, diagnosis,
 * date, doctor and organization fields above a list of its rows. onCreateView binds the views and
 * builds the adapter with the TYPE argument. initData calls getdata, which shows a progress
 * dialog, asks QBCKaichufang_Presenter for the record and fills the screen from the parsed
 * QBCGetJcJyBean. initListener gives each row a cancel action: after the user confirms in a popup,
 * the row is cancelled through the presenter and getdata runs again, so the screen reflects the
 * change.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan;

import android.os.Bundle;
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
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCGetJcJyBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCFaudit_Presenter;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop_biaoti;
import com.ak.zjjk.zjjkqbc.third.cos.QBCDateUtils;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class QBCJianCaJIanYanDetailsFragment_srm extends QBCCommonFragment {
    RecyclerView jcjy_RecyclerView;
    QBCJianchajianyanAdapter_srm QBCJianchajianyanAdapter_srm;
    QBCFaudit_Presenter mQBCFaudit_Presenter;
    QBCKaichufang_Presenter qbcKaichufang_presenter;
    QBCGetJcJyBean qbcGetJcJyBean;
    /**
     * TYPE goes to the adapter; ID selects the record that getdata requests.
     */
    String TYPE;
    String ID;
    TextView textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, title_1, title_2;
    ImageView IV_CA;

    /**
     * Arguments start empty, but onCreateView and getdata read "TYPE", "ID" and "TYPENAME" from
     * them, so a caller has to add those keys before the fragment is shown.
     */
    public static QBCJianCaJIanYanDetailsFragment_srm newInstance() {
        QBCJianCaJIanYanDetailsFragment_srm fragment = new QBCJianCaJIanYanDetailsFragment_srm();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.qbc_activity_jiancajianyan_list_srm, container, false);
        jcjy_RecyclerView = inflate.findViewById(R.id.jcjy_RecyclerView);
        TYPE = getArguments().getString("TYPE");
        ID = getArguments().getString("ID");
        QBCJianchajianyanAdapter_srm = new QBCJianchajianyanAdapter_srm(null,TYPE);
        jcjy_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        jcjy_RecyclerView.setAdapter(QBCJianchajianyanAdapter_srm);
        jcjy_RecyclerView.setNestedScrollingEnabled(false);
        qbcKaichufang_presenter = new QBCKaichufang_Presenter(getContext());
        mQBCFaudit_Presenter = new QBCFaudit_Presenter(getActivity());
        textView1 = inflate.findViewById(R.id.tv1);
        textView2 = inflate.findViewById(R.id.tv2);
        textView3 = inflate.findViewById(R.id.tv3);
        textView4 = inflate.findViewById(R.id.tv4);
        textView5 = inflate.findViewById(R.id.tv5);
        textView6 = inflate.findViewById(R.id.tv6);
        textView7 = inflate.findViewById(R.id.tv7);
        textView8 = inflate.findViewById(R.id.tv8);
        textView9 = inflate.findViewById(R.id.tv9);
        textView10 = inflate.findViewById(R.id.tv10);
        textView11 = inflate.findViewById(R.id.tv11);
        textView12 = inflate.findViewById(R.id.tv12);
        title_1 = inflate.findViewById(R.id.title_1);
        title_2 = inflate.findViewById(R.id.title_2);
        IV_CA = inflate.findViewById(R.id.iv_CA);
        // initListener and getdata dereference the adapter, presenters and text views, so all of
        // them are assigned before initCreate() is called.
        initCreate();
        return inflate;
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Loading starts here, with ID already read from the arguments in onCreateView.
        getdata();
    }

    public void getdata() {
        // Both callbacks dismiss this dialog, so every reply from the presenter closes it.
        showProgressDialog();
        qbcKaichufang_presenter.getJCJY_srm(ID, new SubscriberNetWork() {
            @Override
            public void showErrorInfo(String errorinfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorinfo);
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                dismissProgressDialog();
                qbcGetJcJyBean = GsonUtils.getGson().fromJson(result.toString(), QBCGetJcJyBean.class);
                // The whole bean is handed to the adapter before setNewData, so it is in place
                // when the new rows are bound.
                QBCJianchajianyanAdapter_srm.setQbcGetJcJyBean(qbcGetJcJyBean);
                QBCJianchajianyanAdapter_srm.setNewData(qbcGetJcJyBean.getRecipeDetailRecOneResps());
                // Sex and age text come from QBCUserUtil conversions of the raw patient fields.
                textView2.setText("姓名：" + qbcGetJcJyBean.getPatientName());
                textView3.setText("性别：" + QBCUserUtil.getsex(qbcGetJcJyBean.getPatientGender()));
                textView4.setText("年龄：" + QBCUserUtil.getage(qbcGetJcJyBean.getPatientAge()));
                textView5.setText("开单科室：" + qbcGetJcJyBean.deptName);
                // The line is made visible first, since a previous load may have hidden it. A
                // blank auxiliary diagnosis shows "--", and the line is hidden only when
                // QBC_null_hideZhenduan is "1".
                textView7.setVisibility(View.VISIBLE);
                if (StringUtils.isBlank(qbcGetJcJyBean.auxiliaryDiagnosisName)) {
                    textView7.setText(QBCAppConfig.QBC_fuzhuzhenduan_Name + ":--");
                    if (QBCAppConfig.QBC_null_hideZhenduan.equals("1")) {
                        textView7.setVisibility(View.GONE);
                    }
                } else {
                    textView7.setText(QBCAppConfig.QBC_fuzhuzhenduan_Name + ":" + qbcGetJcJyBean.auxiliaryDiagnosisName);
                }
                // The recipe time string is parsed to a Date and reformatted for display.
                textView9.setText(QBCDateUtils.formatDefaultymd(QBCDateUtils.stringToDate(qbcGetJcJyBean.getRecipeTime())));
                textView11.setText(qbcGetJcJyBean.getVisitDoctorName());
                title_1.setText(qbcGetJcJyBean.getOrgName());
                // Diagnosis and title are filled only when the row list is non-null; otherwise
                // they keep their previous text.
                if (qbcGetJcJyBean.getRecipeDetailRecOneResps() != null) {
                    // Join the non-blank diagnosis names with "|"
                    String ZHENDUAN = "";
                    String icdName = qbcGetJcJyBean.getIcdName();
                    String chiDiagnoseName = qbcGetJcJyBean.getChiDiagnoseName();
                    String chiDiagnosisName = qbcGetJcJyBean.getChiDiagnosisName();
                    // The order is ICD name, then chiDiagnosisName, then chiDiagnoseName. For
                    // example, "A", blank and "B" build "A|B|", and the trailing bar is cut to
                    // give "A|B"; when all three are blank the result is an empty string.
                    List<String> diagnose = new ArrayList<>();
                    if (!StringUtils.isBlank(icdName)) {
                        diagnose.add(icdName);
                    }
                    if (!StringUtils.isBlank(chiDiagnosisName)) {
                        diagnose.add(chiDiagnosisName);
                    }
                    if (!StringUtils.isBlank(chiDiagnoseName)) {
                        diagnose.add(chiDiagnoseName);
                    }
                    for (int j = 0; j < diagnose.size(); j++) {
                        ZHENDUAN += diagnose.get(j) + "|";
                    }
                    if (ZHENDUAN.endsWith("|")) {
                        ZHENDUAN = ZHENDUAN.substring(0, ZHENDUAN.length() - 1);
                    }
                    textView6.setText("诊断：" + ZHENDUAN);
                    // Title uses the first item's name, so it is left unset when the list is empty.
                    if (!qbcGetJcJyBean.getRecipeDetailRecOneResps().isEmpty()) {
                        title_2.setText(qbcGetJcJyBean.getRecipeDetailRecOneResps().get(0).getItemName() + getArguments().getString("TYPENAME") + "申请单");
                    }
                }
            }
        });
    }


    @Override
    protected void initListener() {
        // Only the jc_zuofei child triggers an action: a confirmation popup whose confirm button
        // cancels that row.
        QBCJianchajianyanAdapter_srm.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (view.getId() == R.id.jc_zuofei) {
                    QBCBasePop_biaoti mQBCBasePop = new QBCBasePop_biaoti(getActivity());
                    mQBCBasePop.neirong.setText("作废后无法返回! 请确认是否继续? ");
                    mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showProgressDialog();
                            // The row is looked up by the click position when confirm is pressed,
                            // so it comes from the adapter's data at that moment.
                            QBCGetJcJyBean.RecipeDetailRecOneRespsBean data = QBCJianchajianyanAdapter_srm.getData().get(i);
                            // Cancellation sends the row id with the consultNo of the last loaded
                            // bean. On success the progress dialog stays up until the reload in
                            // getdata dismisses it, and the reload replaces both the rows and the
                            // header.
                            qbcKaichufang_presenter.JCJY_recipecancel(data.getId(), qbcGetJcJyBean.getConsultNo(), new SubscriberNetWork() {
                                @Override
                                public void showErrorInfo(String errorinfo) {
                                    dismissProgressDialog();
                                    ToastCenterUtils.toastCentershow(errorinfo);
                                }

                                @Override
                                public void showNetResult(Object result) throws JSONException {
                                    getdata();
                                }
                            });
                            // The confirm popup closes right away, without waiting for the cancel
                            // reply.
                            mQBCBasePop.dismiss();
                        }
                    });
                    mQBCBasePop.close.setText("取消");
                    mQBCBasePop.queding.setText("继续作废");
                    mQBCBasePop.queding.setTextColor(getResources().getColor(R.color.qbc_main));
                    mQBCBasePop.showPopupWindow();
                }
            }
        });
    }

}
