package com.ak.zjjk.zjjkqbc.activity.studio.details;

import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCEngineasyncengineBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCcamodifyBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCorgmanagegetBean;
import com.ak.zjjk.zjjkqbc.activity.studio.CfdataGetBean;
import com.ak.zjjk.zjjkqbc.activity.studio.CfdataGetBean_plat;
import com.ak.zjjk.zjjkqbc.activity.studio.CfdataGetYizhuBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancelBody;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCCancelliongetBean;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCCheckpassmodifyBean;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCFaudit_Presenter;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCUpdateFauditBody;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCUpdate_Tongguo_FauditBody;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCcancellionaddBody;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCcancellionreviewBody;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCCagetByUserBean;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCCasignBody;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCNewYwqUtils;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.YwqUtils;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.http.QBCTimeQBCBean;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop_one_bt;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_onShenhe;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_shenqingzuofei;
import com.ak.zjjk.zjjkqbc.pop.QBCCenter_ListPop;
import com.ak.zjjk.zjjkqbc.pop.QBCHeliyongyaoAdapter;
import com.ak.zjjk.zjjkqbc.third.cos.QBCDateUtils;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.ak.zjjk.zjjkqbc.utils.QBCGlideUtils;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * Detail screen for one prescription group. It loads the data from one of several endpoints,
 * depending on the arguments, and renders header, drug lists, signatures and a status stamp. It
 * also drives the review, reject, cancel and void-application actions. Each successful action
 * either reloads the data or posts QBCEvent.UpdateChufang and finishes the activity.
 */
public class QBCPrescriptionDetailsFragment extends QBCCommonFragment {

    public static QBCPrescriptionDetailsFragment newInstance() {
        QBCPrescriptionDetailsFragment fragment = new QBCPrescriptionDetailsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;

    }

    String Type = "";
    String ID = "";
    String sourceType = "";
    String prescribeGroupNo = "";
    String myCfdataGetBean = "";
    String page_prescribeType = "1";
    public String SH_ZT = "";
    public String SFZ_ID;
    public String Name;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mQBCFaudit_Presenter = new QBCFaudit_Presenter(getActivity());
        View view = inflater.inflate(R.layout.fragment_qbcprescription_details, container, false);
        // getArguments is expected to be non-null; newInstance always supplies an empty bundle.
        // Missing keys keep the field defaults.
        if (getArguments().containsKey("TYPE")) {
            Type = getArguments().getString("TYPE");
        }
        if (getArguments().containsKey("SH_ZT")) {
            SH_ZT = getArguments().getString("SH_ZT");
        }
        if (getArguments().containsKey("page_prescribeType")) {
            page_prescribeType = getArguments().getString("page_prescribeType");
            // A blank prescribe type falls back to "1", the non-platform endpoints.
            if (StringUtils.isBlank(page_prescribeType)) {
                page_prescribeType = "1";
            }
        }
        if (getArguments().containsKey("ID")) {
            ID = getArguments().getString("ID");
        }
        if (getArguments().containsKey("sourceType")) {
            sourceType = getArguments().getString("sourceType");
        }
        if (getArguments().containsKey("prescribeGroupNo")) {
            prescribeGroupNo = getArguments().getString("prescribeGroupNo");
        }
        if (getArguments().containsKey("myCfdataGetBean")) {
            myCfdataGetBean = getArguments().getString("myCfdataGetBean");
        }

        qbcStudio_presenter = new QBCStudio_Presenter(getContext());
        zuofeishijian = view.findViewById(R.id.zuofeishijian);
        zuofeiyuanyin = view.findViewById(R.id.zuofeiyuanyin);
        zuofeibeizhu = view.findViewById(R.id.zuofeibeizhu);
        zuofeily = view.findViewById(R.id.zuofeily);
        zuofeily.setVisibility(View.GONE);
        chufangzhushi = view.findViewById(R.id.chufangzhushi);
        // The shengertong tenant hides the validity note and labels the prescription "儿".
        if (QBCAppConfig.is_shengertong_zuhu) {
            chufangzhushi.setVisibility(View.GONE);
        }
        bgly = view.findViewById(R.id.bgly);

        putong_tv = view.findViewById(R.id.putong_tv);
        putong_tv.setText("普通");
        if (QBCAppConfig.is_shengertong_zuhu) {
            putong_tv.setText("儿");
        }
        TextView chufangjieshu = view.findViewById(R.id.chufangjieshu);
        chufangjieshu.setVisibility(View.GONE);
        if (QBCAppConfig.is_shirenmin_zuhu) {
            chufangjieshu.setVisibility(View.VISIBLE);
        }

        shenqingzuofeitv = view.findViewById(R.id.shenqingzuofeitv);
        tongyizuofeitv = view.findViewById(R.id.tongyizuofeitv);
        shenqingzuofeitv.setVisibility(View.GONE);
        tongyizuofeitv.setVisibility(View.GONE);
        butongguotv = view.findViewById(R.id.butongguotv);
        tongguotv = view.findViewById(R.id.tongguotv);

        textView7 = view.findViewById(R.id.textview7);
        yaopinyujingtv = view.findViewById(R.id.yaopinyujingtv);
        cf_data_tv_1 = view.findViewById(R.id.cf_data_tv_1);
        cf_data_tv_2 = view.findViewById(R.id.cf_data_tv_2);
        cf_data_tv_2.setVisibility(View.INVISIBLE);
        qbc_cfsh_data_AutoLinearLayout_b_0 = view.findViewById(R.id.qbc_cfsh_data_AutoLinearLayout_b_0);
        qbc_cfsh_data_TextView_b = view.findViewById(R.id.qbc_cfsh_data_TextView_b);
        qbc_ico_cfsh_data_ImageView = view.findViewById(R.id.qbc_ico_cfsh_data_ImageView);

        qbc_cfsh_zfsf = view.findViewById(R.id.qbc_cfsh_zfsf);
        qbc_cfsh_btg = view.findViewById(R.id.qbc_cfsh_btg);
        cfsh_data_tv1 = view.findViewById(R.id.cfsh_data_tv1);
        cfsh_data_tv2 = view.findViewById(R.id.cfsh_data_tv2);
        cfsh_data_tv3 = view.findViewById(R.id.cfsh_data_tv3);
        cfsh_data_tv4 = view.findViewById(R.id.cfsh_data_tv4);
        cfsh_data_tv5 = view.findViewById(R.id.cfsh_data_tv5);
        cfsh_data_tv6 = view.findViewById(R.id.cfsh_data_tv6);
        cfsh_data_tv7 = view.findViewById(R.id.cfsh_data_tv7);
        cf_data_tvb_1 = view.findViewById(R.id.cf_data_tvb_1);
        cf_data_tvb_2 = view.findViewById(R.id.cf_data_tvb_2);
        cf_data_tvb_3 = view.findViewById(R.id.cf_data_tvb_3);
        cf_data_tvb_4 = view.findViewById(R.id.cf_data_tvb_4);
        cf_data_tvb_5 = view.findViewById(R.id.cf_data_tvb_5);
        yishi_sign_iv = view.findViewById(R.id.yishi_sign_iv);
        shenheyishi_sign_iv = view.findViewById(R.id.shenheyishi_sign_iv);
        chufanglist = view.findViewById(R.id.chufanglist);
        yaofangshenhe_sign_iv = view.findViewById(R.id.yaofangshenhe_sign_iv);
        yaofangfayao_sign_iv = view.findViewById(R.id.yaofangfayao_sign_iv);


        // The review signature image starts hidden and is shown only when setRecipedata finds a
        // check signature.
        shenheyishi_sign_iv.setVisibility(View.GONE);
        initCreate();
        return view;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {

    }


    QBCStudio_Presenter qbcStudio_presenter;
    TextView putong_tv;
    TextView cfsh_data_tv1, cfsh_data_tv2, cfsh_data_tv3, cfsh_data_tv4, cfsh_data_tv5, cfsh_data_tv6, cfsh_data_tv7;
    TextView cf_data_tvb_1, cf_data_tvb_2, cf_data_tvb_3, cf_data_tvb_4, cf_data_tvb_5, cf_data_tv_1, cf_data_tv_2;
    TextView textView7, chufangzhushi;

    CfdataGetYizhuBean curcfdataGetBean;
    TextView tongyizuofeitv;
    TextView zuofeishijian, zuofeiyuanyin, zuofeibeizhu;
    AutoLinearLayout zuofeily;
    TextView butongguotv, tongguotv;
    TextView yaopinyujingtv;
    AutoRelativeLayout bgly;
    ImageView yishi_sign_iv, shenheyishi_sign_iv, yaofangshenhe_sign_iv, yaofangfayao_sign_iv;
    AutoLinearLayout chufanglist;

