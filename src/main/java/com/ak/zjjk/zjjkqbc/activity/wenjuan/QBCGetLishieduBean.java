/*
 * Holds one page of send-history records as parsed from the response: the page rows, a count and
 * three totals. Only id has a setter on a row, so the other row fields keep their parsed values.
 */
package com.ak.zjjk.zjjkqbc.activity.wenjuan;

import java.util.List;

/**
 * One page of the sending history (questionnaires or education), with the totals of today, the
 * last thirty days and all time.
 */
public class QBCGetLishieduBean {
    /**
     * count is set separately from list, so nothing here keeps it equal to list.size().
     */
    private int count;
    private List<ListBean> list;
    /**
     * The three totals are kept as strings exactly as received, so callers show them as text and
     * must parse them before any arithmetic.
     */
    private String todayTotal;
    private String thirtyTotal;
    private String total;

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

    public String getTodayTotal() {
        return todayTotal;
    }

    public String getThirtyTotal() {
        return thirtyTotal;
    }

    public String getTotal() {
        return total;
    }

    /**
     * One send: the title sent, to whom and when.
     */
    public static class ListBean {
        /**
         * A record's title, receivers and send time are read-only here. receiverNames is a single
         * string, not a list.
         */
        private String eduTitle;
        private String receiverNames;
        private String sendTime;
        private String id;

        public String getEduTitle() {
            return eduTitle;
        }

        public String getReceiverNames() {
            return receiverNames;
        }

        public String getSendTime() {
            return sendTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

    }
}
