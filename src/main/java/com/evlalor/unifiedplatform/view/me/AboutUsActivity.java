package com.evlalor.unifiedplatform.view.me;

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
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.PopShareMenuListActivity;
import com.evlalor.unifiedplatform.common.ApiRequest;
import com.evlalor.unifiedplatform.common.webctrl.WebCtrl;
import com.evlalor.unifiedplatform.config.FileAccessor;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.model.ShareModel;
import com.evlalor.unifiedplatform.model.welcome.VersionModel;
import com.evlalor.unifiedplatform.presenter.WelcomePresenter;
import com.evlalor.unifiedplatform.utils.LogUtil;
import com.evlalor.unifiedplatform.utils.MyIntentUtil;
import com.evlalor.unifiedplatform.utils.NetUtils;
import com.evlalor.unifiedplatform.utils.PermissionUtil;
import com.evlalor.unifiedplatform.utils.StringUtils;
import com.evlalor.unifiedplatform.utils.ToastUtil;
import com.evlalor.unifiedplatform.view.IView.IWelcomeView;
import com.evlalor.unifiedplatform.view.base.BaseAppCompatActivity;
import com.evlalor.unifiedplatform.view.welcome.IndexGuideActivity;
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

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseAppCompatActivity implements View.OnClickListener, IWelcomeView {
    private View mCommonBack;
    private View mLay_Guide;    // 应用使用说明
    private View mLay_zhichiwomen;    // 支持我们(应用商店详情)
    private View mLay_versionDetail;    // 版本更新信息
    private View mLay_commenQuestion;    // 常见问题(测试分享)
    private View lay_version_update;
    private View lay_agreeProtocol;
    private View lay_privacyPolicy;

    private TextView mTv_appName;
    private TextView mTv_versionName;    // 版本号名字

    /**
     * Stays null when the package lookup in initData fails.
     */
    private String mVersionName;

    /**
     * Set by openUpdate and read later by callbacks that receive no URL argument, such as the
     * confirm button and permissionsListener.
     */
    private String mDownLoadUrl;
    private ProgressBar mProgress;
    /**
     * cancel sets this to true and toPreDownload resets it to false before each download;
     * installProcess installs only while it is false.
     */
    private boolean isCancelDownload;
    /**
     * Created in toPreDownload; the download callbacks dismiss it, so they rely on toPreDownload
     * having run first.
     */
    private AlertDialog downloadDialog;
    private TextView tvPersent;
    /**
     * When true, a cancelled or impossible update ends the app through doExitApp instead of
     * returning through skipUpdate.
     */
    private boolean isNeedUpdateForce = false;    // 是否需要强制升级，默认值为false
    private WelcomePresenter presenter;

    /**
     * Text inserted into the storage-permission prompt and its rationale message.
     */
    private String mPermissionDescribe = "存储";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init runs before initView so the presenter exists before any click can reach it;
        // initView must come before initData and initListener, since both use the views it looks
        // up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        init();
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        // Pairs with attachView in init.
        if (presenter != null){
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    protected void init() {
        presenter = new WelcomePresenter();
        presenter.attachView(this);
    }

    @Override
    protected void initView() {
        setImmerseLayout();
        setBottomBar();
        mCommonBack = findViewById(R.id.common_back);

        TextView mTitle=findViewById(R.id.common_title);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText("关于我们");

        mLay_Guide = findViewById(R.id.lay_Guide);
        mLay_zhichiwomen = findViewById(R.id.lay_zhichiwomen);
        mLay_versionDetail = findViewById(R.id.lay_versionDetail);
        mLay_commenQuestion = findViewById(R.id.lay_commenQuestion);
        lay_version_update = findViewById(R.id.lay_version_update);

        mTv_versionName = findViewById(R.id.tv_versionName);
        mTv_appName = findViewById(R.id.tv_appName);

        lay_agreeProtocol=findViewById(R.id.lay_agreeProtocol);
        lay_privacyPolicy=findViewById(R.id.lay_privacyPolicy);
    }

    @Override
    protected void initData() {
        try {
            // For example, a versionName of "2.3.1" is shown as "V2.3.1"; if the package lookup
            // throws, a fixed "V1.0.0" is shown instead.
            mVersionName = getPackageManager().getPackageInfo(
                    getPackageName(), 0).versionName;
            mTv_versionName.setText("V" + mVersionName);
        } catch (PackageManager.NameNotFoundException e) {
            mTv_versionName.setText("V1.0.0");
            e.printStackTrace();
        }

    }

    @Override
    protected void initListener() {
        mCommonBack.setOnClickListener(this);
        mLay_Guide.setOnClickListener(this);
        mLay_zhichiwomen.setOnClickListener(this);
        mLay_versionDetail.setOnClickListener(this);
        mLay_commenQuestion.setOnClickListener(this);
        lay_version_update.setOnClickListener(this);
        lay_agreeProtocol.setOnClickListener(this);
        lay_privacyPolicy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // All eight rows share this listener and are told apart by view id; unknown ids fall
        // through to default and do nothing.
        switch (v.getId()) {
            case R.id.common_back:
                onBackPressed();
                break;
            case R.id.lay_agreeProtocol:    // 用户协议
                // The URL is the document base plus a fixed document id and "&unSubject=true",
                // passed through NetUtils.Judgeurl with the web host before the web page opens;
                // the privacy-policy row below uses the same pattern.
                String webUrl= WebCtrl.web_lookDoc+"3969613654561599902"+"&unSubject=true";
                webUrl= NetUtils.Judgeurl(webUrl, SConstant.Web_HOST);
                LogUtil.e("--新开web页面(用户协议)的url ： "+webUrl);
                MyIntentUtil.WebActivity(this, webUrl, true);
                break;
            case R.id.lay_Guide:    // 应用使用说明
                Intent it_guide = new Intent(this, IndexGuideActivity.class);
                // The guide opens without a transition animation.
                it_guide.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(it_guide);
                break;
            case R.id.lay_zhichiwomen:    // 支持我们
                // 取得包名
                final String appPkg = getPackageName();
                //市场包名；为空则不指定市场
                final String marketPkg = "com.tencent.android.qqdownloader";
                // A non-empty store package limits the market link to that store app; an empty one
                // would let the system pick a handler.
                launchAppDetail(appPkg, marketPkg);
                break;
            case R.id.lay_versionDetail:    // 版本更新信息
                String judgeurl = NetUtils.Judgeurl(WebCtrl.web_versionDetails, SConstant.Web_HOST);
                LogUtil.e("--新开web页面的url ： "+judgeurl);
                MyIntentUtil.WebActivity(this, judgeurl, true);
                break;
            case R.id.lay_version_update:    // 检查版本
                // The presenter was attached with this activity as its view, so the outcome
                // arrives through the IWelcomeView callbacks in this class.
                if (presenter != null){
                    presenter.init(this);
                }
                break;
            case R.id.lay_commenQuestion:    // 常见问题
                // This row does not show questions; it shows a toast and shares a fixed article
                // URL.
                ToastUtil.showMessage("测试分享");

                String url = "http://www.dahepiao.com/news1/yanchu/2019022163648.html";
                commonShare(url);

                break;
            case R.id.lay_privacyPolicy:    // 隐私政策
                String webUrl2= WebCtrl.web_lookDoc+"3969613654561599903"+"&unSubject=true";
                webUrl2= NetUtils.Judgeurl(webUrl2, SConstant.Web_HOST);
                LogUtil.e("--新开web页面(隐私政策)的url ： "+webUrl2);
                MyIntentUtil.WebActivity(this, webUrl2, true);
                break;
            default:
                break;
        }
    }

    /**
     * 公共分享
     * @param url
     */
    private void commonShare(String url) {
        // setDetailText is called twice, so only the second text reaches the share menu.
        ShareModel shareModel=new ShareModel();
        shareModel.setDetailText("来自：示例健康中心");
        shareModel.setTitle("呵护你的健康");
        shareModel.setDetailText("下载示例健康中心APP，呵护你的健康");
        shareModel.setContentUrl(url);
        Intent it_share=new Intent(this,PopShareMenuListActivity.class);
        // The whole ShareModel goes to PopShareMenuListActivity under "defaultIntentKey", and the
        // menu slides up from the bottom with no exit animation for this screen.
        it_share.putExtra("defaultIntentKey", shareModel);
        startActivity(it_share);
        overridePendingTransition(R.anim.in_bottomtoup, 0);
    }

    public void launchAppDetail(String appPkg, String marketPkg) {
        try {
            // An empty package name stops here with a toast, and no store or browser is opened.
            if (TextUtils.isEmpty(appPkg)) {
                ToastUtil.showMessage("未找到相关应用");
                return;
            }
            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showMessage("打开应用商店失败");

            // 用浏览器打开下载页
            String url="https://www.pgyer.com/sampleapp";
            openLinkBySystem(url);
        }
    }

    /**
     * 用系统浏览器打开网页
     *
     * @param link
     */
    private void openLinkBySystem(String link) {
        // Same action as Intent.ACTION_VIEW; this call is not wrapped in a try, unlike the store
        // launch.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(link));
        startActivity(intent);
    }

    /**
     * 更新提示
     *
     * @param clientVersionInfo
     * @param latestVersionInfo
     */
    @Override
    public void openUpdate(VersionModel clientVersionInfo, VersionModel latestVersionInfo) {
        // Only latestVersionInfo supplies the URL and hint flag, and clientVersionInfo supplies
        // only its status. Example: status 1 with hintUpdate 0 ends in goHome's "already latest"
        // toast, while status 1 with hintUpdate 1 opens the update dialog. Status 0 with a URL
        // present does nothing at all.
        VersionModel versionInfo = latestVersionInfo;
        mDownLoadUrl = versionInfo.getUrl();
        if (!StringUtils.isEmptyWithNullStr(mDownLoadUrl)) {
            // 当前版本状态不为0时还可以用，可以选择跳过
            if (0 != clientVersionInfo.getStatus()) {
                LogUtil.e("----检查版本：0 != Status--还可以用，可以选择跳过---");
                if (versionInfo.getHintUpdate() == 0) {
                    goHome();
                } else {
                    isNeedUpdateForce = false;
                    showToastUpdateDialog(versionInfo);
                }
            }
        }else {
            ToastUtil.showMessage("请配置新版本的下载地址");
        }
    }

    @Override
    public void goHome() {
        ToastUtil.showMessage("当前已是最新版本啦");
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {

    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    /**
     * 发现新版本提示对话框
     */
    private void showToastUpdateDialog(VersionModel versionInfo) {

        // The dialog cannot be cancelled, so only its buttons close it. Confirm continues with
        // mDownLoadUrl, and cancel just dismisses it, keeping the current version.
        final CustomDialog customDialog =
                new CustomDialog(this,
                        "\n发现新版本\n",
                        versionInfo.getExplain()+"\n",
                        "立即更新", "取消",false,false);
        customDialog.show();
        customDialog.setCancelable(false);
        customDialog.setCanceledOnTouchOutside(false);

        customDialog.setClicklistener(new CustomDialog.ClickListenerInterface() {

            @Override
            public void doConfirm() {
               if (customDialog != null){
                   customDialog.dismiss();
                   LogUtil.e("---下载新版本app---可以跳过");
                   checkUnknowOriginalApk(mDownLoadUrl);
               }
            }

            @Override
            public void doCancel() {
                if (customDialog != null){
                    customDialog.dismiss();
                }
            }
        });

    }

    /**
     * 申请权限
     * @param dUrl
     */
    private void toDownLoadUpdate(String dUrl){
        // An update needs mounted external storage. On Android 6.0 and above, Dexter requests
        // write permission and the flow continues in permissionsListener; below that it goes
        // straight to toPreDownload.
        final String downloadUrl = dUrl;
        if (ExistSDCard()) {
            // 在Android 6.0之后,危险权限需要在运行时申请
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PermissionUtil.dexterMultipleCheck(
                        this,
                        permissionsListener,mPermissionDescribe,Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                toPreDownload(downloadUrl);
            }
        } else {
            // Without storage the update cannot proceed, so it ends in the same exit-or-skip
            // choice as cancel.
            Toast.makeText(AboutUsActivity.this,"系统并未检测到SD卡，暂不能使用在线升级", Toast.LENGTH_SHORT)
                    .show();
            if (isNeedUpdateForce) {
                doExitApp();
            } else {
                skipUpdate();
            }
        }

    }


    /**
     * 申请权限
     */
    MultiplePermissionsListener permissionsListener = new MultiplePermissionsListener() {
        @Override
        public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
            if (multiplePermissionsReport.areAllPermissionsGranted()) {
                toPreDownload(mDownLoadUrl);
            }
        }

        @Override
        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
            LogUtil.e("onPermissionRationale", "无授权&&非第一次授权&&非勾选“不再提醒” 时会打开。");
            // The token is handed to PermissionUtil so the request can be continued or cancelled
            // from its rationale prompt.
            PermissionUtil.onPermissionRationaleShouldBeShown(
                    AboutUsActivity.this, permissionToken, "应用需要" + mPermissionDescribe + "权限,请开启");
        }
    };


    /**
     * 准备下载
     * @param dUrl
     */
    private void toPreDownload(String dUrl){
        final String downloadUrl = dUrl;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("下载中,请稍候...");
        // The Cancel button is the only way out, because the dialog is made non-cancellable below;
        // it dismisses the dialog and runs cancel with the same URL.
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        cancel(downloadUrl);
                    }
                });
        View v = LayoutInflater.from(this).inflate(R.layout.update_progress, null);
        mProgress = v.findViewById(R.id.progress);
        tvPersent = v.findViewById(R.id.tv_update_persent);
        builder.setView(v);
        downloadDialog = builder.create();
        //无法取消
        downloadDialog.setCancelable(false);
        downloadDialog.show();

        // getButton is called after show, because an AlertDialog's buttons exist only once it has
        // been shown.
        downloadDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this,R.color.red_FF77A9));

        // Resetting the flag here lets a new download install even after an earlier cancel.
        isCancelDownload = false;
        downloadApk(downloadUrl);
    }


    /**
     * 下载
     *
     * @param downloadUrl
     */
    private void downloadApk(String downloadUrl) {
        if(!downloadUrl.contains("http://") && !downloadUrl.contains("https://")){
            ToastUtil.showMessage("下载网址错误");
            cancel(downloadUrl);
            return;
        }

        ApiRequest.getAPI(downloadUrl,
                new FileCallBack(FileAccessor.IMESSAGE_FILE, "jht" + ".apk") {
                    // Last progress value drawn; updates smaller than 0.01 are skipped. For
                    // example, after 0.300 a value of 0.305 is dropped, but 0.312 is drawn as 31%.
                    float tempProgress = 0;

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed download always skips the update, whatever isNeedUpdateForce
                        // holds.
                        ToastUtil.showMessage("下载错误");
                        downloadDialog.dismiss();
                        skipUpdate();
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        installProcess(response);
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                        if ((progress - tempProgress) < 0.01)
                            return;
                        tempProgress = progress;
                        int showProgress = (int)(progress * 100);
                        mProgress.setProgress(showProgress);
                        tvPersent.setText(String.format(Locale.CHINA, "%d%%", showProgress));
                        // For example, progress 0.995 gives 99, which closes the dialog before
                        // onResponse arrives.
                        if (showProgress >= 99) {
                            downloadDialog.dismiss();
                        }
                    }

                });
    }


    private void installProcess(File file){
        // A cancelled download or a missing file is neither installed nor reported.
        if (isCancelDownload == false && file.exists()) {
            // 删除 default.properties 文件
            File ApkFile = new File("/data/data/" + getPackageName()
                    + "/files/default.properties");
            if (ApkFile.exists()) {
                ApkFile.delete();
            }
            // A package that fails the signature check is deleted and the update is skipped.
            if (!isSignedAsThisApp(file)) {
                ToastUtil.showMessage("安装包校验失败");
                file.delete();
                skipUpdate();
                return;
            }
            installApk(file);
        }
    }

    /**
     * 校验安装包的包名和签名与当前应用一致
     */
    private boolean isSignedAsThisApp(File file) {
        // The archive must parse, carry this app's package name and have at least one signature.
        // The two signature lists are then compared as sets, so order and duplicates do not
        // matter: for example, [A] against [A] matches, but [A, B] against [A] does not. A
        // NameNotFoundException also gives false.
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archiveInfo = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archiveInfo == null || !getPackageName().equals(archiveInfo.packageName)
                    || archiveInfo.signatures == null || archiveInfo.signatures.length == 0) {
                return false;
            }
            PackageInfo installedInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installedInfo.signatures == null) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(archiveInfo.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installedInfo.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    private void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri apkUri;
        // From Android 7.0, the installer gets a content URI from FileProvider with authority
        // <package>.fileProvider plus a read grant; older versions get a plain file URI.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N){
            apkUri = FileProvider.getUriForFile(AboutUsActivity.this,getPackageName()+".fileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // On Android 8.0 and above, without install permission the settings screen is opened
            // first, and the install intent below is still started afterwards.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                boolean hasInstallPermission = getPackageManager().canRequestPackageInstalls();
                if(!hasInstallPermission){
                    startInstallPermissionSettingActivity();
                }
            }

        }else{
            apkUri =  Uri.fromFile(file);
        }
        // The APK MIME type routes the intent to the system package installer.
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        startActivity(intent);
    }

    private void cancel(String apkUrl) {
        // Set first, so a later onResponse for this download will not install.
        isCancelDownload = true;
        OkHttpUtils.getInstance();
        // A new RequestCall is built for the same URL and that call is cancelled.
        RequestCall call = OkHttpUtils.get().url(apkUrl).build();
        call.cancel();
        if (isNeedUpdateForce) {
            doExitApp();
        } else {
            skipUpdate();
        }
    }


    public void doExitApp(){
        finish();
        // finish closes the screen, and System.exit(0) then ends the whole process.
        System.exit(0);
    }

    /**
     * 延时后调用goHome
     */
    private void skipUpdate() {
        // goHome runs after 1200 ms on the Timer's own thread, and each call creates a new Timer.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                goHome();
            }
        }, 1200);
    }

    // 判断SDCard是否存在
    private boolean ExistSDCard() {
        // Only MEDIA_MOUNTED counts; a read-only mount returns false.
        if (Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 检查未知来源安装权限
     */
    private void checkUnknowOriginalApk(String pgyTestUrl){
        // On Android 8.0 and above the download starts only if installs from this app are already
        // allowed; below 8.0 there is no such runtime check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean haveInstallPermission = getPackageManager().canRequestPackageInstalls();
            if (haveInstallPermission){
                toDownLoadUpdate(pgyTestUrl);
            }else {
                final CustomDialog customDialog =
                        new CustomDialog(this,
                                "",
                                "安装应用需要打开未知来源权限，请去设置中开启权限"+"",
                                "确定", "关闭",false,false);
                customDialog.show();
                customDialog.setCancelable(false);
                customDialog.setCanceledOnTouchOutside(false);

                customDialog.setClicklistener(new CustomDialog.ClickListenerInterface() {

                    @Override
                    public void doConfirm() {
                        if (customDialog != null){
                            customDialog.dismiss();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                startInstallPermissionSettingActivity();
                            }
                        }
                    }

                    @Override
                    public void doCancel() {
                        if (customDialog != null){
                            customDialog.dismiss();
                            if (isNeedUpdateForce) {
                                doExitApp();
                            } else {
                                skipUpdate();
                            }
                        }
                    }
                });
            }
        }else {
            toDownLoadUpdate(pgyTestUrl);
        }
    }

    /**
     * 开启设置安装未知来源应用权限界面
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity() {
        // The "package:" URI opens the unknown-sources setting for this app alone.
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,packageURI);
        startActivityForResult(intent, 10086);
    }
}
