package com.ak.zjjk.zjjkqbc.activity.chat;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.Index.QBCIndexActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.emojiutils.EmojiWidget;
import com.ak.zjjk.zjjkqbc.activity.chat.kuaijiehuifu.QBCChatKuaijiehuifu_Adapter;
import com.ak.zjjk.zjjkqbc.activity.chat.weiyingyong.QBCWyyBean;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMain_Presenter;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.QBCfuwuzhongxin_Presenter;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCWenzhenlistBean;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXiezuo_workplat_Presenter;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_List_Pop_Base;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCFileManager;
import com.ak.zjjk.zjjkqbc.utils.QBCFileUrlUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.ak.zjjk.zjjkqbc.utils.RemovableView;
import com.ak.zjjk.zjjkqbc.utils.henxiang.HorizontalPageLayoutManager;
import com.ak.zjjk.zjjkqbc.utils.henxiang.PagingScrollHelper;
import com.example.myim.QBCImSingleBean;
import com.example.myim.bean.QBCDialogueListBean;
import com.example.myim.bean.QBCMessageListBean;
import com.example.myim.http.httpBean_qbc.QBCSensitivelistBean;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import rx.Subscription;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import butterknife.BindView;
import butterknife.OnClick;
import cn.zeffect.view.recordbutton.PermissionUtils;
import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.DateUtils;
import com.ak.commonlibrary.utils.InputMethodUtil;
import com.ak.commonlibrary.utils.RxPermissionsUtil;
import com.ak.commonlibrary.utils.ScreenUtils;
import com.ak.zjjk.zjjkqbc.QBCThridInitBean;
import com.ak.zjjk.zjjkqbc.activity.chat.chakantupian.QBCGlideImagePickerDisplayer2;
import com.ak.zjjk.zjjkqbc.activity.chat.chakantupian.QBCPreviewImageActivityList;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCBuxiebingliActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCJianCaJIanYanListActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufangActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCorgmanagegetBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kuaijiehuifu.QBCKuaijieInputActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kuaijiehuifu.QBCKuaijiehuifuActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kuaijiehuifu.QBCKuaijiehuifu_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.kuaijiehuifu.QBCMyKuaijiehuifuBean;
import com.ak.zjjk.zjjkqbc.activity.chat.remind.QBCRemindActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.video.QBCLookVideoActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.video.QBCVideoActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.weiyingyong.QBCWeiYingYongActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.weiyingyong.QBCWeiYingYong_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.weiyingyong.QBCWyyIMBean;
import com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie.QBCBinLiBeaan;
import com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie.QBCWEnzhenxiaojie_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie.QBCWenzhenxiaojieActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie.QBCWenzhenxiaojie_srmActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.zengjiashichang.QBCChatZengjiashichangActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCPatientFuwufanganActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.QBCPatientJiankangdanganActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfoActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfo_Presenter;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientsimplegetBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPmdprelationshipBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.GetDanAnBean;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCInterrogationDetailsActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCPrescriptionDetailsActivity;
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.activity.wenjuan.QBCWJActivity;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXiezuoJianyiDetialActivity;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXiezuo_workplat_detialActivity;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXiezuo_workplat_xiaojieActivity;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXzDzBlActivity;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCcoopDiagnosisReclistBean;
import com.ak.zjjk.zjjkqbc.activity.xuanjiao.QBCXuanJiaoActivity;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCNewYwqUtils;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.YwqUtils;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop_one_bt;
import com.ak.zjjk.zjjkqbc.third.cos.QBCCosServiceCfg;
import com.ak.zjjk.zjjkqbc.third.cos.QBCDateUtils;
import com.ak.zjjk.zjjkqbc.utils.GlideLoader;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCGlideUtils;
import com.ak.zjjk.zjjkqbc.utils.QBCStrUtil;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.myim.IMEvent;
import com.example.myim.ImSingleBean;
import com.example.myim.QBCTXYHelper;
import com.example.myim.bean.QBCDialogueMembersBean;
import com.example.myim.http.httpBean.QBCGetMsgListByDialogueIdBean;
import com.example.myim.http.httpBean.SendContentBody;
import com.example.myim.http.httpBean_qbc.QBCGetDeviceByUidBean;
import com.github.fenlaza.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.lwkandroid.imagepicker.ImagePicker;
import com.lwkandroid.imagepicker.data.ImageBean;
import com.lwkandroid.imagepicker.data.ImagePickType;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.liteav.trtccalling.model.TRTCCalling;
import com.tencent.liteav.tuiroom.ui.QBCRoomBaseCallActivity;
import com.tencent.liteav.tuiroom.ui.RoomMainActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 聊天界面
 * Chat screen whose visible controls, bottom menu and title actions are switched by a view type
 * string. The service code of the loaded dialogue and the permission flags in QBCAppConfig refine
 * what view type "0" shows.
 * Chat activity: sends the various kinds of messages through the IM service,
 * and loads the case-writing flag, sensitive word lists and goods keywords.
 */
public class QBCChatActivity extends QBCCommonAppCompatActivity {

    private static final int ON_EMOJI_CHANGE = 193;
    public static final int TYPE_LEFT = 1;
    public static final int TYPE_RIGHT = 2;
    QBCChatPresenter presenter;
    QBCStudio_Presenter qbcStudio_presenter;
    QBCXiezuo_workplat_Presenter mQBCXiezuo_workplat_Presenter;
    EditText etInput;
    RecyclerView recyclerView;
    @BindView(R.id.rv_item_menu)
    RecyclerView rvItemMenu;
    QBCTitleView titleView;
    AutoLinearLayout yinyongly;
    public static final String HAOWUFENXIANG = "HAOWUFENXIANG";
    public static final String WEIYINGYONG = "WEIYINGYONG";
    public static final String XIEBINGLI = "XIEBINGLI";
    public static final String KAICHUFANG = "KAICHUFANG";
    public static final String SHUANGTONGDAO = "SHUANGTONGDAO";
    public static final String KAICHUFANG_ZHONGYAO = "KAICHUFANG_ZHONGYAO";
    public static final String KAIJIANCHA = "KAIJIANCHA";
    public static final String JIANKANGTIXING = "JIANKANGTIXING";
    public static final String JIANKANGXUANJIAO = "JIANKANGXUANJIAO";
    public static final String KAIJIANYAN = "KAIJIANYAN";
    public static final String KUAIJIEHUIFU = "KUAIJIEHUIFU";
    public static final String JIANKANGWENJUAN = "JIANKANGWENJUAN";
    SmartRefreshLayout esRefreshLayout;
    QBCChatMenuAdapter menuAdapter;
    QBCChatAdapter QBCChatAdapter;
    AutoLinearLayout jiuzhenxinxi_ly;
    AutoLinearLayout top_jiuzhenxinxily;
    AutoLinearLayout ll_kuaijiehuifu_tianjia;
    @BindView(R.id.ll_kuaijiehuifu_content)
    AutoLinearLayout ll_kuaijiehuifu_content;
    AutoLinearLayout   ll_kuaijiehuifu_bianji;
    RecyclerView rv_kuaijiehuifu_content;
    QBCChatKuaijiehuifu_Adapter mKuaijiehuifu_Adapter;
    int intmax = 1;
    private int REQUEST_SELECT_IMAGES_CODE = 33;
    String curLoginUid;
    QBCMain_Presenter mQBCMain_Presenter;
    QBCfuwuzhongxin_Presenter qbCfuwuzhongxin_presenter;

    /**
     * Stays empty until a dialogue is assigned. onPause checks it before saving a draft.
     */
    String dialoguleId = "";
    public static final String INTENT_DIALOGULEID = "INTENT_DIALOGULEID";
    String curviewType;
    String cursence = "";
    List<QBCMenuItemBean> QBCMenuItemBeans = new ArrayList<>();
    protected boolean isIconSend = false;
    private boolean voiceType = true;
    ImageView ivVoice;
    ImageView ivFunction;
    ImageView ivVoices;
    QBCRecordButtonMp3 buVoice;
    ImageView yinyong_close;
    TextView contentText;
    TextView yinyong_text;
    TextView zixun_pateintInfo;
    TextView qunliaotime;
    TextView zixuntime;
    TextView tv_buxiebingli;
    TextView tv_buxiebingli_shouye;
    AutoLinearLayout top_jiankangdanganly;
    AutoLinearLayout top_jiankangdangan2ly;
    AutoLinearLayout zixun_pateintInfoly;
    TextView buxiebingli_tv;
    TextView tianxiebingli_tv;
    TextView shipintonghua_tv;
    TextView yuyintonghua_tv;
    AutoLinearLayout rl_input_content;
    AutoLinearLayout zixuntitlely;
    AutoLinearLayout zixunjieshuly;
    AutoLinearLayout qunliaotitlely;
    TextView kaichufang_tv;
    TextView yibaoshuangtongdao_tv;
    TextView kaichufangzhongyao_tv;
    TextView jiancha_tv;
    TextView jianyan_tv;
    TextView xianxiayizhu_tv;
    TextView kuaijiehuifu_tv;
    RemovableView mRemovableView;
    private EmojiWidget emojiWidget;
    private ImageView ivEmoji;
    private LinearLayout llEmoji;

    QBCBasePop mQBCBasePop;
    QBCBootom_List_Pop_Base qbcBootom_list_pop_base;
    QBCGetdialogueBean mQBCGetdialogueBean;
    QBCPlanuserlistbdBean mQBCPlanuserlistbdBean;
    /**
     * Warning list: a message containing any of these words can still be sent once the user
     * confirms.
     */
    QBCSensitivelistBean curQBCSensitivelistBean;
    /**
     * Blocking list: a message containing any of these words is never sent.
     */
    QBCSensitivelistBean curQBCSensitivelistBean_NoSend;
    List<QBCWenzhenlistBean.ListBean> buxielist;
    QBCMessageListBean yinyongQBCMessageListBean;
    public static final String PHOTO = "photo";
    public static final String PHOTOGRAPH = "photograph";
    public static final String PHOTOPHOTOGRAPH = "photophotograph";
    String mAmrPathName;
    private MediaPlayer mPlayer;
    private Subscription subscriptionInterval;
    /**
     * This writes into the bean created at field initialisation, so it is never null here.
     */
    public void setmQBCChatPatientBean_WJ_XJ(String uid, String name) {
        mQBCChatPatientBean_WJ_XJ.setPatientName(name);
        mQBCChatPatientBean_WJ_XJ.setApplyUid(uid);
    }

