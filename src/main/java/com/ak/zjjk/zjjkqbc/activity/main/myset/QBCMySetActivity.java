/*
 * Settings screen for the signed-in user. onCreate binds the rows and then calls initCreate from
 * the base class, and the init, initData and initListener overrides hold the rest of the setup.
 * The rows open the security screen or the protocol web page with a protocolType of 1, 2 or 3. The
 * cache row clears the cache behind a confirm popup, and the logout text confirms, sends a logout
 * request and posts a ForceLogoutEvent. The update row runs updateAPP, which sends the current
 * version name to the server and then either opens the update dialog or shows a "latest version"
 * toast.
 */
package com.ak.zjjk.zjjkqbc.activity.main.myset;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.config.CommonConfig;
import com.ak.commonlibrary.rxandroid.EventCommonBiz;
import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.BuildConfig;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.Index.QBCAppVersionCfgBody;
import com.ak.zjjk.zjjkqbc.activity.Index.QBCCheckUpdateBean;
import com.ak.zjjk.zjjkqbc.activity.login.QBCLogin_Presenter;
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCDataCleanManager;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.ak.zjjk.zjjkqbc.utils.QBCUpdateManager;
import com.github.fenlaza.util.StringUtils;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 个人设置
 */
public class QBCMySetActivity extends QBCCommonAppCompatActivity {

    /**
     * Row that opens the security settings screen (QBCMySetAnQuanActivity).
     */
    AutoRelativeLayout myset_1;
    /**
     * 缓存
     */
    AutoRelativeLayout myset_2;
    /**
     * Row that opens the protocol page with protocolType "3".
     */
    AutoRelativeLayout myset_3;
    /**
     * Row that opens the protocol page with protocolType "1".
     */
    AutoRelativeLayout myset_4;
    /**
     * Row that opens the protocol page with protocolType "2".
     */
    AutoRelativeLayout myset_5;
    /**
     * 检查更新
     */
    AutoRelativeLayout myset_gengxin;
    /**
     * 退出登录
     */
    TextView xiayibu_tv;

    /**
     * TitleView
     */
    QBCTitleView title_view;
    /**
     * 版本号
     */
    TextView banbenhaotv;
    /**
     * 缓存
     */
    TextView huancuntv;

