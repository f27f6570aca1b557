/*
 * Runs the app's launch screen: it shows the version name, then either opens a first-install hint
 * page on top or asks the presenter to check for a newer version. The presenter answers through
 * openUpdate, which picks a forced update, an optional update that can be ignored per version, or
 * moving straight on. Moving on goes through goHome to checkLoginState, which opens the home or
 * login screen and finishes this one. Choosing to update runs a chain: the unknown-sources install
 * permission on API 26+, an external storage check and runtime grant, a progress dialog with the
 * download, a package-name and signature check, and then the system installer. Every cancel or
 * failure branch in that chain reads the shared isNeedUpdateForce flag: when it is set the process
 * exits, otherwise the login check runs after 1200 ms.
 */
package com.evlalor.unifiedplatform.view.welcome;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.common.ApiRequest;
import com.evlalor.unifiedplatform.common.BaseApiNoValidCallback;
import com.evlalor.unifiedplatform.common.localctrl.LoginCtrl;
import com.evlalor.unifiedplatform.config.FileAccessor;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.event.AgreeAskPermissionEvent;
import com.evlalor.unifiedplatform.model.login.UserInfoModel;
import com.evlalor.unifiedplatform.model.welcome.VersionModel;
import com.evlalor.unifiedplatform.presenter.WelcomePresenter;
import com.evlalor.unifiedplatform.utils.FastJsonUtil;
import com.evlalor.unifiedplatform.utils.LogUtil;
import com.evlalor.unifiedplatform.utils.MyIntentUtil;
import com.evlalor.unifiedplatform.utils.MySpManger;
import com.evlalor.unifiedplatform.utils.NetUtils;
import com.evlalor.unifiedplatform.utils.PermissionUtil;
import com.evlalor.unifiedplatform.utils.SPUtils;
import com.evlalor.unifiedplatform.utils.StringUtils;
import com.evlalor.unifiedplatform.utils.ToastUtil;
import com.evlalor.unifiedplatform.view.IView.IWelcomeView;
import com.evlalor.unifiedplatform.view.base.BaseAppCompatActivity;
import com.evlalor.unifiedplatform.view.home.HomeActivity;
import com.evlalor.unifiedplatform.view.login.FirstInstallHintActivity;
import com.evlalor.unifiedplatform.view.login.LoginActivity;
import com.evlalor.unifiedplatform.widget.CustomDialog;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * "启动页"
 */

public class WelcomeActivity extends BaseAppCompatActivity implements IWelcomeView {

    /**
     * Created in toPreDownload; closed by the download callback once progress reaches 99% or on
     * error, and by installProcess when the package check fails.
     */
    private AlertDialog downloadDialog;
    /**
     * Set only by cancel; installProcess does nothing while it is true, so a download that still
     * completes after the user pressed cancel is not installed.
     */
    private boolean isCancelDownload;
    /**
     * Set by openUpdate before any update dialog appears; each cancel or failure branch in the
     * download chain reads it to choose doExitApp or skipUpdate.
     */
    private boolean isNeedUpdateForce = false;//是否需要强制更新,默认不强制
    /**
     * mProgress and tvPersent belong to the view inflated in toPreDownload and stay null until
     * then; the download's inProgress callback writes to both.
     */
    private ProgressBar mProgress;
    private TextView tvPersent;

    private WelcomePresenter presenter;
    private TextView tv;

    /**
     * Kept in a field because the storage permission listener and onActivityResult resume the
     * update without the VersionModel at hand.
     */
    private String mDownLoadUrl;//最新版本的url下载地址
    /**
     * Spliced into the storage permission prompts, giving for example "应用需要存储权限,请开启".
     */
    private String mPermissionDescribe = "存储";

