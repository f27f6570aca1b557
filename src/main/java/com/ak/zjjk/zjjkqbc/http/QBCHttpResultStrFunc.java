/*
 * Maps a QBCHttpResult in the RxJava chain to a string. On success it returns the data as JSON
 * text, and on any other code it throws ApiException with a message from getApiExceptionMessage.
 * The other result functions reuse that method, so its code-to-message table and its logout events
 * apply to all of them.
 */
package com.ak.zjjk.zjjkqbc.http;

import com.ak.commonlibrary.rxandroid.EventCommonBiz;
import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.exception.ApiException;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.github.fenlaza.util.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import rx.functions.Func1;

/**
 * 功能:将请求结果的 data 转换为 String,没有 data 时返回空串;失败码抛出 ApiException
 */
public class QBCHttpResultStrFunc<T> implements Func1<QBCHttpResult<T>, String> {

    public static final String RESPONSE_TOKEN_INVALID_MSG = "登录信息已过期，请重新登录";
    /**
     * All three success codes are "0" here, so any other code fails.
     */
    public static final String RESPONSE_SUCCESS_CODE = "0"; //成功
    public static final String RESPONSE_SUCCESS_CODE2 = "0"; //成功
    public static final String RESPONSE_SUCCESS_CODE3 = "0"; //成功


    @Override
    public String call(QBCHttpResult<T> qbcHttpResult) {

        String cJson;
        // && binds tighter than ||, so the blank-message test joins only the third comparison, and
        // code "0" already passes through the first whatever the message is. A null code makes
        // equals throw NullPointerException.
        if (qbcHttpResult.getCode().equals(RESPONSE_SUCCESS_CODE) || qbcHttpResult.getCode().equals(RESPONSE_SUCCESS_CODE2)
                || qbcHttpResult.getCode().equals(RESPONSE_SUCCESS_CODE3) && StringUtils.isBlank(qbcHttpResult.getMessage())) {

            if (qbcHttpResult.getData() != null && !qbcHttpResult.getData().toString().equals("")) {
                // String data is used as-is, and any other object is serialized with the shared
                // Gson.
                if (qbcHttpResult.getData() instanceof String) {
                    cJson = qbcHttpResult.getData().toString();
                } else {
                    cJson = GsonUtils.getGson().toJson(qbcHttpResult.getData());
                }
                try {
                    JSONObject mJSONObject = new JSONObject(cJson);

                    if (mJSONObject.has("list") ) {
                        String list_str = mJSONObject.getString("list");
                        // A list value that is empty or whitespace is replaced, so {"list":""}
                        // becomes {"list":[]}. A non-blank value stays as it is.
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
                // If cJson is not a JSON object, for example a bare string or an array, the
                // constructor throws, the catch ignores it, and the text is returned unchanged.
                return cJson;
            } else {
                // Null data, or data whose toString is empty, gives an empty string rather than an
                // error.
                cJson = "";
            }
        } else {
            throw new ApiException(getApiExceptionMessage(qbcHttpResult.getCode(),
                    qbcHttpResult.getMessage()), qbcHttpResult.getCode());
        }
        return cJson;
    }


    /**
     * Known codes replace the server message. The token codes also post a ForceLogoutEvent on the
     * default EventBus, once per call.
     */
    public static String getApiExceptionMessage(String code, String msg) {
        switch (code) {
            case "10000":
                msg = ApiException.web10000;
                break;
            case "10001":
                msg = ApiException.web10001;
                break;
            case "10005":
                msg = ApiException.web10005;
                break;
            case "11000":
                msg = ApiException.web11000;
                break;
            case "11040":
                msg = ApiException.web11040;
                break;
            case "11041":
                msg = ApiException.web11041;
                break;
            case "26518":
                // The code is appended to the server message, so "abc" becomes "abc26518" and a
                // null message becomes "null26518".
                msg = msg + "26518";
                break;
            case "2231":
                msg = "没有菜单权限,请联系管理员！";
                break;
            case "89410":
                msg = "服务包已履约,无法删除";
                break;
            case "12105":
                msg = RESPONSE_TOKEN_INVALID_MSG;
                EventBus.getDefault().post(new EventCommonBiz.ForceLogoutEvent());
                break;
            case "12108":
                msg = RESPONSE_TOKEN_INVALID_MSG;
                EventBus.getDefault().post(new EventCommonBiz.ForceLogoutEvent());
                break;
            case "12109":
                msg = RESPONSE_TOKEN_INVALID_MSG;
                EventBus.getDefault().post(new EventCommonBiz.ForceLogoutEvent());
                break;
            case "12111":
                msg = RESPONSE_TOKEN_INVALID_MSG;
                EventBus.getDefault().post(new EventCommonBiz.ForceLogoutEvent());
                break;
            case "11010":
                msg = RESPONSE_TOKEN_INVALID_MSG;
                EventBus.getDefault().post(new EventCommonBiz.ForceLogoutEvent());
                break;
            case "11012":
                msg = RESPONSE_TOKEN_INVALID_MSG;
                EventBus.getDefault().post(new EventCommonBiz.ForceLogoutEvent());
                break;
            default:
                // For unknown codes the server message is kept, unless it equals the generic error
                // text or is longer than 30 characters. In those cases webdefault is used, so a
                // 31-character message is replaced and a 30-character one is kept.
                if (QBCBeanUtil.getString(msg).equals("系统异常，接口报错") || QBCBeanUtil.getString(msg).length() > 30)
                    msg = ApiException.webdefault;
                break;
        }
        return msg;
    }
}
