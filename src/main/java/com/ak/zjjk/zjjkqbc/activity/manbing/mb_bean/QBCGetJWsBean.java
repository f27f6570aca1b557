/*
 * Wraps a list of history items, each with an id, key, value and enabledFlag string. The list
 * itself has no setter and may be null.
 */
package com.ak.zjjk.zjjkqbc.activity.manbing.mb_bean;

import java.util.List;

/**
 * The past medical history of a patient.
 */
public class QBCGetJWsBean {
    private List<HealthHistoryListBean> healthHistoryList;

    public List<HealthHistoryListBean> getHealthHistoryList() {
        return healthHistoryList;
    }

    /**
     * One disease of the history (key) and when it was found (value).
     */
    public static class HealthHistoryListBean {
        private String id;
        /**
         * key has no setter, so only id, value and enabledFlag can be changed on an existing item.
         */
        private String key;
        private String value;
        /**
         * enabledFlag is text, not a boolean, so callers compare the string themselves.
         */
        private String enabledFlag;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getEnabledFlag() {
            return enabledFlag;
        }

        public void setEnabledFlag(String enabledFlag) {
            this.enabledFlag = enabledFlag;
        }

    }
}
