/*
 * Wraps the user-account and device endpoints: settings save and read, password change and reset,
 * phone unbinding and swapping, and several nursing device, code and phone lookups. Each method
 * builds a fresh string map, joins a relative path to SConstant.Internet_HOST and posts it through
 * ApiRequest, and the result comes back only through the callback. Paths for the account calls
 * live in non-final static fields named after their methods, while the nursing calls build their
 * paths locally.
 */
package com.evlalor.unifiedplatform.common.localctrl;

import com.evlalor.unifiedplatform.common.ApiRequest;
import com.evlalor.unifiedplatform.common.BaseApiCallback;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class SettingCtrl {
    /**
     * These fields are not final, so reassigning one redirects every later call to the matching
     * method.
     */
    private static String saveSomeSetting="user-ms/user/setting/save";
    private static String getSomeSetting="user-ms/user/setting/get";
    private static String unbindMobile="user-ms/user/unbindMobile";
    private static String swapMobile="user-ms/user/swapMobile";
    private static String updatePwd="user-ms/user/updatePwd";
    private static String resetPwd="user-ms/user/resetPwd";

    /**
     * 保存设置
     * @param pushNoDisturb
     * @param callback
     */
    public static void saveSomeSetting(String pushNoDisturb, BaseApiCallback callback){
        Map<String, String> params =  new HashMap<>();
        params.put("pushNoDisturb",pushNoDisturb);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST+saveSomeSetting, params, callback);

    }

    /**
     * 信息设置
     * @param callback
     */
    public static void getSomeSetting(String keys,BaseApiCallback callback){
        Map<String, String> params =  new HashMap<>();
        // keys is passed through as one string, so the caller chooses which settings to request
        // and in what format.
        params.put("keys",keys);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST+getSomeSetting, params, callback);
    }

    /**
     * 修改用户密码
     * @param oid
     * @param original
     * @param now
     * @param callback
     */
    public static void updatePwd(String oid, String original, String now, BaseApiCallback callback) {
        // oid, original and now are always put under these exact key names, with no empty checks.
        Map<String, String> params =  new HashMap<>();
        params.put("oid",oid);
        params.put("original",original);
        params.put("now",now);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST+updatePwd, params, callback);
    }

    /**
     * 重置用户密码
     * @param oid
     * @param captcha
     * @param password
     * @param callback
     */
    public static void resetPwd(String oid, String captcha, String password, BaseApiCallback callback) {
        Map<String, String> params =  new HashMap<>();
        // Takes a captcha where updatePwd takes the old password; all three fields are always
        // sent.
        params.put("oid",oid);
        params.put("captcha",captcha);
        params.put("password",password);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST+resetPwd, params, callback);
    }

    /**
     * 解绑用户手机号
     * @param mobile
     * @param captcha
     * @param password
     * @param callback
     */
    public static void unbindMobile(String mobile, String captcha, String password,String type, BaseApiCallback callback){
        Map<String, String> params =  new HashMap<>();
        params.put("mobile",mobile);
        // captcha and password are each optional: a key is left out when StringUtils.isEmpty
        // reports it empty, so a call may carry one, both or neither, while mobile and type are
        // always sent.
        if(!StringUtils.isEmpty(captcha)) {
            params.put("captcha", captcha);
        }
        if(!StringUtils.isEmpty(password)) {
            params.put("password", password);
        }
        params.put("type",type);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST+unbindMobile, params, callback);
    }

    /**
     * 变更验证手机号
     * @param original
     * @param captcha
     * @param now
     * @param callback
     */
    public static void swapMobile(String original, String captcha, String now, BaseApiCallback callback){
        Map<String, String> params =  new HashMap<>();
        // All three fields are sent without empty checks.
        params.put("original",original);
        params.put("captcha",captcha);
        params.put("now",now);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST+swapMobile, params, callback);
    }

    public static void saveEquipmentNo(String equipmentNo,BaseApiCallback callback)
    {
        // This one-argument overload posts only the device number to the equipment save path
        // through postNormalAPI.
        String url = "medical-ms/nursing/v1/user/nurse/equipment/save" ;
        Map<String, String> params =  new HashMap<>();
        params.put("equipmentNo",equipmentNo);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST+url, params, callback);
    }

    public static void saveEquipmentNo(String equipmentNo,String latitude,String longitude,BaseApiCallback callback)
    {
        // This three-argument overload goes to a different path, adds the coordinates as strings,
        // and is the only call in this class sent through postNoSessionAPI; which overload runs
        // depends only on the number of arguments.
        String url = "medical-ms/nursing/v1/user/nurse/travel/save" ;
        Map<String, String> params =  new HashMap<>();
        params.put("equipmentNo",equipmentNo);
        params.put("latitude",latitude);
        params.put("longitude",longitude);
        ApiRequest.postNoSessionAPI(SConstant.Internet_HOST+url, params, callback);
    }

    /**
     * 检查回访码是否有效
     * @param code
     * @param callback
     */
    public static void check_code(String code,BaseApiCallback callback)
    {
        // code is forwarded unchanged; the check is made by the endpoint and its outcome comes
        // back through the callback.
        String url = "medical-ms/nursing/v1/user/nurse/order/check_code" ;
        Map<String, String> params =  new HashMap<>();
        params.put("code",code);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST+url, params, callback);
    }

    public static void openNotice(String phone,BaseApiCallback callback)
    {
        // Only the phone number is sent, with no orgCode added.
        String url = "medical-ms/nursing/v1/user/hospital/nurseDoor/detailByPhone" ;
        Map<String, String> params =  new HashMap<>();
        params.put("phone",phone);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST+url, params, callback);
    }
}
