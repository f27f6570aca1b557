/*
 * Turns each HTTP reply into a BaseDataModel and sends it to the subclass based on the string
 * code. "0" passes the data to onAPISuccess. "1000" logs the user out, opens login and then runs
 * Token_Invalid. "1004" runs only Token_Invalid. Any other code goes to onAPIFailure with the
 * server message. Transport failures reach onClientError, which reports to the subclass only when
 * the device has no network.
 */
package com.evlalor.unifiedplatform.common;

import android.app.Activity;

import com.ak.zjjk.zjjkqbc.QBCApplication;
import com.evlalor.unifiedplatform.DialogActivity;
import com.evlalor.unifiedplatform.config.CommonMethod;
import com.evlalor.unifiedplatform.constant.SState;
import com.evlalor.unifiedplatform.model.base.BaseDataModel;
import com.evlalor.unifiedplatform.utils.FastJsonUtil;
import com.evlalor.unifiedplatform.utils.LogUtil;
import com.evlalor.unifiedplatform.utils.NetUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.Stack;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseApiCallback extends Callback<BaseDataModel> {

    /**
     * Counts Token_Invalid calls on this one callback instance. Separate callback objects each
     * keep their own count.
     */
    private int count = 0;

    @Override
    public BaseDataModel parseNetworkResponse(Response response, int i) {
        BaseDataModel baseDataModel;
        try {
            // If reading the body throws an IOException, an empty BaseDataModel is returned, so
            // onResponse still runs instead of an exception escaping.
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
        // The request's string form is put in front of the exception text so the log shows which
        // call failed.
        onClientError(request + e.toString());
    }

    @Override
    public void onResponse(BaseDataModel response, int i) {

        // A missing model or code is treated as a client error. The subclass therefore hears about
        // it only when the device is offline.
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
                Activity activity = QBCApplication.getInstance().currentActivity();
                // Clears the login state, opens the login screen, then runs Token_Invalid. If this
                // is the first call on this instance, Token_Invalid may open the login screen a
                // second time.
                CommonMethod.Logout(activity, false, false);
                CommonMethod.toLoginAct("您的账号信息已过期，请重新登录");
                Token_Invalid("1000");
                break;
            case "1004":
                Token_Invalid("1004");
                break;
            case "1":
            default:
                // In debug builds the code is added to the message. For example, message "bad"
                // with code "5" gives "bad(code =5)".
                if(SState.isDebug){
                    onAPIFailure(response.getMessage() + "(code =" + response.getCode()+ ")");
                }else {
                    onAPIFailure(response.getMessage());
                }
                break;
        }
    }

    protected void onAPIError(String errMsg) {
        LogUtil.e("服务端异常" + errMsg);
    }

    protected void onClientError(String errMsg) {
        LogUtil.e("BaseApiCallback onClientError 链接异常" + errMsg);
        //仅在网络未连接时提示
        if (!NetUtils.isConnected(QBCApplication.getInstance())) {
            onAPIFailure("网络连接失败，请检查网络是否开启");
        }
    }

    protected abstract void onAPIFailure(String message);

    protected abstract void onAPISuccess(String sucMsg);


    //token失效处理，
    protected void Token_Invalid(String message) {
        LogUtil.e("---BaseApiCallback--Token_Invalid，Token失效,发送eventBus，将要下线操作---");
        if(SState.isDebug){
            onAPIFailure("Token失效(code = " + message +")");
        }else {
            onAPIFailure("Token失效");
        }

        //保证只执行一次
        count++;
        if (1 == count) {

            Stack<Activity> activityStack = QBCApplication.getInstance().getActivityStack();
            if (null != activityStack && activityStack.size() > 0) {
                //判断堆栈里面有 没 单独的登录实例DialogActivity,如果是，则不再跳转登录
                boolean hasPopUnloginDialog = false;
                // The loop checks every activity on the stack. A DialogActivity anywhere on the
                // stack stops the redirect.
                for (int i = 0; i < activityStack.size(); i++) {
                    if (DialogActivity.class.equals(activityStack.get(i).getClass())) {
                        hasPopUnloginDialog = true;
                    }
                }

                if (!hasPopUnloginDialog) {
                    CommonMethod.toLoginAct("Token失效,请重新登录");
                }
            }


        }


    }
}
