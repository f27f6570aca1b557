/*
 * Both values are held as text, each with a getter and a setter, and nothing is parsed or checked.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

/**
 * One item of a service package and how many times it may be used.
 */
public class QBCFuWuBaoBean {
    private String serviceName;
    /**
     * The count is a String, so any numeric use needs parsing first.
     */
    private String labelCount;

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getLabelCount() {
        return labelCount;
    }

    public void setLabelCount(String labelCount) {
        this.labelCount = labelCount;
    }

}
