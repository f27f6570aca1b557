/*
 * Wraps a list of plans in one object whose list field is its whole content. Each ListBean holds a
 * plan's scene, dates, progress, status, lead doctor and team, and also two fields kept for the
 * screen: the task list once fetched and whether the plan is expanded. Fields that have only
 * getters (images, dateCount, taskProgress, schemeStatus, schemeStatusDesc) are never written by
 * code in this class. The team roles come both as the team string and as the structured
 * doctorTeamList.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan;

import java.io.Serializable;
import java.util.List;

/**
 * The service plans of a patient (or the plans that can be sent).
 */
public class QBCPlanusersimplelistBean {
    /**
     * Null until set or filled, so readers of getList must allow for null as well as for an empty
     * list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the given list itself and not a copy.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One service plan. Serializable, so it is passed whole to the plan setting screen. jihuaList
     * holds the plan's tasks once loaded; iszhankai is view state (tasks shown).
     */
    public static class ListBean implements Serializable {
        private String id;
        private String uid;
        private String dialogueId;
        private String scene;
        private String sceneId;
        private String sceneName;
        private String sceneAlias;
        /**
         * Team roles as one string, next to the structured doctorTeamList below; nothing here
         * keeps the two in step.
         */
        private String team;
        private String images;
        private String startDate;
        private String dateCount;
        private String taskProgress;
        private String schemeStatus;
        private String schemeStatusDesc;
        private String doctorUid;
        private String doctorName;
        private List<DoctorTeamListBean> doctorTeamList;
        /**
         * Uses the same task type as QBCPlanusergetBean.planUserTaskList, so fetched tasks can be
         * stored here directly; it is null until set, which marks tasks not loaded yet.
         */
        private List<QBCUserpreviewlistBean> jihuaList;
        /**
         * Defaults to false, so a plan starts collapsed.
         */
        private boolean iszhankai;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getDialogueId() {
            return dialogueId;
        }

        public void setDialogueId(String dialogueId) {
            this.dialogueId = dialogueId;
        }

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

        public String getSceneName() {
            return sceneName;
        }

        public void setSceneName(String sceneName) {
            this.sceneName = sceneName;
        }

        public String getSceneAlias() {
            return sceneAlias;
        }

        public void setSceneAlias(String sceneAlias) {
            this.sceneAlias = sceneAlias;
        }

        public String getTeam() {
            return team;
        }

        public void setTeam(String team) {
            this.team = team;
        }

        public String getImages() {
            return images;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getDateCount() {
            return dateCount;
        }

        public String getTaskProgress() {
            return taskProgress;
        }

        public String getSchemeStatus() {
            return schemeStatus;
        }

        public String getSchemeStatusDesc() {
            return schemeStatusDesc;
        }

        public String getDoctorUid() {
            return doctorUid;
        }

        public void setDoctorUid(String doctorUid) {
            this.doctorUid = doctorUid;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public List<DoctorTeamListBean> getDoctorTeamList() {
            return doctorTeamList;
        }

        public void setDoctorTeamList(List<DoctorTeamListBean> doctorTeamList) {
            this.doctorTeamList = doctorTeamList;
        }

        public List<QBCUserpreviewlistBean> getJihuaList() {
            return jihuaList;
        }

        public void setJihuaList(List<QBCUserpreviewlistBean> jihuaList) {
            this.jihuaList = jihuaList;
        }

        /**
         * Getter for iszhankai; the doubled "is" comes from the field name.
         */
        public boolean isIszhankai() {
            return iszhankai;
        }

        public void setIszhankai(boolean iszhankai) {
            this.iszhankai = iszhankai;
        }

        /**
         * One role of the plan team and the doctor filling it.
         */
        public static class DoctorTeamListBean implements Serializable {
            /**
             * Same fields as QBCUserpreviewlistBody.DoctorTeamBean, but a separate type, so moving
             * a role between them means copying field by field. Unlike that bean, value has no
             * empty default here and is null until set.
             */
            private String label;
            private String value;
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
}
