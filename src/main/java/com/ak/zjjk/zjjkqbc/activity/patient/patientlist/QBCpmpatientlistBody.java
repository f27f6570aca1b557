/*
 * Request body for the patient search sent by QBCfuwuzhongxin_Presenter.pmpatientlist.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientlist;

public class QBCpmpatientlistBody {

    public String doctorUid;
    public String patientName;
}
