/*
 * Shows the details of one consultation order and lets the doctor act on it: accept, cancel, open
 * the chat, view prescriptions, and apply for or withdraw a refund. onResume calls wenzhengetData,
 * which fetches the order by the "getId" and "getNo" extras and then asks the server to decrypt
 * the patient's ID card number and phone. setdata then fills both layouts from wenZhenDataBean and
 * sets Type, and the button listeners read Type and the bean when clicked. Each action calls a
 * presenter. On success it posts QBCEvent.UpdateWenzhen and either reloads this screen or opens
 * the chat. When started with the "TUiFei" extra, the screen also lists the order's refund
 * records.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.details;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.chakantupian.QBCPreviewImageActivityList;
import com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie.QBCDianzichufangListActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie.QBCWEnzhenxiaojie_Presenter;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancelBody;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCDecryptBody;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCWenZhenDataBean;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_TuiFei_Pop;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_onTask;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.myim.ImSingleBean;
import com.example.myim.QBCImSingleBean;
import com.github.fenlaza.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 问诊详情
 */
public class QBCInterrogationDetailsActivity extends QBCCommonAppCompatActivity {
    /**
     * Presenters are created in onCreate. The first one is used only to load prescription records;
     * the second handles the order, decryption, cancel, accept and refund calls.
     */
    QBCWEnzhenxiaojie_Presenter qbcwEnzhenxiaojie_presenter;
    QBCStudio_Presenter qbcStudio_presenter;
    /**
     * Patient header text views. The set prefixed fz belongs to the follow-up layout, and setdata
     * writes the same patient values into both sets.
     */
    TextView Xb, Nl, name,fzXb, fzNl, fzname;
    TextView wz_0_ok, wz_0_off, wz_1_ok, wz_2_dl, wz_data_xx, qbc_wz_data_tv_bq, qbc_fz_data_tv_bq, qbc_wzdata_ddxx;
    /**
     * The first field shares its name with the RecyclerView class. Inside this class a simple name
     * that can be a variable means the variable, so RecyclerView.setLayoutManager(...) calls the
     * field.
     */
    RecyclerView RecyclerView, fz_RecyclerView, tuifei_RecyclerView;
    /**
     * Image list handed to the preview screen. setdata assigns a new list before the adapter gets
     * any data, so the item-click listener that clears and refills it always finds it created.
     */
    ArrayList<String> mdata;
    /**
     * One adapter instance backs both image grids, so the consultation and follow-up layouts show
     * the same pictures.
     */
    QBCInterrogationDetailsAdapter adapter;
    /**
     * Starts as the "Interrogation_lx" extra, which initView compares with "QBCChatActivity". Once
     * setdata runs, it holds the loaded order's service code, and all later branches test that
     * value.
     */
    String serviceCode;
    AutoRelativeLayout qbc_wzqx;
    QBCTitleView title_view;
    TextView qbc_wz_data_tv_yyhy_sp, qbc_fz_data_tv_time_1, qbc_fz_data_tv_time_2, qbc_fz_data_tv_time_3;
    QBCUserHeadView qbc_fzdata_QBCUserHeadView, qbc_wzdata_QBCUserHeadView;
    TextView qbc_fz_data_dianhua, boda_dianhua, zhenduanmingcheng, zhenduanyiyuan, zhenduanriqi, fzbq, qbc_wz_data_qxyi;
    TextView kaleixing, kahao;
    AutoLinearLayout xiangqingly_top, miaoshuly_top, dingdanly_top, fuzhenall_ly;
    AutoRelativeLayout qbc_wz_data_AutoRelativeLayout;
    AutoLinearLayout fuzhen_shoujihaoly, tuifei_ll, jwgm, jwgm_1;
    TextView gms, jws, gms_1, jws_1, tuifei;
    QBCBootom_TuiFei_Pop qbcBootom_tuiFei_pop;
    QBCTuiFeiJiLuAdapter qbcTuiFeiJiLuAdapter;

    /**
     * Numeric order state set by setdata and read by the button listeners: 2 pending, 3 in
     * progress, 4 completed (status "4" or "8"), 5 cancelled. It stays 0 until the first load, so
     * wz_0_ok clicks do nothing before then.
     */
    int Type;
    /**
     * Title text chosen in setdata from the same status branch as Type.
     */
    String type;//状态

