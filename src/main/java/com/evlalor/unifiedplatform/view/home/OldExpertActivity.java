/*
 * Collects a five-question expert reading for the record passed in as "id" and submits it through
 * ReportReadCtrl.submitExplain. The boxes are filled from the first of three sources that applies:
 * the "hasFillContent" extra, the local draft, or the server defaults from
 * ReportReadCtrl.getDefaultExplain. getSubmitReportModels builds one SubmitReportModel list that
 * is both the submitted payload and the draft format, so initData can read back what saveLocal
 * wrote. Leaving through the back arrow or the back key saves a draft unless hasFinishId is set. A
 * successful submit deletes the draft and returns result code 3.
 */
package com.evlalor.unifiedplatform.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.org.bjca.sdk.core.utils.JsonUtils;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.common.BaseApiCallback;
import com.evlalor.unifiedplatform.common.localctrl.ReportReadCtrl;
import com.evlalor.unifiedplatform.model.ReportSetDefaultModel;
import com.evlalor.unifiedplatform.model.SubmitExplainModel;
import com.evlalor.unifiedplatform.model.SubmitReportModel;
import com.evlalor.unifiedplatform.model.me.StaffModel;
import com.evlalor.unifiedplatform.utils.AppSPUtils;
import com.evlalor.unifiedplatform.utils.FastJsonUtil;
import com.evlalor.unifiedplatform.utils.KeyboardUtils;
import com.evlalor.unifiedplatform.utils.MySpManger;
import com.evlalor.unifiedplatform.utils.StringUtils;
import com.evlalor.unifiedplatform.utils.TimeStampUtils;
import com.evlalor.unifiedplatform.utils.ToastUtil;
import com.evlalor.unifiedplatform.view.base.BaseAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Form for a five-question expert reading. A draft is kept locally under the key "zkzj_zkzj" joined
 * with the reading id until it is submitted, and the result is sent back to the caller.
 */
