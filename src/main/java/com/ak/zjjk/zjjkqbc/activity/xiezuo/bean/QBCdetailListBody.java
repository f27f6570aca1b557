/*
 * Query body that extends QBCBaseBody with doctor filters for organisation, department, title
 * list, service code and name, plus a sort order.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.bean;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCdetailListBody extends QBCBaseBody {
    public String orgCode;
    public String deptCode;  // 原deptCode,科室code
    public String order;    // ASC|DESC
    public String doctorTitleCodeList; // 医生职称
    public String serviceCode;   //serviceCode 1协助诊疗2专家诊疗3家庭医生
    public String doctorName;   //	医生姓名

}
