/*
 * Holds the entries of one dictionary list. Each entry pairs an id with its text and a flag a
 * screen can set to mark the chosen tab.
 */
package com.ak.zjjk.zjjkqbc.activity.wenjuan;

import java.util.List;

/**
 * Dictionary entries (questionnaire labels or information types) shown as the tabs of the resource
 * screens.
 */
public class QBCGetWjListTopBaen {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One dictionary entry; is marks the chosen tab.
     */
    public static class ListBean {
        private String id;
        private String dictValue;
        /**
         * false by default, so a freshly parsed list has no chosen tab until a caller calls setIs.
         * Nothing here stops two entries from both being true.
         */
        private boolean is;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDictValue() {
            return dictValue;
        }

        public void setDictValue(String dictValue) {
            this.dictValue = dictValue;
        }

        /**
         * Named isIs, in line with the JavaBean naming for a boolean field called is.
         */
        public boolean isIs() {
            return is;
        }

        public void setIs(boolean is) {
            this.is = is;
        }

    }
}
