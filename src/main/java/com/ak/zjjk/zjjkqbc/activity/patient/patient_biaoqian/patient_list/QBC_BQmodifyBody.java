/*
 * Plain holder with two public fields, a label's id and labelName.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list;

/**
 * @Description:标签修改请求体
 * @ClassName: QBC_BQmodifyBody
 */
public class QBC_BQmodifyBody {
    public String labelName;//标签名称
    public String id;
}
