package cn.org.bjca.signet.sdk;

/**
 * Kind of anonymous user (accepted by anonymousRegister, not passed on).
 */
public enum AnonymousUserType {

}
