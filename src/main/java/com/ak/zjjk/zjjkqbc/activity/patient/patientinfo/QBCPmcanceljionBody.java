/*
 * Request body that holds a patient UID, a doctor UID and an archive ID.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

public class QBCPmcanceljionBody {
    public String patientUid;

    public String doctorUid;

    public String archiveId;
}
