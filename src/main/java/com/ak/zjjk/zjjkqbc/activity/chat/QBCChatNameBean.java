/*
 * Holds the names shown in the chat header: a label and a patient, plus either one doctor or an
 * applying doctor and an accepting doctor.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

/**
 * 聊天标题头部</p>
 */

public class QBCChatNameBean {
    public String label;
    public String doctor;
    public String patient;

    public String applyDoctorName;
    public String acceptDoctorName;


    /**
     * This form leaves doctor null, and the three-argument form leaves both doctor-name fields
     * null.
     */
    public QBCChatNameBean(String label, String patient, String applyDoctorName,String acceptDoctorName) {
        this.label = label;
        this.patient = patient;
        this.acceptDoctorName = acceptDoctorName;
        this.applyDoctorName = applyDoctorName;
    }

    public QBCChatNameBean(String label, String doctor, String patient) {
        this.label = label;
        this.doctor = doctor;
        this.patient = patient;
    }

    public QBCChatNameBean() {
    }
}
