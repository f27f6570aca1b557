/*
 * Groups the reception periods of a day. The outer class has no fields of its own and only scopes
 * the nested Bean, which holds one period's id, its start and end times as strings, an int source
 * status and a chosen flag.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.bean;

import java.io.Serializable;

/**
 * The reception times of a day of a collaboration source; "is" marks the chosen period.
 */
public class QBCShiJianDataBean implements Serializable {

    /**
     * Bean is Serializable on its own, so a single period can be passed without the outer class.
     */
    public static class Bean implements Serializable {
        private String id;
        private String startTime;
        /**
         * Start and end are plain strings; no format or ordering check is made here.
         */
        private String endTime;
        /**
         * Has a getter only and defaults to 0 when never filled.
         */
        private int sourceStatus;
        /**
         * Starts false; only setIs changes it.
         */
        private boolean is;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getSourceStatus() {
            return sourceStatus;
        }

        public boolean isIs() {
            return is;
        }

        public void setIs(boolean is) {
            this.is = is;
        }
    }
}
