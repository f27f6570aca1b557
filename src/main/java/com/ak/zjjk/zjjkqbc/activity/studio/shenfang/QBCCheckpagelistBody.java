/*
 * Carries public string filters for a check-list request on top of QBCBaseBody: prescription type,
 * check status, tenant, check-time range, patient name and checking doctor.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.shenfang;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCCheckpagelistBody extends QBCBaseBody {

    public String prescribeType;

    public String checkStatus;

    public String tenantId;

    public String checkTimeStart;

    public String patientName;

    public String checkTimeEnd;

    public String checkDoctorId;
}
