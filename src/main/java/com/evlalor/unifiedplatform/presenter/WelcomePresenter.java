/*
 * Drives the welcome screen: it records the installed version name, asks the server whether an
 * upgrade is needed, and then either opens the update prompt or goes home after a short delay.
 * init stores the Context and starts the version check. Once the phone-state permission is
 * granted, the listener records the device id, copies the ID-card reader files from assets to
 * external storage and runs the check again. Every view call is guarded by the IView field, so a
 * detached view gets no progress, update or navigation calls.
 */
package com.evlalor.unifiedplatform.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.evlalor.unifiedplatform.common.ApiRequest;
import com.evlalor.unifiedplatform.common.BaseApiNoValidCallback;
import com.evlalor.unifiedplatform.config.FileAccessor;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.model.welcome.AppUpdateModel;
import com.evlalor.unifiedplatform.model.welcome.VersionModel;
import com.evlalor.unifiedplatform.utils.FastJsonUtil;
import com.evlalor.unifiedplatform.utils.LogUtil;
import com.evlalor.unifiedplatform.utils.StringUtils;
import com.evlalor.unifiedplatform.utils.ToastUtil;
import com.evlalor.unifiedplatform.view.IView.IWelcomeView;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class WelcomePresenter implements Presenter<IWelcomeView> {

    /**
     * Checked both before the request is sent and again in each callback, because the view can
     * detach while a request is in flight.
     */
    IWelcomeView IView;
    private Context mContext;

    @Override
    public void attachView(IWelcomeView view) {
        this.IView = view;
    }

    /**
     * Must run before the permission listener fires, because the listener reads mContext. It also
     * runs the first version check.
     */
    public void init(Context context) {
        this.mContext = context;
        //获取版本号信息
        try {
            SConstant.VersionName = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // If the package info cannot be read, this default is the version name sent to the
            // server.
            SConstant.VersionName = "1.0.0";
        }
        getVersionInfo();
    }

    @Override
    public void detachView() {
        this.IView = null;
    }

    //设置使用手机的权限监听
    private PermissionListener READ_PHONE_STATE_Listener = new PermissionListener() {

        // Granting the permission stores the device id, copies the reader files, and then requests
        // version info again.
        @SuppressLint("MissingPermission")
        @Override
        public void onPermissionGranted(PermissionGrantedResponse response) {
            LogUtil.e("获取", "成功了" + response.getPermissionName());
            //获取设备的Id
            TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            SConstant.DEVICE_ID = tm.getDeviceId();

            //拷贝读取身份证工具
            copyIDCardSdk(mContext);

            //获取当前系统限制版本信息
            getVersionInfo();
        }

        // A denial only logs and shows a toast; the version check is not rerun from here.
        @Override
        public void onPermissionDenied(PermissionDeniedResponse response) {
            LogUtil.e("onPermissionDenied", "showPermissionRationale失败了" + response.getPermissionName() + "  " + response.isPermanentlyDenied());
            ToastUtil.showMessage("您拒绝了" + response.getPermissionName() + "的权限，部分相关功能可能不能使用");
        }

        // The permission request and its token are passed to the view, which decides how to
        // continue or cancel; with no view attached, the request is left unanswered.
        @Override
        public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
            LogUtil.e("onPermissionRationale", "无授权&&非第一次授权&&非勾选“不再提醒” 时会打开。");
            ToastUtil.showMessage("您拒绝了访问手机状态的权限，相关功能可能不能使用，请允许改权限");
            if (IView != null) {
                IView.onPermissionRationaleShouldBeShown(permission, token);
            }
        }
    };

    /**
     * 获取版本信息
     */
    public void getVersionInfo() {
        // With no view attached, nothing is shown and no request is sent.
        if (this.IView != null) {
            this.IView.showProgress();
            GetUpgradeInfo(new BaseApiNoValidCallback() {
                @Override
                protected void onAPISuccess(String data) {
                    if (IView == null) {
                        return;
                    }
                    IView.dismissProgress();
                    LogUtil.e("获取版本数据成功  = " + data);
                    AppUpdateModel getVersionInfo = FastJsonUtil.getObject(data, AppUpdateModel.class);
                    // If the response cannot be parsed or has no client entry, there is nothing to
                    // compare, so the app goes straight home.
                    if (getVersionInfo == null || getVersionInfo.getClient() == null) {
                        //如果接口未返回任何版本信息，则直接进入应用
                        skipUpdate();
                        return;
                    }
                    VersionModel clientVersion = getVersionInfo.getClient();
                    VersionModel latestVersion = getVersionInfo.getLatest();
                    // The latest entry and both version strings must be present; otherwise the
                    // integer comparison below is skipped and the app goes home.
                    if (StringUtils.isEmptyWithNullStr(clientVersion.getVersion())
                            || latestVersion == null
                            || StringUtils.isEmptyWithNullStr(latestVersion.getVersion())) {
                        //如果接口未返回完整的版本信息，则直接进入应用
                        skipUpdate();
                        return;
                    }
                    //取出高版本数据判断是否有版本更新
                    int lastVersionNum = latestVersion.getVersionInt();
                    //取出当前版本信息是否是最低版本信息
                    int clientVerionNum = clientVersion.getVersionInt();

                    //于本地版本信息比较有无新版
                    int localVersionCode = SConstant.getVersionCode();
                    // The prompt opens only when both the installed code and the client versionInt
                    // are below the latest versionInt. For example, installed 5, client 6 and
                    // latest 7 open the update; installed 5, client 7 and latest 7 go home; and
                    // installed 7 with latest 7 goes home whatever the client value.
                    if (localVersionCode < lastVersionNum) {
                        //判断取出的最低客户端版本号是否低于最高版本号
                        if (clientVerionNum < lastVersionNum) {
                            LogUtil.e("----检查版本:两个版本不一样--有新版本更新---");
                            //有更新版本
                            IView.openUpdate(clientVersion, latestVersion);
                        } else {
                            LogUtil.e("----检查版本:两个版本一样--当前就是最新版,直接进入---");
                            //直接进入
                            skipUpdate();
                        }
                    } else {
                        //直接进入
                        skipUpdate();
                    }
                }

                // A failed check does not block startup: after the toast the app goes home as if
                // no update existed, but only while a view is attached.
                @Override
                protected void onAPIFailure(String msg) {
                    if (IView != null) {
                        IView.dismissProgress();
                        LogUtil.e("获取版本数据失败！" + msg);
                        ToastUtil.showMessage(msg, SConstant.LongToastTime);
                        skipUpdate();
                    }
                }
            });
        }
    }

    /**
     * Navigates home after a delay of 1200 ms. A new Timer is created on each call, and IView is
     * read when the task runs, so detaching within the delay cancels navigation.
     */
    private void skipUpdate() {
        //1.2秒后跳转
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (IView != null) {
                    IView.goHome();
                }
            }
        }, 1200);
    }

    //版本检查接口地址
    public static final String GetUpgradeInfo = "ih-ms/ih/version/check";

    /**
     * Sends the app code, the version name and the integer version code, which is converted to a
     * string because every parameter is a string. The path above is appended to
     * SConstant.Internet_HOST.
     */
    public static void GetUpgradeInfo(BaseApiNoValidCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("appCode", SConstant.appCode);
        params.put("version", SConstant.VersionName);
        String versionCode = String.valueOf(SConstant.getVersionCode());
        params.put("versionInt", versionCode);
        ApiRequest.postAPIWithNoValidLogin(SConstant.Internet_HOST + GetUpgradeInfo, params, callback);
    }


	/*---------------copy 读取身份证插件--------------------------*/

    public void copyIDCardSdk(Context context) {
        // Nothing is copied while external storage is not mounted, and any exception during the
        // check or the copy is only logged.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                File savePath = new File(FileAccessor.getExternalStorePath() + "/wltlib/");
                // A missing directory is created and filled from assets; an existing one is
                // refilled only when base.dat or license.lic is absent.
                if (!savePath.exists()) {
                    savePath.mkdir();
                    copyAssets(context);
                } else {
                    File file1 = new File(FileAccessor.getExternalStorePath() + "/wltlib/base.dat");
                    File file2 = new File(FileAccessor.getExternalStorePath() + "/wltlib/license.lic");
                    //先检测是否有base.dat等文件存在,如果有则不需要从assets目录里拷贝
                    if (!file1.exists() || !file2.exists()) {
                        copyAssets(context);
                    }
                }
            } catch (Exception e) {
                LogUtil.e("拷贝读卡异常");
            }
        }
    }

    /**
     * Copies every file listed under the wltlib asset folder to a file of the same name in the
     * external wltlib directory, replacing any file already there.
     */
    private  void copyAssets(Context context) {
        AssetManager assetManager = context.getAssets();
        String[] files = null;
        try {
            files = assetManager.list("wltlib");
        } catch (IOException e) {
            Log.e("tag", "Failed to get asset file list.", e);
        }
        // Each file has its own try block, so an IOException on one file is logged and the loop
        // moves on to the next.
        for (String filename : files) {
            try {
                InputStream in = assetManager.open("wltlib/" + filename);
                File outFile = new File(new File(FileAccessor.getExternalStorePath() + "/wltlib/"), filename);
                OutputStream out = new FileOutputStream(outFile);
                copyFile(in, out);
                in.close();
                out.flush();
                out.close();
            } catch (IOException e) {
                Log.e("tag", "Failed to copy asset file: " + filename, e);
            }
        }
    }

    /**
     * Moves data in 1024-byte chunks until the stream ends. For example, a 2500-byte file is read
     * as 1024, 1024 and 452 bytes.
     */
    private  void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        // Only the bytes actually read are written, because the last chunk is usually shorter than
        // the buffer.
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
