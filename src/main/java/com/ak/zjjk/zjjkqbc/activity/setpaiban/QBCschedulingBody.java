package com.ak.zjjk.zjjkqbc.activity.setpaiban;

/**
 * Request body for the scheduling call. Both fields are required.
 */
public class QBCschedulingBody {

//    orgCode	String	是	医疗机构编码
//    doctorUid	String	是	医生units token值

    public String orgCode;  //机构
    public String doctorUid;
}
