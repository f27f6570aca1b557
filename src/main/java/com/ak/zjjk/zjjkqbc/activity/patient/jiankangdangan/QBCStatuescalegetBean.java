/*
 * Holds a count string and a list of StatueScaleRespsBean entries, each made of num, statue and
 * statueName strings. Neither class parses count or num, and nothing ties count to the list's
 * size.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan;

import java.util.List;

public class QBCStatuescalegetBean {

    private String count;
    private List<StatueScaleRespsBean> statueScaleResps;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * Returns the stored list itself, or null if none was set, so changes a caller makes to it
     * show up in this bean.
     */
    public List<StatueScaleRespsBean> getStatueScaleResps() {
        return statueScaleResps;
    }

    public void setStatueScaleResps(List<StatueScaleRespsBean> statueScaleResps) {
        this.statueScaleResps = statueScaleResps;
    }

    public static class StatueScaleRespsBean {

        private String num;
        private String statue;
        private String statueName;

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getStatue() {
            return statue;
        }

        public void setStatue(String statue) {
            this.statue = statue;
        }

        public String getStatueName() {
            return statueName;
        }

        public void setStatueName(String statueName) {
            this.statueName = statueName;
        }
    }
}
