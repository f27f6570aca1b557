package com.ak.zjjk.zjjkqbc.activity.xiezuo.bean;

import java.util.List;

/**
 * Body for saving a collaboration request. A non-empty sessionId switches it to a video
 * consultation.
 */
public class QBCQCXZ_saveBody {
    // session_id不为空时，视为视频会诊，发出视频会诊邀请
    public String sessionId;
    // 申请医生所在医疗机构code
    public String applyOrgCode;
    // 申请医生所在医疗机构名称
    public String applyOrgName;
    // 申请医生所在科室code
    public String applyDeptCode;
    // 申请医生所在科室名称
    public String applyDeptName;
    // 申请医生账号
    public String applyUid;
    // 申请医生姓名
    public String applyDoctorName;
    // 申请医生租户ID
    public String applyTenantId;
    // 被申请医生所在医疗机构code
    public String acceptOrgCode;
    // 被申请医生所在医疗机构名称
    public String acceptOrgName;
    // 被申请医生所在科室code
    public String acceptDeptCode;
    // 被申请医生所在科室名称
    public String acceptDeptName;
    // 被申请医生账号
    public String acceptUid;
    // 被申请医生姓名
    public String acceptDoctorName;
    // 被申请医生租户ID
    public String acceptTenantId;
    // 患者ID
    public String patientId;
    // 患者身份证号
    public String patientIdCardNo;
    // 患者性别0未知1男2女9未说明
    public String patientGender;
    //  患者生日
    public String patientBirthday;
    // 患者联系电话
    public String patientMobile;
    // 患者年龄
    public String patientAge;
    // 患者姓名
    public String patientName;
    // 启用状态：INITIATED_NOT_STARTED: 进行中未开始（默认状态），INITIATED_STARTED：进行中已开始，CLOSED: 已关闭
    public String status;
    // 患者既往病史
    public String patientPastIll;
    // 申请原因
    public String reason;
    // 团队id
    public String prescriptionId;
    // 过敏史
    public String allergyHistory;
    // 初步诊断
    public String preDiagnosis;
    // 主诉
    public String chiefComplaint;
    // 诊断建议
    public String diagnosisProposal;
    // 病历文件地址
    public List<String> illnessFiles;
    // 预约开始时间（格式：yyyy-mm-dd）
    public String startTime;
    // 预约结束时间（格式：yyyy-mm-dd）
    public String endTime;
    // 预约的 sourceId
    public String sourceNumId;
    // 预约的 source_num
    public String sourceNum;
    // YYYY-MM-
    public String sourceStartDate;
    // YYYY-MM-
    public String sourceEndDate;
}
