/*
 * Opens an outpatient visit screen from four ids carried in the intent. It asks
 * QBCZhenLiao_Presenter.medical for the visit record and fills the shared qbc_jc_data layout from
 * the first record. onCreate reads the ids and builds the presenter, initView binds the widgets
 * and an empty QBCJcDataAdapter, and initData starts the request. The main-thread reply is parsed
 * with Gson into QBCZljlDataBean.DiagnosisInfoBean objects. The header shows department, visit
 * time, diagnosis, visit number, blood pressure and allergy history, five free-text parts become
 * rows, and errors are only toasted.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu.menzhen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCZljlDataBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu.QBCJCBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu.QBCJcDataAdapter;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu.QBCZhenLiao_Presenter;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Shows the outpatient medical record of one visit for the ids passed in by toActivityQBCMenZhenActivity.
 */
public class QBCMenZhenActivity extends QBCCommonAppCompatActivity {

    TextView jcxqName;//姓名
    TextView jcxqXbNl;//性别年龄
    TextView jcxq_tv1;
    TextView jcxq_tv2;
    TextView jcxq_tv3;
    TextView jcxq_tv4;

    TextView jcxqBtv1;
    TextView jcxqBtv2;

    QBCTitleView title_view;
    RecyclerView zljl_data_RecyclerView;
    QBCJcDataAdapter qbcJcDataAdapter;

    /**
     * These defaults are replaced in onCreate by getStringExtra, which yields null for a missing
     * extra. getData passes them on unchanged.
     */
    String patientId = "";
    String visitNo = "";
    String Type = "";
    String id = "";

    QBCZhenLiao_Presenter qbcZhenLiao_presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same screen layout as the exam detail (QBCJcDataActivity).
        setContentView(R.layout.qbc_jc_data);
        // The keys must match the ones written by toActivityQBCMenZhenActivity.
        patientId = getIntent().getStringExtra("ID");
        visitNo = getIntent().getStringExtra("NoID");
        Type = getIntent().getStringExtra("Type");
        id = getIntent().getStringExtra("id");
        // The presenter is set before initCreate, together with the ids, because getData, called
        // from initData, needs all of them.
        qbcZhenLiao_presenter = new QBCZhenLiao_Presenter(this);
        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        jcxq_tv1 = (TextView) findViewById(R.id.jcxq_tv1);
        jcxq_tv2 = (TextView) findViewById(R.id.jcxq_tv2);
        jcxq_tv3 = (TextView) findViewById(R.id.jcxq_tv3);
        jcxq_tv4 = (TextView) findViewById(R.id.jcxq_tv4);
        jcxqName = (TextView) findViewById(R.id.jcxq_name);
        jcxqXbNl = (TextView) findViewById(R.id.jcxq_xb_nl);
        jcxqBtv1 = (TextView) findViewById(R.id.jcxq_tvb_1);
        jcxqBtv2 = (TextView) findViewById(R.id.jcxq_tvb_2);

        title_view = (QBCTitleView) findViewById(R.id.title_view);
        title_view.getTvTitle().setText("门诊详情");

        zljl_data_RecyclerView = (RecyclerView) findViewById(R.id.zljl_data_RecyclerView);
        zljl_data_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter has no rows until getData calls setNewData.
        qbcJcDataAdapter = new QBCJcDataAdapter(null);
        zljl_data_RecyclerView.setAdapter(qbcJcDataAdapter);
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void initListener() {

    }

    /**
     * "ID" is the patient id in the hospital system, "NoID" the visit number, "Type" the visit type
     * and "id" the record id, as for QBCJcDataActivity.
     */
    public static void toActivityQBCMenZhenActivity(@NonNull Context mContext, @NonNull Class<?> activity, String ID, String NoID, String Type, String id) {
        // Any activity class may be passed. Only a screen that reads these four keys, like this
        // one, uses them.
        Intent intent = new Intent(mContext, activity);
        intent.putExtra("ID", ID);
        intent.putExtra("NoID", NoID);
        intent.putExtra("Type", Type);
        intent.putExtra("id", id);
        mContext.startActivity(intent);
    }

    /**
     * Adds a row; rows with empty content show only their label (see QBCJcDataAdapter).
     */
    private void addRow(List<QBCJCBean> list, String title, String content) {
        QBCJCBean qbcjcBean = new QBCJCBean();
        qbcjcBean.string_1 = title;
        qbcjcBean.string_2 = content;
        list.add(qbcjcBean);
    }

    private void getData() {
        // The presenter observes on the main thread, so these callbacks may set views directly.
        qbcZhenLiao_presenter.medical(patientId, visitNo, Type, id, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String message) {
                ToastCenterUtils.toastCentershow(message);
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                String datajson = result.toString();
                // Outpatient records share QBCZljlDataBean.DiagnosisInfoBean with the stay screen
                // but are read through other getters. Gson returns null for empty text, which the
                // next check covers.
                List<QBCZljlDataBean.DiagnosisInfoBean> listb = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCZljlDataBean.DiagnosisInfoBean>>() {
                }.getType());
                // Only the first record is shown, as on the exam detail screen.
                if (listb != null && listb.size() > 0) {
                    QBCZljlDataBean.DiagnosisInfoBean item = listb.get(0);
                    // The name and sex-and-age slots show department and visit time, which repeat
                    // in the labelled lines below. The title from initView is kept.
                    jcxqName.setText(item.getDeptName());
                    jcxqXbNl.setText(item.getVisitTime());
                    jcxq_tv1.setText("就诊科室：" + item.getDeptName());
                    jcxq_tv2.setText("就诊时间：" + item.getVisitTime());
                    jcxq_tv3.setText("诊断：" + item.getDiagnoseName());
                    jcxq_tv4.setText("就诊号：" + item.getVisitNo());
                    // The high and low pressures are joined with a slash, so 120 and 80 give
                    // 血压：120/80.
                    jcxqBtv1.setText("血压：" + item.getHighPressure() + "/" + item.getLowPressure());
                    jcxqBtv2.setText("过敏史：" + item.getAllergyHistory());

                    // The rows appear in this fixed order: complaint, present illness, past
                    // history, symptoms, handling. setNewData replaces any earlier rows.
                    List<QBCJCBean> list = new ArrayList<>();
                    addRow(list, "主诉", item.getMainDescribe());
                    addRow(list, "现病史", item.getNowIllRecord());
                    addRow(list, "既往史", item.getPastIllRecord());
                    addRow(list, "症状", item.getSickSynptom());
                    addRow(list, "处理", item.getSickDeal());
                    qbcJcDataAdapter.setNewData(list);
                }
            }
        });
    }
}
