/*
 * Lists the people in a collaboration video room: a single list of entries, each with an id, a
 * uid, a name, an organisation name and a status string. Every field can be both read and written.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat;

import java.io.Serializable;
import java.util.List;

/**
 * The people in a collaboration video room with their state.
 */
public class QBCXiezuo_Rylist_Bean implements Serializable {
    /**
     * There is no count field, so the list is the whole content; it is null until set.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        /**
         * id and uid are separate strings, and setting one never changes the other.
         */
        private String id;
        private String uid;
        private String name;
        private String orgName;
        /**
         * Free text; no values are checked or defined in this class.
         */
        private String status;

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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
