package cn.org.bjca.signet.component.core.interfaces;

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
    interface ServInterfaceConst {}
    interface UserStateConst {}
    interface UserTypeConst {}
}
