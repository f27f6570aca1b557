/*
 * Shows a single evaluation record, looked up by the id passed in the launch intent, and lets the
 * user answer it or open a chat. On start, the activity fetches the record through the evaluation
 * presenter and parses the same response twice: one copy fills the screen and one is kept for the
 * chat button. If the record has no reply yet, an input box of at most 50 characters and a confirm
 * button are shown, and a successful reply closes the screen. If a reply exists, it is shown
 * read-only with its time.
 */
package com.ak.zjjk.zjjkqbc.activity.logistics.pingjia;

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
import com.ak.zjjk.zjjkqbc.activity.pingjia.QBCPinJiaBiaoQianAdapter;
import com.ak.zjjk.zjjkqbc.activity.pingjia.QBCPinJia_Presenter;
import com.ak.zjjk.zjjkqbc.activity.pingjia.bean.QBCPinJiaDataBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCWenZhenDataBean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.github.fenlaza.util.StringUtils;
import com.github.fenlaza.util.ToastUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import org.json.JSONException;

public class QBCYaopinPinJiaDataActivity extends QBCCommonAppCompatActivity
{

    /**
     * Views are looked up in initView and left null until then, so any method that touches them
     * depends on initView having run.
     */
    QBCUserHeadView qbcUserHeadView;

    AutoRelativeLayout yincangly1;
    AutoLinearLayout yincangly2;
    AutoLinearLayout yincangly3;
    TextView tv_name;
    TextView tv_dept;
    TextView hzpj_tv;
    TextView hzpj_sj;
    TextView yshf;
    TextView yshf_sj;
    ImageView hp_1;
    ImageView hp_2;
    ImageView hp_3;
    ImageView hp_4;
    ImageView hp_5;
    TextView srzs;
    TextView yshf_qr;

    RecyclerView pjbiaoq;

