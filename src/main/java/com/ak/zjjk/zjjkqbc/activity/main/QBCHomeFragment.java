/*
 * Runs the home tab: it merges several message sources into one sorted list, loads server
 * configuration into static QBCAppConfig fields, and serves the web page bridge for recording,
 * device data and location tracking. The list is rebuilt into biglist from local database rows
 * (types 2 and 1), then by a chain of requests: listsqldataf3, youhuayunzhenshi, jiancezhongxin.
 * Each step starts the next whether it succeeds or fails, and the chain ends in listasc, which
 * sorts and displays the list. The JS callbacks coming from the bridge are stored as templates in
 * string fields; a "#" in them is replaced with a result and run through the last recorded
 * webViewManager. Location fixes are attached to the order saved by gowithLocation or
 * backwithLocation and uploaded in batches of 20.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.DateUtils;
import com.ak.commonlibrary.utils.RxPermissionsUtil;
import com.ak.commonlibrary.utils.SPUtils;
import com.ak.commonlibrary.utils.ScreenUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.commonlibrary.utils.abnormal.IM_SharedPreferencesUtils;
import com.ak.commonlibrary.widget.LinearLayoutManagerWrapper;
import com.ak.zjjk.zjjkqbc.QBCThridInitBean;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.caozuosp.QBCcaoZuoShiPinActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatPresenter;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCMarketconfiggetBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCorgmanagegetBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCprescriptionconfiggetBean;
import com.ak.zjjk.zjjkqbc.activity.login.QBCLogin_Presenter;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfo_PingtaiBean;
import com.ak.zjjk.zjjkqbc.activity.main.jiance.QBCJianCeZhongXingActivity;
import com.ak.zjjk.zjjkqbc.activity.main.message.QBCMessageinfoActivity;
import com.ak.zjjk.zjjkqbc.activity.main.myset.QBCMySetRwmActivity;
import com.ak.zjjk.zjjkqbc.activity.main.task.QBCDaiBanTaskActivity;
import com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.QBCYunZhenShiActivity;
import com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.QBCYunZhenShiu_Presenter;
import com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.body.AbnormallastBean;
import com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.body.QBCYunSLBean;
import com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.body.QBCroomConfigGetBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.QBCPatient_SearchActivity;
import com.ak.zjjk.zjjkqbc.activity.shiping.QBCShiPingActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.ak.zjjk.zjjkqbc.activity.web.QBCBroserActivity;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.activity.web.QBCWebViewManager;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXiezuo_workplat_Presenter;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXiezuo_workplat_detialActivity;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXiezuo_workplat_xiaojieActivity;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCcoopDiagnosisReclistBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.config.QBCH5Bean;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.third.cos.COSDeptBean;
import com.ak.zjjk.zjjkqbc.third.cos.QBCCosServiceCfg;
import com.ak.zjjk.zjjkqbc.third.cos.QBCDateUtils;
import com.ak.zjjk.zjjkqbc.utils.QBCApplicationHelper;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.ak.zjjk.zjjkqbc.utils.QBCStrUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.ak.zjjk.zjjkqbc.utils.RemovableView_time;
import com.ak.zjjk.zjjkqbc.wxapi.WinXinPay;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.myim.IMEvent;
import com.example.myim.QBCImSingleBean;
import com.example.myim.bean.MSGpullPushListBean;
import com.example.myim.bean.QBCDialogueListBean;
import com.example.myim.bean.QBCMSGgetBoxListBean;
import com.github.fenlaza.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.evlalor.unifiedplatform.config.CommonMethod;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.event.SendHomeEndRecEvent;
import com.evlalor.unifiedplatform.greendaomanage.RecorderDaoUtils;
import com.evlalor.unifiedplatform.model.LocationMsgModel;
import com.evlalor.unifiedplatform.model.OperateLogModel;
import com.evlalor.unifiedplatform.model.web.GetSystemDataModel;
import com.evlalor.unifiedplatform.model.web.SoundRecorderModel;
import com.evlalor.unifiedplatform.utils.AppSPUtils;
import com.evlalor.unifiedplatform.utils.DeviceUtils;
import com.evlalor.unifiedplatform.utils.FastJsonUtil;
import com.evlalor.unifiedplatform.utils.LogUtil;
import com.evlalor.unifiedplatform.utils.MySpManger;
import com.evlalor.unifiedplatform.utils.PermissionUtil;
import com.evlalor.unifiedplatform.utils.ToastUtil;
import com.evlalor.unifiedplatform.widget.AudioRecord.AudioRecorderHideView;
import com.evlalor.unifiedplatform.widget.AudioRecord.MediaManager;
import com.evlalor.unifiedplatform.widget.CustomDialog;
import com.evlalor.unifiedplatform.widget.NotificationGPSService;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.liteav.base.ContextUtils;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import razerdp.basepopup.BasePopupWindow;

/**
 * Implements TencentLocationListener so the fragment itself receives the fixes registered in
 * getLocation; the same instance is removed again in getSystemData and onDestroy.
 */
