/*
 * init builds one row object per report field into rows, and initData hands that same list to the
 * adapter. When an id is present, getData then writes the loaded values into those rows and
 * refreshes the adapter. submit reads the values back out of the same row objects by type and
 * turns them into a JSON map, so load, edit and submit all share rows. The same table of type
 * codes drives both the loading switch and the submit switch, so a new type needs a branch in
 * each. The code tables in QBCBLSJSingleBean must be ready before any row is built.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.yongyaobuliang;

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
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Adverse drug event report form. Without an "ID" extra it starts empty and submitting adds a
 * report; with one, the report is loaded into the form and submitting changes it. Each row names
 * the report field it fills (java_Content); its type picks how it is edited: 0/1 text, 2 single
 * choice, 3 multiple choice, 4 date, 5 ethnicity, 6 drug list.
 */
public class QBCYaoPingNODataActivity extends QBCCommonAppCompatActivity {

    /**
     * List of the fields on the form, in display order.
     */
    RecyclerView qbc_RecyclerView;
    TextView tijiao_tv;
    QBCYaoPingNOAdapter qbcYaoPingNOAdapter;
    QBCYaoPinNo_Presenter qbcYaoPinNo_presenter;
    /**
     * The rows in the order addRow appends them. This is also the key order of the submitted JSON,
     * because submit copies them into a LinkedHashMap.
     */
    List<QBCBLSJListBean> rows = new ArrayList<>();
    /**
     * The report id from the "ID" extra. Empty or null means a new report, and submit then calls
     * add instead of modify.
     */
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_yaoping_nodata);
        initCreate();
    }

    @Override
    protected void init() {
        // The screen is registered with EventBus so HideKey_Buliangfanying below receives picker
        // events.
        eventBusRegister();
        qbcYaoPinNo_presenter = new QBCYaoPinNo_Presenter(this);
        id = getIntent().getStringExtra("ID");
        // This must run before the addRow calls, because each addRow reads its options with
        // getList(field) from this singleton.
        QBCBLSJSingleBean.getInstance().initBLSJ_data();
        addRow("2", "信息来源", "informationSource");
        addRow("2", "报告类型", "reportType");
        addRow("2", "严重程度", "severityLevel");
        addRow("0", "患者姓名", "patientName");
        addRow("2", "性别", "gender");
        addRow("4", "出生日期", "birthday");
        addRow("5", "民族", "nationCode");
        addRow("1", "体重(kg)", "weight");
        addRow("1", "患者联系电话", "patientMobile");
        addRow("0", "病历号/门诊号", "caseNo");
        addRow("0", "原患疾病", "originalDisease");
        addRow("2", "既往药品不良事件反应", "priorAdverseDrugEvent");
        addRow("2", "家族药品不良事件", "familialAdverseEvent");
        addRow("3", "相关重要信息", "relevantImportantInformation");
        addRow("6", "怀疑药品", "suspectedDrugList");
        addRow("6", "并用药品", "concomitantDrugList");
        addRow("0", "不良反应事件名称", "adverseEventReportName");
        addRow("4", "不良反应事件发生时间", "adverseEventDate");
        addRow("0", "不良反应事件过程描述", "adverseEventDesc");
        addRow("2", "不良反应事件的结果", "adverseEventResult");
        addRow("2", "停药或减药后，不良反应事件是否消失或减轻", "drugWithdrawalResult");
        addRow("2", "再次使用可疑药品后是否再次出现同样反应事件", "againDrug");
        addRow("2", "对原患疾病的影响", "effectOriginalDisease");
        addRow("2", "报告人关联性评价", "reporterAppraise");
        addRow("2", "报告单位关联性评价", "reportUnitAppraise");
        addRow("0", "报告人姓名", "reporterName");
        addRow("1", "报告人联系电话", "reporterMobile");
        addRow("2", "报告人职业", "reporterOccupation");
        addRow("0", "报告人联系邮箱", "reporterEmail");
    }

    /**
     * Every row is required. Choice rows get their options from the form's code tables.
     */
    private void addRow(String type, String title, String field) {
        // Drug rows start with one blank drug entry. submit drops drugs whose first string is
        // empty, so an untouched drug row still fails the required check.
        ArrayList<QBCBLSJListBean.QBCBLSJListBean_Drug> drugs = new ArrayList<>();
        if ("6".equals(type)) {
            drugs.add(new QBCBLSJListBean.QBCBLSJListBean_Drug());
        }
        // Each row starts with empty text, the options for its field and a selection whose
        // dictCode is the field name, an empty name and no codes. Until the user or getData sets
        // that selection, a choice row submits the field name as its code, so the emptiness check
        // does not catch an unchosen single choice.
        rows.add(new QBCBLSJListBean(true, title, type, field, "",
                QBCBLSJSingleBean.getInstance().getList(field), new QBCBLSJBean(field, "", ""),
                new ArrayList<QBCBLSJBean>(), null, drugs));
    }

    @Override
    protected void initView() {
        qbc_RecyclerView = findViewById(R.id.qbc_RecyclerView);
        tijiao_tv = findViewById(R.id.tijiao_tv);
    }

    @Override
    protected void initData() {
        qbcYaoPingNOAdapter = new QBCYaoPingNOAdapter(this, rows);
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        qbc_RecyclerView.setAdapter(qbcYaoPingNOAdapter);
        // A new report skips loading, and every row keeps the blank values addRow gave it.
        if (!TextUtils.isEmpty(id)) {
            getData();
        }
    }

    @Override
    protected void initListener() {
        tijiao_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * Loads the report and puts each field's value into its row.
     */
    private void getData() {
        showProgressDialog();
        qbcYaoPinNo_presenter.getYaoPinNO(id, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String message) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(message);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                // The response body is parsed from its toString(). If the text is not a JSON
                // object, a JSONException is thrown before any row is touched.
                JSONObject report = new JSONObject(o.toString());
                for (QBCBLSJListBean row : rows) {
                    // Each row looks up its own field in the report. A missing key gives "", and
                    // the text "null" is also treated as empty.
                    String value = report.optString(row.java_Content, "");
                    if ("null".equals(value)) {
                        value = "";
                    }
                    // For a single choice, exactly the option whose dictCode equals the value is
                    // marked. The value is stored as the selection even when no option matches.
                    if ("2".equals(row.type)) {
                        for (QBCBLSJBean option : row.show_QBCBLSJBeans) {
                            option.ischeck = option.dictCode.equals(value);
                        }
                        row.selQBCBLSJBean.dictCode = value;
                    } else if ("3".equals(row.type)) {
                        // For a multiple choice, the value is a comma list. For example, "01,03"
                        // marks the options with codes 01 and 03 and rebuilds the selection from
                        // them in option order. An empty value splits to [""] and marks none.
                        List<String> codes = java.util.Arrays.asList(value.split(","));
                        row.selQBCBLSJBeans = new ArrayList<>();
                        for (QBCBLSJBean option : row.show_QBCBLSJBeans) {
                            option.ischeck = codes.contains(option.dictCode);
                            if (option.ischeck) {
                                row.selQBCBLSJBeans.add(option);
                            }
                        }
                    } else if ("5".equals(row.type)) {
                        // For ethnicity, the code comes from nationCode but the shown name comes
                        // from the separate nationName key, and that name also goes into the row's
                        // text.
                        row.selQBCBLSJBean.dictCode = value;
                        row.selQBCBLSJBean.dictName = report.optString("nationName", "");
                        row.intput_Content = row.selQBCBLSJBean.dictName;
                    } else if ("6".equals(row.type)) {
                        JSONArray drugs = report.optJSONArray(row.java_Content);
                        // The blank placeholder drug is replaced only when the report has at least
                        // one drug. A missing or empty array leaves it in place.
                        if (drugs != null && drugs.length() > 0) {
                            row.selQBCBLSJListBean_Drugs.clear();
                            for (int i = 0; i < drugs.length(); i++) {
                                row.selQBCBLSJListBean_Drugs.add(todrug(drugs.getJSONObject(i)));
                            }
                        }
                    } else {
                        row.intput_Content = value;
                    }
                }
                // One full refresh after all rows are filled redraws every row from its new
                // values.
                qbcYaoPingNOAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Maps one drug JSON object onto the numbered fields of a drug entry; fromdrug below is its
     * exact inverse. A missing key becomes "".
     */
    private QBCBLSJListBean.QBCBLSJListBean_Drug todrug(JSONObject drug) {
        QBCBLSJListBean.QBCBLSJListBean_Drug bean = new QBCBLSJListBean.QBCBLSJListBean_Drug();
        bean.setString_1(drug.optString("name", ""));
        bean.setString_2(drug.optString("tradeName", ""));
        bean.setString_3(drug.optString("dosage", ""));
        bean.setString_4(drug.optString("manufacturer", ""));
        bean.setString_5(drug.optString("approvalNumber", ""));
        bean.setString_6(drug.optString("productionBatch", ""));
        bean.setString_7(drug.optString("medicationReason", ""));
        bean.setSJ_S(drug.optString("startDate", ""));
        bean.setSJ_E(drug.optString("endDate", ""));
        return bean;
    }

    /**
     * Builds the drug's JSON object with the same keys todrug reads. The LinkedHashMap keeps this
     * key order in the output.
     */
    private Map<String, Object> fromdrug(QBCBLSJListBean.QBCBLSJListBean_Drug drug) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("name", drug.getString_1());
        map.put("tradeName", drug.getString_2());
        map.put("dosage", drug.getString_3());
        map.put("manufacturer", drug.getString_4());
        map.put("approvalNumber", drug.getString_5());
        map.put("productionBatch", drug.getString_6());
        map.put("medicationReason", drug.getString_7());
        map.put("startDate", drug.getSJ_S());
        map.put("endDate", drug.getSJ_E());
        return map;
    }

    /**
     * Collects the rows into the report, stops at the first empty row with a toast, then adds or
     * changes the report and closes the form.
     */
    private void submit() {
        Map<String, Object> report = new LinkedHashMap<>();
        for (QBCBLSJListBean row : rows) {
            // The value goes into the report under the row's field name. Types 0, 1 and 4 send
            // their text as is.
            Object value;
            if ("2".equals(row.type) || "5".equals(row.type)) {
                value = row.selQBCBLSJBean.dictCode;
            } else if ("3".equals(row.type)) {
                List<String> codes = new ArrayList<>();
                for (QBCBLSJBean option : row.selQBCBLSJBeans) {
                    codes.add(option.dictCode);
                }
                // Codes are joined in selection order, for example "01,03". No selection gives "",
                // which the required check below rejects.
                value = TextUtils.join(",", codes);
            } else if ("6".equals(row.type)) {
                List<Map<String, Object>> drugs = new ArrayList<>();
                for (QBCBLSJListBean.QBCBLSJListBean_Drug drug : row.selQBCBLSJListBean_Drugs) {
                    if (!TextUtils.isEmpty(drug.getString_1())) {
                        drugs.add(fromdrug(drug));
                    }
                }
                // Only drugs with a non-empty name are sent. If none remain, the value is null, so
                // the row counts as empty.
                value = drugs.isEmpty() ? null : drugs;
            } else {
                value = row.intput_Content;
            }
            // Rows are checked in form order and submit returns at the first empty one. Nothing is
            // sent, and fields after it are not checked.
            if (row.isMast && (value == null || TextUtils.isEmpty(value.toString()))) {
                ToastCenterUtils.toastCentershow(row.title + "不能为空");
                return;
            }
            report.put(row.java_Content, value);
        }
        // The coded fields that also carry their name.
        report.put("nationName", rowof("nationCode").selQBCBLSJBean.dictName);
        // The names are looked up from the code tables using the codes already placed in the map.
        // The casts hold because both fields are single-choice rows and always hold a String.
        report.put("reportTypeName", QBCBLSJSingleBean.getInstance().getValue("reportType", (String) report.get("reportType")));
        report.put("reporterOccupationName", QBCBLSJSingleBean.getInstance().getValue("reporterOccupation", (String) report.get("reporterOccupation")));
        // The whole map is serialized once. Adding parses this JSON into QBCYaoPinNOaddBody, while
        // modifying sends the JSON text with the id.
        String json = GsonUtils.getGson().toJson(report);

        SubscriberNetWork<Object> subscriberNetWork = new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String message) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(message);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow("提交成功");
                // The form closes only after the server accepts. On error it stays open with the
                // entered values intact.
                finish();
            }
        };
        showProgressDialog();
        if (TextUtils.isEmpty(id)) {
            qbcYaoPinNo_presenter.YaoPin_NO_add(GsonUtils.getGson().fromJson(json, QBCYaoPinNOaddBody.class), subscriberNetWork);
        } else {
            qbcYaoPinNo_presenter.YaoPin_NO_modify(id, json, subscriberNetWork);
        }
    }

    /**
     * Linear search by field name. It returns null when no row has that field; submit calls it
     * only with "nationCode", which init always adds.
     */
    private QBCBLSJListBean rowof(String field) {
        for (QBCBLSJListBean row : rows) {
            if (row.java_Content.equals(field)) {
                return row;
            }
        }
        return null;
    }

    /**
     * The form's pickers ask for the keyboard to be closed before they open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void HideKey_Buliangfanying(QBCEvent.HideKey_Buliangfanying event) {
        hideKeyboard();
    }
}
