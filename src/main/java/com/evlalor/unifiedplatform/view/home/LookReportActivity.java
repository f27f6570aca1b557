/*
 * Shows one consultation's report page: a patient line from getReportDetail, the finished
 * interpretations from getReadReportDetail, and two fixed templates for starting a new
 * interpretation. Both presenter requests use the "inquiryRecId" extra, which may be null.
 * Finished items and templates both open a template activity for a result through openTemplate.
 * Only a RESULT_EXPLAINED reply reloads the finished list.
 */
package com.evlalor.unifiedplatform.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.adapter.HasReportFinishAdapter;
import com.evlalor.unifiedplatform.adapter.LocalReadingAdapter;
import com.evlalor.unifiedplatform.model.HasFinishReportModel;
import com.evlalor.unifiedplatform.model.ReportListModel;
import com.evlalor.unifiedplatform.model.TemplateModel;
import com.evlalor.unifiedplatform.model.report.ReportPageOutModel;
import com.evlalor.unifiedplatform.presenter.LookReportPresenter;
import com.evlalor.unifiedplatform.utils.StringUtils;
import com.evlalor.unifiedplatform.view.IView.ILookReportView;
import com.evlalor.unifiedplatform.view.base.BaseAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看报告：问诊（"inquiryRecId"，可不传）的患者、已完成的解读（点开可修改）、新建解读的模板，发送报告
 */
public class LookReportActivity extends BaseAppCompatActivity implements ILookReportView, View.OnClickListener {

    /**
     * Request code for every template activity started in openTemplate.
     */
    private static final int REQUEST_TEMPLATE = 1;
    //解读页提交成功时的 resultCode
    private static final int RESULT_EXPLAINED = 3;
    /**
     * These names also decide the target page: only the exact TEMPLATE_ZWB name opens
     * ZwbTemplateActivity.
     */
    private static final String TEMPLATE_OLD_EXPERT = "专科专家模板";
    private static final String TEMPLATE_ZWB = "治未病模板";

    private LookReportPresenter mPresenter;
    private String mInquiryRecId;
    private String mExplainRecId;
    private TextView mTv_patient;
    private TextView mTv_noData;
    private RecyclerView mRecyclerview;
    private HasReportFinishAdapter mAdapter;

    //已完成的解读：按解读类型打开对应模板，带上已填内容
    private HasReportFinishAdapter.ItemClickInterface mFinishClickListener = new HasReportFinishAdapter.ItemClickInterface() {
        @Override
        public void onItemClick(HasFinishReportModel itemData, int position) {
            // Explain type 2 opens ZwbTemplateActivity and every other type opens
            // OldExpertActivity. The item's record id, saved content, own id and template id are
            // passed so that page can edit the item.
            openTemplate(2 == itemData.getExplainType(), itemData.getExplainRecId(), itemData.getExplainData(),
                    itemData.getId(), itemData.getExplainTemplateId());
        }
    };

    //新建解读
    private LocalReadingAdapter.ItemClickInterface mTemplateClickListener = new LocalReadingAdapter.ItemClickInterface() {
        @Override
        public void onItemClick(TemplateModel item, int position) {
            // A new interpretation is tied to mExplainRecId, which setCountView fills; until the
            // patient data arrives, or if it never does, null is sent.
            openTemplate(TEMPLATE_ZWB.equals(item.getName()), mExplainRecId, null, null, null);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_report);
        init();
        initView();
        initData();
        initListener();
    }

    @Override
    protected void init() {
        mInquiryRecId = getIntent().getStringExtra("inquiryRecId");
        mPresenter = new LookReportPresenter();
        mPresenter.attachView(this);
        mPresenter.setContext(this);
    }

    @Override
    protected void initView() {
        mTv_patient = (TextView) findViewById(R.id.tv_patient);
        mTv_noData = (TextView) findViewById(R.id.tv_noData);
        mRecyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new HasReportFinishAdapter(this, null, mFinishClickListener);
        mRecyclerview.setAdapter(mAdapter);

        // The two templates are built here, each holding only a name, rather than loaded through
        // the presenter.
        List<TemplateModel> templates = new ArrayList<>();
        for (String name : new String[]{TEMPLATE_OLD_EXPERT, TEMPLATE_ZWB}) {
            TemplateModel template = new TemplateModel();
            template.setName(name);
            templates.add(template);
        }
        RecyclerView templateView = (RecyclerView) findViewById(R.id.recyclerview_template);
        templateView.setLayoutManager(new LinearLayoutManager(this));
        templateView.setAdapter(new LocalReadingAdapter(this, templates, mTemplateClickListener));
    }

    @Override
    protected void initData() {
        mPresenter.getReportDetail(mInquiryRecId);
        mPresenter.getReadReportDetail(mInquiryRecId);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.common_back).setOnClickListener(this);
        findViewById(R.id.tv_sendReport).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.common_back) {
            onBackPressed();
        } else if (v.getId() == R.id.tv_sendReport) {
            mPresenter.sendReport(mInquiryRecId);
        }
    }

    /**
     * Null arguments become null extras, which is what a template page receives for a new
     * interpretation.
     */
    private void openTemplate(boolean zwb, String id, String hasFillContent, String hasFinishId, String explainTemplateId) {
        Intent intent = new Intent(this, zwb ? ZwbTemplateActivity.class : OldExpertActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("hasFillContent", hasFillContent);
        intent.putExtra("hasFinishId", hasFinishId);
        intent.putExtra("explainTemplateId", explainTemplateId);
        startActivityForResult(intent, REQUEST_TEMPLATE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as the cancel from the back key, leaves the list as it is.
        if (requestCode == REQUEST_TEMPLATE && resultCode == RESULT_EXPLAINED) {
            mPresenter.getReadReportDetail(mInquiryRecId);
        }
    }

    @Override
    public void setCountView(ReportListModel data) {
        // New interpretations are attached to this id; see mTemplateClickListener.
        mExplainRecId = data.getId();
        ReportListModel.InquiryInfoBean patient = data.getInquiryInfo();
        if (patient != null) {
            // Shows name, gender and age separated by two spaces. Gender "2" shows as 女, and every
            // other value, including null, shows as 男.
            mTv_patient.setText(StringUtils.processNullStr(patient.getPatientName()) + "  "
                    + ("2".equals(patient.getPatientGender()) ? "女" : "男") + "  " + StringUtils.processNullStr(patient.getPatientAge()));
        }
    }

    @Override
    public void setNoCountView() {
        mTv_patient.setText("暂无患者信息");
    }

    @Override
    public void setHasDataShowView(List<ReportPageOutModel> reportFormData) {
        mTv_noData.setVisibility(View.GONE);
        mRecyclerview.setVisibility(View.VISIBLE);
        // The copy compiles because ReportPageOutModel is a HasFinishReportModel; the adapter gets
        // its own list, not the presenter's.
        mAdapter.setDataList(new ArrayList<HasFinishReportModel>(reportFormData));
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setNoDataView() {
        mRecyclerview.setVisibility(View.GONE);
        mTv_noData.setVisibility(View.VISIBLE);
    }

    @Override
    public void closeView() {
        // The presenter decides when to call this; it only finishes the activity.
        finish();
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }
}
