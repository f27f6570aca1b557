package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena;

/**
 * One team member as the server returns it, with every field kept as a string.
 */
public class QBCGetTuanDui {
    /**
     * leadFlag : string
     * doctorName : string
     * prodCode : string
     * remark : string
     * mobile : string
     * workType : string
     * doctorUid : string
     * teamId : string
     */

    public String leadFlag;
    public String doctorName;
    public String prodCode;
    public String remark;
    public String mobile;
    public String workType;
    public String doctorUid;
    public String teamId;
}
