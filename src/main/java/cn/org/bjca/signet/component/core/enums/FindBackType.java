/*
 * Held by FindBackUserCallBack only when it is built with the constructor for request code 1064.
 */
package cn.org.bjca.signet.component.core.enums;

/**
 * Whether a find-back flow recovers a personal or an enterprise user.
 */
public enum FindBackType {
    FINDBACK_USER, FINDBACK_ENTERPRISE
}
