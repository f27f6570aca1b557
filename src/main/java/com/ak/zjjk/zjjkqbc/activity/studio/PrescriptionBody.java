/*
 * Carries two doctor id strings and a status filter string on top of whatever QBCBaseBody holds.
 */
package com.ak.zjjk.zjjkqbc.activity.studio;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class PrescriptionBody extends QBCBaseBody {

    public String visitDoctorUid;//登录人的id
    public String doctorUid;//登录人的id
    public String status;//所选类型 1,4（待处理、处理中,5已转方,6已停诊 7 审核失败,）都传1
}
