/*
 * Carries the four ids the enter-room flow needs: the message id, the dialogueId, and the doctor
 * and patient uids. All are strings with getters and setters and are null until set. The class is
 * Serializable, so the whole object can go into an Intent extra or Bundle unchanged.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

import java.io.Serializable;

/**
 * Content of an "enter the consulting room" message, and what the enter-room popup is given.
 */
public class QBCJZHENSHIBean implements Serializable {
    private String id;
    private String dialogueId;
    private String doctorUid;
    private String patientUid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDialogueId() {
        return dialogueId;
    }

    public void setDialogueId(String dialogueId) {
        this.dialogueId = dialogueId;
    }

    public String getDoctorUid() {
        return doctorUid;
    }

    public void setDoctorUid(String doctorUid) {
        this.doctorUid = doctorUid;
    }

    public String getPatientUid() {
        return patientUid;
    }

    public void setPatientUid(String patientUid) {
        this.patientUid = patientUid;
    }
}
