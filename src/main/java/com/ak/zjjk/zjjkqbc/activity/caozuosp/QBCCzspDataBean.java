/*
 * Carries one page of the operation-video list: a count and a list of entries, each with an id, an
 * informationId and a title. The two top fields are set independently, so nothing here keeps count
 * equal to list.size(), and list stays null until set.
 */
package com.ak.zjjk.zjjkqbc.activity.caozuosp;

import java.util.List;

/**
 * One page of operation videos.
 */
public class QBCCzspDataBean {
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
     * One video.
     */
    public static class ListBean {
        private String id;
        private String informationId;
        private String title;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInformationId() {
            return informationId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }
}
