/*
 * Runs one signing request of four kinds, chosen by mode. An entry point stores mode and its
 * inputs, then asks PinManager for the PIN through a fresh SignHandler. Message 8101 with the PIN
 * makes dispatch post the matching request with the encrypted PIN. The network callback posts the
 * reply back as 8205 or 8206, and the handler turns it into JSON for the YWXListener. Messages
 * 8102 and 8103 report a cancel, and 8109 passes a NetBean straight through. Both of these also
 * detach the handler, so later messages are dropped.
 */
package cn.org.bjca.sdk.core.v3.cert;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.org.bjca.sdk.core.bean.ResultBean;
import cn.org.bjca.sdk.core.inner.bean.DataBean;
import cn.org.bjca.sdk.core.inner.bean.NetBean;
import cn.org.bjca.sdk.core.inner.listener.INet;
import cn.org.bjca.sdk.core.inner.model.CertRepository;
import cn.org.bjca.sdk.core.inner.model.ServerConfig;
import cn.org.bjca.sdk.core.inner.values.ErrorHint;
import cn.org.bjca.sdk.core.kit.YWXListener;
import cn.org.bjca.sdk.core.utils.DialogUtils;
import cn.org.bjca.sdk.core.utils.network.NetManage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 签名动作，内部按 mode 分派不同类型的签名请求。
 */
public final class SignRequest2 {

    /**
     * Turns PIN-dialog and network messages into listener callbacks on the handler's thread;
     * detach drops owner so messages arriving afterwards are ignored.
     */
    static class SignHandler extends Handler {
        private SignRequest2 owner;

        SignHandler(SignRequest2 owner, YWXListener listener) {
            this.owner = owner;
        }

        @Override
        public void handleMessage(Message msg) {
            // Null after detach, that is, once a cancel or an 8109 result has been delivered.
            if (this.owner == null) {
                return;
            }
            switch (msg.what) {
                case 8102:
                case 8103:
                    // 用户取消
                    ResultBean result = new ResultBean("3000", "用户取消操作");
                    this.owner.deliverResult(result);
                    return;
                case 8109:
                    this.owner.deliverNet((NetBean) msg.obj);
                    return;
                case 8101:
                    // 收到输入的PIN码
                    if (msg.obj != null) {
                        // The PIN arrives as msg.obj and becomes the request for the current mode;
                        // a null obj does nothing.
                        String pin = String.valueOf(msg.obj);
                        this.owner.dispatch(pin);
                        return;
                    }
                    return;
                case 8205:
                    // 签名结果
                    this.owner.handleSignResult((NetBean) msg.obj);
                    return;
                case 8206:
                    // uuid类型业务不需要处理图片
                    this.owner.handleUuidResult((NetBean) msg.obj);
                    return;
                default:
                    return;
            }
        }

        public void detach() {
            this.owner = null;
        }
    }

    /**
     * Set by the entry point (10 sign, 11 sign list, 12 sysTag, 13 uuid) and read by dispatch once
     * the PIN arrives.
     */
    private int mode;
    private Context context;
    private String orderFirmId;
    private SignHandler handler;
    private List<String> signDataIds;
    private String clientId;
    private String uuid;
    private String sysTag;
    private YWXListener listener;

    private void setup(Context ctx, String clientId, YWXListener listener) {
        this.context = ctx;
        this.listener = listener;
        this.clientId = clientId;
        // A new handler per request, so a reused instance does not deliver through one detached by
        // an earlier request.
        this.handler = new SignHandler(this, this.listener);
    }

    private void start(Context ctx, String clientId, YWXListener listener) {
        setup(ctx, clientId, listener);
        // The PIN comes back to this handler as message 8101, or 8102/8103 on cancel, which drives
        // the rest of the flow.
        PinManager.verify(this.context, this.handler);
    }

    public void startSign(Context ctx, String clientId, String orderFirmId, List<String> signDataIds,
            YWXListener listener) {
        // Each entry point stores its inputs in fields before start, because the request is built
        // later from fields, not from arguments.
        this.mode = 10;
        this.orderFirmId = orderFirmId;
        this.signDataIds = signDataIds;
        start(ctx, clientId, listener);
    }

    public void startUuid(Context ctx, String clientId, String uuid, YWXListener listener) {
        this.mode = 13;
        this.uuid = uuid;
        start(ctx, clientId, listener);
    }

    void startSignList(Context ctx, String clientId, List<String> signDataIds, YWXListener listener) {
        this.mode = 11;
        this.signDataIds = signDataIds;
        start(ctx, clientId, listener);
    }

    void startSysTag(Context ctx, String clientId, String orderFirmId, String sysTag, YWXListener listener) {
        this.mode = 12;
        this.sysTag = sysTag;
        this.orderFirmId = orderFirmId;
        start(ctx, clientId, listener);
    }

    private void dispatch(String pin) {
        switch (this.mode) {
            case 10:
                requestSign(pin);
                return;
            case 13:
                requestUuid(pin);
                return;
            case 11:
                requestSignList(pin);
                return;
            case 12:
                requestSysTag(pin);
                return;
            // An unknown mode is ignored and no callback is made.
            default:
                return;
        }
    }