    @Override
    protected void onNewIntent(Intent intent) {
        // Replaces the stored intent so that later getIntent calls return the newest launch intent
        // rather than the first one.
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the launcher starts this screen into a task that already holds other activities, it
        // finishes at once, so the running task comes forward without repeating the launch flow.
        if (!isTaskRoot()) {
            Intent mainIntent = getIntent();
            String action = mainIntent.getAction();
            if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                finish();
                return;
            }
        }
        setContentView(R.layout.activity_welcome);
        normalProcess();
        // The subscriber is sticky, so an AgreeAskPermissionEvent posted before this registration
        // is still delivered when register runs.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * init must run first because it creates the presenter; onCreate has already set the layout
     * that initView looks up.
     */
    private void normalProcess() {
        init();
        initView();
        initData();
        initListener();
    }

    @Override
    protected void init() {
        presenter = new WelcomePresenter();
        presenter.attachView(this);

        // On a first install the version check is deferred: the hint page opens on top, and
        // presenter.init runs only later from onEventMainThread once the user agrees there.
        boolean agreeIntentFromFirstInstall = MySpManger.getFirstInstallFlag(this);
        if (agreeIntentFromFirstInstall) {/*表示,这是刚安装的app*/
            showFirstInstallView();//显示首次安装的提示页面
        } else {
            //非首次安装,直接去请求app版本更新的接口
            presenter.init(this);
        }
    }

