/*
 * Carries one page of a report list response: a count plus the rows of that page, each row holding
 * an id and the four text fields a list entry shows. Both classes implement Serializable, so a
 * page or a single row can be put into an Intent or Bundle as an extra.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.yongyaobuliang;

import java.io.Serializable;
import java.util.List;

/**
 * A page of adverse drug event reports.
 */
public class QBCYYBLListBean implements Serializable {
    /**
     * Set separately from list, so nothing here keeps count equal to list.size().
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
     * registerTime, reportTypeName and reporterName have getters but no setters here, so they keep
     * whatever deserialization wrote into them.
     */
    public static class ListBean implements Serializable {
        private String id;
        private String patientName;
        private String registerTime;
        private String reportTypeName;
        private String reporterName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getRegisterTime() {
            return registerTime;
        }

        public String getReportTypeName() {
            return reportTypeName;
        }

        public String getReporterName() {
            return reporterName;
        }
    }
}
