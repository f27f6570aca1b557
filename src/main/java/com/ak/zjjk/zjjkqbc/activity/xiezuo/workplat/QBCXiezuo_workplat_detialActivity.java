/*
 * Shows one collaborative consultation record, chosen by the "id" intent extra, and runs its
 * lifecycle: loading, tabbed detail pages, chat, video meeting and ending. initData fetches the
 * record through the presenter, and setInfo stores it in mQBCcoopDiagnosisRecgetBean, which the
 * chat, meeting, prescribing and ending code all read afterwards. Whether the logged-in user is
 * the record's applicant (isXiezuoShangji) decides which pages the ViewPager gets and whether the
 * third tab opens the prescribing screen. A one-second Rx timer counts down to the service end
 * date; at zero it triggers auto_end, as a loaded status of "2" also does, and auto_end looks for
 * a next record to offer. EventBus events refresh the screen when chat messages about advice,
 * prescriptions, finishing or rooms arrive, and close it when another detail screen is opened.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.DateUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatNameBean;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCGetdialogueBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufangActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufangVPAdapter;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop_one_bt;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop_san_bt;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.ak.zjjk.zjjkqbc.utils.QBCViewPagerNoScroll;
import com.blankj.utilcode.util.ToastUtils;
import com.example.myim.ImSingleBean;
import com.example.myim.QBCImSingleBean;
import com.example.myim.bean.GetSingleDialogueBean;
import com.example.myim.bean.QBCDialogueListBean;
import com.example.myim.bean.QBCDialogueMsgBean;
import com.example.myim.bean.QBCMessageListBean;
import com.example.myim.http.httpBean.SendContentBody;
import com.github.fenlaza.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.liteav.trtccalling.ui.base.Status;
import com.tencent.liteav.tuiroom.RoomCallBackBean;
import com.tencent.liteav.tuiroom.ui.QBCRoomBaseCallActivity;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class QBCXiezuo_workplat_detialActivity extends QBCCommonAppCompatActivity {

    /**
     * Created in init; initData and every network call here go through it, so init has to run
     * before any of them.
     */
    public QBCXiezuo_workplat_Presenter mQBCXiezuo_workplat_Presenter;
    public QBCViewPagerNoScroll mvp;
    /**
     * The loaded record. Only setInfo assigns it, and it stays null until the first successful
     * fetch, which is why the chat and meeting handlers check for null before using it.
     */
    public QBCcoopDiagnosisRecgetBean mQBCcoopDiagnosisRecgetBean;
    /**
     * chufang and jianyi are the red dots for new prescription and new advice; end_time shows the
     * countdown text.
     */
    TextView chufang, jianyi, end_time;
    RecyclerView xzwz_ry_RecyclerView;
    QBCXiezuo_Rylist_Adapter qbcXiezuo_rylist_adapter;
    AutoLinearLayout xzwz_ry_ll;
    AutoRelativeLayout xzwz_r_rl;
    ImageView xzwz_r_iv;
    TextView xiezuo_imtv_red;
    AutoLinearLayout xiezuo_xiezuoxiangqingly;
    AutoLinearLayout xiezuo_xiezuojianyily;
    AutoLinearLayout xiezuo_jianyichufangly;
    TextView goshipintv;
    TextView xiezuo_imtv;
    public List<Fragment> mFragments;
    List<String> mTabTitle;
    QBCKaichufangVPAdapter vpAdapter;
    ImageView xiezuo_xiezuoxiangqingiv, xiezuo_xiezuojianyiiv, xiezuo_jianyichufangiv;
    AppCompatTextView xiezuo_xiezuoxiangqingtv, xiezuo_xiezuojianyitv, xiezuo_jianyichufangtv;
    QBCTitleView title_view;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    /**
     * Record id taken from the "id" intent extra. It stays "" when the extra is absent and is sent
     * unchanged in every fetch and modify call.
     */
    String id = "";
    /**
     * Chat session id copied from getSessionId in setInfo. UpdateXiezuoMsg compares incoming
     * message batches against it.
     */
    String dialogueId = "";
    TextView shipin_type;
    /**
     * Video prompt popup. Nothing here sets it back to null, so getShiPinList builds it at most
     * once per screen instance.
     */
    QBCBasePop mshipinQBCBasePop;
    /**
     * ViewPager position saved by the last setshowView call. setHongDian reads it so that a flag
     * for the page already open is cleared on the server instead of being shown as a dot.
     */
    private int onr1 = 0;
    AutoRelativeLayout xiezuo_xiezuojianyily_rl_2, xiezuo_jianyichufangly_rl_3, xiezuo_xiezuoxiangqingly_rl_1;
    /**
     * Last member list received by getShiPinList. enterMeeting reads it to find the logged-in
     * user's own entry.
     */
    QBCXiezuo_Rylist_Bean curqbcXiezuo_rylist_bean;
    /**
     * Skips the refresh on the first onResume, because initData already issues the same fetch.
     */
    boolean isfirst = true;
    /**
     * Allows the video prompt to be built. getShiPinList clears it after every result or error,
     * and a goRoom or leaveRoom chat message sets it again before refreshing.
     */
    boolean isIsfirst = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_xiezuo_workplat_detial);
        eventBusRegister();
        initCreate();

        if (Status.mIsShowFloatWindow) {
        }

    }

    @Override
    protected void init() {
        // The hasExtra check keeps the default "" when the screen is started without an id.
        if (getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
        }
        mQBCXiezuo_workplat_Presenter = new QBCXiezuo_workplat_Presenter(this);
        // The one-button popup for a record that ended with no follow-up is built once here and
        // reused by beidongend, so repeated auto_end results show the same instance instead of
        // creating new ones.
        zjjkPop = new QBCBasePop_one_bt(this);
        zjjkPop.neirong.setText("当前协作已结束");
        zjjkPop.queding.setText("返回");
        // The return button closes the popup and finishes this screen. Exceptions from dismiss or
        // finish are printed, not rethrown.
        zjjkPop.queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    zjjkPop.dismiss();
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                zjjkPop.dismiss();

            }
        });
    }

    @Override
    protected void initView() {
        chufang = (TextView) findViewById(R.id.chufang);
        jianyi = (TextView) findViewById(R.id.jianyi);
        xiezuo_imtv_red = (TextView) findViewById(R.id.xiezuo_imtv_red);
        xzwz_ry_ll = (AutoLinearLayout) findViewById(R.id.xzwz_ry_ll);
        xzwz_r_rl = (AutoRelativeLayout) findViewById(R.id.xzwz_r_rl);
        xzwz_ry_RecyclerView = (RecyclerView) findViewById(R.id.xzwz_ry_RecyclerView);
        qbc_SmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.qbc_SmartRefreshLayout);
        // Load-more is switched off. Pull-down refresh is wired to update_data in initListener.
        qbc_SmartRefreshLayout.setEnableLoadMore(false);
        title_view = (QBCTitleView) findViewById(R.id.title_view);

        mvp = findViewById(R.id.vp);
        end_time = (TextView) findViewById(R.id.end_time);
        // Shows a zero countdown until initData works out the real remaining time and starts the
        // timer. runOnUiThread runs the block at once when called on the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                end_time.setText(DateUtils.formatLongToTimeStr(0L));
            }
        });
        xiezuo_imtv = (TextView) findViewById(R.id.xiezuo_imtv);
        xiezuo_xiezuoxiangqingly = (AutoLinearLayout) findViewById(R.id.xiezuo_xiezuoxiangqingly);
        xiezuo_xiezuojianyily = (AutoLinearLayout) findViewById(R.id.xiezuo_xiezuojianyily);
        xiezuo_jianyichufangly = (AutoLinearLayout) findViewById(R.id.xiezuo_jianyichufangly);
        xiezuo_xiezuoxiangqingiv = (ImageView) findViewById(R.id.xiezuo_xiezuoxiangqingiv);
        xiezuo_xiezuojianyiiv = (ImageView) findViewById(R.id.xiezuo_xiezuojianyiiv);
        xiezuo_jianyichufangiv = (ImageView) findViewById(R.id.xiezuo_jianyichufangiv);
        xiezuo_xiezuoxiangqingtv = (AppCompatTextView) findViewById(R.id.xiezuo_xiezuoxiangqingtv);
        xiezuo_xiezuojianyitv = (AppCompatTextView) findViewById(R.id.xiezuo_xiezuojianyitv);
        xiezuo_jianyichufangtv = (AppCompatTextView) findViewById(R.id.xiezuo_jianyichufangtv);
        goshipintv = (TextView) findViewById(R.id.goshipintv);
        shipin_type = (TextView) findViewById(R.id.shipin_type);
        // The video-in-progress label stays hidden until getShiPinList finds a member whose status
        // is not "0".
        shipin_type.setVisibility(View.GONE);
        xzwz_r_iv = (ImageView) findViewById(R.id.xzwz_r_iv);
        // The three tab containers are kept as fields so that initData can reweight them for the
        // applicant's three-page layout.
        xiezuo_xiezuojianyily_rl_2 = (AutoRelativeLayout) findViewById(R.id.xiezuo_xiezuojianyily_rl);
        xiezuo_jianyichufangly_rl_3 = (AutoRelativeLayout) findViewById(R.id.xiezuo_jianyichufangly_rl);
        xiezuo_xiezuoxiangqingly_rl_1 = (AutoRelativeLayout) findViewById(R.id.xiezuo_xiezuoxiangqingly_rl);

    }

    /**
     * Requests the record once and builds the pager pages from the response. The member list
     * adapter below is set up right after the request is issued, with null data and an empty view,
     * and getShiPinList fills it later through setNewData.
     */
    @Override
    protected void initData() {
        showProgressDialog();
        mQBCXiezuo_workplat_Presenter.coopDiagnosisRecget(id, new SubscriberNetWork() {

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                String datajson = o.toString();
                // The parsed record goes into a local variable that shadows the field. setInfo
                // copies it into the field, and the page setup below reads the local. Because of
                // the empty catch, a failure inside setInfo skips only its own remaining steps,
                // and page setup still runs.
                QBCcoopDiagnosisRecgetBean mQBCcoopDiagnosisRecgetBean = GsonUtils.getGson().fromJson(datajson, QBCcoopDiagnosisRecgetBean.class);
                try {
                    setInfo(mQBCcoopDiagnosisRecgetBean);
                } catch (Exception e) {

                }
                try {
                    // Remaining milliseconds until the serve end date. Example: an end of 10:00:00
                    // at 09:59:57 gives a diff of 3000. A missing or unparsable date makes diff 0.
                    diff = DateUtils.stringToDate(mQBCcoopDiagnosisRecgetBean.getServeEndDate()).getTime() - DateUtils.getCurrentTimeInLong();
                } catch (Exception e) {
                    e.printStackTrace();
                    diff = 0L;
                }

                // A diff of 0 still starts the timer, and its first tick then ends the countdown
                // and calls auto_end. A date already past gives a negative diff and no timer, so
                // the display stays at zero from initView.
                if (diff >= 0L) {
                    startTime();
                }
                mTabTitle = new ArrayList<String>();
                mFragments = new ArrayList<Fragment>();
                // Non-applicant layout: writing labels and two pages, details and advice, both
                // given the record id. In this layout the third tab opens the prescribing screen
                // through setshowView, not a pager page.
                if (isXiezuoShangji(mQBCcoopDiagnosisRecgetBean)) {
                    xiezuo_xiezuojianyitv.setText("写协作建议");
                    xiezuo_jianyichufangtv.setText("写建议处方");
                    QBCXiezuo_detial_xiezuoxiangqing_Fragment qbcXiezuo_detial_xiezuoxiangqing_fragment = new QBCXiezuo_detial_xiezuoxiangqing_Fragment();
                    Bundle mBundle1 = new Bundle();
                    mBundle1.putString("id", id);
                    qbcXiezuo_detial_xiezuoxiangqing_fragment.setArguments(mBundle1);
                    mFragments.add(qbcXiezuo_detial_xiezuoxiangqing_fragment);

                    Bundle mBundle2 = new Bundle();
                    mBundle2.putString("id", id);
                    QBCXiezuo_detial_xiezuojianyi_Fragment qbcXiezuo_detial_xiezuojianyi_fragment = new QBCXiezuo_detial_xiezuojianyi_Fragment();
                    qbcXiezuo_detial_xiezuojianyi_fragment.setArguments(mBundle2);
                    mFragments.add(qbcXiezuo_detial_xiezuojianyi_fragment);

                    // Tab titles are just the page indices as strings, one for each fragment.
                    for (int i = 0; i < mFragments.size(); i++) {
                        mTabTitle.add(i + "");
                    }
                } else {
                    // Applicant layout: viewing labels, and the two right-hand tabs widened to
                    // weight 1.2 against 1.0 for the details tab. A third page shows the
                    // prescription for getRecipeMasterId with TYPE "0".
                    xiezuo_xiezuojianyitv.setText("查看协作建议");
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.2f);
                    xiezuo_xiezuojianyily_rl_2.setLayoutParams(param);
                    LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.2f);
                    xiezuo_jianyichufangly_rl_3.setLayoutParams(param1);

                    LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
                    xiezuo_xiezuoxiangqingly_rl_1.setLayoutParams(param2);

                    xiezuo_jianyichufangtv.setText("查看建议处方");
                    QBCXiezuo_detial_xiezuoxiangqing_Fragment qbcXiezuo_detial_xiezuoxiangqing_fragment = new QBCXiezuo_detial_xiezuoxiangqing_Fragment();
                    Bundle mBundle1 = new Bundle();
                    mBundle1.putString("id", id);
                    qbcXiezuo_detial_xiezuoxiangqing_fragment.setArguments(mBundle1);
                    mFragments.add(qbcXiezuo_detial_xiezuoxiangqing_fragment);

                    Bundle mBundle2 = new Bundle();
                    mBundle2.putString("id", id);
                    QBCXiezuo_detial_xiezuojianyi_Fragment qbcXiezuo_detial_xiezuojianyi_fragment = new QBCXiezuo_detial_xiezuojianyi_Fragment();
                    qbcXiezuo_detial_xiezuojianyi_fragment.setArguments(mBundle2);
                    mFragments.add(qbcXiezuo_detial_xiezuojianyi_fragment);

                    QBCXiezuochakanchufangFragment qbcXzDzblFragment = new QBCXiezuochakanchufangFragment();
                    Bundle args0 = new Bundle();
                    args0.putString("TYPE", "0");
                    args0.putString("ID", mQBCcoopDiagnosisRecgetBean.getRecipeMasterId());
                    qbcXzDzblFragment.setArguments(args0);

                    mFragments.add(qbcXzDzblFragment);


                    for (int i = 0; i < mFragments.size(); i++) {
                        mTabTitle.add(i + "");
                    }
                    // Any flag value other than "0", including null, shows the red dot for new
                    // advice or new prescription.
                    if (!"0".equals(mQBCcoopDiagnosisRecgetBean.getDiagnosisFlag())) {
                        jianyi.setVisibility(View.VISIBLE);
                    } else {
                        jianyi.setVisibility(View.GONE);
                    }
                    if (!"0".equals(mQBCcoopDiagnosisRecgetBean.getPrescriptionFlag())) {
                        chufang.setVisibility(View.VISIBLE);
                    } else {
                        chufang.setVisibility(View.GONE);
                    }
                }
                // The adapter is created only on success. After a failed fetch the pager has no
                // pages, and setshowView's setCurrentItem calls have nothing to select.
                vpAdapter = new QBCKaichufangVPAdapter(getSupportFragmentManager(), mTabTitle, mFragments);
                mvp.setAdapter(vpAdapter);

            }


            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
            }

        });

        xzwz_ry_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data and the shared no-data view. getShiPinList later replaces the data
        // through setNewData.
        qbcXiezuo_rylist_adapter = new QBCXiezuo_Rylist_Adapter(null);
        noDataView = View.inflate(this, R.layout.qbc_common_nodata, null);
        qbcXiezuo_rylist_adapter.setEmptyView(noDataView);
        xzwz_ry_RecyclerView.setAdapter(qbcXiezuo_rylist_adapter);

    }

    @Override
    protected void initListener() {
        // Tab buttons go through setshowView, which both selects the page and restyles all three
        // buttons.
        xiezuo_xiezuoxiangqingly.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setshowView("0");

            }
        });
        xiezuo_xiezuojianyily.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opening the advice tab while its dot is visible clears the server-side flag
                // through hongdian(1) before the page switches.
                if (jianyi.getVisibility() == View.VISIBLE
                ) {
                    hongdian(1);
                }
                setshowView("1");
            }
        });
        xiezuo_jianyichufangly.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same rule for the prescription tab: a visible dot is cleared on the server
                // through hongdian(2) first.
                if (
                        chufang.getVisibility() == View.VISIBLE
                ) {
                    hongdian(2);
                }
                setshowView("2");


            }
        });
        goshipintv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Status.mIsShowFloatWindow counts as already being in a meeting. Only when it is
                // false is a new meeting entered.
                if (Status.mIsShowFloatWindow) {
                    ToastUtils.showShort("您已在会议中");
                } else {
                    enterMeeting();
                }
            }
        });
        xiezuo_imtv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Needs the loaded record for the names and uids. createNewDialogue_rule_xiezuo
                // gets the record id, the accept and apply uids and the name bean as JSON. On
                // success the returned dialogueId opens the chat screen, with Close_Chat posted
                // just before it.
                if (mQBCcoopDiagnosisRecgetBean == null) {
                    ToastCenterUtils.toastCentershow("未获取到协作信息");
                } else {
                    showProgressDialog();
                    QBCChatNameBean mQBCChatNameBean = new QBCChatNameBean("@协作问诊",
                            mQBCcoopDiagnosisRecgetBean.getPatientName(),
                            mQBCcoopDiagnosisRecgetBean.getApplyDoctorName(),
                            mQBCcoopDiagnosisRecgetBean.getAcceptDoctorName());
                    QBCImSingleBean.getInstance().createNewDialogue_rule_xiezuo(
                            id,
                            mQBCcoopDiagnosisRecgetBean.getAcceptUid(),
                            mQBCcoopDiagnosisRecgetBean.getApplyUid(),
                            "协作咨询"
                            ,
                            GsonUtils.getGson().toJson(mQBCChatNameBean),
                            "COOP_CONSULT",
                            "",
                            new ImSingleBean.ImDataCallbackInterface() {
                                @Override
                                public void success(String params) {
                                    dismissProgressDialog();
                                    GetSingleDialogueBean mGetSingleDialogueBean = GsonUtils.getGson().fromJson(params, GetSingleDialogueBean.class);
                                    String dialogueId = mGetSingleDialogueBean.getDialogueId();
                                    EventBus.getDefault().post(new QBCEvent.Close_Chat(""));
                                    QBCChatActivity.toChatActivityWithDialoguleId(dialogueId, QBCXiezuo_workplat_detialActivity.this, QBCChatActivity.class);
                                }

                                @Override
                                public void fail(String params) {
                                    dismissProgressDialog();
                                    ToastCenterUtils.toastCentershow(params);
                                }
                            });

                }
            }
        });
        // Ending starts by looking for another record: the list is requested with (1, 1, "0", "")
        // and its first entry, if there is one, is checked with coopcheckSourceTime. A passing
        // check offers end_all, which can move on to that record. An error, an empty list or any
        // parsing exception falls back to end_normal.
        title_view.getRightTv().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showProgressDialog();
                mQBCXiezuo_workplat_Presenter.coopDiagnosisReclist(1, 1, "0", "", new SubscriberNetWork() {

                    @Override
                    public void showErrorInfo(String errorInfo) {
                        dismissProgressDialog();
                        end_normal();
                    }

                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        dismissProgressDialog();
                        String datajson = o.toString();
                        try {
                            QBCcoopDiagnosisReclistBean mQBCcoopDiagnosisReclistBeans = GsonUtils.getGson().fromJson(datajson, QBCcoopDiagnosisReclistBean.class);
                            if (
                                    mQBCcoopDiagnosisReclistBeans != null && mQBCcoopDiagnosisReclistBeans.getList() != null && mQBCcoopDiagnosisReclistBeans.getList().size() > 0
                            ) {
                                QBCcoopDiagnosisReclistBean.ListBean listBean = mQBCcoopDiagnosisReclistBeans.getList().get(0);
                                QBCcoopDiagnosisRecmodifyBody mQBCcoopDiagnosisRecmodifyBody = new QBCcoopDiagnosisRecmodifyBody();
                                mQBCcoopDiagnosisRecmodifyBody.id = listBean.getId();
                                mQBCXiezuo_workplat_Presenter.coopcheckSourceTime(mQBCcoopDiagnosisRecmodifyBody, new SubscriberNetWork() {

                                    @Override
                                    public void showNetResult(Object o) throws JSONException {
                                        dismissProgressDialog();
                                        end_all(listBean);
                                    }

                                    @Override
                                    public void showErrorInfo(String errorInfo) {
                                        dismissProgressDialog();
                                        end_normal();
                                    }


                                });
                            } else {
                                end_normal();
                            }
                        } catch (Exception e) {
                            end_normal();
                        }
                    }

                    ;

                });
            }
        });
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                update_data();//刷新逻辑
            }
        });
        // Toggles the member panel and swaps the icon and background to match. The panel's
        // visibility is the only state used.
        xzwz_r_rl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (xzwz_ry_ll.getVisibility() == View.VISIBLE) {
                    xzwz_ry_ll.setVisibility(View.GONE);
                    xzwz_r_iv.setImageResource(R.mipmap.qbc_icon_chengyuan);
                    xzwz_r_rl.setBackgroundResource(R.drawable.qbc_bg_main_15px);

                } else {
                    xzwz_ry_ll.setVisibility(View.VISIBLE);
                    xzwz_r_iv.setImageResource(R.mipmap.qbc_icon_chengyuan_shouqi);
                    xzwz_r_rl.setBackgroundResource(R.drawable.qbc_bk_xzwz);

                }
            }
        });

    }


    /**
     * Two-button confirmation. Confirming sets status "2" on this record. On success it posts a
     * coopFinish message into the record's chat session and finishes without waiting for the IM
     * callbacks, which do nothing. On failure the popup closes, the error is shown and the screen
     * stays open.
     */
    private void end_normal() {
        QBCBasePop mQBCBasePop = new QBCBasePop(this);
        mQBCBasePop.neirong.setText("是否要结束本次问诊?");
        mQBCBasePop.queding.setText("结束");
        mQBCBasePop.close.setText("取消");
        mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showProgressDialog();
                QBCcoopDiagnosisRecmodifyBody mQBCcoopDiagnosisRecmodifyBody = new QBCcoopDiagnosisRecmodifyBody();
                mQBCcoopDiagnosisRecmodifyBody.id = id;
                mQBCcoopDiagnosisRecmodifyBody.status = "2";//结束协作
                mQBCXiezuo_workplat_Presenter.coopDiagnosisRecmodify(mQBCcoopDiagnosisRecmodifyBody, new SubscriberNetWork() {

                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        mQBCBasePop.dismiss();
                        dismissProgressDialog();
                        SendContentBody mSendContentBody = new SendContentBody();
                        mSendContentBody.text = "协作问诊已结束";
                        mSendContentBody.appSence = "coopFinish";
                        // The session id comes from the record that setInfo stored, so the finish
                        // notice goes to the same chat the record points to.
                        mSendContentBody.dialogueId = mQBCcoopDiagnosisRecgetBean.getSessionId();
                        String content = GsonUtils.getGson().toJson(mSendContentBody);
                        QBCImSingleBean.getInstance().imsend(

                                QBCAppConfig.identType,
                                mQBCcoopDiagnosisRecgetBean.getSessionId(),
                                "7", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {

                                    @Override
                                    public void success(String params) {

                                    }

                                    @Override
                                    public void fail(String params) {

                                    }
                                }

                        );
                        finish();
                    }

                    @Override
                    public void showErrorInfo(String errorInfo) {
                        mQBCBasePop.dismiss();
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow(errorInfo);
                    }
                });
            }
        });


        if (mQBCBasePop != null && !mQBCBasePop.isShowing()) {
            mQBCBasePop.showPopupWindow();
        }
    }

    /**
     * Three-button version, used when a next record passed coopcheckSourceTime. Both the plain end
     * button and the end-and-continue button first set this record to status "2" and post the
     * coopFinish chat message.
     */
    private void end_all(QBCcoopDiagnosisReclistBean.ListBean listBean) {
        QBCBasePop_san_bt mQBCBasePop = new QBCBasePop_san_bt(this);
        mQBCBasePop.neirong.setText("是否要结束本次问诊?");
        mQBCBasePop.queding.setText("结束");
        mQBCBasePop.queding.setTextColor(getResources().getColor(R.color.qbc_red));
        mQBCBasePop.queding2.setText("结束,并进入下一个协作");
        mQBCBasePop.queding2.setTextColor(getResources().getColor(R.color.qbc_main));
        mQBCBasePop.queding3.setText("取消");
        mQBCBasePop.queding3.setTextColor(getResources().getColor(R.color.text_color_333));
        // Chained steps: end this record, create a chat dialogue for listBean, set listBean to
        // status "1" with that dialogue's id as sessionId, then open a detail screen for listBean.
        // The progress dialog stays up through the chain and is dismissed in whichever callback
        // ends it.
        mQBCBasePop.queding2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showProgressDialog();
                QBCcoopDiagnosisRecmodifyBody mQBCcoopDiagnosisRecmodifyBody = new QBCcoopDiagnosisRecmodifyBody();
                mQBCcoopDiagnosisRecmodifyBody.id = id;
                mQBCcoopDiagnosisRecmodifyBody.status = "2";
                mQBCXiezuo_workplat_Presenter.coopDiagnosisRecmodify(mQBCcoopDiagnosisRecmodifyBody, new SubscriberNetWork() {

                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        mQBCBasePop.dismiss();
                        SendContentBody mSendContentBody = new SendContentBody();
                        mSendContentBody.text = "协作问诊已结束";
                        mSendContentBody.appSence = "coopFinish";
                        mSendContentBody.dialogueId = mQBCcoopDiagnosisRecgetBean.getSessionId();
                        String content = GsonUtils.getGson().toJson(mSendContentBody);
                        QBCImSingleBean.getInstance().imsend(

                                QBCAppConfig.identType,
                                mQBCcoopDiagnosisRecgetBean.getSessionId(),
                                "7", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {

                                    @Override
                                    public void success(String params) {

                                    }

                                    @Override
                                    public void fail(String params) {

                                    }
                                }

                        );
                        QBCChatNameBean mQBCChatNameBean = new QBCChatNameBean("@协作问诊",
                                listBean.getPatientName(),
                                listBean.getApplyDoctorName(),
                                listBean.getAcceptDoctorName());
                        QBCImSingleBean.getInstance().createNewDialogue_rule_xiezuo(
                                listBean.getId(),
                                listBean.getAcceptUid(),
                                listBean.getApplyUid(),
                                "协作咨询"
                                ,
                                GsonUtils.getGson().toJson(mQBCChatNameBean),
                                "COOP_CONSULT",
                                "",
                                new ImSingleBean.ImDataCallbackInterface() {
                                    @Override
                                    public void success(String params) {
                                        GetSingleDialogueBean mGetSingleDialogueBean = GsonUtils.getGson().fromJson(params, GetSingleDialogueBean.class);
                                        String dialogueId = mGetSingleDialogueBean.getDialogueId();
                                        QBCcoopDiagnosisRecmodifyBody mQBCcoopDiagnosisRecmodifyBody = new QBCcoopDiagnosisRecmodifyBody();
                                        mQBCcoopDiagnosisRecmodifyBody.id = listBean.getId();
                                        mQBCcoopDiagnosisRecmodifyBody.status = "1";
                                        // The new dialogue id links the next record to its chat
                                        // session. The greeting below goes to the same id without
                                        // waiting for this modify call to finish.
                                        mQBCcoopDiagnosisRecmodifyBody.sessionId = dialogueId;
                                        mQBCXiezuo_workplat_Presenter.coopDiagnosisRecmodify(mQBCcoopDiagnosisRecmodifyBody, new SubscriberNetWork() {

                                            @Override
                                            public void showNetResult(Object o) throws JSONException {
                                                dismissProgressDialog();
                                                // Opening the next record first posts Close_Xiezuo,
                                                // which finishes open detail screens. This screen
                                                // also finishes itself explicitly after posting
                                                // Update_XiezuoList.
                                                QBCXiezuo_workplat_detialActivity.toActivityQBCXiezuo_workplat_detialActivity(QBCXiezuo_workplat_detialActivity.this,
                                                        QBCXiezuo_workplat_detialActivity.class, listBean.getId());
                                                EventBus.getDefault().post(new QBCEvent.Update_XiezuoList(""));
                                                QBCXiezuo_workplat_detialActivity.this.finish();
                                            }

                                            @Override
                                            public void showErrorInfo(String errorInfo) {
                                                dismissProgressDialog();
                                                // If marking the next record fails, this screen
                                                // still finishes, because its own record has already
                                                // been ended.
                                                QBCXiezuo_workplat_detialActivity.this.finish();
                                            }
                                        });
                                        SendContentBody mSendContentBody = new SendContentBody();
                                        // The greeting names the next record's patient, built from
                                        // listBean.getPatientName.
                                        mSendContentBody.text = "你好," + listBean.getPatientName() + "的协作问诊已开始";
                                        String content = GsonUtils.getGson().toJson(mSendContentBody);
                                        QBCImSingleBean.getInstance().imsend(

                                                QBCAppConfig.identType,
                                                dialogueId,
                                                "7", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {

                                                    @Override
                                                    public void success(String params) {

                                                    }

                                                    @Override
                                                    public void fail(String params) {

                                                    }
                                                }

                                        );


                                    }

                                    @Override
                                    public void fail(String params) {
                                        dismissProgressDialog();
                                        ToastCenterUtils.toastCentershow(params);
                                    }
                                });
                    }

                    @Override
                    public void showErrorInfo(String errorInfo) {
                        mQBCBasePop.dismiss();
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow(errorInfo);
                    }
                });
            }
        });

        // The plain end button follows the same path as the end_normal confirmation: status "2",
        // the coopFinish notice to the current session, then finish.
        mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showProgressDialog();
                QBCcoopDiagnosisRecmodifyBody mQBCcoopDiagnosisRecmodifyBody = new QBCcoopDiagnosisRecmodifyBody();
                mQBCcoopDiagnosisRecmodifyBody.id = id;
                mQBCcoopDiagnosisRecmodifyBody.status = "2";
                mQBCXiezuo_workplat_Presenter.coopDiagnosisRecmodify(mQBCcoopDiagnosisRecmodifyBody, new SubscriberNetWork() {

                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        mQBCBasePop.dismiss();
                        dismissProgressDialog();
                        SendContentBody mSendContentBody = new SendContentBody();
                        mSendContentBody.text = "协作问诊已结束";
                        mSendContentBody.appSence = "coopFinish";
                        mSendContentBody.dialogueId = mQBCcoopDiagnosisRecgetBean.getSessionId();
                        String content = GsonUtils.getGson().toJson(mSendContentBody);
                        QBCImSingleBean.getInstance().imsend(

                                QBCAppConfig.identType,
                                mQBCcoopDiagnosisRecgetBean.getSessionId(),
                                "7", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {

                                    @Override
                                    public void success(String params) {

                                    }

                                    @Override
                                    public void fail(String params) {

                                    }
                                }

                        );
                        finish();
                    }

                    @Override
                    public void showErrorInfo(String errorInfo) {
                        mQBCBasePop.dismiss();
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow(errorInfo);
                    }
                });
            }
        });


        if (mQBCBasePop != null && !mQBCBasePop.isShowing()) {
            mQBCBasePop.showPopupWindow();
        }
    }


    /**
     * Runs when the countdown reaches zero or a loaded record has status "2". It does the same
     * next-record lookup as the title button, but leads to the passive popups: beidongend_all when
     * a next record passes coopcheckSourceTime, and beidongend otherwise, including on errors and
     * parsing failures.
     */
    private void auto_end() {
        showProgressDialog();
        mQBCXiezuo_workplat_Presenter.coopDiagnosisReclist(1, 1, "0", "", new SubscriberNetWork() {

            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                beidongend();

            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                String datajson = o.toString();
                try {
                    QBCcoopDiagnosisReclistBean mQBCcoopDiagnosisReclistBeans = GsonUtils.getGson().fromJson(datajson, QBCcoopDiagnosisReclistBean.class);
                    if (
                            mQBCcoopDiagnosisReclistBeans != null && mQBCcoopDiagnosisReclistBeans.getList() != null && mQBCcoopDiagnosisReclistBeans.getList().size() > 0
                    ) {
                        QBCcoopDiagnosisReclistBean.ListBean listBean = mQBCcoopDiagnosisReclistBeans.getList().get(0);
                        QBCcoopDiagnosisRecmodifyBody mQBCcoopDiagnosisRecmodifyBody = new QBCcoopDiagnosisRecmodifyBody();
                        mQBCcoopDiagnosisRecmodifyBody.id = listBean.getId();
                        mQBCXiezuo_workplat_Presenter.coopcheckSourceTime(mQBCcoopDiagnosisRecmodifyBody, new SubscriberNetWork() {

                            @Override
                            public void showNetResult(Object o) throws JSONException {
                                dismissProgressDialog();
                                beidongend_all(listBean);
                            }

                            @Override
                            public void showErrorInfo(String errorInfo) {
                                dismissProgressDialog();
                                beidongend();
                            }
                        });
                    } else {
                        beidongend();
                    }
                } catch (Exception e) {
                    beidongend();
                }
            }
        });

    }

    /**
     * The shared ended popup, built in init.
     */
    QBCBasePop_one_bt zjjkPop;

    /**
     * Shows the shared popup unless it is already visible. While it is up, further calls do
     * nothing.
     */
    private void beidongend() {
        if (zjjkPop != null && !zjjkPop.isShowing()) {
            zjjkPop.showPopupWindow();
        }
    }

    /**
     * The record has already ended here, so unlike end_all there is no status "2" call. Continuing
     * creates the chat dialogue for listBean, marks listBean status "1" with that session id,
     * sends the greeting and reopens the detail screen for it. Returning only finishes this
     * screen.
     */
    private void beidongend_all(QBCcoopDiagnosisReclistBean.ListBean listBean) {
        QBCBasePop mQBCBasePop = new QBCBasePop(this);
        mQBCBasePop.neirong.setText("当前协作已结束");
        mQBCBasePop.queding.setText("进入下一个协作");
        mQBCBasePop.close.setText("返回");
        mQBCBasePop.close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mQBCBasePop.dismiss();
                finish();
            }
        });
        mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The popup is dismissed before the progress dialog appears, so the two are never
                // on screen together.
                mQBCBasePop.dismiss();
                showProgressDialog();
                QBCChatNameBean mQBCChatNameBean = new QBCChatNameBean("@协作问诊",
                        listBean.getPatientName(),
                        listBean.getApplyDoctorName(),
                        listBean.getAcceptDoctorName());
                QBCImSingleBean.getInstance().createNewDialogue_rule_xiezuo(
                        listBean.getId(),
                        listBean.getAcceptUid(),
                        listBean.getApplyUid(),
                        "协作咨询"
                        ,
                        GsonUtils.getGson().toJson(mQBCChatNameBean),
                        "COOP_CONSULT",
                        "",
                        new ImSingleBean.ImDataCallbackInterface() {
                            @Override
                            public void success(String params) {
                                GetSingleDialogueBean mGetSingleDialogueBean = GsonUtils.getGson().fromJson(params, GetSingleDialogueBean.class);
                                String dialogueId = mGetSingleDialogueBean.getDialogueId();
                                QBCcoopDiagnosisRecmodifyBody mQBCcoopDiagnosisRecmodifyBody = new QBCcoopDiagnosisRecmodifyBody();
                                mQBCcoopDiagnosisRecmodifyBody.id = listBean.getId();
                                mQBCcoopDiagnosisRecmodifyBody.status = "1";
                                mQBCcoopDiagnosisRecmodifyBody.sessionId = dialogueId;
                                mQBCXiezuo_workplat_Presenter.coopDiagnosisRecmodify(mQBCcoopDiagnosisRecmodifyBody, new SubscriberNetWork() {

                                    @Override
                                    public void showNetResult(Object o) throws JSONException {
                                        dismissProgressDialog();
                                        QBCXiezuo_workplat_detialActivity.toActivityQBCXiezuo_workplat_detialActivity(QBCXiezuo_workplat_detialActivity.this,
                                                QBCXiezuo_workplat_detialActivity.class, listBean.getId());
                                        EventBus.getDefault().post(new QBCEvent.Update_XiezuoList(""));
                                        QBCXiezuo_workplat_detialActivity.this.finish();
                                    }

                                    @Override
                                    public void showErrorInfo(String errorInfo) {
                                        dismissProgressDialog();
                                        QBCXiezuo_workplat_detialActivity.this.finish();
                                    }
                                });
                                //发消息。
                                SendContentBody mSendContentBody = new SendContentBody();
                                mSendContentBody.text = "你好," + listBean.getPatientName() + "的协作问诊已开始";
                                String content = GsonUtils.getGson().toJson(mSendContentBody);
                                QBCImSingleBean.getInstance().imsend(

                                        QBCAppConfig.identType,
                                        dialogueId,
                                        "7", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {

                                            @Override
                                            public void success(String params) {

                                            }

                                            @Override
                                            public void fail(String params) {

                                            }
                                        }

                                );

                            }

                            @Override
                            public void fail(String params) {
                                dismissProgressDialog();
                                ToastCenterUtils.toastCentershow(params);
                            }
                        });
            }
        });


        if (mQBCBasePop != null && !mQBCBasePop.isShowing()) {
            mQBCBasePop.showPopupWindow();
        }

    }

    /**
     * Refetches the record, applies it with setInfo and posts the raw JSON as
     * Update_XiezuoDetial_Fragment. Unlike initData, it neither rebuilds the pages nor recomputes
     * the countdown. Both outcomes end the pull-refresh animation, so the same method serves
     * pull-down, onResume and message-driven refreshes.
     */
    private void update_data() {
        mQBCXiezuo_workplat_Presenter.coopDiagnosisRecget(id, new SubscriberNetWork() {

            @Override
            public void showNetResult(Object o) throws JSONException {
                qbc_SmartRefreshLayout.finishRefresh();
                dismissProgressDialog();
                String datajson = o.toString();
                QBCcoopDiagnosisRecgetBean mQBCcoopDiagnosisRecgetBean = GsonUtils.getGson().fromJson(datajson, QBCcoopDiagnosisRecgetBean.class);
                try {
                    setInfo(mQBCcoopDiagnosisRecgetBean);
                } catch (Exception e) {

                }
                EventBus.getDefault().post(new QBCEvent.Update_XiezuoDetial_Fragment(o.toString()));
            }


            @Override
            public void showErrorInfo(String errorInfo) {
                qbc_SmartRefreshLayout.finishRefresh();
                dismissProgressDialog();
            }


        });
    }

    /**
     * Every return to the screen selects the details tab, and the try absorbs any exception from
     * setshowView. From the second resume on, the record is refreshed as well.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            setshowView("0");
        } catch (Exception e) {

        }
        if (isfirst) {
            isfirst = false;
        } else {


            update_data();
        }
    }

    //打开开处方页面
    private void click_kaixiyao() {
        // Reached only through setshowView("2") when isXiezuoShangji is true, and that returns
        // false for a null record, so the record is always loaded here. Patient fields are copied
        // through QBCBeanUtil.getString, and three global QBCAppConfig values are set before the
        // prescribing screen is launched with the session id, this record's id and the record
        // itself.
        QBCGetdialogueBean mQBCGetdialogueBean = new QBCGetdialogueBean();
        mQBCGetdialogueBean.setId(QBCBeanUtil.getString(mQBCcoopDiagnosisRecgetBean.getId()));
        mQBCGetdialogueBean.setPatientName(QBCBeanUtil.getString(mQBCcoopDiagnosisRecgetBean.getPatientName()));
        mQBCGetdialogueBean.setPatientGender(QBCBeanUtil.getString(mQBCcoopDiagnosisRecgetBean.getPatientGender()));
        mQBCGetdialogueBean.setPatientAge(QBCBeanUtil.getString(mQBCcoopDiagnosisRecgetBean.getPatientAge()));
        mQBCGetdialogueBean.setPatientIdCardNo(QBCBeanUtil.getString(mQBCcoopDiagnosisRecgetBean.getPatientIdCardNo()));
        mQBCGetdialogueBean.setPatientPhone(QBCBeanUtil.getString(mQBCcoopDiagnosisRecgetBean.getPatientMobile()));
        QBCAppConfig.QBC_Xufang_preTenantId = "";
        QBCAppConfig.QBC_Kaifang_Type = "1";
        QBCAppConfig.QBC_Kaifang_sourceType = "1000";
        QBCKaichufangActivity.toActivitywithdatadiagnosisId(this, mQBCcoopDiagnosisRecgetBean.getSessionId(), mQBCGetdialogueBean, 0, id, mQBCcoopDiagnosisRecgetBean);
    }

    /**
     * Selects a tab by the string code "0", "1" or "2" and restyles all three buttons so that only
     * the chosen one is filled. Any other code changes no tab but still updates onr1.
     */
    public void setshowView(String showtype) {

        if (
                showtype.equals("0")
        ) {
            mvp.setCurrentItem(0);
            xiezuo_xiezuoxiangqingly.setBackground(getResources().getDrawable(R.drawable.qbc_shape_cycle_maincolor));
            xiezuo_xiezuojianyily.setBackground(getResources().getDrawable(R.drawable.qbc_shape_line_maincolor));
            xiezuo_jianyichufangly.setBackground(getResources().getDrawable(R.drawable.qbc_shape_line_maincolor));

            xiezuo_xiezuoxiangqingiv.setImageDrawable(getResources().getDrawable(R.mipmap.fileuser_fillwhite));
            xiezuo_xiezuojianyiiv.setImageDrawable(getResources().getDrawable(R.mipmap.draft_fillblue));
            xiezuo_jianyichufangiv.setImageDrawable(getResources().getDrawable(R.mipmap.clipboard_fillblue));
            xiezuo_xiezuoxiangqingtv.setTextColor(getResources().getColor(R.color.white));
            xiezuo_xiezuojianyitv.setTextColor(getResources().getColor(R.color.qbc_main));
            xiezuo_jianyichufangtv.setTextColor(getResources().getColor(R.color.qbc_main));

        }

        if (
                showtype.equals("1")
        ) {
            mvp.setCurrentItem(1);
            xiezuo_xiezuoxiangqingly.setBackground(getResources().getDrawable(R.drawable.qbc_shape_line_maincolor));
            xiezuo_xiezuojianyily.setBackground(getResources().getDrawable(R.drawable.qbc_shape_cycle_maincolor));
            xiezuo_jianyichufangly.setBackground(getResources().getDrawable(R.drawable.qbc_shape_line_maincolor));

            xiezuo_xiezuoxiangqingiv.setImageDrawable(getResources().getDrawable(R.mipmap.fileuser_fillblue));
            xiezuo_xiezuojianyiiv.setImageDrawable(getResources().getDrawable(R.mipmap.draft_fillwhite));
            xiezuo_jianyichufangiv.setImageDrawable(getResources().getDrawable(R.mipmap.clipboard_fillblue));
            xiezuo_xiezuoxiangqingtv.setTextColor(getResources().getColor(R.color.qbc_main));
            xiezuo_xiezuojianyitv.setTextColor(getResources().getColor(R.color.white));
            xiezuo_jianyichufangtv.setTextColor(getResources().getColor(R.color.qbc_main));
        }
        if (
                showtype.equals("2")
        ) {
            // For the non-applicant the third tab launches the prescribing screen and leaves the
            // pager where it was, yet the third button is still styled as selected.
            if (isXiezuoShangji(mQBCcoopDiagnosisRecgetBean)) {
                click_kaixiyao();
            } else {
                mvp.setCurrentItem(2);
            }


            xiezuo_xiezuoxiangqingly.setBackground(getResources().getDrawable(R.drawable.qbc_shape_line_maincolor));
            xiezuo_xiezuojianyily.setBackground(getResources().getDrawable(R.drawable.qbc_shape_line_maincolor));
            xiezuo_jianyichufangly.setBackground(getResources().getDrawable(R.drawable.qbc_shape_cycle_maincolor));

            xiezuo_xiezuoxiangqingiv.setImageDrawable(getResources().getDrawable(R.mipmap.fileuser_fillblue));
            xiezuo_xiezuojianyiiv.setImageDrawable(getResources().getDrawable(R.mipmap.draft_fillblue));
            xiezuo_jianyichufangiv.setImageDrawable(getResources().getDrawable(R.mipmap.clipboard_fillwhite));
            xiezuo_xiezuoxiangqingtv.setTextColor(getResources().getColor(R.color.qbc_main));
            xiezuo_xiezuojianyitv.setTextColor(getResources().getColor(R.color.qbc_main));
            xiezuo_jianyichufangtv.setTextColor(getResources().getColor(R.color.white));
        }
        // onr1 stores the pager position, not the code. Example: a non-applicant on page 0 who
        // taps the third tab keeps onr1 at 0.
        onr1 = mvp.getCurrentItem();
    }

    /**
     * Stores the record, shows the end-consultation title button and, for status "2", starts
     * auto_end; it then refreshes the chat dot, reloads the members and updates the advice and
     * prescription dots. getStatus().equals throws on a null status. Both callers wrap setInfo in
     * a try with an empty catch, so any later steps are then skipped.
     */
    public void setInfo(QBCcoopDiagnosisRecgetBean curQBCcoopDiagnosisRecgetBean) {
        mQBCcoopDiagnosisRecgetBean = curQBCcoopDiagnosisRecgetBean;
        dialogueId = mQBCcoopDiagnosisRecgetBean.getSessionId();
        title_view.getRightTv().setText("结束问诊");
        title_view.getRightViewGroup().setVisibility(View.VISIBLE);
        title_view.getRightTv().setVisibility(View.VISIBLE);
        if (curQBCcoopDiagnosisRecgetBean.getStatus().equals("2")) {
            auto_end();
        }
        setChathongdian(dialogueId);
        getShiPinList();
        setHongDian(curQBCcoopDiagnosisRecgetBean);
    }

    /**
     * Loads the video members for this record. The member whose uid matches the logged-in user
     * sets RoomCallBackBean.curdoctorId, and any member whose status is not "0" counts as being in
     * the meeting and shows the label.
     */
    private void getShiPinList() {
        QBCShiPinListBody qbcShiPinListBody = new QBCShiPinListBody();
        qbcShiPinListBody.diagnosisId = id;
        mQBCXiezuo_workplat_Presenter.getShiPinlist(qbcShiPinListBody, new SubscriberNetWork() {

            @Override
            public void showErrorInfo(String errorInfo) {
                ToastCenterUtils.toastCentershow(errorInfo);
                isIsfirst= false;
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                String json = o.toString();
                QBCXiezuo_Rylist_Bean qbcXiezuo_rylist_bean = GsonUtils.getGson().fromJson(json, QBCXiezuo_Rylist_Bean.class);
                curqbcXiezuo_rylist_bean = qbcXiezuo_rylist_bean;
                if (
                        curqbcXiezuo_rylist_bean != null && curqbcXiezuo_rylist_bean.getList() != null
                ) {
                    for (int i = 0; i < curqbcXiezuo_rylist_bean.getList().size(); i++) {
                        // If several entries match the user's uid, the last one wins.
                        if (curqbcXiezuo_rylist_bean.getList().get(i).getUid().equals(QBCUserInfoBean.getQBCUserInfoBean(QBCXiezuo_workplat_detialActivity.this).getUid())) {
                            RoomCallBackBean.getInstance().curdoctorId = curqbcXiezuo_rylist_bean.getList().get(i).getId();
                        }
                    }
                }
                qbcXiezuo_rylist_adapter.setNewData(qbcXiezuo_rylist_bean.getList());
                shipin_type.setVisibility(View.GONE);
                if (
                        qbcXiezuo_rylist_bean != null && qbcXiezuo_rylist_bean.getList() != null
                ) {
                    //判断是否有视频
                    boolean hashuiyi = false;
                    List<String> onlineuids = new ArrayList<>();
                    for (int i = 0; i < qbcXiezuo_rylist_bean.getList().size(); i++) {
                        // Example: statuses "0", "1", "0" make hashuiyi true with one online uid.
                        // If that uid is the user's own, inhuiyi becomes true and no prompt is
                        // built.
                        if (!"0".equals(qbcXiezuo_rylist_bean.getList().get(i).getStatus())) {
                            hashuiyi = true;
                            onlineuids.add(qbcXiezuo_rylist_bean.getList().get(i).getUid());
                            shipin_type.setVisibility(View.VISIBLE);
                        }
                    }
                    boolean inhuiyi = false;
                    for (int i = 0; i < onlineuids.size(); i++) {
                        if (onlineuids.get(i).equals(QBCUserInfoBean.getQBCUserInfoBean(QBCXiezuo_workplat_detialActivity.this).getUid())) {
                            inhuiyi = true;
                        }
                    }
                    //创建进入视频的提示弹窗
                    if (
                            hashuiyi
                                    && !inhuiyi
                                    && isIsfirst
                                    && mshipinQBCBasePop == null
                    ) {
                        mshipinQBCBasePop = new QBCBasePop(QBCXiezuo_workplat_detialActivity.this);
                        mshipinQBCBasePop.neirong.setText("视频通话正在进行中,您是否进入？");
                        mshipinQBCBasePop.close.setText("取消");
                        mshipinQBCBasePop.queding.setText("确定");
                        mshipinQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                enterMeeting();
                                mshipinQBCBasePop.dismiss();

                            }
                        });

                    }

                }
                // Closing the gate after each successful result stops refreshes that follow from
                // building the prompt again, until a room message reopens the gate.
                isIsfirst = false;

            }


        });
    }

    /**
     * Reads the dialogue from the IM module's getOneDialogue. If none is found the dot is left as
     * it was. Otherwise the dot is hidden and then shown only for a numeric unread count above
     * zero, so a non-numeric count leaves it hidden.
     */
    public void setChathongdian(String mdialogueId) {
        QBCDialogueListBean oneDialogue = QBCImSingleBean.getInstance().getOneDialogue(mdialogueId);
        if (oneDialogue != null) {
            xiezuo_imtv_red.setVisibility(View.GONE);
            try {
                if (Integer.parseInt(oneDialogue.getUnreadCount()) > 0) {
                    xiezuo_imtv_red.setVisibility(View.VISIBLE);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * True only when a record is given and its applyUid differs from the logged-in uid. The
     * applicant, and a missing record, get false. A non-null record with a null applyUid throws.
     */
    public boolean isXiezuoShangji(QBCcoopDiagnosisRecgetBean curQBCcoopDiagnosisRecgetBean) {
        boolean isshangji;
        if (curQBCcoopDiagnosisRecgetBean == null) {
            isshangji = false;
        } else {
            if (curQBCcoopDiagnosisRecgetBean.getApplyUid().equals(QBCUserInfoBean.getQBCUserInfoBean(this).getUid())) {
                isshangji = false;
            } else {
                isshangji = true;
            }
        }

        return isshangji;
    }


    /**
     * Fills the shared RoomCallBackBean with the record id, room id and session id, then starts
     * the room screen with roomId as an extra. If the member list has not loaded, curdoctorId
     * keeps whatever value it held before.
     */
    private void enterMeeting() {
        if (mQBCcoopDiagnosisRecgetBean == null) {
            ToastCenterUtils.toastCentershow("未获取到协作信息");
            return;
        }
        RoomCallBackBean.getInstance().xiezuoId = id;
        RoomCallBackBean.getInstance().roomId = mQBCcoopDiagnosisRecgetBean.getRoomId();
        RoomCallBackBean.getInstance().dialogueId = mQBCcoopDiagnosisRecgetBean.getSessionId();

        if (
                curqbcXiezuo_rylist_bean != null && curqbcXiezuo_rylist_bean.getList() != null
        ) {
            for (int i = 0; i < curqbcXiezuo_rylist_bean.getList().size(); i++) {
                if (curqbcXiezuo_rylist_bean.getList().get(i).getUid().equals(QBCUserInfoBean.getQBCUserInfoBean(QBCXiezuo_workplat_detialActivity.this).getUid())) {
                    RoomCallBackBean.getInstance().curdoctorId = curqbcXiezuo_rylist_bean.getList().get(i).getId();
                }
            }
        }


        String roomId =mQBCcoopDiagnosisRecgetBean.getRoomId();
        Intent intent = new Intent(this, QBCRoomBaseCallActivity.class);

        intent.putExtra("roomId", roomId);
        startActivity(intent);

    }

    /**
     * Close_Xiezuo is posted before startActivity, which is asynchronous, so it reaches detail
     * screens already registered while the screen being launched has not subscribed yet.
     */
    public static void toActivityQBCXiezuo_workplat_detialActivity(@NonNull Context context, @NonNull Class<?> cls,
                                                                   String getId
    ) {
        EventBus.getDefault().post(new QBCEvent.Close_Xiezuo(""));
        Intent intent = new Intent(context, cls);
        intent.putExtra("id", getId);
        context.startActivity(intent);
    }


    /**
     * Finishes this screen whenever another detail screen is opened through the static launcher.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Close_Xiezuo(QBCEvent.Close_Xiezuo event) {
        finish();
    }

    /**
     * Remaining time in milliseconds. initData replaces the initial 999999 before startTime is
     * ever called.
     */
    public long diff = 999999L;
    private Subscription subscriptionInterval;

    /**
     * Cancels any running countdown first, so calling this again never leaves two timers running.
     * Ticks start after one second and arrive on the main thread, and onBackpressureDrop drops
     * ticks the consumer cannot keep up with.
     */
    private void startTime() {
        if (subscriptionInterval != null && !subscriptionInterval.isUnsubscribed()) {
            subscriptionInterval.unsubscribe();
        }
        subscriptionInterval = Observable.interval(1, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // Each tick takes one second off. Example: 3500 becomes 2500, 1500, then
                        // 500, and the fourth tick finds 500, which is not above 1000, so the
                        // countdown ends after about four seconds.
                        if (diff > 1000L) {
                            diff = diff - 1000L;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    end_time.setText(DateUtils.formatLongToTimeStr(diff));
                                }
                            });

                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    end_time.setText(DateUtils.formatLongToTimeStr(0L));
                                    // The timer stops before auto_end, so the lookup and popup run
                                    // only once per countdown.
                                    stopTime();
                                    auto_end();
                                }
                            });
                        }
                    }
                });

    }

    /**
     * Safe to repeat: an already cancelled or never-started subscription is left alone.
     */
    private void stopTime() {
        if (subscriptionInterval != null && !subscriptionInterval.isUnsubscribed()) {
            subscriptionInterval.unsubscribe();
        }
    }

    @Override
    protected void onDestroy() {
        // Stopping the timer here keeps a pending tick from calling auto_end after the screen is
        // gone.
        stopTime();
        super.onDestroy();
    }

    /**
     * Blank batches are ignored. Every other batch refreshes the chat dot and is parsed as a list
     * of dialogue messages. For the entry matching dialogueId, messages whose content contains
     * "appSence" are parsed as JSON: repice, advice or coopFinish trigger update_data, and goRoom
     * or leaveRoom first reopen the video prompt gate. Each matching message refreshes separately.
     * Any exception silently stops the rest of the batch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateXiezuoMsg(QBCEvent.UpdateXiezuoMsg event) {
        if (StringUtils.isBlank(event.getMsg())) {

        } else {
            try {
                setChathongdian(dialogueId);
                List<QBCDialogueMsgBean> mDialogueMsgBeans = GsonUtils.getGson().fromJson(event.getMsg(), new TypeToken<List<QBCDialogueMsgBean>>() {
                }.getType());
                for (int i = 0; i < mDialogueMsgBeans.size(); i++) {
                    if (mDialogueMsgBeans.get(i).getDialogueId().equals(dialogueId)) {
                        List<QBCMessageListBean> messageList = mDialogueMsgBeans.get(i).getMessageList();
                        if (messageList != null) {
                            for (int j = 0; j < messageList.size(); j++) {
                                if (messageList.get(j).getContent().contains("appSence")) {
                                    JSONObject mJSONObject = new JSONObject(messageList.get(j).getContent());
                                    if (mJSONObject.has("appSence")) {
                                        String appSence = mJSONObject.getString("appSence");
                                        if (appSence.equals("repice") || appSence.equals("advice") || appSence.equals("coopFinish")) {
                                            update_data();
                                        }
                                        if (appSence.equals("goRoom") || appSence.equals("leaveRoom")) {
                                            isIsfirst = true;
                                            update_data();
                                        }


                                    }

                                }
                            }
                        }
                    }
                }
            } catch (Exception e1) {
            }
        }


    }

    /**
     * Sets diagnosisFlag (1) or prescriptionFlag (2) to "0" on the server and hides the matching
     * dot at once and again on success. Any other value sends only the id. On failure the dot
     * stays hidden and the error is shown.
     */
    private void hongdian(int i) {
        QBCcoopDiagnosisRecmodifyBody mQBCcoopDiagnosisRecmodifyBody = new QBCcoopDiagnosisRecmodifyBody();
        mQBCcoopDiagnosisRecmodifyBody.id = id;
        if (i == 1) {
            mQBCcoopDiagnosisRecmodifyBody.diagnosisFlag = "0";
            jianyi.setVisibility(View.GONE);
        } else if (i == 2) {
            mQBCcoopDiagnosisRecmodifyBody.prescriptionFlag = "0";
            chufang.setVisibility(View.GONE);
        }
        mQBCXiezuo_workplat_Presenter.coopDiagnosisRecmodify(mQBCcoopDiagnosisRecmodifyBody, new SubscriberNetWork() {

            @Override
            public void showNetResult(Object o) throws JSONException {
                if (i == 1) {
                    jianyi.setVisibility(View.GONE);
                } else if (i == 2) {
                    chufang.setVisibility(View.GONE);
                }
            }

            @Override
            public void showErrorInfo(String errorInfo) {
                ToastCenterUtils.toastCentershow(errorInfo);
            }
        });
    }

    /**
     * Applies only to the applicant. A flag whose tab is the one currently open, according to
     * onr1, is cleared on the server through hongdian instead of being shown. Example: with onr1 =
     * 1 and a diagnosisFlag of "1", hongdian(1) runs and the advice dot stays hidden.
     */
    private void setHongDian(QBCcoopDiagnosisRecgetBean curQBCcoopDiagnosisRecgetBean) {
        if (!isXiezuoShangji(curQBCcoopDiagnosisRecgetBean)) {
            if (onr1 != 1) {
                if (!"0".equals(curQBCcoopDiagnosisRecgetBean.getDiagnosisFlag())) {
                    jianyi.setVisibility(View.VISIBLE);
                } else {
                    jianyi.setVisibility(View.GONE);
                }
            } else {
                hongdian(1);
            }
            if (onr1 != 2) {
                if (!"0".equals(curQBCcoopDiagnosisRecgetBean.getPrescriptionFlag())) {
                    chufang.setVisibility(View.VISIBLE);
                } else {
                    chufang.setVisibility(View.GONE);
                }
            } else {
                hongdian(2);
            }
        }
    }

}
