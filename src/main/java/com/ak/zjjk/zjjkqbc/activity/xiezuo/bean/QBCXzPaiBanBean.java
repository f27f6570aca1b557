/*
 * Carries one page of collaboration sources from a doctor's schedule: an int count and a list of
 * rows. Each row gives the source id, the applying doctor and organisation, the patient and the
 * source number, all as strings.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of collaboration sources booked in the doctor's schedule.
 */
public class QBCXzPaiBanBean implements Serializable {
    /**
     * Defaults to 0 and is set apart from list, so it is not derived from the list length and may
     * differ from list.size().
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

    public static class ListBean implements Serializable {
        private String id;
        /**
         * The applying doctor and organisation names have getters only, while the id, patient name
         * and source number can be replaced through setters.
         */
        private String applyDoctorName;
        private String applyOrgName;
        private String patientName;
        /**
         * Held as a string, so ordering or arithmetic on it needs parsing first.
         */
        private String sourceNum;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getApplyDoctorName() {
            return applyDoctorName;
        }

        public String getApplyOrgName() {
            return applyOrgName;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getSourceNum() {
            return sourceNum;
        }

        public void setSourceNum(String sourceNum) {
            this.sourceNum = sourceNum;
        }
    }
}
