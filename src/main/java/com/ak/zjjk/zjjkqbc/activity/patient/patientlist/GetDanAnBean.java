/*
 * Holds one archive id as text, null until set, with no other state.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientlist;

/**
 * The archive of a patient: its id.
 */
public class GetDanAnBean {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
