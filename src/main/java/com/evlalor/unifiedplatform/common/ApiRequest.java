/*
 * Sends the app's HTTP calls through OkHttpUtils with shared headers and timeouts, and builds
 * their JSON bodies and query strings. Map-based entry points first add the x_ts timestamp and
 * x_nonce random value to the caller's own map, serialize it to JSON, then pass the JSON to a
 * string-based sender. The POST senders sign the exact body as x-sign, the MD5 of the body plus
 * the app secret. They differ in which Commons-Session value they send (the stored UID, a freshly
 * generated UUID, or none) and in which callback type interprets the reply. The two query helpers
 * sort keys alphabetically before joining them.
 */
package com.evlalor.unifiedplatform.common;

import android.net.Uri;

import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.utils.AppSPUtils;
import com.evlalor.unifiedplatform.utils.GsonUtils;
import com.evlalor.unifiedplatform.utils.LogUtil;
import com.evlalor.unifiedplatform.utils.MD5Utils;
import com.evlalor.unifiedplatform.utils.TimeStampUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;

public class ApiRequest {

    //get请求
    public static void getAPI(String url, Callback callback) {


        // A GET has no body, so there is nothing to sign and no x-sign header. Timeouts are in
        // milliseconds: 25 s to connect and read, 50 s to write.
        OkHttpUtils
                .get()
                .url(url)
                .addHeader("Commons-Session", AppSPUtils.getCurrentUID())
                .addHeader("App-Code", SConstant.appCode)
                .addHeader("version", String.valueOf(SConstant.getVersionCode()))
                .build()
                .connTimeOut(25000L)
                .readTimeOut(25000L)
                .writeTimeOut(50000L)
                .execute(callback);
    }


    //Post 请求普通请求入口
    public static void postNormalAPI(String url, Map<String, String> params, BaseApiCallback baseApiCallback) {
        // The map is changed in place by getParamJsonStr, so callers must pass a mutable map. The
        // same map then comes back holding x_ts and x_nonce.
        postStringAPI(url, getParamJsonStr(params), baseApiCallback);
    }

    //Post 不带session 请求普通请求入口
    public static void postNoSessionAPI(String url, Map<String, String> params, BaseApiCallback baseApiCallback) {
        String jsonStr = getParamJsonStr(params);

        // Same request as postStringAPI except that Commons-Session is left out.
        OkHttpUtils.postString()
                .url(url)
                .addHeader("App-Code", SConstant.appCode)
                .addHeader("x-sign", getXSign(jsonStr))
                .addHeader("version", String.valueOf(SConstant.getVersionCode()))
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .content(jsonStr)
                .build()
                .connTimeOut(25000L)
                .readTimeOut(25000L)
                .writeTimeOut(50000L)
                .execute(baseApiCallback);
        // The log line is written after the request has been handed to execute.
        LogUtil.e("postNoSessionAPI 请求地址为：" + url + jsonStr);
    }


    //Post 请求普通请求入口--object
    public static void postNormalAPI_object(String url, Map<String, Object> params, BaseApiCallback baseApiCallback) {
        // Values may be any object, and GsonUtils serializes them as nested JSON. String values
        // are not required.
        postStringAPI(url, getParamJsonStr_object(params), baseApiCallback);
    }

    /**
     * @param url:
     * @param params：
     * @param baseApiNoValidCallback 不同的是，当token过期时，并不会所有的界面都跳转登录界面，只会Callback中返回错误码，让自己处理
     */
    public static void postAPIWithNoValidLogin(String url, Map<String, String> params, BaseApiNoValidCallback baseApiNoValidCallback) {
        String jsonStr = getParamJsonStr(params);
        // Replies go to a BaseApiNoValidCallback, so codes 1000 and 1004 reach the caller's
        // onAPIFailure instead of forcing a logout.
        postStringAPINoValid(url, jsonStr, baseApiNoValidCallback);
    }

    /**
     * Headers match postStringAPI. The only difference is the callback type, which decides how
     * expired-session codes are handled.
     */
    public static void postStringAPINoValid(String url, String json, BaseApiNoValidCallback baseApiNoValidCallback) {
        OkHttpUtils
                .postString()
                .url(url)
                .addHeader("Commons-Session", AppSPUtils.getCurrentUID())
                .addHeader("App-Code", SConstant.appCode)
                .addHeader("x-sign", getXSign(json))
                .addHeader("version", String.valueOf(SConstant.getVersionCode()))
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .content(json)
                .build()
                .connTimeOut(25000L)
                .readTimeOut(25000L)
                .writeTimeOut(50000L)
                .execute(baseApiNoValidCallback);
        LogUtil.e("请求地址为：" + url + json);
    }


    //Post 普通的 非登录完成状态下的 请求入口
    public static void postNormalNoSessionAPI(String url, Map<String, String> params, BaseApiCallback baseApiCallback) {
        // Signs the body but sends no session or App-Code header.
        postStringNoSessionAPI(url, getParamJsonStr(params), baseApiCallback);
    }


    public static void postEncodeAPI(String url, Map<String, String> params, BaseApiCallback baseApiCallback) {
        // The whole JSON is percent-encoded before postStringAPI signs it, so x-sign covers the
        // encoded text. For example, a quote becomes %22 in both the body and the signed string.
        postStringAPI(url, Uri.encode(getParamJsonStr(params)),
                baseApiCallback);
    }

