/*
 * Request body that pairs a doctor UID with a patient UID.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

public class QBCPmdprelationshipBody {
    public String doctorUid;
    public String patientUid;
}
