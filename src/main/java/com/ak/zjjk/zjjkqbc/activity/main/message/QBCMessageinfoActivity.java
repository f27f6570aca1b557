/*
 * Shows the notifications of one message box, read from the local IM store, and opens the page
 * that matches a tapped message's template code. onCreate takes the box key and options from the
 * Intent and builds the patient presenter. initView loads a first page of up to mlimit messages
 * into alllists, which is the list handed to the adapter. Load-more and the mark-all action change
 * that same list and then refresh the adapter. Most taps mark the item read, save it back to the
 * store and open a page. Some first ask the server for the record's current state and then open a
 * page or show a toast. Writing a medical record runs wdflag, then wenzhengetData, then
 * ca_check("4"), then click_jinbingli, with mQBCGetdialogueBean carrying the fetched dialogue
 * between the steps.
 */
package com.ak.zjjk.zjjkqbc.activity.main.message;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.commonlibrary.widget.LinearLayoutManagerWrapper;
import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatNameBean;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatPresenter;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCGetdialogueBean;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCMessagesreceivergetBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufangActivity;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMain_Presenter;
import com.ak.zjjk.zjjkqbc.activity.main.QBCPatient_Presenter;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.QBCZhuanJIeActivity;
import com.ak.zjjk.zjjkqbc.activity.main.task.QBCDaiBanTaskActivity;
import com.ak.zjjk.zjjkqbc.activity.main.task.QBCFinDOnE1Bean;
import com.ak.zjjk.zjjkqbc.activity.main.task.QBCFinPne_JieYueBean;
import com.ak.zjjk.zjjkqbc.activity.main.task.QBCFindOne_zhuanjieBean;
import com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.QBCYunZhenShiActivity;
import com.ak.zjjk.zjjkqbc.activity.pingjia.QBCPinJiaDataActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.ak.zjjk.zjjkqbc.activity.studio.chufang.QBCPrescriptionActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCInterrogationDetailsActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCPrescriptionDetailsActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCCFauditActivity;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXiezuo_workplat_Presenter;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXiezuo_workplat_detialActivity;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCcoopDiagnosisRecgetBean;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCNewYwqUtils;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.YwqUtils;
import com.ak.zjjk.zjjkqbc.activity.yuanfanghuodong.QBCActivitylistByIdBean;
import com.ak.zjjk.zjjkqbc.activity.yuanfanghuodong.QBCYuanfanghuodongHistoryActivity;
import com.ak.zjjk.zjjkqbc.activity.yuanfanghuodong.QBCYuanfanghuodongPresenter;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCFileUrlUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.myim.ImSingleBean;
import com.example.myim.QBCImSingleBean;
import com.example.myim.bean.GetSingleDialogueBean;
import com.example.myim.bean.MSGparamJoBean;
import com.example.myim.bean.MSGpullPushListBean;
import com.github.fenlaza.util.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * Screen for one message box, built on the app's common activity base, which supplies the progress
 * dialog, noDataView and eventBusRegister.
 */
public class QBCMessageinfoActivity extends QBCCommonAppCompatActivity {

    QBCTitleView titleView;
    RecyclerView rvContent;
    QBCMessageinfoAdapter adapter;
    LinearLayoutManagerWrapper manager;
    SmartRefreshLayout easyRefreshLayout;
    /**
     * Key of the message box. It is used for every store query and for the server read marking.
     * getStringExtra returns null when the "boxcode" extra is missing, and that null replaces the
     * empty default.
     */
    String boxcode = "";
    /**
     * Backing list given to the adapter in initView. The load-more handler appends to it and the
     * mark-all action flags it in place, and both then call notifyDataSetChanged.
     */
    List<MSGpullPushListBean> alllists = new ArrayList<>();
    /**
     * Page size for store queries. Both the first page and each load-more page ask for at most 10
     * rows.
     */
    int mlimit = 10;
    /**
     * Offset for the first page only. Later pages use alllists.size() as the offset, so after a
     * first page of 10 rows the next query starts at 10.
     */
    int moffect = 0;
    /**
     * Set on each scroll to the adapter position of the last visible row, as returned by
     * findLastVisibleItemPosition.
     */
    int visibleItemCount;

    /**
     * Defaults to "0" and is replaced by the "gopageType" extra when the Intent carries it.
     */
    private String gopageType = "0";

