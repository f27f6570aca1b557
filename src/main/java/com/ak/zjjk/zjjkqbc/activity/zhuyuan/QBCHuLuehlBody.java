/*
 * Request body with patient HIS id, organisation, visit number and an ignore reason with its code.
 */
package com.ak.zjjk.zjjkqbc.activity.zhuyuan;

public class QBCHuLuehlBody {
    public String hisPatientId;
    public String orgCode;
    public String ignoreReason;
    public String ignoreReasonCode;
    public String visitNo;
}
