/*
 * Carries one page of resource-library questionnaires: an int count and a list of items. Each item
 * has ids, a title and an add flag, which can only be read, plus a boolean chosen flag that setIs
 * can change.
 */
package com.ak.zjjk.zjjkqbc.activity.wenjuan;

import java.util.List;

/**
 * One page of questionnaires of the resource library.
 */
public class QBCWJLIstData {
    /**
     * Starts at 0 and is set separately from list, so it need not equal list.size(); list stays
     * null until set, so check it before iterating.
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
     * One questionnaire; is marks it as chosen.
     */
    public static class ListBean {
        private String id;
        private String manageId;
        private String questionnaireTitle;
        private String addFlag;
        /**
         * Starts false on every new item; because the field is private, isIs and setIs are the
         * only way to read or change it.
         */
        private boolean is;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getManageId() {
            return manageId;
        }

        public String getQuestionnaireTitle() {
            return questionnaireTitle;
        }

        public String getAddFlag() {
            return addFlag;
        }

        public boolean isIs() {
            return is;
        }

        public void setIs(boolean is) {
            this.is = is;
        }

    }
}
