/*
 * Holds just two constants, on and off, written in lower case.
 */
package cn.org.bjca.sdk.core.bean;

/**
 * Fingerprint signing state.
 */
public enum FingerSignState {
    on, off
}
