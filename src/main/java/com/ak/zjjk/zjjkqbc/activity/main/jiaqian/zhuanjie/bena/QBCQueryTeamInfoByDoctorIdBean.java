/*
 * Describes one team entry: id, teamName, icon, organization name, member count and a leadFlag,
 * nested in an otherwise empty outer class.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena;

/**
 * 医生所在的团队
 */
public class QBCQueryTeamInfoByDoctorIdBean {
    public static class ListBean {
        private String id;
        private String teamName;
        /**
         * teamIcon, memberCount and leadFlag have getters only; memberCount is a string, so any
         * comparison or arithmetic must parse it first.
         */
        private String teamIcon;
        private String orgName;
        private String memberCount;
        private String leadFlag;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public String getTeamIcon() {
            return teamIcon;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getMemberCount() {
            return memberCount;
        }

        public String getLeadFlag() {
            return leadFlag;
        }
    }
}
