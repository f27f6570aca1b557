/*
 * Holds one page of records as a count and a list whose rows are full QBCLsblDataBean records plus
 * a visitTime.
 */
package com.ak.zjjk.zjjkqbc.activity.main.lieshibingli;

import java.util.List;

/**
 * 历史病历列表（分页）
 */
public class QBCLsblBean {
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
     * Inherits every record field and Serializable from QBCLsblDataBean; visitTime has a getter
     * only.
     */
    public static class ListBean extends QBCLsblDataBean {
        private String visitTime;

        public String getVisitTime() {
            return visitTime;
        }
    }
}
