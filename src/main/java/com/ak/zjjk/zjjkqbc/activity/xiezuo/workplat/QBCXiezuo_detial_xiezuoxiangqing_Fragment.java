/*
 * Fills a collaborative consultation detail screen with the patient's details, history, the
 * submitting and receiving institutions and doctors, and the attached file images shown in a
 * three-column grid. When the host is the workplat detail activity, its already loaded record bean
 * is used directly; otherwise the record is fetched by the "id" argument. Both paths end in
 * setdataview. A main-thread event subscription reruns initData to refresh the screen. Tapping an
 * image previews every grid item, and tapping xz_jkda looks the patient up by ID card number to
 * open the health record or show a popup.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.chakantupian.QBCPreviewImageActivityList;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.QBCPatientJiankangdanganActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientsimplegetBean;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCInterrogationDetailsAdapter;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class QBCXiezuo_detial_xiezuoxiangqing_Fragment extends QBCCommonFragment {
    TextView xiezuo_patient_name, xiezuo_patient_idcard, xiezuo_patient_sex, xiezuo_patient_age, xiezuo_patient_birth;
    TextView xiezuo_patient_phone, xiezuo_bingli_shenqingyuanyin, xiezuo_bingli_zhusu, xiezuo_bingli_guominshi, xiezuo_bingli_jinwangshi;
    TextView xiezuo_jigou_orgname, xiezuo_jigou_doctorname, xiezuo_jigou_dijiaotime;
    TextView xiezuo_shangjijigou_orgname, xiezuo_shangjijigou_keshi, xiezuo_shangjijigou_doctorname, xiezuo_shangjijigou_haoyuan;
    TextView xz_jkda;
    QBCInterrogationDetailsAdapter adapter;
    RecyclerView mRecyclerView;
    QBCXiezuo_workplat_Presenter mQBCXiezuo_workplat_Presenter;
    /**
     * Record id used only by the network branch of initData; it stays "" when no "id" argument was
     * given.
     */
    String id = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // All views are bound here, before initCreate(), because initView and setdataview
        // dereference these fields.
        View view = inflater.inflate(R.layout.qbc_activity_xiezuo_workplat_fragment_detial, container, false);
        mRecyclerView = view.findViewById(R.id.RecyclerView);
        xiezuo_patient_name = view.findViewById(R.id.xiezuo_patient_name);
        xiezuo_patient_idcard = view.findViewById(R.id.xiezuo_patient_idcard);
        xiezuo_patient_sex = view.findViewById(R.id.xiezuo_patient_sex);
        xiezuo_patient_age = view.findViewById(R.id.xiezuo_patient_age);
        xiezuo_patient_birth = view.findViewById(R.id.xiezuo_patient_birth);
        xiezuo_patient_phone = view.findViewById(R.id.xiezuo_patient_phone);
        xiezuo_bingli_shenqingyuanyin = view.findViewById(R.id.xiezuo_bingli_shenqingyuanyin);
        xiezuo_bingli_zhusu = view.findViewById(R.id.xiezuo_bingli_zhusu);
        xiezuo_bingli_guominshi = view.findViewById(R.id.xiezuo_bingli_guominshi);
        xiezuo_bingli_jinwangshi = view.findViewById(R.id.xiezuo_bingli_jinwangshi);
        xiezuo_jigou_orgname = view.findViewById(R.id.xiezuo_jigou_orgname);
        xiezuo_jigou_doctorname = view.findViewById(R.id.xiezuo_jigou_doctorname);
        xiezuo_jigou_dijiaotime = view.findViewById(R.id.xiezuo_jigou_dijiaotime);
        xiezuo_shangjijigou_orgname = view.findViewById(R.id.xiezuo_shangjijigou_orgname);
        xiezuo_shangjijigou_keshi = view.findViewById(R.id.xiezuo_shangjijigou_keshi);
        xiezuo_shangjijigou_doctorname = view.findViewById(R.id.xiezuo_shangjijigou_doctorname);
        xiezuo_shangjijigou_haoyuan = view.findViewById(R.id.xiezuo_shangjijigou_haoyuan);
        xz_jkda = view.findViewById(R.id.xz_jkda);
        initCreate();
        return view;
    }

    /**
     * Requires an arguments Bundle, since getArguments() is dereferenced without a null check;
     * "id" is copied only when that key is present.
     */
    @Override
    protected void init() {
        //初始化
        if (getArguments().containsKey("id")) {
            id = getArguments().getString("id");
        }
        mQBCXiezuo_workplat_Presenter = new QBCXiezuo_workplat_Presenter(getContext());
    }

    @Override
    protected void initView() {
        // The adapter starts with no data; setdataview fills it later.
        adapter = new QBCInterrogationDetailsAdapter(null);
        // Three images per row, laid out vertically.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        // The grid does not scroll on its own and moves with its parent container.
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData() {
        // Inside the detail activity, that activity's bean is reused and no request is made; any
        // other host fetches the record by id.
        if (getActivity() instanceof QBCXiezuo_workplat_detialActivity) {
            setdataview(((QBCXiezuo_workplat_detialActivity) getActivity()).mQBCcoopDiagnosisRecgetBean);
        } else {
            //获取协作记录
            showProgressDialog();
            mQBCXiezuo_workplat_Presenter.coopDiagnosisRecget(id, new SubscriberNetWork<Object>() {
                @Override
                public void showNetResult(Object response) throws JSONException {
                    // The dialog is closed before parsing, so it also closes when Gson or
                    // setdataview throws.
                    dismissProgressDialog();
                    String datajson = response.toString();
                    // The response is turned back into text with toString and parsed as the record
                    // bean.
                    QBCcoopDiagnosisRecgetBean mQBCcoopDiagnosisRecgetBean = GsonUtils.getGson().fromJson(datajson, QBCcoopDiagnosisRecgetBean.class);
                    try {
                        setdataview(mQBCcoopDiagnosisRecgetBean);
                    } catch (Exception e) {

                    }
                }

                @Override
                public void showErrorInfo(String error) {
                    // On failure only the dialog closes; no message is shown, unlike getOnId.
                    dismissProgressDialog();
                }
            });
        }

    }

    /**
     * Runs on the main thread, so initData can touch views. In the activity-hosted case it rereads
     * whatever bean the activity currently holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Update_XiezuoList(QBCEvent.Update_XiezuoDetial_Fragment mUpdate_XiezuoDetial_Fragment) {
        initData();
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The shared mdata list is rebuilt from the adapter's current items so the preview
                // gets the same list the user sees, and position indexes into it.
                mdata.clear();
                for (int i = 0; i < QBCXiezuo_detial_xiezuoxiangqing_Fragment.this.adapter.getData().size(); i++) {
                    mdata.add(QBCXiezuo_detial_xiezuoxiangqing_Fragment.this.adapter.getData().get(i));
                }
                QBCPreviewImageActivityList.toActivitywithdata(getActivity(), mdata, position);

            }
        });
    }

    //自定义数据到View
    public void setdataview(QBCcoopDiagnosisRecgetBean mQBCcoopDiagnosisRecgetBean) {
        // A null bean leaves every view and list unchanged.
        if (mQBCcoopDiagnosisRecgetBean != null) {
            xiezuo_patient_name.setText(QBCBeanUtil.getString(mQBCcoopDiagnosisRecgetBean.getPatientName()));
            xiezuo_patient_idcard.setText(QBCBeanUtil.getString(mQBCcoopDiagnosisRecgetBean._patientIdCardNo));
            xiezuo_patient_sex.setText(QBCUserUtil.getsex(mQBCcoopDiagnosisRecgetBean.getPatientGender()));
            xiezuo_patient_age.setText(QBCUserUtil.getage(mQBCcoopDiagnosisRecgetBean.getPatientAge()));
            xiezuo_patient_birth.setText(QBCBeanUtil.getString(mQBCcoopDiagnosisRecgetBean.getPatientBirthday()));
            xiezuo_patient_phone.setText(QBCBeanUtil.getString(mQBCcoopDiagnosisRecgetBean._patientMobile));
            xiezuo_bingli_shenqingyuanyin.setText(QBCBeanUtil.getString(mQBCcoopDiagnosisRecgetBean.getReason()));
            xiezuo_bingli_zhusu.setText(QBCBeanUtil.getString(mQBCcoopDiagnosisRecgetBean.getChiefComplaint()));
            xiezuo_bingli_guominshi.setText(QBCBeanUtil.getString(mQBCcoopDiagnosisRecgetBean.getAllergyHistory()));
            xiezuo_bingli_jinwangshi.setText(QBCBeanUtil.getString(mQBCcoopDiagnosisRecgetBean.getPatientPastIll()));
            // These fields get a Chinese label prefix before the value.
            xiezuo_jigou_orgname.setText("基层机构:" + QBCBeanUtil.getString(mQBCcoopDiagnosisRecgetBean.getApplyOrgName()));
            xiezuo_jigou_doctorname.setText("基层医生:" + QBCBeanUtil.getString(mQBCcoopDiagnosisRecgetBean.getApplyDoctorName()));
            xiezuo_jigou_dijiaotime.setText("递交时间:" + QBCBeanUtil.getString(mQBCcoopDiagnosisRecgetBean.getCreateTime()));
            xiezuo_shangjijigou_orgname.setText("上级机构:" + QBCBeanUtil.getString(mQBCcoopDiagnosisRecgetBean.getAcceptOrgName()));
            xiezuo_shangjijigou_keshi.setText("上级科室:" + QBCBeanUtil.getString(mQBCcoopDiagnosisRecgetBean.getAcceptDeptName()));
            xiezuo_shangjijigou_doctorname.setText("上级医生:" + QBCBeanUtil.getString(mQBCcoopDiagnosisRecgetBean.getAcceptDoctorName()));
            xiezuo_shangjijigou_haoyuan.setText("号源时间:" + QBCBeanUtil.getString(mQBCcoopDiagnosisRecgetBean.getSourceNum()));
            // mdata is replaced on each call, so older file entries are dropped.
            mdata = new ArrayList<>();
            List<String> stringList = new ArrayList<>();
            // The illness files are serialized back to JSON and read as a string list, so
            // ["a.jpg","b.jpg"] gives two entries. A null field serializes to "null", which is not
            // empty and parses to null. That case is handled below. A parse failure is printed and
            // leaves the list empty.
            if (!TextUtils.isEmpty(GsonUtils.getGson().toJson(mQBCcoopDiagnosisRecgetBean.getIllnessFiles()))) {
                try {
                    stringList = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(mQBCcoopDiagnosisRecgetBean.getIllnessFiles()), new TypeToken<List<String>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // 没有病历文件时 Gson 解析 "null" 会得到 null
            if (stringList == null) {
                stringList = new ArrayList<>();
            }
            for (int i = 0; i < stringList.size(); i++) {
                mdata.add(stringList.get(i));
            }
            // The grid is filled only while it has no items, so a refresh keeps the first file
            // set. If the first call showed 2 files and a later one carries 3, mdata briefly holds
            // 3, but the grid stays at 2, and a tap rebuilds mdata back to those 2.
            if (adapter.getData() == null || adapter.getData().size() <= 0) {
                adapter.setNewData(stringList);
                adapter.notifyDataSetChanged();
            }
            // Captured once per call, so the click listener installed below always queries the ID
            // from the most recent record.
            final String strID = QBCBeanUtil.getString(mQBCcoopDiagnosisRecgetBean.getPatientIdCardNo());
            // Each call replaces the previous click listener on xz_jkda.
            xz_jkda.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getOnId(strID);
                }
            });
            // Status "3" hides the health-record entry; any other status, null included, shows it.
            if ("3".equals(mQBCcoopDiagnosisRecgetBean.getStatus())) {
                xz_jkda.setVisibility(View.GONE);
            } else {
                xz_jkda.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Shared between setdataview and the image click listener, which both rebuild it before use.
     */
    ArrayList<String> mdata = new ArrayList<>();

    /**
     * Looks up the patient by ID card number and routes the user to the health record screen or to
     * a notice popup.
     */
    private void getOnId(String string) {
        showProgressDialog();
        mQBCXiezuo_workplat_Presenter.getOniD(string, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String error) {
                dismissProgressDialog();
                // The error text from the request is shown to the user as a centered toast.
                ToastCenterUtils.toastCentershow(error);
            }

            @Override
            public void showNetResult(Object response) throws JSONException {
                dismissProgressDialog();
                String json = response.toString();
                // The response is parsed the same way as in initData, through toString then Gson.
                QBCPatientsimplegetBean patientsimplegetBean = GsonUtils.getGson().fromJson(json, QBCPatientsimplegetBean.class);
                // A non-null bean opens the health record activity; a null parse result is treated
                // as the patient having no record.
                if (patientsimplegetBean != null) {
                    //跳转到健康档案
                    QBCPatientJiankangdanganActivity.toActivitywithinfo(getContext(), patientsimplegetBean);
                } else {
                    //无健康档案时弹窗提示
                    QBCBasePop qbcBasePop = new QBCBasePop(getActivity());
                    qbcBasePop.neirong.setText("该患者暂无健康档案");
                    qbcBasePop.close.setText("知道了");
                    // The confirm button is hidden, so the popup can only be dismissed with its
                    // close button.
                    qbcBasePop.queding.setVisibility(View.GONE);
                    qbcBasePop.showPopupWindow();
                }
            }
        });
    }
}