    int curh = 0;
    boolean isplaying = false;
    QBCDialogueListBean oneDialogue;
    QBCGetdialogueBean mQBCChatPatientBean_WJ_XJ = new QBCGetdialogueBean();
    public String jiedanorjiezhen = "接单";
    public String zixunorjiuzhen = "咨询";
    public boolean isfirst_scroll = true;
    public String showIMType = "0";
    public String startTime_IM = "";
    public String endTime_IM = "";
    public String lishiwenzhen_id = "";
    Handler mHandler_yuyin = new Handler();
    /**
     * Messages with ON_EMOJI_CHANGE are handed to the emoji widget; all other messages are
     * ignored.
     */
    private Handler mUIHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ON_EMOJI_CHANGE:
                    emojiWidget.refreshWidgetUI(msg);
                    break;
                default:
                    break;
            }
        }
    };
    String chatName = "";
    String chatpatientName = "";
    String patient_uid = "";
    /**
     * Every message sent to this handler shows the "voice file invalid" toast, whatever its
     * content.
     */
    Handler toshander = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            ToastCenterUtils.toastCentershow(QBCChatActivity.this, "语音文件失效");
            return false;
        }
    });
    public int maxsort = 0;
    List<String> mlist = new ArrayList<>();
    public int sendtype = 0;
    boolean canbuxie = false;
    public long diff = 0L;
    boolean isfirst_qunliao = true;
    List<QBCWyyBean> curlist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_chat);
        // Without an IM API server instance the chat cannot load anything. The user is sent to the
        // index screen, and this activity finishes without running any of the init steps.
        if (QBCImSingleBean.getInstance().getApiServerInstance() == null) {

            Intent intent = new Intent(QBCChatActivity.this, QBCIndexActivity.class);
            QBCChatActivity.this.startActivity(intent);
            finish();
        } else {
            // A dialogue id extra is required. If it is missing, the activity finishes straight
            // away and no view or presenter is created.
            if (getIntent().hasExtra(INTENT_DIALOGULEID)) {
                if (getIntent().hasExtra("showIMType")) {
                    showIMType = getIntent().getStringExtra("showIMType");
                }

                if (getIntent().hasExtra("sTime")) {
                    startTime_IM = getIntent().getStringExtra("sTime");
                }
                if (getIntent().hasExtra("eTime")) {
                    endTime_IM = getIntent().getStringExtra("eTime");
                }

                if (getIntent().hasExtra("lishiwenzhen_id")) {
                    lishiwenzhen_id = getIntent().getStringExtra("lishiwenzhen_id");
                }
                // intmax is 9 for that tenant and 1 otherwise. It is kept here before init() and
                // initView() run.
                if (QBCAppConfig.is_shengeryuan_zuhu) {
                    intmax = 9;
                } else {
                    intmax = 1;
                }
                // The order matters here. init() reads the dialogue id and builds the presenters,
                // initView() binds the views, and initData() uses both of them plus the extras
                // read above.
                init();
                initView();
                initData();
                initListener();
                hideallview();
                shuaxinyuyinshichang();

                titleView.getBackTv().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finshChatandGoback();
                    }
                });
                // Mode "1" shows history for a time window, so this screen stops receiving
                // EventBus events. The unregister has to come after init(), because init() is what
                // registers.
                if (showIMType.equals("1")) {
                    if (EventBus.getDefault().isRegistered(this)) {
                        EventBus.getDefault().unregister(this);
                    }
                }
            } else {
                finish();
            }

        }
    }

    public void shuaxinyuyinshichang(){
    }

    @Override
    protected void onDestroy() {

        // Release the player here so the native media resources are not held after the screen is
        // gone.
        if (mPlayer != null) {
            mPlayer.release();
        }

        // The adapter's timers are cancelled here so they stop firing against a destroyed
        // activity.
        if (QBCChatAdapter != null) {
            QBCChatAdapter.cancelAllTimers();
        }

        if (subscriptionInterval != null && !subscriptionInterval.isUnsubscribed()) {
            subscriptionInterval.unsubscribe();
        }

        super.onDestroy();
    }

    @Override
    protected void init() {
        qbCfuwuzhongxin_presenter = new QBCfuwuzhongxin_Presenter(QBCChatActivity.this);
        mQBCMain_Presenter = new QBCMain_Presenter(this);
        QBCFileManager.getInstance().initRootDirectoryPath();
        // The keyboard pans the window instead of resizing it, and it starts hidden. Whenever the
        // keyboard opens, the list is scrolled to the bottom so the latest message stays visible.
        ImmersionBar.with(this).statusBarDarkFont(true).transparentStatusBar().statusBarColor(R.color.white)
                .navigationBarEnable(false).fitsSystemWindows(true)
                .keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                        | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {

                        if (isPopup) {
                            recyclerScrollToBottom();
                        }
                    }
                })
                .init();
        eventBusRegister();
        initProgressDialog();

        // The dialogue id is read again here, so that presenters and data loading see it. It stays
        // "" only if the extra is missing, and onCreate has already excluded that case.
        if (getIntent().hasExtra(INTENT_DIALOGULEID)) {
            dialoguleId = getIntent().getStringExtra(INTENT_DIALOGULEID);
        }

        curLoginUid = QBCUserInfoBean.getQBCUserInfoBean(this).getUid();
        presenter = new QBCChatPresenter(this);
        qbcStudio_presenter = new QBCStudio_Presenter(this);
        mQBCXiezuo_workplat_Presenter = new QBCXiezuo_workplat_Presenter(this);
    }

    @Override
    protected void initView() {

        yinyong_close = findViewById(R.id.yinyong_close);
        yinyong_text = findViewById(R.id.yinyong_text);
        yinyongly = findViewById(R.id.yinyongly);
        zixun_pateintInfoly = findViewById(R.id.zixun_pateintInfoly);
        zixun_pateintInfo = findViewById(R.id.zixun_pateintInfo);
        jiuzhenxinxi_ly = findViewById(R.id.jiuzhenxinxi_ly);
        top_jiuzhenxinxily = findViewById(R.id.top_jiuzhenxinxily);
        jiuzhenxinxi_ly.setVisibility(View.GONE);

        //快捷回复  弹出框
        ll_kuaijiehuifu_tianjia = findViewById(R.id.ll_kuaijiehuifu_tianjia);
        ll_kuaijiehuifu_content = findViewById(R.id.ll_kuaijiehuifu_content);
        ll_kuaijiehuifu_bianji = findViewById(R.id.ll_kuaijiehuifu_bianji);
        rv_kuaijiehuifu_content = findViewById(R.id.rv_kuaijiehuifu_content);
        // The adapter starts with null data; the quick-reply list is filled later.
        mKuaijiehuifu_Adapter = new QBCChatKuaijiehuifu_Adapter(null);
        rv_kuaijiehuifu_content.setLayoutManager(new LinearLayoutManager(this));
        rv_kuaijiehuifu_content.setAdapter(mKuaijiehuifu_Adapter);

        qunliaotime = findViewById(R.id.qunliaotime);
        zixuntime = findViewById(R.id.zixuntime);
        buxiebingli_tv = findViewById(R.id.buxiebingli_tv);
        tv_buxiebingli = findViewById(R.id.tv_buxiebingli);
        tv_buxiebingli_shouye = findViewById(R.id.tv_buxiebingli_shouye);
        tianxiebingli_tv = findViewById(R.id.tianxiebingli_tv);
        shipintonghua_tv = findViewById(R.id.shipintonghua_tv);
        yuyintonghua_tv = findViewById(R.id.yuyintonghua_tv);
        rl_input_content = findViewById(R.id.rl_input_content);
        zixuntitlely = findViewById(R.id.zixuntitlely);
        zixunjieshuly = findViewById(R.id.zixunjieshuly);
        qunliaotitlely = findViewById(R.id.qunliaotitlely);
        kaichufang_tv = findViewById(R.id.kaichufang_tv);
        yibaoshuangtongdao_tv = findViewById(R.id.yibaoshuangtongdao_tv);
        kaichufangzhongyao_tv = findViewById(R.id.kaichufangzhongyao_tv);
        jiancha_tv = findViewById(R.id.jiancha_tv);
        jianyan_tv = findViewById(R.id.jianyan_tv);
        xianxiayizhu_tv = findViewById(R.id.xianxiayizhu_tv);
        kuaijiehuifu_tv = findViewById(R.id.kuaijiehuifu_tv);
        buVoice = (QBCRecordButtonMp3) findViewById(R.id.bu_voice);
        buVoice.setSavePath(QBCFileManager.rootDirectoryPath_zanjia_Yuyin);
        ivVoice = findViewById(R.id.iv_voice);
        ivFunction = findViewById(R.id.iv_function);
        titleView = findViewById(R.id.title_view);
        etInput = findViewById(R.id.et_input);
        recyclerView = findViewById(R.id.recycler_view);
        rvItemMenu = findViewById(R.id.rv_item_menu);
        esRefreshLayout = findViewById(R.id.easy_refresh_layout);
        top_jiankangdanganly = findViewById(R.id.top_jiankangdanganly);
        top_jiankangdangan2ly = findViewById(R.id.top_jiankangdangan2ly);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        //设置RecyclerView 布局
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // The chat adapter starts empty. Messages are set later, from local storage or from the
        // network.
        QBCChatAdapter = new QBCChatAdapter(null);

        recyclerView.setAdapter(QBCChatAdapter);
        recyclerScrollToBottom();

        //  界面底部加号展开 菜单列表
        //2行4列 是指一页内容
        PagingScrollHelper scrollHelper = new PagingScrollHelper();
        // Each menu page holds 2 rows by 4 columns, so 8 items per page. Nine items, for example,
        // would spill onto a second page.
        HorizontalPageLayoutManager horizontalPageLayoutManager =
                new HorizontalPageLayoutManager(2, 4);

        scrollHelper.setUpRecycleView(rvItemMenu);
        scrollHelper.setOnPageChangeListener(new PagingScrollHelper.onPageChangeListener() {
            @Override
            public void onPageChange(int index) {

            }
        });
        // The layout manager is set before updateLayoutManger(), so the paging helper picks up the
        // paged manager rather than none.
        rvItemMenu.setLayoutManager(horizontalPageLayoutManager);
        scrollHelper.updateLayoutManger();
        scrollHelper.scrollToPosition(0);
        rvItemMenu.setHorizontalScrollBarEnabled(true);// 水平滚动条
        menuAdapter = new QBCChatMenuAdapter(null);
        // The menu item list is cleared before the adapter is attached, so the menu is built fresh
        // for this dialogue.
        QBCMenuItemBeans.clear();
        rvItemMenu.setAdapter(menuAdapter);

        ivEmoji = findViewById(R.id.iv_emoji);
        llEmoji = (LinearLayout) findViewById(R.id.ll_emoji);
        mRemovableView = (RemovableView) findViewById(R.id.mRemovableView);
        contentText = findViewById(R.id.contentText);
        emojiWidget = new EmojiWidget(this, this, ON_EMOJI_CHANGE, mUIHandler, etInput);
        // Tapping the input closes the emoji panel, the plus menu and the quick-reply panel, so
        // only the keyboard takes the bottom area. The emoji icon goes back to its default image.
        etInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (llEmoji.getVisibility() != View.GONE) {
                    llEmoji.setVisibility(View.GONE);
                    ivEmoji.setImageDrawable(getResources().getDrawable(R.mipmap.icon_im_emoji));
                }

                if (rvItemMenu.getVisibility() != (View.GONE)) {
                    rvItemMenu.setVisibility(View.GONE);
                }

                if (ll_kuaijiehuifu_content.getVisibility() != (View.GONE)) {
                    ll_kuaijiehuifu_content.setVisibility(View.GONE);
                }
            }
        });


        // All action entries, title areas and the input row start hidden. They are shown later,
        // depending on the dialogue type.
        qunliaotitlely.setVisibility(View.GONE);
        kuaijiehuifu_tv.setVisibility(View.GONE);
        yibaoshuangtongdao_tv.setVisibility(View.GONE);
        kaichufang_tv.setVisibility(View.GONE);
        tianxiebingli_tv.setVisibility(View.GONE);
        kaichufangzhongyao_tv.setVisibility(View.GONE);
        jiancha_tv.setVisibility(View.GONE);
        jianyan_tv.setVisibility(View.GONE);
        xianxiayizhu_tv.setVisibility(View.GONE);

        zixuntitlely.setVisibility(View.GONE);
        titleView.getRightViewGroup().setVisibility(View.GONE);
        titleView.getRightTv().setVisibility(View.GONE);
        rl_input_content.setVisibility(View.GONE);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Nested scrolling stays enabled only while the first visible child's top is at or
                // below the list top (getTop() >= 0), so pull-to-refresh only starts from the top
                // edge. An empty list counts as 0, which keeps refresh enabled.
                int i = recyclerView.getChildCount() == 0 ? 0 : recyclerView.getChildAt(0).getTop();
                esRefreshLayout.setNestedScrollingEnabled(i >= 0);
            }
        });
    }


    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        if (showIMType.equals("1")) {
            oneDialogue = new QBCDialogueListBean();
            oneDialogue.setDialogueId(dialoguleId + "");
            if (getIntent().hasExtra("curName")) {
                chatName = getIntent().getStringExtra("curName");
            }

            titleView.getTvTitle().setText(chatName);
            String myurl = QBCUserInfoBean.getQBCUserInfoBean(this)
                    .getAvatar();
            QBCChatAdapter.setSendHeadIcon(QBCFileUrlUtil.getUrl(myurl));
            QBCChatAdapter.setReceiveName(chatName);

            setChatShowView("null");

        } else {
            setDialogueChatData();
            // If marking as read or posting the badge update throws, the exception is swallowed,
            // so loading the chat carries on.
            try {
                setMsgReadByUserId();
                EventBus.getDefault().post(new QBCEvent.UpdateJiaobiao(""));
            } catch (Exception e) {

            }
        }
        // Mode "1" loads page 1 of messages only within the start and end times taken from the
        // intent, and both times default to "". Other modes sync the full history from the
        // network.
        if (showIMType.equals("1")) {
            getMsgListByDialogueIdByTime("0", 1, startTime_IM, endTime_IM);

        } else {
            getChatDataNet_tongbu();

        }
        sensitivelist();
    }


    /**
     * Marks every message in the current dialogue as read for the logged-in user. A one-element
     * list is passed because the call takes a batch of dialogue ids.
     */
    private void setMsgReadByUserId() {
        ArrayList<String> listdialodid = new ArrayList<>();
        listdialodid.add(dialoguleId);
        QBCImSingleBean.getInstance().setMsgReadByUserId(QBCUserInfoBean.getQBCUserInfoBean(this).getUid(), listdialodid, null);
    }

    /**
     * Local messages are shown first. The network is only asked for page 1 when nothing is stored
     * locally: null or empty.
     */
    private void getChatData() {
        //读取本地数据
        List<QBCMessageListBean> messageListBeans = QBCImSingleBean.getInstance()
                .getNewMsg(dialoguleId);
        QBCChatAdapter
                .setNewData(presenter.filterPageList(messageListBeans));
        recyclerScrollToBottom();
        // Any exception from the network fallback is swallowed, which leaves the list empty.
        if (messageListBeans == null || messageListBeans.size() <= 0) {
            try {
                getChatDataNet("0", 1);
            } catch (Exception e) {

            }
        }
    }


    /**
     * Re-reads scene and name from the dialogue already held and redoes the per-scene loading, but
     * unlike setDialogueChatData it does not touch the title, the adapter's receive name, head
     * icon, members or the draft. Does nothing when oneDialogue is null.
     */
    private void updateQunliao_ChatData() {
        if (oneDialogue != null) {
            if (!StringUtils.isBlank(oneDialogue.getScene())) {
                cursence = oneDialogue.getScene();
            }
            if (!StringUtils.isBlank(oneDialogue.getName())) {
                chatName = oneDialogue.getName();
                if (!StringUtils.isBlank(oneDialogue.getName())) {
                    if (oneDialogue.getName().contains(",")) {
                        // A comma in the name means only the part before the first comma is shown,
                        // e.g. "Zhang,Li" becomes "Zhang". This is a fallback that the JSON parse
                        // below replaces when it succeeds.
                        chatName = oneDialogue.getName().split(",")[0];
                    }
                    try {
                        // The name may be a JSON object. If it parses, chatName becomes patient
                        // followed by label, overriding the comma split. If it is not JSON, the
                        // exception is swallowed and the plain or comma-split name stays.
                        QBCChatNameBean mQBCChatNameBean = GsonUtils.getGson().fromJson(oneDialogue.getName(), QBCChatNameBean.class);
                        chatName = QBCBeanUtil.getString(mQBCChatNameBean.patient) + QBCBeanUtil.getString(mQBCChatNameBean.label);
                        chatpatientName = mQBCChatNameBean.patient;
                    } catch (Exception e) {

                    }
                }
            }

            if (!StringUtils.isBlank(cursence)) {

                // Branch on the scene string read from the dialogue. cursence only guards against
                // a blank scene.
                if (oneDialogue.getScene().equals("SERVICE_SCHEME")) {
                    presenter.planuserlistbd(dialoguleId, new SubscriberNetWork<Object>() {
                        @Override
                        public void showErrorInfo(String errorMessage) {
                            setChatShowView("4");
                        }

                        @Override
                        public void showNetResult(Object mObject) throws JSONException {
                            String datajson = mObject.toString();
                            mQBCPlanuserlistbdBean = GsonUtils.getGson().fromJson(datajson, QBCPlanuserlistbdBean.class);


                            QBCChatAdapter.setmQBCPlanuserlistbdBean(mQBCPlanuserlistbdBean);
                            boolean inChat = false;
                            // The current user counts as in the chat only if their uid matches a
                            // doctorId in the plan's doctor team. An empty team leaves inChat
                            // false.
                            for (int i = 0; i < mQBCPlanuserlistbdBean.getDoctorTeamList().size(); i++) {
                                if (mQBCPlanuserlistbdBean.getDoctorTeamList().get(i).getDoctorId().equals(QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid())) {
                                    inChat = true;
                                }
                            }
                            // Mode "3" needs both chatFlag "1" and team membership. Any other
                            // case, including a failed request, falls to mode "4".
                            if (mQBCPlanuserlistbdBean != null && mQBCPlanuserlistbdBean.getChatFlag().equals("1") && inChat) {
                                patient_uid = mQBCPlanuserlistbdBean.getUid();
                                setChatShowView("3");

                            } else {
                                setChatShowView("4");
                            }
                            // patient_uid and the service-object data are filled in whether or not
                            // the user may chat, so the title row always opens the plan.
                            if (mQBCPlanuserlistbdBean != null) {
                                qunliaotime.setText(QBCBeanUtil.getString(mQBCPlanuserlistbdBean.getExpireTime()));
                                patient_uid = mQBCPlanuserlistbdBean.getUid();
                                mQBCChatPatientBean_WJ_XJ.setServiceObjectId(mQBCPlanuserlistbdBean.getServiceObjectId());
                                setmQBCChatPatientBean_WJ_XJ(patient_uid, mQBCPlanuserlistbdBean.getServiceObjectName());

                                // The title row opens the service plan page for the service
                                // object. The click listener is replaced on every refresh.
                                qunliaotitlely.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showProgressDialog();
                                        QBCPatientInfo_Presenter mQBCPatientInfo_Presenter = new QBCPatientInfo_Presenter(QBCChatActivity.this);
                                        mQBCPatientInfo_Presenter.patientsimpleget(mQBCChatPatientBean_WJ_XJ.getServiceObjectId(), new SubscriberNetWork<Object>() {
                                            @Override
                                            public void showErrorInfo(String errorMessage) {
                                                dismissProgressDialog();

                                            }

                                            @Override
                                            public void showNetResult(Object mObject) throws JSONException {
                                                // The plan id is read when the patient lookup
                                                // returns, so it comes from the most recent
                                                // planuserlistbd result, not from the one present
                                                // when the listener was set.
                                                String fanganid = mQBCPlanuserlistbdBean.getId();
                                                dismissProgressDialog();
                                                String datajson = mObject.toString();
                                                QBCPatientsimplegetBean mQBCPatientsimplegetBean = GsonUtils.getGson().fromJson(datajson, QBCPatientsimplegetBean.class);
                                                QBCPatientFuwufanganActivity.toActivitywithinfo(QBCChatActivity.this, mQBCPatientsimplegetBean, fanganid);

                                            }
                                        });
                                    }
                                });

                            }


                        }
                    });
                } else if (oneDialogue.getScene().equals("GRAPHIC_CONSULT")) {
                    // Clears any earlier menu items before the consult-specific data is loaded.
                    QBCMenuItemBeans.clear();
                    List<QBCDialogueMembersBean> dialogueMembers = oneDialogue.getDialogueMembers();
                    if (dialogueMembers != null)
                        for (int i = 0; i < dialogueMembers.size(); i++) {
                            // Every member whose uid differs from the current user overwrites
                            // patient_uid, so with several other members the last one in the list
                            // wins. With no other member, the previous value is kept.
                            if (!dialogueMembers.get(i).getUid().equals(QBCUserInfoBean.getQBCUserInfoBean(this).getUid())) {
                                patient_uid = dialogueMembers.get(i).getUid();
                            }
                        }
                    setmQBCChatPatientBean_WJ_XJ(patient_uid, chatpatientName);
                    getdialogue();
                } else if (oneDialogue.getScene().equals("COOP_CONSULT")) {
                    // 请求协作问诊 得到状态
                    showProgressDialog();
                    // Fetches the cooperative-consult record for this dialogue. Only the first
                    // list entry is used below.
                    mQBCXiezuo_workplat_Presenter.coopDiagnosisReclistone(1, 1, "", dialoguleId, new SubscriberNetWork<Object>() {
                        @Override
                        public void showErrorInfo(String errorMessage) {
                            dismissProgressDialog();
                        }

                        @Override
                        public void showNetResult(Object mObject) throws JSONException {
                            mRemovableView.setVisibility(View.VISIBLE);
                            dismissProgressDialog();
                            String datajson = mObject.toString();
                            try {
                                // The "null" mode is set before parsing, so an empty list or a
                                // parse failure leaves that mode in place.
                                setChatShowView("null");
                                QBCcoopDiagnosisReclistBean mQBCcoopDiagnosisReclistBeans = GsonUtils.getGson().fromJson(datajson, QBCcoopDiagnosisReclistBean.class);
                                List<QBCcoopDiagnosisReclistBean.ListBean> list = mQBCcoopDiagnosisReclistBeans.getList();
                                if (list != null && list.size() > 0) {
                                    QBCcoopDiagnosisReclistBean.ListBean listBean = list.get(0);
                                    contentText.setText("查看\n问诊小结");
                                    contentText.setBackground(getResources().getDrawable(R.mipmap.qbc_coop_xiaojie));
                                    // Status "1" switches to mode "5", and the floating button
                                    // then offers a return to the workbench instead of the consult
                                    // summary.
                                    if (listBean.getStatus().equals("1")) {
                                        setChatShowView("5");
                                        contentText.setText("返回\n工作台");
                                        contentText.setBackground(getResources().getDrawable(R.mipmap.qbc_coop_gongzuotai));
                                    }
                                }
                            } catch (Exception e) {

                            }
                        }
                    });

                }
            }

        }

    }

    /**
     * Loads the dialogue for dialoguleId from the IM singleton and sets up the title, adapter
     * names and icons, any unsent draft, and the scene-specific state. If the singleton has no
     * such dialogue, a bare one holding only the id is created.
     */
    private void setDialogueChatData() {
        oneDialogue = QBCImSingleBean.getInstance().getOneDialogue(dialoguleId);

        if (oneDialogue != null) {
            if (!StringUtils.isBlank(oneDialogue.getScene())) {
                cursence = oneDialogue.getScene();
            }

            if (!StringUtils.isBlank(oneDialogue.getName())) {
                chatName = oneDialogue.getName();
                if (!StringUtils.isBlank(oneDialogue.getName())) {
                    if (oneDialogue.getName().contains(",")) {
                        chatName = oneDialogue.getName().split(",")[0];
                    }
                    try {
                        QBCChatNameBean mQBCChatNameBean = GsonUtils.getGson().fromJson(oneDialogue.getName(), QBCChatNameBean.class);
                        // The parsed patient and label are joined directly here. A missing field
                        // in the JSON therefore ends up as text in the title.
                        chatName = mQBCChatNameBean.patient + mQBCChatNameBean.label;
                        chatpatientName = mQBCChatNameBean.patient;
                    } catch (Exception e) {

                    }
                }
            }


            // The title shows the comma-split or JSON-derived name worked out above.
            titleView.getTvTitle().setText(chatName);
            String myurl = QBCUserInfoBean.getQBCUserInfoBean(this).getAvatar();

            // The patient name from the JSON form is preferred. Otherwise the display name is
            // used.
            QBCChatAdapter.setReceiveName(StringUtils.isBlank(chatpatientName) ? chatName : chatpatientName);
            if ("COOP_CONSULT".equals(oneDialogue.getScene())) {
                String applyDoctorName = "";
                String acceptDoctorName = "";
                try {
                    // Cooperative consult names carry both doctors. A non-JSON name leaves both
                    // names empty.
                    QBCChatNameBean mQBCChatNameBean = GsonUtils.getGson().fromJson(oneDialogue.getName(), QBCChatNameBean.class);
                    applyDoctorName = mQBCChatNameBean.applyDoctorName;
                    acceptDoctorName = mQBCChatNameBean.acceptDoctorName;
                } catch (Exception e) {

                }
                String showname = applyDoctorName;
                //当前用户的如果和 申请人一样使用刚的名称
                if (applyDoctorName.equals(QBCUserInfoBean.getQBCUserInfoBean(QBCThridInitBean.mContext).getRealName())) {
                    showname = acceptDoctorName;
                }
                QBCChatAdapter.setReceiveName(showname);
            }
            QBCChatAdapter.setSendHeadIcon(QBCFileUrlUtil.getUrl(myurl));
            QBCChatAdapter.setDialogueMembers(oneDialogue.getDialogueMembers());
            // Restores a draft left unsent in this dialogue and puts the cursor at its end.
            // isIconSend and the icon switch the function button to send, to match the non-empty
            // input.
            if (!StringUtils.isEmpty(oneDialogue.getNeedSendMsg())) {
                etInput.setText(oneDialogue.getNeedSendMsg());
                etInput.setSelection(oneDialogue.getNeedSendMsg().length());
                isIconSend = true;
                ivFunction.setImageResource(R.mipmap.online_sendout);
            }
            if (!StringUtils.isBlank(cursence)) {

                if (oneDialogue.getScene().equals("SERVICE_SCHEME")) {
                    QBCMenuItemBeans.clear();
                    // The progress dialog is dismissed in both callbacks. If it were not, it would
                    // stay up after the plan request.
                    showProgressDialog();
                    presenter.planuserlistbd(dialoguleId, new SubscriberNetWork<Object>() {
                        @Override
                        public void showErrorInfo(String errorMessage) {
                            dismissProgressDialog();
                            setChatShowView("4");
                        }

                        @Override
                        public void showNetResult(Object mObject) throws JSONException {
                            dismissProgressDialog();
                            String datajson = mObject.toString();
                            mQBCPlanuserlistbdBean = GsonUtils.getGson().fromJson(datajson, QBCPlanuserlistbdBean.class);
                            QBCChatAdapter.setmQBCPlanuserlistbdBean(mQBCPlanuserlistbdBean);
                            boolean inChat = false;
                            for (int i = 0; i < mQBCPlanuserlistbdBean.getDoctorTeamList().size(); i++) {
                                if (mQBCPlanuserlistbdBean.getDoctorTeamList().get(i).getDoctorId().equals(QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid())) {
                                    inChat = true;
                                }
                            }
                            if (mQBCPlanuserlistbdBean != null && mQBCPlanuserlistbdBean.getChatFlag().equals("1") && inChat) {
                                patient_uid = mQBCPlanuserlistbdBean.getUid();
                                setChatShowView("3");
                                // Scrolls to the bottom only when the input is usable. Read-only
                                // mode "4" keeps the current position.
                                recyclerScrollToBottom();
                            } else {
                                setChatShowView("4");
                            }
                            if (mQBCPlanuserlistbdBean != null) {
                                qunliaotime.setText(QBCBeanUtil.getString(mQBCPlanuserlistbdBean.getExpireTime()));
                                patient_uid = mQBCPlanuserlistbdBean.getUid();
                                mQBCChatPatientBean_WJ_XJ.setServiceObjectId(mQBCPlanuserlistbdBean.getServiceObjectId());
                                setmQBCChatPatientBean_WJ_XJ(patient_uid, mQBCPlanuserlistbdBean.getServiceObjectName());
                                qunliaotitlely.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showProgressDialog();
                                        QBCPatientInfo_Presenter mQBCPatientInfo_Presenter = new QBCPatientInfo_Presenter(QBCChatActivity.this);
                                        mQBCPatientInfo_Presenter.patientsimpleget(mQBCChatPatientBean_WJ_XJ.getServiceObjectId(), new SubscriberNetWork<Object>() {
                                            @Override
                                            public void showErrorInfo(String errorMessage) {
                                                dismissProgressDialog();

                                            }

                                            @Override
                                            public void showNetResult(Object mObject) throws JSONException {
                                                dismissProgressDialog();
                                                String datajson = mObject.toString();
                                                QBCPatientsimplegetBean mQBCPatientsimplegetBean = GsonUtils.getGson().fromJson(datajson, QBCPatientsimplegetBean.class);
                                                String fanganid = mQBCPlanuserlistbdBean.getId();
                                                QBCPatientFuwufanganActivity.toActivitywithinfo(QBCChatActivity.this, mQBCPatientsimplegetBean, fanganid);

                                            }
                                        });
                                    }
                                });

                            }
                        }
                    });
                } else if (oneDialogue.getScene().equals("GRAPHIC_CONSULT")) {
                    QBCMenuItemBeans.clear();
                    List<QBCDialogueMembersBean> dialogueMembers = oneDialogue.getDialogueMembers();
                    if (dialogueMembers != null) {
                        for (int i = 0; i < dialogueMembers.size(); i++) {
                            if (!dialogueMembers.get(i).getUid().equals(QBCUserInfoBean.getQBCUserInfoBean(this).getUid())) {
                                patient_uid = dialogueMembers.get(i).getUid();
                            }
                        }
                    }
                    setmQBCChatPatientBean_WJ_XJ(patient_uid, chatpatientName);
                    getdialogue();

                } else if (oneDialogue.getScene().equals("COOP_CONSULT")) {
                    // 请求协作问诊 得到状态
                    QBCMenuItemBeans.clear();
                    showProgressDialog();
                    // Here mode "null" is set before the request is sent, so the input stays
                    // hidden while the status is loading and also after a request error.
                    setChatShowView("null");
                    mQBCXiezuo_workplat_Presenter.coopDiagnosisReclistone(1, 1, "", dialoguleId, new SubscriberNetWork<Object>() {
                        @Override
                        public void showErrorInfo(String errorMessage) {
                            dismissProgressDialog();
                        }

                        @Override
                        public void showNetResult(Object mObject) throws JSONException {
                            // The floating button only becomes visible once a status reply
                            // arrives. On error it stays as it was.
                            mRemovableView.setVisibility(View.VISIBLE);
                            dismissProgressDialog();
                            String datajson = mObject.toString();
                            try {
                                QBCcoopDiagnosisReclistBean mQBCcoopDiagnosisReclistBeans = GsonUtils.getGson().fromJson(datajson, QBCcoopDiagnosisReclistBean.class);
                                List<QBCcoopDiagnosisReclistBean.ListBean> list = mQBCcoopDiagnosisReclistBeans.getList();
                                if (list != null && list.size() > 0) {
                                    QBCcoopDiagnosisReclistBean.ListBean listBean = list.get(0);
                                    contentText.setText("查看\n问诊小结");
                                    contentText.setBackground(getResources().getDrawable(R.mipmap.qbc_coop_xiaojie));
                                    if (listBean.getStatus().equals("1")) {
                                        setChatShowView("5");
                                        contentText.setText("返回\n工作台");
                                        contentText.setBackground(getResources().getDrawable(R.mipmap.qbc_coop_gongzuotai));
                                    }
                                    // 点击时重新查询状态，已结束进入详情，否则进入问诊小结
                                    mRemovableView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            showProgressDialog();
                                            mQBCXiezuo_workplat_Presenter.coopDiagnosisReclistone(1, 1, "", dialoguleId, new SubscriberNetWork<Object>() {
                                                @Override
                                                public void showErrorInfo(String errorMessage) {
                                                    dismissProgressDialog();
                                                }

                                                @Override
                                                public void showNetResult(Object mObject) throws JSONException {
                                                    dismissProgressDialog();
                                                    String datajson = mObject.toString();
                                                    try {
                                                        // Mode and button text are re-applied from the fresh
                                                        // status before navigating, so the page still
                                                        // matches the status when the user returns to it.
                                                        setChatShowView("null");
                                                        QBCcoopDiagnosisReclistBean mQBCcoopDiagnosisReclistBeans = GsonUtils.getGson().fromJson(datajson, QBCcoopDiagnosisReclistBean.class);
                                                        List<QBCcoopDiagnosisReclistBean.ListBean> list = mQBCcoopDiagnosisReclistBeans.getList();
                                                        if (list != null && list.size() > 0) {
                                                            QBCcoopDiagnosisReclistBean.ListBean listBean = list.get(0);
                                                            contentText.setText("查看\n问诊小结");
                                                            contentText.setBackground(getResources().getDrawable(R.mipmap.qbc_coop_xiaojie));
                                                            if (listBean.getStatus().equals("1")) {
                                                                setChatShowView("5");
                                                                contentText.setText("返回\n工作台");
                                                                contentText.setBackground(getResources().getDrawable(R.mipmap.qbc_coop_gongzuotai));
                                                                // A record with status "1" opens its detail page.
                                                                // Any other status opens the summary page with the
                                                                // record and recipe ids.
                                                                QBCXiezuo_workplat_detialActivity.toActivityQBCXiezuo_workplat_detialActivity(QBCChatActivity.this, QBCXiezuo_workplat_detialActivity.class, listBean.getId());
                                                            } else {
                                                                QBCXiezuo_workplat_xiaojieActivity.QBCXiezuo_workplat_xiaojieActivitytoActivity(listBean.getId(), listBean.getRecipeMasterId(), QBCChatActivity.this, QBCXiezuo_workplat_xiaojieActivity.class);
                                                            }
                                                        }
                                                    } catch (Exception e) {

                                                    }
                                                }
                                            });
                                        }
                                    });
                                }
                            } catch (Exception e) {

                            }
                        }
                    });

                }
            }


        } else {
            //相当于新建
            oneDialogue = new QBCDialogueListBean();
            // A dialogue not yet known locally is treated as new. It carries only the id, so the
            // scene and name checks on later refreshes find them blank.
            oneDialogue.setDialogueId(dialoguleId + "");
        }

    }


    /**
     * Loads the dialogue and decides the chat panel state. The fwdlist call runs first only to
     * fill buxielist and canbuxie; whichever way it ends, getdialogue is then requested, so the
     * two result handlers below must be kept in step when either is changed.
     */
    public void getdialogue() {
        // Reset before any request so a stale true from an earlier load cannot survive a failed or
        // empty fwdlist result.
        canbuxie=false;
        showProgressDialog();
        presenter.fwdlist(dialoguleId, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                // fwdlist failed, so canbuxie stays false here; the dialogue is still loaded so
                // the screen does not stay empty.
                presenter.getdialogue(dialoguleId, new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String errorInfo) {
                        dismissProgressDialog();
                        setChatShowView("1");
                    }

                    @Override
                    public void showNetResult(Object result) throws JSONException {
                        dismissProgressDialog();
                        String datajson = result.toString();
                        QBCTimeQBCGetdialogueBean mQBCTimeQBCGetdialogueBean = GsonUtils.getGson().fromJson(datajson, QBCTimeQBCGetdialogueBean.class);
                        mQBCGetdialogueBean = mQBCTimeQBCGetdialogueBean.data;
                        if (mQBCGetdialogueBean!=null){
                            if (mQBCGetdialogueBean!=null) {
                                // getServiceCode() is called without a null check, so a dialogue
                                // with no service code throws here. These five consult codes
                                // switch the wording to the 接诊/问诊 pair; every other code falls
                                // back to 接单/咨询.
                                if (mQBCGetdialogueBean.getServiceCode().equals("GRAPHIC_CONSULT") ||
                                        mQBCGetdialogueBean.getServiceCode().equals("CONTINUATION_CONSULT") ||
                                        mQBCGetdialogueBean.getServiceCode().equals("VIDEO_CONSULT") ||
                                        mQBCGetdialogueBean.getServiceCode().equals("VOICE_CONSULT") ||
                                        mQBCGetdialogueBean.getServiceCode().equals("FAMILY_CONSULT")) {
                                    jiedanorjiezhen="接诊";
                                    zixunorjiuzhen="问诊";
                                } else {
                                    jiedanorjiezhen="接单";
                                    zixunorjiuzhen="咨询";
                                }
                            }
                            top_jiuzhenxinxily.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Reads mQBCGetdialogueBean at click time, not at bind time,
                                    // so a later reload that replaces the field changes what this
                                    // listener opens.
                                    QBCInterrogationDetailsActivity.toActivityQBCInterrogationDetailsActivity(QBCChatActivity.this, QBCInterrogationDetailsActivity.class, mQBCGetdialogueBean.getConsultStatus(), mQBCGetdialogueBean.getId(), "QBCChatActivity",mQBCGetdialogueBean.getConsultNo());
                                }
                            });
                            // Only status "3" opens the input panel ("0") and starts the
                            // countdown; every other status, and a missing bean, shows panel "1".
                            if (mQBCGetdialogueBean.getConsultStatus().equals("3")){
                                patient_uid = mQBCGetdialogueBean.getApplyUid();
                                // patient_uid must be set before this call, because the call
                                // receives the value that getApplyUid just stored.
                                setmQBCChatPatientBean_WJ_XJ(patient_uid,chatpatientName);

                                setChatShowView("0");

                                try {
                                    Date date = DateUtils.stringToDate(mQBCGetdialogueBean.getEndTime());
                                    // Remaining time is the end time minus the server timestamp,
                                    // not the device clock. For example, an end time of 10:30:00
                                    // and a timestamp of 10:00:00 give 1,800,000 ms. A blank or
                                    // unparsable value lands in the catch block, and diff = 0 then
                                    // makes the consult count as expired.
                                    diff = date.getTime() - Long.parseLong(mQBCTimeQBCGetdialogueBean.timestamp);
                                }catch (Exception e){
                                    e.printStackTrace();
                                    diff = 0;
                                }
                                // A zero or negative diff means the consult has already ended, so
                                // the timer is stopped and the panel is switched back to "1" after
                                // it was set to "0" above.
                                if (diff>0) {
                                    zixuntime.setText(DateUtils.formatLongToTimeStr(diff));

                                    startTime();
                                }else{
                                    zixuntime.setText(DateUtils.formatLongToTimeStr(0L));
                                    stopTime();
                                    setChatShowView("1");
                                }
                            }else{
                                setChatShowView("1");
                                // Status "2" additionally shows the accept popup, which needs both
                                // the dialogue id and the record id.
                                if (mQBCGetdialogueBean.getConsultStatus().equals("2")){

                                    //待接诊
                                    QBCJZHENSHIBean mQBCJZHENSHIBean = new QBCJZHENSHIBean();
                                    mQBCJZHENSHIBean.setDialogueId(mQBCGetdialogueBean.getDialogueId());
                                    mQBCJZHENSHIBean.setId(mQBCGetdialogueBean.getId());
                                    showJiezhenPop(mQBCJZHENSHIBean);

                                }
                            }
                        }else{
                            setChatShowView("1");
                        }
                    }
                });
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                String datajson = result.toString();
                try {
                    // Gson may return null for an empty body, so canbuxie becomes true only for a
                    // non-empty list.
                    buxielist = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCWenzhenlistBean.ListBean>>() {
                    }.getType());

                    if(buxielist!=null&&buxielist.size()>0  ){
                        canbuxie=true;
                    }
                } catch (Exception e) {
                    // The finally block still runs after this return, so getdialogue is requested
                    // even when parsing fails.
                    return;

                }finally {
                    // This is the same handling as the error branch above, repeated so that a
                    // successful fwdlist result also leads to the dialogue load.
                    presenter.getdialogue(dialoguleId, new SubscriberNetWork<Object>() {
                        @Override
                        public void showErrorInfo(String errorInfo) {
                            dismissProgressDialog();
                            setChatShowView("1");
                        }

                        @Override
                        public void showNetResult(Object result) throws JSONException {
                            dismissProgressDialog();
                            String datajson = result.toString();
                            QBCTimeQBCGetdialogueBean mQBCTimeQBCGetdialogueBean = GsonUtils.getGson().fromJson(datajson, QBCTimeQBCGetdialogueBean.class);
                            mQBCGetdialogueBean = mQBCTimeQBCGetdialogueBean.data;
                            if (mQBCGetdialogueBean!=null){
                                if (mQBCGetdialogueBean!=null) {
                                    if (mQBCGetdialogueBean.getServiceCode().equals("GRAPHIC_CONSULT") ||
                                            mQBCGetdialogueBean.getServiceCode().equals("CONTINUATION_CONSULT") ||
                                            mQBCGetdialogueBean.getServiceCode().equals("VIDEO_CONSULT") ||
                                            mQBCGetdialogueBean.getServiceCode().equals("VOICE_CONSULT") ||
                                            mQBCGetdialogueBean.getServiceCode().equals("FAMILY_CONSULT")) {
                                        jiedanorjiezhen="接诊";
                                        zixunorjiuzhen="问诊";
                                    } else {
                                        jiedanorjiezhen="接单";
                                        zixunorjiuzhen="咨询";
                                    }
                                }
                                top_jiuzhenxinxily.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        QBCInterrogationDetailsActivity.toActivityQBCInterrogationDetailsActivity(QBCChatActivity.this, QBCInterrogationDetailsActivity.class, mQBCGetdialogueBean.getConsultStatus(), mQBCGetdialogueBean.getId(), "QBCChatActivity",mQBCGetdialogueBean.getConsultNo());
                                    }
                                });
                                if (mQBCGetdialogueBean.getConsultStatus().equals("3")){

                                    patient_uid = mQBCGetdialogueBean.getApplyUid();

                                    setmQBCChatPatientBean_WJ_XJ(patient_uid,chatpatientName);

                                    setChatShowView("0");

                                    try {
                                        Date date = DateUtils.stringToDate(mQBCGetdialogueBean.getEndTime());
                                        diff = date.getTime() - Long.parseLong(mQBCTimeQBCGetdialogueBean.timestamp);
                                    }catch (Exception e){
                                        e.printStackTrace();
                                        diff = 0;
                                    }
                                    if (diff>0) {
                                        zixuntime.setText(DateUtils.formatLongToTimeStr(diff));

                                        startTime();
                                    }else{
                                        zixuntime.setText(DateUtils.formatLongToTimeStr(0L));
                                        stopTime();
                                        setChatShowView("1");
                                    }
                                }else{
                                    setChatShowView("1");
                                    if (mQBCGetdialogueBean.getConsultStatus().equals("2")){

                                        //待接诊
                                        QBCJZHENSHIBean mQBCJZHENSHIBean = new QBCJZHENSHIBean();
                                        mQBCJZHENSHIBean.setDialogueId(mQBCGetdialogueBean.getDialogueId());
                                        mQBCJZHENSHIBean.setId(mQBCGetdialogueBean.getId());
                                        showJiezhenPop(mQBCJZHENSHIBean);

                                    }
                                }
                            }else{
                                setChatShowView("1");
                            }
                        }
                    });

                }
            }
        });
    }


    /**
     * Resolves the panel from the patient relationship: "2" when the patient is linked, "null"
     * otherwise. A blank patient_uid skips the request entirely.
     */
    private void hasChatprelationship() {
        if (StringUtils.isBlank(patient_uid)){
            setChatShowView("null");
            return;
        }
        QBCPatientInfo_Presenter mQBCPatientInfo_Presenter = new QBCPatientInfo_Presenter(this);
        showProgressDialog();
        mQBCPatientInfo_Presenter.pmdprelationship(patient_uid, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                setChatShowView("null");


                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                dismissProgressDialog();
                String datajson = result.toString();
                QBCPmdprelationshipBean mQBCPmdprelationshipBean = GsonUtils.getGson().fromJson(datajson, QBCPmdprelationshipBean.class);
                // patient_uid is checked again because it may have been changed while the request
                // was in flight.
                if (StringUtils.isBlank(patient_uid)){
                    setChatShowView("null");
                }else if (mQBCPmdprelationshipBean == null || StringUtils.isBlank(mQBCPmdprelationshipBean.scanFlag)) {

                    hasChatprelationship_jiaqian();

                } else {

                    // Either flag being "true" or "True" is enough. Other spellings, such as
                    // "TRUE", count as false and fall through to the second check.
                    if ("true".equals(mQBCPmdprelationshipBean.scanFlag)||"True".equals(mQBCPmdprelationshipBean.scanFlag)
                            ||"true".equals(mQBCPmdprelationshipBean.servicePlanFlag)||"True".equals(mQBCPmdprelationshipBean.servicePlanFlag)
                            ) {
                        setChatShowView("2");
                    } else {

                        hasChatprelationship_jiaqian();
                    }
                }
            }
        });
    }

    /**
     * Second relationship check. The response body itself must be the literal text "true" or
     * "True"; any other body, or an error, gives "null".
     */
    private void hasChatprelationship_jiaqian() {
        if (StringUtils.isBlank(patient_uid)){
            setChatShowView("null");
            return;
        }
        QBCPatientInfo_Presenter mQBCPatientInfo_Presenter = new QBCPatientInfo_Presenter(this);
        showProgressDialog();
        mQBCPatientInfo_Presenter.jiaqianserviceRelationship(patient_uid, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {

                setChatShowView("null");
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                dismissProgressDialog();
                String datajson = result.toString();
                // The response body is compared as raw text, so a quoted JSON string or a JSON
                // object never matches here.
                if ("true".equals(datajson)||"True".equals(datajson)) {
                    setChatShowView("2");
                } else {
                    setChatShowView("null");
                }
            }
        });
    }


    /**
     * The menu is built only after getweiyingyong has run, so that curlist is filled before menu2
     * decides whether to add the 微应用 entry.
     */
    private void setmenu() {
        getweiyingyong();
    }

    /**
     * Appends menu entries to QBCMenuItemBeans without clearing it first, so calling this method
     * twice produces duplicate entries. Without a service object id, the id is fetched first and
     * the full menu is built only if that lookup returns an id.
     */
    private void menu2(){
        if (mQBCChatPatientBean_WJ_XJ==null
                ||StringUtils.isBlank(mQBCChatPatientBean_WJ_XJ.getServiceObjectId())){

              qbCfuwuzhongxin_presenter.getDanAnId(patient_uid, new SubscriberNetWork<Object>() {
                  @Override
                  public void showErrorInfo(String errorInfo) {

                      // When the id lookup fails, only 微应用 is added, and only if curlist is
                      // non-empty; the three health entries need the service object id.
                      if (menuAdapter!=null&&QBCMenuItemBeans!=null&&curlist!=null&&curlist.size()>0) {
                          QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_weiyingyong, "微应用", "WEIYINGYONG"));
                          menuAdapter.setNewData(QBCMenuItemBeans);
                      }
                  }

                  @Override
                  public void showNetResult(Object result) throws JSONException {
                      String datajson = result.toString();
                      if (!StringUtils.isBlank(datajson)) {
                          // getDanAnBean may be null here if the body is not a JSON object. A
                          // blank id leaves the menu unchanged.
                          GetDanAnBean getDanAnBean = GsonUtils.getGson().fromJson(datajson, GetDanAnBean.class);
                          if (menuAdapter!=null&&QBCMenuItemBeans!=null&&!StringUtils.isBlank(getDanAnBean.getId())){
                              try {
                                  // mQBCChatPatientBean_WJ_XJ may be null on this path (see the
                                  // check above). The catch block keeps a null bean from stopping
                                  // the menu from being built.
                                  mQBCChatPatientBean_WJ_XJ.setServiceObjectId(getDanAnBean.getId());
                              } catch (Exception e) {

                                  e.printStackTrace();
                              }
                              if (curlist!=null&&curlist.size()>0) {
                                  QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_weiyingyong, "微应用", "WEIYINGYONG"));
                              }
                              QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_im_icon_wenzhenbiao, "健康问卷", "JIANKANGWENJUAN"));
                              QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_im_icon_jiankangxuanjiao, "健康宣教", "JIANKANGXUANJIAO"));
                              QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_im_icon_jiankangtixing, "健康提醒", "JIANKANGTIXING"));
                              menuAdapter.setNewData(QBCMenuItemBeans);
                          }
                }
                  }
              });
            return;
        }

                   // The service object id is already known, so the full menu is built without a
                   // request. 微应用 still depends on curlist being non-empty.
                   if (menuAdapter!=null&&QBCMenuItemBeans!=null) {
                       if (curlist!=null&&curlist.size()>0) {
                           QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_weiyingyong, "微应用", "WEIYINGYONG"));
                       }
                       QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_im_icon_wenzhenbiao, "健康问卷", "JIANKANGWENJUAN"));
                       QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_im_icon_jiankangxuanjiao, "健康宣教", "JIANKANGXUANJIAO"));
                       QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_im_icon_jiankangtixing, "健康提醒", "JIANKANGTIXING"));
                       menuAdapter.setNewData(QBCMenuItemBeans);
                   }

    }


    /**
     * 按界面类型设置聊天界面中显示的控件和底部菜单
     */
    private void setChatShowView(String viewType) {

        // Stored in a field so the send callback below compares against the view type current when
        // a message goes out, not the one passed when the callback was registered.
        curviewType = viewType;
        // A new callback is registered on every call to this method. Its body only branches on the
        // service code and changes no state.
        QBCImSingleBean.getInstance().SendOkInterface(new QBCImSingleBean.SendOkInterface() {
            @Override
            public void SendOkInterface(String params) {
                if (curviewType.equals("0")){
                    if (null!=mQBCGetdialogueBean){
                        if (mQBCGetdialogueBean.getServiceCode().equals("GRAPHIC_CONSULT")) {

                        } else if (mQBCGetdialogueBean.getServiceCode().equals("CONTINUATION_CONSULT")) {

                        }
                        if (mQBCGetdialogueBean.getServiceCode().equals("VIDEO_CONSULT")) {

                        }

                    }
                }


            }
        });

        // Every view switch starts with an empty purchase list in the chat adapter. The null check
        // covers a call made before the adapter exists.
        if (null != QBCChatAdapter) {
            QBCChatAdapter.setGouyaoBeans(new ArrayList<>());
        }

        // For view type "0" the menu is rebuilt from scratch. The three base items (album, camera,
        // quick reply) come first, and each permission block then appends in order, so the order
        // of these add calls is the order shown in the menu.
        if (viewType.equals("0")) {
            buxiebingli_tv.setVisibility(View.GONE);
            goodskeywordmap();

            QBCMenuItemBeans.clear();
            QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_pic, "相册","photo"));
            QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_video, "拍摄","photophotograph"));
            QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_kuaijiehuifu, "快捷回复","KUAIJIEHUIFU"));


            // The write-record item and shortcut depend only on the permission, not on the service
            // code. They are added even when no dialogue has been loaded.
            if (QBCAppConfig.has_Xiebingli_permission()) {
                tianxiebingli_tv.setVisibility(View.VISIBLE);
                QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.icon_xiebingli_black, "写病历","XIEBINGLI"));

            } else {
                tianxiebingli_tv.setVisibility(View.GONE);
            }


            // With no dialogue loaded, none of the service-specific items are added and those
            // shortcuts keep their previous visibility.
            if (null != mQBCGetdialogueBean) {
                if (mQBCGetdialogueBean.getServiceCode().equals("GRAPHIC_CONSULT")) {
                    shipintonghua_tv.setVisibility(View.GONE);
                    yuyintonghua_tv.setVisibility(View.GONE);

                    if (QBCAppConfig.has_Xiyao_permission()) {
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_kcf_xy, "开西药","KAICHUFANG"));

                        kaichufang_tv.setVisibility(View.VISIBLE);
                    } else {
                        kaichufang_tv.setVisibility(View.GONE);
                    }
                    if (QBCAppConfig.has_Xianxiayizhu_permission()) {
                        xianxiayizhu_tv.setVisibility(View.VISIBLE);
                    } else {
                        xianxiayizhu_tv.setVisibility(View.GONE);
                    }
                    if (QBCAppConfig.has_Zhongyao_permission()) {

                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_kcf_zy, "开中药","KAICHUFANG_ZHONGYAO"));
                        kaichufangzhongyao_tv.setVisibility(View.VISIBLE);
                    } else {
                        kaichufangzhongyao_tv.setVisibility(View.GONE);
                    }

                    if (QBCAppConfig.has_Shuangtongdao_permission()) {
                        yibaoshuangtongdao_tv.setVisibility(View.VISIBLE);
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_std_big, "医保双通道","SHUANGTONGDAO"));
                    } else {
                        yibaoshuangtongdao_tv.setVisibility(View.GONE);
                    }
                    if (QBCAppConfig.has_JianchaJianyan_permission()) {
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_kaijiancha, "开检查","KAIJIANCHA"));
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_kaijianyan, "开检验","KAIJIANYAN"));
                        jiancha_tv.setVisibility(View.VISIBLE);
                        jianyan_tv.setVisibility(View.VISIBLE);
                    } else {
                        jiancha_tv.setVisibility(View.GONE);
                        jianyan_tv.setVisibility(View.GONE);
                    }


                } else if (mQBCGetdialogueBean.getServiceCode().equals("VIDEO_CONSULT")||mQBCGetdialogueBean.getServiceCode().equals("FAMILY_CONSULT")) {

                    shipintonghua_tv.setVisibility(View.VISIBLE);
                    yuyintonghua_tv.setVisibility(View.GONE);

                    if (QBCAppConfig.has_Xiyao_permission()) {

                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_kcf_xy, "开西药","KAICHUFANG"));
                        kaichufang_tv.setVisibility(View.VISIBLE);
                    } else {
                        kaichufang_tv.setVisibility(View.GONE);
                    }
                    if (QBCAppConfig.has_Xianxiayizhu_permission()) {
                        xianxiayizhu_tv.setVisibility(View.VISIBLE);
                    } else {
                        xianxiayizhu_tv.setVisibility(View.GONE);
                    }


                    if (QBCAppConfig.has_Shuangtongdao_permission()) {
                        yibaoshuangtongdao_tv.setVisibility(View.VISIBLE);
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_std_big, "医保双通道","SHUANGTONGDAO"));
                    } else {
                        yibaoshuangtongdao_tv.setVisibility(View.GONE);
                    }

                    if (QBCAppConfig.has_Zhongyao_permission()) {

                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_kcf_zy, "开中药","KAICHUFANG_ZHONGYAO"));
                        kaichufangzhongyao_tv.setVisibility(View.VISIBLE);
                    } else {
                        kaichufangzhongyao_tv.setVisibility(View.GONE);
                    }
                    if (QBCAppConfig.has_JianchaJianyan_permission()) {
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_kaijiancha, "开检查","KAIJIANCHA"));
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_kaijianyan, "开检验","KAIJIANYAN"));

                        jiancha_tv.setVisibility(View.VISIBLE);
                        jianyan_tv.setVisibility(View.VISIBLE);
                    } else {
                        jiancha_tv.setVisibility(View.GONE);
                        jianyan_tv.setVisibility(View.GONE);
                    }

                } else if (mQBCGetdialogueBean.getServiceCode().equals("VOICE_CONSULT")) {

                    shipintonghua_tv.setVisibility(View.GONE);
                    yuyintonghua_tv.setVisibility(View.VISIBLE);

                    if (QBCAppConfig.has_Xiyao_permission()) {
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_kcf_xy, "开西药","KAICHUFANG"));
                        kaichufang_tv.setVisibility(View.VISIBLE);
                    } else {
                        kaichufang_tv.setVisibility(View.GONE);
                    }

                    if (QBCAppConfig.has_Xianxiayizhu_permission()) {
                        xianxiayizhu_tv.setVisibility(View.VISIBLE);
                    } else {
                        xianxiayizhu_tv.setVisibility(View.GONE);
                    }

                    if (QBCAppConfig.has_Shuangtongdao_permission()) {
                        yibaoshuangtongdao_tv.setVisibility(View.VISIBLE);
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_std_big, "医保双通道","SHUANGTONGDAO"));
                    } else {
                        yibaoshuangtongdao_tv.setVisibility(View.GONE);
                    }

                    if (QBCAppConfig.has_Zhongyao_permission()) {
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_kcf_zy, "开中药","KAICHUFANG_ZHONGYAO"));
                        kaichufangzhongyao_tv.setVisibility(View.VISIBLE);
                    } else {
                        kaichufangzhongyao_tv.setVisibility(View.GONE);
                    }
                    if (QBCAppConfig.has_JianchaJianyan_permission()) {
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_kaijiancha, "开检查","KAIJIANCHA"));
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_kaijianyan, "开检验","KAIJIANYAN"));
                        jiancha_tv.setVisibility(View.VISIBLE);
                        jianyan_tv.setVisibility(View.VISIBLE);
                    } else {
                        jiancha_tv.setVisibility(View.GONE);
                        jianyan_tv.setVisibility(View.GONE);
                    }

                } else if (mQBCGetdialogueBean.getServiceCode().equals("CONTINUATION_CONSULT")) {
                    shipintonghua_tv.setVisibility(View.GONE);
                    yuyintonghua_tv.setVisibility(View.GONE);
                    // Any exception here, such as null or malformed extendJson or a null
                    // consultMethod, is swallowed and leaves the video shortcut hidden.
                    try {
                        String extendJson=mQBCGetdialogueBean.getExtendJson();
                        JSONObject  mJSONObject= JSONObject.parseObject(extendJson);
                        if (mJSONObject.containsKey("consultMethod")){
                            if (mJSONObject.getString("consultMethod").equals("2")){
                                shipintonghua_tv.setVisibility(View.VISIBLE);
                            }
                        }

                    } catch (Exception e) {

                    }

                }
                else{
                    xianxiayizhu_tv.setVisibility(View.GONE);
                    yibaoshuangtongdao_tv.setVisibility(View.GONE);
                    kaichufang_tv.setVisibility(View.GONE);
                    tianxiebingli_tv.setVisibility(View.GONE);
                    kaichufangzhongyao_tv.setVisibility(View.GONE);
                    jiancha_tv.setVisibility(View.GONE);
                    jianyan_tv.setVisibility(View.GONE);
                    shipintonghua_tv.setVisibility(View.GONE);
                    yuyintonghua_tv.setVisibility(View.GONE);
                }
            }
            zixunjieshuly.setVisibility(View.GONE);
            qunliaotitlely.setVisibility(View.GONE);
            kuaijiehuifu_tv.setVisibility(View.VISIBLE);
            zixuntitlely.setVisibility(View.VISIBLE);
            titleView.getRightViewGroup().setVisibility(View.VISIBLE);

            titleView.getRightTv().setVisibility(View.VISIBLE);
            rl_input_content.setVisibility(View.VISIBLE);
            menuAdapter.setNewData(QBCMenuItemBeans);
            // Auto-scroll to the newest message happens once per activity instance. The flag is
            // shared by view types "0", "2" and "3", so whichever shows first consumes it.
            if (isfirst_scroll) {
                isfirst_scroll = false;
                recyclerScrollToBottom();
            }
            titleView.getRightViewGroup().setVisibility(View.VISIBLE);
            titleView.getRightTv().setVisibility(View.VISIBLE);
            // The label reads "结束" followed by zixunorjiuzhen, so it switches between ending a
            // consult and ending a visit.
            titleView.getRightTv().setText("结束" + zixunorjiuzhen);

            // Ending a session may first require a medical record. needtianxie is true when any of
            // the five prescribing or recording permissions is held. It is then forced false for
            // continuation consults or when continuationConsultFlag is "1". The record check runs
            // only when zixunorjiuzhen is "问诊". For example, a graphic consult held by a doctor
            // with only the exam permission, in 问诊 mode, queries the record before ending.
            titleView.getRightTv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideKeyboard();
                    if (null != mQBCGetdialogueBean) {
                        boolean needtianxie = false;
                        if (QBCAppConfig.has_Xiebingli_permission()
                                || QBCAppConfig.has_Zhongyao_permission()
                                || QBCAppConfig.has_Xiyao_permission()
                                || QBCAppConfig.has_JianchaJianyan_permission()
                                || QBCAppConfig.has_Shuangtongdao_permission()) {
                            needtianxie = true;
                        }
                        if (mQBCGetdialogueBean.getServiceCode().equals("CONTINUATION_CONSULT")) {
                            needtianxie = false;
                        }
                        if ("1".equals(mQBCGetdialogueBean.continuationConsultFlag)) {
                            needtianxie = false;
                        }
                        if (zixunorjiuzhen.equals("问诊") && needtianxie) {
                            showProgressDialog();
                            String wenzhen_id = mQBCGetdialogueBean.getId();
                            String consultNo = mQBCGetdialogueBean.getConsultNo();
                            QBCWEnzhenxiaojie_Presenter mQBCWEnzhenxiaojie_Presenter = new QBCWEnzhenxiaojie_Presenter(QBCChatActivity.this);
                            mQBCWEnzhenxiaojie_Presenter.BinLi_info(wenzhen_id, consultNo, new SubscriberNetWork<Object>() {
                                @Override
                                public void showNetResult(Object o) throws JSONException {
                                    dismissProgressDialog();
                                    // A record counts as present only if the result is non-null,
                                    // its text is not blank and it is not the literal "null".
                                    // Present leads to showend1, otherwise to showend2.
                                    if (null != o && !StringUtils.isBlank(o.toString()) && !o.toString().equals("null")) {
                                        showend1();
                                    } else {
                                        showend2();


                                    }
                                }

                                // On a network error the dialog is closed and the error is shown.
                                // Neither end dialog appears, so the user can tap again.
                                @Override
                                public void showErrorInfo(String errorInfo) {
                                    dismissProgressDialog();
                                    ToastCenterUtils.toastCentershow(errorInfo.toString());
                                }
                            });
                        } else {
                            // With no record needed, the end flow goes straight to showend1
                            // without a network call.
                            showend1();
                        }
                    } else {
                        ToastCenterUtils.toastCentershow("未获取到就诊信息");
                    }

                }
            });
            // setmenu is skipped for continuation consults and when the service code is blank. The
            // blank check avoids calling equals on a null code.
            if (null!= mQBCGetdialogueBean) {
                if(!StringUtils.isBlank(mQBCGetdialogueBean.getServiceCode())){
                    if (!mQBCGetdialogueBean.getServiceCode().equals("CONTINUATION_CONSULT")) {
                        setmenu();
                    }
                }
            }

            // A flag of "1" overrides everything set above. It hides the prescribing shortcuts and
            // cuts the menu back to the three base items. This runs after setmenu, so the base
            // menu is what remains. The video and voice shortcuts are left as set.
            if (null != mQBCGetdialogueBean && "1".equals(mQBCGetdialogueBean.continuationConsultFlag)) {

                try {

                    xianxiayizhu_tv.setVisibility(View.GONE);
                    yibaoshuangtongdao_tv.setVisibility(View.GONE);
                    kaichufang_tv.setVisibility(View.GONE);
                    tianxiebingli_tv.setVisibility(View.GONE);
                    kaichufangzhongyao_tv.setVisibility(View.GONE);
                    jiancha_tv.setVisibility(View.GONE);
                    jianyan_tv.setVisibility(View.GONE);

                    QBCMenuItemBeans.clear();
                    QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_pic, "相册","photo"));
                    QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_video, "拍摄","photophotograph"));
                    QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_kuaijiehuifu, "快捷回复","KUAIJIEHUIFU"));
                    menuAdapter.setNewData(QBCMenuItemBeans);

                } catch (Exception e) {

                }

            }

        }
        // View type "1" only triggers the relationship check for graphic consults. oneDialogue
        // must be non-null here, or getScene throws.
        if (viewType.equals("1")&&oneDialogue.getScene().equals("GRAPHIC_CONSULT")) {
            hasChatprelationship();

        }
        // The literal string "null" is a view type of its own: a read-only finished state with no
        // input bar, no title actions and no shortcuts.
        if (viewType.equals("null")) {
            xianxiayizhu_tv.setVisibility(View.GONE);
            qunliaotitlely.setVisibility(View.GONE);
            kuaijiehuifu_tv.setVisibility(View.GONE);
            kaichufang_tv.setVisibility(View.GONE);
            yibaoshuangtongdao_tv.setVisibility(View.GONE);
            tianxiebingli_tv.setVisibility(View.GONE);
            kaichufangzhongyao_tv.setVisibility(View.GONE);
            shipintonghua_tv.setVisibility(View.GONE);
            yuyintonghua_tv.setVisibility(View.GONE);
            jiancha_tv.setVisibility(View.GONE);
            jianyan_tv.setVisibility(View.GONE);
            zixuntitlely.setVisibility(View.GONE);
            titleView.getRightViewGroup().setVisibility(View.GONE);
            titleView.getRightTv().setVisibility(View.GONE);
            rl_input_content.setVisibility(View.GONE);
            // The consult-ended bar needs both a loaded dialogue and a graphic consult scene in
            // oneDialogue. oneDialogue is not null-checked.
            if (null!=mQBCGetdialogueBean&&oneDialogue.getScene().equals("GRAPHIC_CONSULT")){
                zixunjieshuly.setVisibility(View.VISIBLE);
            }

            // When a supplementary record is allowed, the home-page entry replaces the in-chat
            // one. Otherwise both stay hidden.
            if (canbuxie) {
                buxiebingli_tv.setVisibility(View.GONE);
                tv_buxiebingli_shouye.setVisibility(View.VISIBLE);
            }
            else{
                tv_buxiebingli_shouye.setVisibility(View.GONE);
            }
        }
        // View type "2" keeps input with only the base menu and quick reply. The supplementary
        // record shortcut follows canbuxie, and the title carries no action.
        if (viewType.equals("2")) {
            if (canbuxie) {
                buxiebingli_tv.setVisibility(View.VISIBLE);

            }
            else{
                buxiebingli_tv.setVisibility(View.GONE);
            }

            QBCMenuItemBeans.clear();
            QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_pic, "相册","photo"));
            QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_video, "拍摄","photophotograph"));
            QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_kuaijiehuifu, "快捷回复","KUAIJIEHUIFU"));
            menuAdapter.setNewData(QBCMenuItemBeans);

            qunliaotitlely.setVisibility(View.GONE);
            kuaijiehuifu_tv.setVisibility(View.VISIBLE);
            kaichufang_tv.setVisibility(View.GONE);
            xianxiayizhu_tv.setVisibility(View.GONE);
            yibaoshuangtongdao_tv.setVisibility(View.GONE);
            tianxiebingli_tv.setVisibility(View.GONE);
            kaichufangzhongyao_tv.setVisibility(View.GONE);
            shipintonghua_tv.setVisibility(View.GONE);
            yuyintonghua_tv.setVisibility(View.GONE);
            jiancha_tv.setVisibility(View.GONE);
            jianyan_tv.setVisibility(View.GONE);
            zixuntitlely.setVisibility(View.GONE);
            titleView.getRightViewGroup().setVisibility(View.GONE);
            titleView.getRightTv().setVisibility(View.GONE);
            rl_input_content.setVisibility(View.VISIBLE);
            if (isfirst_scroll) {
                isfirst_scroll = false;
                recyclerScrollToBottom();
            }
            // setmenu runs after the base menu is set, so anything it changes applies on top of
            // those three items.
            setmenu();

        }

        // View type "3" is a group chat: group title, base menu, input enabled, and a title icon
        // that opens the member list.
        if (viewType.equals("3")) {

            QBCMenuItemBeans.clear();
            QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_pic, "相册","photo"));
            QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_video, "拍摄","photophotograph"));
            QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_kuaijiehuifu, "快捷回复","KUAIJIEHUIFU"));
            menuAdapter.setNewData(QBCMenuItemBeans);
            qunliaotitlely.setVisibility(View.VISIBLE);
            kuaijiehuifu_tv.setVisibility(View.VISIBLE);
            kaichufang_tv.setVisibility(View.GONE);
            xianxiayizhu_tv.setVisibility(View.GONE);
            yibaoshuangtongdao_tv.setVisibility(View.GONE);
            tianxiebingli_tv.setVisibility(View.GONE);
            kaichufangzhongyao_tv.setVisibility(View.GONE);
            shipintonghua_tv.setVisibility(View.GONE);
            yuyintonghua_tv.setVisibility(View.GONE);
            jiancha_tv.setVisibility(View.GONE);
            jianyan_tv.setVisibility(View.GONE);
            zixuntitlely.setVisibility(View.GONE);
            titleView.getRightViewGroup().setVisibility(View.VISIBLE);
            titleView.getRightTv().setVisibility(View.GONE);
            titleView.getRightIv().setVisibility(View.VISIBLE);
            titleView.getRightIv().setImageResource(R.mipmap.qbc_icon_kcf_gd);
            rl_input_content.setVisibility(View.VISIBLE);
            if (isfirst_scroll) {
                isfirst_scroll = false;
                recyclerScrollToBottom();
            }
            titleView.getRightIv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The member list needs mQBCPlanuserlistbdBean. Until it is loaded, a tap only
                    // shows a toast.
                    if (mQBCPlanuserlistbdBean == null) {
                        ToastCenterUtils.toastCentershow("未获取到会话成员信息");
                    } else {
                        QBCChatUsersActivity.toActivitywithdata(QBCChatActivity.this, mQBCPlanuserlistbdBean);
                    }

                }

            });

            setmenu();

        }
        // View type "4" is a read-only group chat: the input bar is hidden, but the member list
        // icon stays available. The menu list is not rebuilt here, so it keeps whatever an earlier
        // call left in it.
        if (viewType.equals("4")) {


            qunliaotitlely.setVisibility(View.GONE);
            kuaijiehuifu_tv.setVisibility(View.GONE);
            kaichufang_tv.setVisibility(View.GONE);
            xianxiayizhu_tv.setVisibility(View.GONE);
            yibaoshuangtongdao_tv.setVisibility(View.GONE);
            tianxiebingli_tv.setVisibility(View.GONE);
            kaichufangzhongyao_tv.setVisibility(View.GONE);
            shipintonghua_tv.setVisibility(View.GONE);
            yuyintonghua_tv.setVisibility(View.GONE);
            jiancha_tv.setVisibility(View.GONE);
            jianyan_tv.setVisibility(View.GONE);
            zixuntitlely.setVisibility(View.GONE);
            titleView.getRightViewGroup().setVisibility(View.VISIBLE);
            titleView.getRightTv().setVisibility(View.GONE);
            titleView.getRightIv().setVisibility(View.VISIBLE);
            titleView.getRightIv().setImageResource(R.mipmap.qbc_icon_kcf_gd);

            rl_input_content.setVisibility(View.GONE);


            titleView.getRightIv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mQBCPlanuserlistbdBean == null) {
                        ToastCenterUtils.toastCentershow("未获取到会话成员信息");
                    } else {
                        QBCChatUsersActivity.toActivitywithdata(QBCChatActivity.this, mQBCPlanuserlistbdBean);
                    }

                }

            });

        }
        // View type "5" keeps input with the base menu but hides quick reply and all title
        // actions. setmenu is not called.
        if (viewType.equals("5")) {
            QBCMenuItemBeans.clear();
            QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_pic, "相册","photo"));
            QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_video, "拍摄","photophotograph"));
            QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_kuaijiehuifu, "快捷回复","KUAIJIEHUIFU"));
            menuAdapter.setNewData(QBCMenuItemBeans);

            qunliaotitlely.setVisibility(View.GONE);
            kuaijiehuifu_tv.setVisibility(View.GONE);
            kaichufang_tv.setVisibility(View.GONE);
            xianxiayizhu_tv.setVisibility(View.GONE);
            yibaoshuangtongdao_tv.setVisibility(View.GONE);
            tianxiebingli_tv.setVisibility(View.GONE);
            kaichufangzhongyao_tv.setVisibility(View.GONE);
            shipintonghua_tv.setVisibility(View.GONE);
            yuyintonghua_tv.setVisibility(View.GONE);
            jiancha_tv.setVisibility(View.GONE);
            jianyan_tv.setVisibility(View.GONE);
            zixuntitlely.setVisibility(View.GONE);
            titleView.getRightViewGroup().setVisibility(View.GONE);
            titleView.getRightTv().setVisibility(View.GONE);
            rl_input_content.setVisibility(View.VISIBLE);

        }
        // This check runs last for every view type. It can re-show the title text and replace its
        // click listener, overriding the end-session action set for view type "0".
        if (QBCAppConfig.is_shengeryuan_zuhu)
        {
            // The add-free-time action shows when showIMType is "1" or the dialogue's
            // consultStatus is "4". The null check guards only the dialogue; a null consultStatus
            // would still throw.
            if(showIMType.equals("1")|| (null!=mQBCGetdialogueBean&&mQBCGetdialogueBean.getConsultStatus().equals("4"))) {
                titleView.getRightViewGroup().setVisibility(View.VISIBLE);
                titleView.getRightTv().setVisibility(View.VISIBLE);
                titleView.getRightTv().setText("增加免费时长");
                titleView.getRightTv().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        zengjiashichang();
                    }
                });
            }
        }

    }


    /**
     * 增加时长
     */
    private void zengjiashichang() {
        showProgressDialog();
        presenter.getdialogue(dialoguleId, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object bean) throws JSONException {
                dismissProgressDialog();
                String datajson = bean.toString();

                QBCTimeQBCGetdialogueBean mQBCTimeQBCGetdialogueBean = GsonUtils.getGson().fromJson(datajson, QBCTimeQBCGetdialogueBean.class);
                QBCGetdialogueBean        curQBCGetdialogueBean      = mQBCTimeQBCGetdialogueBean.data;
                // Consult status "1" or "3" leaves nothing to extend, so the doctor is offered the
                // chat instead. Any other status, or missing data, opens the extend-time screen.
                if (curQBCGetdialogueBean != null && (curQBCGetdialogueBean.getConsultStatus().equals("3") || curQBCGetdialogueBean.getConsultStatus().equals("1"))) {
                    final QBCBasePop zjjkPop = new QBCBasePop(QBCChatActivity.this);
                    zjjkPop.neirong.setText("您与该患者有进行中的问诊，无需延长问诊时长，点击前往聊天？");
                    zjjkPop.showPopupWindow();
                    zjjkPop.close.setText("取消");
                    zjjkPop.queding.setText("确认");

                    zjjkPop.queding.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            zjjkPop.dismiss();

                            // Reopens this activity with showIMType "0" for the same dialogue,
                            // then finishes this instance so only one copy stays on the stack.
                            Intent intent = new Intent(QBCChatActivity.this, QBCChatActivity.class);
                            intent.putExtra("INTENT_DIALOGULEID", "" + dialoguleId);
                            intent.putExtra("showIMType", "0");
                            QBCChatActivity.this.startActivity(intent);
                            finish();
                        }
                    });
                    // showPopupWindow is called twice in this branch, once before the buttons are
                    // set up and once after.
                    zjjkPop.showPopupWindow();
                } else {
                    QBCChatZengjiashichangActivity.toActivitywithid(QBCChatActivity.this, QBCChatZengjiashichangActivity.class, dialoguleId);
                }
            }

            @Override
            public void showErrorInfo(String errorinfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorinfo);
            }
        });
    }


    /*************************************
     * 关闭对话显示结束弹出Pop
     ***************************/
    private void showend1() {
        final QBCBasePop mQBCBasePop = new QBCBasePop(QBCChatActivity.this);
        mQBCBasePop.neirong.setText("确定结束当前" + zixunorjiuzhen + "?");
        mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressDialog();
                // mQBCGetdialogueBean is dereferenced here with no null check. The null check that
                // follows only guards setConsultStatus.
                qbcStudio_presenter.Wzfinish(mQBCGetdialogueBean.getId(), new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object bean) throws JSONException {
                        dismissProgressDialog();
                        EventBus.getDefault().post(new QBCEvent.UpdateWenzhen(""));
                        // On success, other screens are notified through the event, the local
                        // status is set to "4", and the chat view switches to mode "1".
                        if (mQBCGetdialogueBean != null) {
                            mQBCGetdialogueBean.setConsultStatus("4");
                        }
                        setChatShowView("1");
                    }

                    @Override
                    public void showErrorInfo(String errorinfo) {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow(errorinfo.toString());
                    }
                });
                // The pop closes as soon as the request is sent, without waiting for its result.
                mQBCBasePop.dismiss();
            }
        });
        mQBCBasePop.close.setText("取消");
        mQBCBasePop.queding.setText("确定");
        mQBCBasePop.showPopupWindow();
    }


    /*************************************
     * 关闭对话显示结束弹出Pop2
     ***************************/
    private void showend2() {
        final QBCBasePop mQBCBasePop = new QBCBasePop(QBCChatActivity.this);
        mQBCBasePop.neirong.setText("无法结束当前问诊，请填写患者病历信息");
        mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mQBCBasePop.dismiss();
                // After the prompt to fill in the medical record, this continues into ca_check
                // with "4".
                ca_check("4");
            }
        });
        mQBCBasePop.close.setText("取消");
        mQBCBasePop.queding.setText("确定");
        mQBCBasePop.showPopupWindow();
    }


    /*************************************
     * 获取新
     ***************************/
    private void getnewChatData(String offset) {
        List<QBCMessageListBean> messageListBeans = QBCImSingleBean.getInstance().getNewMsg(dialoguleId, offset);
        // New messages are appended at the end. The view is scrolled down before the per-message
        // status updates run.
        QBCChatAdapter.addData(presenter.filterPageList(messageListBeans));
        recyclerScrollToBottom();
        // Type 8 carries the id of an earlier message in its JSON content. Every matching row
        // already on screen gets dStatus set to 1 and is redrawn.
        for (int i = 0; i < messageListBeans.size(); i++) {
            if (messageListBeans.get(i).getType() == 8) {
                String messageIdcontent = messageListBeans.get(i).getContent();
                String messageId        = "";
                try {
                    org.json.JSONObject mjson = new org.json.JSONObject(messageIdcontent);
                    // If the JSON is invalid or has no messageId, messageId stays "". It then
                    // matches only a row whose id is also "".
                    messageId = mjson.getString("messageId");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                for (int j = 0; j < QBCChatAdapter.getData().size(); j++) {
                    if (QBCChatAdapter.getData().get(j).getId().equals(messageId)) {
                        QBCChatAdapter.getData().get(j).dStatus = 1;
                        QBCChatAdapter.notifyItemChanged(j);
                    }
                }
            }
            // A type 27 message triggers a refresh of the group chat data, once for each such
            // message in this batch.
            if (messageListBeans.get(i).getType() == Integer.parseInt("27")) {
                updateQunliao_ChatData();
            }
        }
        shuaxinyuyinshichang();
    }

    /*************************************
     * 获取先前
     ***************************/
    private void getoldChatData(String offset) {
        List<QBCMessageListBean> messageListBeans = QBCImSingleBean.getInstance().getOldMsg(dialoguleId, offset);
        // Messages are served from the local store first. Only an empty or null local page falls
        // back to the network, with type 1.
        if (messageListBeans != null && messageListBeans.size() > 0) {
            QBCChatAdapter.addData(0, presenter.filterPageList(messageListBeans));
            shuaxinyuyinshichang();
        } else {
            getChatDataNet(offset, 1);
        }
    }

    //同步数据
    private void getChatDataNet(final String offset, final int type) {
        QBCImSingleBean.getInstance().getMsgListByDialogueId(dialoguleId, offset, type, PAGE_SIZE, new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String params) {
                try {
                    QBCGetMsgListByDialogueIdBean mGetMsgListByDialogueIdBean = GsonUtils.getGson().fromJson(params, QBCGetMsgListByDialogueIdBean.class);
                    if (mGetMsgListByDialogueIdBean != null && mGetMsgListByDialogueIdBean.getList() != null) {
                        List<QBCMessageListBean> messageListBeans = mGetMsgListByDialogueIdBean.getList();
                        /*************************************
                         *
                         * 进行排序
                         ***************************/
                        Collections.sort(messageListBeans, new Comparator<QBCMessageListBean>() {
                            @Override
                            public int compare(QBCMessageListBean o1, QBCMessageListBean o2) {
                                // Sorts ascending by offset, parsed as long. Returns 1 when o1 is
                                // larger, otherwise -1. Equal offsets never return 0, because the
                                // inner test repeats the outer one.
                                return Long.parseLong((o1.getOffset() + "")) > Long.parseLong((o2.getOffset() + "")) ? 1 : (Long.parseLong((o1.getOffset() + "")) > Long.parseLong((o2.getOffset() + "")) ? 0 : -1);
                            }
                        });
                        // The sorted page is older than what is already on screen, so it is
                        // inserted at index 0, ahead of the loaded messages.
                        QBCChatAdapter.addData(0, presenter.filterPageList(messageListBeans));
                    }
                    shuaxinyuyinshichang();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(String params) {
            }
        });
    }


    /*************************************
     * 同步历史数据
     ***************************/
    private void getChatDataNet_tongbu() {
        // Syncs from the highest offset held in the local store, 50 messages per request. The chat
        // is reloaded whether the sync succeeds or fails.
        String offset = QBCImSingleBean.getInstance().getMaxoffset();
        QBCImSingleBean.getInstance().getMsgListByDialogueId(dialoguleId, offset, 1, 50, new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String params) {
                try {
                    getChatData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(String params) {
                // Only the failure path posts back to the UI thread. The success path calls
                // getChatData on whatever thread delivers the callback.
                QBCChatActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getChatData();

                    }
                });

            }
        });
    }

    /*************************************
     * 根据时间查询历史 记录
     ***************************/
    private void getMsgListByDialogueIdByTime(String offset, int type, String sTime, String eTime) {
        //查询时间范围前后各放宽15秒
        try {
            if (!StringUtils.isBlank(sTime)) {
                sTime = QBCDateUtils.formatDefault(new Date((QBCDateUtils.stringToDate(sTime).getTime() - 15 * 1000)));
            }
            if (!StringUtils.isBlank(eTime)) {
                eTime = QBCDateUtils.formatDefault(new Date((QBCDateUtils.stringToDate(eTime).getTime() + 15 * 1000)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        QBCImSingleBean.getInstance().getMsgListByDialogueIdByTime(dialoguleId, offset, type, ALL_PAGE_SIZE, sTime, eTime, new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String params) {
                try {
                    QBCGetMsgListByDialogueIdBean mGetMsgListByDialogueIdBean = GsonUtils.getGson().fromJson(params, QBCGetMsgListByDialogueIdBean.class);
                    if (mGetMsgListByDialogueIdBean != null && mGetMsgListByDialogueIdBean.getList() != null) {
                        List<QBCMessageListBean> messageListBeans = mGetMsgListByDialogueIdBean.getList();
                        /*************************************
                         *
                         * 进行排序
                         ***************************/
                        Collections.sort(messageListBeans, new Comparator<QBCMessageListBean>() {
                            @Override
                            public int compare(QBCMessageListBean o1, QBCMessageListBean o2) {
                                // Same ascending offset ordering as the paged network load. Equal
                                // offsets also give -1 here.
                                return Long.parseLong((o1.getOffset() + "")) > Long.parseLong((o2.getOffset() + "")) ? 1 : (Long.parseLong((o1.getOffset() + "")) > Long.parseLong((o2.getOffset() + "")) ? 0 : -1);
                            }
                        });
                        // A time-range query replaces the whole list rather than adding to it, so
                        // earlier pages on screen are dropped.
                        QBCChatAdapter.setNewData(presenter.filterPageList(messageListBeans));
                    }
                    shuaxinyuyinshichang();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(String params) {
            }
        });
    }


    /*************************************
     * 获取快捷回复数据
     ***************************/
    public void getkuaijiehuifudata() {
        QBCKuaijiehuifu_Presenter mQBCKuaijiehuifu_Presenter = new QBCKuaijiehuifu_Presenter(this);
        mQBCKuaijiehuifu_Presenter.quickreplylist(new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object bean) throws JSONException {
                String datajson = bean.toString();
                // A null parse result would make listdata.size() throw.
                List<QBCMyKuaijiehuifuBean> listdata = GsonUtils.getGson().fromJson(datajson, (new TypeToken<List<QBCMyKuaijiehuifuBean>>() {
                }).getType());
                // maxsort is reset before each load. Blank or non-numeric sortNo values are
                // skipped. If no valid sortNo exists, maxsort stays 0.
                QBCChatActivity.this.maxsort = 0;
                for (int i = 0; i < listdata.size(); i++) {
                    try {
                        if (!StringUtils.isBlank(listdata.get(i).getSortNo())) {
                            int nomaxsort = Integer.parseInt(listdata.get(i).getSortNo());
                            if (nomaxsort > QBCChatActivity.this.maxsort) {
                                QBCChatActivity.this.maxsort = nomaxsort;
                            }
                        }
                    } catch (Exception e) {

                    }
                }
                mKuaijiehuifu_Adapter.setNewData(listdata);
            }

            @Override
            public void showErrorInfo(String errorinfo) {

            }
        });
    }

    public void hideallview() {
        hideKeyboard();
        if (ll_kuaijiehuifu_content.getVisibility() != View.GONE) {
            ll_kuaijiehuifu_content.setVisibility(View.GONE);
        }
        if (rvItemMenu.getVisibility() != View.GONE) {
            rvItemMenu.setVisibility(View.GONE);
        }
        // The emoji panel is closed and its toggle icon is reset at the same time, so the icon
        // always matches the panel state.
        if (llEmoji.getVisibility() != View.GONE) {
            llEmoji.setVisibility(View.GONE);
            ivEmoji.setImageDrawable(getResources().getDrawable(R.mipmap.icon_im_emoji));
        }
    }

    /*************************************
     * 点击快捷回复
     ***************************/
    @OnClick(R.id.tv_kuaijiehuifu)
    public void clickKuaijiehuifu() {
        hideKeyboard();

        // The quick reply panel toggles, while the menu and emoji panels are always closed, so
        // only one panel shows at a time.
        if (ll_kuaijiehuifu_content.getVisibility() == View.GONE) {
            ll_kuaijiehuifu_content.setVisibility(View.VISIBLE);
        } else {
            ll_kuaijiehuifu_content.setVisibility(View.GONE);
        }
        if (rvItemMenu.getVisibility() != View.GONE) {
            rvItemMenu.setVisibility(View.GONE);
        }
        if (llEmoji.getVisibility() != View.GONE) {
            llEmoji.setVisibility(View.GONE);
            ivEmoji.setImageDrawable(getResources().getDrawable(R.mipmap.icon_im_emoji));
        }
    }


    /*************************************
     * 视频 语言通话
     ***************************/
    @OnClick(R.id.tv_toolbar_yuyinshipin)
    public void clickShipintonghua() {
        hideKeyboard();
        // A call needs the consult data in order to look up the patient's device. Without it, the
        // same offline message as a failed lookup is shown.
        if (mQBCGetdialogueBean != null) {
            showProgressDialog();
            QBCImSingleBean.getInstance().getDeviceByUid(mQBCGetdialogueBean.getApplyUid(), new ImSingleBean.ImDataCallbackInterface() {
                @Override
                public void success(String params) {
                    dismissProgressDialog();
                    // If parsing returns null, getDeviceByUid throws before any call is placed.
                    final QBCGetDeviceByUidBean mQBCGetDeviceByUidBean = GsonUtils.getGson().fromJson(params, QBCGetDeviceByUidBean.class);
                    final String          deviceId               = mQBCGetDeviceByUidBean.getDeviceId();
                    try {
                        // Both callbacks are set on the shared TRTCCalling instance before the
                        // call is sent, so they are in place when the room events arrive. Each
                        // assignment replaces the handlers from any earlier call.
                        TRTCCalling.sharedInstance(QBCChatActivity.this).mRoomCallBackInterface = new TRTCCalling.RoomCallBackInterface() {
                            @Override
                            public void zjjkRoomCallBackInterface(String params) {
                                String doctor_deviceId = QBCTXYHelper.getInstance().account;
                                String wenzhen_id      = mQBCGetdialogueBean.getId();
                                Log.e("TRTCCalling", "发起1对1视频通话: RoomId为" + params + "\n问诊id" + wenzhen_id);
                                //保存信令
                                presenter.bindroom(wenzhen_id, params,
                                        doctor_deviceId, deviceId, new SubscriberNetWork<Object>() {
                                            @Override
                                            public void showNetResult(Object bean) throws JSONException {
                                            }

                                            @Override
                                            public void showErrorInfo(String errorinfo) {
                                            }
                                        });
                            }
                        };

                        TRTCCalling.sharedInstance(QBCChatActivity.this).mRoomStarCallBackInterface = new TRTCCalling.RoomStarCallBackInterface() {
                            @Override
                            public void zjjkRoomStarCallBackInterface(String params) {
                                String d_deviceId    = QBCTXYHelper.getInstance().account;
                                String wenzhen_id    = mQBCGetdialogueBean.getId();
                                String dia_id        = dialoguleId;
                                String p_deviceId    = mQBCGetDeviceByUidBean.getDeviceId();

                                Log.e("zjjkRoomStarCallBa", "" + "d_deviceId=" + d_deviceId + "\ndia_id=" + dia_id + "\nwenzhen_id=" + wenzhen_id + "\np_deviceId=" + p_deviceId + "\nroomid=" + params);
                            }
                        };
                    } catch (Exception e) {

                    }
                    // videoType_chat "0" places a video call. Any other value places a voice call.
                    if (QBCAppConfig.videoType_chat.equals("0")) {
                        QBCTXYHelper.getInstance().sendCall(deviceId, mQBCGetdialogueBean.getId(), dialoguleId);
                    } else {
                        QBCTXYHelper.getInstance().sendCall_yuyin(deviceId, mQBCGetdialogueBean.getId(), dialoguleId);
                    }

                }

                @Override
                public void fail(String params) {
                    ToastCenterUtils.toastCentershow("对方不在线,无法进行呼叫");
                    dismissProgressDialog();
                }
            });
        } else {
            ToastCenterUtils.toastCentershow("对方不在线,无法进行呼叫");
        }
    }


    /**
     * Wires every view and adapter listener, so the adapters and views must already exist.
     * Pull-to-refresh is off when showIMType is "1"; otherwise it loads older history. Load-more
     * stays off in both cases.
     */
    @Override
    protected void initListener() {
        if(showIMType.equals("1")){
            esRefreshLayout.setEnableLoadMore(false);
            esRefreshLayout.setEnableRefresh(false);
        }else{
            esRefreshLayout.setEnableLoadMore(false);
            esRefreshLayout.setEnableRefresh(true);
        }

        top_jiankangdanganly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mQBCGetdialogueBean != null){
                    showProgressDialog();
                    QBCPatientInfo_Presenter mQBCPatientInfo_Presenter = new QBCPatientInfo_Presenter(QBCChatActivity.this);
                    mQBCPatientInfo_Presenter.cardinfoget(mQBCGetdialogueBean.getPatientIdCardNo(), new SubscriberNetWork<Object>() {
                        @Override
                        public void showErrorInfo(String errorMessage) {
                            ToastCenterUtils.toastCentershow(errorMessage);
                            dismissProgressDialog();
                        }

                        @Override
                        public void showNetResult(Object resultBean) throws JSONException {
                            dismissProgressDialog();
                            String datajson = resultBean.toString();
                            QBCPatientsimplegetBean mQBCPatientsimplegetBean = GsonUtils.getGson().fromJson(datajson, QBCPatientsimplegetBean.class);
                            QBCPatientJiankangdanganActivity.toActivitywithinfo(QBCChatActivity.this, mQBCPatientsimplegetBean);
                        }
                    });
                }else{
                    ToastCenterUtils.toastCentershow("就诊信息不允许为空");
                }
            }
        });

        top_jiankangdangan2ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mQBCGetdialogueBean != null){
                    showProgressDialog();
                    QBCPatientInfo_Presenter mQBCPatientInfo_Presenter = new QBCPatientInfo_Presenter(QBCChatActivity.this);
                    mQBCPatientInfo_Presenter.cardinfoget(mQBCGetdialogueBean.getPatientIdCardNo(), new SubscriberNetWork<Object>() {
                        @Override
                        public void showErrorInfo(String errorMessage) {
                            ToastCenterUtils.toastCentershow(errorMessage);
                            dismissProgressDialog();
                        }

                        @Override
                        public void showNetResult(Object resultBean) throws JSONException {
                            dismissProgressDialog();
                            String datajson = resultBean.toString();
                            QBCPatientsimplegetBean mQBCPatientsimplegetBean = GsonUtils.getGson().fromJson(datajson, QBCPatientsimplegetBean.class);
                            QBCPatientJiankangdanganActivity.toActivitywithinfo(QBCChatActivity.this, mQBCPatientsimplegetBean);
                        }
                    });
                }else{
                    ToastCenterUtils.toastCentershow("就诊信息不允许为空");
                }
            }
        });


        esRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Older history is paged by the IM offset of the first (oldest) item shown. An
                // empty or missing list asks from offset "0".
                if(QBCChatAdapter != null && QBCChatAdapter.getData() != null){
                    if(QBCChatAdapter.getData().size() > 0){
                        getoldChatData(""+QBCImSingleBean.getInstance().getOneMsg(QBCChatAdapter.getData().get(0).getId()).getOffset());
                    }else{
                        getoldChatData("0");
                    }
                }else{
                    getoldChatData("0");
                }
                // Ends the refresh animation at once, without waiting for getoldChatData to
                // finish.
                esRefreshLayout.finishRefresh();
            }
        });


        // 点击列表隐藏功能菜单
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //隐藏键盘
                        hideKeyboard();
                        if (llEmoji.getVisibility() != View.GONE) {
                            llEmoji.setVisibility(View.GONE);
                            ivEmoji.setImageDrawable(getResources().getDrawable(R.mipmap.icon_im_emoji));
                        }
                        if (rvItemMenu.getVisibility() != View.GONE) {
                            rvItemMenu.setVisibility(View.GONE);
                        }
                        if (ll_kuaijiehuifu_content.getVisibility() != View.GONE) {
                            ll_kuaijiehuifu_content.setVisibility(View.GONE);
                        }
                        break;
                }
                return false;
            }
        });


        ll_kuaijiehuifu_tianjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new quick reply is given the next sort number. For example, with maxsort 3 it
                // gets "4". The counter goes up even if the user leaves the input screen without
                // saving.
                QBCMyKuaijiehuifuBean qbcMyKuaijiehuifuBean = new QBCMyKuaijiehuifuBean();
                maxsort++;
                qbcMyKuaijiehuifuBean.setSortNo(""+maxsort);
                QBCKuaijieInputActivity.toActivitywithCode(QBCChatActivity.this, qbcMyKuaijiehuifuBean);
            }
        });

        ll_kuaijiehuifu_bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QBCKuaijiehuifuActivity.toActivitywithCode(QBCChatActivity.this);
            }
        });


        // 点击表情显示图标
        ivEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐藏键盘
                hideKeyboard();
                //显示表情
                if (llEmoji.getVisibility() == View.GONE) {
                    llEmoji.setVisibility(View.VISIBLE);
                    ivEmoji.setImageDrawable(getResources().getDrawable(R.mipmap.icon_im_jp));
                } else {
                    llEmoji.setVisibility(View.GONE);
                    ivEmoji.setImageDrawable(getResources().getDrawable(R.mipmap.icon_im_emoji));
                }
                if (rvItemMenu.getVisibility() != View.GONE) {
                    rvItemMenu.setVisibility(View.GONE);
                }

                if (ll_kuaijiehuifu_content.getVisibility() != View.GONE) {
                    ll_kuaijiehuifu_content.setVisibility(View.GONE);
                }

                if (!voiceType) {
                    voiceType = !voiceType;
                    ivVoice.setImageResource(R.mipmap.icon_input_yuyin);
                    buVoice.setVisibility(View.GONE);
                    etInput.setVisibility(View.VISIBLE);
                }
            }
        });

        mKuaijiehuifu_Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String content = ((QBCMyKuaijiehuifuBean)adapter.getData().get(position)).getReplyContent();
                etInput.setText(""+content);
            }
        });

        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // ca_check takes this code as a string. Each menu entry below sets its own value
                // before the call.
                int type_ca = 0;// 0 处方单  1 检查单   2检验单  3 中药处方单   4 填写病历   5 申请双通道
                // Guards against a position that the menu bean list no longer holds.
                if (QBCMenuItemBeans.size()>position) {

                    HashMap<String, String> param = new HashMap<>();
                    String itemType = menuAdapter.getData().get(position).getItemType();
                    switch (itemType) {
                        /*拍照拍摄*/
                        case "photophotograph":
                            // All four permissions must already be granted, each checked with
                            // request code 100. If any is missing, the recorder does not open on
                            // this tap.
                            if (PermissionUtils.checkPermission(QBCChatActivity.this, Manifest.permission.RECORD_AUDIO, 100) &&
                                    PermissionUtils.checkPermission(QBCChatActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 100) &&
                                    PermissionUtils.checkPermission(QBCChatActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE, 100) &&
                                    PermissionUtils.checkPermission(QBCChatActivity.this, Manifest.permission.CAMERA, 100)) {
                                QBCFileManager.getInstance().initRootDirectoryPath();
                                Intent intent = new Intent(QBCChatActivity.this, QBCVideoActivity.class); //调用视频录制
                                startActivityForResult(intent, QBCVideoActivity.REQUEST_LUXIANG);
                            }
                            break;
                        case "photograph":
                            RxPermissionsUtil.requestCamera(QBCChatActivity.this, new RxPermissionsUtil.CameraObserver(QBCChatActivity.this) {
                                @Override
                                public void granted() {
                                    // Camera-only capture of one picture, returned under request
                                    // code 0x2.
                                    new ImagePicker()
                                            .pickType(ImagePickType.ONLY_CAMERA)
                                            .maxNum(1)
                                            .needCamera(true)
                                            .cachePath(QBCFileManager.rootDirectoryPath_zanjia_Pic)
                                            .displayer(new QBCGlideImagePickerDisplayer2())
                                            .start(QBCChatActivity.this, 0x2);
                                    // Runs after start() is called, so the cache path passed above
                                    // is read before this re-initialisation.
                                    QBCFileManager.getInstance().initRootDirectoryPath();
                                }
                            });
                            break;
                        case "photo":
                            RxPermissionsUtil.requestCamera(QBCChatActivity.this, new RxPermissionsUtil.CameraObserver(QBCChatActivity.this) {
                                @Override
                                public void granted() {
                                    // Album picking allows images and videos, but only one type
                                    // per pick, and at most intmax items. The result returns under
                                    // REQUEST_SELECT_IMAGES_CODE.
                                    com.lcw.library.imagepicker.ImagePicker.getInstance()
                                            .setTitle("相册")
                                            .showCamera(false)
                                            .showImage(true)
                                            .showVideo(true)
                                            .setSingleType(true)
                                            .setMaxCount(intmax)
                                            .setImageLoader(new GlideLoader())
                                            .start(QBCChatActivity.this, REQUEST_SELECT_IMAGES_CODE);
                                }
                            });
                            break;
                        case "KUAIJIEHUIFU":// 快捷回复
                            clickKuaijiehuifu();
                            break;
                        case "XIEBINGLI":// 填写病历
                            type_ca = 4;
                            ca_check(""+type_ca);
                            break;
                        case "KAICHUFANG":// 开处方
                            type_ca = 0;
                            ca_check(""+type_ca);
                            break;
                        case "SHUANGTONGDAO":// 双通道
                            type_ca = 5;
                            ca_check(""+type_ca);
                            break;
                        case "KAICHUFANG_ZHONGYAO":// 中药处方
                            type_ca = 3;
                            ca_check(""+type_ca);
                            break;

                        case "KAIJIANCHA":// 开检查
                            type_ca = 1;
                            ca_check(""+type_ca);
                            break;
                        case "KAIJIANYAN":// 开检验
                            type_ca = 2;
                            ca_check(""+type_ca);
                            break;


                        case "JIANKANGWENJUAN":
                            // Needs both the patient bean and a non-blank patient_uid; otherwise
                            // only a toast is shown.
                            if(mQBCChatPatientBean_WJ_XJ != null && !StringUtils.isBlank(patient_uid)){
                                QBCWJActivity.toActivityQBCWJActivity_QBCChatActivity(mQBCChatPatientBean_WJ_XJ, "1", QBCChatActivity.this, QBCWJActivity.class);
                            }else{
                                ToastCenterUtils.toastCentershow("用户信息不允许为空");
                            }

                            break;
                        case "JIANKANGXUANJIAO":
                            if (mQBCChatPatientBean_WJ_XJ != null && !StringUtils.isBlank(patient_uid)) {
                                QBCXuanJiaoActivity.toActivityQBCXuanJiaoActivity_QBCChatActivity(mQBCChatPatientBean_WJ_XJ, "1", QBCChatActivity.this, QBCXuanJiaoActivity.class);
                            }else{
                                ToastCenterUtils.toastCentershow("用户信息不允许为空");
                            }

                            break;
                        case "JIANKANGTIXING":
                            QBCRemindActivity.toActivityQBCRemindActivity(QBCChatActivity.this, QBCRemindActivity.class);
                            break;
                        case "WEIYINGYONG":
                            QBCWeiYingYongActivity.toActivity(QBCChatActivity.this, QBCWeiYingYongActivity.class);
                            break;
                    }
                }
            }
        });

        etInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    // The panels are closed only when the soft keyboard is really showing, not on
                    // focus alone.
                    if (InputMethodUtil.isSoftInputShowing(QBCChatActivity.this)) {
                        //显示键盘
                        if (llEmoji.getVisibility() != View.GONE) {
                            llEmoji.setVisibility(View.GONE);
                            ivEmoji.setImageDrawable(getResources().getDrawable(R.mipmap.icon_im_emoji));
                        }
                        if (rvItemMenu.getVisibility() != View.GONE) {
                            rvItemMenu.setVisibility(View.GONE);
                        }
                        if (ll_kuaijiehuifu_content.getVisibility() != View.GONE) {
                            ll_kuaijiehuifu_content.setVisibility(View.GONE);
                        }

                    }
                }
            }
        });


        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The function button acts as send only while the input holds non-blank text;
                // otherwise it opens the menu.
                if (StringUtils.isBlank(etInput.getText().toString())) {
                    isIconSend = false;
                    ivFunction.setImageResource(R.mipmap.icon_im_zk);
                } else {
                    isIconSend = true;
                    ivFunction.setImageResource(R.mipmap.online_sendout);
                }
            }
        });


        ivVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideallview();
                voiceType = !voiceType;
                if (voiceType) {
                    ivVoice.setImageResource(R.mipmap.icon_input_yuyin);
                    buVoice.setVisibility(View.GONE);
                    etInput.setVisibility(View.VISIBLE);
                    if(yinyongQBCMessageListBean == null){
                        yinyongly.setVisibility(View.GONE);
                    }else{
                        yinyongly.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivVoice.setImageResource(R.mipmap.icon_im_jp);
                    buVoice.setVisibility(View.VISIBLE);
                    etInput.setVisibility(View.GONE);
                    yinyongly.setVisibility(View.GONE);
                    hideKeyboard();
                }
            }
        });

        ivFunction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isIconSend) {
                    //发送消息
                    if (!StringUtils.isBlank(etInput.getText().toString())) {

                        QBCChatbean dialoguleListItemBean = new QBCChatbean(
                                TYPE_RIGHT,
                                DateUtils.ChatformatMsgTime(new Date()),
                                etInput.getText().toString(),
                                QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid()
                        );

                        // The position passed is the current last index, taken before the new
                        // message is added.
                        QBCChatActivity.this.sendText(dialoguleListItemBean, dialoguleListItemBean.getContent(), QBCChatAdapter.getData().size()-1, false);

                    }


                } else {
                    hideKeyboard();
                    //处理菜单
                    if (rvItemMenu.getVisibility() == View.GONE) {
                        rvItemMenu.setVisibility(View.VISIBLE);
                        etInput.clearFocus();
                    } else {
                        rvItemMenu.setVisibility(View.GONE);
                    }
                    if (llEmoji.getVisibility() != View.GONE) {
                        llEmoji.setVisibility(View.GONE);
                        ivEmoji.setImageDrawable(getResources().getDrawable(R.mipmap.icon_im_emoji));
                    }

                    if (ll_kuaijiehuifu_content.getVisibility() != View.GONE) {
                        ll_kuaijiehuifu_content.setVisibility(View.GONE);
                    }
                }

            }
        });
        // Recordings are capped at 60 * 1000 ms, which is 60 seconds.
        buVoice.setMaxIntervalTime(60*1000);
        buVoice.setOnFinishedRecordListener(new QBCRecordButtonMp3.OnFinishedRecordListener() {
            @Override
            public void onFinishedRecord(String audioPath) {
                try {
                    mAmrPathName = audioPath;
                    doProcesOperationRecordOver();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void readCancel() {

            }

            @Override
            public void noCancel() {

            }

            @Override
            public void onActionDown() {

            }

            @Override
            public void onActionUp() {

            }

            @Override
            public void onActionMove() {

            }
        });
        QBCChatAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                QBCChatbean dialoguleListItemBean = QBCChatAdapter.getData().get(position);
                int viewId = view.getId();
                if (viewId == R.id.iv_send_fail || viewId == R.id.iv_loading) {
                        // A retry starts only when the message is not already sending, so a double
                        // tap does not send twice.
                        if (!QBCChatAdapter.getData().get(position).getSending()) {
                            // styleCode "2" is an image, "3" is voice, and "4" is video, whose
                            // content is JSON naming the cover and file. Anything else is resent
                            // as text.
                            if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "2")) {
                                sendImage(dialoguleListItemBean.getContent(), position);
                            }else if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "3")) {
                                sendVoice(dialoguleListItemBean.getContent(), position);
                            }else if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "4")) {
                                String dialoguleListItemBeanContent =dialoguleListItemBean.getContent();
                                SendContentBody mSendContentBody = GsonUtils.getGson().fromJson(dialoguleListItemBeanContent, SendContentBody.class);
                                sendVideo(mSendContentBody.coverName, mSendContentBody.fileName, position);
                            } else{
                                // Text content may be JSON with a "text" field. When it cannot be
                                // parsed, the raw content is resent as it is.
                                String chongfacontent = dialoguleListItemBean.getContent();
                                try{
                                    org.json.JSONObject mJSONObject = new org.json.JSONObject(dialoguleListItemBean.getContent());
                                    if(mJSONObject.has("text")){
                                        chongfacontent = mJSONObject.getString("text");
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                sendText(null, chongfacontent, position, true);
                            }
                        }

                } else if (viewId == R.id.iv_content) {
                        //点击图片进入预览
                        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "2")) {
                            try{
                                ArrayList<String> previewImg_all = QBCChatAdapter.getPreviewImg_all();
                                String curpic = QBCChatAdapter.getPreviewImg(position).get(0);
                                int show_p = 0;
                                // If the same picture appears more than once, the last match sets
                                // the starting page. Any failure here is ignored, and the preview
                                // does not open.
                                for (int i = 0; i < previewImg_all.size(); i++) {
                                    if (previewImg_all.get(i).equals(curpic)){
                                        show_p = i;
                                    }
                                }
                                QBCPreviewImageActivityList.toActivitywithdata(QBCChatActivity.this, previewImg_all, show_p);
                            }catch (Exception e){

                            }


                        }


                } else if (viewId == R.id.iv_content_shipin) {
                        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "4")) {
                            // Locally held videos play directly; remote ones need their URL
                            // converted first.
                            if (dialoguleListItemBean.isLocalImage()){
                                QBCLookVideoActivity.toActivitywithdata(QBCChatActivity.this, dialoguleListItemBean);
                            }else{
                                String fileurl = dialoguleListItemBean.getContent();
                                try{
                                    org.json.JSONObject mJSONObject = new org.json.JSONObject(dialoguleListItemBean.getContent());
                                    if(mJSONObject.has("remotePath")){
                                        fileurl = mJSONObject.getString("remotePath");
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                // Keeps only the part of the URL before "?". For example,
                                // "a.mp4?x=1" becomes "a.mp4".
                                String accessUrl = QBCGlideUtils.getPreText(fileurl, "?");
                                showProgressDialog();
                                // 转换成可以访问的地址，才能去请求
                                QBCCosServiceCfg.instance(QBCThridInitBean.mContext).file_transform(accessUrl, new SubscriberNetWork<Object>() {
                                    @Override
                                    public void showErrorInfo(String errorMessage) {
                                        dismissProgressDialog();
                                    }

                                    @Override
                                    public void showNetResult(Object resultBean) throws JSONException {
                                        dismissProgressDialog();
                                        try {
                                            String oldContent = dialoguleListItemBean.getContent();
                                            org.json.JSONObject oldJSONObject = new org.json.JSONObject(oldContent);
                                            // The converted address replaces remotePath in the
                                            // stored content, so later taps on this item use it.
                                            oldJSONObject.put("remotePath", resultBean.toString());
                                            dialoguleListItemBean.setContent(oldJSONObject.toString());
                                            QBCLookVideoActivity.toActivitywithdata(QBCChatActivity.this, dialoguleListItemBean);

                                        } catch (Exception e) {
                                            try{
                                                e.printStackTrace();
                                            }catch (Exception ee){
                                                ee.printStackTrace();
                                            }

                                        }
                                    }
                                });
                            }
                        }


                } else if (viewId == R.id.tv_content) {
                        if ("3".equals(dialoguleListItemBean.styleJo.styleCode)) {
                            // Only one voice message plays at a time. The old player is released
                            // and every playing flag is cleared.
                            if (mPlayer != null) {
                                mPlayer.release();
                                isplaying = false;
                                for (int i = 0; i < QBCChatAdapter.getData().size(); i++) {
                                    if (QBCChatAdapter.getData().get(i).playing) {
                                        QBCChatAdapter.getData().get(i).playing = false;
                                        // isplaying is true here when some other row was marked
                                        // playing, so the whole list is redrawn. Otherwise only
                                        // this row is redrawn.
                                        isplaying = true;
                                    }
                                }
                            }

                            QBCChatAdapter.getData().get(position).playing = true;

                            if (isplaying) {
                                QBCChatAdapter.notifyDataSetChanged();
                            }else {
                                QBCChatAdapter.notifyItemChanged(position);
                            }

                            // A new player is created for every tap, including a tap on the
                            // message already playing.
                            mPlayer = new MediaPlayer();
                            try {
                                if (dialoguleListItemBean.isLocalImage()){
                                    try {
                                        String fileurl = dialoguleListItemBean.getContent();
                                        org.json.JSONObject mJSONObject = new org.json.JSONObject(dialoguleListItemBean.getContent());
                                        // Local voice uses "localPath" from the JSON content. If
                                        // that field is absent, the raw content is used as the
                                        // path.
                                        if(mJSONObject.has("localPath")){
                                            fileurl = mJSONObject.getString("localPath");
                                        }
                                        mPlayer.setDataSource(fileurl);
                                        new MyThread().start();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }else{
                                    String fileurl = dialoguleListItemBean.getContent();
                                    try{
                                        org.json.JSONObject mJSONObject = new org.json.JSONObject(dialoguleListItemBean.getContent());
                                        if(mJSONObject.has("remotePath")){
                                            fileurl = mJSONObject.getString("remotePath");
                                        }
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                    String accessUrl = QBCGlideUtils.getPreText(fileurl, "?");
                                    QBCCosServiceCfg.instance(QBCThridInitBean.mContext).file_transform(accessUrl, new SubscriberNetWork<Object>() {
                                        @Override
                                        public void showErrorInfo(String errorMessage) {
                                            // If the address conversion fails, playback falls back
                                            // to the URL with the query removed.
                                            try {
                                                mPlayer.setDataSource(accessUrl);
                                                new MyThread().start();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void showNetResult(Object resultBean) throws JSONException {
                                            try {
                                                mPlayer.setDataSource(QBCFileUrlUtil.getUrl(resultBean.toString()));
                                                new MyThread().start();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    // Playback starts once prepared, and the row is redrawn to
                                    // show its playing state.
                                    mp.start();
                                    QBCChatAdapter.notifyItemChanged(position);
                                }
                            });

                            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    // When playback ends, the flag is cleared on this position;
                                    // the list must not have shifted in the meantime.
                                    QBCChatAdapter.getData().get(position).playing = false;
                                    QBCChatAdapter.notifyItemChanged(position);
                                }
                            });
                        }

                } else if (viewId == R.id.iv_photo) {

                        // The patient page opens only for items of type 1, in the SERVICE_SCHEME
                        // scene, sent by this chat's patient.
                        if (dialoguleListItemBean.getItemType() == TYPE_LEFT
                        && oneDialogue.getScene().equals("SERVICE_SCHEME") && dialoguleListItemBean.getUserIndexId().equals(patient_uid)){
                            QBCPatientInfoActivity.toActivitywithid(QBCChatActivity.this, mQBCChatPatientBean_WJ_XJ.getServiceObjectId());
                        }

                } else if (viewId == R.id.rl_chufangdan) {
                        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "26")) {
                             try {
                                 String jsoncontent = dialoguleListItemBean.getContent();
                                 QBCChufangdanBean clickQBCChufangdanBean = GsonUtils.getGson().fromJson(jsoncontent, QBCChufangdanBean.class);


                                 // uiType "0" and "1" open prescription details. "2" and "3" open
                                 // the list screen with a one-item list holding this record's id.
                                 if (clickQBCChufangdanBean.getUiType().equals("0") || clickQBCChufangdanBean.getUiType().equals("1")) {
                                     String recipeId = clickQBCChufangdanBean.getRecipeMasterId();
                                     String prescribeGroupNo = clickQBCChufangdanBean.getPrescribeGroupNo();
                                     QBCPrescriptionDetailsActivity.toActivityQBCPrescriptionDetailsActivity(QBCChatActivity.this, QBCPrescriptionDetailsActivity.class, "0", recipeId, "", prescribeGroupNo);
                                 }else if(clickQBCChufangdanBean.getUiType().equals("2")){
                                     clickQBCChufangdanBean.setRecipeMasterIds(new ArrayList<>());
                                     clickQBCChufangdanBean.getRecipeMasterIds().add(clickQBCChufangdanBean.getRecipeMasterId());
                                     QBCJianCaJIanYanListActivity.toActivityQBCJianCaJIanYanListActivity(QBCChatActivity.this, QBCJianCaJIanYanListActivity.class, clickQBCChufangdanBean.getUiType(), (ArrayList<String>)clickQBCChufangdanBean.getRecipeMasterIds());
                                 }else if(clickQBCChufangdanBean.getUiType().equals("3")){
                                     clickQBCChufangdanBean.setRecipeMasterIds(new ArrayList<>());
                                     clickQBCChufangdanBean.getRecipeMasterIds().add(clickQBCChufangdanBean.getRecipeMasterId());
                                     QBCJianCaJIanYanListActivity.toActivityQBCJianCaJIanYanListActivity(QBCChatActivity.this, QBCJianCaJIanYanListActivity.class, clickQBCChufangdanBean.getUiType(), (ArrayList<String>)clickQBCChufangdanBean.getRecipeMasterIds());
                                 }

                             }catch (Exception e){
                                ToastCenterUtils.toastCentershow(e.toString());
                             }


                        }

                } else if (viewId == R.id.rl_wenzhenxiaojie) {
                        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "25")) {
                            String wenzhenId = "";
                            String wenzhenNo = "";
                            try {
                                String jsoncontent = dialoguleListItemBean.getContent();
                                QBCWenzhenxiaojieBean clickQBCChufangdanBean = GsonUtils.getGson().fromJson(jsoncontent, QBCWenzhenxiaojieBean.class);
                                wenzhenId = clickQBCChufangdanBean.getConsultUid();
                                wenzhenNo = clickQBCChufangdanBean.consultNo;
                            }catch(Exception e){}
                            QBCWenzhenxiaojieActivity.toActivitywithdata(QBCChatActivity.this, wenzhenId, "WZ", wenzhenNo);
                        }

                } else if (viewId == R.id.rl_xiezuojianyi) {
                        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "42")) {
                            try {
                                String jsoncontent = dialoguleListItemBean.getContent();
                                SendContentBody clickQBCChufangdanBean = GsonUtils.getGson().fromJson(jsoncontent, SendContentBody.class);
                                String dialogueId = clickQBCChufangdanBean.dialogueId;
                                showProgressDialog();
                                mQBCXiezuo_workplat_Presenter.coopDiagnosisReclistone(1, 1, "", dialoguleId, new SubscriberNetWork<Object>() {
                                    @Override
                                    public void showErrorInfo(String errorMessage) {
                                        dismissProgressDialog();
                                    }

                                    @Override
                                    public void showNetResult(Object resultBean) throws JSONException {
                                        dismissProgressDialog();
                                        String datajson = resultBean.toString();
                                        try{
                                            // The chat view state is reset before the reply is
                                            // read. A status of "1" then switches it to "5" and
                                            // points the side button back to the workbench.
                                            setChatShowView("null");
                                            QBCcoopDiagnosisReclistBean mQBCcoopDiagnosisReclistBeans = GsonUtils.getGson().fromJson(datajson, QBCcoopDiagnosisReclistBean.class);
                                            List<QBCcoopDiagnosisReclistBean.ListBean> list = mQBCcoopDiagnosisReclistBeans.getList();
                                            if(list != null && list.size()>0){
                                                QBCcoopDiagnosisReclistBean.ListBean listBean = list.get(0);
                                                contentText.setText("查看\n问诊小结");
                                                contentText.setBackground(getResources().getDrawable(R.mipmap.qbc_coop_xiaojie));
                                                if(listBean.getStatus().equals("1")){
                                                    setChatShowView("5");
                                                    contentText.setText("返回\n工作台");
                                                    contentText.setBackground(getResources().getDrawable(R.mipmap.qbc_coop_gongzuotai));
                                                }
                                                QBCXiezuoJianyiDetialActivity.toActivityQBCXiezuoJianyiDetialActivity(QBCChatActivity.this, QBCXiezuoJianyiDetialActivity.class, listBean.getId());
                                            }
                                        }catch(Exception e){}
                                    }
                                });
                            }catch(Exception e){}
                        }

                } else if (viewId == R.id.rl_xiezuochufang) {
                        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "43")) {
                            try {
                                String jsoncontent = dialoguleListItemBean.getContent();
                                SendContentBody clickQBCChufangdanBean = GsonUtils.getGson().fromJson(jsoncontent, SendContentBody.class);
                                String dialogueId = clickQBCChufangdanBean.dialogueId;
                                showProgressDialog();
                                mQBCXiezuo_workplat_Presenter.coopDiagnosisReclistone(1, 1, "", dialoguleId, new SubscriberNetWork<Object>() {
                                    @Override
                                    public void showErrorInfo(String errorMessage) {
                                        dismissProgressDialog();
                                    }

                                    @Override
                                    public void showNetResult(Object resultBean) throws JSONException {
                                        dismissProgressDialog();
                                        String datajson = resultBean.toString();
                                        try{
                                            setChatShowView("null");
                                            QBCcoopDiagnosisReclistBean mQBCcoopDiagnosisReclistBeans = GsonUtils.getGson().fromJson(datajson, QBCcoopDiagnosisReclistBean.class);
                                            List<QBCcoopDiagnosisReclistBean.ListBean> list = mQBCcoopDiagnosisReclistBeans.getList();
                                            if(list != null && list.size()>0){
                                                QBCcoopDiagnosisReclistBean.ListBean listBean = list.get(0);
                                                contentText.setText("查看\n问诊小结");
                                                contentText.setBackground(getResources().getDrawable(R.mipmap.qbc_coop_xiaojie));
                                                if(listBean.getStatus().equals("1")){
                                                    setChatShowView("5");
                                                    contentText.setText("返回\n工作台");
                                                    contentText.setBackground(getResources().getDrawable(R.mipmap.qbc_coop_gongzuotai));
                                                }
                                                ArrayList<String> bl_list = new ArrayList<>();
                                                bl_list.add(listBean.getRecipeMasterId());
                                                QBCXzDzBlActivity.toADZBLActivity(QBCChatActivity.this, QBCXzDzBlActivity.class, bl_list);
                                            }
                                        }catch(Exception e){}
                                    }
                                });
                            }catch(Exception e){}
                        }


                } else if (viewId == R.id.rl_jiankangxuanjiao) {
                        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "30")) {
                            try {
                                String jsoncontent = dialoguleListItemBean.getContent();
                                QBCJKXJBean mQBCJKXJBean = GsonUtils.getGson().fromJson(jsoncontent, QBCJKXJBean.class);
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", mQBCJKXJBean.getId());
                                map.put("editType", "0");
                                map.put("pageType", "2");
                                map.put("Data", "");
                                map.put("qbcGetdialogueBean", "");
                                QBCUrlH5Config.toBrowser(QBCChatActivity.this, "/render-article", map);
                            }catch (Exception e){}

                        }

                } else if (viewId == R.id.rl_jiankangwenjuan) {
                        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "31")) {
                            try {
                                String jsoncontent = dialoguleListItemBean.getContent();
                                QBCJKWJBean qbcjkwjBean = GsonUtils.getGson().fromJson(jsoncontent, QBCJKWJBean.class);
                                presenter.messagesreceiverget(qbcjkwjBean.getEduMessagesReceiverId(), new SubscriberNetWork<Object>() {
                                    @Override
                                    public void showErrorInfo(String errorMessage) {
                                        ToastCenterUtils.toastCentershow(errorMessage);
                                    }

                                    @Override
                                    public void showNetResult(Object resultBean) throws JSONException {
                                        String datajson = resultBean.toString();
                                        QBCMessagesreceivergetBean mQBCMessagesreceivergetBean = GsonUtils.getGson().fromJson(datajson, QBCMessagesreceivergetBean.class);
                                        Map<String, Object> map = new HashMap<>();
                                        // writeFlag "1" opens the filled questionnaire read-only
                                        // using its rlatId. Otherwise it opens editable with the
                                        // message's own id.
                                        if (mQBCMessagesreceivergetBean.getWriteFlag().equals("1")){/*已书写*/
                                            map.put("id", mQBCMessagesreceivergetBean.getRlatId());
                                            map.put("editType", "0");
                                            map.put("pageType", "2");
                                            map.put("Data", "");
                                            map.put("QBCJKWJBean", jsoncontent);
                                        }else{
                                            map.put("id", qbcjkwjBean.getId());
                                            map.put("editType", "1");
                                            map.put("pageType", "2");
                                            map.put("Data", "");
                                            map.put("QBCJKWJBean", jsoncontent);
                                        }
                                        QBCUrlH5Config.toBrowser(QBCChatActivity.this, "/render-form", map);
                                    }
                                });

                            }catch (Exception e){}

                        }

                } else if (viewId == R.id.rl_jiankangtixing) {
                        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "34")) {

                        }
                } else if (viewId == R.id.rl_jiankangtixing) {
                        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "34")) {

                        }
                } else if (viewId == R.id.rl_weiyingyong) {
                        ToastCenterUtils.toastCentershow("无法访问");

                } else if (viewId == R.id.rl_gouyaoshenqing) {
                        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "35")) {
                            // CANSHUFENFA_CA "0" checks the certificate through QBCNewYwqUtils;
                            // any other value goes through cadatacheck and YwqUtils.
                            if (QBCAppConfig.CANSHUFENFA_CA.equals("0")){
                                showProgressDialog();
                                QBCNewYwqUtils.existsCert(QBCChatActivity.this, new QBCNewYwqUtils.QBCCaCallBack() {

                                    @Override
                                    public void CallBack(int code, String msg) {
                                        if (code == QBCNewYwqUtils.fail){
                                            ToastCenterUtils.toastCentershow(msg);
                                            dismissProgressDialog();
                                        }else if (code == QBCNewYwqUtils.ok){
                                            dismissProgressDialog();
                                            try{
                                                String jsoncontent = dialoguleListItemBean.getContent();
                                                QBCGYSQBean mQBCGYSQBean = GsonUtils.getGson().fromJson(jsoncontent, QBCGYSQBean.class);
                                                // showIMType "1" means the chat is closed, so no
                                                // dialogue is fetched.
                                                if(showIMType.equals("1")){
                                                    ToastCenterUtils.toastCentershow("当前购药申请问诊已结束");
                                                }else{
                                                    showProgressDialog();
                                                    presenter.getdialogue(dialoguleId, new SubscriberNetWork<Object>() {
                                                        @Override
                                                        public void showErrorInfo(String errorMessage) {
                                                            dismissProgressDialog();
                                                            setChatShowView("1");
                                                        }

                                                        @Override
                                                        public void showNetResult(Object resultBean) throws JSONException {
                                                            dismissProgressDialog();
                                                            String datajson = resultBean.toString();
                                                            QBCTimeQBCGetdialogueBean mQBCTimeQBCGetdialogueBean = GsonUtils.getGson().fromJson(datajson, QBCTimeQBCGetdialogueBean.class);
                                                            mQBCGetdialogueBean = mQBCTimeQBCGetdialogueBean.data;
                                                            if(mQBCGetdialogueBean != null ){
                                                                // The dialogue must be the one the purchase request
                                                                // was raised in. Status "2" offers the enter-room
                                                                // popup, status "3" goes on to prescribing, and any
                                                                // other status is treated as ended.
                                                                if(mQBCGetdialogueBean.getId().equals(mQBCGYSQBean.getData().getAdviceId())){
                                                                    if(mQBCGetdialogueBean.getConsultStatus().equals("2")) {
                                                                        QBCJZHENSHIBean mQBCJZHENSHIBean = new QBCJZHENSHIBean();
                                                                        mQBCJZHENSHIBean.setDialogueId(mQBCGetdialogueBean.getDialogueId());
                                                                        mQBCJZHENSHIBean.setId(mQBCGetdialogueBean.getId());
                                                                        showJiezhenPop(mQBCJZHENSHIBean);
                                                                    }else if (mQBCGetdialogueBean.getConsultStatus().equals("3")) {
                                                                        // Clears the shared prescribing globals before the
                                                                        // fresh request, so a failed request leaves no
                                                                        // values from an earlier request.
                                                                        QBCAppConfig.QBC_Kaifang_sourceType = "";
                                                                        QBCAppConfig.appQBCGYSQBean = null;
                                                                        showProgressDialog();
                                                                        QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(QBCChatActivity.this);
                                                                        mQBCKaichufang_Presenter.orgmanageget(new SubscriberNetWork<Object>() {
                                                                            @Override
                                                                            public void showErrorInfo(String errorMessage) {
                                                                                dismissProgressDialog();
                                                                                ToastCenterUtils.toastCentershow(errorMessage.toString());
                                                                            }

                                                                            @Override
                                                                            public void showNetResult(Object resultBean) throws JSONException {
                                                                                dismissProgressDialog();
                                                                                String datajson = resultBean.toString();
                                                                                try {
                                                                                    QBCorgmanagegetBean mQBCorgmanagegetBean = GsonUtils.getGson().fromJson(datajson, QBCorgmanagegetBean.class);
                                                                                    QBCAppConfig.QBC_Xufang_preTenantId = mQBCorgmanagegetBean.sysStdOrgDictResp.getPreTenantId();
                                                                                    // The prescription type defaults to "2" unless the
                                                                                    // request carries its own recipeType.
                                                                                    QBCAppConfig.QBC_Kaifang_Type = "2";
                                                                                    if(!StringUtils.isBlank(mQBCGYSQBean.getData().recipeType)){
                                                                                        QBCAppConfig.QBC_Kaifang_Type = mQBCGYSQBean.getData().recipeType;
                                                                                    }
                                                                                    QBCAppConfig.QBC_Kaifang_sourceType = mQBCGYSQBean.getData().getsourceDetail();
                                                                                    // A Gson round trip stores a separate copy, so later
                                                                                    // edits to the local bean do not reach the global
                                                                                    // one.
                                                                                    QBCAppConfig.appQBCGYSQBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(mQBCGYSQBean), QBCGYSQBean.class);
                                                                                    if(mQBCGYSQBean.getData().miChannelFlag.equals("1")){
                                                                                        QBCAppConfig.QBC_Shuangtongdao_Type = "1";
                                                                                    }else{
                                                                                        QBCAppConfig.QBC_Shuangtongdao_Type = "";
                                                                                    }
                                                                                }catch (Exception e){
                                                                                }finally {
                                                                                    // Because this is in finally, the prescribing screen
                                                                                    // opens even when parsing the org reply fails.
                                                                                    QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 0, mQBCGYSQBean.getData().getId(), mQBCGYSQBean.getData().getRecipeId(), mQBCGYSQBean.getData().getContinueApplyRecId(), mQBCGYSQBean.getData().getApplicationIdCardNo());
                                                                                }
                                                                            }
                                                                        });
                                                                    }else {
                                                                        ToastCenterUtils.toastCentershow("购药申请问诊已结束");
                                                                    }
                                                                }else{
                                                                    ToastCenterUtils.toastCentershow("当前购药申请问诊已结束");
                                                                }
                                                            }else {
                                                                ToastCenterUtils.toastCentershow("就诊信息不允许为空");
                                                            }
                                                        }
                                                    });
                                                }
                                            }catch (Exception ee){
                                            }
                                        }else {
                                            dismissProgressDialog();
                                        }
                                    }
                                });
                            }else{
                                mQBCMain_Presenter.cadatacheck(new SubscriberNetWork<Object>() {
                                    @Override
                                    public void showNetResult(Object resultBean) throws JSONException {
                                        dismissProgressDialog();
                                        Boolean existsCertWithDown = YwqUtils.existsCertWithDown(QBCChatActivity.this);
                                        if (existsCertWithDown) {
                                            dismissProgressDialog();
                                            try{
                                                String jsoncontent = dialoguleListItemBean.getContent();
                                                QBCGYSQBean mQBCGYSQBean = GsonUtils.getGson().fromJson(jsoncontent, QBCGYSQBean.class);
                                                if(showIMType.equals("1")){
                                                    ToastCenterUtils.toastCentershow("当前购药申请问诊已结束");
                                                }else{
                                                    showProgressDialog();
                                                    presenter.getdialogue(dialoguleId, new SubscriberNetWork<Object>() {
                                                        @Override
                                                        public void showErrorInfo(String errorMessage) {
                                                            dismissProgressDialog();
                                                            setChatShowView("1");
                                                        }

                                                        @Override
                                                        public void showNetResult(Object resultBean) throws JSONException {
                                                            dismissProgressDialog();
                                                            String datajson = resultBean.toString();
                                                            QBCTimeQBCGetdialogueBean mQBCTimeQBCGetdialogueBean = GsonUtils.getGson().fromJson(datajson, QBCTimeQBCGetdialogueBean.class);
                                                            mQBCGetdialogueBean = mQBCTimeQBCGetdialogueBean.data;
                                                            if(mQBCGetdialogueBean != null ){
                                                                if(mQBCGetdialogueBean.getId().equals(mQBCGYSQBean.getData().getAdviceId())){
                                                                    if(mQBCGetdialogueBean.getConsultStatus().equals("2")) {
                                                                        QBCJZHENSHIBean mQBCJZHENSHIBean = new QBCJZHENSHIBean();
                                                                        mQBCJZHENSHIBean.setDialogueId(mQBCGetdialogueBean.getDialogueId());
                                                                        mQBCJZHENSHIBean.setId(mQBCGetdialogueBean.getId());
                                                                        showJiezhenPop(mQBCJZHENSHIBean);
                                                                    }else if (mQBCGetdialogueBean.getConsultStatus().equals("3")) {
                                                                        QBCAppConfig.QBC_Kaifang_sourceType = "";
                                                                        QBCAppConfig.appQBCGYSQBean = null;
                                                                        showProgressDialog();
                                                                        QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(QBCChatActivity.this);
                                                                        mQBCKaichufang_Presenter.orgmanageget(new SubscriberNetWork<Object>() {
                                                                            @Override
                                                                            public void showErrorInfo(String errorMessage) {
                                                                                dismissProgressDialog();
                                                                                ToastCenterUtils.toastCentershow(errorMessage.toString());
                                                                            }

                                                                            @Override
                                                                            public void showNetResult(Object resultBean) throws JSONException {
                                                                                dismissProgressDialog();
                                                                                String datajson = resultBean.toString();
                                                                                try {
                                                                                    QBCorgmanagegetBean mQBCorgmanagegetBean = GsonUtils.getGson().fromJson(datajson, QBCorgmanagegetBean.class);
                                                                                    QBCAppConfig.QBC_Xufang_preTenantId = mQBCorgmanagegetBean.sysStdOrgDictResp.getPreTenantId();
                                                                                    QBCAppConfig.QBC_Kaifang_Type = "2";
                                                                                    QBCAppConfig.QBC_Kaifang_sourceType = mQBCGYSQBean.getData().getsourceDetail();
                                                                                    QBCAppConfig.appQBCGYSQBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(mQBCGYSQBean), QBCGYSQBean.class);
                                                                                    if(mQBCGYSQBean.getData().miChannelFlag.equals("1")){
                                                                                        QBCAppConfig.QBC_Shuangtongdao_Type = "1";
                                                                                    }else{
                                                                                        QBCAppConfig.QBC_Shuangtongdao_Type = "";
                                                                                    }
                                                                                }catch (Exception e){
                                                                                }finally {
                                                                                    QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 0, mQBCGYSQBean.getData().getId(), mQBCGYSQBean.getData().getRecipeId(), mQBCGYSQBean.getData().getContinueApplyRecId(), mQBCGYSQBean.getData().getApplicationIdCardNo());
                                                                                }
                                                                            }
                                                                        });
                                                                    }else {
                                                                        ToastCenterUtils.toastCentershow("购药申请问诊已结束");
                                                                    }
                                                                }else{
                                                                    ToastCenterUtils.toastCentershow("当前购药申请问诊已结束");
                                                                }
                                                            }else {
                                                                ToastCenterUtils.toastCentershow("就诊信息不允许为空");
                                                            }
                                                        }
                                                    });
                                                }
                                            }catch (Exception ee){
                                            }
                                        }
                                    }
                                    @Override
                                    public void showErrorInfo(String errorMessage) {
                                        ToastCenterUtils.toastCentershow(errorMessage);
                                        dismissProgressDialog();
                                    }
                                });
                            }
                        }
                } else if (viewId == R.id.rl_jiuzhenxinxi) {
                        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "27")) {
                            try {
                                String jsoncontent = dialoguleListItemBean.getContent();
                                QBCJiuzhenxinxiBean mQBCJiuzhenxinxiBean = GsonUtils.getGson().fromJson(jsoncontent, QBCJiuzhenxinxiBean.class);
                                QBCInterrogationDetailsActivity.toActivityQBCInterrogationDetailsActivity(QBCChatActivity.this,
                                        QBCInterrogationDetailsActivity.class,
                                        mQBCJiuzhenxinxiBean.getConsultStatus(),
                                        mQBCJiuzhenxinxiBean.getId(),
                                        "QBCChatActivity",
                                        mQBCJiuzhenxinxiBean.consultNo);

                            }catch (Exception e){

                            }

                        }
                } else if (viewId == R.id.rl_jiuzhenxinxi_yongyaozixu) {
                        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "36")) {
                            try {
                                String jsoncontent = dialoguleListItemBean.getContent();
                                QBCJiuzhenxinxiBean mQBCJiuzhenxinxiBean = GsonUtils.getGson().fromJson(jsoncontent, QBCJiuzhenxinxiBean.class);
                                QBCInterrogationDetailsActivity.toActivityQBCInterrogationDetailsActivity(QBCChatActivity.this,
                                        QBCInterrogationDetailsActivity.class,
                                        mQBCJiuzhenxinxiBean.getConsultStatus(),
                                        mQBCJiuzhenxinxiBean.getId(),
                                        "QBCChatActivity",
                                        mQBCJiuzhenxinxiBean.consultNo);

                            }catch (Exception e){

                            }

                        }

                } else if (viewId == R.id.rl_jinruzhenshi) {
                        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "33")) {
                            try{
                                String jsoncontent = dialoguleListItemBean.getContent();
                                QBCJZHENSHIBean mQBCJZHENSHIBean = GsonUtils.getGson().fromJson(jsoncontent, QBCJZHENSHIBean.class);

                                String patient_uid = "";
                                if (mQBCJZHENSHIBean != null && !StringUtils.isBlank(mQBCJZHENSHIBean.getPatientUid())) {
                                    patient_uid = mQBCJZHENSHIBean.getPatientUid();
                                }
                                if (StringUtils.isBlank(patient_uid)) {
                                    ToastCenterUtils.toastCentershow("未获取到患者id");
                                    return;
                                }

                                // Only the doctor named in the card may enter the room; other
                                // doctors get a toast.
                                if (TextUtils.equals(mQBCJZHENSHIBean.getDoctorUid(), QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid())){
                                    setwzOk(mQBCJZHENSHIBean.getId(), mQBCJZHENSHIBean.getDialogueId());
                                }else{
                                    ToastCenterUtils.toastCentershow("无权限进入该诊室！");
                                }

                            }catch (Exception e){

                            }
                        }

                } else if (viewId == R.id.ly_wjok) {
                        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "32")) {
                            try {
                                String jsoncontent = dialoguleListItemBean.getContent();
                                QBCJKWJOKBean mQBCJKWJOKBean = GsonUtils.getGson().fromJson(jsoncontent, QBCJKWJOKBean.class);
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", mQBCJKWJOKBean.getId());
                                map.put("editType", "0");
                                map.put("pageType", "2");
                                map.put("Data", "");
                                map.put("QBCJKWJBean", jsoncontent);
                                QBCUrlH5Config.toBrowser(QBCChatActivity.this, "/render-form", map);
                            }catch (Exception e){}

                        }


                } else if (viewId == R.id.rl_bld) {
                        String wenzhenId = "";
                        String wenzhenNo = "";
                            try {
                                String jsoncontent = dialoguleListItemBean.getContent();
                                Log.e("jsoncontent", jsoncontent);
                                QBCBinLiBeaan qbcBinLiBeaan = GsonUtils.getGson().fromJson(jsoncontent, QBCBinLiBeaan.class);
                                wenzhenId = qbcBinLiBeaan.getConsultId();
                                wenzhenNo = qbcBinLiBeaan.consultNo;
                            }catch(Exception e){}

                            // The is_shirenmin_zuhu flag chooses which summary screen shows the
                            // record.
                            if (QBCAppConfig.is_shirenmin_zuhu){
                                QBCWenzhenxiaojie_srmActivity.toActivitywithdata(QBCChatActivity.this, wenzhenId, "BL", wenzhenNo);
                            }else{
                                QBCWenzhenxiaojieActivity.toActivitywithdata(QBCChatActivity.this, wenzhenId, "BL", wenzhenNo);
                            }


                } else if (viewId == R.id.chongxinbianji) {
                        String Labelcontent = "";
                        try{
                            org.json.JSONObject mJSONObject = new org.json.JSONObject(dialoguleListItemBean.getContent());
                            if(mJSONObject.has("text")){
                                Labelcontent = mJSONObject.getString("text");
                            }
                        }catch (Exception e){
                            Labelcontent = dialoguleListItemBean.getContent();
                            e.printStackTrace();
                        }
                        etInput.setText(""+Labelcontent);

                } else if (viewId == R.id.ly_content_yinyong) {
                        clickyinyong(dialoguleListItemBean);
                }
            }
        });

        yinyong_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the quoted message always hides the quote bar.
                yinyongQBCMessageListBean = null;
                yinyong_text.setText("");
                if(yinyongQBCMessageListBean == null){
                    yinyongly.setVisibility(View.GONE);
                }else{
                    yinyongly.setVisibility(View.VISIBLE);
                }
            }
        });

        QBCChatAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                QBCChatbean newlongChatbean = QBCChatAdapter.getData().get(position);
                QBCChatAdapter.getData().get(position).getSendSuccess();

                View contentView = LayoutInflater.from(QBCChatActivity.this)
                        .inflate(R.layout.qbc_pop_chatlongclick, null);
                TextView viewfuzhi = (TextView)contentView.findViewById(R.id.tv_fuzhi);
                TextView viewchehui = (TextView)contentView.findViewById(R.id.tv_chehui);
                TextView viewyinyong = (TextView)contentView.findViewById(R.id.tv_yinyong);

                PopupWindow popWnd=new PopupWindow(QBCChatActivity.this);
                popWnd.setContentView(contentView);
                popWnd.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                popWnd.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                popWnd.setOutsideTouchable(true);
                // A background drawable is set so that outside touches dismiss the popup.
                popWnd.setBackgroundDrawable(new BitmapDrawable());
                // Copy and quote start hidden; each view branch below decides which of them to
                // show.
                viewfuzhi.setVisibility(View.GONE);
                viewyinyong.setVisibility(View.GONE);
                viewfuzhi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //获取剪贴板管理器：
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // 创建普通字符型ClipData
                        String Labelcontent = "";
                        try{
                            org.json.JSONObject mJSONObject = new org.json.JSONObject(newlongChatbean.getContent());
                            if(mJSONObject.has("text")){
                                Labelcontent = mJSONObject.getString("text");
                            }
                        }catch (Exception e){
                            Labelcontent = newlongChatbean.getContent();
                            e.printStackTrace();
                        }

                        ClipData mClipData = ClipData.newPlainText("Label", Labelcontent);
                        // 将ClipData内容放到系统剪贴板里。
                        cm.setPrimaryClip(mClipData);
                        ToastCenterUtils.toastCentershow(QBCChatActivity.this, "复制成功");
                        popWnd.dismiss();
                    }
                });
                viewchehui.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popWnd.dismiss();
                        // The progress dialog is shown after the recall call is made. Success
                        // marks the row recalled with dStatus 1.
                        QBCImSingleBean.getInstance().recallMsg(newlongChatbean.getId(), new ImSingleBean.ImDataCallbackInterface() {
                            @Override
                            public void success(String params) {
                                QBCChatAdapter.getData().get(position).dStatus = 1;
                                QBCChatAdapter.notifyItemChanged(position);
                                dismissProgressDialog();
                            }

                            @Override
                            public void fail(String params) {
                                dismissProgressDialog();
                                ToastCenterUtils.toastCentershow(QBCChatActivity.this, params);
                            }
                        });
                        showProgressDialog();
                    }
                });

                viewyinyong.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popWnd.dismiss();
                        // Quoting forces text input mode, because the quote bar is hidden in voice
                        // mode.
                        yinyongQBCMessageListBean = presenter.dataChange(newlongChatbean);
                        String yinyong_dialog = yinyongQBCMessageListBean.getContent();
                        yinyong_text.setText("");
                        try{
                            org.json.JSONObject mJSONObject = new org.json.JSONObject(yinyong_dialog);
                            if(mJSONObject.has("text")){
                                String text = mJSONObject.getString("text");
                                yinyong_text.setText(text);
                            }
                        }catch (Exception e){

                        }

                        hideallview();
                        voiceType = true;
                        if (voiceType) {
                            ivVoice.setImageResource(R.mipmap.icon_input_yuyin);
                            buVoice.setVisibility(View.GONE);
                            etInput.setVisibility(View.VISIBLE);
                            if(StringUtils.isBlank(yinyong_dialog)){
                                yinyongly.setVisibility(View.GONE);
                            }else{
                                yinyongly.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });

                try {
                    curh = ScreenUtils.dip2px(60);
                }catch (Exception e){
                    e.printStackTrace();
                }

                int viewId = view.getId();
                if (viewId == R.id.iv_content_shipin) {
                        // A vertical offset of -(height + 60dp) places the popup above the pressed
                        // view rather than below it.
                        popWnd.showAsDropDown(view,0, -(view.getHeight()+curh));
                        // Recall is offered only for the user's own messages that pass Msghasmin
                        // with 2.
                        if(presenter.ismyMsg(newlongChatbean) && presenter.Msghasmin(newlongChatbean, 2)){
                            viewchehui.setVisibility(View.VISIBLE);
                        }else{
                            viewchehui.setVisibility(View.GONE);
                        }
                        viewyinyong.setVisibility(View.VISIBLE);
                } else if (viewId == R.id.iv_content) {
                        popWnd.showAsDropDown(view,0, -(view.getHeight()+curh));
                        if(presenter.ismyMsg(newlongChatbean) && presenter.Msghasmin(newlongChatbean, 2)){
                            viewchehui.setVisibility(View.VISIBLE);
                        }else{
                            viewchehui.setVisibility(View.GONE);
                        }
                        viewyinyong.setVisibility(View.VISIBLE);
                } else if (viewId == R.id.tv_content) {

                        viewfuzhi.setVisibility(View.VISIBLE);
                        popWnd.showAsDropDown(view,0, -(view.getHeight()+curh));
                        if(presenter.ismyMsg(newlongChatbean) && presenter.Msghasmin(newlongChatbean, 2)){
                            viewchehui.setVisibility(View.VISIBLE);
                        }else{
                            viewchehui.setVisibility(View.GONE);
                        }
                        // Voice messages (styleCode "3") cannot be copied.
                        if (TextUtils.equals(newlongChatbean.styleJo.styleCode, "3")) {
                            viewfuzhi.setVisibility(View.GONE);
                            if(presenter.ismyMsg(newlongChatbean) && presenter.Msghasmin(newlongChatbean, 2)){
                                viewchehui.setVisibility(View.VISIBLE);
                            }else{
                                viewchehui.setVisibility(View.GONE);
                            }
                        }
                        viewyinyong.setVisibility(View.VISIBLE);
                } else {
                        // Other views anchor the popup at half the view's width.
                        popWnd.showAsDropDown(view,view.getWidth() / 2, -(view.getHeight()+curh));
                        if(presenter.ismyMsg(newlongChatbean) && presenter.Msghasmin(newlongChatbean, 2)){
                            viewchehui.setVisibility(View.VISIBLE);
                        }else{
                            viewchehui.setVisibility(View.GONE);
                        }
                        viewyinyong.setVisibility(View.VISIBLE);
                }
                return true;
            }
        });

        tianxiebingli_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int type_ca = 4;// 0 处方单  1 检查单   2检验单  3 中药处方单   4 填写病历   5 申请双通道
                ca_check(""+type_ca);
            }
        });
        buxiebingli_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With exactly one pending record, it is fetched and the record form opens
                // directly; otherwise the list of records to fill in opens.
                if(buxielist != null && buxielist.size() == 1){
                    QBCWenzhenlistBean.ListBean listBean = buxielist.get(0);
                    showProgressDialog();
                    qbcStudio_presenter.wenzhengetData(listBean.getId(), "", new SubscriberNetWork<Object>() {
                        @Override
                        public void showErrorInfo(String errorMessage) {
                            dismissProgressDialog();
                            ToastCenterUtils.toastCentershow( errorMessage);
                        }

                        @Override
                        public void showNetResult(Object resultBean) throws JSONException {
                            dismissProgressDialog();
                            String datajson = resultBean.toString();
                            mQBCGetdialogueBean = GsonUtils.getGson().fromJson(datajson, QBCGetdialogueBean.class);
                            QBCAppConfig.writeFlag = "1";

                            int type_ca = 4;// 0 处方单  1 检查单   2检验单  3 中药处方单   4 填写病历   5 申请双通道
                            ca_check(""+type_ca);
                        }
                    });
                }else{

                    QBCAppConfig.writeFlag = "1";
                    QBCBuxiebingliActivity.toActivity(QBCChatActivity.this, dialoguleId, QBCBuxiebingliActivity.class);
                }
            }
        });
        tv_buxiebingli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QBCAppConfig.writeFlag = "1";
                int type_ca = 4;// 0 处方单  1 检查单   2检验单  3 中药处方单   4 填写病历   5 申请双通道
                ca_check(""+type_ca);
            }
        });
        tv_buxiebingli_shouye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(buxielist != null && buxielist.size() == 1){
                    QBCWenzhenlistBean.ListBean listBean = buxielist.get(0);
                    showProgressDialog();
                    qbcStudio_presenter.wenzhengetData(listBean.getId(), "", new SubscriberNetWork<Object>() {
                        @Override
                        public void showErrorInfo(String errorMessage) {
                            dismissProgressDialog();
                            ToastCenterUtils.toastCentershow( errorMessage);
                        }

                        @Override
                        public void showNetResult(Object resultBean) throws JSONException {
                            dismissProgressDialog();
                            String datajson = resultBean.toString();
                            mQBCGetdialogueBean = GsonUtils.getGson().fromJson(datajson, QBCGetdialogueBean.class);
                            QBCAppConfig.writeFlag = "1";

                            int type_ca = 4;// 0 处方单  1 检查单   2检验单  3 中药处方单   4 填写病历   5 申请双通道
                            ca_check(""+type_ca);
                        }
                    });
                }else{
                    QBCAppConfig.writeFlag = "1";
                    QBCBuxiebingliActivity.toActivity(QBCChatActivity.this, dialoguleId, QBCBuxiebingliActivity.class);
                }
            }
        });

        shipintonghua_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Family consultations use the room call, and need the third-party audio/video
                // login first.
                if(mQBCGetdialogueBean != null && mQBCGetdialogueBean.getServiceCode().equals("FAMILY_CONSULT")){
                    try{
                        if (!QBCTXYHelper.getInstance().isLogin) {
                            ToastCenterUtils.toastCentershow( "第三方音视频服务注册失败");
                            EventBus.getDefault().post(new IMEvent.UpdateloginWyy("", ""));
                            return;
                        }

                        RoomMainActivity.Sence = "1";

                        // 房间号取 "1" 加问诊 id 的后 6 位
                        String roomId = "";
                        if(!StringUtils.isBlank( mQBCGetdialogueBean.getId())){
                            roomId = "1"+ mQBCGetdialogueBean.getId().substring( mQBCGetdialogueBean.getId().length()-6, mQBCGetdialogueBean.getId().length());
                        }
                        Intent intent = new Intent(QBCChatActivity.this, QBCRoomBaseCallActivity.class);
                        intent.putExtra("roomId", roomId);
                        startActivity(intent);

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else{
                    // videoType_chat "0" means video and "1" means voice; it must be set before
                    // clickShipintonghua reads it.
                    QBCAppConfig.videoType_chat = "0";
                    clickShipintonghua();
                    if(mQBCGetdialogueBean != null ){
                        presenter.videomessage(mQBCGetdialogueBean.getId(), new SubscriberNetWork<Object>() {
                            @Override
                            public void showNetResult(Object resultBean) throws org.json.JSONException {
                            }

                            @Override
                            public void showErrorInfo(String errorMessage) {

                            }
                        });
                    }
                }


            }
        });

        yuyintonghua_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QBCAppConfig.videoType_chat = "1";
                clickShipintonghua();
            }
        });

        kuaijiehuifu_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickKuaijiehuifu();
            }
        });

        yibaoshuangtongdao_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int type_ca = 5;// 0 处方单  1 检查单   2检验单  3 中药处方单   4 填写病历   5 申请双通道
                ca_check(""+type_ca);
            }
        });

        kaichufang_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int type_ca = 0;// 0 处方单  1 检查单   2检验单  3 中药处方单   4 填写病历   5 申请双通道
                ca_check(""+type_ca);
            }
        });
        xianxiayizhu_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QBCXianxiayizhuBean mQBCXianxiayizhuBean = new QBCXianxiayizhuBean();
                sendxxyy(mQBCXianxiayizhuBean);
            }
        });

        kaichufangzhongyao_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int type_ca = 3;// 0 处方单  1 检查单   2检验单  3 中药处方单   4 填写病历   5 申请双通道
                ca_check(""+type_ca);
            }
        });

        jiancha_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int type_ca = 1;// 0 处方单  1 检查单   2检验单  3 中药处方单   4 填写病历   5 申请双通道
                ca_check(""+type_ca);
            }
        });
        jianyan_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int type_ca = 2;// 0 处方单  1 检查单   2检验单  3 中药处方单   4 填写病历   5 申请双通道
                ca_check(""+type_ca);
            }
        });

        // sendtype stays 0 unless the starting intent supplies it.
        if(getIntent().hasExtra("sendtype")){
            sendtype = getIntent().getIntExtra("sendtype", 0);
        }
        if(sendtype == 0){
        }
    }


    // Prepares the player off the main thread; failures are reported through toshander
    public class MyThread extends Thread {
        @Override
        public void run() {
            try {
                // Any prepare failure is sent to toshander as message 0 instead of being thrown on
                // this thread.
                mPlayer.prepare();
            } catch (Exception e) {
                e.printStackTrace();
                toshander.sendEmptyMessage(0);
            }
        }
    }

    /**
     * Handles a tap on a quoted message. The tapped message's content is JSON whose
     * "extendContent" field holds the quoted message. That message is parsed and run through
     * filterPageList so it gets the same shape as a chat row. It is then dispatched on
     * styleJo.styleCode. Each code is tested with its own if, not else-if, so the branches are
     * independent and at most one matches a given code.
     */
    public void clickyinyong(QBCChatbean mQBCChatbean) {
        String jsonString = "";
        org.json.JSONObject yinyongJSONObject = null;
        try {

            yinyongJSONObject = new org.json.JSONObject(mQBCChatbean.content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (yinyongJSONObject!=null&&yinyongJSONObject.has("extendContent")) {
            try {
                jsonString = yinyongJSONObject.getString("extendContent");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        QBCMessageListBean curQBCMessageListBean = GsonUtils.getGson().fromJson(jsonString, QBCMessageListBean.class);
        List<QBCMessageListBean> messageListBeans=new ArrayList<>();
        messageListBeans.add(curQBCMessageListBean);
        List<QBCChatbean> qbcChatbeans=presenter.filterPageList(messageListBeans);
        // Only the first converted entry is used. This relies on filterPageList returning at least
        // one bean for the single message passed in.
        QBCChatbean dialoguleListItemBean=qbcChatbeans.get(0);
        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "2")) {
            try {
                ArrayList<String> imageItems = new ArrayList<>();
                String fileurl = dialoguleListItemBean.getContent();
                try {
                    org.json.JSONObject mJSONObject = new org.json.JSONObject(dialoguleListItemBean.getContent());
                    if (mJSONObject.has("remotePath")) {
                        fileurl = mJSONObject.getString("remotePath");
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                String accessUrl = QBCGlideUtils.getPreText(fileurl, "?");
                showProgressDialog();
                QBCCosServiceCfg.instance(QBCThridInitBean.mContext).file_transform(accessUrl, new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        dismissProgressDialog();
                        // The preview gets a one-item list and opens at index 0.
                        imageItems.add(o.toString());
                        QBCPreviewImageActivityList.toActivitywithdata(QBCChatActivity.this, imageItems, 0);
                    }

                    @Override
                    public void showErrorInfo(String errorInfo) {
                        dismissProgressDialog();
                    }

                });
            } catch (Exception e) {
            }


        }
        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "4")) {
            //点击的是小视频
            if (dialoguleListItemBean.isLocalImage()) {
                //说明是本地的
                QBCLookVideoActivity.toActivitywithdata(this, dialoguleListItemBean);
            } else {
                String fileurl = dialoguleListItemBean.getContent();
                try {
                    org.json.JSONObject mJSONObject = new org.json.JSONObject(dialoguleListItemBean.getContent());
                    if (mJSONObject.has("remotePath")) {
                        fileurl = mJSONObject.getString("remotePath");
                    }
                    // A blank remotePath falls back to localPath from the same content.
                    if (StringUtils.isBlank(fileurl)) {
                        if (mJSONObject.has("localPath")) {
                            fileurl = mJSONObject.getString("localPath");
                        }
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                String accessUrl = QBCGlideUtils.getPreText(fileurl, "?");
                showProgressDialog();
                QBCCosServiceCfg.instance(QBCThridInitBean.mContext).file_transform(accessUrl, new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        dismissProgressDialog();
                        try {
                            // Writes the resolved address back into the bean's own content as
                            // remotePath, so the video screen receives a playable URL. This
                            // changes the bean itself, not a copy.
                            String oldContent = dialoguleListItemBean.getContent();
                            org.json.JSONObject oldJSONObject = new org.json.JSONObject(oldContent);
                            oldJSONObject.put("remotePath", o.toString());
                            dialoguleListItemBean.setContent(oldJSONObject.toString());
                            QBCLookVideoActivity.toActivitywithdata(QBCChatActivity.this, dialoguleListItemBean);

                        } catch (Exception e) {
                            try {
                                e.printStackTrace();
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void showErrorInfo(String errorInfo) {

                        dismissProgressDialog();
                    }

                });
            }
        }

        if ("3".equals(dialoguleListItemBean.styleJo.styleCode)) {
            // Only one player exists at a time. The previous one is released, and every adapter
            // row's playing flag is cleared. isplaying ends up true only if some row was still
            // marked playing.
            if (mPlayer != null) {
                mPlayer.release();
                isplaying = false;
                for (int i = 0; i < QBCChatAdapter.getData().size(); i++) {
                    if (QBCChatAdapter.getData().get(i).playing) {
                        QBCChatAdapter.getData().get(i).playing = false;
                        isplaying = true;
                    }
                }
            }
            // The tapped bean comes from the quote, not from the adapter list, so clearing the
            // adapter rows above does not reset it.
            dialoguleListItemBean.playing = true;
            mPlayer = new MediaPlayer();
            try {
                if (dialoguleListItemBean.isLocalImage()) {
                    try {
                        String fileurl = dialoguleListItemBean.getContent();
                        org.json.JSONObject mJSONObject = new org.json.JSONObject(dialoguleListItemBean.getContent());
                        if (mJSONObject.has("localPath")) {
                            fileurl = mJSONObject.getString("localPath");
                        }
                        mPlayer.setDataSource(fileurl);
                        // prepare() blocks, so it runs on MyThread. Playback starts from
                        // onPrepared once preparation finishes.
                        new MyThread().start();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                } else {
                    //远程的音频
                    String fileurl = dialoguleListItemBean.getContent();
                    try {
                        org.json.JSONObject mJSONObject = new org.json.JSONObject(dialoguleListItemBean.getContent());
                        if (mJSONObject.has("remotePath")) {
                            fileurl = mJSONObject.getString("remotePath");
                        }

                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    String accessUrl = QBCGlideUtils.getPreText(fileurl, "?");
                    QBCCosServiceCfg.instance(QBCThridInitBean.mContext).file_transform(accessUrl, new SubscriberNetWork<Object>() {
                        @Override
                        public void showNetResult(Object o) throws JSONException {
                            try {
                                // The resolved address goes through QBCFileUrlUtil.getUrl before
                                // it is used as the data source.
                                mPlayer.setDataSource(QBCFileUrlUtil.getUrl(o.toString()));
                                new MyThread().start();

                            } catch (Exception e) {
                                e.printStackTrace();

                            }
                        }

                        @Override
                        public void showErrorInfo(String errorInfo) {
                            try {
                                // If the address cannot be resolved, the unresolved accessUrl is
                                // tried as the data source instead.
                                mPlayer.setDataSource(accessUrl);

                                new MyThread().start();

                            } catch (Exception e) {
                                e.printStackTrace();

                            }
                        }

                    });

                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                }
            });
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                }
            });
        }
        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "26")) {
            try {
                String jsoncontent = dialoguleListItemBean.getContent();
                QBCChufangdanBean clickQBCChufangdanBean = GsonUtils.getGson().fromJson(jsoncontent, QBCChufangdanBean.class);
                // uiType "0" and "1" open prescription details. "2" and "3" wrap the single
                // recipeMasterId in a list, because the check and test list screen takes a list of
                // ids.
                if (clickQBCChufangdanBean.getUiType().equals("0")||clickQBCChufangdanBean.getUiType().equals("1")) {
                    QBCPrescriptionDetailsActivity.toActivityQBCPrescriptionDetailsActivity(QBCChatActivity.this, QBCPrescriptionDetailsActivity.class, "0", clickQBCChufangdanBean.getRecipeMasterId(), "", clickQBCChufangdanBean.getPrescribeGroupNo());

                }  else if (clickQBCChufangdanBean.getUiType().equals("2")) {
                    //检查单
                    clickQBCChufangdanBean.setRecipeMasterIds(new ArrayList<>());
                    clickQBCChufangdanBean.getRecipeMasterIds().add(clickQBCChufangdanBean.getRecipeMasterId());
                    QBCJianCaJIanYanListActivity.toActivityQBCJianCaJIanYanListActivity(QBCChatActivity.this, QBCJianCaJIanYanListActivity.class, clickQBCChufangdanBean.getUiType(), (ArrayList<String>) clickQBCChufangdanBean.getRecipeMasterIds());
                } else if (clickQBCChufangdanBean.getUiType().equals("3")) {
                    //检验单
                    clickQBCChufangdanBean.setRecipeMasterIds(new ArrayList<>());
                    clickQBCChufangdanBean.getRecipeMasterIds().add(clickQBCChufangdanBean.getRecipeMasterId());
                    QBCJianCaJIanYanListActivity.toActivityQBCJianCaJIanYanListActivity(QBCChatActivity.this, QBCJianCaJIanYanListActivity.class, clickQBCChufangdanBean.getUiType(), (ArrayList<String>) clickQBCChufangdanBean.getRecipeMasterIds());
                }
            } catch (Exception e) {
                // A parse failure here is shown to the user as a toast rather than ignored.
                ToastCenterUtils.toastCentershow(e.toString());
            }

        }
        //点击的是问诊小结
        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "25")) {
            String wenzhenId = "";
            String wenzhenNo = "";
            try {
                String jsoncontent = dialoguleListItemBean.getContent();
                QBCWenzhenxiaojieBean clickQBCChufangdanBean = GsonUtils.getGson().fromJson(jsoncontent, QBCWenzhenxiaojieBean.class);
                wenzhenId = clickQBCChufangdanBean.getConsultUid();
                wenzhenNo = clickQBCChufangdanBean.consultNo;
            } catch (Exception e) {
            }
            // Opens even when parsing failed, in which case both ids stay empty.
            QBCWenzhenxiaojieActivity.toActivitywithdata(this, wenzhenId, "WZ", wenzhenNo);
        }
        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "42")) {
            try {
                String jsoncontent = dialoguleListItemBean.getContent();
                SendContentBody clickQBCChufangdanBean = GsonUtils.getGson().fromJson(jsoncontent, SendContentBody.class);
                String id = clickQBCChufangdanBean.dialogueId;
                showProgressDialog();
                // Looks up by this chat's dialoguleId, not the id read from the message. Only the
                // first record in the result is used.
                mQBCXiezuo_workplat_Presenter.coopDiagnosisReclistone(1, 1, "", dialoguleId, new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        dismissProgressDialog();
                        String datajson = o.toString();

                        try {
                            // The view is reset first. It becomes "5" and the button switches to
                            // "back to workbench" only when the record's status is "1".
                            setChatShowView("null");
                            QBCcoopDiagnosisReclistBean mQBCcoopDiagnosisReclistBeans = GsonUtils.getGson().fromJson(datajson, QBCcoopDiagnosisReclistBean.class);
                            List<QBCcoopDiagnosisReclistBean.ListBean> list = mQBCcoopDiagnosisReclistBeans.getList();
                            if (list != null && list.size() > 0) {
                                QBCcoopDiagnosisReclistBean.ListBean listBean = list.get(0);
                                contentText.setText("查看\n问诊小结");
                                contentText.setBackground(getResources().getDrawable(R.mipmap.qbc_coop_xiaojie));
                                if (listBean.getStatus().equals("1")) {
                                    setChatShowView("5");
                                    contentText.setText("返回\n工作台");
                                    contentText.setBackground(getResources().getDrawable(R.mipmap.qbc_coop_gongzuotai));
                                }
                                QBCXiezuoJianyiDetialActivity.toActivityQBCXiezuoJianyiDetialActivity(QBCChatActivity.this, QBCXiezuoJianyiDetialActivity.class, listBean.getId());

                            }


                        } catch (Exception e) {
                        }


                    }

                    @Override
                    public void showErrorInfo(String errorInfo) {

                        dismissProgressDialog();

                    }

                });
            } catch (Exception e) {
            }


        }

        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "43")) {
            try {
                String jsoncontent = dialoguleListItemBean.getContent();
                SendContentBody clickQBCChufangdanBean = GsonUtils.getGson().fromJson(jsoncontent, SendContentBody.class);
                String id = clickQBCChufangdanBean.dialogueId;
                showProgressDialog();
                mQBCXiezuo_workplat_Presenter.coopDiagnosisReclistone(1, 1, "", dialoguleId, new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        dismissProgressDialog();
                        String datajson = o.toString();

                        try {
                            // Same reset-then-status "1" rule as the code 42 branch. The record's
                            // recipeMasterId is passed on as a one-item list.
                            setChatShowView("null");
                            QBCcoopDiagnosisReclistBean mQBCcoopDiagnosisReclistBeans = GsonUtils.getGson().fromJson(datajson, QBCcoopDiagnosisReclistBean.class);
                            List<QBCcoopDiagnosisReclistBean.ListBean> list = mQBCcoopDiagnosisReclistBeans.getList();
                            if (list != null && list.size() > 0) {
                                QBCcoopDiagnosisReclistBean.ListBean listBean = list.get(0);
                                contentText.setText("查看\n问诊小结");
                                contentText.setBackground(getResources().getDrawable(R.mipmap.qbc_coop_xiaojie));
                                if (listBean.getStatus().equals("1")) {
                                    setChatShowView("5");
                                    contentText.setText("返回\n工作台");
                                    contentText.setBackground(getResources().getDrawable(R.mipmap.qbc_coop_gongzuotai));
                                }
                                ArrayList<String> bl_list = new ArrayList<>();
                                bl_list.add(listBean.getRecipeMasterId());
                                QBCXzDzBlActivity.toADZBLActivity(QBCChatActivity.this, QBCXzDzBlActivity.class, bl_list);
                            }


                        } catch (Exception e) {
                        }


                    }

                    @Override
                    public void showErrorInfo(String errorInfo) {

                        dismissProgressDialog();

                    }

                });
            } catch (Exception e) {
            }


        }

        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "30")) {
            //健康小结
            try {
                String jsoncontent = dialoguleListItemBean.getContent();
                QBCJKXJBean mQBCJKXJBean = GsonUtils.getGson().fromJson(jsoncontent, QBCJKXJBean.class);
                Map<String, Object> map = new HashMap<>();
                map.put("id", mQBCJKXJBean.getId());
                map.put("editType", "0");
                map.put("pageType", "2");
                map.put("Data","");
                map.put("qbcGetdialogueBean","");
                QBCUrlH5Config.toBrowser(this, "/render-article", map);
            } catch (Exception e) {

            }


        }

        //点击的问卷
        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "31")) {
            try {
                String jsoncontent = dialoguleListItemBean.getContent();
                QBCJKWJBean qbcjkwjBean = GsonUtils.getGson().fromJson(jsoncontent, QBCJKWJBean.class);
                presenter.messagesreceiverget(qbcjkwjBean.getEduMessagesReceiverId(), new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        String datajson = o.toString();
                        QBCMessagesreceivergetBean mQBCMessagesreceivergetBean = GsonUtils.getGson().fromJson(datajson, QBCMessagesreceivergetBean.class);
                        Map<String, Object> map = new HashMap<>();
                        // writeFlag "1" opens the form read-only (editType "0") by the receiver's
                        // rlatId. Otherwise it opens for editing (editType "1") by the
                        // questionnaire's own id.
                        if (mQBCMessagesreceivergetBean.getWriteFlag().equals("1")) {
                            map.put("id", mQBCMessagesreceivergetBean.getRlatId());
                            map.put("editType", "0");
                            map.put("pageType", "2");
                            map.put("Data","");
                            map.put("QBCJKWJBean",jsoncontent);
                            QBCUrlH5Config.toBrowser(QBCChatActivity.this, "/render-form", map);
                        } else {
                            map.put("id", qbcjkwjBean.getId());
                            map.put("editType", "1");
                            map.put("pageType", "2");
                            map.put("Data","");
                            map.put("QBCJKWJBean",jsoncontent);
                            QBCUrlH5Config.toBrowser(QBCChatActivity.this, "/render-form", map);
                        }


                    }

                    @Override
                    public void showErrorInfo(String errorInfo) {
                        // A failed receiver lookup is reported as a toast, and no form opens.
                        ToastCenterUtils.toastCentershow(errorInfo);
                    }
                });
            } catch (Exception e) {
            }

        }
        // Code 34 takes no action on tap.
        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "34")) {

        }
        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "34")) {

        }

        //点击的购药申请
        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "35")) {
            // The config value picks the certificate check. "0" uses QBCNewYwqUtils.existsCert
            // with a callback. Any other value first calls cadatacheck and then
            // YwqUtils.existsCertWithDown.
            if (QBCAppConfig.CANSHUFENFA_CA.equals("0")) {
                showProgressDialog();
                QBCNewYwqUtils.existsCert(QBCChatActivity.this, new QBCNewYwqUtils.QBCCaCallBack() {
                    @Override
                    public void CallBack(int code, String msg) {
                        if (code == QBCNewYwqUtils.fail) {
                            ToastCenterUtils.toastCentershow(msg);
                            dismissProgressDialog();
                        } else if (code == QBCNewYwqUtils.ok) {
                            dismissProgressDialog();
                            try {
                                String jsoncontent = dialoguleListItemBean.getContent();
                                QBCGYSQBean mQBCGYSQBean = GsonUtils.getGson().fromJson(jsoncontent, QBCGYSQBean.class);
                                // showIMType "1" blocks purchase requests before any network call
                                // is made.
                                if (showIMType.equals("1")) {
                                    ToastCenterUtils.toastCentershow("当前购药申请问诊已结束");
                                } else {
                                    showProgressDialog();
                                    presenter.getdialogue(dialoguleId, new SubscriberNetWork<Object>() {
                                        @Override
                                        public void showNetResult(Object o) throws JSONException {
                                            dismissProgressDialog();

                                            String datajson = o.toString();
                                            QBCTimeQBCGetdialogueBean mQBCTimeQBCGetdialogueBean = GsonUtils.getGson().fromJson(datajson, QBCTimeQBCGetdialogueBean.class);
                                            mQBCGetdialogueBean = mQBCTimeQBCGetdialogueBean.data;
                                            if (mQBCGetdialogueBean != null) {
                                                // The purchase request only applies to the
                                                // consultation it was raised in. The dialogue's id
                                                // must equal the request's adviceId. Status "2" asks
                                                // to receive the patient first, status "3" goes on
                                                // to prescribing, and any other status counts as
                                                // ended.
                                                if (mQBCGetdialogueBean.getId().equals(mQBCGYSQBean.getData().getAdviceId())) {
                                                    //是同一个
                                                    if (mQBCGetdialogueBean.getConsultStatus().equals("2")) {
                                                        QBCJZHENSHIBean mQBCJZHENSHIBean = new QBCJZHENSHIBean();
                                                        mQBCJZHENSHIBean.setDialogueId(mQBCGetdialogueBean.getDialogueId());
                                                        mQBCJZHENSHIBean.setId(mQBCGetdialogueBean.getId());
                                                        showJiezhenPop(mQBCJZHENSHIBean);
                                                    } else if (mQBCGetdialogueBean.getConsultStatus().equals("3")) {
                                                        // Clears the shared source type and request before
                                                        // the organisation lookup. This way a failed lookup
                                                        // does not hand the prescribing screen values left
                                                        // over from an earlier request.
                                                        QBCAppConfig.QBC_Kaifang_sourceType = "";
                                                        QBCAppConfig.appQBCGYSQBean = null;

                                                        showProgressDialog();
                                                        QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(QBCChatActivity.this);
                                                        mQBCKaichufang_Presenter.orgmanageget(new SubscriberNetWork<Object>() {
                                                            @Override
                                                            public void showNetResult(Object o) throws JSONException {
                                                                dismissProgressDialog();
                                                                String datajson = o.toString();
                                                                try {
                                                                    QBCorgmanagegetBean mQBCorgmanagegetBean = GsonUtils.getGson().fromJson(datajson, QBCorgmanagegetBean.class);
                                                                    QBCAppConfig.QBC_Xufang_preTenantId = mQBCorgmanagegetBean.sysStdOrgDictResp.getPreTenantId();
                                                                    QBCAppConfig.QBC_Kaifang_Type = "2";
                                                                    // Defaults the prescribing type to "2" and overrides
                                                                    // it with the request's recipeType only when that is
                                                                    // non-blank. The matching step in the cadatacheck
                                                                    // branch has no such override.
                                                                    if (!StringUtils.isBlank(mQBCGYSQBean.getData().recipeType)) {
                                                                        QBCAppConfig.QBC_Kaifang_Type = mQBCGYSQBean.getData().recipeType;
                                                                    }

                                                                    QBCAppConfig.QBC_Kaifang_sourceType = mQBCGYSQBean.getData().getsourceDetail();

                                                                    // Round-trips the request through Gson so the copy
                                                                    // stored in the global config is a separate object
                                                                    // from the local bean.
                                                                    QBCAppConfig.appQBCGYSQBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(mQBCGYSQBean), QBCGYSQBean.class);


                                                                    if (mQBCGYSQBean.getData().miChannelFlag.equals("1")) {
                                                                        QBCAppConfig.QBC_Shuangtongdao_Type = "1";
                                                                    } else {
                                                                        QBCAppConfig.QBC_Shuangtongdao_Type = "";
                                                                    }


                                                                } catch (Exception e) {

                                                                } finally {

                                                                    // Runs in finally, so the prescribing screen opens
                                                                    // even when reading the organisation data above
                                                                    // threw. In that case the global fields keep the
                                                                    // values cleared or set earlier in this flow.
                                                                    QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 0, mQBCGYSQBean.getData().getId(), mQBCGYSQBean.getData().getRecipeId(), mQBCGYSQBean.getData().getContinueApplyRecId(), mQBCGYSQBean.getData().getApplicationIdCardNo());

                                                                }
                                                            }

                                                            @Override
                                                            public void showErrorInfo(String errorInfo) {
                                                                dismissProgressDialog();
                                                                ToastCenterUtils.toastCentershow(errorInfo.toString());
                                                            }

                                                        });
                                                    } else {
                                                        ToastCenterUtils.toastCentershow("购药申请问诊已结束");
                                                    }
                                                } else {
                                                    ToastCenterUtils.toastCentershow("当前购药申请问诊已结束");
                                                }
                                            } else {
                                                ToastCenterUtils.toastCentershow("就诊信息不允许为空");
                                            }

                                        }

                                        @Override
                                        public void showErrorInfo(String errorInfo) {
                                            dismissProgressDialog();

                                            // If the dialogue cannot be fetched, the chat view is
                                            // switched to state "1".
                                            setChatShowView("1");

                                        }

                                    });

                                }


                            } catch (Exception e) {
                            }

                        } else {

                            dismissProgressDialog();
                        }

                    }
                });
            } else {
                mQBCMain_Presenter.cadatacheck(new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object o) throws JSONException {

                        dismissProgressDialog();

                        // When this returns false, the tap ends here with no message of its own.
                        Boolean isok = YwqUtils.existsCertWithDown(QBCChatActivity.this);
                        if (isok) {
                            dismissProgressDialog();
                            try {
                                String jsoncontent = dialoguleListItemBean.getContent();
                                QBCGYSQBean mQBCGYSQBean = GsonUtils.getGson().fromJson(jsoncontent, QBCGYSQBean.class);
                                if (showIMType.equals("1")) {
                                    ToastCenterUtils.toastCentershow("当前购药申请问诊已结束");
                                } else {
                                    showProgressDialog();
                                    presenter.getdialogue(dialoguleId, new SubscriberNetWork<Object>() {
                                        @Override
                                        public void showNetResult(Object o) throws JSONException {
                                            dismissProgressDialog();

                                            String datajson = o.toString();
                                            QBCTimeQBCGetdialogueBean mQBCTimeQBCGetdialogueBean = GsonUtils.getGson().fromJson(datajson, QBCTimeQBCGetdialogueBean.class);
                                            mQBCGetdialogueBean = mQBCTimeQBCGetdialogueBean.data;
                                            if (mQBCGetdialogueBean != null) {
                                                // Same consultation match and status rules as the
                                                // existCert branch.
                                                if (mQBCGetdialogueBean.getId().equals(mQBCGYSQBean.getData().getAdviceId())) {
                                                    //是同一个
                                                    if (mQBCGetdialogueBean.getConsultStatus().equals("2")) {
                                                        QBCJZHENSHIBean mQBCJZHENSHIBean = new QBCJZHENSHIBean();
                                                        mQBCJZHENSHIBean.setDialogueId(mQBCGetdialogueBean.getDialogueId());
                                                        mQBCJZHENSHIBean.setId(mQBCGetdialogueBean.getId());
                                                        showJiezhenPop(mQBCJZHENSHIBean);
                                                    } else if (mQBCGetdialogueBean.getConsultStatus().equals("3")) {
                                                        QBCAppConfig.QBC_Kaifang_sourceType = "";
                                                        QBCAppConfig.appQBCGYSQBean = null;

                                                        showProgressDialog();
                                                        QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(QBCChatActivity.this);
                                                        mQBCKaichufang_Presenter.orgmanageget(new SubscriberNetWork<Object>() {
                                                            @Override
                                                            public void showNetResult(Object o) throws JSONException {
                                                                dismissProgressDialog();
                                                                String datajson = o.toString();
                                                                try {
                                                                    QBCorgmanagegetBean mQBCorgmanagegetBean = GsonUtils.getGson().fromJson(datajson, QBCorgmanagegetBean.class);
                                                                    QBCAppConfig.QBC_Xufang_preTenantId = mQBCorgmanagegetBean.sysStdOrgDictResp.getPreTenantId();
                                                                    QBCAppConfig.QBC_Kaifang_Type = "2";
                                                                    QBCAppConfig.QBC_Kaifang_sourceType = mQBCGYSQBean.getData().getsourceDetail();

                                                                    QBCAppConfig.appQBCGYSQBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(mQBCGYSQBean), QBCGYSQBean.class);


                                                                    if (mQBCGYSQBean.getData().miChannelFlag.equals("1")) {
                                                                        QBCAppConfig.QBC_Shuangtongdao_Type = "1";
                                                                    } else {
                                                                        QBCAppConfig.QBC_Shuangtongdao_Type = "";
                                                                    }


                                                                } catch (Exception e) {

                                                                } finally {

                                                                    QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 0, mQBCGYSQBean.getData().getId(), mQBCGYSQBean.getData().getRecipeId(), mQBCGYSQBean.getData().getContinueApplyRecId(), mQBCGYSQBean.getData().getApplicationIdCardNo());

                                                                }
                                                            }

                                                            @Override
                                                            public void showErrorInfo(String errorInfo) {
                                                                dismissProgressDialog();
                                                                ToastCenterUtils.toastCentershow(errorInfo.toString());
                                                            }

                                                        });
                                                    } else {
                                                        ToastCenterUtils.toastCentershow("购药申请问诊已结束");
                                                    }
                                                } else {
                                                    ToastCenterUtils.toastCentershow("当前购药申请问诊已结束");
                                                }
                                            } else {
                                                ToastCenterUtils.toastCentershow("就诊信息不允许为空");
                                            }
                                        }

                                        @Override
                                        public void showErrorInfo(String errorInfo) {
                                            dismissProgressDialog();

                                            // Same fallback to chat view state "1" as in the other
                                            // certificate branch.
                                            setChatShowView("1");

                                        }

                                    });

                                }


                            } catch (Exception e) {
                            }
                        }

                    }

                    @Override
                    public void showErrorInfo(String errorInfo) {

                        ToastCenterUtils.toastCentershow(errorInfo);
                        dismissProgressDialog();

                    }


                });
            }
        }


        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "27")) {
            try {
                // Codes 27 and 36 both open consultation details from the same bean fields.
                Class cls= QBCInterrogationDetailsActivity.class;
                String jsoncontent = dialoguleListItemBean.getContent();
                QBCJiuzhenxinxiBean mQBCJiuzhenxinxiBean = GsonUtils.getGson().fromJson(jsoncontent, QBCJiuzhenxinxiBean.class);
                QBCInterrogationDetailsActivity.toActivityQBCInterrogationDetailsActivity(this,cls,mQBCJiuzhenxinxiBean.getConsultStatus(),mQBCJiuzhenxinxiBean.getId(),"QBCChatActivity",mQBCJiuzhenxinxiBean.consultNo);
            } catch (Exception e) {
            }

        }

        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "36")) {
            try {
                Class cls= QBCInterrogationDetailsActivity.class;
                String jsoncontent = dialoguleListItemBean.getContent();
                QBCJiuzhenxinxiBean mQBCJiuzhenxinxiBean = GsonUtils.getGson().fromJson(jsoncontent, QBCJiuzhenxinxiBean.class);
                QBCInterrogationDetailsActivity.toActivityQBCInterrogationDetailsActivity(this,cls,mQBCJiuzhenxinxiBean.getConsultStatus(),mQBCJiuzhenxinxiBean.getId(),"QBCChatActivity",mQBCJiuzhenxinxiBean.consultNo);
            } catch (Exception e) {
            }

        }


        //33接诊成功继续问诊
        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "33")) {
            try {
                String jsoncontent = dialoguleListItemBean.getContent();
                QBCJZHENSHIBean mQBCJZHENSHIBean = GsonUtils.getGson().fromJson(jsoncontent, QBCJZHENSHIBean.class);
                // This local value hides the field of the same name and is used only for the check
                // below.
                String patient_uid = "";
                if (mQBCJZHENSHIBean != null) {
                    if (!StringUtils.isBlank(mQBCJZHENSHIBean.getPatientUid())) {
                        patient_uid = mQBCJZHENSHIBean.getPatientUid();
                    }
                }
                // A message without a patient uid stops here with a toast.
                if (StringUtils.isBlank(patient_uid)) {
                    ToastCenterUtils.toastCentershow("未获取到患者id");
                    return;
                }
                // Only the doctor named in the message may enter the consultation room. Anyone
                // else gets a toast and nothing opens.
                if (!TextUtils.equals(mQBCJZHENSHIBean.getDoctorUid(), QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid())) {
                    ToastCenterUtils.toastCentershow("无权限进入该诊室！");
                    return;
                }
                setwzOk(mQBCJZHENSHIBean.getId(), mQBCJZHENSHIBean.getDialogueId());
            } catch (Exception e) {
            }

        }
        //问卷结果
        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "32")) {
            try {
                String jsoncontent = dialoguleListItemBean.getContent();
                QBCJKWJOKBean mQBCJKWJOKBean = GsonUtils.getGson().fromJson(jsoncontent, QBCJKWJOKBean.class);
                Map<String, Object> map = new HashMap<>();
                map.put("id", mQBCJKWJOKBean.getId());
                map.put("editType", "0");
                map.put("pageType", "2");
                map.put("Data","");
                map.put("QBCJKWJBean",jsoncontent);
                QBCUrlH5Config.toBrowser(this, "/render-form", map);
            } catch (Exception e) {

            }


        }

        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "44")) {
            String wenzhenId="";
            String wenzhenNo="";
            try {
                String  jsoncontent = dialoguleListItemBean.getContent();
                Log.e("jsoncontent", jsoncontent);
                QBCBinLiBeaan qbcBinLiBeaan = GsonUtils.getGson().fromJson(jsoncontent, QBCBinLiBeaan.class);
                wenzhenId=qbcBinLiBeaan.getConsultId();
                wenzhenNo = qbcBinLiBeaan.consultNo;
            } catch (Exception e) {

            }
            // is_shirenmin_zuhu picks the _srm variant of the summary screen. Both variants get
            // the same ids with type "BL".
            if (QBCAppConfig.is_shirenmin_zuhu) {
                QBCWenzhenxiaojie_srmActivity.toActivitywithdata(QBCChatActivity.this, wenzhenId, "BL", wenzhenNo);
            } else {
                QBCWenzhenxiaojieActivity.toActivitywithdata(QBCChatActivity.this, wenzhenId, "BL", wenzhenNo);
            }


        }

    }


    //校验 CA 证书后按类型打开对应的开单页面
    private void ca_check(String mType){
        // The dual-channel flag is global, so it is cleared before every dispatch. Only type "5"
        // sets it again, inside click_kaixiyao_shuangtongdao, so an earlier dual-channel run
        // cannot leak into a plain prescription.
        QBCAppConfig.QBC_Shuangtongdao_Type="";
        // When app_allow is set, the certificate check is skipped and the matching page opens at
        // once. The types "0" to "5" are checked one by one; any other value opens nothing.
        if (QBCAppConfig.app_allow){
            if(mType.equals("0")){
                click_kaixiyao();
            }
            if(mType.equals("1")){
                click_kaijiancha();
            }
            if(mType.equals("2")){
                click_kaijianyan();
            }
            if(mType.equals("3")){
                click_kaizhongyao();
            }
            if(mType.equals("4")){
                click_jinbingli();
            }
            if(mType.equals("5")){
                click_kaixiyao_shuangtongdao();
            }

        }else{
            // CANSHUFENFA_CA "0" selects the local certificate lookup. Any other value asks the
            // server first and then checks or downloads the certificate.
            if (QBCAppConfig.CANSHUFENFA_CA.equals("0")) {
                showProgressDialog();
                QBCNewYwqUtils.existsCert(this, new QBCNewYwqUtils.QBCCaCallBack() {
                    @Override
                    public void CallBack(int code, String msg) {
                        // Every path out of this callback must dismiss the progress dialog. Type
                        // "0" leaves it open here because click_kaixiyao shows its own dialog and
                        // dismisses it when the organisation request returns.
                        if (code == QBCNewYwqUtils.fail) {
                            ToastCenterUtils.toastCentershow(msg);
                            dismissProgressDialog();
                        } else if (code == QBCNewYwqUtils.ok) {
                            if(mType.equals("0")){
                                click_kaixiyao();
                            }
                            if(mType.equals("1")){
                                click_kaijiancha();
                                dismissProgressDialog();
                            }
                            if(mType.equals("2")){
                                click_kaijianyan();
                                dismissProgressDialog();
                            }
                            if(mType.equals("3")){
                                click_kaizhongyao();
                                dismissProgressDialog();
                            }
                            if(mType.equals("4")){
                                click_jinbingli();
                                dismissProgressDialog();
                            }
                            if(mType.equals("5")){
                                click_kaixiyao_shuangtongdao();
                                dismissProgressDialog();
                            }
                        } else {
                            dismissProgressDialog();
                        }
                    }
                });
            } else {
                showProgressDialog();
                mQBCMain_Presenter.cadatacheck(new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        dismissProgressDialog();
                        // The CA check in this branch runs only after the cadatacheck request
                        // succeeds; if no certificate is found nothing opens and no message is
                        // shown, because the dialog was already dismissed above.
                        Boolean existsCertWithDown = YwqUtils.existsCertWithDown(QBCChatActivity.this);
                        if (existsCertWithDown) {
                            if(mType.equals("0")){
                                click_kaixiyao();
                            }
                            if(mType.equals("1")){
                                click_kaijiancha();
                            }
                            if(mType.equals("2")){
                                click_kaijianyan();
                            }
                            if(mType.equals("3")){
                                click_kaizhongyao();
                            }
                            if(mType.equals("4")){
                                click_jinbingli();
                                dismissProgressDialog();
                            }
                            if(mType.equals("5")){
                                click_kaixiyao_shuangtongdao();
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


    private void click_kaixiyao(){
        if(mQBCGetdialogueBean!=null){
            showProgressDialog();
            QBCKaichufang_Presenter mQBCKaichufang_Presenter=new QBCKaichufang_Presenter(QBCChatActivity.this);
            mQBCKaichufang_Presenter.orgmanageget(new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String string) {
                    dismissProgressDialog();
                    ToastCenterUtils.toastCentershow(string.toString());
                }

                @Override
                public void showNetResult(Object result) throws JSONException {
                    dismissProgressDialog();
                    String  datajson = result.toString();
                    try {
                        QBCorgmanagegetBean mQBCorgmanagegetBean = GsonUtils.getGson().fromJson(datajson, QBCorgmanagegetBean.class);
                        // Each open resets the shared QBCAppConfig fields: the tenant from the
                        // organisation response, type "1" and source "1000". The prescription page
                        // reads these after it is launched, so they must be set before
                        // toActivitywithdata.
                        QBCAppConfig.QBC_Xufang_preTenantId=mQBCorgmanagegetBean.sysStdOrgDictResp.getPreTenantId();
                        QBCAppConfig.QBC_Kaifang_Type="1";
                        QBCAppConfig.QBC_Kaifang_sourceType="1000";
                        // The flow type decides the choice. "0" lets the doctor pick in-hospital
                        // ("1") or external purchase ("2"), "1" only shows a toast, "2" forces
                        // "1", and "3" forces "2". Any other value opens nothing.
                        String getchufangliuzhuanType = QBCAppConfig.getchufangliuzhuanType(mQBCorgmanagegetBean);
                        if (getchufangliuzhuanType.equals("0")) {
                            //都支持，选择
                            mlist.clear();
                            mlist.add("院内处方");
                            mlist.add("外购处方");
                            // mlist is a shared field that is cleared and refilled on each open.
                            // The picker maps its index back to a label, so the labels here must
                            // match the ones compared below.
                            OptionsPickerView optionsPickerView = new OptionsPickerView.Builder(QBCChatActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                    if (mlist.get(options1).equals("院内处方")) {
                                        QBCAppConfig.QBC_Kaifang_Type = "1";
                                        QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 0);
                                    }
                                    if (mlist.get(options1).equals("外购处方")) {
                                        QBCAppConfig.QBC_Kaifang_Type = "2";
                                        QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 0);
                                    }
                                }
                            }).build();
                            optionsPickerView.setPicker(mlist);
                            optionsPickerView.show();
                        } else if (getchufangliuzhuanType.equals("1")) {
                            //都不支持
                            ToastCenterUtils.toastCentershow("请配置处方流转方式");
                        } else if (getchufangliuzhuanType.equals("2")) {
                            //只支持院内
                            QBCAppConfig.QBC_Kaifang_Type = "1";
                            QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 0);
                        } else if (getchufangliuzhuanType.equals("3")) {
                            //只支持外购
                            QBCAppConfig.QBC_Kaifang_Type = "2";
                            QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 0);
                        }
                    } catch (Exception e) {
                    }
                }
            });
        }else{
            ToastCenterUtils.toastCentershow("就诊信息不允许为空");
        }
    }

    private void click_kaixiyao_shuangtongdao(){
        //处方，双通道处理
        QBCAppConfig.QBC_Shuangtongdao_Type="1";//双通道处理
        if(mQBCGetdialogueBean!=null){
            showProgressDialog();
            QBCKaichufang_Presenter mQBCKaichufang_Presenter=new QBCKaichufang_Presenter(QBCChatActivity.this);
            mQBCKaichufang_Presenter.orgmanageget(new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String string) {
                    dismissProgressDialog();
                    ToastCenterUtils.toastCentershow(string.toString());
                }

                @Override
                public void showNetResult(Object result) throws JSONException {
                    dismissProgressDialog();
                    String  datajson = result.toString();
                    try {
                        QBCorgmanagegetBean mQBCorgmanagegetBean = GsonUtils.getGson().fromJson(datajson, QBCorgmanagegetBean.class);
                        QBCAppConfig.QBC_Xufang_preTenantId=mQBCorgmanagegetBean.sysStdOrgDictResp.getPreTenantId();
                        QBCAppConfig.QBC_Kaifang_sourceType="1000";
                        // In dual-channel mode the default is external purchase ("2"). Only the
                        // is_shengeryuan_zuhu tenant switches to in-hospital ("1"), and no picker
                        // is shown.
                        QBCAppConfig.QBC_Kaifang_Type = "2";//默认外购
                        if(QBCAppConfig.is_shengeryuan_zuhu){
                            QBCAppConfig.QBC_Kaifang_Type = "1";
                        }
                        QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 0);
                    } catch (Exception e) {
                    }
                }
            });
        }else{
            ToastCenterUtils.toastCentershow("就诊信息不允许为空");
        }
    }


    private void click_kaizhongyao(){
        if(mQBCGetdialogueBean!=null){
            // Chinese medicine does not fetch the organisation, so the tenant left by an earlier
            // western prescription is cleared. Without this it would carry over.
            QBCAppConfig.QBC_Xufang_preTenantId="";
            QBCAppConfig.QBC_Kaifang_Type="1";
            QBCAppConfig.QBC_Kaifang_sourceType="1000";
            // The last argument picks the page: 0 western, 1 examination, 2 lab test, 3 Chinese
            // medicine, 4 medical record, as the click_ methods use it.
            QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this,oneDialogue.getDialogueId(),mQBCGetdialogueBean,3);
        }else{
            ToastCenterUtils.toastCentershow("就诊信息不允许为空");
        }
    }

    private void click_jinbingli(){
        if(mQBCGetdialogueBean!=null){
            QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this,oneDialogue.getDialogueId(),mQBCGetdialogueBean,4);
        }else{
            ToastCenterUtils.toastCentershow("就诊信息不允许为空");
        }
    }

    private void click_kaijiancha(){
        if(mQBCGetdialogueBean!=null){
            QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this,oneDialogue.getDialogueId(),mQBCGetdialogueBean,1);
        }else{
            ToastCenterUtils.toastCentershow("就诊信息不允许为空");
        }
    }

    private void click_kaijianyan(){
        if(mQBCGetdialogueBean!=null){
            QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this,oneDialogue.getDialogueId(),mQBCGetdialogueBean,2);
        }else{
            ToastCenterUtils.toastCentershow("就诊信息不允许为空");
        }
    }

    private void setwzOk(String curid,String curdialogueId) {
        showProgressDialog();
        QBCStudio_Presenter qbcWenZhen_presenter=new QBCStudio_Presenter(this);
        qbcWenZhen_presenter.admissions(curid ,curdialogueId, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String string) {
                dismissProgressDialog();
                // An error whose text contains "26518" is treated like a successful admission, so
                // the list refresh and the chat open still happen. Any other error is only shown
                // as a toast.
                if (string.toString().contains("26518")) {
                    EventBus.getDefault().post(new QBCEvent.UpdateWenzhen(""));
                    //先加入会话，再打开聊天页面
                    QBCImSingleBean.getInstance().addDialogue(QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid(),curdialogueId,
                            new ImSingleBean.ImDataCallbackInterface() {
                                @Override
                                public void success(String params) {
                                    toChatActivityWithDialoguleIdsendmsg(curdialogueId,QBCChatActivity.this,QBCChatActivity.class,1);
                                }

                                // A chat page is opened whether or not joining the conversation
                                // succeeds, so the doctor is never left without a page.
                                @Override
                                public void fail(String params) {
                                    //启动页面
                                    try {
                                        toChatActivityWithDialoguleIdsendmsg(curdialogueId,QBCChatActivity.this,QBCChatActivity.class,1);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                } else {
                    ToastCenterUtils.toastCentershow(string.toString());
                }
            }
            @Override
            public void showNetResult(Object result) throws JSONException {
                dismissProgressDialog();
                EventBus.getDefault().post(new QBCEvent.UpdateWenzhen(""));
                //先加入会话，再打开聊天页面

                QBCImSingleBean.getInstance().addDialogue(QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid(),curdialogueId,
                        new ImSingleBean.ImDataCallbackInterface() {
                            @Override
                            public void success(String params) {
                                toChatActivityWithDialoguleIdsendmsg(curdialogueId,QBCChatActivity.this,QBCChatActivity.class,1);
                            }

                            @Override
                            public void fail(String params) {
                                //启动页面
                                try {
                                    toChatActivityWithDialoguleIdsendmsg(curdialogueId,QBCChatActivity.this,QBCChatActivity.class,1);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        });
    }


    //接诊后刷新当前会话
    private void setwzOk(String curid,String curdialogueId,boolean shuaxin) {
        showProgressDialog();
        QBCStudio_Presenter qbcWenZhen_presenter=new QBCStudio_Presenter(this);
        qbcWenZhen_presenter.admissions(curid ,curdialogueId, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String string) {
                dismissProgressDialog();
                if (string.toString().contains("26518")) {
                    EventBus.getDefault().post(new QBCEvent.UpdateWenzhen(""));
                    getdialogue();
                } else {
                    ToastCenterUtils.toastCentershow(string.toString());
                }
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                dismissProgressDialog();
                EventBus.getDefault().post(new QBCEvent.UpdateWenzhen(""));
                getdialogue();
            }
        });
    }


    protected void doProcesOperationRecordOver() throws IOException {
        File amrPathFile = new File(mAmrPathName);
        double mVoiceRecodeTime = QBCStrUtil.getAmrDuration(mAmrPathName);
        // Recordings shorter than 0.5 seconds are discarded with a toast. Only longer ones are
        // added and sent.
        if (mVoiceRecodeTime >= 0.5) {
                // The new message is marked local and sending, and it is appended before the
                // upload starts. sendVoice gets the index of the last item so it can update this
                // same row later.
                QBCChatbean dialoguleListItemBean = new QBCChatbean(TYPE_RIGHT,DateUtils.ChatformatMsgTime(new Date()), amrPathFile.getAbsolutePath(), QBCUserInfoBean.getQBCUserInfoBean(this).getUid());
                dialoguleListItemBean.setContent(amrPathFile.getAbsolutePath());
                dialoguleListItemBean.Luyinchongfaurl=mAmrPathName;
                dialoguleListItemBean.styleJo=new QBCChatbean.StyleJoBean();
                dialoguleListItemBean.styleJo.styleCode="3";
                dialoguleListItemBean.setLocalImage(true);
                dialoguleListItemBean.setSending(true);
                // The duration is kept as text in extendData so the voice bubble can show its
                // length.
                dialoguleListItemBean.setExtendData("" + mVoiceRecodeTime);
                adapterAdd(dialoguleListItemBean);
                sendVoice(amrPathFile.getAbsolutePath(),QBCChatAdapter.getData().size()-1);
        } else {
            ToastCenterUtils.toastCentershow(this,"录制时间太短，请重新录制！");
        }
    }

    /**
     * Any failure while scrolling is ignored. On an empty list nothing is scrolled, because
     * scrollToPosition(-1) would be invalid.
     */
    protected  void recyclerScrollToBottom(){
        try {
            if(QBCChatAdapter.getData().size()>0){
                recyclerView.scrollToPosition(QBCChatAdapter.getData().size()-1);
            }
        } catch (Exception e) {
        }
    }

    protected void adapterAdd(@NonNull QBCChatbean dialoguleListItemBean) {
        try {
            // Only the newly appended last row is refreshed. If that fails, the whole list is
            // redrawn and still scrolled to the bottom, so the new message stays visible.
            QBCChatAdapter.getData().add(dialoguleListItemBean);
            QBCChatAdapter.notifyItemChanged(QBCChatAdapter.getData().size()-1);
            recyclerScrollToBottom();
        } catch (Exception e) {
            QBCChatAdapter.notifyDataSetChanged();
            recyclerScrollToBottom();
        }
    }


    /**
     * Sends a text message, checking it against both sensitive-word lists first. When ischongfa is
     * true the message is already in the list at position, so nothing is added and the input box
     * is left alone. Otherwise dialoguleListItemBean is appended as a new text item with styleCode
     * "1".
     */
    protected void sendText(QBCChatbean dialoguleListItemBean, final String content, int position, final boolean ischongfa) {
        boolean baohan = false;
        boolean baohan_noSend = false;
        // Plain substring match, so "ab" also matches inside "xaby". Blank words are skipped,
        // because an empty word would match every message.
        if (curQBCSensitivelistBean != null && curQBCSensitivelistBean.getList().size() > 0)
            for (int i = 0; i < curQBCSensitivelistBean.getList().size(); i++) {
                if (!StringUtils.isBlank(curQBCSensitivelistBean.getList().get(i).getWords())) {
                    if (content.contains(curQBCSensitivelistBean.getList().get(i).getWords())) {
                        baohan = true;

                    }
                }
            }

        // Both lists are scanned in full before deciding, so a hit on the blocking list always
        // wins over a hit on the warning list.
        if (curQBCSensitivelistBean_NoSend != null && curQBCSensitivelistBean_NoSend.getList().size() > 0)
            for (int i = 0; i < curQBCSensitivelistBean_NoSend.getList().size(); i++) {
                if (!StringUtils.isBlank(curQBCSensitivelistBean_NoSend.getList().get(i).getWords())) {
                    if (content.contains(curQBCSensitivelistBean_NoSend.getList().get(i).getWords())) {
                        baohan_noSend = true;

                    }
                }
            }
        // Blocked: only a notice is shown. No item is added, the input text and any quote are
        // kept, and nothing is sent.
        if (baohan_noSend) {
            hideKeyboard();
            final QBCBasePop_one_bt zjjkPop = new QBCBasePop_one_bt(this);
            zjjkPop.neirong.setText("因包含管理员设置的敏感词，无法发送");
            zjjkPop.queding.setText("我知道了");
            zjjkPop.showPopupWindow();
            zjjkPop.queding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {

                        zjjkPop.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    zjjkPop.dismiss();
                }
            });
        } else {
            final int chongfaPosition = position;
            // Warned: the send is postponed until the user taps "继续发送". Cancel just closes the
            // popup, leaving the input and quote untouched.
            if (baohan) {
                hideKeyboard();
                final QBCBasePop zjjkPop = new QBCBasePop(this);
                zjjkPop.neirong.setText("因包含管理员设置的敏感词，请确认是否发送？");
                zjjkPop.showPopupWindow();
                zjjkPop.close.setText("取消");
                zjjkPop.queding.setText("继续发送");
                zjjkPop.queding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {

                            // The item is only added here, after confirmation, so a cancelled
                            // warning leaves no bubble behind.
                            if (!ischongfa) {
                                if (dialoguleListItemBean != null) {
                                    dialoguleListItemBean.styleJo = new QBCChatbean.StyleJoBean();
                                    dialoguleListItemBean.styleJo.styleCode = "1";
                                    adapterAdd(dialoguleListItemBean);
                                }
                                etInput.setText("");
                            }

                            // A resend works on position. For a new message this is the last
                            // item in the list, the one just added.
                            final int target = ischongfa ? chongfaPosition : QBCChatAdapter.getData().size() - 1;
                            QBCChatAdapter.getData().get(target).setSending(true);

                            SendContentBody mSendContentBody = new SendContentBody();
                            mSendContentBody.text = content;
                            // The quoted message travels twice: as JSON in extendContent on the
                            // local bubble, and as the object passed to imsend_yinyong.
                            if (yinyongQBCMessageListBean != null)
                                mSendContentBody.extendContent = GsonUtils.getGson().toJson(yinyongQBCMessageListBean);

                            QBCChatAdapter.getData().get(target).content = GsonUtils.getGson().toJson(mSendContentBody);
                            QBCChatAdapter.notifyItemChanged(target);
                            // The index is fixed now, because the callbacks run later and the list
                            // may have grown by then.
                            final int finalPosition = target;

                            QBCImSingleBean.getInstance().imsend_yinyong(yinyongQBCMessageListBean, QBCAppConfig.identType, dialoguleId, "1", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
                                @Override
                                public void success(String params) {
                                    try {
                                        QBCChatAdapter.getData().get(finalPosition).id = params;
                                        QBCChatAdapter.getData().get(finalPosition).setSending(false);
                                        QBCChatAdapter.getData().get(finalPosition).setSendSuccess(true);
                                        QBCChatAdapter.notifyItemChanged(finalPosition);
                                    } catch (Exception e) {
                                    }
                                }

                                @Override
                                public void fail(String params) {
                                    try {
                                        QBCChatAdapter.getData().get(finalPosition).setSending(false);
                                        QBCChatAdapter.getData().get(finalPosition).setSendSuccess(false);
                                        QBCChatAdapter.notifyItemChanged(finalPosition);
                                        ToastCenterUtils.toastCentershow(QBCChatActivity.this, params);
                                    } catch (Exception e) {
                                    }
                                }
                            });
                            // The quote is cleared only after the send has been started with it,
                            // so the next message goes out without a quote. The check below then
                            // always hides the quote bar.
                            yinyongQBCMessageListBean = null;
                            yinyong_text.setText("");
                            if (yinyongQBCMessageListBean == null) {
                                yinyongly.setVisibility(View.GONE);
                            } else {
                                yinyongly.setVisibility(View.VISIBLE);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The popup is dismissed even if the send above threw, so it cannot stay
                        // on screen.
                        zjjkPop.dismiss();

                    }
                });
            } else {
                // On a first send the new item becomes the target. For example, with 5 items
                // before adding, position becomes 5. On a resend the caller's position is used as
                // is.
                if (!ischongfa) {
                    if (dialoguleListItemBean != null) {
                        dialoguleListItemBean.styleJo = new QBCChatbean.StyleJoBean();
                        dialoguleListItemBean.styleJo.styleCode = "1";
                        adapterAdd(dialoguleListItemBean);
                    }
                    position = QBCChatAdapter.getData().size() - 1;
                    etInput.setText("");
                }

                QBCChatAdapter.getData().get(position).setSending(true);

                SendContentBody mSendContentBody = new SendContentBody();
                mSendContentBody.text = content;
                if (yinyongQBCMessageListBean != null)
                    mSendContentBody.extendContent = GsonUtils.getGson().toJson(yinyongQBCMessageListBean);

                QBCChatAdapter.getData().get(position).content = GsonUtils.getGson().toJson(mSendContentBody);
                QBCChatAdapter.notifyItemChanged(position);
                // position is not final and may be reassigned above, so a final copy is needed for
                // the callbacks.
                final int finalPosition = position;

                QBCImSingleBean.getInstance().imsend_yinyong(yinyongQBCMessageListBean, QBCAppConfig.identType, dialoguleId, "1", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
                    @Override
                    public void success(String params) {
                        try {
                            QBCChatAdapter.getData().get(finalPosition).id = params;
                            QBCChatAdapter.getData().get(finalPosition).setSending(false);
                            QBCChatAdapter.getData().get(finalPosition).setSendSuccess(true);
                            QBCChatAdapter.notifyItemChanged(finalPosition);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void fail(String params) {
                        try {
                            QBCChatAdapter.getData().get(finalPosition).setSending(false);
                            QBCChatAdapter.getData().get(finalPosition).setSendSuccess(false);
                            QBCChatAdapter.notifyItemChanged(finalPosition);
                            ToastCenterUtils.toastCentershow(QBCChatActivity.this, params);
                        } catch (Exception e) {
                        }
                    }
                });
                // Same as the confirmed path: the quote applies to one message only.
                yinyongQBCMessageListBean = null;
                yinyong_text.setText("");
                if (yinyongQBCMessageListBean == null) {
                    yinyongly.setVisibility(View.GONE);
                } else {
                    yinyongly.setVisibility(View.VISIBLE);
                }
            }
        }

    }


//------------------------发送图片消息-----------------------------------//

    protected void sendImage(String imgUri, final int position) {

        // Sends an image file with message type "2". The item at position must already exist in
        // the adapter, and its sending state is shown before the upload starts.
        QBCChatAdapter.getData().get(position).setSending(true);
        QBCChatAdapter.notifyItemChanged(position);
        File file = new File(imgUri);
        presenter.sendChatImg(QBCChatAdapter.getData().get(position), file, curLoginUid, dialoguleId, null, "2", new SubscriberNetWork<String>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();

                try {
                    // The network callbacks may arrive off the main thread, so adapter changes are
                    // posted to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            QBCChatAdapter.getData().get(position).setSending(false);
                            QBCChatAdapter.getData().get(position).setSendSuccess(false);
                            QBCChatAdapter.notifyItemChanged(position);
                        }
                    });
                } catch (Exception e) {

                }

            }

            @Override
            public void showNetResult(final String s) throws JSONException {

                try {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The returned string becomes the message id, the same as for text
                            // messages.
                            QBCChatAdapter.getData().get(position).id = s;
                            QBCChatAdapter.getData().get(position).setSending(false);
                            QBCChatAdapter.getData().get(position).setSendSuccess(true);
                            QBCChatAdapter.notifyItemChanged(position);
                        }
                    });
                } catch (Exception e) {

                }

            }
        });
    }