public class OldExpertActivity extends BaseAppCompatActivity implements View.OnClickListener{
    private View mCommonBack;
    private EditText et_unNormal,et_illReason,et_attention,et_treatment,et_expertIntro,et_deptIntro,et_expertInTime;
    private TextView tv_readExpert,tv_submitRead,tv1,tv2,tv3,tv4,tv5,tv6,tv7;
    /**
     * Record id from the intent; it is part of the draft key and is sent as explainRecId.
     */
    private String id;
    /**
     * Id of an existing reading, sent as the submit model's id; when it is non-empty no draft is
     * saved on exit.
     */
    private String hasFinishId;
    /**
     * JSON list of SubmitReportModel used to prefill the form; empty means fall back to server
     * defaults.
     */
    private String hasFillContent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert);
        init();
        initView();
        initData();
        initListener();

    }

    @Override
    protected void init() {
        // init must run before initData, because initData picks its data source from these three
        // values.
        id = getIntent().getStringExtra("id");
        hasFillContent = getIntent().getStringExtra("hasFillContent");
        hasFinishId = getIntent().getStringExtra("hasFinishId");
        // The caller's content wins; the stored draft is read only when the extra is empty as
        // judged by isEmptyWithNullStr.
        if (StringUtils.isEmptyWithNullStr(hasFillContent)){
            hasFillContent = MySpManger.getTemplate(OldExpertActivity.this, "zkzj_zkzj" + id);
        }


    }

    @Override
    protected void initView() {
        setImmerseLayout();
        // Only tv1 to tv5 are read later; their text supplies each question's number and title in
        // getSubmitReportModels.
        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);
        tv3 = (TextView) findViewById(R.id.tv3);
        tv4 = (TextView) findViewById(R.id.tv4);
        tv5 = (TextView) findViewById(R.id.tv5);
        tv6 = (TextView) findViewById(R.id.tv6);
        tv7 = (TextView) findViewById(R.id.tv7);

        tv_readExpert = (TextView) findViewById(R.id.tv_readExpert);
        tv_submitRead = (TextView) findViewById(R.id.tv_submitRead);

        et_unNormal = (EditText) findViewById(R.id.et_unNormal);
        et_illReason = (EditText) findViewById(R.id.et_illReason);
        et_attention = (EditText) findViewById(R.id.et_attention);
        et_treatment = (EditText) findViewById(R.id.et_treatment);
        et_expertIntro = (EditText) findViewById(R.id.et_expertIntro);
        et_deptIntro = (EditText) findViewById(R.id.et_deptIntro);
        et_expertInTime = (EditText) findViewById(R.id.et_expertInTime);


        mCommonBack = findViewById(R.id.common_back);
        TextView mTitle = (TextView) findViewById(R.id.common_title);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText("专科专家模板");

    }

    @Override
    protected void initData() {
        StaffModel mStaffModel = MySpManger.getStaffInfoModel(OldExpertActivity.this);
        if (mStaffModel!=null){
            tv_readExpert.setText(StringUtils.isEmpty(mStaffModel.getStaffName())
                    ? "解读专家："
                    : "解读专家："+mStaffModel.getStaffName());
        }

        // Saved content and server defaults are exclusive: once any content exists,
        // getDefaultExplain is not called.
        if (!StringUtils.isEmptyWithNullStr(hasFillContent)){
            List<SubmitReportModel> list = FastJsonUtil.getListObjects(hasFillContent, SubmitReportModel.class);
            if (list!=null && list.size()>0){
                for (int i = 0; i < list.size(); i++) {
                    // Entries are matched by num rather than list position, so order does not
                    // matter; nums other than "1" to "5" are skipped, and et_deptIntro and
                    // et_expertInTime are never filled here.
                    if (list.get(i).getNum().equals("1")){
                        et_unNormal.setText(list.get(i).getValue());
                    } else if (list.get(i).getNum().equals("2")){
                        et_illReason.setText(list.get(i).getValue());
                    } else if (list.get(i).getNum().equals("3")){
                        et_attention.setText(list.get(i).getValue());
                    } else if (list.get(i).getNum().equals("4")){
                        et_treatment.setText(list.get(i).getValue());
                    } else if (list.get(i).getNum().equals("5")){
                        et_expertIntro.setText(list.get(i).getValue());
                    }
                }
            }
        } else {
            if (!StringUtils.isEmptyWithNullStr(id)){

                // Runs only when there is no content and the id is non-empty; a failure just shows
                // the server message and leaves the boxes empty.
                ReportReadCtrl.getDefaultExplain(id, new BaseApiCallback() {
                    @Override
                    protected void onAPISuccess(String data) {
                        ReportSetDefaultModel model = FastJsonUtil.getObject(data, ReportSetDefaultModel.class);
                        if (model!=null){
                            // Defaults go into boxes 3, 4 and 5 only; processNullStr is applied to
                            // each value before it is set.
                            et_attention.setText(StringUtils.processNullStr(model.getStaffIntro()));
                            et_treatment.setText(StringUtils.processNullStr(model.getDeptIntro()));
                            et_expertIntro.setText(StringUtils.processNullStr(model.getStaffTimeAndPlace()));
                        }
                    }

                    @Override
                    protected void onAPIFailure(String msg) {
                        ToastUtil.showMessage(msg);
                    }
                });
            }
        }
    }

    @Override
    protected void initListener() {
        mCommonBack.setOnClickListener(this);
        tv_submitRead.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_back:
                // saveLocal also calls onBackPressed, so the draft is written before the screen
                // closes.
                saveLocal();
                KeyboardUtils.HideKeyboard(v);
                break;
            case R.id.tv_submitRead:
                KeyboardUtils.HideKeyboard(v);
                // The answers are serialized as a JSON string and nested as explainData inside the
                // outer request JSON.
                List<SubmitReportModel> mList = getSubmitReportModels();
                String infoJson = JsonUtils.toJson(mList);


                SubmitExplainModel model = new SubmitExplainModel();
                model.setId(hasFinishId);
                model.setExplainType("1");
                model.setExplainData(infoJson);
                model.setExplainRecId(id);
                // A fresh timestamp and random nonce are attached to each submit.
                model.setX_ts(TimeStampUtils.getStringTimeStamp());
                model.setX_nonce(AppSPUtils.getRandom());
                String toJson = JsonUtils.toJson(model);
                ReportReadCtrl.submitExplain(toJson, new BaseApiCallback() {
                    @Override
                    protected void onAPISuccess(String data) {
                        // The draft is removed only after the server accepts the reading; on
                        // failure the form stays open and keeps its text.
                        MySpManger.removeTemplate(OldExpertActivity.this, "zkzj_zkzj" + id);
                        ToastUtil.showMessage("已解读");
                        Intent intent = new Intent();
                        intent.putExtra("result","1");
                        // The caller receives result code 3 with "result" set to "1", which marks
                        // the reading as done.
                        setResult(3,intent);
                        finish();
                    }

                    @Override
                    protected void onAPIFailure(String msg) {
                        ToastUtil.showMessage(msg);
                    }
                });

                break;
        }

    }

    /**
     * Builds one entry per question, taking number and title from the label and the answer from
     * its box. The label's first character is the number and everything from index 2 is the title,
     * so for a label "1、异常" num is "1" and title is "异常"; a label shorter than two characters
     * makes substring throw.
     */
    @NonNull
    private List<SubmitReportModel> getSubmitReportModels() {
        SubmitReportModel model1 = new SubmitReportModel();
        model1.setNum(tv1.getText().toString().substring(0,1));
        model1.setTitle(tv1.getText().toString().substring(2,tv1.getText().length()));
        // Each entry is of type "qa" with required "0"; answers are trimmed, and an empty box
        // gives an empty value.
        model1.setType("qa");
        model1.setRequired("0");
        model1.setValue(et_unNormal.getText().toString().trim());

        SubmitReportModel model2 = new SubmitReportModel();
        model2.setNum(tv2.getText().toString().substring(0,1));
        model2.setTitle(tv2.getText().toString().substring(2,tv2.getText().length()));
        model2.setType("qa");
        model2.setRequired("0");
        model2.setValue(et_illReason.getText().toString().trim());

        SubmitReportModel model3 = new SubmitReportModel();
        model3.setNum(tv3.getText().toString().substring(0,1));
        model3.setTitle(tv3.getText().toString().substring(2,tv3.getText().length()));
        model3.setType("qa");
        model3.setRequired("0");
        model3.setValue(et_attention.getText().toString().trim());

        SubmitReportModel model4 = new SubmitReportModel();
        model4.setNum(tv4.getText().toString().substring(0,1));
        model4.setTitle(tv4.getText().toString().substring(2,tv4.getText().length()));
        model4.setType("qa");
        model4.setRequired("0");
        model4.setValue(et_treatment.getText().toString().trim());

        SubmitReportModel model5 = new SubmitReportModel();
        model5.setNum(tv5.getText().toString().substring(0,1));
        model5.setTitle(tv5.getText().toString().substring(2,tv5.getText().length()));
        model5.setType("qa");
        model5.setRequired("0");
        model5.setValue(et_expertIntro.getText().toString().trim());

        // The fixed order 1 to 5 matches the num matching that initData uses when it reads a saved
        // list back.
        List<SubmitReportModel> mList = new ArrayList<>();
        mList.add(model1);
        mList.add(model2);
        mList.add(model3);
        mList.add(model4);
        mList.add(model5);
        return mList;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag=false;
        // The back key is consumed here and routed through saveLocal, so it takes the same draft
        // path as the back arrow.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            saveLocal();
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    private  void saveLocal(){
        // A draft is kept only for a reading that does not have a hasFinishId yet; any earlier
        // draft under the same key is overwritten with the current text.
        if (StringUtils.isEmptyWithNullStr(hasFinishId)){
            List<SubmitReportModel> list = getSubmitReportModels();
            String toJson = JsonUtils.toJson(list);
            MySpManger.saveTemplate(OldExpertActivity.this,"zkzj_zkzj" + id,toJson);
        }
        onBackPressed();
    }
}
