/*
 * Parses and dispatches replies like BaseApiCallback, but does no logout or redirect for expired
 * sessions. Transport errors and missing codes are only logged, so subclasses learn of them only
 * if they override onClientError.
 */
package com.evlalor.unifiedplatform.common;

import com.evlalor.unifiedplatform.constant.SState;
import com.evlalor.unifiedplatform.model.base.BaseDataModel;
import com.evlalor.unifiedplatform.utils.FastJsonUtil;
import com.evlalor.unifiedplatform.utils.LogUtil;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

// 1000、1004错误码不做统一处理，直接以错误码作为onAPIFailure的参数，交给调用方自己判断处理

public abstract class BaseApiNoValidCallback extends Callback<BaseDataModel> {

    @Override
    public BaseDataModel parseNetworkResponse(Response response, int i) {
        BaseDataModel baseDataModel;
        try {
            // If reading the body throws an IOException, an empty model is returned so that
            // onResponse still runs.
            baseDataModel = FastJsonUtil.getObject(response.body().string(), BaseDataModel.class);
        } catch (IOException e) {
            LogUtil.e("BaseApiCallback解析异常" + response.body());
            e.printStackTrace();
            baseDataModel = new BaseDataModel();
        }
        return baseDataModel;
    }

    @Override
    public void onError(Call call, Exception e, int i) {
        Request request = call.request();
        // Network failures end here and are only logged, unless a subclass overrides
        // onClientError.
        onClientError(request + e.toString());
    }

    @Override
    public void onResponse(BaseDataModel response, int i) {

        // A null model or code goes to onClientError and never reaches onAPIFailure.
        if (response == null || null == response.getCode()) {
            onClientError("接口返回异常");
            return;
        }

        switch (response.getCode()) {
            //成功
            case "0":
                onAPISuccess(response.getData());
                break;
            case "1000":
                // The bare code is the whole message, so callers can compare it to "1000" or
                // "1004". Other failures carry the server's text.
                onAPIFailure("1000");
                break;
            case "1004":
                onAPIFailure("1004");
                break;
            case "1":
            default:
                // In debug builds the code is added to the message, for example "bad(code =5)" for
                // message "bad" and code "5".
                if (SState.isDebug) {
                    onAPIFailure(response.getMessage() + "(code =" + response.getCode() + ")");
                } else {
                    onAPIFailure(response.getMessage());
                }
                break;
        }
    }

    protected void onAPIError(String errMsg) {
        LogUtil.e("服务端异常" + errMsg);
    }

    protected void onClientError(String errMsg) {
        LogUtil.e("BaseApiNoValidCallback onClientError 链接异常" + errMsg);
    }

    protected abstract void onAPIFailure(String message);

    protected abstract void onAPISuccess(String sucMsg);


}
