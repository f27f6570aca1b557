/*
 * Plain mutable holder pairing a consultId with an orgCode, both strings.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.wenzhen;

public class QBCTuiFei_qxBody {
    public String consultId;
    public String orgCode;
}
