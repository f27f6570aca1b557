/*
 * Single-id request body shared by the presenter's getBQHZ and BQHZId calls.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list;

public class QBCHZIdBody {
    public String id;
}
