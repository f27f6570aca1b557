/*
 * Holds six public string filters: patient type, a report begin and end date, organization codes
 * and patient id. All stay null until assigned, and, unlike its neighbours, the class does not
 * extend QBCBaseBody.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set;

public class QBCZY_JIanYan {


    /**
     * patientType : 0
     * reportBeginDate :
     * reportEndDate :
     * orgCode : 3061
     * subOrgCode : 30611
     * patientId : 99
     */

    public String patientType;
    public String reportBeginDate;
    public String reportEndDate;
    public String orgCode;
    public String subOrgCode;
    public String patientId;

}
