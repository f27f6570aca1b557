/*
 * Plain holder of a visit number and a patient id string.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiance.body;

public class QBCgetheadBody {

    /**
     * 门诊号获取体征信息；体检号：获取体检报告信息
     */
    public String visitNo;
    /**
     * 体检编号
     */
    public String patientId;
}
