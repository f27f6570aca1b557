/*
 * Shows the details of one evaluation, loaded by the id passed in the launching intent, and lets
 * the doctor either send a reply of up to 50 characters or open the chat for the related
 * consultation. onCreate creates the presenter, then initView binds the views, initData sets up
 * the visibility and the tag grid and calls getData, and initListener wires the chat button.
 * getData fills the patient header, stars, tags and reply area, and keeps the loaded record in
 * MqbcPinJiaDataBean for the chat button. HuiFu posts the reply through the same presenter and
 * then calls getData again so the screen shows the saved reply.
 */
package com.ak.zjjk.zjjkqbc.activity.pingjia;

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
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatActivity;
import com.ak.zjjk.zjjkqbc.activity.pingjia.bean.QBCPinJiaDataBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCWenZhenDataBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.github.fenlaza.util.StringUtils;
import com.github.fenlaza.util.ToastUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;

/**
 * 评价详情
 */
public class QBCPinJiaDataActivity extends QBCCommonAppCompatActivity {

    QBCUserHeadView qbcUserHeadView;
    AutoRelativeLayout yincangly1;
    AutoLinearLayout yincangly2;
    AutoLinearLayout yincangly3;

    TextView tv_name, tv_dept, hzpj_tv, hzpj_sj;

    TextView yshf, yshf_sj;
    TextView srzs, yshf_qr;
    RecyclerView pjbiaoq;
    QBCPinJiaBiaoQianAdapter qbcPinJiaBiaoQianAdapter;

    ImageView hp_1, hp_2, hp_3, hp_4, hp_5;
    AutoRelativeLayout ysfw_ar;
    TextView qbc_mianyi;
    AutoRelativeLayout qbc_liaotian;

    AutoLinearLayout hzpj_dataa;
    AutoRelativeLayout hzpj_zwt;

    QBCPinJia_Presenter qbcPinJia_presenter;

