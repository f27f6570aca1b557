/*
 * Serializable holder of a page of exam departments, each a name with its code, with count kept
 * alongside the list.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import java.io.Serializable;
import java.util.List;

/**
 * A page of exam departments.
 */
public class QBCJianCaKsBean implements Serializable {
    /**
     * count is stored as received and is not derived from list.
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

    public static class ListBean implements Serializable {
        private String subDeptName;
        private String subDeptCode;

        public String getSubDeptName() {
            return subDeptName;
        }

        public void setSubDeptName(String subDeptName) {
            this.subDeptName = subDeptName;
        }

        public String getSubDeptCode() {
            return subDeptCode;
        }

        public void setSubDeptCode(String subDeptCode) {
            this.subDeptCode = subDeptCode;
        }
    }
}
