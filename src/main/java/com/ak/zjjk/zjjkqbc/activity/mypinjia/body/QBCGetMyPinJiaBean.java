/*
 * Holds one page: an int total and a list of items. Each item has record, business, archive and
 * pack item ids, patient details, the item name, and who performed it, where and when. count and
 * list are independent, so count can exceed the list size.
 */
package com.ak.zjjk.zjjkqbc.activity.mypinjia.body;

import java.util.List;

/**
 * One page of the evaluations of my services.
 */
public class QBCGetMyPinJiaBean {
    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One evaluated service.
     */
    public static class ListBean {
        private String id;
        /**
         * bizId and servicePackItemId are ids separate from id, and both are read-only here.
         */
        private String bizId;
        private String archiveId;
        private String servicePackItemId;
        private String patientName;
        private String sex;
        /**
         * sex and age are text with getters only, so numeric use needs parsing.
         */
        private String age;
        private String servicePackItemName;
        private String executeName;
        /**
         * performeDate is text, so ordering by it needs parsing by the caller.
         */
        private String performeDate;
        private String performeOrgName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBizId() {
            return bizId;
        }

        public String getArchiveId() {
            return archiveId;
        }

        public void setArchiveId(String archiveId) {
            this.archiveId = archiveId;
        }

        public String getServicePackItemId() {
            return servicePackItemId;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getServicePackItemName() {
            return servicePackItemName;
        }

        public String getExecuteName() {
            return executeName;
        }

        public String getPerformeDate() {
            return performeDate;
        }

        public String getPerformeOrgName() {
            return performeOrgName;
        }

    }
}
