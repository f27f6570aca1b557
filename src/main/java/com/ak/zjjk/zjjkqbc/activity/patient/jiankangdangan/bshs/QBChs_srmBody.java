/*
 * Plain holder of three public String fields, with no behaviour of its own.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs;

public class QBChs_srmBody {

    public String examBillNo;
    public String hisBillNo;
    public String orgCode;
}
