/*
 * Request body that adds a doctor uid to the shared base body.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientlist;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCUserservicelistBody extends QBCBaseBody {
    public String doctorUid;
}
