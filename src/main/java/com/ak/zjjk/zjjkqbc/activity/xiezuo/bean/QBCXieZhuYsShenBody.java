/*
 * Request body for an assistance or referral application. It extends QBCBaseBody with patient
 * details, the applying side and the accepting side, all as public String fields with no checks.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.bean;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCXieZhuYsShenBody extends QBCBaseBody {
    /**
     * The field notes allow either patientId or patientIdCardNo to be filled, and nothing here
     * enforces that one is present.
     */
    public String patientId; //"uid,patientIdCardNo(两个选一个)",
    public String patientIdCardNo; //"uid,patientIdCardNo(两个选一个)",
    public String patientMobile;//""
    public String patientName;
    public String patientGender; //0未知1男2女9未说明
    public String patientBirthday; //(yyyy-MM-dd)
    public String referralReason;
    public String status; // 启用状态：INITIATED_NOT_STARTED: 进行中未开始（默认状态），INITIATED_STARTED：进行中已开始，CLOSED: 已关闭
    public String patientAge; //(yyyy-MM-
    public String referralType; // 会诊类型 01 医联体協助 02 转诊
    public String applyType;//会诊来源 01 转诊平台 02 机构
    public String applyTenantId;// 机构租户ID" \
    public String applyOrgName;
    public String applyOrgCode;
    public String applyDoctorName;
    public String applyUid;
    public String applyDeptName;
    public String applyDeptCode;
    public String acceptTenantId;// 机构租户ID" \
    public String acceptOrgName;
    public String acceptOrgCode;
    public String acceptDoctorName;
    public String acceptUid;
    public String acceptDeptName;
    /**
     * The accepting side uses acceptDeptId, where the applying side uses applyDeptCode.
     */
    public String acceptDeptId;

}
