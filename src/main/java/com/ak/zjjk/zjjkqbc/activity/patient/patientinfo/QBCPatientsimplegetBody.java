/*
 * Request body that holds a single ID for a simple lookup.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

public class QBCPatientsimplegetBody {

    public String id;
}
