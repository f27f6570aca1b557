/*
 * Request body that carries a single label code.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

public class QBCFuwubaoBody {

    public String labelCode;
}
