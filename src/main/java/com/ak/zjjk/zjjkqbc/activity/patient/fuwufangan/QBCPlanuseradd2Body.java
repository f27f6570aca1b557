/*
 * Holds the inpatient-management part of an add-plan request.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan;

public class QBCPlanuseradd2Body {
    public String hisBizInpatientManageId;
    public String visitType;
}
