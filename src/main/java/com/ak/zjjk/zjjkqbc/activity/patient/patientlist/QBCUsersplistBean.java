/*
 * Holds one page of a patient search, where each row is a patient paired with the scene it belongs
 * to.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientlist;

import java.util.List;

/**
 * One page of the patient search over service plans.
 */
public class QBCUsersplistBean {
    /**
     * An int, so it reads 0 until set. It is independent of list size; nothing here makes them
     * equal.
     */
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
     * One patient with the plan (scene) it is in.
     */
    public static class ListBean {
        /**
         * Each row pairs the patient id and name with a scene name as text; no scene id is
         * carried.
         */
        private String serviceObjectId;
        private String serviceObjectName;
        private String sceneName;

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

        public String getSceneName() {
            return sceneName;
        }

        public void setSceneName(String sceneName) {
            this.sceneName = sceneName;
        }

    }
}
