/*
 * Passed to the FindBackUserCallBack constructor that sets request code 1065, and stored in
 * idCardType.
 */
package cn.org.bjca.signet.component.core.enums;

/**
 * Kind of identity document (SF: mainland ID card, HZ: passport, and so on).
 */
public enum IdCardType {
    SF, HZ, HK, JG, JI, JL, SB, SG, GA, WZ, XJ
}
