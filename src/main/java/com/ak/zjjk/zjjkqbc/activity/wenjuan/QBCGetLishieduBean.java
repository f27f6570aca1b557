package com.ak.zjjk.zjjkqbc.activity.wenjuan;

import java.util.List;

/**
 * One page of the sending history (questionnaires or education), with the totals of today, the
 * last thirty days and all time.
 */
public class QBCGetLishieduBean {
    private int count;
    private List<ListBean> list;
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

    public void setTodayTotal(String todayTotal) {
        this.todayTotal = todayTotal;
    }

    public String getThirtyTotal() {
        return thirtyTotal;
    }

    public void setThirtyTotal(String thirtyTotal) {
        this.thirtyTotal = thirtyTotal;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * One send: the title sent, to whom and when.
     */
    public static class ListBean {
        private String eduTitle;
        private String receiverNames;
        private String sendTime;
        private String id;

        public String getEduTitle() {
            return eduTitle;
        }

        public void setEduTitle(String eduTitle) {
            this.eduTitle = eduTitle;
        }

        public String getReceiverNames() {
            return receiverNames;
        }

        public void setReceiverNames(String receiverNames) {
            this.receiverNames = receiverNames;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

    }
}
