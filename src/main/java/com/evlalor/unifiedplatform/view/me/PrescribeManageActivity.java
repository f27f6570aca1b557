/*
 * Hosts the management screen for the prescription-signing certificate and hands every action to
 * the BJCA SDK singleton. onCreate first calls init to restyle the action bar of the SDK's own
 * pages. It then looks up the rows, shows the two existence-check rows only in debug builds and
 * routes every click through one onClick switch. Asynchronous SDK actions (view, download, update,
 * PIN reset, stamp drawing, keep-PIN) return a result string to dealWithCallbackMsg, which toasts
 * only failures. Synchronous calls (clear certificate, clear PIN, existence checks, version) toast
 * their result directly.
 */
package com.evlalor.unifiedplatform.view.me;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.org.bjca.sdk.core.bean.ActionbarBean;
import cn.org.bjca.sdk.core.kit.BJCASDK;
import cn.org.bjca.sdk.core.kit.YWXListener;

import com.ak.zjjk.zjjkqbc.BuildConfig;
import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.config.AllUtilConfig;
import com.evlalor.unifiedplatform.model.CaSignCallbackBean;
import com.evlalor.unifiedplatform.model.me.StaffModel;
import com.evlalor.unifiedplatform.utils.FastJsonUtil;
import com.evlalor.unifiedplatform.utils.LogUtil;
import com.evlalor.unifiedplatform.utils.MySpManger;
import com.evlalor.unifiedplatform.utils.StringUtils;
import com.evlalor.unifiedplatform.utils.ToastUtil;
import com.evlalor.unifiedplatform.view.base.BaseAppCompatActivity;

/**
 * 处方签名管理：
 * <p>
 * 1. 下载证书
 * 2. 查看证书
 * 3. 更新证书
 * 4. 重置签名密码
 * 5. 设置签名
 * 6. 开启免密
 * 7. 清除本地证书
 * 8. 清除免密码
 * 9. 判断证书是否存在
 * 10. 判断签名是否存在
 * 11. 查看当前CA版本号
 */
public class PrescribeManageActivity extends BaseAppCompatActivity implements View.OnClickListener {

    private View mCommonBack;

    private View mLay_lookCert;
    private View mLay_downloadCert;
    private View mLay_updaterCert;
    private View mLay_rebornPwd;
    private View mLay_signSetting;
    private View mLay_openMianMi;
    private View mLay_clearZhengshu;
    private View mLay_clearpwd;
    private View lay_lookCaVersion;
    /**
     * Fixed client id from AllUtilConfig, passed to each listener-based SDK call in onClick.
     */
    private String mSignClientID = AllUtilConfig.CASignClientIdCommon;

