/*
 * Serializable page of department classes: a count plus ListBean rows with deptClass,
 * deptClassName and subOrgCode, all Strings.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the hospital's department classes (the hospital part an order goes to).
 */
public class QBC_YQBean implements Serializable {
    /**
     * Independent of list and not derived from list.size().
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
        /**
         * deptClass and subOrgCode have setters, but deptClassName is read-only. Setting a new
         * deptClass therefore leaves the old name in place.
         */
        private String deptClass;
        private String deptClassName;
        private String subOrgCode;

        public String getDeptClass() {
            return deptClass;
        }

        public void setDeptClass(String deptClass) {
            this.deptClass = deptClass;
        }

        public String getDeptClassName() {
            return deptClassName;
        }

        public String getSubOrgCode() {
            return subOrgCode;
        }

        public void setSubOrgCode(String subOrgCode) {
            this.subOrgCode = subOrgCode;
        }
    }
}
