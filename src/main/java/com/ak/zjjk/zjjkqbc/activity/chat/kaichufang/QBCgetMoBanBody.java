/*
 * Request body of five public string fields naming a department, organisation, doctor and template
 * type; none has a default.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCgetMoBanBody extends QBCBaseBody {
    /**
     * 科室编码
     */
     public String deptCode;
     /**
      * 科室名称
      */
     public String deptName;
    /**
     * 模板类型
     */
     public String templateType;
    /**
     * 机构编码
     */
     public String orgCode;
     /**
      * 医生Id
      */
     public String doctorUid;

}
