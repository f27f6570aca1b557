/*
 * Implements the internal signing entry points on one lazily created shared instance. Each call
 * first rejects null or empty arguments through checkParamIsEmpty, and for batch signing it also
 * caps the list size. It then initialises the local stores with the given clientId, and only then
 * checks permissions and the certificate via canSign before handing off to CertDispatcher. Every
 * outcome other than a handoff goes to the YWXListener as a JSON ResultBean: 1003 for empty
 * arguments, 1006 for an oversized batch, 1004 for missing permissions and 1001 for a missing
 * certificate.
 */
package cn.org.bjca.sdk.core.v3.inner;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.org.bjca.sdk.core.bean.CertResultBean;
import cn.org.bjca.sdk.core.bean.ResultBean;
import cn.org.bjca.sdk.core.inner.activity.StampActivity;
import cn.org.bjca.sdk.core.inner.model.CallbackHolder;
import cn.org.bjca.sdk.core.inner.model.CertRepository;
import cn.org.bjca.sdk.core.inner.values.ErrorHint;
import cn.org.bjca.sdk.core.kit.YWXListener;
import cn.org.bjca.sdk.core.v3.cert.CertDispatcher;
import cn.org.bjca.sdk.core.v3.cert.SignPinFlow;

import java.util.List;

public class InnerSdkManager extends SdkBase implements InnerInterface {
    private static final String TAG = "SdkInterface";
    static InnerSdkManager mInnerSdkManager;
    //单例模式
    public static InnerSdkManager get() {
        // Double-checked creation: the outer test skips locking once the instance exists, and the
        // inner test stops two threads that both saw null from each creating an instance.
        if (mInnerSdkManager == null) {
            synchronized (InnerSdkManager.class) {
                if (mInnerSdkManager == null) {
                    mInnerSdkManager = new InnerSdkManager();
                }
            }
        }
        return mInnerSdkManager;
    }
    private InnerSdkManager(){
    }

    @Override
    public void signWithFirmId(final Activity context, String clientId, String firmId, List<String> userIds, YWXListener listener) {
        if (checkParamIsEmpty(listener, context, clientId, userIds)) {
            return;
        }
        // Example: 101 user ids exceed the limit of 100 and return code 1006 with 100 formatted
        // into the message, while exactly 100 ids pass.
        if (userIds.size() > SIGN_BATCH_MAX_NUM) {
            listener.callback(new ResultBean("1006", String.format(ErrorHint.SIGN_BATCH_LIMIT_NUMBER, SIGN_BATCH_MAX_NUM)).toJson());
            return;
        }
        // init runs before canSign because the certificate check reads stores that init
        // prepares.
        init(context, clientId);
        if (canSign(context, listener)) {
            CertDispatcher.signFirm(context, clientId, firmId, userIds, listener);
        }
    }

    @Override
    public void signForTeam(Activity context, String clientId, List<String> activity, YWXListener listener) {
        if (checkParamIsEmpty(listener, context, clientId, activity)) {
            return;
        }
        if (activity.size() > SIGN_BATCH_MAX_NUM) {
            listener.callback(new ResultBean("1006", String.format(ErrorHint.SIGN_BATCH_LIMIT_NUMBER, SIGN_BATCH_MAX_NUM)).toJson());
            return;
        }
        init(context, clientId);
        if (canSign(context, listener)) {
            CertDispatcher.signActivity(context, clientId, activity, listener);
        }
    }

    @Override
    public void signForSignAuto(Activity context, String clientId, String firmId, String signAutoId, YWXListener listener) {
        if (checkParamIsEmpty(listener, context, clientId, firmId)) {
            return;
        }
        init(context, clientId);
        if (canSign(context, listener)) {
            CertDispatcher.signAuto(context, clientId, firmId, signAutoId, listener);
        }
    }

    @Override
    public void stopSignAuto(Activity context, String clientId, String firmId, String tag, YWXListener listener) {
        if (checkParamIsEmpty(listener, context, clientId)) {
            return;
        }
        init(context, clientId);
        // Stopping automatic signing goes through CertDispatcher.drawStamp, with tag passed as its
        // last argument.
        if (canSign(context, listener)) {
            CertDispatcher.drawStamp(context, clientId, firmId, listener, tag);
        }
    }

    @Override
    public void sureGrantSign(Activity context, String clientId, String userId, String signId, int signType, YWXListener listener) {
        // signType is an int, so once boxed it is never null and never counts as empty. The
        // request then goes straight to a new SignPinFlow without the canSign permission and
        // certificate checks.
        if (checkParamIsEmpty(listener, context, clientId, userId, signId, signType)) {
            return;
        }
        init(context, clientId);
        SignPinFlow signPinFlow = new SignPinFlow();
        signPinFlow.startSignPin(context, clientId, userId, signId, signType, listener);
    }

    @Override
    public void drawStamp(Activity context, String clientId, String firmId, YWXListener listener) {
        if (checkParamIsEmpty(listener, context, clientId)) {
            return;
        }
        // The listener is not among the values checked above, so a null listener with a valid
        // context and clientId reaches this branch and raises an Error.
        if (context == null || TextUtils.isEmpty(clientId) || listener == null) {
            throw new Error("参数不能为空");
        } else {
            init(context, clientId);
            if (!CertDispatcher.existsCert(context)) {
                listener.callback(new CertResultBean("1001", ErrorHint.CERT_NOT_EXISTS).toJson());
                return;
            }

            // The listener and activity are not carried in the Intent, so they are placed in the
            // shared CallbackHolder before StampActivity starts.
            CallbackHolder.getInstance().setActivity(context);
            CallbackHolder.getInstance().setListener(listener);

            Intent intent = new Intent(context, StampActivity.class);
            intent.putExtra("clientId", clientId);
            intent.putExtra("firmId", firmId);
            intent.putExtra("userId", CertRepository.getUserId());
            context.startActivity(intent);
        }
    }

    private static final int SIGN_BATCH_MAX_NUM = 100;
}
