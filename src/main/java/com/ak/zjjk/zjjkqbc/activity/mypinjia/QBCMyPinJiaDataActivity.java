/*
 * Shows one patient evaluation of a doctor's service and lets the doctor post a written reply to
 * it. The screen is launched through the static helper, which stores the evaluation id, archive id
 * and service item id as intent extras, and later steps read those extras back. getData fetches
 * the record through the presenter and fills the patient details, the star rating and the reply
 * area. When no reply exists yet, the confirm button sends the typed text through HuiFu, and a
 * successful send calls getData again so the screen redraws from the server's updated record.
 */
package com.ak.zjjk.zjjkqbc.activity.mypinjia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.mypinjia.body.QBCMyPinJiaDataBean;
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.github.fenlaza.util.ToastUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class QBCMyPinJiaDataActivity extends QBCCommonAppCompatActivity {
    QBCUserHeadView qbcUserHeadView;
    TextView hzpj_tv, hzpj_sj, tv_name, tv_dept;
    TextView srzs, yshf_qr, yshf, yshf_sj;
    ImageView hp_1, hp_2, hp_3, hp_4, hp_5;
    RecyclerView pjbiaoq;
    QBCMyPinJiaBiaoQianAdapter qbcPinJiaBiaoQianAdapter;
    AutoRelativeLayout yincangly1, ysfw_ar, qbc_liaotian,hzpj_zwt;
    AutoLinearLayout yincangly2, yincangly3,hzpj_dataa;
    TextView qbc_mianyi;
    EditText editText;
    QBCMYPinJia_Presenter qbcPinJia_presenter;
    /**
     * Holds the most recently loaded record. It stays null until the first fetch succeeds, and the
     * chat-area click handler does nothing while it is null.
     */
    QBCMyPinJiaDataBean MqbcPinJiaDataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mypin_jia_data);
        // The presenter is created before initCreate so that any setup step that loads data
        // already has it.
        qbcPinJia_presenter = new QBCMYPinJia_Presenter(this);
        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        qbcUserHeadView = findViewById(R.id.qbcUserHeadView);
        yincangly1 = findViewById(R.id.yincangly1);
        yincangly2 = findViewById(R.id.yincangly2);
        yincangly3 = findViewById(R.id.yincangly3);
        tv_name = findViewById(R.id.tv_name);
        tv_dept = findViewById(R.id.tv_dept);
        hzpj_tv = findViewById(R.id.hzpj_tv);
        hzpj_sj = findViewById(R.id.hzpj_sj);
        yshf = findViewById(R.id.yshf_tv);
        yshf_sj = findViewById(R.id.yshf_sj);
        hp_1 = findViewById(R.id.hp_1);
        hp_2 = findViewById(R.id.hp_2);
        hp_3 = findViewById(R.id.hp_3);
        hp_4 = findViewById(R.id.hp_4);
        hp_5 = findViewById(R.id.hp_5);
        srzs = findViewById(R.id.srzs);
        yshf_qr = findViewById(R.id.yshf_qr);
        pjbiaoq = findViewById(R.id.pjbiaoq);
        ysfw_ar = findViewById(R.id.ysfw_ar);
        qbc_mianyi = findViewById(R.id.qbc_mianyi);
        qbc_liaotian = findViewById(R.id.qbc_liaotian);
        hzpj_dataa=findViewById(R.id.hzpj_dataa);
        hzpj_zwt=findViewById(R.id.hzpj_zwt);
        qbcPinJiaBiaoQianAdapter = new QBCMyPinJiaBiaoQianAdapter(null);

        editText = findViewById(R.id.sr_EditText);
        // Limits the reply to 50 characters and shows the current count
        editText.addTextChangedListener(new TextWatcher() {

            // Set in onTextChanged, which Android calls before afterTextChanged for the same edit,
            // so it already holds the new text when the length check runs.
            private CharSequence enterWords;

            private int enteredWords;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void afterTextChanged(Editable s) {
                enteredWords = 50 - s.length();
                selectionStart = editText.getSelectionStart();
                selectionEnd = editText.getSelectionEnd();
                // Only text longer than 50 characters is trimmed. For example, typing a 51st
                // character at the end with the cursor at 51 deletes the range 50 to 51, which
                // removes just that character.
                if (enterWords.length() > 50) {
                    ToastUtils.showToast(QBCMyPinJiaDataActivity.this, "达到字数上限");
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    // Writing the trimmed text back fires this watcher again. The text is now 50
                    // characters long, so the check fails on that pass and the watcher does not
                    // loop.
                    editText.setText(s);
                    editText.setSelection(tempSelection);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                enterWords = s;
                String s_ = editText.getText().toString();
                // The counter is refreshed on every change, so it reads, for example, "12/50"
                // after twelve characters.
                srzs.setText(s_.length() + "/50");
            }
        });
    }

    @Override
    protected void initData() {
        // Every section starts visible and the reply button starts hidden. getData then chooses
        // which parts stay shown once the record arrives.
        yincangly1.setVisibility(View.VISIBLE);
        yincangly2.setVisibility(View.VISIBLE);
        yincangly3.setVisibility(View.VISIBLE);
        yshf_qr.setVisibility(View.GONE);
        // When this app-wide setting is "1", the second section is hidden whatever data loads.
        if (QBCAppConfig.CANSHUFENFA_PINGJIAUI.equals("1")) {
            yincangly2.setVisibility(View.GONE);
        }
        // Tags are laid out four to a row.
        pjbiaoq.setLayoutManager(new GridLayoutManager(this, 4));
        pjbiaoq.setAdapter(qbcPinJiaBiaoQianAdapter);
        getData();
    }

    @Override
    protected void initListener() {
        qbc_liaotian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail page opens only after a record has loaded. Its query parameters come
                // straight from the launch extras, with the evaluation id sent as "id" and the
                // service item id sent as "serviceCode".
                if (MqbcPinJiaDataBean != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("residentId", getIntent().getStringExtra("ArchiveId"));
                    map.put("id", getIntent().getStringExtra("PinJIa_ID"));
                    map.put("serviceCode", getIntent().getStringExtra("servicePackItemId"));
                    QBCUrlH5Config.toBrowser(QBCMyPinJiaDataActivity.this, "/doctor/performance-public-detail", map);
                }
            }
        });
    }

    /**
     * Callers pass the target class themselves. The extra keys written here must match the keys
     * read in getData and in the chat-area click handler.
     */
    public static void toActivityQBCPinJiaDataActivity(@NonNull Context context,
                                                       @NonNull Class<?> cls, String pingjlID, String acchivId, String servicePackItemId) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("ArchiveId", acchivId);
        intent.putExtra("PinJIa_ID", pingjlID);
        intent.putExtra("servicePackItemId", servicePackItemId);
        context.startActivity(intent);
    }

    private void getData() {
        showProgressDialog();
        // The record is looked up by the evaluation id from the launch intent. Both callbacks
        // close the progress dialog, so a failed request does not leave it on screen.
        qbcPinJia_presenter.findByPerformeId(getIntent().getStringExtra("PinJIa_ID"), new SubscriberNetWork() {
            @Override
            public void showErrorInfo(String errorInfo) {
                ToastCenterUtils.toastCentershow(errorInfo);
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object netResult) throws JSONException {
                dismissProgressDialog();
                // The network result is parsed from its string form into the bean. The bean is
                // stored in the field before the views are filled, which lets the chat-area click
                // work from this point on.
                QBCMyPinJiaDataBean qbcPinJiaDataBean = GsonUtils.getGson().fromJson(netResult.toString(), QBCMyPinJiaDataBean.class);
                MqbcPinJiaDataBean = qbcPinJiaDataBean;
                hzpj_tv.setText(qbcPinJiaDataBean.getPatientEvaluation());
                hzpj_sj.setText(qbcPinJiaDataBean.getPatientDate());
                tv_name.setText(qbcPinJiaDataBean.getPatientName());
                // Sex and age are each converted to display text and joined with four spaces.
                tv_dept.setText(QBCUserUtil.getsex(QBCBeanUtil.getString(qbcPinJiaDataBean.getPatientSex())) + "    " + QBCUserUtil.getage(QBCBeanUtil.getString(qbcPinJiaDataBean.getPatientAge())));
                qbcUserHeadView.setheadview(qbcPinJiaDataBean.getPatientName(), "");
                // Only an evaluation status of "1" shows the patient's evaluation block. Any other
                // value, including null, shows the placeholder block instead.
                if ("1".equals(qbcPinJiaDataBean.getEvaluationStatus())) {
                    hzpj_dataa.setVisibility(View.VISIBLE);
                    hzpj_zwt.setVisibility(View.GONE);
                }else {
                    hzpj_dataa.setVisibility(View.GONE);
                    hzpj_zwt.setVisibility(View.VISIBLE);
                }
                setHaoPing(qbcPinJiaDataBean.getSatisfaction());
                // A non-empty doctor reply means one has already been posted, so the reply text
                // and its date are shown and the input area and confirm button are hidden.
                // Otherwise the input area is shown, and the confirm button is bound to this
                // record so HuiFu sends the reply against its id.
                if (!TextUtils.isEmpty(qbcPinJiaDataBean.getDoctorEvaluation())) {
                    yshf.setVisibility(View.VISIBLE);
                    yshf_sj.setVisibility(View.VISIBLE);
                    ysfw_ar.setVisibility(View.GONE);
                    yshf_qr.setVisibility(View.GONE);
                    yshf.setText(qbcPinJiaDataBean.getDoctorEvaluation());
                    yshf_sj.setText(qbcPinJiaDataBean.getDoctorDate());
                } else {
                    yshf_sj.setVisibility(View.GONE);
                    yshf.setVisibility(View.GONE);
                    ysfw_ar.setVisibility(View.VISIBLE);
                    yshf_qr.setVisibility(View.VISIBLE);
                    yshf_qr.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HuiFu(qbcPinJiaDataBean);
                        }
                    });
                }
            }
        });
    }

    /**
     * Maps a rating string to a label and a number of yellow stars. For example, "3" gives the
     * label 满意 and turns stars one to three yellow. An empty value, "0" or anything outside "1" to
     * "5" changes nothing. The method only ever turns stars yellow and does not set the other
     * stars.
     */
    private void setHaoPing(String pingject) {
        if (!TextUtils.isEmpty(pingject)) {
            if (!"0".equals(pingject)) {
                if ("1".equals(pingject)) {
                    qbc_mianyi.setText("不满意");
                    hp_1.setImageResource(R.mipmap.star_yellow_64);
                } else if ("2".equals(pingject)) {
                    qbc_mianyi.setText("一般");
                    hp_1.setImageResource(R.mipmap.star_yellow_64);
                    hp_2.setImageResource(R.mipmap.star_yellow_64);
                } else if ("3".equals(pingject)) {
                    qbc_mianyi.setText("满意");
                    hp_1.setImageResource(R.mipmap.star_yellow_64);
                    hp_2.setImageResource(R.mipmap.star_yellow_64);
                    hp_3.setImageResource(R.mipmap.star_yellow_64);
                } else if ("4".equals(pingject)) {
                    qbc_mianyi.setText("很满意");
                    hp_1.setImageResource(R.mipmap.star_yellow_64);
                    hp_2.setImageResource(R.mipmap.star_yellow_64);
                    hp_3.setImageResource(R.mipmap.star_yellow_64);
                    hp_4.setImageResource(R.mipmap.star_yellow_64);
                } else if ("5".equals(pingject)) {
                    qbc_mianyi.setText("非常满意");
                    hp_1.setImageResource(R.mipmap.star_yellow_64);
                    hp_2.setImageResource(R.mipmap.star_yellow_64);
                    hp_3.setImageResource(R.mipmap.star_yellow_64);
                    hp_4.setImageResource(R.mipmap.star_yellow_64);
                    hp_5.setImageResource(R.mipmap.star_yellow_64);
                }
            }
        }
    }

    private void HuiFu(QBCMyPinJiaDataBean qbcPinJiaDataBean) {
        // Blank input never reaches the server. The user gets a prompt asking for a reply instead.
        if(!TextUtils.isEmpty(editText.getText().toString())){
            showProgressDialog();
            qbcPinJia_presenter.doctorEvaluation(qbcPinJiaDataBean.getId(), editText.getText().toString(), new SubscriberNetWork() {
                @Override
                public void showErrorInfo(String errorInfo) {
                    dismissProgressDialog();
                    ToastCenterUtils.toastCentershow(errorInfo);
                }

                @Override
                public void showNetResult(Object netResult) throws JSONException {
                    dismissProgressDialog();
                    // After a successful send, the record is fetched again instead of updating the
                    // views locally. If the server now returns the doctor reply, getData shows it
                    // and hides the input area.
                    getData();
                }
            });
        }else {
            ToastCenterUtils.toastCentershow("请输入回复");
        }
    }
}
