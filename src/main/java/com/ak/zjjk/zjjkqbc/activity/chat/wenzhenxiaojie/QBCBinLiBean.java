/*
 * Adds only visitDoctorName to the inherited record fields, so code written for the nested record
 * type also accepts this top-level one.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie;

/**
 * A medical record as the record query returns it at the top level: the same record as the one
 * nested in a consultation summary (WenZhuiXiaoJieBean.DiagnosisRecOneRespBean), plus the name of
 * the doctor of the visit.
 */
public class QBCBinLiBean extends WenZhuiXiaoJieBean.DiagnosisRecOneRespBean {

    private String visitDoctorName;

    public String getVisitDoctorName() {
        return visitDoctorName;
    }

    public void setVisitDoctorName(String visitDoctorName) {
        this.visitDoctorName = visitDoctorName;
    }
}
