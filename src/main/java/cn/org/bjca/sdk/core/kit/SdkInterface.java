/*
 * Declares the operations the app calls. These are environment and display setup, local queries
 * answered at once (stamp, PIN exemption, open id, certificate presence, fingerprint state), and
 * screen or network flows that take an Activity and a client id and report through a YWXListener.
 * Flow methods return nothing; their outcome arrives only as the listener's JSON.
 */
package cn.org.bjca.sdk.core.kit;

import android.app.Activity;
import android.content.Context;

import cn.org.bjca.sdk.core.bean.ActionbarBean;
import cn.org.bjca.sdk.core.bean.FingerSignState;
import cn.org.bjca.sdk.core.inner.values.CertEnvType;
import cn.org.bjca.sdk.core.values.EnvType;

import java.util.List;

/**
 * Public interface of the signing SDK, as the app sees it through BJCASDK.getInstance().
 */
public interface SdkInterface {

    String getVersion();

    void changeActionBar(ActionbarBean actionbarBean);

    String setServerUrl(EnvType envTypeName);

    EnvType getServerEnvType();

    boolean existsStamp(Context context);

    String getStampPic(Context context);

    boolean isPinExempt(Context context);

    String getOpenId(Context context);

    void certDown(Activity context, String clientId, String phoneNum, YWXListener ywxListener);

    void qrDispose(Activity context, String clientId, String content, YWXListener ywxListener);

    void showCertActivity(Activity context, String clientId, YWXListener ywxListener);

    void certUpdate(Activity context, String clientId, YWXListener ywxListener);

    void certResetPin(Activity context, String clientId, YWXListener ywxListener);

    void drawStamp(Activity context, String clientId, YWXListener ywxListener);

    boolean existsCert(Context context);

    String clearCert(Context context);

    boolean clearPin(Context context);

    /**
     * CertEnvType has the single value DOCTOR, so that is the only non-null argument.
     */
    void initCertEnvType(CertEnvType zytEnvType);

    void signForSignAuto(Activity context, String clientId, String firmId, YWXListener ywxListener);

    void signAutoInfo(Activity context, String clientId, YWXListener ywxListener);

    void stopSignAuto(Activity context, String clientId, String firmId, YWXListener ywxListener);

    void setLanguage(String language);

    void getUserInfo(Context context, String clientId, YWXListener ywxListener);

    /**
     * Takes a list of firm ids, while signForSignAuto and stopSignAuto each take a single one.
     */
    void sign(Activity context, String clientId, List<String> firmId, YWXListener ywxListener);

    void keepPin(Activity context, String clientId, int expire, YWXListener innerYWXListener);

    void alterFingerSignState(Context context, FingerSignState state, YWXListener innerYWXListener);

    /**
     * Answered at once without a listener, unlike alterFingerSignState, which reports through one.
     */
    FingerSignState getFingerSignState(Context context);
}
