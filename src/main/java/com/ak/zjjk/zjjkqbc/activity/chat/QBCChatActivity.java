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

public class QBCChatActivity extends QBCCommonAppCompatActivity {

    private static final int ON_EMOJI_CHANGE = 193;
    public static final int TYPE_LEFT = 1;
    public static final int TYPE_RIGHT = 2;
    QBCChatPresenter presenter;
    QBCStudio_Presenter qbcStudio_presenter;
    QBCXiezuo_workplat_Presenter mQBCXiezuo_workplat_Presenter;
    EditText etInput;
    RecyclerView recyclerView;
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
    AutoLinearLayout ll_kuaijiehuifu_content;
    AutoLinearLayout   ll_kuaijiehuifu_bianji;
    RecyclerView rv_kuaijiehuifu_content;
    QBCChatKuaijiehuifu_Adapter mKuaijiehuifu_Adapter;
    int intmax = 1;
    private int REQUEST_SELECT_IMAGES_CODE = 33;
    String curLoginUid;
    QBCMain_Presenter mQBCMain_Presenter;
    QBCfuwuzhongxin_Presenter qbCfuwuzhongxin_presenter;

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
    QBCSensitivelistBean curQBCSensitivelistBean;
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

}
