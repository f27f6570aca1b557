package com.evlalor.unifiedplatform.view.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.config.AllUtilConfig;
import com.evlalor.unifiedplatform.event.AllUnreadMsgCenterCountEvent;
import com.evlalor.unifiedplatform.event.HasUnreadIMMsgEvent;
import com.evlalor.unifiedplatform.event.RemoveAllEvent;
import com.evlalor.unifiedplatform.event.ScanBackSuccessEvent;
import com.evlalor.unifiedplatform.event.SetGpsOpenEvent;
import com.evlalor.unifiedplatform.event.ToOpenGpsEvent;
import com.evlalor.unifiedplatform.event.ToScanPageEvent;
import com.evlalor.unifiedplatform.event.WaitServeCountEvent;
import com.evlalor.unifiedplatform.model.CaSignCallbackBean;
import com.evlalor.unifiedplatform.utils.CaUtils;
import com.evlalor.unifiedplatform.utils.FastJsonUtil;
import com.evlalor.unifiedplatform.utils.LogUtil;
import com.evlalor.unifiedplatform.utils.ToastUtil;
import com.evlalor.unifiedplatform.view.IView.ICaView;
import com.evlalor.unifiedplatform.view.IView.IMainView;
import com.evlalor.unifiedplatform.view.base.BaseAppCompatActivity;
import com.evlalor.unifiedplatform.view.me.MeFragment;
import com.evlalor.unifiedplatform.web.WebOutShowBarActivity;
import com.evlalor.unifiedplatform.widget.zxinglibrary.android.CaptureActivity;
import com.evlalor.unifiedplatform.widget.zxinglibrary.bean.ZxingConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import cn.org.bjca.sdk.core.kit.BJCASDK;
import cn.org.bjca.sdk.core.kit.YWXListener;

/**
 * 主页：底部三个标签（主页 HomeFragment、接单管理 H5、我的 MeFragment）；
 * H5 首页（MainShowWebOutFragment 0）隐藏常驻，承接其他 H5 页面交给首页处理的录音、记录仪、定位和上传；
 * 处理 H5 首页的扫一扫（先校验 CA 证书）、打开定位设置，以及各标签的未读角标
 */
public class HomeActivity extends BaseAppCompatActivity implements IMainView, ICaView, View.OnClickListener {

    private static final int REQUEST_CODE_SCAN = 1111;
    private static final int REQUEST_CODE_GPS = 1112;
    private static final int COLOR_SELECTED = Color.parseColor("#4785FF");
    private static final int COLOR_NORMAL = Color.parseColor("#999999");

    private Fragment[] mFragments = new Fragment[3];
    private TextView[] mTabViews;
    private TextView mTv_badgeHome, mTv_badgeOrders, mTv_badgeMe;
    private int mCurrentIndex = -1;
    //请求扫一扫、打开定位的 H5 页面的标记，结果按标记通知该页面
    private String mScanFlagId;
    private String mGpsFlagId;
    //标签中嵌入的 H5 页面按结果打开其他页面时，结果交回该页面
    private WebOutShowBarActivity mResultPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        init();
        initView();
        initData();
        initListener();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initView() {
        mTabViews = new TextView[]{findViewById(R.id.tv_tabHome), findViewById(R.id.tv_tabOrders), findViewById(R.id.tv_tabMe)};
        mTv_badgeHome = findViewById(R.id.tv_badgeHome);
        mTv_badgeOrders = findViewById(R.id.tv_badgeOrders);
        mTv_badgeMe = findViewById(R.id.tv_badgeMe);
    }

    @Override
    protected void initData() {
        //下线通知留下的 RemoveAllEvent 不交给本次登录嵌入的 H5 页面
        EventBus.getDefault().removeStickyEvent(RemoveAllEvent.class);
        Fragment webHome = MainShowWebOutFragment.newInstance(0);
        getSupportFragmentManager().beginTransaction().add(R.id.lay_homeContent, webHome).hide(webHome).commitAllowingStateLoss();
        selectTab(0);
    }

    @Override
    protected void initListener() {
        for (TextView tab : mTabViews) {
            tab.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tabHome:
                selectTab(0);
                break;
            case R.id.tv_tabOrders:
                selectTab(1);
                break;
            case R.id.tv_tabMe:
                selectTab(2);
                break;
        }
    }

