/*
 * Holds one plan list entry as private fields with getters and setters and no other logic. It
 * implements neither Parcelable nor Serializable, so it cannot be written to a Parcel or put into
 * an Intent extra as it stands.
 */
package com.evlalor.unifiedplatform.model.follow;

public class PlanListModel {

    private String updateStaffId;
    /**
     * enabledFlag, sortNo and permissionFlag are ints that read 0 until set, so a missing value
     * reads the same as an explicit 0.
     */
    private int enabledFlag;
    /**
     * Update and create times are plain strings that nothing here parses or checks, so ordering by
     * them depends on the text format the caller supplies.
     */
    private String updateTime;
    /**
     * Staff ids and names are set separately and never kept in step, so setting updateStaffId
     * leaves updateStaffName unchanged.
     */
    private String updateStaffName;
    private String createStaffName;
    private int sortNo;
    private String prodCode;
    private String createBy;
    private String createStaffId;
    private String createTime;
    private String updateBy;
    private String orgCode;
    private String intro;
    private String followUpName;
    private int permissionFlag;
    /**
     * Stays null until setId is called; nothing here enforces that it is unique or non-null.
     */
    private String id;

    public String getUpdateStaffId() {
        return updateStaffId;
    }

    public void setUpdateStaffId(String updateStaffId) {
        this.updateStaffId = updateStaffId;
    }

    public int getEnabledFlag() {
        return enabledFlag;
    }

    public void setEnabledFlag(int enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateStaffName() {
        return updateStaffName;
    }

    public void setUpdateStaffName(String updateStaffName) {
        this.updateStaffName = updateStaffName;
    }

    public String getCreateStaffName() {
        return createStaffName;
    }

    public void setCreateStaffName(String createStaffName) {
        this.createStaffName = createStaffName;
    }

    public int getSortNo() {
        return sortNo;
    }

    /**
     * Accepts any int, including negatives; this class does no sorting itself.
     */
    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }

    public String getProdCode() {
        return prodCode;
    }

    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateStaffId() {
        return createStaffId;
    }

    public void setCreateStaffId(String createStaffId) {
        this.createStaffId = createStaffId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getFollowUpName() {
        return followUpName;
    }

    public void setFollowUpName(String followUpName) {
        this.followUpName = followUpName;
    }

    public int getPermissionFlag() {
        return permissionFlag;
    }

    public void setPermissionFlag(int permissionFlag) {
        this.permissionFlag = permissionFlag;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
