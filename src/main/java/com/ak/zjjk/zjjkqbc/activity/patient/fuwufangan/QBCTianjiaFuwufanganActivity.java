/*
 * Shows a list of service plans for one patient and opens the plan settings page for the row
 * tapped. The patient comes from the intent, or is fetched by archiveId in init. getdata picks the
 * list by the type string: a department scene list (SERVICE_SCHEME), a chronic plan list by group
 * code, or, for type 3, one of those two chosen from the patient's chronic labels. mdeptCode
 * starts as the login department and changes when a department is picked in the tree popup, which
 * reloads the list. An UpdateFangan event closes the page.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.manbing.QBCManBing_Presenter;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientBiaoqian;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfo_Presenter;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientsimplegetBean;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_Keshi_tree_DATA;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * State shared by the network callbacks lives in fields: type, mdeptCode and the patient bean
 * decide what getdata loads and what a tap sends on.
 */
public class QBCTianjiaFuwufanganActivity extends QBCCommonAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_patient_tianjiafuwufangan);
        //当前登录角色科室编码
        mdeptCode = QBCUserInfoBean.getQBCUserInfoBean(this).getDeptCode();
        initCreate();
    }

    @Override
    protected void init() {
        // Registration lets the UpdateFangan subscriber below receive events and close this page.
        eventBusRegister();
        mQBCFuwufangan_Presenter = new QBCFuwufangan_Presenter(this);
        // A bean passed by toActivitywithinfo is used as is and no fetch is made. Otherwise the
        // patient is fetched by archiveId, which stays empty if that extra is absent.
        if (getIntent().hasExtra("patientInfo")) {
            mQBCPatientsimplegetBean = (QBCPatientsimplegetBean) getIntent().getSerializableExtra("patientInfo");
        } else {
            String archiveId = "";
            if (getIntent().hasExtra("archiveId")) {
                archiveId = getIntent().getStringExtra("archiveId");
            }
            showProgressDialog();
            QBCPatientInfo_Presenter mQBCPatientInfo_Presenter = new QBCPatientInfo_Presenter(this);
            // The fetch is asynchronous, so mQBCPatientsimplegetBean stays null until a callback
            // runs. A tap before then passes null to the settings page and skips the type 3
            // marker.
            mQBCPatientInfo_Presenter.patientsimpleget(archiveId, new SubscriberNetWork<Object>() {

                @Override
                public void showErrorInfo(String errorInfo) {
                    // On failure an empty bean is kept, so later code receives an object rather
                    // than null.
                    mQBCPatientsimplegetBean = new QBCPatientsimplegetBean();
                    qbcSmartRefreshLayout.finishLoadMore();
                    qbcSmartRefreshLayout.finishRefresh();
                    dismissProgressDialog();
                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    qbcSmartRefreshLayout.finishLoadMore();
                    qbcSmartRefreshLayout.finishRefresh();
                    dismissProgressDialog();
                    //成功后逻辑处理
                    String datajson = o.toString();
                    mQBCPatientsimplegetBean = GsonUtils.getGson().fromJson(datajson, QBCPatientsimplegetBean.class);

                }
            });
        }
        // Without a type extra the field keeps its default of "2", which is the department scene
        // list.
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }
    }

    ImageView jiantou;
    TextView keshitv;

    @Override
    protected void initView() {
        jiantou = (ImageView) findViewById(R.id.jiantou);
        keshitv = (TextView) findViewById(R.id.keshitv);
        // Both header views start hidden. The arrow is shown at the end of initView, while the
        // department name stays hidden until getdata shows it on a SERVICE_SCHEME path.
        jiantou.setVisibility(View.INVISIBLE);
        keshitv.setVisibility(View.INVISIBLE);
        // The header shows the login department name until a pick in the popup replaces it.
        keshitv.setText(QBCUserInfoBean.getQBCUserInfoBean(QBCTianjiaFuwufanganActivity.this).getDeptName());
        qbcSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.qbc_SmartRefreshLayout);
        qbcRecyclerView = (RecyclerView) findViewById(R.id.qbc_RecyclerView);
        // Picking a department closes the popup, records its code and name, and reloads the list
        // for that department.
        mQBCBootom_Keshi_tree_ALL = new QBCBootom_Keshi_tree_DATA(QBCTianjiaFuwufanganActivity.this, new QBCBootom_Keshi_tree_DATA.IQBCBootom_Click() {
            @Override
            public void setData(QBCDicttreelistBean mQBCDicttreelistBean) {
                mQBCBootom_Keshi_tree_ALL.dismiss();
                mdeptCode = mQBCDicttreelistBean.getDeptCode();
                keshitv.setText(mQBCDicttreelistBean.getDeptName());
                getdata();
            }
        });
        mQBCBootom_Keshi_tree_ALL.getdata(false, "");
        keshitv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is cleared before each display, and only once it has been built here.
                if (mQBCBootom_Keshi_tree_ALL != null) {
                    mQBCBootom_Keshi_tree_ALL.clear();
                    mQBCBootom_Keshi_tree_ALL.showPopupWindow();
                }
            }
        });
        jiantou.setVisibility(View.VISIBLE);
    }

    RecyclerView qbcRecyclerView;
    SmartRefreshLayout qbcSmartRefreshLayout;
    QBCTianjiafangan_Adapter mQBCTianjiafangan_Adapter;
    QBCBootom_Keshi_tree_DATA mQBCBootom_Keshi_tree_ALL;
    QBCFuwufangan_Presenter mQBCFuwufangan_Presenter;


    /**
     * 跳转到当前页面
     *
     * @param context
     */
    public static void toActivitywithinfo(@NonNull Context context, QBCPatientsimplegetBean curQBCPatientsimplegetBean) {
        Intent intent = new Intent(context, QBCTianjiaFuwufanganActivity.class);
        intent.putExtra("patientInfo", curQBCPatientsimplegetBean);
        context.startActivity(intent);
    }

    /**
     * 跳转到当前页面
     *
     * @param context
     */
    public static void toActivitywithinfotype(@NonNull Context context, QBCPatientsimplegetBean curQBCPatientsimplegetBean, String mtype, String marchiveId) {
        Intent intent = new Intent(context, QBCTianjiaFuwufanganActivity.class);
        intent.putExtra("type", mtype);
        intent.putExtra("archiveId", marchiveId);
        context.startActivity(intent);
    }

    /**
     * 当前登录科室 科室编码
     */
    public String mdeptCode = "";

    /**
     * Reloads the plan list for mdeptCode according to type. Types "2" and "3" may use the
     * SERVICE_SCHEME scene list, and any other value uses chronicplanlist with a group code. The
     * department header is hidden at the start and shown again only on the SERVICE_SCHEME paths,
     * so in chronic plan mode the invisible name cannot be tapped to change department. Within
     * this file it runs when a department is picked and on pull-to-refresh.
     */
    private void getdata() {
        jiantou.setVisibility(View.INVISIBLE);
        keshitv.setVisibility(View.INVISIBLE);
        showProgressDialog();
        if (type.equals("2") || type.equals("3")) {
            // Type 3 first loads the patient's chronic disease record by archiveId to decide which
            // list to show.
            if (type.equals("3")) {
                String archiveId = "";
                if (getIntent().hasExtra("archiveId")) {
                    archiveId = getIntent().getStringExtra("archiveId");
                }
                QBCManBing_Presenter mQBCManBing_Presenter = new QBCManBing_Presenter(QBCTianjiaFuwufanganActivity.this);
                mQBCManBing_Presenter.getMB_BaoCung(archiveId, new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String errorInfo) {
                        dismissProgressDialog();
                        qbcSmartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        qbcSmartRefreshLayout.finishLoadMore();
                        qbcSmartRefreshLayout.finishRefresh();
                        dismissProgressDialog();
                        //成功后逻辑处理
                        String datajson = o.toString();
                        QBCPatientsimplegetBean curdata = GsonUtils.getGson().fromJson(datajson, QBCPatientsimplegetBean.class);
                        // 患者慢病标签中含 003 分组时按 003 加载方案
                        String status = "0";
                        // The label list is serialized back to JSON and re-parsed as
                        // QBCPatientBiaoqian so each label's group code can be read. Gson turns a
                        // null list into the text "null", which is why the list itself is also
                        // null-checked.
                        String patientChronicLabel = GsonUtils.getGson().toJson(curdata.patientChronicLabelList);
                        if (!StringUtils.isBlank(patientChronicLabel) && curdata.patientChronicLabelList!= null && !StringUtils.isBlank(curdata.patientChronicLabelList.toString())) {
                            List<QBCPatientBiaoqian> QBCPatientBiaoqianList = new ArrayList<>();
                            QBCPatientBiaoqianList = GsonUtils.getGson().fromJson(patientChronicLabel, new TypeToken<List<QBCPatientBiaoqian>>() {
                            }.getType());
                            // Any label whose group code contains "003" sets status to "3". For
                            // example, group codes ["001","003"] give "3", while ["001","002"]
                            // keep "0" and fall through to the scene list.
                            for (int i = 0; i < QBCPatientBiaoqianList.size(); i++) {
                                if (QBCPatientBiaoqianList.get(i).getLabelGroupCode().contains("001")) {
                                }
                                if (QBCPatientBiaoqianList.get(i).getLabelGroupCode().contains("002")) {
                                }
                                if (QBCPatientBiaoqianList.get(i).getLabelGroupCode().contains("003")) {
                                    status = "3";
                                }
                            }
                        }
                        // Status 3 requests the 003 chronic plan list and leaves the department
                        // header hidden.
                        if (status.equals("3")) {
                            String code = "003";
                            mQBCFuwufangan_Presenter.chronicplanlist(code, mdeptCode, new SubscriberNetWork<Object>() {
                                @Override
                                public void showErrorInfo(String errorInfo) {
                                    dismissProgressDialog();
                                    qbcSmartRefreshLayout.finishRefresh();
                                }

                                @Override
                                public void showNetResult(Object o) throws JSONException {
                                    dismissProgressDialog();
                                    qbcSmartRefreshLayout.finishRefresh();
                                    //成功后逻辑处理
                                    String datajson = o.toString();
                                    List<QBCUserscenelistBean> list = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCUserscenelistBean>>() {
                                    }.getType());
                                    // setNewData replaces the whole list. An empty result shows
                                    // the noDataView set in initData.
                                    mQBCTianjiafangan_Adapter.setNewData(list);
                                }
                            });
                        } else {

                            // Otherwise the department header becomes visible and the
                            // SERVICE_SCHEME scenes for mdeptCode are loaded.
                            jiantou.setVisibility(View.VISIBLE);
                            keshitv.setVisibility(View.VISIBLE);
                            mQBCFuwufangan_Presenter.userscenelist("SERVICE_SCHEME", mdeptCode, new SubscriberNetWork<Object>() {

                                @Override
                                public void showErrorInfo(String errorInfo) {
                                    dismissProgressDialog();
                                    qbcSmartRefreshLayout.finishRefresh();
                                }

                                @Override
                                public void showNetResult(Object o) throws JSONException {
                                    dismissProgressDialog();
                                    qbcSmartRefreshLayout.finishRefresh();
                                    //成功后逻辑处理
                                    String datajson = o.toString();
                                    List<QBCUserscenelistBean> list = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCUserscenelistBean>>() {
                                    }.getType());
                                    mQBCTianjiafangan_Adapter.setNewData(list);
                                }
                            });
                        }
                    }
                });
            } else {

                // Type "2" goes straight to the department scene list and re-enables the
                // department picker.
                jiantou.setVisibility(View.VISIBLE);
                keshitv.setVisibility(View.VISIBLE);
                mQBCFuwufangan_Presenter.userscenelist("SERVICE_SCHEME", mdeptCode, new SubscriberNetWork<Object>() {

                    @Override
                    public void showErrorInfo(String errorInfo) {
                        dismissProgressDialog();
                        qbcSmartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        dismissProgressDialog();
                        qbcSmartRefreshLayout.finishRefresh();
                        //成功后逻辑处理
                        String datajson = o.toString();
                        List<QBCUserscenelistBean> list = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCUserscenelistBean>>() {
                        }.getType());
                        mQBCTianjiafangan_Adapter.setNewData(list);
                    }
                });
            }
        } else {
            // Other types map to a chronic plan group: "0" gives 002, "1" gives 003, and any other
            // value (for example "4") keeps 001.
            String code = "001";
            if (type.equals("0")) {
                code = "002";
            }
            if (type.equals("1")) {
                code = "003";
            }
            mQBCFuwufangan_Presenter.chronicplanlist(code, mdeptCode, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String errorInfo) {
                    dismissProgressDialog();
                    qbcSmartRefreshLayout.finishRefresh();
                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    dismissProgressDialog();
                    qbcSmartRefreshLayout.finishRefresh();
                    //成功后逻辑处理
                    String datajson = o.toString();
                    List<QBCUserscenelistBean> list = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCUserscenelistBean>>() {
                    }.getType());
                    mQBCTianjiafangan_Adapter.setNewData(list);
                }
            });
        }

    }

    /**
     * This stays null until init sets it from the intent extra or a patient fetch. A tap passes it
     * to the settings page.
     */
    QBCPatientsimplegetBean mQBCPatientsimplegetBean;
    /**
     * This selects the list source in getdata and stays "2" when no type extra arrives.
     */
    String type = "2";

    @Override
    protected void initData() {
        // The adapter starts with no data, and rows arrive only through setNewData in getdata's
        // callbacks.
        mQBCTianjiafangan_Adapter = new QBCTianjiafangan_Adapter(null);
        mQBCTianjiafangan_Adapter.setEmptyView(noDataView);
        qbcRecyclerView.setLayoutManager(new LinearLayoutManager(QBCTianjiaFuwufanganActivity.this));
        qbcRecyclerView.setAdapter(mQBCTianjiafangan_Adapter);
    }

    @Override
    protected void initListener() {
        // This needs mQBCTianjiafangan_Adapter to have been created already in initData.
        mQBCTianjiafangan_Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row is read from the adapter's current data, and then that scene's
                // saved configuration is requested.
                QBCUserscenelistBean data = mQBCTianjiafangan_Adapter.getData().get(position);
                showProgressDialog();
                mQBCFuwufangan_Presenter.configuresceneget(data.getScene(), data.getSceneId(), new SubscriberNetWork<Object>() {

                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        dismissProgressDialog();
                        String json = o.toString();
                        // For type 3 the patient bean is marked with zhuanzhenPageType "1" before
                        // it is handed on. This changes the bean this page keeps as well.
                        if (mQBCPatientsimplegetBean != null && type.equals("3")) {
                            mQBCPatientsimplegetBean.zhuanzhenPageType = "1";
                        }
                        // A blank response means no configuration exists yet, so a new empty
                        // ListBean is sent. Otherwise the response is parsed. Both copies carry
                        // the row's team.
                        if (StringUtils.isBlank(json)) {
                            QBCPlanusersimplelistBean.ListBean mListBean = new QBCPlanusersimplelistBean.ListBean();
                            mListBean.setTeam(data.getTeam());
                            QBCShezhiFuwufanganActivity.toActivitywithinfo_add(QBCTianjiaFuwufanganActivity.this, mQBCPatientsimplegetBean, data, mListBean);
                        } else {
                            QBCPlanusersimplelistBean.ListBean mListBean = GsonUtils.getGson().fromJson(json, QBCPlanusersimplelistBean.ListBean.class);
                            mListBean.setTeam(data.getTeam());
                            QBCShezhiFuwufanganActivity.toActivitywithinfo_add(QBCTianjiaFuwufanganActivity.this, mQBCPatientsimplegetBean, data, mListBean);
                        }
                    }

                    @Override
                    public void showErrorInfo(String errorInfo) {
                        //错误后逻辑处理
                        ToastCenterUtils.toastCentershow(errorInfo.toString());
                        dismissProgressDialog();
                    }
                });
            }
        });
        // Pull-to-refresh reloads with the current type and mdeptCode.
        qbcSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getdata();
            }
        });
    }


    /**
     * 方案更新后关闭当前页面
     * @param mUpdateFangan
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateFangan (QBCEvent.UpdateFangan mUpdateFangan){
        // Any UpdateFangan event closes the page, whatever plan it concerns.
        finish();
    }
}
