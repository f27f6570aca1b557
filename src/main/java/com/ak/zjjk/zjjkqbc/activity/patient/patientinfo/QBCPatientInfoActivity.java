/*
 * Shows one patient's record screen and the actions a doctor can take from it. Each resume reloads
 * the profile through getdata and the plan summary through getpucont, and pull-to-refresh reloads
 * only the profile. From the profile, setDataView builds the chronic-disease menu from the
 * patient's label groups, and setjiaqianDataView looks up a family-signing record by ID card
 * number. When that record exists, the signing menu and service-package list are built; when it is
 * absent, a death record is tried instead and a reduced menu is shown. The profile bean, the
 * signing bean and the relationship bean are shared fields that later click handlers read. Actions
 * that change a signing first pass the referral check in ISZhuanJie.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ScreenUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatNameBean;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.QBCAPPMenuBean;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe.QBCPatientNewBean;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe.QBCRenLianActivity;
import com.ak.zjjk.zjjkqbc.activity.manbing.QBCJGwScActivity;
import com.ak.zjjk.zjjkqbc.activity.manbing.QBCManBing_Presenter;
import com.ak.zjjk.zjjkqbc.activity.manbing.QBCQueZhenActivity;
import com.ak.zjjk.zjjkqbc.activity.manbing.mb_bean.QBCIsManBingBean;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCFuwufangan_Presenter;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCPatientFuwufanganActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.QBCPatientJiankangdanganActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.QBC_HuanZhe_biaoqianAdapter;
import com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list.AutoLineFeedLayoutManager;
import com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list.QBC_HuanZheAdapter;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.myim.ImSingleBean;
import com.example.myim.QBCImSingleBean;
import com.example.myim.bean.GetSingleDialogueBean;
import com.github.fenlaza.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

import razerdp.basepopup.BasePopupWindow;

/**
 * Most fields are views bound in initView or adapters created there, and the three bean fields
 * stay null until their network callbacks fill them. Click handlers read those beans, so a
 * handler's behaviour depends on which responses have already arrived.
 */
public class QBCPatientInfoActivity extends QBCCommonAppCompatActivity {

    QBCTitleView title_view;
    AutoLinearLayout liaotianallly;//聊天
    AutoLinearLayout biaoqianallly;//标签
    AutoLinearLayout xiezuoshowly;//协作
    QBCPatientInfo_Presenter mQBCPatientInfo_Presenter;
    RecyclerView biaoqian_RecyclerView;//标签视图
    QBC_HuanZheAdapter qbc_huanZheAdapter;//标签消息

    AutoRelativeLayout biaoqianly;

    QBCUserHeadView qbc_patient_icon;
    TextView qbc_patient_name;
    TextView qbc_patient_sex;
    TextView qbc_patient_age;
    TextView qbc_patient_address;

    TextView qulvyuetv;
    TextView qbc_jiaqian_time;

    TextView jihuostates;

    RecyclerView qbc_jiaqian_adapter_RecyclerView;
    RecyclerView qbc_mb_adapter_RecyclerView;
    RecyclerView qbc_xiezuo_adapter_RecyclerView;
    RecyclerView mb_biaoqian_RecyclerView;//慢病标签
    QBC_HuanZhe_biaoqianAdapter qbc_huanZhe_biaoqianAdapter;

    RecyclerView jiaqian_biaoqian_RecyclerView;//家庭签约标签
    //标签
    QBC_HuanZhe_biaoqianAdapter jiaqian_huanZhe_biaoqianAdapter;

    TextView manbing_line;
    TextView jiaqian_line;
    AutoLinearLayout manbingshowly;

    AutoRelativeLayout patient_info_fuwubaorvly;
    RecyclerView rv_menu_fuwubao;//家签服务包
    AutoRelativeLayout jiaqian_biaoqianly;//家签标签
    AutoRelativeLayout mb_biaoqianly;//慢病标签
    AutoLinearLayout dadianhualy;
    AutoLinearLayout faxiaoxily;
    AutoLinearLayout jiaqianshowly;
    AutoLinearLayout fanganinfo_ly;
    TextView fangan_name;
    TextView fangan_time;
    TextView fangan;//更多方案

    AutoLinearLayout faxiaoxily2;
    ImageView faxiaoxiiv;
    TextView faxiaoxitv;
    TextView canchattv;
    TextView nocanchattv;

    AutoRelativeLayout fuwufangananly;
    AutoRelativeLayout jiankangdanganly;
    AutoRelativeLayout gaoweishaichaly;

    SmartRefreshLayout qbc_SmartRefreshLayout;
    /**
     * Archive id from the "id" extra, or empty if the extra is missing. It keys the profile,
     * plan-count, service-package and death-info requests and is sent as archiveId or residentId
     * to several H5 pages.
     */
    String id = "";
    /**
     * Set to "1" by setDataView when activeStatus is "1", and it picks the badge colours. Nothing
     * in this class sets it back to "0", so once the patient has been seen as active the badge
     * stays in the active style for this activity's lifetime.
     */
    String statesCode = "0";

    RecyclerView mFuwubaoRecyclerView;
    /**
     * Popup that lists a package's details. Its RecyclerView and adapter are wired once in init,
     * and getLabelInfo fills the adapter and then shows the popup.
     */
    QBCFuwubaoPop qbcFuwubaoPop;
    QBCDetial_fuwubao_Adapter mDetial_fuwubao_Adapter;
    /**
     * Footer view inflated in setjiaqianUI. getFwWuData attaches it to the package list only when
     * there are more than two packages.
     */
    private View mbottomView;
    private TextView mbottomView_zhankai;
    private AutoLinearLayout mbottomView_zhankaily;
    /**
     * Expanded state of the package list. It is toggled by the footer click, read by setzhaikai,
     * and kept across reloads because setjiaqianUI does not reset it.
     */
    private boolean iszhankai =false;

    /**
     * Every service package from the last getFwWuData response. It is replaced on each load, and a
     * null parse result becomes an empty list.
     */
    private List<QueryPageBean.ListBean> alldata = new ArrayList<>();
    /**
     * First two entries of alldata. This is the collapsed view of the package list.
     */
    private List<QueryPageBean.ListBean> showdata = new ArrayList<>();

    /**
     * Profile from getdata. Most click handlers and the H5 parameter builders read it, so it must
     * be loaded before they run.
     */
    QBCPatientsimplegetBean mQBCPatientsimplegetBean;
    /**
     * Signing record parsed in setjiaqianDataView, either from the signing lookup or, when that
     * comes back blank, from the death-info lookup. It stays null when neither returns data.
     */
    QBCPatientNewBean.ListBean mQBCPatientidJiaqianBean;//家签数据
    Patient_fuwubao_Adapter mPatient_fuwubao_Adapter;
    private TextView fuwubao_add;

    /**
     * When "1", the chat and label areas stay hidden whatever the signing lookup returns. Any
     * other value lets them be shown.
     */
    String pageType = "0";//为1时隐藏聊天和标签
    /**
     * Chronic labels parsed in setDataView. The same list is passed to QBCJGwScActivity for each
     * chronic-menu action.
     */
    List<QBCPatientBiaoqian> QBCPatientBiaoqians = new ArrayList<>();

