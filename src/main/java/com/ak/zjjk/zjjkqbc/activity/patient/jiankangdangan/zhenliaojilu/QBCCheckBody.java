/*
 * Four public string fields for patient, visit, visit type and id, with no defaults, so each
 * starts null.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu;

public class QBCCheckBody {

    /**
     * patientId :
     * visitNo :
     * visitType :
     * id :
     */

    public String patientId;
    public String visitNo;
    public String visitType;
    public String id;
}
