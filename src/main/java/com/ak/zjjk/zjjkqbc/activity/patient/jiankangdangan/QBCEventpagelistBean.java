/*
 * Holds one page of events as a count and that page's list; count defaults to 0 and list to null
 * until set. Each ListBean names the event type, time and source id and nests its details. The
 * detail bean is mostly read-only, with setters only for the visit number, department, doctor and
 * organisation.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan;

import java.util.List;

/**
 * One page of a patient's medical events (visits, admissions, exams, labs, questionnaires).
 */
public class QBCEventpagelistBean {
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
     * One event: its type, time and source record; dynamicContentJson carries the details shown in
     * the list.
     */
    public static class ListBean {
        /**
         * A plain string, so readers compare it against string values to tell the kind of event.
         */
        private String type;
        private String eventTime;
        /**
         * Has a getter only, like eventTime and dynamicContentJson.
         */
        private String sourceId;
        /**
         * Only a getter exists, so it is null unless filled from outside the accessors; readers
         * must check it before reading details.
         */
        private DynamicContentJsonBean dynamicContentJson;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getEventTime() {
            return eventTime;
        }

        public String getSourceId() {
            return sourceId;
        }

        public DynamicContentJsonBean getDynamicContentJson() {
            return dynamicContentJson;
        }

        /**
         * Details of an event.
         */
        public static class DynamicContentJsonBean {
            /**
             * Not every event carries every field, so the fields that do not apply to an event's
             * type stay null.
             */
            private String patientHisId;
            private String visitNo;
            private String rlatId;
            private String deptName;
            private String diagnoseName;
            private String doctorName;
            private String orgName;
            private String examClinicName;
            private String questionnaireTitle;

            public String getPatientHisId() {
                return patientHisId;
            }

            public String getVisitNo() {
                return visitNo;
            }

            /**
             * visitNo, deptName, doctorName and orgName are the only detail fields with setters;
             * the rest cannot be changed through this class.
             */
            public void setVisitNo(String visitNo) {
                this.visitNo = visitNo;
            }

            public String getRlatId() {
                return rlatId;
            }

            public String getDeptName() {
                return deptName;
            }

            public void setDeptName(String deptName) {
                this.deptName = deptName;
            }

            public String getDiagnoseName() {
                return diagnoseName;
            }

            public String getDoctorName() {
                return doctorName;
            }

            public void setDoctorName(String doctorName) {
                this.doctorName = doctorName;
            }

            public String getOrgName() {
                return orgName;
            }

            public void setOrgName(String orgName) {
                this.orgName = orgName;
            }

            public String getExamClinicName() {
                return examClinicName;
            }

            public String getQuestionnaireTitle() {
                return questionnaireTitle;
            }

        }
    }
}
