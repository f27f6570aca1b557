/*
 * Request body that holds an archive ID and an ID card number.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCPatientidCardNoBody extends QBCBaseBody {

    public String archiveId;
    public String idCardNo;
}