    /**
     * @param url:
     * @param json:
     * @param baseApiCallback 加了session
     */
    public static void postStringAPI(String url, String json, BaseApiCallback baseApiCallback) {

        // x-sign must be computed from the same string passed to content(). A body altered after
        // signing would no longer match its signature.
        OkHttpUtils
                .postString()
                .url(url)
                .addHeader("Commons-Session", AppSPUtils.getCurrentUID())
                .addHeader("App-Code", SConstant.appCode)
                .addHeader("x-sign", getXSign(json))
                .addHeader("version", String.valueOf(SConstant.getVersionCode()))
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .content(json)
                .build()
                .connTimeOut(25000L)
                .readTimeOut(25000L)
                .writeTimeOut(50000L)
                .execute(baseApiCallback);

        LogUtil.e("请求地址为：" + url + json);
    }

    /**
     * @param url:
     * @param params：
     * @param baseApiNoValidCallback 以新生成的UUID作为session发送请求
     */
    public static void postAPIWithUID(String url, Map<String, String> params, BaseApiNoValidCallback baseApiNoValidCallback) {
        String jsonStr = getParamJsonStr(params);
        postStringAPIWithUID(url, jsonStr, baseApiNoValidCallback);
    }

    public static void postStringAPIWithUID(String url, String json, BaseApiNoValidCallback baseApiNoValidCallback) {
        // A new UUID is fetched for each call, so this request does not reuse the stored session
        // UID.
        String newUUID = AppSPUtils.getNewUUID();//此次使用的session=新生成的uuid
        OkHttpUtils
                .postString()
                .url(url)
                .addHeader("Commons-Session", newUUID)
                .addHeader("App-Code", SConstant.appCode)
                .addHeader("x-sign", getXSign(json))
                .addHeader("version", String.valueOf(SConstant.getVersionCode()))
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .content(json)
                .build()
                .connTimeOut(25000L)
                .readTimeOut(25000L)
                .writeTimeOut(50000L)
                .execute(baseApiNoValidCallback);
        LogUtil.e("请求地址为：" + url + json);
    }

    /**
     * Sends neither Commons-Session nor App-Code and sets no media type, so the body's content
     * type is whatever OkHttpUtils uses by default.
     */
    public static void postStringNoSessionAPI(String url, String json, BaseApiCallback baseApiCallback) {

        //这个里面没有加Commons-Session
        OkHttpUtils
                .postString()
                .url(url)
                .content(json)
                .addHeader("x-sign", getXSign(json))
                .addHeader("version", String.valueOf(SConstant.getVersionCode()))
                .build()
                .connTimeOut(25000L)
                .readTimeOut(25000L)
                .writeTimeOut(50000L)
                .execute(baseApiCallback);
    }



    /**
     * 按key排序拼接参数字符串
     *
     **/
    public static String getParamsOrderByKey(Map<String, String> paramValues) {
        // Builds a string that starts with "&". For {b=2, a=1} the result is "&a=1&b=2". Values
        // are joined without encoding. An empty map gives "".
        String params = "";
        List<String> paramNameList = new ArrayList<>(paramValues.size());
        paramNameList.addAll(paramValues.keySet());
        //排序
        Collections.sort(paramNameList);
        for (String name : paramNameList){
            // String concatenation inside the loop builds a new String on every pass.
            params += "&"+name+"="+paramValues.get(name);
        }
        return params;
    }

    /*
    拼接url 请求字符串
     */

    public static String getPatchUrlStr(String url , Map<String,String> paramValues){

        String urlParam = url;

        List<String> paramNameList = new ArrayList<>(paramValues.size());
        paramNameList.addAll(paramValues.keySet());
        //排序
        Collections.sort(paramNameList);
        for (int i = 0 ;i < paramNameList.size() ;i++){
            String name = paramNameList.get(i);
            if(i == 0){
                urlParam = urlParam + "?"+name+"="+paramValues.get(name);
            }else {
                urlParam = urlParam + "&"+name+"="+paramValues.get(name);
            }
        }
        LogUtil.e("--- patchUrl = "+urlParam);
        return urlParam;
    }


    public static String getParamJsonStr(Map<String, String> paramValues) {
        //为每条请求增加的两个字段
        paramValues = setSignCheck(paramValues);

        return GsonUtils.toJsonString(paramValues);
    }

    public static String getParamJsonStr_object(Map<String, Object> paramValues) {
        //为每条请求增加的两个字段
        paramValues = setSignCheck_obj(paramValues);

        return GsonUtils.toJsonString(paramValues);
    }

    private static String getXSign(String jsonStr) {
        // The body and the secret are joined with no separator before hashing. The server must
        // rebuild this same string to check the signature.
        return MD5Utils.md5(jsonStr + SConstant.getAppSecret());
    }

    /**
     * 为每条请求设置信息摘要必要的字段类型，包括时间戳，验签码
     *
     * @param paramValues:请求键值对
     */
    private static Map<String, String> setSignCheck(Map<String, String> paramValues) {

        // put overwrites any x_ts or x_nonce the caller already placed in the map.
        paramValues.put("x_ts", TimeStampUtils.getStringTimeStamp());
        paramValues.put("x_nonce", AppSPUtils.getRandom());

        return paramValues;
    }

    /**
     * 为每条请求设置信息摘要必要的字段类型，包括时间戳，验签码
     *
     * @param paramValues:请求键值对
     */
    private static Map<String, Object> setSignCheck_obj(Map<String, Object> paramValues) {

        // Works the same as setSignCheck but on a map with Object values.
        paramValues.put("x_ts", TimeStampUtils.getStringTimeStamp());
        paramValues.put("x_nonce", AppSPUtils.getRandom());

        return paramValues;
    }

}
