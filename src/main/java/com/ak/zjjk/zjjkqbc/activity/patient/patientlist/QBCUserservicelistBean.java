/*
 * Holds one service group as it moves from the server list to a two-level view. The raw patients
 * arrive in patientList, the display rows live in mdatas, and the booleans record selection and
 * expansion. The two patient types use different field names, so any fill of mdatas from
 * patientList has to copy field by field. Nothing in this class does that copy or keeps the two
 * lists in step.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientlist;

import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.qbcfwzx.QBCPatientInfo;
import java.util.ArrayList;
import java.util.List;

/**
 * One service group (scene) with its patients. patientList is the raw list from the server; mdatas
 * holds the rows the nested adapter shows; expanded and check are view state.
 */
public class QBCUserservicelistBean {
    /**
     * The selection flag is a public boolean, false until a caller sets it.
     */
    public boolean check;
    /**
     * Public with no initializer and no accessor, so it is null until assigned and must be checked
     * before use.
     */
    public List<PatientListBean> patientList;
    /**
     * Starts as an empty ArrayList, so rows can be added without a null check. setMdatas replaces
     * this reference, and it can also set it to null.
     */
    public List<QBCPatientInfo> mdatas = new ArrayList<>();
    private String sceneName;
    /**
     * Both counts are strings as sent. activateCount has a getter only, and neither count is
     * checked against the list sizes.
     */
    private String count;
    private String activateCount;
    /**
     * False by default, so each group starts collapsed until setExpanded(true) is called.
     */
    private boolean expanded;

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getActivateCount() {
        return activateCount;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Returns the live list, not a copy; changes made through it show up in this group.
     */
    public List<QBCPatientInfo> getMdatas() {
        return mdatas;
    }
    
    public void setMdatas(List<QBCPatientInfo> mdatas) {
        this.mdatas = mdatas;
    }
    
    /**
     * One patient of the group as sent by the server.
     */
    public static class PatientListBean {
        private String uid;
        private String serviceObjectId;
        private String serviceObjectName;
        private String gender;
        private String age;
        private String createTime;
        private String activeStatus;
        private String idCardNo;
        private String patientMobile;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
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

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getAge() {
            return age;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getActiveStatus() {
            return activeStatus;
        }

        public void setActiveStatus(String activeStatus) {
            this.activeStatus = activeStatus;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public void setIdCardNo(String idCardNo) {
            this.idCardNo = idCardNo;
        }

        public String getPatientMobile() {
            return patientMobile;
        }

        public void setPatientMobile(String patientMobile) {
            this.patientMobile = patientMobile;
        }

    }
}
