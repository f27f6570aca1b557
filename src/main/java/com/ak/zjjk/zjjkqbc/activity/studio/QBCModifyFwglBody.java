/*
 * A request body for a service-management record. It carries the enabled and auto-continuation
 * flags, the service and organisation codes, doctor and title details, and the id as public fields
 * on top of QBCBaseBody.
 */
package com.ak.zjjk.zjjkqbc.activity.studio;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCModifyFwglBody extends QBCBaseBody {
    //启用标识
    public String enabledFlag;

    //服务编码
    public String serviceCode;

    //医生id
    public String doctorUid;

    //机构code
    public String orgCode;

    //机构名称
    public String orgName;

    //医生姓名
    public String doctorName;

    //职称编码
    public String doctorTitleCode;

    //职称名称
    public String doctorTitleName;

    //Id
    public String id;

    //自动延续标识
    public String automaticContinuationFlag;
}
