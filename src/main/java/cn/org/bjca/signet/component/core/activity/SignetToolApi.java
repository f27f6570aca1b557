/*
 * Reads and clears what the signet core keeps for a user on this device, through static calls that
 * return a result object instead of throwing for core errors. Each method that touches storage
 * first runs SignetCoreApiConfig.init and then takes the shared CoreDataBaseDao instance. Every
 * method ends in fill, which writes the code and message. Failures go through fail, which takes
 * the code from the exception. Users are keyed by msspId, and stored values are looked up by
 * column names such as "_RSA_SIGN_CERT".
 */
package cn.org.bjca.signet.component.core.activity;

import android.content.Context;

import cn.org.bjca.signet.component.core.bean.results.AnalyzeCertResult;
import cn.org.bjca.signet.component.core.bean.results.GetCertResult;
import cn.org.bjca.signet.component.core.bean.results.GetDeviceIdResult;
import cn.org.bjca.signet.component.core.bean.results.GetUserListResult;
import cn.org.bjca.signet.component.core.bean.results.SignImageResult;
import cn.org.bjca.signet.component.core.bean.results.SignetBaseResult;
import cn.org.bjca.signet.component.core.config.SignetCoreApiConfig;
import cn.org.bjca.signet.component.core.database.CoreDataBaseDao;
import cn.org.bjca.signet.component.core.enums.CertType;
import cn.org.bjca.signet.component.core.exceptions.SignetApiException;
import cn.org.bjca.signet.component.core.utils.CertUtil;
import cn.org.bjca.signet.component.core.utils.DeviceInfoUtil;
import cn.org.bjca.signet.component.core.utils.StringUtil;

import java.util.HashMap;

/**
 * Synchronous calls of the signet core on what it keeps on the device (no screens, no server).
 * Results carry "0x00000000" on success, otherwise the core's error code and message.
 */
public class SignetToolApi {

    private static final String SUCCESS = "0x00000000";
    /**
     * Column names of the four offline certificates. clearCert blanks exactly these for
     * ALL_OFFLINE_CERT, so an offline column not listed here is left untouched.
     */
    private static final String[] OFFLINE_CERTS = {"_RSA_OFFLINE_SIGN_CERT", "_RSA_OFFLINE_AUTH_CERT",
            "_SM2_OFFLINE_SIGN_CERT", "_SM2_OFFLINE_AUTH_CERT"};

    /**
     * Sets both fields and returns the same object, so every exit can be a single return
     * statement.
     */
    private static <T extends SignetBaseResult> T fill(T result, String code, String msg) {
        result.setErrCode(code);
        result.setErrMsg(msg);
        return result;
    }

    private static <T extends SignetBaseResult> T fail(T result, Exception e) {
        // Core exceptions keep their own code, and any other exception gets the fixed code
        // 0x12200000. Either way the message comes from the exception.
        String code = e instanceof SignetApiException ? ((SignetApiException) e).getSignetExceptionCode() : "0x12200000";
        return fill(result, code, e.getMessage());
    }

    /**
     * Deletes the user's certificates: ALL_CERT removes everything the core keeps for the user,
     * ALL_OFFLINE_CERT only the offline certificates.
     */
    public static SignetBaseResult clearCert(Context context, String msspId, CertType certType) {
        SignetBaseResult result = new SignetBaseResult();
        try {
            SignetCoreApiConfig.init(context);
            CoreDataBaseDao dao = CoreDataBaseDao.getDaoInstance(context);
            // ALL_OFFLINE_CERT blanks the offline columns and keeps the user. Every other
            // certType, not just ALL_CERT, deletes the whole entry.
            if (certType == CertType.ALL_OFFLINE_CERT) {
                for (String column : OFFLINE_CERTS) {
                    // Writes an empty string instead of removing anything, so the user stays
                    // stored with these columns empty.
                    dao.updateInfo(msspId, column, "");
                }
            } else {
                dao.delete(msspId);
            }
            return fill(result, SUCCESS, "成功");
        } catch (SignetApiException e) {
            return fail(result, e);
        }
    }

