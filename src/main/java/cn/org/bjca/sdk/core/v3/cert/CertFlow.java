/*
 * Runs certificate download, detail viewing, update and PIN reset on the newer path. Each instance
 * records a flowType: 0 for download, 1 for update, 2 for details, 4 for the phone lookup used by
 * PIN reset. The constructors and entry methods register a CertFlowHandler in HandlerHolder.
 * UserInfoRequest replies arrive there as message 8002 or 8003 and are routed by flowType, while
 * 8001 messages carry a finished result string to the listener. Update and reset both end by
 * opening CertDownActivity with the phone number from the server; update does so only inside the
 * update window.
 */
package cn.org.bjca.sdk.core.v3.cert;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.org.bjca.sdk.core.bean.ResultBean;
import cn.org.bjca.sdk.core.inner.activity.CertActivity;
import cn.org.bjca.sdk.core.inner.bean.CertBean;
import cn.org.bjca.sdk.core.inner.bean.DataBean;
import cn.org.bjca.sdk.core.inner.bean.NetBean;
import cn.org.bjca.sdk.core.inner.model.CertRepository;
import cn.org.bjca.sdk.core.kit.YWXListener;
import cn.org.bjca.sdk.core.utils.CommUtils;
import cn.org.bjca.sdk.core.utils.DeviceUtil;
import cn.org.bjca.sdk.core.utils.DialogUtils;
import cn.org.bjca.sdk.core.v3.activity.CertDownActivity;

/**
 * 证书查看/更新接口流程
 */
public final class CertFlow {

    /**
     * Stays -1 until an entry method runs. dispatchResult handles only 1, 2 and 4, so replies
     * arriving while the flow is in download mode (0) or unset are ignored.
     */
    private int flowType = -1;
    private Context context;
    private String clientId;
    private String phone;
    private YWXListener listener;
    private CertFlowHandler handler;

    public CertFlow(Context context) {
        this.context = context;
    }

    public CertFlow(Context context, YWXListener listener) {
        this(context);
        this.listener = listener;
        // Registration replaces the handler HandlerHolder held before, so only the most recently
        // registered flow receives 8001 results.
        registerHandler(listener);
    }

    //注册Handler接收数据回来
    private void registerHandler(YWXListener listener) {
        handler = new CertFlowHandler(this, listener);
        HandlerHolder.setHandler(handler);
    }

    public static boolean hasCert() {
        return PrefStore.getBoolean("haveCert");
    }

    /**
     * 证书下载
     */
    public void startDownload(String clientId, String phone) {
        this.clientId = clientId;
        this.phone = phone;
        // Download waits for no server reply; it only opens the screen.
        this.flowType = 0;
        openCertDownActivity();
    }

    public static String getOpenIdAndClear(Context context) {
        String openId = "";
        // Preferences and the device id are wiped only when the flag is set. Otherwise an empty
        // string comes back and nothing is cleared.
        if (hasCert()) {
            openId = CertRepository.getOpenId();
            PrefStore.clearAll();
            DeviceUtil.clearDeviceId();
        }
        return openId;
    }

    public void requestCertInfo(String clientId) {
        this.flowType = 2;
        // The handler closes this loading dialog when any message arrives.
        DialogUtils.showLoading(context);
        UserInfoRequest.getUserStatus(clientId, handler);
    }

    /**
     * 流程入口：证书更新，要求有context和clientId
     *
     * @param context    上下文
     * @param clientId   客户端标识
     * @param ywxListener 回调监听接口
     */
    public void startCertUpdate(Context context, String clientId, YWXListener ywxListener) {
        this.flowType = 1;
        this.context = context;
        this.clientId = clientId;
        this.listener = ywxListener;
        // A fresh handler bound to this instance is registered before the request, so the reply
        // reaches this flow through HandlerHolder.
        registerHandler(ywxListener);
        UserInfoRequest.getUserInfo(clientId, this.handler);
    }

    // 重置手势密码：取得手机号后进入证书下载页面
    public void startPhoneFlow(Context context, String clientId, YWXListener ywxListener) {
        this.flowType = 4;
        this.context = context;
        this.clientId = clientId;
        this.listener = ywxListener;
        registerHandler(ywxListener);
        UserInfoRequest.getUserInfo(clientId, this.handler);
    }

