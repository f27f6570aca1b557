package com.ak.zjjk.zjjkqbc.activity.studio.yongyaobuliang;

/**
 * Referral request body; all values, including age, gender and status codes, are sent as strings.
 */
public class QBCSXZZBody {

    public String id;//主键ID
    public String patientName;//患者姓名
    public String patientAge;//年龄
    public String patientGender;//性别
    public String patientBirthday;//生日
    public String patientMobile;//电话
    public String address;//地址
    public String patientIdCardNo;//身份证号
    public String patientId;//患者标识

    public String transportation;//交通方式
    public String illnessFiles;//疾病档案
    /**
     * The apply fields describe the local side and the accept fields the other side; swapping them
     * would reverse the direction of the referral.
     */
    public String applyOrgCode;//申请机构编码 (本机构编码)
    public String applyTenantId;//本机构titanid
    public String applyOrgName;//申请机构名称 (本机构名称)
    public String applyDeptCode;//申请科室编码 (本科室编码)
    public String applyDeptName;//申请科室名称 (本科室名称)
    public String acceptOrgCode;//接受机构编码 (对方机构编码)
    public String acceptOrgName;//接受机构名称 (对方机构名称)
    public String acceptDeptId;//接受科室编号 (对方科室编码)
    public String acceptDeptName;//接受科室名称 (对方科室名称)

    public String cityCode;//市编码
    public String cityName;//市名称
    public String provinceCode;//省编码
    public String provinceName;//省名称
    public String countyCode;//区编码
    public String countyName;//区名称
    public String streetCode;//街道编码
    public String streetName;//街道名称

    public String acceptTenantId;//接受的机构titanid
    public String acceptUid;//接受医生uid
    public String acceptDoctorName;//接受医生名字
    public String applyDoctorName;//申请医生名字
    public String applyUid;//申请医生id
    public String applyType;//申请类型
    public String referralType;//转诊类型
    public String status;//转诊状态
    /**
     * Links this referral to a parent referral, tying it to an earlier one.
     */
    public String turnParentId;//父转诊id
    public String reason;//转诊原因
    public String referralReason;//转诊详细原因 (转诊原因描述)

}
