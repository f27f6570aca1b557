/*
 * Wraps one team entry, an id and teamName pair, in a nested ListBean; the outer class has no
 * members and only scopes it.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena;

/**
 * 可转入的团队
 */
public class QBCDoctorTeamBean {
    public static class ListBean {
        private String id;
        private String teamName;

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
    }
}
