/*
 * Query body of statistics filters covering organisation, department, doctor, patient, diagnosis,
 * status fields, and admission and discharge time ranges. Every field is a string, so any unset
 * filter stays null.
 */
package com.ak.zjjk.zjjkqbc.activity.zhuyuan;

public class QBCStatisticsBody {
    public String orgCode;
    public String inOrOut;
    public String manageStatus;
    public String patientNameOrBedNo;
    public String inTimeStart;
    public String inTimeEnd;
    public String doctorUid;
    public String deptCode;
    public String deptClass;
    public String telephone;
    public String patientName;
    public String queryStatus;
    public String fullOrgCode;
    public String outDiagnoseName;
    public String diagnoseName;
    public String outHospitalState;
    public String outTimeStart;
    public String outTimeEnd;
}
