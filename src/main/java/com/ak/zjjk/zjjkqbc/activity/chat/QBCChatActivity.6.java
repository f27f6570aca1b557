package com.ak.zjjk.zjjkqbc.activity.chat;
import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.zeffect.view.recordbutton.PermissionUtils;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.DateUtils;
import com.ak.commonlibrary.utils.InputMethodUtil;
import com.ak.commonlibrary.utils.RxPermissionsUtil;
import com.ak.commonlibrary.utils.ScreenUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.QBCThridInitBean;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.chakantupian.QBCGlideImagePickerDisplayer2;
import com.ak.zjjk.zjjkqbc.activity.chat.chakantupian.QBCPreviewImageActivityList;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCBuxiebingliActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCJianCaJIanYanListActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufangActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCorgmanagegetBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kuaijiehuifu.QBCChatKuaijiehuifu_Adapter;
import com.ak.zjjk.zjjkqbc.activity.chat.kuaijiehuifu.QBCKuaijieInputActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kuaijiehuifu.QBCKuaijiehuifuActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kuaijiehuifu.QBCMyKuaijiehuifuBean;
import com.ak.zjjk.zjjkqbc.activity.chat.remind.QBCRemindActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.video.QBCLookVideoActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.video.QBCVideoActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.weiyingyong.QBCWeiYingYongActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie.QBCBinLiBeaan;
import com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie.QBCWenzhenxiaojieActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie.QBCWenzhenxiaojie_srmActivity;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMain_Presenter;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.QBCPatientJiankangdanganActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfoActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfo_Presenter;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientsimplegetBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCWenzhenlistBean;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCInterrogationDetailsActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCPrescriptionDetailsActivity;
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.activity.wenjuan.QBCWJActivity;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXiezuoJianyiDetialActivity;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXiezuo_workplat_Presenter;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXzDzBlActivity;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCcoopDiagnosisReclistBean;
import com.ak.zjjk.zjjkqbc.activity.xuanjiao.QBCXuanJiaoActivity;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCNewYwqUtils;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.YwqUtils;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.third.cos.QBCCosServiceCfg;
import com.ak.zjjk.zjjkqbc.utils.GlideLoader;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCFileManager;
import com.ak.zjjk.zjjkqbc.utils.QBCFileUrlUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCGlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.myim.IMEvent;
import com.example.myim.ImSingleBean;
import com.example.myim.QBCImSingleBean;
import com.example.myim.QBCTXYHelper;
import com.example.myim.bean.QBCDialogueListBean;
import com.example.myim.bean.QBCMessageListBean;
import com.example.myim.http.httpBean.SendContentBody;
import com.github.fenlaza.util.StringUtils;
import com.lwkandroid.imagepicker.ImagePicker;
import com.lwkandroid.imagepicker.data.ImagePickType;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.liteav.tuiroom.ui.QBCRoomBaseCallActivity;
import com.tencent.liteav.tuiroom.ui.RoomMainActivity;
import com.zhy.autolayout.AutoLinearLayout;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class QBCChatActivity extends QBCCommonAppCompatActivity {
    List<QBCWenzhenlistBean.ListBean> buxielist;
    QBCMessageListBean yinyongQBCMessageListBean;
    QBCRecordButtonMp3 buVoice;
    RecyclerView recyclerView;
    EditText etInput;
    ImageView ivVoice;
    TextView xianxiayizhu_tv;
    AutoLinearLayout top_jiankangdangan2ly;
    AutoLinearLayout top_jiankangdanganly;
    TextView kaichufang_tv;
    TextView kaichufangzhongyao_tv;

    QBCChatAdapter QBCChatAdapter;
    int intmax = 1;

    private int REQUEST_SELECT_IMAGES_CODE = 33;
    String dialoguleId = "";
    ImageView ivFunction;
    RecyclerView rvItemMenu;
    List<QBCMenuItemBean> QBCMenuItemBeans = new ArrayList<>();
    QBCChatMenuAdapter menuAdapter;
    protected boolean isIconSend = false;
    SmartRefreshLayout esRefreshLayout;
    private LinearLayout llEmoji;
    private ImageView ivEmoji;
    private boolean voiceType = true;
    int curh = 0;

    String mAmrPathName;
    boolean isplaying = false;
    private MediaPlayer mPlayer;
    ImageView yinyong_close;
    AutoLinearLayout ll_kuaijiehuifu_content;
    AutoLinearLayout ll_kuaijiehuifu_tianjia;
    AutoLinearLayout ll_kuaijiehuifu_bianji;
    QBCChatKuaijiehuifu_Adapter mKuaijiehuifu_Adapter;
    TextView tv_buxiebingli;
    TextView shipintonghua_tv;
    TextView yuyintonghua_tv;
    TextView kuaijiehuifu_tv;
    TextView yibaoshuangtongdao_tv;
    TextView tianxiebingli_tv;
    TextView buxiebingli_tv;
    TextView jiancha_tv;
    TextView jianyan_tv;
    TextView tv_buxiebingli_shouye;
    AutoLinearLayout yinyongly;
    TextView yinyong_text;
    TextView contentText;

    QBCMain_Presenter mQBCMain_Presenter;
    QBCXiezuo_workplat_Presenter mQBCXiezuo_workplat_Presenter;
    QBCChatPresenter presenter;
    QBCStudio_Presenter qbcStudio_presenter;

    QBCGetdialogueBean mQBCGetdialogueBean;
    QBCDialogueListBean oneDialogue;
    QBCGetdialogueBean mQBCChatPatientBean_WJ_XJ = new QBCGetdialogueBean();
    public String showIMType = "0";
    String patient_uid = "";
    public int maxsort = 0;
    public int sendtype = 0;

    /**
     * Runs the blocking MediaPlayer.prepare() off the UI thread; any failure only posts empty
     * message 0 to toshander.
     */
    public class MyThread extends Thread{
        @Override
        public void run(){
            try{
                mPlayer.prepare();
            }
            catch(Exception e){
                e.printStackTrace();
                toshander.sendEmptyMessage(0);
            }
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
                                2,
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
                        if (dialoguleListItemBean.getItemType() == 1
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
}
