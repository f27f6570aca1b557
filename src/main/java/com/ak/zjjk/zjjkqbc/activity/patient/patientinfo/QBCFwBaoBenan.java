/*
 * Request fields that identify a patient, scene, user and scheme status.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

public class QBCFwBaoBenan {
    public String patientId;
    public String scene;
    public String uid;
    public String userType;
    public String schemeStatus;
}
