/*
 * Holds one page of inpatient orders as count plus a list of ListBean orders. Each order carries
 * name, type, item type, spec, dose and frequency as read-only strings.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean;

import java.util.List;

/**
 * One page of inpatient orders.
 */
public class QBCZhuYuanYiZhuBean {
    /**
     * Stored apart from list and never checked against it here, so it need not equal list.size().
     * As a primitive int, it reads 0 when unset, not null.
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
     * One order.
     */
    public static class ListBean {
        private String orderName;
        private String orderType;
        private String itemType;
        private String orderSpec;
        private String orderDose;
        private String orderFreq;

        public String getOrderName() {
            return orderName;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getItemType() {
            return itemType;
        }

        public String getOrderSpec() {
            return orderSpec;
        }

        public String getOrderDose() {
            return orderDose;
        }

        public String getOrderFreq() {
            return orderFreq;
        }

    }
}
