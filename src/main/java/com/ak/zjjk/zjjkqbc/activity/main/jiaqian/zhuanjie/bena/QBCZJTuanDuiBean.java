/*
 * Holds one page of team rows as a count and a list of ListBean; count is set independently of the
 * list, so it need not equal list.size().
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena;

import java.util.List;

/**
 * 可转介的团队列表（分页）
 */
public class QBCZJTuanDuiBean {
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
     * A team row. The picked row goes back to the referral screen as JSON and is read there as
     * QBCDoctorTeamBean.ListBean, whose id names the target team.
     */
    public static class ListBean {
        private String id;
        private String teamName;
        /**
         * Has no counterpart in QBCDoctorTeamBean.ListBean, which keeps only id and teamName, so
         * it does not survive the hand-back described above.
         */
        private String doctorName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }
    }
}