    @Override
    public void initView() {
        setImmerseLayout();
        setBottomBar();

        tv = findViewById(R.id.tv_welcome_version_name);
        tv.setText("V" + SConstant.VersionName);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /*显示首次安装的提示页面*/
    private void showFirstInstallView() {
        // Opened without a transition animation; this activity stays underneath and receives the
        // agreement event.
        Intent intent = new Intent(this, FirstInstallHintActivity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    /*手机有风险的错误提示*/
    private void showFail() {
        // Dialog that the back key and outside touches cannot close; confirming dismisses it and
        // finishes this screen, while cancelling only dismisses it.
        final CustomDialog customDialog = new CustomDialog(this, "", "设备可能被root或者是模拟器，无法打开该应用", "我知道了", true, false);
        customDialog.show();
        customDialog.setCancelable(false);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setClicklistener(new CustomDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                if (customDialog != null) {
                    customDialog.dismiss();
                    finish();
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

    @Override
    public void openUpdate(VersionModel clientVersionInfo, final VersionModel latestVersionInfo) {
        mDownLoadUrl = latestVersionInfo.getUrl();//赋值
        // A client status of 0 forces the update whatever hintUpdate says. Otherwise hintUpdate 0
        // goes straight on, and any other value shows the optional dialog unless the latest
        // version string equals the one last ignored. Example: "2.1" stored as ignored and latest
        // "2.1" goes home; latest "2.2" shows the dialog again.
        if (0 == clientVersionInfo.getStatus()) {
            LogUtil.e("----检查版本：0 == Status--不可用，强制更新---");
            isNeedUpdateForce = true;
            showForceUpdateDialog(latestVersionInfo);
        } else {
            LogUtil.e("----检查版本：0 != Status--还可以用，可以选择跳过---");
            if (latestVersionInfo.getHintUpdate() == 0) {
                goHome();//后台设置了不提醒才会走这里
            } else {
                isNeedUpdateForce = false;
                // Reads back the version saved by the ignore button in showToastUpdateDialog; the
                // comparison calls equals on the latest version, so getVersion must not return
                // null here.
                String version_sp = (String) SPUtils.get(this, SConstant.File_Version_Update, SConstant.Key_Version_Update, "");
                if (!latestVersionInfo.getVersion().equals(version_sp)) {
                    //这是非强制的,提示活动跳过的
                    showToastUpdateDialog(latestVersionInfo);
                } else {
                    goHome();
                }
            }
        }
    }

    /*显示强制更新的提示{点击“立即更新”在应用内下载安装包},点击“关闭”退出系统*/
    public void showForceUpdateDialog(final VersionModel versionInfo) {
        // Neither back nor an outside touch closes it, so the user can only update or exit.
        final CustomDialog customDialog = new CustomDialog(this, "\n发现新版本\n", versionInfo.getExplain() + "\n", "立即更新", "关闭", false, false);
        customDialog.show();
        customDialog.setCancelable(false);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setClicklistener(new CustomDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                if (customDialog != null) {
                    LogUtil.e("---下载新版本app---强制更新");
                    // Takes the URL again from the given model, overwriting the value set in
                    // openUpdate. With an empty URL the dialog stays open and shows a toast,
                    // leaving retry or exit.
                    mDownLoadUrl = versionInfo.getUrl();//赋值
                    if (!StringUtils.isEmptyWithNullStr(mDownLoadUrl)) {
                        checkUnknowOriginalApk(mDownLoadUrl);
                        customDialog.dismiss();
                    } else {
                        ToastUtil.showMessage("请配置新版本的下载地址");
                    }
                }
            }

            @Override
            public void doCancel() {
                if (customDialog != null) {
                    customDialog.dismiss();
                    LogUtil.e("----不选择强制更新，退出系统---");
                    // Declining a forced update ends the whole process.
                    doExitApp();
                }
            }
        });
    }

    /*显示非强制更新的提示{点击“立即更新”在应用内下载安装包},点击“忽略”跳主页*/
    private void showToastUpdateDialog(final VersionModel versionInfo) {
        // Same layout as the forced dialog, but the second button ignores this version and
        // continues instead of exiting.
        final CustomDialog customDialog = new CustomDialog(this, "\n发现新版本\n", versionInfo.getExplain() + "\n", "立即更新", "忽略", false, false);
        customDialog.show();
        customDialog.setCancelable(false);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setClicklistener(new CustomDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                if (customDialog != null) {
                    LogUtil.e("---下载新版本app---可以跳过");
                    mDownLoadUrl = versionInfo.getUrl();//赋值
                    if (!StringUtils.isEmptyWithNullStr(mDownLoadUrl)) {
                        checkUnknowOriginalApk(mDownLoadUrl);
                        customDialog.dismiss();
                    } else {
                        ToastUtil.showMessage("请配置新版本的下载地址");
                    }
                }
            }

            @Override
            public void doCancel() {
                if (customDialog != null) {
                    customDialog.dismiss();
                    goHome();
                    // Saved after goHome has started the login check; openUpdate compares against
                    // it, so this version is not offered again while a newer one still is.
                    SPUtils.put(WelcomeActivity.this, SConstant.File_Version_Update, SConstant.Key_Version_Update, versionInfo.getVersion());//保存标记,避免同版本重复提醒
                }
            }
        });
    }

    private void checkUnknowOriginalApk(String pgyTestUrl) {
        //API 26以上，获取是否有安装未知来源apk的权限。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //先获取是否有安装未知来源应用的权限
            boolean haveInstallPermission = getPackageManager().canRequestPackageInstalls();
            // On API 26+ the download starts only if the app may install packages. Otherwise the
            // dialog leads to the per-app setting, and onActivityResult calls this method again,
            // so the check repeats until it is granted or the user closes the dialog. Below API 26
            // the download starts directly.
            if (haveInstallPermission) {
                toDownLoadUpdate(pgyTestUrl);
            } else {
                final CustomDialog customDialog = new CustomDialog(this, "", "安装应用需要打开未知来源权限，请去设置中开启权限", "确定", "关闭", false, false);
                customDialog.show();
                customDialog.setCancelable(false);
                customDialog.setCanceledOnTouchOutside(false);
                customDialog.setClicklistener(new CustomDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        if (customDialog != null) {
                            customDialog.dismiss();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                //此方法需要API>=26才能使用
                                startInstallPermissionSettingActivity();
                            }
                        }
                    }

                    @Override
                    public void doCancel() {
                        if (customDialog != null) {
                            customDialog.dismiss();
                            // Closing the dialog means no download: a forced update exits, an
                            // optional one moves on.
                            if (isNeedUpdateForce) {
                                doExitApp();
                            } else {
                                skipUpdate();
                            }
                        }
                    }
                });
            }
        } else {
            toDownLoadUpdate(pgyTestUrl);
        }
    }

    private void skipUpdate() {
        // Runs goHome after 1200 ms from a new java.util.Timer; every non-forced cancel or failure
        // path in the update chain ends here.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
                           @Override
                           public void run() {
                               goHome();
                           }
                       }, 1200L
                //跳转的时间
        );
    }

    @Override
    public void goHome() {
        //如果已经登录直接跳转到主页，否则跳转到登录页面
        checkLoginState();
    }

    private void checkLoginState() {
        // Both outcomes start the next screen and finish this one, so the user never returns here
        // with back.
        LoginCtrl.getSignStatus(new BaseApiNoValidCallback() {
            @Override
            protected void onAPISuccess(String data) {
                LogUtil.e("----getSignStatus获取登录状态数据成功----data = " + data);
                UserInfoModel userInfoModel = FastJsonUtil.getObject(data, UserInfoModel.class);
                Intent intent;

                // A non-null parsed model counts as signed in: the raw JSON is persisted and Home
                // opens. A response that parses to null leads to the login screen.
                if (userInfoModel != null) {
                    MySpManger.saveLoginUserInfoModel(WelcomeActivity.this, data);
                    intent = new Intent(WelcomeActivity.this, HomeActivity.class);
                } else {
                    LogUtil.e("===== WelcomeActivity ===getSignStatus=== token失效 跳转到登录页LoginActivity ====");
                    intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                }
                // Replaces any existing flags; the switch happens without a window animation.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                finish();
            }

            @Override
            protected void onAPIFailure(String msg) {
                LogUtil.e("----getSignStatus获取登录状态--失败,msg = " + msg);
                // When the first-load flag is set, a hidden web activity loads /blankPage on the
                // web host before the login screen opens.
                boolean firstLoadWebSourceFlag = MySpManger.getFirstLoadWebSourceFlag(WelcomeActivity.this);
                if (firstLoadWebSourceFlag) {
                    String webUrl = "/blankPage";
                    String url = NetUtils.Judgeurl(webUrl, SConstant.Web_HOST);
                    // 首次启动应用时，先在后台加载空白页 /blankPage
                    LogUtil.e("===== WelcomeActivity ==首次启动应用，要加载这个空白页 blankPage ====");
                    MyIntentUtil.toHideWebActivity(WelcomeActivity.this, url, true);
                }
                //  获取登录状态失败就跳转到登录页面
                Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    private boolean ExistSDCard() {
        // True only for the MEDIA_MOUNTED state; a read-only mount counts as missing storage.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    private void toDownLoadUpdate(String downloadUrl) {
        if (ExistSDCard()) {
            // On API 23+ the download waits for the write-storage grant, and the listener then
            // continues with mDownLoadUrl instead of the downloadUrl argument, so both must hold
            // the same value. Without mounted storage a toast shows, then the app exits or moves
            // on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PermissionUtil.dexterMultipleCheck(this, permissionsListener, mPermissionDescribe, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                toPreDownload(downloadUrl);
            }
        } else {
            Toast.makeText(this, "系统并未检测到SD卡，暂不能使用在线升级", Toast.LENGTH_SHORT).show();

            if (isNeedUpdateForce) {
                doExitApp();
            } else {
                //跳过升级，去系统主页
                skipUpdate();
            }
        }
    }

    MultiplePermissionsListener permissionsListener = new MultiplePermissionsListener() {
        @Override
        public void onPermissionsChecked(MultiplePermissionsReport report) {
            // If any permission is denied, a forced update exits the app, while an optional one
            // moves on after a short delay.
            if (report.areAllPermissionsGranted()) {
                toPreDownload(mDownLoadUrl);
            } else if (isNeedUpdateForce) {
                doExitApp();
            } else {
                skipUpdate();
            }
        }

        @Override
        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
            LogUtil.e("onPermissionRationale", "无授权&&非第一次授权&&非勾选“不再提醒” 时会打开。");
            // Reached when the grant was refused earlier but not permanently; the token goes to
            // the helper so it can continue or cancel the pending request.
            PermissionUtil.onPermissionRationaleShouldBeShown(WelcomeActivity.this, token, "应用需要" + mPermissionDescribe + "权限,请开启");
        }
    };

    private void toPreDownload(String dUrl) {
        // The dialog is shown before downloadApk starts because the progress callback writes into
        // its views; its only exit is the cancel button.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("下载中,请稍候...");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // cancel also chooses between exiting and moving on.
                cancel(dUrl);
            }
        });

        View v = LayoutInflater.from(this).inflate(R.layout.update_progress, null);
        mProgress = (ProgressBar) v.findViewById(R.id.progress);
        tvPersent = (TextView) v.findViewById(R.id.tv_update_persent);
        builder.setView(v);
        downloadDialog = builder.create();
        downloadDialog.setCancelable(false);
        downloadDialog.show();
        // getButton returns the negative button only after show(), which is why the recolouring
        // follows it.
        downloadDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat
                .getColor(WelcomeActivity.this, R.color.red_FF77A9));
        downloadApk(dUrl);
    }

    /*下载apk并安装提示*/
    private void downloadApk(String downloadUrl) {
        // Uses contains, not a prefix test: a URL lacking either scheme is rejected before any
        // request, and cancel then exits or moves on as if the user had cancelled.
        if (!downloadUrl.contains("http://") && !downloadUrl.contains("https://")) {
            ToastUtil.showMessage("下载网址错误");
            cancel(downloadUrl);
        } else {
            // The file is written into FileAccessor.IMESSAGE_FILE under a fixed name; onResponse
            // hands the finished file to installProcess.
            ApiRequest.getAPI(downloadUrl, new FileCallBack(FileAccessor.IMESSAGE_FILE, "jht.apk") {
                // Last progress fraction shown; each download gets a new callback, so it starts
                // from 0.
                float tempProgress = 0;

                @Override
                public void onError(Call call, Exception e, int id) {
                    ToastUtil.showMessage("下载错误");
                    downloadDialog.dismiss();
                    if (isNeedUpdateForce) {
                        doExitApp();
                    } else {
                        skipUpdate();
                    }
                }

                @Override
                public void onResponse(File file, int id) {
                    installProcess(file);
                }

                @Override
                public void inProgress(float progress, long total, int id) {
                    super.inProgress(progress, total, id);
                    // Skips updates that moved less than 0.01 since the last shown value, e.g.
                    // last 0.30 and new 0.305 is skipped, while 0.312 is shown.
                    if ((progress - tempProgress) < 0.01) {
                        return;
                    }
                    tempProgress = progress;
                    // Fraction to whole percent with truncation: 0.456 gives 45 and the label
                    // "45%".
                    int showProgress = (int) (progress * 100f);
                    mProgress.setProgress(showProgress);
                    tvPersent.setText(String.format(Locale.CHINA, "%d%%", showProgress));
                    // The dialog closes from 99% on, before onResponse delivers the file.
                    if (showProgress >= 99) {
                        downloadDialog.dismiss();
                    }
                }
            });
        }
    }

    /*安装处理*/
    private void installProcess(File file) {
        // A cancelled download or a missing file ends here with no install and no further step.
        if (!isCancelDownload && file.exists()) {
            // A package that fails the check is deleted, and the flow moves on via skipUpdate even
            // when the update was forced.
            if (!isSignedLikeThisApp(file)) {
                file.delete();
                ToastUtil.showMessage("安装包校验失败");
                if (downloadDialog != null && downloadDialog.isShowing()) {
                    downloadDialog.dismiss();
                }
                skipUpdate();
                return;
            }
            // Removes this fixed file in the app's private files directory, when present, before
            // the installer starts.
            File ApkFile = new File("/data/data/" + getPackageName() + "/files/default.properties");
            if (ApkFile.exists()) {
                ApkFile.delete();
            }
            installApk(file);
        }
    }

    /*安装包须与当前应用包名相同且签名一致*/
    private boolean isSignedLikeThisApp(File file) {
        // An unparsable archive, a different package name, a null or empty signature list on
        // either side, or any exception gives false.
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archiveInfo = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archiveInfo == null || !getPackageName().equals(archiveInfo.packageName)) {
                return false;
            }
            PackageInfo installedInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] archiveSignatures = archiveInfo.signatures;
            Signature[] installedSignatures = installedInfo.signatures;
            if (archiveSignatures == null || installedSignatures == null
                    || archiveSignatures.length == 0 || installedSignatures.length == 0) {
                return false;
            }
            // Compared as sets, so order does not matter, but the signers must match exactly:
            // archive {A} against installed {A, B} fails.
            return new HashSet<>(Arrays.asList(archiveSignatures)).equals(new HashSet<>(Arrays.asList(installedSignatures)));
        } catch (Exception e) {
            return false;
        }
    }

