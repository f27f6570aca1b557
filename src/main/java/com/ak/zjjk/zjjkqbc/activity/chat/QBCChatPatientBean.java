/*
 * Serializable holder for the chat patient's name and uid, built on QBCBaseBody and reached only
 * through its getters and setters.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

import java.io.Serializable;

/**
 * 聊天的患者信息</p>
 */

public class QBCChatPatientBean extends QBCBaseBody implements Serializable {

    /**
     * Anything that serializes by field name sees PatientName and PatientUid with capital letters,
     * unlike the getter and setter names.
     */
    private String PatientName;

    private String PatientUid;

    public String getPatientName() {
        return PatientName;
    }

    public void setPatientName(String patientName) {
        PatientName = patientName;
    }

    public String getPatientUid() {
        return PatientUid;
    }

    public void setPatientUid(String patientUid) {
        PatientUid = patientUid;
    }
}
