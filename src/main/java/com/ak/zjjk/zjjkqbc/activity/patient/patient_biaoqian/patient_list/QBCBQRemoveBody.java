/*
 * Request body holding the single id sent by the presenter's qb_remove call.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list;

public class QBCBQRemoveBody {
    public String id;
}
