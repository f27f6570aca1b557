/*
 * Logs the current user into Tencent Cloud IM in two stages: getTImUserInfo fetches a userId and
 * userSig through IMCtrl, then TImLogin passes them to V2TIMManager. Each stage has its own static
 * attempt counter, reset on success. On failure it retries after 6000 ms while its counter is
 * below 15. A failed IM login restarts from the fetch, so a fresh userSig is requested.
 */
package com.evlalor.unifiedplatform.view.TencentCloud;

import android.os.Handler;

import com.evlalor.unifiedplatform.common.BaseApiCallback;
import com.evlalor.unifiedplatform.common.localctrl.IMCtrl;
import com.evlalor.unifiedplatform.model.TIMUserInfoModel;
import com.evlalor.unifiedplatform.utils.AppSPUtils;
import com.evlalor.unifiedplatform.utils.FastJsonUtil;
import com.evlalor.unifiedplatform.utils.LogUtil;
import com.evlalor.unifiedplatform.utils.StringUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

/**
 * 介绍: 腾讯云接口调用
 */
public class TImUtils {

    /**
     * Counts fetch attempts since the last success; compared with 15 before another retry is
     * scheduled.
     */
    private static int reLoginPlatformCount = 0;

    //login 重连次数
    private static int reLoginTxCloud = 0;

    /**
     * 获取腾讯云IM userId和userSig
     */
    public static void getTImUserInfo() {
        // With no stored UID nothing is fetched and neither counter changes.
        if (!StringUtils.isEmpty(AppSPUtils.getCurrentUID())) {
            // It is incremented before the request, so the 15th failure finds 15 < 15 false. That
            // gives at most 15 fetches in a row.
            reLoginPlatformCount += 1;
            IMCtrl.getUserIdAndUserSig(new BaseApiCallback() {
                @Override
                protected void onAPISuccess(String data) {
                    // Resetting here gives later failures a fresh set of 15 retries.
                    reLoginPlatformCount = 0;
                    LogUtil.e("getUserIdAndUserSig获取腾讯云IM userId和userSig成功");
                    TIMUserInfoModel timUserInfoModel = FastJsonUtil.getObject(data, TIMUserInfoModel.class);
                    // A null parse result ends the chain: no login and no retry.
                    if (timUserInfoModel != null) {
                        TImLogin(timUserInfoModel.getUserId(), timUserInfoModel.getUserSig());
                    }
                }

                @Override
                protected void onAPIFailure(String msg) {
                    if (reLoginPlatformCount < 15) {
                        // new Handler() binds to the Looper of the thread running this callback,
                        // so that thread must have one.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                LogUtil.e("getUserIdAndUserSig获取腾讯云IM userId和userSig失败-开始重连:" + reLoginPlatformCount);
                                getTImUserInfo();
                            }
                        }, 6000);
                    }
                }
            });
        }
    }

    /**
     * @param userId  腾讯云IM userId
     * @param userSig 腾讯云IM userSig
     */
    public static void TImLogin(String userId, String userSig) {
        // Counted before the call and reset only in onSuccess, so the limit of 15 covers
        // consecutive failed logins.
        reLoginTxCloud += 1;
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                reLoginTxCloud = 0;
                LogUtil.e("腾讯云-登录成功");
            }

            @Override
            public void onError(int i, String s) {
                LogUtil.e("腾讯云-登录失败：" + s);
                if (reLoginTxCloud < 15) {
                    // Status is read when the delayed task runs, so a login that succeeded in the
                    // meantime is not repeated.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // 获取当前登录用户的登录状态:
                            if (V2TIMManager.getInstance().getLoginStatus() == 3 /* V2TIMManager.V2TIM_STATUS_LOGOUT */) {
                                LogUtil.e("腾讯云-登录失败-开始重连-次数:" + reLoginTxCloud);
                                // It restarts from the fetch rather than reusing the old userSig;
                                // this also bumps the fetch counter.
                                getTImUserInfo();
                            }
                        }
                    }, 6000);
                }
            }
        });
    }

}
