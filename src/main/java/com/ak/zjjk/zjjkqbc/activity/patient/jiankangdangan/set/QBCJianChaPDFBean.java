/*
 * Three public identifiers, a barcode, an exam bill number and an org code, for one lookup.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set;

public class QBCJianChaPDFBean {

    public String barcodeNo;
    public String examBillNo;
    public String orgCode;
}