    private void openCertDownActivity() {
        Intent intent = new Intent(this.context, CertDownActivity.class);
        intent.putExtra("phone", this.phone);
        intent.putExtra("clientId", this.clientId);
        this.context.startActivity(intent);
    }

    private void handleUpdateResult(NetBean netBean) {
        if (netBean.check()) {
            DataBean dataBean = netBean.getDataBean();
            boolean canUpdate = isWithinUpdateWindow(dataBean);
            if (canUpdate) {
                phone = dataBean.getPhoneNum();
                openCertDownActivity();
            } else {
                // Outside the window the data is removed and status 1007 is returned, so the
                // caller does not receive the certificate dates.
                netBean.setData(null);
                netBean.setStatus("1007");
                netBean.setMessage("证书还未到可更新时间");
                listener.callback(netBean.toJson());
            }
        } else {
            listener.callback(netBean.toJson());
        }
    }

    /**
     * Used by reset-pin: the phone number from the server prefills the download screen. A failed
     * check goes to the listener.
     */
    private void handlePhoneResult(NetBean netBean) {
        if (netBean.check()) {
            DataBean dataBean = netBean.getDataBean();
            phone = dataBean.getPhoneNum();
            openCertDownActivity();
        } else {
            listener.callback(netBean.toJson());
        }
    }

    private boolean isWithinUpdateWindow(DataBean dataBean) {
        String nowDate = dataBean.getNowDate();
        String limitDate = dataBean.getEndDate();
        int intervalDay = CommUtils.getIntervalDay(nowDate, limitDate);
        // If getIntervalDay returns 10 and certUpdateTipDay is 30, then 10 < 30 allows the update.
        // A result of 30 or more refuses it, because the comparison is strict.
        return intervalDay < dataBean.getCertUpdateTipDay();
    }

    private void dispatchResult(NetBean netBean) {
        switch (this.flowType) {
            case 1:
                handleUpdateResult(netBean);
                break;
            case 2:
                handleDetailResult(netBean);
                break;
            case 4:
                handlePhoneResult(netBean);
                break;
        }
    }

    private void handleDetailResult(NetBean netBean) {
        // The result starts with the server's status and message. Only on success is it changed to
        // status 0 and the screen opened, so the listener is called exactly once either way.
        ResultBean result = new ResultBean(netBean.getStatus(), netBean.getMessage());
        if (netBean.check()) {
            Intent intent = new Intent(context, CertActivity.class);
            CertBean certBean = new CertBean(netBean.getDataBean());
            intent.putExtra("certBean", certBean);
            context.startActivity(intent);

            result.setStatus("0");
            result.setMessage("获取证书详情成功，正在跳转证书页面");
        }
        this.listener.callback(result.toJson());
        // Once the listener has been answered, any messages still queued for this handler are
        // discarded.
        this.handler.removeCallbacksAndMessages(null);
    }

    private void notifyAndRelease(String data) {
        if (this.listener != null) {
            this.listener.callback(data);
        }
        // After release the handler no longer refers to this flow.
        this.handler.release();
    }

    /**
     * 通知发生器
     */
    static class CertFlowHandler extends Handler {

        private CertFlow flow;

        CertFlowHandler(CertFlow flow, YWXListener listener) {
            this.flow = flow;
        }

        private void release() {
            this.flow = null;
        }

        @Override
        public void handleMessage(Message msg) {
            // Every message closes the loading dialog first, including messages with an unknown
            // what value.
            DialogUtils.closeLoading();
            switch (msg.what) {
                case 8001:
                    flow.notifyAndRelease(String.valueOf(msg.obj));
                    break;
                // Both reply codes go through dispatchResult, which uses flowType to decide what
                // to do.
                case 8002:
                    flow.dispatchResult((NetBean) msg.obj);
                    break;
                case 8003:
                    flow.dispatchResult((NetBean) msg.obj);
                    break;
                default:
                    break;
            }
        }
    }
}
