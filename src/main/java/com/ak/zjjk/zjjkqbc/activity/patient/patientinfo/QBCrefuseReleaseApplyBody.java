/*
 * Request body that holds an apply ID and a reason for refusing the release request.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCrefuseReleaseApplyBody extends QBCBaseBody {

    public String applyId;
    public String auditReason;
}
