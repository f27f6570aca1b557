/*
 * Shows one lab-test report for a patient: header fields go into fifteen text views with matching
 * row layouts, and result lines go into a RecyclerView. init parses the patient from the "HuanZhe"
 * extra and builds both adapters, initView binds the views and attaches one adapter, and initData
 * fills them, so the three must run in that order. The QBCAppConfig.is_nanpi_zuhu flag picks the
 * path in both initView and initData. On that path the report is fetched through the presenter
 * from the visitNo, patientId and reportId extras. Otherwise it is parsed from the "DATA" extra in
 * the shape named by "type", and its result lines are then loaded through presenter.detail.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCJiaYanNpBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCJianYanBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCJianYanMinXiDataAdapter;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCJianYanMinXiData_NPAdapter;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCJianYandataBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCJiaqnYanMinXiBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientsimplegetBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.google.gson.reflect.TypeToken;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

import org.json.JSONException;

public class QBCJianYandataActivity extends QBCCommonAppCompatActivity {
  /**
   * Parsed in init from the "HuanZhe" extra; both initData paths read name, gender and age from it
   * for textView_1 and textView_2.
   */
  QBCPatientsimplegetBean mQBCPatientsimplegetBean;
  /**
   * In initData the text views hold, in order: name, sex plus age, apply time, apply operator,
   * apply dept, audit time, audit operator, report time, report operator, prescribe no, barcode
   * no, lis type label, lab name, lab operator, lab time.
   */
  TextView             textView_1;
  TextView             textView_2;
  TextView             textView_3;
  TextView             textView_4;
  TextView             textView_5;
  TextView             textView_6;
  TextView             textView_7;
  TextView             textView_8;
  TextView             textView_9;
  TextView             textView_10;
  TextView             textView_11;
  TextView             textView_12;
  TextView             textView_13;
  TextView             textView_14;
  TextView             textView_15;
  AutoLinearLayout     bbbh;
  AutoLinearLayout     bblx;
  /**
   * Row containers that initData hides by index. On the nanpi path ll_n is hidden when the value
   * put into textView_(n+2) is empty, for example ll_1 for the apply time in textView_3 and ll_10
   * for the lis type in textView_12.
   */
  AutoLinearLayout      ll_1;
  AutoLinearLayout      ll_2;
  AutoLinearLayout      ll_3;
  AutoLinearLayout      ll_4;
  AutoLinearLayout      ll_5;
  AutoLinearLayout     ll_6;
  AutoLinearLayout      ll_7;
  AutoLinearLayout      ll_8;
  AutoLinearLayout      ll_9;
  AutoLinearLayout      ll_10;
  AutoLinearLayout      ll_11;
  AutoLinearLayout      ll_12;
  AutoLinearLayout      ll_13;
  RecyclerView              recyclerView;
  QBCBdHs_Presenter         qbcBdHs_presenter;
  QBCJianYanMinXiDataAdapter     qbcJianYanMinXiDataAdapter;
  /**
   * Lab bill number taken from the parsed report and sent with bglbdm to presenter.detail. It
   * stays "" when no report was parsed.
   */
  String getLabBillNo = "";
  /**
   * Report category code read from SourceExt, but only for the hengshuirenmin tenant; every other
   * case sends "".
   */
  String bglbdm       = "";

  /**
   * Receives result lines only on the nanpi path; the other adapter is used in every other case.
   */
  QBCJianYanMinXiData_NPAdapter  qbcJianYanMinXiData_npAdapter;

  /**
   * Puts the three strings as extras and starts cls. DATA is the report JSON; a type of "1"
   * selects the QBCJianYandataBean.ListBean shape, and any other value, null included, selects
   * QBCJianYanBean.ListBean. HuanZhe is the patient JSON.
   */
  public static void QBCJianYanDataActivitytoActivity(@NonNull Context mContext,
      @NonNull Class<?> cls, String DATA, String type, String HuanZhe) {
    Intent intent = new Intent(mContext, cls);
    intent.putExtra("DATA", DATA);
    intent.putExtra("type", type);
    intent.putExtra("HuanZhe", HuanZhe);
    mContext.startActivity(intent);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_qbcjian_yan_data);
    initCreate();
  }

  @Override protected void init() {
    // Gson returns null for a null string, so every path that fills textView_1 relies on the
    // caller supplying the HuanZhe extra.
    mQBCPatientsimplegetBean = GsonUtils.getGson()
        .fromJson(getIntent().getStringExtra("HuanZhe"), QBCPatientsimplegetBean.class);
    qbcBdHs_presenter = new QBCBdHs_Presenter(this);
    // Both adapters start with no data; the callbacks in initData fill them later with setNewData.
    qbcJianYanMinXiDataAdapter = new QBCJianYanMinXiDataAdapter(null);
    qbcJianYanMinXiData_npAdapter=new QBCJianYanMinXiData_NPAdapter(null);

  }

  @Override protected void initView() {
    recyclerView = (RecyclerView) findViewById(R.id.RecyclerView);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    // Uses the same flag that selects the branch in initData, so the adapter on screen is the one
    // that later receives data.
    if (QBCAppConfig.is_nanpi_zuhu){
      recyclerView.setAdapter(qbcJianYanMinXiData_npAdapter);
    }else {
      recyclerView.setAdapter(qbcJianYanMinXiDataAdapter);
    }
    textView_1 = (TextView) findViewById(R.id.tv_1);
    textView_2 = (TextView) findViewById(R.id.tv_2);
    textView_3 = (TextView) findViewById(R.id.tv_3);
    textView_4 = (TextView) findViewById(R.id.tv_4);
    textView_5 = (TextView) findViewById(R.id.tv_5);
    textView_6 = (TextView) findViewById(R.id.tv_6);
    textView_7 = (TextView) findViewById(R.id.tv_7);
    textView_8 = (TextView) findViewById(R.id.tv_8);
    textView_9 = (TextView) findViewById(R.id.tv_9);
    textView_10 = (TextView) findViewById(R.id.tv_10);
    textView_11 = (TextView) findViewById(R.id.tv_11);
    textView_12 = (TextView) findViewById(R.id.tv_12);
    textView_13 = (TextView) findViewById(R.id.tv_13);
    textView_14 = (TextView) findViewById(R.id.tv_14);
    textView_15 = (TextView) findViewById(R.id.tv_15);
    ll_1=(AutoLinearLayout) findViewById(R.id.ll_1);
    ll_2=(AutoLinearLayout) findViewById(R.id.ll_2);
    ll_3=(AutoLinearLayout) findViewById(R.id.ll_3);
    ll_4=(AutoLinearLayout) findViewById(R.id.ll_4);
    ll_5=(AutoLinearLayout) findViewById(R.id.ll_5);
    ll_6=(AutoLinearLayout) findViewById(R.id.ll_6);
    ll_7=(AutoLinearLayout) findViewById(R.id.ll_7);
    ll_8=(AutoLinearLayout) findViewById(R.id.ll_8);
    ll_9=(AutoLinearLayout) findViewById(R.id.ll_9);
    ll_10=(AutoLinearLayout) findViewById(R.id.ll_10);
    ll_11=(AutoLinearLayout) findViewById(R.id.ll_11);
    ll_12=(AutoLinearLayout) findViewById(R.id.ll_12);
    ll_13=(AutoLinearLayout) findViewById(R.id.ll_13);

    // For the hengshuirenmin tenant the rows for audit time (ll_4) and prescribe number (ll_8) are
    // hidden, whatever data arrives later.
    if (QBCAppConfig.is_hengshuirenmin_zuhu){
      ll_4.setVisibility(View.GONE);
      ll_8.setVisibility(View.GONE);
      ll_9= (AutoLinearLayout)findViewById(R.id.ll_9);
      ll_10= (AutoLinearLayout)findViewById(R.id.ll_10);

    }
  }

  @Override protected void initData() {

    if (QBCAppConfig.is_nanpi_zuhu){
      // A separate presenter is built for this request; the qbcBdHs_presenter field is used only
      // on the other branch.
      QBCBdHs_Presenter qbcBdHs_presenterc = new QBCBdHs_Presenter(this);
      // The report is keyed by the visitNo, patientId and reportId extras, which the caller must
      // put on the intent. The error callback shows nothing, so a failed request leaves every
      // field as laid out.
      qbcBdHs_presenterc.getJianYan_Np(getIntent().getStringExtra("visitNo"),getIntent().getStringExtra("patientId"),getIntent().getStringExtra("reportId"), new SubscriberNetWork<Object>() {
        @Override public void showErrorInfo(String errorInfo) {

        }

        @Override public void showNetResult(Object o) throws JSONException {
          QBCJiaYanNpBean qbcJianYanBean = GsonUtils.getGson().fromJson(o.toString(), QBCJiaYanNpBean.class);

          // Only the first entry of the returned list is displayed, so the response must contain
          // at least one entry.
          QBCJiaYanNpBean.ListBean listBean = qbcJianYanBean.getList().get(0);
          textView_1.setText(mQBCPatientsimplegetBean.getPatientName());
          textView_2.setText(QBCUserUtil.getsex(mQBCPatientsimplegetBean.getGender())
              + "  "
              + QBCUserUtil.getage(mQBCPatientsimplegetBean.getPatientAge()));
          textView_3.setText(listBean.getApplyTime());
          textView_4.setText(listBean.getApplyOperator());
          textView_5.setText(listBean.getApplyDept());
          textView_6.setText(listBean.getAuditTime());
          textView_7.setText(listBean.getAuditOperator());
          textView_8.setText(listBean.getReportTime());
          textView_9.setText(listBean.getReportOperator());
          textView_10.setText(listBean.getPrescribeNo());
          textView_11.setText(listBean.getBarcodeNo());
          // For the hengshui tenant the apply-operator row is hidden even when it has a value.
          if (QBCAppConfig.is_hengshui_zuhu){
            ll_2.setVisibility(View.GONE);
          }

          // Any non-empty lis type other than codes 1 to 6 and 99 is shown as raw text. The known
          // codes are mapped to fixed labels below; for example, "3" becomes the biochemistry
          // label. An empty type leaves textView_12 unchanged, and ll_10 is hidden further down.
          if (!"1".equals(listBean.getLisType()) && !"2".equals(listBean.getLisType()) &&
              !"3".equals(listBean.getLisType()) && !"4".equals(listBean.getLisType()) &&
              !"5".equals(listBean.getLisType()) && !"6".equals(listBean.getLisType()) &&
              !"99".equals(listBean.getLisType()) &&
              !TextUtils.isEmpty(listBean.getLisType())) {
            textView_12.setText(listBean.getLisType());
          }
          if ("1".equals(listBean.getLisType())) {
            textView_12.setText("血液检验");
          }

          if ("2".equals(listBean.getLisType())) {
            textView_12.setText("体液检验");
          }

          if ("3".equals(listBean.getLisType())) {
            textView_12.setText("生化");
          }

          if ("4".equals(listBean.getLisType())) {
            textView_12.setText("免疫");
          }

          if ("5".equals(listBean.getLisType())) {
            textView_12.setText("微生物");
          }
          if ("6".equals(listBean.getLisType())) {
            textView_12.setText("分子生物学");
          }

          if ("99".equals(listBean.getLisType())) {
            textView_12.setText("其他");
          }
          textView_13.setText(listBean.getLabName());
          textView_14.setText(listBean.getLabOperator());
          textView_15.setText(listBean.getLabTime());

          getLabBillNo = listBean.getLabBillNo();



          // sourceExtSub is written back to JSON and read again through a TypeToken, turning
          // whatever Gson held there into a typed list of SourceExtSubBean for the nanpi adapter.
          String Json = GsonUtils.getGson().toJson(listBean.getSourceExtSub());

          if (!TextUtils.isEmpty(Json))
          {
            List<QBCJiaYanNpBean.ListBean.SourceExtSubBean> list = GsonUtils.getGson().fromJson(
                    Json, new TypeToken<List<QBCJiaYanNpBean.ListBean.SourceExtSubBean>>() {
                    }.getType());
            // setNewData replaces the adapter's rows, then notifyDataSetChanged redraws the list.
            qbcJianYanMinXiData_npAdapter.setNewData(list);
            qbcJianYanMinXiData_npAdapter.notifyDataSetChanged();
          }

          // Each row whose value is empty is hidden. A row already hidden by a tenant flag above,
          // such as ll_2, stays hidden whatever its value.
          if (TextUtils.isEmpty(listBean.getApplyTime())){
            ll_1.setVisibility(View.GONE);
          }
          if (TextUtils.isEmpty(listBean.getApplyOperator())){
            ll_2.setVisibility(View.GONE);
          }
          if (TextUtils.isEmpty(listBean.getApplyDept())){
            ll_3.setVisibility(View.GONE);
          }
          if (TextUtils.isEmpty(listBean.getAuditTime())){
            ll_4.setVisibility(View.GONE);
          }
          if (TextUtils.isEmpty(listBean.getAuditOperator())){
            ll_5.setVisibility(View.GONE);
          }
          if (TextUtils.isEmpty(listBean.getReportTime())){
            ll_6.setVisibility(View.GONE);
          }
          if (TextUtils.isEmpty(listBean.getReportOperator())){
            ll_7.setVisibility(View.GONE);
          }
          if (TextUtils.isEmpty(listBean.getPrescribeNo())){
            ll_8.setVisibility(View.GONE);
          }
          if (TextUtils.isEmpty(listBean.getBarcodeNo())){
            ll_9.setVisibility(View.GONE);
          }
          if (TextUtils.isEmpty(listBean.getLisType())){
            ll_10.setVisibility(View.GONE);
          }
          if (TextUtils.isEmpty(listBean.getLabName())){
            ll_11.setVisibility(View.GONE);
          }
          if (TextUtils.isEmpty(listBean.getLabOperator())){
            ll_12.setVisibility(View.GONE);
          }
          if (TextUtils.isEmpty(listBean.getLabTime())){
            ll_13.setVisibility(View.GONE);
          }


        }
      });

    }else {

      // Without a DATA extra nothing is parsed, no detail request is made, and the list stays
      // empty.
      if (getIntent().hasExtra("DATA")) {
        String s = getIntent().getStringExtra("DATA");

        // Type "1" reports carry their fields directly on ListBean; other reports keep them under
        // getDynamicContent().
        if ("1".equals(getIntent().getStringExtra("type"))) {
          QBCJianYandataBean.ListBean listBean =
              GsonUtils.getGson().fromJson(s, QBCJianYandataBean.ListBean.class);

          if (listBean != null) {
            if (QBCAppConfig.is_hengshuirenmin_zuhu) {
              // SourceExt is held as a generic object; it is turned back into a string and parsed
              // as QBCJianYanBean.SourceExt to read bglbdm. A null SourceExt yields a null
              // sourceExt here.
              QBCJianYanBean.SourceExt sourceExt = listBean.getSourceExt() == null ? null : GsonUtils.getGson()
                  .fromJson(listBean.getSourceExt().toString(), QBCJianYanBean.SourceExt.class);
              // When sourceExt is null, bglbdm keeps its initial "".
              if (sourceExt != null) bglbdm = sourceExt.getBglbdm();
            } else {
              bglbdm = "";
            }
            textView_1.setText(mQBCPatientsimplegetBean.getPatientName());
            textView_2.setText(QBCUserUtil.getsex(mQBCPatientsimplegetBean.getGender()) +
                "  " +
                QBCUserUtil.getage(mQBCPatientsimplegetBean.getPatientAge()));

            textView_3.setText(listBean.getApplyTime());
            textView_4.setText(listBean.getApplyOperator());
            textView_5.setText(listBean.getApplyDept());
            textView_6.setText(listBean.getAuditTime());
            textView_7.setText(listBean.getAuditOperator());
            textView_8.setText(listBean.getReportTime());
            textView_9.setText(listBean.getReportOperator());
            textView_10.setText(listBean.getPrescribeNo());
            textView_11.setText(listBean.getBarcodeNo());
            if (QBCAppConfig.is_hengshui_zuhu){
              ll_2.setVisibility(View.GONE);
            }
            // Same mapping as on the nanpi path: a non-empty code outside 1 to 6 and 99 is shown
            // raw, and known codes are replaced by labels below.
            if (!"1".equals(listBean.getLisType()) && !"2".equals(listBean.getLisType()) &&
                !"3".equals(listBean.getLisType()) && !"4".equals(listBean.getLisType()) &&
                !"5".equals(listBean.getLisType()) && !"6".equals(listBean.getLisType()) &&
                !"99".equals(listBean.getLisType()) &&
                !TextUtils.isEmpty(listBean.getLisType())) {
              textView_12.setText(listBean.getLisType());
            }

            if ("1".equals(listBean.getLisType())) {
              textView_12.setText("血液检验");
            }

            if ("2".equals(listBean.getLisType())) {
              textView_12.setText("体液检验");
            }

            if ("3".equals(listBean.getLisType())) {
              textView_12.setText("生化");
            }

            if ("4".equals(listBean.getLisType())) {
              textView_12.setText("免疫");
            }

            if ("5".equals(listBean.getLisType())) {
              textView_12.setText("微生物");
            }
            if ("6".equals(listBean.getLisType())) {
              textView_12.setText("分子生物学");
            }

            if ("99".equals(listBean.getLisType())) {
              textView_12.setText("其他");
            }
            textView_13.setText(listBean.getLabName());
            textView_14.setText(listBean.getLabOperator());
            textView_15.setText(listBean.getLabTime());

            // Read before the detail request below, which needs this value.
            getLabBillNo = listBean.getLabBillNo();
          }
        } else {
          // Every field in this branch is read through getDynamicContent(). The lis type mapping
          // here has no raw-text fallback, so an unknown code leaves textView_12 as laid out.
          QBCJianYanBean.ListBean listBean =
              GsonUtils.getGson().fromJson(s, QBCJianYanBean.ListBean.class);

          if (listBean != null) {
            // Here SourceExt is read from the DynamicContent object rather than from ListBean
            // itself.
            if (QBCAppConfig.is_hengshuirenmin_zuhu) {
              QBCJianYanBean.SourceExt sourceExt = GsonUtils.getGson()
                  .fromJson(listBean.getDynamicContent().getSourceExt().toString(),
                      QBCJianYanBean.SourceExt.class);
              if (sourceExt != null) bglbdm = sourceExt.getBglbdm();
            } else {
              bglbdm = "";
            }
            textView_1.setText(mQBCPatientsimplegetBean.getPatientName());
            textView_2.setText(QBCUserUtil.getsex(mQBCPatientsimplegetBean.getGender()) +
                "  " +
                QBCUserUtil.getage(mQBCPatientsimplegetBean.getPatientAge()));

            textView_3.setText(listBean.getDynamicContent().getApplyTime());
            textView_4.setText(listBean.getDynamicContent().getApplyOperator());
            textView_5.setText(listBean.getDynamicContent().getApplyDept());
            textView_6.setText(listBean.getDynamicContent().getAuditTime());
            textView_7.setText(listBean.getDynamicContent().getAuditOperator());
            textView_8.setText(listBean.getDynamicContent().getReportTime());
            textView_9.setText(listBean.getDynamicContent().getReportOperator());
            textView_10.setText(listBean.getDynamicContent().getPrescribeNo());
            textView_11.setText(listBean.getDynamicContent().getBarcodeNo());
            if ("1".equals(listBean.getDynamicContent().getLisType())) {
              textView_12.setText("血液检验");
            }

            if ("2".equals(listBean.getDynamicContent().getLisType())) {
              textView_12.setText("体液检验");
            }

            if ("3".equals(listBean.getDynamicContent().getLisType())) {
              textView_12.setText("生化");
            }

            if ("4".equals(listBean.getDynamicContent().getLisType())) {
              textView_12.setText("免疫");
            }

            if ("5".equals(listBean.getDynamicContent().getLisType())) {
              textView_12.setText("微生物");
            }
            if ("6".equals(listBean.getDynamicContent().getLisType())) {
              textView_12.setText("分子生物学");
            }

            if ("99".equals(listBean.getDynamicContent().getLisType())) {
              textView_12.setText("其他");
            }
            textView_13.setText(listBean.getDynamicContent().getLabName());
            textView_14.setText(listBean.getDynamicContent().getLabOperator());
            textView_15.setText(listBean.getDynamicContent().getLabTime());

            // Like the type "1" branch, this sets the bill number the following detail request
            // sends.
            getLabBillNo = listBean.getDynamicContent().getLabBillNo();
          }
        }

        // Runs for both report shapes once bglbdm and getLabBillNo are set. If the report parsed
        // to null, both are still "" and the request is sent with those values.
        qbcBdHs_presenter.detail(bglbdm, getLabBillNo, new SubscriberNetWork<Object>() {
          @Override
          public void showErrorInfo(String errorInfo) {
            // Errors are shown to the user as a centered toast.
            ToastCenterUtils.toastCentershow(errorInfo);
          }

          @Override
          public void showNetResult(Object result) throws JSONException {
            // The result is parsed as a list of QBCJiaqnYanMinXiBean, and setNewData replaces the
            // adapter's rows with it.
            List<QBCJiaqnYanMinXiBean> list = GsonUtils.getGson().fromJson(result.toString(), new TypeToken<List<QBCJiaqnYanMinXiBean>>(){}.getType());

            qbcJianYanMinXiDataAdapter.setNewData(list);
          }
        });
      }

    }
  }

  /**
   * No listeners are registered; the screen only displays data.
   */
  @Override
  protected void initListener() {

  }
}
