/*
 * Serializes the whole result like the Shenfang variant, but only code "0" is success because all
 * three constants are "0". Every other code throws ApiException with the message from
 * QBCHttpResultStrFunc.getApiExceptionMessage, which may also post a forced-logout event.
 */
package com.ak.zjjk.zjjkqbc.http;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.exception.ApiException;
import com.github.fenlaza.util.StringUtils;

import rx.functions.Func1;

/**
 * 功能:将整个请求结果转换为 JSON String;失败码抛出 ApiException
 */
public class QBCHttpResultStrFuncwithTime<T> implements Func1<QBCHttpResult<T>, String> {

    public static final String RESPONSE_SUCCESS_CODE = "0"; //成功
    public static final String RESPONSE_SUCCESS_CODE2 = "0"; //成功
    public static final String RESPONSE_SUCCESS_CODE3 = "0"; //成功


    @Override
    public String call(QBCHttpResult<T> curQBCHttpResult) {
        if (curQBCHttpResult.getCode().equals(RESPONSE_SUCCESS_CODE) || curQBCHttpResult.getCode().equals(RESPONSE_SUCCESS_CODE2)
                || curQBCHttpResult.getCode().equals(RESPONSE_SUCCESS_CODE3) && StringUtils.isBlank(curQBCHttpResult.getMessage())) {
            // No blank-field normalization happens here, so any list fields in the data reach the
            // caller exactly as Gson writes them.
            return curQBCHttpResult != null && !curQBCHttpResult.toString().equals("") ? GsonUtils.getGson().toJson(curQBCHttpResult) : "";
        }
        throw new ApiException(QBCHttpResultStrFunc.getApiExceptionMessage(curQBCHttpResult.getCode(),
                curQBCHttpResult.getMessage()), curQBCHttpResult.getCode());
    }
}
