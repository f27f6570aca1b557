/*
 * Plain data holder for one refund record node. It carries the description, time, time label,
 * refund apply record id and patient name as strings. Accessors read and write fields directly
 * with no checks, so any field left unset stays null, and the time is kept as raw text rather than
 * parsed.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.details;

public class QBCTuiFeiJiLuBean {

    private String nodeDesc;
    private String nodeTime;
    private String nodeTimeDesc;
    private String refundApplyRecId;
    private String patientName;


    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getNodeTime() {
        return nodeTime;
    }

    public void setNodeTime(String nodeTime) {
        this.nodeTime = nodeTime;
    }

    public String getNodeTimeDesc() {
        return nodeTimeDesc;
    }

    public void setNodeTimeDesc(String nodeTimeDesc) {
        this.nodeTimeDesc = nodeTimeDesc;
    }

    public String getNodeDesc() {
        return nodeDesc;
    }

    public void setNodeDesc(String nodeDesc) {
        this.nodeDesc = nodeDesc;
    }

    public String getRefundApplyRecId() {
        return refundApplyRecId;
    }

    public void setRefundApplyRecId(String refundApplyRecId) {
        this.refundApplyRecId = refundApplyRecId;
    }
}