    /**
     * 切换标签：已创建的页面只做显示/隐藏，不重新创建
     */
    private void selectTab(int index) {
        if (index == mCurrentIndex) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrentIndex >= 0) {
            transaction.hide(mFragments[mCurrentIndex]);
            mTabViews[mCurrentIndex].setTextColor(COLOR_NORMAL);
        }
        if (mFragments[index] == null) {
            mFragments[index] = index == 0 ? new HomeFragment() : index == 1 ? MainShowWebOutFragment.newInstance(1) : new MeFragment();
            transaction.add(R.id.lay_homeContent, mFragments[index]);
        } else {
            transaction.show(mFragments[index]);
        }
        transaction.commitAllowingStateLoss();
        mTabViews[index].setTextColor(COLOR_SELECTED);
        mCurrentIndex = index;
    }

    //角标：数量大于 0 时显示数量，否则隐藏
    private void setBadge(TextView badge, int count) {
        badge.setText(count > 99 ? "99+" : String.valueOf(count));
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Subscribe(sticky = true)
    public void onEventMainThread(ToScanPageEvent event) {//H5 首页的扫一扫：先校验本地 CA 证书
        LogUtil.e("----HomeActivity ---event收到 ToScanPageEvent 扫一扫的通知---");
        EventBus.getDefault().removeStickyEvent(event);
        mScanFlagId = event.randomFlagId;
        CaUtils.checkLocalCAValid(this, this);
    }

    @Subscribe(sticky = true)
    public void onEventMainThread(ToOpenGpsEvent event) {//H5 首页定位时 GPS 未开启：打开定位设置
        LogUtil.e("----HomeActivity ---event收到 ToOpenGpsEvent 打开GPS的通知---");
        EventBus.getDefault().removeStickyEvent(event);
        mGpsFlagId = event.randomFlagId;
        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_CODE_GPS);
    }

    @Subscribe(sticky = true)
    public void onEventMainThread(HasUnreadIMMsgEvent event) {//未读的咨询消息：主页角标
        setBadge(mTv_badgeHome, event.count);
    }

    @Subscribe(sticky = true)
    public void onEventMainThread(WaitServeCountEvent event) {//待服务数量：接单管理角标
        setBadge(mTv_badgeOrders, event.count);
    }

    @Subscribe(sticky = true)
    public void onEventMainThread(AllUnreadMsgCenterCountEvent event) {//消息中心未读数量：我的角标
        setBadge(mTv_badgeMe, event.count);
    }

    @Override
    public void isTrueOpenId(boolean isTrue) {
        dismissProgressDialog();
        if (isTrue) {
            toScan();
        } else {
            ToastUtil.showMessage("本地证书与当前登录账号不匹配");
        }
    }

    @Override
    public void toScan() {
        Intent intent = new Intent(this, CaptureActivity.class);
        ZxingConfig config = new ZxingConfig();
        config.setShowbottomLayout(false);//底部布局（包括闪光灯和相册）
        config.setPlayBeep(true);//是否播放提示音
        config.setShake(true);//是否震动
        config.setShowAlbum(false);//是否显示相册
        config.setShowFlashLight(false);//是否显示闪光灯
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    @Override
    public void closeProgressDialog() {
        dismissProgressDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK && data != null) {
            String qrCode = data.getStringExtra("codedContent");
            LogUtil.e("HomeActivity --- 扫描结果为：" + qrCode);
            EventBus.getDefault().postSticky(new ScanBackSuccessEvent(qrCode, mScanFlagId));
            //扫码业务交给 CA 处理，按结果进入授权结果页
            BJCASDK.getInstance().qrDispose(this, AllUtilConfig.CASignClientIdCommon, qrCode, new YWXListener() {
                @Override
                public void callback(String callbackMsg) {
                    showScanResult(FastJsonUtil.getObject(callbackMsg, CaSignCallbackBean.class));
                }
            });
        } else if (requestCode == REQUEST_CODE_GPS) {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                EventBus.getDefault().postSticky(new SetGpsOpenEvent(mGpsFlagId));
            }
        } else if (mResultPage != null) {
            mResultPage.onActivityResult(requestCode, resultCode, data);
        }
    }

    //嵌入的页面经主页打开其他页面，结果回到主页的 onActivityResult
    @Override
    public void startActivityFromChild(Activity child, Intent intent, int requestCode, Bundle options) {
        mResultPage = (WebOutShowBarActivity) child;
        startActivityForResult(intent, requestCode, options);
    }

    /**
     * 扫码结果：0 授权成功；2002 不是 CA 能处理的二维码；3000 用户取消，不提示；其余为授权失败
     */
    private void showScanResult(CaSignCallbackBean result) {
        if (result == null || "3000".equals(result.getStatus())) {
            return;
        }
        Intent intent;
        if ("0".equals(result.getStatus())) {
            intent = new Intent(this, AuthSuccessActivity.class);
        } else {
            intent = new Intent(this, "2002".equals(result.getStatus()) ? AuthFailActivity.class : CaAuthFailActivity.class);
            intent.putExtra("result_key", result.getMessage());
        }
        startActivity(intent);
    }
}
