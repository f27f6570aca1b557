/*
 * Holds one public list field, null until assigned, with no getter or setter.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientlist.qbcfwzx;

import java.util.List;

/**
 * Result of the chronic disease patient query: every patient in one list, grouped by the screen.
 */
public class QBCManbingP {
    public List<QBCPatientInfo> list;
}
