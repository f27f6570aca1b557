/*
 * Request body for listing plans, filtered by patient, doctor, user type and org code.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCPlanusersimplelistBody extends QBCBaseBody {
    public String patientId;
    public String doctorUid;
    public String userType;
    public String orgCode;
}
