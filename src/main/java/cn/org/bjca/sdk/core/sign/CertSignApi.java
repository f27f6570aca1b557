/*
 * Bridges the SDK to the signet core. setAppId writes the app id and the MSSP server address into
 * the core's shared store, and static helpers read certificates, the current core user and its
 * token from the core's stores. Fingerprint switching calls the core asynchronously and records
 * the new state in PrefStore only on success; getFingerSignState reads that flag back. Core
 * results reach the listener as ResultBean JSON, with codes mapped by ErrorCode.
 */
package cn.org.bjca.sdk.core.sign;

import android.content.Context;
import android.text.TextUtils;

import cn.org.bjca.sdk.core.bean.FingerSignState;
import cn.org.bjca.sdk.core.bean.ResultBean;
import cn.org.bjca.sdk.core.inner.model.CertRepository;
import cn.org.bjca.sdk.core.inner.values.ErrorCode;
import cn.org.bjca.sdk.core.inner.values.ErrorHint;
import cn.org.bjca.sdk.core.kit.YWXListener;
import cn.org.bjca.sdk.core.v3.cert.PrefStore;
import cn.org.bjca.sdk.core.values.DoctorUrl;
import cn.org.bjca.signet.component.core.activity.SignetCoreApi;
import cn.org.bjca.signet.component.core.activity.SignetToolApi;
import cn.org.bjca.signet.component.core.bean.results.GetCertResult;
import cn.org.bjca.signet.component.core.bean.results.SignetBaseResult;
import cn.org.bjca.signet.component.core.callback.SetFingerCallBack;
import cn.org.bjca.signet.component.core.database.CoreDataBaseDao;
import cn.org.bjca.signet.component.core.enums.CertType;
import cn.org.bjca.signet.component.core.enums.SetFingerOperType;
import cn.org.bjca.signet.component.core.exceptions.SignetApiException;
import cn.org.bjca.signet.component.core.utils.ShareStoreUtil;

/**
 * Certificates made by the signet core: the core's app settings, the user's certificates and the
 * fingerprint signing switch.
 */
public class CertSignApi {

    /**
     * One instance per process, built from the first context passed in; later contexts are
     * ignored.
     */
    private static CertSignApi instance;
    private final Context context;

    protected CertSignApi(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized CertSignApi getInstance(Context context) {
        if (instance == null) {
            instance = new CertSignApi(context);
        }
        return instance;
    }

    /**
     * Points the signet core at the app id and at the signing server's MSSP service.
     */
    public void setAppId(String appId) {
        // With a null or empty app id, only SERV_URL is rewritten and the earlier APP_ID stays.
        if (!TextUtils.isEmpty(appId)) {
            ShareStoreUtil.setInfo(context, "APP_ID", appId);
        }
        ShareStoreUtil.setInfo(context, "SERV_URL", DoctorUrl.getInstance(context).getMsspServer());
    }

    /**
     * Base64 certificate of the given kind, "" when the core has none.
     */
    public static String getCert(Context context, String msspId, CertType certType) {
        GetCertResult result = SignetToolApi.getUserCert(context, msspId, certType);
        // Either the map or its entry may be missing; both cases end as "", so callers should test
        // with isEmpty rather than for null.
        String cert = result.getUserCertMap() == null ? null : result.getUserCertMap().get(certType);
        return cert == null ? "" : cert;
    }

    /**
     * The core user id of the current certificate holder.
     */
    public static String getUserId(Context context) {
        return ShareStoreUtil.getInfo(context, "CURRENT_MSSP_ID");
    }

    /**
     * The account token the core keeps for a user, "" when none.
     */
    public static String getAccountToken(Context context, String userId) {
        try {
            // A failed core lookup is reported as "", the same as having no token.
            return CoreDataBaseDao.getDaoInstance(context).getInfo(userId, "_TOKEN");
        } catch (SignetApiException e) {
            return "";
        }
    }

    public static FingerSignState getFingerSignState() {
        // Read from the stored flag, not from the core.
        return PrefStore.getBoolean("fingerSignOn") ? FingerSignState.on : FingerSignState.off;
    }

    /**
     * Switches fingerprint signing of the core's user and reports "0" or the core's error.
     */
    public static void alterFingerState(Context context, final FingerSignState state, final YWXListener listener) {
        // Any state other than on, including null, maps to disabling.
        SetFingerOperType operType = state == FingerSignState.on ? SetFingerOperType.ENABLE_FINGER
                : SetFingerOperType.DISABLE_FINGER;
        // The switch applies to the certificate holder stored by CertRepository, and the result
        // arrives later in the callback.
        SignetCoreApi.useCoreFunc(new SetFingerCallBack(context, CertRepository.getCertId(), operType) {
            @Override
            public void onSetFingerResult(SignetBaseResult result) {
                // Compared ignoring case. The flag changes only on success, so a failed or
                // cancelled switch leaves getFingerSignState as it was.
                if ("0x00000000".equalsIgnoreCase(result.getErrCode())) {
                    PrefStore.putBoolean("fingerSignOn", state == FingerSignState.on);
                    listener.callback(new ResultBean("0", ErrorHint.SUCCESS).toJson());
                } else {
                    // Failures go out with the core code mapped by ErrorCode (for example
                    // "0x11000001" becomes "3000") together with the core's own message.
                    listener.callback(new ResultBean(ErrorCode.getErrorCode(result.getErrCode()),
                            result.getErrMsg()).toJson());
                }
            }
        });
    }
}
