/*
 * Opens a lab report screen from four ids carried in the intent. It asks
 * QBCZhenLiao_Presenter.check for that visit's lab data and fills the shared qbc_jc_data layout
 * from the first report in the answer. onCreate reads the ids and builds the presenter, initView
 * binds the widgets and an empty adapter, and initData starts the request through getData. The
 * reply is parsed with Gson into QBCCheckBean objects, then fills the header views and the result
 * rows of QBCJcDataAdapter. An error message is only toasted, and the screen stays as it was.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu;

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
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Shows the first lab report returned for the ids passed in by toActivityQQBCJianYanDataActivity, with one row per result item.
 */
public class QBCJianYanData_Activity extends QBCCommonAppCompatActivity {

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
     * These start as empty strings, but onCreate overwrites each one with getStringExtra, which
     * gives null when the extra is missing. getData passes them to the presenter unchanged.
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
        // The keys must match the ones written by toActivityQQBCJianYanDataActivity.
        patientId = getIntent().getStringExtra("ID");
        visitNo = getIntent().getStringExtra("NoID");
        Type = getIntent().getStringExtra("Type");
        id = getIntent().getStringExtra("id");
        // The presenter is created, and the ids are read, before initCreate is called. getData,
        // which initData calls, needs all five.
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
        title_view.getTvTitle().setText("检验详情");

        zljl_data_RecyclerView = (RecyclerView) findViewById(R.id.zljl_data_RecyclerView);
        zljl_data_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter has no rows until getData replaces them with setNewData.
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
    public static void toActivityQQBCJianYanDataActivity(@NonNull Context mContext, @NonNull Class<?> activity, String ID, String NoID, String Type, String id) {
        // Any activity class may be passed. The four extras only mean something to a screen that
        // reads these keys, as onCreate here does.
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
        // The presenter observes on the main thread, so both callbacks run there and may set views
        // directly.
        qbcZhenLiao_presenter.check(patientId, visitNo, Type, id, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String message) {
                ToastCenterUtils.toastCentershow(message);
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                String datajson = result.toString();
                // The answer is expected as a JSON array of reports. Gson gives null for empty
                // text, which the next check covers, and an answer of another shape makes fromJson
                // throw.
                List<QBCCheckBean> listb = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCCheckBean>>() {
                }.getType());
                // Only the first record is shown, as on the exam detail screen.
                if (listb != null && listb.size() > 0) {
                    QBCCheckBean item = listb.get(0);
                    // The title 检验详情 set in initView is replaced by the report's own title. When
                    // no report comes back, it stays.
                    title_view.getTvTitle().setText(item.getReportTitle());
                    jcxqName.setText(item.getPatientName());
                    // Sex and the age text from QBCUserUtil.getage are joined by three spaces.
                    jcxqXbNl.setText(item.getPatientSex() + "   " + QBCUserUtil.getage(item.getPatientAge()));
                    jcxq_tv1.setText("申请医生：" + item.getApplyOperator());
                    jcxq_tv2.setText("申请科室：" + item.getApplyDeptName());
                    jcxq_tv3.setText("检验名称：" + item.getReportTitle());
                    jcxq_tv4.setText("申请时间：" + item.getApplyTime());
                    jcxqBtv1.setText("报告时间：" + item.getAuditTime());
                    jcxqBtv2.setText("报告人：" + item.getAuditOperator());

                    // One row per result item: the result with its unit, then the reference range.
                    List<QBCJCBean> list = new ArrayList<>();
                    // A report with no detail list still passes an empty list to setNewData, so
                    // any earlier rows are cleared.
                    if (item.getHisLabDetailRespList() != null) {
                        for (int i = 0; i < item.getHisLabDetailRespList().size(); i++) {
                            QBCCheckBean.HisLabDetailRespListBean detail = item.getHisLabDetailRespList().get(i);
                            String unit = detail.getItemResultUnit() == null ? "" : detail.getItemResultUnit();
                            // A missing unit or range adds nothing. The range is wrapped in
                            // full-width brackets only when it is present.
                            String ranges = detail.getRanges() == null ? "" : "（" + detail.getRanges() + "）";
                            // The concatenation binds tighter than the ternary, so a null result
                            // drops the unit and range as well. For example, result 5.6, unit
                            // mmol/L and range 3.9-6.1 give 5.6mmol/L（3.9-6.1）, while a null
                            // result gives empty content under the item name.
                            addRow(list, detail.getItemChiName(), detail.getItemResult() == null ? "" : detail.getItemResult() + unit + ranges);
                        }
                    }
                    qbcJcDataAdapter.setNewData(list);
                }
            }
        });
    }
}