//------------------------发送语音消息-----------------------------------//

    protected void sendVoice(final String imgUri, final int position) {

        // Sends a voice clip with message type "3", using the same upload path as images.
        QBCChatAdapter.getData().get(position).setSending(true);
        // If the duration cannot be read, the clip is still sent. The item then keeps whatever
        // mVoiceRecodeTime it already had.
        try {
            QBCChatAdapter.getData().get(position).mVoiceRecodeTime = "" + QBCStrUtil.getAmrDurationLong(imgUri);
        } catch (Exception e) {

        }

        QBCChatAdapter.notifyItemChanged(position);
        File file = new File(imgUri);
        presenter.sendChatImg(QBCChatAdapter.getData().get(position), file, curLoginUid, dialoguleId, null, "3", new SubscriberNetWork<String>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                try {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            QBCChatAdapter.getData().get(position).setSending(false);
                            QBCChatAdapter.getData().get(position).setSendSuccess(false);
                            QBCChatAdapter.notifyItemChanged(position);
                        }
                    });
                } catch (Exception e) {

                }

            }

            @Override
            public void showNetResult(final String s) throws JSONException {

                try {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            QBCChatAdapter.getData().get(position).id = s;
                            QBCChatAdapter.getData().get(position).setSending(false);
                            QBCChatAdapter.getData().get(position).setSendSuccess(true);
                            QBCChatAdapter.notifyItemChanged(position);

                        }
                    });
                } catch (Exception e) {

                }

            }
        });
    }

