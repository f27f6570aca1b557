/*
 * Request body pairing many archive ids with one labelName for addbqhzpatient.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list;

import java.util.List;

public class QBCTJBQHZPatientBody {
    public List<String> archiveIds;
    public String labelName;
}
