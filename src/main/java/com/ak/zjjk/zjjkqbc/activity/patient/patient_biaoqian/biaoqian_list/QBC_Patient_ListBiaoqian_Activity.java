/*
 * Shows the patient label screen: a personal label group and a list of system label groups, each
 * label with its count. The data is refetched through the presenter every time the screen resumes.
 * The response JSON is split across two adapters: the personal group is wrapped as a one-item
 * list, and the system groups are parsed as a list. Tapping a label opens
 * QBC_PatientListWithBiaoqianActivity with that label's name, its detail id and a tag for the list
 * it came from. The title bar's right text opens the add-label screen. Listeners attach to
 * adapters created in initData, so initData must run before initListener.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.biaoqian_list;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list.QBCBiaoQian_Presenter;
import com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list.QBC_Add_BiaoqianActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list.QBC_PatientListWithBiaoqianActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * - 患者标签
 */
public class QBC_Patient_ListBiaoqian_Activity extends QBCCommonAppCompatActivity {

    QBCTitleView mQBCTitleView;
    RecyclerView qbc_RecyclerView;
    RecyclerView qbc_RecyclerView_geren;
    /**
     * Adapter for the system label groups, bound to qbc_RecyclerView.
     */
    QBC_Patient_ListBiaoqianAdapter mQBC_Patient_ListBiaoqianAdapter;
    /**
     * Adapter for the personal group; getData only ever gives it a list of zero or one group.
     */
    QBC_Patient_ListBiaoqianAdapter qmQBC_Patient_ListBiaoqianAdapter_geren;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    /**
     * Heading for the personal group, made visible only when that group has at least one label.
     */
    TextView grbq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbc_patient_list_biaoqian);
        initCreate();
    }

    @Override
    protected void init() {
        // The presenter must exist before getData runs from onResume.
        qbcBiaoQian_presenter = new QBCBiaoQian_Presenter(this);

    }

    @Override
    protected void initView() {
        grbq = findViewById(R.id.grbq);
        mQBCTitleView = findViewById(R.id.title_view);
        qbc_SmartRefreshLayout = findViewById(R.id.qbc_SmartRefreshLayout);
        // Refresh and load-more are both off, so this layout never starts a reload; data comes
        // only from getData on resume.
        qbc_SmartRefreshLayout.setEnableLoadMore(false);
        qbc_SmartRefreshLayout.setEnableRefresh(false);
        qbc_RecyclerView = findViewById(R.id.qbc_RecyclerView_xitong);
        qbc_RecyclerView.setNestedScrollingEnabled(false);
        qbc_RecyclerView_geren = findViewById(R.id.qbc_RecyclerView_geren);
        qbc_RecyclerView_geren.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData() {
        mQBCTitleView.getRightViewGroup().setVisibility(View.VISIBLE);
        mQBCTitleView.getRightTv().setText("添加");
        mQBCTitleView.getRightTv().setTextColor(getResources().getColor(R.color.text_color_333));
        mQBCTitleView.getRightTv().setVisibility(View.VISIBLE);
        // Both adapters start with no data and are filled by getData.
        mQBC_Patient_ListBiaoqianAdapter = new QBC_Patient_ListBiaoqianAdapter(null);
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        qbc_RecyclerView.setAdapter(mQBC_Patient_ListBiaoqianAdapter);

        qmQBC_Patient_ListBiaoqianAdapter_geren = new QBC_Patient_ListBiaoqianAdapter(null);
        qbc_RecyclerView_geren.setLayoutManager(new LinearLayoutManager(this));
        qbc_RecyclerView_geren.setAdapter(qmQBC_Patient_ListBiaoqianAdapter_geren);
    }

    @Override
    protected void initListener() {
        mQBC_Patient_ListBiaoqianAdapter.setmQBCBiaoqian_Click(new QBC_Patient_ListBiaoqianAdapter.QBCBiaoqian_Click() {
            @Override
            public void setData(int position, int child_position) {
                // position picks the group and child_position picks the label inside its detail
                // list, matching the pair the adapter reports; this system list passes XT.
                QBC_PatientListWithBiaoqianActivity.QBC_PatientListWithBiaoqiantoActivity("XT",
                        mQBC_Patient_ListBiaoqianAdapter.getData().get(position).getDetailList().get(child_position).getLabelName(),
                        mQBC_Patient_ListBiaoqianAdapter.getData().get(position).getDetailList().get(child_position).getLabelManageDetailId(),
                        QBC_Patient_ListBiaoqian_Activity.this, QBC_PatientListWithBiaoqianActivity.class);

            }
        });
        qmQBC_Patient_ListBiaoqianAdapter_geren.setmQBCBiaoqian_Click(new QBC_Patient_ListBiaoqianAdapter.QBCBiaoqian_Click() {
            @Override
            public void setData(int position, int child_position) {
                // Same lookup on the personal adapter, which holds at most one group, so position
                // is 0; this list passes GR.
                QBC_PatientListWithBiaoqianActivity.QBC_PatientListWithBiaoqiantoActivity("GR",
                        qmQBC_Patient_ListBiaoqianAdapter_geren.getData().get(position).getDetailList().get(child_position).getLabelName(),
                        qmQBC_Patient_ListBiaoqianAdapter_geren.getData().get(position).getDetailList().get(child_position).getLabelManageDetailId(),
                        QBC_Patient_ListBiaoqian_Activity.this, QBC_PatientListWithBiaoqianActivity.class);

            }
        });
        mQBCTitleView.getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Coming back from that screen resumes this one, and onResume then refetches both
                // lists.
                QBC_Add_BiaoqianActivity.toActivityQBC_Add_BiaoqianActivity("", QBC_Patient_ListBiaoqian_Activity.this, QBC_Add_BiaoqianActivity.class);
            }
        });
    }

    QBCBiaoQian_Presenter qbcBiaoQian_presenter;

    /**
     * Fetches both label sections in one request; on error, only a toast is shown and the current
     * lists stay as they are.
     */
    private void getData() {
        qbcBiaoQian_presenter.getBiaoQianlist_(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object showJson) throws JSONException {
                // The result is turned to text and reparsed, so it must serialize to a JSON
                // object; getString throws JSONException if personalLabel or systemLabelList is
                // missing.
                String datajson = showJson.toString();
                JSONObject data = new JSONObject(datajson);
                List<QBCBiaoQianCouinttBean.Bean> list = new ArrayList<>();
                // personalLabel is a single group object; it is wrapped in a list so the shared
                // row adapter can show it.
                if (!TextUtils.isEmpty(data.getString("personalLabel"))) {
                    QBCBiaoQianCouinttBean.Bean personalLabelBean = GsonUtils.getGson().fromJson(data.getString("personalLabel"), QBCBiaoQianCouinttBean.Bean.class);
                    if (personalLabelBean != null) {
                        list.add(personalLabelBean);
                    }
                    // Example: a personal group with 2 labels shows the heading; with a null or
                    // empty detail list the heading hides, though the group row is still added.
                    if (personalLabelBean != null && personalLabelBean.getDetailList() != null && personalLabelBean.getDetailList().size() > 0) {
                        grbq.setVisibility(View.VISIBLE);
                    } else {
                        grbq.setVisibility(View.GONE);
                    }
                    qmQBC_Patient_ListBiaoqianAdapter_geren.setNewData(list);
                } else {
                    grbq.setVisibility(View.GONE);
                }
                // systemLabelList is a JSON array, parsed through a TypeToken into a list of
                // groups that replaces the system adapter's data.
                if (!TextUtils.isEmpty(data.getString("systemLabelList"))) {
                    List<QBCBiaoQianCouinttBean.Bean> listBeans = GsonUtils.getGson().fromJson(data.getString("systemLabelList")
                            , new TypeToken<List<QBCBiaoQianCouinttBean.Bean>>() {
                            }.getType()
                    );
                    mQBC_Patient_ListBiaoqianAdapter.setNewData(listBeans);
                }


            }
        });
    }

    @Override
    protected void onResume() {
        // Fetching on every resume keeps counts current after returning from the add-label or
        // patient-list screens.
        getData();
        super.onResume();
    }
}
