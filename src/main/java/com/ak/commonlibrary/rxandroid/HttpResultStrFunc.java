/*
 * A variant of HttpResultFunc that turns the data payload into a JSON string with the shared Gson
 * instance instead of returning it typed. Error mapping covers the same codes, but the failure and
 * connection messages differ, and the server message is passed on without conversion.
 */
package com.ak.commonlibrary.rxandroid;

import com.ak.commonlibrary.rxandroid.exception.ApiException;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Func1;

/**
 * 服务器返回数据的response处理
 */

public class HttpResultStrFunc<T> implements Func1<HttpResult<T>, String> {
    public static final String RESPONSE_SUCCESS_CODE = "0";
    public static final String RESPONSE_SUCCESS_CODE2 = "0";

    public static final String RESPONSE_FAIL_MSG = "请求服务器出现问题，请稍后再试。";
    public static final String CONNECT_FAIL_MSG = "连接请求出现问题，请您检查网络是否连接。";
    public static final String RESPONSE_TOKEN_INVALID_MSG = "登录信息已过期";

    /**
     * 将返回的data转换为json字符串返回
     */
    @Override
    public String call(HttpResult<T> httpResult) {
        // Both constants hold "0", so success means exactly the code "0".
        if (httpResult.getCode().equals(RESPONSE_SUCCESS_CODE) || httpResult.getCode().equals(RESPONSE_SUCCESS_CODE2)) {
            return GsonUtils.getGson().toJson(httpResult.getData());
        }
        // The message is not converted here, so an unmapped code with a null server message gives
        // an exception whose message is null.
        throw new ApiException(getApiExceptionMessage(httpResult.getCode(), httpResult.getMessage()), httpResult.getCode());
    }

    private String getApiExceptionMessage(String code, String message) {
        // Codes 10102, 21000 and 1000 post a ForceLogoutEvent each time a response carries them,
        // so repeated failures post repeated events.
        switch (code) {
            case "10102":
                EventBus.getDefault().post(new EventCommonBiz.ForceLogoutEvent());
                message = RESPONSE_TOKEN_INVALID_MSG;
                break;
            case "10000":
                message = RESPONSE_FAIL_MSG;
                break;
            case "9":
                message = CONNECT_FAIL_MSG;
                break;
            case "2231":
                message = "没有菜单权限,请联系管理员！";
                break;
            case "89410":
                message = "服务包已履约,无法删除";
                break;
            case "21000":
                EventBus.getDefault().post(new EventCommonBiz.ForceLogoutEvent());
                message = RESPONSE_TOKEN_INVALID_MSG;
                break;
            case "1000":
                EventBus.getDefault().post(new EventCommonBiz.ForceLogoutEvent());
                message = RESPONSE_TOKEN_INVALID_MSG;
                break;
        }
        return message;
    }
}
