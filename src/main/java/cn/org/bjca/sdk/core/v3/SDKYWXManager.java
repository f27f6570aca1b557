/*
 * Implements the public SDK calls: most methods first check their arguments with
 * checkParamIsEmpty, then call init with the context (and the clientId where one is given), and
 * then hand the work to CertDispatcher, CertFlow, QrSceneRouter, SignAutoManage or InnerSdk.
 * Results come back either as a return value or as a JSON string passed to the YWXListener.
 * Environment, action bar, certificate environment and language settings are stored in the
 * GlobalValue, ServerConfig and LocaleContextWrapper singletons. The choice between the newer and
 * older certificate implementations is made inside CertDispatcher, not here.
 */
package cn.org.bjca.sdk.core.v3;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cn.org.bjca.sdk.core.bean.ActionbarBean;
import cn.org.bjca.sdk.core.bean.FingerSignState;
import cn.org.bjca.sdk.core.bean.ResultBean;
import cn.org.bjca.sdk.core.bean.UserBean;
import cn.org.bjca.sdk.core.inner.bean.NetBean;
import cn.org.bjca.sdk.core.inner.listener.INet;
import cn.org.bjca.sdk.core.inner.manage.SignAutoManage;
import cn.org.bjca.sdk.core.inner.model.CertRepository;
import cn.org.bjca.sdk.core.inner.model.NetModel;
import cn.org.bjca.sdk.core.inner.model.ServerConfig;
import cn.org.bjca.sdk.core.inner.values.CertEnvType;
import cn.org.bjca.sdk.core.inner.values.ErrorHint;
import cn.org.bjca.sdk.core.inner.values.GlobalValue;
import cn.org.bjca.sdk.core.api.CertSession;
import cn.org.bjca.sdk.core.kit.InnerSdk;
import cn.org.bjca.sdk.core.kit.SdkInterface;
import cn.org.bjca.sdk.core.kit.YWXListener;
import cn.org.bjca.sdk.core.permission.PermissionActivity;
import cn.org.bjca.sdk.core.permission.PermissionChecker;
import cn.org.bjca.sdk.core.utils.ValidatorUtil;
import cn.org.bjca.sdk.core.v3.cert.CertDispatcher;
import cn.org.bjca.sdk.core.v3.cert.CertFlow;
import cn.org.bjca.sdk.core.v3.cert.PrefStore;
import cn.org.bjca.sdk.core.v3.cert.QrSceneRouter;
import cn.org.bjca.sdk.core.v3.cert.StampStore;
import cn.org.bjca.sdk.core.v3.inner.SdkBase;
import cn.org.bjca.sdk.core.v3.util.LocaleContextWrapper;
import cn.org.bjca.sdk.core.values.DoctorUrl;
import cn.org.bjca.sdk.core.values.EnvCheck;
import cn.org.bjca.sdk.core.values.EnvType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SDKYWXManager extends SdkBase implements SdkInterface {

    /**
     * 版本号
     */
    @Override
    public String getVersion() {
        return "3.6.1";
    }

    /**
     * 设置actionbar样式
     *
     * @param actionbarBean
     */
    @Override
    public void changeActionBar(ActionbarBean actionbarBean) {
        GlobalValue.getInstance().setActionBarBean(actionbarBean);
    }

    /**
     * 设置开发环境
     *
     * @param envTypeName 调用这里的环境类型
     * @return 返回服务器url
     */
    @Override
    public String setServerUrl(EnvType envTypeName) {
        // No listener is passed to the check, so a missing environment type can only be reported
        // through the null return.
        if (checkParamIsEmpty(null, envTypeName)) {
            return null;
        }
        // Both singletons are set: getServerEnvType reads GlobalValue, while ServerConfig is the
        // object asked for request URLs such as getKeepPinUrl in SignPinFlow. Setting only one of
        // them would let the two disagree.
        GlobalValue.getInstance().setEnvType(envTypeName);
        ServerConfig.getInstance().setEnvType(envTypeName);
        return EnvCheck.getUrlByEnvType(envTypeName);
    }

    /**
     * 获取环境类型
     *
     * @return 调用这里的环境类型
     */
    @Override
    public EnvType getServerEnvType() {
        return GlobalValue.getInstance().getEnvType();
    }

    /**
     * 判断是否存在电子印章
     *
     * @param context 上下文
     * @return 电子印章是否存在
     */
    @Override
    public boolean existsStamp(Context context) {
        // Returns false whenever getStampPic returns null or an empty string, including the case
        // where its parameter check fails.
        return !TextUtils.isEmpty(getStampPic(context));
    }

    /**
     * 获取电子印章图片
     *
     * @param context 上下文
     * @return 返回印章图片
     */
    @Override
    public String getStampPic(Context context) {
        if (checkParamIsEmpty(null, context)) {
            return null;
        }
        // init runs before the store is loaded, and load runs on every call before getStampPic.
        // The value read therefore comes from loading with this context, not from whatever the
        // singleton held before.
        init(context);
        StampStore.getInstance().load(context);
        return StampStore.getInstance().getStampPic();
    }


    /**
     * 是否处于免密状态
     *
     * @param context 上下文
     * @return 是否免密
     */
    @Override
    public boolean isPinExempt(Context context) {
        if (checkParamIsEmpty(null, context)) {
            return false;
        }
        init(context);
        // CertDispatcher.hasPin checks the timed PIN on the newer path and the remembered PIN on
        // the older one.
        return CertDispatcher.hasPin();
    }

    /**
     * 获取openId
     *
     * @param context 上下文
     * @return openId
     */
    @Override
    public String getOpenId(Context context) {
        if (checkParamIsEmpty(null, context)) {
            return null;
        }
        init(context);
        // clearPin below treats an empty openId from this repository as "no certificate".
        return CertRepository.getOpenId();
    }



    /**
     * 证书下载
     *
     * @param context    上下文
     * @param clientId   客户端标识
     * @param phoneNum   手机号码
     * @param ywxListener 回调监听接口
     */
    @Override
    public void certDown(Activity context, String clientId, String phoneNum, YWXListener ywxListener) {
        if (checkParamIsEmpty(ywxListener, context, clientId, phoneNum)) {
            return;
        }
        // The phone format is checked before init. An invalid number gets status 1009 with the
        // phone error hint, and no SDK state is touched.
        if (!ValidatorUtil.isPhone(phoneNum)) {
            ywxListener.callback(new ResultBean("1009", ErrorHint.PHONE_ERROR).toJson());
            return;
        }
        init(context, clientId);

        // With permissions missing, the permission screen opens with request code 101 and the
        // caller is answered at once with status 1004. This method does not resume the download,
        // so the caller has to call certDown again after permission is granted.
        if (lackPermissions(context)) {
            if (ywxListener != null) {
                PermissionActivity.start(context, 101, PermissionChecker.REQUIRED_PERMISSIONS);
                ywxListener.callback(new ResultBean("1004", ErrorHint.PERMISSION_REFUSE).toJson());
            }
            return;
        }

        // The CertFlow constructor registers its handler in HandlerHolder. startDownload then only
        // opens CertDownActivity, passing the phone and clientId as extras.
        new CertFlow(context, ywxListener).startDownload(clientId, phoneNum);
    }

    /**
     * 扫码业务处理
     *
     * @param context    上下文
     * @param clientId   客户端标识
     * @param content    业务身份串
     * @param ywxListener 回调监听接口
     */
    @Override
    public void qrDispose(Activity context, String clientId, String content, YWXListener ywxListener) {
        if (checkParamIsEmpty(ywxListener, context, clientId, content)) {
            return;
        }
        init(context, clientId);
        // 判断是否有P1模块
        if (!canSign(context, ywxListener)) {
            return;
        }
        // Reached only after the argument check, init and canSign have all passed.
        QrSceneRouter.handleQrCode(context, clientId, content, ywxListener);
    }

    /**
     * 显示证书界面
     *
     * @param context    上下文
     * @param clientId   客户端标识
     * @param ywxListener 回调监听接口
     */
    @Override
    public void showCertActivity(Activity context, String clientId, YWXListener ywxListener) {
        init(context, clientId);
        CertDispatcher.showCertActivity(context, clientId, ywxListener);
    }



    /**
     * 证书更新
     *
     * @param context    上下文
     * @param clientId   客户端标识
     * @param ywxListener 回调监听接口
     */
    @Override
    public void certUpdate(Activity context, String clientId, YWXListener ywxListener) {
        if (checkParamIsEmpty(ywxListener, context, clientId)) {
            return;
        }
        init(context, clientId);
        // If neither certificate store knows a certificate, updateCert answers through the
        // listener with status 1001.
        CertDispatcher.updateCert(context, clientId, ywxListener);
    }

    /**
     * 重置手势密码
     *
     * @param context    上下文
     * @param clientId   客户端标识
     * @param ywxListener 回调监听接口
     */
    @Override
    public void certResetPin(Activity context, String clientId, YWXListener ywxListener) {
        if (checkParamIsEmpty(ywxListener, context, clientId)) {
            return;
        }
        // resetPin gets the user's phone number from the server and reopens the download screen.
        // Without a certificate it reports status 1001.
        init(context, clientId);
        // check has device cert.
        CertDispatcher.resetPin(context, clientId, ywxListener);
    }

    /**
     * 绘制电子印章
     *
     * @param context      上下文
     * @param clientId     客户端标识
     * @param ywxListener   回调监听接口
     */
    @Override
    public void drawStamp(Activity context, String clientId, YWXListener ywxListener) {
        InnerSdk.get().drawStamp(context, clientId, clientId, ywxListener);
    }

    /**
     * 判断是否存在证书
     *
     * @param context 上下文
     * @return 证书是否存在
     */
    @Override
    public boolean existsCert(Context context) {
        if (checkParamIsEmpty(null, context)) {
            return false;
        }
        init(context);
        // True if the haveCert flag is set or CertRepository holds a certificate.
        return CertDispatcher.existsCert(context);
    }

    /**
     * 清除所有证书
     *
     * @param context 上下文
     * @return 清除前的openId
     */
    @Override
    public String clearCert(Context context) {
        if (checkParamIsEmpty(null, context)) {
            // A failed check gives an empty string. That is the same value
            // CertFlow.getOpenIdAndClear returns when the newer path has nothing stored.
            return "";
        }
        init(context);
        // The openId is read before the stores are wiped, so it is the value from before clearing.
        return CertDispatcher.clearCert(context);
    }

    /**
     * 清除所有手势密码
     *
     * @param context 上下文
     * @return 是否已清除
     */
    @Override
    public boolean clearPin(Context context) {
        if (checkParamIsEmpty(null, context)) {
            return false;
        }
        init(context);
        //如果OpenId为空，则认为证书不存在，也就不存在手势密码
        if (!TextUtils.isEmpty(CertRepository.getOpenId())) {
            // The dispatcher also removes the savePin and savePinSafe preferences.
            CertDispatcher.clearPin(context);
            return true;
        }
        return false;
    }

    @Override
    public void initCertEnvType(CertEnvType zytEnvType) {
        //传入证书环境类型
        GlobalValue.getInstance().initCertEnvType(zytEnvType);
    }

    /**
     * 签署文件
     *
     * @param context    上下文
     * @param clientId   客户端标识
     * @param firmId   静默签署码
     * @param ywxListener 回调监听接口
     */
    @Override
    public void signForSignAuto(Activity context, String clientId, String firmId, YWXListener ywxListener) {
        InnerSdk.get().signForSignAuto(context, clientId, clientId, firmId, ywxListener);
    }


    /**
     * 获取静默签信息
     *
     * @param context    上下文
     * @param clientId   客户端标识
     * @param ywxListener 回调监听接口
     */
    @Override
    public void signAutoInfo(Activity context, String clientId, YWXListener ywxListener) {
        if (checkParamIsEmpty(ywxListener, context, clientId)) {
            return;
        }
        init(context, clientId);
        // 判断是否有P1模块
        if (!canSign(context, ywxListener)) {
            return;
        }
        SignAutoManage.signAutoInfo(context, clientId, ywxListener);
    }

    /**
     * 停止显示静默签
     *
     * @param context     上下文
     * @param firmId      签署码，可以为空
     * @param ywxListener 回调监听接口
     */
    @Override
    public void stopSignAuto(Activity context, String clientId, String firmId, YWXListener ywxListener) {
        InnerSdk.get().stopSignAuto(context, clientId, clientId, firmId, ywxListener);
    }

    @Override
    public void setLanguage(String language){
        LocaleContextWrapper.setLanguage(language);
    }

    /**
     * 获取用户信息
     *
     * @param context     上下文
     * @param clientId   客户端标识
     * @param ywxListener 回调监听接口
     */
    @Override
    public void getUserInfo(Context context, String clientId, YWXListener ywxListener) {
        if (checkParamIsEmpty(ywxListener, context, clientId)) {
            return;
        }
        init(context, clientId);
        final NetModel netModel = CertSession.getNetModel(context);
        // The server is asked only when a certificate exists on either path. Otherwise a local
        // NetBean with status 1001 and the not-exists hint is built, so the listener still
        // receives UserBean JSON of the same shape.
        if (CertDispatcher.existsCert(context)) {
            String url = DoctorUrl.getInstance(context).getUserInfo();

            // userId is read decrypted from PrefStore and openId from CertRepository. Together
            // with clientId they form the parameters for the user-info URL taken from DoctorUrl.
            final String userId = PrefStore.getDecrypted("userId");
            final String openId = CertRepository.getOpenId();
            Map<String, String> map = new HashMap<>();
            map.put("userId", userId);
            map.put("openId", openId);
            map.put("clientId", clientId);

            // Any reply, success or failure, is wrapped into a UserBean by the callback.
            netModel.request(url, map, new INet() {
                @Override
                public void callback(NetBean netBean) {
                    callbackUserBean(netBean, ywxListener);
                }
            });
        } else {
            NetBean netBean = new NetBean();
            netBean.setStatus("1001");
            netBean.setMessage(ErrorHint.CERT_NOT_EXISTS);
            callbackUserBean(netBean, ywxListener);
        }
    }

    /**
     * Turns any NetBean, whether from the server or built locally, into UserBean JSON through
     * setValues. The result is dropped if no listener was given.
     */
    private void callbackUserBean(NetBean netBean, final YWXListener ywxListener) {
        UserBean userBean = new UserBean();
        userBean.setValues(netBean);
        String callbackStr = userBean.toJson();
        if (ywxListener != null) {
            ywxListener.callback(callbackStr);
        }
    }

    /**
     * 签署文件
     *
     * @param context    上下文
     * @param clientId   客户端标识
     * @param firmId   签章ID数组
     * @param ywxListener 回调监听接口
     */
    @Override
    public void sign(Activity context, String clientId, List<String> firmId, YWXListener ywxListener) {
        InnerSdk.get().signWithFirmId(context, clientId, clientId, firmId, ywxListener);
    }


    /**
     * 保存免密
     *
     * @param context 上下文
     * @param clientId 客户端标识
     * @param expire 免密天数
     * @param innerYWXListener 回调监听接口
     */
    @Override
    public void keepPin(Activity context, String clientId, int expire, YWXListener innerYWXListener) {
        // The 1 to 60 day range is not checked here. CertDispatcher.keepPin checks it later, and
        // only on the newer certificate path.
        if (checkParamIsEmpty(innerYWXListener, context, clientId, expire)) {
            return;
        }
        init(context, clientId);
        CertDispatcher.keepPin(context, clientId, expire, innerYWXListener);
    }

    /**
     * 修改指纹签章状态
     *
     * @param context 上下文
     * @param state 指纹签章状态
     * @param innerYWXListener 回调监听接口
     */
    @Override
    public void alterFingerSignState(Context context, FingerSignState state, YWXListener innerYWXListener) {
        if (checkParamIsEmpty(innerYWXListener, context, state)) {
            return;
        }
        init(context);
        // alterFingerState reports status 1001 when neither certificate store has a certificate.
        CertDispatcher.alterFingerState(context, state, innerYWXListener);
    }

    /**
     * 获取指纹签章状态
     *
     * @param context 上下文
     * @return 指纹签章状态
     */
    @Override
    public FingerSignState getFingerSignState(Context context) {
        init(context);
        return CertDispatcher.getFingerSignState(context);
    }

}
