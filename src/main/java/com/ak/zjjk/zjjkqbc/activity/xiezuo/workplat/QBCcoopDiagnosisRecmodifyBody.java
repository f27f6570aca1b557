/*
 * Request body with the record id and session plus the cancel details, diagnosis and prescription
 * flags, proposal text and status to update.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCcoopDiagnosisRecmodifyBody extends QBCBaseBody {
    public String cancelBy;
    public String cancelReason;
    public String cancelTime;
    public String diagnosisFlag;
    public String diagnosisProposal;
    public String id;
    public String prescriptionFlag;
    public String sessionId;
    public String status;

}
