/*
 * Stored by the SignDataCallBack constructors for codes 1042 and 1051 and read back through
 * getSignType.
 */
package cn.org.bjca.signet.component.core.enums;

/**
 * Use of a key: signing or authentication.
 */
public enum SignType {
    SIGN, AUTH
}
