/*
 * Checks whether the configured server host can be reached. The host is derived from the stored
 * SERV_URL and passed to HttpUtil.netWorkAvaliable. Message 2112 is sent when it is reachable.
 * Otherwise ERR_CODE and ERR_MSG are filled in and 2111 is sent. Any exception is reported through
 * handleException under the same error code.
 */
package cn.org.bjca.signet.component.core.runnables;

import android.content.Context;
import android.os.Handler;

import cn.org.bjca.signet.component.core.exceptions.SignetApiException;
import cn.org.bjca.signet.component.core.factory.SignetResultFactory;
import cn.org.bjca.signet.component.core.interfaces.CoreConstsInterface;
import cn.org.bjca.signet.component.core.utils.AndroidUtil;
import cn.org.bjca.signet.component.core.utils.DialogUtil;
import cn.org.bjca.signet.component.core.utils.HttpUtil;
import cn.org.bjca.signet.component.core.utils.ShareStoreUtil;

/**
 * 网络可用性检查的线程类
 */
public class NetCheckRunnable implements CoreConstsInterface.ErrCodeConsts, CoreConstsInterface.ErrMsgConsts, Runnable {

    private Context context;
    private Handler mainHandler;

    private NetCheckRunnable(){}

    public NetCheckRunnable(Context context, Handler handler) {
        this.context = context;
        this.mainHandler = handler;
        DialogUtil.showProcessDialog(context);
    }

    @Override
    public void run() {
        try {
            String servUrl = ShareStoreUtil.getInfo(context, "SERV_URL");
            // Strips the service path to leave the host part, e.g. "host:8080/MSSPServer/" becomes
            // "host:8080".
            servUrl = servUrl.replace("/MSSPServer/", "");

            boolean isNetAvailable = HttpUtil.netWorkAvaliable(context, servUrl);

            if (!isNetAvailable) {
                SignetResultFactory.resultMap.put("ERR_CODE", "0x18000002");
                SignetResultFactory.resultMap.put("ERR_MSG", "网络不可用，请检查网络设置");
                AndroidUtil.sendMessage(2111, null, mainHandler);
            } else {
                AndroidUtil.sendMessage(2112, null, mainHandler);
            }
        } catch (Exception e) {
            // Catches every Exception, wrapping it with the same code used for an unreachable
            // network.
            AndroidUtil.handleException(new SignetApiException("0x18000002", e.getMessage()), mainHandler);
        }
    }
}