    /**
     * Built in init. updateAPP needs it to open the update dialog, so it must exist before the
     * update row can be tapped.
     */
    private QBCUpdateManager mQBCUpdateManager; //更新文件的管理类
    /**
     * Holds the last parsed version-check response. It stays null until a check returns non-blank
     * data.
     */
    private QBCCheckUpdateBean checkUpdateBean=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_qbcmy_ste);
        banbenhaotv= (TextView)findViewById(R.id.banbenhaotv);
        huancuntv= (TextView)findViewById(R.id.huancuntv);
        myset_1= (AutoRelativeLayout)findViewById(R.id.myset_1);
        myset_2= (AutoRelativeLayout)findViewById(R.id.myset_2);
        myset_3= (AutoRelativeLayout)findViewById(R.id.myset_3);
        myset_4= (AutoRelativeLayout)findViewById(R.id.myset_4);
        myset_5= (AutoRelativeLayout)findViewById(R.id.myset_5);
        myset_gengxin= (AutoRelativeLayout)findViewById(R.id.myset_gengxin);
        xiayibu_tv= (TextView)findViewById(R.id.xiayibu_tv);
        title_view= (QBCTitleView)findViewById(R.id.title_view);
        // Only in debug builds, a long press on the title opens a test web screen. Returning false
        // leaves the long press unconsumed.
        if(BuildConfig.DEBUG)title_view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                QBCTestWebActivity.toActivity(QBCMySetActivity.this, QBCTestWebActivity.class);
                return false;
            }
        });
        // Kept after all findViewById calls, so the view fields are already set when the setup
        // hooks below use them.
        initCreate();
    }

    @Override
    protected void init() {
        // The download callback is empty, so this screen does nothing with the download result.
        mQBCUpdateManager = new QBCUpdateManager(QBCMySetActivity.this, new QBCUpdateManager.DownCallBackInterface() {
            @Override
            public void DownCallBackInterface(String result, Context mContext) {

            }
        });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The label is a fixed string. updateAPP sends CommonConfig.versionName instead, so the
        // two values are set separately.
        banbenhaotv.setText("V1.1.4");
    }

    @Override
    protected void initListener() {
        myset_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QBCMySetAnQuanActivity.toActivityQBCMyAnQuanActivity(QBCMySetActivity.this, QBCMySetAnQuanActivity.class);
            }
        });
        myset_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String,Object>map=new HashMap<>();
                map.put("protocolType","1");
                QBCUrlH5Config.toBrowser(QBCMySetActivity.this, "/protocol",map);
            }
        });
        myset_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String,Object>map=new HashMap<>();
                map.put("protocolType","3");
                QBCUrlH5Config.toBrowser(QBCMySetActivity.this, "/protocol",map);
            }
        });
        xiayibu_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logout asks for confirmation first. The request runs only when the confirm
                // button of the popup is tapped.
                final QBCBasePop mQBCBasePop=new QBCBasePop(QBCMySetActivity.this);
                mQBCBasePop.neirong.setText("是否确定退出登录?");
                mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        QBCLogin_Presenter mQBCLogin_Presenter=new QBCLogin_Presenter(QBCMySetActivity.this);
                        // Both callbacks are empty, so the result of the logout request does not
                        // change what happens next.
                        mQBCLogin_Presenter.logout(new SubscriberNetWork<Object>() {
                            @Override
                            public void showNetResult(Object result) throws JSONException {

                            }

                            @Override
                            public void showErrorInfo(String info) {

                            }
                        });
                        // The popup is dismissed and ForceLogoutEvent is posted right after the
                        // request starts, not in its callbacks. The local logout therefore goes
                        // ahead even if the request fails.
                        mQBCBasePop.dismiss();
                        EventBus.getDefault().post(new EventCommonBiz.ForceLogoutEvent());
                    }
                });
                mQBCBasePop.showPopupWindow();
            }
        });
        myset_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String,Object>map=new HashMap<>();
                map.put("protocolType","2");
                QBCUrlH5Config.toBrowser(QBCMySetActivity.this, "/protocol",map);
            }
        });
        myset_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final QBCBasePop huancunZJJKPop=new QBCBasePop(QBCMySetActivity.this);
                huancunZJJKPop.neirong.setText("是否清除缓存？");
                huancunZJJKPop.queding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The cache is cleared first and its size is read again afterwards, so the
                        // label shows the size left after clearing.
                        QBCDataCleanManager.clearIntExtCache(QBCMySetActivity.this);
                        huancuntv.setText(QBCDataCleanManager.getCacheSize(QBCMySetActivity.this));
                        huancunZJJKPop.dismiss();
                    }
                });
                huancunZJJKPop.showPopupWindow();
            }
        });
        // Shows the current cache size once, when the listeners are attached.
        huancuntv.setText(QBCDataCleanManager.getCacheSize(QBCMySetActivity.this));
        myset_gengxin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateAPP();
            }
        });
    }

    /**
     * Starts whatever activity class the caller passes, with no extras.
     */
    public static void toActivityQBCMySteActivity(@NonNull Context context, @NonNull Class<?> clazz) {
        Intent mIntent = new Intent(context, clazz);
        context.startActivity(mIntent);
    }

    /**
     * 版本更新检查
     */
    protected void updateAPP() {
        // Both callbacks below dismiss this dialog, so it closes whether the check succeeds or
        // fails.
        showProgressDialog();
        // Request headers come from the shared parameter map builder, which is given an empty
        // string.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap("");
        QBCAppVersionCfgBody mLQPwdLoginInBody = new QBCAppVersionCfgBody();
        // The body's versionCode field carries the version name string from CommonConfig.
        mLQPwdLoginInBody.versionCode= CommonConfig.versionName;

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getVersionInfo(mLQPwdLoginInBody, headmap);
        // The response is unwrapped by QBCHttpResultStrFunc. The request runs on the io scheduler
        // and the callbacks run on the main thread, so they can touch views and dialogs.
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String errorInfo) {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow("当前已是最新版本");
                    }

                    @Override
                    public void showNetResult(Object result) throws JSONException {
                        dismissProgressDialog();
                        String datajson = result.toString();
                        // A blank payload is treated as "no update".
                        if (!StringUtils.isBlank(datajson)) {
                            checkUpdateBean = GsonUtils.getGson().fromJson(datajson,QBCCheckUpdateBean.class);
                            if(checkUpdateBean!=null&&!StringUtils.isBlank(checkUpdateBean.getStatus())) {
                                // A status of "3" means up to date. Any other non-blank status,
                                // such as "1", opens the update dialog. A null bean or a blank
                                // status also leads to the "latest version" toast.
                                if(!checkUpdateBean.getStatus().equals("3")){
                                     mQBCUpdateManager.openUpdateDialog(checkUpdateBean);
                                }else{
                                    ToastCenterUtils.toastCentershow("当前已是最新版本");
                                }
                            }else{
                                ToastCenterUtils.toastCentershow("当前已是最新版本");
                            }
                        }else{
                            ToastCenterUtils.toastCentershow("当前已是最新版本");
                        }
                    }
                });
    }
}