    @Override
    protected void init() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_messageinfo);
        // Reset to "0" on every onCreate before the extra is checked, so a recreated activity does
        // not keep an earlier value.
        gopageType = "0";
        if (getIntent().hasExtra("gopageType")) {
            gopageType = getIntent().getStringExtra("gopageType");
        }
        eventBusRegister();
        // The box key and the presenter are assigned before initCreate, so the store queries and
        // the sign, cancel and referral lookups started from taps find them set.
        boxcode = getIntent().getStringExtra("boxcode");
        qbcPatient_presenter = new QBCPatient_Presenter(this);
        initCreate();
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.title_view);
        rvContent = findViewById(R.id.rv_content);
        easyRefreshLayout = findViewById(R.id.easy_refresh_layout);
        // The title text is replaced only when a "boxname" extra is present; otherwise the
        // layout's own title stays.
        if (getIntent().hasExtra("boxname")) {
            titleView.getTvTitle().setText(getIntent().getStringExtra("boxname"));
        }
        // First page: limit 10, offset moffect (0). The rows are copied one by one into alllists,
        // so the adapter works on the activity's list and not on the list the store returned.
        List<MSGpullPushListBean> chalist = QBCImSingleBean.getInstance().getdballMSGList(boxcode, mlimit, moffect);
        for (int i = 0; i < chalist.size(); i++) {
            alllists.add(chalist.get(i));
        }
        manager = new LinearLayoutManagerWrapper(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        rvContent.setLayoutManager(manager);
        adapter = new QBCMessageinfoAdapter(alllists);
        // noDataView comes from the base class and is shown by the adapter when alllists is empty.
        adapter.setEmptyView(noDataView);
        rvContent.setAdapter(adapter);
        // The right-hand title text becomes the mark-all-read action ("全部已读"), and its click
        // listener is set in initListener.
        titleView.getRightViewGroup().setVisibility(View.VISIBLE);
        titleView.getRightTv().setVisibility(View.VISIBLE);
        titleView.getRightTv().setText("全部已读");
    }

    @Override
    protected void initData() {
        // Marks the whole box read on the IM server for the current user's uid and
        // QBCAppConfig.identType. Both callbacks are empty, so the result is not shown. Any
        // exception thrown while starting the call is only printed.
        try {
            QBCImSingleBean.getInstance().MSGsetRead(QBCUserInfoBean.getQBCUserInfoBean(QBCMessageinfoActivity.this).getUid(), QBCAppConfig.identType, new String[]{boxcode}, new ImSingleBean.ImDataCallbackInterface() {
                @Override
                public void success(String params) {
                }

                @Override
                public void fail(String params) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets readFlag to 1, saves that single message back to the local store, and redraws the whole
     * list. Item taps pass the adapter's own item, so the row changes at once; the mark-all action
     * passes items from a fresh store query.
     */
    public void setonmsgread(MSGpullPushListBean itemList) {
        itemList.setReadFlag(1);
        QBCImSingleBean.getInstance().saveOneXTMSGList(itemList);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initListener() {
        titleView.getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Queries every message in the box with no limit or offset. Messages on pages not
                // yet loaded are marked read as well.
                List<MSGpullPushListBean> lists = QBCImSingleBean.getInstance().getdballMSGList(boxcode);
                // The flag is set on the whole list first; setonmsgread then sets it again on each
                // item and saves it. A save that throws is printed, and the loop goes on with the
                // next message.
                for (int i = 0; i < lists.size(); i++) {
                    lists.get(i).setReadFlag(1);
                }
                for (MSGpullPushListBean bean_item : lists) {
                    try {
                        setonmsgread(bean_item);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The displayed items are flagged directly too, so every loaded row shows as read
                // without reloading from the store.
                for (int i = 0; i < alllists.size(); i++) {
                    alllists.get(i).setReadFlag(1);
                }
                adapter.notifyDataSetChanged();
                // Posts QBCEvent.UpdateMsg with an empty string to EventBus subscribers once all
                // saves have run.
                EventBus.getDefault().post(new QBCEvent.UpdateMsg(""));
            }
        });
        // Pull-down refresh is off; new rows arrive only through load-more at the bottom of the
        // list.
        easyRefreshLayout.setEnableRefresh(false);
        // Each load-more request posts message 0 to the handler after 600 ms. The handler then
        // queries the store and ends the loading indicator.
        easyRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //上啦加载更多
                handler.sendEmptyMessageDelayed(0, 600);
            }
        });
        // Tap handler. The message is marked read first, so even a message with a blank or unknown
        // template code ends up read. The code is then compared with each template code in turn by
        // independent if statements. The codes are distinct strings, so at most one branch runs.
        // Any exception, for example from a message without paramJo, is caught at the end and the
        // tap stops without further feedback.
        adapter.setOnItemClickListener(new AutoQuickAdapter.OnItemClickListenerAuto() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    MSGpullPushListBean bean_itemList = (MSGpullPushListBean) adapter.getData().get(position);
                    if (bean_itemList != null) {
                        setonmsgread(bean_itemList);
                        if (StringUtils.isBlank(bean_itemList.getTmplCode())) {
                            return;
                        }
                        if (bean_itemList.getTmplCode().equals("B_RECEIVE_REMIND")) {
                            //待办事项
                            QBCDaiBanTaskActivity.toActivitywithdata(QBCMessageinfoActivity.this);
                        }
                        if (bean_itemList.getTmplCode().equals("B_COOP_RECEIVE_REFERRAL_RECEIVE")) {
                            //被邀请方点击跳转到“协同诊疗-邀请协作”页面
                            QBCUrlH5Config.toBrowser(QBCMessageinfoActivity.this,
                                    "/cooperation/receive-referral", null);
                        }
                        // The dualReferralId from the message parameters goes to the H5 detail
                        // page as the "id" parameter.
                        if (bean_itemList.getTmplCode().equals("B_COOP_RECEIVE_REFERRAL_APPLY")) {
                            //主动邀请方点击跳转到“协同诊疗-参与协作”-“主动发起协作”-“发起详情”
                            MSGparamJoBean mparamJoBean = (bean_itemList.getParamJo());
                            String id = mparamJoBean.dualReferralId;
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", id);
                            QBCUrlH5Config.toBrowser(QBCMessageinfoActivity.this,
                                    "/cooperation/initiate-referral-detail", map);
                        }

                        // The diagnosisId is sent to the server to get the consultation's current
                        // status before anything is opened.
                        if (bean_itemList.getTmplCode().equals("B_COOP_DIAGNOSIS_START")) {
                            //扫码加入问诊，点击跳转到问诊详情页面(未结束状态)
                            MSGparamJoBean mparamJoBean = bean_itemList.getParamJo();
                            String id = mparamJoBean.diagnosisId;
                            // Both the result callback and the error callback close this progress
                            // dialog.
                            showProgressDialog();
                            QBCXiezuo_workplat_Presenter mQBCXiezuo_workplat_Presenter = new QBCXiezuo_workplat_Presenter(QBCMessageinfoActivity.this);
                            mQBCXiezuo_workplat_Presenter.coopDiagnosisRecget(id, new SubscriberNetWork<Object>() {
                                @Override
                                public void showNetResult(Object o) throws JSONException {
                                    dismissProgressDialog();
                                    String datajson = o.toString();
                                    QBCcoopDiagnosisRecgetBean mQBCcoopDiagnosisRecgetBean = GsonUtils.getGson().fromJson(datajson, QBCcoopDiagnosisRecgetBean.class);
                                    // Status "1" opens the collaboration detail page with the same
                                    // diagnosisId. "2" and "3" only show a toast. Any other status
                                    // just closes the dialog.
                                    if (mQBCcoopDiagnosisRecgetBean.getStatus().equals("2")) {
                                        ToastCenterUtils.toastCentershow("问诊已结束");
                                    } else if (mQBCcoopDiagnosisRecgetBean.getStatus().equals("1")) {
                                        QBCXiezuo_workplat_detialActivity.toActivityQBCXiezuo_workplat_detialActivity(QBCMessageinfoActivity.this, QBCXiezuo_workplat_detialActivity.class, id);
                                    } else if (mQBCcoopDiagnosisRecgetBean.getStatus().equals("3")) {
                                        ToastCenterUtils.toastCentershow("问诊已取消");
                                    }
                                }

                                @Override
                                public void showErrorInfo(String s) {
                                    ToastCenterUtils.toastCentershow(s.toString());
                                    dismissProgressDialog();
                                }
                            });
                        }
                        // Starts a graphic consultation chat with the patient named in the
                        // message. A missing or blank patientUid stops the tap with a toast before
                        // any request is sent.
                        if (bean_itemList.getTmplCode().equals("B_SCAN_CODE_TO_JOIN_DOCTOR")) {
                            //创建会话
                            MSGparamJoBean mparamJoBean = bean_itemList.getParamJo();
                            String patient_uid = "";
                            if (mparamJoBean != null) {
                                if (!StringUtils.isBlank(mparamJoBean.patientUid)) {
                                    patient_uid = mparamJoBean.patientUid;
                                }
                            }
                            if (StringUtils.isBlank(patient_uid)) {
                                ToastCenterUtils.toastCentershow("未获取到患者id");
                                return;
                            }
                            String patient_name = "";
                            // A blank patientName is sent as an empty name instead.
                            if (!StringUtils.isBlank(mparamJoBean.patientName)) {
                                patient_name = mparamJoBean.patientName;
                            }
                            showProgressDialog();
                            // The chat name bean holds an empty first field, the doctor's real
                            // name and the patient name. It is serialized to JSON and passed as a
                            // dialogue parameter.
                            QBCChatNameBean mQBCChatNameBean = new QBCChatNameBean("", QBCUserInfoBean.getQBCUserInfoBean(QBCMessageinfoActivity.this).getRealName(), patient_name);
                            // Creates or reuses a dialogue through the IM library with the service
                            // label "咨询服务" and type "GRAPHIC_CONSULT". On success, the dialogueId
                            // is read from the returned JSON and the chat screen opens with it. On
                            // failure, the returned text is shown as a toast.
                            QBCImSingleBean.getInstance().createNewDialogue_rule(QBCUserInfoBean.getQBCUserInfoBean(QBCMessageinfoActivity.this).getUid(), patient_uid, "咨询服务", GsonUtils.getGson().toJson(mQBCChatNameBean), "GRAPHIC_CONSULT", "", new ImSingleBean.ImDataCallbackInterface() {
                                @Override
                                public void success(String params) {
                                    dismissProgressDialog();
                                    GetSingleDialogueBean mGetSingleDialogueBean = GsonUtils.getGson().fromJson(params, GetSingleDialogueBean.class);
                                    String dialogueId = mGetSingleDialogueBean.getDialogueId();
                                    QBCChatActivity.toChatActivityWithDialoguleId(dialogueId, QBCMessageinfoActivity.this, QBCChatActivity.class);
                                }

                                @Override
                                public void fail(String params) {
                                    dismissProgressDialog();
                                    ToastCenterUtils.toastCentershow(params);
                                }
                            });
                        }
                        if (bean_itemList.getTmplCode().equals("B_DIAGNOSIS_REMIND")) {
                            //问诊提醒
                            QBCDaiBanTaskActivity.toActivitywithdata(QBCMessageinfoActivity.this);
                        }
                        // Approved and refused prescriptions both open the prescription list with
                        // no extra argument.
                        if (bean_itemList.getTmplCode().equals("B_RECIPEL_APPROVED")
                                || bean_itemList.getTmplCode().equals("B_RECIPEL_APPROVED_REFUSE")) {
                            //处方通过或处方不通过
                            QBCPrescriptionActivity.toActivityQBCPrescriptionActivity(QBCMessageinfoActivity.this, QBCPrescriptionActivity.class);
                        }
                        // This template code has no action apart from the read marking done above.
                        if (bean_itemList.getTmplCode().equals("B_BUY_SERVICE_SCHEME_REMIND")) {
                            //购买服务套餐通知
                        }
                        if (bean_itemList.getTmplCode().equals("B_INDUSTRY_INFO")) {
                            //行业信息通知
                            MSGparamJoBean mparamJoBean = bean_itemList.getParamJo();
                            Map<String, Object> map = new HashMap<>();
                            map.put("pageType", "4");//1:签约团队服务 2:科室服务 3：机构品牌服务 4 资讯通知
                            // The url in the message parameters is turned into a full H5 address
                            // by getH5Url, and pageType "4" is added as a parameter.
                            QBCUrlH5Config.toBrowser(QBCMessageinfoActivity.this, QBCFileUrlUtil.getH5Url(mparamJoBean.url), map);
                        }
                        if (bean_itemList.getTmplCode().equals("B_HOSPITAL_ACTIVITIES_NEW")) {
                            //机构活动提醒
                            MSGparamJoBean mparamJoBean = bean_itemList.getParamJo();
                            showProgressDialog();
                            QBCYuanfanghuodongPresenter mQBCYuanfanghuodong_Presenter = new QBCYuanfanghuodongPresenter(QBCMessageinfoActivity.this);
                            // Fetches the activity by the id in the message. On success, the H5
                            // article page gets the activity id, the whole fetched bean and the
                            // type "hospitalactivity".
                            mQBCYuanfanghuodong_Presenter.activityget(mparamJoBean.id, new SubscriberNetWork<Object>() {
                                @Override
                                public void showErrorInfo(String s) {
                                    dismissProgressDialog();
                                    ToastCenterUtils.toastCentershow(s);
                                }

                                @Override
                                public void showNetResult(Object o) throws JSONException {
                                    dismissProgressDialog();
                                    String datajson = o.toString();
                                    QBCActivitylistByIdBean mQBCActivitylistByIdBean = GsonUtils.getGson().fromJson(datajson, QBCActivitylistByIdBean.class);
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", mQBCActivitylistByIdBean.id);
                                    map.put("activity_data", mQBCActivitylistByIdBean);
                                    map.put("type", "hospitalactivity");
                                    QBCUrlH5Config.toBrowser(QBCMessageinfoActivity.this, "/render-article", map);
                                }
                            });
                        }
                        if (bean_itemList.getTmplCode().equals("B_HOSPITAL_ACTIVITIES_USER_STATUS_NOTICE")) {
                            //参加机构活动，审批结果通知
                            QBCYuanfanghuodongHistoryActivity.toActivity(QBCMessageinfoActivity.this, QBCYuanfanghuodongHistoryActivity.class);
                        }
                        if (bean_itemList.getTmplCode().equals("B_PATIENT_COMMENT_REMIND")) {
                            //患者评价提醒
                            MSGparamJoBean mparamJoBean = bean_itemList.getParamJo();
                            // Appending an empty string turns consultId into a String for the
                            // evaluation page; a null reference would become the text "null".
                            String consultId = mparamJoBean.consultId + "";
                            QBCPinJiaDataActivity.toActivityQBCPinJiaDataActivity(QBCMessageinfoActivity.this, QBCPinJiaDataActivity.class, consultId);
                        }
                        if (bean_itemList.getTmplCode().equals("B_CASE_RECEPTION_BEFORE_NOTICE")) {
                            //预约问诊通知
                            QBCYunZhenShiActivity.toActivity(QBCMessageinfoActivity.this, QBCYunZhenShiActivity.class);
                        }
                        // Opens the same page as the other reception notices but passes type "3".
                        // The after-reception notice passes "1", and the before-reception and
                        // video notices pass no type.
                        if (bean_itemList.getTmplCode().equals("B_3H7TI2OMIYZU")) {
                            //视频接诊消息（接诊如果是视频，需跳转到已预约列表）
                            QBCYunZhenShiActivity.toActivitywithtype(QBCMessageinfoActivity.this, QBCYunZhenShiActivity.class, "3");
                        }
                        if (bean_itemList.getTmplCode().equals("B_VIDEO_RECEPTION_NOTICE")) {
                            //医生端视频接诊通知
                            QBCYunZhenShiActivity.toActivity(QBCMessageinfoActivity.this, QBCYunZhenShiActivity.class);
                        }
                        if (bean_itemList.getTmplCode().equals("B_CASE_RECEPTION_AFTER_NOTICE")) {
                            //接诊通知
                            QBCYunZhenShiActivity.toActivitywithtype(QBCMessageinfoActivity.this, QBCYunZhenShiActivity.class, "1");
                        }
                        if (bean_itemList.getTmplCode().equals("B_RECIPEL_APPROVED_REMIND")) {
                            //处方通过通知
                            MSGparamJoBean mparamJoBean = bean_itemList.getParamJo();
                            // The first argument "1" marks an approved prescription, and the
                            // rejection branch below passes "0". The id and sourceType are turned
                            // into strings, and prescribeGroupNo is passed unchanged.
                            QBCPrescriptionDetailsActivity.toActivityQBCPrescriptionDetailsActivity(QBCMessageinfoActivity.this, QBCPrescriptionDetailsActivity.class, "1", mparamJoBean.id + "", mparamJoBean.sourceType + "", mparamJoBean.prescribeGroupNo);
                        }
                        if (bean_itemList.getTmplCode().equals("B_PHARMACIST_REVIEW_REJECTION")) {
                            //处方不通过通知
                            MSGparamJoBean mparamJoBean = bean_itemList.getParamJo();
                            QBCPrescriptionDetailsActivity.toActivityQBCPrescriptionDetailsActivity(QBCMessageinfoActivity.this, QBCPrescriptionDetailsActivity.class, "0", mparamJoBean.id + "", mparamJoBean.sourceType + "", mparamJoBean.prescribeGroupNo);
                        }
                        if (bean_itemList.getTmplCode().equals("B_SIGN_REMIND")) {
                            //医生签约申请，给合作医生发申请消息
                            MSGparamJoBean mparamJoBean = bean_itemList.getParamJo();
                            // Fetches the current state of the sign-up application before deciding
                            // what to open; see getfindOne.
                            getfindOne(mparamJoBean.id);
                        }

                        if (bean_itemList.getTmplCode().equals("B_RELEASE_REMIND")) {
                            //解约申请
                            MSGparamJoBean mparamJoBean = bean_itemList.getParamJo();
                            // Fetches the current state of the cancellation request; see
                            // getfindvOne_jieyue.
                            getfindvOne_jieyue(mparamJoBean.id);
                        }
                        if (bean_itemList.getTmplCode().equals("B_REFERRAL_REMIND")) {
                            //转接申请
                            MSGparamJoBean mparamJoBean = bean_itemList.getParamJo();
                            // Fetches the referral record, and its status picks the mode of the
                            // referral screen; see getfindvOne_ZhuanJie.
                            getfindvOne_ZhuanJie(mparamJoBean.id);
                        }
                        // This template code has no action apart from the read marking done above.
                        if (bean_itemList.getTmplCode().equals("B_REFERRAL_AGREE")) {
                            //转接同意
                        }
                        // The audit page is opened with argument "1".
                        if (bean_itemList.getTmplCode().equals("B_STAFF_CANCEL_APPLY")) {
                            //取消开通申请审批，待办事项跳连接
                            QBCCFauditActivity.toActivityQBCCFauditActivity(QBCMessageinfoActivity.this, QBCCFauditActivity.class, "1");
                        }
                        // The prescription page is opened with argument "4"; the rejection branch
                        // below opens it with no argument.
                        if (bean_itemList.getTmplCode().equals("B_PHARMACIST_CANCEL_REVIEW")) {
                            //取消开通审批结果，通过 跳处方核发页面
                            QBCPrescriptionActivity.toActivityQBCPrescriptionActivity(QBCMessageinfoActivity.this, QBCPrescriptionActivity.class, "4");
                        }
                        if (bean_itemList.getTmplCode().equals("B_PHARMACIST_CANCEL_REJECTION")) {
                            //取消开通审批结果，不通过 跳处方核发页面
                            QBCPrescriptionActivity.toActivityQBCPrescriptionActivity(QBCMessageinfoActivity.this, QBCPrescriptionActivity.class);

                        }
                        if (bean_itemList.getTmplCode().equals("B_REFERRAL_REFUSE")) {
                            //转接拒绝
                        }
                        // The detail page receives a fixed "TUiFei" extra and the consultId as
                        // "getId".
                        if (bean_itemList.getTmplCode().equals("B_REFUND_APPLY_AUDIT_SUCCESS")) {
                            //退费通过通知，跳转问诊详情页面
                            Intent intent = new Intent(QBCMessageinfoActivity.this, QBCInterrogationDetailsActivity.class);
                            intent.putExtra("TUiFei", "TuifEI");
                            intent.putExtra("getId", bean_itemList.getParamJo().consultId);
                            startActivity(intent);

                        }

                        if (bean_itemList.getTmplCode().equals("B_CASE_RECEPTION_AFTER_FINISH_CONSULT")) {
                            //接诊结束生成病历通知消息
                            MSGparamJoBean mparamJoBean = bean_itemList.getParamJo();
                            String id = mparamJoBean.id;
                            // The record-writing flow begins with a server check that the record
                            // can still be written.
                            wdflag(id);
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
        // Child-view taps open the dialer with the relative's phone number from the message
        // parameters. ACTION_DIAL only fills in the number and does not place the call. Returning
        // false leaves the event unconsumed.
        adapter.setOnItemChildClickListener(new AutoQuickAdapter.OnItemChildClickListenerAuto() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MSGpullPushListBean bean_itemList = (MSGpullPushListBean) adapter.getData().get(position);
                MSGparamJoBean mparamJoBean = (bean_itemList.getParamJo());
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mparamJoBean.relativesPhone));
                startActivity(intent);
                return false;
            }
        });
        rvContent.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Records the last visible position on every scroll callback.
                visibleItemCount = manager.findLastVisibleItemPosition();
            }
        });
    }


    /**
     * Asks the server whether the record for this consultation can still be written. writeFlag is
     * lower-cased before the comparison, so "TRUE" and "True" both continue to wenzhengetData. Any
     * other value shows a toast that the record can no longer be written.
     */
    public void wdflag(String lishiwenzhen_id) {
        showProgressDialog();
        QBCChatPresenter presenter = new QBCChatPresenter(this);
        presenter.wdflag(lishiwenzhen_id, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                String datajson = o.toString();
                QBCMessagesreceivergetBean messagesreceivergetBean = GsonUtils.getGson().fromJson(datajson, QBCMessagesreceivergetBean.class);
                if (messagesreceivergetBean.writeFlag.toLowerCase().equals("true")) {
                    wenzhengetData(lishiwenzhen_id);
                } else {
                    ToastCenterUtils.toastCentershow("病历已无法补写");
                }
            }

            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(s);
            }
        });
    }

    /**
     * Loads the consultation dialogue data needed by the record editor, passing an empty second
     * argument to the presenter.
     */
    private void wenzhengetData(final String lishiwenzhen_id) {
        showProgressDialog();
        QBCStudio_Presenter qbcStudio_presenter = new QBCStudio_Presenter(this);
        qbcStudio_presenter.wenzhengetData(lishiwenzhen_id, "", new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(s);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                String datajson = o.toString();
                // The app-wide QBCAppConfig.writeFlag is set to "1" before the editor opens, so
                // screens that read it later see record-writing mode.
                QBCAppConfig.writeFlag = "1";
                // The bean must be stored before ca_check runs, because click_jinbingli reads it,
                // possibly from a later callback.
                mQBCGetdialogueBean = GsonUtils.getGson().fromJson(datajson, QBCGetdialogueBean.class);
                ca_check("4");
            }
        });
    }

    /**
     * Load-more worker. The Handler is built at field initialization without a Looper argument, so
     * it runs on the thread that creates the activity. It reads the next page using
     * alllists.size() as the offset, appends it and ends the loading indicator. For 23 stored
     * messages, the pages hold 10, 10 and 3 rows, and the fourth call returns 0 rows and turns
     * load-more off.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            List<MSGpullPushListBean> ll = QBCImSingleBean.getInstance().getdballMSGList(boxcode, mlimit, alllists.size());
            List<MSGpullPushListBean> lldao = new ArrayList<>();
            for (int i = 0; i < ll.size(); i++) {
                lldao.add(ll.get(i));
            }
            alllists.addAll(lldao);
            adapter.notifyDataSetChanged();
            easyRefreshLayout.finishLoadMore();
            easyRefreshLayout.finishRefresh();
            // Only an empty page turns load-more off. A short page such as 3 rows leaves it on for
            // one more, empty, pull.
            if (lldao.size() == 0) {
                easyRefreshLayout.setEnableLoadMore(false);
            }
            return false;
        }
    });

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Looks up a sign-up application by id. "1".equals also handles a null status, which falls
     * through to the "消息已失效" toast. Status "1" opens the H5 application detail page with applyId.
     * Statuses "2", "3", "4" and "9" each show their own toast.
     */
    private void getfindOne(String id) {
        showProgressDialog();
        qbcPatient_presenter.getfindOne(id, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                QBCFinDOnE1Bean qbcFinDOnE1Bean = GsonUtils.getGson().fromJson(o.toString(), QBCFinDOnE1Bean.class);
                if ("1".equals(qbcFinDOnE1Bean.getApplyStatus())) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("applyId", qbcFinDOnE1Bean.getId());
                    QBCUrlH5Config.toBrowser(QBCMessageinfoActivity.this, "/doctor/sign-application-detail", map);
                } else if ("2".equals(qbcFinDOnE1Bean.getApplyStatus())) {
                    ToastCenterUtils.toastCentershow("患者申请签约已取消");
                } else if ("3".equals(qbcFinDOnE1Bean.getApplyStatus())) {
                    ToastCenterUtils.toastCentershow("患者申请签约已同意");
                } else if ("4".equals(qbcFinDOnE1Bean.getApplyStatus())) {
                    ToastCenterUtils.toastCentershow("患者申请签约已拒绝");
                } else if ("9".equals(qbcFinDOnE1Bean.getApplyStatus())) {
                    ToastCenterUtils.toastCentershow("患者申请签约已失效");
                } else {
                    ToastCenterUtils.toastCentershow("消息已失效");
                }
            }
        });
    }

    /**
     * Looks up a cancellation request by id. Status "0" opens the to-do task page with the code
     * "P1-013". "1", "2", "3" and "9" show toasts, and anything else, null included, shows
     * "消息已失效".
     */
    private void getfindvOne_jieyue(String id) {
        showProgressDialog();
        qbcPatient_presenter.getfindvOne_jieyue(id, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                QBCFinPne_JieYueBean qbcFinDOnE1Bean = GsonUtils.getGson().fromJson(o.toString(), QBCFinPne_JieYueBean.class);

                if ("0".equals(qbcFinDOnE1Bean.getStatus())) {
                    String code = "P1-013";
                    QBCDaiBanTaskActivity.toActivitywithdatagopage(QBCMessageinfoActivity.this, code);
                } else if ("1".equals(qbcFinDOnE1Bean.getStatus())) {
                    ToastCenterUtils.toastCentershow("患者申请解约已同意");
                } else if ("2".equals(qbcFinDOnE1Bean.getStatus())) {
                    ToastCenterUtils.toastCentershow("患者申请解约已拒绝");
                } else if ("3".equals(qbcFinDOnE1Bean.getStatus())) {
                    ToastCenterUtils.toastCentershow("患者申请解约已取消");
                } else if ("9".equals(qbcFinDOnE1Bean.getStatus())) {
                    ToastCenterUtils.toastCentershow("患者申请解约已失效");
                } else {
                    ToastCenterUtils.toastCentershow("消息已失效");
                }
            }
        });
    }

    /**
     * Looks up a referral by id. The referral screen opens in every case with the record
     * re-serialized to JSON as "DATA". Status "0" passes Type "2", and every other status, null
     * included, passes Type "0".
     */
    private void getfindvOne_ZhuanJie(String id) {
        showProgressDialog();
        qbcPatient_presenter.getfindvOne_ZhuanJie(id, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                QBCFindOne_zhuanjieBean qbcFindOne_zhuanjieBean = GsonUtils.getGson().fromJson(o.toString(), QBCFindOne_zhuanjieBean.class);
                //转接标识(0申请转接，1主动同意，2主动拒绝)
                if ("0".equals(qbcFindOne_zhuanjieBean.getReferralStatus())) {
                    Intent intent = new Intent(QBCMessageinfoActivity.this, QBCZhuanJIeActivity.class);
                    intent.putExtra("Type", "2");
                    intent.putExtra("DATA", GsonUtils.getGson().toJson(qbcFindOne_zhuanjieBean));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(QBCMessageinfoActivity.this, QBCZhuanJIeActivity.class);
                    intent.putExtra("Type", "0");
                    intent.putExtra("DATA", GsonUtils.getGson().toJson(qbcFindOne_zhuanjieBean));
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Dialogue data for the record editor. It is set by wenzhengetData and read by
     * click_jinbingli, and it keeps the last fetched value until the next fetch.
     */
    QBCGetdialogueBean mQBCGetdialogueBean;
    /**
     * Created in onCreate and shared by the sign, cancellation and referral lookups.
     */
    QBCPatient_Presenter qbcPatient_presenter;

    /**
     * Gates an action behind CA certificate checks. QBC_Shuangtongdao_Type is cleared first. If
     * QBCAppConfig.app_allow is set, the action runs at once. Otherwise CANSHUFENFA_CA "0" checks
     * the certificate through QBCNewYwqUtils, and any other value asks the server first and then
     * checks the local certificate through YwqUtils. This screen calls it only with "4", so the
     * branches for the other types only close the dialog or do nothing.
     */
    private void ca_check(final String mType) {
        QBCAppConfig.QBC_Shuangtongdao_Type = "";
        if (QBCAppConfig.app_allow) {
            //免CA认证
            if (mType.equals("0")) {

            }
            if (mType.equals("1")) {
                //接诊入口

            }
            if (mType.equals("2")) {

            }
            if (mType.equals("3")) {

            }
            if (mType.equals("4")) {
                click_jinbingli();
                //写病历
            }
            if (mType.equals("5")) {

            }
        } else {
            // The certificate check reports back through a callback. A fail code shows its message
            // as a toast. An ok code runs the action for mType and closes the dialog. Any other
            // code only closes the dialog.
            if (QBCAppConfig.CANSHUFENFA_CA.equals("0")) {
                showProgressDialog();
                QBCNewYwqUtils.existsCert(QBCMessageinfoActivity.this, new QBCNewYwqUtils.QBCCaCallBack() {
                    @Override
                    public void CallBack(int code, String msg) {
                        if (code == QBCNewYwqUtils.fail) {
                            ToastCenterUtils.toastCentershow(msg);
                            dismissProgressDialog();
                        } else if (code == QBCNewYwqUtils.ok) {
                            if (mType.equals("0")) {

                            }
                            if (mType.equals("1")) {
                                //接诊入口
                                dismissProgressDialog();
                            }
                            if (mType.equals("2")) {
                                dismissProgressDialog();
                            }
                            if (mType.equals("3")) {
                                dismissProgressDialog();
                            }
                            if (mType.equals("4")) {
                                //写病历
                                click_jinbingli();
                                dismissProgressDialog();
                            }
                            if (mType.equals("5")) {
                                dismissProgressDialog();
                            }
                        } else {
                            dismissProgressDialog();
                        }
                    }
                });
            } else {
                // The server check runs first. Its result closes the dialog before the local
                // certificate is checked, so when no certificate is found nothing more is shown.
                showProgressDialog();
                QBCMain_Presenter mQBCMain_Presenter = new QBCMain_Presenter(this);
                mQBCMain_Presenter.cadatacheck(new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        dismissProgressDialog();
                        // existsCertWithDown returns a Boolean, which is unboxed in the test
                        // below.
                        Boolean existsCertWithDown = YwqUtils.existsCertWithDown(QBCMessageinfoActivity.this);
                        if (existsCertWithDown) {
                            if (mType.equals("0")) {

                            }
                            if (mType.equals("1")) {
                                //接诊入口
                            }
                            if (mType.equals("2")) {

                            }
                            if (mType.equals("3")) {

                            }
                            if (mType.equals("4")) {
                                //写病历
                                click_jinbingli();
                                dismissProgressDialog();
                            }
                            if (mType.equals("5")) {
                                dismissProgressDialog();
                            }
                        }
                    }

                    @Override
                    public void showErrorInfo(String s) {
                        ToastCenterUtils.toastCentershow(s);
                        dismissProgressDialog();
                    }
                });

            }
        }
    }

    /**
     * Opens the record editor with the dialogue id, the whole bean and mode 4. When no dialogue
     * has been loaded, a toast is shown instead.
     */
    private void click_jinbingli() {
        if (mQBCGetdialogueBean != null) {
            QBCKaichufangActivity.toActivitywithdata(QBCMessageinfoActivity.this, mQBCGetdialogueBean.getDialogueId(), mQBCGetdialogueBean, 4);
        } else {
            ToastCenterUtils.toastCentershow("就诊信息不允许为空");
        }

    }
}