    @Override
    protected void initData() {
        // The tenant id is cleared before the request, so a failed or unparsable response leaves
        // it empty rather than holding a previous prescription's value.
        QBCAppConfig.QBC_Xufang_preTenantId = "";
        QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(getActivity());
        mQBCKaichufang_Presenter.orgmanageget(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String e) {

            }

            @Override
            public void showNetResult(Object response) throws JSONException {
                String datajson = response.toString();
                try {
                    QBCorgmanagegetBean mQBCorgmanagegetBean = GsonUtils.getGson().fromJson(datajson, QBCorgmanagegetBean.class);
                    QBCAppConfig.QBC_Xufang_preTenantId = mQBCorgmanagegetBean.sysStdOrgDictResp.getPreTenantId();
                } catch (Exception e) {


                }
            }
        });
        // Branch order matters. Type 100 wins over the app type, and the app-type check wins over
        // Type 2. page_prescribeType "2" selects the platform endpoints.
        if (Type.equals("100")) {
            List<CfdataGetBean> list = GsonUtils.getGson().fromJson(myCfdataGetBean, new TypeToken<List<CfdataGetBean>>() {
            }.getType());

            CfdataGetYizhuBean cfdataGetBean = new CfdataGetYizhuBean();
            cfdataGetBean.setRecipePrescriptionMasterResps(list);
            // In Type 100 the data arrives as a JSON list in the arguments, not from the network.
            // The header is taken from its first entry, so the list must not be empty.
            CfdataGetBean cfdataGetBean1 = list.get(0);
            cfdataGetBean.prescribeType = cfdataGetBean1.prescribeType;
            cfdataGetBean.prescribeGroupNo = cfdataGetBean1.prescribeGroupNo;
            cfdataGetBean.prescribeNo = cfdataGetBean1.prescribeNo;
            cfdataGetBean.checkCaSuccessTime = cfdataGetBean1.checkCaSuccessTime;

            cfdataGetBean.setIcdName(cfdataGetBean1.getIcdName());
            cfdataGetBean.setChiDiagnoseName(cfdataGetBean1.getChiDiagnoseName());
            cfdataGetBean.setPatientName(cfdataGetBean1.getPatientName());
            cfdataGetBean.setPatientGender(cfdataGetBean1.getPatientGender());
            cfdataGetBean.setPatientAge(cfdataGetBean1.getPatientAge());
            cfdataGetBean.setVisitDeptName(cfdataGetBean1.getVisitDeptName());
            cfdataGetBean.setOrgName(cfdataGetBean1.getOrgName());
            cfdataGetBean.setVisitDoctorName(cfdataGetBean1.getVisitDoctorName());
            cfdataGetBean.setCheckStatus(cfdataGetBean1.getRecipeStatus());
            cfdataGetBean.setCheckStaffName(cfdataGetBean1.getCheckStaffName());
            cfdataGetBean.setCheckRefuseName(cfdataGetBean1.getCheckRefuseName());
            cfdataGetBean.setCheckRefuseCode(cfdataGetBean1.getCheckRefuseCode());
            cfdataGetBean.setCheckRemark(cfdataGetBean1.getCheckRemark());
            cfdataGetBean.setConsultNo(cfdataGetBean1.getConsultNo());
            cfdataGetBean.setChiDiagnoseName(cfdataGetBean1.getChiDiagnoseName());
            cfdataGetBean.setChiDiagnosisName(cfdataGetBean1.chiDiagnosisName);
            cfdataGetBean.tcmDiagnoseName = cfdataGetBean1.tcmDiagnoseName;
            cfdataGetBean.rationalUseDrugsText = cfdataGetBean1.rationalUseDrugsText;
            cfdataGetBean.drugstoreCheckStaffName = cfdataGetBean1.drugstoreCheckStaffName;
            cfdataGetBean.drugstoreDeliverStaffName = cfdataGetBean1.drugstoreDeliverStaffName;
            cfdataGetBean.drugstoreCheckCaSignature = cfdataGetBean1.drugstoreCheckCaSignature;
            cfdataGetBean.drugstoreDeliverCaSignature = cfdataGetBean1.drugstoreDeliverCaSignature;
            cfdataGetBean.prescribeTime = cfdataGetBean1.getPrescribeTime();
            // Validity wording: the default is "72小时内". Flag "1" means the same day. Flag "2" uses
            // orderOtherValidity as hours and flag "3" as days including today. For flags 2 and 3
            // a blank orderOtherValidity keeps the default. A null flag throws.
            String str_time = "72小时内";
            if (cfdataGetBean1.orderValidityFlag.equals("1")) {
                str_time = "当日";
            } else if (cfdataGetBean1.orderValidityFlag.equals("2")) {
                if (!StringUtils.isBlank(cfdataGetBean1.orderOtherValidity)) {
                    str_time = cfdataGetBean1.orderOtherValidity + "小时内";

                }
            } else if (cfdataGetBean1.orderValidityFlag.equals("3")) {
                if (!StringUtils.isBlank(cfdataGetBean1.orderOtherValidity)) {
                    str_time = cfdataGetBean1.orderOtherValidity + "天内有效(含当天)";

                }
            }
            chufangzhushi.setText("注: 请严格按照用法用量使用，处方" + str_time + "有效，服药期间如有不适，请及时到医院就诊");
            setRecipedata(cfdataGetBean);
        } else if (QBCAppConfig.getappType().equals(QBCAppConfig.QBC_CFLZPT)) {
            getData_p2();
        } else if (Type.equals("2")) {
            if (page_prescribeType.equals("2")) {//2 表示平台处方
                getData_yaodian();
            } else {
                getData_yaodian_p1();

            }

        } else {
            if (page_prescribeType.equals("2")) {//2 表示平台处方

                getData_p2();
            } else {
                getData();
            }
        }
    }


    @Override
    protected void initListener() {


        shenqingzuofeitv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QBCPrescriptionDetailsFragment.this.mQBCBootom_shenqingzuofei = new QBCBootom_shenqingzuofei(getActivity(), new QBCBootom_shenqingzuofei.IonClickListener() {
                    @Override
                    public void getdata(String str) {
                        mQBCBootom_shenqingzuofei.dismiss();
                        // Nothing is sent until details have loaded, because curcfdataGetBean is
                        // null before that.
                        if (curcfdataGetBean != null) {
                            QBCcancellionaddBody mQBCcancellionaddBody = new QBCcancellionaddBody();
                            mQBCcancellionaddBody.consultNo = curcfdataGetBean.getConsultNo();
                            mQBCcancellionaddBody.applyRemark = str.toString();
                            mQBCcancellionaddBody.prescribeGroupNo = curcfdataGetBean.prescribeGroupNo;
                            mQBCcancellionaddBody.prescribeNo = curcfdataGetBean.prescribeNo;
                            cancellionadd(mQBCcancellionaddBody);
                        }
                    }
                });
                mQBCBootom_shenqingzuofei.neirong.setText("申请作废原因");
                mQBCBootom_shenqingzuofei.showPopupWindow();
            }
        });

        tongyizuofeitv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QBCPrescriptionDetailsFragment.this.mQBCBootom_shenqingzuofei = new QBCBootom_shenqingzuofei(getActivity(), new QBCBootom_shenqingzuofei.IonClickListener() {
                    @Override
                    public void getdata(String str) {
                        mQBCBootom_shenqingzuofei.dismiss();
                        if (curcfdataGetBean != null) {
                            QBCcancellionaddBody mQBCcancellionaddBody = new QBCcancellionaddBody();
                            mQBCcancellionaddBody.consultNo = curcfdataGetBean.getConsultNo();
                            mQBCcancellionaddBody.pharmacistReviewRemark = str.toString();
                            mQBCcancellionaddBody.prescribeGroupNo = curcfdataGetBean.prescribeGroupNo;
                            mQBCcancellionaddBody.prescribeNo = curcfdataGetBean.prescribeNo;
                            cancellionget(mQBCcancellionaddBody);

                        }
                    }
                });

                mQBCBootom_shenqingzuofei.neirong.setText("作废备注");
                mQBCBootom_shenqingzuofei.showPopupWindow();


            }
        });

        qbc_cfsh_zfsf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QBCBasePop zjjkPop = new QBCBasePop(getActivity());

                zjjkPop.neirong.setText("确定要作废处方吗？");
                zjjkPop.showPopupWindow();

                zjjkPop.queding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only SQLException is caught. The dialog is dismissed right after the
                        // request is sent, not when it completes.
                        try {
                            prescriptioncancel();

                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                        zjjkPop.dismiss();


                    }
                });
            }
        });

        butongguotv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QBCBootom_onShenhe qbcBootom_onShenhe = new QBCBootom_onShenhe(getActivity(), new QBCBootom_onShenhe.IQBCBootom_onTask() {
                    @Override
                    public void setOnIQBCBootom_onTask(QBCCancelBody qbcCancelBody1) {
                        // Reject sends status "8" with the chosen reason code, name and free
                        // remark. checkrefusemodify then adds ID and the group number.
                        curQBCUpdateFauditBody = new QBCUpdateFauditBody();
                        curQBCUpdateFauditBody.checkStatus = "8";
                        curQBCUpdateFauditBody.checkRefuseCode = qbcCancelBody1.cancelKey;
                        curQBCUpdateFauditBody.checkRefuseName = qbcCancelBody1.cancelRemark;
                        curQBCUpdateFauditBody.checkRemark = qbcCancelBody1.cancelqitaRemark;
                        curQBCUpdateFauditBody.id = ID;
                        checkrefusemodify();
                    }
                });
                qbcBootom_onShenhe.showPopupWindow();
            }
        });
        yaopinyujingtv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // rationalUseDrugsText is a JSON array of strings, and each string is itself JSON
                // for one warning bean. A null parse result becomes an empty list.
                List<String> listBeans = GsonUtils.getGson().fromJson(curcfdataGetBean.rationalUseDrugsText, new TypeToken<List<String>>() {
                }.getType());

                List<QBCEngineasyncengineBean> QBCEngineasyncengineBeans = new ArrayList();

                if (listBeans == null) {
                    listBeans = new ArrayList();
                }
                for (int i = 0; i < listBeans.size(); i++) {
                    QBCEngineasyncengineBean mQBCEngineasyncengineBean = GsonUtils.getGson().fromJson(listBeans.get(i), QBCEngineasyncengineBean.class);
                    QBCEngineasyncengineBeans.add(mQBCEngineasyncengineBean);
                }

                QBCHeliyongyaoAdapter mQBCHeliyongyaoAdapter = new QBCHeliyongyaoAdapter(null);

                QBCCenter_ListPop mQBCCenter_ListPop = new QBCCenter_ListPop(getActivity());
                mQBCCenter_ListPop.mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                mQBCCenter_ListPop.mRecyclerView.setAdapter(mQBCHeliyongyaoAdapter);
                mQBCHeliyongyaoAdapter.setNewData(QBCEngineasyncengineBeans);
                mQBCCenter_ListPop.showPopupWindow();

                mQBCCenter_ListPop.queding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mQBCCenter_ListPop.dismiss();
                    }
                });
                // The confirm button and its divider are always hidden here, so the renamed close
                // button is the only way out.
                boolean showqueding = false;
                if (showqueding) {
                    mQBCCenter_ListPop.lineshu.setVisibility(View.VISIBLE);
                    mQBCCenter_ListPop.queding.setVisibility(View.VISIBLE);
                } else {
                    mQBCCenter_ListPop.lineshu.setVisibility(View.GONE);
                    mQBCCenter_ListPop.queding.setVisibility(View.GONE);
                }
                mQBCCenter_ListPop.close.setText("我知道了");
            }
        });

        tongguotv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shenfang();
            }
        });


    }

    /**
     * Approval always sends exactly one request (status "1", current ID and group number), which
     * caSign and updateCa later read.
     */
    public void shenfang() {
        curQBCUpdate_Tongguo_FauditBody = new QBCUpdate_Tongguo_FauditBody();
        curQBCUpdate_Tongguo_FauditBody.checkPrescriptionDoReqs = new ArrayList<>();
        QBCUpdateFauditBody mQBCUpdateFauditBody = new QBCUpdateFauditBody();
        mQBCUpdateFauditBody.checkStatus = "1";
        mQBCUpdateFauditBody.id = ID;
        mQBCUpdateFauditBody.prescribeGroupNo = prescribeGroupNo;
        curQBCUpdate_Tongguo_FauditBody.checkPrescriptionDoReqs.add(mQBCUpdateFauditBody);
        checkpassmodify();
    }

    QBCBootom_shenqingzuofei mQBCBootom_shenqingzuofei;
    QBCUpdateFauditBody curQBCUpdateFauditBody;
    QBCUpdate_Tongguo_FauditBody curQBCUpdate_Tongguo_FauditBody;
    TextView qbc_cfsh_zfsf;
    TextView qbc_cfsh_btg;

    TextView shenqingzuofeitv;
    AutoLinearLayout qbc_cfsh_data_AutoLinearLayout_b_0;
    TextView qbc_cfsh_data_TextView_b;
    ImageView qbc_ico_cfsh_data_ImageView;
    QBCFaudit_Presenter mQBCFaudit_Presenter;

    public void cancellionadd(QBCcancellionaddBody mQBCcancellionaddBody) {
        showProgressDialog();
        mQBCFaudit_Presenter.cancellionadd(mQBCcancellionaddBody, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String e) {
                ToastCenterUtils.toastCentershow(e.toString());
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object response) throws JSONException {
                dismissProgressDialog();
                // After an application is submitted the screen reloads instead of closing, so the
                // button state is recomputed.
                initData();
            }
        });
    }

    public void cancellionpharmacistcancel(QBCcancellionaddBody mQBCcancellionaddBody) {
        showProgressDialog();
        mQBCFaudit_Presenter.cancellionpharmacistcancel(mQBCcancellionaddBody, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String e) {
                ToastCenterUtils.toastCentershow(e.toString());
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object response) throws JSONException {
                dismissProgressDialog();
                EventBus.getDefault().post(new QBCEvent.UpdateChufang(""));
                initData();
            }
        });
    }

    public void cancellionpharmacistreview(QBCcancellionreviewBody curQBCcancellionreviewBody) {
        showProgressDialog();
        mQBCFaudit_Presenter.cancellionpharmacistreview(curQBCcancellionreviewBody, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String e) {
                ToastCenterUtils.toastCentershow(e.toString());
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object response) throws JSONException {
                dismissProgressDialog();
                EventBus.getDefault().post(new QBCEvent.UpdateChufang(""));
                initData();
            }
        });
    }

    public void cancellionget(QBCcancellionaddBody curQBCcancellionaddBody) {
        showProgressDialog();
        mQBCFaudit_Presenter.cancellionget(curQBCcancellionaddBody, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String e) {
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object response) throws JSONException {
                dismissProgressDialog();
                String datajson = response.toString();
                // If no application exists (null bean or blank applyRemark), the pharmacist voids
                // directly. Otherwise the existing application is approved via a review with
                // status "1", keyed by the application id and carrying the pharmacist's remark.
                QBCCancelliongetBean mQBCCancelliongetBean = GsonUtils.getGson().fromJson(datajson, QBCCancelliongetBean.class);
                if (mQBCCancelliongetBean == null || StringUtils.isBlank(mQBCCancelliongetBean.getApplyRemark())) {
                    cancellionpharmacistcancel(curQBCcancellionaddBody);
                } else {
                    QBCcancellionreviewBody curQBCcancellionreviewBody = new QBCcancellionreviewBody();
                    curQBCcancellionreviewBody.pharmacistReviewStatus = "1";
                    curQBCcancellionreviewBody.pharmacistReviewRemark = curQBCcancellionaddBody.pharmacistReviewRemark;
                    curQBCcancellionreviewBody.id = mQBCCancelliongetBean.getId();

                    cancellionpharmacistreview(curQBCcancellionreviewBody);

                }
            }
        });

    }

    public void cancellionget_xuanran(QBCcancellionaddBody curQBCcancellionaddBody) {
        showProgressDialog();
        mQBCFaudit_Presenter.cancellionget(curQBCcancellionaddBody, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String e) {
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object response) throws JSONException {
                dismissProgressDialog();
                String datajson = response.toString();
                QBCCancelliongetBean mQBCCancelliongetBean = GsonUtils.getGson().fromJson(datajson, QBCCancelliongetBean.class);

                // Statuses 1, 2 and 7 are the ones treated as approved elsewhere in setRecipedata.
                // Only in these statuses, and only for the shengertong tenant, can void buttons
                // appear. Status 10 instead fills the void details block.
                if (curcfdataGetBean.getCheckStatus().equals("1") || curcfdataGetBean.getCheckStatus().equals("2") || curcfdataGetBean.getCheckStatus().equals("7")) {
                    if (QBCAppConfig.is_shengertong_zuhu) {
                        if (Type.equals("0")) {
                            shenqingzuofeitv.setVisibility(View.VISIBLE);
                            shenqingzuofeitv.setClickable(true);
                            shenqingzuofeitv.setBackground(getContext().getResources().getDrawable(R.drawable.qbc_bk_cfsh_5_lan));
                            // A non-blank applyRemark means an application already exists. The
                            // apply button stays visible but is greyed out and made unclickable,
                            // so it cannot be submitted twice.
                            if (mQBCCancelliongetBean != null && !StringUtils.isBlank(mQBCCancelliongetBean.getApplyRemark())) {
                                shenqingzuofeitv.setClickable(false);
                                shenqingzuofeitv.setBackground(getContext().getResources().getDrawable(R.drawable.qbc_bg_weijihuo_bg_15px));
                            }
                        }
                        if (Type.equals("1")) {
                            // Type 1 side: when an application exists, the agree button is shown
                            // unless pharmacistReviewStatus is "2". Without an application,
                            // pharmacistCancelFlag decides. "0" never shows the button, "1" allows
                            // voiding on the same day, and "2" allows it within the hour window.
                            if (mQBCCancelliongetBean != null && !StringUtils.isBlank(mQBCCancelliongetBean.getApplyRemark())) {
                                if (mQBCCancelliongetBean != null && "2".equals(mQBCCancelliongetBean.getPharmacistReviewStatus())) {
                                    tongyizuofeitv.setVisibility(View.GONE);
                                } else {
                                    tongyizuofeitv.setVisibility(View.VISIBLE);
                                }
                            } else if (!QBCAppConfig.pharmacistCancelFlag.equals("0")) {
                                if (QBCAppConfig.pharmacistCancelFlag.equals("1")) {
                                    // same-day window: compare the date part of the CA success time
                                    try {
                                        String curdate = QBCDateUtils.formatCurTime();
                                        // The first 10 characters of checkCaSuccessTime are
                                        // compared as text with formatCurTime(). They match only
                                        // when both use the same date layout. A null or shorter
                                        // time throws, and the catch leaves the button hidden.
                                        String checkCaSuccessTime = QBCPrescriptionDetailsFragment.this.curcfdataGetBean.checkCaSuccessTime.substring(0, 10);
                                        if (curdate.equals(checkCaSuccessTime)) {
                                            tongyizuofeitv.setVisibility(View.VISIBLE);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else if (QBCAppConfig.pharmacistCancelFlag.equals("2")) {
                                    // hour window: allowed within pharmacistCancelHour hours of the CA success time
                                    try {
                                        long curLong = QBCDateUtils.getCurrentTimeInLong();
                                        long checkCaSuccessTime = QBCDateUtils.stringToDate(QBCPrescriptionDetailsFragment.this.curcfdataGetBean.checkCaSuccessTime).getTime();
                                        // Hour window in milliseconds. For example,
                                        // pharmacistCancelHour = 24 gives 24 * 3600 * 1000 =
                                        // 86,400,000 ms. The button shows only while now minus the
                                        // CA success time is strictly below that. Parse failures
                                        // land in the catch and leave the button hidden.
                                        if (curLong - checkCaSuccessTime < QBCAppConfig.pharmacistCancelHour * 3600 * 1000) {
                                            tongyizuofeitv.setVisibility(View.VISIBLE);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }


                } else if (QBCPrescriptionDetailsFragment.this.curcfdataGetBean.getCheckStatus().equals("10")) {
                    if (mQBCCancelliongetBean != null) {
                        zuofeibeizhu.setText("作废备注:" + QBCBeanUtil.getString(mQBCCancelliongetBean.getPharmacistReviewRemark()));
                        zuofeiyuanyin.setText("申请作废原因:" + QBCBeanUtil.getString(mQBCCancelliongetBean.getApplyRemark()));
                        zuofeishijian.setText("作废时间:" + QBCBeanUtil.getString(mQBCCancelliongetBean.getPharmacistReviewTime()));
                    }
                }
            }
        });

    }


    public void prescriptioncancel() {
        showProgressDialog();
        curQBCUpdateFauditBody = new QBCUpdateFauditBody();
        curQBCUpdateFauditBody.id = ID;
        curQBCUpdateFauditBody.prescribeGroupNo = prescribeGroupNo;
        mQBCFaudit_Presenter.prescriptioncancel(curQBCUpdateFauditBody, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String e) {
                ToastCenterUtils.toastCentershow(e.toString());
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object response) throws JSONException {
                dismissProgressDialog();
                EventBus.getDefault().post(new QBCEvent.UpdateChufang(""));
                QBCPrescriptionDetailsFragment.this.getActivity().finish();
            }
        });
    }

    public void checkrefusemodify_yaodian() {
        showProgressDialog();
        curQBCUpdateFauditBody.id = ID;
        curQBCUpdateFauditBody.prescribeGroupNo = prescribeGroupNo;
        mQBCFaudit_Presenter.checkrefusemodify_yaodian(curQBCUpdateFauditBody, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String e) {
                ToastCenterUtils.toastCentershow(e.toString());
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object response) throws JSONException {
                dismissProgressDialog();
                EventBus.getDefault().post(new QBCEvent.UpdateChufang(""));
                QBCPrescriptionDetailsFragment.this.getActivity().finish();
            }
        });
    }

    public void checkrefusemodify() {
        // Type 2 sends the reject to the pharmacy endpoint. Both paths finish the screen on
        // success.
        if (Type.equals("2")) {
            checkrefusemodify_yaodian();
        } else {
            showProgressDialog();
            curQBCUpdateFauditBody.id = ID;
            curQBCUpdateFauditBody.prescribeGroupNo = prescribeGroupNo;
            mQBCFaudit_Presenter.checkrefusemodify(curQBCUpdateFauditBody, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String e) {
                    ToastCenterUtils.toastCentershow(e.toString());
                    dismissProgressDialog();
                }

                @Override
                public void showNetResult(Object response) throws JSONException {
                    dismissProgressDialog();
                    EventBus.getDefault().post(new QBCEvent.UpdateChufang(""));
                    QBCPrescriptionDetailsFragment.this.getActivity().finish();
                }
            });
        }
    }

    public void checkpassmodify_yaodian() {
        showProgressDialog();
        QBCNewYwqUtils.existsCert(getActivity(), new QBCNewYwqUtils.QBCCaCallBack() {
            @Override
            public void CallBack(int code, String msg) {
                if (code == QBCNewYwqUtils.fail) {
                    ToastCenterUtils.toastCentershow(msg);
                    dismissProgressDialog();
                } else if (code == QBCNewYwqUtils.ok) {
                    QBCCagetByUserBean mQBCCagetByUserBean = GsonUtils.getGson().fromJson(msg, QBCCagetByUserBean.class);
                    QBCCasignBody mQBCCasignBody = new QBCCasignBody();
                    mQBCCasignBody.certSubjectId = mQBCCagetByUserBean.getCertSubjectId();
                    QBCNewYwqUtils.capwd(getActivity(), mQBCCasignBody, new QBCNewYwqUtils.QBCCaCallBack() {
                        @Override
                        public void CallBack(int code, String msg) {
                            if (code == QBCNewYwqUtils.fail) {
                                ToastCenterUtils.toastCentershow(msg);
                                dismissProgressDialog();
                            } else if (code == QBCNewYwqUtils.ok) {
                                // The dialog opened for the certificate check is closed before a
                                // new one opens for the pass request, keeping show and dismiss
                                // calls paired.
                                dismissProgressDialog();
                                showProgressDialog();
                                mQBCFaudit_Presenter.checkpassmodify_yaodian(msg, curQBCUpdate_Tongguo_FauditBody, new SubscriberNetWork<Object>() {
                                    @Override
                                    public void showErrorInfo(String e) {
                                        ToastCenterUtils.toastCentershow(e.toString());
                                        dismissProgressDialog();
                                    }

                                    @Override
                                    public void showNetResult(Object response) throws JSONException {
                                        dismissProgressDialog();
                                        EventBus.getDefault().post(new QBCEvent.UpdateChufang(""));
                                        QBCPrescriptionDetailsFragment.this.getActivity().finish();
                                    }
                                });
                            }
                        }
                    });
                } else {
                    dismissProgressDialog();
                }

            }
        });


    }

    public void checkpassmodify() {
        // Type 2 approves via the pharmacy endpoint after a certificate check and password step.
        // The signed value is passed along with the request.
        if (Type.equals("2")) {
            checkpassmodify_yaodian();
        } else {
            // With CANSHUFENFA_CA "0", signing happens before any pass request and caSign needs no
            // unique ids. Otherwise the pass request is sent first, and the uniqueIds it returns
            // are what gets signed.
            if (QBCAppConfig.CANSHUFENFA_CA.equals("0")) {
                caSign(null);
            } else {


                showProgressDialog();
                mQBCFaudit_Presenter.checkpassmodify(curQBCUpdate_Tongguo_FauditBody, new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String e) {
                        ToastCenterUtils.toastCentershow(e.toString());
                        dismissProgressDialog();
                    }

                    @Override
                    public void showNetResult(Object response) throws JSONException {
                        dismissProgressDialog();
                        String datajson = response.toString();
                        List<QBCCheckpassmodifyBean> list = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCCheckpassmodifyBean>>() {
                        }.getType());
                        ArrayList<String> liststr = new ArrayList<>();
                        // Every returned entry contributes its uniqueId, in server order. An empty
                        // response list leads to signing an empty list.
                        for (int i = 0; i < list.size(); i++) {
                            liststr.add(list.get(i).getUniqueId());
                        }
                        caSign(liststr);
                    }
                });
            }
        }
    }


    private void getData_yaodian() {
        showProgressDialog();
        qbcStudio_presenter.cfdata_get_yaodian(ID, sourceType, prescribeGroupNo, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String e) {
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object response) throws JSONException {
                dismissProgressDialog();

                String datajson = response.toString();
                CfdataGetBean_plat plat = GsonUtils.getGson().fromJson(datajson,CfdataGetBean_plat.class);
                // The platform bean is turned into CfdataGetBean by a JSON round trip. Only fields
                // whose JSON names match in both classes carry over.
                CfdataGetBean cfdataGetBean1 = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(plat),CfdataGetBean.class);
                List<CfdataGetBean> list = new ArrayList();
                // Recipe status is forced to "1" for pharmacy data, so the approved branch of
                // setRecipedata runs and the pharmacy review block depends on drugStoreCheckState.
                cfdataGetBean1.setRecipeStatus("1");
                String json = GsonUtils.getGson().toJson(cfdataGetBean1.platformPrescriptionDetailRecResps);
                // The platform detail list is copied into prescriptionDetailRecResps, because
                // setRecipedata renders only that list.
                cfdataGetBean1.prescriptionDetailRecResps = GsonUtils.getGson().fromJson(json,new TypeToken<List<CfdataGetBean.PrescriptionDetailRecRespsBean>>(){}.getType());
                list.add(cfdataGetBean1);

                CfdataGetYizhuBean cfdataGetBean = new CfdataGetYizhuBean();
                cfdataGetBean.setRecipePrescriptionMasterResps(list);
                // The server's recipeId, when present, replaces the ID argument. Later pass,
                // reject and cancel requests are sent with it.
                if (!StringUtils.isBlank(cfdataGetBean1.recipeId)) {
                    ID = cfdataGetBean1.recipeId;
                }

                cfdataGetBean.drugStoreCheckState = cfdataGetBean1.drugStoreCheckState;
                cfdataGetBean.prescribeType = cfdataGetBean1.prescribeType;
                cfdataGetBean.prescribeGroupNo = cfdataGetBean1.prescribeGroupNo;
                cfdataGetBean.prescribeNo = cfdataGetBean1.prescribeNo;
                cfdataGetBean.checkCaSuccessTime = cfdataGetBean1.checkCaSuccessTime;

                cfdataGetBean.setIcdName(cfdataGetBean1.getIcdName());
                cfdataGetBean.setChiDiagnoseName(cfdataGetBean1.getChiDiagnoseName());
                cfdataGetBean.setPatientName(cfdataGetBean1.getPatientName());
                cfdataGetBean.setPatientGender(cfdataGetBean1.getPatientGender());
                cfdataGetBean.setPatientAge(cfdataGetBean1.getPatientAge());
                cfdataGetBean.setVisitDeptName(cfdataGetBean1.getVisitDeptName());
                cfdataGetBean.setOrgName(cfdataGetBean1.getOrgName());
                cfdataGetBean.setVisitDoctorName(cfdataGetBean1.getVisitDoctorName());
                cfdataGetBean.setCheckStatus(cfdataGetBean1.getRecipeStatus());
                cfdataGetBean.setCheckStaffName(cfdataGetBean1.getCheckStaffName());
                cfdataGetBean.setCheckRefuseName(cfdataGetBean1.getCheckRefuseName());
                cfdataGetBean.setCheckRefuseCode(cfdataGetBean1.getCheckRefuseCode());
                cfdataGetBean.setCheckRemark(cfdataGetBean1.getCheckRemark());
                cfdataGetBean.setConsultNo(cfdataGetBean1.getConsultNo());
                cfdataGetBean.setChiDiagnoseName(cfdataGetBean1.getChiDiagnoseName());
                cfdataGetBean.setChiDiagnosisName(cfdataGetBean1.chiDiagnosisName);
                cfdataGetBean.tcmDiagnoseName = cfdataGetBean1.tcmDiagnoseName;
                cfdataGetBean.rationalUseDrugsText = cfdataGetBean1.rationalUseDrugsText;
                cfdataGetBean.drugstoreCheckStaffName = cfdataGetBean1.drugstoreCheckStaffName;
                cfdataGetBean.drugstoreDeliverStaffName = cfdataGetBean1.drugstoreDeliverStaffName;
                cfdataGetBean.drugstoreCheckCaSignature = cfdataGetBean1.drugstoreCheckCaSignature;
                cfdataGetBean.drugstoreDeliverCaSignature = cfdataGetBean1.drugstoreDeliverCaSignature;
                cfdataGetBean.prescribeTime = cfdataGetBean1.getPrescribeTime();

                cfdataGetBean.auxiliaryDiagnosisCode = cfdataGetBean1.auxiliaryDiagnosisCode;
                cfdataGetBean.auxiliaryDiagnosisName = cfdataGetBean1.auxiliaryDiagnosisName;

                String str_time = "72小时内";
                if (cfdataGetBean1.orderValidityFlag.equals("1")) {
                    str_time = "当日";
                } else if (cfdataGetBean1.orderValidityFlag.equals("2")) {
                    if (!StringUtils.isBlank(cfdataGetBean1.orderOtherValidity)) {
                        str_time = cfdataGetBean1.orderOtherValidity + "小时内";

                    }
                } else if (cfdataGetBean1.orderValidityFlag.equals("3")) {
                    if (!StringUtils.isBlank(cfdataGetBean1.orderOtherValidity)) {
                        str_time = cfdataGetBean1.orderOtherValidity + "天内有效(含当天)";

                    }
                }
                chufangzhushi.setText("注: 请严格按照用法用量使用，处方" + str_time + "有效，服药期间如有不适，请及时到医院就诊");
                setRecipedata(cfdataGetBean);
            }
        });
    }


    private void getData_yaodian_p1() {
        showProgressDialog();
        qbcStudio_presenter.cfdata_get_yaodian_p1(ID, sourceType, prescribeGroupNo, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String e) {
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object response) throws JSONException {
                dismissProgressDialog();

                String datajson = response.toString();
                CfdataGetBean cfdataGetBean1 = GsonUtils.getGson().fromJson(datajson, CfdataGetBean.class);
                List<CfdataGetBean> list = new ArrayList();
                cfdataGetBean1.setRecipeStatus("1");
                String json = GsonUtils.getGson().toJson(cfdataGetBean1.prescriptionDetailRecResps);
                cfdataGetBean1.prescriptionDetailRecResps = GsonUtils.getGson().fromJson(json,new TypeToken<List<CfdataGetBean.PrescriptionDetailRecRespsBean>>(){}.getType());
                list.add(cfdataGetBean1);

                CfdataGetYizhuBean cfdataGetBean = new CfdataGetYizhuBean();
                cfdataGetBean.setRecipePrescriptionMasterResps(list);
                if (!StringUtils.isBlank(cfdataGetBean1.recipeId)) {
                    ID = cfdataGetBean1.recipeId;
                }

                cfdataGetBean.drugStoreCheckState = cfdataGetBean1.drugStoreCheckState;
                cfdataGetBean.prescribeType = cfdataGetBean1.prescribeType;
                cfdataGetBean.prescribeGroupNo = cfdataGetBean1.prescribeGroupNo;
                cfdataGetBean.prescribeNo = cfdataGetBean1.prescribeNo;
                cfdataGetBean.checkCaSuccessTime = cfdataGetBean1.checkCaSuccessTime;

                cfdataGetBean.setIcdName(cfdataGetBean1.getIcdName());
                cfdataGetBean.setChiDiagnoseName(cfdataGetBean1.getChiDiagnoseName());
                cfdataGetBean.setPatientName(cfdataGetBean1.getPatientName());
                cfdataGetBean.setPatientGender(cfdataGetBean1.getPatientGender());
                cfdataGetBean.setPatientAge(cfdataGetBean1.getPatientAge());
                cfdataGetBean.setVisitDeptName(cfdataGetBean1.getVisitDeptName());
                cfdataGetBean.setOrgName(cfdataGetBean1.getOrgName());
                cfdataGetBean.setVisitDoctorName(cfdataGetBean1.getVisitDoctorName());
                cfdataGetBean.setCheckStatus(cfdataGetBean1.getRecipeStatus());
                cfdataGetBean.setCheckStaffName(cfdataGetBean1.getCheckStaffName());
                cfdataGetBean.setCheckRefuseName(cfdataGetBean1.getCheckRefuseName());
                cfdataGetBean.setCheckRefuseCode(cfdataGetBean1.getCheckRefuseCode());
                cfdataGetBean.setCheckRemark(cfdataGetBean1.getCheckRemark());
                cfdataGetBean.setConsultNo(cfdataGetBean1.getConsultNo());
                cfdataGetBean.setChiDiagnoseName(cfdataGetBean1.getChiDiagnoseName());
                cfdataGetBean.setChiDiagnosisName(cfdataGetBean1.chiDiagnosisName);
                cfdataGetBean.tcmDiagnoseName = cfdataGetBean1.tcmDiagnoseName;
                cfdataGetBean.rationalUseDrugsText = cfdataGetBean1.rationalUseDrugsText;
                cfdataGetBean.drugstoreCheckStaffName = cfdataGetBean1.drugstoreCheckStaffName;
                cfdataGetBean.drugstoreDeliverStaffName = cfdataGetBean1.drugstoreDeliverStaffName;
                cfdataGetBean.drugstoreCheckCaSignature = cfdataGetBean1.drugstoreCheckCaSignature;
                cfdataGetBean.drugstoreDeliverCaSignature = cfdataGetBean1.drugstoreDeliverCaSignature;
                cfdataGetBean.prescribeTime = cfdataGetBean1.getPrescribeTime();

                cfdataGetBean.auxiliaryDiagnosisCode = cfdataGetBean1.auxiliaryDiagnosisCode;
                cfdataGetBean.auxiliaryDiagnosisName = cfdataGetBean1.auxiliaryDiagnosisName;

                String str_time = "72小时内";
                if (cfdataGetBean1.orderValidityFlag.equals("1")) {
                    str_time = "当日";
                } else if (cfdataGetBean1.orderValidityFlag.equals("2")) {
                    if (!StringUtils.isBlank(cfdataGetBean1.orderOtherValidity)) {
                        str_time = cfdataGetBean1.orderOtherValidity + "小时内";

                    }
                } else if (cfdataGetBean1.orderValidityFlag.equals("3")) {
                    if (!StringUtils.isBlank(cfdataGetBean1.orderOtherValidity)) {
                        str_time = cfdataGetBean1.orderOtherValidity + "天内有效(含当天)";

                    }
                }
                chufangzhushi.setText("注: 请严格按照用法用量使用，处方" + str_time + "有效，服药期间如有不适，请及时到医院就诊");
                setRecipedata(cfdataGetBean);
            }
        });
    }

    private void getData() {
        showProgressDialog();
        qbcStudio_presenter.cfdata_get(ID, sourceType, prescribeGroupNo, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String e) {
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object response) throws JSONException {
                dismissProgressDialog();

                String datajson = response.toString();
                List<CfdataGetBean> list = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<CfdataGetBean>>() {
                }.getType());
                CfdataGetYizhuBean cfdataGetBean = new CfdataGetYizhuBean();
                cfdataGetBean.setRecipePrescriptionMasterResps(list);
                // The first prescription supplies the header and the patient ID card number kept
                // in SFZ_ID.
                CfdataGetBean cfdataGetBean1 = list.get(0);
                SFZ_ID = cfdataGetBean1.getPatientIdCardNo();
                // Only when the SH_ZT argument is exactly "SH_ZT" is the recipe status passed to
                // the host activity. This cast requires the host to be
                // QBCPrescriptionDetailsActivity.
                if (!TextUtils.isEmpty(SH_ZT) && "SH_ZT".equals(SH_ZT)){
                    ((QBCPrescriptionDetailsActivity)getActivity()).shuantia(cfdataGetBean1.getRecipeStatus());
                }
                if (!StringUtils.isBlank(cfdataGetBean1.recipeId)) {
                    ID = cfdataGetBean1.recipeId;
                }
                cfdataGetBean.drugStoreCheckState = cfdataGetBean1.drugStoreCheckState;
                cfdataGetBean.prescribeType = cfdataGetBean1.prescribeType;
                cfdataGetBean.prescribeGroupNo = cfdataGetBean1.prescribeGroupNo;
                cfdataGetBean.prescribeNo = cfdataGetBean1.prescribeNo;
                cfdataGetBean.checkCaSuccessTime = cfdataGetBean1.checkCaSuccessTime;

                cfdataGetBean.setIcdName(cfdataGetBean1.getIcdName());
                cfdataGetBean.setChiDiagnoseName(cfdataGetBean1.getChiDiagnoseName());
                cfdataGetBean.setPatientName(cfdataGetBean1.getPatientName());
                cfdataGetBean.setPatientGender(cfdataGetBean1.getPatientGender());
                cfdataGetBean.setPatientAge(cfdataGetBean1.getPatientAge());
                cfdataGetBean.setVisitDeptName(cfdataGetBean1.getVisitDeptName());
                cfdataGetBean.setOrgName(cfdataGetBean1.getOrgName());
                cfdataGetBean.setVisitDoctorName(cfdataGetBean1.getVisitDoctorName());
                cfdataGetBean.setCheckStatus(cfdataGetBean1.getRecipeStatus());
                cfdataGetBean.setCheckStaffName(cfdataGetBean1.getCheckStaffName());
                cfdataGetBean.setCheckRefuseName(cfdataGetBean1.getCheckRefuseName());
                cfdataGetBean.setCheckRefuseCode(cfdataGetBean1.getCheckRefuseCode());
                cfdataGetBean.setCheckRemark(cfdataGetBean1.getCheckRemark());
                cfdataGetBean.setConsultNo(cfdataGetBean1.getConsultNo());
                cfdataGetBean.setChiDiagnoseName(cfdataGetBean1.getChiDiagnoseName());
                cfdataGetBean.setChiDiagnosisName(cfdataGetBean1.chiDiagnosisName);
                cfdataGetBean.tcmDiagnoseName = cfdataGetBean1.tcmDiagnoseName;
                cfdataGetBean.rationalUseDrugsText = cfdataGetBean1.rationalUseDrugsText;
                cfdataGetBean.drugstoreCheckStaffName = cfdataGetBean1.drugstoreCheckStaffName;
                cfdataGetBean.drugstoreDeliverStaffName = cfdataGetBean1.drugstoreDeliverStaffName;
                cfdataGetBean.drugstoreCheckCaSignature = cfdataGetBean1.drugstoreCheckCaSignature;
                cfdataGetBean.drugstoreDeliverCaSignature = cfdataGetBean1.drugstoreDeliverCaSignature;
                cfdataGetBean.prescribeTime = cfdataGetBean1.getPrescribeTime();

                cfdataGetBean.auxiliaryDiagnosisCode = cfdataGetBean1.auxiliaryDiagnosisCode;
                cfdataGetBean.auxiliaryDiagnosisName = cfdataGetBean1.auxiliaryDiagnosisName;

                String str_time = "72小时内";
                if (cfdataGetBean1.orderValidityFlag.equals("1")) {
                    str_time = "当日";
                } else if (cfdataGetBean1.orderValidityFlag.equals("2")) {
                    if (!StringUtils.isBlank(cfdataGetBean1.orderOtherValidity)) {
                        str_time = cfdataGetBean1.orderOtherValidity + "小时内";

                    }
                } else if (cfdataGetBean1.orderValidityFlag.equals("3")) {
                    if (!StringUtils.isBlank(cfdataGetBean1.orderOtherValidity)) {
                        str_time = cfdataGetBean1.orderOtherValidity + "天内有效(含当天)";

                    }
                }
                chufangzhushi.setText("注: 请严格按照用法用量使用，处方" + str_time + "有效，服药期间如有不适，请及时到医院就诊");
                setRecipedata(cfdataGetBean);
            }
        });
    }

    private void getData_p2() {
        showProgressDialog();
        qbcStudio_presenter.cfdata_get_p2(ID, sourceType, prescribeGroupNo, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String e) {
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object response) throws JSONException {
                dismissProgressDialog();

                String datajson = response.toString();

                List<CfdataGetBean_plat > list_plat = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<CfdataGetBean_plat>>() {
                }.getType());
                // The list of platform beans is converted the same way as a single bean: by JSON
                // round trip into CfdataGetBean.
                List<CfdataGetBean> list = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(list_plat), new TypeToken<List<CfdataGetBean>>(){}.getType());

                CfdataGetYizhuBean cfdataGetBean = new CfdataGetYizhuBean();
                cfdataGetBean.setRecipePrescriptionMasterResps(list);
                // The header fields come from the first prescription of the group. An empty list
                // makes get(0) throw inside the callback.
                CfdataGetBean cfdataGetBean1 = list.get(0);
                for (CfdataGetBean item : list) {
                    String json = GsonUtils.getGson().toJson(item.platformPrescriptionDetailRecResps);
                    item.prescriptionDetailRecResps = GsonUtils.getGson().fromJson(json,new TypeToken<List<CfdataGetBean.PrescriptionDetailRecRespsBean>>(){}.getType());
                }
                if (!StringUtils.isBlank(cfdataGetBean1.recipeId)) {
                    ID = cfdataGetBean1.recipeId;
                }
                cfdataGetBean.drugStoreCheckState = cfdataGetBean1.drugStoreCheckState;
                cfdataGetBean.prescribeType = cfdataGetBean1.prescribeType;
                cfdataGetBean.prescribeGroupNo = cfdataGetBean1.prescribeGroupNo;
                cfdataGetBean.prescribeNo = cfdataGetBean1.prescribeNo;
                cfdataGetBean.checkCaSuccessTime = cfdataGetBean1.checkCaSuccessTime;

                cfdataGetBean.setIcdName(cfdataGetBean1.getIcdName());
                cfdataGetBean.setChiDiagnoseName(cfdataGetBean1.getChiDiagnoseName());
                cfdataGetBean.setPatientName(cfdataGetBean1.getPatientName());
                cfdataGetBean.setPatientGender(cfdataGetBean1.getPatientGender());
                cfdataGetBean.setPatientAge(cfdataGetBean1.getPatientAge());
                cfdataGetBean.setVisitDeptName(cfdataGetBean1.getVisitDeptName());
                cfdataGetBean.setOrgName(cfdataGetBean1.getOrgName());
                cfdataGetBean.setVisitDoctorName(cfdataGetBean1.getVisitDoctorName());
                cfdataGetBean.setCheckStatus(cfdataGetBean1.getRecipeStatus());
                cfdataGetBean.setCheckStaffName(cfdataGetBean1.getCheckStaffName());
                cfdataGetBean.setCheckRefuseName(cfdataGetBean1.getCheckRefuseName());
                cfdataGetBean.setCheckRefuseCode(cfdataGetBean1.getCheckRefuseCode());
                cfdataGetBean.setCheckRemark(cfdataGetBean1.getCheckRemark());
                cfdataGetBean.setConsultNo(cfdataGetBean1.getConsultNo());
                cfdataGetBean.setChiDiagnoseName(cfdataGetBean1.getChiDiagnoseName());
                cfdataGetBean.setChiDiagnosisName(cfdataGetBean1.chiDiagnosisName);
                cfdataGetBean.tcmDiagnoseName = cfdataGetBean1.tcmDiagnoseName;
                cfdataGetBean.rationalUseDrugsText = cfdataGetBean1.rationalUseDrugsText;
                cfdataGetBean.drugstoreCheckStaffName = cfdataGetBean1.drugstoreCheckStaffName;
                cfdataGetBean.drugstoreDeliverStaffName = cfdataGetBean1.drugstoreDeliverStaffName;
                cfdataGetBean.drugstoreCheckCaSignature = cfdataGetBean1.drugstoreCheckCaSignature;
                cfdataGetBean.drugstoreDeliverCaSignature = cfdataGetBean1.drugstoreDeliverCaSignature;
                cfdataGetBean.prescribeTime = cfdataGetBean1.getPrescribeTime();

                cfdataGetBean.auxiliaryDiagnosisCode = cfdataGetBean1.auxiliaryDiagnosisCode;
                cfdataGetBean.auxiliaryDiagnosisName = cfdataGetBean1.auxiliaryDiagnosisName;


                String str_time = "72小时内";
                if (cfdataGetBean1.orderValidityFlag.equals("1")) {
                    str_time = "当日";
                } else if (cfdataGetBean1.orderValidityFlag.equals("2")) {
                    if (!StringUtils.isBlank(cfdataGetBean1.orderOtherValidity)) {
                        str_time = cfdataGetBean1.orderOtherValidity + "小时内";

                    }
                } else if (cfdataGetBean1.orderValidityFlag.equals("3")) {
                    if (!StringUtils.isBlank(cfdataGetBean1.orderOtherValidity)) {
                        str_time = cfdataGetBean1.orderOtherValidity + "天内有效(含当天)";

                    }
                }
                chufangzhushi.setText("注: 请严格按照用法用量使用，处方" + str_time + "有效，服药期间如有不适，请及时到医院就诊");
                setRecipedata(cfdataGetBean);
            }
        });
    }


    public void setRecipedata(CfdataGetYizhuBean cfdataGetBean) {
        // The bean is stored before cancellionget_xuanran runs, because that callback reads
        // curcfdataGetBean.
        curcfdataGetBean = cfdataGetBean;
        // Both void buttons are hidden on every render. Only the cancellation lookup may show them
        // again, so a reload never keeps stale buttons.
        shenqingzuofeitv.setVisibility(View.GONE);
        tongyizuofeitv.setVisibility(View.GONE);
        if (QBCAppConfig.is_shengertong_zuhu) {
            if (curcfdataGetBean != null) {
                QBCcancellionaddBody mQBCcancellionaddBody = new QBCcancellionaddBody();
                mQBCcancellionaddBody.consultNo = curcfdataGetBean.getConsultNo();
                mQBCcancellionaddBody.prescribeGroupNo = curcfdataGetBean.prescribeGroupNo;
                mQBCcancellionaddBody.prescribeNo = curcfdataGetBean.prescribeNo;

                cancellionget_xuanran(mQBCcancellionaddBody);
            }
        }


        boolean showTianshu = false;

        try {
            if (curcfdataGetBean != null && curcfdataGetBean.getRecipePrescriptionMasterResps() != null && curcfdataGetBean.getRecipePrescriptionMasterResps().size() > 0) {
                CfdataGetBean getBean = curcfdataGetBean.getRecipePrescriptionMasterResps().get(0);

                // cf_data_tv_2 is shown for source A1, and for other sources unless the apply
                // source detail is "", "24" or "25". A null field throws and is caught, leaving
                // the earlier visibility.
                if (!getBean.prescribeSourceDetail.equals("A1")) {
                    if (getBean.prescribeApplySourceDetail.equals("") || getBean.prescribeApplySourceDetail.equals("24") || getBean.prescribeApplySourceDetail.equals("25")) {
                        cf_data_tv_2.setVisibility(View.INVISIBLE);
                    } else {
                        cf_data_tv_2.setVisibility(View.VISIBLE);

                    }

                } else {
                    cf_data_tv_2.setVisibility(View.VISIBLE);
                }

                // The days column is shown for source A1, and otherwise unless the apply source
                // detail is "" or "24". Unlike the rule above, "25" shows the column.
                if (getBean.prescribeSourceDetail.equals("A1")) {
                    showTianshu = true;
                } else {
                    if (getBean.prescribeApplySourceDetail.equals("") || getBean.prescribeApplySourceDetail.equals("24")) {
                        showTianshu = false;
                    } else {
                        showTianshu = true;
                    }
                }
            }

        } catch (Exception e1) {
            e1.printStackTrace();
        }


        // The prescribe type is copied into a global config value, so it remains after this screen
        // closes.
        QBCAppConfig.QBC_Kaifang_Type = curcfdataGetBean.prescribeType;

        yaopinyujingtv.setVisibility(View.GONE);
        zuofeily.setVisibility(View.GONE);
        if (curcfdataGetBean != null && !StringUtils.isBlank(curcfdataGetBean.rationalUseDrugsText)) {
            yaopinyujingtv.setVisibility(View.VISIBLE);
        }

        shenheyishi_sign_iv.setVisibility(View.GONE);

        List<CfdataGetBean> recipePrescriptionMasterResps = cfdataGetBean.getRecipePrescriptionMasterResps();
        String recipeClass = "";
        if (recipePrescriptionMasterResps != null) {
            chufanglist.removeAllViews();

            for (int i = 0; i < recipePrescriptionMasterResps.size(); i++) {
                CfdataGetBean mCfdataGetBean = recipePrescriptionMasterResps.get(i);
                // The signature images and signer-name fallbacks come only from the first
                // prescription. When a signature is blank, the name text view is shown in its
                // place.
                if (i == 0) {
                    cf_data_tvb_1.setVisibility(View.GONE);
                    cf_data_tvb_3.setVisibility(View.GONE);
                    cf_data_tvb_4.setVisibility(View.GONE);
                    cf_data_tvb_5.setVisibility(View.GONE);

                    yishi_sign_iv.setVisibility(View.GONE);
                    shenheyishi_sign_iv.setVisibility(View.GONE);
                    yaofangshenhe_sign_iv.setVisibility(View.GONE);
                    yaofangfayao_sign_iv.setVisibility(View.GONE);

                    if (!StringUtils.isBlank(mCfdataGetBean.getDoctorCaSignature())) {
                        Bitmap curbp = QBCGlideUtils.base642bitmap(mCfdataGetBean.getDoctorCaSignature());
                        yishi_sign_iv.setImageBitmap(curbp);
                        yishi_sign_iv.setVisibility(View.VISIBLE);
                    } else {
                        cf_data_tvb_1.setVisibility(View.VISIBLE);
                    }
                    if (!StringUtils.isBlank(mCfdataGetBean.getCheckCaSignature())) {
                        Bitmap curbp = QBCGlideUtils.base642bitmap(mCfdataGetBean.getCheckCaSignature());
                        shenheyishi_sign_iv.setImageBitmap(curbp);
                        shenheyishi_sign_iv.setVisibility(View.VISIBLE);
                    } else {
                        cf_data_tvb_4.setVisibility(View.VISIBLE);
                    }


                    if (!StringUtils.isBlank(mCfdataGetBean.drugstoreCheckCaSignature)) {
                        Bitmap curbp = QBCGlideUtils.base642bitmap(mCfdataGetBean.drugstoreCheckCaSignature);
                        yaofangshenhe_sign_iv.setImageBitmap(curbp);
                        yaofangshenhe_sign_iv.setVisibility(View.VISIBLE);
                    } else {
                        cf_data_tvb_3.setVisibility(View.VISIBLE);
                    }
                    if (!StringUtils.isBlank(mCfdataGetBean.drugstoreDeliverCaSignature)) {
                        Bitmap curbp = QBCGlideUtils.base642bitmap(mCfdataGetBean.drugstoreDeliverCaSignature);
                        yaofangfayao_sign_iv.setImageBitmap(curbp);
                        yaofangfayao_sign_iv.setVisibility(View.VISIBLE);
                    } else {
                        cf_data_tvb_5.setVisibility(View.VISIBLE);
                    }
                }


                // Class "C" prescriptions use the herbal layout with a grid. All other classes use
                // the drug list layout.
                if (!StringUtils.isBlank(recipePrescriptionMasterResps.get(i).getPrescribeClass()) && recipePrescriptionMasterResps.get(i).getPrescribeClass().equals("C")) {
                    recipeClass = recipePrescriptionMasterResps.get(i).getPrescribeClass();

                    View mview_zhongyao = View.inflate(getActivity(), R.layout.qbc_zhongyao_detials_item, null);

                    TextView mTextView_zhongyao = mview_zhongyao.findViewById(R.id.chufang_no);
                    RecyclerView cf_data_RecyclerView_zhongyao = mview_zhongyao.findViewById(R.id.yaopinrv);
                    cf_data_RecyclerView_zhongyao.setNestedScrollingEnabled(false);
                    QBCPrescriptionDetailsAdapter_zhongyao adapter_zhongyao = new QBCPrescriptionDetailsAdapter_zhongyao(null);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
                    cf_data_RecyclerView_zhongyao.setLayoutManager(gridLayoutManager);
                    cf_data_RecyclerView_zhongyao.setAdapter(adapter_zhongyao);

                    // short herb labels take one column, long ones span both
                    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            // Span is computed from the adapter's current data, so setNewData
                            // below must supply the list before layout asks for positions.
                            CfdataGetBean.PrescriptionDetailRecRespsBean item = adapter_zhongyao.getData().get(position);
                            String yaopin_zhongliang = item.getDrugDosage() + "g";
                            String yaopin_yongfa = QBCBeanUtil.getString(item.getUsageName());
                            String showname = "";
                            if (StringUtils.isBlank(yaopin_yongfa)) {
                                showname = "(" + yaopin_zhongliang + ")";
                            } else {
                                showname = "(" + yaopin_zhongliang + "/" + yaopin_yongfa + ")";

                            }
                            String allstr = item.getItemName() + showname;
                            // Span rule for the two-column herb grid. A label of name plus
                            // "(dosage g/usage)" shorter than 13 characters takes one column,
                            // otherwise both. For example, "甘草" with 10 and "先煎" gives
                            // "甘草(10g/先煎)", 10 characters, so span 1.
                            if (allstr.length() < 13) {
                                return 1;
                            } else {
                                return 2;
                            }
                        }
                    });


                    adapter_zhongyao.setNewData(mCfdataGetBean.getPrescriptionDetailRecResps());
                    mTextView_zhongyao.setText("NO：" + mCfdataGetBean.getPrescribeNo());

                    TextView mTextView_yongfa = mview_zhongyao.findViewById(R.id.yongfa_tv);
                    TextView mTextView_beizhu = mview_zhongyao.findViewById(R.id.beizhu_tv);
                    TextView mTextView_yinpian = mview_zhongyao.findViewById(R.id.qbc_zhongyao_type);
                    TextView mTextView_jifu = mview_zhongyao.findViewById(R.id.jifutv);

                    mTextView_yongfa.setText("用法:" + recipePrescriptionMasterResps.get(i).tcmMedicineUsage);
                    mTextView_beizhu.setText("备注:" + QBCBeanUtil.getString(recipePrescriptionMasterResps.get(i).getRemark()));
                    mTextView_yinpian.setText(recipePrescriptionMasterResps.get(i).tcmDosageFormName);
                    String jifu_str = recipePrescriptionMasterResps.get(i).tcmUsageQuantityName;
                    double jiliangall = 0;

                    // Per-dose weight is the sum of all herb dosages. A dosage that fails to parse
                    // counts as 0, so one bad entry lowers the total instead of aborting the
                    // render.
                    for (int j = 0; j < recipePrescriptionMasterResps.get(i).getPrescriptionDetailRecResps().size(); j++) {
                        CfdataGetBean.PrescriptionDetailRecRespsBean prescriptionDetailRecRespsBean = recipePrescriptionMasterResps.get(i).getPrescriptionDetailRecResps().get(j);
                        double jiliang = 0;
                        try {
                            jiliang = Double.parseDouble(prescriptionDetailRecRespsBean.getDrugDosage());
                        } catch (Exception e1) {
                        }
                        jiliangall = jiliangall + jiliang;
                    }
                    String meiji_str = jiliangall + "g";
                    int fushu_num = 1;
                    try {
                        // Dose count comes from text such as "7付" with "付" stripped, giving 7. A
                        // null or non-numeric value keeps the default of 1.
                        fushu_num = Integer.parseInt(jifu_str.replace("付", ""));
                    } catch (Exception e1) {
                    }

                    // Total weight is the dose count times the per-dose weight. For example, 7
                    // doses of 30.0 g gives "210.0g". The combined string is set first, but the
                    // next line replaces it with only the dose count.
                    String zongzhongliang_str = fushu_num * jiliangall + "g";
                    mTextView_jifu.setText("剂付:" + jifu_str + "  每剂:" + meiji_str + "  总重量:" + zongzhongliang_str);
                    mTextView_jifu.setText("剂付:" + jifu_str);

                    String jifutvText = mTextView_jifu.getText().toString();
                    SpannableString spannableString = new SpannableString(jifutvText);
                    // The colour span covers the 3 characters of "剂付:" found by indexOf. The label
                    // must stay in the text, or indexOf returns -1 and setSpan throws.
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), jifutvText.indexOf("剂付:"), jifutvText.indexOf("剂付:") + 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    mTextView_jifu.setText(spannableString);


                    chufanglist.addView(mview_zhongyao);

                } else {
                    recipeClass = recipePrescriptionMasterResps.get(i).getPrescribeClass();

                    View mview = View.inflate(getActivity(), R.layout.qbc_chufangdetial_yaopin_item, null);
                    TextView beizhu = mview.findViewById(R.id.beizhu);
                    beizhu.setVisibility(View.GONE);
                    try {
                        if (!StringUtils.isBlank(mCfdataGetBean.getRemark())) {
                            beizhu.setText("补充说明:" + mCfdataGetBean.getRemark());
                            beizhu.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    TextView mTextView = mview.findViewById(R.id.chufang_no);
                    RecyclerView cf_data_RecyclerView = mview.findViewById(R.id.cf_data_RecyclerView);
                    cf_data_RecyclerView.setNestedScrollingEnabled(false);
                    QBCPrescriptionDetailsAdapter adapter = new QBCPrescriptionDetailsAdapter(null);
                    adapter.setShowTianshu(showTianshu);

                    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
                            QBCYaoPinShuoMingPop qbcYaoPinShuoMingPop = new QBCYaoPinShuoMingPop(getActivity());
                            CfdataGetBean.PrescriptionDetailRecRespsBean item = adapter.getData().get(position);
                            qbcYaoPinShuoMingPop.getdata(item.getItemCode());
                            qbcYaoPinShuoMingPop.showPopupWindow();
                        }
                    });
                    cf_data_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    cf_data_RecyclerView.setAdapter(adapter);
                    adapter.setNewData(mCfdataGetBean.getPrescriptionDetailRecResps());
                    mTextView.setText("NO：" + mCfdataGetBean.getPrescribeNo());
                    chufanglist.addView(mview);
                }

            }
        }
        // recipeClass holds the class of the last prescription in the loop, so that one decides
        // which diagnosis line is shown.
        if (recipeClass.equals("C")) {
            cfsh_data_tv7.setText("诊断：" + cfdataGetBean.getChiDiagnosisName() + " | " + cfdataGetBean.tcmDiagnoseName);
        } else {
            cfsh_data_tv7.setText("诊断：" + cfdataGetBean.getIcdName());
        }

        Name = cfdataGetBean.getPatientName();
        cfsh_data_tv3.setText("姓名：" + cfdataGetBean.getPatientName());
        cfsh_data_tv4.setText("性别：" + QBCUserUtil.getsex(cfdataGetBean.getPatientGender()));
        cfsh_data_tv5.setText("年龄：" + QBCUserUtil.getage(cfdataGetBean.getPatientAge()));
        cfsh_data_tv6.setText("科室：" + cfdataGetBean.getVisitDeptName());
        cf_data_tv_1.setText(cfdataGetBean.getOrgName() + "处方笺");
        if (QBCAppConfig.is_shirenmin_zuhu) {
            String patientAge = cfdataGetBean.getPatientAge();
            int patientAge_int = 0;
            try {
                patientAge_int = Integer.parseInt(patientAge);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            // Age above 18 gives the ordinary label and a white background. An unparsable age
            // stays 0 and is shown as paediatric.
            if (patientAge_int > 18) {
                putong_tv.setText("普通");
                bgly.setBackgroundColor(Color.parseColor("#ffffff"));
            } else {
                putong_tv.setText("儿科\n处方");
                bgly.setBackgroundColor(Color.parseColor("#E3F7E0"));
            }

        }

        textView7.setVisibility(View.VISIBLE);
        if (StringUtils.isBlank(cfdataGetBean.auxiliaryDiagnosisName)) {
            textView7.setText(QBCAppConfig.QBC_fuzhuzhenduan_Name + ":--");

            // The auxiliary diagnosis row shows "--" when blank, and is hidden entirely when
            // QBC_null_hideZhenduan is "1".
            if(QBCAppConfig.QBC_null_hideZhenduan.equals("1")){
                textView7.setVisibility(View.GONE);
            }

        } else {
            textView7.setText(QBCAppConfig.QBC_fuzhuzhenduan_Name + ":" + cfdataGetBean.auxiliaryDiagnosisName);
        }


        String costUnit = "￥";
        double cost = 0;
        try {
            // When the time cannot be parsed or formatted, the raw string is shown instead.
            cfsh_data_tv2.setText("开方日期：" + QBCDateUtils.formatDefaultymd(QBCDateUtils.stringToDate(cfdataGetBean.prescribeTime)));
        } catch (Exception e1) {
            cfsh_data_tv2.setText("开方日期：" + cfdataGetBean.prescribeTime);
        }

        cf_data_tvb_2.setText(costUnit + cost + "");
        // The cost text is cleared right after being set, so no amount is displayed.
        cf_data_tvb_2.setText("");
        cf_data_tvb_1.setText(cfdataGetBean.getVisitDoctorName());
        cf_data_tvb_3.setText(QBCBeanUtil.getString(cfdataGetBean.drugstoreCheckStaffName));
        cf_data_tvb_4.setText(cfdataGetBean.getCheckStaffName());
        cf_data_tvb_5.setText(QBCBeanUtil.getString(cfdataGetBean.drugstoreDeliverStaffName));
        String checkRefuseName = cfdataGetBean.getCheckRefuseName();

        // Refuse code "9" shows the free-text remark instead of the refuse name.
        if (!StringUtils.isBlank(cfdataGetBean.getCheckRefuseCode()) && cfdataGetBean.getCheckRefuseCode().equals("9")) {
            checkRefuseName = cfdataGetBean.getCheckRemark();
        }
        // For this tenant the name and remark are always combined as "name-remark", overriding the
        // code-9 rule above.
        if (QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu) {
            checkRefuseName = cfdataGetBean.getCheckRefuseName();

            if (!StringUtils.isBlank(cfdataGetBean.getCheckRemark())) {
                checkRefuseName = checkRefuseName + "-" + cfdataGetBean.getCheckRemark();
            }
        }


        qbc_cfsh_data_TextView_b.setText("不通过原因：" + checkRefuseName);
        if (!StringUtils.isBlank(cfdataGetBean.getCheckStatus())) {
            // Status stamp by checkStatus: 0 pending, 1/2/7 approved, 8 rejected, 9/10 voided (10
            // also shows void details), 6 timed out. Type 0 additionally gets the cancel button on
            // pending and the btg view on rejected.
            if (cfdataGetBean.getCheckStatus().equals("0")) {
                //未审核
                if (Type.equals("0")) {
                    qbc_ico_cfsh_data_ImageView.setVisibility(View.VISIBLE);
                    qbc_ico_cfsh_data_ImageView.setImageResource(R.mipmap.qbc_ico_cfsh_dsh);
                    qbc_cfsh_data_AutoLinearLayout_b_0.setVisibility(View.GONE);
                    qbc_cfsh_zfsf.setVisibility(View.VISIBLE);
                    qbc_cfsh_btg.setVisibility(View.GONE);
                    qbc_cfsh_data_TextView_b.setVisibility(View.GONE);
                } else {
                    qbc_ico_cfsh_data_ImageView.setVisibility(View.INVISIBLE);
                    qbc_ico_cfsh_data_ImageView.setImageResource(R.mipmap.qbc_ico_cfsh_dsh);
                    qbc_cfsh_data_AutoLinearLayout_b_0.setVisibility(View.VISIBLE);
                    qbc_cfsh_zfsf.setVisibility(View.GONE);
                    qbc_cfsh_btg.setVisibility(View.GONE);
                    qbc_cfsh_data_TextView_b.setVisibility(View.GONE);
                }
            } else if (cfdataGetBean.getCheckStatus().equals("1") || cfdataGetBean.getCheckStatus().equals("2") || cfdataGetBean.getCheckStatus().equals("7")) {
                qbc_cfsh_data_AutoLinearLayout_b_0.setVisibility(View.GONE);
                qbc_cfsh_zfsf.setVisibility(View.GONE);
                qbc_cfsh_data_TextView_b.setVisibility(View.GONE);
                qbc_cfsh_btg.setVisibility(View.GONE);
                qbc_ico_cfsh_data_ImageView.setVisibility(View.VISIBLE);
                qbc_ico_cfsh_data_ImageView.setImageResource(R.mipmap.qbc_ico_cfsh_data_ok);

                // For Type 2 the review buttons reappear on approved prescriptions only while
                // drugStoreCheckState is "0", and the drug warning is always hidden. A null
                // drugStoreCheckState throws.
                if (Type.equals("2")) {
                    yaopinyujingtv.setVisibility(View.GONE);

                    if (cfdataGetBean.drugStoreCheckState.equals("0")) {
                        qbc_cfsh_data_AutoLinearLayout_b_0.setVisibility(View.VISIBLE);
                    } else {
                        qbc_cfsh_data_AutoLinearLayout_b_0.setVisibility(View.GONE);
                    }
                }


            } else if (cfdataGetBean.getCheckStatus().equals("8")) {
                if (Type.equals("0")) {
                    qbc_cfsh_data_AutoLinearLayout_b_0.setVisibility(View.GONE);
                    qbc_cfsh_zfsf.setVisibility(View.GONE);
                    qbc_cfsh_data_TextView_b.setVisibility(View.VISIBLE);
                    qbc_cfsh_btg.setVisibility(View.VISIBLE);
                    qbc_ico_cfsh_data_ImageView.setVisibility(View.VISIBLE);
                    qbc_ico_cfsh_data_ImageView.setImageResource(R.mipmap.qbc_ico_cfsh_data_off);
                } else {
                    qbc_cfsh_data_AutoLinearLayout_b_0.setVisibility(View.GONE);
                    qbc_cfsh_zfsf.setVisibility(View.GONE);
                    qbc_cfsh_data_TextView_b.setVisibility(View.VISIBLE);
                    qbc_cfsh_btg.setVisibility(View.GONE);
                    qbc_ico_cfsh_data_ImageView.setVisibility(View.VISIBLE);
                    qbc_ico_cfsh_data_ImageView.setImageResource(R.mipmap.qbc_ico_cfsh_data_off);
                }


            } else if (cfdataGetBean.getCheckStatus().equals("9")) {
                qbc_cfsh_data_AutoLinearLayout_b_0.setVisibility(View.GONE);
                qbc_cfsh_zfsf.setVisibility(View.GONE);
                qbc_cfsh_btg.setVisibility(View.VISIBLE);
                qbc_cfsh_data_TextView_b.setVisibility(View.GONE);
                qbc_ico_cfsh_data_ImageView.setVisibility(View.VISIBLE);
                qbc_ico_cfsh_data_ImageView.setImageResource(R.mipmap.qbc_ico_cfsh_yzf);

            } else if (cfdataGetBean.getCheckStatus().equals("10")) {
                qbc_cfsh_data_AutoLinearLayout_b_0.setVisibility(View.GONE);
                qbc_cfsh_zfsf.setVisibility(View.GONE);
                qbc_cfsh_btg.setVisibility(View.VISIBLE);
                qbc_cfsh_data_TextView_b.setVisibility(View.GONE);
                qbc_ico_cfsh_data_ImageView.setVisibility(View.VISIBLE);
                qbc_ico_cfsh_data_ImageView.setImageResource(R.mipmap.qbc_ico_cfsh_yzf);
                zuofeily.setVisibility(View.VISIBLE);

            } else if (cfdataGetBean.getCheckStatus().equals("6")) {
                //6 超时未审核,超时未审核自动取消
                qbc_ico_cfsh_data_ImageView.setVisibility(View.VISIBLE);
                qbc_ico_cfsh_data_ImageView.setImageResource(R.mipmap.qbc_ico_cfsh_cswsh);
                qbc_cfsh_data_AutoLinearLayout_b_0.setVisibility(View.GONE);
                qbc_cfsh_zfsf.setVisibility(View.GONE);
                qbc_cfsh_btg.setVisibility(View.GONE);
                qbc_cfsh_data_TextView_b.setVisibility(View.GONE);
            }
        }

    }


    private void caSign(ArrayList<String> muniqueIds) {
        if (QBCAppConfig.CANSHUFENFA_CA.equals("0")) {
            showProgressDialog();
            QBCNewYwqUtils.existsCert(getActivity(), new QBCNewYwqUtils.QBCCaCallBack() {
                @Override
                public void CallBack(int code, String msg) {
                    if (code == QBCNewYwqUtils.fail) {
                        ToastCenterUtils.toastCentershow(msg);
                        dismissProgressDialog();
                    } else if (code == QBCNewYwqUtils.ok) {
                        String datajson = msg;
                        QBCCagetByUserBean mQBCCagetByUserBean = GsonUtils.getGson().fromJson(datajson, QBCCagetByUserBean.class);
                        QBCCasignBody mQBCCasignBody = new QBCCasignBody();
                        mQBCCasignBody.certSubjectId = mQBCCagetByUserBean.getCertSubjectId();
                        mQBCCasignBody.recipeMasterIds = new ArrayList<>();
                        // The ids signed are the same ones placed in the pass body by shenfang, so
                        // signature and approval refer to the same prescriptions.
                        for (int i = 0; i < curQBCUpdate_Tongguo_FauditBody.checkPrescriptionDoReqs.size(); i++) {
                            mQBCCasignBody.recipeMasterIds.add(curQBCUpdate_Tongguo_FauditBody.checkPrescriptionDoReqs.get(i).id);
                        }
                        // Type "3" is sent with the signing body; updateCa sends checkCaFlag "3"
                        // for the same check step.
                        mQBCCasignBody.type = "3";

                        QBCNewYwqUtils.caCert(getActivity(), mQBCCasignBody, new QBCNewYwqUtils.QBCCaCallBack() {
                            @Override
                            public void CallBack(int code, String msg) {
                                dismissProgressDialog();
                                // Code 0 from caCert means the signature succeeded. Only then are
                                // the signed prescriptions reported to the server through
                                // updateCa.
                                if (code == 0) {
                                    updateCa(curQBCUpdate_Tongguo_FauditBody);
                                } else {
                                    ToastCenterUtils.toastCentershow("" + msg);
                                }
                            }
                        });
                    } else {
                        dismissProgressDialog();
                    }

                }
            });
        } else {
            // Certificate-download mode. When existsCertWithDown returns false, nothing further
            // happens here and no progress dialog is open.
            Boolean existsCertWithDown = YwqUtils.existsCertWithDown(getActivity());

            if (existsCertWithDown) {
                YwqUtils.certsigns_shenfang(getActivity(), muniqueIds, new YwqUtils.QBCCaCallBack() {
                    @Override
                    public void CallBack(int code, String msg) {
                        if (code == 0) {
                            updateCa(curQBCUpdate_Tongguo_FauditBody);
                        } else {
                            ToastCenterUtils.toastCentershow(("" + msg));
                            // On a signing failure the message is shown and signing stops. The
                            // user can start the approval again.
                        }
                    }
                });

            }
        }


    }


    private void updateCa(QBCUpdate_Tongguo_FauditBody curQBCUpdate_Tongguo_FauditBody) {
        QBCcamodifyBody mQBCcamodifyBody = new QBCcamodifyBody();
        // checkCaFlag "3" goes together with type "3" in the signing body from caSign.
        mQBCcamodifyBody.setCheckCaFlag("3");
        mQBCcamodifyBody.setPrescriptionMasterIds(new ArrayList<>());
        for (int i = 0; i < curQBCUpdate_Tongguo_FauditBody.checkPrescriptionDoReqs.size(); i++) {
            mQBCcamodifyBody.getPrescriptionMasterIds().add(curQBCUpdate_Tongguo_FauditBody.checkPrescriptionDoReqs.get(i).id);
        }
        showProgressDialog();
        mQBCFaudit_Presenter.cacheckmodify(mQBCcamodifyBody, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object response) throws JSONException {
                dismissProgressDialog();
                String datajson = response.toString();
                QBCTimeQBCBean mQBCTimeQBCBean = GsonUtils.getGson().fromJson(datajson, QBCTimeQBCBean.class);

                // Only code "0" counts as success and closes the screen. Any other code keeps the
                // screen open and shows the server message in a one-button dialog.
                if (mQBCTimeQBCBean.code.equals("0")) {
                    EventBus.getDefault().post(new QBCEvent.UpdateChufang(""));
                    QBCPrescriptionDetailsFragment.this.getActivity().finish();
                } else {
                    QBCBasePop_one_bt zjjkPop = new QBCBasePop_one_bt(getActivity());
                    zjjkPop.neirong.setText("" + mQBCTimeQBCBean.message);
                    zjjkPop.queding.setText("我知道了");
                    zjjkPop.showPopupWindow();
                    zjjkPop.queding.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                zjjkPop.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            zjjkPop.dismiss();


                        }
                    });
                }
            }

            @Override
            public void showErrorInfo(String e) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(e.toString());
            }
        });
    }
}
