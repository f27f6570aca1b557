/*
 * Picks one of two implementations for each certificate, PIN and signing operation, based on the
 * haveCert flag in PrefStore. When the flag is set, the newer classes in this package
 * (SignRequest2, PinManager, CertFlow) run; otherwise the older inner managers run. existsCert
 * widens the test to a certificate known to CertRepository, and the update, reset, PIN-clearing
 * and finger-state calls use that wider test. All members are static and keep no fields, so the
 * only shared state is what PrefStore and the called managers hold; oauth, selfSign and drawStamp
 * always take one fixed path.
 */
package cn.org.bjca.sdk.core.v3.cert;

import android.app.Activity;
import android.content.Context;

import cn.org.bjca.sdk.core.api.CertSignApi;
import cn.org.bjca.sdk.core.bean.CertResultBean;
import cn.org.bjca.sdk.core.bean.FingerSignState;
import cn.org.bjca.sdk.core.bean.ResultBean;
import cn.org.bjca.sdk.core.inner.manage.CertCreateManage;
import cn.org.bjca.sdk.core.inner.manage.CertManage;
import cn.org.bjca.sdk.core.inner.manage.PinManage;
import cn.org.bjca.sdk.core.inner.manage.SignAutoManage;
import cn.org.bjca.sdk.core.inner.manage.SignFirmManage;
import cn.org.bjca.sdk.core.inner.manage.SignManage;
import cn.org.bjca.sdk.core.inner.model.CertRepository;
import cn.org.bjca.sdk.core.inner.values.ErrorHint;
import cn.org.bjca.sdk.core.kit.YWXListener;

import java.util.List;

/**
 * 证书-签署逻辑分发器
 */
public class CertDispatcher {

    /**
     * Every method below that asks only for this flag sends a true result to the newer flow.
     */
    public static boolean hasCert() {
        return PrefStore.getBoolean("haveCert");
    }

    /**
     * 签署：校验是否存在证书和正常逻辑
     *
     * @param context     上下文
     * @param clientId    统一标识ID
     * @param firmId      签章ID
     * @param signTarget  扫码结果
     * @param ywxListener 回调监听接口
     */
    public static void signFirm(Context context, String clientId, String firmId, List<String> signTarget, YWXListener ywxListener) {
        // 判断证书已存在
        if (hasCert()) {
            // A new SignRequest2 is created for each call, so no signing state carries over
            // between requests.
            SignRequest2 signRequest2 = new SignRequest2();
            signRequest2.startSign(context, clientId, firmId, signTarget, ywxListener);
            return;
        }
        // 走正常创建证书流程
        CertCreateManage.signFirm(context, clientId, firmId, signTarget, ywxListener);
    }

    /**
     * 保存手势密码
     *
     * @param context      上下文
     * @param clientId     clientId
     * @param expire       免密天数
     * @param innerYWXListener 回调
     */
    public static void keepPin(Context context, String clientId, int expire, YWXListener innerYWXListener) {
        if (hasCert()) {
            // The day limit applies only on the newer path. For example, expire 0 or 61 yields
            // status 1008 with the keep-day error hint, while 30 goes on to
            // PinManager.startPinSign. The older PinManage receives expire unchecked.
            if (expire < 1 || expire > 60) {
                if (innerYWXListener != null) {
                    innerYWXListener.callback(new ResultBean("1008",
                            ErrorHint.PIN_KEEP_DAY_ERROR).toJson());
                }
                return;
            }
            PinManager.startPinSign(context, clientId, expire, innerYWXListener);
            return;
        }
        PinManage.rememberPin(context, clientId, expire, innerYWXListener);
    }

    public static boolean hasPin() {
        boolean hasPin;
        if (hasCert()) {
            // The newer path needs a still-valid timed PIN. The older path only asks whether a PIN
            // was remembered.
            hasPin = PinManager.hasValidTimedPin();
        } else {
            hasPin = PinManage.isPinRemembered();
        }
        return hasPin;
    }

    public static void alterFingerState(Context context, FingerSignState state, YWXListener innerYWXListener) {
        if (hasCert()) {
            PinManager.toggleFingerSign(context, state, innerYWXListener);
            return;
        }
        // Without the flag but with a certificate in CertRepository, the older CertSignApi handles
        // the change. With neither, the listener gets status 1001.
        if (existsCert(context)) {
            CertSignApi.alterFingerState(context, state, innerYWXListener);
            return;
        }
        innerYWXListener.callback(new ResultBean("1001",
                ErrorHint.CERT_NOT_EXISTS).toJson());
    }

    public static FingerSignState getFingerSignState(Context context) {
        // Uses the same flag to choose where the state is read from as alterFingerState uses to
        // choose where it is written.
        return hasCert() ? PinManager.currentFingerState() : CertSignApi.getFingerSignState();
    }

    /**
     * 签署文件:校验是否存在证书和正常逻辑
     *
     * @param context       上下文
     * @param clientId      clientId
     * @param firmId        签署码
     * @param ywxListener    回调监听接口
     */
    public static void signActivity(Activity context, String clientId, List<String> firmId, YWXListener ywxListener) {
        // 判断证书已存在
        if (hasCert()) {
            SignRequest2 signRequest2 = new SignRequest2();
            signRequest2.startSignList(context, clientId, firmId, ywxListener);
            return;
        }
        // 走正常创建证书流程
        SignFirmManage.sign(context, clientId, firmId, ywxListener);
    }

