/*
 * Holds one page of outpatient fee items: count, list, and ListBean items, each with a settable
 * itemName and a read-only cost string.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set;

import java.util.List;

/**
 * One page of the fee items of an outpatient visit.
 */
public class QBCMzData_SetBean {
    /**
     * Primitive int, 0 when unset, and never compared with list.size() here.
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
     * One fee item.
     */
    public static class ListBean {
        private String itemName;
        /**
         * cost is text with no setter. Adding costs together needs parsing by the caller.
         */
        private String cost;

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getCost() {
            return cost;
        }

    }
}
