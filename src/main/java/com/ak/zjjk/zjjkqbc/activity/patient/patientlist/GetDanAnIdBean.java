/*
 * Holds a single uid string in a public field, with no other members or logic.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientlist;

public class GetDanAnIdBean {
    public String uid;
}
