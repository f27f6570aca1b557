/*
 * Request body that holds a single patient ID.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

public class QBCUserpucountBody {

    public String patientId;
}
