/*
 * Settings menu whose rows open the account security and about screens, clear the app cache and
 * log out. Clearing and logging out each go through a non-cancelable CustomDialog, and only its
 * confirm button acts. The cache size is read once through CacheUtil when the screen is created.
 * After a clear it is set to "0.0M" rather than measured again. The current user id is read from
 * AppSPUtils when the screen is created and again on every resume.
 */
package com.evlalor.unifiedplatform.view.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.config.CommonMethod;
import com.evlalor.unifiedplatform.utils.AppSPUtils;
import com.evlalor.unifiedplatform.utils.CacheUtil;
import com.evlalor.unifiedplatform.utils.ToastUtil;
import com.evlalor.unifiedplatform.view.base.BaseAppCompatActivity;
import com.evlalor.unifiedplatform.widget.CustomDialog;

/**
 * 设置页面
 */
public class SettingActivity extends BaseAppCompatActivity implements View.OnClickListener {
    //标题栏
    private View mCommonBack;
    //账号安全
    private View mLay_AccountSecurity;

    //消息设置
    private View mLay_msgSetting;
    private View mLay_clearCache;
    private View mLay_aboutUs;
    /**
     * Current user id from AppSPUtils, refreshed by setShowView in initData and onResume.
     */
    private String mGetUUid;
    private TextView mTv_logOut;
    private TextView mTv_cacheSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initView();
        initData();
        initListener();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        setImmerseLayout();

        mCommonBack = findViewById(R.id.common_back);
        //标题栏
        TextView mTitle = (TextView) findViewById(R.id.common_title);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText("设置");

        mLay_AccountSecurity = findViewById(R.id.lay_AccountSecurity);
        mLay_msgSetting = findViewById(R.id.lay_MsgSetting);
        mLay_clearCache = findViewById(R.id.lay_clearCache);
        mLay_aboutUs = findViewById(R.id.lay_aboutUs);
        mTv_cacheSize = (TextView) findViewById(R.id.tv_cacheSize);
        mTv_logOut = (TextView) findViewById(R.id.tv_loginOut);
    }

    @Override
    protected void initData() {
        setShowView();
        // Any exception while measuring the cache is only printed, so the screen still opens with
        // the layout's default size text.
        try {
            mTv_cacheSize.setText(CacheUtil.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setShowView() {
        mGetUUid = AppSPUtils.getCurrentUID();
    }

    @Override
    protected void initListener() {
        mCommonBack.setOnClickListener(this);
        //账号设置
        mLay_AccountSecurity.setOnClickListener(this);
        //消息设置
        mLay_msgSetting.setOnClickListener(this);
        //清理缓存
        mLay_clearCache.setOnClickListener(this);
        //关于我们
        mLay_aboutUs.setOnClickListener(this);
        //退出登录
        mTv_logOut.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the user id each time the screen returns to the foreground, so it reflects
        // changes made while other screens were on top.
        setShowView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_back:
                onBackPressed();
                break;
            case R.id.lay_AccountSecurity://账号安全
                Intent intentAccountSecurity = new Intent(this, AccountSecurityActivity.class);
                startActivity(intentAccountSecurity);
                break;
            case R.id.lay_aboutUs://关于我们
                Intent intentAboutUs = new Intent(this, AboutUsActivity.class);
                startActivity(intentAboutUs);
                break;
            case R.id.lay_clearCache://清理缓存
                toClearAllCache();
                break;
            case R.id.tv_loginOut://退出登录
                final CustomDialog customDialog = new CustomDialog(this, "", "是否退出当前账号？", "是", "否", false, false);
                customDialog.show();
                // Not cancelable, so back presses and outside touches do not close it; one of its
                // two buttons must be pressed.
                customDialog.setCancelable(false);
                customDialog.setClicklistener(new CustomDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        if (customDialog != null) {
                            customDialog.dismiss();
                            // Logout runs only after the user confirms, and the dialog is closed
                            // first.
                            CommonMethod.Logout(SettingActivity.this, true, true);
                        }
                    }

                    @Override
                    public void doCancel() {
                        if (customDialog != null)
                            customDialog.dismiss();
                    }
                });
                break;
            default:
                break;
        }
    }

    //清除缓存
    private void toClearAllCache() {
        // Made non-cancelable like the logout dialog, but here the listener is attached before
        // show.
        final CustomDialog customDialog = new CustomDialog(this, "", "确定删除离线内容、图片？", "确定", "取消", false, false);
        customDialog.setCancelable(false);
        customDialog.setClicklistener(new CustomDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                if (customDialog != null) {
                    customDialog.dismiss();
                    // Clears through CacheUtil, then confirms with a toast.
                    CacheUtil.clearAllCache(SettingActivity.this);
                    // After the toast the size label is set directly to 0.0M instead of being
                    // measured again with CacheUtil.getTotalCacheSize.
                    ToastUtil.showMessage("缓存已清理");
                    //设置清理后的缓存为0.0M

                    mTv_cacheSize.setText("0.0M");
                }
            }

            @Override
            public void doCancel() {
                if (customDialog != null)
                    customDialog.dismiss();
            }
        });
        customDialog.show();
    }
}