//------------------------发送视频消息-----------------------------------//

    protected void sendVideo(final String imgUri, final String videoUri, final int position) {

        // Sends a video (type "4") with imgUri as its cover image. The message is sent only after
        // both uploads succeed. A failure at either step marks the item as failed and shows the
        // error text.
        QBCChatAdapter.getData().get(position).setSending(true);
        QBCChatAdapter.notifyItemChanged(position);
        final File file = new File(imgUri);
        final File videofile = new File(videoUri);
        // Upload the video first, then its cover image, then send the message
        QBCCosServiceCfg.instance(this).sendimfile_private(videofile, QBCAppConfig.Wenzhen_Sign, "4",
                new QBCCosServiceCfg.ZJJK_UPLoad() {
                    @Override
                    public void onSuccess(String code, String fileType, String mString) {


                        // Kept in a final local because the inner callback's own mString parameter
                        // shadows this one.
                        final String shipinurl = mString;

                        QBCCosServiceCfg.instance(QBCChatActivity.this).sendimfile_private(file, QBCAppConfig.Wenzhen_Sign, "2",
                                new QBCCosServiceCfg.ZJJK_UPLoad() {
                                    @Override
                                    public void onSuccess(String code, String fileType, String mString) {

                                        String suoluetuurl = mString;
                                        SendContentBody mSendContentBody = new SendContentBody();
                                        // "[视频]" is the text placeholder for the message. The
                                        // local paths are sent along with the remote URLs.
                                        mSendContentBody.text = "[视频]";
                                        mSendContentBody.remotePath = shipinurl;
                                        mSendContentBody.localPath = videofile.getAbsolutePath();
                                        mSendContentBody.fileName = videofile.getAbsolutePath();
                                        mSendContentBody.remoteCoverPath = suoluetuurl;
                                        mSendContentBody.coverName = file.getAbsolutePath();

                                        String content = GsonUtils.getGson().toJson(mSendContentBody);

                                        QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType, dialoguleId, "4", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
                                            @Override
                                            public void success(String params) {
                                                try {

                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {

                                                            QBCChatAdapter.getData().get(position).id = params;
                                                            QBCChatAdapter.getData().get(position).setSending(false);
                                                            QBCChatAdapter.getData().get(position).setSendSuccess(true);
                                                            QBCChatAdapter.notifyItemChanged(position);

                                                        }
                                                    });

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void fail(String params) {
                                                // The toast is shown before switching threads, and
                                                // it is shown even if the UI update fails.
                                                ToastCenterUtils.toastCentershow(QBCChatActivity.this, params);

                                                try {

                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            QBCChatAdapter.getData().get(position).setSending(false);
                                                            QBCChatAdapter.getData().get(position).setSendSuccess(false);
                                                            QBCChatAdapter.notifyItemChanged(position);
                                                        }
                                                    });

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });


                                    }

                                    @Override
                                    public void onFail(String code, String fileType, String mString) {
                                        ToastCenterUtils.toastCentershow(QBCChatActivity.this, mString);
                                        try {

                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    QBCChatAdapter.getData().get(position).setSending(false);
                                                    QBCChatAdapter.getData().get(position).setSendSuccess(false);
                                                    QBCChatAdapter.notifyItemChanged(position);
                                                }
                                            });

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                        );


                    }

                    @Override
                    public void onFail(String code, String fileType, String mString) {
                        ToastCenterUtils.toastCentershow(QBCChatActivity.this, mString);
                        try {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    QBCChatAdapter.getData().get(position).setSending(false);
                                    QBCChatAdapter.getData().get(position).setSendSuccess(false);
                                    QBCChatAdapter.notifyItemChanged(position);
                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Sends a consultation summary as message type "25". Unlike the other send methods, the bubble
     * is added only after the server accepts the message, so a failure leaves no item and only
     * shows a toast.
     */
    protected void sendWZXJ(final QBCWenzhenxiaojieBean mQBCWenzhenxiaojieBean) {
        final String content = GsonUtils.getGson().toJson(mQBCWenzhenxiaojieBean);
        //发送问诊小结消息
        QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType, dialoguleId, "25", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String params) {
                try {
                    // Built from the same JSON that was sent, so the bubble shows exactly the sent
                    // content.
                    QBCChatbean dialoguleListItemBean = new QBCChatbean(TYPE_RIGHT, DateUtils.ChatformatMsgTime(new Date()), content, QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid());
                    dialoguleListItemBean.styleJo = new QBCChatbean.StyleJoBean();
                    dialoguleListItemBean.styleJo.styleCode = "25";
                    adapterAdd(dialoguleListItemBean);
                    // adapterAdd appends, so the new summary is the last item when its id and
                    // status are set.
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).id = params;
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSending(false);
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSendSuccess(true);
                    QBCChatAdapter.notifyItemChanged(QBCChatAdapter.getData().size() - 1);
                } catch (Exception e) {
                }
            }

            @Override
            public void fail(String params) {
                ToastCenterUtils.toastCentershow(QBCChatActivity.this, params);
            }
        });


    }


    /**
     * Sends a serialized QBCChufangdanBean as an IM message in the current dialogue and, on
     * success, appends it to the chat list as a sent bubble.
     */
    protected void sendCFD(QBCChufangdanBean mQBCChufangdanBean) {
        String content = GsonUtils.getGson().toJson(mQBCChufangdanBean);
        // Style code 26 tags this payload for the IM service and for the adapter; the same code is
        // written into styleJo below and the two must stay equal.
        QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType, dialoguleId, "26", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String params) {
                try {
                    // The local bubble is built only after the IM service accepts the message, so
                    // a failed send never shows up in the list; the first argument 2 and the
                    // current user's uid mark it as sent by this side, timed now rather than by
                    // the server.
                    QBCChatbean dialoguleListItemBean = new QBCChatbean(TYPE_RIGHT, DateUtils.ChatformatMsgTime(new Date()), content, QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid());
                    // styleJo is created fresh because the bean is built from raw content; the
                    // style code must match the one passed to imsend so the adapter renders the
                    // same card type the receiver gets.
                    dialoguleListItemBean.styleJo=new QBCChatbean.StyleJoBean();
                    dialoguleListItemBean.styleJo.styleCode="26";
                    adapterAdd(dialoguleListItemBean);
                    // adapterAdd appends the new bubble, so the last index of the adapter data is
                    // the message just built; this only holds while nothing else inserts into the
                    // list between adapterAdd and these lines.
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).id = params;
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSending(false);
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSendSuccess(true);
                    QBCChatAdapter.notifyItemChanged(QBCChatAdapter.getData().size() - 1);
                    // Both uiType branches are empty, so the value of uiType currently changes
                    // nothing after a successful send.
                    if (QBCBeanUtil.getString(mQBCChufangdanBean.getUiType()).equals("0")) {

                    }else if (QBCBeanUtil.getString(mQBCChufangdanBean.getUiType()).equals("1")) {

                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void fail(String params) {
                // On failure no bubble is added; the server's text is shown as a centered toast.
                ToastCenterUtils.toastCentershow(QBCChatActivity.this, params);
            }
        });
    }


    /**
     * Same send-then-append flow as sendCFD, with style code 31 for QBCJKWJBean.
     */
    protected void sendJKWJ(QBCJKWJBean mQBCJKWJBean) {
        String content = GsonUtils.getGson().toJson(mQBCJKWJBean);
        QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType, dialoguleId, "31", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String params) {
                try {
                    QBCChatbean dialoguleListItemBean = new QBCChatbean(TYPE_RIGHT, DateUtils.ChatformatMsgTime(new Date()), content, QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid());
                    dialoguleListItemBean.styleJo=new QBCChatbean.StyleJoBean();
                    dialoguleListItemBean.styleJo.styleCode="31";
                    adapterAdd(dialoguleListItemBean);
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).id = params;
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSending(false);
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSendSuccess(true);
                    QBCChatAdapter.notifyItemChanged(QBCChatAdapter.getData().size() - 1);
                } catch (Exception e) {

                }
            }

            @Override
            public void fail(String params) {
                ToastCenterUtils.toastCentershow(QBCChatActivity.this, params);
            }
        });
    }

    /**
     * Same send-then-append flow as sendCFD, with style code 32 for QBCJKWJOKBean.
     */
    protected void sendJKWJOK(QBCJKWJOKBean mQBCJKWJOKBean) {
        String content = GsonUtils.getGson().toJson(mQBCJKWJOKBean);
        QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType, dialoguleId, "32", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String params) {
                try {
                    QBCChatbean dialoguleListItemBean = new QBCChatbean(TYPE_RIGHT, DateUtils.ChatformatMsgTime(new Date()), content, QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid());
                    dialoguleListItemBean.styleJo=new QBCChatbean.StyleJoBean();
                    dialoguleListItemBean.styleJo.styleCode="32";
                    adapterAdd(dialoguleListItemBean);
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).id = params;
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSending(false);
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSendSuccess(true);
                    QBCChatAdapter.notifyItemChanged(QBCChatAdapter.getData().size() - 1);
                } catch (Exception e) {

                }
            }

            @Override
            public void fail(String params) {
                ToastCenterUtils.toastCentershow(QBCChatActivity.this, params);
            }
        });
    }

    /**
     * Same send-then-append flow as sendCFD, with style code 51 for QBCWyyIMBean.
     */
    protected void sendwyy(QBCWyyIMBean mQBCWyyIMBean) {
        String content = GsonUtils.getGson().toJson(mQBCWyyIMBean);
        QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType, dialoguleId, "51", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String params) {
                try {
                    QBCChatbean dialoguleListItemBean = new QBCChatbean(TYPE_RIGHT, DateUtils.ChatformatMsgTime(new Date()), content, QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid());
                    dialoguleListItemBean.styleJo=new QBCChatbean.StyleJoBean();
                    dialoguleListItemBean.styleJo.styleCode="51";
                    adapterAdd(dialoguleListItemBean);
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).id = params;
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSending(false);
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSendSuccess(true);
                    QBCChatAdapter.notifyItemChanged(QBCChatAdapter.getData().size() - 1);
                } catch (Exception e) {

                }
            }

            @Override
            public void fail(String params) {
                ToastCenterUtils.toastCentershow(QBCChatActivity.this, params);
            }
        });
    }

    /**
     * Same flow as sendCFD with style code 45, but it shows a progress dialog for the duration of
     * the send.
     */
    protected void sendxxyy(QBCXianxiayizhuBean mQBCXianxiayizhuBean) {
        showProgressDialog();
        String content = GsonUtils.getGson().toJson(mQBCXianxiayizhuBean);
        QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType, dialoguleId, "45", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String params) {
                try {
                    QBCChatbean dialoguleListItemBean = new QBCChatbean(TYPE_RIGHT, DateUtils.ChatformatMsgTime(new Date()), content, QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid());
                    dialoguleListItemBean.styleJo = new QBCChatbean.StyleJoBean();
                    dialoguleListItemBean.styleJo.styleCode = "45";
                    adapterAdd(dialoguleListItemBean);
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).id = params;
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSending(false);
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSendSuccess(true);
                    QBCChatAdapter.notifyItemChanged(QBCChatAdapter.getData().size() - 1);
                } catch (Exception e) {

                }
                // Dismissed outside the try block so the dialog closes even when updating the list
                // throws.
                dismissProgressDialog();
            }

            @Override
            public void fail(String params) {
                // The fail path must dismiss too, or the dialog stays open after an error.
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(QBCChatActivity.this, params);
            }
        });
    }

    /**
     * Same send-then-append flow as sendCFD, with style code 30 for QBCJKXJBean.
     */
    protected void sendJKXJ(QBCJKXJBean mQBCJKXJBean) {
        String content = GsonUtils.getGson().toJson(mQBCJKXJBean);
        QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType, dialoguleId, "30", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String params) {
                try {
                    QBCChatbean dialoguleListItemBean = new QBCChatbean(TYPE_RIGHT, DateUtils.ChatformatMsgTime(new Date()), content, QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid());
                    dialoguleListItemBean.styleJo=new QBCChatbean.StyleJoBean();
                    dialoguleListItemBean.styleJo.styleCode="30";
                    adapterAdd(dialoguleListItemBean);
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).id = params;
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSending(false);
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSendSuccess(true);
                    QBCChatAdapter.notifyItemChanged(QBCChatAdapter.getData().size() - 1);
                } catch (Exception e) {

                }
            }

            @Override
            public void fail(String params) {
                ToastCenterUtils.toastCentershow(QBCChatActivity.this, params);
            }
        });
    }

    /**
     * Same send-then-append flow as sendCFD, with style code 34 for QBCJKTXBean.
     */
    protected void sendJKTX(QBCJKTXBean mQBCJKTXBean) {
        String content = GsonUtils.getGson().toJson(mQBCJKTXBean);
        QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType, dialoguleId, "34", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String params) {
                try {
                    QBCChatbean dialoguleListItemBean = new QBCChatbean(TYPE_RIGHT, DateUtils.ChatformatMsgTime(new Date()), content, QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid());
                    dialoguleListItemBean.styleJo=new QBCChatbean.StyleJoBean();
                    dialoguleListItemBean.styleJo.styleCode="34";
                    adapterAdd(dialoguleListItemBean);
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).id = params;
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSending(false);
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSendSuccess(true);
                    QBCChatAdapter.notifyItemChanged(QBCChatAdapter.getData().size() - 1);
                } catch (Exception e) {

                }
            }

            @Override
            public void fail(String params) {
                ToastCenterUtils.toastCentershow(QBCChatActivity.this, params);
            }
        });
    }

    /**
     * Same send-then-append flow as sendCFD, with style code 7 for a SendContentBody.
     */
    protected void sendXXTS(SendContentBody mSendContentBody) {
        String content = GsonUtils.getGson().toJson(mSendContentBody);
        QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType, dialoguleId, "7", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String params) {
                try {
                    QBCChatbean dialoguleListItemBean = new QBCChatbean(TYPE_RIGHT, DateUtils.ChatformatMsgTime(new Date()), content, QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid());
                    dialoguleListItemBean.styleJo=new QBCChatbean.StyleJoBean();
                    dialoguleListItemBean.styleJo.styleCode="7";
                    adapterAdd(dialoguleListItemBean);
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).id = params;
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSending(false);
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSendSuccess(true);
                    QBCChatAdapter.notifyItemChanged(QBCChatAdapter.getData().size() - 1);
                } catch (Exception e) {

                }
            }

            @Override
            public void fail(String params) {
                ToastCenterUtils.toastCentershow(QBCChatActivity.this, params);
            }
        });
    }

    /**
     * Sends a style 101 notice that the doctor has accepted the consultation; nothing is added to
     * the local list on success, so the notice appears only if it comes back from the server.
     */
    protected void sendWZJZ() {
        SendContentBody mSendContentBody=new SendContentBody();
        // The text is the doctor's real name followed by the fixed Chinese notice, so a null name
        // produces the literal "null" at the start.
        mSendContentBody.text=QBCUserInfoBean.getQBCUserInfoBean(this).getRealName()+"医生已接诊，问诊已开始";
        String content = GsonUtils.getGson().toJson(mSendContentBody);
        QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType, dialoguleId, "101", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String params) {

            }

            @Override
            public void fail(String params) {
                ToastCenterUtils.toastCentershow(QBCChatActivity.this, params);
            }
        });
    }
    /**
     * Hides the missing-case-record marker first, then shows it again only if the server reports
     * writeFlag true, so an error or any other value leaves it hidden.
     */
    public void wdflag() {
        tv_buxiebingli.setVisibility(View.GONE);
        presenter.wdflag(lishiwenzhen_id, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) throws JSONException {
                String datajson = o.toString();
                QBCMessagesreceivergetBean messagesreceivergetBean = GsonUtils.getGson().fromJson(datajson, QBCMessagesreceivergetBean.class);
                // Compared case-insensitively so "True" or "TRUE" also count; a missing writeFlag
                // throws here.
                if(messagesreceivergetBean.writeFlag.toLowerCase().equals("true")) {
                    //有未写病例flag
                    tv_buxiebingli.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void showErrorInfo(String s) {

            }
        });
    }
    /**
     * Loads the consultation details for lishiwenzhen_id into mQBCGetdialogueBean; it stays at its
     * previous value when the request fails, and it is filled in asynchronously.
     */
    private void wenzhengetData() {
        qbcStudio_presenter.wenzhengetData(lishiwenzhen_id, "", new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {

            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                String datajson = o.toString();
                mQBCGetdialogueBean = GsonUtils.getGson().fromJson(datajson, QBCGetdialogueBean.class);
            }
        });
    }
    /**
     * Fetches the two sensitive word lists, type "0" into curQBCSensitivelistBean and type "1"
     * into curQBCSensitivelistBean_NoSend; the two requests run independently and either field
     * stays null until its own reply arrives.
     */
    public void sensitivelist() {
        QBCImSingleBean.getInstance().sensitivelist("0", new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String params) {
                // A new bean replaces the old one only on success, so a failed refresh keeps
                // whatever list was loaded before.
                curQBCSensitivelistBean = new QBCSensitivelistBean();
                List<QBCSensitivelistBean.ListBean> list = GsonUtils.getGson().fromJson(params, new TypeToken<List<QBCSensitivelistBean.ListBean>>() {
                }.getType());
                curQBCSensitivelistBean.setList(list);
            }

            @Override
            public void fail(String params) {

            }
        });
        QBCImSingleBean.getInstance().sensitivelist("1", new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String params) {
                curQBCSensitivelistBean_NoSend = new QBCSensitivelistBean();
                List<QBCSensitivelistBean.ListBean> list = GsonUtils.getGson().fromJson(params, new TypeToken<List<QBCSensitivelistBean.ListBean>>() {
                }.getType());
                curQBCSensitivelistBean_NoSend.setList(list);
            }

            @Override
            public void fail(String params) {

            }
        });
    }

    /**
     * Loads goods keywords only when the market config exists and its enabled flag is exactly "1".
     */
    public void goodskeywordmap() {
        if (QBCAppConfig.singleQBCMarketconfiggetBean != null&&QBCAppConfig.singleQBCMarketconfiggetBean.getEnabledFlag().equals("1")) {
            presenter.goodskeywordmap(QBCUserInfoBean.getQBCUserInfoBean(this).getUid(), new SubscriberNetWork<Object>() {
                @Override
                public void showNetResult(Object o) throws JSONException {
                    List<QBCGouyaoBean> gouyaoBeans=new ArrayList<>();
                    org.json.JSONObject mJSONObject = new org.json.JSONObject(o.toString());
                    // The reply is keyed by the current user's uid as a string; the empty-string
                    // concatenation turns the uid into that key.
                    if (mJSONObject.has(""+QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid())) {
                        String string=mJSONObject.getString(""+QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid());
                        org.json.JSONObject mJSONObject2 = new org.json.JSONObject(string);
                        if (mJSONObject2.has("keywords")) {
                            String string2=mJSONObject2.getString("keywords");
                            List<String> mstrs = GsonUtils.getGson().fromJson(string2, new TypeToken<List<String>>() {
                            }.getType());
                            // Each keyword becomes a QBCGouyaoBean whose two fields are both the
                            // keyword, for example "aspirin" gives ("aspirin", "aspirin").
                            for (int i = 0; i < mstrs.size(); i++) {
                                gouyaoBeans.add(new QBCGouyaoBean(mstrs.get(i), mstrs.get(i)));
                            }
                        }
                    }
                    // The adapter may not exist yet when the reply arrives; in that case the
                    // keywords are dropped rather than kept for later.
                    if(QBCChatAdapter!=null){
                        // An empty list is still passed when the uid or the "keywords" entry is
                        // absent, which clears any keywords set before.
                        QBCChatAdapter.setGouyaoBeans(gouyaoBeans);
                    }

                }

                @Override
                public void showErrorInfo(String s) {

                }
            });
        }
    }


    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SELECT_IMAGES_CODE && resultCode == RESULT_OK && null != data) {
            List<String> imagePaths = data.getStringArrayListExtra("selectItems");
            for (int i = 0; i < imagePaths.size(); i++) {
                String s = imagePaths.get(i);

                // Paths ending in one of these video extensions take the video branch. Both letter
                // cases are listed one by one because endsWith is case sensitive. Any other path,
                // whatever its type, is sent as an image.
                if (!s.endsWith("mp4") && !s.endsWith("MP4") && !s.endsWith("m4v") && !s.endsWith("M4V") &&
                        !s.endsWith("3gp") && !s.endsWith("3GP") && !s.endsWith("3gpp") &&
                        !s.endsWith("3GPP") && !s.endsWith("3g2") && !s.endsWith("3G2") &&
                        !s.endsWith("m3gpp2") && !s.endsWith("3GPP2") && !s.endsWith("mov") &&
                        !s.endsWith("MOV") && !s.endsWith("avi") && !s.endsWith("AVI") && !s.endsWith("wmv") && !s.endsWith("WMV")) {
                    File mfile = new File(s);
                    QBCChatbean dialoguleListItemBean = new QBCChatbean(TYPE_RIGHT, DateUtils.ChatformatMsgTime(new Date()), mfile
                            .getAbsolutePath(), QBCUserInfoBean.getQBCUserInfoBean(this).getUid());
                    dialoguleListItemBean.setContent(mfile
                            .getAbsolutePath());
                    dialoguleListItemBean.styleJo = new QBCChatbean.StyleJoBean();
                    dialoguleListItemBean.styleJo.styleCode = "2";
                    dialoguleListItemBean.setLocalImage(true);
                    adapterAdd(dialoguleListItemBean);
                    // The new item was just appended, so size() - 1 is its position. The send call
                    // gets that position so the row can be updated later.
                    sendImage(mfile
                            .getAbsolutePath(), QBCChatAdapter.getData().size() - 1);

                } else {
                    //获取视频第一帧图片
                    Bitmap videoThumb = getVideoThumb(s);

                    File appDir = new File(QBCFileManager.rootDirectoryPath_zanjia_Pic);
                    if (!appDir.exists()) {
                        appDir.mkdir();
                    }
                    // A millisecond timestamp gives each cover its own name, for example
                    // zjjk_1700000000000.jpg.
                    String fileName = "zjjk_" + System.currentTimeMillis() + ".jpg";
                    File mfile = new File(appDir, fileName);
                    try {
                        FileOutputStream fos = new FileOutputStream(mfile);
                        // Quality 100 is the highest JPEG setting. If writing fails, the error is
                        // only printed, and the message is still added and sent with this cover
                        // path.
                        videoThumb.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.flush();
                        fos.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    File mVideofile = new File(s);

                    SendContentBody mSendContentBody = new SendContentBody();
                    mSendContentBody.text = "[视频]";
                    // Only the local video and cover paths are filled in here. The remote paths go
                    // out empty.
                    mSendContentBody.remotePath = "";
                    mSendContentBody.localPath = mVideofile.getAbsolutePath();
                    mSendContentBody.fileName = mVideofile.getAbsolutePath();
                    mSendContentBody.remoteCoverPath = "";
                    mSendContentBody.coverName = mfile.getAbsolutePath();


                    String content = GsonUtils.getGson().toJson(mSendContentBody);
                    QBCChatbean dialoguleListItemBean = new QBCChatbean(TYPE_RIGHT, DateUtils.ChatformatMsgTime(new Date()), content, QBCUserInfoBean.getQBCUserInfoBean(this).getUid());
                    dialoguleListItemBean.setContent(content);
                    dialoguleListItemBean.styleJo = new QBCChatbean.StyleJoBean();
                    // Style code "4" marks a video message and "2" marks an image message. Both
                    // kinds are flagged as local until sent.
                    dialoguleListItemBean.styleJo.styleCode = "4";
                    dialoguleListItemBean.setLocalImage(true);

                    adapterAdd(dialoguleListItemBean);
                    sendVideo(mfile
                            .getAbsolutePath(), mVideofile.getAbsolutePath(), QBCChatAdapter.getData().size() - 1);

                }
            }
        }
        if (requestCode == 2 && resultCode == RESULT_OK && data != null) {

            //返回多张照片的路径
            List<ImageBean> resultList = data.getParcelableArrayListExtra("ImageBeans");
            // Only the first returned image is used, even when several come back.
            ImageBean mImageBean2 = resultList.get(0);


            File mfile = new File(mImageBean2.getImagePath());
            QBCChatbean dialoguleListItemBean = new QBCChatbean(TYPE_RIGHT, DateUtils.ChatformatMsgTime(new Date()), mfile
                    .getAbsolutePath(), QBCUserInfoBean.getQBCUserInfoBean(this).getUid());
            dialoguleListItemBean.setContent(mfile
                    .getAbsolutePath());
            dialoguleListItemBean.styleJo = new QBCChatbean.StyleJoBean();
            dialoguleListItemBean.styleJo.styleCode = "2";
            dialoguleListItemBean.setLocalImage(true);
            adapterAdd(dialoguleListItemBean);
            sendImage(mfile
                    .getAbsolutePath(), QBCChatAdapter.getData().size() - 1);

        }

        // The recorder returns one of two result codes. One means a video with a cover ("picstr"
        // plus "videostr"). The other means a single photo ("picstr" only).
        if (requestCode == QBCVideoActivity.REQUEST_LUXIANG && data != null) {

            if (resultCode == QBCVideoActivity.REQUEST_LUXIANGFanhui) {

                File mfile = new File(data.getStringExtra("picstr"));
                File mVideofile = new File(data.getStringExtra("videostr"));


                SendContentBody mSendContentBody = new SendContentBody();
                mSendContentBody.text = "[视频]";
                mSendContentBody.remotePath = "";
                mSendContentBody.localPath = mVideofile.getAbsolutePath();
                mSendContentBody.fileName = mVideofile.getAbsolutePath();
                mSendContentBody.remoteCoverPath = "";
                mSendContentBody.coverName = mfile.getAbsolutePath();


                String content = GsonUtils.getGson().toJson(mSendContentBody);
                QBCChatbean dialoguleListItemBean = new QBCChatbean(TYPE_RIGHT, DateUtils.ChatformatMsgTime(new Date()), content, QBCUserInfoBean.getQBCUserInfoBean(this).getUid());
                dialoguleListItemBean.setContent(content);
                dialoguleListItemBean.styleJo = new QBCChatbean.StyleJoBean();
                dialoguleListItemBean.styleJo.styleCode = "4";
                dialoguleListItemBean.setLocalImage(true);

                adapterAdd(dialoguleListItemBean);
                sendVideo(mfile
                        .getAbsolutePath(), mVideofile.getAbsolutePath(), QBCChatAdapter.getData().size() - 1);
            } else if (resultCode == QBCVideoActivity.REQUEST_LUXIANGPAIZHAOFanhui) {

                File mfile = new File(data.getStringExtra("picstr"));
                QBCChatbean dialoguleListItemBean = new QBCChatbean(TYPE_RIGHT, DateUtils.ChatformatMsgTime(new Date()), mfile
                        .getAbsolutePath(), QBCUserInfoBean.getQBCUserInfoBean(this).getUid());
                dialoguleListItemBean.setContent(mfile
                        .getAbsolutePath());
                dialoguleListItemBean.styleJo = new QBCChatbean.StyleJoBean();
                dialoguleListItemBean.styleJo.styleCode = "2";
                dialoguleListItemBean.setLocalImage(true);
                adapterAdd(dialoguleListItemBean);
                sendImage(mfile
                        .getAbsolutePath(), QBCChatAdapter.getData().size() - 1);
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // A draft is saved only when a dialogue id is set. It stores the trimmed input text for
        // that dialogue.
        if (!StringUtils.isEmpty(dialoguleId)) {
            QBCImSingleBean.getInstance().saveNeedSendMsgDialogue(dialoguleId, etInput.getText().toString().trim());
        }
    }


    /**
     * Every value is prefixed with "", so a null argument is stored as the string "null".
     */
    public static void toChatActivityWithDialoguleIdwithTime(@NonNull String dialoguleId, String sTime, String eTime, String showIMType, String curName, String lishiwenzhen_id, @NonNull Activity activity, @NonNull Class<?> cls) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra("INTENT_DIALOGULEID", "" + dialoguleId);
        intent.putExtra("sTime", "" + sTime);
        intent.putExtra("eTime", "" + eTime);
        intent.putExtra("showIMType", "" + showIMType);
        intent.putExtra("curName", "" + curName);

        intent.putExtra("lishiwenzhen_id", "" + lishiwenzhen_id);


        activity.startActivity(intent);
    }

    public static void toChatActivityWithDialoguleId(@NonNull String dialoguleId, @NonNull Activity activity, @NonNull Class<?> cls) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra("INTENT_DIALOGULEID", "" + dialoguleId);
        activity.startActivity(intent);
    }

    public static void toChatActivityWithDialoguleIdsendmsg(@NonNull String dialoguleId, @NonNull Activity activity, @NonNull Class<?> cls, int msendtype) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra("INTENT_DIALOGULEID", "" + dialoguleId);
        intent.putExtra("sendtype", msendtype);
        activity.startActivity(intent);
    }


    private void startTime() {
        // Any running countdown is cancelled first, so two intervals never decrement diff at the
        // same time.
        if (subscriptionInterval != null && !subscriptionInterval.isUnsubscribed()) {
            subscriptionInterval.unsubscribe();
        }
        // Ticks start one second after subscribing and repeat every second. Each tick takes 1000
        // ms off diff. For example, diff = 3500 shows 2500, then 1500, then 500. On the next tick
        // 500 is not above 1000, so the timer shows 0, stops, and switches the view.
        subscriptionInterval = Observable.interval(1000, 1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(new Action1<Long>() {

                    @Override
                    public void call(Long aLong) {
                        if (diff > 1000) {
                            diff -= 1000;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    zixuntime.setText(DateUtils.formatLongToTimeStr(diff));
                                }
                            });

                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    zixuntime.setText(DateUtils.formatLongToTimeStr(0L));
                                    stopTime();
                                    //切換顯示問診界面
                                    setChatShowView("1");
                                }
                            });
                        }
                    }
                });
    }

    private void stopTime() {
        if (subscriptionInterval != null && !subscriptionInterval.isUnsubscribed()) {
            subscriptionInterval.unsubscribe();
        }
        if (mQBCGetdialogueBean != null) {
            // When the countdown ends, the loaded dialogue's consult status is set to "4".
            mQBCGetdialogueBean.setConsultStatus("4");
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // These shared config values are reset every time the chat comes back to the foreground.
        // Flags left by screens opened from here do not carry over.
        QBCAppConfig.QBC_Shuangtongdao_Type = "";
        QBCAppConfig.QBC_Yaopin_Xianghe_Type = "";
        QBCAppConfig.QBC_Yaopin_Xianghe_Name = "";
        QBCAppConfig.QBC_Xufang_preTenantId = "";
        QBCAppConfig.QBC_Kaifang_Type = "";
        QBCAppConfig.QBC_Kaifang_sourceType = "";
        QBCAppConfig.appQBCGYSQBean = null;
        QBCAppConfig.writeFlag = "0";
        RoomMainActivity.Sence = "0";

        // Type "1" loads the consultation view. Any other value registers this dialogue as the
        // current single chat, and the events below check against it.
        if (showIMType.equals("1")) {
            wdflag();
            wenzhengetData();
        } else {
            QBCAppConfig.singleDialoguleId = dialoguleId;
            getkuaijiehuifudata();
            // The first resume skips reloading the chat data. Every later resume reloads it.
            if (isfirst_qunliao) {
                isfirst_qunliao = false;
            } else {
                updateQunliao_ChatData();
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateMsg(QBCEvent.UpdateMsg event) {
        //将单聊消息设为已读
        setMsgReadByUserId();
        if (QBCChatAdapter != null && QBCChatAdapter.getData() != null && QBCChatAdapter.getData().size() > 0) {
            // New messages are fetched from the offset of the last message in the list. When the
            // list is empty, they are fetched from "0".
            getnewChatData("" + QBCImSingleBean.getInstance().getOneMsg(QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).getId()).getOffset());

        } else {
            getnewChatData("0");
        }
    }

    public void showJiezhenPop(QBCJZHENSHIBean mQBCJZHENSHIBean) {
        try {
            // Any earlier popup is dismissed first, and errors from that dismiss are ignored, so
            // only one popup stays open.
            if (mQBCBasePop != null) {
                mQBCBasePop.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mQBCBasePop = new QBCBasePop(this);
        mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mQBCBasePop.dismiss();
                // The popup is dismissed before the confirm call runs.
                setwzOk(mQBCJZHENSHIBean.getId(), mQBCJZHENSHIBean.getDialogueId(), true);

            }
        });
        mQBCBasePop.close.setText("取消");
        if (mQBCGetdialogueBean != null) {
            // The prompt and button text use jiedanorjiezhen only after the dialogue bean is
            // loaded. Before that, the popup keeps its default text.
            mQBCBasePop.neirong.setText("有待" + jiedanorjiezhen + "订单,要进行" + jiedanorjiezhen + "吗?");
            mQBCBasePop.queding.setText("" + jiedanorjiezhen);
        }
        mQBCBasePop.showPopupWindow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SendIMMSG(QBCEvent.SendIMMSG event) {
        // Events are handled only when the globally registered dialogue is this activity's
        // dialogue. Each type string maps to one send method, and its payload JSON is parsed into
        // that type's bean.
        if (QBCAppConfig.singleDialoguleId == dialoguleId) {
            if (event.getType().equals("chufangdan")) {
                QBCChufangdanBean mQBCChufangdanBean = GsonUtils.getGson().fromJson(event.getMsg(), QBCChufangdanBean.class);
                sendCFD(mQBCChufangdanBean);
            }
            if (event.getType().equals("wenzhenxiaojie")) {
                QBCWenzhenxiaojieBean mQBCWenzhenxiaojieBean = GsonUtils.getGson().fromJson(event.getMsg(), QBCWenzhenxiaojieBean.class);
                sendWZXJ(mQBCWenzhenxiaojieBean);
            }
            if (event.getType().equals("wenzhenjiezhen")) {
                sendWZJZ();
            }
            if (event.getType().equals("xiaoxitishi")) {
                SendContentBody mSendContentBody = new SendContentBody();
                // For a plain notice, the raw event text is sent as the content.
                mSendContentBody.text = "" + event.getMsg();
                sendXXTS(mSendContentBody);
            }
            if (event.getType().equals("jiankangwenjuan")) {
                QBCJKWJBean mQBCJKWJBean = GsonUtils.getGson().fromJson(event.getMsg(), QBCJKWJBean.class);
                sendJKWJ(mQBCJKWJBean);
            }
            if (event.getType().equals("jiankangxuanjiao")) {
                QBCJKXJBean mQBCJKXJBean = GsonUtils.getGson().fromJson(event.getMsg(), QBCJKXJBean.class);
                sendJKXJ(mQBCJKXJBean);
            }
            if (event.getType().equals("jiankangtixing")) {
                QBCJKTXBean mQBCJKTXBean = GsonUtils.getGson().fromJson(event.getMsg(), QBCJKTXBean.class);
                sendJKTX(mQBCJKTXBean);
            }
            if (event.getType().equals("jiankangwenjuanok")) {
                QBCJKWJOKBean mQBCJKWJOKBean = GsonUtils.getGson().fromJson(event.getMsg(), QBCJKWJOKBean.class);
                sendJKWJOK(mQBCJKWJOKBean);
            }
            if (event.getType().equals("qbcwyy")) {
                QBCWyyIMBean mQBCWyyIMBean = GsonUtils.getGson().fromJson(event.getMsg(), QBCWyyIMBean.class);

                sendwyy(mQBCWyyIMBean);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is consumed here and always goes through finshChatandGoback.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finshChatandGoback();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void finshChatandGoback() {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Close_Chat(QBCEvent.Close_Chat event) {
        finish();
    }

    /**
     * The frame is read from the file at the given path. Called with no time, getFrameAtTime
     * returns whatever frame the retriever picks.
     */
    public static Bitmap getVideoThumb(String path) {

        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(path);
        return media.getFrameAtTime();

    }


    public void getweiyingyong() {
        // The list is reset before the request, so on error menu2 runs with an empty list.
        curlist = new ArrayList<>();
        QBCWeiYingYong_Presenter qbcWeiYingYong_presenter = new QBCWeiYingYong_Presenter(this);
        qbcWeiYingYong_presenter.wyyall(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
                menu2();
            }

            @Override
            public void showNetResult(Object object) throws JSONException {
                String datajson = object.toString();
                List<QBCWyyBean> datas = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCWyyBean>>() {
                }.getType());

                curlist = guolvweiyingyong(datas);
                menu2();
            }

        });
    }


    /**
     * Keeps only pages whose scene contains the chat attachment bar menu name and whose
     * enabledFlag is "1". Groups with no such page are dropped. For example, a group with three
     * pages of which one matches is returned holding that one page.
     */
    public static List<QBCWyyBean> guolvweiyingyong(List<QBCWyyBean> curlistBeans) {
        String weiyingyongcaidan = "医务端聊天附件栏";
        List<QBCWyyBean> mQBCWyyBeans = new ArrayList<>();
        for (int i = 0; i < curlistBeans.size(); i++) {
            // Each group is copied through a Gson round trip, so clearing the copy's page list
            // leaves the input list unchanged.
            QBCWyyBean oneQBCWyyBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(curlistBeans.get(i)), QBCWyyBean.class);
            if (oneQBCWyyBean.getPageList() != null) {
                oneQBCWyyBean.getPageList().clear();
            }
            // The input group's pageList is read without a null check, so every input group needs
            // a page list.
            for (int j = 0; j < curlistBeans.get(i).getPageList().size(); j++) {
                if (curlistBeans.get(i).getPageList().get(j).getScene().contains(weiyingyongcaidan)) {
                    if (curlistBeans.get(i).getPageList().get(j).getEnabledFlag().equals("1")) {
                        oneQBCWyyBean.getPageList().add(curlistBeans.get(i).getPageList().get(j));
                    }
                }
            }
            if(oneQBCWyyBean.getPageList()!=null&&oneQBCWyyBean.getPageList().size()>0){
                mQBCWyyBeans.add(oneQBCWyyBean);
            }

        }
        Log.e("guolvweiyingyong: ",""+mQBCWyyBeans.size());
        return mQBCWyyBeans;
    }
}