    EditText editText;
    /**
     * The record from the most recent successful getData. It stays null until the first load, and
     * while it is null the chat button does nothing.
     */
    QBCPinJiaDataBean MqbcPinJiaDataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbcpin_jia_data);
        // Created ahead of initCreate so that getData, which initData calls, has a presenter to
        // use.
        qbcPinJia_presenter = new QBCPinJia_Presenter(this);
        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        qbcUserHeadView = (QBCUserHeadView) findViewById(R.id.qbcUserHeadView);
        yincangly1 = (AutoRelativeLayout) findViewById(R.id.yincangly1);
        yincangly2 = (AutoLinearLayout) findViewById(R.id.yincangly2);
        yincangly3 = (AutoLinearLayout) findViewById(R.id.yincangly3);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_dept = (TextView) findViewById(R.id.tv_dept);
        hzpj_tv = (TextView) findViewById(R.id.hzpj_tv);
        hzpj_sj = (TextView) findViewById(R.id.hzpj_sj);
        yshf = (TextView) findViewById(R.id.yshf_tv);
        yshf_sj = (TextView) findViewById(R.id.yshf_sj);
        hp_1 = (ImageView) findViewById(R.id.hp_1);
        hp_2 = (ImageView) findViewById(R.id.hp_2);
        hp_3 = (ImageView) findViewById(R.id.hp_3);
        hp_4 = (ImageView) findViewById(R.id.hp_4);
        hp_5 = (ImageView) findViewById(R.id.hp_5);
        srzs = (TextView) findViewById(R.id.srzs);
        yshf_qr = (TextView) findViewById(R.id.yshf_qr);
        pjbiaoq = (RecyclerView) findViewById(R.id.pjbiaoq);
        ysfw_ar = (AutoRelativeLayout) findViewById(R.id.ysfw_ar);
        qbc_mianyi = (TextView) findViewById(R.id.qbc_mianyi);
        qbc_liaotian = (AutoRelativeLayout) findViewById(R.id.qbc_liaotian);
        hzpj_dataa = (AutoLinearLayout) findViewById(R.id.hzpj_dataa);
        hzpj_zwt = (AutoRelativeLayout) findViewById(R.id.hzpj_zwt);
        // Starts with no data; getData fills it through setNewData once the record's labels
        // arrive.
        qbcPinJiaBiaoQianAdapter = new QBCPinJiaBiaoQianAdapter(null);
        editText = (EditText) findViewById(R.id.sr_EditText);
        // Keeps the reply box at 50 characters at most, and updates the srzs counter on every
        // change.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            /*剩余可输入字数*/
            private int enteredWords;
            private CharSequence enterWords;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                enterWords = s;
                String content = editText.getText().toString();
                // The counter shows the length against the limit, for example "12/50" after twelve
                // characters.
                srzs.setText(content.length() + "/50");

            }

            private int selectionStart;
            private int selectionEnd;

            @Override
            public void afterTextChanged(Editable s) {
                enteredWords = 50 - s.length();
                selectionStart = editText.getSelectionStart();
                selectionEnd = editText.getSelectionEnd();
                // enterWords holds the same text that onTextChanged just saw. Past 50 characters,
                // one character before the selection start is deleted up to the selection end;
                // typing a 51st character at the end deletes the range 50 to 51. setText runs this
                // watcher again, and on that second pass the length is 50, so it stops there.
                if (enterWords.length() > 50) {
                    ToastUtils.showToast(
                            QBCPinJiaDataActivity.this,
                            "达到字数上限");
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    editText.setText(s);
                    editText.setSelection(tempSelection);

                }
            }
        });
    }

    @Override
    protected void initData() {
        // All three sections start visible and the confirm button starts hidden; getData decides
        // later whether to show it. When the config flag is "1", the yincangly2 section stays
        // hidden.
        yincangly1.setVisibility(View.VISIBLE);
        yincangly2.setVisibility(View.VISIBLE);
        yincangly3.setVisibility(View.VISIBLE);
        yshf_qr.setVisibility(View.GONE);
        if (QBCAppConfig.CANSHUFENFA_PINGJIAUI.equals("1")) {
            yincangly2.setVisibility(View.GONE);
        }

        // Evaluation tags are laid out in a grid with four per row.
        pjbiaoq.setLayoutManager(new GridLayoutManager(this, 4));
        pjbiaoq.setAdapter(qbcPinJiaBiaoQianAdapter);
        getData();
    }

    @Override
    protected void initListener() {
        // Opens the chat only when a record has loaded and has a non-blank consultId. The
        // consultation is fetched by consultId and consultNo, and the chat is opened with its
        // dialogue id, start and end times, "1", the applicant's name and its id. The progress
        // dialog is dismissed in both callbacks, so a failure does not leave it on screen.
        qbc_liaotian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MqbcPinJiaDataBean != null && !StringUtils.isBlank(MqbcPinJiaDataBean.getConsultId())) {
                    showProgressDialog();
                    QBCStudio_Presenter qbcStudio_presenter = new QBCStudio_Presenter(QBCPinJiaDataActivity.this);
                    qbcStudio_presenter.wenzhengetData(MqbcPinJiaDataBean.getConsultId(), MqbcPinJiaDataBean.consultNo,
                            new SubscriberNetWork<Object>() {
                                @Override
                                public void showErrorInfo(String error) {
                                    ToastCenterUtils.toastCentershow(error);
                                    dismissProgressDialog();
                                }

                                @Override
                                public void showNetResult(Object result) throws JSONException {
                                    dismissProgressDialog();
                                    String datajson = result.toString();
                                    QBCWenZhenDataBean wenZhenDataBean = GsonUtils.getGson().fromJson(datajson, QBCWenZhenDataBean.class);
                                    // If Gson returns null, for example for an empty body, the
                                    // dialog is closed and no chat opens.
                                    if (wenZhenDataBean != null) {
                                        QBCChatActivity.toChatActivityWithDialoguleIdwithTime(
                                                wenZhenDataBean.getDialogueId(),
                                                wenZhenDataBean.getApplyTime(),
                                                wenZhenDataBean.getEndTime(),
                                                "1",
                                                wenZhenDataBean.getApplyRealname(),
                                                wenZhenDataBean.getId(),
                                                QBCPinJiaDataActivity.this, QBCChatActivity.class);
                                    }

                                }
                            });
                }
            }
        });
    }

    /**
     * Puts the evaluation id under "PinJIa_ID", the same key getData reads, then starts the given
     * activity class.
     */
    public static void toActivityQBCPinJiaDataActivity(
            @NonNull Context context,
            @NonNull Class<?> toActivity, String data) {
        Intent intent = new Intent(context, toActivity);
        intent.putExtra("PinJIa_ID", data);
        context.startActivity(intent);
    }

    /**
     * Fetches the record by the intent's id. Errors are ignored, so on failure the screen keeps
     * its layout defaults. The method is called on first load and again after a reply succeeds.
     */
    private void getData() {
        qbcPinJia_presenter.getpjgetData(getIntent().getStringExtra("PinJIa_ID"), new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String error) {

            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                final QBCPinJiaDataBean qbcPinJiaDataBean = GsonUtils.getGson().fromJson(result.toString(), QBCPinJiaDataBean.class);
                // Saved so that the chat button can reach the consultId and consultNo.
                MqbcPinJiaDataBean = qbcPinJiaDataBean;
                hzpj_tv.setText(qbcPinJiaDataBean.getAppraiseDescribe());
                hzpj_sj.setText(qbcPinJiaDataBean.getAppraiseTime());
                tv_name.setText(qbcPinJiaDataBean.getPatientName());
                // Gender and age are joined by four spaces, each passed through
                // QBCBeanUtil.getString before it is formatted.
                tv_dept.setText(QBCUserUtil.getsex(QBCBeanUtil.getString(qbcPinJiaDataBean.getPatientGender())) + "    " + QBCUserUtil.getage(QBCBeanUtil.getString(qbcPinJiaDataBean.getPatientAge())));
                qbcUserHeadView.setheadview(qbcPinJiaDataBean.getPatientName(), "");
                // Only status "2" shows the evaluation content. Any other value, including null,
                // shows the hzpj_zwt block instead.
                if ("2".equals(qbcPinJiaDataBean.getAppraiseStatus())) {
                    hzpj_dataa.setVisibility(View.VISIBLE);
                    hzpj_zwt.setVisibility(View.GONE);
                } else {
                    hzpj_dataa.setVisibility(View.GONE);
                    hzpj_zwt.setVisibility(View.VISIBLE);
                }
                setHaoPing(qbcPinJiaDataBean.getAppraiseScore());
                if (!TextUtils.isEmpty(qbcPinJiaDataBean.getLabelName())) {
                    // The label string is split on commas into one tag per item, so "a,b" gives
                    // two tags. An empty or null label leaves the adapter with whatever it held
                    // before.
                    List<String> list = new ArrayList<>(Arrays.asList(qbcPinJiaDataBean.getLabelName().split(",")));
                    qbcPinJiaBiaoQianAdapter.setNewData(list);
                }

                // When a doctor reply exists, it is shown with its time, and the input area and
                // confirm button are hidden. Otherwise the reply views are hidden and the input
                // and confirm button are shown.
                if (!TextUtils.isEmpty(qbcPinJiaDataBean.getDoctorReply())) {
                    //大夫回复
                    yshf.setVisibility(View.VISIBLE);
                    yshf_sj.setVisibility(View.VISIBLE);
                    //医生服务
                    ysfw_ar.setVisibility(View.GONE);
                    yshf_qr.setVisibility(View.GONE);

                    yshf.setText(qbcPinJiaDataBean.getDoctorReply());
                    yshf_sj.setText(qbcPinJiaDataBean.getReplyTime());
                } else {
                    //大夫回复
                    yshf_sj.setVisibility(View.GONE);
                    yshf.setVisibility(View.GONE);
                    //医生服务
                    ysfw_ar.setVisibility(View.VISIBLE);
                    yshf_qr.setVisibility(View.VISIBLE);
                    // The listener captures the record from this load, so HuiFu replies with the
                    // ids from the latest getData. Each reload without a reply sets a fresh
                    // listener.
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
     * Maps the score string to a label and turns that many stars yellow; for example, "3" gives
     * three yellow stars and "满意". Empty, "0" or any value outside "1" to "5" changes nothing.
     * Stars are only ever set to yellow and never reset, so a repeated call only repaints what is
     * already yellow.
     */
    private void setHaoPing(String score) {
        if (!TextUtils.isEmpty(score) && !"0".equals(score)) {
            if ("1".equals(score)) {
                qbc_mianyi.setText("不满意");
                hp_1.setImageResource(R.mipmap.star_yellow_64);
            } else if ("2".equals(score)) {
                qbc_mianyi.setText("一般");
                hp_1.setImageResource(R.mipmap.star_yellow_64);
                hp_2.setImageResource(R.mipmap.star_yellow_64);
            } else if ("3".equals(score)) {
                qbc_mianyi.setText("满意");
                hp_1.setImageResource(R.mipmap.star_yellow_64);
                hp_2.setImageResource(R.mipmap.star_yellow_64);
                hp_3.setImageResource(R.mipmap.star_yellow_64);
            } else if ("4".equals(score)) {
                qbc_mianyi.setText("很满意");
                hp_1.setImageResource(R.mipmap.star_yellow_64);
                hp_2.setImageResource(R.mipmap.star_yellow_64);
                hp_3.setImageResource(R.mipmap.star_yellow_64);
                hp_4.setImageResource(R.mipmap.star_yellow_64);
            } else if ("5".equals(score)) {
                qbc_mianyi.setText("非常满意");
                hp_1.setImageResource(R.mipmap.star_yellow_64);
                hp_2.setImageResource(R.mipmap.star_yellow_64);
                hp_3.setImageResource(R.mipmap.star_yellow_64);
                hp_4.setImageResource(R.mipmap.star_yellow_64);
                hp_5.setImageResource(R.mipmap.star_yellow_64);
            }
        }
    }

    /**
     * Sends the typed text with the record's consultId and id. Empty input shows a prompt and no
     * request is made.
     */
    private void HuiFu(QBCPinJiaDataBean qbcPinJiaDataBean) {

        if (!TextUtils.isEmpty(editText.getText().toString())) {
            showProgressDialog();
            qbcPinJia_presenter.yiShenHuiFu(qbcPinJiaDataBean.getConsultId(), editText.getText().toString(), qbcPinJiaDataBean.getId(), new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String error) {
                    dismissProgressDialog();
                }

                @Override
                public void showNetResult(Object result) throws JSONException {
                    dismissProgressDialog();
                    // Reloading hides the input area as soon as the returned record carries the
                    // new reply.
                    getData();

                }
            });
        } else {
            ToastCenterUtils.toastCentershow("请输入回复");
        }
    }
}
