/*
 * Collects what the preview needs: scene code and id, start date and team. Team roles use the
 * nested DoctorTeamBean, which QBCPlanuseraddBody also uses, so one team list serves both the
 * preview and the later assignment. DoctorTeamBean is Serializable, unlike the outer body.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;
import java.io.Serializable;
import java.util.List;

/**
 * Request for the follow-up plan preview: the scene, its start date and the team that will carry
 * it out.
 */
public class QBCUserpreviewlistBody extends QBCBaseBody {
    private String scene;
    private String sceneId;
    private String startDate;
    /**
     * Has setDoctorTeam and no getter; the list is stored as given and not copied.
     */
    private List<DoctorTeamBean> doctorTeam;

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setDoctorTeam(List<DoctorTeamBean> doctorTeam) {
        this.doctorTeam = doctorTeam;
    }

    /**
     * One role of the plan team (label and value name the role) and the doctor filling it.
     */
    public static class DoctorTeamBean implements Serializable {
        /**
         * label and value together name the role; only value has a default.
         */
        private String label;
        // A role not filled yet has no value: the plan screen compares it before a doctor is picked.
        private String value = "";
        /**
         * The doctor fields match QBCStafflistByStaffTypeBean's uid, realName and dept and org
         * pairs, so a picked staff member can fill them field by field.
         */
        private String doctorId;
        private String doctorName;
        private String deptCode;
        private String deptName;
        private String orgCode;
        private String orgName;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        /**
         * Passing null here replaces the empty default, so getValue can return null after all.
         */
        public void setValue(String value) {
            this.value = value;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public void setDoctorId(String doctorId) {
            this.doctorId = doctorId;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public String getDeptCode() {
            return deptCode;
        }

        public void setDeptCode(String deptCode) {
            this.deptCode = deptCode;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

    }
}