    /**
     * 显示静默签
     *
     * @param context      上下文
     * @param clientId     clientId
     * @param firmId       签署码
     * @param ywxListener  回调监听接口
     */
    public static void signAuto(Activity context, String clientId, String firmId, String SignTag, YWXListener ywxListener) {
        // 判断证书已存在
        if (hasCert()) {
            SignRequest2 signRequest2 = new SignRequest2();
            // SignTag is passed on unchanged to whichever path runs.
            signRequest2.startSysTag(context, clientId, firmId, SignTag, ywxListener);
            return;
        }

        // 走正常创建证书流程
        SignAutoManage.signAuto(context, clientId, firmId, SignTag, ywxListener);
    }

    /**
     * 停止静默签流程
     *
     * @param context      上下文
     * @param clientId     clientId
     * @param uuId       签署码
     * @param ywxListener  回调监听接口
     */
    public static void stopSignAuto(Activity context, String clientId, String firmId, String uuId, YWXListener ywxListener) {
        // 判断证书已存在
        if (hasCert()) {
            SignRequest2 signRequest2 = new SignRequest2();
            // The newer path stops by uuId alone. The older SignManage also receives firmId.
            signRequest2.startUuid(context, clientId, uuId, ywxListener);
            return;
        }

        // 走正常创建证书流程
        SignManage.stopSignAuto(context, firmId, uuId, ywxListener);
    }

    public static String clearCert(Context context) {
        // Each path clears its own stores and returns the openId. On the newer path the device id
        // is cleared as well.
        return hasCert() ? CertFlow.getOpenIdAndClear(context) : CertManage.clearCert(context);
    }

    public static boolean existsCert(Context context) {
        // A certificate from either store counts as present, which is why the methods below reach
        // the newer CertFlow even when only CertRepository knows the certificate.
        return hasCert() || CertRepository.existsCert();
    }

    /**
     * 分发执行逻辑
     *
     * @param context    上下文
     * @param clientId   统一标识ID
     * @param ywxListener 回调监听接口
     */
    public static void showCertActivity(Activity context, String clientId, YWXListener ywxListener) {
        // The newer path fetches certificate details from the server before showing CertActivity.
        // The older path lets CertManage show its own screen.
        if (hasCert()) {
            CertFlow certFlow = new CertFlow(context, ywxListener);
            certFlow.requestCertInfo(clientId);
            return;
        }
        CertManage certManage = new CertManage();
        certManage.showCertActivity(context, clientId, ywxListener);
    }

    /**
     * 更新证书
     */
    public static void updateCert(Context context, String clientId, YWXListener ywxListener) {
        // This uses existsCert rather than the flag, so any known certificate is updated through
        // CertFlow. Without one, the listener gets status 1001.
        if (existsCert(context)) {
            CertFlow certFlow = new CertFlow(context, ywxListener);
            certFlow.startCertUpdate(context, clientId, ywxListener);
            return;
        }
        ywxListener.callback(new CertResultBean("1001", ErrorHint.CERT_NOT_EXISTS).toJson());
    }

    /**
     * 重置手势密码
     *
     * @param context    上下文
     * @param clientId   统一标识ID
     * @param ywxListener 回调监听接口
     */
    public static void resetPin(Context context, String clientId, YWXListener ywxListener) {
        if (existsCert(context)) {
            CertFlow certFlow = new CertFlow(context, ywxListener);
            certFlow.startPhoneFlow(context, clientId, ywxListener);
            return;
        }
        ywxListener.callback(new CertResultBean("1001", ErrorHint.CERT_NOT_EXISTS).toJson());
    }


    public static void clearPin(Context context) {
        // PINs are cleared only when a certificate exists. The savePin and savePinSafe keys are
        // removed in every case.
        if (existsCert(context)) {
            PinManager.clearPins(context);
        }
        PrefStore.remove("savePin");
        PrefStore.remove("savePinSafe");
    }

    /**
     * 显示绘制印章
     *
     * @param context       上下文
     * @param clientId      clientId
     * @param stampContent 绘制内容
     * @param innerYWXListener   回调监听接口
     */
    public static void drawStamp(Activity context, String clientId, String stampContent, YWXListener innerYWXListener, String userName) {
        // Always goes to the older SignAutoManage, whatever the flag.
        SignAutoManage.drawStamp(context, clientId, stampContent, innerYWXListener, userName);
    }

    /**
     * 签署扫码业务：签署指定的 uniqueId 列表
     *
     * @param accountId   扫码时的账户标识
     * @param clientId    签署所用的 clientId
     */
    public static void sign(Context context, String accountId, String clientId, List<String> uniqueIds, YWXListener ywxListener) {
        // The uniqueIds become signTarget with a null firmId, and the call follows signFirm's
        // choice of path.
        signFirm(context, clientId, null, uniqueIds, ywxListener);
    }

    /**
     * 扫码授权：输入PIN码后向服务端确认授权请求
     */
    public static void oauth(Activity context, String clientId, String signProcessId, String requestId, YWXListener ywxListener) {
        // Always uses the newer OauthRequest, whatever the flag.
        new OauthRequest().start(context, clientId, signProcessId, requestId, ywxListener);
    }

    /**
     * 手机自签名：按系统标识签署
     */
    public static void selfSign(Activity context, String accountId, String clientId, String sysTag, YWXListener ywxListener) {
        // Always uses SignRequest2 with a null firmId, whatever the flag.
        new SignRequest2().startSysTag(context, clientId, null, sysTag, ywxListener);
    }
}
