/*
 * Four public fields naming a lab bill and its organisation for a request.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set;

public class QBCMZPDFBody {

    public String extParam;
    public String labBillNo;
    public String orgCode;
    public String subOrgCode;

}
