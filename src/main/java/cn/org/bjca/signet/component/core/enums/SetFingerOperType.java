/*
 * SetFingerCallBack sends both values under request code 1015, so this value is what tells the two
 * operations apart.
 */
package cn.org.bjca.signet.component.core.enums;

/**
 * Fingerprint signing switch.
 */
public enum SetFingerOperType {
    ENABLE_FINGER, DISABLE_FINGER
}