    /**
     * Shown only when BuildConfig.DEBUG is true; release builds hide this row and the one below.
     */
    private View mLay_ifExistZhengshu;//View判断证书是否存在的按钮
    private View mLay_ifExistSign;//View判断签名是否存在的按钮


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prescribe_manage);
        // Here init does real work and runs before initView, so the SDK's action bar style is in
        // place before any click can open an SDK page.
        init();
        initView();
        initData();
        initListener();
    }

    @Override
    protected void init() {
        // The back icon given to the constructor is replaced by setBackIcon, so the mipmap icon is
        // the one kept; the action bar and status bar colours are set again to the same value.
        ActionbarBean bean = new ActionbarBean("#4785ff", "#4785ff",
                R.drawable.icon_back_white, "证书详情", "#FFFFFF");
        bean.setActionBarColor("#4785ff");
        bean.setBackIcon(R.mipmap.mo_ywqmodule_back);
        bean.setStatusBarColor("#4785ff");
        // changeActionBar configures the SDK singleton, so the style applies to the SDK activities
        // started later from onClick.
        BJCASDK.getInstance().changeActionBar(bean);
    }

    @Override
    protected void initView() {
        setImmerseLayout();
        setBottomBar();

        mCommonBack = findViewById(R.id.common_back);
        TextView mTitle = (TextView) findViewById(R.id.common_title);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText("处方签名管理");

        mLay_lookCert = findViewById(R.id.lay_lookCert);
        mLay_downloadCert = findViewById(R.id.lay_downloadCert);
        mLay_updaterCert = findViewById(R.id.lay_updaterCert);
        mLay_rebornPwd = findViewById(R.id.lay_rebornPwd);
        mLay_signSetting = findViewById(R.id.lay_signSetting);
        mLay_openMianMi = findViewById(R.id.lay_openMianMi);
        mLay_clearZhengshu = findViewById(R.id.lay_clearZhengshu);
        mLay_clearpwd = findViewById(R.id.lay_clearpwd);

        mLay_ifExistZhengshu = findViewById(R.id.lay_ifExistZhengshu);
        mLay_ifExistSign = findViewById(R.id.lay_ifExistSign);

        //当前CA版本号
        lay_lookCaVersion = findViewById(R.id.lay_lookCaVersion);

    }

    @Override
    protected void initData() {
        //调试：或正式环境
        if (BuildConfig.DEBUG) {
            mLay_ifExistZhengshu.setVisibility(View.VISIBLE);//View判断证书是否存在的按钮
            mLay_ifExistSign.setVisibility(View.VISIBLE);//View判断签名是否存在的按钮
        } else {
            mLay_ifExistZhengshu.setVisibility(View.GONE);//View判断证书是否存在的按钮
            mLay_ifExistSign.setVisibility(View.GONE);//View判断签名是否存在的按钮
        }

    }

    @Override
    protected void initListener() {
        mCommonBack.setOnClickListener(this);
        mLay_lookCert.setOnClickListener(this);
        mLay_downloadCert.setOnClickListener(this);
        mLay_updaterCert.setOnClickListener(this);
        mLay_rebornPwd.setOnClickListener(this);
        mLay_signSetting.setOnClickListener(this);
        mLay_openMianMi.setOnClickListener(this);
        mLay_clearZhengshu.setOnClickListener(this);
        mLay_clearpwd.setOnClickListener(this);

        mLay_ifExistZhengshu.setOnClickListener(this);
        mLay_ifExistSign.setOnClickListener(this);

        //当前CA版本号
        lay_lookCaVersion.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // The stored staff info is read on every click, before the switch, though only the
        // certificate download uses the mobile number.
        StaffModel head_path = MySpManger.getStaffInfoModel(this);//获取个人信息
        String mPhoneNum = head_path.getMobile();//手机号码(必传：明文)

        switch (v.getId()) {
            case R.id.common_back:
                onBackPressed();
                break;

            case R.id.lay_lookCert:
                // The client id is only logged here; the call below runs whether or not it is
                // empty.
                if (!StringUtils.isEmpty(mSignClientID)) {
                    LogUtil.e("============== mSignClientID = " + mSignClientID);
                }
                // The SDK shows its own certificate page and later hands its result string to the
                // listener; every listener on this screen forwards to dealWithCallbackMsg, so
                // failures from any action are reported the same way.
                BJCASDK.getInstance().showCertActivity(this, mSignClientID, new YWXListener() {
                    @Override
                    public void callback(String result) {
                        dealWithCallbackMsg(result);
                    }
                });
                break;
            case R.id.lay_downloadCert:
                BJCASDK.getInstance().certDown(this, mSignClientID, mPhoneNum, new YWXListener() {
                    @Override
                    public void callback(String result) {
                        dealWithCallbackMsg(result);
                    }
                });
                break;
            case R.id.lay_updaterCert:
                BJCASDK.getInstance().certUpdate(this, mSignClientID, new YWXListener() {
                    @Override
                    public void callback(String result) {
                        dealWithCallbackMsg(result);
                    }
                });
                break;
            case R.id.lay_rebornPwd:
                BJCASDK.getInstance().certResetPin(this, mSignClientID, new YWXListener() {
                    @Override
                    public void callback(String result) {
                        dealWithCallbackMsg(result);
                    }
                });
                break;
            case R.id.lay_signSetting:
                BJCASDK.getInstance().drawStamp(this, mSignClientID, new YWXListener() {
                    @Override
                    public void callback(String result) {
                        dealWithCallbackMsg(result);
                    }
                });
                break;

            case R.id.lay_openMianMi:
                BJCASDK.getInstance().keepPin(this, mSignClientID, 60, new YWXListener() {
                    @Override
                    public void callback(String result) {
                        dealWithCallbackMsg(result);
                    }
                });
                break;

            case R.id.lay_clearZhengshu:
                // clearCert returns a string, and the confirmation toast appears only when that
                // string is empty; otherwise nothing is shown.
                String mOpenId = BJCASDK.getInstance().clearCert(PrescribeManageActivity.this);
                if (StringUtils.isEmpty(mOpenId)) {
                    ToastUtil.showMessage("本地证书已清除");
                }
                break;
            case R.id.lay_clearpwd:
                boolean success = BJCASDK.getInstance().clearPin(PrescribeManageActivity.this);//return true 密码清除成功
                // When clearPin returns false, no message is shown.
                if (success) {
                    ToastUtil.showMessage("密码已清除");
                }
                break;

            //判断证书是否存在
            case R.id.lay_ifExistZhengshu:
                //return true  证书已存在
                boolean existsCert = BJCASDK.getInstance().existsCert(PrescribeManageActivity.this);
                if (existsCert) {
                    ToastUtil.showMessage("本地证书已存在");
                } else {
                    ToastUtil.showMessage("本地证书不存在，可以选择下载证书");
                }
                break;

            //判断签名是否存在
            case R.id.lay_ifExistSign:
                //return true  签名已存在
                boolean existsStamp = BJCASDK.getInstance().existsStamp(PrescribeManageActivity.this);
                if (existsStamp) {
                    ToastUtil.showMessage("签章已存在");
                } else {
                    ToastUtil.showMessage("本地签章未设置，可以选择签章设置");
                }
                break;

            //当前CA版本号
            case R.id.lay_lookCaVersion:
                String version = BJCASDK.getInstance().getVersion();
                // The version string is shown exactly as the SDK returns it, in a long toast.
                ToastUtil.showMessageLong("当前CA版本号：" + version);
                break;

            default:
                break;
        }
    }

    //处理签名的返回结果(处理成功不进行  吐司  提示)
    private void dealWithCallbackMsg(String result) {
        // The SDK's result string is parsed into CaSignCallbackBean; a null bean or an empty
        // status ends the method with no message.
        CaSignCallbackBean signCallbackBean = FastJsonUtil.getObject(result,
                CaSignCallbackBean.class);
        //0 成功
        //3000 不提示
        if (signCallbackBean == null || StringUtils.isEmptyWithNullStr(signCallbackBean.getStatus())) {
            return;
        }
        String status = signCallbackBean.getStatus();
        // Status "0" and status "3000" both count as nothing to report, so neither shows a toast.
        if ("0".equals(status) || "3000".equals(status)) {
            return;
        }
        // A failure status that comes with no message is also dropped silently.
        if (StringUtils.isEmptyWithNullStr(signCallbackBean.getMessage())) {
            return;
        }
        int code = 3000;//3秒
        // The message is shown with the status appended; for example, message "签名失败" with status
        // "12" shows "签名失败(12)", and the same pair is written to the error log.
        ToastUtil.showMessage(signCallbackBean.getMessage() + "(" + status + ")", code);
        LogUtil.e("CA!\n错误码：" + signCallbackBean.getStatus() +
                "\n错误提示：" + signCallbackBean.getMessage());
    }
}
