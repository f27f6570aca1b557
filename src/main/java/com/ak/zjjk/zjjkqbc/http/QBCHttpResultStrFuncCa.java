/*
 * Does the same data-to-string mapping as QBCHttpResultStrFunc, with the same blank-field
 * normalization, but also treats code "27004" as success. Failures throw ApiException with the
 * message from the shared QBCHttpResultStrFunc table.
 */
package com.ak.zjjk.zjjkqbc.http;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.exception.ApiException;
import com.github.fenlaza.util.StringUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.functions.Func1;

/**
 * 功能:将请求结果的 data 转换为 String,没有 data 时返回空串;失败码抛出 ApiException
 */
public class QBCHttpResultStrFuncCa<T> implements Func1<QBCHttpResult<T>, String> {


    public static final String RESPONSE_TOKEN_INVALID_MSG = "登录信息已过期，请重新登录";
    public static final String RESPONSE_SUCCESS_CODE = "0"; //成功
    public static final String RESPONSE_SUCCESS_CODE2 = "27004"; //成功
    public static final String RESPONSE_SUCCESS_CODE3 = "0"; //成功


    @Override
    public String call(QBCHttpResult<T> qbcHttpResult) {

        String cJson;
        // Because && binds tighter than ||, both "0" and "27004" succeed whatever the message is.
        // The blank-message test applies only to the third "0" comparison, which the first one
        // already covers.
        if (qbcHttpResult.getCode().equals(RESPONSE_SUCCESS_CODE) || qbcHttpResult.getCode().equals(RESPONSE_SUCCESS_CODE2)
                || qbcHttpResult.getCode().equals(RESPONSE_SUCCESS_CODE3) && StringUtils.isBlank(qbcHttpResult.getMessage())) {

            if (qbcHttpResult.getData() != null && !qbcHttpResult.getData().toString().equals("")) {

                if (qbcHttpResult.getData() instanceof String) {
                    cJson = qbcHttpResult.getData().toString();
                } else {
                    cJson = GsonUtils.getGson().toJson(qbcHttpResult.getData());
                }
                try {
                    // Text that is not a JSON object makes this throw, and the empty catch leaves
                    // cJson as first built, so it is still returned.
                    JSONObject mJSONObject = new JSONObject(cJson);

                    if (mJSONObject.has("list") ) {
                        String list_str = mJSONObject.getString("list");
                        // Blank list or clinicRecipeDetailResps values become [], so array parsing
                        // further on never meets an empty string there.
                        if(StringUtils.isBlank(list_str)){
                            mJSONObject.remove("list");
                            mJSONObject.put("list", new JSONArray());
                        }
                    }
                    if (mJSONObject.has("clinicRecipeDetailResps") ) {
                        String list_str = mJSONObject.getString("clinicRecipeDetailResps");
                        if(StringUtils.isBlank(list_str)){
                            mJSONObject.remove("clinicRecipeDetailResps");
                            mJSONObject.put("clinicRecipeDetailResps", new JSONArray());
                        }
                    }

                    cJson = mJSONObject.toString();
                } catch (Exception e) {

                }
                return cJson;
            } else {
                // A successful result without data yields an empty string.
                cJson = "";
            }
        } else {
            throw new ApiException(QBCHttpResultStrFunc.getApiExceptionMessage(qbcHttpResult.getCode(),
                    qbcHttpResult.getMessage()), qbcHttpResult.getCode());

        }
        return cJson;
    }

}
