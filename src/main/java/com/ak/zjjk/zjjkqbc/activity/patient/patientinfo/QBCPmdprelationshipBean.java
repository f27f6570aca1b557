/*
 * Response fields that hold a scan flag and a service-plan flag.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

public class QBCPmdprelationshipBean {

    public String scanFlag;
    public String servicePlanFlag;
}
