/*
 * Request body of four public string fields, identifiers plus a diagnosis type, with no defaults;
 * extends QBCBaseBody.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCdiagnosisgetBody extends QBCBaseBody {
    /**
     * 问诊id
     */
     public String consultId;
    /**
     * 诊断类型
     */
     public String diagnosisType;
    /**
     * 医生user id
     */
     public String doctorUid;
    /**
     * 用户user id
     */
     public String patientUid;
}
