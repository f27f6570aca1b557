/*
 * Request body that describes a new referral: the source doctor and team, the target doctor and
 * team, the out and in organisations, the area, the patients' archive list, and the type and count
 * of the referral. It has the same fields as QBCcreateReferralSignUserApply but also takes the
 * fields of QBCBaseBody.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCZhuanJieBody extends QBCBaseBody {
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

    public String allReferralFlag;
    public String areaId;
    /**
     * Comma-separated user IDs, by the documentation of the matching field in
     * QBCcreateReferralSignUserApply.
     */
    public String archiveList;
    public String inOrgCode;
    public String inOrgName;
    public String outOrgCode;
    public String outOrgName;
    public String referralCount;
    /**
     * Uses the codes 1 single, 2 long-term personalised and 3 long-term ordinary team.
     */
    public String referralType;
    public String sourceDoctorName;
    public String sourceDoctorTeamId;
    public String sourceDoctorTeamName;
    public String sourceDoctorUid;
    public String targetDoctorName;
    public String targetDoctorTeamId;
    public String targetDoctorTeamName;
    public String targetDoctorUid;

}