/*app内部唤起本应用app权限设置的页面*/
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity() {
        // Opens the system page for installing unknown apps for this package; request code 10086
        // is matched in onActivityResult.
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, 10086);
    }

    private void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri apkUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判断版本大于等于7.0
            // authorities 需与清单文件中配置的一致
            apkUri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", file);
            // 给目标应用一个临时授权
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//此flag必须要有

            // When the install permission is missing, the settings page opens, yet the installer
            // intent below is still started right after.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                boolean hasInstallPermission = getPackageManager().canRequestPackageInstalls();
                if (!hasInstallPermission) {
                    //跳转至“安装未知应用”权限界面，引导用户开启权限
                    startInstallPermissionSettingActivity();
                }
            }

        } else {
            apkUri = Uri.fromFile(file);
        }
        // 调启安装程序
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        startActivity(intent);
    }

    private void cancel(String apkUrl) {
        // Set first so that a download finishing after this point is not installed; the next lines
        // build and cancel a GET request for the same URL before exiting or moving on.
        isCancelDownload = true;
        OkHttpUtils.getInstance();
        RequestCall call = OkHttpUtils.get()
                .url(apkUrl)
                .build();
        call.cancel();

        if (isNeedUpdateForce) {
            doExitApp();
        } else {
            skipUpdate();
        }
    }

    /*fade_out_normal*/
    @Override
    public void finish() {
        // Every finish of this screen, including login routing and doExitApp, plays the fade-out
        // animation.
        super.finish();
        overridePendingTransition(0, R.anim.fade_out_normal);
    }

    /**
     * Rationale prompt for a single-permission request, naming the permission in the title.
     */
    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        String title = "我们需要" + permission.getName() + "这个权限";
        PermissionUtil.onPermissionRationaleShouldBeShown(WelcomeActivity.this, token, title,
                "请允许它....");
    }

    @Override
    protected void onDestroy() {
        // Presenter and EventBus both drop their reference to this activity when it is destroyed.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onBackPressed() {
        // 返回键回到桌面，而不关闭当前页面
        Intent i= new Intent(Intent.ACTION_MAIN);
        // Back sends the user to the home screen and leaves this activity in place, so it never
        // ends the launch flow while a dialog or request is pending.
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.addCategory(Intent.CATEGORY_HOME);
        startActivity(i);
    }

    /**
     * finish alone would close only this screen; System.exit(0) then ends the whole process.
     */
    public void doExitApp() {
        finish();
        System.exit(0);
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

/*app内部唤起本应用app权限设置的页面后的结果处理*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the return from the unknown-sources settings page is handled; the result code is
        // ignored because checkUnknowOriginalApk re-reads the actual permission.
        switch (requestCode) {
            case 10086://安装未知应用 的  权限动态请求
                if (!StringUtils.isEmptyWithNullStr(mDownLoadUrl)) {
                    checkUnknowOriginalApk(mDownLoadUrl);
                } else {
                    ToastUtil.showMessage("请配置新版本的下载地址");
                }
                break;
        }
    }

    /**
     * 第一次安装app时,用户同意隐私政策和获取一些权限后发的通知
     */
    @Subscribe(sticky = true)
    public void onEventMainThread(final AgreeAskPermissionEvent event) {

        // Runs the version check that init skipped on a first install, then removes the sticky
        // event so a later registration does not repeat it.
        LogUtil.e("---WelcomeActivity 收到 用户点击首次安装弹出的同意隐私政策和获取一些权限的通知");

        presenter.init(this);

        EventBus.getDefault().removeStickyEvent(event);
    }

}
