/*
 * Request body that QBCZhenLiao_Presenter.medical and ruyuan fill field by field from their
 * arguments.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu;

/**
 * Parameters of the hospital record calls (outpatient medical record, stay record): the same four
 * values as QBCCheckBody.
 */
public class QBCRuyuanBody {
    public String patientId;
    public String visitNo;
    public String visitType;
    public String id;
}
