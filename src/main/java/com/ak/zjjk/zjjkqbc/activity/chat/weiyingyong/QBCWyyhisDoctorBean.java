/*
 * Wraps a department's doctor rows in one Serializable object, each row carrying login name, staff
 * name, sex code and organisation.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.weiyingyong;

import java.io.Serializable;
import java.util.List;

/**
 * The hospital doctors of a department for an appointment message.
 */
public class QBCWyyhisDoctorBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One doctor row. loginName and sexCode have getters only, so only parsing fills them, while
     * gender is a public field with no accessor.
     */
    public static class ListBean implements Serializable {
        private String loginName;
        private String staffName;
        private String sexCode;
        private String orgName;
        public String gender;

        public String getLoginName() {
            return loginName;
        }

        public String getStaffName() {
            return staffName;
        }

        public void setStaffName(String staffName) {
            this.staffName = staffName;
        }

        public String getSexCode() {
            return sexCode;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }
    }
}
