/*
 * Groups constants as nested interfaces so that a class can take just the names of one group. All
 * groups are empty except ServInterfaceConst.
 */
package cn.org.bjca.signet.component.core.interfaces;

/**
 * Constants of the signet core, grouped by use; classes implement the groups they need.
 */
public interface CoreConstsInterface {
    interface BundleConsts {}
    interface CertPolicyConst {}
    interface ErrCodeConsts {}
    interface ErrMsgConsts {}
    interface ExceptionCodeConsts {}
    interface MsgWhatConsts {}
    interface OperTypeConst {}
    interface ParamConst {}
    interface PermissionConst {}
    interface RequestCodeConsts {}
    /**
     * Interface fields are implicitly public static final, so the string literal below is a
     * compile-time constant inlined into the classes that use it.
     */
    interface ServInterfaceConst {
        /**
         * Folder (under external storage) of the offline signatures waiting for upload.
         */
        String OFFLINE_SIGN_CACHE_FOLDER = "/signet/offlineSign";
    }
    interface UserStateConst {}
    interface UserTypeConst {}
}