    private void requestSign(String pin) {
        Map<String, Object> params = new HashMap<>();
        params.put("clientId", this.clientId);
        // orderFirmId is sent only when non-empty; the PIN is encrypted by PinManager and the user
        // id comes from CertRepository.
        if (!TextUtils.isEmpty(this.orderFirmId)) {
            params.put("orderFirmId", this.orderFirmId);
        }
        params.put("signDataIdList", this.signDataIds);
        params.put("userId", CertRepository.getUserId());
        params.put("pin", PinManager.encryptPin(pin));
        String url = ServerConfig.getInstance().getSignUrl();
        // Shown here and closed in the callback, before the reply is examined.
        DialogUtils.showLoading(this.context);
        NetManage.post(url, params, new INet() {
            @Override
            public void callback(NetBean net) {
                DialogUtils.closeLoading();
                // On success, the reply's data is replaced with the stored stamp image and the
                // signed ids before handleSignResult sees it.
                if (net.check()) {
                    DataBean bean = new DataBean();
                    bean.setStampPic(StampStore.getInstance().getStamp());
                    bean.setUniqueIds(SignRequest2.this.signDataIds);
                    net.setData(bean);
                }
                Message msg = SignRequest2.this.handler.obtainMessage();
                msg.what = 8205;
                msg.obj = net;
                SignRequest2.this.handler.sendMessage(msg);
            }
        });
    }

    /**
     * Same parameters as requestSign but a different URL, no loading dialog and no change to the
     * reply.
     */
    private void requestSignList(String pin) {
        Map<String, Object> params = new HashMap<>();
        params.put("clientId", this.clientId);
        if (!TextUtils.isEmpty(this.orderFirmId)) {
            params.put("orderFirmId", this.orderFirmId);
        }
        params.put("signDataIdList", this.signDataIds);
        params.put("userId", CertRepository.getUserId());
        params.put("pin", PinManager.encryptPin(pin));
        String url = ServerConfig.getInstance().getSignListUrl();
        NetManage.post(url, params, new INet() {
            @Override
            public void callback(NetBean net) {
                Message msg = SignRequest2.this.handler.obtainMessage();
                msg.what = 8205;
                msg.obj = net;
                SignRequest2.this.handler.sendMessage(msg);
            }
        });
    }

    /**
     * Sends only clientId, uuid and the PIN; the reply goes as 8206 to handleUuidResult.
     */
    private void requestUuid(String pin) {
        Map<String, Object> params = new HashMap<>();
        params.put("clientId", this.clientId);
        params.put("uuid", this.uuid);
        params.put("pin", PinManager.encryptPin(pin));
        String url = ServerConfig.getInstance().getUuidSignUrl();
        NetManage.post(url, params, new INet() {
            @Override
            public void callback(NetBean net) {
                Message msg = SignRequest2.this.handler.obtainMessage();
                msg.what = 8206;
                msg.obj = net;
                SignRequest2.this.handler.sendMessage(msg);
            }
        });
    }

    private void requestSysTag(String pin) {
        Map<String, Object> params = new HashMap<>();
        params.put("sysTag", this.sysTag);
        if (!TextUtils.isEmpty(this.orderFirmId)) {
            // Unlike the other modes, orderFirmId is sent under "firmId", and clientId and userId
            // are not sent.
            params.put("firmId", this.orderFirmId);
        }
        params.put("pin", PinManager.encryptPin(pin));
        String url = ServerConfig.getInstance().getSysTagSignUrl();
        NetManage.post(url, params, new INet() {
            @Override
            public void callback(NetBean net) {
                Message msg = SignRequest2.this.handler.obtainMessage();
                msg.what = 8205;
                msg.obj = net;
                SignRequest2.this.handler.sendMessage(msg);
            }
        });
    }

    private void deliverResult(ResultBean result) {
        callbackAndRelease(result.toJson());
    }

    private void deliverNet(NetBean net) {
        callbackAndRelease(net.toJson());
    }

    /**
     * Reports once, drops queued messages and detaches, so nothing later reaches the listener
     * through this handler.
     */
    private void callbackAndRelease(String json) {
        this.listener.callback(json);
        this.handler.removeCallbacksAndMessages(null);
        this.handler.detach();
    }

    private void handleSignResult(NetBean net) {
        // Starts from the server status and message. On success these become "0" and
        // ErrorHint.SUCCESS, with the stamp and ids added, and queued messages are then removed.
        ResultBean result = new ResultBean(net.getStatus(), net.getMessage());
        if (net.check()) {
            result.setStatus("0");
            result.setMessage(ErrorHint.SUCCESS);
            result.setStampPic(StampStore.getInstance().getStamp());
            result.setUniqueIds(this.signDataIds);
        }
        this.listener.callback(result.toJson());
        this.handler.removeCallbacksAndMessages(null);
    }

    private void handleUuidResult(NetBean net) {
        // A failed uuid reply is reported with its data cleared; a successful one is passed on
        // unchanged.
        if (!net.check()) {
            net.setData((DataBean) null);
        }
        this.listener.callback(net.toJson());
    }
}
