/*
 * One page of the disease or category dictionary: a total count and a list of entries, each
 * holding an id and its dictionary value for display.
 */
package com.ak.zjjk.zjjkqbc.pop;

import java.util.List;

/**
 * 疾病/分类字典（分页）
 */
public class QBCJiBingBean {
    /**
     * A primitive int, so it reads 0 when the reply omits it.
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

    public static class ListBean {
        private String id;
        private String dictValue;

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
    }
}
