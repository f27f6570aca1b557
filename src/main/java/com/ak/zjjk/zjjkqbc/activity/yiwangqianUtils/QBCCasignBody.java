/*
 * Signing request used by caCert and capwd; caCert writes password after verification, and the
 * caller supplies the other fields.
 */
package com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

import java.util.List;

public class QBCCasignBody extends QBCBaseBody {

    public String certSubjectId;
    public String type;
    public String password;
    public List<String> prescriptionMasterIds;

    public String diagnosisId;
    public List<String> recipeMasterIds;
}
