/*
 * Hosts a WebInnerFragment that shows an H5 page and serves as the native end of that page's
 * bridge. Public methods receive parsed request models, do the native work, then answer by putting
 * a result in place of the '#' marks in a JavaScript callback string the page supplied and handing
 * that string to the fragment's doHadParamsCallMethod. An instance whose URL contains
 * /nurseVisitIndex is the home page. Other instances pass location, recorder-device and upload
 * requests on as sticky EventBus events, which only a home instance acts on, and the random flag
 * id pairs round-trip events with the instance that started them. Callback strings wait in fields
 * until the asynchronous result arrives, so a newer request of the same kind replaces a pending
 * one. onCreate must run init, initView and initData in that order, because the fragment is built
 * from the header heights initView computes and the uploads use the presenter init creates.
 */
package com.evlalor.unifiedplatform.web;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.evlalor.unifiedplatform.common.BaseApiCallback;
import com.evlalor.unifiedplatform.common.localctrl.SettingCtrl;
import com.evlalor.unifiedplatform.common.localctrl.WebLibCtrl;
import com.evlalor.unifiedplatform.config.CommonMethod;
import com.evlalor.unifiedplatform.config.FileAccessor;
import com.evlalor.unifiedplatform.config.GlideConfig;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.event.NotifyWebDataEvent;
import com.evlalor.unifiedplatform.event.RefleshHomeWebEvent;
import com.evlalor.unifiedplatform.event.RemoveAllEvent;
import com.evlalor.unifiedplatform.event.ScanBackSuccessEvent;
import com.evlalor.unifiedplatform.event.SendHomeEndRecEvent;
import com.evlalor.unifiedplatform.event.SendJsMessageHandlerEvent;
import com.evlalor.unifiedplatform.event.SendJsMsgByAudioRecordEvent;
import com.evlalor.unifiedplatform.event.SendJsMsgByRecordDeviceEvent;
import com.evlalor.unifiedplatform.event.SendJsMsgByUploadFileEvent;
import com.evlalor.unifiedplatform.event.SetGpsOpenEvent;
import com.evlalor.unifiedplatform.event.ToOpenGpsEvent;
import com.evlalor.unifiedplatform.event.ToScanPageEvent;
import com.evlalor.unifiedplatform.greendaomanage.RecorderDaoUtils;
import com.evlalor.unifiedplatform.model.FileInfo;
import com.evlalor.unifiedplatform.model.GpsName;
import com.evlalor.unifiedplatform.model.LocationMsgModel;
import com.evlalor.unifiedplatform.model.OperateLogModel;
import com.evlalor.unifiedplatform.model.RecorderOrderModel;
import com.evlalor.unifiedplatform.model.base.BaseDataModel;
import com.evlalor.unifiedplatform.model.im.ParseVideoBean;
import com.evlalor.unifiedplatform.model.web.ConfigNavigation;
import com.evlalor.unifiedplatform.model.web.GetSystemDataModel;
import com.evlalor.unifiedplatform.model.web.GlCallPhoneModel;
import com.evlalor.unifiedplatform.model.web.HKRecorderControlData;
import com.evlalor.unifiedplatform.model.web.MyImageBean;
import com.evlalor.unifiedplatform.model.web.NotificationsWebModel;
import com.evlalor.unifiedplatform.model.web.PhotoBrowser;
import com.evlalor.unifiedplatform.model.web.ShowAlertView;
import com.evlalor.unifiedplatform.model.web.ShowMenuParaModel;
import com.evlalor.unifiedplatform.model.web.ShowMenuView;
import com.evlalor.unifiedplatform.model.web.ShowViewDatePick;
import com.evlalor.unifiedplatform.model.web.SoundRecorderModel;
import com.evlalor.unifiedplatform.model.web.UploadFileModel;
import com.evlalor.unifiedplatform.model.web.UploadFileOutModel;
import com.evlalor.unifiedplatform.model.web.VideoFileBaseModel;
import com.evlalor.unifiedplatform.presenter.WebOutviewPresenter;
import com.evlalor.unifiedplatform.utils.AndroidWorkaround;
import com.evlalor.unifiedplatform.utils.AppSPUtils;
import com.evlalor.unifiedplatform.utils.AppUtils;
import com.evlalor.unifiedplatform.utils.DateUtils;
import com.evlalor.unifiedplatform.utils.DeviceUtils;
import com.evlalor.unifiedplatform.utils.FastJsonUtil;
import com.evlalor.unifiedplatform.utils.FileUtils;
import com.evlalor.unifiedplatform.utils.GsonUtils;
import com.evlalor.unifiedplatform.utils.LogUtil;
import com.evlalor.unifiedplatform.utils.MiUiCheckUtils;
import com.evlalor.unifiedplatform.utils.MySpManger;
import com.evlalor.unifiedplatform.utils.NetUtils;
import com.evlalor.unifiedplatform.utils.PermissionUtil;
import com.evlalor.unifiedplatform.utils.SPUtils;
import com.evlalor.unifiedplatform.utils.ScreenUtils;
import com.evlalor.unifiedplatform.utils.SpeakTtsUtils;
import com.evlalor.unifiedplatform.utils.StatusBarUtil;
import com.evlalor.unifiedplatform.utils.StringUtils;
import com.evlalor.unifiedplatform.utils.ToastUtil;
import com.evlalor.unifiedplatform.utils.baidumap.Const;
import com.evlalor.unifiedplatform.view.Control.HkDeviceUtils;
import com.evlalor.unifiedplatform.view.IView.IWebOutView;
import com.evlalor.unifiedplatform.view.base.BaseAppCompatActivity;
import com.evlalor.unifiedplatform.view.recordervideo.PlayRecorderVideoActivity;
import com.evlalor.unifiedplatform.widget.AudioRecord.AudioRecorderHideView;
import com.evlalor.unifiedplatform.widget.CustomDialog;
import com.evlalor.unifiedplatform.widget.ScanImageListActivity;
import com.evlalor.unifiedplatform.widget.SelectDialog;
import com.evlalor.unifiedplatform.widget.zxinglibrary.android.CaptureActivity;
import com.evlalor.unifiedplatform.widget.zxinglibrary.bean.ZxingConfig;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import java.io.File;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 外层activity 用来承载 webviewFragment
 */
public class WebOutShowBarActivity extends BaseAppCompatActivity implements IWebOutView, TencentLocationListener {

    /**
     * gotoMap checks this package name to decide whether to offer the first map choice.
     * openBaiDuMap joins BAIDU_HEAD, BAIDU_DESTINATION, the address and BAIDU_MODE into the
     * direction URI it launches.
     */
    private final static String BAIDU_PKG = "com.baidu.BaiduMap";
    private final static String BAIDU_HEAD = "baidumap://map/direction?region=0";//意图功能的路由 routers
    private final static String BAIDU_ORIGIN = "&origin=";//出发地
    private final static String BAIDU_DESTINATION = "&destination=";//目的地
    private final static String BAIDU_MODE = "&mode=driving";//导航模式 driving
    /**
     * gotoMap checks this package name before it lists the second map choice. openGaoDeMap
     * launches a route URI with the destination address appended.
     */
    private final static String GAODE_PKG = "com.autonavi.minimap";
    private final static String GAODE_HEAD = "androidamap://route?sourceApplication=BaiduNavi";//意图功能的路由 routers
    private final static String GAODE_SNAME = "&sname=";//出发地
    private final static String GAODE_SLAT = "&slat=";//出发地
    private final static String GAODE_SLON = "&slon=";//出发地
    private final static String GAODE_DNAME = "&dname=";//目的地
    private final static String GAODE_DLAT = "&dlat=";//目的地
    private final static String GAODE_DLON = "&dlon=";//目的地
    private final static String GAODE_MODE = "&dev=0&t=4";//导航模式