    AutoRelativeLayout ysfw_ar;
    TextView qbc_mianyi;
    QBCPinJiaBiaoQianAdapter qbcPinJiaBiaoQianAdapter;
    EditText editText;
    /**
     * Stays null until the fetch in getData succeeds, so the chat button does nothing before the
     * record has loaded.
     */
    QBCPinJiaDataBean MqbcPinJiaDataBean;
    QBCPinJia_Presenter qbcPinJia_presenter;
    AutoRelativeLayout qbc_liaotian;
    AutoLinearLayout hzpj_dataa;
    TextView huifu_TextView;
    AutoRelativeLayout hzpj_zwt;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbc_pinjia_data);
        // The presenter is created before initCreate so it already exists when initData calls
        // getData.
        qbcPinJia_presenter = new QBCPinJia_Presenter(this);
        initCreate();
    }


    /**
     * Starts the given activity class with the evaluation id stored under the extra key that
     * getData reads back, so both places must use exactly the same key spelling.
     */
    public static void toActivityQBCPinJiaDataActivity(@NonNull Context context, @NonNull Class<?> band, String pingjiaid)
    {
        Intent intent = new Intent(context, band);
        intent.putExtra("PinJIa_ID", pingjiaid);
        context.startActivity(intent);
    }

    @Override
    protected void init()
    {

    }

    @Override
    protected void initView()
    {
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
        hzpj_dataa = findViewById(R.id.hzpj_dataa);
        huifu_TextView = findViewById(R.id.huifu_TextView);
        hzpj_zwt = findViewById(R.id.hzpj_zwt);
        // The tag adapter starts with no data and is attached to the grid in initData; nothing on
        // this screen fills it.
        qbcPinJiaBiaoQianAdapter = new QBCPinJiaBiaoQianAdapter(null);
        editText = findViewById(R.id.sr_EditText);
        editText.addTextChangedListener(new TextWatcher()
        {

            private CharSequence enterWords;
            private int enteredWords;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                enterWords = s;
                String content = editText.getText().toString();
                // Shows the live character count against the 50-character cap, for example 12
                // typed characters read as 12/50.
                srzs.setText("" + content.length() + "/" + 50);
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                enteredWords = 50 - s.length();
                selectionStart = editText.getSelectionStart();
                selectionEnd = editText.getSelectionEnd();

                // When input passes 50 characters, the character just before the cursor is
                // removed. For example, typing a 51st character at the end gives start and end 51
                // and deletes the range 50 to 51, leaving 50. The text is then set again, which
                // runs this watcher a second time.
                if (enterWords.length() > 50)
                {
                    ToastUtils.showToast(QBCYaopinPinJiaDataActivity.this,"达到字数上限");
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    editText.setText(s);
                    editText.setSelection(tempSelection);
                }
            }
        });
    }

    @Override
    protected void initData()
    {
        // All three hidden sections are made visible here. The confirm button stays hidden until
        // getPinJia finds that there is no reply yet.
        yincangly1.setVisibility(View.VISIBLE);
        yincangly2.setVisibility(View.VISIBLE);
        yincangly3.setVisibility(View.VISIBLE);
        yshf_qr.setVisibility(View.GONE);
        // Tags are laid out four per row.
        pjbiaoq.setLayoutManager(new GridLayoutManager(this, 4));
        pjbiaoq.setAdapter(qbcPinJiaBiaoQianAdapter);

        getData();

    }

    @Override
    protected void initListener()
    {
        qbc_liaotian.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A chat can only be opened once the record has loaded and carries a non-blank
                // consult id. Otherwise the tap is ignored without any message.
                if (MqbcPinJiaDataBean != null)
                {
                    if (!StringUtils.isBlank(MqbcPinJiaDataBean.getConsultId()))
                    {
                        ///跟医生聊天
                        showProgressDialog();
                        QBCStudio_Presenter qbcStudio_presenter = new QBCStudio_Presenter(QBCYaopinPinJiaDataActivity.this);
                        // Fetches the consultation details by consult id and number, then uses the
                        // parsed dialogue id, times, patient name and record id to open the chat
                        // screen.
                        qbcStudio_presenter.wenzhengetData(MqbcPinJiaDataBean.getConsultId(), MqbcPinJiaDataBean.consultNo, new SubscriberNetWork<Object>()
                        {
                            @Override
                            public void showErrorInfo(String msg)
                            {
                                // On failure, the server message is shown and the progress dialog
                                // is closed, so the spinner never stays up.
                                ToastCenterUtils.toastCentershow(msg);
                                dismissProgressDialog();
                            }

                            @Override
                            public void showNetResult(Object data) throws JSONException
                            {
                                dismissProgressDialog();
                                String datajson = data.toString();
                                QBCWenZhenDataBean wenZhenDataBean = GsonUtils.getGson().fromJson(datajson, QBCWenZhenDataBean.class);
                                // If parsing yields null, the dialog is still dismissed but no
                                // chat opens.
                                if (wenZhenDataBean != null)
                                {
                                    QBCChatActivity.toChatActivityWithDialoguleIdwithTime(wenZhenDataBean.getDialogueId(), wenZhenDataBean.getApplyTime(), wenZhenDataBean.getEndTime(), "1", wenZhenDataBean.getApplyRealname(), wenZhenDataBean.getId(), QBCYaopinPinJiaDataActivity.this, QBCChatActivity.class);
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    private void getData()
    {
        showProgressDialog();
        // The id comes from the intent extra set by toActivityQBCPinJiaDataActivity. A progress
        // dialog covers the screen until either callback closes it.
        qbcPinJia_presenter.GetPinJiaData(getIntent().getStringExtra("PinJIa_ID"), new SubscriberNetWork<Object>()
        {
            @Override
            public void showErrorInfo(String msg)
            {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(msg);
            }

            @Override
            public void showNetResult(Object data) throws JSONException
            {
                dismissProgressDialog();
                // The same JSON is parsed into two bean types: QBCPinJiaBean drives the display
                // and reply, while QBCPinJiaDataBean is kept in a field for the chat button.
                QBCPinJiaBean qbcPinJiaDataBean = GsonUtils.getGson().fromJson(data.toString(), QBCPinJiaBean.class);
                MqbcPinJiaDataBean = GsonUtils.getGson().fromJson(data.toString(), QBCPinJiaDataBean.class);
                getPinJia(qbcPinJiaDataBean);
            }
        });
    }

    //设置好评
    private void setHaoPing(String haoping)
    {
        // An empty or zero rating is left as the layout draws it.
        if (TextUtils.isEmpty(haoping) || "0".equals(haoping))
        {

        }
        else if ("1".equals(haoping))
        {
            qbc_mianyi.setText("不满意");
            hp_1.setImageResource(R.mipmap.star_yellow_64);
        }
        else if ("2".equals(haoping))
        {
            qbc_mianyi.setText("一般");
            hp_1.setImageResource(R.mipmap.star_yellow_64);
            hp_2.setImageResource(R.mipmap.star_yellow_64);
        }
        else if ("3".equals(haoping))
        {
            qbc_mianyi.setText("满意");
            hp_1.setImageResource(R.mipmap.star_yellow_64);
            hp_2.setImageResource(R.mipmap.star_yellow_64);
            hp_3.setImageResource(R.mipmap.star_yellow_64);
        }
        else if ("4".equals(haoping))
        {
            qbc_mianyi.setText("很满意");
            hp_1.setImageResource(R.mipmap.star_yellow_64);
            hp_2.setImageResource(R.mipmap.star_yellow_64);
            hp_3.setImageResource(R.mipmap.star_yellow_64);
            hp_4.setImageResource(R.mipmap.star_yellow_64);
        }
        else if ("5".equals(haoping))
        {
            qbc_mianyi.setText("非常满意");
            hp_1.setImageResource(R.mipmap.star_yellow_64);
            hp_2.setImageResource(R.mipmap.star_yellow_64);
            hp_3.setImageResource(R.mipmap.star_yellow_64);
            hp_4.setImageResource(R.mipmap.star_yellow_64);
            hp_5.setImageResource(R.mipmap.star_yellow_64);
        }
    }

    //点击回复
    private void HuiFu(QBCPinJiaBean qbcPinJiaDataBean)
    {
        if (!TextUtils.isEmpty(editText.getText().toString()))
        {
            showProgressDialog();
            qbcPinJia_presenter.XiuGaiPinJia(qbcPinJiaDataBean.getId(), editText.getText().toString(), new SubscriberNetWork<Object>()
            {
                @Override
                public void showErrorInfo(String msg)
                {
                    // On failure, only the dialog is closed. No message is shown, and the typed
                    // text stays in place for another try.
                    dismissProgressDialog();
                }

                @Override
                public void showNetResult(Object data) throws JSONException
                {
                    dismissProgressDialog();
                    // On success, the activity closes rather than redrawing, so the new reply is
                    // not shown here.
                    finish();
                }
            });
        }
        else
        {
            ToastCenterUtils.toastCentershow("请输入回复");
        }
    }

    /**
     * Fills the patient part (text, time, name, avatar, stars), swaps the empty placeholder for
     * the data block, and then picks between reply-entry mode and reply-display mode depending on
     * whether a reply text exists.
     */
    public void getPinJia(final QBCPinJiaBean qbcPinJiaDataBean)
    {
        hzpj_tv.setText(qbcPinJiaDataBean.getAppraiseDescribe());
        hzpj_sj.setText(qbcPinJiaDataBean.getAppraiseTime());
        tv_name.setText(qbcPinJiaDataBean.getAppraiseName());
        // The avatar is built from the appraiser's name with an empty second argument.
        qbcUserHeadView.setheadview(qbcPinJiaDataBean.getAppraiseName(), "");
        hzpj_dataa.setVisibility(View.VISIBLE);
        hzpj_zwt.setVisibility(View.GONE);
        setHaoPing(qbcPinJiaDataBean.getSatisfaction());
        // The header is the replying organisation's name followed by 回复. A null name would print
        // as the text null.
        huifu_TextView.setText(qbcPinJiaDataBean.getReplyOrgName() + "回复");
        // No reply yet: the reply text and time are hidden, and the input area and confirm button
        // are shown. The listener captures this bean so HuiFu sends the right id.
        if (TextUtils.isEmpty(qbcPinJiaDataBean.getAppraiseReply()))
        {
            yshf_sj.setVisibility(View.GONE);
            yshf.setVisibility(View.GONE);
            ysfw_ar.setVisibility(View.VISIBLE);
            yshf_qr.setVisibility(View.VISIBLE);
            yshf_qr.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    HuiFu(qbcPinJiaDataBean);
                }
            });
        }
        else
        {
            // A reply exists: it is shown with its time, and the input area and confirm button are
            // hidden so no second reply can be entered.
            yshf.setVisibility(View.VISIBLE);
            yshf_sj.setVisibility(View.VISIBLE);
            ysfw_ar.setVisibility(View.GONE);
            yshf_qr.setVisibility(View.GONE);
            yshf.setText(qbcPinJiaDataBean.getAppraiseReply());
            yshf_sj.setText(qbcPinJiaDataBean.getReplyTime());
        }
    }
}
