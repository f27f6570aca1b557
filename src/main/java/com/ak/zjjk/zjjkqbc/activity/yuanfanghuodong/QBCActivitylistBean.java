/*
 * Carries one page of activities: an int count and a list of items. Each item has an id, a title,
 * start and end times and an application status. Every item field except applyStatus can be
 * replaced through a setter.
 */
package com.ak.zjjk.zjjkqbc.activity.yuanfanghuodong;

import java.util.List;

/**
 * One page of hospital activities (机构活动), of an organisation or of the activities a user has
 * applied for.
 */
public class QBCActivitylistBean {
    /**
     * Defaults to 0 and is set apart from list, so it is not derived from the list length.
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
     * One activity: its title and time, and for an applied activity the state of the application
     * ("0" waiting).
     */
    public static class ListBean {
        private String id;
        private String title;
        /**
         * Start and end are strings; no format check is made here, and nothing checks that the
         * start comes before the end.
         */
        private String startTime;
        private String endTime;
        /**
         * Has a getter only, so it keeps the value the item was built with, or null when never
         * filled.
         */
        private String applyStatus;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        public String getApplyStatus() {
            return applyStatus;
        }

    }
}
