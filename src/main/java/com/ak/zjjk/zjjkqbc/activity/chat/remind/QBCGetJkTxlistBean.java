/*
 * Serializable wrapper of a list of reminder rows, each with alertName, alertDetails and
 * eduDictName.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.remind;

import java.io.Serializable;
import java.util.List;

/**
 * The doctor's health reminder templates.
 */
public class QBCGetJkTxlistBean implements Serializable {
    /**
     * Has no count field, unlike the paged beans; the list may be null when absent.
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
         * alertDetails and eduDictName have getters only, while alertName can also be changed
         * through its setter.
         */
        private String alertDetails;
        private String alertName;
        private String eduDictName;

        public String getAlertDetails() {
            return alertDetails;
        }

        public String getAlertName() {
            return alertName;
        }

        public void setAlertName(String alertName) {
            this.alertName = alertName;
        }

        public String getEduDictName() {
            return eduDictName;
        }
    }
}