public class QBCHomeFragment extends QBCCommonFragment implements
        TencentLocationListener {
    /**
     * Arguments are checked, but nothing is read from them; all view and data setup happens in
     * onCreateView and the lifecycle hooks that follow.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    /**
     * Shows the prompt only when the system reports notifications as disabled. Confirm dismisses
     * the dialog and opens the notification settings for the host activity; cancel only dismisses
     * it.
     */
    private void showOpenNotification() {
        if (!com.evlalor.unifiedplatform.utils.NotificationUtil.checkIsOpenSysNotification()) {
            CustomDialog customDialog = new CustomDialog(getActivity(), "", "您还未开启推送通知，推荐您使用推送通知，重要消息不遗漏", "去开启", "取消", false, false);
            customDialog.show();
            // setCancelable(false) keeps back presses and outside taps from closing the dialog, so
            // it closes only through one of its two buttons.
            customDialog.setCancelable(false);
            customDialog.setClicklistener(new CustomDialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    if (customDialog != null) {
                        customDialog.dismiss();
                        com.evlalor.unifiedplatform.utils.NotificationUtil.toSetting(QBCHomeFragment.this.getActivity());
                    }
                }

                @Override
                public void doCancel() {
                    if (customDialog != null) {
                        customDialog.dismiss();
                    }
                }

            });
        }
    }

    /**
     * View and presenter references are filled in onCreateView and initView. Later handlers use
     * them without null checks, so they must run after the view exists.
     */
    SmartRefreshLayout mSmartRefreshLayout;
    QBCMain_Presenter mQBCMain_Presenter;
    QBCLogin_Presenter mQBCLogin_Presenter;
    QBCYunZhenShiu_Presenter qbcYunZhenShiu_presenter;
    /**
     * Assigned only in getLocation, so it stays null until location tracking first starts; this is
     * why removeUpdates calls elsewhere check it for null first.
     */
    TencentLocationManager mLocationManager;
    AutoRelativeLayout rl_search;
    AutoLinearLayout caozhushiping;
    AutoLinearLayout qbc_czsp;
    /**
     * Contact row that starts hidden; initaudio shows it only when QBCAppConfig.hashulimenu
     * reports true.
     */
    LinearLayout kefuly;
    /**
     * Inflates the layout, binds the views and creates the presenters, then runs setCW and
     * initCreate, starts the prescription config request, and may schedule the notification prompt
     * once.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qbc_fragment_home, container, false);
        mSmartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.easy_refresh_layout);
        rvContent = (RecyclerView) view.findViewById(R.id.rv_content);
        mRemovableView= (RemovableView_time) view.findViewById(R.id.mRemovableView);
        kefuly= (LinearLayout) view.findViewById(R.id.kefuly);
        // Hidden by default; initaudio reveals it for users that have the hashulimenu menu.
        kefuly.setVisibility(View.GONE);
        kefuly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    // ACTION_DIAL only opens the dialer with the fixed number filled in; the user
                    // still places the call, so no call permission is requested here.
                    Uri data = Uri.parse("tel:110");
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(data);
                    getActivity().startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        topView1=view.findViewById(R.id.qbc_fragment_home_top1);
        caozhushiping= (AutoLinearLayout) view.findViewById(R.id.caozhushiping);
        qbc_czsp= (AutoLinearLayout) view.findViewById(R.id.qbc_czsp);
        // Hidden until getDaiban checks has_HomeVideo_permission after the menu loads.
        qbc_czsp.setVisibility(View.GONE);
        // The main presenter is created only if absent, so a re-created view keeps the same
        // instance; the other two presenters are replaced every time the view is created.
        if (mQBCMain_Presenter==null){
            mQBCMain_Presenter=new QBCMain_Presenter(getActivity());
        }
        qbcYunZhenShiu_presenter=new QBCYunZhenShiu_Presenter(getActivity());
        mQBCLogin_Presenter=new QBCLogin_Presenter(getActivity());
        // The presenters above are assigned before initCreate runs; initData, initListener and the
        // list-building chain use mQBCMain_Presenter and qbcYunZhenShiu_presenter without null
        // checks.
        setCW();
        initCreate();
        // Swallows anything thrown while the request is being started; a failed request reports
        // through showErrorInfo inside prescriptionconfigget instead.
        try{
            prescriptionconfigget();
        }catch (Exception e){

        }

        // The "tongzhi" preference defaults to "1" and is rewritten to "2" right away. Example: on
        // a fresh install the value is missing, the default "1" matches, the prompt is scheduled
        // 2000 ms later and "2" is stored; on the next launch "2" skips this block.
        if (((String) SPUtils.get(getActivity(),"tongzhi","tongzhi","1")).equals("1")){
            // Delays the prompt by 2000 ms. getActivity is checked because the fragment can be
            // detached before the message fires, and the try keeps a failure there from crashing
            // the handler.
            new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    try{
                        if (getActivity()!=null){
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showOpenNotification();
                                }
                            });
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    return false;
                }
            }).sendEmptyMessageDelayed(0,2000);
            // The flag is written before the delayed prompt runs, so the prompt is not retried
            // even if the fragment detaches before it appears.
            SPUtils.put(getActivity(),"tongzhi","tongzhi","2");
        }

        return view;
    }
    /**
     * Fetches the prescription settings and copies them into static QBCAppConfig fields. Other
     * screens read these fields; this method only writes them.
     */
    public void prescriptionconfigget(){
        QBCKaichufang_Presenter mQBCKaichufang_Presenter=new QBCKaichufang_Presenter(getActivity());
        mQBCKaichufang_Presenter.prescriptionconfigget(new SubscriberNetWork() {
            @Override
            public void showErrorInfo(String s) {
                // On failure only the four validity fields are cleared to ""; the diagnosis and
                // pharmacist fields keep whatever values they had before.
                QBCAppConfig.kaifang_orderValidityFlag="";
                QBCAppConfig.kaifang_orderOtherValidity="";
                QBCAppConfig.kaifang_checkValidityFlag="";
                QBCAppConfig.kaifang_checkOtherValidity="";
            }

            @Override
            public void showNetResult(Object data) throws JSONException {
                String datajson=data.toString();
                QBCprescriptionconfiggetBean mQBCprescriptionconfiggetBean=GsonUtils.getGson().fromJson(datajson,QBCprescriptionconfiggetBean.class);
                QBCAppConfig.kaifang_orderValidityFlag=mQBCprescriptionconfiggetBean.getOrderValidityFlag();
                QBCAppConfig.kaifang_orderOtherValidity=mQBCprescriptionconfiggetBean.getOrderOtherValidity();
                QBCAppConfig.kaifang_checkValidityFlag=mQBCprescriptionconfiggetBean.getCheckValidityFlag();
                QBCAppConfig.kaifang_checkOtherValidity=mQBCprescriptionconfiggetBean.getCheckOtherValidity();

                // The diagnosis type is always overwritten. The name, cancel flag and cancel hour
                // are replaced only when the server sends a non-blank value, so a blank field
                // keeps the previous setting.
                QBCAppConfig.QBC_fuzhuzhenduan_Type=QBCBeanUtil.getString(mQBCprescriptionconfiggetBean.auxiliaryDiagnosisFlag);
                if (!StringUtils.isBlank(mQBCprescriptionconfiggetBean.auxiliaryDiagnosisName)){
                    QBCAppConfig.QBC_fuzhuzhenduan_Name=QBCBeanUtil.getString(mQBCprescriptionconfiggetBean.auxiliaryDiagnosisName);
                }

                if (!StringUtils.isBlank(mQBCprescriptionconfiggetBean.pharmacistCancelFlag)){
                    QBCAppConfig.pharmacistCancelFlag=QBCBeanUtil.getString(mQBCprescriptionconfiggetBean.pharmacistCancelFlag);
                }

                // A value such as "1.5" becomes 1.5f. A non-numeric value makes parseFloat throw;
                // the exception is caught and pharmacistCancelHour keeps its old value.
                if (!StringUtils.isBlank(mQBCprescriptionconfiggetBean.pharmacistCancelHour)){
                    try{
                        QBCAppConfig.pharmacistCancelHour= Float.parseFloat(mQBCprescriptionconfiggetBean.pharmacistCancelHour);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * True until the first onResume, which separates the one-time SDK and audio setup from later
     * resumes.
     */
    boolean isfirst=true;
    /**
     * The first resume initializes the IM SDK and the audio bridge; later resumes only pull new
     * messages.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isfirst){
            isfirst=false;
            QBCThridInitBean.getInstance();
            QBCThridInitBean.initimsdk();
            initaudio();
        }else{
            QBCThridInitBean.getInstance();
            QBCThridInitBean.getallMSG();
        }
        // Posted on every resume. UpdateMenu in this class receives it and calls getMenu, whose
        // 500 ms throttle drops repeats that come too close together.
        EventBus.getDefault().post(new QBCEvent.UpdateMenu(""));
    }

    /**
     * Debounces IM re-login. Each event cancels the pending message and reschedules it 8000 ms
     * later, so a burst collapses into one login. Example: events at 0 s and 5 s give a single
     * loginWyy at 13 s.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateloginWyy(IMEvent.UpdateloginWyy event) {
        Log.e("UpdateloginWyy: ","UpdateloginWyy" );
        if (loginWyyHandler!=null){
            loginWyyHandler.removeMessages(0);
            loginWyyHandler.sendEmptyMessageDelayed(0,8000);
        }
    }
    /**
     * Created when the fragment object is constructed, bound to that thread's Looper. The work is
     * posted to the UI thread; the try catches the failure when getActivity returns null because
     * the fragment has detached.
     */
    Handler loginWyyHandler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        QBCThridInitBean.getInstance();
                        QBCThridInitBean.loginWyy();
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }
            return false;
        }
    });
    @Override
    protected void init() {
        eventBusRegister();
        LinearLayoutManagerWrapper manager = new LinearLayoutManagerWrapper(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(manager);
        bigadapter=new QBCHomeMsgAdapter(null);
        // setHeaderAndEmpty(true) lets the empty view set in listasc appear together with any
        // header, instead of replacing it.
        bigadapter.setHeaderAndEmpty(true);
        rvContent.setAdapter(bigadapter);
    }
    /**
     * Looks up the top-bar widgets inside topView1, so it depends on onCreateView having assigned
     * topView1 first.
     */
    @Override
    protected void initView() {
        topView1_serachView=topView1.findViewById(R.id.search_view);

        daiban_iv_red_hint=topView1.findViewById(R.id.iv_red_hint);
        saomaiv=topView1.findViewById(R.id.saomaiv);
        rl_search=topView1.findViewById(R.id.showrl_search);
        yisheng_icon=topView1.findViewById(R.id.yisheng_icon);
        yisheng_name=topView1.findViewById(R.id.yisheng_name);
        yisheng_keshi=topView1.findViewById(R.id.yisheng_keshi);

        setSearchView(topView1_serachView);
        topView1.findViewById(R.id.qbc_home_daibanly).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                QBCDaiBanTaskActivity.toActivitywithdata(getActivity());
            }
        });
        topView1.findViewById(R.id.qbc_yishengzhushouly).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                QBCYizhuActivity.toActivity(getActivity(),QBCYizhuActivity.class);
            }
        });
        yisheng_keshi.setOnClickListener(new ZuhuClickListener(this));
    }

    EditText serach_et;
    /**
     * Wires the search box: the clear icons follow whether the text is blank, and the search key
     * only drops focus and hides the keyboard; no search request is sent from here.
     */
    public void setSearchView(View mSearchView) {
        serach_et = (EditText) mSearchView.findViewById(R.id.et_search);
        final ImageView ivClear = (ImageView) mSearchView.findViewById(R.id.iv_clear);
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serach_et.setText("");
            }
        });
        serach_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // isBlank treats whitespace-only text such as "  " as empty, so the clear icon
                // hides even though the field still holds characters.
                if (StringUtils.isBlank(String.valueOf(serach_et.getText()))){
                    ivClear.setVisibility(View.INVISIBLE);
                }else{
                    ivClear.setVisibility(View.VISIBLE);
                }
                // Copies the clear icon's visibility onto iv_clear_word, so the two icons are
                // always shown or hidden together.
                mSearchView.findViewById(R.id.iv_clear_word).setVisibility(ivClear.getVisibility());
            }
        });
        serach_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the IME search action or a hardware Enter key; event is null for
                // soft-keyboard actions, hence the null check. Returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    serach_et.clearFocus();
                    //把软键盘隐藏
                    hideKeyboard();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Makes the first make_userget call render from the locally stored user; every later call goes
     * to the server.
     */
    boolean first_userget = true;

    /**
     * The first call renders name, avatar and project from the stored QBCUserInfoBean with no
     * network request. Later calls, for example from pull-to-refresh through initData, fetch the
     * user with the stored token, save both beans, and render again.
     */
    public void make_userget(){
        if (first_userget){
            first_userget=false;
            yisheng_icon.setheadview(
                    QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getRealName(),
                    QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getAvatar(),11);
            yisheng_name.setText(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getRealName());
            if (QBCUserInfoBean.getQBCUserInfoBean(getActivity()).tenantInfo!=null){
                yisheng_keshi.setText(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).tenantInfo.getProjectName());
            }
            // Reset to 0 before the check, so an earlier 1 does not carry over. A missing staff
            // info or orgType throws, is swallowed, and leaves 0; only orgType "9999" sets 1.
            QBCAppConfig.QBC_Jigoujuese=0;
            try{
                if (QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getStaffInfo()
                        .getOrgType().equals("9999")){
                    QBCAppConfig.QBC_Jigoujuese=1;
                }
            }catch (Exception e){

            }
        }else{
            // Uses the token of the stored user. The error path below renders the cached user
            // again but leaves QBC_Jigoujuese unchanged.
            QBCLogin_Presenter mQBCLogin_Presenter = new QBCLogin_Presenter(getActivity());
            String token = QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getToken();
            mQBCLogin_Presenter.userget(token, new SubscriberNetWork() {
                @Override
                public void showNetResult(Object data) throws JSONException {
                    String datajson = data.toString();
                    QBCUserInfo_PingtaiBean mQBCUserInfo_PingtaiBean = GsonUtils.getGson().fromJson(datajson, QBCUserInfo_PingtaiBean.class);
                    QBCUserInfo_PingtaiBean.setQBCUserInfo_PingtaiBean(getActivity(), mQBCUserInfo_PingtaiBean);
                    // Turns the platform bean into a QBCUserInfoBean by serializing it with Gson
                    // and parsing it back, which copies fields whose JSON names match. The token
                    // is then restored from the local value.
                    QBCUserInfoBean mQBCUserInfoBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(mQBCUserInfo_PingtaiBean), QBCUserInfoBean.class);
                    mQBCUserInfoBean.setToken(token);
                    QBCUserInfoBean.setQBCUserInfoBean(getActivity(), mQBCUserInfoBean);
                    yisheng_icon.setheadview(
                            QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getRealName(),
                            QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getAvatar(),11);
                    yisheng_name.setText(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getRealName());
                    if (QBCUserInfoBean.getQBCUserInfoBean(getActivity()).tenantInfo!=null){
                        yisheng_keshi.setText(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).tenantInfo.getProjectName());
                    }
                    // Same reset and orgType check as the first-call branch, applied to the
                    // freshly saved user.
                    QBCAppConfig.QBC_Jigoujuese=0;
                    try{
                        if (QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getStaffInfo()
                                .getOrgType().equals("9999")){
                            QBCAppConfig.QBC_Jigoujuese=1;
                        }
                    }catch (Exception e){

                    }
                }

                @Override
                public void showErrorInfo(String s) {
                    // On failure the header still shows the cached user, so the avatar and name
                    // are never left blank because of a network error.
                    yisheng_icon.setheadview(
                            QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getRealName(),
                            QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getAvatar(),11);
                    yisheng_name.setText(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getRealName());
                    if (QBCUserInfoBean.getQBCUserInfoBean(getActivity()).tenantInfo!=null){
                        yisheng_keshi.setText(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).tenantInfo.getProjectName());
                    }
                }
            });
        }
    }


    /**
     * Sets kaifang_needkucun and kaifang_needkucun_zy from the org extension fields, true only
     * when a field equals "1", and returns only the first. Example: StockManageKfkcpd "1" and
     * ZyStockManageKfkcpd "0" give true, false and return true; a null bean gives false for both.
     */
    public boolean needkucun(QBCorgmanagegetBean curQBCorgmanagegetBean) {
        boolean flag=false;
        boolean needzy=false;
        if (curQBCorgmanagegetBean!=null&&curQBCorgmanagegetBean.getSysStdOrgExtendDictResp()!=null){
            if (!StringUtils.isBlank(curQBCorgmanagegetBean.getSysStdOrgExtendDictResp().getStockManageKfkcpd())){
                if (curQBCorgmanagegetBean.getSysStdOrgExtendDictResp().getStockManageKfkcpd().equals("1")){
                    flag=true;
                }
            }

            if (!StringUtils.isBlank(curQBCorgmanagegetBean.getSysStdOrgExtendDictResp().getZyStockManageKfkcpd())){
                if (curQBCorgmanagegetBean.getSysStdOrgExtendDictResp().getZyStockManageKfkcpd().equals("1")){
                    needzy=true;
                }
            }
        }

        // The static flags are written even when the bean is null, so a missing response clears
        // earlier true values.
        QBCAppConfig.kaifang_needkucun=flag;
        QBCAppConfig.kaifang_needkucun_zy=needzy;
        return flag;
    }
    /**
     * Starts many independent requests at once; their replies can come back in any order. Most of
     * them first reset their QBCAppConfig field to a default, so a failed request leaves the
     * default and not the value from the last load.
     */
    @Override
    protected void initData() {
        // Reset to "" before the request; the failure callback leaves it empty.
        QBCAppConfig.CANSHUFENFA_TUIFEI = "";
        mQBCMain_Presenter.externalparmget(QBCAppConfig.CANSHUFENFA_TUIFEICode, QBCAppConfig.XMJ, new SubscriberNetWork() {
            @Override
            public void showErrorInfo(String s) {
            }

            @Override
            public void showNetResult(Object data) throws JSONException {
                JSONObject mJSONObject = new JSONObject(data.toString());
                if (mJSONObject.has("parameterValue")) {
                    QBCAppConfig.CANSHUFENFA_TUIFEI = mJSONObject.getString("parameterValue");
                }
            }
        });

        // The storage config is not reset first. Success takes parameterValue from the reply;
        // failure builds a built-in JSON chosen by tenant flag and parses it the same way. Both
        // paths then call setTransformUrl.
        mQBCMain_Presenter.externalparmget(QBCAppConfig.CANSHUFENFA_COSCode, QBCAppConfig.XMJ, new SubscriberNetWork() {
            @Override
            public void showErrorInfo(String s) {
                try {

                    String data = "";
                    // Checked in order: is_shengertong_zuhu, then is_shengeryuan_zuhu, then the
                    // default for every other tenant.
                    if (QBCAppConfig.is_shengertong_zuhu) {
                        data = "{\"parameterCode\":\"NewStorageBucket\",\"parameterValue\":\"{\\\"AppId\\\":\\\"YOUR_APP_ID_A\\\",\\\"Bucket\\\":\\\"YOUR_BUCKET_A\\\",\\\"Region\\\":\\\"ap-beijing\\\",\\\"SecretId\\\":\\\"YOUR_SECRET_ID_A\\\",\\\"SecretKey\\\":\\\"YOUR_SECRET_KEY_A\\\",\\\"NormalUrl\\\":\\\"/zjjk-normal/disease/prod/\\\",\\\"SecretUrl\\\":\\\"/zjjk-secret/disease/prod/\\\",\\\"RemotePath\\\":\\\"https://storage-a.example\\\"}\",\"parameterExtend\":\"\"}";
                    } else if (QBCAppConfig.is_shengeryuan_zuhu) {
                        data = "{\"parameterCode\":\"NewStorageBucket\",\"parameterValue\":\"{\\\"Appld\\\":\\\"YOUR_APP_ID_B\\\",\\\"Bucket\\\":\\\"YOUR_BUCKET_B\\\",\\\"Region\\\":\\\"ap-beijing\\\",\\\"SecretId\\\":\\\"YOUR_SECRET_ID_B\\\",\\\"SecretKey\\\":\\\"YOUR_SECRET_KEY_B\\\",\\\"NormalUrl\\\":\\\"/zjjk-normal/disease/prod/\\\",\\\"SecretUrl\\\":\\\"/zjjk-secret/disease/prod/\\\",\\\"RemotePath\\\":\\\"https://storage-b.example\\\"}\",\"parameterExtend\":\"\"}";
                    } else {
                        data = "{\"parameterCode\":\"NewStorageBucket\",\"parameterValue\":\"{\\\"AppId\\\":\\\"YOUR_APP_ID_B\\\",\\\"Bucket\\\":\\\"YOUR_BUCKET_C\\\",\\\"Region\\\":\\\"ap-beijing\\\",\\\"SecretId\\\":\\\"YOUR_SECRET_ID_B\\\",\\\"SecretKey\\\":\\\"YOUR_SECRET_KEY_B\\\",\\\"NormalUrl\\\":\\\"/zjjk-normal/disease/prod/\\\",\\\"SecretUrl\\\":\\\"/zjjk-secret/disease/prod/\\\",\\\"RemotePath\\\":\\\"https://storage-c.example\\\"}\",\"parameterExtend\":\"\"}";
                    }
                    // The fallback has the same shape as a server reply, so CANSHUFENFA_COS ends
                    // up with a value of the same form either way.
                    JSONObject mJSONObject = new JSONObject(data);
                    if (mJSONObject.has("parameterValue")) {
                        QBCAppConfig.CANSHUFENFA_COS = mJSONObject.getString("parameterValue");
                    }
                } catch (Exception e) {
                    Log.e("showErrorInfo: ", "showErrorInfo: ");
                }
                // Outside the try, so the transform URL is set even when parsing the fallback
                // fails.
                QBCCosServiceCfg.instance(getActivity()).setTransformUrl(QBCAppConfig.transformUrl);
            }

            @Override
            public void showNetResult(Object data) throws JSONException {
                JSONObject mJSONObject = new JSONObject(data.toString());
                if (mJSONObject.has("parameterValue")) {
                    QBCAppConfig.CANSHUFENFA_COS = mJSONObject.getString("parameterValue");
                }
                QBCCosServiceCfg.instance(getActivity()).setTransformUrl(QBCAppConfig.transformUrl);

            }
        });

        // Defaults for the picture settings. The compliance flag stays "0" unless deptslist
        // returns at least one department.
        QBCAppConfig.CANSHUFENFA_PIC = "";
        QBCAppConfig.CANSHUFENFA_PIC_HEGUI = "0";
        // Only the first department's complianceFlag is used; an empty list or a parse error
        // leaves "0".
        mQBCMain_Presenter.deptslist(new SubscriberNetWork() {
            @Override
            public void showErrorInfo(String errorInfo) {

            }

            @Override
            public void showNetResult(Object data) throws JSONException {
                String datajson = data.toString();
                try {
                    List<COSDeptBean> list = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<COSDeptBean>>() {
                    }.getType());
                    // Guards against a null or empty list before reading index 0.
                    if (list != null && list.size() > 0) {
                        QBCAppConfig.CANSHUFENFA_PIC_HEGUI = list.get(0).getComplianceFlag();

                    }
                } catch (Exception e) {

                }
            }
        });
        mQBCMain_Presenter.externalparmget(QBCAppConfig.CANSHUFENFA_PICCode, QBCAppConfig.XMJ,  new SubscriberNetWork() {
            @Override
            public void showErrorInfo(String s) {
            }

            @Override
            public void showNetResult(Object data) throws JSONException {
                JSONObject mJSONObject=new JSONObject(data.toString());
                if (mJSONObject.has("parameterValue")){
                    QBCAppConfig.CANSHUFENFA_PIC=mJSONObject.getString("parameterValue");
                }
            }
        });
        // CA defaults to "0" and becomes "1" only when the org reply has caType "2".
        QBCAppConfig.CANSHUFENFA_CA="0";
        QBCKaichufang_Presenter mQBCKaichufang_Presenter=new QBCKaichufang_Presenter(getActivity());
        // Reads the organization settings. It sets the stock flags through needkucun, the CA mode,
        // the virtual-pharmacy flag and a fresh qbch5Bean holding the area code.
        mQBCKaichufang_Presenter.orgmanageget(new SubscriberNetWork() {
            @Override
            public void showErrorInfo(String s) {
                // The only request in initData that shows its error message to the user, as a
                // centered toast.
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(s.toString());
            }

            @Override
            public void showNetResult(Object data) throws JSONException {
                dismissProgressDialog();
                QBCAppConfig.IS_XuNiYaoFang="0";
                String datajson=data.toString();
                QBCAppConfig.IS_XuNiYaoFang="0";
                try{
                    QBCorgmanagegetBean mQBCorgmanagegetBean=GsonUtils.getGson().fromJson(datajson,QBCorgmanagegetBean.class);
                    try{
                        // Kept in its own try so that a failure in needkucun does not skip the CA
                        // and virtual-pharmacy checks below.
                        needkucun(mQBCorgmanagegetBean);
                    }catch (Exception e){

                    }
                    // A null extension object throws here. The outer catch then skips the
                    // virtual-pharmacy and area-code steps, so IS_XuNiYaoFang stays "0" and
                    // qbch5Bean is not replaced.
                    if ( mQBCorgmanagegetBean.getSysStdOrgExtendDictResp().getCaType().equals("2")){
                        QBCAppConfig.CANSHUFENFA_CA="1";
                    }else{
                        QBCAppConfig.CANSHUFENFA_CA="0";
                    }
                    // The virtual-pharmacy flag becomes "1" only for the exact value "1"; empty or
                    // any other value keeps "0".
                    if (!TextUtils.isEmpty(mQBCorgmanagegetBean.getSysStdOrgExtendDictResp().getVirtualFlag())&&"1".equals(mQBCorgmanagegetBean.getSysStdOrgExtendDictResp().getVirtualFlag())){
                        QBCAppConfig.IS_XuNiYaoFang="1";
                    }
                    // A new QBCH5Bean is built on every successful load, carrying only the org
                    // area code.
                    QBCAppConfig.qbch5Bean=new QBCH5Bean();
                    QBCAppConfig.qbch5Bean.areaCode=mQBCorgmanagegetBean.sysStdOrgDictResp.areaCode;
                }catch (Exception e){

                }
            }
        });
        // Unlike the neighbouring settings, this one defaults to "1", so a failed request leaves
        // the feature type at "1".
        QBCAppConfig.HELIYONGYAO_Type="1";
        mQBCMain_Presenter.externalparmget(QBCAppConfig.HELIYONGYAO_Code, QBCAppConfig.XMJ,  new SubscriberNetWork() {
            @Override
            public void showErrorInfo(String s) {
            }

            @Override
            public void showNetResult(Object data) throws JSONException {
                JSONObject mJSONObject=new JSONObject(data.toString());
                if (mJSONObject.has("parameterValue")){
                    QBCAppConfig.HELIYONGYAO_Type=mJSONObject.getString("parameterValue");
                }
            }
        });

        QBCAppConfig.CANSHUFENFA_YIBAO="0";
        mQBCMain_Presenter.externalparmget(QBCAppConfig.CANSHUFENFA_YIBAOCode, QBCAppConfig.XMJ,  new SubscriberNetWork() {
            @Override
            public void showErrorInfo(String s) {
            }

            @Override
            public void showNetResult(Object data) throws JSONException {
                JSONObject mJSONObject=new JSONObject(data.toString());
                if (mJSONObject.has("parameterValue")){
                    QBCAppConfig.CANSHUFENFA_YIBAO=mJSONObject.getString("parameterValue");
                }
            }
        });
        QBCAppConfig.CANSHUFENFA_QRCODE="0";
        mQBCMain_Presenter.externalparmget(QBCAppConfig.CANSHUFENFA_QRCODECode, QBCAppConfig.XMJ, new SubscriberNetWork() {
            @Override
            public void showErrorInfo(String s) {
            }

            @Override
            public void showNetResult(Object data) throws JSONException {
                JSONObject mJSONObject=new JSONObject(data.toString());
                if (mJSONObject.has("parameterValue")){
                    QBCAppConfig.CANSHUFENFA_QRCODE=mJSONObject.getString("parameterValue");
                }
            }
        });

        QBCAppConfig.CANSHUFENFA_PINGJIAUI="0";
        mQBCMain_Presenter.externalparmget(QBCAppConfig.CANSHUFENFA_PINGJIAUICode, QBCAppConfig.XMJ, new SubscriberNetWork() {
            @Override
            public void showErrorInfo(String s) {
            }

            @Override
            public void showNetResult(Object data) throws JSONException {
                JSONObject mJSONObject=new JSONObject(data.toString());
                if (mJSONObject.has("parameterValue")){
                    QBCAppConfig.CANSHUFENFA_PINGJIAUI=mJSONObject.getString("parameterValue");
                }
            }
        });


        // Runs during every initData call; because of first_userget, only the first call skips the
        // server.
        make_userget();

        QBCStudio_Presenter mQBCStudio_Presenter=new QBCStudio_Presenter(getActivity());
        // Caches the raw STAFF_TYPE list in preferences. On failure the last cached copy is parsed
        // instead. If nothing was ever cached, Gson gets "" and returns null, so
        // STAFF_TYPE_listBeans becomes null.
        mQBCStudio_Presenter.cancel_list("STAFF_TYPE", new SubscriberNetWork() {
            @Override
            public void showErrorInfo(String s) {
                try{
                    String datajson2= (String) SPUtils.get(getActivity(),"STAFF_TYPE","STAFF_TYPE","");
                    QBCAppConfig.STAFF_TYPE_listBeans= GsonUtils.getGson().fromJson(datajson2,new TypeToken<List<QBCCancel_listBean>>(){}.getType());
                }catch (Exception e){

                }
            }

            @Override
            public void showNetResult(Object data) throws JSONException {
                String datajson=data.toString();
                // Writes the reply and then reads it back from the same key, so success and
                // failure both parse through identical code.
                SPUtils.put(getActivity(),"STAFF_TYPE","STAFF_TYPE",datajson);
                try{
                    String datajson2= (String) SPUtils.get(getActivity(),"STAFF_TYPE","STAFF_TYPE","");
                    QBCAppConfig.STAFF_TYPE_listBeans= GsonUtils.getGson().fromJson(datajson2,new TypeToken<List<QBCCancel_listBean>>(){}.getType());
                }catch (Exception e){

                }
            }
        });

        QBCChatPresenter mQBCChatPresenter=new QBCChatPresenter(getActivity());
        // On failure the shared bean is set to null, so readers of singleQBCMarketconfiggetBean
        // must handle null.
        mQBCChatPresenter.marketconfigget(new SubscriberNetWork() {
            @Override
            public void showNetResult(Object data) throws JSONException {
                QBCAppConfig.singleQBCMarketconfiggetBean= GsonUtils.getGson().fromJson(data.toString(), QBCMarketconfiggetBean.class);

            }

            @Override
            public void showErrorInfo(String s) {
                QBCAppConfig.singleQBCMarketconfiggetBean=null;
            }
        });


        // False by default and on failure; it becomes true only when the reply text is exactly
        // "true".
        QBCAppConfig.app_allow=false;
        mQBCMain_Presenter.allowcfgcheck(new SubscriberNetWork() {
            @Override
            public void showErrorInfo(String s) {
                QBCAppConfig.app_allow=false;
            }

            @Override
            public void showNetResult(Object data) throws JSONException {
                // getString normalizes the reply before the exact comparison, so "True" or " true"
                // still leave app_allow false.
                if (QBCBeanUtil.getString(data.toString()).equals("true")){
                    QBCAppConfig.app_allow=true;
                }
            }
        });
    }


    /**
     * Throttles menu loads to one per 500 ms. Example: calls at 1000 ms and 1300 ms; the second is
     * dropped (300 < 500). A call at 1600 ms passes, because lastClickTime only moves on accepted
     * calls.
     */
    public void getMenu(){
        flag = true;
        long curClickTime = System.currentTimeMillis();
        // flag is forced to true first and cleared only when 500 ms have passed, so a skipped call
        // leaves flag true and lastClickTime unchanged.
        if ((curClickTime - lastClickTime) >= 500) {
            //超过500毫秒
            flag = false;
            lastClickTime = curClickTime;
        }
        if (!flag){
            QBCStudio_Presenter mQBCStudio_Presenter = new QBCStudio_Presenter(getActivity());
            mQBCStudio_Presenter.appget(new SubscriberNetWork() {
                @Override
                public void showErrorInfo(String s) {
                    setMenu();
                    getDaiban();
                }

                @Override
                public void showNetResult(Object data) throws JSONException {
                    String datajson = data.toString();
                    // Saved before setMenu because setMenu reads the menu only from preferences,
                    // never from this reply.
                    SPUtils.put(getActivity(), "QBCAPPMenuBeans", "QBCAPPMenuBeans", datajson);
                    setMenu();
                    getDaiban();
                }
            });
        }
    }

    /**
     * Parses the cached menu into QBCAppConfig.QBCAPPMenuBeans and sorts it and each child list by
     * numeric sortNo. It then derives QBC_binglizhenduan_Type from the two drug permissions.
     */
    public void setMenu(){
        try {
            String stringtag = (String) SPUtils.get(getActivity(), "QBCAPPMenuBeans", "QBCAPPMenuBeans", "");
            QBCAppConfig.QBCAPPMenuBeans = GsonUtils.getGson().fromJson(stringtag, new TypeToken<List<QBCAPPMenuBean>>() {
            }.getType());

            // With an empty cache Gson returns null and sorting throws. A non-numeric sortNo
            // throws too. Either way the catch leaves the list null or only partly sorted, and the
            // method continues.
            Collections.sort(QBCAppConfig.QBCAPPMenuBeans, new Comparator<QBCAPPMenuBean>() {
                @Override
                public int compare(QBCAPPMenuBean o1, QBCAPPMenuBean o2) {
                    // Compares sortNo as numbers: "9" sorts before "10", whereas a string
                    // comparison would put "10" first.
                    return Long.parseLong(o1.getSortNo())>Long.parseLong(o2.getSortNo())?1:(Long.parseLong(o1.getSortNo())<Long.parseLong(o2.getSortNo())?-1:0);
                }
            });
            // Child lists are sorted in place only when present and non-empty.
            for (int i=0;i<QBCAppConfig.QBCAPPMenuBeans.size();i++){
                if (QBCAppConfig.QBCAPPMenuBeans.get(i).getChildren()!=null&&QBCAppConfig.QBCAPPMenuBeans.get(i).getChildren().size()>0){
                    Collections.sort(QBCAppConfig.QBCAPPMenuBeans.get(i).getChildren(), new Comparator<QBCAPPMenuBean.ChildrenBean>() {
                        @Override
                        public int compare(QBCAPPMenuBean.ChildrenBean o1, QBCAPPMenuBean.ChildrenBean o2) {
                            return Long.parseLong(o1.getSortNo())>Long.parseLong(o2.getSortNo())?1:(Long.parseLong(o1.getSortNo())<Long.parseLong(o2.getSortNo())?-1:0);
                        }
                    });
                }
            }

        }catch (Exception e){

        }

        // Only Zhongyao permission gives "2"; only Xiyao gives "1"; both or neither give "". The
        // last check overrides the first two when both hold.
        QBCAppConfig.QBC_binglizhenduan_Type="";
        if (QBCAppConfig.has_Zhongyao_permission()){
            QBCAppConfig.QBC_binglizhenduan_Type="2";
        }
        if (QBCAppConfig.has_Xiyao_permission()){
            QBCAppConfig.QBC_binglizhenduan_Type="1";
        }
        if (QBCAppConfig.has_Xiyao_permission()&&QBCAppConfig.has_Zhongyao_permission()){
            QBCAppConfig.QBC_binglizhenduan_Type="";
        }

    }
    /**
     * State for getMenu's 500 ms throttle; lastClickTime starts at 0, so the first call always
     * passes.
     */
    boolean flag = false;
    long lastClickTime = 0;
    /**
     * Waiting count for the cloud-clinic row. It keeps its last value across rebuilds, so a failed
     * count request reuses the previous number.
     */
    String waitingForTreatmentCount = "0";
    /**
     * Wires the header search, the scan popup, pull-to-refresh, row swipe and click actions, and
     * the video shortcut.
     */
    @Override
    protected void initListener() {
        rl_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QBCPatient_SearchActivity.toActivity(getActivity(), QBCPatient_SearchActivity.class);
            }
        });
        saomaiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a focusable popup below the scan icon, shifted left by 10 dp, and dims
                // the window to 0.7 alpha until the popup is dismissed.
                View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.qbc_pop_shouyesaoyisao, null, false);
                final PopupWindow window = new PopupWindow(contentView,
                        WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
                // A transparent background drawable is set so that touches outside the popup can
                // dismiss it.
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setOutsideTouchable(true);
                window.setTouchable(true);
                window.showAsDropDown(saomaiv, -ScreenUtils.dip2px( 10), 0);
                // The dimming is undone only by the dismiss listener below, so every way of
                // closing the popup restores alpha 1.
                backgroundAlpha((float) 0.7);
                window.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha((float) 1);
                    }
                });
                contentView.findViewById(R.id.wodeerweima).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window.dismiss();
                        QBCMySetRwmActivity.toActivityQBCMySetRwmActivity(getActivity(),QBCMySetRwmActivity.class);
                    }
                });
                // The QR-code item is always shown; the screening item is shown only with
                // has_Shaichadengji_permission.
                contentView.findViewById(R.id.wodeerweima).setVisibility(View.VISIBLE);
                contentView.findViewById(R.id.shaichadengji).setVisibility(View.GONE);
                if (QBCAppConfig.has_Shaichadengji_permission()){
                    contentView.findViewById(R.id.shaichadengji).setVisibility(View.VISIBLE);
                }
                // Opens the screening register page under h5Url with no extra parameters. This
                // item leaves the popup open, while the other two items dismiss it.
                contentView.findViewById(R.id.shaichadengji).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, Object> map = new HashMap<>();
                        String url= QBCAppConfig.ApiUrls.h5Url();
                        url=url+"/chronic/screening-register";
                        QBCUrlH5Config.toBrowser(getActivity(),url,map);
                    }
                });

                contentView.findViewById(R.id.saoyisao).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window.dismiss();
                        // The camera permission is requested first. Scan_Type is set to "0" before
                        // the scanner starts, so the scanner sees this mode.
                        RxPermissionsUtil.requestCamera(getActivity(), new RxPermissionsUtil.CameraObserver(getActivity()) {
                            @Override
                            public void granted() {
                                super.granted();
                                QBCAppConfig.Scan_Type="0";
                                ZJJKQBCScanQrcodeActivity.toActivity(getActivity());
                            }
                        });
                    }
                });
            }
        });

        // Loading more is disabled; a pull refreshes the config, the menu and the messages. The
        // spinner is stopped in the UpdateMsg handler, not here.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // initData runs all the config requests again; make_userget inside it now takes
                // the server path.
                initData();
                getMenu();
                QBCThridInitBean.getInstance();
                QBCThridInitBean.getallMSG();

            }
        });
        // R.id.right asks for confirmation and then deletes a row of type 1, 2 or 3; R.id.content
        // opens the row's screen. Type 4 rows have no delete action.
        bigadapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Row types: 1 IM dialogue, 2 message box, 3 cloud clinic, 4 monitoring center.
                // These match the values set while building biglist.
                if (view.getId()==R.id.right){
                    if (((QBCBeanChatandMsg)adapter.getData().get(position)).getType()==1){
                        // zjjkPop holds the latest confirmation popup; the confirm listener
                        // dismisses that field, which is the popup just shown.
                        zjjkPop = new QBCBasePop(getActivity());
                        zjjkPop.neirong.setText("确认删除消息记录吗?");
                        zjjkPop.showPopupWindow();
                        zjjkPop.queding.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try{
                                    String dialogueId=((QBCBeanChatandMsg)adapter.getData().get(position)).imbean.getDialogueId();
                                    QBCImSingleBean.getInstance().deleteOneDialogue(dialogueId);
                                    // After a local delete, UpdateMsg is posted so the list is
                                    // rebuilt from the database.
                                    EventBus.getDefault().post(new QBCEvent.UpdateMsg(""));
                                } catch (SQLException e) {
                                    e.printStackTrace();
                                }
                                zjjkPop.dismiss();
                            }
                        });
                    }else if (((QBCBeanChatandMsg)adapter.getData().get(position)).getType()==2){
                        zjjkPop = new QBCBasePop(getActivity());
                        zjjkPop.neirong.setText("确认删除消息记录吗?");
                        zjjkPop.showPopupWindow();
                        zjjkPop.queding.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try{
                                    String boxcode=((QBCBeanChatandMsg)adapter.getData().get(position)).msgbean.getBoxCode();
                                    QBCImSingleBean.getInstance().deletedbnewMSG(((QBCBeanChatandMsg)adapter.getData().get(position)).msgbean);
                                    EventBus.getDefault().post(new QBCEvent.UpdateMsg(""));
                                } catch (SQLException e) {
                                    e.printStackTrace();
                                }
                                zjjkPop.dismiss();
                            }
                        });
                    }else if (((QBCBeanChatandMsg)adapter.getData().get(position)).getType()==3){
                        zjjkPop = new QBCBasePop(getActivity());
                        zjjkPop.neirong.setText("确认删除消息记录吗?");
                        zjjkPop.showPopupWindow();
                        zjjkPop.queding.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try{
                                    // The cloud-clinic row is not removed locally. roomconfigclose
                                    // runs on the server, and the list is rebuilt only after
                                    // success; an error shows the message as a toast.
                                    qbcYunZhenShiu_presenter.roomconfigclose(new SubscriberNetWork() {
                                        @Override
                                        public void showErrorInfo(String s) {
                                            ToastCenterUtils.toastCentershow(s);
                                        }

                                        @Override
                                        public void showNetResult(Object data) throws JSONException {
                                            EventBus.getDefault().post(new QBCEvent.UpdateMsg(""));
                                        }
                                    });

                                } catch (SQLException e) {
                                    e.printStackTrace();
                                }
                                zjjkPop.dismiss();
                            }
                        });
                    }

                }else if (view.getId()==R.id.content){
                    // A dialogue with scene COOP_CONSULT goes to its cooperation record; any other
                    // dialogue opens the chat screen.
                    if (((QBCBeanChatandMsg)adapter.getData().get(position)).getType()==1){
                        QBCDialogueListBean oneDialogue=QBCImSingleBean.getInstance().getOneDialogue(((QBCBeanChatandMsg)adapter.getData().get(position)).imbean.getDialogueId());
                        if (oneDialogue!=null&&oneDialogue.getScene().equals("COOP_CONSULT")){
                            QBCXiezuo_workplat_Presenter mQBCXiezuo_workplat_Presenter=new QBCXiezuo_workplat_Presenter(getActivity());
                             showProgressDialog();
                            // Requests the cooperation records for this dialogue id and uses only
                            // the first entry; an empty list opens nothing.
                            mQBCXiezuo_workplat_Presenter.coopDiagnosisReclistone(1,1,"",oneDialogue.getDialogueId(),new SubscriberNetWork() {
                                @Override
                                public void showErrorInfo(String s) {
                                    dismissProgressDialog();
                                }

                                @Override
                                public void showNetResult(Object data) throws JSONException {
                                    dismissProgressDialog();
                                    String datajson=data.toString();
                                    try{
                                        QBCcoopDiagnosisReclistBean mQBCcoopDiagnosisReclistBeans=GsonUtils.getGson().fromJson(datajson,QBCcoopDiagnosisReclistBean.class);
                                        List<QBCcoopDiagnosisReclistBean.ListBean> list=mQBCcoopDiagnosisReclistBeans.getList();
                                        if (list!=null&&list.size()>0){
                                            QBCcoopDiagnosisReclistBean.ListBean listBean=list.get(0);
                                            // Status "1" opens the detail screen; any other status
                                            // opens the summary screen with the record and recipe
                                            // ids.
                                            if (listBean.getStatus().equals("1")){
                                                QBCXiezuo_workplat_detialActivity.toActivityQBCXiezuo_workplat_detialActivity(getActivity(),
                                                        QBCXiezuo_workplat_detialActivity.class, listBean.getId());
                                            }else {
                                                QBCXiezuo_workplat_xiaojieActivity.QBCXiezuo_workplat_xiaojieActivitytoActivity(listBean.getId(), listBean.getRecipeMasterId(),getActivity(),QBCXiezuo_workplat_xiaojieActivity.class);
                                            }
                                        }
                                    }catch (Exception e){

                                    }
                                }
                            });
                        }else {
                            // Opens chat by dialogue id.
                            QBCChatActivity.toChatActivityWithDialoguleId(((QBCBeanChatandMsg)adapter.getData().get(position)).imbean.getDialogueId(), getActivity(), QBCChatActivity.class);
                        }
                    }else if (((QBCBeanChatandMsg)adapter.getData().get(position)).getType()==2){
                        // Passes the box code and name so the message info screen can load that
                        // box.
                        Intent mintent = new Intent(getActivity(), QBCMessageinfoActivity.class);
                        mintent.putExtra("boxcode", ((QBCBeanChatandMsg)adapter.getData().get(position)).msgbean.getBoxCode());
                        mintent.putExtra("boxname", ((QBCBeanChatandMsg)adapter.getData().get(position)).msgbean.getBoxName());
                        startActivity(mintent);
                    }else if (((QBCBeanChatandMsg)adapter.getData().get(position)).getType()==3){
                        // Opens only when the box code matches "YZS" or "JCZX", the codes set when
                        // youhuayunzhenshi and jiancezhongxin_data build those rows.
                        if (((QBCBeanChatandMsg)adapter.getData().get(position)).ywbean.getBoxCode().equals("YZS")){
                            QBCYunZhenShiActivity.toActivity(getActivity(), QBCYunZhenShiActivity.class);
                        }
                    }else if (((QBCBeanChatandMsg)adapter.getData().get(position)).getType()==4){
                        if (((QBCBeanChatandMsg)adapter.getData().get(position)).ywbean.getBoxCode().equals("JCZX")){
                            QBCJianCeZhongXingActivity.toActivity(getActivity(), QBCJianCeZhongXingActivity.class);
                        }
                    }
                }
            }
        });
        // The tenant flag picks which video screen opens.
        caozhushiping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu){
                    QBCcaoZuoShiPinActivity.toActivity(getActivity(),QBCcaoZuoShiPinActivity.class);
                }else{
                    QBCShiPingActivity.toActivity(getContext(),QBCShiPingActivity.class);
                }
            }
        });
    }

    /**
     * Merged rows for the adapter. UpdateMsg and UpdateJiaobiao replace it with a new list;
     * listasc replaces it with the pinned ordering and passes that list to the adapter.
     */
    List<QBCBeanChatandMsg> biglist = new ArrayList<>();
    QBCHomeMsgAdapter bigadapter;
    /**
     * For each local message box it attaches the newest message (index 0) and the unread count,
     * then adds a type 2 row. Example: a box with 3 unread and a latest timestamp "12345" gives
     * timestamp 12345 and hasweidu true.
     */
    private void listsqldataf() {
        List<QBCMSGgetBoxListBean> msGgetBoxListBeans = QBCImSingleBean.getInstance().getdballBoxList();
        for (int i = 0; i < msGgetBoxListBeans.size(); i++) {
            List<MSGpullPushListBean> msGpullPushListBeans = QBCImSingleBean.getInstance().getdbnewMSGList(msGgetBoxListBeans.get(i));
            long msgweidunum = QBCImSingleBean.getInstance().getdbnewMSGNum(msGgetBoxListBeans.get(i));
            if (msGpullPushListBeans != null && msGpullPushListBeans.size() > 0) {
                msGgetBoxListBeans.get(i).setLastMSGpullPushListBean(msGpullPushListBeans.get(0));
            }
            // The long count is narrowed to int for the badge.
            msGgetBoxListBeans.get(i).setWeidunum((int) msgweidunum);
            if (msgweidunum <= 0) {
                msGgetBoxListBeans.get(i).setHasweidu(false);
            } else {
                msGgetBoxListBeans.get(i).setHasweidu(true);
            }
        }
        for (int i = 0; i < msGgetBoxListBeans.size(); i++) {
            QBCBeanChatandMsg newschat = new QBCBeanChatandMsg();
            newschat.msgbean = msGgetBoxListBeans.get(i);
            newschat.setType(2);

            // A box with no newest message gets placeholder values but is never added, so empty
            // boxes do not appear in the list.
            if (msGgetBoxListBeans.get(i).getLastMSGpullPushListBean() == null) {
                newschat.timestamp = 0;
                newschat.lastReplyTime="暂无消息";
            }else{
                // The timestamp string is parsed with no catch here, so a non-numeric value throws
                // out of the calling event handler.
                newschat.timestamp = Long.parseLong(msGgetBoxListBeans.get(i).getLastMSGpullPushListBean().getTimestamp());
                newschat.lastReplyTime=msGgetBoxListBeans.get(i).getLastMSGpullPushListBean().getContent();
                biglist.add(newschat);
            }

        }
    }
    /**
     * Adds every stored IM dialogue as a type 1 row; an empty scene list is passed to
     * getAllDialogue.
     */
    private void listsqldataf2() {
        List<String> mSences = new ArrayList<>();
        List<QBCDialogueListBean> allDialogue = QBCImSingleBean.getInstance().getAllDialogue(mSences);
        for (int i = 0; i < allDialogue.size(); i++) {
            QBCBeanChatandMsg newschat = new QBCBeanChatandMsg();
            newschat.setType(1);
            // A null entry is still added, with timestamp 0, so it sorts to the bottom of the
            // unpinned rows.
            if (allDialogue.get(i) == null) {
                newschat.timestamp = 0;
                newschat.lastReplyTime="无消息";
            }else{
                newschat.timestamp = allDialogue.get(i).getTimestamp();
                newschat.lastReplyTime=allDialogue.get(i).getLastcontent();
            }
            newschat.imbean=allDialogue.get(i);
            biglist.add(newschat);
        }
    }

    /**
     * Replaces the monitoring-center row: it removes any existing "JCZX" row and, if the reply
     * parses, adds a new type 4 row that is not pinned. The finally always calls listasc, so the
     * list is shown even when parsing fails.
     */
    private void jiancezhongxin_data(String data) {
        try{
            if (biglist != null && biglist.size() > 0) {
                boolean hasYun = false;
                int pYun = -1;
                // Records the index of the last matching row; at most one old row is removed on
                // each call.
                for (int i = 0; i < biglist.size(); i++) {
                    if (biglist.get(i).getType() == 4 && biglist.get(i).ywbean.getBoxCode().equals("JCZX")) {
                        hasYun = true;
                        pYun = i;
                    }
                }
                if (hasYun && pYun != -1) {
                    biglist.remove(pYun);
                }
            }
            // The row is built before the null check; a null parse result skips adding it.
            AbnormallastBean mAbnormallastBean= GsonUtils.getGson().fromJson(data, AbnormallastBean.class);
            QBCBeanChatandMsg ywchat = new QBCBeanChatandMsg();
            ywchat.setType(4);
            ywchat.isTop=false;
            ywchat.topnum=0;
            ywchat.ywbean=new QBCBeanYw();
            ywchat.ywbean.setBoxName("监测中心");
            ywchat.ywbean.setBoxCode("JCZX");
            ywchat.ywbean.setBoxIcon("https://storage-c.example/apk/pic/icon_news_jiance.png");
            if (mAbnormallastBean!=null){
                String weidu=mAbnormallastBean.getTotalCount();
                // Uses the monitor time as the sort key, so the row sits among the unpinned rows
                // by recency.
                ywchat.timestamp=QBCDateUtils.stringToDate(mAbnormallastBean.getMonitorTime()).getTime();
                String content="";
                content=content+mAbnormallastBean.getPatientName()+"测量的";
                // "pressure" adds the blood-pressure text with mmHg and "sugar" adds the
                // blood-glucose text with mmol/L; any other type leaves only the patient name
                // prefix.
                if (mAbnormallastBean.getSourceType().equals("pressure")){
                    content=content+"血压";
                    content=content+mAbnormallastBean.getContent()+"mmHg异常,请及时干预!";
                }
                if (mAbnormallastBean.getSourceType().equals("sugar")){
                    content=content+"血糖";
                    content=content+mAbnormallastBean.getContent()+"mmol/L异常,请及时干预!";
                }
                ywchat.lastReplyTime=content;
                // totalCount must be an integer string. For example "2" sets the badge to 2; a
                // non-number throws, the row is not added, and listasc still runs from finally.
                int msgweidunum= Integer.parseInt(weidu);
                if (msgweidunum<=0){
                    ywchat.ywbean.setHasweidu(false);
                }else{
                    ywchat.ywbean.setHasweidu(true);
                }
                ywchat.ywbean.setWeidunum(msgweidunum);

                biglist.add(ywchat);
            }
        }catch (Exception e){

        }finally {
            // The last step of every rebuild chain, so the adapter and the unread badge are
            // updated exactly here.
            listasc();
        }
    }
    /**
     * The final request of the rebuild chain; success and failure both end in listasc.
     */
    private void jiancezhongxin() {
        qbcYunZhenShiu_presenter.abnormallast(new SubscriberNetWork() {
            @Override
            public void showErrorInfo(String s) {
                // On failure the list is shown without a monitoring row.
                listasc();
            }

            @Override
            public void showNetResult(Object data) throws JSONException {
                String s=data.toString();
                jiancezhongxin_data(s);
            }
        });

    }
    /**
     * Adds the pinned cloud-clinic row from the room config. The row appears only when showFlag is
     * "1"; its badge comes from the waiting count. Success and failure both continue to
     * jiancezhongxin.
     */
    private void youhuayunzhenshi(String waitingForTreatmentCount) {
        qbcYunZhenShiu_presenter.roomconfigget(new SubscriberNetWork() {
            @Override
            public void showErrorInfo(String s) {
                jiancezhongxin();
            }

            @Override
            public void showNetResult(Object data) throws JSONException {
                try {

                    // Removes the last existing "YZS" row so repeated rebuilds do not show two
                    // cloud-clinic rows.
                    if (biglist != null && biglist.size() > 0) {
                        boolean hasYun = false;
                        int pYun = -1;
                        for (int i = 0; i < biglist.size(); i++) {
                            if (biglist.get(i).getType() == 3 && biglist.get(i).ywbean.getBoxCode().equals("YZS")) {
                                hasYun = true;
                                pYun = i;
                            }
                        }
                        if (hasYun && pYun != -1) {
                            biglist.remove(pYun);
                        }
                    }

                    String s=data.toString();
                    QBCroomConfigGetBean mQBCroomConfigGetBean=GsonUtils.getGson().fromJson(s, QBCroomConfigGetBean.class);

                    QBCBeanChatandMsg ywchat = new QBCBeanChatandMsg();
            ywchat.setType(3);
            ywchat.isTop=true;
                    ywchat.topnum=0;
                    ywchat.ywbean=new QBCBeanYw();
                    ywchat.ywbean.setBoxName("云诊室");
                    ywchat.ywbean.setBoxCode("YZS");
                    ywchat.ywbean.setBoxIcon("https://storage-c.example/apk/pic/qbc_yzs.png");
                    // The count must parse as an integer. Example: "3" with showFlag "1" gives
                    // badge 3 and hasweidu true; with showFlag "0" the count becomes 0 and the row
                    // is not added.
                    int msgweidunum= Integer.parseInt(waitingForTreatmentCount);
                    if (!mQBCroomConfigGetBean.showFlag.equals("1")){
                        msgweidunum=0;
                    }
                    if (msgweidunum<=0){
                        ywchat.ywbean.setHasweidu(false);
                    }else{
                        ywchat.ywbean.setHasweidu(true);
                    }
                    ywchat.ywbean.setWeidunum(msgweidunum);
                    // Sort key is lastApplyTime plus 3000 ms. Example: an apply time t gives
                    // t+3000, ahead of other pinned rows stamped up to 3 s after t.
                    ywchat.timestamp=QBCDateUtils.stringToDate(mQBCroomConfigGetBean.lastApplyTime).getTime()+3000;
                    ywchat.lastReplyTime="您的专属移动诊室";
                    // The row is added only when showFlag is "1", after the badge values have been
                    // set.
                    if (mQBCroomConfigGetBean.showFlag.equals("1")){
                        biglist.add(ywchat);
                    }
                }catch (Exception e){

                }finally {
                    jiancezhongxin();
                }
            }
        });
    }
    /**
     * First step of the network chain: it fetches the waiting count, stores it in
     * waitingForTreatmentCount, and passes it to youhuayunzhenshi. On failure the previous count
     * is passed instead.
     */
    private void listsqldataf3() {
        qbcYunZhenShiu_presenter.YungSL(new SubscriberNetWork() {
            @Override
            public void showErrorInfo(String s) {
                youhuayunzhenshi(waitingForTreatmentCount);
            }

            @Override
            public void showNetResult(Object data) throws JSONException {
                String s=data.toString();
                // This parse sits before the try. If it throws, the finally below is never
                // reached, so youhuayunzhenshi is not called for that reply.
                QBCYunSLBean qbcYunSLBean=GsonUtils.getGson().fromJson(s,QBCYunSLBean.class);

                // A null bean throws here. The return in catch does not skip finally, so the chain
                // still continues, using the unchanged count.
                try {
                    waitingForTreatmentCount=qbcYunSLBean.getWaitingForTreatmentCount();
                }catch (Exception e){
                    // Runs after finally has started the next step; it only ends this callback.
                    return;
                }finally {
                    youhuayunzhenshi(waitingForTreatmentCount);
                }
            }
        });

    }

    /**
     * Stable partition: pinned rows first, then the others, each group keeping its input order.
     * Example: [A top=false, B top=true, C top=false] becomes [B, A, C].
     */
    public List<QBCBeanChatandMsg> SortByTop(List<QBCBeanChatandMsg> list){
        List<QBCBeanChatandMsg> curlist=new ArrayList<>();
        for (int i=0;i<list.size();i++){
            if (list.get(i).isTop){
                curlist.add(list.get(i));
            }
        }
        for (int i=0;i<list.size();i++){
            if (!list.get(i).isTop){
                curlist.add(list.get(i));
            }
        }
        return curlist;
    }
    /**
     * Sorts newest first, pins the top rows, hands the list to the adapter, then totals the unread
     * counts and sends them to the host QBCMainActivity. The host must be that activity type for
     * the cast to succeed.
     */
    private void listasc(){
        Collections.sort(biglist,new SortByTime());
        // The empty view is set only when there are no rows; with data present the adapter shows
        // the rows.
        if (biglist==null||biglist.size()==0){
            bigadapter.setEmptyView(noDataView);
        }
        biglist=SortByTop(biglist);
        bigadapter.setNewData(biglist);
        // Only types 1, 2 and 3 add to the badge, so monitoring-center unread counts never reach
        // the main badge.
        int hongdian=0;
        for (int i=0;i<biglist.size();i++){
            if (biglist.get(i).getType()==1){
                try{
                    // IM unread counts are strings; an unparseable one is skipped and adds
                    // nothing.
                    hongdian=hongdian+Integer.parseInt(biglist.get(i).imbean.getUnreadCount());
                }catch (Exception e){

                }
            }
            if (biglist.get(i).getType()==2){
                try{
                    hongdian=hongdian+biglist.get(i).msgbean.getWeidunum();
                }catch (Exception e){

                }
            }
            if (biglist.get(i).getType()==3){
                try{
                    hongdian=hongdian+biglist.get(i).ywbean.getWeidunum();
                }catch (Exception e){

                }
            }
        }
        ((QBCMainActivity)getActivity()).setWeiduNum(hongdian);
    }

    /**
     * Ends any running refresh animation, then rebuilds only when QBCStrUtil.isFastClick() returns
     * true. The local rows are added right away; the network rows are appended and displayed only
     * when the chain reaches listasc.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateMsg(QBCEvent.UpdateMsg event) {
        // Finishing here stops the pull-to-refresh spinner that initListener started, even when
        // the rebuild is skipped.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        // Until listasc runs, the adapter still holds the previous list, because a new biglist
        // object is created here.
        if (QBCStrUtil.isFastClick()){
            biglist = new ArrayList<>();
            biglist.clear();
            listsqldataf();
            listsqldataf2();
            listsqldataf3();
        }

    }
    /**
     * Same rebuild as UpdateMsg, but it always runs and leaves the refresh state alone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateJiaobiao(QBCEvent.UpdateJiaobiao event) {
        biglist = new ArrayList<>();
        biglist.clear();
        listsqldataf();
        listsqldataf2();
        listsqldataf3();
    }

    /**
     * Menu reload requested through events; it is subject to getMenu's 500 ms throttle.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateMenu(QBCEvent.UpdateMenu event) {
        getMenu();
    }
    /**
     * Refreshes the avatar and name from the stored user; the project name is not updated here.
     * Errors, such as views not yet bound, are swallowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateYS_UserInfo(QBCEvent.UpdateYS_UserInfo event) {
        try{
            yisheng_icon.setheadview(
                    QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getRealName(),
                    QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getAvatar(),11);
            yisheng_name.setText(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getRealName());
        }catch (Exception e){

        }
    }


    /**
     * Children of the "AN-D-P1" top-level menu, recomputed by every getDaiban call.
     */
    List<QBCAPPMenuBean.ChildrenBean>daibanQBCAPPMenuBeans;
    public void getDaiban() {
        if (QBCAppConfig.has_HomeVideo_permission()){
            qbc_czsp.setVisibility(View.VISIBLE);
        }else{
            qbc_czsp.setVisibility(View.GONE);
        }
        List<String> sences = new ArrayList<>();
        daibanQBCAPPMenuBeans=null;
        // When several top-level entries have code "AN-D-P1", the last one wins.
        if (QBCAppConfig.QBCAPPMenuBeans != null && QBCAppConfig.QBCAPPMenuBeans.size() > 0) {
            for (int i = 0; i < QBCAppConfig.QBCAPPMenuBeans.size(); i++) {
                if (QBCAppConfig.QBCAPPMenuBeans.get(i).getResourceCode().equals("AN-D-P1")) {
                    daibanQBCAPPMenuBeans = QBCAppConfig.QBCAPPMenuBeans.get(i).getChildren();
                }
            }
        }
        if (daibanQBCAPPMenuBeans!=null){
            for (int i = 0; i < daibanQBCAPPMenuBeans.size(); i++) {
                String curSence = QBCBeanUtil.getMenuSence(daibanQBCAPPMenuBeans.get(i));
                // Blank scenes are skipped and duplicates removed. Example: child scenes [A, A,
                // ""] give [A] before the fixed scenes are added.
                if (!StringUtils.isBlank(curSence)){
                    if (!sences.contains(curSence)){
                        sences.add(curSence);
                    }
                }
            }
        }

        // "MEDICAL" is added only for users with the hashulimenu menu.
        if (QBCAppConfig.hashulimenu(getActivity())){
            sences.add("MEDICAL");
        }

        // These five chronic-care scenes are always counted, whatever the menu contains.
        sences.add("ChronicFollowUp");
        sences.add("ChronicGrade");
        sences.add("ChronicRiskAssess");
        sences.add("ChronicScheme");
        sences.add("ChronicManageAssess");

        // The list was de-duplicated above and the fixed scenes never include "MFConsult", so one
        // remove drops it completely for this tenant.
        if (sences.contains("MFConsult")&&QBCAppConfig.is_shirenmin_zuhu){
            sences.remove("MFConsult");
        }
        mQBCMain_Presenter.tddowcount(sences, new SubscriberNetWork() {
            @Override
            public void showErrorInfo(String s) {
                daiban_iv_red_hint.setVisibility(View.GONE);
            }

            @Override
            public void showNetResult(Object data) throws JSONException {
                String json = data.toString();
                QBCTodocountBean mQBCTodocountBean = GsonUtils.getGson().fromJson(json, QBCTodocountBean.class);
                String count = "0";
                // The count defaults to "0" when the bean or its count is missing. "0" hides the
                // badge; "5" shows it with text 5. A failed request also hides it.
                if (mQBCTodocountBean != null && !StringUtils.isBlank(mQBCTodocountBean.count)) {
                    count = mQBCTodocountBean.count;
                }
                daiban_iv_red_hint.setText(count);
                if (count.equals("0")) {
                    daiban_iv_red_hint.setVisibility(View.GONE);
                } else {
                    daiban_iv_red_hint.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * If a crash record is stored under "ZJJKCrashHandler", it is logged together with the stored
     * version name. The record is not cleared, so it is logged again each time the view is
     * created.
     */
    public void setCW() {
        if (!TextUtils.isEmpty(IM_SharedPreferencesUtils.getString(getContext(), "ZJJKCrashHandler", ""))) {
            Log.e("ZJJKCrashHandler", IM_SharedPreferencesUtils.getString(getContext(), "versionName", "") +
                    "\n" + IM_SharedPreferencesUtils.getString(getContext(), "ZJJKCrashHandler", ""));
        }
    }

    /*************************************音频**************************************************************/
    public void initaudio() {
        // Registers the bridge that web pages use for "soundRecorder" and "getSystemData". It also
        // prepares the shared recorder and its listeners, wires the close button, and, for
        // hashulimenu users, resumes any recording or travel tracking still open for an order.
        QBCImSingleBean.getInstance().setMainJsInterface(new QBCImSingleBean.MainJsInterface() {
            @Override
            public void MainJsInterface(String type, String param, Activity curActivity) {
                // curActivity is cast before the null check, so it must be a QBCBroserActivity or
                // null; any other activity type throws ClassCastException here.
                if (((QBCBroserActivity) curActivity)!=null&&((QBCBroserActivity) curActivity).webViewManager!=null){
                    // Stores the caller's manager, so every later doHadParamsCallMethod runs in
                    // the page that last called the bridge.
                    webViewManager=((QBCBroserActivity) curActivity).webViewManager;
                    if (type.equals("soundRecorder")) {//录音
                        soundRecorderModel = GsonUtils.getGson().fromJson(param, SoundRecorderModel.class);
                        getSoundRecorder(soundRecorderModel);
                    }
                    if (type.equals("getSystemData")) {//获取系统信息数据
                        getSystemDataModel = GsonUtils.getGson().fromJson(param, GetSystemDataModel.class);
                        getSystemData(getSystemDataModel);
                    }
                }
            }
        });
        // mAudioRecorder is static and shared by all instances of this fragment; it is created
        // once and then reused.
        if (mAudioRecorder == null) {
            mAudioRecorder = new AudioRecorderHideView(getActivity());
        }
        // Tags the recorder with this instance's 18-character random id, so onFinish can ignore
        // completions meant for another instance.
        mAudioRecorder.setCustomId(mRandomFlagId);
        LogUtil.e("mRandomFlagId:" + mRandomFlagId);
        // Only onFinish acts; the record10, recording and stopRecord callbacks only write logs.
        mAudioRecorder.setAudioFinishRecorderListener(new AudioRecorderHideView.AudioFinishRecorderListener() {
            @Override
            public void onFinish(String orderId, String randomFlagId) {
                LogUtil.e("--- WebOutShowBarActivity 录音真正结束，最后一段上传完毕");
                // Posts the end event only when the finish carries this instance's id. The event
                // is sticky, so onEventMainThread still receives it if posting happens before it
                // can.
                if (mRandomFlagId.equals(randomFlagId)) {
                    EventBus.getDefault().postSticky(new SendHomeEndRecEvent(orderId, false, 0, 0));
                }
            }

            @Override
            public void record10(String fileName, String orderId) {
                LogUtil.e("分段的名称：" + fileName);
                LogUtil.e("--- WebOutShowBarActivity record10 录音自动结束,orderId = " + orderId + ",audioFileName = " + audioFileName);
            }

            @Override
            public void recording(String fileName, String orderId) {
                LogUtil.e("--- WebOutShowBarActivity recording 录音进行中,orderId = " + orderId + ",audioFileName = " + audioFileName);
            }

            @Override
            public void stopRecord(String fileName, String orderId) {
                LogUtil.e("--- WebOutShowBarActivity stopRecord 主动结束,orderId = " + orderId + ",audioFileName = " + audioFileName);
            }
        });
        // The close button posts StartLuyin type "0", which StartLuyin treats as a stop.
        contentText_close = (TextView) mRemovableView.findViewById(R.id.contentText_close);
        contentText_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              EventBus.getDefault().post(new QBCEvent.StartLuyin("","0"));
            }
        });
        // For these users the contact row appears and the in-progress order is queried.
        if (QBCAppConfig.hashulimenu(getActivity())){
            kefuly.setVisibility(View.VISIBLE);
            QBCsaveTravelBody mQBCsaveTravelmBody=new QBCsaveTravelBody();
            mQBCsaveTravelmBody.uid=QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getUid();
            // audioFlag "1" restarts recording for the order; travelFlag "1" resumes outbound
            // tracking and "2" resumes return tracking. The audio and travel flags are checked
            // independently, so both can start.
            mQBCMain_Presenter.getUserProgressOrder(mQBCsaveTravelmBody, new SubscriberNetWork() {
                @Override
                public void showErrorInfo(String errorInfo) {

                }

                @Override
                public void showNetResult(Object data) throws JSONException {
                    String json = data.toString();
                    QBCuserProgressBean mQBCuserProgressBean = GsonUtils.getGson().fromJson(json, QBCuserProgressBean.class);
                    if (mQBCuserProgressBean!=null){
                        if (mQBCuserProgressBean.audioFlag.equals("1")){
                            home_startluyin(mQBCuserProgressBean.orderId);
                        }
                        if (mQBCuserProgressBean.travelFlag.equals("1")){
                            gowithLocation(mQBCuserProgressBean.orderId);
                        }
                        if (mQBCuserProgressBean.travelFlag.equals("2")){
                            backwithLocation(mQBCuserProgressBean.orderId);
                        }
                    }

                }
            });
        }
    }
    /**
     * Saves an outbound record (module "4", description "1", the order id) that onLocationChanged
     * reads later. It then either sends the user to the location settings or asks for coarse and
     * fine location; if both are granted, permissionsGpsListener starts getLocation.
     */
    public void gowithLocation(String orderId) {
        OperateLogModel logModel = new OperateLogModel();
        logModel.setModule("4");
        logModel.setOperationDesc("1");
        logModel.setOrderNo(orderId);
        // Saved before the GPS check, so the order is already recorded when the settings screen
        // returns through request code 719.
        MySpManger.saveGPSGoingInfo(getActivity(), FastJsonUtil.toJsonObject(logModel));
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        // The check uses only the GPS provider; network location alone counts as off.
        if (!gps) {
            ToastUtil.showMessage("请开启定位服务");
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // Started from the current activity, not from this fragment. The Quanxian event offers
            // a way to run this fragment's onActivityResult with the same code.
            QBCApplicationHelper.getInstance().currentActivity().startActivityForResult(intent, 719);
        } else {
            mPermissionDescribe = "开启Gps定位";
            String content = "请打开手机的gps的开关，具体操作步骤如下：\n第一步：拉下任务栏，手指在手机桌面往下滑动，拉下任务栏。\n第二步：找到定位服务，找到任务栏中的定位服务。\n第三步：打开定位服务，右滑小图标，打开定位服务。";
            PermissionUtil.dexterMultipleCheckByCustom(QBCApplicationHelper.getInstance().currentActivity(),
                    permissionsGpsListener,
                    mPermissionDescribe,
                    content,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    /**
     * Same as gowithLocation but for the return trip: description "2", request code 720 and
     * permissionsGpsListenerback. "1" and "2" are the same values that initaudio reads from
     * travelFlag.
     */
    public void backwithLocation(String orderId) {
        OperateLogModel logModel = new OperateLogModel();
        logModel.setModule("4");
        logModel.setOperationDesc("2");
        logModel.setOrderNo(orderId);
        MySpManger.saveGPSGoingInfo(getActivity(), FastJsonUtil.toJsonObject(logModel));
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!gps) {
            ToastUtil.showMessage("请开启定位服务");
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // Code 720 makes onActivityResult choose the return-trip listener.
            QBCApplicationHelper.getInstance().currentActivity().startActivityForResult(intent, 720);
        } else {
            mPermissionDescribe = "开启Gps定位";
            String content = "请打开手机的gps的开关，具体操作步骤如下：\n第一步：拉下任务栏，手指在手机桌面往下滑动，拉下任务栏。\n第二步：找到定位服务，找到任务栏中的定位服务。\n第三步：打开定位服务，右滑小图标，打开定位服务。";
            PermissionUtil.dexterMultipleCheckByCustom(QBCApplicationHelper.getInstance().currentActivity(),
                    permissionsGpsListenerback,
                    mPermissionDescribe,
                    content,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    /**
     * When both permissions are granted, it runs the stored start callback with "#" replaced by
     * the JS string '1', then starts location updates. A denial does nothing.
     */
    private MultiplePermissionsListener permissionsGpsListener = new MultiplePermissionsListener() {
        @Override
        public void onPermissionsChecked(MultiplePermissionsReport report) {
            if (report.areAllPermissionsGranted()) {
                // The callback runs only when a page supplied one; getLocation runs either way.
                if (!com.evlalor.unifiedplatform.utils.StringUtils.isEmptyWithNullStr(mStartLocationCallbacks)) {
                    String replaceCallBacks = mStartLocationCallbacks;
                    // replace changes every "#". Example: "done(#)" becomes "done('1')".
                    if (mStartLocationCallbacks.contains("#")) {
                        replaceCallBacks = mStartLocationCallbacks.replace("#", "'1'");
                    }

                    final String finalReplaceCallBacks = replaceCallBacks;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            doHadParamsCallMethod(finalReplaceCallBacks);
                        }
                    });
                }

                // Starting updates resets haszhongduan, so the first fix opens a new travel
                // entity.
                getLocation();
                LogUtil.e("WebOutShowBarActivity gps权限申请的监听 permissionsGpsListener  onPermissionsChecked, true = report.areAllPermissionsGranted()");
            }
        }

        // Called when the user denied the permission before; it shows the custom explanation using
        // the current mPermissionDescribe.
        @Override
        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
            LogUtil.e("onPermissionRationale", "无授权&&非第一次授权&&非勾选“不再提醒” 时会打开。");
            PermissionUtil.onPermissionRationaleShouldBeShown(QBCApplicationHelper.getInstance()
                            .currentActivity(),
                    token,
                    "应用需要" + mPermissionDescribe + "权限," +
                            "请开启");
        }
    };

    /**
     * Identical to permissionsGpsListener. It also reads mStartLocationCallbacks, which the
     * "LocationEndGoCoordinate" key sets before backwithLocation.
     */
    private MultiplePermissionsListener permissionsGpsListenerback = new MultiplePermissionsListener() {
        @Override
        public void onPermissionsChecked(MultiplePermissionsReport report) {
            if (report.areAllPermissionsGranted()) {
                if (!com.evlalor.unifiedplatform.utils.StringUtils.isEmptyWithNullStr(mStartLocationCallbacks)) {
                    String replaceCallBacks = mStartLocationCallbacks;
                    if (mStartLocationCallbacks.contains("#")) {
                        replaceCallBacks = mStartLocationCallbacks.replace("#", "'1'");
                    }
                    final String finalReplaceCallBacks = replaceCallBacks;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            doHadParamsCallMethod(finalReplaceCallBacks);
                        }
                    });
                }

                getLocation();
                LogUtil.e("WebOutShowBarActivity gps权限申请的监听 permissionsGpsListener  onPermissionsChecked, true = report.areAllPermissionsGranted()");
            }
        }

        @Override
        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
            LogUtil.e("onPermissionRationale", "无授权&&非第一次授权&&非勾选“不再提醒” 时会打开。");
            PermissionUtil.onPermissionRationaleShouldBeShown(QBCApplicationHelper.getInstance()
                            .currentActivity(),
                    token,
                    "应用需要" + mPermissionDescribe + "权限," +
                            "请开启");
        }
    };

    /**
     * Templates for JS callbacks that pages send through the bridge; "#" in a template marks where
     * the result is inserted.
     */
    private String mWxCallbacks = "";

    /**
     * Latest parsed bridge request; it is stored here before getSystemData handles it.
     */
    GetSystemDataModel getSystemDataModel;

    SoundRecorderModel soundRecorderModel;
    public QBCWebViewManager webViewManager;
    /**
     * Each template is overwritten by the next request with the same key, so only the latest
     * page's callback runs.
     */
    private String mGetSystemDataCallbacks = "";
    private String mStartLocationCallbacks = "";
    private String mStopLocationCallbacks = "";

    /**
     * Dispatches on valueKey to return the device id, start or stop tracking, read a saved page
     * value, or begin WeChat login. An empty or null valueKey does nothing.
     */
    public void getSystemData(GetSystemDataModel getSystemDataModel) {
        String valueKey = getSystemDataModel.getValueKey();
        String callback = getSystemDataModel.getCallback();
        if (!com.evlalor.unifiedplatform.utils.StringUtils.isEmptyWithNullStr(valueKey)) {
            // The device id is returned at once. Characters are escaped with toJsStringLiteral
            // before being inserted into the callback.
            if ("deviceUDID".equals(valueKey)) {
                mGetSystemDataCallbacks = com.evlalor.unifiedplatform.utils.StringUtils.processNullStr(callback);
                // The id is built from the device MAC address with the colons removed.
                String deviceId = DeviceUtils.getMacWithNoColon(getActivity());
                if (!com.evlalor.unifiedplatform.utils.StringUtils.isEmptyWithNullStr(mGetSystemDataCallbacks)) {
                    String replaceCallBacks = mGetSystemDataCallbacks;
                    if (mGetSystemDataCallbacks.contains("#")) {
                        // Without "#" the callback runs unchanged, so the page then gets no value.
                        replaceCallBacks = mGetSystemDataCallbacks.replace("#", toJsStringLiteral(deviceId));
                    }

                    doHadParamsCallMethod(replaceCallBacks);

                }
            } else if ("LocationCordinate".equals(valueKey) ||
                    "LocationCoordinate".equals(valueKey)) {
                //开启run上传坐标
                mStartLocationCallbacks = com.evlalor.unifiedplatform.utils.StringUtils.processNullStr(callback);
                // Both spellings start outbound tracking. The request's fileName field carries the
                // order id, and the callback is stored so the permission listener can run it.
                gowithLocation(com.evlalor.unifiedplatform.utils.StringUtils.processNullStr(getSystemDataModel.getFileName()));
            } else if ("StopUserContinuousLocation".equals(valueKey) ||
                    "LocationEndGoBackCoordinate".equals(valueKey)) {
                //结束run上传坐标
                mStopLocationCallbacks = com.evlalor.unifiedplatform.utils.StringUtils.processNullStr(callback);
                // Stopping runs the callback with a bare 1, unquoted, in place of "#", unlike the
                // start callbacks which insert '1'.
                if (!com.evlalor.unifiedplatform.utils.StringUtils.isEmptyWithNullStr(mStopLocationCallbacks)) {
                    String replaceCallBacks = mStopLocationCallbacks;
                    if (mStopLocationCallbacks.contains("#")) {
                        // Example: "stopped(#)" becomes "stopped(1)".
                        replaceCallBacks = mStopLocationCallbacks.replace("#", "1");
                    }
                    final String finalReplaceCallBacks = replaceCallBacks;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            doHadParamsCallMethod(finalReplaceCallBacks);
                        }
                    });

                }
                // Clearing the record means the next fix reads an empty string, which Gson parses
                // as null, so onLocationChanged uploads nothing after this.
                com.evlalor.unifiedplatform.utils.MySpManger.saveGPSGoingInfo(getActivity(), "");
                if (mLocationManager != null) {
                    mLocationManager.removeUpdates(this);
                }
            } else if ("LocationEndGoCoordinate".equals(valueKey)) {
                //结束去coordinate
                mStartLocationCallbacks = com.evlalor.unifiedplatform.utils.StringUtils.processNullStr(callback);
                // Starts return-trip tracking; the callback goes into mStartLocationCallbacks,
                // which the return listener reads.
                backwithLocation(com.evlalor.unifiedplatform.utils.StringUtils.processNullStr(getSystemDataModel.getFileName()));
            } else if (valueKey.contains("UserDefault_")) {
                String getVaule = (String) com.evlalor.unifiedplatform.utils.SPUtils.get(getActivity(), SConstant.File_H5SaveInfo, valueKey, "");
                if (!com.evlalor.unifiedplatform.utils.StringUtils.isEmptyWithNullStr(callback)) {
                    String replaceCallBacks = callback;
                    if (callback.contains("#")) {
                        replaceCallBacks = callback.replace("#", toJsStringLiteral(getVaule));
                    }

                    doHadParamsCallMethod(replaceCallBacks);
                }
            } else if ("WXUserInfo".equals(valueKey)) {
                //微信授权登录
                mWxCallbacks = com.evlalor.unifiedplatform.utils.StringUtils.processNullStr(callback);
                // Login starts only if the WeChat package is installed; the openid arrives later
                // through StartWx, which fills mWxCallbacks.
                if (CommonMethod.isInstallApp(getActivity(), "com.tencent.mm")) {
                    final WinXinPay winXinPay = new WinXinPay(getActivity());
                    winXinPay.loginByWeiXin();
                } else {
                    ToastUtil.showMessage("请先安装微信");
                }
            }
        }
    }

    /**
     * For codes 719 and 720 it checks GPS again after the settings screen. If GPS is still off, it
     * warns and stops; otherwise it asks for location permission with the matching listener. Other
     * codes only go to super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.e("----WebOutShowBarActivity--onActivityResult 回调方法 ----");
        // 719 belongs to the outbound flow and 720 to the return flow; both codes share this
        // block.
        switch (requestCode) {
            case 719:
            case 720:
                LogUtil.e("HomeActivity 开启gps操作 返回");
                LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
                boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                if (!gps) {
                    ToastUtil.showMessage("未开启定位服务，应用无法使用相关位置信息");
                    break;
                }
                mPermissionDescribe = "开启Gps定位";
                String content = "请打开手机的gps的开关，具体操作步骤如下：\n第一步：拉下任务栏，手指在手机桌面往下滑动，拉下任务栏。\n第二步：找到定位服务，找到任务栏中的定位服务。\n第三步：打开定位服务，右滑小图标，打开定位服务。";
                // Only one of these branches can run, chosen by the same request code.
                if (requestCode == 719) {
                    PermissionUtil.dexterMultipleCheckByCustom(QBCApplicationHelper.getInstance().currentActivity(),
                            permissionsGpsListener,
                            mPermissionDescribe,
                            content,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION);
                }
                if (requestCode == 720) {
                    PermissionUtil.dexterMultipleCheckByCustom(QBCApplicationHelper.getInstance().currentActivity(),
                            permissionsGpsListenerback,
                            mPermissionDescribe,
                            content,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION);
                }
                break;
            default:
                break;
        }
        // super runs for every code, after the GPS handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Lets other components restart the GPS flow. The event text is parsed as the request code and
     * passed as both request and result code, with null data. Example: "719" resumes outbound
     * tracking; non-numeric text throws NumberFormatException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Quanxian(QBCEvent.Quanxian event) {
        // resultCode is not checked by onActivityResult, so passing the same number twice does no
        // harm.
        int code = Integer.parseInt(event.msg);
        onActivityResult(code, code, null);
    }

    /**
     * Delivers the WeChat openid to the stored callback as an escaped JS string. Nothing happens
     * if no page asked for login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StartWx(QBCEvent.StartWx event) {
        String openid = event.msg;
        if (!com.evlalor.unifiedplatform.utils.StringUtils.isEmptyWithNullStr(mWxCallbacks)) {
            String replaceCallBacks = mWxCallbacks;
            if (mWxCallbacks.contains("#")) {
                replaceCallBacks = mWxCallbacks.replace("#", toJsStringLiteral(openid));
            }
            doHadParamsCallMethod(replaceCallBacks);
        }
    }

    /**
     * Prefixes "javascript:" and loads the code in the last page recorded by the bridge. With no
     * page recorded, it only logs.
     */
    public void doHadParamsCallMethod(String replaceCallBacks) {
        LogUtil.e("---  - WebInnerFragment --doHadParamsCallMethod");
        // Example: "cb('1')" is loaded as "javascript:cb('1')".
        final String doMethodName = "javascript:" + replaceCallBacks;
        if (webViewManager!=null){
            webViewManager.loadUrl(doMethodName);
        }

        LogUtil.e("---WebInnerFragment 片段触发--replaceCallBacks的回调函数：" + doMethodName);
    }

    private static String toJsStringLiteral(String value) {
        String str = String.valueOf(value);
        // Capacity covers the text plus both quotes; the builder grows when escapes add length.
        StringBuilder sb = new StringBuilder(str.length() + 2);
        sb.append('\'');
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '%': sb.append("\\u0025"); break;
                case '<': sb.append("\\u003c"); break;
                case '>': sb.append("\\u003e"); break;
                // U+2028 and U+2029 are line terminators in older JS string literals, so they are
                // escaped like \n.
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                default:
                    if (c < 0x20) {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        sb.append('\'');
        return sb.toString();
    }

    //设置H5回调的方法参数
    public void setHKRecorderCallBack(String callbackStr, final String replaceStr) {
        // Nothing happens for an empty template. Otherwise the escaped value replaces "#", and on
        // the UI thread the progress dialog is closed before the page callback runs.
        if (!com.evlalor.unifiedplatform.utils.StringUtils.isEmptyWithNullStr(callbackStr)) {
            String replaceCallBacks = callbackStr;
            if (callbackStr.contains("#")) {
                replaceCallBacks = callbackStr.replace("#", toJsStringLiteral(replaceStr));
            }
            final String finalReplaceCallBacks = replaceCallBacks;
            // Posted to the UI thread because the permission and database callbacks that call this
            // method may arrive on another thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissProgressDialog();
                    doHadParamsCallMethod(finalReplaceCallBacks);
                }
            });
        }
    }

    /**
     * Number of upload segments still expected, set by onPassTotalCount and onPass;
     * onEventMainThread compares it with mTotalDoFillNum.
     */
    private int mNeedFillCount = 0;
    /**
     * When storage and microphone are both granted, it starts recording by posting StartLuyin "1";
     * it refuses with a toast when no order id has been set.
     */
    private MultiplePermissionsListener permissionsAudioRecordListener = new MultiplePermissionsListener() {
        @Override
        public void onPermissionsChecked(MultiplePermissionsReport report) {
            if (report.areAllPermissionsGranted()) {
                // audioFileName is filled by home_startluyin before the request, so a blank value
                // means the order id was blank.
                if (StringUtils.isBlank(audioFileName)){
                    ToastUtil.showMessage("订单编号不能为空");
                }else{
                    EventBus.getDefault().post(new QBCEvent.StartLuyin("","1"));
                }
            }
        }

        // Shows the custom explanation when the user denied the permission before.
        @Override
        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
            LogUtil.e("onPermissionRationale", "无授权&&非第一次授权&&非勾选“不再提醒” 时会打开。");
            LogUtil.e("WebOutShowBarActivity 录制音频权限申请的监听 permissionsAudioRecordListener  onPermissionRationaleShouldBeShown");
            PermissionUtil.onPermissionRationaleShouldBeShown(QBCApplicationHelper.getInstance()
                            .currentActivity(),
                    token,
                    "应用需要" + mPermissionDescribe + "权限," +
                            "请开启");
        }
    };
    /**
     * The request behind the last "uploadAudio" action, read by gotoDealWithUploadFile once
     * permission is granted.
     */
    private SoundRecorderModel mUploadAudioItem;
    /**
     * Callback template run when every segment of a batch upload has been reported.
     */
    String mUploadAudioCallbacks = "";
    /**
     * Shared by all permission prompts; each flow sets it just before asking, and the rationale
     * dialogs read it.
     */
    String mPermissionDescribe = "";
    TextView contentText_close;
    RemovableView_time mRemovableView;
    /**
     * Storage permission result for uploads; a grant starts the batch upload and a denial only
     * logs.
     */
    private MultiplePermissionsListener upLoadFileListener = new MultiplePermissionsListener() {
        @Override
        public void onPermissionsChecked(MultiplePermissionsReport report) {
            if (report.areAllPermissionsGranted()) {
                gotoDealWithUploadFile();
            } else {

                LogUtil.e("--- WebOutShowBarActivity upLoadFileListener 权限拒绝状态");
            }
        }

        @Override
        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
            LogUtil.e("onPermissionRationale", "无授权&&非第一次授权&&非勾选“不再提醒” 时会打开。");
            PermissionUtil.onPermissionRationaleShouldBeShown(QBCApplicationHelper.getInstance()
                            .currentActivity(),
                    token,
                    "应用需要" + mPermissionDescribe + "权限," +
                            "请开启");
        }
    };
    /**
     * Static, so the recorder and its recording survive the fragment being created again.
     */
    private static AudioRecorderHideView mAudioRecorder;
    /**
     * Stop and start callbacks from the page; StartLuyin runs them with '1', and onEventMainThread
     * also uses the stop one when recording ends.
     */
    String mAudioRecordOverCallbacks = "";
    String mAudioRecordStartCallbacks = "";

    //录音开始后任务栏显示
    public void home_startluyin(String orderId) {
        // The order id becomes the recording name, and it must be stored before the permission
        // result arrives, because the listener checks it.
        audioFileName = orderId;
        mPermissionDescribe = "存储、麦克风";
        String content = "请授权手机的录音权限给本应用“全病程服务”，具体操作步骤如下：\n" +
                "第一步：点击应用设置，点击打开设置菜单的应用设置。\n" +
                "第二步：点击授权管理，点击选择应用设置菜单的授权管理。\n" +
                "第三步：点击应用权限管理，点击打开界面内的应用权限管理。\n" +
                "第四步：点击权限管理，点击打开界面上方的权限管理。\n" +
                "第五步：找到录音权限，找到安卓系统手机的录音权限。";
        // Asks for read and write storage plus record-audio in one request; all three must be
        // granted.
        PermissionUtil.dexterMultipleCheckByCustom(QBCApplicationHelper.getInstance()
                        .currentActivity(),
                permissionsAudioRecordListener,
                mPermissionDescribe,
                content,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }
    /**
     * Handles the page's recording actions. An empty action is ignored, and an unknown action
     * falls through the switch doing nothing.
     */
    public void getSoundRecorder(SoundRecorderModel soundRecorderModel) {
        String action = soundRecorderModel.getAction();
        // processNullStr and isEmptyWithNullStr come from the platform utils; an empty action
        // returns early.
        if (com.evlalor.unifiedplatform.utils.StringUtils.isEmptyWithNullStr(action)) {
            return;
        }
        switch (action) {
            // The start callback is replaced only when the request supplies one, so an earlier
            // callback stays otherwise.
            case "start":
                //start 开始录制音频
                if (!com.evlalor.unifiedplatform.utils.StringUtils.isEmptyWithNullStr(soundRecorderModel.getCallbacks())) {
                    mAudioRecordStartCallbacks = soundRecorderModel.getCallbacks();
                }
                //设置录音任务栏信息 音频文件以订单号命名
                home_startluyin(soundRecorderModel.getFileName());
                break;
            // Stopping goes through the same StartLuyin "0" event as the close button.
            case "stop":
                //stop 结束录制音频
                if (!com.evlalor.unifiedplatform.utils.StringUtils.isEmptyWithNullStr(soundRecorderModel.getCallbacks())) {
                    mAudioRecordOverCallbacks = soundRecorderModel.getCallbacks();
                }
                EventBus.getDefault().post(new QBCEvent.StartLuyin("","0"));

                LogUtil.e("WebOutShowBarActivity 结束录音 stop");
                break;
            // Plays the remote file; an empty path shows a toast, and a failed start is only
            // logged.
            case "playAudio":
                //播放声音
                mPlayRemotePath = soundRecorderModel.getRemotePath();
                if (com.evlalor.unifiedplatform.utils.StringUtils.isEmptyWithNullStr(mPlayRemotePath)) {
                    ToastUtil.showMessage("播放音源地址不能为空");
                } else {
                    LogUtil.e("WebOutShowBarActivity 播放音频path = " + mPlayRemotePath);

                    // The completion listener only logs; nothing is reported back to the page.
                    boolean playSoundSuccess = MediaManager.playSound(mPlayRemotePath, new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            LogUtil.e("--TestAudioMainListActivity  音乐播放完毕 --");
                        }
                    });
                    if (!playSoundSuccess) {
                        LogUtil.e("-- TestAudioMainListActivity 音乐播放错误，完毕 --");
                    }
                }
                break;
            // Only logs; no playback is stopped here.
            case "stopAudio":
                //end 结束录制音频播放
                LogUtil.e("WebOutShowBarActivity 结束录音播放 stopAudio");
                break;
            // Looks up recordings for an order and sends the JSON to the page. Both a callback and
            // a file name are required; without either, nothing is sent.
            case "cacheExistsAtFileName":
                //cacheExistsAtFileName 获取音频的状态信息

                if (!com.evlalor.unifiedplatform.utils.StringUtils.isEmptyWithNullStr(soundRecorderModel.getCallbacks())) {
                    //回调
                    String mIsExistRecordFileCallbacks = soundRecorderModel.getCallbacks();

                    // fileName is used as the order id for the database query.
                    if (!com.evlalor.unifiedplatform.utils.StringUtils.isEmptyWithNullStr(soundRecorderModel.getFileName())) {
                        //查询数据库
                        String allDataJsonStr = RecorderDaoUtils.checkExistRecordFileByOrderId(soundRecorderModel.getFileName());
                        LogUtil.e("---cacheExistsAtFileName allDataJsonStr = " + allDataJsonStr);

                        setHKRecorderCallBack(mIsExistRecordFileCallbacks, allDataJsonStr);

                    }
                }

                break;
            // Uploads only when a file name is present; the storage grant then leads to
            // gotoDealWithUploadFile, which reads mUploadAudioItem.
            case "uploadAudio":
                //上传音频文件
                mUploadAudioItem = soundRecorderModel;
                if (!com.evlalor.unifiedplatform.utils.StringUtils.isEmptyWithNullStr(soundRecorderModel.getFileName())) {
                    mPermissionDescribe = "存储";
                    PermissionUtil.dexterMultipleCheck(QBCApplicationHelper.getInstance()
                                    .currentActivity(),
                            upLoadFileListener,
                            mPermissionDescribe,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;
            // Returns every recording when fileName is empty, otherwise those for that order. On
            // Android M and above the storage permission is checked first; older versions query
            // directly.
            case "getSoundRecList":
                //查询音频列表、orderId

                if (!com.evlalor.unifiedplatform.utils.StringUtils.isEmptyWithNullStr(soundRecorderModel.getCallbacks())) {
                    final String getSoundRecListCallbacks = soundRecorderModel.getCallbacks();
                    // Runtime permissions exist from API 23, so below that the permission step is
                    // skipped.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        mPermissionDescribe = "存储";
                        PermissionUtil.dexterMultipleCheck(QBCApplicationHelper.getInstance()
                                        .currentActivity(),
                                new MultiplePermissionsListener() {
                                    @Override
                                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                                        if (report.areAllPermissionsGranted()) {
                                            String jsonStr;
                                            if (com.evlalor.unifiedplatform.utils.StringUtils.isEmptyWithNullStr(soundRecorderModel.getFileName())) {
                                                jsonStr = RecorderDaoUtils.getAllAudioFile();
                                            } else {
                                                jsonStr = RecorderDaoUtils.checkExistRecordFileByOrderId(soundRecorderModel.getFileName());
                                            }
                                            setHKRecorderCallBack(getSoundRecListCallbacks, jsonStr);
                                        }
                                    }

                                    @Override
                                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                    }
                                },
                                mPermissionDescribe,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    } else {
                        String jsonStr;
                        if (com.evlalor.unifiedplatform.utils.StringUtils.isEmptyWithNullStr(soundRecorderModel.getFileName())) {
                            jsonStr = RecorderDaoUtils.getAllAudioFile();
                        } else {
                            jsonStr = RecorderDaoUtils.checkExistRecordFileByOrderId(soundRecorderModel.getFileName());
                        }

                        setHKRecorderCallBack(getSoundRecListCallbacks, jsonStr);
                    }
                }
                break;
        }
    }

    /**
     * Last path requested for playback.
     */
    String mPlayRemotePath = "";

    /**
     * Fixed for the life of this fragment object and tags recorder completions as belonging to it.
     */
    final String mRandomFlagId = AppSPUtils.getRandomString(18);

    /**
     * Order id used as the recording name; start and upload both write it.
     */
    String audioFileName = "";

    /**
     * Count of segment events received for the current batch upload; reset together with
     * mNeedFillCount once they are equal.
     */
    private int mTotalDoFillNum = 0;

    /**
     * Uploads every stored segment of the order. It needs both a callback and a file name,
     * otherwise nothing is sent. Progress arrives as sticky SendHomeEndRecEvent posts with
     * fillFileFlag true.
     */
    private void gotoDealWithUploadFile() {
        if (mUploadAudioItem != null && !com.evlalor.unifiedplatform.utils.StringUtils.isEmptyWithNullStr(mUploadAudioItem.getCallbacks())) {
            mUploadAudioCallbacks = mUploadAudioItem.getCallbacks();
            audioFileName = mUploadAudioItem.getFileName();
            if (!com.evlalor.unifiedplatform.utils.StringUtils.isEmptyWithNullStr(audioFileName)) {
                // onPassTotalCount sets the expected count; onPass updates it and posts an event;
                // onFinish posts an event with the current expected count.
                mAudioRecorder.uploadAudioBatch(audioFileName, new AudioRecorderHideView.AudioUploadFinishListener() {
                    @Override
                    public void onFinish(String orderId, String recId, String randomFlagId, int doNum) {
                        EventBus.getDefault().postSticky(new SendHomeEndRecEvent(orderId, true,
                                mNeedFillCount, doNum));

                    }

                    // Each passed segment posts one event, and each event raises mTotalDoFillNum
                    // by one.
                    @Override
                    public void onPass(int needFillCount, String randomFlagId, String orderId, int doNum) {
                        mNeedFillCount = needFillCount;
                        EventBus.getDefault().postSticky(new SendHomeEndRecEvent(orderId, true,
                                mNeedFillCount, doNum));
                    }

                    // Only records the expected total; no event is posted here.
                    @Override
                    public void onPassTotalCount(int needFillCount, String randomFlagId, String orderId) {
                        mNeedFillCount = needFillCount;
                    }
                });
            }
        }
    }

    /**
     * Sticky subscriber with EventBus's default posting thread mode, so it runs on the poster's
     * thread despite its name. Upload events are counted until the expected number is reached; a
     * recording-end event runs the stop callback.
     */
    @Subscribe(sticky = true)
    public void onEventMainThread(final SendHomeEndRecEvent event) {
        if (event != null) {
            // Queried for every event, although the result is used only when a callback actually
            // runs.
            final String jsonStr = RecorderDaoUtils.getAllFileByOrderId(event.orderId);

            // Example: with mNeedFillCount 3, the third upload event runs the upload callback and
            // both counters return to 0.
            if (event.fillFileFlag) {
                mTotalDoFillNum++;
                if (mNeedFillCount == mTotalDoFillNum) {
                    setAudioCallbacks(jsonStr, mUploadAudioCallbacks, event.orderId);
                    mNeedFillCount = 0;
                    mTotalDoFillNum = 0;
                }
            } else {
                // A false fillFileFlag comes from the recorder's onFinish, so the stop callback
                // gets all files of the finished recording.
                setAudioCallbacks(jsonStr, mAudioRecordOverCallbacks, event.orderId);
                //录音真正结束，后，再执行h5回调
            }
        }
        // The sticky copy is removed so the event is not delivered again on a later registration.
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * "#" is replaced only when the JSON is non-empty; otherwise the callback runs with "#" still
     * in it. The call runs on the UI thread.
     */
    private void setAudioCallbacks(String jsonStr, String callbackStr, String orderId) {
        String replaceCallBacks = callbackStr;

        LogUtil.e("WebOutShowBarActivity setAudioCallbacks 查询订单号orderId = " + orderId + " 对应的所有数据库数据 jsonStr = " + jsonStr);

        // Example: jsonStr [] and callback "done(#)" give "done('[]')".
        if (callbackStr.contains("#") && !com.evlalor.unifiedplatform.utils.StringUtils.isEmptyWithNullStr(jsonStr)) {
            replaceCallBacks = callbackStr.replace("#", toJsStringLiteral(jsonStr));
        }
        final String finalReplaceCallBacks = replaceCallBacks;
        // Hopped to the UI thread because the event may be delivered on another thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                doHadParamsCallMethod(finalReplaceCallBacks);
            }
        });
    }

    /**
     * Buffer of location JSON strings waiting for the next batch upload.
     */
    List<String> guijis = new ArrayList<>();
    /**
     * Copies each fix into the shared Const fields and builds a point JSON. If an order is being
     * tracked, the first fix opens a travel entity and later fixes go into batches of 20. With the
     * 5000 ms interval, one batch covers about 100 s.
     */
    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
        TencentLocation location = tencentLocation;
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        float radius = location.getAccuracy();
        double altitude = location.getAltitude();
        float direction = (float) location.getDirection();
        float speed = location.getSpeed();
        String s3 = "" + location.getCoordinateType();

        // These static fields are updated for every fix, whether or not an order is being tracked.
        com.evlalor.unifiedplatform.utils.baidumap.Const.LONGITUDE = longitude;
        com.evlalor.unifiedplatform.utils.baidumap.Const.LATITUDE = latitude;
        com.evlalor.unifiedplatform.utils.baidumap.Const.speed = speed;
        com.evlalor.unifiedplatform.utils.baidumap.Const.direction = direction;
        com.evlalor.unifiedplatform.utils.baidumap.Const.altitude = altitude;
        com.evlalor.unifiedplatform.utils.baidumap.Const.accuracy = radius;
        //当前轨迹
        LocationMsgModel locationMsgModel = new LocationMsgModel();
        String saveLatitudeStr = String.valueOf(com.evlalor.unifiedplatform.utils.baidumap.Const.LATITUDE);
        String longitudeStr = String.valueOf(com.evlalor.unifiedplatform.utils.baidumap.Const.LONGITUDE);
        locationMsgModel.setLatitude(saveLatitudeStr);
        locationMsgModel.setLongitude(longitudeStr);
        locationMsgModel.speed = String.valueOf(com.evlalor.unifiedplatform.utils.baidumap.Const.speed);
        locationMsgModel.direction = String.valueOf(com.evlalor.unifiedplatform.utils.baidumap.Const.direction);
        locationMsgModel.altitude = String.valueOf(com.evlalor.unifiedplatform.utils.baidumap.Const.altitude);
        locationMsgModel.accuracy = String.valueOf(com.evlalor.unifiedplatform.utils.baidumap.Const.accuracy);
        String locationStr = com.evlalor.unifiedplatform.utils.GsonUtils.toJsonString(locationMsgModel);
        Log.e("onLocationChanged: ",locationStr );
        //轨迹
        String gpsGoingInfostr = com.evlalor.unifiedplatform.utils.MySpManger.getGPSGoingInfo(getActivity());
        OperateLogModel gpsGoingInfo = GsonUtils.getGson().fromJson(gpsGoingInfostr, OperateLogModel.class);
        // Without a record or an order number, the fix is only logged.
        if (gpsGoingInfo != null && !StringUtils.isBlank(gpsGoingInfo.getOrderNo())) {
            // Until the first getTravelEntity succeeds, every fix sends another one, because
            // haszhongduan turns true only in the success callback.
            if (!haszhongduan) {
                QBCsaveTravelBody mQBCsaveTravelmBody = new QBCsaveTravelBody();
                mQBCsaveTravelmBody.uid = QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getUid();
                mQBCsaveTravelmBody.latitude = String.valueOf(com.evlalor.unifiedplatform.utils.baidumap.Const.LATITUDE);
                mQBCsaveTravelmBody.longitude = String.valueOf(com.evlalor.unifiedplatform.utils.baidumap.Const.LONGITUDE);
                mQBCsaveTravelmBody.orderId = gpsGoingInfo.getOrderNo();
                mQBCMain_Presenter.getTravelEntity(mQBCsaveTravelmBody, new SubscriberNetWork() {
                    @Override
                    public void showErrorInfo(String errorInfo) {

                    }

                    @Override
                    public void showNetResult(Object data) throws JSONException {
                        haszhongduan = true;
                    }
                });
            } else {
                // Points are buffered only after the entity exists; the fixes used for
                // getTravelEntity are not buffered.
                guijis.add(locationStr);
                // Uploads when the buffer reaches exactly 20. Points arriving during the upload
                // push the size past 20, and the callback then clears them along with the batch.
                if (guijis.size() == 20) {
                    QBCsaveTravelBody curQBCsaveTravelBody = new QBCsaveTravelBody();
                    curQBCsaveTravelBody.travel = GsonUtils.getGson().toJson(guijis);
                    curQBCsaveTravelBody.orderId = gpsGoingInfo.getOrderNo();
                    curQBCsaveTravelBody.travelFlag = gpsGoingInfo.getOperationDesc();
                    mQBCMain_Presenter.saveTravel(curQBCsaveTravelBody, new SubscriberNetWork() {
                        @Override
                        public void showErrorInfo(String errorInfo) {
                            ToastUtil.showMessage("轨迹上传失败");
                            guijis.clear();
                        }

                        @Override
                        public void showNetResult(Object data) throws JSONException {
                            // The buffer is cleared on success and on failure, so a failed batch
                            // is not resent.
                            guijis.clear();
                        }
                    });
                }
            }

        }
    }

    /**
     * True once the travel entity for the current tracking run exists; getLocation resets it.
     */
    boolean haszhongduan = false;
    /**
     * Status changes are not used.
     */
    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }
    /**
     * Stops location updates, hides the recording bar, stops the recorder if it is recording, and
     * stops the notification service. The try keeps errors, such as a missing activity, from
     * escaping.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy: ","onDestroy: " );
        // Everything after super runs inside one try, so a failure in one step skips the steps
        // after it.
        try{
            if (mLocationManager != null) {
                mLocationManager.removeUpdates(this);
            }
            if (mAudioRecorder != null) {
                mRemovableView.setVisibility(View.GONE);
                diff = 0;
                // isluyin shows whether StartLuyin started a recording that has not yet been
                // stopped.
                if (isluyin) {
                    mAudioRecorder.setStopAudio(false);
                }
            }
            // The same service is started when recording begins in StartLuyin.
            Intent stopService = new Intent(getActivity(), NotificationGPSService.class);
            getActivity().stopService(stopService);
        }catch (Exception e){

        }

    }
    /**
     * Starts location updates every 5000 ms with GPS, direction and indoor mode, and resets
     * haszhongduan so the next fix opens a new travel entity.
     */
    public void getLocation() {
        // Reset first so a new tracking run never appends to the entity of the previous run.
        haszhongduan = false;
        TencentLocationRequest request = TencentLocationRequest.create();
        // With a 5000 ms interval, the 20-point batches in onLocationChanged upload about every
        // 100 s.
        request.setInterval(5000);
        request.setRequestLevel(3);
        request.setAllowGPS(true);
        request.setAllowDirection(true);	//是否需要返回方向
        request.setIndoorLocationMode(true);
        // Uses the application context, so the manager does not keep a reference to an activity.
        mLocationManager = TencentLocationManager.getInstance(ContextUtils.getApplicationContext());
        if (mLocationManager != null) {
            try {
                // Removing this listener first means repeated calls do not register it twice.
                mLocationManager.removeUpdates(this);
            } catch (Exception e) {

            }
        }
        // This fragment is the listener, so the fixes arrive in onLocationChanged.
        mLocationManager.requestLocationUpdates(request,this);
    }
    /**
     * Elapsed recording time in ms shown in the bar; each type "2" event adds 1000, and a stop
     * resets it.
     */
    long diff=0;
    /**
     * Set when recording starts and cleared when it stops; a second start is ignored while it is
     * true.
     */
    boolean isluyin=false;
    /**
     * Type "0" stops recording, hides the bar and runs the stop callback; "1" starts recording
     * once and runs the start callback; "2" advances the timer. Example: three "2" events give
     * diff 3000, which is formatted into the bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StartLuyin(QBCEvent.StartLuyin event) {
        if (mRemovableView!=null){
            String type=event.getType();
            String msg=event.getMsg();
            // Type is compared with equals, so a null type throws here.
            if (type.equals("0")){
                diff=0;
                mRemovableView.setVisibility(View.GONE);
                Intent stopService = new Intent(getActivity(), NotificationGPSService.class);
                getActivity().stopService(stopService);

                // The stop is sent to the recorder even when isluyin is already false.
                mAudioRecorder.setStopAudio(false);
                isluyin=false;
                if (!com.evlalor.unifiedplatform.utils.StringUtils.isEmptyWithNullStr(mAudioRecordOverCallbacks)) {
                    String replaceCallBacks = mAudioRecordOverCallbacks;
                    if (mAudioRecordOverCallbacks.contains("#")) {
                        // Both callbacks get '1', the JS string, in place of "#".
                        replaceCallBacks = mAudioRecordOverCallbacks.replace("#", "'1'");
                    }
                    doHadParamsCallMethod(replaceCallBacks);
                }

            }
            // The start uses audioFileName, which home_startluyin sets before asking for
            // permission.
            if (type.equals("1")){
                if (isluyin){
                    return;
                }
                mRemovableView.setVisibility(View.VISIBLE);
                Intent startService = new Intent(getActivity(), NotificationGPSService.class);
                getActivity().startService(startService);

                mAudioRecorder.setStartAudio(audioFileName, false);
                isluyin=true;
                if (!com.evlalor.unifiedplatform.utils.StringUtils.isEmptyWithNullStr(mAudioRecordStartCallbacks)) {
                    String replaceCallBacks = mAudioRecordStartCallbacks;
                    if (mAudioRecordStartCallbacks.contains("#")) {
                        replaceCallBacks = mAudioRecordStartCallbacks.replace("#", "'1'");
                    }
                    doHadParamsCallMethod(replaceCallBacks);
                }
            }
            // The first tick makes diff 1000, so the diff > 0 check passes on every tick.
            if (type.equals("2")){
                diff+=1000;
                TextView contentText_time = (TextView) mRemovableView.findViewById(R.id.contentText_time);
                if (diff > 0) {
                    contentText_time.setText(DateUtils.formatLongToTimeStr_new(diff));
                }

            }
        }

    }

    /**
     * Raw Comparator that orders rows by timestamp, newest first.
     */
    class SortByTime implements Comparator {
        public int compare(Object o1, Object o2) {
            QBCBeanChatandMsg s1 = (QBCBeanChatandMsg) o1;
            QBCBeanChatandMsg s2 = (QBCBeanChatandMsg) o2;

            // Example: timestamps 5 and 9 return 1, so the row with 9 sorts ahead.
            return s1.timestamp < s2.timestamp ? 1 : (s1.timestamp > s2.timestamp ? -1 : 0);
        }
    }
    /**
     * Header views bound in initView; topView1 itself is bound in onCreateView.
     */
    View topView1,topView1_serachView;
    TextView daiban_iv_red_hint;
    TextView yisheng_keshi;
    TextView yisheng_name;
    QBCUserHeadView yisheng_icon;
    ImageView saomaiv;
    RecyclerView rvContent;
    /**
     * Confirmation popup most recently shown by a row delete action; its confirm handler dismisses
     * it through this field.
     */
    QBCBasePop zjjkPop;
}
