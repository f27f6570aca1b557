/*
 * Central holder of shared constants and of a few lookups built on the application context. The
 * server addresses and the selected library are read from SharedPreferences once, when the class
 * first loads, falling back to built-in defaults. Later writes to the preferences reach these
 * fields only if code assigns them. The remaining string constants are storage names, so changing
 * a value means data saved under the old name is no longer read. The static methods read the
 * installed package, the saved organisation and the upload settings on each call.
 */
package com.evlalor.unifiedplatform.constant;

import android.content.Context;
import android.content.pm.PackageManager;

import com.ak.zjjk.zjjkqbc.QBCApplication;
import com.evlalor.unifiedplatform.utils.SPUtils;
import com.evlalor.unifiedplatform.utils.SharedPreferencesUtils;
import com.tencent.cos.xml.CosXmlServiceConfig;

/**
 * 常量类：接口地址、SharedPreferences 的文件名与 key、上传配置等
 */
public class SConstant {

    //-------------------------------------- 接口地址 --------------------------------------
    //保存 平台接口地址 的文件名与 key（CustomSetIpTestActivity 中设置）
    public static final String File_Connect_Url = "File_Connect_Url";
    /**
     * Internet_HOST is loaded with this key at class load; renaming it leaves any address already
     * saved under the old key unread.
     */
    public static final String Key_Connect_Url = "Key_Connect_Url";
    //保存 H5地址 的文件名（文件名与 key 相同）
    public static final String File_Connect_WebUrl = "File_Connect_WebUrl";
    //保存 当前连接的是哪个库 的文件名（文件名与 key 相同） 0-手动输入 1-正式库 2-测试库 3-开发库
    public static final String Key_Connect_Lib = "Key_Connect_Lib";

    //平台接口前缀，取 CustomSetIpTestActivity 保存的地址，未保存时用测试库地址
    public static String Internet_HOST = (String) SPUtils.get(getContext(), File_Connect_Url, Key_Connect_Url, "https://test-gateway.health-platform.example/");
    //H5 地址前缀，取 CustomSetIpTestActivity 保存的地址，未保存时用测试库地址
    public static String Web_HOST = (String) SPUtils.get(getContext(), File_Connect_WebUrl, File_Connect_WebUrl, "https://test-web.health-platform.example");
    //当前连接的是哪个库
    public static String LibStatus = (String) SPUtils.get(getContext(), Key_Connect_Lib, Key_Connect_Lib, "0");

    //-------------------------------------- 应用信息 --------------------------------------
    //应用编码（请求头 App-Code）
    public static String appCode = "YOUR_APP_CODE";
    //验签用的应用密钥
    private static String appSecret = "YOUR_APP_SECRET";
    //版本名称（WelcomePresenter 中取值）
    public static String VersionName = "1.0.0";
    //设备Id
    public static String DEVICE_ID = "";
    //长时间显示的Toast 时长
    public static int LongToastTime = 3000;

    //-------------------------------------- 腾讯云 COS 上传 --------------------------------------
    //存储桶，格式：BucketName-APPID
    public static String TencentBucket = "YOUR_COS_BUCKET";
    //腾讯云 COS 的 APPID
    public static String TencentAppId = "YOUR_COS_APP_ID";
    //存储桶所在地域
    public static String TencentRegion = "ap-shanghai";
    //私有读的上传目录
    public static String TencentUploadDir_Private = "private/";
    //公有读的上传目录
    public static String TencentUploadDir_Public = "public/";

