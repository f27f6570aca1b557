/*
 * Wraps a lookup result as a list of records that each carry only a patient id; neither level has
 * any logic.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

import java.util.List;

/**
 * Patients of the appointment system found by ID card number.
 */
public class QBCPatientappointBean {
    /**
     * Stays null until set, so an absent result and an empty list are different states for anyone
     * looping over it.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One patient of the appointment system.
     */
    public static class ListBean {
        private String patientId;

        public String getPatientId() {
            return patientId;
        }

        public void setPatientId(String patientId) {
            this.patientId = patientId;
        }

    }
}