    /**
     * Static, so every instance of this activity shares one recorder. The first initView creates
     * it. Each later initView sets that instance's flag id and finish listener on the same object,
     * so the recorder reports to whichever instance configured it last.
     */
    private static AudioRecorderHideView mAudioRecorder;
    /**
     * Replaced in initData by the Intent_URl extra resolved against Web_HOST. The resolved URL
     * decides isHomeWebPage, whether the back key is intercepted, and which events this instance
     * accepts by URL substring.
     */
    private String webUrl = "";
    private FrameLayout mViewWebOut;
    /**
     * Created in openWebFragment. Most replies to the page go through this fragment, so callbacks
     * that arrive before initData has run have nowhere to go.
     */
    private WebInnerFragment webfragment;
    private View mLay_webTitle;
    private View mCommonBack;
    private TextView mTitle;
    private ImageView mImgGoBack;
    private ImageView mImg_right;
    private TextView mTv_rightBarTitle;
    private boolean isShowToolBar;
    /**
     * The request codes PATIENT_TAKE_PICTURE, REQUEST_CODE_SCAN, RequestCode_keyboard and the
     * picker's CHOOSE_REQUEST each pick their own branch in onActivityResult.
     */
    private final static int PATIENT_TAKE_PICTURE = 999;
    public static final int REQUEST_CODE_SCAN = 1111;
    private TimePickerView mShowviewTimePicker;
    /**
     * Set when a PickView menu opens and read when the user picks a date. Opening a second picker
     * before the first returns redirects the first answer to the newer callback.
     */
    private String mPickViewcallbacks;//选择日期 本控件的回调
    private boolean isFirstLoad=true;
    /**
     * Set by setRightTextBout on each navigation config, even to null. Both the right text and the
     * right image run it when clicked, and an empty value makes those clicks do nothing.
     */
    private String mRightCallback = "";//点击右侧按钮的回调
    private String mKeyboardCallbackStr;//键盘附件点击回调接口
    /**
     * Kept between the scan permission request and its grant, so permissionsScanListener can pass
     * the same config on to toScanPage.
     */
    private ConfigNavigation mConfigNavigationByScan;
    private String mScanViewCallBacks;//扫一扫数据通知h5
    private long exitTime;
    private String mGetAlertTitle="";//setShowAlertView得标题
    private String mGetAlertMessage="";//setShowAlertView得message
    private String cacelButtonText ="";
    private String mGetAlertCallbacks ="";
    private String mGetTakePhotoCallbacks ="";//takePhotoSuccess()
    private String mGetTakePhotoErrorCallbacks ="";//takePhotoError()
    /**
     * Every permission listener builds its rationale message from this shared text. Each request
     * overwrites it before asking, so the rationale describes the most recent request.
     */
    private String mPermissionDescribe="存储、相机、麦克风";//权限话术
    /**
     * Formats the current time as a 14-digit yyyyMMddHHmmss stamp. gotoImageCapture uses it to
     * name the camera output file.
     */
    private SimpleDateFormat mDF = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);// 设置日期格式
    /**
     * Kept from gotoImageCapture until the camera returns, so onActivityResult knows which file to
     * upload.
     */
    private String mStrTakePictureUri="";//调用系统相机拍照得方法得图片路径 保存
    /**
     * Upper limit for the gallery picker. It starts at 6 and changes only when a SelectPhoto
     * request carries a positive imageCount, and later requests without one keep that value.
     */
    private int mMaxSelectNum=6;//拍照或者选择图片的最大允许张数
    private String mGetSystemDataCallbacks="";//getSystemData得callbacks
    private String mStartLocationCallbacks="";//startLocation得callbacks
    private String mStopLocationCallbacks="";//stopLocation得callbacks
    private String mGetSessionIdCallbacks="";//getSessionId得callbacks
    private String mGetSaveResultCallback="";
    /**
     * True when the current alert has a non-empty callback. The dialog click handlers check it
     * before they run mGetAlertCallbacks.
     */
    private boolean mDoAlertMethod;//是否回调callbacks 点击了哪个btn
    private OperateLogModel logModel;
    private String mCaSendErrorCallback;
    private ParametersToNativeListenster mListenster;
    TencentLocationManager mLocationManager;

    /**
     * Header height plus status bar height in pixels, computed in initView and passed to the
     * fragment when it is created.
     */
    private int mSetAddBarHeightPx;//当前加上了statebar的高度（px）
    /**
     * An 18-character random id fixed at construction. It marks this instance in the recorder and
     * in the GPS and scan events, so a reply event is acted on only by the instance whose id it
     * carries.
     */
    final String mRandomFlagId= AppSPUtils.getRandomString(18);
    private SoundRecorderModel mUploadAudioItem;
    private String mUploadAudioCallbacks;
    private String mAveragePowerCallbacks;
    private String mAudioRecordOverCallbacks;
    /**
     * Size of the current photo upload batch. callBackTakePhotoData closes the progress dialog
     * when a success arrives for position mImgCount-1, then resets this to 0.
     */
    private int mImgCount;
    private WebOutviewPresenter mPresenter;
    private String audioFileName;
    private boolean isShowBottomBar;
    /**
     * Passed to the presenter with each photo upload. Each SelectPhoto request sets it back to
     * true and turns it off only when its encryption value is "0", and it then governs both camera
     * and gallery uploads.
     */
    private boolean isEncryption=true;

    private ParseVideoBean mPlayItem;
    private String mFileName;
    private String mGetFileName;
    /**
     * Names of recorder videos missing on the device, gathered by the upload action.
     * permissions_upload downloads each queued name once storage access is granted.
     */
    private List<String> mDownLoadFileNames = new ArrayList<>();//本地不存在、需先下载再上传的文件名
    private String mUploadSuccessCallbackStr;
    private String mPlayVideoSuccessCallbackStr;
    private String mUploadErrorCallbacks;
    private String mPlayRemotePath;
    /**
     * The number of recordings expected for the current audio upload batch, as reported by the
     * recorder's upload listener. The SendHomeEndRecEvent handler compares it with
     * mTotalDoFillNum.
     */
    private int mNeedFillCount;
    /**
     * Counts the batch-upload events received so far. When it reaches mNeedFillCount, both
     * counters go back to 0 and the batch callback runs once.
     */
    private int mTotalDoFillNum=0;
    private int mVideoCount;
    /**
     * Tells the player activity whether mPlayItem points to a file on the device or to a remote
     * URL.
     */
    boolean mIsLocalVideo = true;
    /**
     * Public so that KeyboardAccessoryActivity can use the same request code and extra key. The
     * edited text comes back under ResultKey_keyboardContent.
     */
    public static final int RequestCode_keyboard = 3333;
    public static final String Key_keyboardContent = "Key_keyboardContent";
    private String mEnterFlag;
    private String mDoJavaScriptStr;
    private String mWebDomainKeycallback="";
    /**
     * Set in initData when the resolved URL contains /nurseVisitIndex. Location, recorder-device
     * and upload work runs in this instance only when it is true; otherwise the request is handed
     * to the home instance by event.
     */
    private boolean isHomeWebPage =false;
    private String mDownLoadPicCallbackStr;//保存图片到相册
    private String mDownLoadPicErrorCallbackStr;//保存失败
    private String getCurrentDay;//当日日期
    private String datePickFormater;//传下来的日期格式
    /**
     * Status bar height from resources, used for the divider view and passed to the fragment.
     */
    private int mStatusBarHeightPx;
    private boolean mIsHideAllView;
    private int mPickDatePickerMode;
    private String mPickTitle;



    /**
     * 重新加载web上的消息
     */
    public void reloadWebRequest(PhotoBrowser photoBrowserData ){
        // Reloads the fragment with the URL carried in the model. Nothing happens if this runs
        // before openWebFragment has created the fragment.
        if (webfragment !=null){
            webfragment.reload(photoBrowserData.getUrl());
        }
    }



    //-----------------------------------------获取系统的一些数据-------------------------------------
    /**
     *  deviceUDID：获取手机的唯一标示，并回调给h5；
     *  LocationCordinate / LocationCoordinate ： 开启持续定位；
     *  StopUserContinuousLocation：停止持续定位；
     *  UserDefault_xxx: 获取本地web保存的相应key值的缓存；
     * @param getSystemDataModel
     */
    public void getSystemData(GetSystemDataModel getSystemDataModel,  String jsonParams){
        // The request is dispatched on valueKey. Each answer replaces '#' in the page's callback
        // string and runs the result through the fragment. Keys that start with UserDefault_ match
        // no case and are handled by the check after the switch.
        String valueKey = getSystemDataModel.getValueKey();
        String callback = getSystemDataModel.getCallback();
        // An empty key returns without calling back, so the page gets no answer.
        if (StringUtils.isEmptyWithNullStr(valueKey)){
            return;
        }
        switch (valueKey){
            case "deviceUDID":
                // Saved to a field as well, though the reply below is sent straight away.
                // processNullStr normalizes a missing callback before the emptiness check.
                mGetSystemDataCallbacks =StringUtils.processNullStr(callback);
                String deviceId = DeviceUtils.getMacWithNoColon(this);
                if (!StringUtils.isEmptyWithNullStr(mGetSystemDataCallbacks)) {
                    String replaceCallBacks = mGetSystemDataCallbacks;
                    // Only '#' marks are replaced, with the quoted id; String.replace changes
                    // every mark. For example, a callback onUdid(#) with id 0a1b2c becomes
                    // onUdid('0a1b2c').
                    if (mGetSystemDataCallbacks.contains("#")){
                        replaceCallBacks = mGetSystemDataCallbacks.replace("#","'"+deviceId+"'");
                    }
                    webfragment.doHadParamsCallMethod(replaceCallBacks);
                }
                break;
            // Both spellings start continuous location. A non-home instance also writes the
            // operate log and the saved GPS info here, and the home instance writes them again
            // when it re-runs this method from the forwarded event.
            case "LocationCordinate":
            case "LocationCoordinate":
                // The new log model also stays in the logModel field, which other handlers
                // overwrite later.
                this.logModel = new OperateLogModel();
                logModel.setModule("4");
                logModel.setOperationDesc("即将开启护士上门服务轨迹录制");
                logModel.setOrderNo(StringUtils.processNullStr(getSystemDataModel.getFileName()));
                setOperateLog(logModel);
                OperateLogModel modelProcess = new OperateLogModel();
                modelProcess.setModule("4");
                modelProcess.setOperationDesc("轨迹_开启定位");
                modelProcess.setOrderNo(StringUtils.processNullStr(getSystemDataModel.getFileName()));
                MySpManger.saveGPSGoingInfo(this,FastJsonUtil.toJsonObject(modelProcess));
                // Only the home instance starts the location manager itself, so that the location
                // callback and the stop request both reach the same instance.
                if(isHomeWebPage){
                    mStartLocationCallbacks =StringUtils.processNullStr(callback);
                    //判断gps是否打开
                    LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
                    boolean ok = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER); //判断GPS模块是否开启，如果没有则开启
                    // When the GPS provider is off, a ToOpenGpsEvent with this instance's flag is
                    // posted. The matching SetGpsOpenEvent later calls getLocation. When GPS is
                    // on, coarse and fine location permission is requested, and
                    // permissionsGpsListener calls getLocation once both are granted.
                    if (!ok) {
                        EventBus.getDefault().postSticky(new ToOpenGpsEvent(mRandomFlagId));
                    } else {
                        // The rationale text and the step-by-step GPS guidance are passed to the
                        // custom Dexter check, which shows them if permission is refused.
                        mPermissionDescribe = "开启Gps定位";
                        String content = "请打开手机的gps的开关，具体操作步骤如下：\n第一步：拉下任务栏，手指在手机桌面往下滑动，拉下任务栏。\n第二步：找到定位服务，找到任务栏中的定位服务。\n第三步：打开定位服务，右滑小图标，打开定位服务。";
                        PermissionUtil.dexterMultipleCheckByCustom(this,permissionsGpsListener,mPermissionDescribe,content, Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION);
                    }
                }else {
                    LogUtil.e("---- WebOutShowBarActivity 执行方法不是homepage得webview，执行脚本通知h5去执行 messageHandlers.getSystemData ");
                    // Wraps the page's raw JSON in a postMessage script and posts it with the
                    // model as a sticky event. The home instance's subscriber calls getSystemData
                    // with that model and this script as jsonParams, and the home instance then
                    // handles the request itself.
                    String replaceCallBacks = "window.webkit.messageHandlers.getSystemData.postMessage("+jsonParams+")";
                    EventBus.getDefault().postSticky(new SendJsMessageHandlerEvent(getSystemDataModel,replaceCallBacks));
                }
                break;
            case "StopUserContinuousLocation":
                if(isHomeWebPage){
                    // Stops updates only when this instance created mLocationManager in
                    // getLocation; otherwise neither the callback nor the stop log is sent.
                    mStopLocationCallbacks =StringUtils.processNullStr(callback);
                    //停止获取当前地理位置（取消持续定位）
                    if(mLocationManager!=null){
                        // Removing this activity as the listener ends the 10-second updates
                        // requested in getLocation.
                        mLocationManager.removeUpdates(this);
                        if (!StringUtils.isEmptyWithNullStr(mStopLocationCallbacks)) {
                            String replaceCallBacks = mStopLocationCallbacks;
                            // Stop has no value to return, so '#' is removed. For example,
                            // stopped(#) becomes stopped().
                            if (mStopLocationCallbacks.contains("#")){
                                replaceCallBacks = mStopLocationCallbacks.replace("#","");
                            }
                            String finalReplaceCallBacks = replaceCallBacks;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    webfragment.doHadParamsCallMethod(finalReplaceCallBacks);
                                }
                            });
                        }
                        logModel = new OperateLogModel();
                        logModel.setModule("4");
                        logModel.setOperationDesc("停止轨迹录制");
                        logModel.setOrderNo(StringUtils.processNullStr(getSystemDataModel.getFileName()));
                        setOperateLog(logModel);
                        // Clears the GPS-in-progress info that the start branch saved.
                        MySpManger.saveGPSGoingInfo(this,"");
                    }
                }else {
                    LogUtil.e("---- WebOutShowBarActivity 执行方法不是homepage得webview，执行脚本通知h5去执行 messageHandlers.getSystemData ");
                    String replaceCallBacks = "window.webkit.messageHandlers.getSystemData.postMessage("+jsonParams+")";
                    EventBus.getDefault().postSticky(new SendJsMessageHandlerEvent(getSystemDataModel,replaceCallBacks));
                }
                break;
        }

        // UserDefault_ keys read values that saveSystemData stored in the File_H5SaveInfo
        // preferences. A missing key gives "", so a callback got(#) becomes got('').
        if (valueKey.contains("UserDefault_")){
            String getVaule = (String) SPUtils.get(this, SConstant.File_H5SaveInfo, valueKey,"");
            if (!StringUtils.isEmptyWithNullStr(callback)){
                String replaceCallBacks = callback;
                if (callback.contains("#")){
                    // The stored value is escaped before it goes inside single quotes, so quotes,
                    // backslashes and line breaks in it don't break the script.
                    replaceCallBacks = callback.replace("#","'"+escapeJsString(getVaule)+"'");
                }
                webfragment.doHadParamsCallMethod(replaceCallBacks);
            }
        }
    }

    private void loginByWeiXin() {
    }

    /**
     *  **** SessionId  方法处理 ****
     * @param geDataModel
     */
    public void getSessionId( GetSystemDataModel geDataModel){
        // The callback is kept in mGetSessionIdCallbacks, and the reply carries the current user
        // id from AppSPUtils. The fragment null check means an early request gets no answer
        // instead of failing.
        String callback = geDataModel.getCallback();
        mGetSessionIdCallbacks =StringUtils.processNullStr(callback);
        String commonSession = AppSPUtils.getCurrentUID();

        if (!StringUtils.isEmptyWithNullStr(mGetSessionIdCallbacks)) {
            String replaceCallBacks = mGetSessionIdCallbacks;
            if (mGetSessionIdCallbacks.contains("#")){
                replaceCallBacks = mGetSessionIdCallbacks.replace("#","'"+commonSession +"'");
            }
            if (webfragment != null){
                webfragment.doHadParamsCallMethod(replaceCallBacks);
            }
        }
    }


    /**
     * The action decides the step. start and uploadAudio ask for permissions and continue in their
     * listeners. stop finishes at once, and its callback runs later, when the recorder reports
     * that it has finished. A null action becomes "" and matches no case.
     */
    public void getSoundRecorder(SoundRecorderModel soundRecorderModel){
        switch (StringUtils.processNullStr(soundRecorderModel.getAction())) {
            // The file name names the recording, and the callback is used by
            // askToReallyStartRecord once the microphone and storage permissions are granted.
            case "start"://开始录音，音频文件以订单号命名
                audioFileName = soundRecorderModel.getFileName();
                mAveragePowerCallbacks = soundRecorderModel.getCallbacks();
                mPermissionDescribe = "存储、麦克风";
                PermissionUtil.dexterMultipleCheck(this, permissionsAudioRecordListener, mPermissionDescribe,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
                break;
            // The callback is saved before the recorder is told to stop. The recorder's onFinish
            // posts SendHomeEndRecEvent with fillFileFlag false, and the handler for that event
            // answers with this callback.
            case "stop"://结束录音，最后一段上传完毕后回调
                mAudioRecordOverCallbacks = soundRecorderModel.getCallbacks();
                mAudioRecorder.setStopAudio(false);
                break;
            // The whole model is kept, because gotoDealWithUploadFile reads its callbacks and file
            // name only after storage permission is granted.
            case "uploadAudio"://上传该订单还没有上传的录音
                mUploadAudioItem = soundRecorderModel;
                mPermissionDescribe = "存储";
                PermissionUtil.dexterMultipleCheck(this, upLoadFileListener, mPermissionDescribe,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
        }
    }

    /**
     * 存储权限回调监听
     */
    private MultiplePermissionsListener permissionsListener = new MultiplePermissionsListener() {
        @Override
        public void onPermissionsChecked(MultiplePermissionsReport report) {
            if (report.areAllPermissionsGranted()) {
            }
        }

        @Override
        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
            // Dexter calls this when permission was refused before but "don't ask again" was not
            // checked. PermissionUtil shows the shared rationale text and uses the token to
            // continue or cancel the request.
            LogUtil.e("onPermissionRationale", "无授权&&非第一次授权&&非勾选“不再提醒” 时会打开。");
            PermissionUtil.onPermissionRationaleShouldBeShown(WebOutShowBarActivity.this, token, "应用需要" + mPermissionDescribe + "权限,请开启");
        }
    };

    /**
     * 录音权限回调监听
     */
    private MultiplePermissionsListener permissionsAudioRecordListener = new MultiplePermissionsListener() {
        @Override
        public void onPermissionsChecked(MultiplePermissionsReport report) {
            // The recorder starts before the page is told, so the page hears about recording only
            // after it has actually begun.
            if (report.areAllPermissionsGranted()) {//全部授权成功
                mAudioRecorder.setStartAudio(audioFileName,false);
                askToReallyStartRecord();
                LogUtil.e("WebOutShowBarActivity 开始录音 start,mAudioRecordOverCallbacks = "+mAudioRecordOverCallbacks);
            }
        }

        @Override
        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
            LogUtil.e("onPermissionRationale", "无授权&&非第一次授权&&非勾选“不再提醒” 时会打开。");
            LogUtil.e("WebOutShowBarActivity 录制音频权限申请的监听 permissionsAudioRecordListener  onPermissionRationaleShouldBeShown");
            PermissionUtil.onPermissionRationaleShouldBeShown(WebOutShowBarActivity.this, token, "应用需要" + mPermissionDescribe + "权限,请开启");
        }
    };

    /**
     * 上传录音文件的权限回调监听
     */
    private MultiplePermissionsListener upLoadFileListener = new MultiplePermissionsListener() {
        @Override
        public void onPermissionsChecked(MultiplePermissionsReport report) {
            if (report.areAllPermissionsGranted()) {//全部授权成功
                gotoDealWithUploadFile();
            }else {
                LogUtil.e("--- WebOutShowBarActivity upLoadFileListener 权限拒绝状态");
            }
        }

        @Override
        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
            LogUtil.e("onPermissionRationale", "无授权&&非第一次授权&&非勾选“不再提醒” 时会打开。");
            PermissionUtil.onPermissionRationaleShouldBeShown(WebOutShowBarActivity.this, token, "应用需要" + mPermissionDescribe + "权限,请开启");
        }
    };

    /**
     * 上传录音文件,开始做上传工作
     */
    private void gotoDealWithUploadFile() {
        // Needs a saved upload request with a callback and a file name; without them it returns
        // quietly and the page gets no answer.
        if (mUploadAudioItem !=null){
            if (!StringUtils.isEmptyWithNullStr(mUploadAudioItem.getCallbacks())){
                // Stored in a field because the answer comes from the SendHomeEndRecEvent handler
                // once the whole batch is done.
                mUploadAudioCallbacks = mUploadAudioItem.getCallbacks();
                audioFileName = mUploadAudioItem.getFileName();
                if (!StringUtils.isEmptyWithNullStr(audioFileName)){
                     // Every event this listener posts has fillFileFlag true, so the home handler
                     // counts them toward mNeedFillCount instead of answering each one.
                     mAudioRecorder.uploadAudioBatch(audioFileName, new AudioRecorderHideView.AudioUploadFinishListener() {
                        @Override
                        public void onFinish(String orderId, String recId, String randomFlagId, int doNum) {
                                // Posts with the current expected count. The handler compares its
                                // own field values, so the count in the event is not what triggers
                                // the callback.
                                EventBus.getDefault().postSticky(new SendHomeEndRecEvent(orderId,true,mNeedFillCount,doNum));
                        }

                        @Override
                        public void onPass(int needFillCount, String randomFlagId, String orderId, int doNum) {
                            // Updates the expected total before posting, so the handler's
                            // comparison uses the latest count.
                            mNeedFillCount = needFillCount;
                            EventBus.getDefault().postSticky(new SendHomeEndRecEvent(orderId,true,mNeedFillCount,doNum));
                        }

                        @Override
                        public void onPassTotalCount(int needFillCount,String randomFlagId,String orderId) {
                            // Records the total alone and posts nothing, so this call does not
                            // advance the count toward the callback.
                            mNeedFillCount = needFillCount;
                        }
                    });
                }

            }
        }
    }

    /**
     * 通知H5录音已开始
     */
    private void askToReallyStartRecord() {
        // Sends the literal '3' in place of '#', for example power(#) becomes power('3'). Without
        // a callback the page is not told.
        if (!StringUtils.isEmptyWithNullStr(mAveragePowerCallbacks)){
            String replaceCallBacks = mAveragePowerCallbacks;
            if (mAveragePowerCallbacks.contains("#")){
                // Replaced without escaping because the value is a fixed literal.
                replaceCallBacks = mAveragePowerCallbacks.replace("#","'3'");
            }
            webfragment.doHadParamsCallMethod(replaceCallBacks);
        }
    }

    /**
     *  http请求方法
     * @param lhttpsRequestModel
     */
    public void gethttpsRequestWithParameters( String lhttpsRequestModel){
        // The raw JSON becomes a NotificationsWebModel. Without a model or a callback nothing is
        // sent back. An empty url gets an immediate code -2 reply with no network call.
        NotificationsWebModel parseData = FastJsonUtil.getObject(lhttpsRequestModel, NotificationsWebModel.class);
        if (parseData != null && !StringUtils.isEmptyWithNullStr(parseData.getCallbacks())){
            if (!StringUtils.isEmptyWithNullStr(parseData.getUrl())){
                getCommonRequestBackData(parseData);
            }else {
                // This failure reply has the same shape as the success and failure replies built
                // in getCommonRequestBackData, so the page parses all three the same way.
                BaseDataModel data  = new BaseDataModel();
                data.setCode("-2");
                data.setData( "");
                data.setMessage("请求的url不能为空");
                String backStr = GsonUtils.toJsonString(data);
                setHKRecorderCallBack(parseData.getCallbacks(),backStr);
            }
        }
    }


    //操作日志相关
    private void setOperateLog(OperateLogModel log) {
        // A null log is ignored. The save runs through WebLibCtrl, and its result is only logged,
        // so a failed save does not affect the caller.
        if (log != null) {
            WebLibCtrl.saveOperateLog(log, new BaseApiCallback() {
                @Override
                protected void onAPISuccess(String data) {
                    LogUtil.e("保存日志成功:" + FastJsonUtil.toJsonObject(log));
                }

                @Override
                protected void onAPIFailure(String msg) {
                    LogUtil.e("日志保存失败");
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_out_show_bar);
        // Read before initView, because a bottom bar shown in the layout also turns off the
        // navigation-bar height adjustment there.
        isShowBottomBar = getIntent().getBooleanExtra("isShowBottomBar",false);
        // Without the bottom bar the status bar is made transparent, so content can sit under it.
        if (!isShowBottomBar){
           StatusBarUtil.transparencyBar(this);
        }
        String isLandscapeRight = getIntent().getStringExtra("isLandscapeRight_key");
        LogUtil.e("onCreate-isLandscapeRight 0：竖屏  1：横屏："+isLandscapeRight );
        // Only the string "1" gives landscape; null, empty and any other value keep portrait.
        if(StringUtils.isEmptyWithNullStr(isLandscapeRight)||!"1".equals(isLandscapeRight)){
            //竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }else {
            //横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // The order matters. init creates the presenter, initView measures the header and sets up
        // the shared recorder, initData opens the fragment with those heights, and initListener
        // needs the views found in initView.
        init();
        initView();
        initData();
        LogUtil.e("---WebOutShowBarActivity -- onCreate");
        initListener();

        //eventbus 通信
        if (!EventBus.getDefault().isRegistered(this)) {
            // Registering after the views and the fragment exist matters, because EventBus
            // delivers pending sticky events to sticky subscribers at registration, and those
            // handlers use webfragment and isHomeWebPage.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.e("---WebOutShowBarActivity -- onResume refleshMyWebview");
        // Runs on every resume, including the first one after onCreate. The refresh itself is
        // delayed by 200 ms inside refleshMyWebview.
        refleshMyWebview();
    }

    @Override
    protected void onDestroy() {
        // Unregistering first keeps events from reaching the handlers while the presenter and
        // location updates are being released.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Detaching the view stops presenter upload callbacks from reaching this activity after it
        // is destroyed.
        if (mPresenter != null){
            mPresenter.detachView();
        }
        // The location manager comes from the application context, so the updates must be removed
        // here or they would keep calling this destroyed activity.
        if (mLocationManager != null){
            mLocationManager.removeUpdates(this);
        }
        LogUtil.e("------WebOutShowBarActivity------onDestroy-----------url = "+webUrl);
        super.onDestroy();
    }

    private interface ParametersToNativeListenster{
        void parametersToNative(PhotoBrowser backdata);
    }

    @Override
    protected void init() {
        // Read in init because initView, which runs next, hides the whole layout when this is set.
        mIsHideAllView = getIntent().getBooleanExtra("isHideAllView",false);
        mPresenter=new WebOutviewPresenter();
        mPresenter.attachView(this);
        mPresenter.setContext(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updates the intent that later getIntent calls return. Nothing here re-runs initData, so
        // the page that is already loaded stays as it is.
        setIntent(intent);
    }

    @Override
    public void initView() {//初始化view
        // The navigation-bar height adjustment applies only when no bottom bar is shown and the
        // device has a navigation bar.
        if(!isShowBottomBar){
            if(AndroidWorkaround.checkDeviceHasNavigationBar(this)){
                //有底部导航键时，调整内容区域的高度
                AndroidWorkaround.assistActivity(this.findViewById(android.R.id.content));
            }
        }
        setStatusBarTransparent();//设置状态栏透明
        mLay_webTitle = findViewById(R.id.toolbar_webview);
        View mLay_divideView = findViewById(R.id.lay_divideView);
        View mLay_headview = findViewById(R.id.lay_headview);
        View lay_allview = findViewById(R.id.lay_allview);
        // With isHideAllView set, the whole layout is hidden, and the fragment is still added to
        // its container in initData.
        if(mIsHideAllView){
            lay_allview.setVisibility(View.GONE);
        }

        mCommonBack = findViewById(R.id.common_back);
        mTitle = (TextView) findViewById(R.id.common_title);
        mTitle.setVisibility(View.VISIBLE);
        mImg_right = (ImageView) findViewById(R.id.img_right);
        mTv_rightBarTitle = (TextView) findViewById(R.id.rightToolbarTtitle);
        mImgGoBack = (ImageView) findViewById(R.id.img_goBack);
        mViewWebOut = (FrameLayout) findViewById(R.id.content_frame);
        //获取当前屏幕的高度px
        int screenHeightPixels = ScreenUtils.getScreenSize(this)[1];
        LogUtil.e("----  WebOutShowBarActivity 获取屏幕高度（px）是 screenHeightPixels = "+screenHeightPixels);
        // The header height is 6.6% of the screen height, truncated to int. For example, a 2340 px
        // screen gives (int)154.44 = 154 px, and a 72 px status bar then makes mSetAddBarHeightPx
        // 226.
        int setHeightPx= (int) (screenHeightPixels*0.066);
        LogUtil.e("----------------------  WebOutShowBarActivity 获取屏幕高度*0.066（px）是 setHeghtPx = "+setHeightPx);
        ViewGroup.LayoutParams layoutParams = mLay_headview.getLayoutParams();
        layoutParams.height = setHeightPx ;
        mLay_headview.setLayoutParams(layoutParams);

        //获取状态栏的高度 layoutParamsStateBar
        mStatusBarHeightPx = ScreenUtils.getStatusBarHeightByRes(this);
        LogUtil.e("----------------------   WebOutShowBarActivity 获取状态栏的高度是 statusBarHeightPx = "+mStatusBarHeightPx);
        ViewGroup.LayoutParams layoutParamsStateBar = mLay_divideView.getLayoutParams();
        layoutParamsStateBar.height = mStatusBarHeightPx;
        mLay_divideView.setLayoutParams(layoutParamsStateBar);
        // This sum goes to the fragment in openWebFragment, so it has to be set before initData
        // runs.
        mSetAddBarHeightPx=setHeightPx+mStatusBarHeightPx;
        LogUtil.e("-------------------------------------------------------------- WebOutShowBarActivity 加上状态栏的高度（px）是 setAddBarHeightPx = "+mSetAddBarHeightPx);

        //屏幕高度（dp）
        int setAddHeghtDp= ScreenUtils.px2dip(this,mSetAddBarHeightPx);
        // The dp value is computed only to be logged.
        LogUtil.e("----------------------------------  WebOutShowBarActivity 加上状态栏的高度（dp）是 setAddHeghtDp = "+setAddHeghtDp);

        // The shared static recorder is created once and then reused by later instances.
        if (mAudioRecorder==null){
            mAudioRecorder = new AudioRecorderHideView(this);
        }
        // The recorder carries this instance's flag id, so its onFinish can tell which instance a
        // finished recording belongs to.
        mAudioRecorder.setCustomId(mRandomFlagId);
        LogUtil.e("mRandomFlagId:"+mRandomFlagId);
        // The listener only posts events and writes operate logs. The page itself is answered
        // through SendHomeEndRecEvent, not from these callbacks.
        mAudioRecorder.setAudioFinishRecorderListener(new AudioRecorderHideView.AudioFinishRecorderListener() {
            @Override
            public void onFinish(String orderId,String randomFlagId) {
                LogUtil.e("--- WebOutShowBarActivity 录音真正结束，最后一段上传完毕");
                // Posts only when the finished recording carries this instance's flag.
                // fillFileFlag false makes the home handler answer with mAudioRecordOverCallbacks
                // at once, without counting.
                if (mRandomFlagId.equals(randomFlagId)){
                    EventBus.getDefault().postSticky(new SendHomeEndRecEvent(orderId,false,0,0));
                }
            }

            @Override
            public void record10(String fileName, String orderId) {
                LogUtil.e("分段的名称："+fileName);
                LogUtil.e("--- WebOutShowBarActivity record10 录音自动结束,orderId = "+orderId+",audioFileName = "+audioFileName);
                // Automatic segment ends and manual stops write the same kind of log with a
                // different description, both recording the segment's file name.
                logModel = new OperateLogModel();
                logModel.setModule("2");
                logModel.setOperationDesc("录音结束（自动切）");
                logModel.setOrderNo(orderId);
                logModel.setResult("录音文件名称："+fileName);
                setOperateLog(logModel);

            }

            @Override
            public void recording(String fileName, String orderId) {
                LogUtil.e("--- WebOutShowBarActivity recording 录音进行中,orderId = "+orderId+",audioFileName = "+audioFileName);
                logModel = new OperateLogModel();
                logModel.setModule("2");
                logModel.setOperationDesc("录音进行中");
                logModel.setOrderNo(orderId);
                logModel.setResult("录音文件名称："+fileName);
                setOperateLog(logModel);
            }

            @Override
            public void stopRecord(String fileName,String orderId) {
                LogUtil.e("--- WebOutShowBarActivity stopRecord 主动结束,orderId = "+orderId+",audioFileName = "+audioFileName);
                logModel = new OperateLogModel();
                logModel.setModule("2");
                logModel.setOperationDesc("录音结束");
                logModel.setOrderNo(orderId);
                logModel.setResult("录音文件名称："+fileName);
                setOperateLog(logModel);
            }
        });
    }

    //监听返回按钮的点击事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to the page's own history unless the activity is showing one of the
        // three root pages.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            LogUtil.e("----WebOutShowBarActivity onKeyDown--KeyEvent.KEYCODE_BACK");
            // The root pages are /nurseVisitIndex, /nurseVisitOrderList and /me, resolved against
            // Web_HOST and compared for exact equality. On them the default back handling runs,
            // because the page has no history to go back to.
            if(!StringUtils.isEmptyWithNullStr(webUrl)) {
                String judgeurl1 = NetUtils.Judgeurl("/nurseVisitIndex", SConstant.Web_HOST);
                String judgeurl2 = NetUtils.Judgeurl("/nurseVisitOrderList", SConstant.Web_HOST);
                String judgeurl3 = NetUtils.Judgeurl("/me", SConstant.Web_HOST);
                if ((webUrl.equals(judgeurl1))|| webUrl.equals(judgeurl2)||webUrl.equals(judgeurl3)) {//在护士上门服务的首页，按返回 不拦截
                    LogUtil.e("---- WebOutShowBarActivity 在首页，不拦截返回功能");
                    return super.onKeyDown(keyCode, event);
                }
            }
            // backOrFinish decides whether the page steps back or the activity closes. The key is
            // consumed either way.
            if (webfragment != null){
                webfragment.backOrFinish(this);
                return true;
            }
        }
        // Reached for other keys, or for back when no fragment exists yet.
        return super.onKeyDown(keyCode, event);
    }

    //初始化数据
    @Override
    public void initData() {
        // Today's date is kept in getCurrentDay in the DateUtils format.
        getCurrentDay  = DateUtils.DATE_FORMAT_DATE(new Date());
        webUrl = getIntent().getStringExtra("Intent_URl");
        // Resolves the Intent_URl extra against Web_HOST before any check, so the home-page test
        // and the back-key comparisons use the resolved form.
        webUrl = NetUtils.Judgeurl(webUrl,SConstant.Web_HOST);
        if (!StringUtils.isEmptyWithNullStr(webUrl)){
            // A substring test, so any URL that contains /nurseVisitIndex is treated as the home
            // page, query strings included.
            if (webUrl.contains("/nurseVisitIndex")){
                isHomeWebPage=true;
            }
        }
        LogUtil.e("---- WebOutShowBarActivity initData webUrl = "+webUrl+",--isHomeWebPage:"+isHomeWebPage);
        // A missing isShowToolBar extra hides the native title bar.
        isShowToolBar = getIntent().getBooleanExtra("isShowToolBar", false);
        mEnterFlag = getIntent().getStringExtra("EnterFlag");//从别处进入的标记位
        mDoJavaScriptStr=getIntent().getStringExtra("doJavaScriptStr");
        // Toolbar visibility is set before the fragment opens, because the fragment's header
        // heights were computed in initView either way.
        setLayToolbarAlpshaShow(isShowToolBar);
        // The optional doJavaScriptStr extra goes into the fragment together with the URL and the
        // header heights.
        openWebFragment();

    }

    //初始化监听
    @Override
    public void initListener() {

        // The title-bar back button calls backOrFinish directly, without the root-page check
        // onKeyDown makes.
        mCommonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webfragment != null){
                    webfragment.backOrFinish(WebOutShowBarActivity.this);
                }
            }
        });

        if (mTv_rightBarTitle!=null){
            // Both right-side views run the same mRightCallback, so a config that switches between
            // image and text needs no new listeners.
            mTv_rightBarTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (webfragment != null && !StringUtils.isEmptyWithNullStr(mRightCallback)){
                        webfragment.doRightMethod(mRightCallback);
                    }
                }
            });
        }

        if (mImg_right!=null){
            mImg_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (webfragment != null && !StringUtils.isEmptyWithNullStr(mRightCallback)){
                        webfragment.doRightMethod(mRightCallback);
                    }
                }
            });
        }
    }

    private void setAudioCallbacks(String jsonStr ,String callbackStr ,String orderId){
        // Called by the SendHomeEndRecEvent handler with the recorder database JSON for an order.
        String replaceCallBacks = callbackStr;
        LogUtil.e("WebOutShowBarActivity setAudioCallbacks 查询订单号orderId = " +orderId+" 对应的所有数据库数据 jsonStr = "+jsonStr);
        // '#' is replaced with the quoted JSON only when there is data. With an empty jsonStr the
        // callback string runs as it is.
        if (callbackStr.contains("#")&&!StringUtils.isEmptyWithNullStr(jsonStr)){
            replaceCallBacks = callbackStr.replace("#", "'"+jsonStr+"'");
        }
        // The script runs on the UI thread, because this can be reached from recorder and upload
        // callbacks as well as from the event handler.
        if(webfragment!=null){
            String finalReplaceCallBacks = replaceCallBacks;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webfragment.doHadParamsCallMethod(finalReplaceCallBacks);
                }
            });
        }
        // Every callback sent here is also logged with its payload against the order number.
        logModel = new OperateLogModel();
        logModel.setModule("2");
        logModel.setOperationDesc("录音信息回调给H5前端");
        logModel.setOrderNo(orderId);
        logModel.setResult("回调数据："+jsonStr);
        setOperateLog(logModel);
    }

    /**
     * 存储系统数据到web
     */
    public void saveSystemData(GetSystemDataModel getSystemDataModel,String jsonParams){
        // The value is stored under its valueKey in the File_H5SaveInfo preferences, where
        // getSystemData reads it back.
        String valueKey = getSystemDataModel.getValueKey();
        String callback = getSystemDataModel.getCallback();
        String value = getSystemDataModel.getValue();

        // Keys without the UserDefault_ prefix are ignored, and the page gets no callback.
        if (!StringUtils.isEmptyWithNullStr(valueKey) && valueKey.contains("UserDefault_")){
            // A null value is not stored, but the callback still runs. escapeJsString returns null
            // for it, so save(#) becomes save('null').
            if (value!= null){
                SPUtils.put(this, SConstant.File_H5SaveInfo, valueKey,value);
            }
            // Echoes the saved value back to the page through the callback.
            if (!StringUtils.isEmptyWithNullStr(callback)){
                String replaceCallBacks = callback;
                if (callback.contains("#")){
                    // Escaped before quoting, in the same way as the read path in getSystemData.
                    replaceCallBacks = callback.replace("#","'"+escapeJsString(value)+"'");
                }
                webfragment.doHadParamsCallMethod(replaceCallBacks);
            }
        }
    }

    /**
     * 刷新web界面
     */
    public void refleshMyWebview(){
        // Needs both the fragment and the back view, because the back view's handler is used to
        // delay the refresh.
        if (webfragment!=null && mCommonBack!=null){
            // The 200 ms delay lets the resume finish before the fragment refreshes.
            mCommonBack.postDelayed(new Runnable() {
                @Override
                public void run() {
                    webfragment.reflesh();
                }
            },200);
        }

    }
    /**
     * 打开fragment方法
     */
    public void openWebFragment() {
        // A new fragment is created on each call, with the URL, the optional script and the two
        // header heights measured in initView.
        webfragment = WebInnerFragment.newInstance(webUrl,mDoJavaScriptStr,mSetAddBarHeightPx,mStatusBarHeightPx);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (!webfragment.isAdded()) {
            // commitAllowingStateLoss lets the transaction go through even after the activity has
            // saved its state.
            ft.add(R.id.content_frame, webfragment).commitAllowingStateLoss();
            LogUtil.e("----- WebOutShowBarActivity openWebFragment ft.add  隐藏当前的fragment，add下一个到Activity中");
        } else {
            ft.show(webfragment).commitAllowingStateLoss();
            LogUtil.e("----- WebOutShowBarActivity openWebFragment ft.show  隐藏当前的fragment，显示下一个");
        }
    }

    /**
     * 设置标题方法
     */
    public void setHeadTitle(String title) {
        // An empty or null title clears the text instead of leaving the previous one.
        if (StringUtils.isEmptyWithNullStr(title)){
            mTitle.setText("");
        }else {
            mTitle.setText(title);
        }
    }

    /**
     * 是否显示返回按钮
     */
    public void setBackIconShow(final String isIsShowBackItem) {
        // A missing value shows the back button. "false" makes it INVISIBLE, which keeps its space
        // in the bar, and any other string shows it.
        if (StringUtils.isEmptyWithNullStr(isIsShowBackItem)){//没有配置，默认显示back按钮
            LogUtil.e("------配置导航栏方法,没有配置，默认显示back图标");
            mCommonBack.setVisibility(View.VISIBLE);
        }else {
            // Exact, case-sensitive comparison, so "False" still shows the button.
            if ("false".equals(isIsShowBackItem)){
                mCommonBack.setVisibility(View.INVISIBLE);
            }else {//true 或者 只要有字符串，就显示back图标
                LogUtil.e("------配置导航栏方法,back图标可见");
                mCommonBack.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 是否显示本地顶部标题栏
     * @param isShowToolBar
     */
    public void setLayToolbarAlpshaShow(boolean isShowToolBar){
        // GONE removes the title bar from the layout entirely.
        if(isShowToolBar){
            //显示本地顶部标题栏
            mLay_webTitle.setVisibility(View.VISIBLE);
            LogUtil.e("--isShowToolBar = true，显示本地顶部标题栏");
        }else {
            //隐藏本地顶部标题栏
            mLay_webTitle.setVisibility(View.GONE);
            LogUtil.e("--isShowToolBar = false，隐藏本地顶部标题栏");
        }
    }

    /**
     *  配置导航栏方法
     * @param configNavigationData configNavigationData
     */
    public void setConfigNavigation(ConfigNavigation configNavigationData) {
        // The back button and the right button are updated on every call. The title changes only
        // when a non-empty one is given, so an empty title keeps the current text.
        setBackIconShow(configNavigationData.getIsShowBackItem());//是否显示返回按钮
        setRightTextBout(configNavigationData);//设置右侧图标或者文字

        // setHeadTitle would clear the title on empty, so this check is what keeps it.
        if (!StringUtils.isEmptyWithNullStr(configNavigationData.getTitle())){
            setHeadTitle(configNavigationData.getTitle());//设置顶部标题
        }
    }

    /**
     * 打开拨号界面
     * @param glCallPhoneModel
     */
    public void takePhone(GlCallPhoneModel glCallPhoneModel){
        // A missing or empty phone number opens the dialer with "tel:" and no number filled in.
        String phoneNum = "";
        if (glCallPhoneModel != null && !StringUtils.isEmptyWithNullStr(glCallPhoneModel.getPhone())){
            phoneNum = glCallPhoneModel.getPhone();
        }
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * 确认后打开拨号界面
     * @param glCallPhoneModel
     */
    private void showTakePhoneDialog(final GlCallPhoneModel glCallPhoneModel){
        String content = "您是否需要拨打电话？";
        if (glCallPhoneModel != null && !StringUtils.isEmptyWithNullStr(glCallPhoneModel.getPhone())){
            content = "您是否需要拨打" + glCallPhoneModel.getPhone() + "这个号码？";
        }
        final CustomDialog customDialog = new CustomDialog(this, "温馨提醒", content, "确定", "取消", false, true);
        if (customDialog != null && (!isFinishing() || !customDialog.isShowing())) {
            customDialog.show();
            customDialog.setCancelable(false);
            customDialog.setClicklistener(new CustomDialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    if (customDialog != null) {
                        String phoneNum = "";
                        if (!StringUtils.isEmptyWithNullStr(glCallPhoneModel.getPhone())){
                            phoneNum = glCallPhoneModel.getPhone();
                        }
                        customDialog.dismiss();
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + phoneNum);
                        intent.setData(data);
                        startActivity(intent);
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
     *  设置右侧文字或者icon
      * @param data data
     */
    private void setRightTextBout(ConfigNavigation data) {
        // A right image takes priority over text. Without an image, text shows when given, and
        // otherwise both views are hidden.
        String rightItemImg = data.getRightItemImg();
        if (!StringUtils.isEmptyWithNullStr(rightItemImg)){
            mImg_right.setVisibility(View.VISIBLE);
            mTv_rightBarTitle.setVisibility(View.GONE);
            // The image URL is resolved against Internet_HOST, while page URLs use Web_HOST.
            Glide.with(WebOutShowBarActivity.this)
                    .load(NetUtils.Judgeurl(rightItemImg, SConstant.Internet_HOST))
                    .apply(GlideConfig.getDefautOptions())
                    .into(mImg_right);
        }else {
            mImg_right.setVisibility(View.GONE);
            if (StringUtils.isEmptyWithNullStr(data.getRightItemText())){
                mTv_rightBarTitle.setVisibility(View.GONE);
            }else {
                mTv_rightBarTitle.setText(data.getRightItemText());
                mTv_rightBarTitle.setVisibility(View.VISIBLE);
            }
        }
        // Set even when neither view is visible. The click handlers skip an empty callback, so
        // clearing it turns off right clicks.
        mRightCallback = data.getRightCallback();
    }

    /**
     * 图片查看方法
     * @param data data
     */
    public void setPhotoBrowser(PhotoBrowser data,String jsonParams,WebView webView) {//图片查看
        // The type selects the action, and any type other than ZJLocationWidget opens the image
        // viewer.
        switch (data.getType()){
            case "ZJLocationWidget":
                String javaScript = data.getJavaScript();
                if (!StringUtils.isEmptyWithNullStr(javaScript)){
                }
                break;
            default:
                // A null or empty image array opens nothing. Each URL is used as both the full
                // image and the thumbnail.
                String[] imageArray = data.getImageArray();
                if (imageArray!=null && imageArray.length>0){
                    ArrayList<MyImageBean> pictureList  = new ArrayList<>();
                    for (int i = 0; i <imageArray.length ; i++) {
                        MyImageBean myImageBean = new MyImageBean();
                        myImageBean.setPath(imageArray[i]);
                        myImageBean.setThumbPath(imageArray[i]);
                        pictureList.add(myImageBean);
                    }
                    // LookPos tells the viewer which image to show first, using the page's
                    // currentIndex as given.
                    Intent intent = new Intent();
                    intent.putExtra("LookPos",data.getCurrentIndex());//当前的位置
                    intent.putExtra("ScanImageList",pictureList);
                    intent.setClass(this, ScanImageListActivity.class);
                    // FLAG_ACTIVITY_NO_ANIMATION opens the viewer without a transition animation.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * 处理H5调用的原生菜单功能
     *
     * @param showMenuView 菜单类型和参数
     */
    public void setShowMenuView(ShowMenuView showMenuView) {
        // Each menuType keeps its own callback fields, so results that arrive later, such as
        // activity results, permission grants and uploads, still reach the right script.
        String parameters = showMenuView.getParameters();

        switch (showMenuView.getMenuType()) {
            // A request whose parameters fail to parse is dropped without a callback.
            case "SelectPhoto":
                ShowMenuParaModel paraModel = FastJsonUtil.getObject(parameters, ShowMenuParaModel.class);
                if (paraModel != null){
                    // Reset to true first, so an earlier request that turned encryption off does
                    // not carry over.
                    isEncryption=true;
                    String encryption= paraModel.getEncryption();
                    if (!StringUtils.isEmptyWithNullStr(encryption)){
                        if ("0".equals(encryption)){
                            isEncryption=false;
                        }
                    }
                    // A value of 0 or below keeps the current limit. For example, a first request
                    // with imageCount 3 sets the limit to 3, and a later request with 0 keeps 3.
                    int imageCount=paraModel.getImageCount();
                    if (imageCount>0){
                        mMaxSelectNum = paraModel.getImageCount();
                    }
                    // A selectPhotoType of 1 opens the gallery; any other value opens the camera.
                    goTakePhoto(showMenuView,paraModel.getSelectPhotoType());
                }
                break;
            case "KeyboardAccessoryView":
                // KeyboardAccessoryActivity opens only when a callback was given. The parameters
                // string passes through unchanged under Key_keyboardContent.
                mKeyboardCallbackStr  = showMenuView.getCallbacks();
                if (!StringUtils.isEmptyWithNullStr(mKeyboardCallbackStr)){
                    Intent intent = new Intent (this,KeyboardAccessoryActivity.class);
                    intent.putExtra(Key_keyboardContent,parameters);
                    startActivityForResult(intent,RequestCode_keyboard);
                    // Passing 0 for both animations turns off the transition, so the accessory
                    // appears at once.
                    overridePendingTransition(0, 0);
                }
                break;
            case "PickView":
                // The callback and the date format are kept in fields, because the picker reports
                // the selection later through onTimeSelect.
                ShowViewDatePick dateData = FastJsonUtil.getObject(parameters, ShowViewDatePick.class);
                mPickViewcallbacks = showMenuView.getCallbacks();
                mPickTitle =dateData.getTitle();
                datePickFormater=dateData.getDateFormater();
                mPickDatePickerMode=dateData.getDatePickerMode();
                // The chosen date is formatted with datePickFormater, or as yyyy-MM-dd when none
                // was given, and then quoted into the callback through setHKRecorderCallBack.
                mShowviewTimePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        //未传日期格式时按 yyyy-MM-dd 回传
                        setHKRecorderCallBack(mPickViewcallbacks, StringUtils.isEmptyWithNullStr(datePickFormater)
                                ? DateUtils.DATE_FORMAT_DATE(date) : new SimpleDateFormat(datePickFormater, Locale.US).format(date));
                    }
                }).build();
                mShowviewTimePicker.show();
                break;
            case "ScanCodeViewController":
                // The callback is saved even when parameters are empty, but the scan starts only
                // when parameters are present.
                mScanViewCallBacks = showMenuView.getCallbacks();
                // The parsed config decides in toScanPage whether the home page scans through an
                // event or this activity scans itself.
                if (!StringUtils.isEmptyWithNullStr(parameters)) {
                    mConfigNavigationByScan = FastJsonUtil.getObject(parameters, ConfigNavigation.class);

                    if (mConfigNavigationByScan != null && !StringUtils.isEmptyWithNullStr(mConfigNavigationByScan.getTitle())){

                    }
                    mPermissionDescribe = "使用相机和读取数据";
                    // From Android M on, camera and storage access are requested at runtime, and
                    // the scan starts in permissionsScanListener. Older versions scan straight
                    // away.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        PermissionUtil.dexterMultipleCheck(this,permissionsScanListener,"使用相机和读取数据",Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE);
                    }else {
                        toScanPage(mConfigNavigationByScan);
                    }
                }
                break;
            case "WriteImageToSavedPhotosAlbum":
                //保存到本地相册
                mDownLoadPicCallbackStr=showMenuView.getCallbacks();
                mDownLoadPicErrorCallbackStr=showMenuView.getErrorCallbacks();
                ShowMenuParaModel picUrlModel = FastJsonUtil.getObject(parameters, ShowMenuParaModel.class);
                 if (picUrlModel !=null && !StringUtils.isEmptyWithNullStr(picUrlModel.getUrl())){
                     // The success and failure replies pass fixed messages to
                     // setHKRecorderCallBack, which quotes them into the callback.
                     FileUtils.savePicToLocal(this,picUrlModel.getUrl(),  new FileUtils.SaveResultCallback() {
                         @Override
                         public void onSavedSuccess() {
                             setHKRecorderCallBack(mDownLoadPicCallbackStr,"保存到相册成功");
                         }

                         @Override
                         public void onSavedFailed() {
                             setHKRecorderCallBack(mDownLoadPicErrorCallbackStr,"保存到相册失败");
                         }
                     });
                 }else {
                     // A missing model or empty url goes to the error callback at once.
                     setHKRecorderCallBack(mDownLoadPicErrorCallbackStr,"url不允许为空");
                 }
                break;
            case "HKRecorderControl":
                // The recorder device is controlled from the home instance only. Other instances
                // post the request as a sticky event, and the home subscriber runs
                // doRecordDeviceData.
                if(isHomeWebPage){
                    doRecordDeviceData(showMenuView);
                }else {
                    LogUtil.e("---- WebOutShowBarActivity 执行方法不是homepage得webview，执行脚本通知h5去执行 showMenuView HKRecorderControl 记录仪");
                    EventBus.getDefault().postSticky(new SendJsMsgByRecordDeviceEvent(showMenuView));
                }
                break;
            case "UploadFile":
                // Uploads use the same split as recorder control: the home instance runs
                // doUploadFile, and other instances post a sticky SendJsMsgByUploadFileEvent.
                if(isHomeWebPage){
                    doUploadFile(showMenuView);
                }else {
                    LogUtil.e("---- WebOutShowBarActivity 执行方法不是homepage得webview，执行脚本通知h5去执行 showMenuView HKRecorderControl 记录仪");
                    EventBus.getDefault().postSticky(new SendJsMsgByUploadFileEvent(showMenuView));
                }
                break;
            case "SpeechUtterance":
                // The parameters must parse to a model with a non-empty message before anything is
                // spoken.
                ConfigNavigation voiceSettingModel = FastJsonUtil.getObject(parameters, ConfigNavigation.class);
                if(voiceSettingModel!=null&&!StringUtils.isEmptyWithNullStr(voiceSettingModel.getMessage())){
                    // Speech is produced only when the stored voice setting is "1".
                    if("1".equals(MySpManger.getVoiceState(this))){
                        SpeakTtsUtils.SpeakMsg(voiceSettingModel.getMessage());
                    }
                }
                break;
        }
    }

    /**
     * 补传文件方法
     * @param showMenuData
     */
    private void doUploadFile(final ShowMenuView showMenuData) {
        // The parameters give a comma-separated list of file paths. An empty list shows a toast
        // and sends no callback.
        ConfigNavigation uploadSingleAudioUiFile = FastJsonUtil.getObject(showMenuData.getParameters(), ConfigNavigation.class);
        if (uploadSingleAudioUiFile!=null && !StringUtils.isEmptyWithNullStr(uploadSingleAudioUiFile.getFilePath())){
            // Captured as a final local, so the permission listener created below uses this
            // request's callback even if another upload starts.
            final String uploadSingleAudioFileCallbacks = showMenuData.getCallbacks();
            logModel = new OperateLogModel();
            logModel.setModule("2");
            logModel.setOperationDesc("将要准备上传录音文件（列表入口点击）");
            logModel.setResult("本地录音文件目录（列表入口点击）："+uploadSingleAudioUiFile.getFilePath());
            setOperateLog(logModel);
            // From Android M on, storage is requested first and the upload begins in the inline
            // listener. Older versions upload directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mPermissionDescribe ="存储";
                PermissionUtil.dexterMultipleCheck(this, new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {//全部授权成功
                            goUploadSingleFile(uploadSingleAudioUiFile.getFilePath(),uploadSingleAudioFileCallbacks);
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        LogUtil.e("onPermissionRationale", "无授权&&非第一次授权&&非勾选“不再提醒” 时会打开。");
                        PermissionUtil.onPermissionRationaleShouldBeShown(WebOutShowBarActivity.this, token, "应用需要" + mPermissionDescribe + "权限,请开启");
                    }
                },mPermissionDescribe,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }else {
                // The same upload runs without a permission check on older versions.
                goUploadSingleFile(uploadSingleAudioUiFile.getFilePath(),uploadSingleAudioFileCallbacks);
            }
        }else {
            // Only a toast appears here, so the page is not told about the failure.
            ToastUtil.showMessage("需要补传的文件路径不能为空");
        }
    }

    /*****
     * 设置扫一扫方法
     * @param
     */
    private void toScanPage(ConfigNavigation configNavigation){
        // Only the string "true" in isHomePage sends the scan through an event; null and any other
        // value open the scanner here.
        boolean isHomepageFlag=false;
        if (configNavigation!=null){
           String isHomePage = configNavigation.getIsHomePage();
           if ("true".equals(isHomePage)){
               isHomepageFlag=true;
           }
        }
        // A ToScanPageEvent carrying this instance's flag asks the home screen to scan. The result
        // returns as a ScanBackSuccessEvent with the same flag.
        if (isHomepageFlag){
            //在首页调用的时候
            EventBus.getDefault().postSticky(new ToScanPageEvent(mRandomFlagId));
        }else {
            // The scanner opens with a beep and vibration, and without the bottom bar, album or
            // flashlight.
            Intent intent = new Intent(this, CaptureActivity.class);
                ZxingConfig config = new ZxingConfig();
                config.setShowbottomLayout(false);//底部布局（包括闪光灯和相册）
                config.setPlayBeep(true);//是否播放提示音
                config.setShake(true);//是否震动
                config.setShowAlbum(false);//是否显示相册
                config.setShowFlashLight(false);//是否显示闪光灯
                intent.putExtra("zxingConfig", config);
                // The result comes back in onActivityResult under REQUEST_CODE_SCAN as
                // codedContent.
                startActivityForResult(intent, REQUEST_CODE_SCAN);

        }
    }

    /**
     * 扫一扫权限回调监听
     */
    MultiplePermissionsListener permissionsScanListener = new MultiplePermissionsListener() {
        @Override
        public void onPermissionsChecked(MultiplePermissionsReport report) {
            // Uses the config saved in setShowMenuView, because this listener is shared and takes
            // no arguments.
            if (report.areAllPermissionsGranted()) {//全部授权成功
                toScanPage(mConfigNavigationByScan);
            }
        }

        @Override
        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
            LogUtil.e("onPermissionRationale", "无授权&&非第一次授权&&非勾选“不再提醒” 时会打开。");
            PermissionUtil.onPermissionRationaleShouldBeShown(WebOutShowBarActivity.this, token, "应用需要" + mPermissionDescribe + "权限,请开启");
        }
    };

    /**
     * 上传本地文件，全部处理完后回调给H5
     * @param filePath
     * @param uploadSingleFileCallbacks
     */
    private void goUploadSingleFile(String filePath, final String uploadSingleFileCallbacks) {
        // Needs both a path list and a callback. Without a callback no upload starts.
        if (!StringUtils.isEmptyWithNullStr(filePath)  && !StringUtils.isEmptyWithNullStr(uploadSingleFileCallbacks) ){
            if (!StringUtils.isEmptyWithNullStr(filePath)){
                // Paths are separated by commas. A path to a missing file shows a toast and is
                // left out, and the rest are still uploaded.
                String[] split = filePath.split(",");
                if (split!=null && split.length>0){
                    ArrayList<MyImageBean> selectPicList = new ArrayList<>();
                    for (int i=0;i<split.length;i++){
                        String singleFilePath = split[i];
                        File file = new File(singleFilePath);
                        // Existence is checked before the presenter is called, so the upload batch
                        // holds only files that exist.
                        if (file.exists()){
                            MyImageBean model = new MyImageBean();
                            model.setPath(singleFilePath);
                            selectPicList.add(model);
                        }else {
                            ToastUtil.showMessage("本地不存在需要上传的文件");
                        }
                    }
                    // When none of the files exists, no upload starts and the page gets no
                    // callback.
                    if (selectPicList !=null && selectPicList.size()>0) {
                        // The result object and the list are shared by all completion calls for
                        // this batch, so successful entries build up until the last one is
                        // reported.
                        final UploadFileOutModel outData = new UploadFileOutModel();
                        outData.setCode("0");
                        final List<UploadFileModel> dataList = new ArrayList<>();
                        //实例化图片上传类
                        mPresenter.getImgStsCredential(selectPicList,false,null,false,false,true);
                        //上传完成的监听
                        mPresenter.setFinishUploadListener(new WebOutviewPresenter.FinishUploadListener() {
                            @Override
                            public void onFinish(String cosUrl , RecorderOrderModel itemData, String orderId, String recId, int doNum, int totalSize) {
                                // hasSuccess describes only the item in this call. On the final
                                // call it decides whether the code becomes -1 with the message
                                // 上传错误.
                                boolean hasSuccess=false;
                                if (!StringUtils.isEmptyWithNullStr(cosUrl)){
                                    UploadFileModel uploadFileModel = new  UploadFileModel();
                                    uploadFileModel.setPath(cosUrl);
                                    if(itemData!=null){
                                        uploadFileModel.setOriginFileName(itemData.getRecId());
                                        uploadFileModel.setRecId(itemData.getRecId());
                                    }
                                    hasSuccess=true;
                                    dataList.add(uploadFileModel);
                                }
                                // doNum counts from zero, so the reply goes out when doNum is
                                // totalSize-1. For example, with 3 files the calls report doNum 0,
                                // 1 and 2, and the callback runs at 2.
                                if (totalSize == doNum+1 && !StringUtils.isEmptyWithNullStr(uploadSingleFileCallbacks)){
                                    // If the last item failed, the code changes from "0" to "-1"
                                    // while the earlier successes stay in the data list.
                                    if(!hasSuccess){
                                        outData.setCode("-1");
                                        outData.setMessage("上传错误");
                                    }
                                    outData.setData(dataList);
                                    String backStr = GsonUtils.toJsonString(outData);
                                    String replaceCallBacks = uploadSingleFileCallbacks;
                                    // The JSON replaces '#' without quotes, so the page receives
                                    // an object literal. For example, done(#) becomes done({...}).
                                    if (uploadSingleFileCallbacks.contains("#")){
                                        LogUtil.e("WebOutShowBarActivity goUploadSingleFile 上传录音(补传) -- 单个 backStr :"+backStr);
                                        replaceCallBacks = uploadSingleFileCallbacks.replace("#",backStr);
                                    }
                                    String finalReplaceCallBacks = replaceCallBacks;
                                    // The completion listener may run off the main thread, so the
                                    // script is posted to the UI thread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            webfragment.doHadParamsCallMethod(finalReplaceCallBacks);
                                        }
                                    });
                                }
                            }
                        });
                    }
                }
            }else {
                ToastUtil.showMessage("需要上传的文件名不能为空");
            }
        }
    }

    /***
     * 拍照或者相册选择图片
     *
     * @param showMenuView
     */
    public void goTakePhoto(ShowMenuView showMenuView,int selectType) {
        // Both callbacks are kept in fields, because the uploaded result arrives later through
        // callBackTakePhotoData.
        mGetTakePhotoCallbacks = showMenuView.getCallbacks();
        mGetTakePhotoErrorCallbacks = showMenuView.getErrorCallbacks();
        mPermissionDescribe = "拍照和存储";
        // From Android M on, camera and storage are requested through Dexter, and the chosen
        // listener continues with the gallery or the camera.
        if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.M) {
            // selectType 1 means the album. Any other value takes a photo.
            if(1==selectType){//相册选择
                PermissionUtil.dexterMultipleCheck(this,permissionsListener_album,mPermissionDescribe,Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }else {//拍照
                PermissionUtil.dexterMultipleCheck(this,permissionsListener_Camera,mPermissionDescribe,Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        } else {
            // Before M, MiUiCheckUtils.checkOp is asked with code 26 whether the camera may be
            // used. If it may not, a toast appears and the page is not called back.
            if(MiUiCheckUtils.checkOp(this,26)){
                if(1==selectType){
                    selectPhoto();
                }else {
                    gotoImageCapture();
                }
            }else {
                ToastUtil.showMessage("相机功能不能使用!请确认在系统设置中为此应用打开了相机权限");
            }

        }
    }

    public void gotoImageCapture() {//拍照
        LogUtil.e("----WebOutShowBarActivity--gotoImageCapture 调用快速拍照方法 ----");
        // The camera writes to the path given as EXTRA_OUTPUT. onActivityResult reads that path
        // from mStrTakePictureUri, not from the returned intent.
        Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The file name is the mDF timestamp plus .png, so two captures in the same second produce
        // the same name.
        String fileName = mDF.format(new java.util.Date()) + ".png";
        mStrTakePictureUri = FileAccessor.getImagePathName() + "/" + fileName;
        LogUtil.e("---调用拍照保存的imagePath --- " + mStrTakePictureUri);
        takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile( new File(mStrTakePictureUri)));
        // The result arrives in onActivityResult under PATIENT_TAKE_PICTURE.
        startActivityForResult(takeIntent, PATIENT_TAKE_PICTURE);//拍照
    }

    /**
     * 选择图片
     */
    private void selectPhoto() {
        // Multi-select gallery limited to mMaxSelectNum images, with a minimum of 1, compression
        // on and no camera button. The result arrives under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(mMaxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .isGif(true)// 是否显示gif图片
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * 相机权限回调监听
     */
    MultiplePermissionsListener permissionsListener_Camera = new MultiplePermissionsListener() {
        @Override
        public void onPermissionsChecked(MultiplePermissionsReport report) {
            if (report.areAllPermissionsGranted()) {//全部授权成功
                // Reached only when both camera and storage are granted. A partial grant leaves
                // the page without a callback.
                gotoImageCapture();
            }
        }

        @Override
        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
            LogUtil.e("onPermissionRationale", "无授权&&非第一次授权&&非勾选“不再提醒” 时会打开。");
            PermissionUtil.onPermissionRationaleShouldBeShown(WebOutShowBarActivity.this, token, "应用需要" + mPermissionDescribe + "权限,请开启");
        }
    };

    /**
     * 相册权限回调监听
     */
    MultiplePermissionsListener permissionsListener_album = new MultiplePermissionsListener() {
        @Override
        public void onPermissionsChecked(MultiplePermissionsReport report) {
            if (report.areAllPermissionsGranted()) {//全部授权成功
                // Uses the same mMaxSelectNum that setShowMenuView set before the permission
                // request.
                selectPhoto();
            }
        }

        @Override
        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
            LogUtil.e("onPermissionRationale", "无授权&&非第一次授权&&非勾选“不再提醒” 时会打开。");
            PermissionUtil.onPermissionRationaleShouldBeShown(WebOutShowBarActivity.this, token, "应用需要" + mPermissionDescribe + "权限,请开启");
        }
    };

    /**
     * 隐藏底部虚拟按钮的方法
     */
    private void setHideBottomMenuView(){
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        window.setAttributes(params);
    }

    /**
     * 判断navbar 是否显示
     * @param context
     * @return
     */
    public static boolean hasNavBar(Context context) {
        // The result comes from the framework's config_showNavigationBar boolean, which the system
        // property below can override.
        Resources res = context.getResources();
        // getIdentifier returns 0 when the platform has no such resource, and the method then
        // falls back to the menu-key check.
        int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (resourceId != 0) {
            boolean hasNav = res.getBoolean(resourceId);
            //检查是否覆盖了由配置设置的值
            String sNavBarOverride = getNavBarOverride();
            // A property value of "1" means hardware keys and no navigation bar, and "0" forces
            // the bar. Any other value, including null, keeps the config value.
            if ("1".equals(sNavBarOverride)) {
                hasNav = false;
            } else if ("0".equals(sNavBarOverride)) {
                hasNav = true;
            }
            return hasNav;
        } else { //fallback
            // Fallback: a device without a permanent menu key is taken to have a navigation bar.
            return !ViewConfiguration.get(context).hasPermanentMenuKey();
        }
    }


    /**
     * 反射读取 qemu.hw.mainkeys 系统属性
     * @return
     */
    private static String getNavBarOverride() {
        // Returns null before KitKat or when the reflective lookup fails, and hasNavBar then keeps
        // the config value.
        String sNavBarOverride = null;
        // SystemProperties is not a public API, so it is reached by reflection, and every
        // Throwable is caught.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Class c = Class.forName("android.os.SystemProperties");
                Method m = c.getDeclaredMethod("get", String.class);
                m.setAccessible(true);
                // Static invocation, so the receiver passed to invoke is null.
                sNavBarOverride = (String) m.invoke(null, "qemu.hw.mainkeys");
            } catch (Throwable e) {
            }
        }
        return sNavBarOverride;
    }

    /**
     * CA 发送失败时回调H5
     */
    private void callBackCaSendError() {
        String replaceCallBacks = mCaSendErrorCallback ;
        if (mCaSendErrorCallback.contains("#")){
            replaceCallBacks = mCaSendErrorCallback.replace("#", "");
        }
        if(webfragment!=null){
            webfragment.doHadParamsCallMethod(replaceCallBacks);
        }
    }

    @Override
    public void callBackTakePhotoData(final int imgPosition, final String sendImgContentStr, final boolean success) {
        // The presenter reports each uploaded image in turn. Position 0 shows the progress dialog,
        // so a batch displays one dialog until the last image.
        if (imgPosition == 0){
            showProgressDialog();
        }
        if(mViewWebOut!=null){
            // Posted to the frame's message queue, so the page is called on the UI thread even
            // when the presenter reports from another thread.
            mViewWebOut.post(new Runnable() {
                @Override
                public void run() {
                    if(success){
                        // The presenter's result string replaces '#' without added quotes, so its
                        // own format decides what the page receives.
                        if (!StringUtils.isEmptyWithNullStr(mGetTakePhotoCallbacks)) {
                            String replaceCallBacks = mGetTakePhotoCallbacks;
                            if (mGetTakePhotoCallbacks.contains("#")){
                                // Every '#' gets the same image result, and each image causes its
                                // own callback call.
                                replaceCallBacks = mGetTakePhotoCallbacks.replace("#", sendImgContentStr);
                            }
                            webfragment.doHadParamsCallMethod(replaceCallBacks);
                            // Closes the dialog after the last index. For example, with 3 images
                            // the dialog closes at position 2 and mImgCount goes back to 0.
                            if (imgPosition == mImgCount-1){
                                WebOutShowBarActivity.this.dismissProgressDialog();
                                mImgCount=0;
                            }
                        }else {
                            WebOutShowBarActivity.this.dismissProgressDialog();
                        }
                    }else {
                        // On failure the error callback, if given, receives the presenter's
                        // content, and the dialog closes whatever the position.
                        if (!StringUtils.isEmptyWithNullStr(mGetTakePhotoErrorCallbacks)) {
                            String replaceCallBacks = mGetTakePhotoErrorCallbacks;
                            if (mGetTakePhotoErrorCallbacks.contains("#")){
                                replaceCallBacks = mGetTakePhotoErrorCallbacks.replace("#", sendImgContentStr);
                            }
                            webfragment.doHadParamsCallMethod(replaceCallBacks);
                        }
                        WebOutShowBarActivity.this.dismissProgressDialog();
                    }
                }
            });
        }
    }

    /**
     * 视频上传后回调
     * @param videoPosition
     * @param sendVideoContentStr
     * @param success
     */
    @Override
    public void callBackTakeVideoData(int videoPosition,String sendVideoContentStr,String originalFileName, boolean success) {
        if(mViewWebOut!=null){
            if(success){
                // The success reply nests the file model as a JSON string inside the data field of
                // an HKRecorderControlData with code "0".
                if (!StringUtils.isEmptyWithNullStr(mUploadSuccessCallbackStr)) {
                    HKRecorderControlData callBackdata = new HKRecorderControlData();
                    callBackdata.setCode("0");
                    VideoFileBaseModel fileData = new VideoFileBaseModel();
                    LogUtil.e("--- checkFileLog callBackTakeVideoData 回调回传给js的文件名为："+originalFileName);
                    fileData.setOriginFileName(originalFileName);
                    fileData.setPath(sendVideoContentStr);
                    // data is a string that holds JSON, so the page has to parse it again.
                    callBackdata.setData(GsonUtils.toJsonString(fileData));
                    String backStr = GsonUtils.toJsonString(callBackdata);
                    setHKRecorderCallBack(mUploadSuccessCallbackStr,backStr);
                }
                else{
                    // Without a callback the dialog is closed here, because setHKRecorderCallBack,
                    // which would close it, is not called.
                    dismissProgressDialog();
                }
            }else {
                // Failure replies carry code -2 and the original file name in the message.
                if (!StringUtils.isEmptyWithNullStr(mUploadErrorCallbacks)) {
                    HKRecorderControlData callBackdata = new HKRecorderControlData();
                    callBackdata.setCode("-2");
                    callBackdata.setMesage("上传失败，文件名："+originalFileName);
                    String backStr = GsonUtils.toJsonString(callBackdata);
                    setHKRecorderCallBack(mUploadErrorCallbacks,backStr);
                }else{
                    dismissProgressDialog();
                }
            }
        }
    }

    /**
     * 关闭loading
     */
    @Override
    public void toDismissProgressDialog() {
                dismissProgressDialog();
    }

    /**
     * 替换回调中的#并在主线程执行
     * @param callbackStr
     * @param replaceStr
     */
    public void setHKRecorderCallBack(String callbackStr , final String replaceStr){
        // The shared reply path for recorder, upload, picker, request and notify callbacks. An
        // empty callback sends nothing and leaves any progress dialog open.
        if (!StringUtils.isEmptyWithNullStr(callbackStr)) {
            String replaceCallBacks = callbackStr;
            if (callbackStr.contains("#")) {
                // The value is wrapped in single quotes without escaping. For example, cb(#) with
                // {"code":"0"} becomes cb('{"code":"0"}').
                replaceCallBacks = callbackStr.replace("#", "'" + replaceStr + "'");
            }
            final String finalReplaceCallBacks = replaceCallBacks;
            // Runs on the UI thread, because callers include network, device and download
            // callbacks.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The progress dialog closes before the script runs, which ends the loading
                    // shown by getCommonRequestBackData and the upload steps.
                    WebOutShowBarActivity.this.dismissProgressDialog();
                    webfragment.doHadParamsCallMethod(finalReplaceCallBacks);
                }
            });

        }
    }

    //选图、拍照、扫码、键盘附件的结果处理
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.e("----WebOutShowBarActivity--onActivityResult 回调方法 ----");
        // Results are told apart by request code alone. The code after the switch passes the
        // result on to super, which forwards it to fragments.
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // A null intent means the picker was left without a selection, and the page is not
                // called back.
                if (data != null) {
                    ArrayList<MyImageBean> selectPicList  = new ArrayList<>();
                    // Each selected item's path goes into the upload list, and the list size
                    // becomes mImgCount, which callBackTakePhotoData uses to find the last image.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size()>0) {
                        for (LocalMedia media : selectList) {
                            String path = media.getPath();
                            MyImageBean model = new MyImageBean();
                            model.setPath(path);
                            selectPicList.add(model);
                        }
                        if (selectPicList !=null && selectPicList.size()>0){
                            showProgressDialog();
                            // Set before the upload starts, so the count is ready when the first
                            // result comes back.
                            mImgCount=selectPicList.size();
                            //实例化图片上传类
                            mPresenter.getImgStsCredential(selectPicList,isEncryption,null,false,false,false);
                        }
                    }
                }
                break;
            case PATIENT_TAKE_PICTURE:
                // -1 is Activity.RESULT_OK. A cancelled capture only logs, and the page gets no
                // callback.
                if (-1 == resultCode) {
                    LogUtil.e("----系统拍照回传的图片路径是："+mStrTakePictureUri.trim());
                    // The path is set by gotoImageCapture before the camera starts. An empty path
                    // skips the upload.
                    if (mStrTakePictureUri != null && !StringUtils.isEmptyWithNullStr(mStrTakePictureUri)){
                        ArrayList<MyImageBean> selectPicList  = new ArrayList<>();
                        MyImageBean model = new MyImageBean();
                        model.setPath(mStrTakePictureUri.trim());
                        model.setThumbPath(mStrTakePictureUri.trim());
                        selectPicList.add(model);
                        showProgressDialog();
                        // A capture is a batch of one, so the first result is also the last and
                        // closes the dialog.
                        mImgCount=1;
                        //实例化图片上传类
                        mPresenter.getImgStsCredential(selectPicList,isEncryption,null,false,false,false);
                    }
                } else {
                    LogUtil.e("----WebOutShowBarActivity--onActivityResult 回调返回码失败 ----");
                }
                break;
            case REQUEST_CODE_SCAN:
                 //扫一扫结果
                if (resultCode == RESULT_OK) {
                    // Reached only for a successful scan with data. The scanned text is escaped
                    // and quoted into mScanViewCallBacks.
                    if (data != null) {
                        String qrCode = data.getStringExtra("codedContent");
                        LogUtil.e("WebOutShowBarActivity --- 扫描结果为："+ qrCode);
                        String replaceCallBacks = mScanViewCallBacks;
                        // For example, scanned(#) with the text a'b becomes scanned('a\'b').
                        if (mScanViewCallBacks.contains("#")){
                            replaceCallBacks = mScanViewCallBacks.replace("#","'"+escapeJsString(qrCode)+"'");
                        }
                        webfragment.doHadParamsCallMethod(replaceCallBacks);
                    }
                }
                break;
            case RequestCode_keyboard:
                //键盘附件点击后的结果
                if (data!= null){
                    // The edited text comes back under ResultKey_keyboardContent and is escaped
                    // and quoted into mKeyboardCallbackStr.
                    String getEditContent = data.getStringExtra("ResultKey_keyboardContent");
                    LogUtil.e("---执行了  编辑框填写完毕  getEditContent = "+getEditContent);
                    String replaceCallBacks = mKeyboardCallbackStr;
                    if (mKeyboardCallbackStr.contains("#")){
                        replaceCallBacks = mKeyboardCallbackStr.replace("#","'"+escapeJsString(getEditContent)+"'");
                    }
                    webfragment.doHadParamsCallMethod(replaceCallBacks);
                }
                break;
        }

        // Called last, so the activity handles its own request codes first.
        super.onActivityResult(requestCode, resultCode, data);
    }



    /**
     * 转义字符串，使其可以放入 JavaScript 单引号字符串中
     */
    private static String escapeJsString(String value) {
        // Null passes through as null, so callers that concatenate the result get the text null.
        if (value == null) {
            return null;
        }
        // The buffer starts 16 characters larger than the input, to leave room for escapes without
        // resizing.
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // Backslash and both quote characters get a leading backslash. For example, a'b
            // becomes a\'b.
            if (c == '\\' || c == '\'' || c == '"') {
                sb.append('\\').append(c);
            } else if (c < 0x20 || c == 0x2028 || c == 0x2029 || c == '<' || c == '>') {
                sb.append(String.format(Locale.US, "\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * 刷新咨询界面方法
     */
    public void refreshAdvice() {
        if (webfragment != null) {
            // Runs the page's window.getData() with no arguments. Nothing happens before the
            // fragment exists.
            webfragment.doHadParamsCallMethod("window.getData()");
        }
    }


    public void setCommonTitltHeight() {
        LogUtil.e("213123");
    }

    /**
     * 选择地图app进行导航
     */
    public void gotoMap(final GpsName gpsData) {
        // The dialog offers only installed apps, in a fixed order: the BAIDU_PKG app first, then
        // the GAODE_PKG app.
        List<String> mapList = new ArrayList<>();
        Boolean hasBaiduMap=false;
        if (AppUtils.checkPackage(this, BAIDU_PKG)) {
            mapList.add("百度地图");
            hasBaiduMap=true;
        }
        if (AppUtils.checkPackage(this, GAODE_PKG)) {
            mapList.add("高德地图");
        }
        // With neither app installed, a toast appears instead of the dialog.
        if (mapList != null && mapList.size() > 0) {
            final Boolean finalHasBaiduMap = hasBaiduMap;
            showDialog(new SelectDialog.SelectDialogListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Position 0 is whichever app was listed first. For example, with only the
                    // GAODE_PKG app installed, the list has one entry, hasBaiduMap is false, and
                    // position 0 opens openGaoDeMap.
                    switch (position) {
                        case 0:
                            if (finalHasBaiduMap){
                                openBaiDuMap(gpsData);
                            }else{
                                openGaoDeMap(gpsData);
                            }
                            break;
                        case 1:
                            openGaoDeMap(gpsData);
                            break;
                    }
                }
            }, mapList);
        } else {
            ToastUtil.showMessage("本地未安装百度地图和高德地图");
        }
    }

    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names){
        // Built with the transparentFrameWindowStyle theme and shown at once. The dialog is
        // returned, though gotoMap does not keep it.
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names );
            dialog.show();
        return dialog;
    }

    /**
     * 到百度地图
     */
    private void openBaiDuMap(GpsName gpsdata){
        Intent intent = new Intent();
        // The destination is given as name: followed by the address, added as it is, with driving
        // mode. No origin is added, so the map app chooses the start point.
        intent.setData(Uri.parse(new StringBuilder(BAIDU_HEAD)
                .append(BAIDU_DESTINATION).append("name:").append(gpsdata.getAddress())
                .append(BAIDU_MODE).toString()));
        this.startActivity(intent);
    }

    /**
     * 到高德地图
     */
    private void openGaoDeMap(GpsName gpsdata){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory("android.intent.category.DEFAULT");
        // The intent names no package, so the system picks whichever app handles this route
        // scheme.
        Uri uri = Uri.parse("amapuri://route/plan/?did=BGVIS2&dname="+gpsdata.getAddress()+"&dev=0&t=0");
        intent.setData(uri);
        this.startActivity(intent);
    }

    //----------------------- alertview处理区间 -----------------------
    public void setShowAlertView(ShowAlertView configNavigationData) {
        // Title, message, button texts and callback are kept in fields, because the dialog click
        // handlers read them after this method returns.
        mGetAlertTitle = configNavigationData.getTitle();
        mGetAlertMessage = configNavigationData.getMessage();
        cacelButtonText = "";
        // A message that contains <html> is passed to CustomDialog with the HTML flag set.
        boolean hasHtmlContent=false;
        if (mGetAlertMessage!= null && !StringUtils.isEmptyWithNullStr(mGetAlertMessage)){
            if (mGetAlertMessage.contains("<html>")){
                hasHtmlContent=true;
            }
        }
        // With no callback, mDoAlertMethod is false and button clicks only close the dialog.
        mGetAlertCallbacks = configNavigationData.getCallbacks();
        if (StringUtils.isEmptyWithNullStr(mGetAlertCallbacks)){
            mDoAlertMethod=false;//什么也不做，不回调 callbacks
        }else {
            mDoAlertMethod=true;
        }

        // A dialog appears only when there is at least one other button or a cancel text. An alert
        // with neither shows nothing.
        if (configNavigationData.getOtherBtn() != null && configNavigationData.getOtherBtn().length>0
            || !StringUtils.isEmptyWithNullStr(configNavigationData.getCancelBtn())) {
            if (!StringUtils.isEmptyWithNullStr(configNavigationData.getCancelBtn())){
                cacelButtonText = configNavigationData.getCancelBtn();
            }

            String[] otherBtn = configNavigationData.getOtherBtn();
            if (otherBtn!=null && otherBtn.length>0){
                // The number of other buttons picks the layout. One button or two buttons each get
                // their own dialog, and three or more get a single-button dialog with no callback.
                if (otherBtn.length == 1){
                    String confirmButtonText = otherBtn[0];
                    showOneConfirmTextDialog(confirmButtonText,hasHtmlContent);
                }else if(2==otherBtn.length){
                    String ConfirmText1 = otherBtn[0];
                    String ConfirmText2 = otherBtn[1];
                    showTwoConfirmTextDialog(ConfirmText1,ConfirmText2,hasHtmlContent);
                }else {
                    // Three or more buttons fall back to a fixed acknowledgement dialog whose
                    // clicks send nothing.
                    toastNormalDialog(hasHtmlContent);
                }
            }else {//没有确认按钮信息
                // With no other buttons, the cancel text alone is shown as the single button.
                showNoConfigDialog(hasHtmlContent);
            }
        }
    }

    /**
     * 显示两个确认按钮
     * @param confirm1
     * @param confirm2
     */
    private void showTwoConfirmTextDialog(String confirm1, String confirm2, boolean hasHtmlContent) {//双按钮
        // Shown only when there is no cancel text, so two buttons plus a cancel text show no
        // dialog.
        if (StringUtils.isEmptyWithNullStr(cacelButtonText)){
            final CustomDialog customDialog = new CustomDialog(this, mGetAlertTitle, mGetAlertMessage, confirm1,confirm2,hasHtmlContent, false);
            customDialog.show();
            customDialog.setCancelable(false);
            customDialog.setClicklistener(new CustomDialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    if (customDialog != null) {
                        if (mDoAlertMethod){
                            String replaceCallBacks = mGetAlertCallbacks;
                            if (mGetAlertCallbacks.contains("#")){
                                // The numbers replace '#' without quotes. For example, alert(#)
                                // becomes alert(1) for the left button and alert(2) for the right
                                // one.
                                replaceCallBacks = mGetAlertCallbacks.replace("#", "1");//点击了左侧按钮
                            }
                            webfragment.doHadParamsCallMethod(replaceCallBacks);
                        }
                        customDialog.dismiss();
                    }
                }

                @Override
                public void doCancel() {
                    if (customDialog != null) {
                        if (mDoAlertMethod){
                            String replaceCallBacks = mGetAlertCallbacks;
                            if (mGetAlertCallbacks.contains("#")){
                                replaceCallBacks = mGetAlertCallbacks.replace("#","2");//点击了右侧按钮
                            }
                            webfragment.doHadParamsCallMethod(replaceCallBacks);
                        }
                        customDialog.dismiss();
                    }
                }
            });
            
        }
    }

    /**
     * 显示一个确认按钮
     * @param confirmButtonText
     */
    private void showOneConfirmTextDialog(String confirmButtonText, boolean hasHtmlContent) {//单按钮
        // Without cancel text, one button sends 1 and closing the dialog sends nothing. With
        // cancel text, the confirm button sends 1 and the cancel button sends 0.
        if (StringUtils.isEmptyWithNullStr(cacelButtonText)){
            final CustomDialog customDialog = new CustomDialog(this, mGetAlertTitle, mGetAlertMessage, confirmButtonText,hasHtmlContent, false);
            customDialog.show();
            customDialog.setCancelable(false);
            customDialog.setClicklistener(new CustomDialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    if (customDialog != null) {
                        if (mDoAlertMethod){
                            String replaceCallBacks = mGetAlertCallbacks;
                            if (mGetAlertCallbacks.contains("#")){
                                replaceCallBacks = mGetAlertCallbacks.replace("#","1");
                            }
                            webfragment.doHadParamsCallMethod(replaceCallBacks);
                        }
                        customDialog.dismiss();
                    }
                }

                @Override
                public void doCancel() {
                    if (customDialog != null) {
                        customDialog.dismiss();
                    }
                }
            });
        }else {
            // This two-button form passes false for the HTML flag, so HTML messages show as plain
            // text when a cancel button exists.
            final CustomDialog customDialog = new CustomDialog(this, mGetAlertTitle, mGetAlertMessage, confirmButtonText,cacelButtonText,false, false);
            customDialog.show();
            customDialog.setCancelable(false);
            customDialog.setClicklistener(new CustomDialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    if (customDialog != null) {
                        if (mDoAlertMethod){
                            String replaceCallBacks = mGetAlertCallbacks;
                            if (mGetAlertCallbacks.contains("#")){
                                replaceCallBacks = mGetAlertCallbacks.replace("#","1");
                            }
                            webfragment.doHadParamsCallMethod(replaceCallBacks);
                        }

                        customDialog.dismiss();
                    }
                }

                @Override
                public void doCancel() {
                    if (customDialog != null) {
                        if (mDoAlertMethod){
                            String replaceCallBacks = mGetAlertCallbacks;
                            if (mGetAlertCallbacks.contains("#")){
                                // 0 marks the cancel button, matching the value showNoConfigDialog
                                // sends.
                                replaceCallBacks = mGetAlertCallbacks.replace("#","0");
                            }
                            webfragment.doHadParamsCallMethod(replaceCallBacks);
                        }
                        customDialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * 没有确认按钮配置时，只显示取消按钮
     * @param hasHtmlContent
     */
    private void showNoConfigDialog(boolean hasHtmlContent) {
        // Shown only when cancel text exists, and that text becomes the single button.
        if (!StringUtils.isEmptyWithNullStr(cacelButtonText)){
            final CustomDialog customDialog = new CustomDialog(this, mGetAlertTitle, mGetAlertMessage, cacelButtonText,hasHtmlContent, false);
            customDialog.show();
            customDialog.setCancelable(false);
            customDialog.setClicklistener(new CustomDialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    if (customDialog != null) {
                        if (mDoAlertMethod){
                            String replaceCallBacks = mGetAlertCallbacks;
                            if (mGetAlertCallbacks.contains("#")){
                                // The single button is the cancel text, so it sends 0, as a cancel
                                // does in showOneConfirmTextDialog.
                                replaceCallBacks = mGetAlertCallbacks.replace("#","0");
                            }
                            webfragment.doHadParamsCallMethod(replaceCallBacks);
                        }
                        customDialog.dismiss();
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
     * 多于两个按钮时弹出无回调的提示
     */
    private void toastNormalDialog(boolean hasHtmlContent) {//按默认样式处理，点击后消失，无回调
        // The button text is fixed, and both handlers only close the dialog. The page's callback
        // is not called.
        final CustomDialog customDialog = new CustomDialog(this, mGetAlertTitle, mGetAlertMessage, "我知道了",hasHtmlContent, false);
        customDialog.show();
        customDialog.setCancelable(false);
        customDialog.setClicklistener(new CustomDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                if (customDialog != null) {
                    customDialog.dismiss();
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


    /**
     * 当前页面的url
     */
    public String getUrl() {
        // Returns the URL resolved in initData, or "" before initData runs.
        return webUrl;
    }

    @Subscribe(sticky = true)
    public void onEventMainThread(ScanBackSuccessEvent event) {//扫一扫成功返回得通知 获取二维码
        LogUtil.e("----WebOutShowBarActivity ---event收到 ScanBackSuccessEvent 扫一扫成功返回的通知---");
        // Acts only on a scan result tagged with this instance's flag, which toScanPage sent out
        // in its ToScanPageEvent.
        if (mRandomFlagId.equals(event.randomFlagId)){
            LogUtil.e("WebOutShowBarActivity 扫描结果为："+ event.qrCodeStr);
            String replaceCallBacks = mScanViewCallBacks;
            if (mScanViewCallBacks.contains("#")){
                replaceCallBacks = mScanViewCallBacks.replace("#","'"+ escapeJsString(event.qrCodeStr)+"'");
            }
            webfragment.doHadParamsCallMethod(replaceCallBacks);
        }

        // The sticky event is removed even when the flag did not match, so activities registered
        // later do not get it replayed.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(sticky = true)
    public void onEventMainThread(SetGpsOpenEvent event) {//gps开启后的通知，开始定位
        LogUtil.e("----WebOutShowBarActivity ---event收到 SetGpsOpenEvent 的通知---");
        // Matches the flag sent in ToOpenGpsEvent by getSystemData. Once GPS is on, location
        // starts without a new permission check.
        if (mRandomFlagId.equals(event.randomFlagId)){
            LogUtil.e("WebOutShowBarActivity SetGpsOpenEvent");
            getLocation();
        }
        // Removed after handling, so a later activity that registers does not start location from
        // an old event.
        EventBus.getDefault().removeStickyEvent(event);
    }

    //定位权限回调监听
    private MultiplePermissionsListener permissionsGpsListener = new MultiplePermissionsListener() {
        @Override
        public void onPermissionsChecked(MultiplePermissionsReport report) {
            // Needs both location permissions. A partial grant leaves location off.
            if (report.areAllPermissionsGranted()) {//全部授权成功
                getLocation();
                LogUtil.e("WebOutShowBarActivity gps权限申请的监听 permissionsGpsListener  onPermissionsChecked, true = report.areAllPermissionsGranted()");
            }
        }

        @Override
        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
            LogUtil.e("onPermissionRationale", "无授权&&非第一次授权&&非勾选“不再提醒” 时会打开。");
            PermissionUtil.onPermissionRationaleShouldBeShown(WebOutShowBarActivity.this, token, "应用需要" + mPermissionDescribe + "权限,请开启");
        }
    };

    public void getLocation() {

        // The request asks for updates every 10 s at request level 3, with GPS, direction and
        // indoor mode allowed.
        TencentLocationRequest request = TencentLocationRequest.create();
        // 设置定位周期（位置监听器回调周期）为10s
        request.setInterval(10000);
        // 设置地点信息返回级别
        request.setRequestLevel(3);
        // With GPS allowed, the SDK can use the satellite fix that getSystemData made sure was on.
        request.setAllowGPS(true);
        request.setAllowDirection(true);
        request.setIndoorLocationMode(true);
        // Uses the application context, so the manager does not hold this activity. onDestroy
        // still removes the listener.
        mLocationManager = TencentLocationManager.getInstance(this.getApplicationContext());
        // This activity is the listener, so results arrive in onLocationChanged. A repeated call
        // requests again on the same shared manager.
        mLocationManager.requestLocationUpdates(request, this);
    }



    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int locType, String reason) {
        // Each result is stored in the static Const fields and, unless it is the failure marker,
        // sent to the page and uploaded with the device id.
        Log.e("webview1: ", com.ak.commonlibrary.rxandroid.GsonUtils.getGson().toJson(tencentLocation));
        Log.e("webview2: ",reason);
        String latitudeStr="";
        String longitudeStr="";
        float accuracy=0;//定位精度
        double altitude=0;//海拔高度，单位米
        float direction=0;//方向，单位度
        float speed=0;//速度
        String coordinateType="";
        int errorCode =locType;
        latitudeStr = tencentLocation.getLatitude()+"";
        longitudeStr = tencentLocation.getLongitude()+"";
        accuracy=tencentLocation.getAccuracy();
        altitude=tencentLocation.getAltitude();
        direction= (float) tencentLocation.getDirection();
        speed=tencentLocation.getSpeed();
        coordinateType=tencentLocation.getCoordinateType()+"";
        // Const is static, so other parts of the app read the most recent fix from here.
        Const.LONGITUDE = tencentLocation.getLongitude();
        Const.LATITUDE = tencentLocation.getLatitude();
        Const.speed =speed;
        Const.direction=direction;
        Const.altitude=altitude;
        Const.accuracy=accuracy;
        LogUtil.e("---WebOutShowBarActivity -- onReceiveLocation Const.LONGITUDE = " + Const.LONGITUDE + ",Const.LATITUDE = " + Const.LATITUDE);
        // 4.9E-324 is String.valueOf(Double.MIN_VALUE). A longitude with that value is treated as
        // a failed fix: a toast appears for 6000 ms, a log is written, and the page and the server
        // get nothing.
        if ("4.9E-324".equals(String.valueOf(Const.LONGITUDE))){
            ToastUtil.showMessage("定位失败，请查看手机是否开启了定位权限",6000);
            OperateLogModel model = new OperateLogModel();
            model.setModule("4");
            model.setOperationDesc("定位获取经纬度失败(4.9E-324)，请查看手机是否开启了定位权限");
            CommonMethod.setOperateLog(model);
        }else {
            OperateLogModel model = new OperateLogModel();
            model.setModule("4");
            // The locType codes listed with failure messages write an operate log. 61, 161 and
            // unlisted codes only print, and the location is still sent on.
            switch (errorCode) {
                case 61:
                    LogUtil.e("WebOutShowBarActivity 定位坐标 onReceiveLocation -- locType 61：GPS定位结果，GPS定位成功");
                    break;
                case 161:
                    LogUtil.e("WebOutShowBarActivity 定位坐标 onReceiveLocation -- locType 161：网络定位结果，网络定位成功。");
                    break;
                case 62:
                    LogUtil.e("WebOutShowBarActivity 定位坐标 onReceiveLocation -- locType = 62：无法获取有效定位依据，定位失败，请检查运营商网络或者WiFi网络是否正常开启，尝试重新请求定位。");
                    model.setOperationDesc("定位坐标(locType = 62)，无法获取有效定位依据，定位失败，请检查运营商网络或者WiFi网络是否正常开启，尝试重新请求定位。");
                    CommonMethod.setOperateLog(model);
                    break;
                case 63:
                    LogUtil.e("WebOutShowBarActivity 定位坐标 onReceiveLocation -- locType = 63：网络异常，没有成功向服务器发起请求，请确认当前测试手机网络是否通畅，尝试重新请求定位。");
                    model.setOperationDesc("定位坐标(locType = 63)，网络异常，没有成功向服务器发起请求，请确认当前测试手机网络是否通畅，尝试重新请求定位。");
                    CommonMethod.setOperateLog(model);
                    break;
                case 68:
                    LogUtil.e("WebOutShowBarActivity 定位坐标 onReceiveLocation -- locType = 68：网络连接失败时，查找本地离线定位时对应的返回结果。");
                    model.setOperationDesc("定位坐标(locType = 68)，网络连接失败时，查找本地离线定位时对应的返回结果。");
                    CommonMethod.setOperateLog(model);
                    break;
                case 167:
                    LogUtil.e("WebOutShowBarActivity 定位坐标 onReceiveLocation -- locType 167：服务端定位失败，请您检查是否禁用获取位置信息权限，尝试重新请求定位。");
                    model.setOperationDesc("定位坐标(locType = 167)，服务端定位失败，请您检查是否禁用获取位置信息权限，尝试重新请求定位。");
                    CommonMethod.setOperateLog(model);
                    break;
                default:
                    break;

            }
            LogUtil.e("WebOutShowBarActivity 定位坐标："+Const.LONGITUDE+",Const.LATITUDE = "+Const.LATITUDE+",并将数据回传给H5");

            //回调H5
             LocationMsgModel locationMsgModel = new LocationMsgModel();
             // Latitude and longitude are read back from Const, so the reply matches what was just
             // stored.
             latitudeStr =String.valueOf( Const.LATITUDE);
             longitudeStr =String.valueOf( Const.LONGITUDE);
             locationMsgModel.setLatitude(latitudeStr);
             locationMsgModel.setLongitude(longitudeStr);
             locationMsgModel.speed = String.valueOf(Const.speed);
             locationMsgModel.direction = String.valueOf(Const.direction);
             locationMsgModel.altitude = String.valueOf( Const.altitude);
             locationMsgModel.accuracy = String.valueOf(Const.accuracy);
             // The six values are serialized as strings through LocationMsgModel.
             String locationStr = GsonUtils.toJsonString(locationMsgModel);
            // Sent only when a home-instance start request saved mStartLocationCallbacks. The JSON
            // is quoted without escaping, for example loc(#) becomes loc('{...}').
            if (!StringUtils.isEmptyWithNullStr(mStartLocationCallbacks)){
                String replaceCallBacks = mStartLocationCallbacks;
                if (mStartLocationCallbacks.contains("#")){
                    replaceCallBacks = mStartLocationCallbacks.replace("#","'"+locationStr+"'");
                }
                String finalReplaceCallBacks = replaceCallBacks;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webfragment.doHadParamsCallMethod(finalReplaceCallBacks);
                    }
                });
            }
            // Every fix that is not the failure marker is also uploaded with the MAC-based device
            // id, and the outcome is only logged.
            String deviceId = DeviceUtils.getMacWithNoColon(this);
            SettingCtrl.saveEquipmentNo(deviceId, latitudeStr, longitudeStr, new BaseApiCallback() {
                @Override
                protected void onAPISuccess(String data) {
                    LogUtil.e("WebOutShowBarActivity 定位坐标 保存位置信息到平台 saveEquipmentNo_GPS -- 成功："+ data);
                }

                @Override
                protected void onAPIFailure(String msg) {
                    LogUtil.e("WebOutShowBarActivity 定位坐标 保存位置信息到平台 saveEquipmentNo_GPS  -- 失败："+msg);
                }
            });
        }
    }

    @Override
    public void onStatusUpdate(String status, int errorCode, String msg) {
        // Status changes of the location providers are only logged.
        Log.e("webview3: ",status + msg);
    }

    //-------------------------eventbus 通信 区域-----------------------------

    @Subscribe(sticky = false)
    public void onEventMainThread(RefleshHomeWebEvent event) {
        LogUtil.e("----WebOutShowBarActivity ---event收到 RefleshHomeWebEvent 通知---");
        // A non-sticky subscription, so only instances registered when the event is posted can
        // refresh. The event string is matched as a substring of webUrl.
        if (webfragment != null && !StringUtils.isEmptyWithNullStr(webUrl)
                && webUrl.contains(event.containsUrlStr)) {
            LogUtil.e("----WebOutShowBarActivity --- RefleshHomeWebEvent --- refleshMyWebview");
            refleshMyWebview();//刷新页面
        }
        // Removing a non-sticky event from the sticky store leaves nothing behind either way.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(sticky = true)
    public void onEventMainThread(NotifyWebDataEvent event) {//通知web数据
        LogUtil.e("----WebOutShowBarActivity ---event收到 NotifyWebDataEvent 通知---");
        // The target URL is matched as a substring of this instance's webUrl, so several open
        // pages can match one event.
        if (webfragment != null && !StringUtils.isEmptyWithNullStr(webUrl) && webUrl.contains(event.notificationsWebModel.getUrl())) {
            String notifyWebcallbacks = event.notificationsWebModel.getCallbacks();
            // The parameters are quoted into the callback without escaping.
            setHKRecorderCallBack(notifyWebcallbacks,event.notificationsWebModel.getParameters());
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(sticky = true)
    public void onEventMainThread(RemoveAllEvent event) {//清除所有 通知
        LogUtil.e("----WebOutShowBarActivity ---event收到 清除所有 通知---");
        // Every registered instance finishes when this event is posted.
        finish();
        // Removed so that activities created later do not receive the old event and close at once.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(sticky = true)
    public void onEventMainThread(SendHomeEndRecEvent event) {
        LogUtil.e("----WebOutShowBarActivity ---event收到 SendHomeEndRecEvent 通知---isHomeWebPage："+isHomeWebPage);
        // Only a home instance with a fragment answers. Other instances let the event go and
        // remove it.
        if (isHomeWebPage &&  webfragment != null&&event!=null) {
            // The reply payload is every recorder database entry for the order, as JSON.
            String jsonStr = RecorderDaoUtils.getAllFileByOrderId(event.orderId);
            // Batch-upload events are counted. For example, with mNeedFillCount 2 the first event
            // sets mTotalDoFillNum to 1 and sends nothing, and the second matches and sends
            // mUploadAudioCallbacks.
            if(event.fillFileFlag){
                mTotalDoFillNum++;
                // Both counters go back to zero after the reply, so the next batch counts from the
                // start.
                if(mNeedFillCount==mTotalDoFillNum){
                    setAudioCallbacks(jsonStr,mUploadAudioCallbacks,event.orderId);
                    mNeedFillCount= 0;
                    mTotalDoFillNum=0;
                }
            }else {
                // A recording that has finished answers at once with the callback saved by the
                // stop action.
                setAudioCallbacks(jsonStr,mAudioRecordOverCallbacks,event.orderId);
            }
        }
        // Removed so that an activity registered later does not send an old callback.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(sticky = true)
    public void onEventMainThread(SendJsMessageHandlerEvent event) {
        LogUtil.e("----WebOutShowBarActivity ---event收到 SendJsMessageHandlerEvent 通知---");
        // The home instance runs getSystemData again. Since isHomeWebPage is true there, the
        // request is handled locally and not forwarded again.
        if(isHomeWebPage && webfragment!=null){
            getSystemData(event.getSystemDataModel,event.jsInfoStr);
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(sticky = true)
    public void onEventMainThread(SendJsMsgByRecordDeviceEvent event) {
        LogUtil.e("----WebOutShowBarActivity ---event收到 SendJsMsgByRecordDeviceEvent 记录仪数据相关 通知---");
        // The home instance controls the device with the menu data a non-home instance forwarded.
        if(isHomeWebPage && webfragment!=null){
            doRecordDeviceData(event.showMenuData);
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(sticky = true)
    public void onEventMainThread(SendJsMsgByUploadFileEvent event) {
        LogUtil.e("----WebOutShowBarActivity ---event收到 SendJsMsgByUploadFileEvent 上传文件数据相关 通知---");
        // The home instance runs doUploadFile, with its permission check, for the forwarded
        // request.
        if(isHomeWebPage && webfragment!=null){
            doUploadFile(event.showMenuData);
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(sticky = true)
    public void onEventMainThread(SendJsMsgByAudioRecordEvent event) {
        LogUtil.e("----WebOutShowBarActivity ---event收到SendJsMsgByAudioRecordEvent 语音录制相关 通知---isHomeWebPage:"+isHomeWebPage);
        // Audio start, stop and upload run in the home instance, which owns the shared recorder
        // callbacks.
        if (isHomeWebPage && webfragment != null) {
            getSoundRecorder(event.soundRecorderModel);
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * The parameters parse to a ConfigNavigation whose action selects the device operation. Empty
     * parameters, a failed parse or an empty action do nothing and send no callback.
     */
    private void doRecordDeviceData(ShowMenuView showMenuData) {
        String parameters = showMenuData.getParameters();
        // Each branch replies through setHKRecorderCallBack with an HKRecorderControlData JSON
        // whose code is "0" on success and "-2" on failure, except login, which passes on the
        // device's code.
        if (!StringUtils.isEmptyWithNullStr(parameters)){
            ConfigNavigation mShareData = FastJsonUtil.getObject(parameters, ConfigNavigation.class);
            if (mShareData != null && !StringUtils.isEmptyWithNullStr( mShareData.getAction())){
                final String remoteUrl = mShareData.getRemoteUrl();
                // Set for every action and read later by play, download and upload, and by
                // toPlayVideoRightNow.
                mFileName = mShareData.getFileName();
                switch (mShareData.getAction()){
                    // The device status check replies asynchronously. Status "1" sends the device
                    // code to the success callback, and any other status sends code and message to
                    // the error callback.
                    case "login":
                        final String loginSuccessCallbackStr = showMenuData.getCallbacks();
                        final   String loginErrorCallbacks = showMenuData.getErrorCallbacks();
                        // Both callbacks are captured in final locals, so a later login request
                        // does not redirect this reply.
                        HkDeviceUtils.checkDeviceStatus(this,new HkDeviceUtils.deviceStatusListener() {
                            @Override
                            public void deviceStatus(String status, String code, String message) {
                                HKRecorderControlData callBackdataInfo = new HKRecorderControlData();
                                if("1".equals(status)){//登录成功
                                    LogUtil.e("--- WebOutShowBarActivity 记录仪 login status = 1,登录成功，执行回调js --- ");
                                    callBackdataInfo.setCode(code);
                                    String backStr = GsonUtils.toJsonString(callBackdataInfo);
                                    setHKRecorderCallBack(loginSuccessCallbackStr,backStr);
                                }else{
                                    callBackdataInfo.setCode(code);
                                    callBackdataInfo.setMesage(message);
                                    String backStr = GsonUtils.toJsonString(callBackdataInfo);
                                    setHKRecorderCallBack(loginErrorCallbacks,backStr);
                                }
                            }
                        });
                        break;
                    // Recording starts for the order id, and the boolean result picks the success
                    // or the error callback.
                    case "start":
                        final String startSuccessCallbackStr = showMenuData.getCallbacks();
                        final String startErrorCallbacks = showMenuData.getErrorCallbacks();
                        HKRecorderControlData callBackdata  = new HKRecorderControlData();
                        boolean result = HkDeviceUtils.startRecording(mShareData.getOrderId());
                        if(result){
                            callBackdata.setCode("0");
                            String backStr = GsonUtils.toJsonString(callBackdata);
                            setHKRecorderCallBack(startSuccessCallbackStr,backStr);
                        }else {
                            callBackdata.setCode("-2");
                            String backStr = GsonUtils.toJsonString(callBackdata);
                            setHKRecorderCallBack(startErrorCallbacks,backStr);
                        }
                        break;
                    // Stop works in the same way without an order id, and the boolean picks the
                    // callback.
                    case "stop":
                        final String stopSuccessCallbackStr = showMenuData.getCallbacks();
                        final String stopErrorCallbacks = showMenuData.getErrorCallbacks();
                        boolean stopFlag = HkDeviceUtils.stopRecording();
                        HKRecorderControlData callBackdata2 = new HKRecorderControlData();
                        if(stopFlag){
                            callBackdata2.setCode("0");
                            String backStr = GsonUtils.toJsonString(callBackdata2);
                            setHKRecorderCallBack(stopSuccessCallbackStr,backStr);
                        }else {
                            callBackdata2.setCode("-2");
                            String backStr = GsonUtils.toJsonString(callBackdata2);
                            setHKRecorderCallBack(stopErrorCallbacks,backStr);
                        }
                        break;
                    // The device's video list is serialized to JSON and nested as a string in the
                    // data field.
                    case "videoList":
                        final String getVideoListSuccessCallbackStr = showMenuData.getCallbacks();
                        final String getVideoListErrorCallbacks = showMenuData.getErrorCallbacks();
                        // One reply object serves both outcomes of this listing request.
                        HkDeviceUtils.getVideoList(new HkDeviceUtils.videoRecordListListener() {
                            HKRecorderControlData callBackVideoList = new HKRecorderControlData();
                            @Override
                            public void videoRecord(List<FileInfo> videoList) {
                                    callBackVideoList.setCode("0");
                                    String videoListStr = GsonUtils.toJsonString(videoList);
                                    callBackVideoList.setData(videoListStr);
                                    String backStr = GsonUtils.toJsonString(callBackVideoList);
                                    setHKRecorderCallBack(getVideoListSuccessCallbackStr,backStr);

                            }

                            @Override
                            public void getVideoListFile(String msg) {
                                callBackVideoList.setCode("-2");
                                callBackVideoList.setMesage("视频列表获取失败:"+msg);
                                String backStr = GsonUtils.toJsonString(callBackVideoList);
                                setHKRecorderCallBack(getVideoListErrorCallbacks,backStr);
                            }
                        });
                        break;
                    // Play looks for a local file first, then a remote URL, then downloads by
                    // name. With neither a file name nor a URL, nothing plays and no callback is
                    // sent.
                    case "play":
                        mPlayItem  = new ParseVideoBean();
                        boolean toPlayRightNow =false;
                        // Starts as remote and becomes local only when the file is found on the
                        // device.
                        mIsLocalVideo=false;
                        mPlayVideoSuccessCallbackStr = showMenuData.getCallbacks();
                        String playVideoErrorCallbacks = showMenuData.getErrorCallbacks();
                        // The device stores videos as fileName.mp4.
                        String playFileName = mFileName+".mp4";
                        if(!StringUtils.isEmptyWithNullStr(mFileName)){
                            // A local file plays at once from getVideoPath plus the name.
                            if (HkDeviceUtils.existFile(playFileName)){
                                LogUtil.e("--- checkFileLog 准备播放的文件名playFileName 为："+playFileName);
                                String getLocalFilePath = HkDeviceUtils.getVideoPath()+playFileName;
                                mPlayItem.setUrl(getLocalFilePath);
                                toPlayRightNow=true;
                                mIsLocalVideo=true;
                            }else {
                                mIsLocalVideo=false;
                            }
                        }
                        // When no local copy exists, a remote URL is preferred over downloading.
                        if (!mIsLocalVideo) {
                            if (!StringUtils.isEmptyWithNullStr(remoteUrl)) {//直接播放
                                LogUtil.e("--- checkFileLog 准备播放的文件名url为："+remoteUrl);
                                mPlayItem.setUrl(remoteUrl);
                                toPlayRightNow=true;
                            }else if(!StringUtils.isEmptyWithNullStr(mFileName)){
                                // A successful download starts the player as a local file and
                                // sends the success callback from inside this listener, without
                                // the storage check the direct path makes.
                                HkDeviceUtils.downloadVideoByFileName(playFileName, new HkDeviceUtils.loadFileCompleteListener() {
                                    @Override
                                    public void onFinish(boolean loadSuccess, String filePath, String progress, String errorMsg) {
                                        if(loadSuccess){
                                            String getLocalFilePath = HkDeviceUtils.getVideoPath()+playFileName;
                                            mPlayItem.setUrl(getLocalFilePath);
                                            Intent intent = new Intent(WebOutShowBarActivity.this, PlayRecorderVideoActivity.class);
                                            intent.putExtra("LookVideo",mPlayItem);
                                            intent.putExtra("isLocal",true);
                                            startActivity(intent);
                                            overridePendingTransition(R.anim.in_bottomtoup, 0);
                                            HKRecorderControlData callBackdata = new HKRecorderControlData();
                                            callBackdata.setCode("0");
                                            callBackdata.setData(mFileName);
                                            String backStr = GsonUtils.toJsonString(callBackdata);
                                            setHKRecorderCallBack(mPlayVideoSuccessCallbackStr,backStr);
                                        }else {
                                            ToastUtil.showMessage("文件下载失败，请重新尝试");
                                            HKRecorderControlData callBackdata = new HKRecorderControlData();
                                            callBackdata.setCode("-2");
                                            callBackdata.setMesage("文件下载失败:"+errorMsg);
                                            String backStr = GsonUtils.toJsonString(callBackdata);
                                            setHKRecorderCallBack(playVideoErrorCallbacks,backStr);
                                        }
                                    }
                                });
                            }
                        }
                         // For a local file or a URL, storage access is requested on Android M and
                         // above before toPlayVideoRightNow runs. Older versions play directly.
                         if(toPlayRightNow){
                             mPermissionDescribe="读取";
                             if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                 PermissionUtil.dexterMultipleCheck(this,permissions_playVideo,mPermissionDescribe, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE);
                             }else {
                                 toPlayVideoRightNow();
                             }
                         }
                        break;
                    // Download runs only when existFile reports the file, and its result is shown
                    // as a toast without calling the page.
                    case "download":
                        if (!StringUtils.isEmptyWithNullStr(mFileName)) {
                            String downFileName = mFileName+".mp4";
                            if (HkDeviceUtils.existFile(downFileName)){
                                HkDeviceUtils.downloadVideoByFileName(downFileName, new HkDeviceUtils.loadFileCompleteListener() {
                                    @Override
                                    public void onFinish(boolean loadSuccess, String filePath, String progress, String msg) {
                                        if(loadSuccess){
                                            ToastUtil.showMessage("文件下载完成");
                                        }else {
                                            ToastUtil.showMessage("文件下载失败，请重新尝试");
                                        }
                                    }
                                });
                            }else {
                                ToastUtil.showMessage("本地不存在该文件");
                            }
                        } else {
                            ToastUtil.showMessage("下载的文件名不能为空");
                        }
                        break;
                    // Upload takes comma-separated base names, adds .mp4 to each, uploads the ones
                    // already on the device as one batch, and downloads the rest first.
                    case "upload":
                        mUploadSuccessCallbackStr= showMenuData.getCallbacks();
                        mUploadErrorCallbacks = showMenuData.getErrorCallbacks();
                        if (!StringUtils.isEmptyWithNullStr(mFileName)) {
                            String[] split = mFileName.split(",");
                            if (split!=null && split.length>0){
                                List<VideoFileBaseModel> getVideoList  = new ArrayList<>();
                                // Cleared first so names from an earlier upload request are not
                                // downloaded again.
                                mDownLoadFileNames.clear();
                                for(int i=0;i<split.length;i++){
                                    mGetFileName = split[i]+".mp4";
                                    // mGetFileName keeps the last name handled, because the loop
                                    // reuses the field.
                                    if (HkDeviceUtils.existFile(mGetFileName)){
                                        LogUtil.e("-- WebOutShowBarActivity upload 本地已经存在fileName = "+mGetFileName+",不再重复下载");
                                        String getLocalFilePath = HkDeviceUtils.getVideoPath()+mGetFileName;
                                        VideoFileBaseModel itemData = new VideoFileBaseModel();
                                        itemData.setPath(getLocalFilePath);
                                        itemData.setOriginFileName(mGetFileName);
                                        getVideoList.add(itemData);
                                    }else {
                                        LogUtil.e("-- WebOutShowBarActivity upload 本地不存在fileName = "+mGetFileName+",准备下载...");
                                        // Each missing name is queued and, on M and above, a
                                        // storage check starts whose grant handler downloads every
                                        // name queued so far. Older versions download this name
                                        // directly.
                                        mDownLoadFileNames.add(mGetFileName);
                                        mPermissionDescribe="存储";
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            PermissionUtil.dexterMultipleCheck(this,permissions_upload,mPermissionDescribe, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE);
                                        }else {
                                            toDownLoadFile(mGetFileName);
                                        }
                                    }
                                }
                                // Local files go as one video batch, with the video flag set. Each
                                // file's result arrives in callBackTakeVideoData.
                                if (getVideoList  !=null && getVideoList.size()>0) {
                                    //实例化上传类
                                    mVideoCount= getVideoList.size();
                                    // mVideoCount keeps the batch size. The null first argument
                                    // and the true fourth flag select video upload in the
                                    // presenter.
                                    mPresenter.getImgStsCredential(null,false,getVideoList,true,false,false);
                                }
                            }
                        } else {
                            ToastUtil.showMessage("需要上传的文件名不能为空");
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Opens the player with mPlayItem and the local flag, then replies at once with code "0" and
     * the file name, without waiting for playback.
     */
    private void toPlayVideoRightNow() {
        Intent intent = new Intent(WebOutShowBarActivity.this, PlayRecorderVideoActivity.class);
        intent.putExtra("LookVideo",mPlayItem);
        // Tells the player to read mPlayItem's URL as a file path when true and as a remote
        // address when false.
        intent.putExtra("isLocal",mIsLocalVideo);
        startActivity(intent);
        overridePendingTransition(R.anim.in_bottomtoup, 0);
        HKRecorderControlData callBackdata = new HKRecorderControlData();
        callBackdata.setCode("0");
        callBackdata.setData(mFileName);
        String backStr = GsonUtils.toJsonString(callBackdata);
        // The success reply shows that the player was opened, not that the video played.
        setHKRecorderCallBack(mPlayVideoSuccessCallbackStr,backStr);
    }


    /**
     * 播放视频的权限回调监听
     */
    MultiplePermissionsListener permissions_playVideo = new MultiplePermissionsListener() {
        @Override
        public void onPermissionsChecked(MultiplePermissionsReport report) {
            if (report.areAllPermissionsGranted()) {//全部授权成功
                toPlayVideoRightNow();
            }
        }

        @Override
        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
            LogUtil.e("onPermissionRationale", "无授权&&非第一次授权&&非勾选“不再提醒” 时会打开。");
            PermissionUtil.onPermissionRationaleShouldBeShown(WebOutShowBarActivity.this, token, "应用需要" + mPermissionDescribe + "权限,请开启");
        }
    };
    /**
     * 下载并上传视频的权限回调监听
     */
    MultiplePermissionsListener permissions_upload = new MultiplePermissionsListener() {
        @Override
        public void onPermissionsChecked(MultiplePermissionsReport report) {
            if (report.areAllPermissionsGranted()) {//全部授权成功
                for (String fileName : mDownLoadFileNames) {
                    toDownLoadFile(fileName);
                }
            }
        }

        @Override
        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
            LogUtil.e("onPermissionRationale", "无授权&&非第一次授权&&非勾选“不再提醒” 时会打开。");
            PermissionUtil.onPermissionRationaleShouldBeShown(WebOutShowBarActivity.this, token, "应用需要" + mPermissionDescribe + "权限,请开启");
        }
    };


    /**
     * Downloads one named video from the device. A successful download goes straight into a
     * single-item video upload, and a failed one sends the upload error callback.
     */
    private void toDownLoadFile(final String fileName) {
        HkDeviceUtils.downloadVideoByFileName(fileName, new HkDeviceUtils.loadFileCompleteListener() {
            @Override
            public void onFinish(boolean loadSuccess, String filePath, String progress, String msg) {
                // Success uploads the downloaded file as a one-item batch, so
                // callBackTakeVideoData reports it separately from the locally found files.
                if(loadSuccess){
                    LogUtil.e("--- checkFileLog 文件下载完成，fileName = "+fileName+" ,filePath = "+filePath);
                    List<VideoFileBaseModel> getVideoList22  = new ArrayList<>();
                    VideoFileBaseModel itemData = new VideoFileBaseModel();
                    itemData.setPath(filePath);
                    itemData.setOriginFileName(fileName);
                    getVideoList22.add(itemData);
                    // Same presenter call as the local batch, with the downloaded path and the
                    // original name.
                    mPresenter.getImgStsCredential(null,false,getVideoList22,true,false,false);
                }else {
                    LogUtil.e("--- checkFileLog 文件下载失败，fileName = "+fileName);
                    // A failed download is reported through the upload error callback with code
                    // -2, because the page asked for an upload.
                    HKRecorderControlData callBackdata = new HKRecorderControlData();
                    callBackdata.setCode("-2");
                    callBackdata.setMesage("上传失败，文件名："+fileName);
                    String backStr = GsonUtils.toJsonString(callBackdata);
                    setHKRecorderCallBack(mUploadErrorCallbacks,backStr);
                }
            }
        });
    }


    /**
     * 请求数据并回调给H5
     * @param lhttpsRequestModel
     */
    private void getCommonRequestBackData(final NotificationsWebModel lhttpsRequestModel) {
        // The loading dialog appears only when a tip text is given. setHKRecorderCallBack closes
        // it on both outcomes.
        if (!StringUtils.isEmptyWithNullStr(lhttpsRequestModel.getLoadingTipStr())){
            showProgressDialog(lhttpsRequestModel.getLoadingTipStr());
        }

        // The URL and the parameters pass to WebLibCtrl as they are, and the reply wraps the
        // response.
        WebLibCtrl.getCommonRequestBackData(lhttpsRequestModel.getUrl(), lhttpsRequestModel.getParameters(), new BaseApiCallback() {
            @Override
            protected void onAPISuccess(String data) {
                LogUtil.e("--- WebInnerFragment getCommonRequestBackData 请求url = "+lhttpsRequestModel.getUrl()+"成功，data = "+data);
                BaseDataModel itemData  = new BaseDataModel();
                // Success wraps the raw response string as data with code "0", so the page
                // receives it as a string inside the JSON.
                itemData.setCode("0");
                itemData.setData(data);
                itemData.setMessage("请求成功");
                String backStr = GsonUtils.toJsonString(itemData);
                setHKRecorderCallBack(lhttpsRequestModel.getCallbacks(),backStr);
            }

            @Override
            protected void onAPIFailure(String msg) {
                LogUtil.e("--- WebInnerFragment getCommonRequestBackData 请求url = "+lhttpsRequestModel.getUrl()+"失败，msg = "+msg);
                BaseDataModel itemData  = new BaseDataModel();
                // Failure replies with code "-2" and empty data. The server message is only
                // logged.
                itemData.setCode("-2");
                itemData.setData("");
                itemData.setMessage("请求失败");
                String backStr = GsonUtils.toJsonString(itemData);
                setHKRecorderCallBack(lhttpsRequestModel.getCallbacks(),backStr);
            }
        });
    }
}
