/*
 * Main screen of the app after sign-in. It shows four bottom tabs, each backed by a fragment that
 * stays alive and is hidden or shown in one container. onCreate starts the face SDK and sets a
 * hook that uploads a captured face image and checks it on the server. It also sets tenant flags
 * and a herbal-medicine type list in the static QBCAppConfig by matching a stored terminal key.
 * initListener connects the room and call callbacks from the Tencent libraries to server updates,
 * chat messages and a 10-second heartbeat loop. Event bus subscribers handle QR scan results,
 * tenant changes, forced logout and a return to the first tab.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.config.CommonConfig;
import com.ak.commonlibrary.rxandroid.EventCommonBiz;
import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.thirdparty.zxing.QRResultEventBusBean;
import com.ak.commonlibrary.utils.SPUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.QBCAppShortCutUtil;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCCallVideoBean;
import com.ak.zjjk.zjjkqbc.activity.login.QBCLoginActivity;
import com.ak.zjjk.zjjkqbc.activity.login.QBCLoginStates;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.kaifan_pc.QBCBeanKAIFan;
import com.ak.zjjk.zjjkqbc.activity.main.kaifan_pc.QBCPCKaiFanActivity;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.QBCXieZhuo_Presenter;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCcoopVideoClinicParticipantBody;
import com.ak.zjjk.zjjkqbc.activity.yddy.QBCYaoDianOrderZiQvActivity;
import com.ak.zjjk.zjjkqbc.activity.yddy.QBCYaoDianOrderZiQvDataActivity;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCNewYwqUtils;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.config.ReportRequest;
import com.ak.zjjk.zjjkqbc.pop.QBCZhongyao_Type_Bean;
import com.ak.zjjk.zjjkqbc.third.cos.QBCCosServiceCfg;
import com.ak.zjjk.zjjkqbc.third.cos.QBCDateUtils;
import com.ak.zjjk.zjjkqbc.third.pgy.PGYUtils;
import com.ak.zjjk.zjjkqbc.utils.QBCApplicationHelper;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCFileManager;
import com.ak.zjjk.zjjkqbc.utils.autograph.QBCAutographActivity;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.aip.FaceSDKManager;
import com.baidu.aip.fl.APIService;
import com.baidu.aip.fl.Config;
import com.baidu.aip.fl.FaceDetectActivity;
import com.baidu.aip.fl.exception.FaceError;
import com.baidu.aip.fl.model.AccessToken;
import com.baidu.aip.fl.utils.OnResultListener;
import com.baidu.idl.facesdk.FaceTracker;
import com.blankj.utilcode.util.ScreenUtils;
import com.example.myim.ImSingleBean;
import com.example.myim.QBCImSingleBean;
import com.example.myim.QBCTXYHelper;
import com.example.myim.http.httpBean.SendContentBody;
import com.github.fenlaza.util.StringUtils;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.liteav.trtccalling.model.TRTCCalling;
import com.tencent.liteav.tuiroom.RoomCallBackBean;
import com.tencent.liteav.tuiroom.ui.RoomMainActivity;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.qcloud.tuicore.util.TUIBuild;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class QBCMainActivity extends QBCCommonAppCompatActivity {

    /**
     * Bottom tab bar. Each tab holds a custom view built by getTabView with an icon (img) and a
     * title (tv_name). setWeiduNum also reads a count badge (iv_red_hint) from the view of tab 0.
     */
    TabLayout mTabLayout;
    FrameLayout mainContainer;

    //Tabs
    int[] mTabRes = new int[]{R.mipmap.qbc_icon_foot_1_sel, R.mipmap.qbc_icon_foot_2_sel, R.mipmap.qbc_icon_foot_3_sel, R.mipmap.qbc_icon_foot_4_sel};
    /**
     * Both icon arrays are indexed by tab position and need as many entries as mTabTitle. mTabRes
     * gives the icon for every tab that is not selected, and the first icon in getTabView.
     * mTabResPressed is used only for the tab that is currently selected.
     */
    int[] mTabResPressed = new int[]{R.mipmap.qbc_icon_foot_1, R.mipmap.qbc_icon_foot_2, R.mipmap.qbc_icon_foot_3, R.mipmap.qbc_icon_foot_4};
    /**
     * The length of this array sets the number of tabs and the size of mFragments, so adding a tab
     * means growing all three arrays together.
     */
    String[] mTabTitle = new String[]{"医信", "工作室", "患者", "我的"};
    String[] mTabTopTitle = new String[]{mTabTitle[0], mTabTitle[1], mTabTitle[2], mTabTitle[3]};

    /**
     * One fragment instance per tab, created once in initView and reused. Switching tabs hides and
     * shows these instances instead of replacing them, so each keeps its state between switches.
     */
    private Fragment[] mFragments;
    private FragmentManager fragmentManager;
    /**
     * Index of the fragment now shown. -1 means no tab has been shown yet, so no hide step is
     * needed. UpdateZuhu_Info reads it to show the same tab again after the fragments are removed.
     */
    private int previousFragmentPosition = -1;


    /**
     * Unread count shown on the badge of tab 0. Change it through setWeiduNum so the badge and the
     * launcher shortcut count follow.
     */
    public int weiduNum = 0;
    /**
     * Made in onCreate before initCreate. The face check, initData, the report batch and the QR
     * handlers all send their requests through it.
     */
    QBCMain_Presenter qbcMain_presenter;
    /**
     * Made in initListener and used only by the room callback, to update the participant's status
     * and last-active time.
     */
    QBCXieZhuo_Presenter mQBCXieZhuo_Presenter;

    /**
     * Called from initLib right after FaceSDKManager.init, because it gets the tracker from the
     * manager that was just initialised. Quality checks are on and liveness checks are off, so a
     * detection passes on image quality alone.
     */
    private void setFaceConfig() {
        FaceTracker tracker = FaceSDKManager.getInstance().getFaceTracker(this);
        // 设置模糊度阈值
        tracker.set_blur_thr(0.5F);
        // 设置光照阈值
        tracker.set_illum_thr(40.0F);
        // 设置截取人脸图片的长宽
        tracker.set_cropFaceSize(100);
        // 设置人脸检测的角度
        tracker.set_eulur_angle_thr(45, 45, 45);
        // 设置最小人脸大小
        tracker.set_min_face_size(200);
        // 设置人脸置信度阈值
        tracker.set_notFace_thr(0.6F);
        // 设置人脸遮挡的阈值
        tracker.set_occlu_thr(0.3F);
        // 设置是否进行质量检测
        tracker.set_isCheckQuality(true);
        // 设置是否进行活体检测
        tracker.set_isVerifyLive(false);
    }

    // 初始化
    private void initLib() {
        // 初始化人脸sdk
        FaceSDKManager.getInstance().init(this, Config.licenseID, Config.licenseFileName);
        // 设置活体和质量参数
        setFaceConfig();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_main);

        // 初始化人脸识别SDK
        try {
            // The whole face SDK setup is inside one try. A failure here is only printed and
            // onCreate continues, so the rest of the screen still comes up without face features.
            initLib();
            APIService.getInstance().init(this);
            APIService.getInstance().setGroupId(Config.groupID);
            // Asks for an access token using the API key and secret key from Config. The result
            // callback does nothing, and an error is only printed.
            APIService.getInstance().initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {

                @Override
                public void onResult(AccessToken result) {

                }

                @Override
                public void onError(FaceError error) {
                    error.printStackTrace();
                }
                // 用AKSK调用
            }, this, Config.apiKey, Config.secretKey);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //初始化参数
        TencentLocationManager.getInstance(getApplicationContext());
        // Each try block below works the same way. It reads the terminal key from SPUtils, with
        // QBCAppConfig.terminal as the default, and sets one tenant flag false. It then sets that
        // flag true only when the key exactly equals that block's fixed key. The fixed keys all
        // differ, so at most one flag ends up true. If the read or the equals call throws, for
        // example when a null comes back, the flag stays false.
        try {
            // CommonConfig.terminal_zh gets the same stored key, so the common library sees the
            // same tenant as QBCAppConfig.
            CommonConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            QBCAppConfig.is_chufangliuzhuan_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("0b41d0a82fb0b1f066c07837daecaecd")) {//处方流转组
                QBCAppConfig.is_chufangliuzhuan_zuhu = true;
            } else {
                QBCAppConfig.is_chufangliuzhuan_zuhu = false;
            }
        } catch (Exception e) {

        }

        // Same pattern as above. Each block re-reads the key instead of reusing the value read
        // earlier, so each block stands on its own if another one throws.
        try {
            QBCAppConfig.is_shirenmin_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("14e7c54bf8937918238c97a06d1d2d82")) {//市人民
                QBCAppConfig.is_shirenmin_zuhu = true;
            } else {
                QBCAppConfig.is_shirenmin_zuhu = false;
            }
        } catch (Exception e) {

        }


        try {
            QBCAppConfig.is_shengeryuan_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("8bddf8fe3412c7bed530254ab6b09fdb")) {
                QBCAppConfig.is_shengeryuan_zuhu = true;
            } else {
                QBCAppConfig.is_shengeryuan_zuhu = false;
            }
        } catch (Exception e) {

        }


        try {
            QBCAppConfig.is_xianghe_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("250e0f5b264435b88a1da297ab5c9173")) {
                QBCAppConfig.is_xianghe_zuhu = true;
            } else {
                QBCAppConfig.is_xianghe_zuhu = false;
            }
        } catch (Exception e) {

        }


        try {
            QBCAppConfig.is_hengshui_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("0f4876386c2d7e739ef378a0afebbbdd")) {
                QBCAppConfig.is_hengshui_zuhu = true;
            } else {
                QBCAppConfig.is_hengshui_zuhu = false;
            }
        } catch (Exception e) {

        }

        try {
            QBCAppConfig.is_nanpi_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("574bca58adf2bf18cae636f26e0e863e")) {
                QBCAppConfig.is_nanpi_zuhu = true;
            } else {
                QBCAppConfig.is_nanpi_zuhu = false;
            }
        } catch (Exception e) {

        }

        try {
            QBCAppConfig.is_shengertong_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("44266816f2bcbc6ee2037bcef9c81b8b")) {
                QBCAppConfig.is_shengertong_zuhu = true;
            } else {
                QBCAppConfig.is_shengertong_zuhu = false;
            }
        } catch (Exception e) {

        }


        try {
            QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("2c38cd5e2021d0baf5ad8450817aa63c")) {
                QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu = true;
            } else {
                QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu = false;
            }
        } catch (Exception e) {

        }

        try {
            QBCAppConfig.is_252_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("aec8f4d4cd4d1973ff5b87255fd0ecaa")) {//252
                QBCAppConfig.is_252_zuhu = true;
            } else {
                QBCAppConfig.is_252_zuhu = false;
            }
        } catch (Exception e) {

        }

        try {
            QBCAppConfig.is_hengshuirenmin_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("60b6faca8a476ac3162b8e798d68c536")) {
                QBCAppConfig.is_hengshuirenmin_zuhu = true;
            } else {
                QBCAppConfig.is_hengshuirenmin_zuhu = false;
            }
        } catch (Exception e) {

        }

        // The presenter is created before initCreate, so it exists by the time any override that
        // sends a request runs.
        qbcMain_presenter = new QBCMain_Presenter(this);
        initCreate();

        // Hook that FaceDetectActivity calls with the path of a captured face image. It does
        // nothing unless FaceDetectActivity.mNativetoFace is set, because every outcome is
        // reported back through that callback. Flow: upload to COS, then checkFace against the
        // archive in QBC_renlian_patientId, then reply.
        FaceDetectActivity.mFacetoNative = new FaceDetectActivity.FacetoNative() {
            @Override
            public void FacetoNative(String params) {
                if (FaceDetectActivity.mNativetoFace != null) {
                    File mfile = new File(params);
                    COSXMLUploadTask cosxmlUploadTask = QBCCosServiceCfg.instance(QBCMainActivity.this).sendfilenew(mfile, 4, "1");
                    cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
                        @Override
                        public void onSuccess(CosXmlRequest request, CosXmlResult result) {

                            // The public URL of the uploaded image. It is sent to the server as
                            // the new face image, and on success it is passed back unchanged.
                            String accessUrl = result.accessUrl;//访问路径;
                            QBCCheckfaceBody mQBCCheckfaceBody = new QBCCheckfaceBody();
                            mQBCCheckfaceBody.archiveId = QBCAppConfig.QBC_renlian_patientId;
                            mQBCCheckfaceBody.newFaceImgUrl = accessUrl;
                            qbcMain_presenter.checkFace(mQBCCheckfaceBody, new SubscriberNetWork<Object>() {
                                @Override
                                public void showNetResult(Object o) throws JSONException {
                                    String s = o.toString();
                                    // The server answer is compared as text, ignoring case. "true"
                                    // or "TRUE" sends back the image URL, and any other body sends
                                    // back a failure message. The caller gets either a URL or
                                    // plain text over the same callback and must tell them apart.
                                    if (s.toLowerCase().equals("true")) {
                                        FaceDetectActivity.mNativetoFace.NativetoFace(accessUrl);
                                    } else {
                                        FaceDetectActivity.mNativetoFace.NativetoFace("人脸校验失败,请重试");
                                    }
                                }

                                @Override
                                public void showErrorInfo(String errorInfo) {
                                    // A network or server error text is passed straight back to
                                    // the face screen over the same channel.
                                    FaceDetectActivity.mNativetoFace.NativetoFace(errorInfo);
                                }
                            });
                        }

                        @Override
                        public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                            // Uses the client exception message first, then the service exception
                            // message, then an empty string. String.valueOf turns a null message
                            // into the text "null", so NativetoFace never gets a null argument
                            // from here.
                            String msg = exception != null ? exception.getMessage() : (serviceException != null ? serviceException.getMessage() : "");
                            FaceDetectActivity.mNativetoFace.NativetoFace(String.valueOf(msg));
                        }
                    });
                }
            }
        };
        // Rebuilt on each onCreate from is_shirenmin_zuhu, so it must stay after the tenant flag
        // blocks. That tenant gets four types (C01, C02, C05, C07). Every other tenant gets seven
        // (C01, C03, C04, C02, C05, C06, C08), in the order added.
        QBCAppConfig.zhongyao_type_beans = new ArrayList<>();
        if (QBCAppConfig.is_shirenmin_zuhu) {
            QBCAppConfig.zhongyao_type_beans.add(new QBCZhongyao_Type_Bean("中药饮片", R.mipmap.qbc_icon_zhongyao_type_zhongyaoyinpian, "C01"));
            QBCAppConfig.zhongyao_type_beans.add(new QBCZhongyao_Type_Bean("神威颗粒", R.mipmap.qbc_icon_zhongyao_type_shenwei, "C02"));
            QBCAppConfig.zhongyao_type_beans.add(new QBCZhongyao_Type_Bean("一方颗粒", R.mipmap.qbc_icon_zhongyao_type_yifangkeli, "C05"));
            QBCAppConfig.zhongyao_type_beans.add(new QBCZhongyao_Type_Bean("以岭颗粒", R.mipmap.qbc_icon_zhongyao_type_yifanglastkeli, "C07"));
        } else {
            QBCAppConfig.zhongyao_type_beans.add(new QBCZhongyao_Type_Bean("中药饮片", R.mipmap.qbc_icon_zhongyao_type_zhongyaoyinpian, "C01"));
            QBCAppConfig.zhongyao_type_beans.add(new QBCZhongyao_Type_Bean("精致饮片", R.mipmap.qbc_icon_zhongyao_type_jingzhiyinpian, "C03"));
            QBCAppConfig.zhongyao_type_beans.add(new QBCZhongyao_Type_Bean("小包装饮片", R.mipmap.qbc_icon_zhongyao_type_xiaobaozhuang, "C04"));
            QBCAppConfig.zhongyao_type_beans.add(new QBCZhongyao_Type_Bean("神威颗粒", R.mipmap.qbc_icon_zhongyao_type_shenwei, "C02"));
            QBCAppConfig.zhongyao_type_beans.add(new QBCZhongyao_Type_Bean("一方颗粒", R.mipmap.qbc_icon_zhongyao_type_yifangkeli, "C05"));
            QBCAppConfig.zhongyao_type_beans.add(new QBCZhongyao_Type_Bean("散装免煎 (自费)", R.mipmap.qbc_icon_zhongyao_type_mianjianzifei, "C06"));
            QBCAppConfig.zhongyao_type_beans.add(new QBCZhongyao_Type_Bean("以方颗粒", R.mipmap.qbc_icon_zhongyao_type_yifanglastkeli, "C08"));
        }

    }


    @Override
    protected void onResume() {
        // Each time the main screen returns to the foreground, this clears the static state used
        // by the prescribing, refill and pharmacy flows, so the next flow started from here begins
        // empty. Setting RoomMainActivity.Sence to "0" lets the room callback in initListener
        // handle events again, since it skips them while Sence is "1".
        super.onResume();
        QBCAppConfig.QBC_Xufang_preTenantId = "";
        QBCAppConfig.QBC_Kaifang_Type = "";
        QBCAppConfig.QBC_Shuangtongdao_Type = "";
        QBCAppConfig.QBC_Yaopin_Xianghe_Type = "";
        QBCAppConfig.QBC_Yaopin_Xianghe_Name = "";
        QBCAppConfig.QBC_Kaifang_sourceType = "";
        QBCAppConfig.appQBCGYSQBean = null;
        QBCAppConfig.writeFlag = "0";
        RoomMainActivity.Sence = "0";

    }

    @Override
    protected void init() {
        // Registers for the event bus so the @Subscribe methods below get events. Then it runs the
        // update check and sets the root path used by QBCFileManager.
        eventBusRegister();
        //蒲公英
        PGYUtils.getInstance();
        PGYUtils.checkSoftwareUpdate(this);
        QBCFileManager.getInstance().initRootDirectoryPath();

    }

    public int getWeiduNum() {
        return weiduNum;
    }

    /**
     * Updates the badge and the launcher shortcut count from a new unread count. Example: 5 shows
     * "5"; 120 shows "99+"; 0 hides the badge. The field is set first, but the view work is in a
     * try. If mTabLayout or tab 0 is not ready yet, the exception skips the badge and the shortcut
     * update (QBCAppShortCutUtil.setCount) too, and only weiduNum changes.
     */
    public void setWeiduNum(int weiduNum) {
        this.weiduNum = weiduNum;
        try {
            View view = mTabLayout.getTabAt(0).getCustomView();
            TextView view1 = (TextView) view.findViewById(R.id.iv_red_hint);
            view1.setText("" + weiduNum);
            if (weiduNum > 99) {
                view1.setText("99+");
            }
            if (weiduNum == 0) view.findViewById(R.id.iv_red_hint).setVisibility(View.GONE);
            else view.findViewById(R.id.iv_red_hint).setVisibility(View.VISIBLE);
            QBCAppShortCutUtil.setCount(weiduNum, this);
        }catch (Exception e){

        }
    }

    @Override
    protected void initView() {
        // Finds the tab bar and container, makes the four fragments, adds one tab per title and
        // shows tab 0.
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mainContainer = (FrameLayout) findViewById(R.id.main_container);

        //各个Tab对应的Fragment
        mFragments = new Fragment[mTabTitle.length];
        // Array positions 0 to 3 match the tab order in mTabTitle: home, work, patients, user.
        mFragments[0] = new QBCHomeFragment();
        mFragments[1] = new QBCWorkFragment();
        mFragments[2] = new QBCPatientFragment();
        mFragments[3] = new QBCUserFragment();

        // MODE_FIXED spreads the four tabs across the full width instead of scrolling.
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.addOnTabSelectedListener(
                new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // Every tab change goes through onTabItemFragmentSelected. Tapping the tab
                        // that is already selected does nothing, because the unselected and
                        // reselected handlers are empty.
                        onTabItemFragmentSelected(tab.getPosition());
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                    }
                });
        //初始化TabLayout
        for (int i = 0; i < mTabTitle.length; i++) {
            // The listener is attached before the tabs are added, so a selection made while adding
            // tabs also reaches onTabItemFragmentSelected.
            mTabLayout.addTab(mTabLayout.newTab().setCustomView(getTabView(this, i)));
        }

        // Shows the first tab's fragment and colours directly. If tab 0 was already shown, the
        // repeat call only hides and re-shows the same fragment, because the isAdded check stops a
        // second add.
        onTabItemFragmentSelected(0);
    }

    /**
     * 底部Tab切换
     */
    protected void onTabItemFragmentSelected(int position) {
        // Repaints every tab each time: the selected one gets the pressed icon and the primary
        // colour, and all others get the normal icon and grey text.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            View view = mTabLayout.getTabAt(i).getCustomView();
            ImageView icon = (ImageView) view.findViewById(R.id.img);
            TextView text = (TextView) view.findViewById(R.id.tv_name);
            if (i == position) {
                icon.setImageResource(mTabResPressed[i]);
                text.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            } else {
                icon.setImageResource(mTabRes[i]);
                text.setTextColor(ContextCompat.getColor(this, R.color.text_gray));
            }
        }

        // The manager is fetched lazily because UpdateZuhu_Info can also be the first to need it.
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Pending transactions run before the isAdded check. A commit from an earlier selection
        // that is still queued is applied first, so the same fragment is not added twice.
        fragmentManager.executePendingTransactions();
        if (!mFragments[position].isAdded()) {
            fragmentTransaction.add(R.id.main_container, mFragments[position]);
        }
        // If position equals previousFragmentPosition, the same fragment is hidden and then shown
        // in one transaction, and it ends up visible.
        if (previousFragmentPosition != -1) {
            fragmentTransaction.hide(mFragments[previousFragmentPosition]);
        }
        previousFragmentPosition = position;
        fragmentTransaction.show(mFragments[position]);
        try {
            // commitAllowingStateLoss lets a switch made after the state was saved, such as one
            // from an event bus call while in the background, go through without the usual
            // exception. Any other failure is swallowed.
            fragmentTransaction.commitAllowingStateLoss();
        }catch (Exception e){

        }
    }


    /**
     * 底部Tab的View
     */
    View getTabView(Context context, int position) {
        // Inflated without a parent because the TabLayout attaches the view itself through
        // setCustomView. The badge starts in whatever state the layout gives it until setWeiduNum
        // runs.
        View v = LayoutInflater.from(context).inflate(R.layout.qbc_tab_item, null);
        ImageView tabIcon = (ImageView) v.findViewById(R.id.img);
        tabIcon.setImageResource(mTabRes[position]);
        TextView tabText = (TextView) v.findViewById(R.id.tv_name);
        tabText.setText(mTabTitle[position]);
        return v;
    }

    @Override
    protected void initData() {
        // Queues one "OPEN" action with the current time, then fills the shared ReportRequest
        // fields and sends the batch. Both the result and any error are ignored, so reporting
        // never affects the screen.
        ReportRequest.ReportRequestAction curReportRequestAction = new ReportRequest.ReportRequestAction();
        curReportRequestAction.actionCode = "020010001003001";
        curReportRequestAction.actionName = "医信界面加载成功";
        curReportRequestAction.actionType = "OPEN";
        curReportRequestAction.triggerTime = QBCDateUtils.formatCurTime_ymdhmssss();
        ReportRequest.addactions(curReportRequestAction);
        try {
            // Screen size is sent as width "x" height, for example 1080x2340. A failure here is
            // only printed, and the remaining fields are still filled in.
            ReportRequest.getInstance().screenSize = ScreenUtils.getAppScreenWidth() + "x" + ScreenUtils.getAppScreenHeight();
            ReportRequest.getInstance().os = TUIBuild.getBrand();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ReportRequest.getInstance().app = "COD-D";
        ReportRequest.getInstance().platform = "AN";
        ReportRequest.getInstance().terminal = QBCAppConfig.terminal_zh;
        ReportRequest.getInstance().osVersion = Build.VERSION.SDK_INT + "";
        ReportRequest.getInstance().softwareVersion = "1.1.4";
        // User fields are filled only when logged in. Otherwise they keep whatever the singleton
        // already held.
        if (QBCLoginStates.haslogin(this)) {
            ReportRequest.getInstance().tenantId = QBCUserInfoBean.getQBCUserInfoBean(this).getTenantId();
            ReportRequest.getInstance().orgCode = QBCUserInfoBean.getQBCUserInfoBean(this).getOrgCode();
            ReportRequest.getInstance().userId = QBCUserInfoBean.getQBCUserInfoBean(this).getUid();
            ReportRequest.getInstance().userPhone = QBCUserInfoBean.getQBCUserInfoBean(this).getPhone();
            ReportRequest.getInstance().userGender = QBCUserInfoBean.getQBCUserInfoBean(this).getGender();
        }
        qbcMain_presenter.reportbatch(new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) throws JSONException {

            }

            @Override
            public void showErrorInfo(String errorInfo) {

            }
        });

    }

    /**
     * Builds the chat record for a finished call and sends it as IM message type "41" to the given
     * dialogue. When videoType_chat is "1" the record is marked voice (type "1", "[语音通话]"); any
     * other value marks it video (type "", "[视频通话]"). On success it posts UpdateMsg with the
     * dialogue id so chat views can refresh. A failure is ignored.
     */
    protected void sendIM_Video(QBCCallVideoBean mQBCCallVideoBean, String newDialoguleId) {
        if (QBCAppConfig.videoType_chat.equals("1")) {
            mQBCCallVideoBean.type = "1";
            mQBCCallVideoBean.text = "[语音通话]";
        } else {
            mQBCCallVideoBean.type = "";
            mQBCCallVideoBean.text = "[视频通话]";
        }
        String content = GsonUtils.getGson().toJson(mQBCCallVideoBean);
        QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType, newDialoguleId, "41", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String params) {
                try {
                    EventBus.getDefault().post(new QBCEvent.UpdateMsg("" + newDialoguleId));
                } catch (Exception e) {

                }
            }

            @Override
            public void fail(String params) {
            }
        });
    }

    @Override
    protected void initListener() {
        // Created here because the room callback below needs it to report participant status.
        mQBCXieZhuo_Presenter = new QBCXieZhuo_Presenter(QBCMainActivity.this);
        //腾讯回调
        RoomCallBackBean.getInstance().mSendOkInterface = new RoomCallBackBean.SendOkInterface() {
            // The codes received here are, as logged: 0 and -1 heartbeat, 1 and 2 owner enters and
            // leaves, 3 and 4 member enters and leaves. Nothing is handled while
            // RoomMainActivity.Sence is "1". The participant is identified by
            // RoomCallBackBean.curdoctorId.
            @Override
            public void SendOkInterface(String params) {
                if (!RoomMainActivity.Sence.equals("1")) {
                    QBCcoopVideoClinicParticipantBody mQBCcoopVideoClinicParticipantBody = new QBCcoopVideoClinicParticipantBody();
                    mQBCcoopVideoClinicParticipantBody.id = RoomCallBackBean.getInstance().curdoctorId;
                    Log.e("SendOkInterface: ", params + "XXXXX0,-1=心跳||1=房主进入||2=房主退出||3=成员进入||4=成员退出");
                    // A heartbeat sets only lastActiveTime. An enter event sets status "1" and
                    // starts the heartbeat loop. A leave event sets status "0" and stops the loop.
                    // Any other code sends a body that carries only the id.
                    if (params.equals("0") || params.equals("-1")) {
                        mQBCcoopVideoClinicParticipantBody.lastActiveTime = QBCDateUtils.formatCurTime_ymdhms();
                    } else if (params.equals("1") || params.equals("3")) {
                        // startHandler calls this same interface with "0" at once, so an enter
                        // event also sends its first heartbeat right away. After that, one
                        // heartbeat goes out every 10 seconds.
                        QBCMainActivity.this.startHandler();
                        mQBCcoopVideoClinicParticipantBody.status = "1";
                    } else if (params.equals("2") || params.equals("4")) {
                        QBCMainActivity.this.removeHandler();
                        mQBCcoopVideoClinicParticipantBody.status = "0";
                    }
                    mQBCXieZhuo_Presenter.coopVideoClinicParticipantmodify(mQBCcoopVideoClinicParticipantBody, new SubscriberNetWork<Object>() {
                        @Override
                        public void showNetResult(Object o) throws JSONException {
                            // Chat notices go out only after the server accepts the update, and
                            // heartbeats send none. Owner enter and leave use message type "7".
                            // Member events use "301" for enter and "302" for leave. The content
                            // carries appSence goRoom or leaveRoom for the receiving side.
                            if (params.equals("1") || params.equals("3")) {
                                SendContentBody mSendContentBody = new SendContentBody();
                                mSendContentBody.text = "视频通话已开始,请进入诊室";
                                mSendContentBody.appSence = "goRoom";
                                String content = GsonUtils.getGson().toJson(mSendContentBody);
                                String type = "";
                                if (params.equals("1")) {
                                    type = "7";
                                }
                                if (params.equals("3")) {
                                    type = "301";
                                }
                                // Sent to the room's dialogue held in RoomCallBackBean. Both
                                // success and failure are ignored.
                                QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType, RoomCallBackBean.getInstance().dialogueId, type, content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
                                    @Override
                                    public void success(String params) {

                                    }

                                    @Override
                                    public void fail(String params) {

                                    }
                                });
                            }
                            if (params.equals("2") || params.equals("4")) {
                                SendContentBody mSendContentBody = new SendContentBody();
                                mSendContentBody.text = "视频通话已结束";
                                mSendContentBody.appSence = "leaveRoom";
                                String type = "";
                                if (params.equals("2")) {
                                    type = "7";
                                }
                                if (params.equals("4")) {
                                    type = "302";
                                }
                                String content = GsonUtils.getGson().toJson(mSendContentBody);
                                QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType, RoomCallBackBean.getInstance().dialogueId, type, content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
                                    @Override
                                    public void success(String params) {

                                    }

                                    @Override
                                    public void fail(String params) {

                                    }
                                });
                            }

                        }

                        @Override
                        public void showErrorInfo(String s) {

                        }
                    });
                }
            }
        };


        //腾讯回调
        TRTCCalling.sharedInstance(this).mVideoStatesCallBackInterface = new TRTCCalling.VideoStatesCallBackInterface() {
            // Called when a call ends. The dialogue id is read and cleared first, so one call end
            // records at most one message. A later callback with no new id sends nothing. params
            // maps to a video code: Cancel 3, onReject 2, NoResp 4, onOk 1 with times as the
            // duration. Any other value sends nothing, but the id has still been cleared.
            @Override
            public void zjjkVideoStatesCallBackInterface(String params, String times) {//发消息记录

                String newDialoguleId = QBCTXYHelper.getInstance().dialoguleId;
                QBCTXYHelper.getInstance().dialoguleId = "";
                if (!StringUtils.isBlank(newDialoguleId)) {
                    QBCCallVideoBean mQBCCallVideoBean = new QBCCallVideoBean();
                    mQBCCallVideoBean.setUid(QBCUserInfoBean.getQBCUserInfoBean(QBCMainActivity.this).getUid());
                    mQBCCallVideoBean.setTotalTime(times);
                    if (params.equals("Cancel")) {//取消
                        mQBCCallVideoBean.setVideoCode("3");
                        mQBCCallVideoBean.setVideoName("已取消");
                        sendIM_Video(mQBCCallVideoBean, newDialoguleId);
                    } else if (params.equals("onReject")) {//拒绝
                        mQBCCallVideoBean.setVideoCode("2");
                        mQBCCallVideoBean.setVideoName("已拒绝");
                        sendIM_Video(mQBCCallVideoBean, newDialoguleId);
                    } else if (params.equals("NoResp")) {//未响应
                        mQBCCallVideoBean.setVideoCode("4");
                        mQBCCallVideoBean.setVideoName("未应答");
                        sendIM_Video(mQBCCallVideoBean, newDialoguleId);
                    } else if (params.equals("onOk")) {//接听 计算时长
                        mQBCCallVideoBean.setVideoCode("1");
                        mQBCCallVideoBean.setVideoName("通话时长");
                        sendIM_Video(mQBCCallVideoBean, newDialoguleId);
                    }

                }
            }
        };

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back starts the home screen in a new task instead of finishing this activity, so the
        // main screen and its fragments stay alive in the background. All other keys go to the
        // default handling.
        boolean ret = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent backHome = new Intent(Intent.ACTION_MAIN);
            backHome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            backHome.addCategory(Intent.CATEGORY_HOME);
            startActivity(backHome);
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    /**
     * 返回首页Tab
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finshChatandGoback(QBCEvent.finshChatandGoback event) {
        try {
            // Selecting tab 0 goes through the tab listener to switch fragments. If tab 0 is
            // already selected, only the empty reselect handler runs and nothing changes.
            mTabLayout.getTabAt(0).select();
        } catch (Exception e) {
            Log.e("finshChatandGoback: ", e.toString());
        }

    }

    /**
     * 租户信息更新，移除所有Tab的Fragment
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateZuhu_Info(QBCEvent.UpdateZuhu_Info event) {
        // The progress dialog wraps the removal and re-show, which all run on the main thread
        // within this call.
        showProgressDialog();
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentManager.executePendingTransactions();
        // Removes all four tab fragments while keeping the same instances in mFragments. The
        // current tab is selected again at once, and each tab selection finds them not added and
        // adds them again, so they are rebuilt with the updated tenant data.
        fragmentTransaction.remove(mFragments[0]);
        fragmentTransaction.remove(mFragments[1]);
        fragmentTransaction.remove(mFragments[2]);
        fragmentTransaction.remove(mFragments[3]);
        fragmentTransaction.commit();
        // The executePendingTransactions call inside onTabItemFragmentSelected applies the removal
        // first, so the current tab's fragment is found not added and is added again. The other
        // three are added again when their tabs are next selected.
        onTabItemFragmentSelected(previousFragmentPosition);
        dismissProgressDialog();
    }

    //取消定时
    public void removeHandler() {
        // Clears pending messages and keeps the handler, so a message already queued cannot
        // start another heartbeat pass and a later session can start the loop again.
        if (mHandler != null) {
            // Message 1 is the only message used for the heartbeat. Removing it stops the next
            // scheduled call to startHandler.
            mHandler.removeMessages(1);
        }
    }

    //开启定时
    public void startHandler() {
        // Does nothing once mHandler is null.
        if (mHandler != null) {
            // Sends one heartbeat ("0") through the room callback, then queues message 1 for
            // 10,000 ms later. The handler below calls this method again, giving a heartbeat every
            // 10 seconds until removeHandler runs. Example: an enter at t=0 sends at 0 s, 10 s, 20
            // s and so on.
            if (RoomCallBackBean.getInstance().mSendOkInterface != null)
                RoomCallBackBean.getInstance().mSendOkInterface.SendOkInterface("0");
            mHandler.sendEmptyMessageDelayed(1, 10000);
        }
    }

    /**
     * Built when the activity object is created, so it uses that thread's looper, the main one.
     * Returning false lets the Handler's own handleMessage run after the callback.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            QBCMainActivity.this.startHandler();
            return false;
        }
    });

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventCommonBizForceLogoutEvent(EventCommonBiz.ForceLogoutEvent event) {
        // Opens the login screen first, then asks QBCApplicationHelper to finish activities,
        // passing the login class as the argument.
        QBCLoginActivity.toActivity(QBCMainActivity.this, QBCLoginActivity.class);
        QBCApplicationHelper.getInstance().finishAllActivityButMain(QBCLoginActivity.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//订阅
    public void qrResult(@NonNull QRResultEventBusBean<Bundle> qrResultEventBusBean) {
        if (qrResultEventBusBean.getContent() != null) {
            String qrCode = qrResultEventBusBean.getContent();
            if (!TextUtils.isEmpty(qrCode)) {
                Log.e("qrCode", qrCode);
                String dingdan_No = "";
                if (qrCode.contains("BUY_DRUG:")) {
                    String mdingdan_No = "";
                    dingdan_No = qrCode.replace("BUY_DRUG:", "");
                    String sourceType = "";
                    boolean isok = false;
                    // Expected form is order,orgCode[,sourceType]. Example: "BUY_DRUG:123,ORG1,2"
                    // opens order 123 with source type "2" only if ORG1 equals the user's orgCode.
                    // A code without a comma, with fewer than two parts, or with another org shows
                    // the invalid-code toast.
                    if (dingdan_No.contains(",")) {
                        String[] split = dingdan_No.split(",");
                        if (split.length >= 2) {
                            mdingdan_No = split[0];
                            if (TextUtils.equals(split[1], QBCUserInfoBean.getQBCUserInfoBean(QBCMainActivity.this).getOrgCode())) {
                                isok = true;
                            }
                        }
                        try {
                            // A third part is optional. When it is missing, the out-of-range error
                            // is swallowed and sourceType stays "".
                            sourceType = split[2];
                        } catch (Exception e) {

                        }
                    }
                    if (isok) {
                        QBCYaoDianOrderZiQvDataActivity.toActivityQBCYaoDianOrderZiQvDataActivity(QBCMainActivity.this, QBCYaoDianOrderZiQvDataActivity.class, mdingdan_No, sourceType);
                    } else {
                        ToastCenterUtils.toastCentershow("无效二维码");
                    }

                } else if (qrCode.contains("002-")) {
                    // The "002-" form passes the rest of the string straight to the order pick-up
                    // screen. A blank rest does nothing.
                    String qrCode_Str = qrCode.replace("002-", "");
                    if (!StringUtils.isBlank(qrCode_Str)) {
                        QBCYaoDianOrderZiQvActivity.toActivitywithdata(this, qrCode_Str);
                    }
                } else if (qrCode.contains("001-")) {
                    String qrCode_Str = qrCode.replace("001-", "");
                    if (!StringUtils.isBlank(qrCode_Str)) {
                        showProgressDialog();
                        // The "001-" form looks up the order on the server. The result's
                        // drugStoreCode must equal the user's orgCode before the order id is
                        // opened. sourceType is always "" on this path.
                        qbcMain_presenter.geDinDanData_bycode(qrCode_Str, new SubscriberNetWork<Object>() {
                            @Override
                            public void showNetResult(Object o) throws JSONException {
                                dismissProgressDialog();
                                String toString = o.toString();
                                String mdingdan_No = "";
                                String sourceType = "";
                                String orgcode_no = "";
                                boolean isok = false;
                                JSONObject mtoString = JSON.parseObject(toString);
                                // A missing "id" or "drugStoreCode" key leaves that value "", so
                                // the org check decides whether the screen opens.
                                if (mtoString.containsKey("id")) {
                                    mdingdan_No = mtoString.getString("id");
                                }
                                if (mtoString.containsKey("drugStoreCode")) {
                                    orgcode_no = mtoString.getString("drugStoreCode");
                                }
                                if (TextUtils.equals(orgcode_no, QBCUserInfoBean.getQBCUserInfoBean(QBCMainActivity.this).getOrgCode())) {
                                    isok = true;
                                }
                                if (isok) {
                                    QBCYaoDianOrderZiQvDataActivity.toActivityQBCYaoDianOrderZiQvDataActivity(QBCMainActivity.this, QBCYaoDianOrderZiQvDataActivity.class, mdingdan_No, sourceType);
                                } else {
                                    ToastCenterUtils.toastCentershow("无效二维码");
                                }
                            }

                            @Override
                            public void showErrorInfo(String s) {
                                dismissProgressDialog();
                                ToastCenterUtils.toastCentershow("" + s.toString());
                            }
                        });

                    }
                } else if (qrCode.contains("LOGIN_PC:") && QBCAppConfig.Scan_Type.equals("0")) {
                    dingdan_No = qrCode.replace("LOGIN_PC:", "");
                    qbcMain_presenter.PCbind(dingdan_No, new SubscriberNetWork<Object>() {
                        @Override
                        public void showErrorInfo(String s) {
                            ToastCenterUtils.toastCentershow(s);
                        }

                        @Override
                        public void showNetResult(Object o) throws JSONException {
                            String s = o.toString();
                            // The server reply is parsed into QBCBindBean, and its ticket is
                            // passed to the PC login confirmation screen.
                            QBCBindBean qbcBindBean = GsonUtils.getGson().fromJson(s, QBCBindBean.class);
                            QBCPCLoginActivity.toActivityQBCPCLoginActivity(QBCMainActivity.this, QBCPCLoginActivity.class, qbcBindBean.getTicket());
                        }
                    });
                } else if (qrCode.contains("REPICE_PC:") || qrCode.contains("BINGLI_PC:") || qrCode.contains("CHECKREPICE_PC:")) {//处方
                    Log.e("NO_REPICE_PC", qrCode);
                    // The later checks overwrite the earlier ones. "CHECKREPICE_PC:" also contains
                    // "REPICE_PC:", so a code such as "CHECKREPICE_PC:{...}" first gets
                    // "REPICE_PC:" and then ends up as "CHECKREPICE_PC:" because that check runs
                    // last.
                    String type = "";
                    if (qrCode.contains("REPICE_PC:")) type = "REPICE_PC:";
                    if (qrCode.contains("BINGLI_PC:")) type = "BINGLI_PC:";
                    if (qrCode.contains("CHECKREPICE_PC:"))
                        type = "CHECKREPICE_PC:";
                    QBCBeanKAIFan qbcBeanKAIFan = null;
                    try {
                        // The part after the marker must be JSON for QBCBeanKAIFan. A parse error
                        // is swallowed and leaves the bean null, which leads to the toast and
                        // return below.
                        qbcBeanKAIFan = GsonUtils.getGson().fromJson(qrCode.replace(type, ""), QBCBeanKAIFan.class);
                    } catch (Exception e) {

                    }
                    if (qbcBeanKAIFan == null) {
                        ToastCenterUtils.toastCentershow("无效二维码");
                        return;
                    }
                    // Only the doctor named in the code may open it. For a different uid nothing
                    // happens: no toast and no navigation. The raw JSON and the marker are passed
                    // on once uniqueIds is present or uniqueId is non-empty.
                    if (QBCUserInfoBean.getQBCUserInfoBean(this).getUid().equals(qbcBeanKAIFan.getDoctorUid())) {
                        if (qbcBeanKAIFan.getUniqueIds() != null) {
                            QBCPCKaiFanActivity.toActivityQBCPCKaiFanActivity(this, QBCPCKaiFanActivity.class, qrCode.replace(type, ""), type);
                        } else if (!TextUtils.isEmpty(qbcBeanKAIFan.getUniqueId())) {
                            QBCPCKaiFanActivity.toActivityQBCPCKaiFanActivity(this, QBCPCKaiFanActivity.class, qrCode.replace(type, ""), type);
                        } else ToastCenterUtils.toastCentershow("无效二维码");
                    }
                } else if (qrCode.contains("SETSEAL_PC:")) {//激活盖章
                    // The text after "SETSEAL_PC:" must equal the user's uid. The certificate seal
                    // check then decides the result: on failure it shows the returned message, and
                    // otherwise it opens the signature screen.
                    String uid = qrCode.replace("SETSEAL_PC:", "");
                    if (TextUtils.equals(uid, QBCUserInfoBean.getQBCUserInfoBean(this).getUid())) {
                        showProgressDialog();
                        QBCNewYwqUtils.onlyexistsCertSeal(this, new QBCNewYwqUtils.QBCCaCallBack() {
                            @Override
                            public void CallBack(int code, String msg) {
                                dismissProgressDialog();
                                if (code == QBCNewYwqUtils.fail) {
                                    ToastCenterUtils.toastCentershow(msg);
                                } else {
                                    QBCAutographActivity.toActivity(QBCMainActivity.this, QBCAutographActivity.class);
                                }
                            }
                        });
                    } else ToastCenterUtils.toastCentershow("无效二维码");
                } else ToastCenterUtils.toastCentershow("无效二维码");
            } else {
                // An empty scanned string is treated as an invalid code.
                ToastCenterUtils.toastCentershow("无效二维码");
            }
        }
    }


}