    /**
     * Last order loaded by wenzhengetData. Each reload replaces it, with the decrypted ID card
     * number and phone written back when decryption succeeds. It is null until the first response,
     * which is why the listeners check it.
     */
    QBCWenZhenDataBean wenZhenDataBean;
    /**
     * Kept in a field so the close button's listener can dismiss the same popup it was attached
     * to.
     */
    QBCBootom_onTask qbcBootom_onTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_interrogation_data_details);
        // The presenters must exist before any load or action runs, because every network call in
        // this class goes through them.
        qbcwEnzhenxiaojie_presenter = new QBCWEnzhenxiaojie_Presenter(this);
        qbcStudio_presenter = new QBCStudio_Presenter(this);
        // Read before initCreate() is called, so initView sees the caller's marker rather than the
        // order's service code.
        serviceCode = getIntent().getStringExtra("Interrogation_lx");
        initCreate();
    }

    @Override
    protected void init() {
    }

    /**
     * Binds every view once. The allergy and past-history blocks and the follow-up phone row start
     * hidden. is_shengeryuan_zuhu then turns the phone row on here, and setdata turns on one of
     * the two history blocks.
     */
    @Override
    protected void initView() {
        gms = findViewById(R.id.gms);
        jws = findViewById(R.id.jws);
        gms_1 = findViewById(R.id.gms_1);
        jws_1 = findViewById(R.id.jws_1);
        tuifei_ll = findViewById(R.id.tuifei_ll);
        tuifei_RecyclerView = findViewById(R.id.tuifei_RecyclerView);
        //复诊电话
        qbc_fz_data_dianhua = findViewById(R.id.qbc_fz_data_dianhua);
        //拨打
        boda_dianhua = findViewById(R.id.boda_dianhua);
        fuzhen_shoujihaoly = findViewById(R.id.fuzhen_shoujihaoly);
        //默认隐藏，根据业务判断是否使用隐藏字段
        //是否过敏&既往史
        fuzhen_shoujihaoly.setVisibility(View.GONE);
        jwgm = findViewById(R.id.jwgm);
        jwgm_1 = findViewById(R.id.jwgm_1);
        // Both history blocks are hidden here. setdata shows jwgm for the follow-up layout or
        // jwgm_1 for the other layout, and only when is_shengeryuan_zuhu is set.
        jwgm_1.setVisibility(View.GONE);
        jwgm.setVisibility(View.GONE);
        // The same flag drives the history blocks in setdata, so the phone row and history blocks
        // appear together for that tenant setting.
        if (QBCAppConfig.is_shengeryuan_zuhu) {
            fuzhen_shoujihaoly.setVisibility(View.VISIBLE);
        }
        //卡类型
        kaleixing = findViewById(R.id.kaleixing);
        //卡号
        kahao = findViewById(R.id.kahao);
        //诊断名称
        zhenduanmingcheng = findViewById(R.id.zhenduanmingcheng);
        //诊断医院
        zhenduanyiyuan = findViewById(R.id.zhenduanyiyuan);
        //诊断日期
        zhenduanriqi = findViewById(R.id.zhenduanriqi);
        //待面详情时间
        qbc_fz_data_tv_time_1 = findViewById(R.id.qbc_fz_data_tv_time_1);
        qbc_fz_data_tv_time_2 = findViewById(R.id.qbc_fz_data_tv_time_2);
        qbc_fz_data_tv_time_3 = findViewById(R.id.qbc_fz_data_tv_time_3);
        fz_RecyclerView = findViewById(R.id.fz_RecyclerView);
        //详情ly
        xiangqingly_top = findViewById(R.id.xiangqingly_top);
        //描述上层ly布局
        miaoshuly_top = findViewById(R.id.miaoshuly_top);
        //底单信息上层布局
        dingdanly_top = findViewById(R.id.dingdanly_top);
        //复诊详情ly
        fuzhenall_ly = findViewById(R.id.fuzhenall_ly);
        //问诊时间等布局
        qbc_wz_data_AutoRelativeLayout = findViewById(R.id.qbc_wz_data_AutoRelativeLayout);
        RecyclerView = findViewById(R.id.RecyclerView);
        //标题
        title_view = findViewById(R.id.title_view);
        //已执行
        wz_0_ok = findViewById(R.id.qbc_wz_ok);
        //取消执行
        wz_0_off = findViewById(R.id.qbc_wz_off);
        //进入咨询
        wz_1_ok = findViewById(R.id.qbc_wz_jrzs);
        //查看电子病历
        wz_2_dl = findViewById(R.id.qbc_wz_dzbl);
        //问诊时间
        wz_data_xx = findViewById(R.id.qbc_wz_data_tv_didan);
        Xb = findViewById(R.id.qbc_wzdata_xb);
        qbc_wz_data_tv_bq = findViewById(R.id.qbc_wz_data_tv_bq);
        qbc_fz_data_tv_bq = findViewById(R.id.qbc_fz_data_tv_bq);
        name = findViewById(R.id.qbc_wzdata_name);
        fzname = findViewById(R.id.qbc_fzdata_name);
        fzXb = findViewById(R.id.qbc_fzdata_xb);
        fzNl = findViewById(R.id.qbc_fzdata_nl);
        qbc_wzdata_ddxx = findViewById(R.id.qbc_wzdata_ddxx);
        Nl = findViewById(R.id.qbc_wzdata_nl);
        qbc_wzqx = findViewById(R.id.qbc_wzqx);
        qbc_wz_data_tv_yyhy_sp = findViewById(R.id.qbc_wz_data_tv_yyhy_sp);
        qbc_wz_data_qxyi = findViewById(R.id.qbc_wz_data_qxyi);
        qbc_wzdata_QBCUserHeadView = findViewById(R.id.qbc_wzdata_QBCUserHeadView);
        qbc_fzdata_QBCUserHeadView = findViewById(R.id.qbc_fzdata_QBCUserHeadView);
        tuifei = findViewById(R.id.tuifei);

        // When opened from the chat screen the consultation time row is hidden; every other caller
        // keeps it.
        if ("QBCChatActivity".equals(serviceCode)) {
            qbc_wz_data_AutoRelativeLayout.setVisibility(View.GONE);
        }
        fzbq = findViewById(R.id.fzbq);
    }

    /**
     * Sets up two 3-column vertical grids sharing one adapter whose data starts as null. setdata
     * fills it with the first non-empty image list it sees.
     */
    @Override
    protected void initData() {
        adapter = new QBCInterrogationDetailsAdapter(null);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setOrientation(OrientationHelper.VERTICAL);
        RecyclerView.setLayoutManager(manager);
        RecyclerView.setAdapter(adapter);

        GridLayoutManager fzmanager = new GridLayoutManager(this, 3);
        fzmanager.setOrientation(OrientationHelper.VERTICAL);
        fz_RecyclerView.setLayoutManager(fzmanager);
        fz_RecyclerView.setAdapter(adapter);


        // The "TUiFei" extra marks refund-record mode. The "申请详情" button in setdata starts this
        // same activity with it. Here it shows the refund section and loads the records for the
        // "getId" order.
        if (getIntent().hasExtra("TUiFei")) {
            tuifei_ll.setVisibility(View.VISIBLE);
            listSimpleRec(getIntent().getStringExtra("getId"));
        } else {
            tuifei_ll.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        // Copies the follow-up illness description, as currently displayed, to the system
        // clipboard and confirms with a toast.
        fzbq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", qbc_fz_data_tv_bq.getText().toString());
                cm.setPrimaryClip(mClipData);
                ToastCenterUtils.toastCentershow(QBCInterrogationDetailsActivity.this, "复制成功");
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rebuilds mdata from the adapter's current data so the preview gets the full list
                // plus the clicked position as its starting index.
                mdata.clear();

                for (int i = 0; i < QBCInterrogationDetailsActivity.this.adapter.getData().size(); i++) {
                    mdata.add(QBCInterrogationDetailsActivity.this.adapter.getData().get(i));
                }
                QBCPreviewImageActivityList.toActivitywithdata(QBCInterrogationDetailsActivity.this, mdata, position);
            }
        });
        // Cancel is offered only after an order has loaded. The popup builds the cancel body from
        // the doctor's choice. The order id is filled in from the loaded bean just before setwzOff
        // sends it.
        wz_0_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wenZhenDataBean != null) {
                    qbcBootom_onTask = new QBCBootom_onTask(QBCInterrogationDetailsActivity.this, new QBCBootom_onTask.IQBCBootom_onTask() {
                        @Override
                        public void setOnIQBCBootom_onTask(QBCCancelBody qbcCancelBody) {
                            qbcCancelBody.id = wenZhenDataBean.getId();
                            setwzOff(qbcCancelBody);
                        }
                    });
                    // The popup receives the current service code, which after a load is the
                    // order's code rather than the launch extra.
                    qbcBootom_onTask.setserviceCode(serviceCode);
                    qbcBootom_onTask.showPopupWindow();
                    // Closing the popup only dismisses it; no cancel request is sent.
                    qbcBootom_onTask.close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            qbcBootom_onTask.dismiss();
                        }
                    });
                }
            }
        });
        // Behaviour follows Type from the last setdata. 2 accepts the order through setwzOk. 3
        // registers the dialogue with the IM singleton and opens the chat. 4 opens the chat with
        // the order's apply and end times. Type 5 has no branch, so the click does nothing.
        wz_0_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Type == 2) {
                    if (wenZhenDataBean != null) {
                        setwzOk(wenZhenDataBean.getId(), wenZhenDataBean.getDialogueId());
                    }
                }
                if (Type == 3) {
                    if (wenZhenDataBean != null) {
                        // Success and failure of the registration both open the same chat, so the
                        // doctor reaches the conversation even if registration reports an error.
                        QBCImSingleBean.getInstance().addDialogue(QBCUserInfoBean.getQBCUserInfoBean(QBCInterrogationDetailsActivity.this).getUid(), wenZhenDataBean.getDialogueId(), new ImSingleBean.ImDataCallbackInterface() {
                            @Override
                            public void success(String params) {
                                QBCChatActivity.toChatActivityWithDialoguleIdsendmsg(wenZhenDataBean.getDialogueId(), QBCInterrogationDetailsActivity.this, QBCChatActivity.class, 1);
                            }

                            @Override
                            public void fail(String params) {
                                QBCChatActivity.toChatActivityWithDialoguleIdsendmsg(wenZhenDataBean.getDialogueId(), QBCInterrogationDetailsActivity.this, QBCChatActivity.class, 1);
                            }
                        });
                    }
                }
                if (Type == 4) {
                    if (wenZhenDataBean != null) {
                        // The apply time, end time, patient name and order id are passed along
                        // with the dialogue id so the chat screen can show the finished
                        // consultation's window.
                        QBCChatActivity.toChatActivityWithDialoguleIdwithTime(wenZhenDataBean.getDialogueId(), wenZhenDataBean.getApplyTime(), wenZhenDataBean.getEndTime(), "1",
                                wenZhenDataBean.getApplyRealname(), wenZhenDataBean.getId(), QBCInterrogationDetailsActivity.this, QBCChatActivity.class);
                    }
                }
            }
        });
        // Only completed orders load prescriptions. The ids come from the launch extras, not from
        // the loaded bean.
        wz_2_dl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Type == 4) {
                    getXiaoJieData(getIntent().getStringExtra("getId"), getIntent().getStringExtra("getNo"));
                }
            }
        });
    }

    /**
     * 问诊详情
     */
    private void wenzhengetData() {
        // Two chained requests. First the order is fetched and parsed into wenZhenDataBean. Then
        // its masked ID card number and phone are sent for decryption. If the first request fails,
        // only the progress dialog closes and the views keep their previous content.
        showProgressDialog();
        qbcStudio_presenter.wenzhengetData(getIntent().getStringExtra("getId"), getIntent().getStringExtra("getNo"), new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                String datajson = o.toString();
                wenZhenDataBean = GsonUtils.getGson().fromJson(datajson, QBCWenZhenDataBean.class);
                //脱敏解密
                qbcStudio_presenter.desensitizationDecrypt(wenZhenDataBean.patientIdCardNo, wenZhenDataBean.patientPhone, new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String errorInfo) {
                        try {
                            dismissProgressDialog();
                            // The error path posts setdata to the UI thread, while the success
                            // path calls it directly from the callback.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    setdata();
                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        dismissProgressDialog();
                        String datajson = o.toString();
                        QBCDecryptBody mQBCDecryptBody = GsonUtils.getGson().fromJson(datajson, QBCDecryptBody.class);
                        // Overwrites the masked values so the phone row, dial button and
                        // health-card number show the decrypted data.
                        wenZhenDataBean.patientIdCardNo = mQBCDecryptBody.idCardNo;
                        wenZhenDataBean.patientPhone = mQBCDecryptBody.phone;
                        setdata();

                    }
                });


            }
        });

    }

    /**
     * Fills both layouts from wenZhenDataBean and decides which buttons and sections are visible.
     * It needs a loaded bean with non-null serviceCode and consultStatus, because equals is called
     * on both. Every reload runs it again over views already set, so each branch sets visibility
     * explicitly.
     */
    public void setdata() {
        //根据问诊单子服务类返回订单可操作状态
        serviceCode = wenZhenDataBean.serviceCode;
        List<String> stringList = new ArrayList<>();
        // The five codes listed use the follow-up layout: the top details, description and
        // order-info blocks are hidden, and fuzhenall_ly is shown. Every other code falls to the
        // else branch and keeps the original layout.
        if (serviceCode.equals("VIDEO_CONSULT") || serviceCode.equals("VOICE_CONSULT") || serviceCode.equals("GRAPHIC_CONSULT") || serviceCode.equals("CONTINUATION_CONSULT") || serviceCode.equals("FAMILY_CONSULT")) {
            if (serviceCode.equals("VIDEO_CONSULT")) {
            }
            qbc_wz_data_tv_yyhy_sp.setText("预约时间：" + wenZhenDataBean.getSourceStartTime());
            qbc_wz_data_tv_yyhy_sp.setVisibility(View.VISIBLE);
            try {
                // Both slot times must be longer than 10 characters before substring is used. For
                // values shaped like "yyyy-MM-dd HH:mm:ss" (19 characters), substring(0, 10) gives
                // the date part, and the range length-8 to length-3 gives "HH:mm". A slot from
                // …09:00:00 to …09:30:00 therefore shows "09:00 - 09:30".
                if (!TextUtils.isEmpty(wenZhenDataBean.getSourceEndTime()) && wenZhenDataBean.getSourceEndTime().length() > 10 && !TextUtils.isEmpty(wenZhenDataBean.getSourceStartTime()) && wenZhenDataBean.getSourceStartTime().length() > 10) {
                    qbc_fz_data_tv_time_1.setText(wenZhenDataBean.getSourceStartTime().substring(0, 10));
                    // The weekday is taken from the end time. If getXIQi cannot parse it, the
                    // catch below skips the rest of this block, leaving the time-range text unset.
                    qbc_fz_data_tv_time_2.setText(getXIQi(wenZhenDataBean.getSourceEndTime()));
                    qbc_fz_data_tv_time_3.setText(wenZhenDataBean.getSourceStartTime().substring(wenZhenDataBean.getSourceStartTime().length() - 8, wenZhenDataBean.getSourceStartTime().length() - 3) + " - " + wenZhenDataBean.getSourceEndTime().substring(wenZhenDataBean.getSourceEndTime().length() - 8, wenZhenDataBean.getSourceEndTime().length() - 3));
                } else {
                    // With no usable slot, the apply time is shown instead and the appointment
                    // line is hidden.
                    qbc_fz_data_tv_time_3.setText(QBCBeanUtil.getString(wenZhenDataBean.getApplyTime()));
                    qbc_wz_data_tv_yyhy_sp.setVisibility(View.GONE);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            qbc_wz_data_tv_bq.setText("病情描述：" + wenZhenDataBean.getIllnessDescribe());
            //复诊
            qbc_fz_data_tv_bq.setText("" + wenZhenDataBean.getIllnessDescribe());
            xiangqingly_top.setVisibility(View.GONE);
            miaoshuly_top.setVisibility(View.GONE);
            dingdanly_top.setVisibility(View.GONE);
            fuzhenall_ly.setVisibility(View.VISIBLE);
            // History fields keep the layout's default text when the bean's value is empty,
            // because setText is skipped rather than called with blank text.
            if (QBCAppConfig.is_shengeryuan_zuhu) {
                jwgm.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(wenZhenDataBean.getAllergyHistory())) {
                    gms.setText(wenZhenDataBean.getAllergyHistory());
                }

                if (!TextUtils.isEmpty(wenZhenDataBean.getPastIllRecord())) {
                    jws.setText(wenZhenDataBean.getPastIllRecord());
                }
            } else {
                jwgm.setVisibility(View.GONE);
            }
            //复诊电话
            qbc_fz_data_dianhua.setText(QBCBeanUtil.getString(wenZhenDataBean.patientPhone));
            // Reads patientPhone at click time, so a later reload changes the number dialled. A
            // blank number only shows a toast. Otherwise a confirm popup opens, and ACTION_DIAL
            // opens the dialer with the number filled in without placing the call.
            boda_dianhua.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String tel = wenZhenDataBean.patientPhone;
                    if (StringUtils.isBlank(tel)) {
                        ToastCenterUtils.toastCentershow("未获取到患者联系方式");
                    } else {
                        QBCBasePop mQBCBasePop = new QBCBasePop(QBCInterrogationDetailsActivity.this);
                        mQBCBasePop.neirong.setText("确认拨打" + tel + "?");
                        String finalTel = tel;
                        mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Uri data = Uri.parse("tel:" + finalTel);
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                intent.setData(data);
                                startActivity(intent);
                            }
                        });
                        mQBCBasePop.showPopupWindow();
                    }

                }

            });
            //诊断名称
            zhenduanmingcheng.setText(
                    QBCBeanUtil.getString(wenZhenDataBean.getFollowUpDiagnoseName())
            );
            // A blank diagnosis name still shows, with the placeholder "暂无". Blank hospital and
            // date rows below are hidden instead.
            if (StringUtils.isBlank(QBCBeanUtil.getString(wenZhenDataBean.getFollowUpDiagnoseName()))) {
                zhenduanmingcheng.setVisibility(View.VISIBLE);
                zhenduanmingcheng.setText("暂无");
            } else {
                zhenduanmingcheng.setVisibility(View.VISIBLE);
            }
            //诊断医院
            zhenduanyiyuan.setText("医院:" + QBCBeanUtil.getString(wenZhenDataBean.getFollowUpOrgName()
            ));
            if (StringUtils.isBlank(QBCBeanUtil.getString(wenZhenDataBean.getFollowUpOrgName()))) {
                zhenduanyiyuan.setVisibility(View.GONE);
            } else {
                zhenduanyiyuan.setVisibility(View.VISIBLE);
            }

            //诊断日期
            zhenduanriqi.setText("日期:" + QBCBeanUtil.getString(wenZhenDataBean.getFollowUpTime()));
            if (StringUtils.isBlank(QBCBeanUtil.getString(wenZhenDataBean.getFollowUpTime()))) {
                zhenduanriqi.setVisibility(View.GONE);
            } else {
                zhenduanriqi.setVisibility(View.VISIBLE);
            }
            //卡类型
            kaleixing.setText("卡类型:" +
                    QBCBeanUtil.getString(wenZhenDataBean.getCardTypeName())
            );
            //卡号
            if (QBCAppConfig.getappType().equals(QBCAppConfig.QBC_SET)) {
                if (!TextUtils.isEmpty(QBCBeanUtil.getString(wenZhenDataBean.getCardNo()))) {
                    String NO;
                    if (wenZhenDataBean.getCardNo().length() <= 15) {
                        NO = wenZhenDataBean.getCardNo();
                    } else {
                        NO = wenZhenDataBean.getCardNo().substring(0, 14) + " …";
                    }
                    kahao.setText("卡号:" + NO);
                }
            } else {
                kahao.setText("卡号:" + QBCBeanUtil.getString(wenZhenDataBean.getCardNo()));
                // Other app types show the card number as given, except that health cards show the
                // patient's ID card number, which is decrypted when that request succeeded.
                if ("HEALTH_CARD".equals(wenZhenDataBean.getCardTypeCode())) {
                    kahao.setText("卡号:" + QBCBeanUtil.getString(wenZhenDataBean.patientIdCardNo));
                }
            }

        } else {
            //非图文问诊 其他问诊模式
            wz_2_dl.setVisibility(View.GONE);
            // Consultation types outside the five codes get a deadline line, an accept label on
            // wz_0_ok and a problem-description prefix. The status block below may overwrite the
            // deadline text and button label.
            wz_data_xx.setText("订单截至：" + wenZhenDataBean.getEndTime());
            wz_0_ok.setText("接单");
            qbc_wz_data_tv_bq.setText("问题描述：" + wenZhenDataBean.getIllnessDescribe());
            qbc_wz_data_tv_yyhy_sp.setVisibility(View.GONE);
            if (QBCAppConfig.is_shengeryuan_zuhu) {
                jwgm_1.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(wenZhenDataBean.getAllergyHistory())) {
                    gms_1.setText(wenZhenDataBean.getAllergyHistory());
                }

                if (!TextUtils.isEmpty(wenZhenDataBean.getPastIllRecord())) {
                    jws_1.setText(wenZhenDataBean.getPastIllRecord());
                }
            } else {
                jwgm_1.setVisibility(View.GONE);
            }
        }
        //图片
        mdata = new ArrayList<>();
        // The image field is comma-separated. "a,b" becomes [a, b] through Arrays.asList, which
        // gives a fixed-size list. A value without commas becomes a one-item list, and an empty
        // value leaves the list empty.
        if (!TextUtils.isEmpty(wenZhenDataBean.getIllnessImage())) {
            if (wenZhenDataBean.getIllnessImage().contains(",")) {
                stringList = Arrays.asList(wenZhenDataBean.getIllnessImage().split(","));
            } else {
                stringList.add(wenZhenDataBean.getIllnessImage());
            }
        }


        // mdata gets its own copy of the URLs, separate from the list handed to the adapter.
        for (int i = 0; i < stringList.size(); i++) {
            mdata.add(stringList.get(i));
        }
        // Images are loaded into the adapter only while it is empty, so later reloads from
        // onResume keep the first non-empty set.
        if (adapter.getData() == null || adapter.getData().size() <= 0) {
            adapter.setNewData(stringList);
            adapter.notifyDataSetChanged();
        }
        name.setText(wenZhenDataBean.getPatientName());
        Xb.setText(QBCUserUtil.getsex(wenZhenDataBean.getPatientGender()));
        Nl.setText(QBCUserUtil.getage(wenZhenDataBean.getPatientAge()));

        fzname.setText(wenZhenDataBean.getPatientName());
        fzXb.setText(QBCUserUtil.getsex(wenZhenDataBean.getPatientGender()));
        fzNl.setText(QBCUserUtil.getage(wenZhenDataBean.getPatientAge()));


        // Both action buttons are hidden first, so only the buttons the status branch turns on
        // stay visible after a reload.
        wz_0_off.setVisibility(View.GONE);
        wz_1_ok.setVisibility(View.GONE);
        // Status "2" is pending. The title reads "待接诊" for the five chat-style codes and "待服务"
        // otherwise. Accept and cancel are shown, and the line shows the order deadline.
        if (wenZhenDataBean.getConsultStatus().equals("2")) {
//            待接诊
            if (serviceCode.equals("GRAPHIC_CONSULT") || serviceCode.equals("CONTINUATION_CONSULT") || serviceCode.equals("VIDEO_CONSULT") || serviceCode.equals("VOICE_CONSULT") || serviceCode.equals("FAMILY_CONSULT")) {
                type = "待接诊";
            } else {
                type = "待服务";
            }
            Type = 2;
            wz_0_ok.setVisibility(View.VISIBLE);
            wz_0_off.setVisibility(View.VISIBLE);
            wz_data_xx.setText("订单截至：" + wenZhenDataBean.getEndTime());
        } else if (wenZhenDataBean.getConsultStatus().equals("3")) {
            //进行中
            type = "进行中";
            // Status "3" is in progress. Only the enter-consultation button is shown. Its listener
            // registers the dialogue and opens the chat whether registration succeeds or fails.
            Type = 3;
            wz_1_ok.setVisibility(View.VISIBLE);
            wz_data_xx.setText("服务截至：" + wenZhenDataBean.getEndTime());
            wz_1_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    QBCImSingleBean.getInstance().addDialogue(QBCUserInfoBean.getQBCUserInfoBean(QBCInterrogationDetailsActivity.this).getUid(), wenZhenDataBean.getDialogueId(), new ImSingleBean.ImDataCallbackInterface() {
                        @Override
                        public void success(String params) {
                            QBCChatActivity.toChatActivityWithDialoguleIdsendmsg(wenZhenDataBean.getDialogueId(), QBCInterrogationDetailsActivity.this, QBCChatActivity.class, 1);
                        }

                        @Override
                        public void fail(String params) {
                            QBCChatActivity.toChatActivityWithDialoguleIdsendmsg(wenZhenDataBean.getDialogueId(), QBCInterrogationDetailsActivity.this, QBCChatActivity.class, 1);
                        }
                    });
                }
            });
        } else if (wenZhenDataBean.getConsultStatus().equals("4") || wenZhenDataBean.getConsultStatus().equals("8")) {
            //已完成 去详情
            type = "已完成";
            // Statuses "4" and "8" are both treated as completed. wz_0_ok is relabelled to view
            // details and the prescription button is shown, though the check below may hide it
            // again.
            Type = 4;
            wz_0_ok.setVisibility(View.VISIBLE);
            wz_0_ok.setText("查看详情");
            wz_2_dl.setVisibility(View.VISIBLE);
            wz_data_xx.setText("咨询时间： " + wenZhenDataBean.getAccpetTime());
        } else if (wenZhenDataBean.getConsultStatus().equals("5")) {
            //已取消
            type = "已取消";
            // Status "5" is cancelled. The cancel reason panel is shown with the remark and cancel
            // time, and wz_0_ok is hidden.
            Type = 5;
            wz_0_ok.setVisibility(View.GONE);
            wz_0_ok.setText("查看详情");
            qbc_wzqx.setVisibility(View.VISIBLE);
            qbc_wz_data_qxyi.setText(wenZhenDataBean.getCancelRemark());
            wz_data_xx.setText("取消时间：" + wenZhenDataBean.getCancelTime());
        }
        title_view.getTvTitle().setText(type);
        qbc_fzdata_QBCUserHeadView.setheadview(wenZhenDataBean.getPatientName(), wenZhenDataBean.getApplyAvatar());
        qbc_wzdata_QBCUserHeadView.setheadview(wenZhenDataBean.getPatientName(), wenZhenDataBean.getApplyAvatar());
        // These three service codes never show the prescription button, even for completed orders.
        if (
                serviceCode.equals("MEDICATION_CONSULT") ||
                        serviceCode.equals("FEVER_CONSULT") ||
                        serviceCode.equals("HEALTH_CONSULT")) {
            //不显示 查看电子病历
            wz_2_dl.setVisibility(View.GONE);
        }
        // The refund button appears only for completed orders and only when CANSHUFENFA_TUIFEI is
        // "1". In refund-record mode the audit status picks the action: "-1", "99" or "2" apply,
        // "0" withdraw, and "1" hides the button. Any other status leaves the button visible with
        // no listener set here.
        if (Type == 4 || Type == 8) {
            //已完成 进行 退费
            if ("1".equals(QBCAppConfig.CANSHUFENFA_TUIFEI)) {
                tuifei.setVisibility(View.VISIBLE);
                if (getIntent().hasExtra("TUiFei")) {
                    if ("-1".equals(wenZhenDataBean.getAuditStatus()) || "99".equals(wenZhenDataBean.getAuditStatus()) || "2".equals(wenZhenDataBean.getAuditStatus())) {
                        tuifei.setText("申请退费");
                        tuifei.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (wenZhenDataBean != null) {
                                    TuiFei_sq(wenZhenDataBean.getId());
                                }
                            }
                        });
                    } else if ("0".equals(wenZhenDataBean.getAuditStatus())) {
                        tuifei.setText("撤销申请");
                        tuifei.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (wenZhenDataBean != null) {
                                    TuiFei_qx(wenZhenDataBean.getId());
                                }
                            }
                        });
                    } else if ("1".equals(wenZhenDataBean.getAuditStatus())) {
                        tuifei.setVisibility(View.GONE);
                    }
                } else {
                    // Outside refund-record mode, applying is offered only when there is no audit
                    // status yet and withInRefundRange is "true". Otherwise the button opens this
                    // activity again in refund-record mode, copying the four launch extras.
                    if (TextUtils.isEmpty(wenZhenDataBean.getAuditStatus()) && "true".equals(wenZhenDataBean.getWithInRefundRange())) {
                        tuifei.setText("申请退费");
                        tuifei.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (wenZhenDataBean != null) {
                                    TuiFei_sq(wenZhenDataBean.getId());
                                }
                            }
                        });
                    } else {
                        tuifei.setText("申请详情");
                        tuifei.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (wenZhenDataBean != null) {
                                    Intent intent = new Intent(QBCInterrogationDetailsActivity.this, QBCInterrogationDetailsActivity.class);
                                    intent.putExtra("TUiFei", "TuifEI");
                                    intent.putExtra("getConsultStatus", getIntent().getStringExtra("getConsultStatus"));
                                    intent.putExtra("getId", getIntent().getStringExtra("getId"));
                                    intent.putExtra("getNo", getIntent().getStringExtra("getNo"));
                                    intent.putExtra("Interrogation_lx", getIntent().getStringExtra("Interrogation_lx"));
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                }
            } else if ("1".equals(QBCAppConfig.CANSHUFENFA_TUIFEI) && "".equals(wenZhenDataBean.getWithInRefundRange())) {
                tuifei.setText("申请详情");
                tuifei.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (wenZhenDataBean != null) {
                            Intent intent = new Intent(QBCInterrogationDetailsActivity.this, QBCInterrogationDetailsActivity.class);
                            intent.putExtra("TUiFei", "TuifEI");
                            intent.putExtra("getConsultStatus", getIntent().getStringExtra("getConsultStatus"));
                            intent.putExtra("getId", getIntent().getStringExtra("getId"));
                            intent.putExtra("getNo", getIntent().getStringExtra("getNo"));
                            intent.putExtra("Interrogation_lx", getIntent().getStringExtra("Interrogation_lx"));
                            startActivity(intent);
                        }
                    }
                });
            } else {
                tuifei.setVisibility(View.GONE);
            }
        } else {
            tuifei.setVisibility(View.GONE);
        }
    }

    /**
     * 取消问诊
     */
    private void setwzOff(QBCCancelBody qbcCancelBody) {
        // Sends the cancel body. On success it posts UpdateWenzhen so other screens can refresh,
        // then reloads this order so setdata switches the view to the cancelled state. On failure
        // the server message is shown.
        showProgressDialog();
        qbcStudio_presenter.cancel(qbcCancelBody, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(s.toString());
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                EventBus.getDefault().post(new QBCEvent.UpdateWenzhen(""));
                wenzhengetData();
            }
        });
    }

    /**
     * 进入聊天
     */
    private void setwzOk(String id, String dialogueId) {
        // Accepts the order and broadcasts the update. It then registers the dialogue and opens
        // the chat, and finishes this screen whether registration succeeds or fails.
        showProgressDialog();
        qbcStudio_presenter.admissions(id, dialogueId, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(s.toString());
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                EventBus.getDefault().post(new QBCEvent.UpdateWenzhen(""));
                QBCImSingleBean.getInstance().addDialogue(QBCUserInfoBean.getQBCUserInfoBean(QBCInterrogationDetailsActivity.this).getUid(), dialogueId, new ImSingleBean.ImDataCallbackInterface() {
                    @Override
                    public void success(String params) {
                        QBCChatActivity.toChatActivityWithDialoguleIdsendmsg(dialogueId, QBCInterrogationDetailsActivity.this, QBCChatActivity.class, 1);
                        finish();
                    }

                    @Override
                    public void fail(String params) {
                        QBCChatActivity.toChatActivityWithDialoguleIdsendmsg(dialogueId, QBCInterrogationDetailsActivity.this, QBCChatActivity.class, 1);
                        finish();
                    }
                });
            }
        });
    }


    /**
     * Reloads the order every time the screen returns to the foreground. This is also the first
     * load, so changes made in the chat or refund screens appear here without extra calls.
     */
    @Override
    protected void onResume() {
        super.onResume();
        wenzhengetData();
    }

    /**
     * Launch helper. The cls argument picks the activity class, and the extra keys it writes are
     * the ones read throughout this class. The "TUiFei" extra is not set here, so screens opened
     * this way start outside refund-record mode.
     */
    public static void toActivityQBCInterrogationDetailsActivity(@NonNull Context context, @NonNull Class<?> cls, String getConsultStatus, String getId, String Interrogation_lx, String getNo) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("getConsultStatus", getConsultStatus);
        intent.putExtra("getId", getId);
        intent.putExtra("getNo", getNo);
        intent.putExtra("Interrogation_lx", Interrogation_lx);
        context.startActivity(intent);

    }

    /**
     * 查看电子病历
     */
    private void getXiaoJieData(String id, String no) {
        // Loads the consultation record and reads "prescribeGroupNoList" as text, parsed with Gson
        // as a list of strings. A missing key or empty text shows a toast. Whitespace-only text
        // skips parsing but still opens the prescription list, with an empty list.
        showProgressDialog();
        qbcwEnzhenxiaojie_presenter.recordsget(id, no, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow("未获取到电子处方信息");

            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                String datajson = o.toString();
                ArrayList<String> stringList = new ArrayList<>();

                JSONObject mJSONObject = new JSONObject(datajson);
                if (mJSONObject.has("prescribeGroupNoList")) {
                    String recipeMasterIds = mJSONObject.getString("prescribeGroupNoList");
                    if (!TextUtils.isEmpty(recipeMasterIds)) {
                        if (!StringUtils.isBlank(recipeMasterIds)) {
                            List<String> mstrs = GsonUtils.getGson().fromJson(recipeMasterIds, new TypeToken<List<String>>() {
                            }.getType());
                            if (mstrs != null) {
                                stringList.addAll(mstrs);
                            }
                        }
                        QBCDianzichufangListActivity.toActivityQBCDianzichufangListActivity(QBCInterrogationDetailsActivity.this, QBCDianzichufangListActivity.class, stringList);
                    } else {
                        ToastCenterUtils.toastCentershow("未获取到电子处方信息");
                    }
                } else {
                    ToastCenterUtils.toastCentershow("未获取到电子处方信息");
                }
            }
        });

    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" string and formats it with the "EE" pattern, which gives the
     * short weekday name in the default locale, padded with a space on each side. Text in any
     * other shape throws ParseException back to setdata.
     */
    private String getXIQi(String time) throws ParseException {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date week_time = sf.parse(time);

        SimpleDateFormat s = new SimpleDateFormat("EE");
        String week = s.format(week_time);
        return " " + week + " ";
    }

    /**
     * 获取退费记录
     */
    private void listSimpleRec(String id) {
        // Fetches the order's refund records and shows them in a vertical list. A new adapter is
        // created for each response. On error only the progress dialog closes and the list stays
        // as it was.
        showProgressDialog();
        qbcStudio_presenter.listSimpleRec(
                id
                , new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String s) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        List<QBCTuiFeiJiLuBean> listBeans = GsonUtils.getGson().fromJson(o.toString(), new TypeToken<List<QBCTuiFeiJiLuBean>>() {
                        }.getType());
                        tuifei_RecyclerView.setLayoutManager(new LinearLayoutManager(QBCInterrogationDetailsActivity.this));
                        qbcTuiFeiJiLuAdapter = new QBCTuiFeiJiLuAdapter(listBeans);
                        tuifei_RecyclerView.setAdapter(qbcTuiFeiJiLuAdapter);
                        dismissProgressDialog();
                    }
                }
        );
    }

    /**
     * 申请退费
     */
    private void TuiFei_sq(String id) {
        // Opens the refund-reason popup. If the popup returns no selection, a toast asks for a
        // reason and nothing is sent. Otherwise the reason key, remark and order id are submitted.
        // On success the order reloads, so the button switches to withdraw or details, and
        // UpdateWenzhen is posted.
        QBCBootom_TuiFei_Pop qbcBootom_tuiFei_pop = new QBCBootom_TuiFei_Pop(this, new QBCBootom_TuiFei_Pop.IQBCBootom_Click() {
            @Override
            public void setData(QBCCancelBody listBean) {
                if (listBean != null) {
                    qbcStudio_presenter.TuiFei_sq(
                            listBean.cancelKey,
                            listBean.cancelRemark, id, new SubscriberNetWork<Object>() {
                                @Override
                                public void showErrorInfo(String s) {
                                    dismissProgressDialog();
                                }

                                @Override
                                public void showNetResult(Object o) throws JSONException {
                                    dismissProgressDialog();
                                    wenzhengetData();
                                    EventBus.getDefault().post(new QBCEvent.UpdateWenzhen(""));
                                }
                            }
                    );
                } else {
                    ToastCenterUtils.toastCentershow("请选择退费原因");
                }
            }
        });
        qbcBootom_tuiFei_pop.showPopupWindow();
    }

    /**
     * 撤销退费
     */
    private void TuiFei_qx(String id) {
        // Withdraws a pending refund request for the order. On success it reloads the order and
        // broadcasts UpdateWenzhen. On failure the server message is shown.
        showProgressDialog();
        qbcStudio_presenter.TuiFei_QX(
                id
                , new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String s) {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow(s);
                    }

                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        dismissProgressDialog();
                        wenzhengetData();
                        EventBus.getDefault().post(new QBCEvent.UpdateWenzhen(""));
                    }
                }
        );
    }
}
