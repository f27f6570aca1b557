/*
 * Application subclass that publishes itself and its application Context as statics, copies build
 * settings into CommonConfig, and runs the network and library setup in a fixed order in onCreate.
 * It also lazily creates a video caching proxy. The page-stack methods delegate to
 * QBCApplicationHelper's activity stack. popAllWebActivity and popWithActivity first collect
 * matching pages and then finish them one at a time.
 */
package com.ak.zjjk.zjjkqbc;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.ak.commonlibrary.config.CommonConfig;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCApplicationHelper;
import com.danikula.videocache.HttpProxyCacheServer;
import com.evlalor.unifiedplatform.config.AllUtilConfig;
import com.karumi.dexter.Dexter;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * 应用入口：保存实例和全局 Context，管理页面栈（交给 QBCApplicationHelper），
 * 启动时选择服务器地址并初始化网络（OkHttpUtils 的客户端须在 Retrofit 取用前建好）
 */
public class QBCApplication extends Application {

    /**
     * Both statics are null until onCreate runs, so they must not be read from code that runs
     * before it.
     */
    private static QBCApplication instance;
    private static Context mContext;

    /**
     * 视频边下边播的缓存代理
     */
    private HttpProxyCacheServer proxy;

    public static QBCApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return mContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mContext = getApplicationContext();
        // The same application context is handed to QBCThridInitBean's static field.
        QBCThridInitBean.mContext = mContext;

        // These CommonConfig values are read elsewhere. For example, RetrofitLogInterceptor writes
        // to Logcat only when isDebug is set.
        CommonConfig.isDebug = BuildConfig.DEBUG;
        CommonConfig.versionName = BuildConfig.VERSION_NAME;
        CommonConfig.applicationId = BuildConfig.APPLICATION_ID;

        // 先定服务器地址，再建 OkHttp 客户端和 Retrofit 接口
        QBCAppConfig.initHost(mContext);
        QBCHttpUtil.initHttps(mContext);
        // 统一平台的 CA 操作（CaUtils、处方管理）用同一个签名客户端标识
        AllUtilConfig.CASignClientIdCommon = QBCAppConfig.CLIENTID;

        // 权限申请（PermissionUtil）用的 Dexter 须先初始化一次
        Dexter.initialize(mContext);
    }

    public static HttpProxyCacheServer getProxy(Context context) {
        QBCApplication app = (QBCApplication) context.getApplicationContext();
        // The proxy is created on first use and then reused. The cast assumes the application
        // object is a QBCApplication.
        return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
    }

    private HttpProxyCacheServer newProxy() {
        return new HttpProxyCacheServer.Builder(this).build();
    }

    /**
     * 入栈
     */
    public void addActivity(Activity activity) {
        QBCApplicationHelper.getInstance().pushActivity(activity);
    }

    /**
     * 出栈（不结束页面）
     */
    public void popActivity(Activity activity) {
        QBCApplicationHelper.getInstance().popActivity(activity);
    }

    /**
     * 结束指定页面
     */
    public void finishActivity(Activity activity) {
        // A null activity is ignored. Otherwise the activity is popped from the helper's stack
        // before finish() is called.
        if (activity != null) {
            QBCApplicationHelper.getInstance().popActivity(activity);
            activity.finish();
        }
    }

    /**
     * 结束指定类的页面
     */
    public void finishActivity(Class<?> cls) {
        QBCApplicationHelper.getInstance().finishActivity(cls);
    }

    /**
     * 结束所有页面
     */
    public void finishAllActivity() {
        QBCApplicationHelper.getInstance().finishAllActivity();
    }

    /**
     * 栈顶的页面，没有时为 null
     */
    public Activity currentActivity() {
        return QBCApplicationHelper.getInstance().currentActivity();
    }

    public Stack<Activity> getActivityStack() {
        return QBCApplicationHelper.getInstance().getActivityStack();
    }

    /**
     * 结束栈中所有该类的页面（如网页容器）
     */
    public void popAllWebActivity(Class<?> cls) {
        Stack<Activity> activityStack = getActivityStack();
        if (activityStack == null || activityStack.size() < 1) {
            return;
        }
        // Matches are gathered into a separate list first, so finishing, which pops through
        // QBCApplicationHelper, happens only after the loop over the stack is done.
        List<Activity> removeActs = new ArrayList<>();
        for (Activity act : activityStack) {
            // Matching uses exact class equality, so subclasses of cls are not finished.
            if (act.getClass().equals(cls)) {
                removeActs.add(act);
            }
        }
        for (Activity act : removeActs) {
            finishActivity(act);
        }
    }

    /**
     * 从栈顶起结束 page 个页面（网页的返回多级）
     */
    public void popWithActivity(int page) {
        Stack<Activity> activityStack = getActivityStack();
        if (activityStack == null || activityStack.size() < 1) {
            return;
        }
        // page is capped at the stack size. A page of 0 or less collects nothing, because the loop
        // condition fails at once.
        int n = Math.min(page, activityStack.size());
        List<Activity> removeActs = new ArrayList<>();
        // Walks down from the top index. Example: size 5 and page 2 give n = 2, so indexes 4 and 3
        // are collected and the loop stops when i is 2.
        for (int i = activityStack.size() - 1; i > activityStack.size() - n - 1; i--) {
            removeActs.add(activityStack.get(i));
        }
        for (Activity act : removeActs) {
            finishActivity(act);
        }
    }
}
