/*
 * Carries one page of health education articles: an int count and a list of items. Each item has
 * ids, a title and icon, a content type, an author, a read count, two flags and a boolean chosen
 * mark.
 */
package com.ak.zjjk.zjjkqbc.activity.xuanjiao;

import java.util.List;

/**
 * One page of health education articles.
 */
public class QBCXJListDataBean {
    private int count;
    /**
     * Null until set; count defaults to 0 and is not tied to the list's size.
     */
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
     * One article; is marks it as chosen.
     */
    public static class ListBean {
        private String id;
        private String manageId;
        private String title;
        private String titleIcon;
        private String contentType;
        private String createBy;
        /**
         * Held as a string, so sorting or summing read counts needs parsing and a null check.
         */
        private String readCount;
        /**
         * originalFlag and selfFlg are strings with getters only; no values are checked here.
         */
        private String originalFlag;
        private String selfFlg;
        /**
         * Starts false for each new item; only setIs changes it.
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

        public String getTitle() {
            return title;
        }

        /**
         * The title and createBy have setters, while id, manageId, icon and content type can only
         * be read, so only those two can be rewritten on an existing item.
         */
        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitleIcon() {
            return titleIcon;
        }

        public String getContentType() {
            return contentType;
        }

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public String getReadCount() {
            return readCount;
        }

        public String getOriginalFlag() {
            return originalFlag;
        }

        public String getSelfFlg() {
            return selfFlg;
        }

        public boolean isIs() {
            return is;
        }

        public void setIs(boolean is) {
            this.is = is;
        }

    }
}