    QBCBasePop zjjkPop;
    /**
     * Result of pmdprelationship. The title menu reads its scanFlag to decide whether the unbind
     * entry is offered.
     */
    QBCPmdprelationshipBean mQBCPmdprelationshipBean;
    /**
     * Scene ids of the current packages joined with "_". getFwWuData rebuilds it, and H5() sends
     * it as "selected" so the package page can preselect them.
     */
    String fwbids = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_patient_info);
        // Read before initCreate so that every later step already sees the requested page type.
        // Without the extra it stays "0".
        if (getIntent().hasExtra("pageType")) {
            pageType = getIntent().getStringExtra("pageType");
        }
        initCreate();
    }

    @Override
    protected void init() {
        // The package-detail popup is built here with an empty adapter, so getLabelInfo only has
        // to swap in data and show it.
        qbcFuwubaoPop = new QBCFuwubaoPop(this);
        mFuwubaoRecyclerView = qbcFuwubaoPop.mRecyclerView;
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mFuwubaoRecyclerView.setLayoutManager(mLinearLayoutManager);
        mDetial_fuwubao_Adapter = new QBCDetial_fuwubao_Adapter(null);
        mFuwubaoRecyclerView.setAdapter(mDetial_fuwubao_Adapter);
        mQBCPatientInfo_Presenter = new QBCPatientInfo_Presenter(this);
        // Without this extra, id stays empty and every request keyed on it is sent with an empty
        // string.
        if (getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
        }

    }

    @Override
    protected void initView() {
        liaotianallly = (AutoLinearLayout) findViewById(R.id.liaotianallly);
        biaoqianallly = (AutoLinearLayout) findViewById(R.id.biaoqianallly);
        xiezuoshowly = (AutoLinearLayout) findViewById(R.id.xiezuoshowly);
        // Chat, label and cooperation areas start hidden. setjiaqianDataView reveals the first two
        // according to pageType, and setxiezuoDataView reveals the third.
        liaotianallly.setVisibility(View.GONE);
        biaoqianallly.setVisibility(View.GONE);
        xiezuoshowly.setVisibility(View.GONE);
        qbc_huanZheAdapter = new QBC_HuanZheAdapter(null);
        biaoqian_RecyclerView = (RecyclerView) findViewById(R.id.biaoqian_RecyclerView);
        // Wrapping layout so that tags flow onto new rows instead of scrolling. The chronic-tag
        // and signing-tag lists below each get their own instance, since one layout manager cannot
        // be shared between RecyclerViews.
        AutoLineFeedLayoutManager lm = new AutoLineFeedLayoutManager();
        biaoqian_RecyclerView.setLayoutManager(lm);
        biaoqian_RecyclerView.setAdapter(qbc_huanZheAdapter);

        qbc_jiaqian_time = (TextView) findViewById(R.id.qbc_jiaqian_time);
        qbc_jiaqian_time.setText("");

        qbc_huanZhe_biaoqianAdapter = new QBC_HuanZhe_biaoqianAdapter(null);
        mb_biaoqian_RecyclerView = (RecyclerView) findViewById(R.id.mb_biaoqian_RecyclerView);
        AutoLineFeedLayoutManager lm2 = new AutoLineFeedLayoutManager();
        mb_biaoqian_RecyclerView.setLayoutManager(lm2);
        mb_biaoqian_RecyclerView.setAdapter(qbc_huanZhe_biaoqianAdapter);


        jiaqian_huanZhe_biaoqianAdapter = new QBC_HuanZhe_biaoqianAdapter(null);
        jiaqian_biaoqian_RecyclerView = (RecyclerView) findViewById(R.id.jiaqian_biaoqian_RecyclerView);
        AutoLineFeedLayoutManager lm3 = new AutoLineFeedLayoutManager();
        jiaqian_biaoqian_RecyclerView.setLayoutManager(lm3);
        jiaqian_biaoqian_RecyclerView.setAdapter(jiaqian_huanZhe_biaoqianAdapter);

        qulvyuetv = (TextView) findViewById(R.id.qulvyuetv);

        manbing_line = (TextView) findViewById(R.id.manbing_line);
        jiaqian_line = (TextView) findViewById(R.id.jiaqian_line);
        jiaqianshowly = (AutoLinearLayout) findViewById(R.id.jiaqianshowly);

        patient_info_fuwubaorvly = (AutoRelativeLayout) findViewById(R.id.patient_info_fuwubaorvly);
        rv_menu_fuwubao = (RecyclerView) findViewById(R.id.rv_menu_fuwubao);
        jiaqian_biaoqianly = (AutoRelativeLayout) findViewById(R.id.jiaqian_biaoqianly);

        manbingshowly = (AutoLinearLayout) findViewById(R.id.manbingshowly);
        mb_biaoqianly = (AutoRelativeLayout) findViewById(R.id.mb_biaoqianly);
        // Chronic and signing sections start hidden. setDataView and setjiaqianDataView show them
        // only when the matching data arrives, so a patient with no labels and no signing sees
        // neither.
        manbingshowly.setVisibility(View.GONE);
        manbing_line.setVisibility(View.GONE);
        mb_biaoqianly.setVisibility(View.GONE);

        patient_info_fuwubaorvly.setVisibility(View.GONE);
        jiaqianshowly.setVisibility(View.GONE);
        jiaqian_line.setVisibility(View.GONE);
        jiaqian_biaoqianly.setVisibility(View.GONE);

        qbc_jiaqian_adapter_RecyclerView = (RecyclerView) findViewById(R.id.qbc_jiaqian_adapter_RecyclerView);
        qbc_mb_adapter_RecyclerView = (RecyclerView) findViewById(R.id.qbc_mb_adapter_RecyclerView);
        qbc_xiezuo_adapter_RecyclerView = (RecyclerView) findViewById(R.id.qbc_xiezuo_adapter_RecyclerView);
        fuwubao_add = (TextView) findViewById(R.id.fuwubao_add);

        fangan_name = (TextView) findViewById(R.id.fangan_name);
        fangan_time = (TextView) findViewById(R.id.fangan_time);
        faxiaoxily2 = (AutoLinearLayout) findViewById(R.id.faxiaoxily2);
        faxiaoxiiv = (ImageView) findViewById(R.id.faxiaoxiiv);
        faxiaoxitv = (TextView) findViewById(R.id.faxiaoxitv);
        fanganinfo_ly = (AutoLinearLayout) findViewById(R.id.fanganinfo_ly);
        canchattv = (TextView) findViewById(R.id.canchattv);
        nocanchattv = (TextView) findViewById(R.id.nocanchattv);
        // Chat is offered by default. getdata switches to the "cannot chat" text when the profile
        // has no patient uid.
        canchattv.setVisibility(View.VISIBLE);
        nocanchattv.setVisibility(View.GONE);

        faxiaoxily = (AutoLinearLayout) findViewById(R.id.faxiaoxily);
        dadianhualy = (AutoLinearLayout) findViewById(R.id.dadianhualy);
        fangan = (TextView) findViewById(R.id.fangan);
        qbc_SmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.qbc_SmartRefreshLayout);


        qbc_patient_name = (TextView) findViewById(R.id.qbc_patient_name);
        qbc_patient_sex = (TextView) findViewById(R.id.qbc_patient_sex);
        qbc_patient_age = (TextView) findViewById(R.id.qbc_patient_age);
        qbc_patient_address = (TextView) findViewById(R.id.qbc_patient_address);
        jihuostates = (TextView) findViewById(R.id.jihuostates);

        qbc_patient_icon = (QBCUserHeadView) findViewById(R.id.qbc_patient_icon);

        fuwufangananly = (AutoRelativeLayout) findViewById(R.id.fuwufangananly);
        jiankangdanganly = (AutoRelativeLayout) findViewById(R.id.jiankangdanganly);
        biaoqianly = (AutoRelativeLayout) findViewById(R.id.biaoqianly);

        title_view = (QBCTitleView) findViewById(R.id.title_view);
        // The right side of the title shows only an icon. Its click listener in initListener opens
        // the patient menu popup.
        title_view.getRightViewGroup().setVisibility(View.VISIBLE);
        title_view.getRightTv().setVisibility(View.GONE);
        title_view.getRightIv().setVisibility(View.VISIBLE);
        title_view.getRightIv().setImageResource(R.mipmap.qbc_icon_kcf_gd);
        title_view.getRightIv().setScaleType(ImageView.ScaleType.CENTER);
        gaoweishaichaly = (AutoRelativeLayout) findViewById(R.id.gaoweishaichaly);

    }

    @Override
    protected void initData() {

    }

    /**
     * Applies iszhankai to the footer and the list. When expanded, the footer reads "收起" with the
     * collapse icon and the adapter gets alldata; otherwise it reads "查看更多" and the adapter gets
     * showdata. Bounds are set from the drawable's minimum size because setCompoundDrawables does
     * not size drawables itself. mbottomView_zhankai and mPatient_fuwubao_Adapter must exist,
     * which means setjiaqianUI must have run first.
     */
    public void setzhaikai(){
        if (iszhankai){
            mbottomView_zhankai.setText("收起");
            Drawable nav_up= QBCPatientInfoActivity.this.getResources().getDrawable(R.mipmap.icon_jumin_shouqi);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            mbottomView_zhankai.setCompoundDrawables(null, null, nav_up, null);
            mPatient_fuwubao_Adapter.setNewData(alldata);
        }else {
            mbottomView_zhankai.setText("查看更多");
            Drawable nav_up= QBCPatientInfoActivity.this.getResources().getDrawable(R.mipmap.icon_jumin_more);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            mbottomView_zhankai.setCompoundDrawables(null, null, nav_up, null);
            mPatient_fuwubao_Adapter.setNewData(showdata);
        }


    }

    /**
     * Reduced menu for a patient with a death record but no signing record. It has two entries,
     * "签约协议" and "死亡信息", in a four-column grid, and it replaces any adapter set earlier on the
     * same RecyclerView.
     */
    public void setsiwangUI() {
        List<QBCAPPMenuBean.ChildrenBean> data = new ArrayList<>();
        QBCAPPMenuBean.ChildrenBean childrenBean1 = new QBCAPPMenuBean.ChildrenBean();
        childrenBean1.setName("签约协议");
        childrenBean1.localicon = R.mipmap.icon_jq_1;

        QBCAPPMenuBean.ChildrenBean childrenBean6 = new QBCAPPMenuBean.ChildrenBean();
        childrenBean6.setName("死亡信息");
        childrenBean6.localicon = R.mipmap.icon_jq_siwang;

        data.add(childrenBean1);
        data.add(childrenBean6);
        QBCPatient_menu_Adapter mQBCPatient_menu_Adapter = new QBCPatient_menu_Adapter(data);
        qbc_jiaqian_adapter_RecyclerView.setLayoutManager(new GridLayoutManager(QBCPatientInfoActivity.this, 4));
        qbc_jiaqian_adapter_RecyclerView.setAdapter(mQBCPatient_menu_Adapter);

        // The menu is shown first, and the adapter's agreement display is updated later, when the
        // protocol-state response arrives.
        getProtocolState(mQBCPatient_menu_Adapter);

        mQBCPatient_menu_Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Entries are dispatched by comparing display names, so a renamed entry must also
                // be renamed in its matching branch. The agreement page needs the signing bean for
                // its three ids, which is why it is only opened when that bean is set.
                if (mQBCPatient_menu_Adapter.getData().get(i).getName().equals("签约协议")) {
                    //签约协议跳转
                    if (mQBCPatientidJiaqianBean != null) {
                        String residentId = mQBCPatientidJiaqianBean.getArchiveId();
                        String protocolId = mQBCPatientidJiaqianBean.getProtocolId();
                        String signId = mQBCPatientidJiaqianBean.getId();
                        Map<String, Object> map = new HashMap<>();
                        map.put("protocolId", protocolId);
                        map.put("residentId", residentId);
                        map.put("signId", signId);
                        QBCUrlH5Config.toBrowser(QBCPatientInfoActivity.this, "/doctor/contractDetail", map);
                    }
                }

                // Opens the read-only death-registration page for this resident's archive id. This
                // branch reads the signing bean without checking it for null.
                if (mQBCPatient_menu_Adapter.getData().get(i).getName().equals("死亡信息")) {
                    Map<String, Object> map = new HashMap<>();
                    String residentId = mQBCPatientidJiaqianBean.getArchiveId();
                    map.put("residentId", residentId);
                    QBCUrlH5Config.toBrowser(QBCPatientInfoActivity.this, "/doctor/death-registration-read", map);
                }
            }
        });


        // With no signing there is no package to add and no performance to start, so both buttons
        // are hidden.
        fuwubao_add.setVisibility(View.GONE);
        qulvyuetv.setVisibility(View.GONE);
    }


    /**
     * Builds the family-signing section: the package list with its expand footer and swipe
     * actions, a six-entry action grid, and the add-package and performance buttons. It runs on
     * every signing lookup that returns data, so the adapters and listeners are rebuilt on each
     * resume or refresh. getFwWuData later fills the package adapter.
     */
    public void setjiaqianUI() {
        // One-column grid with vertical scrolling turned off, so the list grows to its full height
        // and scrolls with the page instead of inside it.
        GridLayoutManager managerfuwubaoMenu = new GridLayoutManager(QBCPatientInfoActivity.this, 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        managerfuwubaoMenu.setOrientation(GridLayoutManager.VERTICAL);
        mPatient_fuwubao_Adapter = new Patient_fuwubao_Adapter(null);
        // Shown by the adapter whenever the package list is empty.
        View mfwbView = View.inflate(QBCPatientInfoActivity.this, R.layout.common_nodata_fwb, null);
        mbottomView = View.inflate(QBCPatientInfoActivity.this, R.layout.item_bottom_zhankai, null);
        mbottomView_zhankai = (TextView) mbottomView.findViewById(R.id.zhankaitv);
        mbottomView_zhankaily = (AutoLinearLayout) mbottomView.findViewById(R.id.zhankaily);

        // Applies the current expanded state to the new adapter straight away. This uses whatever
        // alldata or showdata hold from the previous load until getFwWuData replaces them.
        setzhaikai();
        mPatient_fuwubao_Adapter.setEmptyView(mfwbView);
        rv_menu_fuwubao.setLayoutManager(managerfuwubaoMenu);
        rv_menu_fuwubao.setAdapter(mPatient_fuwubao_Adapter);
        // Nested scrolling is turned off so that the inner list does not take scroll gestures from
        // the outer page.
        rv_menu_fuwubao.setNestedScrollingEnabled(false);

        mbottomView_zhankaily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips between the two-item view and the full list. setzhaikai swaps both the
                // data and the footer text.
                iszhankai = !iszhankai;
                setzhaikai();
            }
        });

        mPatient_fuwubao_Adapter.setOnItemChildClickListener(new AutoQuickAdapter.OnItemChildClickListenerAuto() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // A tap on the row body fetches that package's label detail into the popup, and a
                // tap on the "right" view removes the package. The position indexes the adapter's
                // current data, which is alldata or showdata depending on iszhankai.
                if (view.getId() == R.id.content) {
                    getLabelInfo(mPatient_fuwubao_Adapter.getData().get(position).getLabelCode());
                }

                if (view.getId() == R.id.right) {
                    removeFuWuBao(mPatient_fuwubao_Adapter.getData().get(position).getId());
                }

                // Returning false means the adapter does not treat this child click as consumed.
                return false;
            }
        });

        // Six signing actions, shown in insertion order in a four-column grid, so two rows.
        List<QBCAPPMenuBean.ChildrenBean> data = new ArrayList<>();
        QBCAPPMenuBean.ChildrenBean childrenBean1 = new QBCAPPMenuBean.ChildrenBean();
        childrenBean1.setName("签约协议");
        childrenBean1.localicon = R.mipmap.icon_jq_1;
        QBCAPPMenuBean.ChildrenBean childrenBean2 = new QBCAPPMenuBean.ChildrenBean();
        childrenBean2.setName("人脸录入");
        childrenBean2.localicon = R.mipmap.icon_jq_2;
        QBCAPPMenuBean.ChildrenBean childrenBean3 = new QBCAPPMenuBean.ChildrenBean();
        childrenBean3.setName("人群变更");
        childrenBean3.localicon = R.mipmap.icon_jq_3;
        QBCAPPMenuBean.ChildrenBean childrenBean4 = new QBCAPPMenuBean.ChildrenBean();
        childrenBean4.setName("履约记录");
        childrenBean4.localicon = R.mipmap.icon_jq_4;
        QBCAPPMenuBean.ChildrenBean childrenBean5 = new QBCAPPMenuBean.ChildrenBean();
        childrenBean5.setName("变更记录");
        childrenBean5.localicon = R.mipmap.icon_jq_biangeng;

        QBCAPPMenuBean.ChildrenBean childrenBean6 = new QBCAPPMenuBean.ChildrenBean();
        childrenBean6.setName("死亡登记");
        childrenBean6.localicon = R.mipmap.icon_jq_siwang;

        data.add(childrenBean1);
        data.add(childrenBean2);
        data.add(childrenBean3);
        data.add(childrenBean4);
        data.add(childrenBean5);
        data.add(childrenBean6);
        QBCPatient_menu_Adapter mQBCPatient_menu_Adapter = new QBCPatient_menu_Adapter(data);
        qbc_jiaqian_adapter_RecyclerView.setLayoutManager(new GridLayoutManager(QBCPatientInfoActivity.this, 4));
        qbc_jiaqian_adapter_RecyclerView.setAdapter(mQBCPatient_menu_Adapter);

        // Asks for the agreement state and passes the result into this adapter once it arrives.
        getProtocolState(mQBCPatient_menu_Adapter);

        mQBCPatient_menu_Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Each branch matches one display name set above. The agreement, change-record and
                // face entries check the signing bean first, while "人群变更", "履约记录" and "死亡登记" read
                // it directly.
                if (mQBCPatient_menu_Adapter.getData().get(i).getName().equals("签约协议")) {
                    //签约协议跳转
                    if (mQBCPatientidJiaqianBean != null) {
                        String residentId = mQBCPatientidJiaqianBean.getArchiveId();
                        String protocolId = mQBCPatientidJiaqianBean.getProtocolId();
                        String signId = mQBCPatientidJiaqianBean.getId();
                        Map<String, Object> map = new HashMap<>();
                        map.put("protocolId", protocolId);
                        map.put("residentId", residentId);
                        map.put("signId", signId);
                        QBCUrlH5Config.toBrowser(QBCPatientInfoActivity.this, "/doctor/contractDetail", map);
                    }
                }

                if (mQBCPatient_menu_Adapter.getData().get(i).getName().equals("变更记录")) {
                    //变更记录跳转
                    if (mQBCPatientidJiaqianBean != null) {
                        String signId = mQBCPatientidJiaqianBean.getId();
                        Map<String, Object> map = new HashMap<>();
                        map.put("signId", signId);
                        QBCUrlH5Config.toBrowser(QBCPatientInfoActivity.this, "/doctor/crowd-change-record", map);
                    }
                }

                if (mQBCPatient_menu_Adapter.getData().get(i).getName().equals("人脸录入")) {
                    //人脸录入跳转
                    if (mQBCPatientidJiaqianBean != null) {
                        String residentId = mQBCPatientidJiaqianBean.getArchiveId();
                        QBCRenLianActivity.toActivity(QBCPatientInfoActivity.this, residentId);
                    }
                }

                if (mQBCPatient_menu_Adapter.getData().get(i).getName().equals("人群变更")) {
                    // Crowd reclassification goes through the referral check with type 3. That
                    // check ends in rqfl() when the resident is not in referral.
                    ISZhuanJie(mQBCPatientidJiaqianBean.getArchiveId(), 3);
                }

                if (mQBCPatient_menu_Adapter.getData().get(i).getName().equals("履约记录")) {
                    //履约记录
                    Map<String, Object> map = new HashMap<>();
                    String residentId = mQBCPatientidJiaqianBean.getArchiveId();
                    // The performance-record page takes the resident's archive id under the key
                    // "visitUser", not "residentId".
                    map.put("visitUser", residentId);
                    QBCUrlH5Config.toBrowser(QBCPatientInfoActivity.this, "/doctor/performance-follow-list", map);

                }

                if (mQBCPatient_menu_Adapter.getData().get(i).getName().equals("死亡登记")) {
                    Map<String, Object> map = new HashMap<>();
                    String residentId = mQBCPatientidJiaqianBean.getArchiveId();
                    map.put("residentId", residentId);
                    QBCUrlH5Config.toBrowser(QBCPatientInfoActivity.this, "/doctor/death-registration", map);

                }

            }
        });


        fuwubao_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mQBCPatientidJiaqianBean != null) {
                    // Type 0 leads to H5(), which reopens package selection with the current scene
                    // ids preselected.
                    ISZhuanJie(mQBCPatientidJiaqianBean.getArchiveId(), 0);
                }


            }
        });

        qulvyuetv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mQBCPatientidJiaqianBean != null) {
                    // Type 1 leads to fw(), which refuses to start when the package list is empty.
                    ISZhuanJie(mQBCPatientidJiaqianBean.getArchiveId(), 1);
                }
            }
        });
    }


    /**
     * Loads the plan count and the latest plan summary for this archive id. It fills the plan card
     * and decides whether, and how, its chat button is shown.
     */
    public void getpucont() {
        mQBCPatientInfo_Presenter.userpucount(id, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                // Both refresh animations are ended in either outcome, so a pull-to-refresh never
                // stays spinning waiting on this call.
                qbc_SmartRefreshLayout.finishLoadMore();
                qbc_SmartRefreshLayout.finishRefresh();
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                qbc_SmartRefreshLayout.finishLoadMore();
                qbc_SmartRefreshLayout.finishRefresh();
                String datajson = result.toString();
                QBCUserpucountBean mQBCUserpucountBean = GsonUtils.getGson().fromJson(datajson, QBCUserpucountBean.class);
                //初始化数量方案数量
                fangan.setText("查看更多(" + mQBCUserpucountBean.getCount() + ")");

                if (mQBCUserpucountBean.getCount().equals("0")) {
                    fangan.setText("无方案");
                    fanganinfo_ly.setVisibility(View.GONE);
                } else {
                    QBCPatient_FanganBean item = null;
                    // The summary is turned back into JSON and then parsed as
                    // QBCPatient_FanganBean, converting whatever structure it was parsed into. If
                    // the serialized form is blank, item stays null and the card is left as it
                    // was.
                    if (!StringUtils.isBlank(GsonUtils.getGson().toJson(mQBCUserpucountBean.planUserArchiveShowResp))) {
                        item = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(mQBCUserpucountBean.planUserArchiveShowResp), QBCPatient_FanganBean.class);
                    }
                    if (item != null) {
                        QBCPatient_FanganBean finalItem = item;
                        // The listener is attached before the clickable state is decided.
                        // Attaching a click listener makes a View clickable, so the
                        // setClickable(false) below must come after it.
                        faxiaoxily2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog();
                                // Joins the plan's existing dialogue, then opens the chat screen
                                // in both the success and the failure callback. The chat therefore
                                // opens even if joining fails.
                                QBCImSingleBean.getInstance().addDialogue(QBCBeanUtil.getString(finalItem.getUid()), QBCBeanUtil.getString(finalItem.getDialogueId()), new ImSingleBean.ImDataCallbackInterface() {
                                    @Override
                                    public void success(String params) {
                                        dismissProgressDialog();
                                        QBCChatActivity.toChatActivityWithDialoguleIdsendmsg(QBCBeanUtil.getString(finalItem.getDialogueId()), QBCPatientInfoActivity.this, QBCChatActivity.class, 1);
                                    }

                                    @Override
                                    public void fail(String params) {
                                        dismissProgressDialog();
                                        QBCChatActivity.toChatActivityWithDialoguleIdsendmsg(QBCBeanUtil.getString(finalItem.getDialogueId()), QBCPatientInfoActivity.this, QBCChatActivity.class, 1);
                                    }
                                });

                            }
                        });
                        fanganinfo_ly.setVisibility(View.VISIBLE);
                        String sceneName = "";
                        String taskProgress = "";
                        String startDate = "";
                        if (item != null) {
                            if (!StringUtils.isBlank(item.getSceneName())) {
                                sceneName = item.getSceneName();
                            }
                        }
                        if (item != null) {
                            if (!StringUtils.isBlank(item.getTaskProgress())) {
                                taskProgress = "(" + item.getTaskProgress() + ")";
                            }
                        }
                        if (item != null) {
                            if (!StringUtils.isBlank(item.getStartDate())) {
                                startDate = item.getStartDate();
                            }
                        }
                        // Missing name, progress or start date become empty strings. For example,
                        // name "A" with progress "2/5" shows "A(2/5)".
                        fangan_name.setText(sceneName + taskProgress);
                        fangan_time.setText("开始服务日期: " + startDate);



                        // Three-way state: 2 means the current user is not on the plan's team, 1
                        // means on the team and able to message, 0 means on the team but the plan
                        // lacks a uid or a dialogue id. For example, a team that includes the
                        // current uid with a blank dialogueId goes from 1 to 0 and shows the grey
                        // "未激活" button.
                        int isenterdoctorteam = 2;
                        if (item.getDoctorTeamList() != null && item.getDoctorTeamList().size() > 0) {
                            for (int i = 0; i < item.getDoctorTeamList().size(); i++) {
                                if (item.getDoctorTeamList().get(i).getDoctorId().equals(QBCUserInfoBean.getQBCUserInfoBean(QBCPatientInfoActivity.this).getUid())) {
                                    isenterdoctorteam = 1;
                                }
                            }
                        }

                        if (isenterdoctorteam == 1) {
                            if (StringUtils.isBlank(item.getUid()) || StringUtils.isBlank(item.getDialogueId())) {
                                isenterdoctorteam = 0;
                            }
                        }

                        // State 0 keeps the button visible but grey and not clickable.
                        if (isenterdoctorteam == 0) {
                            faxiaoxily2.setClickable(false);
                            faxiaoxily2.setVisibility(View.VISIBLE);
                            faxiaoxily2.setBackground(QBCPatientInfoActivity.this.getResources().getDrawable(R.drawable.qbc_bg_weijihuo_bg_15px));
                            faxiaoxitv.setText("未激活");
                            faxiaoxiiv.setImageDrawable(QBCPatientInfoActivity.this.getResources().getDrawable(R.mipmap.qbc_fangan_chat_hui));

                        }
                        if (isenterdoctorteam == 1) {
                            faxiaoxily2.setClickable(true);
                            faxiaoxily2.setVisibility(View.VISIBLE);
                            faxiaoxily2.setBackground(QBCPatientInfoActivity.this.getResources().getDrawable(R.drawable.qbc_bg_main_15px));
                            faxiaoxitv.setText("发消息");
                            faxiaoxiiv.setImageDrawable(QBCPatientInfoActivity.this.getResources().getDrawable(R.mipmap.qbc_fangan_chat_lan));
                        }

                        // State 2 hides the button entirely, since only team members may message
                        // through the plan.
                        if (isenterdoctorteam == 2) {
                            faxiaoxily2.setVisibility(View.GONE);
                        }
                    }


                }


            }
        });
    }

    //查询与患者的绑定关系
    public void pmdprelationship(String patient_uid) {
        // Only stores the relationship bean. The title-menu click reads it later to decide whether
        // the unbind entry is shown. On error the previous bean is kept.
        mQBCPatientInfo_Presenter.pmdprelationship(patient_uid, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                qbc_SmartRefreshLayout.finishLoadMore();
                qbc_SmartRefreshLayout.finishRefresh();
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                qbc_SmartRefreshLayout.finishLoadMore();
                qbc_SmartRefreshLayout.finishRefresh();
                dismissProgressDialog();
                String datajson = result.toString();
                mQBCPmdprelationshipBean = GsonUtils.getGson().fromJson(datajson, QBCPmdprelationshipBean.class);


            }
        });
    }

    //家签解约
    public void pmcanceljoin_jiaqian(String patient_uid) {
        // Ends the family signing for this archive id. On success it posts UpdateHZ_List so list
        // screens listening on EventBus reload, then closes this screen. On error a toast shows
        // and the screen stays open.
        showProgressDialog();
        mQBCPatientInfo_Presenter.pmcanceljoin_jiaqian(patient_uid, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                dismissProgressDialog();
                result.toString();
                EventBus.getDefault().post(new QBCEvent.UpdateHZ_List(""));
                QBCPatientInfoActivity.this.finish();
            }
        });
    }

    //解除绑定关系
    public void pmcanceljoin(String patient_uid) {
        // Removes the doctor–patient binding for the patient uid, with the same
        // broadcast-and-close handling on success as the signing cancellation above.
        showProgressDialog();
        mQBCPatientInfo_Presenter.pmcanceljoin(patient_uid, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                dismissProgressDialog();
                result.toString();
                EventBus.getDefault().post(new QBCEvent.UpdateHZ_List(""));
                QBCPatientInfoActivity.this.finish();
            }
        });
    }


    /**
     * Main profile load, run on resume, on pull-to-refresh and after a package is removed. Parsing
     * the response drives every dependent section: chronic menu, signing section, cooperation menu
     * in the matching tenant mode, chat button, relationship query and label tags.
     */
    public void getdata() {
        showProgressDialog();
        // A new chronic presenter is created on each call, and the profile request itself goes
        // through it.
        QBCManBing_Presenter qbcManBing_presenter = new QBCManBing_Presenter(QBCPatientInfoActivity.this);
        qbcManBing_presenter.getMB_BaoCung(id, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                qbc_SmartRefreshLayout.finishLoadMore();
                qbc_SmartRefreshLayout.finishRefresh();
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                qbc_SmartRefreshLayout.finishLoadMore();
                qbc_SmartRefreshLayout.finishRefresh();
                dismissProgressDialog();
                String datajson = result.toString();
                mQBCPatientsimplegetBean = GsonUtils.getGson().fromJson(datajson, QBCPatientsimplegetBean.class);
                setDataView();
                // setjiaqianDataView starts its own signing request, so the signing section fills
                // in after this callback has returned.
                setjiaqianDataView();
                if (QBCAppConfig.is_shirenmin_zuhu){
                    setxiezuoDataView();
                }


                //有患者uid时查询绑定关系并允许发消息
                String patient_uid = "";
                if (mQBCPatientsimplegetBean != null) {
                    if (!StringUtils.isBlank(mQBCPatientsimplegetBean.getUid())) {
                        patient_uid = mQBCPatientsimplegetBean.getUid();
                    }
                }

                // A patient uid is what IM chat needs. With one, the relationship is queried and
                // chat is enabled; without one, the button turns grey and unclickable and the
                // "cannot chat" text is shown.
                if (!StringUtils.isBlank(patient_uid)) {
                    pmdprelationship(patient_uid);
                    canchattv.setVisibility(View.VISIBLE);
                    nocanchattv.setVisibility(View.GONE);
                    faxiaoxily.setClickable(true);
                    faxiaoxily.setBackground(QBCPatientInfoActivity.this.getResources().getDrawable(R.drawable.qbc_bg_main_15px));
                } else {
                    canchattv.setVisibility(View.GONE);
                    nocanchattv.setVisibility(View.VISIBLE);
                    faxiaoxily.setClickable(false);
                    faxiaoxily.setBackground(QBCPatientInfoActivity.this.getResources().getDrawable(R.drawable.qbc_bg_weijihuo_bg_15px));
                }


                // Only label names go to the tag adapter. A null label list yields an empty tag
                // list, which clears earlier tags.
                List<String> stringList = new ArrayList<>();
                if (mQBCPatientsimplegetBean.getPatientLabelList() != null) {
                    for (int i = 0; i < mQBCPatientsimplegetBean.getPatientLabelList().size(); i++) {
                        stringList.add(mQBCPatientsimplegetBean.getPatientLabelList().get(i).getLabelName());
                    }
                }
                qbc_huanZheAdapter.setNewData(stringList);


            }
        });
    }

    /**
     * Fills the header and builds the chronic-disease menu from the profile's chronic labels. Each
     * label's group code sets one of three group flags, and the menu is the union of the entries
     * for the flagged groups, in the order they are added. When no group is flagged, the whole
     * chronic section is hidden. Does nothing when the profile bean is null.
     */
    public void setDataView() {
        if (mQBCPatientsimplegetBean != null) {

            String yibantype = "0";
            String gaoweitype = "0";
            String manbingtype = "0";

            // The label list is turned into JSON and parsed back as List<QBCPatientBiaoqian>,
            // converting it to the type the menu and QBCJGwScActivity use.
            String patientChronicLabelList = GsonUtils.getGson().toJson(mQBCPatientsimplegetBean.patientChronicLabelList);
            boolean showQuezhen = true;
            int count = 0;
            if (!StringUtils.isBlank(patientChronicLabelList) && mQBCPatientsimplegetBean.patientChronicLabelList != null && !StringUtils.isBlank(mQBCPatientsimplegetBean.patientChronicLabelList.toString())) {
                QBCPatientBiaoqians = GsonUtils.getGson().fromJson(patientChronicLabelList, new TypeToken<List<QBCPatientBiaoqian>>() {
                }.getType());


                //1 一般人群
                //2 高危人群
                //3 慢病患者

                for (int i = 0; i < QBCPatientBiaoqians.size(); i++) {


                    // Matching uses contains, not equals, so any group code that includes one of
                    // these substrings sets that flag. One label can set more than one flag.
                    if (QBCPatientBiaoqians.get(i).getLabelGroupCode().contains("001")) {
                        yibantype = "1";
                    }

                    if (QBCPatientBiaoqians.get(i).getLabelGroupCode().contains("002")) {
                        gaoweitype = "2";
                    }

                    if (QBCPatientBiaoqians.get(i).getLabelGroupCode().contains("003")) {
                        manbingtype = "3";
                    }

                    //六个慢病标签全部存在时不再显示慢病确诊
                    if (QBCPatientBiaoqians.get(i).getLabelCode().equals("0030001")
                            || QBCPatientBiaoqians.get(i).getLabelCode().equals("0030002")
                            || QBCPatientBiaoqians.get(i).getLabelCode().equals("0030003")
                            || QBCPatientBiaoqians.get(i).getLabelCode().equals("0030004")
                            || QBCPatientBiaoqians.get(i).getLabelCode().equals("0030005")
                            || QBCPatientBiaoqians.get(i).getLabelCode().equals("0030006")
                    ) {
                        // count grows by one per matching entry, not per distinct code. Only when
                        // it reaches six is "慢病确诊" left out of every group's entries.
                        count++;
                    }

                }
                if (count == 6) {
                    showQuezhen = false;
                }

                qbc_huanZhe_biaoqianAdapter.setNewData(QBCPatientBiaoqians);

            }


            // With no group flagged, the three chronic views are hidden and no chronic menu
            // adapter is built.
            if (yibantype.equals("0") && gaoweitype.equals("0") && manbingtype.equals("0")) {
                manbingshowly.setVisibility(View.GONE);
                manbing_line.setVisibility(View.GONE);
                mb_biaoqianly.setVisibility(View.GONE);
            } else {
                manbingshowly.setVisibility(View.VISIBLE);
                manbing_line.setVisibility(View.VISIBLE);
                mb_biaoqianly.setVisibility(View.VISIBLE);

                // The seven beans are single instances, so contains stops the same entry being
                // added twice when several groups are flagged. A bean's display name is fixed by
                // the first group branch that adds it.
                List<QBCAPPMenuBean.ChildrenBean> data = new ArrayList<>();
                QBCAPPMenuBean.ChildrenBean childrenBean1 = new QBCAPPMenuBean.ChildrenBean();
                childrenBean1.setName("风险评估");
                childrenBean1.localicon = R.mipmap.qbc_mb_fengxianpinggu;

                QBCAPPMenuBean.ChildrenBean childrenBean2 = new QBCAPPMenuBean.ChildrenBean();
                childrenBean2.setName("高危筛查");
                childrenBean2.localicon = R.mipmap.qbc_mb_gaoweishaicha;
                QBCAPPMenuBean.ChildrenBean childrenBean3 = new QBCAPPMenuBean.ChildrenBean();
                childrenBean3.setName("慢病确诊");
                childrenBean3.localicon = R.mipmap.qbc_mb_manbingquezhen;

                QBCAPPMenuBean.ChildrenBean childrenBean4 = new QBCAPPMenuBean.ChildrenBean();
                childrenBean4.setName("健康随访");
                childrenBean4.localicon = R.mipmap.qbc_mb_jiankangsuifang;


                QBCAPPMenuBean.ChildrenBean childrenBean5 = new QBCAPPMenuBean.ChildrenBean();
                childrenBean5.setName("慢病分级");
                childrenBean5.localicon = R.mipmap.qbc_mb_manbingfenji;


                QBCAPPMenuBean.ChildrenBean childrenBean6 = new QBCAPPMenuBean.ChildrenBean();
                childrenBean6.setName("慢病专案");
                childrenBean6.localicon = R.mipmap.icon_mbza;

                QBCAPPMenuBean.ChildrenBean childrenBean7 = new QBCAPPMenuBean.ChildrenBean();
                childrenBean7.setName("申请转诊");
                childrenBean7.localicon = R.mipmap.icon_sqzz;


                // For example, with the first and third groups flagged and confirmation allowed,
                // the list becomes 风险评估, 慢病筛查, 慢病确诊, 健康随访, 慢病分级, 慢病专案, then 申请转诊 unless
                // is_shirenmin_zuhu. The screening entry keeps the name "慢病筛查" because the
                // third-group branch finds it already present and skips the rename.
                if (yibantype.equals("1")) {
                    //一般人群
                    if (!data.contains(childrenBean1)) {
                        data.add(childrenBean1);
                    }


                    if (!data.contains(childrenBean2)) {
                        childrenBean2.setName("慢病筛查");
                        data.add(childrenBean2);
                    }

                    if (!data.contains(childrenBean3) && showQuezhen) {
                        data.add(childrenBean3);
                    }
                }

                // For the second group alone the order is 风险评估, 专病高危筛查, 健康随访, then 慢病确诊 when
                // allowed.
                if (gaoweitype.equals("2")) {
                    //高危人群
                    if (!data.contains(childrenBean1)) {
                        data.add(childrenBean1);
                    }

                    if (!data.contains(childrenBean2)) {
                        childrenBean2.setName("专病高危筛查");
                        data.add(childrenBean2);
                    }

                    if (!data.contains(childrenBean4)) {
                        data.add(childrenBean4);
                    }

                    if (!data.contains(childrenBean3) && showQuezhen) {
                        data.add(childrenBean3);
                    }
                }

                if (manbingtype.equals("3")) {
                    //慢病人群
                    if (!data.contains(childrenBean1)) {
                        data.add(childrenBean1);
                    }

                    if (!data.contains(childrenBean2)) {
                        childrenBean2.setName("专病高危筛查");
                        data.add(childrenBean2);
                    }


                    if (!data.contains(childrenBean3)&& showQuezhen) {
                        data.add(childrenBean3);
                    }


                    if (!data.contains(childrenBean4)) {
                        data.add(childrenBean4);
                    }


                    if (!data.contains(childrenBean5)) {
                        data.add(childrenBean5);
                    }
                }

                // The case-management entry is added whenever any group is flagged.
                if (!data.contains(childrenBean6)) {
                    data.add(childrenBean6);
                }

                // In is_shirenmin_zuhu mode the referral entry is left out of this grid and shown
                // instead in the cooperation grid built by setxiezuoDataView.
                if (!QBCAppConfig.is_shirenmin_zuhu){
                    if (!data.contains(childrenBean7)) {
                        data.add(childrenBean7);
                    }
                }


                QBCPatient_menu_Adapter mQBCPatient_menu_Adapter = new QBCPatient_menu_Adapter(data);
                qbc_mb_adapter_RecyclerView.setLayoutManager(new GridLayoutManager(QBCPatientInfoActivity.this, 4));
                qbc_mb_adapter_RecyclerView.setAdapter(mQBCPatient_menu_Adapter);

                mQBCPatient_menu_Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                        // QBCJGwScActivity receives the same archive id and label list for each of
                        // its modes: "1" for risk assessment, "2" for screening, "3" for follow-up
                        // and "4" for grading.
                        if (mQBCPatient_menu_Adapter.getData().get(i).getName().equals("风险评估")) {
                            //风险评估
                            QBCJGwScActivity.toActivityQBCJGwScActivity(QBCPatientInfoActivity.this, QBCJGwScActivity.class, id, "1",QBCPatientBiaoqians);
                        }

                        // contains("筛查") matches all three screening names ("高危筛查", "慢病筛查",
                        // "专病高危筛查"), whichever one the bean was given.
                        if (mQBCPatient_menu_Adapter.getData().get(i).getName().contains("筛查")) {
                            //筛查
                            QBCJGwScActivity.toActivityQBCJGwScActivity(QBCPatientInfoActivity.this, QBCJGwScActivity.class, id, "2",QBCPatientBiaoqians);
                        }

                        if (mQBCPatient_menu_Adapter.getData().get(i).getName().equals("健康随访")) {
                            //健康随访
                            QBCJGwScActivity.toActivityQBCJGwScActivity(QBCPatientInfoActivity.this, QBCJGwScActivity.class, id, "3",QBCPatientBiaoqians);
                        }

                        if (mQBCPatient_menu_Adapter.getData().get(i).getName().equals("慢病分级")) {
                            QBCJGwScActivity.toActivityQBCJGwScActivity(QBCPatientInfoActivity.this, QBCJGwScActivity.class, id, "4",QBCPatientBiaoqians);
                        }

                        if (mQBCPatient_menu_Adapter.getData().get(i).getName().equals("慢病确诊")) {
                            Map<String, Object> map = new HashMap<>();
                            String residentId = id;
                            map.put("archiveId", residentId);
                            QBCUrlH5Config.toBrowser(QBCPatientInfoActivity.this, "/chronic/select-chronic", map);

                        }

                        if (mQBCPatient_menu_Adapter.getData().get(i).getName().equals("慢病专案")) {
                            Map<String, Object> map = new HashMap<>();
                            String residentId = id;
                            map.put("archiveId", residentId);
                            QBCUrlH5Config.toBrowser(QBCPatientInfoActivity.this, "/chronic/chronic-disease-case", map);

                        }

                        // The referral page is opened with pageType 1 from this menu. The
                        // cooperation menu opens the same page with pageType 2.
                        if (mQBCPatient_menu_Adapter.getData().get(i).getName().equals("申请转诊")) {
                            Map<String, Object> map = new HashMap<>();
                            String residentId = id;
                            map.put("archiveId", residentId);
                            map.put("pageType", 1);
                            QBCUrlH5Config.toBrowser(QBCPatientInfoActivity.this, "/cooperation/initiate-referral", map);

                        }

                    }
                });


            }


            String patient_name = "";
            String patient_address = "";
            // The badge defaults to "未激活" and only switches to "已激活" when activeStatus is exactly
            // "1".
            String states = "未激活";
            if (!StringUtils.isBlank(mQBCPatientsimplegetBean.getPatientName())) {
                patient_name = mQBCPatientsimplegetBean.getPatientName();
            }
            if (!StringUtils.isBlank(mQBCPatientsimplegetBean.getDetailedAddress())) {
                patient_address = mQBCPatientsimplegetBean.getDetailedAddress();
            }
            if (!StringUtils.isBlank(mQBCPatientsimplegetBean.getActiveStatus())) {
                String activeStatus = mQBCPatientsimplegetBean.getActiveStatus();
                if (activeStatus.equals("1")) {
                    states = "已激活";
                    statesCode = "1";
                }
            }


            qbc_patient_icon.setheadview(patient_name, "");

            qbc_patient_name.setText(patient_name);
            // Gender and age are formatted by QBCUserUtil rather than shown raw.
            qbc_patient_sex.setText(QBCUserUtil.getsex(mQBCPatientsimplegetBean.getGender()));
            qbc_patient_age.setText(QBCUserUtil.getage(mQBCPatientsimplegetBean.getPatientAge()));
            qbc_patient_address.setText(patient_address);

            if (statesCode.equals("0")) {
                jihuostates.setTextColor(QBCPatientInfoActivity.this.getResources().getColor(R.color.qbc_hz_weijihuo));
                jihuostates.setBackground(QBCPatientInfoActivity.this.getResources().getDrawable(R.drawable.qbc_hz_weijihuo_5dp));
            } else {
                jihuostates.setTextColor(QBCPatientInfoActivity.this.getResources().getColor(R.color.qbc_hz_jihuo));
                jihuostates.setBackground(QBCPatientInfoActivity.this.getResources().getDrawable(R.drawable.qbc_hz_jihuo_5dp));
            }
            jihuostates.setText(states);


        }
    }


    /**
     * Cooperation section used only in is_shirenmin_zuhu mode: one referral entry that opens the
     * referral page with pageType 2 for this archive id. Does nothing when the profile bean is
     * null.
     */
    public void setxiezuoDataView() {
        if (mQBCPatientsimplegetBean != null) {
            xiezuoshowly.setVisibility(View.VISIBLE);
            List<QBCAPPMenuBean.ChildrenBean> data = new ArrayList<>();
            QBCAPPMenuBean.ChildrenBean childrenBean7 = new QBCAPPMenuBean.ChildrenBean();
            childrenBean7.setName("申请转诊");
            childrenBean7.localicon = R.mipmap.icon_sqzz;
            data.add(childrenBean7);
            QBCPatient_menu_Adapter mQBCPatient_menu_Adapter = new QBCPatient_menu_Adapter(data);
            qbc_xiezuo_adapter_RecyclerView.setLayoutManager(new GridLayoutManager(QBCPatientInfoActivity.this, 4));
            qbc_xiezuo_adapter_RecyclerView.setAdapter(mQBCPatient_menu_Adapter);

            mQBCPatient_menu_Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    if (mQBCPatient_menu_Adapter.getData().get(i).getName().equals("申请转诊")) {
                        //申请转诊
                        Map<String, Object> map = new HashMap<>();
                        String residentId = id;
                        map.put("archiveId", residentId);
                        map.put("pageType", 2);
                        QBCUrlH5Config.toBrowser(QBCPatientInfoActivity.this, "/cooperation/initiate-referral", map);

                    }
                }
            });
        }


    }


    /**
     * Looks up the family signing by the patient's ID card number and chooses between three
     * layouts. A record returned gives the full signing UI; a blank result with a death record
     * gives the reduced menu; anything else leaves the signing section hidden. The chat and label
     * areas are shown or kept hidden by pageType in every callback branch.
     */
    public void setjiaqianDataView() {
        if (mQBCPatientsimplegetBean != null) {
            String idCardNo = mQBCPatientsimplegetBean.getIdCardNo();
            // With no ID card number no signing request is made, and the chat and label areas are
            // shown unless pageType is "1".
            if (!StringUtils.isBlank(idCardNo)) {
                showProgressDialog();
                mQBCPatientInfo_Presenter.getjiaqianInfo(idCardNo, new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String errorInfo) {
                        // A failed signing lookup still reveals the chat and label areas, so the
                        // rest of the screen stays usable.
                        dismissProgressDialog();

                        QBCPatientInfoActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (pageType.equals("1")) {
                                    QBCPatientInfoActivity.this.liaotianallly.setVisibility(View.GONE);
                                    QBCPatientInfoActivity.this.biaoqianallly.setVisibility(View.GONE);
                                }else {
                                    QBCPatientInfoActivity.this.liaotianallly.setVisibility(View.VISIBLE);
                                    QBCPatientInfoActivity.this.biaoqianallly.setVisibility(View.VISIBLE);
                                }
                            }
                        });

                    }

                    @Override
                    public void showNetResult(Object result) throws JSONException {
                        String datajson = result.toString();
                        // A blank result means no signing. The signing views are hidden first,
                        // then the death record is looked up by archive id.
                        if (StringUtils.isBlank(datajson)) {

                            QBCPatientInfoActivity.this.patient_info_fuwubaorvly.setVisibility(View.GONE);
                            QBCPatientInfoActivity.this.jiaqianshowly.setVisibility(View.GONE);
                            QBCPatientInfoActivity.this.jiaqian_line.setVisibility(View.GONE);
                            QBCPatientInfoActivity.this.jiaqian_biaoqianly.setVisibility(View.GONE);

                            mQBCPatientInfo_Presenter.getdeathInfo(id, new SubscriberNetWork<Object>() {
                                @Override
                                public void showErrorInfo(String errorInfo) {
                                    dismissProgressDialog();

                                    QBCPatientInfoActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (pageType.equals("1")) {
                                                QBCPatientInfoActivity.this.liaotianallly.setVisibility(View.GONE);
                                                QBCPatientInfoActivity.this.biaoqianallly.setVisibility(View.GONE);
                                            }else {
                                                QBCPatientInfoActivity.this.liaotianallly.setVisibility(View.VISIBLE);
                                                QBCPatientInfoActivity.this.biaoqianallly.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    });

                                }

                                @Override
                                public void showNetResult(Object result) throws JSONException {

                                    QBCPatientInfoActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (pageType.equals("1")) {
                                                QBCPatientInfoActivity.this.liaotianallly.setVisibility(View.GONE);
                                                QBCPatientInfoActivity.this.biaoqianallly.setVisibility(View.GONE);
                                            }else {
                                                QBCPatientInfoActivity.this.liaotianallly.setVisibility(View.VISIBLE);
                                                QBCPatientInfoActivity.this.biaoqianallly.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    });

                                    dismissProgressDialog();
                                    String datajson = result.toString();
                                    // A death record is parsed into the same signing bean type.
                                    // This lets the reduced menu's handlers read the archive id
                                    // and agreement fields from mQBCPatientidJiaqianBean.
                                    if (!StringUtils.isBlank(datajson)) {
                                        QBCPatientInfoActivity.this.jiaqianshowly.setVisibility(View.VISIBLE);
                                        mQBCPatientidJiaqianBean = GsonUtils.getGson().fromJson(datajson, QBCPatientNewBean.ListBean.class);
                                        setsiwangUI();
                                    }
                                }
                            });
                        } else {

                            QBCPatientInfoActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (pageType.equals("1")) {
                                        QBCPatientInfoActivity.this.liaotianallly.setVisibility(View.GONE);
                                        QBCPatientInfoActivity.this.biaoqianallly.setVisibility(View.GONE);
                                    }else {
                                        QBCPatientInfoActivity.this.liaotianallly.setVisibility(View.VISIBLE);
                                        QBCPatientInfoActivity.this.biaoqianallly.setVisibility(View.VISIBLE);
                                    }
                                }
                            });


                            dismissProgressDialog();
                            // The signing record is stored before setjiaqianUI runs, because that
                            // method's protocol-state request reads the protocol id from it.
                            mQBCPatientidJiaqianBean = GsonUtils.getGson().fromJson(datajson, QBCPatientNewBean.ListBean.class);

                            setjiaqianUI();
                            // Fills the package list built by setjiaqianUI and dismisses the
                            // progress dialog when its response arrives.
                            getFwWuData();
                            List<QBCPatientBiaoqian> jiaqians = new ArrayList<>();
                            if (mQBCPatientidJiaqianBean != null) {
                                if (mQBCPatientidJiaqianBean.getPersonDictList() != null) {
                                    for (int i = 0; i < mQBCPatientidJiaqianBean.getPersonDictList().size(); i++) {
                                        // Each person-type entry is copied into a fresh tag object
                                        // carrying only its name and grade colour. The try block
                                        // lets an entry whose copy throws still be added with
                                        // whatever was set before the exception.
                                        QBCPatientBiaoqian curQBCPatientBiaoqian = new QBCPatientBiaoqian();
                                        QBCPatientBiaoqian qbcPatientBiaoqian = mQBCPatientidJiaqianBean.getPersonDictList().get(i);

                                        try {
                                            curQBCPatientBiaoqian.setLabelName(qbcPatientBiaoqian.getLabelName());
                                            curQBCPatientBiaoqian.setGradeColor(qbcPatientBiaoqian.getGradeColor());
                                        } catch (Exception e) {
                                            e.printStackTrace();

                                        }

                                        jiaqians.add(curQBCPatientBiaoqian);
                                    }
                                }
                            }


                            jiaqian_huanZhe_biaoqianAdapter.setNewData(jiaqians);
                            String endtime = mQBCPatientidJiaqianBean.getSignEndTime();
                            // The end date is shown as received, after the "到期日期:" prefix.
                            qbc_jiaqian_time.setText("到期日期:" + endtime);


                            QBCPatientInfoActivity.this.patient_info_fuwubaorvly.setVisibility(View.VISIBLE);
                            QBCPatientInfoActivity.this.jiaqianshowly.setVisibility(View.VISIBLE);
                            QBCPatientInfoActivity.this.jiaqian_line.setVisibility(View.VISIBLE);
                            QBCPatientInfoActivity.this.jiaqian_biaoqianly.setVisibility(View.VISIBLE);
                        }
                    }
                });
            } else if (!pageType.equals("1")) {
                liaotianallly.setVisibility(View.VISIBLE);
                biaoqianallly.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    protected void onResume() {
        // Reloading here refreshes the screen after returning from any of the H5 or native pages
        // opened from it.
        super.onResume();
        getdata();
        getpucont();
    }

    @Override
    protected void initListener() {
        //打电话
        dadianhualy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The call action needs a non-blank mobile number from the profile; otherwise a
                // toast says none was found. Confirming opens the dialer with the number filled in
                // through ACTION_DIAL and does not place the call.
                String tel = "";
                if (mQBCPatientsimplegetBean != null) {
                    if (!StringUtils.isBlank(mQBCPatientsimplegetBean.getMobile())) {
                        tel = mQBCPatientsimplegetBean.getMobile();
                    }
                }

                if (StringUtils.isBlank(tel)) {
                    ToastCenterUtils.toastCentershow("未获取到患者联系方式");
                } else {

                    QBCBasePop mQBCBasePop = new QBCBasePop(QBCPatientInfoActivity.this);
                    mQBCBasePop.neirong.setText("是否拨打" + tel + "的电话");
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

        //发消息
        faxiaoxily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Messaging needs the patient uid, which getdata also uses to enable this button.
                String patient_uid = "";
                if (mQBCPatientsimplegetBean != null) {
                    if (!StringUtils.isBlank(mQBCPatientsimplegetBean.getUid())) {
                        patient_uid = mQBCPatientsimplegetBean.getUid();
                    }
                }

                if (StringUtils.isBlank(patient_uid)) {

                    ToastCenterUtils.toastCentershow("未获取到患者id");

                } else {

                    String patient_name = "";
                    if (!StringUtils.isBlank(mQBCPatientsimplegetBean.getPatientName())) {
                        patient_name = mQBCPatientsimplegetBean.getPatientName();
                    }
                    showProgressDialog();
                    QBCChatNameBean mQBCChatNameBean = new QBCChatNameBean("", QBCUserInfoBean.getQBCUserInfoBean(QBCPatientInfoActivity.this).getRealName(), patient_name);
                    // Creates or fetches a consultation dialogue between the current user and the
                    // patient, with a JSON name bean built from both names. The dialogue id in the
                    // success payload opens the chat; a failure shows the returned text as a
                    // toast.
                    QBCImSingleBean.getInstance().createNewDialogue_rule(QBCUserInfoBean.getQBCUserInfoBean(QBCPatientInfoActivity.this).getUid(), patient_uid, "咨询服务", GsonUtils.getGson().toJson(mQBCChatNameBean), "GRAPHIC_CONSULT", "", new ImSingleBean.ImDataCallbackInterface() {
                        @Override
                        public void success(String params) {
                            dismissProgressDialog();

                            GetSingleDialogueBean mGetSingleDialogueBean = GsonUtils.getGson().fromJson(params, GetSingleDialogueBean.class);
                            String dialogueId = mGetSingleDialogueBean.getDialogueId();


                            QBCChatActivity.toChatActivityWithDialoguleId(dialogueId, QBCPatientInfoActivity.this, QBCChatActivity.class);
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

        // Pull-to-refresh reloads only the profile. The plan card is refreshed by onResume.
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getdata();
            }
        });


        fuwufangananly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QBCPatientFuwufanganActivity.toActivitywithinfo(QBCPatientInfoActivity.this, mQBCPatientsimplegetBean);
            }
        });


        jiankangdanganly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QBCPatientJiankangdanganActivity.toActivitywithinfo(QBCPatientInfoActivity.this, mQBCPatientsimplegetBean);
            }
        });


        title_view.getRightIv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Patient menu in a focusable PopupWindow. The transparent background together
                // with outside-touchable lets a tap outside close it, and the window is dropped
                // under the title icon shifted ten dp to the left.
                View contentView = LayoutInflater.from(QBCPatientInfoActivity.this).inflate(R.layout.qbc_pop_huanzhexinxi, null, false);
                PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                window.setBackgroundDrawable(new ColorDrawable(0));
                /* 外部是否可点击 */
                window.setOutsideTouchable(true);
                //设置可触摸
                window.setTouchable(true);
                //窗口显示，基于v的左下角完成X轴偏移
                int xoff = -ScreenUtils.dip2px(10);
                window.showAsDropDown(title_view.getRightIv(), xoff, 0);
                //让窗口背景后面的任何东西变暗
                QBCPatientInfoActivity.this.backgroundAlpha(0.7f);
                window.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        //窗口关闭事件
                        QBCPatientInfoActivity.this.backgroundAlpha(1f);
                    }
                });


                contentView.findViewById(R.id.bianjixinxi_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window.dismiss();
                        QBCPatientBaseInfoActivity.toActivitywithinfo(QBCPatientInfoActivity.this, mQBCPatientsimplegetBean);
                    }
                });

                //按绑定关系和家签负责人显示解除关系、解约按钮
                String patient_uid = "";
                if (mQBCPatientsimplegetBean != null) {
                    if (!StringUtils.isBlank(mQBCPatientsimplegetBean.getUid())) {
                        patient_uid = mQBCPatientsimplegetBean.getUid();
                    }
                }

                // Both destructive entries start hidden and are shown only when their conditions
                // below hold.
                contentView.findViewById(R.id.jiechuguanxi_tv).setVisibility(View.GONE);
                contentView.findViewById(R.id.jieyue_tv).setVisibility(View.GONE);

                if (!StringUtils.isBlank(patient_uid)) {
                    if (mQBCPmdprelationshipBean != null) {
                        if (!StringUtils.isBlank(mQBCPmdprelationshipBean.scanFlag)) {
                            // Unbinding is offered only for a patient with a uid whose
                            // relationship scanFlag is "true" or "True". Until pmdprelationship
                            // has returned, the entry stays hidden.
                            if ("true".equals(mQBCPmdprelationshipBean.scanFlag) || "True".equals(mQBCPmdprelationshipBean.scanFlag)) {
                                //绑定用户
                                contentView.findViewById(R.id.jiechuguanxi_tv).setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }


                if (mQBCPatientidJiaqianBean != null) {
                    // Cancelling the signing is offered only to the signing's leader, that is,
                    // when the leader uid equals the current user's uid.
                    if (mQBCPatientidJiaqianBean.getLeaderUid().equals(QBCUserInfoBean.getQBCUserInfoBean(QBCPatientInfoActivity.this).getUid())) {
                        contentView.findViewById(R.id.jieyue_tv).setVisibility(View.VISIBLE);
                    }
                }


                // Copied into a final local so that the click listener can capture it.
                String finalPatient_uid = patient_uid;
                contentView.findViewById(R.id.jiechuguanxi_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window.dismiss();

                        zjjkPop = new QBCBasePop(QBCPatientInfoActivity.this);
                        zjjkPop.neirong.setText("解除后，您将无法联系患者，确定要解除吗？");
                        zjjkPop.showPopupWindow();
                        zjjkPop.queding.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The confirmation popup is kept in zjjkPop so that its confirm
                                // handler can dismiss it after starting the request.
                                pmcanceljoin(finalPatient_uid);
                                zjjkPop.dismiss();
                            }
                        });

                    }
                });

                contentView.findViewById(R.id.jieyue_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //家签解约
                        window.dismiss();
                        // Cancelling the signing goes through the referral check with type 2. Only
                        // a resident not in referral reaches the confirmation in jieyue().
                        ISZhuanJie(mQBCPatientidJiaqianBean.getArchiveId(), 2);
                    }
                });

            }
        });

        biaoqianly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //标签设置
                QBCHZBiaoQianSetActivity.toActivityQBCHZBiaoQianSetActivity(id, GsonUtils.getGson().toJson(mQBCPatientsimplegetBean.getPatientLabelList()), QBCPatientInfoActivity.this, QBCHZBiaoQianSetActivity.class);
            }
        });

        qbc_huanZheAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                //标签设置
                QBCHZBiaoQianSetActivity.toActivityQBCHZBiaoQianSetActivity(id, GsonUtils.getGson().toJson(mQBCPatientsimplegetBean.getPatientLabelList()), QBCPatientInfoActivity.this, QBCHZBiaoQianSetActivity.class);
            }
        });

    }

    /**
     * Starts this screen for one archive id, leaving pageType at "0" so the chat and label areas
     * can appear.
     */
    public static void toActivitywithid(@NonNull Context context, String id) {
        Intent intent = new Intent(context, QBCPatientInfoActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    /**
     * Same as toActivitywithid but also sets pageType. A value of "1" keeps the chat and label
     * areas hidden.
     */
    public static void toActivitywithidtype(@NonNull Context context, String id, String pageType) {
        Intent intent = new Intent(context, QBCPatientInfoActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("pageType", pageType);
        context.startActivity(intent);
    }


    /*判断是否配置了慢病人群标签，已配置则进入确诊页*/
    private void IS_MB_qz() {
        // Opens the confirmation screen only when the configured crowd-label list is non-empty;
        // otherwise a toast tells the user to contact an administrator.
        showProgressDialog();
        QBCManBing_Presenter qbcManBing_presenter = new QBCManBing_Presenter(QBCPatientInfoActivity.this);
        qbcManBing_presenter.MB_IS_qz(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                dismissProgressDialog();
                String datajson = result.toString();
                List<QBCIsManBingBean> list = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCIsManBingBean>>() {
                }.getType());
                if (list != null && list.size() > 0) {
                    QBCQueZhenActivity.QBCQueZhenActivitytoActivity(QBCPatientInfoActivity.this, QBCQueZhenActivity.class, id);
                } else {
                    ToastCenterUtils.toastCentershow("未配置人群标签，请联系管理员");
                }
            }
        });
    }


    /**
     * Removes one service package by its own record id (this parameter shadows the archive id
     * field). After success it waits one second through a Handler before dismissing the dialog and
     * reloading the profile, which in turn reloads the package list. On error the list is left
     * unchanged and a toast shows.
     */
    private void removeFuWuBao(String id) {
        showProgressDialog();
        QBCFuwufangan_Presenter mQBCFuwufangan_Presenter = new QBCFuwufangan_Presenter(QBCPatientInfoActivity.this);
        mQBCFuwufangan_Presenter.planuserremove(id, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                Handler mHandler = new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                                getdata();
                            }
                        });
                        return false;
                    }
                });
                mHandler.sendEmptyMessageDelayed(0, 1000);
            }
        });
    }


    /*居民服务包*/
    private void getFwWuData() {
        // Loads this archive's service packages and rebuilds alldata, showdata, fwbids and the
        // footer. It only has effect after setjiaqianUI has created the adapter and footer. The
        // error callback does nothing.
        mQBCPatientInfo_Presenter.getFuWuBao(id, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                dismissProgressDialog();

                // Reset before rebuilding so that ids from an earlier load are not kept. For
                // example, scene ids "a", "b", "c" give "a_b_c", with no separator after the last
                // one.
                fwbids = "";

                alldata.clear();
                showdata.clear();
                alldata = GsonUtils.getGson().fromJson(result.toString(), new TypeToken<List<QueryPageBean.ListBean>>() {
                }.getType());
                if (alldata == null) {
                    alldata = new ArrayList<>();
                }


                for (int i = 0; i < alldata.size(); i++) {
                    if (i==alldata.size()-1){
                        fwbids = fwbids+alldata.get(i).getSceneId();
                    }else {
                        fwbids = fwbids+alldata.get(i).getSceneId()+"_";
                    }

                    // showdata holds indices 0 and 1 only, so a list of five shows two rows until
                    // expanded.
                    if (i <2){
                        showdata.add(alldata.get(i));
                    }
                }


                // Footers are cleared first so that repeated loads do not stack extra expand
                // buttons. The footer is added back only when there are more than two packages,
                // since two or fewer already fit in the collapsed view.
                mPatient_fuwubao_Adapter.removeAllFooterView();
                if (alldata != null) {
                    if (alldata.size() > 2) {
                        //超过两条时显示展开按钮
                        mPatient_fuwubao_Adapter.addFooterView(mbottomView);
                    }

                }

                // Pushes the new data into the adapter according to the current expanded state.
                setzhaikai();

            }
        });
    }


    /**
     * Shared gate for actions that change a signing. The resident's referral state is fetched by
     * archive id, and a "true" or "True" result blocks the action with a toast. Otherwise types
     * choose the action: 0 re-selects packages, 1 starts performance, 2 cancels the signing and 3
     * changes the crowd type. Any other type does nothing.
     */
    private void ISZhuanJie(String id, int types) {
        showProgressDialog();
        mQBCPatientInfo_Presenter.getReferralState(id, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                dismissProgressDialog();
                //false 未转诊
                //true 转诊中
                if (result.toString().equals("true") || result.toString().equals("True")) {
                    ToastCenterUtils.toastCentershow("居民处于转介状态,无法操作");
                } else {
                    if (types == 2) {
                        //解约
                        jieyue();
                    } else if (types == 1) {
                        //履约
                        fw();
                    } else if (types == 0) {
                        //重新选择服务包
                        H5();
                    } else if (types == 3) {
                        //人群分类
                        rqfl();
                    }

                }
            }
        });
    }


    /**
     * Confirmation before cancelling the signing. Confirming sends the archive id field to
     * pmcanceljoin_jiaqian and closes the popup.
     */
    private void jieyue() {
        zjjkPop = new QBCBasePop(QBCPatientInfoActivity.this);
        zjjkPop.neirong.setText("确定与该用户解除签约吗？");
        zjjkPop.showPopupWindow();
        zjjkPop.queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pmcanceljoin_jiaqian(id);
                zjjkPop.dismiss();
            }
        });
    }

    private void fw() {
        // Performance needs at least one package in the adapter; with none, a toast asks for one
        // to be added first.
        if (mPatient_fuwubao_Adapter == null
                || mPatient_fuwubao_Adapter.getData() == null
                || mPatient_fuwubao_Adapter.getData().size() == 0
        ) {
            ToastCenterUtils.toastCentershow("请添加服务包！");
        } else {
            String residentId = mQBCPatientidJiaqianBean.getArchiveId();
            Map<String, Object> map = new HashMap<>();
            map.put("residentId", residentId);
            QBCUrlH5Config.toBrowser(QBCPatientInfoActivity.this, "/doctor/performance-begin", map);
        }
    }

    //重新选择服务包
    private void H5() {

        // Builds the package-selection page parameters. Person-type label codes are joined with
        // commas and the trailing comma is cut, so codes X and Y give "X,Y". This needs both the
        // signing and profile beans to be loaded.
        String residentId = mQBCPatientidJiaqianBean.getArchiveId();
        String personType = "";
        for (int j = 0; j < mQBCPatientidJiaqianBean.getPersonDictList().size(); j++) {
            personType = personType + mQBCPatientidJiaqianBean.getPersonDictList().get(j).getLabelCode() + ",";
        }
        if (personType.endsWith(",")) {
            personType = personType.substring(0, personType.length() - 1);
        }

        String residentName = mQBCPatientsimplegetBean.getPatientName();
        String residentMobile = mQBCPatientsimplegetBean.getMobile();
        String signId = mQBCPatientidJiaqianBean.getId();
        Map<String, Object> map = new HashMap<>();
        map.put("residentId", residentId);
        map.put("personType", personType);
        map.put("signCurrentId", signId);
        map.put("residentName", residentName);
        map.put("residentMobile", residentMobile);
        map.put("selected", fwbids);
        QBCUrlH5Config.toBrowser(QBCPatientInfoActivity.this, "/doctor/sign-family-select-package?type=update", map);
    }


    /**
     * Confirmation before crowd reclassification, warning that packages and agreement will change.
     * Confirming opens the person-type page with the archive id, comma-joined person types,
     * signing id, ID card number and gender.
     */
    private void rqfl() {
        zjjkPop = new QBCBasePop(QBCPatientInfoActivity.this);
        zjjkPop.neirong.setText("修改人群分类后,服务包与协议将发生变化,是否继续？");
        zjjkPop.showPopupWindow();
        zjjkPop.queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zjjkPop.dismiss();
                if (mQBCPatientidJiaqianBean != null) {

                    String residentId = mQBCPatientidJiaqianBean.getArchiveId();
                    String personType = "";

                    for (int j = 0; j < mQBCPatientidJiaqianBean.getPersonDictList().size(); j++) {
                        personType = personType + mQBCPatientidJiaqianBean.getPersonDictList().get(j).getLabelCode() + ",";
                    }
                    if (personType.endsWith(",")) {
                        personType = personType.substring(0, personType.length() - 1);
                    }
                    String signId = mQBCPatientidJiaqianBean.getId();
                    String residentCardNo = mQBCPatientsimplegetBean.getIdCardNo();
                    String residentSex = mQBCPatientsimplegetBean.getGender();

                    Map<String, Object> map = new HashMap<>();
                    map.put("residentId", residentId);
                    map.put("personType", personType);
                    map.put("signId", signId);

                    map.put("residentCardNo", residentCardNo);
                    map.put("residentSex", residentSex);


                    QBCUrlH5Config.toBrowser(QBCPatientInfoActivity.this, "/doctor/sign-family-select-person-type", map);
                }

            }
        });
    }


    /**
     * Asks for the agreement state of the current signing's protocol, using an empty protocol id
     * when no signing bean exists, and passes the result to the given menu adapter.
     */
    public void getProtocolState(QBCPatient_menu_Adapter mQBCPatient_menu_Adapter) {
        String protocolId = "";
        if (mQBCPatientidJiaqianBean != null) {
            protocolId = mQBCPatientidJiaqianBean.getProtocolId();
        }
        mQBCPatientInfo_Presenter.getProtocolState(protocolId, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                dismissProgressDialog();
                // The raw result is trimmed and lower-cased before being handed to the adapter, so
                // " True " arrives as "true".
                String datajson = result.toString().trim().toLowerCase();
                if (mQBCPatient_menu_Adapter != null) {
                    mQBCPatient_menu_Adapter.setShowxieyi(datajson);
                }
            }
        });
    }


    /**
     * Fetches one package's label detail by label code, fills the popup's adapter and shows the
     * popup. On error only a toast appears.
     */
    private void getLabelInfo(String s) {
        showProgressDialog();
        mQBCPatientInfo_Presenter.getLabelInfo(s, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                dismissProgressDialog();
                List<QBCFuWuBaoBean> listBeans = GsonUtils.getGson().fromJson(result.toString(), new TypeToken<List<QBCFuWuBaoBean>>() {
                }.getType());
                mDetial_fuwubao_Adapter.setNewData(listBeans);
                qbcFuwubaoPop.showPopupWindow();
            }
        });
    }

}
