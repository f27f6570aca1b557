/*
 * Carries the list of video classifications, each pairing an id with the classificationName shown
 * for it. The list stays null until setList is called or the field is otherwise filled.
 */
package com.ak.zjjk.zjjkqbc.activity.caozuosp;

import java.util.List;

/**
 * Classifications of the operation videos.
 */
public class QBCTopListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One classification.
     */
    public static class ListBean {
        private String id;
        private String classificationName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getClassificationName() {
            return classificationName;
        }

    }
}
