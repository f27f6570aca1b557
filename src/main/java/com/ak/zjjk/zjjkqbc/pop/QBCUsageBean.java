/*
 * One page of the drug-usage dictionary: a total count and a list of entries, each pairing a usage
 * code with its usage name.
 */
package com.ak.zjjk.zjjkqbc.pop;

import java.util.List;

/**
 * 药品用法字典（分页）
 */
public class QBCUsageBean {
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
        private String usageCode;
        private String usageName;

        public String getUsageCode() {
            return usageCode;
        }

        public void setUsageCode(String usageCode) {
            this.usageCode = usageCode;
        }

        public String getUsageName() {
            return usageName;
        }

        public void setUsageName(String usageName) {
            this.usageName = usageName;
        }
    }
}
