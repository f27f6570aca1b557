/*
 * Serializable holder of a page of body parts, each carrying a name and two codes, with count kept
 * alongside the list.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import java.io.Serializable;
import java.util.List;

/**
 * A page of exam body parts.
 */
public class QBCGetBuWeiBean implements Serializable {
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
        private String partName;
        /**
         * partTypeCode has no setter, so Java code can only read it after the object is filled.
         */
        private String partTypeCode;
        private String partCode;

        public String getPartName() {
            return partName;
        }

        public void setPartName(String partName) {
            this.partName = partName;
        }

        public String getPartTypeCode() {
            return partTypeCode;
        }

        public String getPartCode() {
            return partCode;
        }

        public void setPartCode(String partCode) {
            this.partCode = partCode;
        }
    }
}
