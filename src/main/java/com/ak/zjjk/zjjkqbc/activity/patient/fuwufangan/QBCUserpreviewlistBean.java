/*
 * Holds one task of a plan with its start date, length in days, status and list of items to do.
 * The status codes are plain strings, so callers compare them as text. Each DetailListBean mixes
 * public fields, which callers write directly, with private fields behind accessors. Several
 * private fields (statusDesc, execContentId, questionnaireRlatId, execSetList) have getters only
 * and are never written by code in this class.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan;

import java.io.Serializable;
import java.util.List;

/**
 * One task (stage) of a service plan: when it starts, how many days it runs, its status ("0" not
 * started, "1" started, "2" expired, "3" stopped) and what is done in it.
 */
public class QBCUserpreviewlistBean implements Serializable {
    private String startDate;
    /**
     * A day count kept as a string, so arithmetic needs parsing first; it has a getter only.
     */
    private String dateCount;
    /**
     * Compared as text against "0" to "3"; any other value matches none of the known states.
     */
    private String status;
    private List<DetailListBean> detailList;

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getDateCount() {
        return dateCount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<DetailListBean> detailList) {
        this.detailList = detailList;
    }

    /**
     * One thing to do in a task (questionnaire, education, alert, service). execSetList names the
     * doctors who may carry it out; the public fields are filled from the task message by the to-
     * do screens.
     */
    public static class DetailListBean implements Serializable {
        /**
         * Public and written directly; execContentName also has a getter, which returns this same
         * field.
         */
        public String labelCode;
        public String sceneName;
        public String visitNextDate;
        public String execContent;
        public String execContentName;
        public String execContentSummary;
        public String execContentTitleIcon;
        public String execContentType;
        private String id;
        private String orderId;
        private String status;
        private String statusDesc;
        private String execServiceType;
        private String execServiceCode;
        private String execContentId;
        private String questionnaireRlatId;
        /**
         * Declared Object rather than a list of ExecSetListBean, so a reader has to check or
         * convert its runtime type before use.
         */
        private Object execSetList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public String getExecServiceType() {
            return execServiceType;
        }

        public void setExecServiceType(String execServiceType) {
            this.execServiceType = execServiceType;
        }

        public String getExecServiceCode() {
            return execServiceCode;
        }

        public void setExecServiceCode(String execServiceCode) {
            this.execServiceCode = execServiceCode;
        }

        public String getExecContentId() {
            return execContentId;
        }

        public String getQuestionnaireRlatId() {
            return questionnaireRlatId;
        }

        public Object getExecSetList() {
            return execSetList;
        }

        /**
         * Returns the public field execContentName, so direct writes to that field show up here.
         */
        public String getExecContentName() {
            return execContentName;
        }
        
        /**
         * One doctor who may carry out the item.
         */
        public static class ExecSetListBean implements Serializable {
            /**
             * The only field; it names one doctor allowed to carry out the item.
             */
            private String doctorId;

            public String getDoctorId() {
                return doctorId;
            }

            public void setDoctorId(String doctorId) {
                this.doctorId = doctorId;
            }

        }
    }
}