    //-------------------------------------- SharedPreferences 文件名与 key --------------------------------------
    //登录信息
    public static final String Login_FILE = "Login_FILE";
    //登录的 session（UUID）
    public static final String LoginFile_UUID = "LoginFile_UUID";
    public static final String Key_LoginFile_UUID = "Key_LoginFile_UUID";
    //登录用户登录信息
    public static final String File_UseInfoModel = "File_UseInfoModel";
    public static final String Key_UseInfoModel = "Key_UseInfoModel";
    //登录用户个人信息
    public static final String File_StaffInfoModel = "File_StaffInfoModel";
    public static final String Key_StaffInfoModel = "Key_StaffInfoModel";
    //选定的业务受理机构
    public static final String File_OrgInfo = "File_OrgInfo";
    /**
     * getOrgCode reads this file and key pair, so both must match what the saving code used.
     */
    public static final String Key_OrgInfo = "Key_OrgInfo";
    //IM消息列表中 自定分类消息的 offset
    public static final String File_imOffSet = "File_imOffSet";
    //消息列表 拉取分类消息的key
    public static final String File_ClassifyMsgKey = "File_ClassifyMsgKey";
    public static final String Key_ClassifyMsgKey = "Key_ClassifyMsgKey";
    //消息拉取的时间戳
    public static final String Key_MsgDefaultTimeStamp = "Key_MsgDefaultTimeStamp";
    //消息列表 已经删除 and 不显示的 分类消息
    public static final String File_HideDelClassifyMsg = "File_HideDelClassifyMsg";
    public static final String Key_HideDelClassifyMsg = "Key_HideDelClassifyMsg";
    //IM咨询详情中 已经删除 and 不显示的IM消息
    public static final String File_HideDelIMMsg = "File_HideDelIMMsg";
    public static final String Key_HideDelIMMsg = "Key_HideDelIMMsg";
    //IM咨询详情中 Edittext的内容
    public static final String File_IMEditText = "File_IMEditText";
    //常用短语和词条 模板
    public static final String File_Template = "File_Template";
    //二维码 颜色
    public static final String File_QrCodeColor = "File_QrCodeColor";
    //app是否第一次安装 / 是否第一次加载webSource
    public static final String Key_FirstInstall = "Key_FirstInstall";
    public static final String Key_FirstLoadWebSource = "Key_FirstLoadWebSource";
    //电话状态
    public static final String Key_TelCalling = "Key_TelCalling";
    //语音识别状态
    public static final String Key_OnRecord = "Key_OnRecord";
    //正在进行中的GPS
    public static final String Key_OnGpsMoving = "Key_OnGpsMoving";
    //音视频通话状态
    public static final String Key_VoiceState = "Key_VoiceState";
    //H5 保存的数据
    public static final String File_H5SaveInfo = "File_H5SaveInfo";
    //版本更新提示
    public static final String File_Version_Update = "File_Version_Update";
    public static final String Key_Version_Update = "Key_Version_Update";

    /**
     * Used by the static field initialisers, so the application context must be available before
     * SConstant is first touched.
     */
    private static Context getContext() {
        return QBCApplication.getContext();
    }

    //验签用的应用密钥
    public static String getAppSecret() {
        return appSecret;
    }

    //当前选定的业务受理机构编码（MySpManger.saveOrgInfo 保存）
    public static String getOrgCode() {
        String orgCode = SharedPreferencesUtils.getObjFromSp(getContext(), File_OrgInfo, Key_OrgInfo);
        // When nothing has been saved yet, this gives an empty string, never null.
        return orgCode == null ? "" : orgCode;
    }

    //当前版本号
    public static int getVersionCode() {
        try {
            // Read from the installed package on every call, not cached.
            return getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // 0 is returned only when the package manager cannot find this app's own package.
        return 0;
    }

    //当前版本名称
    public static String getVersionName() {
        try {
            // Same lookup as getVersionCode; only the field read differs.
            return getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Falls back to the VersionName field when the package lookup fails.
        return VersionName;
    }

    //腾讯云 COS 服务配置
    public static CosXmlServiceConfig getCosXmlServiceConfig() {
        // Builds a new HTTPS config on every call from the current TencentAppId and TencentRegion,
        // so changes to those fields apply to the next config built.
        return new CosXmlServiceConfig.Builder()
                .isHttps(true)
                .setAppidAndRegion(TencentAppId, TencentRegion)
                .builder();
    }
}
