/*
 * Plain data holder of twenty-three string fields, each with a getter and setter listed in
 * alphabetical order rather than field order. The fields form groups: an in and an out
 * organisation, each with a code and a name; an applying doctor with uid, name and mobile; and
 * source and target doctors, each with uid, name, team id and team name. Nothing is validated or
 * converted, so numbers, flags and lists all arrive and leave as strings.
 */
package com.ak.zjjk.zjjkqbc.activity.main.task;

public class QBCFindOne_zhuanjieBean {

    /**
     * inOrgCode and inOrgName are independent fields, so nothing keeps a code and its name in
     * step; setting one leaves the other unchanged.
     */
    private String inOrgCode;
    private String inOrgName;
    private String referralType;
    private String applyDoctorName;
    /**
     * Kept as a string rather than a boolean, so callers must compare it against the exact text
     * that was set.
     */
    private String allReferralFlag;
    private String areaId;
    /**
     * Source and target doctor fields are interleaved here but mirror each other: each side has
     * uid, name, team id and team name.
     */
    private String sourceDoctorTeamName;
    private String targetDoctorName;
    private String id;
    private String referralStatus;
    private String applyDoctorUid;
    private String outOrgName;
    private String targetDoctorTeamId;
    private String sourceDoctorUid;
    private String outOrgCode;
    private String targetDoctorUid;
    private String applyTime;
    /**
     * A count stored as a string, so callers must parse it and handle null or non-numeric text
     * themselves.
     */
    private String referralCount;
    private String sourceDoctorTeamId;
    private String sourceDoctorName;
    private String applyDoctorMobile;
    private String targetDoctorTeamName;
    /**
     * A single string, not a collection; any list it carries has to be split or parsed by the
     * caller.
     */
    private String archiveList;

    /**
     * Accessors are sorted by name, so the getter and setter for a field are found by name, not
     * next to its declaration.
     */
    public String getAllReferralFlag() {
        return allReferralFlag;
    }

    public void setAllReferralFlag(String allReferralFlag) {
        this.allReferralFlag = allReferralFlag;
    }

    public String getApplyDoctorMobile() {
        return applyDoctorMobile;
    }

    public void setApplyDoctorMobile(String applyDoctorMobile) {
        this.applyDoctorMobile = applyDoctorMobile;
    }

    public String getApplyDoctorName() {
        return applyDoctorName;
    }

    public void setApplyDoctorName(String applyDoctorName) {
        this.applyDoctorName = applyDoctorName;
    }

    public String getApplyDoctorUid() {
        return applyDoctorUid;
    }

    public void setApplyDoctorUid(String applyDoctorUid) {
        this.applyDoctorUid = applyDoctorUid;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getArchiveList() {
        return archiveList;
    }

    public void setArchiveList(String archiveList) {
        this.archiveList = archiveList;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInOrgCode() {
        return inOrgCode;
    }

    public void setInOrgCode(String inOrgCode) {
        this.inOrgCode = inOrgCode;
    }

    public String getInOrgName() {
        return inOrgName;
    }

    public void setInOrgName(String inOrgName) {
        this.inOrgName = inOrgName;
    }

    public String getOutOrgCode() {
        return outOrgCode;
    }

    public void setOutOrgCode(String outOrgCode) {
        this.outOrgCode = outOrgCode;
    }

    public String getOutOrgName() {
        return outOrgName;
    }

    public void setOutOrgName(String outOrgName) {
        this.outOrgName = outOrgName;
    }

    public String getReferralCount() {
        return referralCount;
    }

    public void setReferralCount(String referralCount) {
        this.referralCount = referralCount;
    }

    public String getReferralStatus() {
        return referralStatus;
    }

    public void setReferralStatus(String referralStatus) {
        this.referralStatus = referralStatus;
    }

    public String getReferralType() {
        return referralType;
    }

    public void setReferralType(String referralType) {
        this.referralType = referralType;
    }

    public String getSourceDoctorName() {
        return sourceDoctorName;
    }

    public void setSourceDoctorName(String sourceDoctorName) {
        this.sourceDoctorName = sourceDoctorName;
    }

    public String getSourceDoctorTeamId() {
        return sourceDoctorTeamId;
    }

    public void setSourceDoctorTeamId(String sourceDoctorTeamId) {
        this.sourceDoctorTeamId = sourceDoctorTeamId;
    }

    public String getSourceDoctorTeamName() {
        return sourceDoctorTeamName;
    }

    public void setSourceDoctorTeamName(String sourceDoctorTeamName) {
        this.sourceDoctorTeamName = sourceDoctorTeamName;
    }

    public String getSourceDoctorUid() {
        return sourceDoctorUid;
    }

    public void setSourceDoctorUid(String sourceDoctorUid) {
        this.sourceDoctorUid = sourceDoctorUid;
    }

    public String getTargetDoctorName() {
        return targetDoctorName;
    }

    public void setTargetDoctorName(String targetDoctorName) {
        this.targetDoctorName = targetDoctorName;
    }

    public String getTargetDoctorTeamId() {
        return targetDoctorTeamId;
    }

    public void setTargetDoctorTeamId(String targetDoctorTeamId) {
        this.targetDoctorTeamId = targetDoctorTeamId;
    }

    public String getTargetDoctorTeamName() {
        return targetDoctorTeamName;
    }

    public void setTargetDoctorTeamName(String targetDoctorTeamName) {
        this.targetDoctorTeamName = targetDoctorTeamName;
    }

    public String getTargetDoctorUid() {
        return targetDoctorUid;
    }

    public void setTargetDoctorUid(String targetDoctorUid) {
        this.targetDoctorUid = targetDoctorUid;
    }
}
