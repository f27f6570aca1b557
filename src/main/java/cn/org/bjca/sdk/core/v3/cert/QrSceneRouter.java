/*
 * Turns scanned QR text into a certificate action. QrDecodeUtil decodes the text while a loading
 * indicator is shown, and the decoded scene picks one of four flows handled by CertDispatcher or
 * SignRequest. Decode failures and unknown scenes go straight to the listener as JSON, and the
 * user checks compare the QR's userId with CertRepository.getUserId().
 */
package cn.org.bjca.sdk.core.v3.cert;

import android.app.Activity;
import android.text.TextUtils;

import cn.org.bjca.sdk.core.bean.ResultBean;
import cn.org.bjca.sdk.core.inner.bean.NetBean;
import cn.org.bjca.sdk.core.inner.model.CertRepository;
import cn.org.bjca.sdk.core.inner.values.ErrorHint;
import cn.org.bjca.sdk.core.kit.YWXListener;
import cn.org.bjca.sdk.core.utils.DialogUtils;
import cn.org.bjca.sdk.core.v3.bean.QrContentBean;
import cn.org.bjca.sdk.core.v3.util.QrDecodeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫码场景路由：解析扫码内容后按 scene 分发到对应的证书业务。
 */
public final class QrSceneRouter {

    /**
     * 入口：展示加载框 → 解析扫码内容 → 按 scene 分发。
     * 任一环节失败均关闭加载框并回调失败信息。
     */
    public static void handleQrCode(final Activity activity,
                                    final String accountId,
                                    String qrCodeText,
                                    final YWXListener ywxListener) {
        // Both decode callbacks close the loading indicator before doing anything else, so dialogs
        // opened by the dispatch appear without it.
        DialogUtils.showLoading(activity);
        QrDecodeUtil.decode(qrCodeText, new QrDecodeUtil.IQrDecode() {
            @Override
            public void success(QrContentBean qrContentBean) {
                DialogUtils.closeLoading();
                dispatchScene(activity, accountId, qrContentBean, ywxListener);
            }

            @Override
            public void fail(NetBean netBean) {
                DialogUtils.closeLoading();
                ywxListener.callback(netBean.toJson());
                DialogUtils.closeLoading();
            }
        });
    }

    /**
     * 根据 scene 分发到对应业务。
     */
    private static void dispatchScene(final Activity activity,
                                      final String certId,
                                      QrContentBean qrContentBean,
                                      final YWXListener ywxListener) {
        // A null scene is switched on as an empty string, because a switch on a String calls hashCode on it.
        switch (qrContentBean.getScene() == null ? "" : qrContentBean.getScene()) {
            // An empty userId in the QR skips the user check; only a non-empty id that differs
            // from the stored one is rejected with 1015.
            case "PC_QRCODE":
                // 校验当前用户与扫码用户一致，否则回调用户不一致
                if (!TextUtils.isEmpty(qrContentBean.getUserId())
                        && !TextUtils.equals(qrContentBean.getUserId(), CertRepository.getUserId())) {
                    ywxListener.callback(new NetBean("1015",
                            ErrorHint.USER_DIFFERENT).toJson());
                    break;
                }

                final String uniqueId = qrContentBean.getUniqueId();
                // The accountId given to handleQrCode serves as both certId and appId for sign.
                String appId = certId;
                final List<String> uniqueIds = new ArrayList<String>();
                // sign takes a list, which here holds only the uniqueId from the QR.
                uniqueIds.add(uniqueId);
                CertDispatcher.sign(activity, certId,
                        appId, uniqueIds, ywxListener);
                break;
            case "OAUTH":
                String requestId = qrContentBean.getRequestId();
                String processId = qrContentBean.getSignProcessId();
                CertDispatcher.oauth(activity, certId, processId,
                        requestId, ywxListener);
                break;
            // clientId becomes the orderId for checkAndSign, which signs only after the server
            // accepts the uniqueId and timestamp.
            case "AUTH_SIGN":    //用户认证代签
                //先向服务端校验，返回值为NetBean格式
                SignRequest.checkAndSign(activity, certId,
                        qrContentBean.getClientId(),
                        qrContentBean.getUniqueId(),
                        qrContentBean.getTimestamp(),
                        ywxListener);
                break;
            case "SELF_SIGN":    //手机自签名
                // Requires an exact match, so an empty QR userId fails unless the stored id is
                // also empty; TextUtils.equals counts two nulls as equal.
                String userID = qrContentBean.getUserId();
                if (TextUtils.equals(userID, CertRepository.getUserId())) {
                    CertDispatcher.selfSign(activity, certId,
                            qrContentBean.getClientId(),
                            qrContentBean.getSysTag(),
                            ywxListener);
                } else {
                    ywxListener.callback(new NetBean("1015",
                            ErrorHint.USER_DIFFERENT).toJson());
                }
                break;
            // A missing or unknown scene is answered with 2002 as a ResultBean, while user
            // mismatches are answered with a NetBean.
            default:
                ywxListener.callback(new ResultBean(
                        "2002", ErrorHint.QRCODE_FORMAT).toJson());
                break;
        }
    }
}
