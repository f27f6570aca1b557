/*
 * Holds a report record with its id, creation time and a nested patient object.
 */
package com.evlalor.unifiedplatform.model;

/**
 * 不良反应上报记录
 */
public class QuestionResultModel {
    private String id;//记录id
    private String createTime;//创建时间
    /**
     * Null until set, so callers reading the name must check it first.
     */
    private PatientBean patient;//患者信息

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public PatientBean getPatient() {
        return patient;
    }

    public void setPatient(PatientBean patient) {
        this.patient = patient;
    }

    /**
     * 患者信息
     */
    public static class PatientBean {
        /**
         * Only the patient's name is kept in this nested type.
         */
        private String patientName;//患者姓名

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

    }

}
