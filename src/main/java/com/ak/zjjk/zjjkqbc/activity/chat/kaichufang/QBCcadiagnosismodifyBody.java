/*
 * Request body for modifying a diagnosis in a consultation.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

public class QBCcadiagnosismodifyBody {

    public String consultId;
    public String newFlag;
    public String compareT;
    public String diagnosisId;

}
