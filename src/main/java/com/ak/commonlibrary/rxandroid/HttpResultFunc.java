/*
 * An Rx map step that unwraps a server response. A success code returns the data payload, and any
 * other code becomes an ApiException that carries the code and a user-facing message. Some codes
 * also post a ForceLogoutEvent on the default EventBus before the exception is thrown.
 */
package com.ak.commonlibrary.rxandroid;

import com.ak.commonlibrary.rxandroid.exception.ApiException;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Func1;

/**
 * 服务器返回数据的response处理
 */

public class HttpResultFunc<T> implements Func1<HttpResult<T>, T> {
    public static final String RESPONSE_SUCCESS_CODE = "0";

    public static final String RESPONSE_FAIL_MSG = "抱歉！系统开小差了，请联系管理员！";
    public static final String CONNECT_FAIL_MSG = "抱歉！系统开小差了，请稍后再试！";
    public static final String RESPONSE_TOKEN_INVALID_MSG = "登录信息已过期！";

    @Override
    public T call(HttpResult<T> httpResult) {
        // Only the exact string "0" counts as success; a null payload on success is returned as
        // is.
        if (!httpResult.getCode().equals(RESPONSE_SUCCESS_CODE)) {
            // Appending "" turns a null server message into the text "null" instead of passing
            // null on.
            throw new ApiException(getApiExceptionMessage(httpResult.getCode(), httpResult.getMessage() + ""), httpResult.getCode());
        }
        return httpResult.getData();
    }

    private String getApiExceptionMessage(String code, String message) {
        // Known codes replace the server message with a fixed one, and 10102, 21000 and 1000 also
        // force logout; any unlisted code keeps the server's message.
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
