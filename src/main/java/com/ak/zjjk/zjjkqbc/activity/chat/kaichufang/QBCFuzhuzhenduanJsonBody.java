/*
 * Carries one auxiliary diagnosis as a code, a name, and text to show before and after that name,
 * all given together through the constructor.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

/**
 * 辅助诊断用的
 *
 */

public class QBCFuzhuzhenduanJsonBody {
   //辅助诊断名称前缀

    public String auxiliaryDiagnosisNamePrefix="";
  //辅助诊断名称后缀

    public String auxiliaryDiagnosisNameSuffix="";
    //辅助诊断编码
    public String auxiliaryDiagnosisCode="";
    //辅助诊断名称
    public String auxiliaryDiagnosisName="";

    /**
     * Assigns each argument as passed, so a null argument replaces its field's empty-string
     * default.
     */
    public QBCFuzhuzhenduanJsonBody(String auxiliaryDiagnosisNamePrefix, String auxiliaryDiagnosisNameSuffix, String auxiliaryDiagnosisCode, String auxiliaryDiagnosisName) {
        this.auxiliaryDiagnosisNamePrefix = auxiliaryDiagnosisNamePrefix;
        this.auxiliaryDiagnosisNameSuffix = auxiliaryDiagnosisNameSuffix;
        this.auxiliaryDiagnosisCode = auxiliaryDiagnosisCode;
        this.auxiliaryDiagnosisName = auxiliaryDiagnosisName;
    }
}
