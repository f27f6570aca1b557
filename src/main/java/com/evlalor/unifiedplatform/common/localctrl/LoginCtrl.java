/*
 * Static helpers for sign-in, WeChat-code sign-in, captcha requests and sign-out; each builds a
 * parameter map and posts it under SConstant.Internet_HOST with a BaseApiNoValidCallback. The
 * sign-status, captcha and sign-out calls go through ApiRequest.postAPIWithNoValidLogin, while
 * both login calls use ApiRequest.postAPIWithUID. No state is kept between calls.
 */
package com.evlalor.unifiedplatform.common.localctrl;

import com.evlalor.unifiedplatform.common.ApiRequest;
import com.evlalor.unifiedplatform.common.BaseApiNoValidCallback;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录、注册相关
 */

public class LoginCtrl {

    // 标识Id    user-ms/user/sign
    private static String getSignStatus = "user-ms/user/sign";

    // 登录 ： 护士
    private static String toLogin = "medical-ms/nursing/v1/user/center/login-nurse";

    // 微信登录
    private static String getSignInSns = "ih-ms/ih/staff/signInSns";

    // 获取验证码
    private static String getIdentifyCode = "user-ms/captcha/send";

    // 退出登录
    private static String toLoginOut = "user-ms/user/signOut";

    // 获取登录标识Id
    public static void getSignStatus(BaseApiNoValidCallback callback) {

        Map<String, String> params = new HashMap<>();
        ApiRequest.postAPIWithNoValidLogin(SConstant.Internet_HOST + getSignStatus, params, callback);
    }


    // 登录操作
    public static void toLogin(String type, String oid, String password, String captcha, BaseApiNoValidCallback callback) {

        // type and oid are always sent; password and captcha are each sent only when
        // StringUtils.isEmpty is false, so a password login can pass an empty captcha, and a
        // captcha login an empty password.
        Map<String, String> params = new HashMap<>();

        // 登录的方式（类型）
        params.put("type", type);

        // 登录的唯一标识
        params.put("oid", oid);

        // 密码
        if (!StringUtils.isEmpty(password)) {
            params.put("password", password);
        }
        // 验证码
        if (!StringUtils.isEmpty(captcha)) {
            params.put("captcha", captcha);
        }
        // Posted with postAPIWithUID, unlike the status, captcha and sign-out calls.
        ApiRequest.postAPIWithUID(SConstant.Internet_HOST + toLogin, params, callback);
    }

    /**
     * 从微信Id转换成用户的操作（即从微信登录）
     *
     * @param code
     */
    public static void toLoginFromWX(String code, BaseApiNoValidCallback callback) {
        Map<String, String> params = new HashMap<>();

        params.put("code", code);
        // snsType is a fixed value; code is the only field the caller supplies.
        params.put("snsType", "3");
        ApiRequest.postAPIWithUID(SConstant.Internet_HOST + getSignInSns, params, callback);
    }

    // 获取验证码调用（orgCode 不上传）
    public static void getIdentifyCode(String receiver, String code, String orgCode, BaseApiNoValidCallback callback) {

        Map<String, String> params = new HashMap<>();

        // 电话号码
        params.put("receiver", receiver);
        // 验证码
        params.put("code", code);
        // receiver and code are put unconditionally, and the request goes out with
        // postAPIWithNoValidLogin.
        ApiRequest.postAPIWithNoValidLogin(SConstant.Internet_HOST + getIdentifyCode, params, callback);
    }


    /**
     * 退出登录的时候调用
     *
     * @param callback
     */
    public static void toLoginOut(BaseApiNoValidCallback callback) {
        // The map is empty, so only what ApiRequest attaches itself is sent.
        Map<String, String> params = new HashMap<>();
        ApiRequest.postAPIWithNoValidLogin(SConstant.Internet_HOST + toLoginOut, params, callback);
    }
}
