/*
 * Plain data holder that Gson fills from the JSON passed to QBCPCKaiFanActivity as its "ID" extra;
 * that activity reads only the unique id fields, to build the list of ids it signs.
 */
package com.ak.zjjk.zjjkqbc.activity.main.kaifan_pc;

import java.util.List;

public class QBCBeanKAIFan {
    private String diagnosisId;

    private String uniqueId;

    /**
     * Takes precedence over uniqueId when non-null and non-empty; the activity copies every entry
     * into its signing list.
     */
    private List<String> uniqueIds;

    private String doctorUid;

    public String getDiagnosisId() {
        return diagnosisId;
    }

    public void setDiagnosisId(String diagnosisId) {
        this.diagnosisId = diagnosisId;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getDoctorUid() {
        return doctorUid;
    }

    public void setDoctorUid(String doctorUid) {
        this.doctorUid = doctorUid;
    }

    public List<String> getUniqueIds() {
        return uniqueIds;
    }

    public void setUniqueIds(List<String> uniqueIds) {
        this.uniqueIds = uniqueIds;
    }
}