    /**
     * Subject fields of a Base64 certificate.
     */
    public static AnalyzeCertResult analyzeCert(String cert) {
        // Success is set before parsing and there is no catch. A certificate CertUtil can't handle
        // therefore surfaces as an exception, never as an error code.
        AnalyzeCertResult result = fill(new AnalyzeCertResult(), SUCCESS, "成功");
        result.setInfoMap(CertUtil.analyzeCert(cert));
        return result;
    }

    /**
     * Users with a complete set of certificates on this device, by id, with their names.
     */
    public static GetUserListResult getUserList(Context context) {
        GetUserListResult result = new GetUserListResult();
        try {
            SignetCoreApiConfig.init(context);
            result.setUserListMap(CoreDataBaseDao.getDaoInstance(context).getUserList(context));
            return fill(result, SUCCESS, "成功");
        } catch (Exception e) {
            return fail(result, e);
        }
    }

    /**
     * The user's signing certificates: RSA_SIGN_CERT, SM2_SIGN_CERT, or both for ALL_CERT.
     * Error 0x14300001 when none is kept.
     */
    public static GetCertResult getUserCert(Context context, String msspId, CertType certType) {
        GetCertResult result = new GetCertResult();
        try {
            SignetCoreApiConfig.init(context);
            CoreDataBaseDao dao = CoreDataBaseDao.getDaoInstance(context);
            HashMap<CertType, String> certs = new HashMap<>();
            // ALL_CERT passes both checks, and any other type, such as an offline one, passes
            // neither and ends with an empty map. Example: ALL_CERT with only an SM2 certificate
            // stored gives one entry and success.
            if (certType == CertType.RSA_SIGN_CERT || certType == CertType.ALL_CERT) {
                putIfPresent(certs, CertType.RSA_SIGN_CERT, dao.getInfo(msspId, "_RSA_SIGN_CERT"));
            }
            if (certType == CertType.SM2_SIGN_CERT || certType == CertType.ALL_CERT) {
                putIfPresent(certs, CertType.SM2_SIGN_CERT, dao.getInfo(msspId, "_SM2_SIGN_CERT"));
            }
            // Set before the emptiness check, so even the error result carries an empty map rather
            // than none.
            result.setUserCertMap(certs);
            if (certs.isEmpty()) {
                return fill(result, "0x14300001", "本地无证书");
            }
            return fill(result, SUCCESS, "成功");
        } catch (SignetApiException e) {
            return fail(result, e);
        }
    }

    /**
     * Adds an entry only when StringUtil.isEmpty rejects the value, so a type with nothing stored
     * is missing from the map instead of mapped to an empty string.
     */
    private static void putIfPresent(HashMap<CertType, String> certs, CertType type, String cert) {
        if (!StringUtil.isEmpty(cert)) {
            certs.put(type, cert);
        }
    }

    public static GetDeviceIdResult getDeviceId(Context context) {
        // There is no init, DAO or catch here, so success is always reported and the id comes
        // straight from DeviceInfoUtil.
        GetDeviceIdResult result = fill(new GetDeviceIdResult(), SUCCESS, "成功");
        result.setDeviceId(DeviceInfoUtil.getDeviceId(context));
        return result;
    }

    /**
     * The user's handwritten signature image (Base64).
     */
    public static SignImageResult getSignImage(Context context, String msspId) {
        SignImageResult result = new SignImageResult();
        try {
            SignetCoreApiConfig.init(context);
            // Success is reported whatever getInfo returns, so an empty image is not an error and
            // callers must check the value.
            result.setSignImageSrc(CoreDataBaseDao.getDaoInstance(context).getInfo(msspId, "_HANDWRITE_IMG"));
            return fill(result, SUCCESS, "成功");
        } catch (SignetApiException e) {
            return fail(result, e);
        }
    }
}
