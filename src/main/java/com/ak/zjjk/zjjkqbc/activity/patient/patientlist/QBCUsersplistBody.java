/*
 * Request body that adds a doctor uid, scene id and service object name to the base body.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientlist;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCUsersplistBody extends QBCBaseBody {
    public String doctorUid;
    public String sceneId;
    public String serviceObjectName;

}
