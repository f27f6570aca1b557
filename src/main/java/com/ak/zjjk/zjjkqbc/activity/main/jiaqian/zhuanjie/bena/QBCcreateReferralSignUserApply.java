/*
 * Request body for creating a referral application, with the same fields as QBCZhuanJieBody but
 * without a base class. The source and target fields each name a doctor and a team, and the out
 * and in fields name the organisations that hand over and receive.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena;

public class QBCcreateReferralSignUserApply {

    /**
     * allReferralFlag : 1
     * areaId : 1
     * archiveList : 1
     * inOrgCode : 1
     * inOrgName : 1
     * outOrgCode : 1
     * outOrgName : 1
     * referralCount : 1
     * referralType : 1
     * sourceDoctorName : 1
     * sourceDoctorTeamId : 1
     * sourceDoctorTeamName : 1
     * sourceDoctorUid : 1
     * targetDoctorName : 1
     * targetDoctorTeamId : 1
     * targetDoctorTeamName : 1
     * targetDoctorUid : 1
     */

    public String allReferralFlag; //  分子档案标志（0：为不是整个档案转介，1：为整个档案转介）
    public String areaId;
    public String archiveList;     //注册用户ID列表(多个逗号分隔)
    public String inOrgCode;
    public String inOrgName;
    public String outOrgCode;
    public String outOrgName;
    /**
     * Sent as a string, like every field here, so any number must be turned into text before it is
     * set.
     */
    public String referralCount;
    public String referralType; //转介类型（1：单次转介，2：长期转介个性化服务人群，3.长期转介普通团队）
    public String sourceDoctorName;
    /**
     * Each team id is sent with its team name, and each doctor uid with its doctor name, so the
     * two values of a pair must be set together.
     */
    public String sourceDoctorTeamId;
    public String sourceDoctorTeamName;
    public String sourceDoctorUid;
    public String targetDoctorName;
    public String targetDoctorTeamId;
    public String targetDoctorTeamName;
    public String targetDoctorUid;
}
