/*
 * Stored together with the active code by the RegisterCallBack constructor that sets request code
 * 2201.
 */
package cn.org.bjca.signet.component.core.enums;

/**
 * How a user is registered; COORDINATE registers with an authorization code from the business server.
 */
public enum RegisterType {
    COORDINATE
}
