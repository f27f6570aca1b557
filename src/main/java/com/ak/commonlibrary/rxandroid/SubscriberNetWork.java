/*
 * An RxJava Subscriber that turns a request's result into one of two callbacks. onNext passes the
 * value to showNetResult and swallows any JSONException that method throws. onError maps the
 * throwable to a user-facing message and passes it to showErrorInfo. onCompleted does nothing.
 */
package com.ak.commonlibrary.rxandroid;

import com.ak.commonlibrary.rxandroid.exception.ApiException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * 网络请求的订阅者：成功结果交给 showNetResult，失败（接口失败码或网络异常）的提示文字交给 showErrorInfo
 */
public abstract class SubscriberNetWork<T> extends Subscriber<T> {

    public static final String NET_TIMEOUT_MSG = "网络连接超时，请稍后再试！";

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        String errorInfo;
        // ApiException carries its own prompt text, so that text is shown unchanged. For example,
        // new ApiException("x", "10001") shows "x".
        if (e instanceof ApiException) {
            errorInfo = e.getMessage();
        } else if (e instanceof SocketTimeoutException) {
            errorInfo = NET_TIMEOUT_MSG;
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            errorInfo = HttpResultFunc.CONNECT_FAIL_MSG;
        } else if (e instanceof HttpException) {
            errorInfo = HttpResultFunc.RESPONSE_FAIL_MSG;
        } else {
            errorInfo = HttpResultFunc.RESPONSE_FAIL_MSG;
        }
        showErrorInfo(errorInfo);
    }

    @Override
    public void onNext(T t) {
        // Only JSONException is caught here; any other exception from showNetResult leaves onNext.
        try {
            showNetResult(t);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求成功的结果
     */
    public abstract void showNetResult(T t) throws JSONException;

    /**
     * 请求失败的提示
     */
    public abstract void showErrorInfo(String errorInfo);
}
