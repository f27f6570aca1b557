/*
 * Holds one group of workbench menu entries along with its children. sortNo is a string in both
 * the group and the entries, so any ordering by it must convert the value first, because as text
 * "10" comes before "9". A missing name, code or children list in the reply stays null.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import java.util.List;

/**
 * 工作台的一组菜单
 */
public class QBCAPPMenuBean {
    private String name;
    private String resourceCode;
    private String sortNo;
    /**
     * There is no setter, so only parsing fills the children list, which stays null when the reply
     * has none.
     */
    private List<ChildrenBean> children;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getResourceCode() {
        return resourceCode;
    }

    public void setResourceCode(String resourceCode) {
        this.resourceCode = resourceCode;
    }

    public String getSortNo() {
        return sortNo;
    }

    public void setSortNo(String sortNo) {
        this.sortNo = sortNo;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    /**
     * One menu entry. localicon is a public int with no accessor; it stays 0 after parsing unless
     * the reply names that field, and client code assigns it directly.
     */
    public static class ChildrenBean {
        private String name;
        private String resourceCode;
        private String resourceIcon;
        private String path;
        private String sortNo;
        public int localicon;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getResourceCode() {
            return resourceCode;
        }

        public void setResourceCode(String resourceCode) {
            this.resourceCode = resourceCode;
        }

        public String getResourceIcon() {
            return resourceIcon;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getSortNo() {
            return sortNo;
        }

        public void setSortNo(String sortNo) {
            this.sortNo = sortNo;
        }
    }
}
