package com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * QBCShiPinListBody 协作平台视频列表请求参数
 */

public class QBCShiPinListBody extends QBCBaseBody {

    /**
     * id : 诊所就诊id
     * uid : 当前登录用户身份唯一标识
     * gender : 当前登录用户性别
     * name : 当前登录用户名称
     * avatar : 当前登录用户头像
     * identityType : 当前登录用户身份类型 HCP代表 医生 PATIENT 患者
     * orgCode : 三期医院编码
     * orgName : 三期医院名称
     * deptCode : 三期科室id
     * deptName : 三期科室名称
     * status : 通话状体 0-未加入 1-已加入
     * diagnosisId : 会诊id
     * participantTenantId : 被邀请人的门户ID(多个用逗号）
     * videoClinicId : 视频诊间记录id
     */

    public String id;
    public String uid;
    public String gender;
    public String name;
    public String avatar;
    public String identityType;
    public String orgCode;
    public String orgName;
    public String deptCode;
    public String deptName;
    public String status;
    /**
     * Consultation id; set alongside id when the list is scoped to one consultation rather than
     * one clinic visit.
     */
    public String diagnosisId;
    /**
     * Several invitee portal IDs go in this one string, joined by commas, not as a list.
     */
    public String participantTenantId;
    public String videoClinicId;

}
