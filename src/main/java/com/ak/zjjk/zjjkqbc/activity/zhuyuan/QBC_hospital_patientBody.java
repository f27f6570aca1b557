/*
 * Request body for the in-patient list query, adding name, bed, time-range, department, doctor and
 * status filters to the inherited paging and context fields; unset filters stay null.
 */
package com.ak.zjjk.zjjkqbc.activity.zhuyuan;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBC_hospital_patientBody  extends QBCBaseBody   {
    public String patientName;
    public String patientNameOrBedNo;
    public String outTimeStart;
    public String outTimeEnd;
    public String visitTimeStart;
    public String visitTimeEnd;
    public String outDiagnoseName;
    public String deptCode;
    public String doctorUid;
    public String queryStatus;
    public String inOrOut;
    public String manageStatus;
    public String orgCode;
}
