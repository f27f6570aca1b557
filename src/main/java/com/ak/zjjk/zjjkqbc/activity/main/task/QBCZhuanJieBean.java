/*
 * Plain data holder for one referral record, with a getter and setter per field and no logic of
 * its own. Every field is a String except executorTime. Counts, flags, versions and times
 * therefore all arrive as text, and any caller that compares or calculates with them has to parse
 * them first. The fields fall into groups: who applied, the source and target doctor with their
 * teams, the outgoing and incoming organisation, and the create and update audit pairs.
 */
package com.ak.zjjk.zjjkqbc.activity.main.task;

public class QBCZhuanJieBean {

    /**
     * A flag held as text, so test it by string comparison rather than as a boolean.
     */
    private String allReferralFlag;
    /**
     * applyDoctorMobile, applyDoctorName and applyDoctorUid together describe the doctor who made
     * the application.
     */
    private String applyDoctorMobile;
    private String applyDoctorName;
    private String applyDoctorUid;
    /**
     * Time values here and in createTime and updateTime are stored unparsed, in whatever text
     * format the source sends.
     */
    private String applyTime;
    /**
     * Held as one String rather than a collection type.
     */
    private String archiveList;
    private String createBy;
    private String createTime;
    /**
     * Typed Object, unlike every other field. If Gson's default adapter fills it from JSON, it
     * holds a String, Double, Boolean, List, map or null depending on the value, so readers must
     * check its runtime type before use.
     */
    private Object executorTime;
    private String executorUserName;
    private String id;
    /**
     * inOrgCode and inOrgName pair a code with its display name, as outOrgCode and outOrgName do
     * for the other side.
     */
    private String inOrgCode;
    private String inOrgName;
    /**
     * A version value kept as text, so any numeric comparison requires parsing it first.
     */
    private String lockVersion;
    private String outOrgCode;
    private String outOrgName;
    /**
     * A count held as a String; for example, a value of "3" needs Integer.parseInt before
     * arithmetic, and that call throws NumberFormatException for null or non-numeric text.
     */
    private String referralCount;
    private String referralStatus;
    /**
     * Each side of the referral carries a doctor name, uid, team id and team name. The source
     * fields describe one doctor, and the target fields, from targetDoctorName on, describe the
     * other.
     */
    private String sourceDoctorName;
    private String sourceDoctorTeamId;
    private String sourceDoctorTeamName;
    private String sourceDoctorUid;
    private String targetDoctorName;
    private String targetDoctorTeamId;
    private String targetDoctorTeamName;
    private String targetDoctorUid;
    /**
     * updateBy and updateTime mirror the createBy and createTime pair.
     */
    private String updateBy;
    private String updateTime;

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

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns the value exactly as Gson or the setter stored it, so callers cast it after an
     * instanceof check.
     */
    public Object getExecutorTime() {
        return executorTime;
    }

    public void setExecutorTime(Object executorTime) {
        this.executorTime = executorTime;
    }

    public String getExecutorUserName() {
        return executorUserName;
    }

    public void setExecutorUserName(String executorUserName) {
        this.executorUserName = executorUserName;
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

    public String getLockVersion() {
        return lockVersion;
    }

    public void setLockVersion(String lockVersion) {
        this.lockVersion = lockVersion;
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

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    /**
     * Like createTime, returned exactly as stored with no format conversion.
     */
    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
