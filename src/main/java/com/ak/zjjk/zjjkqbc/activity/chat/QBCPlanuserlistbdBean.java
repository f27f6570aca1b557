/*
 * Holds one patient's service plan as the group chat uses it: the patient's uid, avatar and
 * service object, the plan's expireTime and chatFlag, and two doctor lists. doctorTeamList holds
 * only doctor ids, while dialogueDoctorList also carries each doctor's avatar, name and label. All
 * values are strings and both lists are null when absent, so callers check them before iterating.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

import java.io.Serializable;
import java.util.List;

/**
 * A patient's service plan for the group chat: the patient, the care team and the doctors in the
 * dialogue.
 */
public class QBCPlanuserlistbdBean implements Serializable {
    /**
     * chatFlag, expireTime and patientAvatar have getters only, so they cannot be changed through
     * this API; all are raw strings.
     */
    private String chatFlag;
    private List<DialogueDoctorListBean> dialogueDoctorList;
    private List<DoctorTeamListBean> doctorTeamList;
    private String expireTime;
    private String id;
    private String patientAvatar;
    private String serviceObjectId;
    private String serviceObjectName;
    private String uid;

    public String getChatFlag() {
        return chatFlag;
    }

    public List<DialogueDoctorListBean> getDialogueDoctorList() {
        return dialogueDoctorList;
    }

    public List<DoctorTeamListBean> getDoctorTeamList() {
        return doctorTeamList;
    }

    public void setDoctorTeamList(List<DoctorTeamListBean> doctorTeamList) {
        this.doctorTeamList = doctorTeamList;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPatientAvatar() {
        return patientAvatar;
    }

    public String getServiceObjectId() {
        return serviceObjectId;
    }

    public void setServiceObjectId(String serviceObjectId) {
        this.serviceObjectId = serviceObjectId;
    }

    public String getServiceObjectName() {
        return serviceObjectName;
    }

    public void setServiceObjectName(String serviceObjectName) {
        this.serviceObjectName = serviceObjectName;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * A team member reduced to its doctorId. Because this class and DialogueDoctorListBean are
     * unrelated types, matching a team member to a dialogue doctor has to go through this id.
     */
    public static class DoctorTeamListBean implements Serializable {
        private String doctorId;

        public String getDoctorId() {
            return doctorId;
        }

        public void setDoctorId(String doctorId) {
            this.doctorId = doctorId;
        }
    }

    /**
     * A dialogue doctor: doctorId plus avatar, doctorName and label, each a plain string with a
     * getter and setter. label is passed through as given, with no mapping here.
     */
    public static class DialogueDoctorListBean implements Serializable {
        private String doctorId;
        private String avatar;
        private String doctorName;
        private String label;

        public String getDoctorId() {
            return doctorId;
        }

        public void setDoctorId(String doctorId) {
            this.doctorId = doctorId;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }
}
