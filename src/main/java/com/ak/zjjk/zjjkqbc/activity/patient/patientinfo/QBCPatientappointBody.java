/*
 * Request body that holds an ID card number and an organization code.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

public class QBCPatientappointBody {
    public String idCardNo;

    public String orgCode;
}
