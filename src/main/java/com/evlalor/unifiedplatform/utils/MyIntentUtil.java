/*
 * Builds intents for WebOutShowBarActivity that carry the page address and display options as
 * string-keyed extras, and builds query-string addresses from WebCtrl bases. Three methods start
 * the activity normally. openWeb_HomeIndex instead runs it inside a LocalActivityManager and
 * returns its window view so the caller can embed it in its own layout.
 */
package com.evlalor.unifiedplatform.utils;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.evlalor.unifiedplatform.common.webctrl.WebCtrl;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.web.WebOutShowBarActivity;

/**
 * 页面跳转工具类：打开 H5 页面（WebOutShowBarActivity）及拼接 H5 地址
 */
public class MyIntentUtil {

    /**
     * 打开 H5 页面
     *
     * @param url           完整地址
     * @param isShowToolBar 是否显示本地顶部标题栏
     */
    public static void WebActivity(Activity activity, String url, boolean isShowToolBar) {
        Intent intent = new Intent(activity, WebOutShowBarActivity.class);
        // Extra keys are matched by exact spelling, so Intent_URl and the other keys must be
        // written the same way in every method here.
        intent.putExtra("Intent_URl", url);
        intent.putExtra("isShowToolBar", isShowToolBar);
        activity.startActivity(intent);
    }

    /**
     * 打开 H5 页面，可指定横屏
     *
     * @param isLandscapeRight "1" 横屏，其他竖屏
     */
    public static void WebActivityLandscapeRight(Activity activity, String url, String isLandscapeRight, boolean isShowToolBar) {
        Intent intent = new Intent(activity, WebOutShowBarActivity.class);
        intent.putExtra("Intent_URl", url);
        intent.putExtra("isLandscapeRight_key", isLandscapeRight);
        intent.putExtra("isShowToolBar", isShowToolBar);
        activity.startActivity(intent);
    }

    /**
     * 在后台（隐藏全部内容）打开 H5 页面，用于预先加载网页资源
     */
    public static void toHideWebActivity(Activity activity, String url, boolean isShowToolBar) {
        Intent intent = new Intent(activity, WebOutShowBarActivity.class);
        intent.putExtra("Intent_URl", url);
        intent.putExtra("isHideAllView", true);
        intent.putExtra("isShowToolBar", isShowToolBar);
        // FLAG_ACTIVITY_NO_ANIMATION suppresses the transition, so this hidden preloading page
        // opens with no visible animation.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
    }

    /**
     * 首页底部导航中嵌入的 H5 页面：在当前页面中启动 WebOutShowBarActivity，返回它的窗口视图
     *
     * @param webPath H5 的相对路径
     */
    public static View openWeb_HomeIndex(Activity activity, String webPath, Bundle savedInstanceState) {
        LocalActivityManager localActivityManager = new LocalActivityManager(activity, true);
        // The manager is taken through create and resume before startActivity, so the embedded
        // activity is brought up to the resumed state.
        localActivityManager.dispatchCreate(savedInstanceState);
        //嵌入的页面随当前页面一起显示，直接进入 resumed 状态
        localActivityManager.dispatchResume();
        Intent intent = new Intent(activity, WebOutShowBarActivity.class);
        // Relative paths are joined onto SConstant.Web_HOST. Full addresses pass through
        // unchanged, and an empty or "null" path becomes an empty string.
        intent.putExtra("Intent_URl", NetUtils.Judgeurl(webPath, SConstant.Web_HOST));
        intent.putExtra("isShowBottomBar", true);
        intent.putExtra("isShowToolBar", false);
        // webPath also serves as the embedded activity's id. A null window gives a null view,
        // which the caller must handle.
        Window window = localActivityManager.startActivity(webPath, intent);
        return window == null ? null : window.getDecorView();
    }

    /**
     * 不良反应详情页地址
     */
    public static String getAdverseDetail(String id) {
        // Values are concatenated without URL encoding: getAdverseDetail("12") gives the base plus
        // /detail?id=12, and a null id gives id=null.
        return WebCtrl.web_adverse + "/detail?id=" + id;
    }

    /**
     * 急诊检验急诊结果页地址（当前医生）
     */
    public static String web_bothway_junior(String staffId) {
        return WebCtrl.web_bothway_junior + "?staffId=" + staffId;
    }

    /**
     * 住院通知单页地址（当前医生）
     */
    public static String web_hospitalized(String staffId) {
        return WebCtrl.web_hospitalized + "?staffId=" + staffId;
    }
}
