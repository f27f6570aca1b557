/*
 * Request body identifying a patient by HIS id within an organisation.
 */
package com.ak.zjjk.zjjkqbc.activity.zhuyuan;

public class QBCHuLueBody {
    public String hisPatientId;
    public String orgCode;
}
