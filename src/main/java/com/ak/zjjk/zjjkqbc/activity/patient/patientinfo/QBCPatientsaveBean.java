/*
 * Holds the single id returned after a save, as text, null until set and never checked for form.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

/**
 * Result of saving a patient archive: the id of the archive.
 */
public class QBCPatientsaveBean {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
