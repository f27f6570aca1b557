/*
 * Holds one page: an int total and a list of records with id, riskType and createTime. count and
 * list are set independently, so count need not match list.size().
 */
package com.ak.zjjk.zjjkqbc.activity.manbing;

import java.util.List;

/**
 * One page of risk assessment records.
 */
public class QBCFenXianBean {
    /**
     * Defaults to 0 until set.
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
     * One risk assessment record.
     */
    public static class ListBean {
        private String id;
        /**
         * riskType is read-only, unchecked text.
         */
        private String riskType;
        private String createTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRiskType() {
            return riskType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

    }
}
