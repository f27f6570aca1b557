/*
 * Holds a page of reception time slots for one service. The outer count and list are independent
 * values. Both levels are Serializable, so the page can be passed whole.
 */
package com.ak.zjjk.zjjkqbc.activity.studio;

import java.io.Serializable;
import java.util.List;

/**
 * A page of reception time settings of a service.
 */
public class QBCFwglZjsjBean implements Serializable {
    /**
     * An int, so it reads 0 until set; nothing here keeps it equal to the list size.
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
     * One reception slot: a week value, a start and end time, and an enable flag, all stored as
     * strings.
     */
    public static class ListBean implements Serializable {
        private String id;
        /**
         * enableFlag and week have getters only, so callers can change the times but not the day
         * or the flag.
         */
        private String enableFlag;
        /**
         * Times are text; nothing checks that the end comes after the start.
         */
        private String endTime;
        private String startTime;
        private String week;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getEnableFlag() {
            return enableFlag;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getWeek() {
            return week;
        }
    }
}
